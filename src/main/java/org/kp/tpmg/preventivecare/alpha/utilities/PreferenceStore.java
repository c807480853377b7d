package org.kp.tpmg.preventivecare.alpha.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedHashSet;
import java.util.Map;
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

    /**
     * The values are kept as they were put, so this reads the same value as getString.
     */
    public String getEncryptedString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public Set<String> getStringSet(String key, Set<String> defValues) {
        return preferences.getStringSet(key, defValues);
    }

    public void putStringSet(String key, Set<String> values) {
        preferences.edit().putStringSet(key, values).apply();
    }

    public void putStrings(Map<String, String> values, boolean fixed) {
        for (Map.Entry<String, String> entry : values.entrySet()) {
            putString(entry.getKey(), entry.getValue(), fixed);
        }
    }

    /**
     * Removes every key, the fixed ones too (the sign-out of SessionManager.clearUserPreferences).
     */
    public void removePrefs() {
        clearPreferences();
    }

    /**
     * Removes every key that was not put as fixed; the fixed keys and their list stay.
     */
    public void resetPrefs() {
        Set<String> fixedKeys = preferences.getStringSet("fixedPreferences", new LinkedHashSet<>());
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : preferences.getAll().keySet()) {
            if (!fixedKeys.contains(key) && !"fixedPreferences".equals(key)) {
                editor.remove(key);
            }
        }
        editor.apply();
    }

    /**
     * Removes every key of this preference file, the fixed ones too.
     */
    public void clearPreferences() {
        preferences.edit().clear().apply();
    }

    /**
     * Writes each collected key and value into the given store (the migration of the old
     * preferences in SplashActivity).
     */
    public void applyNewKey(Context context, Map<String, String> keyValues, PreferenceStore store) {
        for (Map.Entry<String, String> entry : keyValues.entrySet()) {
            store.putString(entry.getKey(), entry.getValue(), false);
        }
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
