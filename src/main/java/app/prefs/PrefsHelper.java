/*
 * Wraps the app's default SharedPreferences in static one-call reads and writes keyed by string.
 * Each getter opens the default preferences for the given context and falls back to a default when
 * the key is missing. Each put method and clearAll goes through getEditor and commits with apply,
 * which updates memory at once and writes to disk in the background.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

public class PrefsHelper {

  /**
   * Removes every key from the default preferences, including ones other classes use, such as the
   * launch counter, the player name and the saved game mode.
   */
  public static void clearAll(Context context) {
    Editor editor = getEditor(context);
    editor.clear();
    editor.apply();
  }

  /**
   * A stored 0 and a missing key both return 0, so callers cannot tell them apart.
   */
  public static int getInt(Context context, String key) {
    return getIntOr(context, key, 0);
  }
  public static int getIntOr(Context context, String key, int defaultValue) {
    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    return sharedPreferences.getInt(key, defaultValue);
  }
  public static long getLong(Context context, String key) {
    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    return sharedPreferences.getLong(key, 0L);
  }

  public static String getString(Context context, String name, String defaultValue) {
    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    return sharedPreferences.getString(name, defaultValue);
  }

  public static boolean getBoolean(Context context, String key) {
    return getBooleanOr(context, key, false);
  }

  /**
   * As with the other getters, a key stored under a different type makes the SharedPreferences
   * call throw ClassCastException rather than return the default.
   */
  public static boolean getBooleanOr(Context context, String key, boolean defaultValue) {
    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    return sharedPreferences.getBoolean(key, defaultValue);
  }

  public static Editor getEditor(Context context) {
    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    return sharedPreferences.edit();
  }

  public static void putInt(Context context, String key, int value) {
    Editor editor = getEditor(context);
    editor.putInt(key, value);
    editor.apply();
  }

  public static void putLong(Context context, String key, long value) {
    Editor editor = getEditor(context);
    editor.putLong(key, value);
    editor.apply();
  }

  public static void putString(Context context, String key, String value) {
    Editor editor = getEditor(context);
    editor.putString(key, value);
    editor.apply();
  }

  public static void putBoolean(Context context, String key, boolean value) {
    Editor editor = getEditor(context);
    editor.putBoolean(key, value);
    editor.apply();
  }
}
