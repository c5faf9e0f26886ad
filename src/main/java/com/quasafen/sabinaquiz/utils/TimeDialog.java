/*
 * Edits a TimePreference's stored "H:MM" string with a 24-hour TimePicker. newInstance puts the
 * preference key into the arguments. onBindDialogView splits the stored string at ":" and sets the
 * picker from both parts. onDialogClosed acts only on the positive button: it reads the picker
 * back, formats the time, and persists it through TimePreference if the change listener accepts.
 * timePicker is assigned during binding and read on close.
 */
package com.quasafen.sabinaquiz.utils;

import android.os.Bundle;
import android.view.View;
import android.widget.TimePicker;

import androidx.preference.DialogPreference;
import androidx.preference.PreferenceDialogFragmentCompat;

import app.prefs.PrefsHelper;

import com.quasafen.sabinaquiz.R;

import java.util.Locale;

public class TimeDialog extends PreferenceDialogFragmentCompat {
	/**
	 * onBindDialogView loads both fields from the stored time and sets the picker's initial time
	 * from them.
	 */
	public int hour, minute;
	public TimePicker timePicker;

	public TimeDialog() {
		hour = 0;
		minute = 0;
		timePicker = null;
	}

	public static TimeDialog newInstance(String key) {
		final TimeDialog fragment = new TimeDialog();
		final Bundle b = new Bundle(1);
		b.putString(ARG_KEY, key);
		fragment.setArguments(b);
		return fragment;
	}

	@Override
	public void onBindDialogView(View view) {
		super.onBindDialogView(view);
		timePicker = view.findViewById(R.id.edit);
		// The stored time, or 00:30 when none is stored, as the countdown reads it.
		final String[] time = PrefsHelper.getString(requireContext(), getPreference().getKey(), "00:30").split(":");
		// parseInt accepts padded or unpadded parts, so "00" and "0" both give 0.
		hour = Integer.parseInt(time[0]);
		minute = Integer.parseInt(time[1]);
		timePicker.setCurrentHour(hour);
		timePicker.setCurrentMinute(minute);
		// 24-hour mode lets hours 0–23 map directly to the stored hour with no AM/PM step.
		timePicker.setIs24HourView(true);
	}

	@Override
	public void onDialogClosed(boolean positiveResult) {
		if(positiveResult) {
			hour = timePicker.getCurrentHour();
			minute = timePicker.getCurrentMinute();

			// The hour is unpadded and the minute is padded to two digits, so 0 h 30 min becomes
			// "0:30", which onBindDialogView splits and parses back.
			final String value = String.format(Locale.getDefault(), "%d:%02d", hour, minute);
			final DialogPreference preference = getPreference();
			if(preference instanceof TimePreference) {
				TimePreference pref = (TimePreference) preference;
				if (pref.callChangeListener(value))
					pref.persistTime(value);
			}
		}
	}
}
