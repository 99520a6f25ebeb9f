/*
 * Robolectric tests of the main screen: its subject grid and tile icons, its evening colour, tile
 * taps, the About popup and the exit confirmation. Each test gets a fresh activity built through
 * setup, and the grid field is read from it. tilePosition and assertAboutOpensAndDismissCloses are
 * package-level so that ChildActivityTest reuses them. Tiles are found by their shown title, not a
 * fixed index.
 */
package valbebex.upscnotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.TimeZone;

import valbebex.upscnotes.activity.ChildActivity;
import valbebex.upscnotes.util.UNUtilsTest;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final GridView grid = activity.findViewById(R.id.simpleGridView);

    /**
     * Builds each tile's view to read its topic text. The first match wins, and a missing title
     * fails the test instead of returning a position.
     */
    static int tilePosition(GridView grid, String title) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View tile = grid.getAdapter().getView(i, null, grid);
            if (title.equals(((TextView) tile.findViewById(R.id.topic)).getText().toString())) {
                return i;
            }
        }
        throw new AssertionError("no tile " + title);
    }

    @Test
    public void launchShowsATilePerIconInAtLeastThreeColumns() {
        View tile = grid.getAdapter().getView(tilePosition(grid, "Indian Polity"), null, grid);
        ImageView icon = tile.findViewById(R.id.icon);
        // Compares the resource id the drawable was created from, since two drawables are not
        // equal by value.
        assertEquals(R.drawable.icon_indian_polity, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertTrue(grid.getNumColumns() >= 3);
    }

    @Test
    public void eveningGridIsDark() {
        TimeZone zone = TimeZone.getDefault();
        // A zone where it is now 20:30 puts the clock in the evening whatever the real time. The
        // finally block restores the old default so other tests see the real zone.
        TimeZone.setDefault(UNUtilsTest.zoneAtHalfPast(20));
        try {
            MainActivity evening = Robolectric.buildActivity(MainActivity.class).setup().get();
            ColorDrawable background = (ColorDrawable) evening.findViewById(R.id.simpleGridView).getBackground();
            assertEquals(evening.getColor(R.color.colorPrimaryDark), background.getColor());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void tappingATileOpensItsSubject() {
        int position = tilePosition(grid, "Indian Economy");
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChildActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Indian Economy", started.getStringExtra(activity.getString(R.string.topic)));
    }

    static void assertAboutOpensAndDismissCloses(Activity activity) {
        shadowOf(activity).clickMenuItem(R.id.action_about);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) popup.getContentView().getRootView().getLayoutParams();
        // The popup must be attached to the activity's decor window token so that it shows over
        // this activity.
        assertEquals(activity.getWindow().getDecorView().getWindowToken(), params.token);
        popup.getContentView().findViewById(R.id.dismiss).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void aboutOpensThePopupAndDismissClosesIt() {
        assertAboutOpensAndDismissCloses(activity);
    }

    @Test
    public void backAsksBeforeExiting() {
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to exit?", shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper lets the dismissal posted by the button click run before
        // isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // A second back press brings up a new dialog, and its positive button finishes the
        // activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
