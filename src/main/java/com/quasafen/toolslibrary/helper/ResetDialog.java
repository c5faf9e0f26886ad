/*
 * A preference dialog fragment that, once the user confirms, reads the reset type, app name and
 * package name from its ResetPreference and passes them to CommonToolsActivity.removeData. A
 * "factory_reset" also finishes the hosting activity.
 */
package com.quasafen.toolslibrary.helper;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.preference.DialogPreference;
import androidx.preference.PreferenceDialogFragmentCompat;

import com.quasafen.toolslibrary.activity.CommonToolsActivity;

public class ResetDialog extends PreferenceDialogFragmentCompat {

    /**
     * Stores the preference key under ARG_KEY so that getPreference can find the owning preference
     * later.
     */
    public static ResetDialog newInstance(String key) {
        final ResetDialog fragment = new ResetDialog();
        final Bundle b = new Bundle(1);
        b.putString(ARG_KEY, key);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onBindDialogView(View view) {
        super.onBindDialogView(view);
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
            DialogPreference p = getPreference();
            // Any other preference type is ignored.
            if (p instanceof ResetPreference) {
                ResetPreference rp = (ResetPreference) p;
                String resetType = rp.getResetType();
                String appName = rp.getAppName();
                String packageName = rp.getPackageName();

                CommonToolsActivity.removeData(getContext(), resetType, appName, packageName);
                // requireContext is cast to Activity, so this only works when the fragment is
                // hosted directly by an Activity.
                if ("factory_reset".equals(resetType)) {
                    ((Activity) requireContext()).finish();
                }
            }
        }
    }

}
