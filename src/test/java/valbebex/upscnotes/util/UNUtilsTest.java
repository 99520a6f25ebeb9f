/*
 * Unit tests of UNUtils' title and URL helpers and of its night-mode clock. zoneAtHalfPast, which
 * MainActivityTest also uses, fakes a time of day by choosing a time zone.
 */
package valbebex.upscnotes.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Calendar;
import java.util.TimeZone;

public class UNUtilsTest {

    @Test
    public void titlesAndAddressesFollowTheSubjectName() {
        assertEquals("Indian Polity", UNUtils.toCamelCase("indian_polity"));
        assertEquals("/indian_polity/", UNUtils.getUrlPartFromTitle("Indian Polity"));
        assertEquals("https://www.tutorialspoint.com/indian_polity/index.htm", UNUtils.getUrlFromTitle("Indian Polity"));
        // The property replaces the site base in built URLs. It is cleared in finally so other
        // tests get the default address.
        System.setProperty("upscnotes.site", "http://127.0.0.1:8080");
        try {
            assertEquals("http://127.0.0.1:8080/indian_polity/index.htm", UNUtils.getUrlFromTitle("Indian Polity"));
        } finally {
            System.clearProperty("upscnotes.site");
        }
        assertEquals("http://a/indian_polity/preamble.htm",
                UNUtils.prepareCategoriesURL("http://a/indian_polity/index.htm", "preamble.htm"));
    }

    /** A time zone in which it is now half past the given hour. */
    public static TimeZone zoneAtHalfPast(int hour) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Minutes from the current UTC time to hour:30. For example, at 10:00 UTC with hour 20
        // this gives 1230 - 600 = 630.
        int offset = hour * 60 + 30 - utc.get(Calendar.HOUR_OF_DAY) * 60 - utc.get(Calendar.MINUTE);
        // Wraps the offset into -720..719 minutes. Adding 2160 keeps it positive, since the raw
        // value is never below -1409. Tracing 630: (630 + 2160) % 1440 - 720 = 630, which gives
        // GMT+10:30. At 22:00 UTC with hour 0 the raw value is -1290, and (870 % 1440) - 720 = 150
        // gives GMT+02:30, where it is 00:30.
        offset = (offset + 36 * 60) % (24 * 60) - 12 * 60;
        return TimeZone.getTimeZone(String.format("GMT%s%02d:%02d",
                offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60));
    }

    @Test
    public void nightModeRunsFrom19To2359() {
        TimeZone zone = TimeZone.getDefault();
        try {
            // Half past each hour stays clear of hour boundaries. 18:30 and 19:30 fall either side
            // of the start of night, and 23:30 and 00:30 either side of its end.
            int[] hours = {0, 18, 19, 23};
            boolean[] night = {false, false, true, true};
            for (int i = 0; i < hours.length; i++) {
                TimeZone.setDefault(zoneAtHalfPast(hours[i]));
                assertEquals("at " + hours[i], night[i], UNUtils.isNightMode());
            }
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
