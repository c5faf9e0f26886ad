/*
 * Shows SettingsFragment below the toolbar on its own screen.
 */
package com.quasafen.sabinaquiz.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.quasafen.sabinaquiz.R;
import com.quasafen.sabinaquiz.fragment.SettingsFragment;

public class SettingsActivity extends MyActivity {
    public SettingsActivity() {
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_preferences);
        // Runs only on a fresh start. After recreation the fragment manager restores the existing
        // fragment, and replacing it would swap in a new instance and lose its state.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.container_settings, new SettingsFragment());
            fragmentTransaction.commit();
        }

        this.setupToolbar();
    }
}
