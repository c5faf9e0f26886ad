/*
 * Shows a NumberPicker dialog for a NumberPickerDialogPreference and stores the chosen count as an
 * int. newInstance puts the preference key into the arguments. onBindDialogView fills the picker
 * from the preference's choice strings and opens it on the stored count. onDialogClosed acts only
 * on the positive button: it turns the picked index back into its choice string, parses it, and
 * persists it if the change listener accepts. The numberPicker field is assigned during binding
 * and read on close.
 */
package com.quasafen.sabinaquiz.utils;

import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;

import androidx.preference.DialogPreference;
import androidx.preference.PreferenceDialogFragmentCompat;

import com.quasafen.sabinaquiz.R;

import java.util.ArrayList;

public class NumberPickerDialog extends PreferenceDialogFragmentCompat {
    public NumberPicker numberPicker;

    public static NumberPickerDialog newInstance(String key) {
        final NumberPickerDialog fragment = new NumberPickerDialog();
        final Bundle b = new Bundle(1);
        b.putString(ARG_KEY, key);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onBindDialogView(View view) {
        super.onBindDialogView(view);
        DialogPreference preference = getPreference();
        if (preference instanceof NumberPickerDialogPreference) {
            NumberPickerDialogPreference pref = (NumberPickerDialogPreference) preference;
            ArrayList<String> questionsList = pref.getChoicesList();
            numberPicker = view.findViewById(R.id.number_picker_dialog);
            // Picker values are list indexes 0..size-1, so setDisplayedValues below gets exactly
            // one label per index.
            numberPicker.setMaxValue(questionsList.size() - 1);
            numberPicker.setMinValue(0);
            // Maps the stored count to its position; for example, stored 20 with choices 10, 20,
            // 30 opens on index 1.
            numberPicker.setValue(questionsList.indexOf(String.valueOf(pref.getSelectedValue())));
            numberPicker.setDisplayedValues(questionsList.toArray(new String[0]));
            // Blocks focus on the picker's inner text field, so a value can only be scrolled to,
            // not typed.
            numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        }
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
            final int index = numberPicker.getValue();
            final DialogPreference preference = getPreference();
            if (preference instanceof NumberPickerDialogPreference) {
                NumberPickerDialogPreference pref = (NumberPickerDialogPreference) preference;
                // The listener receives the index, not the count; the preference's own listener
                // maps it back through the choice list to update the summary.
                if (pref.callChangeListener(index))
                    pref.persistValue(Integer.parseInt(pref.getChoicesList().get(index)));
            }
        }
    }
}
