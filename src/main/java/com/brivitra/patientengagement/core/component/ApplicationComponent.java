package com.brivitra.patientengagement.core.component;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.locales.PELocale;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.PhonebookEntry;
import com.brivitra.patientengagement.core.session.UserContext;

/**
 * The hosting application as the components see it: its identity and build, the signed-in
 * session, its idle timer, locale and theme. Registered under {@link ComponentAPIKey#Application}.
 */
public interface ApplicationComponent extends ComponentApiBase {

    Context getAppContext();

    Context getCurrentLocaleAwareContext(Context context);

    void recomputeLocales(Context context);

    String getAppDisplayName(@Nullable Context context);

    String getAppLaunchScheme(@Nullable Context context);

    String getApplicationId();

    PELocale getCommandLocale();

    String getApplicationKey();

    String getDeviceUId();

    String getDeviceName();

    String getPrivacyPolicyURL();

    String getBrandedAppOrgId(Context context);

    boolean isInternalBuild();

    boolean isBrandedApp();

    boolean isCustomServerEnabled();

    boolean isSelfSubmittedApp();

    boolean isEpicSubmittedApp();

    boolean isTestLibraryExpired();

    boolean isAppReviewModeEnabled();

    boolean isPrintingSupported();

    boolean isFullyAuthenticated();

    @Nullable
    UserContext getCurrentUserContext();

    @Nullable
    PatientContext getCurrentPatientContext();

    void logout(@Nullable Context context, String sessionId, boolean requireSessionId, boolean userInitiated);

    void clearLoginSession(@NonNull Context context);

    void startIdleTimer();

    void stopIdleTimer();

    void resetIdleTimer();

    IPETheme getDefaultTheme();

    String getSiteWideThemeOverrides();

    void setSiteWideThemeOverrides(String siteWideThemeDeepLinkOverrideValue);

    boolean isSiteWideThemeOverridesEnabled();

    /** Which kind of app hosts the library (MyChart or a bedside app). */
    ApplicationType getApplicationType();

    /** The locale the library's texts are shown in now. */
    PELocale getCurrentLocale();

    /** The locale dates and numbers are written in. */
    PELocale getFormatterLocale();

    /** The locale amounts of money are written in. */
    PELocale getCurrencyFormatterLocale();

    /** How the locale settings stand, for the debug tool tip; [verbose] adds each source's details. */
    String getLocaleSettingsDebugDescription(Context context, boolean verbose);

    /** Applies the locale the user chose for the organization, where one is stored. */
    void applyStoredPreferredLocale(Context context, PhonebookEntry phonebookEntry);
}
