/*
 * Prompts the user to rate the app. showRatePromptIfNeeded stores the theme and app name in static
 * fields that onCreateDialog reads later, so it has to run before the dialog is built. It decides
 * from stored preferences whether to show the prompt. Rate opens the app's store URL and disables
 * future prompts, Remind only dismisses, and Never disables future prompts.
 */
package com.quasafen.toolslibrary.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;

import androidx.fragment.app.DialogFragment;

import androidx.fragment.app.FragmentManager;

import app.core.res.StringRes;
import app.prefs.PrefsHelper;

public class RateDialogFragment extends DialogFragment {
    public static int themeId;
    public static String appName;

    public static void showRatePromptIfNeeded(final Context context, final FragmentManager fm, int theme, String name) {
        themeId = theme;
        appName = name;
        long now = System.currentTimeMillis();
        long lastPrompt = PrefsHelper.getLong(context, "last_prompt_rater");
        // On the first call the current time is stored, so the one-day wait counts from then.
        if(lastPrompt == 0) { // First launch
            PrefsHelper.putLong(context, "last_prompt_rater", now);
            lastPrompt = now;
        }
        // every fifth launch, at least one day after the last prompt
        boolean showRateDialog = !PrefsHelper.getBoolean(context, "disabled_rater") &&
                PrefsHelper.getInt(context, "launches") % 5 == 0 &&
                now > lastPrompt + DateUtils.DAY_IN_MILLIS;
        // For example, 10 launches, a last prompt two days ago and prompts not disabled shows the
        // dialog. With 10 launches but a last prompt five hours ago, it does not. The timestamp is
        // reset each time the dialog is shown.
        if(showRateDialog) {
            PrefsHelper.putLong(context, "last_prompt_rater", System.currentTimeMillis());
            new RateDialogFragment().show(fm,null);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity(), themeId)
                .setTitle(StringRes.rate_app)
                .setMessage(String.format(getString(StringRes.rate_text_like), appName))
                .setPositiveButton(StringRes.rate_app, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the base store URL with the package name appended.
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(getString(StringRes.googleplay_url) + requireActivity().getPackageName())));
                        PrefsHelper.putBoolean(getContext(), "disabled_rater", true);
                        dismiss();
                    }
                })
                .setNeutralButton(StringRes.rate_remind, new DialogInterface.OnClickListener() {
                    // The timestamp was already updated when the dialog was shown, so the next
                    // prompt needs another day and a launch count divisible by five.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismiss();
                    }
                })
                .setNegativeButton(StringRes.rate_never, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PrefsHelper.putBoolean(getContext(), "disabled_rater", true);
                        dismiss();
                    }
                })
                .create();
    }
}
