/*
 * Holds a chapter title and the index-page URL built from that title once, at construction, and
 * returns both through getters.
 */
package valbebex.upscnotes.bean;

import valbebex.upscnotes.util.UNUtils;

public class UNSubject {
    private String mChapterTitle;
    private String mChapterUrl;

    public UNSubject(String title) {
        mChapterTitle = title;
        mChapterUrl = UNUtils.getUrlFromTitle(title);
        parseChapterUrl();
    }

    public String getChapterUrl() {
        return mChapterUrl;
    }

    public String getChapterTitle() {
        return mChapterTitle;
    }

    private void parseChapterUrl() {

    }
}
