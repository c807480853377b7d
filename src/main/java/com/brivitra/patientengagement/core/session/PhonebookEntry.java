package com.brivitra.patientengagement.core.session;

import android.content.Context;

import androidx.annotation.Nullable;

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
}
