/*
 * Static string helpers that turn a topic title into site paths and URLs, format
 * underscore-separated names for display, and choose night mode from the current hour.
 */
package valbebex.upscnotes.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class UNUtils {
    private static final String baseTitle = "/subject/index.htm";

    /**
     * Needs at least one character, because substring(0, 1) throws on an empty string.
     */
    private static String toProperCase(String s) {
        return s.substring(0, 1).toUpperCase() +
                s.substring(1).toLowerCase();
    }

    public static boolean isNightMode() {
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH");
        int hour = Integer.parseInt(dateFormat.format(date));
        // With the 24-hour "HH" pattern this is true only for hours 19 through 23.
        return (hour > 18);
    }

    /**
     * Splits on underscores and capitalises each word, so "indian_polity" becomes "Indian Polity".
     * The last trailing space is cut off.
     */
    public static String toCamelCase(String text) {
        String[] words = text.split("_");
        String output = "";
        for (String s : words) {
            output += toProperCase(s) + " ";
        }
        return output.substring(0, output.length() - 1);
    }

    public static String getUrlPartFromTitle(String title) {
        // "Indian Polity" gives "/indian_polity/".
        return "/" + title.replace(" ", "_").toLowerCase() + "/";
    }

    /**
     * Replaces "subject" in the base path, so "Indian Polity" gives the site root plus
     * "/indian_polity/index.htm".
     */
    public static String getUrlFromTitle(String title) {
        // The system property upscnotes.site, when set, points the app at another copy of the site.
        return System.getProperty("upscnotes.site", "https://www.tutorialspoint.com") + baseTitle.replace("subject", title.replace(" ", "_").toLowerCase());
    }

    public static String prepareCategoriesURL(String baseContentUrl, String partUrl) {
        // Keeps the base up to and including its last "/". A base with no "/" gives lastIndexOf
        // -1, plus 1 is 0, so only partUrl remains.
        return baseContentUrl.substring(0, (baseContentUrl.lastIndexOf("/") + 1)) + partUrl;
    }
}
