/*
 * Holds the number-of-questions setting. The constructor counts the available questions with
 * QuestionLoader and builds choice strings in steps of ten up to that total. It then shows the
 * stored count as a plural summary and installs a listener that refreshes the summary on each
 * accepted change. NumberPickerDialog reads the choices and selectedValue, and calls persistValue
 * once the listener agrees. maxQuestions is static, so every construction overwrites it for all
 * instances.
 */
package com.quasafen.sabinaquiz.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import app.quiz.QuestionLoader;

import com.quasafen.sabinaquiz.R;

import java.util.ArrayList;

public class NumberPickerDialogPreference extends DialogPreference {
	public final Context context;
	public ArrayList<String> choices;
	public int selectedValue;
	public static int maxQuestions;

	public NumberPickerDialogPreference(final Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// Must run before initChoices, which reads maxQuestions to build the list.
		maxQuestions = QuestionLoader.countQuestions(context);
		initChoices();
		
		setDialogLayoutResource(R.layout.preference_number_picker_dialog);
		setPositiveButtonText(context.getResources().getString(android.R.string.ok));
		setNegativeButtonText(context.getResources().getString(android.R.string.cancel));
		setDialogIcon(null);
		// The summary shows the stored count, or 20 when nothing is stored under
		// pref_num_questions. The picker opens on the same count.
		selectedValue = prefs.getInt("pref_num_questions", 20);
		setSummary(formatQuestions(selectedValue));
		setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				// newValue is the picker index, so it is looked up in choices; with choices 10,
				// 20, 25, index 2 gives "25".
				preference.setSummary(formatQuestions(Integer.parseInt(choices.get((int) newValue))));
				return true;
			}
		});
	}

	@Override
	public int getDialogLayoutResource() {
		return R.layout.preference_number_picker_dialog;
	}

	/**
	 * Adds multiples of ten below the total, then the total itself. For example, 25 gives 10, 20,
	 * 25, while 30 gives 10, 20, 30 with no duplicate because the loop stops below 30. A total
	 * under 10 gives that total alone.
	 */
	public final void initChoices() {
		choices = new ArrayList<>();
		for (int i = 10; i < maxQuestions; i += 10)
			choices.add(Integer.toString(i));
		choices.add(Integer.toString(maxQuestions));
	}

	public final String formatQuestions(int i) {
		// Picks the plural form for i and also formats i into it.
		return context.getResources().getQuantityString(R.plurals.question, i, i);
	}
	
	public ArrayList<String> getChoicesList(){
		return choices;
	}
	
	public int getSelectedValue() {
		return selectedValue;
	}
	
	/**
	 * Updates the in-memory value as well, so the next dialog opens on the new count.
	 */
	public void persistValue(int value) {
		selectedValue = value;
		persistInt(value);
	}
}
