package org.kp.tpmg.preventivecare.alpha.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The app's named shared preferences ("authcodePref", "kpPropertyPref", ...). One instance is
 * cached for one preference name at a time; asking for another name replaces it. A put with
 * fixed set also records the key in the "fixedPreferences" set.
 */
public class PreferenceStore {

    public static PreferenceStore instance;

    private final String preferenceName;
    private final SharedPreferences preferences;

    public PreferenceStore(Context context, String preferenceName) {
        this.preferenceName = preferenceName;
        this.preferences = context.getApplicationContext()
                .getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceStore getInstance(Context context, String preferenceName) {
        if (instance == null || !instance.preferenceName.equals(preferenceName)) {
            instance = new PreferenceStore(context, preferenceName);
        }
        return instance;
    }

    /**
     * Drops the cached instance, so the next getInstance opens the preferences again.
     */
    public static synchronized void resetSharedPrefManager() {
        instance = null;
    }

    public void putBoolean(String key, boolean value, boolean fixed) {
        addFixedPreference(key, fixed);
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putString(String key, String value, boolean fixed) {
        addFixedPreference(key, fixed);
        preferences.edit().putString(key, value).apply();
    }

    public void putLong(String key, long value, boolean fixed) {
        addFixedPreference(key, fixed);
        preferences.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public boolean containsKey(String key) {
        return preferences.contains(key);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    private void addFixedPreference(String key, boolean fixed) {
        if (fixed) {
            Set<String> fixedKeys = new LinkedHashSet<>(
                    preferences.getStringSet("fixedPreferences", new LinkedHashSet<>()));
            if (fixedKeys.add(key)) {
                preferences.edit().putStringSet("fixedPreferences", fixedKeys).apply();
            }
        }
    }
}
