/*
 * Reads and writes the sign-in settings in one SharedPreferences store, with one key per setting.
 * Every write goes through edit() and apply(), so the in-memory value changes at once and is
 * persisted to disk asynchronously, with no failure reported. Reads fall back to a default when a
 * key is absent: false for the flags, an empty string for the remembered username and user GUID,
 * null for the reset date, and true for the first-sign-in flag.
 */
package org.kp.mdk.kpconsumerauth.controller;

import android.content.Context;
import android.content.SharedPreferences;

import org.kp.mdk.log.KaiserDeviceLog;

/**
 * The sign-in settings kept on the device (the library's shared preferences): remember-me, the
 * biometric opt-in, the last signed-in user and the date of their last password reset.
 */
public class PreferenceController {

    private static final String TAG = "PreferenceController";
    /**
     * These key strings are the stored format, so renaming one makes existing installs read the
     * default instead of the saved value.
     */
    private static final String REMEMBER_ME_STATE = "rememberMeState";
    private static final String REMEMBER_ME_USER_NAME = "rememberMeUserName";
    private static final String BIOMETRIC_OPT_IN = "biometricOptIn";
    private static final String OAUTH_USER_PREVIOUSLY_SIGNED_IN = "oauthUserPreviouslySignedIn";
    private static final String IS_FIRST_TIME_SIGN_IN = "isFirstTimeSignin";
    private static final String KP_LAST_PASSWORD_RESET_DATE_TIME = "kpLastPasswordResetDateTime";
    private static final String LAST_LOGGED_IN_USER_GUID = "lastLoggedInUserGUID";

    private final SharedPreferences sharedPreferences;
    /**
     * May be null; then the biometric opt-in is still stored, just not logged.
     */
    private final KaiserDeviceLog deviceLog;

    public PreferenceController(SharedPreferences sharedPreferences, KaiserDeviceLog deviceLog) {
        this.sharedPreferences = sharedPreferences;
        this.deviceLog = deviceLog;
    }

    public boolean getRememberMeState() {
        return sharedPreferences.getBoolean(REMEMBER_ME_STATE, false);
    }

    public void saveRememberMeState(boolean rememberMe) {
        sharedPreferences.edit().putBoolean(REMEMBER_ME_STATE, rememberMe).apply();
    }

    public String getRememberMeUsername(Context context) {
        // Returns an empty string, not null, when nothing is stored.
        return sharedPreferences.getString(REMEMBER_ME_USER_NAME, "");
    }

    public void saveRememberMeUserName(String userName, Context context) {
        // Per SharedPreferences, putting null removes the key, so the getter then returns an empty
        // string again.
        sharedPreferences.edit().putString(REMEMBER_ME_USER_NAME, userName).apply();
    }

    public boolean getBiometricOptIn() {
        return sharedPreferences.getBoolean(BIOMETRIC_OPT_IN, false);
    }

    public void setBiometricOptIn(boolean optIn) {
        // Same effect as saveBiometricOptIn, including the debug log line.
        saveBiometricOptIn(optIn);
    }

    public void saveBiometricOptIn(boolean optIn) {
        if (deviceLog != null) {
            deviceLog.d(TAG, "Biometric opt-in: " + optIn);
        }
        sharedPreferences.edit().putBoolean(BIOMETRIC_OPT_IN, optIn).apply();
    }

    public boolean getOauthUserPreviouslySignedIn() {
        return sharedPreferences.getBoolean(OAUTH_USER_PREVIOUSLY_SIGNED_IN, false);
    }

    public void setOauthUserPreviouslySignedIn(boolean signedIn) {
        sharedPreferences.edit().putBoolean(OAUTH_USER_PREVIOUSLY_SIGNED_IN, signedIn).apply();
    }

    /** True until a sign-in has been recorded (setIsFirstTimeSignin()). */
    public boolean getIsFirstTimeSignin() {
        // The default of true also applies after the store has been cleared.
        return sharedPreferences.getBoolean(IS_FIRST_TIME_SIGN_IN, true);
    }

    /** Records that the member has signed in: the next sign-in is no longer the first. */
    public void setIsFirstTimeSignin() {
        setIsFirstTimeSignin(false);
    }

    public void setIsFirstTimeSignin(boolean firstTime) {
        // Passing true puts the flag back to its first-sign-in state, which the no-argument
        // overload never does.
        sharedPreferences.edit().putBoolean(IS_FIRST_TIME_SIGN_IN, firstTime).apply();
    }

    public String getKPLastPasswordResetDateTime() {
        // Unlike the other string getters, this one returns null, not an empty string, when
        // nothing is stored. The value is kept as the given text with no parsing.
        return sharedPreferences.getString(KP_LAST_PASSWORD_RESET_DATE_TIME, null);
    }

    /** null forgets the stored date. */
    public void setKPLastPasswordResetDateTime(String dateTime) {
        sharedPreferences.edit().putString(KP_LAST_PASSWORD_RESET_DATE_TIME, dateTime).apply();
    }

    public String getLastLoggedInUserGUID(Context context) {
        // Returns an empty string when absent; putting null in the setter removes the key and
        // leads back to that default.
        return sharedPreferences.getString(LAST_LOGGED_IN_USER_GUID, "");
    }

    public void setLastLoggedInUserGUID(String guid, Context context) {
        sharedPreferences.edit().putString(LAST_LOGGED_IN_USER_GUID, guid).apply();
    }
}
