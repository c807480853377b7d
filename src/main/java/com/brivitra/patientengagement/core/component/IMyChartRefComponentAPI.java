package com.brivitra.patientengagement.core.component;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.brivitra.patientengagement.core.deeplink.DeepLink;
import com.brivitra.patientengagement.core.permissions.PermissionCallback;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.PhonebookEntry;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.session.theme.ColorProvider;
import com.brivitra.patientengagement.core.session.theme.ResourceProvider;
import com.brivitra.patientengagement.core.session.theme.styles.FontStyle;
import com.brivitra.patientengagement.core.session.theme.styles.CardStyle;
import com.brivitra.patientengagement.core.utilities.AuditUtil;
import com.brivitra.patientengagement.core.utilities.file.FileDownloadCallback;
import com.brivitra.patientengagement.core.webservice.WebServiceCompleteListener;

import java.util.Date;
import java.util.List;

/**
 * Every method declared here is abstract, so each implementation must supply all of them.
 */
public interface IMyChartRefComponentAPI extends ComponentApiBase{
    /**
     * Checks if 'Notifications Onboarding' has been viewed
     *
     * @return true if 'Notifications Onboarding' has been viewed, false otherwise
     */
    boolean hasUserViewedNotificationsOnboarding();

    /**
     * Marks 'Notifications Onboarding' as viewed
     */
    void setNotificationsOnboardingViewed();

    /**
     * Checks if 'Location Settings Onboarding' has been viewed
     *
     * @return true if 'Location Settings Onboarding' has been viewed, false otherwise
     */
    boolean hasUserViewedLocationOnboarding();

    /**
     * Marks 'Location Settings Onboarding' as viewed
     */
    void setLocationOnboardingViewed();

    /**
     * Saves notification preferences to server
     *
     * @param preferences String of current notification preference
     * @param day String of current day of weekly summary
     * @return returns async task
     */
    AsyncTask saveNotificationPreferences(@Nullable String preferences, @Nullable String day);

    /**
     * Builds a provider card view
     *
     * @param providerProfileImage the provider's profile image
     * @param orgImageFileId the org's image file ID
     */
    View getProviderDetailedView(Context context, @Nullable String providerName, @Nullable String providerRoles, @Nullable String providerPhoneNumber, @Nullable String providerAddress1, @Nullable String providerAddress2, boolean canCall, boolean canAsk, boolean canMessage, boolean canFavorite, @Nullable String orgImageFileId, boolean hasProviderImage, String providerProfileImage, @Nullable String topicId);

    /**
     * Returns whether the user has viewed Secondary Login
     *
     * @return true if user has viewed Secondary Login, otherwise false
     */
    boolean hasUserViewedSecondaryLogin();

    /**
     * Marks Secondary Login as viewed
     */
    void setSecondaryLoginViewed();

    /**
     * Checks if notifications onboarding should be suppressed
     *
     * @param context the context for localization
     * @return true if notifications onboarding should not be shown
     */
    boolean shouldSuppressNotificationsOnboarding(Context context);

    void setPreventSecondaryLoginAlert();

    /**
     * Remove Biometric login for given favorite org list
     *
     * @param context context
     */
    void removeBiometricLoginForFavoriteOrgs(Context context);

    /**
     * Removes secondary login for user from the device
     *
     * @param context context
     * @param userId userId of the user to be logged out
     */
    void removeSecondaryLogin(Context context, String userId);

    /**
     * Remove biometrics for given user
     *
     * @param context context
     * @param userId userId of the user to be logged out
     */
    void removeBiometricLogin(Context context, String userId);

    /**
     * Removes the given web server from the preferred servers
     *
     * @param context context
     * @param webserver preferred server to clear
     */
    void removeWebServerFromPreferred(Context context, String webserver);

    /**
     * Perform check on if a phonebookEntry is available to have a new signup workflow started for it
     *
     * @param entry The entry to try to start signup workflow for
     * @return whether the entry is available
     */
    boolean canLaunchSignUpWorkflow(PhonebookEntry entry);

    /**
     * Perform check on if date ordering is by MM/DD or DD/MM
     *
     * @return whether the ordering is in month then day in dates
     */
    boolean isOrderMonthWeekday();

    /**
     * Get Display name for application
     *
     * @param zidContext The ZID context that should contain the current user context
     * @return the display name
     */
    String getAppDisplayName(Context zidContext);

    /**
     * @return try to get the default person for a given user
     */
    @Nullable
    String getDefaultPersonWprId(String userWprId, Boolean showProxyEvenIfOnlyOneDefaultExists);

    /**
     * Setter paired with getDefaultPersonWprId, keyed by the same user WPR id.
     */
    void setDefaultPersonWprId(String userWprId, String personWprId);

    boolean isSelfSubmittedCustomerUsingHomepage();

    /**
     *  Invalidate Alerts for given user
     */
    void invalidateAlertsForPatient(Context context);

    /**
     *  Should hide Tool Bar
     */
    boolean shouldHideToolBar();

    /**
     *  Whether the current deep link came from a push notification
     */
    boolean isDeepLinkComingFromPushNotification();

    /**
     *  set device encryption
     */
    void setupDeviceForEncryption(Context context) throws Exception;

    /**
     *  Parses a date in the server date format
     */
    public Date getDateFromServerDateFormat(String dateString);

    /**
     * Boxed Boolean: unboxing a null result into a boolean throws NullPointerException.
     */
    Boolean isLanguagePickerAvailable(Context context);

    Intent getLanguagePickerIntent(Context context, UserContext userContext);

    Intent getMainActivityIntent(Context context, DeepLink deepLink);

    /**
     * May return null; callers must check before use.
     */
    @Nullable
    String getMonitoredAppointmentCSN(Context localizingContext);

    boolean hasPreloginCovidStatusToken();

    boolean isSecondaryLoginEnabledForOtherUser();

    /**
     * Whether the user has accepted the Terms & Conditions.
     */
    boolean getEulaAccepted(Context context);

    /**
     * Takes no Context, while getEulaAccepted does.
     */
    void setEulaAccepted();

    boolean getShouldHideEulaCheckbox();

    /**
     * Checks if org prominent disclosure is required.
     *
     * @param permission array
     * @param listener
     * @return true if user has opted in for the disclosure otherwise false.
     */
    public boolean handleProminentDisclosure(final Context context, final String[] permission, final PermissionCallback listener);

    void scanOrgSelectQRCode(Context context);

    /**
     * Gets the intent for org selection.
     *
     * @param context
     */
    @Nullable
    Intent getOrgSelectionIntent(Context context);

    /**
     * Set user on Terms & Conditions screen options.
     *
     * @param onboardingCallback
     */
    void setUserAcceptedOrgTermsConditions(IOnboardingComponentAPI.ResultCallback onboardingCallback);

    /**
     * Set user declines Terms & Conditions screen options.
     */
    void setUserDeclinedOrgTermsConditions();

    /**
     * Gets the org's Terms & Conditions.
     *
     * @param onboardingCallback
     */
    void getOrgTermsConditions(boolean comparePreviousTermAndConditions, IOnboardingComponentAPI.DataCallback onboardingCallback);

    /**
     * Initiates biometric login request and sets value as true if success.
     */
    void setBiometrics(IOnboardingComponentAPI.StatusCallback onboardingCallback);

    /**
     * Gets customer's custom logo.
     *
     * @return {@link Integer}
     */
    int getBrandingLoginLogo();

    /**
     * Gets customer's custom logo at welcome screen.
     *
     * @return {@link Integer}
     */
    int getBrandingWelcomeLogo();

    /**
     * Gets customer's custom Splash Image.
     *
     * @return {@link Drawable}
     */
    Drawable getBrandingSplashImage();

    /**
     * Gets user favorited servers from cache.
     *
     * @return {@link PhonebookEntry}
     */
    List<PhonebookEntry> getCachedPhonebookEntries();

    /**
     * Loads all phonebook entries.
     */
    void loadAllPhonebookEntries(Context context, WebServiceCompleteListener<List<PhonebookEntry>> completeListener);

    /**
     * Gets Simple and Custom WebCSSColor Keys.
     * @param brandedColor
     */
    List<String> getWebCSSColorKeys(IPETheme.BrandedColor brandedColor);

    /**
     * Gets organization's theme.
     *
     * @return {@link IPETheme}
     */
    IPETheme getMyChartTheme(String brandedColorsJSON, ColorProvider colorProvider,
                             ResourceProvider resourceProvider,
                             CardStyle themeSelector,
                             CardStyle displaySelector,
                             List<FontStyle> fontStyleList);

    void handlePreferredOrganizationsChanged();

    /**
     * @details Health Advisory deeplink intent.
     * @return {@link Intent}
     */
    @Deprecated
    Intent getHealthAdvisoryActivityIntent(PatientContext patientContext, Context context, String modelName, String modelVersion, String protocolName, String protocolOID);

    /**
     * @param patientContext
     * @details Health Advisory deeplink access.
     */
    ComponentAccessResult hasAccessForHealthAdvisoryActivity(PatientContext patientContext);

    /**
     * Perform check on whether the settings option should be made available in the U/I.
     *
     * @param context
     */
    boolean hasAppPreferencesIntent(Context context);

    /**
     * Gets the app preferences intent.
     */
    Intent getAppPreferencesIntent(Context context);

    /**
     * Boxed Boolean: a null result throws NullPointerException if unboxed, so compare with
     * Boolean.TRUE.
     */
    Boolean hasDynamicPatientAccessList(Context context);

    /*
     * Check on whether the given Context has been prelogin onboarded
     * @param context a localized context
     * @return true if the prelogin onboarding has been seen
     */
    public boolean hasUserViewedPreLoginOnboarding(Context context);

    /**
     *  Disables the share warning
     */
    void disableShareWarning();

    /**
     * Paired with disableShareWarning.
     */
    boolean shouldShowShareWarning();

    /**
     * Audit to WPR.
     *
     * @param logType
     * @param commandActionType
     * @param webViewZId
     * @param backgroundThread
     */
    void auditToWpr(AuditUtil.LogType logType, AuditUtil.CommandActionType commandActionType, String webViewZId, boolean backgroundThread);

    /**
     * Convert to portrait orientation.
     *
     * @param mBitmap
     */
    @Nullable
    Bitmap convertToPortraitBitMap(Context context, Bitmap mBitmap, int x, int y, int imageWidth, int imageHeight);

    /**
     * Try to download a file after checking for needed permissions.
     *
     * @param context                 activity, needed for permission callback.
     * @param activityResultRegister  Register used to launch the permission request. Must be registered in onCreate.
     * @param mimeType
     * @param socialNetworksComments
     * @param mData
     */
    void tryDownloadFileWithPermissionCheck(FragmentActivity context, androidx.activity.result.ActivityResultLauncher<Intent> activityResultRegister, String mimeType, String socialNetworksComments, byte[] mData, boolean tryRename, FileDownloadCallback callback);

    List<String> getApplicationKeys();

    Intent getSetPasscodeIntent(Context context);

    void incrementLoginCounter();

    /**
     * Paired with setHealthConnectBackgroundAccessCardDismissed.
     */
    boolean getHealthConnectBackgroundAccessCardDismissed();

    void setHealthConnectBackgroundAccessCardDismissed(boolean newVal);

    /**
     * Returns a HealthConnectBackgroundAccessStatus; any stored int is turned back into a constant
     * by getEnum.
     */
    HealthConnectBackgroundAccessStatus getHealthConnectBackgroundAccessStatus();

    /**
     * Takes a ComponentActivity rather than a plain Context.
     */
    void updateHealthConnectBackgroundAccessStatus(ComponentActivity context, boolean isConnected);

    /**
     * global selects which store is read and must match the flag used with setDeviceStoredString.
     */
    String getDeviceStoredString(String key, boolean global);

    void setDeviceStoredString(String key, String value, boolean global);

    /**
     * Takes no global flag, unlike the getter and setter above.
     */
    void removeDeviceStoredString(String key);

    void clearCookiesInDomain(String key, boolean org);

    boolean shouldInvalidateBiometricTokenOnError(String log);

    /**
     * Returns the same SecondaryLoginMethod values that LoginRequest can carry.
     */
    List<IMyChartRefComponentAPI.SecondaryLoginMethod> getAvailableSecondaryLoginMethodsToSetUp(Context context);

    /**
     * Paired with setAppReviewCardDismiss.
     */
    boolean shouldDisplayAppReviewCard();

    void setAppReviewCardDismiss(boolean dismiss);

    void didSucceedBiometricLogin(String currentUserId);

    /**
     * The trailing comma lets a constant be appended without editing the line before it. This type
     * is also the element of LoginRequest.secondaryLoginMethod.
     */
    enum SecondaryLoginMethod {
        PASSCODE,
        BIOMETRIC,
        TOUCHID,
        FACEID,
        ;
    }

    /**
     * Values are explicit and stored via getValue, so constants can be reordered freely, but
     * existing numbers must not change. getEnum returns UNKNOWN for any unmatched int. For
     * example, getEnum(4) is POWER_SAVER_MODE and getEnum(9) is UNKNOWN.
     */
    enum HealthConnectBackgroundAccessStatus {

        /**
         * Default state, user has never seen the prominent disclosure.
         *
         * The internal value of this should remain 0 as this is the default value on initialization
         */
        UNKNOWN(0),
        /**
         * The user declined the prominent disclosure.
         */
        PROMINENT_DISCLOSURE_DECLINED(1),
        /**
         * The user accepted the prominent disclosure,
         * but declined the permission.
         */
        PERMISSION_DECLINED(2),
        /**
         * The user accepted prominent disclosure and granted background task permission.
         */
        GRANTED(3),

        /**
         * Battery saver is enabled in power settings.
         */
        POWER_SAVER_MODE(4),
        /**
         * This semicolon closes the constant list. Add new constants above it with an int not
         * already used.
         */
        ;

        private final int _value;

        HealthConnectBackgroundAccessStatus(final int value) {
            this._value = value;
        }

        public int getValue() { return _value; }

        /**
         * Converts an integer to an enum.
         *
         * @param value the value to convert into an enum
         * @return the corresponding enum value, or UNKNOWN if value is invalid
         */
        public static HealthConnectBackgroundAccessStatus getEnum(int value) {
            // The first constant whose value matches wins, so a duplicated int would hide the
            // later constant.
            for (HealthConnectBackgroundAccessStatus s : HealthConnectBackgroundAccessStatus.values()) {
                if (s.getValue() == value) {
                    return s;
                }
            }
            return UNKNOWN;
        }
    }
}
