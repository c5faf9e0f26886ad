/*
 * Reads and writes one private preferences file named after the application's package, and every
 * method here uses that same file. Reads fall back to a default, 0 or the empty string, both when
 * the key is missing and when it holds a value of another type. Writes go to the fixed keys RECORD
 * and SESSION.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import app.quiz.PlayerStats;

public class SharedPrefs {

    public static Integer getPrefInt(Activity act, String key) {
        Integer val = 0;
        String packageName = act.getApplicationContext().getPackageName();
        SharedPreferences prefs = act.getSharedPreferences(packageName, Context.MODE_PRIVATE);
        try {
            // A value stored under key with another type makes getInt throw ClassCastException.
            // The exception is only printed, so the caller gets 0.
            val = prefs.getInt(key, val);
        }
        catch (ClassCastException e) {
            e.printStackTrace();
        }
        return val;
    }

    public static String getPrefString(Activity act, String key) {
        String val = "";
        String packageName = act.getApplicationContext().getPackageName();
        SharedPreferences prefs = act.getSharedPreferences(packageName, Context.MODE_PRIVATE);
        try {
            // Same fallback as getPrefInt: a missing key or a non-string value yields the empty
            // string.
            val = prefs.getString(key, val);
        }
        catch (ClassCastException e) {
            e.printStackTrace();
        }
        return val;
    }

    public static void storeRecord(Activity act, Integer value) {
        String packageName = act.getApplicationContext().getPackageName();
        SharedPreferences prefs = act.getSharedPreferences(packageName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt("RECORD", value);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read made right after already sees the new value.
        edit.apply();
    }

    public static void storeSession(Activity act, String value) {
        String packageName = act.getApplicationContext().getPackageName();
        SharedPreferences prefs = act.getSharedPreferences(packageName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("SESSION", value);
        edit.apply();
    }

    public static void storeSession(Activity act, PlayerStats stats) {
        // Stores whatever PlayerStats.toString() yields, under the same key as the text form.
        storeSession(act, stats.toString());
    }

}
