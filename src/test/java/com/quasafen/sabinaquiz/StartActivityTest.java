/*
 * launch() finds the launcher activity through the package manager, so the manifest entry is
 * tested as well, and then builds StartActivity from that intent; the other test classes reuse it.
 * No preferences are set here, so the first launch in the dialog test still has no stored
 * agreement and shows the first-run dialog. Tapping that dialog's neutral button must store the
 * agreement, so the next launch shows nothing.
 */
package com.quasafen.sabinaquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.quasafen.sabinaquiz.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /** Opens the activity that the manifest names as launcher, as the home screen does. */
    public static ActivityController<StartActivity> launch() {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when no activity is declared as the launcher, which
        // the assertion reports with its message.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("no launcher activity", launcher);
        assertEquals(StartActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(StartActivity.class, launcher).setup();
    }

    @Test
    public void launcherShowsHeaderNameFieldAndFourButtons() {
        StartActivity activity = launch().get();
        assertEquals(activity.getString(R.string.app_name), ((TextView) activity.findViewById(R.id.header_app)).getText().toString());
        EditText name = activity.findViewById(R.id.etGamerName);
        assertNotNull(name.getTypeface());
        for (int id : new int[]{R.id.new_game, R.id.continue_game, R.id.bSettings, R.id.bScore}) {
            Button button = activity.findViewById(id);
            // isShown is true only if the button and all of its ancestors are visible.
            assertTrue(button.isShown());
            assertFalse(button.getText().toString().isEmpty());
        }
    }

    @Test
    public void firstRunDialogStoresAgreementAndDoesNotShowAgain() {
        launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(message.getText().toString().contains(context.getString(R.string.cookies_text_clickable)));

        assertEquals(context.getColor(R.color.primary_color), dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getCurrentTextColor());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Idling runs the posted dismissal and any other work queued by the click before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("isFirstRun", true));

        launch();
        Dialog latest = ShadowDialog.getLatestDialog();
        // getLatestDialog may be null or the first dialog, which is now dismissed; either way no
        // dialog may be showing.
        assertFalse(latest != null && latest.isShowing());
    }
}
