package com.brivitra.patientengagement.core.session;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import java.util.Collection;

/**
 * An organization as the phonebook lists it before sign-in: its addresses, branding, sign-in
 * settings and the username saved for it on this device.
 */
public interface PhonebookEntry {

    String getOrgId();

    String getOrganizationName();

    String getMyChartBrandName();

    String getUrl();

    String getWebsiteName();

    String getWebsiteBrandingUrl();

    @Nullable
    String getLoginConfigFileUrl();

    boolean hasPreloginBuild();

    String getSignUpUrl();

    String getPasswordRecoveryUrl();

    String getUsernameRecoveryUrl();

    String getUsernameText();

    String getPasswordText();

    @Nullable
    IPETheme getTheme();

    void setTheme(@Nullable IPETheme theme);

    boolean getRememberUsernameSetting();

    void setRememberUsernameSetting(boolean rememberUserName);

    @Nullable
    String getSavedUsername();

    void saveUsername(String userName);

    void deleteSavedUsername();

    void removeBiometricLogin(Context context);

    void removePasscodeLogin(Context context);

    void removeSecondaryLogin(Context context);

    /** The organization's id in the phonebook's directory service. */
    String getDxoId();

    /** Whether this is a demonstration server, offered apart from the real organizations. */
    boolean isDemoServer();

    /** The locale code that numbers and dates are formatted in. */
    String getFormatterLocale();

    Bitmap getOrgLoginImage();

    String getOrgLoginLogoUrl();

    /** An address that replaces the sign-in form, or null. */
    String getCustomLoginUrl();

    String getSupportPhoneNumber();

    String getSupportEmailAddress();

    String getFaqUrl();

    /** Whether any of the support phone, e-mail or FAQ is given. */
    boolean hasSupportOptions();

    boolean isUsernamePasswordLoginAllowed();

    boolean isSAMLLoginMethodSecondary();

    /** The hosts that pages shown before sign-in may load. */
    Collection<String> getPreloginAllowedHosts();

    String getDefaultLanguage();

    /** The organization's languages, as comma-separated codes. */
    String getAllowedLanguages();

    /** Whether a passcode sign-in is set up for this organization on this device. */
    boolean hasPasscodeSetUp();

    /** Whether a biometric sign-in is set up for this organization on this device. */
    boolean hasBiometricsSetUp(Context context);

    int getNeutralButtonColor(Context context);

    int getNeutralButtonTextColor(Context context);

    /** The sign-in screen's bar, status bar and background colors. */
    int getLoginActionBarColor(Context context);

    int getLoginActionBarTextColor(Context context);

    int getLoginActionBarButtonColor(Context context);

    int getLoginStatusBarColor(Context context);

    int getLoginBackgroundColor(Context context);
}
