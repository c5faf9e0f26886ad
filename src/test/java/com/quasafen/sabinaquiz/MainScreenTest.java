/*
 * Checks MainActivity's main screen on a 360 by 640 dp window: the navigation drawer and the
 * screen each item opens, the banner ad and its test devices, and the rate prompt. Preferences set
 * before start drive the prompt. The launches count, the last_prompt_rater time and the
 * disabled_rater flag decide whether the dialog shows at start, and the dialog's buttons write
 * disabled_rater. Every case begins with the first run marked done and three questions per game.
 */
package com.quasafen.sabinaquiz;

import static com.quasafen.sabinaquiz.QuizGameTest.content;
import static com.quasafen.sabinaquiz.QuizGameTest.pick;
import static com.quasafen.sabinaquiz.QuizGameTest.settle;
import static com.quasafen.sabinaquiz.QuizGameTest.startFrom;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.quasafen.sabinaquiz.activity.MainActivity;
import com.quasafen.sabinaquiz.activity.SettingsActivity;
import com.quasafen.sabinaquiz.fragment.CountDownFragment;
import com.quasafen.sabinaquiz.fragment.QuizFragment;
import com.quasafen.sabinaquiz.fragment.ScoreMainFragment;
import com.quasafen.toolslibrary.fragment.AuxInfoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MainScreenTest {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86400000.
     */
    private static final long DAY = 86400000L;
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

    @Before
    public void firstRunDone() {
        prefs.edit().putBoolean("isFirstRun", false).putInt("pref_num_questions", 3).commit();
    }

    /** Lets the drawer's slide run: it moves on each frame the screen draws. */
    private static void slide(DrawerLayout drawer) {
        // Three rounds of settling and scrolling let the drawer reach the state the visibility
        // checks expect.
        for (int frame = 0; frame < 3; frame++) {
            settle();
            drawer.computeScroll();
        }
    }

    @Test
    public void drawerOpensFromTheMenuIconAndEachItemOpensItsScreen() {
        MainActivity main = startFrom("Ada", R.id.new_game);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The home menu item opens the drawer from the start edge.
        shadowOf(main).clickMenuItem(android.R.id.home);
        slide(drawer);
        assertTrue(drawer.isDrawerVisible(Gravity.START));

        pick(main, R.id.item_countdown);
        slide(drawer);
        assertTrue(content(main) instanceof CountDownFragment);
        assertEquals(context.getString(R.string.item_countdown), main.getTitle().toString());
        // Picking an item closes the drawer again.
        assertFalse(drawer.isDrawerVisible(Gravity.START));

        pick(main, R.id.item_score);
        assertTrue(content(main) instanceof ScoreMainFragment);
        pick(main, R.id.item_help);
        assertTrue(content(main) instanceof AuxInfoFragment);
        assertEquals(context.getString(R.string.item_help), main.getTitle().toString());
        pick(main, R.id.item_quiz);
        assertTrue(content(main) instanceof QuizFragment);
        // Choosing the quiz item writes game mode 0 to the preferences.
        assertEquals("0", prefs.getString("pref_game_mode", null));

        pick(main, R.id.item_settings);
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals(context.getString(R.string.item_settings), main.getTitle().toString());
        // One start of MainActivity counts one launch.
        assertEquals(1, prefs.getInt("launches", 0));
    }

    @Test
    public void bannerIsAddedToTheAdContainerWithTheTestDevices() {
        MainActivity main = startFrom("Ada", R.id.new_game);
        LinearLayout ad = main.findViewById(R.id.ad);
        AdView banner = (AdView) ad.getChildAt(0);
        assertEquals(context.getString(R.string.adview_id), banner.getAdUnitId());
        // The test device ids are the array resource's entries, in order.
        assertEquals(Arrays.asList(context.getResources().getStringArray(R.array.devices_test_array)),
                MobileAds.getRequestConfiguration().getTestDeviceIds());
    }

    private Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing counts, so one dismissed earlier is ignored.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void ratePromptOnEveryFifthLaunchADayAfterTheLastUntilNever() {
        long now = System.currentTimeMillis();
        // A launch count of 5 would qualify, but the last prompt was only half a day ago, so no
        // dialog shows.
        prefs.edit().putInt("launches", 5).putLong("last_prompt_rater", now - DAY / 2).commit();
        startFrom("Ada", R.id.new_game);
        assertEquals(null, shownDialog());

        // Two days have passed, but a count of 4 does not qualify.
        prefs.edit().putInt("launches", 4).putLong("last_prompt_rater", now - 2 * DAY).commit();
        startFrom("Ada", R.id.new_game);
        assertEquals(null, shownDialog());

        prefs.edit().putInt("launches", 10).commit();
        // Count 10, with no new prompt time written here, shows the dialog.
        startFrom("Ada", R.id.new_game);
        AlertDialog rate = (AlertDialog) shownDialog();
        // The negative button turns the prompt off for good by setting disabled_rater.
        rate.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertTrue(prefs.getBoolean("disabled_rater", false));

        // Count and time both qualify, yet disabled_rater keeps the dialog away.
        prefs.edit().putInt("launches", 15).putLong("last_prompt_rater", now - 2 * DAY).commit();
        startFrom("Ada", R.id.new_game);
        assertEquals(null, shownDialog());
    }

    @Test
    public void rateButtonOpensTheStorePage() {
        prefs.edit().putInt("launches", 5).putLong("last_prompt_rater", System.currentTimeMillis() - 2 * DAY).commit();
        MainActivity main = startFrom("Ada", R.id.new_game);
        ((AlertDialog) shownDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(context.getString(R.string.googleplay_url) + context.getPackageName(), store.getDataString());
        // The positive button also sets disabled_rater, after opening the store page for the app's
        // package.
        assertTrue(prefs.getBoolean("disabled_rater", false));
    }
}
