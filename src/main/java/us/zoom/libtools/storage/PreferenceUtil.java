/*
 * Typed save and read helpers over one private SharedPreferences file, looked up through the app
 * context on every call. Saves go through apply, so the disk write happens in the background while
 * the in-memory value changes at once. With no context a save is silently dropped and a read
 * returns its default.
 */
package us.zoom.libtools.storage;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.Set;

import us.zoom.core.helper.AppContextHelper;

/**
 * The meeting library's saved settings, in one SharedPreferences file. Reads give the default
 * while no context is set.
 */
public class PreferenceUtil {

    static final String PREF_NAME = "zm_preferences";

    private PreferenceUtil() {
    }

    @Nullable
    private static SharedPreferences prefs() {
        // Null when AppContextHelper has no context; every caller checks for that before touching
        // the file.
        Context context = AppContextHelper.getAppContext();
        return context == null ? null : context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void saveBooleanValue(String key, boolean value) {
        SharedPreferences p = prefs();
        if (p != null) p.edit().putBoolean(key, value).apply();
    }

    public static boolean readBooleanValue(String key, boolean defValue) {
        SharedPreferences p = prefs();
        return p == null ? defValue : p.getBoolean(key, defValue);
    }

    public static void saveIntValue(String key, int value) {
        SharedPreferences p = prefs();
        if (p != null) p.edit().putInt(key, value).apply();
    }

    public static int readIntValue(String key, int defValue) {
        SharedPreferences p = prefs();
        return p == null ? defValue : p.getInt(key, defValue);
    }

    public static void saveLongValue(String key, long value) {
        SharedPreferences p = prefs();
        if (p != null) p.edit().putLong(key, value).apply();
    }

    public static long readLongValue(String key, long defValue) {
        SharedPreferences p = prefs();
        return p == null ? defValue : p.getLong(key, defValue);
    }

    public static void saveStringValue(String key, @Nullable String value) {
        SharedPreferences p = prefs();
        if (p != null) p.edit().putString(key, value).apply();
    }

    @Nullable
    public static String readStringValue(String key, @Nullable String defValue) {
        SharedPreferences p = prefs();
        return p == null ? defValue : p.getString(key, defValue);
    }

    public static void saveSetValues(String key, @Nullable Set<String> values) {
        SharedPreferences p = prefs();
        // Stores a copy of the set, so later changes to the caller's set do not reach what is
        // saved; a null set removes the key, as putStringSet does.
        if (p != null) p.edit().putStringSet(key, values == null ? null : new HashSet<>(values)).apply();
    }

    @Nullable
    public static Set<String> readSetValues(String key, @Nullable Set<String> defValues) {
        SharedPreferences p = prefs();
        // Reads with a null default and copies the result, since the set SharedPreferences returns
        // must not be modified; a missing key or no context gives defValues itself, uncopied.
        Set<String> values = p == null ? null : p.getStringSet(key, null);
        return values == null ? defValues : new HashSet<>(values);
    }
}
