/*
 * The settings screen is opened through the start screen's settings button, and SettingsFragment
 * is taken from its container. Each test taps preferences by key and works the AlertDialog that
 * the tap opens, then checks the default shared preferences and the enabled state or summary of
 * each preference. The game mode decides whether the question count or the countdown time can be
 * edited.
 */
package com.quasafen.sabinaquiz;

import static com.quasafen.sabinaquiz.QuizGameTest.settle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import com.quasafen.sabinaquiz.activity.SettingsActivity;
import com.quasafen.sabinaquiz.activity.StartActivity;
import com.quasafen.sabinaquiz.fragment.SettingsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * This is the default preferences file that the settings write to and the assertions read.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    private SettingsActivity settings;
    private SettingsFragment fragment;

    @Before
    public void openSettingsFromTheStartScreen() {
        prefs.edit().putBoolean("isFirstRun", false).commit();
        StartActivity start = StartActivityTest.launch().get();
        start.findViewById(R.id.bSettings).performClick();
        Intent next = shadowOf(start).getNextStartedActivity();
        settings = Robolectric.buildActivity(SettingsActivity.class, next).setup().get();
        settle();
        fragment = (SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.container_settings);
    }

    private Preference pref(String key) {
        // A key the fragment does not define gives null here, and the tests then fail with a
        // NullPointerException.
        return fragment.findPreference(key);
    }

    /** Taps the entry and returns the dialog it opens. */
    private AlertDialog open(String key) {
        pref(key).performClick();
        settle();
        // getLatestDialog returns the most recently shown dialog, so each entry must be tapped
        // again before its dialog is used.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        settle();
    }

    private void chooseCountdownMode() {
        // Position 1 is the second entry of the list dialog; the test below checks that it stores
        // the string "1" and switches on countdown mode.
        open("pref_game_mode").getListView().performItemClick(null, 1, 1);
        settle();
    }

    @Test
    public void gameModeEnablesQuestionCountOrCountdownTime() {
        // By default the question count is editable and the countdown time is not.
        assertTrue(pref("pref_num_questions").isEnabled());
        assertFalse(pref("pref_countdown_time").isEnabled());

        chooseCountdownMode();
        assertEquals("1", prefs.getString("pref_game_mode", null));
        assertFalse(pref("pref_num_questions").isEnabled());
        assertTrue(pref("pref_countdown_time").isEnabled());
    }

    @Test
    public void questionCountOffersTensThenTheTotalAndStoresThePick() {
        AlertDialog dialog = open("pref_num_questions");
        NumberPicker picker = dialog.findViewById(R.id.number_picker_dialog);
        // The picker's value is an index into the displayed values: 10, 20 and 30 are followed by
        // the total of 32, index 1 is the default "20", and setValue(3) picks 32, which is stored
        // as an int.
        assertArrayEquals(new String[]{"10", "20", "30", "32"}, picker.getDisplayedValues());
        assertEquals("20", picker.getDisplayedValues()[picker.getValue()]);
        picker.setValue(3);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(32, prefs.getInt("pref_num_questions", 0));
        assertEquals(context.getResources().getQuantityString(R.plurals.question, 32, 32),
                pref("pref_num_questions").getSummary().toString());
    }

    @Test
    public void countdownTimeIsStoredAsText() {
        chooseCountdownMode();
        AlertDialog dialog = open("pref_countdown_time");
        TimePicker picker = dialog.findViewById(R.id.edit);
        picker.setCurrentHour(1);
        picker.setCurrentMinute(5);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        // Minutes are zero-padded to two digits and the hour is not, so 1 and 5 give "1:05";
        // reopening the dialog must parse the time back.
        assertEquals("1:05", prefs.getString("pref_countdown_time", null));
        picker = open("pref_countdown_time").findViewById(R.id.edit);
        assertEquals(1, (int) picker.getCurrentHour());
        assertEquals(5, (int) picker.getCurrentMinute());
    }

    @Test
    public void factoryResetClearsPreferencesOnlyAfterYes() {
        prefs.edit().putString("gamerName", "Ada").commit();
        press(open("pref_factory_reset"), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Ada", prefs.getString("gamerName", null));
        // "No" keeps the stored name and leaves the activity open; "Yes" removes the key and
        // finishes the activity.
        assertFalse(settings.isFinishing());

        press(open("pref_factory_reset"), DialogInterface.BUTTON_POSITIVE);
        assertFalse(prefs.contains("gamerName"));
        assertTrue(settings.isFinishing());
    }
}
