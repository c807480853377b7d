package com.brivitra.patientengagement.authentication.login.models;

import android.content.Context;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.authentication.R;
import com.brivitra.patientengagement.authentication.login.utilities.IOrganizationUpdateListener;
import com.brivitra.patientengagement.authentication.login.utilities.OrganizationLoginLoader;
import com.brivitra.patientengagement.authentication.login.models.menuitems.LoginFeature;
import com.brivitra.patientengagement.authentication.login.models.menuitems.LoginMethod;
import com.brivitra.patientengagement.core.images.ImageDataSource;
import com.brivitra.patientengagement.core.session.PhonebookEntry;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * An organization as the sign-in screen shows it: its phonebook entry, the sign-in configuration
 * and theme loaded for it (from the cache, then from its server), and how the last sign-in attempt
 * was made.
 */
public class OrganizationLogin {

    /**
     * How the user last tried to sign in to this organization.
     */
    public enum LoginAttemptType {
        UsernamePassword,
        Token,
        OAuthToken,
        Biometric,
        Passcode
    }

    private final PhonebookEntry _phonebookEntry;
    private LoginAttemptType _lastAttemptType;
    private LoginTheme _loginTheme;
    private String _backgroundImageUrl;

    private String _infoBannerShortText;
    private String _infoBannerLongText;
    private boolean _infoBannerLongTextIsHtml;
    private LoginFeature _infoBannerFeature;
    private BannerType _bannerType = BannerType.UNKNOWN;
    private final List<LoginFeature> _loginFeatures = new ArrayList<>();
    private final List<LoginMethod> _loginMethods = new ArrayList<>();
    private final List<LoginFeature> _supportFeatures = new ArrayList<>();

    /**
     * Whether the sign-in configuration from the organization's server has been applied.
     */
    public boolean hasConfigData;

    /**
     * Whether the organization's branding has been applied (or it has none to load).
     */
    public boolean hasBrandingData;

    /**
     * @param remoteDataLoaded true when the server's configuration and branding are already
     *                         applied, so that nothing is left to load for this organization.
     */
    public OrganizationLogin(PhonebookEntry phonebookEntry, boolean remoteDataLoaded) {
        _phonebookEntry = phonebookEntry;
        hasConfigData = remoteDataLoaded;
        hasBrandingData = remoteDataLoaded;
    }

    public PhonebookEntry getPhonebookEntry() {
        return _phonebookEntry;
    }

    public String getOrgId() {
        return _phonebookEntry.getOrgId();
    }

    @Nullable
    /** The organization's name, as its phonebook entry gives it. */
    public String getOrgName() {
        return _phonebookEntry.getOrganizationName();
    }

    public LoginAttemptType getLastAttemptType() {
        return _lastAttemptType;
    }

    public void setLastAttemptType(LoginAttemptType lastAttemptType) {
        _lastAttemptType = lastAttemptType;
    }

    /**
     * The organization's label for the username, or the library's default label when it has none.
     */
    public String getUsernameText(Context context) {
        String text = _phonebookEntry.getUsernameText();
        return StringUtils2.isNullOrWhiteSpace(text) ? context.getString(R.string.wp_login_username) : text;
    }

    /**
     * The organization's label for the password, or the library's default label when it has none.
     */
    public String getPasswordText(Context context) {
        String text = _phonebookEntry.getPasswordText();
        return StringUtils2.isNullOrWhiteSpace(text) ? context.getString(R.string.wp_login_password) : text;
    }

    @Nullable
    public LoginTheme getLoginTheme() {
        return _loginTheme;
    }

    /**
     * The organization's theme, or the default theme while none has been loaded.
     */
    public LoginTheme getLoginTheme(Context context) {
        return _loginTheme != null ? _loginTheme : new LoginTheme();
    }

    public void setLoginTheme(LoginTheme loginTheme) {
        _loginTheme = loginTheme;
    }

    @Nullable
    public String getBackgroundImageUrl() {
        return _backgroundImageUrl;
    }

    /** The sign-in page's background image; null when the organization sets none. */
    public ImageDataSource getBackgroundImage() {
        final String url = _backgroundImageUrl;
        return StringUtils2.isNullOrWhiteSpace(url) ? null : () -> url;
    }

    /** The organization's logo on the sign-in pages: its phonebook entry's sign-in logo. */
    public ImageDataSource getOrgLogo(Context context) {
        final String url = _phonebookEntry.getOrgLoginLogoUrl();
        return () -> url;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        _backgroundImageUrl = backgroundImageUrl;
    }

    public void setInfoBannerShortText(String text) {
        _infoBannerShortText = text;
    }

    public void setInfoBannerLongText(String text, boolean isHtml) {
        _infoBannerLongText = text;
        _infoBannerLongTextIsHtml = isHtml;
    }

    public void setInfoBannerFeature(LoginFeature feature) {
        _infoBannerFeature = feature;
    }

    public void setBannerType(BannerType bannerType) {
        _bannerType = bannerType;
    }

    public void addLoginFeature(LoginFeature feature) {
        _loginFeatures.add(feature);
    }

    public void addLoginMethod(LoginMethod method) {
        _loginMethods.add(method);
    }

    public void addSupportFeature(LoginFeature feature) {
        _supportFeatures.add(feature);
    }

    /**
     * Loads the sign-in configuration and branding from the organization's server (unless both are
     * already applied); the listener hears of each part as it is applied.
     */
    public void loadRemoteResources(Context context, String language, IOrganizationUpdateListener listener) {
        if (hasConfigData && hasBrandingData) {
            return;
        }
        OrganizationLoginLoader.Companion.loadOrgData(context, this, language, listener);
    }

    /** The banner's short text that the organization's sign-in page shows, or null. */
    public String getInfoBannerShortText() {
        return _infoBannerShortText;
    }

    /** The organization's links on its sign-in page (sign up, forgot password, ...). */
    public List<LoginFeature> getLoginFeatures() {
        return new ArrayList<>(_loginFeatures);
    }

    /** The other ways to sign in to the organization (its own sign-in page, ...). */
    public List<LoginMethod> getLoginMethods() {
        return new ArrayList<>(_loginMethods);
    }

    /** The organization's support options for its sign-in page (help, mail, phone, ...). */
    public List<LoginFeature> getSupportFeatures() {
        return new ArrayList<>(_supportFeatures);
    }

    public boolean hasSupportOptions() {
        return !_supportFeatures.isEmpty();
    }

    /**
     * Removes the banner, features, sign-in methods and support features that a configuration
     * applied.
     */
    public void clearOutAllInfo() {
        _infoBannerShortText = null;
        _infoBannerLongText = null;
        _infoBannerLongTextIsHtml = false;
        _infoBannerFeature = null;
        _bannerType = BannerType.UNKNOWN;
        _loginFeatures.clear();
        _loginMethods.clear();
        _supportFeatures.clear();
    }
}
