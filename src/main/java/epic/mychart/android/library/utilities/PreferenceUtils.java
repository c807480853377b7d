package epic.mychart.android.library.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.Nullable;

/**
 * The library's settings store: the application's default shared preferences (the file the
 * preference screen writes). put* saves in the background, commit* saves before returning.
 * Until initialize has run, reads give their defaults and writes are dropped.
 */
public final class PreferenceUtils {

    private static SharedPreferences preferences;

    private PreferenceUtils() {
    }

    public static void initialize(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /**
     * A screen that comes back after the process was restarted opens the store again.
     */
    public static void onActivityResumed(Activity activity) {
        if (preferences == null) {
            initialize(activity);
        }
    }

    /**
     * Whether the switch stored under key is on; a key not yet known (null) is off.
     */
    public static boolean isEnabled(@Nullable String key) {
        return key != null && getBoolean(key, false);
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences == null ? defaultValue : preferences.getBoolean(key, defaultValue);
    }

    @Nullable
    public static String getString(String key) {
        return getString(key, null);
    }

    @Nullable
    public static String getString(String key, @Nullable String defaultValue) {
        return preferences == null ? defaultValue : preferences.getString(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return preferences == null ? defaultValue : preferences.getInt(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        if (preferences != null) {
            preferences.edit().putBoolean(key, value).apply();
        }
    }

    public static void putString(String key, @Nullable String value) {
        if (preferences != null) {
            preferences.edit().putString(key, value).apply();
        }
    }

    public static void putInt(String key, int value) {
        if (preferences != null) {
            preferences.edit().putInt(key, value).apply();
        }
    }

    public static void commitBoolean(String key, boolean value) {
        if (preferences != null) {
            preferences.edit().putBoolean(key, value).commit();
        }
    }

    public static void commitInt(String key, int value) {
        if (preferences != null) {
            preferences.edit().putInt(key, value).commit();
        }
    }

    /**
     * Saves value under key before returning; gives back the key.
     */
    public static String commitString(String key, @Nullable String value) {
        if (preferences != null) {
            preferences.edit().putString(key, value).commit();
        }
        return key;
    }

    public static void remove(String key) {
        if (preferences != null) {
            preferences.edit().remove(key).apply();
        }
    }
}
