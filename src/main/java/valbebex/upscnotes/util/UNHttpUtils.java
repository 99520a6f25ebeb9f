/*
 * A single shared instance downloads pages on background tasks and cuts the HTML apart with plain
 * string searches. populateChapters checks connectivity, builds the topic's index URL and fetches
 * it. It keeps the table-of-contents section and fills an insertion-ordered map from numbered
 * chapter titles to full URLs, then hands the map to the activity. populateContent fetches one
 * chapter, keeps the body between the first paragraph and the navigation-button block, adds a
 * style header, and passes the text to the activity. The tasks share state through static fields
 * and the stored activity, so the calls that set them must run before a task starts.
 */
package valbebex.upscnotes.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;

import valbebex.upscnotes.R;
import valbebex.upscnotes.activity.ChildActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Scanner;

public class UNHttpUtils {
    /**
     * Set by populateChapters before its task starts, and read by parseSourceForCategories on the
     * worker thread.
     */
    private static String mBaseUrl, mTopic;
    /**
     * Ordered by insertion, so chapters keep the order they have on the page. Set to null when a
     * chapter fetch fails.
     */
    private static LinkedHashMap<String, String> mCategoriesToUrl;
    private static final String CONTENT_PREFIX = "<hr/>";
    private static final String DARK_MODE_CONTENT_PREFIX = "<head><style  type=\"text/css\">body,h1{color: #ddd;background-color: #333;}</style></head><hr/>";
    private static final String CONTENT_START = "<p>", CONTENT_END = "<div class=\"pre-btn\">";
    private static final String CATEGORY_START = "toc chapters", CATEGORY_END = "toc reading";
    private static final String CAT_URL_START_PREFIX = "<a href=\"", CAT_URL_END = "\">", CAT_TITLE_START = ">", CAT_TITLE_END = "</a>";
    private static final String HTML_AND = "&amp;", TEXT_AND = "AND", INDEX_SEPARATOR = ". ";
    private static final List<String> TOPICS_TO_IGNORE = Arrays.asList("Test", "Online Test");
    private static UNHttpUtils instance;
    /**
     * Holds the result of the last content fetch. onPostExecute reads this field, not the task's
     * return value.
     */
    private static String content;
    /**
     * Holds the activity from the latest call. Both tasks report to whichever activity is stored
     * here when they finish.
     */
    private ChildActivity mActivity;

    public static UNHttpUtils getInstance() {
        if (instance == null)
            instance = new UNHttpUtils();
        return instance;
    }

    private boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    public void populateChapters(ChildActivity context, String topic) {
        mActivity = context;
        // When offline, the activity shows a message and closes itself, and no task is started.
        if (!isOnline()) {
            mActivity.showToast(mActivity.getString(R.string.no_network_content));
            mActivity.finish();
            return;
        }

        mBaseUrl = UNUtils.getUrlFromTitle(topic);
        mTopic = topic;
        new RetrieveChaptersTask().execute(mBaseUrl);
    }

    public void populateContent(ChildActivity context, String url) {
        mActivity = context;
        new RetrieveContentTask().execute(url);
    }

    // Walks the table-of-contents links one by one, numbering each kept title and mapping it to its full URL.
    private static void parseSourceForCategories(String content) {
        Log.d("UNHTTP", content);
        mCategoriesToUrl = new LinkedHashMap<>();
        // Only links whose href starts with the topic's path count as chapters. For example, topic
        // "Indian Polity" gives the prefix <a href="/indian_polity/.
        String cat_title = "", cat_prefix = CAT_URL_START_PREFIX + UNUtils.getUrlPartFromTitle(mTopic);
        int index = 0;

        while (content.indexOf(cat_prefix) != -1) {
            int cat_url_start = content.indexOf(cat_prefix) + cat_prefix.length();
            int cat_url_end = content.indexOf(CAT_URL_END, cat_url_start);
            String cat_url = content.substring(cat_url_start, cat_url_end);
            // The link remainder, for example "preamble.htm", replaces the last path segment of
            // the base URL, giving ".../indian_polity/preamble.htm".
            String completeCatUrl = UNUtils.prepareCategoriesURL(mBaseUrl, cat_url);

            // The first ">" after the URL closes the opening anchor tag, so one character past it
            // is the start of the visible title.
            int title_start_tag = content.indexOf(CAT_TITLE_START, cat_url_end) + 1;
            int title_end_tag = content.indexOf(CAT_TITLE_END, title_start_tag);
            // "&amp;" becomes "AND", so "A &amp; B" reads "A AND B".
            cat_title = content.substring(title_start_tag, title_end_tag).replace(HTML_AND, TEXT_AND);

            // Ignored titles take no number, so the numbering has no gaps. For example, "Intro",
            // "Test", "Rights" become "1. Intro" and "2. Rights".
            if (!TOPICS_TO_IGNORE.contains(cat_title)) {
                index++;
                cat_title = index + INDEX_SEPARATOR + cat_title;
                mCategoriesToUrl.put(cat_title, completeCatUrl);
            }
            // Dropping the text already read lets the next search find the following link. The
            // loop ends when no prefixed link is left.
            content = content.substring(title_end_tag);
            Log.d("UNHTTP", title_start_tag + " " + cat_title + " - " + completeCatUrl);
        }
    }

    class RetrieveContentTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            InputStream response;
            try {
                response = new URL(params[0]).openConnection().getInputStream();

                // The "\A" delimiter makes the Scanner return the whole stream as one token. An
                // empty stream gives "".
                Scanner s = new Scanner(response).useDelimiter("\\A");
                String content = s.hasNext() ? s.next() : "";
                s.close();

                int content_start = content.indexOf(CONTENT_START);
                // If either marker is missing, substring throws StringIndexOutOfBoundsException,
                // which the catch below turns into the error text.
                int content_end = content.indexOf(CONTENT_END, content_start);
                // In night mode the header adds a style with light text on a dark background.
                // Otherwise only a rule line comes first.
                content = (UNUtils.isNightMode() ? DARK_MODE_CONTENT_PREFIX : CONTENT_PREFIX) + content.substring(content_start, content_end);
                UNHttpUtils.content = content;
            } catch (IOException | StringIndexOutOfBoundsException e) {
                e.printStackTrace();
                UNHttpUtils.content = CONTENT_PREFIX + mActivity.getString(R.string.content_fetch_Error);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            mActivity.loadContentIntoView(content);
        }
    }

    class RetrieveChaptersTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            InputStream response;
            try {
                response = new URL(params[0]).openConnection().getInputStream();

                Scanner s = new Scanner(response).useDelimiter("\\A");
                String content = s.hasNext() ? s.next() : "";
                s.close();

                int TOC_Start = content.indexOf(CATEGORY_START);
                // The end marker is searched for only after the start marker's position. A missing
                // start marker makes the substring throw, which is caught below.
                int TOC_End = content.indexOf(CATEGORY_END, TOC_Start + 10);

                content = content.substring(TOC_Start, TOC_End);
                parseSourceForCategories(content);

            } catch (IOException | StringIndexOutOfBoundsException e) {
                e.printStackTrace();
                // A null map tells the activity that the chapter list could not be built.
                mCategoriesToUrl = null;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            mActivity.setCategoriesToUrlMap(mCategoriesToUrl);
        }
    }
}
