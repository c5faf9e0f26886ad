/*
 * Start screen where the player enters a name and chooses a new game, continue, scores or
 * settings. The first three launch MainActivity with the saved pref_game_mode as gameType. New and
 * continue also save the name and set continueGame to false or true. Scores sets no continueGame,
 * so MainActivity opens its third menu item instead. The name is stored under gamerName, and the
 * guest string stands for an empty field in both directions.
 */
package com.quasafen.sabinaquiz.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import app.prefs.PrefsHelper;

import com.quasafen.sabinaquiz.R;
import com.quasafen.toolslibrary.activity.CommonToolsActivity;

public class StartActivity extends MyActivity {
    public EditText nameEditText;

    public StartActivity() {
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_start);
        TextView header = this.findViewById(R.id.header_app);
        header.setTypeface(CommonToolsActivity.getTypeface());
        Button newGame = this.findViewById(R.id.new_game);
        Button continueGame = this.findViewById(R.id.continue_game);
        Button setGame = this.findViewById(R.id.bSettings);
        Button scoreGame = this.findViewById(R.id.bScore);
        this.applyButtonStyle(newGame);
        this.applyButtonStyle(continueGame);
        this.applyButtonStyle(setGame);
        this.applyButtonStyle(scoreGame);
        this.nameEditText = this.findViewById(R.id.etGamerName);
        // the default guest name is shown as an empty field
        this.nameEditText.setText(!PrefsHelper.getString(this, "gamerName", "").equals(this.getResources().getString(R.string.guest)) ? PrefsHelper.getString(this,"gamerName", "") : "");
        this.nameEditText.setTypeface(CommonToolsActivity.getTypeface());
        this.setShapeColors(this.nameEditText, R.color.background, R.color.accent_color);
        newGame.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(StartActivity.this, MainActivity.class);

                intent.putExtra("gameType", PrefsHelper.getString(getApplicationContext(),"pref_game_mode", "0"));
                intent.putExtra("continueGame", false);
                // The name is saved before startActivity so that MainActivity's onCreate reads the
                // new gamerName; apply updates the in-memory preferences at once.
                saveGamerName();
                StartActivity.this.startActivity(intent);

            }
        });
        continueGame.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(StartActivity.this, MainActivity.class);
                intent.putExtra("gameType", PrefsHelper.getString(getApplicationContext(),"pref_game_mode", "0"));
                intent.putExtra("continueGame", true);
                saveGamerName();
                StartActivity.this.startActivity(intent);
            }
        });
        setGame.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                StartActivity.this.startActivity(new Intent(StartActivity.this, SettingsActivity.class));
            }
        });
        scoreGame.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // No continueGame extra is put here, which is what sends MainActivity to its third
                // menu item; gameType is not read on that path.
                Intent intent = new Intent(StartActivity.this, MainActivity.class);
                intent.putExtra("gameType", PrefsHelper.getString(getApplicationContext(),"pref_game_mode", "0"));
                StartActivity.this.startActivity(intent);
            }
        });
    }

    public void onStart() {
        super.onStart();
        // A missing isFirstRun counts as true, so the cookies dialog appears on each start until
        // that flag is stored as false.
        if (PrefsHelper.getBooleanOr(this, "isFirstRun", true)) {
            this.showCookiesDialog(R.style.dialogStyle);
        }

    }

    public final void saveGamerName() {
      SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
      // An empty field is saved as the guest string, so gamerName is never empty after this runs:
      // blank input stores the guest text, and any other input is stored as typed.
      editor.putString("gamerName", this.nameEditText.getText().toString().equals("") ? this.getResources().getString(R.string.guest) : this.nameEditText.getText().toString());
      editor.apply();

    }
}
