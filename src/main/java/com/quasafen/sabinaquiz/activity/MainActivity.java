/*
 * Hosts the game screens inside a navigation drawer and swaps fragments into the main content area
 * as drawer items are picked. On creation it picks the first screen from the launch intent, counts
 * launches, reads the player name and cancels the weekly reminder alarm. On destruction it
 * schedules that alarm again a week ahead, so each close pushes the reminder a week out. The
 * chosen game mode is saved as a string in preferences and reused as a drawer menu position, which
 * ties onCreate, onResume and selectMenuItem together.
 */
package com.quasafen.sabinaquiz.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceManager;

import app.prefs.PrefsHelper;

import com.google.android.material.navigation.NavigationView;
import com.quasafen.sabinaquiz.R;
import com.quasafen.sabinaquiz.core.ReceiverSabinaQuiz;
import com.quasafen.sabinaquiz.fragment.CountDownFragment;
import com.quasafen.sabinaquiz.fragment.QuizFragment;
import com.quasafen.sabinaquiz.fragment.ScoreMainFragment;
import com.quasafen.toolslibrary.activity.CommonToolsActivity;
import com.quasafen.toolslibrary.fragment.AuxInfoFragment;
import com.quasafen.toolslibrary.fragment.RateDialogFragment;

import java.util.Calendar;

public class MainActivity extends MyActivity {
    public DrawerLayout drawerLayout;
    /**
     * Shared by cancelAlarm and scheduleWeeklyAlarm, each of which overwrites it with the system
     * alarm service.
     */
    public static AlarmManager alarmManager;
    public String playerName = "";

    public MainActivity() {
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);
        this.setupToolbar();
        // With readAgain false, defaults from the preferences XML are written only once, so values
        // the user has changed are not reset on later launches.
        PreferenceManager.setDefaultValues(this, R.xml.preferences, false);
        this.drawerLayout = this.findViewById(R.id.drawer_layout);
        NavigationView navigationView = this.findViewById(R.id.nav_view);
        if (navigationView != null) {
            this.setupNavigation(navigationView);
            Menu menu;
            int value;
            // A launch that sets continueGame must also carry gameType as a numeric string. It is
            // parsed as a menu position, so mode "0" opens the first item and "1" the second.
            // Without continueGame, the third item opens and gameType is ignored.
            if (this.getIntent().hasExtra("continueGame")) {
                menu = navigationView.getMenu();
                value = Integer.parseInt(this.getIntent().getStringExtra("gameType"));
                this.selectMenuItem(menu.getItem(value));
            } else {
                menu = navigationView.getMenu();
                value = 2;
                this.selectMenuItem(menu.getItem(value));
            }

            View headerView = navigationView.inflateHeaderView(R.layout.drawer_header);
            TextView logoText = headerView.findViewById(R.id.logo);
            logoText.setTypeface(CommonToolsActivity.getTypeface());
        }

        String adUnitId = this.getString(R.string.adview_id);
        this.loadBannerAd(this.findViewById(R.id.ad), adUnitId);
        RateDialogFragment.showRatePromptIfNeeded(this, this.getSupportFragmentManager(), R.style.dialogStyle, this.getString(R.string.app_name));

        int numberOfTimes;
        // Read, increment, write: on the first launch the default 0 becomes 1 and is stored.
        numberOfTimes = PrefsHelper.getIntOr(this, "launches", 0);
        PrefsHelper.putInt(this,"launches", ++numberOfTimes);
        this.playerName = PrefsHelper.getString(this, "gamerName", this.getResources().getString(R.string.guest));
        // Cancels the reminder that an earlier onDestroy scheduled, in this process or another.
        cancelAlarm(this);
    }

    /**
     * Builds a PendingIntent with the same request code and receiver as scheduleWeeklyAlarm, so
     * the two match and cancel removes the alarm set there. Changing the code or intent on either
     * side would leave an earlier alarm running.
     */
    public final void cancelAlarm(Context context) {
        int REQUEST_CODE = 31416;
        Intent alarmIntent = new Intent(context, ReceiverSabinaQuiz.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, REQUEST_CODE, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        if (alarmManager != null) {
            alarmManager.cancel(pendingIntent);
        }

    }
    public void onDestroy(){
        super.onDestroy();
        scheduleWeeklyAlarm(this, Calendar.getInstance().getTimeInMillis());
    }

    /**
     * Here the home button opens the drawer instead of the back navigation that MyActivity gives
     * it.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.drawerLayout.openDrawer(GravityCompat.START);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public void onResume() {
        super.onResume();
        NavigationView navigationView = this.findViewById(R.id.nav_view);
        if (navigationView != null) {
            // The listener is attached again on every resume, replacing the one set in onCreate.
            setupNavigation(navigationView);
            // while the fourth menu item is checked, reselect the saved game mode
            if (navigationView.getMenu().getItem(3).isChecked()){
                selectMenuItem(navigationView.getMenu().getItem(Integer.parseInt(PrefsHelper.getString(MainActivity.this,"pref_game_mode", "0"))));
            }
        }
    }

    public void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.main_content, fragment);
        fragmentTransaction.commit();
    }

    public String getPlayerName() {
        return this.playerName;
    }

    /**
     * Maps a drawer item to its screen and keeps pref_game_mode in step with the last game picked:
     * quiz writes "0" and countdown writes "1". Settings starts SettingsActivity instead of a
     * fragment, so no transaction runs, yet the title and the checked item still change to
     * Settings.
     */
    public final void selectMenuItem(MenuItem menuItem) {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Intent intent = this.getIntent();
        Fragment fragment = null;
        if (menuItem.getItemId() == R.id.item_quiz) {
            // When the intent has no continueGame extra, the game fragments get true, so reaching
            // a game from the drawer continues it by default.
            fragment = QuizFragment.newInstance(intent.getBooleanExtra("continueGame", true));
            PrefsHelper.putString(MainActivity.this,"pref_game_mode","0");

        } else if (menuItem.getItemId() == R.id.item_countdown) {
            fragment = CountDownFragment.newInstance(intent.getBooleanExtra("continueGame", true));
            PrefsHelper.putString(MainActivity.this,"pref_game_mode","1");

        } else if (menuItem.getItemId() == R.id.item_score) {
            fragment = new ScoreMainFragment();
        } else if (menuItem.getItemId() == R.id.item_settings) {
            this.startActivity(new Intent(this, SettingsActivity.class));
        } else if (menuItem.getItemId() == R.id.item_help) {
            fragment = AuxInfoFragment.newInstance("help");
        } else if (menuItem.getItemId() == R.id.item_about) {
            fragment = AuxInfoFragment.newInstance("about");
        }

        if (fragment != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.main_content, fragment);
            fragmentTransaction.commit();
        }

        this.setTitle(menuItem.getTitle());
        menuItem.setChecked(true);
    }

    /**
     * Each drawer tap checks the item, shows its screen through selectMenuItem and closes the
     * drawer. Returning true keeps the item displayed as selected.
     */
    public final void setupNavigation(NavigationView navigationView) {
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                menuItem.setChecked(true);
                selectMenuItem(menuItem);
                drawerLayout.closeDrawers();
                return true;
            }
        });
    }

    /**
     * Repeats every week, with the first trigger one week after triggerTime. For example, a call
     * at time T first fires near T plus 7 days. setInexactRepeating with RTC lets the system batch
     * the delivery, and RTC does not wake a sleeping device. FLAG_UPDATE_CURRENT reuses the
     * matching PendingIntent, so repeated calls replace the earlier alarm instead of stacking.
     */
    public static void scheduleWeeklyAlarm(Context context, long triggerTime) {
        int REQUEST_CODE = 31416;
        long RepeatTime = DateUtils.WEEK_IN_MILLIS;
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(context, ReceiverSabinaQuiz.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, REQUEST_CODE, alarmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.setInexactRepeating(AlarmManager.RTC, triggerTime + RepeatTime, RepeatTime, pendingIntent);
    }
}
