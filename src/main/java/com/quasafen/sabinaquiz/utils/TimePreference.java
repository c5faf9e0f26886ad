/*
 * A dialog preference that stores a time string, with OK and Cancel buttons and the
 * pref_time_dialog layout; TimeDialog reads the stored string and writes the edited value back
 * through persistTime.
 */
package com.quasafen.sabinaquiz.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

import com.quasafen.sabinaquiz.R;

public class TimePreference extends DialogPreference {

	public TimePreference(Context context, AttributeSet attrs) {
		super(context, attrs);		
		setPositiveButtonText(context.getString(android.R.string.ok));
		setNegativeButtonText(context.getString(android.R.string.cancel));
	}

	@Override
    public int getDialogLayoutResource() {
        return R.layout.pref_time_dialog;
    }

    /**
     * Stores the string unchanged under the preference key.
     */
    public void persistTime(String time) {
		persistString(time);
	}
}
