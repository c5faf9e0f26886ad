/*
 * Builds the settings screen from the preferences resource and opens custom dialogs for the app's
 * own preference types. It keeps the question-count entry enabled only in game mode "0" and the
 * countdown-time entry only in mode "1". The countdown summary shows the stored "HH:mm" value in
 * the device's time format and is refreshed each time that value changes.
 */
package com.quasafen.sabinaquiz.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.format.DateFormat;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceDialogFragmentCompat;
import androidx.preference.PreferenceFragmentCompat;

import androidx.core.content.ContextCompat;

import app.prefs.PrefsHelper;

import com.quasafen.sabinaquiz.R;
import com.quasafen.sabinaquiz.utils.NumberPickerDialog;
import com.quasafen.sabinaquiz.utils.NumberPickerDialogPreference;
import com.quasafen.sabinaquiz.utils.TimeDialog;
import com.quasafen.sabinaquiz.utils.TimePreference;
import com.quasafen.toolslibrary.activity.CommonToolsActivity;
import com.quasafen.toolslibrary.helper.ResetDialog;
import com.quasafen.toolslibrary.helper.ResetPreference;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SettingsFragment extends PreferenceFragmentCompat {

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onDisplayPreferenceDialog(final Preference preference) {
        // f stays null for any other preference type, which falls back to the library's default
        // dialog.
        PreferenceDialogFragmentCompat f = null;

        if (preference instanceof TimePreference) {
            f = TimeDialog.newInstance(preference.getKey());
        } else if (preference instanceof ResetPreference) {
            f = ResetDialog.newInstance(preference.getKey());
        }
        else if (preference instanceof NumberPickerDialogPreference) {
            f = NumberPickerDialog.newInstance(preference.getKey());
        }
        if (f != null) {
            // The target fragment links the dialog back to this screen, so the dialog can find its
            // preference by key.
            f.setTargetFragment(this, 0);
            f.show(getParentFragmentManager(), "android.support.v7.preference.PreferenceFragment.DIALOG");
        } else {
            super.onDisplayPreferenceDialog(preference);
        }
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.preferences, rootKey);

        final FragmentActivity context = requireActivity();

        // All three icons are tinted with the accent colour.
        CommonToolsActivity.setPreferenceIcon(context, ContextCompat.getDrawable(context, R.drawable.ic_sabinaquiz_icon), findPreference("pref_game_mode"), R.color.accent_color);

        CommonToolsActivity.setPreferenceIcon(context, ContextCompat.getDrawable(context, R.drawable.ic_list), findPreference("pref_num_questions"), R.color.accent_color);

        CommonToolsActivity.setPreferenceIcon(context, ContextCompat.getDrawable(context, R.drawable.ic_restore), findPreference("pref_countdown_time"), R.color.accent_color);

        final ListPreference quizType = findPreference("pref_game_mode");
        final Preference quizLength = findPreference("pref_num_questions");
        final Preference countdownTime = findPreference("pref_countdown_time");

        // The initial enabled state comes from the stored mode, before any change happens.
        setPreferenceEnabled(quizLength, quizType.getValue(), 0);

        quizType.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // The new value has not been stored yet, so both states are computed from newValue
                // and not from getValue. For example, choosing "1" disables the question count and
                // enables the countdown time. Returning true lets the value be saved.
                setPreferenceEnabled(quizLength, newValue, 0);
                setPreferenceEnabled(countdownTime, newValue, 1);

                return true;
            }
        });

        // "00:30" is used when no countdown time is stored.
        setCountdownSummary(countdownTime, PrefsHelper.getString(getActivity(), "pref_countdown_time", "00:30"));

        countdownTime.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // The summary is built from the incoming value, since the stored one is still the
                // old value at this point.
                setCountdownSummary(preference, (String) newValue);
                return true;
            }
        });

        setPreferenceEnabled(countdownTime, quizType.getValue(), 1);
    }

    public final void setPreferenceEnabled(Preference preference, Object newValue, int type) {
        // Comparing string forms works for both String and Integer values. For example, a value of
        // "1" with type 0 gives "1" versus "0", so the preference is disabled.
        preference.setEnabled(newValue.toString().equals(String.valueOf(type)));
    }

    @SuppressLint("SimpleDateFormat")
    public final void setCountdownSummary(Preference preference, String newValue) {
        // Stored times are parsed as "HH:mm", then shown in the device's time format; a string
        // that cannot be parsed leaves the summary as it was.
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        // The device format may be 12-hour or 24-hour. A stored "13:05" would show as "1:05 PM" or
        // "13:05".
        SimpleDateFormat newTimeFormat = (SimpleDateFormat) DateFormat
                .getTimeFormat(preference.getContext());
        try {
            final Date date = timeFormat.parse(newValue);
            // The formatted time fills the placeholder in the countdown_summary string.
            preference.setSummary(String.format(requireActivity().getResources().getString(
                    R.string.countdown_summary), newTimeFormat.format(date)));
        } catch (ParseException e) {
            // A parse failure is only logged, and the preference is still shown.
            e.printStackTrace();
        }
    }
}
