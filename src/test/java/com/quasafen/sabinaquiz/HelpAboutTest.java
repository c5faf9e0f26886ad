/*
 * Opens Help and About in a running MainActivity and checks their texts, the clickable links
 * inside the About text and the mail button. Each case starts a fresh game as Ada with the first
 * run marked done. Links and buttons are checked by the intents they start, which Robolectric
 * records instead of launching.
 */
package com.quasafen.sabinaquiz;

import static com.quasafen.sabinaquiz.QuizGameTest.pick;
import static com.quasafen.sabinaquiz.QuizGameTest.settle;
import static com.quasafen.sabinaquiz.QuizGameTest.startFrom;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.quasafen.sabinaquiz.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpAboutTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @Before
    public void openGame() {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("isFirstRun", false).commit();
        main = startFrom("Ada", R.id.new_game);
    }

    private TextView about() {
        pick(main, R.id.item_about);
        // The About text view is found by an id from app.res.IdRes, not from the app's R.
        return main.findViewById(app.res.IdRes.tvAbout);
    }

    @Test
    public void helpAndAboutShowTheirTexts() {
        pick(main, R.id.item_help);
        assertEquals(context.getString(R.string.help_text), ((TextView) main.findViewById(app.res.IdRes.tvHelp)).getText().toString());

        String text = about().getText().toString();
        // The About text starts with Version 1.0- followed by the tools_version string.
        assertTrue(text.startsWith("Version 1.0-" + context.getString(R.string.tools_version)));
        assertTrue(text.contains(context.getString(R.string.rate_text_like, context.getString(R.string.app_name))));
    }

    /**
     * Finds where the given string starts in the view's text and invokes the ClickableSpan
     * covering its first character. The string must therefore appear in the text with a span on
     * it.
     */
    private void tap(TextView view, int string) {
        Spanned text = (Spanned) view.getText();
        int at = text.toString().indexOf(context.getString(string));
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(view);
    }

    @Test
    public void aboutLinksOpenPublisherAndStorePages() {
        TextView about = about();
        tap(about, R.string.about_clickable);
        Intent publisher = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, publisher.getAction());
        assertEquals(context.getString(R.string.googleplay_publisher_url), publisher.getDataString());
        tap(about, R.string.rate_text_clickable);
        Intent store = shadowOf(main).getNextStartedActivity();
        // The store link is googleplay_url with the app's package name appended.
        assertEquals(context.getString(R.string.googleplay_url) + context.getPackageName(), store.getDataString());
    }

    @Test
    public void mailButtonOpensAChooserOrSaysNoMailApp() {
        about();
        main.findViewById(R.id.send_mail).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The chooser wraps a send intent with mailto: data, and that intent carries the address
        // in EXTRA_EMAIL.
        assertEquals(Uri.parse("mailto:"), send.getData());
        assertEquals(context.getString(R.string.email_address), send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // nothing on this device takes the intent
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main.findViewById(R.id.send_mail).performClick();
        settle();
        TextView snack = main.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(context.getString(R.string.email_app_not_installed), snack.getText().toString());
    }
}
