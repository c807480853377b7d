/*
 * Wraps a SecurePreferenceStore opened with the app's secret key and caches a single instance for
 * one preference name at a time. String values can be flagged as fixed, which records their keys
 * in a set stored under "fixedPreferences" in the same store before the value is written.
 */
package app.common;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public class SecurePreferences {

    public static SecurePreferences instance;

    public SecurePreferenceStore preferences;

    public SecurePreferences(Context context, String prefName) {
        preferences = new SecurePreferenceStore(context, prefName, PharmacyUtils.getSecretKey(context), true);
    }

    /**
     * A null name returns null; a different name, compared case-insensitively, replaces the cached
     * instance, so callers switching names get a new store each time.
     */
    public static SecurePreferences getInstance(Context context, String prefName) {
        if (prefName == null)
            return null;

        if (instance == null || !prefName.equalsIgnoreCase(instance.preferences.getPreferenceName()))
            instance = new SecurePreferences(context, prefName);
        return instance;
    }

    /**
     * Reads the current set, adds the key and writes it back; adding a key already present leaves
     * the set unchanged.
     */
    public final void addFixedPreference(String key) {
        Set<String> fixedPrefs = getStringSet("fixedPreferences", new LinkedHashSet<>());
        fixedPrefs.add(key);
        putStringSet("fixedPreferences", fixedPrefs);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public Set<String> getStringSet(String key, Set<String> defValues) {
        return preferences.getStringSet(key, defValues);
    }

    /**
     * The key is recorded as fixed before the value itself is stored.
     */
    public void putString(String key, String value, boolean fixed) {
        if (fixed) {
            addFixedPreference(key);
        }
        preferences.putString(key, value);
    }

    public void putStringSet(String key, Set<String> values) {
        preferences.putStringSet(key, values);
    }

    public void remove(String key) {
        preferences.removeValue(key);
    }
}
