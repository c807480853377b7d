/*
 * Declares the contract the authentication component offers to the rest of the app. It covers the
 * restricted-access token lifecycle: create, recreate, check, read, remove from the device alone
 * or from both device and server, and sign in with a token. It also covers two-factor information
 * and screens, favorited organizations, and the extra keys carried by the sign-in steps'
 * completion broadcasts. The token and login calls report asynchronously through
 * RestrictedAccessCallback or LoginCallback rather than returning a result. Nested types give the
 * login request value object and enums whose serialized numbers map back to constants.
 */
package com.brivitra.patientengagement.core.component;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.PhonebookEntry;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.webservice.WebServiceCompleteListener;
import com.brivitra.patientengagement.core.webservice.WebServiceErrorListener;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

/**
 * API enabled by the Authentication component
 */
public interface IAuthenticationComponentAPI extends ComponentApiBase {

    /**
     * The extras that the sign-in's steps put in their completion broadcasts, which the sign-in
     * (LoginHelper) reads: whether the step succeeded (the secondary sign-in setup: its
     * SecondaryLoginSetupResult).
     */
    String INTENT_TWO_FACTOR_COMPLETE_SUCCESSFULLY = "IAuthenticationComponentAPI#EXTRA_TWO_FACTOR_WORKFLOW_COMPLETE";
    /**
     * Each extra key is a distinct string, so results from different steps placed in the same
     * intent cannot overwrite each other.
     */
    String INTENT_PASSWORD_CHANGED = "IAuthenticationComponentAPI#EXTRA_PASSWORD_CHANGE_WORKFLOW_COMPLETE";
    String ACTION_SECONDARY_LOGIN_SETUP_COMPLETE_RESULT_KEY = "IAuthenticationComponentAPI#EXTRA_SECONDARY_LOGIN_SETUP_WORKFLOW_COMPLETE";
    String ACTION_PUSH_NOTIFICATION_SETUP_COMPLETE_RESULT_KEY = "IAuthenticationComponentAPI#EXTRA_PUSH_NOTIFICATION_SETUP_WORKFLOW_COMPLETE";
    String ACTION_BRANDING_SETTINGS_TASKS_COMPLETE_RESULT_KEY = "IAuthenticationComponentAPI#EXTRA_BRANDING_SETTINGS_TASKS_COMPLETE";
    String ACTION_MY_CHART_REF_TASKS_COMPLETE_RESULT_KEY = "IAuthenticationComponentAPI#EXTRA_MY_CHART_REF_TASKS_COMPLETE";

    /**
     * Only the current restricted-access session is cleared here; the stored tokens are handled
     * separately by the remove methods below.
     */
    void clearCurrentRestrictedAccessSession();

    /**
     * The outcome arrives through the callback's onSuccess or onError, not through a return value.
     */
    void createRestrictedAccessToken(Context context, UserContext userContext, RestrictedAccessTokenType type, String orgId, RestrictedAccessCallback callback);

    IPEOrganization getCurrentRestrictedAccessOrganization();

    IPETheme getCurrentPreLoginTheme();

    /**
     * A successful sign-in delivers a PatientContext, and a failure delivers only an error message
     * string.
     */
    interface LoginCallback {
        void onLogin(PatientContext patientContext);

        void onError(String errorMessage);
    }
    /**
     * Boolean checks such as this one and hasRestrictedAccessToken let callers decide before
     * starting an asynchronous create or login.
     */
    boolean hasCurrentRestrictedAccessSession();

    void loginWithRestrictedAccessToken(Context context, RestrictedAccessTokenType type, PhonebookEntry phonebookEntry, IPETheme theme, LoginCallback callback);

    void recreateRestrictedAccessTokenIfNeeded(Context context, UserContext userContext, RestrictedAccessTokenType type, String orgId, RestrictedAccessCallback callback);

    boolean hasRestrictedAccessToken(RestrictedAccessTokenType type, String orgId);

    RestrictedAccessCredentials getRestrictedAccessToken(RestrictedAccessTokenType type);

    void removeRestrictedAccessTokenFromDevice(RestrictedAccessTokenType type);

    /**
     * Unlike removeRestrictedAccessTokenFromDevice, this also takes a UserContext, which the
     * server-side removal needs.
     */
    void removeRestrictedAccessTokenFromDeviceAndServer(RestrictedAccessTokenType type, UserContext userContext);

    interface RestrictedAccessCallback {
        void onSuccess();

        void onError(String errorMessage);
    }

    /**
     * hasValues lets a caller test the credentials before it reads the username and organization
     * id.
     */
    interface RestrictedAccessCredentials {
        boolean hasValues();

        String getUsername();

        String getOrgId();
    }

    /**
     * The type of restricted access token
     */
    public enum RestrictedAccessTokenType {
        /**
         * The serialized name "2" matches the integer 2 held in _value, so the Gson form and
         * getValue/fromValue agree.
         */
        @SerializedName("2")
        PreloginCovidStatus(2);

        private final int _value;

        RestrictedAccessTokenType(int value) {
            _value = value;
        }

        public int getValue() {
            return _value;
        }

        /**
         * Does a linear scan over the constants and returns null for an unknown code. For example,
         * fromValue(2) gives PreloginCovidStatus but fromValue(3) gives null, unlike IDType, which
         * falls back to UNKNOWN, so callers must check for null.
         */
        public static RestrictedAccessTokenType fromValue(int value) {
            RestrictedAccessTokenType[] tokens = RestrictedAccessTokenType.values();
            for (RestrictedAccessTokenType token : tokens) {
                if (token.getValue() == value) {
                    return token;
                }
            }
            return null;
        }
    }

    /**
     * Simple authentication request data model class
     */
    class LoginRequest {
        /**
         * The authentication types that can be provided
         */
        public enum AuthType {
            PASSWORD,
            DEVICE_TOKEN,
            TOKEN,
            OAUTH_TOKEN
        }

        public final PhonebookEntry phonebookEntry;
        public final String username;
        public final String authValue; // password, token or saml assertion
        public final AuthType authType;
        public final boolean authValueEncrypted;
        /**
         * This is the only non-final field; it stays empty unless the seven-argument constructor
         * sets it.
         */
        public Optional<IMyChartRefComponentAPI.SecondaryLoginMethod> secondaryLoginMethod = Optional.empty();
        public final boolean rememberUsername;

        /**
         * Chains to the six-argument constructor and then wraps the method; Optional.of throws
         * NullPointerException when secondaryLoginMethod is null.
         */
        public LoginRequest(PhonebookEntry phonebookEntry, String username, String password, AuthType authType, boolean passwordEncrypted, boolean rememberUsername, IMyChartRefComponentAPI.SecondaryLoginMethod secondaryLoginMethod) {
            this(phonebookEntry, username, password, authType, passwordEncrypted, rememberUsername);
            this.secondaryLoginMethod = Optional.of(secondaryLoginMethod);
        }

        /**
         * Constructs the data object
         * @param password - this value can be in the form of a token if set to DEVICE_TOKEN or TOKEN authType
         * @param authValueEncrypted - whether the auth value is encrypted or not
         */
        public LoginRequest(PhonebookEntry phonebookEntry, String username, String password, AuthType authType, boolean authValueEncrypted, boolean rememberUsername) {
            this.phonebookEntry = phonebookEntry;
            this.username = username;
            this.authValue = password;
            this.authType = authType;
            this.authValueEncrypted = authValueEncrypted;
            this.rememberUsername = rememberUsername;
        }

        /**
         * Defaults rememberUsername to false and leaves the secondary login method empty.
         */
        public LoginRequest(PhonebookEntry phonebookEntry, String username, String password, AuthType authType, boolean authValueEncrypted) {
            this(phonebookEntry, username, password, authType, authValueEncrypted, false);
        }

        public String getUsername() {
            return this.username;
        }

        public AuthType getAuthType() {
            return this.authType;
        }

        public String getAuthValue() {
            return this.authValue;
        }

        public boolean isAuthValueEncrypted() {
            return this.authValueEncrypted;
        }

        public PhonebookEntry getPhonebookEntry() {
            return this.phonebookEntry;
        }

        public Optional<IMyChartRefComponentAPI.SecondaryLoginMethod> getSecondaryLoginMethod() {
            return this.secondaryLoginMethod;
        }

        public boolean shouldRememberUsername() {
            return this.rememberUsername;
        }
    }

    /**
     * The serialized names 0 to 4 equal the constants' ordinals, and fromValue matches on ordinal,
     * so reordering the constants would change which number maps to which type.
     */
    enum IDType {
        @SerializedName("0") UNKNOWN,
        @SerializedName("1") INTERNAL_ID,
        @SerializedName("2") CID,
        @SerializedName("3") NONE,
        @SerializedName("4") REL_ID;

        /**
         * fromValue(4) returns REL_ID, while an out-of-range value such as 7 or -1 returns UNKNOWN
         * rather than null.
         */
        public static IDType fromValue(int v) {
            for (IDType id : IDType.values()) {
                if (id.ordinal() == v) {
                    return id;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * Uses the same ordinal-equals-serialized-name scheme as IDType, so the constant order must be
     * kept.
     */
    enum FeatureLoadStatus {
        @SerializedName("0") UNKNOWN,
        @SerializedName("1") FULLY_LOADED,
        @SerializedName("2") PARTIALLY_LOADED,
        @SerializedName("3") LOADING,
        @SerializedName("4") FAILED;

        /**
         * An unmatched value such as 9 gives UNKNOWN, which is also what 0 gives.
         */
        public static FeatureLoadStatus fromValue(int v) {
            for (FeatureLoadStatus id : FeatureLoadStatus.values()) {
                if (id.ordinal() == v) {
                    return id;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * Extends Serializable, so implementations must hold only serializable state.
     */
    interface TwoFactorInformation2 extends Serializable {
        TwoFactorSettingsInfo getTotpAccountSettingsInfo();

        TwoFactorSettingsInfo getSmsEmailAccountSettingsInfo();

        boolean isTwoFactorRequired();

        boolean isSMSDeliveryConfigured();

        boolean isEmailDeliveryConfigured();

        boolean isOptedIn();
    }

    /**
     * Holds three flags for one delivery method: whether the option is shown, whether the user has
     * it on, and whether the user may change it.
     */
    record TwoFactorSettingsInfo(boolean showOption, boolean userEnabled, boolean allowToggle) {
    }

    List<PhonebookEntry> getFavoritedOrgs();

    String getSamlToken();

    FeatureLoadStatus getFeatureLoadStatusForPatient(String patient);

    Fragment getFragmentForTwoFactorOnboarding(UserContext userContext, TwoFactorInformation2 twoFactorInformation);

    /**
     * There are two overloads: this one starts from an opt-in cid string, and the next starts from
     * already loaded two-factor information.
     */
    Fragment getFragmentForTwoFactorOptIn(UserContext userContext, String optInCid);
    Fragment getFragmentForTwoFactorOptIn(UserContext userContext, TwoFactorInformation2 twoFactorInformation);

    Intent getIntentForTwoFactorAuthentication(Context context, UserContext userContext, TwoFactorInformation2 twoFactorInformation);

    Intent getIntentForTwoFactorEnrollment(Context context, UserContext userContext, TwoFactorInformation2 twoFactorInformation);

    /**
     * The TwoFactorInformation2 delivered to completeListener is what the two-factor fragment and
     * intent methods above take as input.
     */
    void loadTwoFactorInformation(UserContext userContext, WebServiceCompleteListener<TwoFactorInformation2> completeListener, WebServiceErrorListener errorListener);

    boolean supportsTwoFactorOptIn(UserContext userContext);

    void executeOrgSelectDeeplink(Context context, String uri);

    void setFavoritedOrgs(List<PhonebookEntry> favoritedOrgs);

    boolean isBiometricAvailable(Context context);

    /**
     * The answer is delivered asynchronously to the Consumer rather than returned.
     */
    void getFullFeatureAccessInformation(Context context, Consumer<Boolean> completeListener);

}
