/*
 * Robolectric tests of the subject screen, run against a local TutorialSite server whose address
 * the class puts in the upscnotes.site property. Each test opens a subject the way a tile tap on
 * MainActivity does. It then checks one thing: the numbered chapter list, the page the WebView
 * shows, the screen title, the fetch error text, the reopened last chapter, the no-network exit,
 * the ad placeholder or the About popup. Tests that wait for page loads poll the main looper
 * through shown; the others make AsyncTasks run inline on the calling thread.
 */
package valbebex.upscnotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tutorialsite.TutorialSite;
import valbebex.upscnotes.activity.ChildActivity;
import valbebex.upscnotes.util.UNUtils;

@RunWith(RobolectricTestRunner.class)
public class ChildActivityTest {

    private static TutorialSite site;

    @BeforeClass
    public static void startSite() throws Exception {
        site = new TutorialSite();
        // The property is set before any activity is built, so URLs built from it point at the
        // local server rather than the public site.
        System.setProperty("upscnotes.site", site.address());
    }

    @AfterClass
    public static void stopSite() {
        // Clearing the property before stopping the server means later classes in the same JVM get
        // the default site address instead of a closed port.
        System.clearProperty("upscnotes.site");
        site.stop();
    }

    // Tests that don't wait for the AsyncTasks run them inline, so that nothing outlives the test.

    /** Opens a subject with the intent that tapping its tile on the main screen starts. */
    private static ActivityController<ChildActivity> open(String subject) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = main.findViewById(R.id.simpleGridView);
        // Starting ChildActivity from the intent that MainActivity actually fired keeps the topic
        // extra exactly as a tile tap sets it.
        int position = MainActivityTest.tilePosition(grid, subject);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, 0);
        return Robolectric.buildActivity(ChildActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    /** Waits for the AsyncTasks until the WebView holds the given page, and returns what it shows. */
    private static String shown(ChildActivity activity, String page) throws InterruptedException {
        WebView view = activity.findViewById(R.id.content_view);
        // Allows up to 500 tries 20 ms apart, about ten seconds, because the page is fetched over
        // HTTP in a background task whose result is posted to the main looper.
        for (int wait = 0; wait < 500; wait++) {
            shadowOf(Looper.getMainLooper()).idle();
            ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(view).getLastLoadDataWithBaseURL();
            // Matching the base URL skips pages loaded earlier into the same WebView, such as the
            // first chapter that is still showing just after a drawer tap.
            if (loaded != null && loaded.baseUrl.equals(site.address() + page)) {
                return loaded.data;
            }
            Thread.sleep(20);
        }
        throw new AssertionError(page + " was not shown");
    }

    private static ListView drawer(ChildActivity activity) {
        // The drawer fragment's root view is the ListView itself, as
        // NavigationDrawerFragment.onCreateView returns it.
        return (ListView) activity.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer).getView();
    }

    @Test
    public void drawerListsTheChaptersNumbered() throws Exception {
        ChildActivity activity = open("Indian Polity").get();
        shown(activity, "/indian_polity/preamble.htm");
        ListView list = drawer(activity);
        List<Object> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.add(list.getAdapter().getItem(i));
        }
        // Chapters are numbered from 1 in list order, so drawer position 2 is "3. Union AND its
        // Territory" in the tests below.
        assertEquals(Arrays.asList("1. Preamble", "2. Fundamental Rights", "3. Union AND its Territory", "4. Parliament"), titles);
    }

    @Test
    public void firstChapterIsShownFromItsFirstParagraph() throws Exception {
        ChildActivity activity = open("Indian Polity").get();
        String shown = shown(activity, "/indian_polity/preamble.htm");
        // The shown text ends with the page's paragraph after an hr rule. A style head comes first
        // only in night mode, so the start is compared with isNightMode rather than a fixed value.
        assertTrue(shown, shown.endsWith("<hr/><p>The Preamble declares India a sovereign, socialist, secular, democratic republic.</p>\n"));
        assertEquals(UNUtils.isNightMode(), shown.startsWith("<head><style"));
        assertEquals("1. Preamble", activity.getTitle().toString());
    }

    @Test
    public void missingPageOrOneWithoutMarkersShowsTheFetchError() throws Exception {
        ChildActivity activity = open("Indian Economy").get();
        shown(activity, "/indian_economy/planning.htm");
        // Positions 2 and 1 are the third and second Economy chapters. As the test name says, one
        // page is missing and the other lacks markers, and each shows the fetch error string after
        // the rule.
        shadowOf(drawer(activity)).performItemClick(2);
        assertEquals("<hr/>" + activity.getString(R.string.content_fetch_Error), shown(activity, "/indian_economy/taxation.htm"));
        shadowOf(drawer(activity)).performItemClick(1);
        assertEquals("<hr/>" + activity.getString(R.string.content_fetch_Error), shown(activity, "/indian_economy/budget.htm"));
    }

    @Test
    public void contentsThatFailToLoadListNoChapters() {
        // With AsyncTasks run on the calling thread, the contents fetch finishes inside setup, so
        // the adapter check below needs no waiting.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        open("Indian Polity");
        // indian_geography's contents page has no toc markers; indian_art has no page at all.
        for (String subject : Arrays.asList("Indian Geography", "Indian Art")) {
            // The intent carries the subject under the topic key, just as a tile tap would.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChildActivity.class)
                    .putExtra(RuntimeEnvironment.getApplication().getString(R.string.topic), subject);
            ChildActivity activity = Robolectric.buildActivity(ChildActivity.class, intent).setup().get();
            // When no chapters are found, setupListView is never called, so the list has no
            // adapter and the title stays the subject name.
            assertNull(drawer(activity).getAdapter());
            assertEquals(subject, activity.getTitle().toString());
        }
    }

    @Test
    public void tappingAChapterLoadsItAndTitlesTheScreen() throws Exception {
        ChildActivity activity = open("Indian Polity").get();
        shown(activity, "/indian_polity/preamble.htm");
        DrawerLayout drawerLayout = activity.findViewById(R.id.drawer_layout);
        // The drawer opens without animation, so it is fully visible at once. Idling a second and
        // calling computeScroll then let the close started by the tap finish, so isDrawerVisible
        // reports the end state.
        drawerLayout.openDrawer(GravityCompat.START, false);
        shadowOf(drawer(activity)).performItemClick(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawerLayout.computeScroll();
        assertFalse(drawerLayout.isDrawerVisible(GravityCompat.START));
        assertTrue(shown(activity, "/indian_polity/union_territory.htm").contains("<p>Part I of the Constitution"));
        assertEquals("3. Union AND its Territory", activity.getTitle().toString());
    }

    @Test
    public void theLastChapterOpenIsOpenedAgain() throws Exception {
        ActivityController<ChildActivity> first = open("Indian History");
        shown(first.get(), "/indian_history/indus_valley.htm");
        shadowOf(drawer(first.get())).performItemClick(1);
        shown(first.get(), "/indian_history/mughal_empire.htm");
        // The test relies on pausing the first screen to store the chapter last opened, so the
        // second open starts at Mughal Empire rather than the first chapter.
        first.pause();
        ChildActivity again = open("Indian History").get();
        assertTrue(shown(again, "/indian_history/mughal_empire.htm").contains("<p>Babur"));
        assertEquals("2. Mughal Empire", again.getTitle().toString());
    }

    @Test
    public void withoutNetworkTheScreenSaysSoAndCloses() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen see no connection; the toast text and isFinishing
        // show it reported this and gave up.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ChildActivity activity = open("Indian Polity").get();
        assertEquals(activity.getString(R.string.no_network_content), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theBannerIsLoaded() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ChildActivity activity = open("Indian Polity").get();
        // The AdView placeholder sets the text "Ad" only in loadAd, so this text shows that loadAd
        // ran.
        assertEquals("Ad", ((TextView) activity.findViewById(R.id.adView)).getText().toString());
    }

    @Test
    public void aboutOpensOnTheSubjectScreenToo() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainActivityTest.assertAboutOpensAndDismissCloses(open("Indian Polity").get());
    }
}
