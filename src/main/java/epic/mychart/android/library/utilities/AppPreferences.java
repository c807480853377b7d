package epic.mychart.android.library.utilities;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.authentication.login.models.MyChartUser;
import com.brivitra.patientengagement.authentication.login.utilities.LoginResultCode;
import com.brivitra.patientengagement.core.session.IPEOrganization;

import epic.mychart.android.library.general.AppEnvironment;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import javax.crypto.Cipher;

/**
 * The device's sign-in store, kept in the library's settings store (PreferenceUtils): the device's
 * id and name, the passcode and biometric sign-in of one account (its organization, person, username
 * and device token), the per-organization default person, and the flags of the onboarding, app
 * review and share warning prompts. Strings that a feature keeps on the device are stored either
 * for the whole device or, when stored as authenticated, for the signed-in account only.
 */
public final class AppPreferences {

    /** Wrong passcodes allowed before the passcode sign-in is removed. */
    private static final int MAX_PASSCODE_ATTEMPTS = 3;

    /** Sign-ins after which the app review card is offered. */
    private static final int APP_REVIEW_LOGIN_COUNT = 3;

    private static final String PREFIX = "epic.mychart.android.library.utilities.AppPreferences#";
    private static final String DEVICE_UID = PREFIX + "DEVICE_UID";
    private static final String PASSCODE_HASH = PREFIX + "PASSCODE_HASH";
    private static final String PASSCODE_ORG = PREFIX + "PASSCODE_ORG";
    private static final String PASSCODE_PERSON = PREFIX + "PASSCODE_PERSON";
    private static final String PASSCODE_USERNAME = PREFIX + "PASSCODE_USERNAME";
    private static final String PASSCODE_FAILED_ATTEMPTS = PREFIX + "PASSCODE_FAILED_ATTEMPTS";
    private static final String DEVICE_TOKEN = PREFIX + "DEVICE_TOKEN";
    private static final String BIOMETRIC_TOKEN = PREFIX + "BIOMETRIC_TOKEN";
    private static final String BIOMETRIC_ORG = PREFIX + "BIOMETRIC_ORG";
    private static final String BIOMETRIC_PERSON = PREFIX + "BIOMETRIC_PERSON";
    private static final String BIOMETRIC_USERNAME = PREFIX + "BIOMETRIC_USERNAME";
    private static final String BIOMETRIC_SUCCEEDED = PREFIX + "BIOMETRIC_SUCCEEDED";
    private static final String PREVENT_SECONDARY_LOGIN_ALERT = PREFIX + "PREVENT_SECONDARY_LOGIN_ALERT_";
    private static final String SECONDARY_LOGIN_VIEWED = PREFIX + "SECONDARY_LOGIN_VIEWED";
    private static final String LOGIN_COUNT = PREFIX + "LOGIN_COUNT";
    private static final String APP_REVIEW_DISMISSED = PREFIX + "APP_REVIEW_DISMISSED";
    private static final String DEFAULT_PERSON = PREFIX + "DEFAULT_PERSON_";
    private static final String SHARE_WARNING_DISABLED = PREFIX + "SHARE_WARNING_DISABLED";
    private static final String STORED_STRING = PREFIX + "STORED_STRING_";
    private static final String EULA_ACCEPTED = "Preference_EULAAccepted_01";

    private AppPreferences() {
    }

    //region Device -----------------------------------------------------------------------------

    /**
     * This installation's id: made once, then kept.
     */
    public static String getDeviceUid() {
        String uid = PreferenceUtils.getString(DEVICE_UID);
        if (TextUtil.isNullOrEmpty(uid)) {
            uid = UUID.randomUUID().toString();
            PreferenceUtils.commitString(DEVICE_UID, uid);
        }
        return uid;
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    //endregion

    //region Passcode ---------------------------------------------------------------------------

    /**
     * Saves the passcode (as a hash) for the signed-in person of the current organization; the
     * count of wrong attempts starts again.
     */
    public static void savePasscode(Context context, String passcode) {
        PreferenceUtils.commitString(PASSCODE_HASH, hash(passcode));
        PreferenceUtils.commitString(PASSCODE_ORG, currentOrganizationId());
        MyChartUser user = AppEnvironment.getCurrentUser();
        PreferenceUtils.commitString(PASSCODE_PERSON, user != null ? user.accountId : null);
        PreferenceUtils.commitInt(PASSCODE_FAILED_ATTEMPTS, 0);
    }

    public static void setPasscodeUsername(@Nullable String username) {
        PreferenceUtils.commitString(PASSCODE_USERNAME, username);
    }

    /**
     * The token the server gave this device for the passcode sign-in.
     */
    public static void setDeviceToken(@Nullable String token) {
        PreferenceUtils.commitString(DEVICE_TOKEN, token);
    }

    public static boolean hasPasscodeLogin(@Nullable String orgId) {
        return orgId != null && orgId.equals(PreferenceUtils.getString(PASSCODE_ORG))
                && !TextUtil.isNullOrEmpty(PreferenceUtils.getString(PASSCODE_HASH));
    }

    /**
     * Checks a passcode typed for the person: LoginResultCode SUCCESS, or
     * SECONDARY_LOGIN_INCORRECT_PASSCODE while tries are left, or, on the last wrong try,
     * SECONDARY_LOGIN_INCORRECT_PASSCODE_DISABLED, and the passcode sign-in is removed.
     */
    public static int attemptPasscodeLogin(Context context, String passcode, String personId) {
        String storedHash = PreferenceUtils.getString(PASSCODE_HASH);
        if (TextUtil.isNullOrEmpty(storedHash) || personId == null
                || !personId.equals(PreferenceUtils.getString(PASSCODE_PERSON))) {
            return LoginResultCode.SECONDARY_LOGIN_INCORRECT_PASSCODE_DISABLED.getValue();
        }
        if (storedHash.equals(hash(passcode))) {
            PreferenceUtils.commitInt(PASSCODE_FAILED_ATTEMPTS, 0);
            return LoginResultCode.SUCCESS.getValue();
        }
        int failures = PreferenceUtils.getInt(PASSCODE_FAILED_ATTEMPTS, 0) + 1;
        if (failures >= MAX_PASSCODE_ATTEMPTS) {
            removePasscodeLogin(null);
            return LoginResultCode.SECONDARY_LOGIN_INCORRECT_PASSCODE_DISABLED.getValue();
        }
        PreferenceUtils.commitInt(PASSCODE_FAILED_ATTEMPTS, failures);
        return LoginResultCode.SECONDARY_LOGIN_INCORRECT_PASSCODE.getValue();
    }

    /**
     * The device token of the person's passcode sign-in, or null when the passcode belongs to
     * someone else.
     */
    @Nullable
    public static String getLoginToken(String wprId) {
        return isPasscodePerson(wprId) ? PreferenceUtils.getString(DEVICE_TOKEN) : null;
    }

    @Nullable
    public static String getTokenLoginUsername(String wprId) {
        return isPasscodePerson(wprId) ? PreferenceUtils.getString(PASSCODE_USERNAME) : null;
    }

    /**
     * The username a passcode or, failing that, a biometric sign-in was set up for.
     */
    @Nullable
    public static String getStoredSecondaryUsername() {
        String username = PreferenceUtils.getString(PASSCODE_USERNAME);
        return !TextUtil.isNullOrEmpty(username) ? username : PreferenceUtils.getString(BIOMETRIC_USERNAME);
    }

    /**
     * Removes the passcode sign-in (only when it belongs to orgId, unless orgId is null).
     */
    public static void removePasscodeLogin(@Nullable String orgId) {
        if (orgId != null && !orgId.equals(PreferenceUtils.getString(PASSCODE_ORG))) {
            return;
        }
        PreferenceUtils.remove(PASSCODE_HASH);
        PreferenceUtils.remove(PASSCODE_ORG);
        PreferenceUtils.remove(PASSCODE_PERSON);
        PreferenceUtils.remove(PASSCODE_USERNAME);
        PreferenceUtils.remove(DEVICE_TOKEN);
        PreferenceUtils.commitInt(PASSCODE_FAILED_ATTEMPTS, 0);
    }

    //endregion

    //region Biometric --------------------------------------------------------------------------

    public static boolean hasBiometricLogin(@Nullable String orgId) {
        return orgId != null && orgId.equals(PreferenceUtils.getString(BIOMETRIC_ORG))
                && !TextUtil.isNullOrEmpty(PreferenceUtils.getString(BIOMETRIC_TOKEN));
    }

    @Nullable
    public static String getBiometricUsername() {
        return PreferenceUtils.getString(BIOMETRIC_USERNAME);
    }

    public static boolean hasBiometricToken(String wprId) {
        return wprId != null && wprId.equals(PreferenceUtils.getString(BIOMETRIC_PERSON))
                && !TextUtil.isNullOrEmpty(PreferenceUtils.getString(BIOMETRIC_TOKEN));
    }

    /**
     * Makes the passcode's device token the biometric sign-in's token, for the signed-in person of
     * the current organization; it has not yet signed anyone in.
     */
    public static void syncBiometricTokenWithPasscode(String passcodeToken) {
        MyChartUser user = AppEnvironment.getCurrentUser();
        PreferenceUtils.commitString(BIOMETRIC_TOKEN, passcodeToken);
        PreferenceUtils.commitString(BIOMETRIC_ORG, currentOrganizationId());
        PreferenceUtils.commitString(BIOMETRIC_PERSON, user != null ? user.accountId : null);
        PreferenceUtils.commitString(BIOMETRIC_USERNAME, user != null ? user.getUsername() : null);
        PreferenceUtils.commitBoolean(BIOMETRIC_SUCCEEDED, false);
        PreferenceUtils.commitString(DEVICE_TOKEN, passcodeToken);
    }

    /**
     * The biometric token of the person, given only with the cipher that the biometric prompt
     * unlocked.
     */
    @Nullable
    public static String getBiometricLoginToken(String personId, @Nullable Cipher cipher) {
        return cipher != null && hasBiometricToken(personId) ? PreferenceUtils.getString(BIOMETRIC_TOKEN) : null;
    }

    public static void recordBiometricLoginSuccess(String wprId) {
        if (hasBiometricToken(wprId)) {
            PreferenceUtils.commitBoolean(BIOMETRIC_SUCCEEDED, true);
        }
    }

    /**
     * A biometric token that has never signed its person in is dropped when a sign-in with it
     * fails; one that has worked is kept (the failure may be the server's).
     */
    public static boolean shouldInvalidateBiometricToken(String wprId) {
        return hasBiometricToken(wprId) && !PreferenceUtils.getBoolean(BIOMETRIC_SUCCEEDED, false);
    }

    /**
     * Removes the biometric sign-in (only when it belongs to orgId, unless orgId is null).
     */
    public static void removeBiometricLogin(@Nullable String orgId) {
        if (orgId != null && !orgId.equals(PreferenceUtils.getString(BIOMETRIC_ORG))) {
            return;
        }
        PreferenceUtils.remove(BIOMETRIC_TOKEN);
        PreferenceUtils.remove(BIOMETRIC_ORG);
        PreferenceUtils.remove(BIOMETRIC_PERSON);
        PreferenceUtils.remove(BIOMETRIC_USERNAME);
        PreferenceUtils.remove(BIOMETRIC_SUCCEEDED);
    }

    //endregion

    //region Prompts ----------------------------------------------------------------------------

    public static void setPreventSecondaryLoginAlert(String accountId) {
        PreferenceUtils.commitBoolean(PREVENT_SECONDARY_LOGIN_ALERT + accountId, true);
    }

    public static boolean hasSecondaryLoginOnboardingShown() {
        return PreferenceUtils.getBoolean(SECONDARY_LOGIN_VIEWED, false);
    }

    public static void setSecondaryLoginViewed() {
        PreferenceUtils.commitBoolean(SECONDARY_LOGIN_VIEWED, true);
    }

    public static void incrementLoginCounter() {
        PreferenceUtils.commitInt(LOGIN_COUNT, PreferenceUtils.getInt(LOGIN_COUNT, 0) + 1);
    }

    public static boolean shouldShowAppReviewCard() {
        return !PreferenceUtils.getBoolean(APP_REVIEW_DISMISSED, false)
                && PreferenceUtils.getInt(LOGIN_COUNT, 0) >= APP_REVIEW_LOGIN_COUNT;
    }

    public static void setAppReviewCardDismissed(boolean dismissed) {
        PreferenceUtils.commitBoolean(APP_REVIEW_DISMISSED, dismissed);
    }

    public static void setEulaAccepted() {
        PreferenceUtils.commitBoolean(EULA_ACCEPTED, true);
    }

    public static void setShareWarningDisabled(Boolean disabled) {
        PreferenceUtils.commitBoolean(SHARE_WARNING_DISABLED, Boolean.TRUE.equals(disabled));
    }

    public static boolean isShareWarningDisabled() {
        return PreferenceUtils.getBoolean(SHARE_WARNING_DISABLED, false);
    }

    //endregion

    //region People and stored strings ----------------------------------------------------------

    @Nullable
    public static String getDefaultPersonId(String orgId) {
        return PreferenceUtils.getString(DEFAULT_PERSON + orgId);
    }

    public static void setDefaultPersonWprId(String orgId, String wprId) {
        PreferenceUtils.commitString(DEFAULT_PERSON + orgId, wprId);
    }

    /**
     * A string kept for the whole device, or (isAuthenticated) for the signed-in account only;
     * null when no account is signed in.
     */
    @Nullable
    public static String getStoredString(String key, boolean isAuthenticated) {
        String storeKey = storedStringKey(key, isAuthenticated);
        return storeKey == null ? null : PreferenceUtils.getString(storeKey);
    }

    public static void setStoredString(String key, @Nullable String value, boolean isAuthenticated) {
        String storeKey = storedStringKey(key, isAuthenticated);
        if (storeKey != null) {
            PreferenceUtils.commitString(storeKey, value);
        }
    }

    /**
     * Removes the device's string and the signed-in account's.
     */
    public static void removeStoredString(String key) {
        PreferenceUtils.remove(storedStringKey(key, false));
        String accountKey = storedStringKey(key, true);
        if (accountKey != null) {
            PreferenceUtils.remove(accountKey);
        }
    }

    //endregion

    @Nullable
    private static String storedStringKey(String key, boolean isAuthenticated) {
        if (!isAuthenticated) {
            return STORED_STRING + key;
        }
        MyChartUser user = AppEnvironment.getCurrentUser();
        return user == null ? null : STORED_STRING + user.accountId + "_" + key;
    }

    private static boolean isPasscodePerson(String wprId) {
        return wprId != null && wprId.equals(PreferenceUtils.getString(PASSCODE_PERSON));
    }

    @Nullable
    private static String currentOrganizationId() {
        IPEOrganization organization = AppEnvironment.getCurrentOrganization();
        return organization != null ? organization.getIdentifier() : null;
    }

    /**
     * The passcode salted with this installation's id.
     */
    private static String hash(String passcode) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = digest.digest((getDeviceUid() + passcode).getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
