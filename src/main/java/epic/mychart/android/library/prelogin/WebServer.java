/*
 * Describes one organization's server as the login and pre-login screens see it. An instance is
 * built in one of three ways: read from a phonebook XML element by parseXml, built from the app's
 * branding resources by createBrandedServer, or built from a custom server URL saved in
 * preferences by createCustomServer. Most login options live as strings in the settings map and
 * are read lazily by getters that cache the result in fields the first time they are asked. The
 * static currentServer, cachedServer and the three override strings are shared by every caller;
 * the override setters clear cachedServer so the next createBrandedServer call rebuilds with them.
 * Instances travel between components through a Parcel, and writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package epic.mychart.android.library.prelogin;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.camera.core.d0;

import com.brivitra.patientengagement.authentication.login.models.EpicServicesAvailable2014;
import com.brivitra.patientengagement.authentication.login.models.EpicServicesAvailable2015;
import com.brivitra.patientengagement.authentication.login.models.EpicServicesAvailable2016;
import com.brivitra.patientengagement.authentication.login.models.EpicServicesAvailable2017;
import com.brivitra.patientengagement.authentication.login.models.EpicServicesAvailable2018;
import com.brivitra.patientengagement.authentication.login.models.EpicServicesAvailable2019;
import com.brivitra.patientengagement.authentication.login.models.EpicServicesAvailable2020;
import com.brivitra.patientengagement.authentication.login.models.EpicServicesAvailable2021;
import com.brivitra.patientengagement.authentication.login.models.EpicServicesAvailable2022;
import com.brivitra.patientengagement.authentication.login.models.EpicServicesAvailable2023;
import com.brivitra.patientengagement.authentication.login.models.EpicServicesAvailable2024;
import com.brivitra.patientengagement.authentication.login.models.EpicServicesAvailable2025;
import com.brivitra.patientengagement.authentication.login.models.MyChartUser;
import com.brivitra.patientengagement.authentication.login.utilities.BiometricUtils;
import com.brivitra.patientengagement.core.images.ImageCache;
import com.brivitra.patientengagement.core.images.ImageDataSource;
import com.brivitra.patientengagement.core.images.ImageLoadListener;
import com.brivitra.patientengagement.core.locales.DeviceLocaleReader;
import com.brivitra.patientengagement.core.locales.PELocale;
import com.brivitra.patientengagement.core.locales.LocaleManager;
import com.brivitra.patientengagement.core.locales.LocaleSource;
import com.brivitra.patientengagement.core.search.SearchProvider;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PhonebookEntry;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.api.classes.WPAPIUserManager;
import epic.mychart.android.library.api.enums.WPAPIAuthenticationStatus;
import epic.mychart.android.library.custominterfaces.IParcelable;
import epic.mychart.android.library.customobjects.MyChartManager;
import epic.mychart.android.library.general.AppEnvironment;
import epic.mychart.android.library.general.CustomStrings;
import epic.mychart.android.library.general.ServerColors;
import epic.mychart.android.library.general.ThemeProvider;
import epic.mychart.android.library.general.theme.BrandingTheme;
import epic.mychart.android.library.locales.ListLocaleSource;
import epic.mychart.android.library.locales.ServerLocaleSource;
import epic.mychart.android.library.utilities.ActionUtil;
import epic.mychart.android.library.utilities.JsonUtil;
import epic.mychart.android.library.utilities.LoginRemovalUtils;
import epic.mychart.android.library.utilities.PreferenceUtils;
import epic.mychart.android.library.utilities.TextUtil;
import epic.mychart.android.library.utilities.AppPreferences;
import epic.mychart.android.library.utilities.ClickTracker;
import com.brivitra.patientengagement.core.utilities.ApplicationUrlUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Identity is the org id alone: equals and hashCode compare nothing else, so two instances with
 * the same id but different settings count as equal in sets and maps.
 */
public class WebServer implements IParcelable, IPEOrganization, PhonebookEntry, SearchProvider
{
    /**
     * Shared, mutable selection read by getCurrentTheme, getCurrentServerOrDefault and
     * isAffiliatedOrg; null means no organization is selected, and each of those methods has its
     * own fallback for that case.
     */
    public static WebServer currentServer; // currently selected organization
    /**
     * Also the suffix of the per-organization preference keys for the saved username and the
     * remember-username flag, so changing it points those methods at different stored values.
     */
    private String orgId; // organization's id
    private String dxoId; // organization's dxo id
    /**
     * Set from the phonebook "country" tag or fixed to "US" for a custom server; getCountryCode
     * returns "US" whenever this is null or blank.
     */
    private String countryCode;
    private String organizationName; // name of organization
    private String myChartBrandName; // name of organization's MyChart brand
    /**
     * Comma-separated text; setLocations turns null or blank into "", and getLocations splits,
     * trims and sorts it, while getSearchRank matches against the raw text.
     */
    private String locations; // other names for organizations/landmarks nearby

    // Urls
    private String serverUrl; // main server URL
    /**
     * Left null for a branded app when neither the override nor the resource gives a value;
     * getWebsiteName replaces it in app review mode.
     */
    private String websiteName;
    /**
     * Stored after resolveUrl, so a "./" path from a custom phonebook already carries the
     * phonebook's scheme and authority; also the fallback for getLoginImageUrl.
     */
    private String imageHandle; // URL for logo image
    /**
     * These three recovery and sign-up URLs stay null until their getters first run, then hold the
     * resolved value of the matching settings key, or "" when that key is absent.
     */
    private String signUpUrl; // URL for signing up for MyChart
    private String passwordRecoveryUrl;
    private String usernameRecoveryUrl;
    /**
     * Filled from the phonebook "loginConfigUrl" tag or the branding resource, and carried through
     * the Parcel.
     */
    private String loginConfigFileUrl;
    private String websiteBrandingUrl;

    /**
     * Loaded on first use from a drawable by getActionBarLogo and then reused; not written to the
     * Parcel, so a copy rebuilt from a Parcel loads it again.
     */
    private Bitmap actionBarLogo;
    /**
     * The login and banner bitmaps are set only by the two factory methods and the public setters,
     * and neither is written to the Parcel.
     */
    private Bitmap loginImage;
    private Bitmap bannerImage;
    /**
     * Loaded on first use by getHeaderBackground from the branding header drawable and kept
     * afterward.
     */
    private Bitmap headerBackground;
    /**
     * Starts as the BRANDLOGOURL setting and can be replaced on later calls by a theme-based URL;
     * see getBrandLogoUrl.
     */
    private String brandLogoUrl;

    /**
     * Holds the raw setting text once read; null means the DISABLEUSERNAMEPASSWORDLOGIN key has
     * not been consulted yet.
     */
    private String usernamePasswordLoginDisabled;
    /**
     * Tri-state cache: null until isSecondaryLoginEnabled first runs, then true or false parsed
     * from DISABLESECONDARYLOGIN.
     */
    private Boolean secondaryLoginDisabled;

    private String faqUrl;

    /**
     * Raw setting texts cached on first read, each null until its getter runs.
     */
    private String samlLoginSecondary, samlDomain;

    /**
     * The phonebook "loginIDlabel" and "loginPWlabel" values; getUsernameHint and getPasswordHint
     * fall back to default labels when blank, while getUsernameText and getPasswordText return
     * them as stored.
     */
    private String usernameHint;
    private String passwordHint;

    /**
     * Filled from the SUPPORTPHONENUMBER and SUPPORTEMAILADDRESS settings or branding resources;
     * together with faqUrl they decide hasSupportOptions.
     */
    private String supportPhoneNumber;
    private String supportEmailAddress;

    /**
     * Set only by createBrandedServer, which also copies it into the ANDROIDCUSTOMLOGIN setting;
     * it stays null for parsed and custom servers.
     */
    private String customLoginUrl;
    /**
     * Non-null for a branded app because createBrandedServer assigns the resource list directly;
     * otherwise getPreloginAllowedHosts builds it once from the PRELOGINALLOWEDHOSTS setting.
     */
    private ArrayList preloginAllowedHosts; // List of allowed hosts for prelogin and nonwebservers. May be empty.
    /**
     * Starts as an empty list so the Parcel constructor can fill it with readStringList; callers
     * of the getter receive this same list object.
     */
    private ArrayList organizationAllowedHosts = new ArrayList<String>();

    /**
     * Filled on demand by getSamlLoginCookiesToPersist; while it is empty every call parses the
     * setting again.
     */
    private final ArrayList samlCookiesToPersist = new ArrayList<>();

    /**
     * Boxed so null can mean "not yet read from DEFAULTCOLOR".
     */
    private Integer defaultColor;

    /**
     * Checks candidate texts in a fixed order (organization name, brand name, locations, then each
     * mnemonic) and returns the first rank that is not NO_MATCH. The order decides the result, not
     * the rank strength: a partial hit on the organization name is returned even if the brand name
     * would be an exact match.
     */
    public CustomerSearchRank getSearchRank(String searchQuery)
    {
        //organization name search, brand name search, landmark name search
        CustomerSearchRank organizationNameMatch = matchRank(searchQuery, getOrganizationName());
        if(organizationNameMatch != CustomerSearchRank.NO_MATCH)
        {
            return organizationNameMatch;
        }

        CustomerSearchRank mychartBrandNameMatch = matchRank(searchQuery, getMyChartBrandName());
        if(mychartBrandNameMatch != CustomerSearchRank.NO_MATCH)
        {
            return mychartBrandNameMatch;
        }

        CustomerSearchRank locationsMatch = matchRank(searchQuery, locations);
        if(locationsMatch != CustomerSearchRank.NO_MATCH)
        {
            return locationsMatch;
        }

        // Stays NO_MATCH when there are no settings mnemonics, because getMnemonics then yields
        // one empty string, and matchRank returns NO_MATCH for empty input.
        CustomerSearchRank topMnemonic = CustomerSearchRank.NO_MATCH;

        //mnemonic search
        for(String mnemonic : getMnemonics())
        {
            topMnemonic = matchRank(searchQuery, mnemonic);
            if(topMnemonic != CustomerSearchRank.NO_MATCH)
            {
                return topMnemonic;
            }
        }

        return topMnemonic;
    }

    /**
     * Ranks how one text matches a query, ignoring case. A query of several words that appears
     * whole inside the text is an EXACT_MATCH; every other case is checked word by word, and the
     * first word that hits decides. For example, "st mary" against "St Mary Hospital" is
     * EXACT_MATCH, "mary" is FULL_WORD_MATCH, and "mar" is PARTIAL_WORD_MATCH.
     */
    private static CustomerSearchRank matchRank(String searchQuery, String stringToMatch)
    {
        // Null or empty on either side gives no match, which also covers an unset brand name or
        // the empty placeholder mnemonic.
        if(TextUtil.isNullOrEmpty(searchQuery) || TextUtil.isNullOrEmpty(stringToMatch))
        {
            return CustomerSearchRank.NO_MATCH;
        }
        else
        {
            // A single-word query always goes to the word-by-word branch, so a single word can
            // never produce EXACT_MATCH even when it equals the whole text.
            if(searchQuery.split(" ").length == 1 || !stringToMatch.toUpperCase(Locale.US).contains(searchQuery.toUpperCase(Locale.US)))
            {
                // Words are split on single spaces and kept in query order; with "mar mary"
                // against "St Mary", the first word "MAR" returns PARTIAL_WORD_MATCH before "MARY"
                // is looked at.
                String[] searchWords = searchQuery.toUpperCase(Locale.US).split(" ");

                for(String word : searchWords)
                {
                    // Pattern.quote makes regex symbols in the word literal, and the (?i) flag is
                    // needed because the word is upper-cased but stringToMatch is not.
                    if(Pattern.compile("(?i)\\b" + Pattern.quote(word) + "\\b").matcher(stringToMatch).find())
                    {
                        return CustomerSearchRank.FULL_WORD_MATCH;
                    }
                    else if(stringToMatch.toUpperCase(Locale.US).contains(word))
                    {
                        return CustomerSearchRank.PARTIAL_WORD_MATCH;
                    }
                }
            }
            else
            {
                return CustomerSearchRank.EXACT_MATCH;
            }
        }

        // Reached only when no query word was found in the text.
        return CustomerSearchRank.NO_MATCH;
    }

    /**
     * Both arrays are computed once from settings on first request and kept, so later changes to
     * settings do not reach them.
     */
    private String[] mnemonics = null;
    private String[] fkMnemonics = null;
    /**
     * String key/value options from the phonebook ArrayOfOptions element or from branding
     * resources; many lazy getters below read their values from here.
     */
    private HashMap<String, String> settings = new HashMap<>(); // extra string key/val settings

    /**
     * Set only by createBrandedServer, from the primary locale in the branding resources.
     */
    private PELocale defaultLocale;
    /**
     * Null unless setupLocaleSettingsSource or setLocaleSource ran; the locale getters fall back
     * to English (US), an empty list or null when it is missing.
     */
    private LocaleManager localeSource;
    /**
     * Set from the FORMATTERLOCALEOVERRIDE option or the branding override; separate from
     * getFormatterLocale, which reads the FORMATTERLOCALE setting.
     */
    private PELocale formatterLocale;

    /**
     * The first flag is written by the USENEWHOMEPAGE option or the branding resource, and is also
     * one of the seven booleans carried in the Parcel.
     */
    private boolean usesNewHomepage = false;
    /**
     * demoServer changes only through markAsDemoServer, and neither it nor preloginBuild is
     * written to the Parcel.
     */
    private boolean demoServer;
    private boolean preloginBuild;

    /**
     * Null means not computed yet; see getLoginImageUrl.
     */
    private String loginImageUrl = null;
    /**
     * Zero doubles as "not computed": the color getters read settings only while the field is 0,
     * and the factory methods set it directly to a nonzero opaque color.
     */
    private int loginBackgroundColor = 0;
    private int themeColor = 0;
    /**
     * Only stored and returned here; nothing in this class reads it when resolving settings.
     */
    private HashMap<String, String> settingsOverride = null;
    /**
     * Defaults to true; only the branded factory sets it from a resource.
     */
    private boolean loadHomepageMenus = true;

    private boolean mobileAppReviewCardDisabled = false;
    private boolean onboardingSecondaryLoginDisabled = false;
    /**
     * Carried in the Parcel but not used by shouldSuppressHomepageOnboarding, which reads the
     * branding resource instead.
     */
    private boolean homepageOnboardingSuppressed;

    /**
     * Replaced by applyTheme and serialized whole into the Parcel.
     */
    private BrandingTheme theme = new BrandingTheme();

    /**
     * Parse the XML of a single server.
     * @param xml XmlPullParser currently sitting at the START_TAG of the server element.
     * @param endTag The tag that ends the server element.
     */
    @Override
    public void parseXml(XmlPullParser xml, String endTag) throws IOException, XmlPullParserException
    {
        // Step past the server's start tag. The loop then visits every event until
        // JsonUtil.isWithinTag reports the end tag. Tags that are not recognized are skipped
        // without error.
        int eventType = xml.next();

        // isWithinTag decides when the server element ends, so nested elements with other names
        // are visited and ignored here.
        while(JsonUtil.isWithinTag(xml, eventType, endTag))
        {
            if(eventType == XmlPullParser.START_TAG)
            {
                String name = JsonUtil.getTagName(xml);
                // Names are compared ignoring case. OrgID and DxoID are tested in their own if
                // statements, and the remaining tags form one else-if chain beginning at
                // "country".
                if(name.equalsIgnoreCase("OrgID"))
                {
                    // nextText consumes the text and the matching end tag, so the xml.next() at
                    // the bottom moves on to whatever follows this element.
                    setOrgId(xml.nextText());
                }
                if(name.equalsIgnoreCase("DxoID"))
                {
                    setDxoId(xml.nextText());
                }
                if(name.equalsIgnoreCase("country"))
                {
                    setCountryCode(xml.nextText());
                }
                else if(name.equalsIgnoreCase("name"))
                {
                    setOrganizationName(xml.nextText());
                }
                else if (name.equalsIgnoreCase("MyChartBrandName"))
                {
                    setMyChartBrandName(xml.nextText());
                }
                else if (name.equalsIgnoreCase("locations"))
                {
                    setLocations(xml.nextText());
                }
                else if (name.equalsIgnoreCase("url"))
                {
                    setServerUrl(xml.nextText());
                }
                else if (name.equalsIgnoreCase("imageHandle"))
                {
                    setImageHandle(xml.nextText());
                }
                else if (name.equalsIgnoreCase("loginIDlabel"))
                {
                    setUsernameHint(xml.nextText());
                }
                else if (name.equalsIgnoreCase("loginPWlabel"))
                {
                    setPasswordHint(xml.nextText());
                }
                else if (name.equalsIgnoreCase("ArrayOfOptions"))
                {
                    // Reads the key/value pairs into the settings map; the options below are
                    // applied right away, while keys such as SIGNUPURL or MNEMONICS are only read
                    // later by their lazy getters.
                    JsonUtil.parseKeyValueArray("ArrayOfOptions", "key", "value", xml, settings);

                    // Apply special server options for these
                    if (settings.containsKey("USENEWHOMEPAGE"))
                    {
                        // A blank value leaves the default false; any value other than "true" (any
                        // case) sets the flag false.
                        setNewHomepageFromText(settings.get("USENEWHOMEPAGE"));
                    }
                    if (settings.containsKey("TURNOFFARCARD"))
                    {
                        // Same parsing rule: blank is ignored, "true" in any case disables the
                        // card, anything else enables it.
                        setReviewCardDisabledFromText(settings.get("TURNOFFARCARD"));
                    }
                    if (settings.containsKey("TURNOFFONBOARDINGSECONDARYLOGIN"))
                    {
                        String onboardingValue = settings.get("TURNOFFONBOARDINGSECONDARYLOGIN");
                        if (!StringUtils2.isNullOrWhiteSpace(onboardingValue))
                        {
                            // Boolean.parseBoolean accepts only "true" in any case, so a value
                            // such as "1" turns the flag off.
                            setOnboardingSecondaryLoginDisabled(Boolean.parseBoolean(onboardingValue));
                        }
                    }
                    if (settings.containsKey("SUPPORTPHONENUMBER"))
                    {
                        setSupportPhoneNumber(settings.get("SUPPORTPHONENUMBER"));
                    }
                    if (settings.containsKey("SUPPORTEMAILADDRESS"))
                    {
                        setSupportEmailAddress(settings.get("SUPPORTEMAILADDRESS"));
                    }
                    if (settings.containsKey("FAQURL"))
                    {
                        setFaqUrl(settings.get("FAQURL"));
                    }
                    if (settings.containsKey("FORMATTERLOCALEOVERRIDE"))
                    {
                        // An empty override is skipped, so formatterLocale keeps whatever it held
                        // before.
                        if (!TextUtil.isNullOrEmpty(settings.get("FORMATTERLOCALEOVERRIDE")))
                        {
                            setFormatterLocale(PELocale.fromString(settings.get("FORMATTERLOCALEOVERRIDE")));
                        }
                    }
                }
                else if (name.equalsIgnoreCase("WebsiteName"))
                {
                    setWebsiteName(xml.nextText());
                }
                else if (name.equalsIgnoreCase("loginConfigUrl"))
                {
                    // Stored as given, without resolveUrl.
                    setLoginConfigFileUrl((xml.nextText()));
                }
                else if(name.equalsIgnoreCase("hasPreloginBuild"))
                {
                    // Only "true" in any case marks a pre-login build; any other text counts as
                    // false.
                    setPreloginBuild(Boolean.parseBoolean(xml.nextText()));
                }
                else if(name.equalsIgnoreCase("websiteBrandingUrl"))
                {
                    setWebsiteBrandingUrl(xml.nextText());
                }
            }
            // Advances exactly one event per pass; together with nextText this keeps the loop
            // moving forward until isWithinTag sees the end tag.
            eventType = xml.next();
        }
    }

    /**
     * Leaves every field at its initializer; getCurrentServerOrDefault returns one of these when
     * nothing is selected.
     */
    public WebServer()
    {
    }
    /**
     * Reads the fields in exactly the order writeToParcel writes them; any change to one method
     * must be mirrored in the other. Fields that are not carried, such as dxoId, countryCode, the
     * bitmaps, customLoginUrl and the locale fields, come back as defaults, or are rebuilt lazily
     * from settings.
     */
    public WebServer(Parcel in)
    {
        orgId = in.readString();
        organizationName = in.readString();
        websiteName = in.readString();
        myChartBrandName = in.readString();
        serverUrl = in.readString();
        imageHandle = in.readString();
        usernameHint = in.readString();
        passwordHint = in.readString();
        // Goes through setLocations so a null written by the sender becomes "".
        setLocations(in.readString());
        settings = (HashMap<String, String>) in.readSerializable();
        // Fills the empty list created by the field initializer.
        in.readStringList(organizationAllowedHosts);
        //homepage options
        boolean[] homepageOptions = new boolean[7];
        in.readBooleanArray(homepageOptions);
        usesNewHomepage = homepageOptions[0];
        mobileAppReviewCardDisabled = homepageOptions[1];
        onboardingSecondaryLoginDisabled = homepageOptions[2];
        usesCustomBanner = homepageOptions[3];
        secondaryLoginHidden = homepageOptions[4];
        homepageOnboardingSuppressed = homepageOptions[5];
        appFeatureEnabled = homepageOptions[6];
        loginConfigFileUrl = in.readString();
        websiteBrandingUrl = in.readString();
        //theme
        theme = (BrandingTheme)in.readSerializable();
    }

    /** For a non-branded app, creates a WebServer for the custom server URL stored in preferences. */
    public static WebServer createCustomServer(Context context, String name, String usernameHint, String passwordHint)
    {
        // A custom server applies only to non-branded apps, so branded apps get null here and use
        // createBrandedServer.
        if (MyChartManager.isBrandedApp())
        {
            return null;
        }

        WebServer server = new WebServer();
        // A fixed id, so the saved-username and login-method keys for a custom server do not
        // change when its URL changes.
        server.setOrgId("CUSTOMSERVERORGID");
        // The drawable must be a BitmapDrawable; the cast fails for any other drawable type.
        Bitmap loginImage = ((BitmapDrawable)AppCompatResources.getDrawable(context, R.drawable.branding_login_banner)).getBitmap();
        server.setLoginImage(loginImage);
        server.setBannerImage(loginImage);
        server.setImageHandle("");
        server.setOrganizationName(name);
        server.setMyChartBrandName(name);
        server.setUsernameHint(usernameHint);
        server.setPasswordHint(passwordHint);
        // setServerUrl runs resolveUrl, so a "./" value would take the scheme and authority from
        // this same preference when it names a phonebook.
        server.setServerUrl(PreferenceUtils.getString(MyChartManager.sPrefKeyCustomServerUrl));
        server.setCountryCode("US");
        // Uses the normalized URL from getUrl as the location text, so searching by part of the
        // address finds this server; it has to come after setServerUrl.
        server.setLocations(server.getUrl());

        HashMap<String, String> settings = new HashMap<>();
        // Color.parseColor returns an opaque ARGB value, so "#F5EDEF" becomes 0xFFF5EDEF and is
        // stored in settings as "fff5edef". Because the field is nonzero, getLoginBackgroundValue
        // returns it without parsing the setting.
        server.loginBackgroundColor = Color.parseColor("#F5EDEF");
        settings.put("LOGINBGCOLOR", Integer.toHexString(server.loginBackgroundColor));
        server.setSettings(settings);
        return server;
    }

    /** If the app is statically branded, this will return a WebServer created from the branding resources. */
    private static WebServer cachedServer;
    /**
     * Builds the server only for a branded app and caches it; later calls return the cached
     * instance until an override setter clears it. For a non-branded app it returns null and
     * caches nothing.
     */
    public static WebServer createBrandedServer(Context context)
    {
        // The cache is checked before the branded test, so a cached instance is returned as-is.
        if(cachedServer != null) return cachedServer;

        Resources res = context.getResources();
        if(MyChartManager.isBrandedApp())
        {
            WebServer server = new WebServer();

            String orgId = context.getString(R.string.Branding_OrganizationID).trim();

            // A non-blank override takes the place of the resource id; otherwise an empty resource
            // id becomes "self-submitted", so the org id is never empty here.
            if(!StringUtils2.isNullOrWhiteSpace(orgIdOverride))
            {
                server.setOrgId(orgIdOverride);
            }
            else
            {
                if(orgId.isEmpty())
                {
                    orgId = "self-submitted";
                }
                server.setOrgId(orgId);
            }

            //The name of the organization
            server.setOrganizationName(context.getString(R.string.Branding_OrganizationName).trim());
            //The name of the brand (e.g. "MyChart")
            server.setMyChartBrandName(context.getString(R.string.Branding_MyChartBrandName).trim());
            // Same bitmap is used for both login and banner images, and the drawable must be a
            // BitmapDrawable.
            Bitmap loginImage = ((BitmapDrawable)AppCompatResources.getDrawable(context, R.drawable.branding_login_banner)).getBitmap();
            server.setLoginImage(loginImage);
            server.setBannerImage(loginImage);
            server.setImageHandle("");

            //Hint for the username field
            server.setUsernameHint(context.getString(R.string.Branding_Login_UsernameHint).trim());
            //Hint for the password field
            server.setPasswordHint(context.getString(R.string.Branding_Login_PasswordHint).trim());
            // Uses the URL override first, then a custom web-server URL, then the branding
            // resource.
            server.setServerUrl(getDefaultServerUrl(context));

            String websiteName = context.getString(R.string.Branding_WebsiteName).trim();

            // The override wins over the resource; if both are blank, websiteName stays null.
            if (!StringUtils2.isNullOrWhiteSpace(WebServer.websiteNameOverride))
            {
                server.setWebsiteName(WebServer.websiteNameOverride);
            }
            else if (!TextUtil.isNullOrEmpty(websiteName))
            {
                server.setWebsiteName(websiteName);
            }

            HashMap<String, String> settings = new HashMap<>();
            // Kept both in the field and in settings, even when the resource is empty.
            server.customLoginUrl = context.getString(R.string.Branding_Login_URL).trim();
            settings.put("ANDROIDCUSTOMLOGIN", server.customLoginUrl);
            // Assigning the list directly makes preloginAllowedHosts non-null, so
            // getPreloginAllowedHosts returns it as-is and never parses PRELOGINALLOWEDHOSTS for a
            // branded app.
            String[] strings = res.getStringArray(R.array.Branding_Login_AllowedHosts);
            ArrayList<String> allowedHosts = new ArrayList<>(strings.length);
            Collections.addAll(allowedHosts, strings);
            server.preloginAllowedHosts = allowedHosts;
            if (allowedHosts.size() > 0)
            {
                // Joins the hosts with commas for the setting; for example ["a.org", "b.org"]
                // gives "a.org,b.org". No entry is written when the array is empty.
                StringBuilder hostString = new StringBuilder(allowedHosts.get(0));
                for (int i = 1; i < allowedHosts.size(); i++)
                {
                    hostString.append(",");
                    hostString.append(allowedHosts.get(i));
                }
                settings.put("PRELOGINALLOWEDHOSTS", hostString.toString());
            }
            // Each flag is stored as the string "true" only when the resource is on, and an absent
            // key reads as false in the lazy getters.
            if (context.getResources().getBoolean(R.bool.Branding_Disable_Secondary_Login))
            {
                settings.put("DISABLESECONDARYLOGIN", "true");
            }
            if (context.getResources().getBoolean(R.bool.Branding_Disable_Username_Password_Login))
            {
                settings.put("DISABLEUSERNAMEPASSWORDLOGIN", "true");
            }
            if(context.getResources().getBoolean(R.bool.Branding_SAML_Login_Is_Secondary_Method))
            {
                settings.put("SAMLLOGINISSECONDARYMETHOD", "true");
            }

            String signUpUrl = context.getString(R.string.Branding_Signup_URL).trim();
            // Only non-empty URLs are stored; the lazy getters return "" for missing keys.
            if (signUpUrl.length() > 0)
            {
                settings.put("SIGNUPURL", signUpUrl);
            }
            String passwordRecoveryUrl = context.getString(R.string.Branding_Recover_Password_URL).trim();
            if (passwordRecoveryUrl.length() > 0)
            {
                settings.put("PASSWORDRECOVERYURL", passwordRecoveryUrl);
            }
            String usernameRecoveryUrl = context.getString(R.string.Branding_Recover_Username_URL).trim();
            if (usernameRecoveryUrl.length() > 0)
            {
                settings.put("USERNAMERECOVERYURL", usernameRecoveryUrl);
            }

            //Logged out background color
            try {
                // OR-ing 0xFF000000 forces full opacity, so a resource color 0x00336699 becomes
                // 0xFF336699; a missing resource falls back to opaque white.
                server.loginBackgroundColor = res.getColor(R.color.Branding_LoginBackground) | 0xFF000000;
            } catch (Resources.NotFoundException e) {
                server.loginBackgroundColor = 0xFFFFFFFF;
            }

            // Stored as eight hex digits, so copies of this server that only have settings can
            // rebuild the same color.
            settings.put("LOGINBGCOLOR", Integer.toHexString(server.loginBackgroundColor));

            //Theme color
            try {
                // Same opacity rule and white fallback as the login background color.
                server.themeColor = res.getColor(R.color.Branding_ThemeColor) | 0xFF000000;
            } catch (Resources.NotFoundException e) {
                server.themeColor = 0xFFFFFFFF;
            }
            settings.put("THEMECOLOR", Integer.toHexString(server.themeColor));

            // Replaces the settings map with the one built above; lazy values cached before this
            // point would keep their old results.
            server.setSettings(settings);

            // Locales
            PELocale defaultLocale = PELocale.fromString(server.getServerPrimaryLocale(context));
            server.setDefaultLocale(defaultLocale);
            String formatterLocaleOverride = server.getFormatterLocaleOverride(context);
            if (formatterLocaleOverride != null)
            {
                server.setFormatterLocale(PELocale.fromString(formatterLocaleOverride));
            }

            // The bootstrap code comes from the default-locale resource, again falling back to
            // English (US) when blank.
            PELocale bootstrapLocale = PELocale.fromString(server.getDefaultLocaleCode(context));

            List<PELocale> allowedLocales = PELocale.fromStringArray(server.getAllowedLocalesFromResources(context));

            // Without a bootstrap code or allowed locales no locale source is set, and the locale
            // getters use their English (US) fallbacks.
            if (!StringUtils2.isNullOrWhiteSpace(bootstrapLocale.getCode()) && !allowedLocales.isEmpty())
            {
                server.setupLocaleSettingsSource(context, bootstrapLocale, allowedLocales);
            }

            server.setUsesNewHomepage(context.getResources().getBoolean(R.bool.Branding_Use_New_Homepage));
            server.setLoadHomepageMenus(context.getResources().getBoolean(R.bool.Branding_Load_Homepage_Menus));
            server.setMobileAppReviewCardDisabled(context.getResources().getBoolean(R.bool.Branding_Turn_Off_Mobile_App_Review_Card));
            server.setOnboardingSecondaryLoginDisabled(context.getResources().getBoolean(R.bool.Branding_Turn_Off_Onboarding_Secondary_Login));

            String loginConfigUrl = context.getResources().getString(R.string.Branding_Login_Config_File_Url);
            if (!StringUtils2.isNullOrWhiteSpace(loginConfigUrl))
            {
                server.setLoginConfigFileUrl(loginConfigUrl);
            }
            // Read from a resource here, unlike parseXml, which reads it from the
            // "hasPreloginBuild" tag.
            server.setPreloginBuild(context.getResources().getBoolean(R.bool.Branding_Has_Prelogin_Build));

            String websiteBrandingUrl = context.getResources().getString(R.string.Branding_Login_Website_Branding_Url);
            if(!StringUtils2.isNullOrWhiteSpace(websiteBrandingUrl))
            {
                server.setWebsiteBrandingUrl(websiteBrandingUrl);
            }

            // getBidiStringFromResources is used for the phone number, unlike the plain getString
            // used for the other resources; empty or blank values are skipped.
            String supportPhoneNumber = StringUtils2.getBidiStringFromResources(context, R.string.Branding_Support_Phone_Number).trim();
            if(!StringUtils2.isNullOrWhiteSpace(supportPhoneNumber))
            {
                server.setSupportPhoneNumber(supportPhoneNumber);
            }

            String supportEmailAddress = context.getResources().getString(R.string.Branding_Support_Email_Address).trim();
            if(!StringUtils2.isNullOrWhiteSpace(supportEmailAddress))
            {
                server.setSupportEmailAddress(supportEmailAddress);
            }

            // Unlike most other resources, this one is not trimmed before it is stored.
            String faqUrl = context.getResources().getString(R.string.Branding_FAQ_URL);
            if(!StringUtils2.isNullOrWhiteSpace(faqUrl))
            {
                server.setFaqUrl(faqUrl);
            }

            // Stored only after every field is set.
            cachedServer = server;
            return server;
        }
        return null;
    }

    /**
     * Null until createBrandedServer succeeds, and again after any override setter clears it.
     */
    public static WebServer getCachedServer()
    {
        return cachedServer;
    }

    public static WebServer getCurrentServerOrDefault()
    {
        // Returns a fresh default instance each time nothing is selected; that instance is not
        // saved into currentServer.
        return Optional.ofNullable(currentServer).orElse(new WebServer());
    }

    public static IPETheme getCurrentTheme()
    {
        // Reads the shared field once into a local so the null check and the return use the same
        // instance.
        WebServer server = currentServer;
        if (server != null && server.getTheme() != null)
        {
            return server.getTheme();
        }
        // Used when no server is selected or the selected server has no theme.
        return ThemeProvider.getDefaultTheme();
    }

    /**
     * Static overrides used only by createBrandedServer and getDefaultServerUrl; blank values are
     * ignored there.
     */
    private static String orgIdOverride;

    public static void setOrgIdOverride(String orgId)
    {
        // Currently only allow securely setting before user logs in.
        if (WPAPIUserManager.getAuthenticationStatus() != WPAPIAuthenticationStatus.NOT_AUTHENTICATED)
        {
            return;
        }

        orgIdOverride = orgId;
        // Clearing the cache makes the next createBrandedServer call build a new server that uses
        // the override.
        cachedServer = null;
    }

    private static String orgUrlOverride;

    public static void setOrgUrlOverride(String orgUrl)
    {
        // Currently only allow securely setting before user logs in.
        if (WPAPIUserManager.getAuthenticationStatus() != WPAPIAuthenticationStatus.NOT_AUTHENTICATED)
        {
            return;
        }

        // Read by getDefaultServerUrl before the custom-server and resource URLs.
        orgUrlOverride = orgUrl;
        cachedServer = null;
    }

    private static String websiteNameOverride;

    public static void setWebsiteNameOverride(String websiteName)
    {
        // Currently only allow securely setting before user logs in.
        if (WPAPIUserManager.getAuthenticationStatus() != WPAPIAuthenticationStatus.NOT_AUTHENTICATED)
        {
            return;
        }

        // Also clears the cache, since the website name is copied into the cached server when it
        // is built.
        websiteNameOverride = websiteName;
        cachedServer = null;
    }

    /**
     * @return true if this is the currently selected server or they are affiliates.
     */
    public static boolean isAffiliatedOrg(String anotherServerId)
    {
        // With no selected server nothing counts as affiliated.
        if (currentServer == null)
        {
            return false;
        }

        // An empty or null id counts as affiliated whenever a server is selected.
        if(TextUtil.isNullOrEmpty(anotherServerId))
        {
            return true;
        }

        return StringUtils2.areAffiliates(currentServer.getOrgId(), anotherServerId);
    }

    //region Getters and Setters

    @Override
    public String getIdentifier(){ return getOrgId(); }
    /**
     * Set only through setDxoId and not carried in the Parcel.
     */
    @Override
    public String getDxoId(){ return dxoId; }
    @Override
    public boolean isDemoServer() { return demoServer; }
    public Bitmap getLoginImage()
    {
        return loginImage;
    }

    /**
     * Changing the id changes equals and hashCode, so an instance already stored in a hash set or
     * used as a map key should not have its id changed.
     */
    public void setOrgId(String orgId)
    {
        this.orgId = orgId;
    }
    private void setOrganizationName(String organizationName)
    {
        this.organizationName = organizationName;
    }
    private void setMyChartBrandName(String myChartBrandName)
    {
        this.myChartBrandName = myChartBrandName;
    }
    private void setUsernameHint(String usernameHint)
    {
        this.usernameHint = usernameHint;
    }
    private void setPasswordHint(String passwordHint)
    {
        this.passwordHint = passwordHint;
    }
    private void setWebsiteName(String websiteName)
    {
        this.websiteName = websiteName;
    }
    private void setSupportPhoneNumber(String supportPhoneNumber)
    {
        this.supportPhoneNumber = supportPhoneNumber;
    }
    private void setSupportEmailAddress(String supportEmailAddress)
    {
        this.supportEmailAddress = supportEmailAddress;
    }
    private void setFaqUrl(String faqUrl)
    {
        this.faqUrl = faqUrl;
    }
    private void setWebsiteBrandingUrl(String websiteBrandingUrl)
    {
        this.websiteBrandingUrl = websiteBrandingUrl;
    }

    /** @return the username hint, or the default username label when none is set. */
    public String getUsernameHint(Context context)
    {
        // Whitespace-only hints count as unset, so the default login labels are shown in their
        // place.
        if (StringUtils2.isNullOrWhiteSpace(usernameHint))
        {
            return context.getString(R.string.wp_login_username);
        }
        return usernameHint;
    }

    /** @return the password hint, or the default password label when none is set. */
    public String getPasswordHint(Context context)
    {
        if (StringUtils2.isNullOrWhiteSpace(passwordHint))
        {
            return context.getString(R.string.wp_login_password);
        }
        return passwordHint;
    }

    private void setLocations(String locations)   {
        // Normalizes null or blank text to "", so the location text is never null after this runs.
        this.locations = StringUtils2.isNullOrWhiteSpace(locations) ? "" : locations;
    }
    public void setLoginImage(Bitmap image)
    {
        loginImage = image;
    }
    public void setBannerImage(Bitmap image)
    {
        bannerImage = image;
    }
    private void setPreloginBuild(boolean hasPreloginBuild)
    {
        this.preloginBuild = hasPreloginBuild;
    }
    @Override
    public boolean hasPreloginBuild()
    {
        return this.preloginBuild;
    }
    private void setServerUrl(String serverUrl)
    {
        // Relative "./" URLs are resolved only when the custom server is a phonebook; every other
        // value is stored unchanged.
        String newUrl = resolveUrl(serverUrl);
        this.serverUrl = newUrl;
    }
    private void setCountryCode(String countryCode)
    {
        this.countryCode = countryCode;
    }
    public boolean isUsesNewHomepage()
    {
        return usesNewHomepage;
    }
    private void setUsesNewHomepage(boolean newHomepage)
    {
        this.usesNewHomepage = newHomepage;
    }
    private void setNewHomepageFromText(String value)
    {
        // A blank value leaves the current flag unchanged instead of turning it off.
        if (StringUtils2.isNullOrWhiteSpace(value))
        {
            return;
        }
        setUsesNewHomepage(Boolean.parseBoolean(value));
    }

    /** @return whether a self-submitted app should show the new homepage. */
    public boolean isNewHomepageEnabled()
    {
        // All three must hold: a self-submitted app, the HOME_PAGE feature for the current user,
        // and the new-homepage flag. With no user signed in isFeatureAvailable returns false, so
        // this is false too.
        if (!MyChartManager.isSelfSubmittedApp())
        {
            return false;
        }
        return isFeatureAvailable(SupportedFeature.HOME_PAGE) && usesNewHomepage;
    }

    public void setMobileAppReviewCardDisabled(boolean value)
    {
        this.mobileAppReviewCardDisabled = value;
    }
    public boolean isMobileAppReviewCardDisabled()
    {
        return mobileAppReviewCardDisabled;
    }
    public void setReviewCardDisabledFromText(String value)
    {
        // Blank is ignored; otherwise only "true" in any case disables the card.
        if (StringUtils2.isNullOrWhiteSpace(value))
        {
            return;
        }
        setMobileAppReviewCardDisabled(Boolean.parseBoolean(value));
    }

    public static String getDefaultServerUrl(Context context)
    {
        // Order of precedence: URL override, then a custom web-server URL from preferences, then
        // the branding resource. A phonebook custom server falls to the resource.
        if(!StringUtils2.isNullOrWhiteSpace(orgUrlOverride))
        {
            return orgUrlOverride;
        }
        if (getCustomServerType() == CustomServerType.CUSTOM_SERVER_WEBSERVER)
        {
            return PreferenceUtils.getString(MyChartManager.sPrefKeyCustomServerUrl);
        }
        else
        {
            return context.getString(R.string.Branding_URL).trim();
        }
    }

    public static String resolveServerUrl(Context context)
    {
        // Adds nothing beyond getDefaultServerUrl.
        return getDefaultServerUrl(context);
    }

    private void setImageHandle(String imageHandle)
    {
        // Resolves "./" paths against the custom phonebook URL before storing.
        imageHandle = resolveUrl(imageHandle);
        this.imageHandle = imageHandle;
    }
    public String getImageHandle()
    {
        return this.imageHandle;
    }
    private void setLoadHomepageMenus (boolean loadHomepageMenus)
    {
        this.loadHomepageMenus = loadHomepageMenus;
    }
    public boolean isLoadHomepageMenus ()
    {
        return this.loadHomepageMenus;
    }
    public LocaleManager getLocaleSource()
    {
        return localeSource;
    }
    public void setLocaleSource(LocaleManager localeSource)
    {
        this.localeSource = localeSource;
    }
    public boolean hasLocaleSource()
    {
        // True once setupLocaleSettingsSource or setLocaleSource has run with a non-null manager.
        return localeSource != null;
    }

    /**
     * The locale set from the override option; getFormatterLocale below reads a different key.
     */
    public void setFormatterLocale(PELocale locale) { formatterLocale = locale; }
    public PELocale getFormatterLocaleSetting() { return formatterLocale; }

    public PELocale getDefaultLocale()
    {
        return defaultLocale;
    }
    public void setDefaultLocale(PELocale defaultLocale)
    {
        this.defaultLocale = defaultLocale;
    }
    /** Applies the given theme to this server unless a theme is already set and force is false. */
    public void applyTheme(BrandingTheme parentTheme, boolean force)
    {
        // Without force, a locked theme is kept; otherwise the given theme object replaces it.
        if (!force && theme.isLocked())
            return;

        // The given instance itself becomes this server's theme and is changed in place by the
        // next line.
        theme = parentTheme;

        // Writes this server's theme color into the theme; getThemeColorValue falls back to white
        // when no color is set.
        theme.setThemeColor(getThemeColorValue());
    }
    private String getSaveUsernameKey()
    {
        // The key is "Preference_SaveUsername" plus the org id, so an org id of "123" gives
        // "Preference_SaveUsername123" and each organization has its own flag.
        return "Preference_SaveUsername" + getOrgId();
    }
    private String getUsernamePrefKey()
    {
        // Username key built the same way, so saved usernames are kept per organization.
        return "Preference_UserName" + getOrgId();
    }

    public boolean isSecondaryLoginHidden()
    {
        return secondaryLoginHidden;
    }
    /**
     * Only set here or through the Parcel; nothing else in this class writes it.
     */
    public void setSecondaryLoginHidden(boolean secondaryLoginHidden)
    {
        this.secondaryLoginHidden = secondaryLoginHidden;
    }
    //endregion

    @Override
    public boolean isFeatureAvailable(SupportedFeature feature)
    {
        // Without a signed-in user every feature is reported unavailable, including the ones that
        // do not read the user's feature sets.
        MyChartUser user = AppEnvironment.getCurrentUser();
        if(user == null) return false;

        switch(feature)
        {
            case HOME_PAGE:
                // Needs the user's HomePage flag, plus either the user's UseHomePage flag or this
                // server's own new-homepage option.
                return user.getAvailable2019Features().contains(EpicServicesAvailable2019.HomePage) && (user.getAvailable2019Features().contains(EpicServicesAvailable2019.UseHomePage) || isUsesNewHomepage());
            case MYCHART_SEARCH:
                // Also needs the local search-enabled preference, so the server flag alone does
                // not turn search on.
                return PreferenceUtils.isEnabled(MyChartManager.sPrefKeyEnableSearch) && user.getAvailable2024Features().contains(EpicServicesAvailable2024.MYCHART_SEARCH);
            case MYCHART_EPIC_FUN_FACTS:
                return user.getAvailable2025Features().contains(EpicServicesAvailable2025.MYCHART_EPIC_FUN_FACTS);
            case MYCHART_PREVIEW_FEATURES:
                return user.getAvailable2025Features().contains(EpicServicesAvailable2025.MYCHART_PREVIEW_FEATURES);
            case DECLUTTERED_QNR_NAVIGATION_BUTTONS:
                return user.getAvailable2024Features().contains(EpicServicesAvailable2024.DECLUTTERED_QNR_NAVIGATION_BUTTONS);
            case SHARE_EVERYWHERE:
                return user.getAvailable2017Features().contains(EpicServicesAvailable2017.SHARE_EVERYWHERE);

            case MYC3_NOTIFICATION_SETTINGS:
                return user.getAvailable2018Features().contains(EpicServicesAvailable2018.MYC3_NOTIFICATION_SETTINGS);

            case PATIENT_FRIENDLY_NAME:
                return user.getAvailable2016Features().contains(EpicServicesAvailable2016.PATIENT_FRIENDLY_NAME);

            case PROBLEM_LIST:
                return user.getAvailable2018Features().contains(EpicServicesAvailable2018.ENCOUNTER_PROBLEM_LIST);

            case PATIENT_ENTERED_FLOWSHEETS:
                return user.getAvailable2014Features().contains(EpicServicesAvailable2014.PatientEnteredFlowsheets);

            case ENCOUNTERSPECIFIC_MEDICATIONS:
                return user.getAvailable2018Features().contains(EpicServicesAvailable2018.ENCOUNTERSPECIFIC_MEDICATIONS);

            case EDUCATION:
                return user.getAvailable2018Features().contains(EpicServicesAvailable2018.EDUCATION);
            case PROVIDER_PHOTOS:
                return user.getAvailable2016Features().contains(EpicServicesAvailable2016.PROVIDER_PHOTOS);
            case TO_DO:
                return user.getAvailable2017Features().contains(EpicServicesAvailable2017.TODO);
            case HAPPY_TOGETHER:
                return user.getAvailable2017Features().contains(EpicServicesAvailable2017.HAPPY_TOGETHER);
            case HAPPENING_SOON:
                return user.getAvailable2018Features().contains(EpicServicesAvailable2018.HAPPENING_SOON);
            case MYC3_PERSONALIZATION:
                return user.getAvailable2017Features().contains(EpicServicesAvailable2017.MYC3_PERSONALIZATION);
            case TEST_RESULTS:
                return user.getAvailable2016Features().contains(EpicServicesAvailable2016.TEST_RESULTS_LIST);
            case MOBILE_OPTIMIZED_WEB:
                return user.getAvailable2015Features().contains(EpicServicesAvailable2015.MobileOptimizedWeb);
            case CLINICAL_INFO:
                return user.getAvailable2016Features().contains(EpicServicesAvailable2016.CLINICAL_INFO);
            case TREATMENT_TEAM:
                return user.getAvailable2018Features().contains(EpicServicesAvailable2018.TREATMENT_TEAM);
            case CARETEAM_SCHEDULING:
                return user.getAvailable2017Features().contains(EpicServicesAvailable2017.CARETEAM_SCHEDULING);
            case MYC3_TIMEZONE_CUSTOMIZATION:
                return user.getAvailable2018Features().contains(EpicServicesAvailable2018.MYCVC_TIMEZONE_CUSTOMIZATION);
            case MO_DIRECT_URL:
                return user.getAvailable2018Features().contains(EpicServicesAvailable2018.MO_DIRECT_URL);
            case NPP_MOBILE_OPTIMIZED_WEB:
                return user.getAvailable2018Features().contains(EpicServicesAvailable2018.NPP_MOBILE_OPTIMIZED_JUMP);
            case MARK_HMTOPIC_COMPLETE:
                return user.getAvailable2017Features().contains(EpicServicesAvailable2017.MARK_HMTOPIC_COMPLETE);
            case TWO_FACTOR_OPT_IN:
                return user.getAvailable2019Features().contains(EpicServicesAvailable2019.TwoFactorOptIn);
            case H2G_ACTIONS:
                // Decided by ActionUtil rather than by the user's feature sets, although a
                // signed-in user is still required above.
                return ActionUtil.areActionsAvailable();
            case HM_SCHEDULING:
                return user.getAvailable2019Features().contains(EpicServicesAvailable2019.HMScheduling);
            case PATIENT_CREATED_TASK:
                return user.getAvailable2019Features().contains(EpicServicesAvailable2019.PATIENT_CREATED_TASK);
            case TO_DO_PROGRESS:
                return user.getAvailable2019Features().contains(EpicServicesAvailable2019.TODO_PROGRESS);
            case MYC3_TASK_TYPE_NOTIFICATIONS:
                return user.getAvailable2019Features().contains(EpicServicesAvailable2019.MYC3_TASK_TYPE_NOTIFICATIONS);
            case TREATMENT_TEAM_2019:
                return user.getAvailable2019Features().contains(EpicServicesAvailable2019.TREATMENT_TEAM);
            case PANEL_APPOINTMENTS:
                return user.getAvailable2019Features().contains(EpicServicesAvailable2019.PANEL_APPOINTMENTS);
            case MO_MESSAGES:
                return user.getAvailable2020Features().contains(EpicServicesAvailable2020.MO_MESSAGES);
            case MO_SHORTCUT_PERSONALIZATION:
                return user.getAvailable2020Features().contains(EpicServicesAvailable2020.MO_SHORTCUT_PERSONALIZATION);
            case EXPLORE_MORE_AUDITING:
                return user.getAvailable2020Features().contains(EpicServicesAvailable2020.EXPLORE_MORE_AUDITING);
            case COVID_STATUS:
                return user.getAvailable2020Features().contains(EpicServicesAvailable2020.COVID_STATUS);
            case MO_TO_DO_CHANGE_DETAILS:
                return user.getAvailable2020Features().contains(EpicServicesAvailable2020.MO_TO_DO_CHANGE_DETAILS);
            case BRANDING_PATHS_LOOKUP:
                return user.getAvailable2020Features().contains(EpicServicesAvailable2020.BRANDING_PATHS_LOOKUP);
            case TO_DO_PERSISTENT_QUESTIONNAIRES:
                return user.getAvailable2020Features().contains(EpicServicesAvailable2020.TO_DO_PERSISTENT_QUESTIONNAIRES);
            case TO_DO_PATIENT_CREATED_TASK_SECURITY_POINTS:
                return user.getAvailable2021Features().contains(EpicServicesAvailable2021.TO_DO_PATIENT_CREATED_TASK_SECURITY_POINTS);
            case UPCOMING_ORDERS:
                return user.getAvailable2021Features().contains(EpicServicesAvailable2021.UPCOMING_ORDERS);
            case HP_REMOVE_FUN_ICONS:
                return user.getAvailable2021Features().contains(EpicServicesAvailable2021.HP_REMOVE_FUN_ICONS);
            case HOW_TO_VIDEOS:
                return user.getAvailable2021Features().contains(EpicServicesAvailable2021.HOW_TO_VIDEOS);
            case MO_PERSONAL_INFORMATION:
                return user.getAvailable2021Features().contains(EpicServicesAvailable2021.MO_PERSONAL_INFORMATION);
            case LAUNCH_PREVENTIVE_CARE_FOR_HEALTH_MAINT:
                // Uses the same HomePage flag as HOME_PAGE, but without the UseHomePage or
                // server-option condition.
                return user.getAvailable2019Features().contains(EpicServicesAvailable2019.HomePage);
            case MO_TO_DO:
                return user.getAvailable2021Features().contains(EpicServicesAvailable2021.MO_TO_DO);
            case MO_EDUCATION:
                return user.getAvailable2021Features().contains(EpicServicesAvailable2021.MO_EDUCATION);
            case MO_EDUCATION_IP:
                return user.getAvailable2022Features().contains(EpicServicesAvailable2022.MO_EDUCATION_IP);
            case COVID_PDF:
                return user.getAvailable2021Features().contains(EpicServicesAvailable2021.COVID_PDF);
            case MO_IMMUNIZATIONS:
                return user.getAvailable2021Features().contains(EpicServicesAvailable2021.MO_IMMUNIZATIONS);
            case PRELOGIN_COVID_STATUS:
                return user.getAvailable2021Features().contains(EpicServicesAvailable2021.PRELOGIN_COVID_STATUS);
            case EMMI_EDUCATION:
                return user.getAvailable2021Features().contains(EpicServicesAvailable2021.EMMI_EDUCATION);
            case HOME_PAGE_MENU_AUDIT:
                return user.getAvailable2021Features().contains(EpicServicesAvailable2021.HOME_PAGE_MENU_AUDIT);
            case COVID_REGISTRY_QUERY:
                return user.getAvailable2021Features().contains(EpicServicesAvailable2021.COVID_REGISTRY_QUERY);
            case COVID_VACCINE_RECONCILIATION:
                return user.getAvailable2021Features().contains(EpicServicesAvailable2021.COVID_VACCINE_RECONCILIATION);
            case COVID_STATUS_ALWAYS_ON:
                return user.getAvailable2021Features().contains(EpicServicesAvailable2021.COVID_STATUS_ALWAYS_ON);
            case COVID_TEST_RESULTS:
                return user.getAvailable2021Features().contains(EpicServicesAvailable2021.COVID_TEST_RESULTS);
            case COVID_CREDENTIALS_HOW_TO_VIDEO:
                return user.getAvailable2021Features().contains(EpicServicesAvailable2021.COVID_CREDENTIALS_HOW_TO_VIDEO);
            case ENCOUNTER_SUMMARY_PDF_DOWNLOAD:
                return user.getAvailable2022Features().contains(EpicServicesAvailable2022.ENCOUNTER_SUMMARY_PDF_DOWNLOAD);
            case H2G_COVID_VACCINE_SYNC:
                return user.getAvailable2022Features().contains(EpicServicesAvailable2022.H2G_COVID_VACCINE_SYNC);
            case MO_COMMUNICATION_PREFERENCES:
                return user.getAvailable2022Features().contains(EpicServicesAvailable2022.MO_COMMUNICATION_PREFERENCES);
            case NEW_BDSD_QNR_SECURITY:
                return user.getAvailable2022Features().contains(EpicServicesAvailable2022.NEW_BDSD_QNR_SECURITY);
            case ACCOUNT_DEACTIVATION:
                return user.getAvailable2022Features().contains(EpicServicesAvailable2022.ACCOUNT_DEACTIVATION);
            case FEATURE_LIBRARY:
                return user.getAvailable2022Features().contains(EpicServicesAvailable2022.FEATURE_LIBRARY);
            case ARRIVAL_EVENT_AUDIT:
                return user.getAvailable2022Features().contains(EpicServicesAvailable2022.ARRIVAL_EVENT_AUDIT);
            case MO_APPOINTMENT_ARRIVAL:
                return user.getAvailable2022Features().contains(EpicServicesAvailable2022.MO_APPOINTMENT_ARRIVAL);
            case FEATURE_USAGE_LOGGING:
                return user.getAvailable2022Features().contains(EpicServicesAvailable2022.FEATURE_USAGE_LOGGING);
            case PATIENT_ESTIMATES:
                return user.getAvailable2017Features().contains(EpicServicesAvailable2017.PATIENT_ESTIMATES);
            case MO_TEST_RESULTS:
                return user.getAvailable2022Features().contains(EpicServicesAvailable2022.MO_TEST_RESULTS);
            case BDSD_MO_TEST_RESULTS:
                return user.getAvailable2023Features().contains(EpicServicesAvailable2023.BDSD_MO_TEST_RESULTS);
            case MO_PROVIDER_DETAILS:
                return user.getAvailable2022Features().contains(EpicServicesAvailable2022.MO_PROVIDER_DETAILS);
            case TWO_FACTOR_INFO_FOR_LOGIN:
                return user.getAvailable2022Features().contains(EpicServicesAvailable2022.TWO_FACTOR_INFO_FOR_LOGIN);
            case MO_MY_DOCUMENTS:
                return user.getAvailable2019Features().contains(EpicServicesAvailable2019.MO_MY_DOCUMENTS);
            case SELF_REPORTED_CLINICAL_UPDATES:
                return user.getAvailable2022Features().contains(EpicServicesAvailable2022.SELF_REPORTED_CLINICAL_UPDATES);
            case MO_APPOINTMENT_TICKET_DECLINE:
                return user.getAvailable2023Features().contains(EpicServicesAvailable2023.MO_APPOINTMENT_TICKET_DECLINE);
            case MO_PROVIDER_FINDER:
                return user.getAvailable2023Features().contains(EpicServicesAvailable2023.MO_PROVIDER_FINDER);
            case PERSONAL_NOTES:
                return user.getAvailable2023Features().contains(EpicServicesAvailable2023.PERSONAL_NOTES);
            case NPP_FDI_LINK:
                return user.getAvailable2023Features().contains(EpicServicesAvailable2023.NPP_FDI_LINK);
            case MYCHART_CENTRAL:
                return user.getAvailable2024Features().contains(EpicServicesAvailable2024.MYCHART_CENTRAL);
            case MO_TRACK_MY_HEALTH:
                return user.getAvailable2024Features().contains(EpicServicesAvailable2024.MO_TRACK_MY_HEALTH);
            case MO_PAPERLESS_SETTINGS:
                return user.getAvailable2024Features().contains(EpicServicesAvailable2024.MO_PAPERLESS_SETTINGS);
            case HEALTH_CONNECT:
                return user.getAvailable2024Features().contains(EpicServicesAvailable2024.HEALTH_CONNECT);
            case MO_PAST_VISIT_DETAILS:
                return user.getAvailable2024Features().contains(EpicServicesAvailable2024.PAST_VISIT_DETAILS);
            case EXPANDED_HOMEPAGE_SHORTCUTS:
                return user.getAvailable2024Features().contains(EpicServicesAvailable2024.EXPANDED_HOMEPAGE_SHORTCUTS);
            case REMOTE_PROXY_ACCESS:
                return user.getAvailable2024Features().contains(EpicServicesAvailable2024.REMOTE_PROXY_ACCESS);
            case PATIENT_ACCESS_UPDATES:
                return user.getAvailable2024Features().contains(EpicServicesAvailable2024.PATIENT_ACCESS_UPDATES);
            case MO_HEALTH_SUMMARY:
                return user.getAvailable2024Features().contains(EpicServicesAvailable2024.MO_HEALTH_SUMMARY);
            case OIDC_FEDERATED_LOGOUT:
                return user.getAvailable2024Features().contains(EpicServicesAvailable2024.OIDC_FEDERATED_LOGOUT);
            case SHOULD_USE_ORG_LOGO_CE:
                return user.getAvailable2024Features().contains(EpicServicesAvailable2024.SHOULD_USE_ORG_LOGO_CE);
            case MYCHART_CENTRAL_DTC:
                return user.getAvailable2024Features().contains(EpicServicesAvailable2024.MYCHART_CENTRAL_DTC);
            case MO_SHARE_EVERYWHERE:
                return user.getAvailable2024Features().contains(EpicServicesAvailable2024.MO_SHARE_EVERYWHERE);
            case MYCHART_CENTRAL_ON:
                return user.getAvailable2024Features().contains(EpicServicesAvailable2024.MYCHART_CENTRAL_ON);
            case DRIVING_DIRECTIONS_CONSENT_ENABLED:
                return user.getAvailable2024Features().contains(EpicServicesAvailable2024.DRIVING_DIRECTIONS_CONSENT_ENABLED);
            case MYCHART_CENTRAL_V1:
                return user.getAvailable2024Features().contains(EpicServicesAvailable2024.MYCHART_CENTRAL_V1);
            // unknown EpicServicesAvailable service
            default:
                // Any feature without a case here is reported unavailable.
                return false;
        }
    }

    //region kept separate from getters/setters because they actually do work
    public String[] getLocations()    {
        // Splits on commas, trims, drops empty parts and sorts; for example "b, a,,c" gives ["a",
        // "b", "c"]. Sorting is case-sensitive natural string order.
        if (StringUtils2.isNullOrWhiteSpace(locations))
        {
            return new String[0];
        }
        return Arrays.stream(locations.split(","))
                .map(String::trim)
                .filter(s -> !s.isEmpty())
                .sorted()
                .toArray(String[]::new);
    }
    /**
     * A set of strings used to search for organizations.
     * @return A non-null array of strings.  (Not trimmed or simplified)
     */
    public String[] getMnemonics()
    {
        if (mnemonics == null)
        {
            // The value is split on the literal "|" character (escaped because split takes a
            // regex); "ABC|XYZ" gives ["ABC", "XYZ"]. With no MNEMONICS key the result is one
            // empty string, so the array is never null.
            mnemonics = getSettings().containsKey("MNEMONICS") ? getSettings().get("MNEMONICS").split("\\|") : new String[]{""};
        }

        return mnemonics;
    }
    /**
     * A set of strings used to search for organizations.
     * @return A non-null array of strings.  (Not trimmed or simplified)
     */
    public String[] getFkMnemonics()
    {
        if (fkMnemonics == null)
        {
            // Same rule for FKAMNEMONICS; getSearchTerms adds these alongside the regular
            // mnemonics, while getSearchRank does not use them.
            fkMnemonics = getSettings().containsKey("FKAMNEMONICS") ? getSettings().get("FKAMNEMONICS").split("\\|") : new String[]{""};
        }

        return fkMnemonics;
    }
    private void setSettings(HashMap<String, String> settings)
    {
        // Replaces the map without clearing the lazily cached values such as mnemonics, recovery
        // URLs or colors.
        this.settings = settings;
    }
    public HashMap<String, String> getSettings()
    {
        return settings;
    }
    public void setSettingsOverride(HashMap<String, String> settings)
    {
        this.settingsOverride = settings;
    }
    public HashMap<String, String> getSettingsOverride()
    {
        return this.settingsOverride;
    }
    /**
     * @return The type of the custom server URL stored in preferences, or CUSTOM_SERVER_NONE if custom servers are not enabled.
     */
    public static CustomServerType getCustomServerType()
    {
        MyChartManager manager;
        try
        {
            // Any exception while getting the manager means no custom server, instead of passing
            // the error to the caller.
            manager = MyChartManager.getMyChartManager();
        }
        catch(Exception e)
        {
            return CustomServerType.CUSTOM_SERVER_NONE;
        }
        // A saved URL is ignored while custom servers are turned off.
        if(!manager.isCustomServerEnabled())
        {
            return CustomServerType.CUSTOM_SERVER_NONE;
        }

        return parseServerType(PreferenceUtils.getString(MyChartManager.sPrefKeyCustomServerUrl));
    }

    public static CustomServerType parseServerType(String url)
    {
        // Blank or null URL means no custom server.
        if(StringUtils2.isNullOrWhiteSpace(url))
        {
            return CustomServerType.CUSTOM_SERVER_NONE;
        }

        Uri uri = Uri.parse(url);

        // If last path segment ends in .xml, it's a phonebook
        String lastPathSegment = uri.getLastPathSegment();
        // Only the last path segment is tested, ignoring case; "PhoneBook.XML" counts as a
        // phonebook, and a query string does not affect the test.
        if (!StringUtils2.isNullOrWhiteSpace(lastPathSegment) && lastPathSegment.toLowerCase(Locale.US).endsWith(".xml"))
        {
            return CustomServerType.CUSTOM_SERVER_PHONEBOOK;
        }

        // Any other non-blank URL counts as a direct web server.
        return CustomServerType.CUSTOM_SERVER_WEBSERVER;
    }

    /** Will try to return a proper URL.
     * For a phonebook custom server, paths starting with "./" are resolved against the custom server URL's scheme and authority.
     * @return The resolved URL. */
    private String resolveUrl(String url)
    {
        // Only "./" values are changed, and only for a phonebook custom server; null, absolute and
        // other relative values come back unchanged.
        if (url != null && url.startsWith("./") && WebServer.getCustomServerType() == CustomServerType.CUSTOM_SERVER_PHONEBOOK)
        {
            Uri myChartServerUri = Uri.parse(PreferenceUtils.getString(MyChartManager.sPrefKeyCustomServerUrl));
            Uri imageUri = Uri.parse(url);
            Uri.Builder newImageBuilder = imageUri.buildUpon();
            // Only the scheme and authority are copied from the saved phonebook URL; the path,
            // query and fragment of the relative value are kept as parsed.
            newImageBuilder.scheme(myChartServerUri.getScheme());
            newImageBuilder.authority(myChartServerUri.getAuthority());
            Uri fullImageUri = newImageBuilder.build();
            return fullImageUri.toString();
        }

        return url;
    }

    @Override
    public String getCustomString(Context context, OrganizationCustomString customStringKey, Map<String, String> bindings) {
        // Maps the organization's key to a string type and formats it with the given bindings.
        return CustomStrings.getFormattedString(context, CustomStrings.StringType.getStringType(customStringKey), bindings);
    }

    @Override
    public String getCustomString(Context context, OrganizationCustomString customStringKey) {
        return CustomStrings.getString(context, CustomStrings.StringType.getStringType(customStringKey));
    }
    //endregion


    // region Dynamic Theming

    public BrandingTheme getBrandingTheme()
    {
        return this.theme;
    }

    @Override
    public String getWebsiteName()
    {
        // App review mode replaces the website name with a fixed value; otherwise the stored name
        // is returned, possibly null.
        return MyChartManager.isAppReviewModeEnabled() ? "MOBILECUR" : websiteName;
    }

    public void markAsDemoServer()
    {
        // One-way switch; nothing resets it, and it is not carried in the Parcel.
        this.demoServer = true;
    }

    //endregion

    //region Prelogin Options
    public Bitmap getActionBarLogo(Context context, boolean isLogin)
    {
        // The first call loads and keeps a bitmap, so isLogin matters only on that first call;
        // later calls return the same bitmap whatever is passed.
        if (actionBarLogo == null)
        {
            if (MyChartManager.isBrandedApp())
            {
                // Branded apps use a single branding logo whatever the value of isLogin.
                actionBarLogo = ((BitmapDrawable)context.getDrawable(R.drawable.branding_actionbar_logo)).getBitmap();
            }
            else
            {
                // Non-branded apps load the dark logo when isLogin is true and the light logo
                // otherwise.
                if(isLogin)
                {
                    actionBarLogo = ((BitmapDrawable)context.getDrawable(R.drawable.wp_actionbar_logo_dark)).getBitmap();
                }
                else
                {
                    actionBarLogo = ((BitmapDrawable)context.getDrawable(R.drawable.wp_actionbar_logo_light)).getBitmap();
                }
            }
        }
        return actionBarLogo;
    }

    public Bitmap getHeaderBackground(Context context)
    {
        if(headerBackground == null)
        {
            // The drawable must be a BitmapDrawable; the bitmap is loaded once and then kept.
            headerBackground = ((BitmapDrawable)AppCompatResources.getDrawable(context, R.drawable.branding_header_background)).getBitmap();
        }

        return headerBackground;
    }

    private boolean appFeatureEnabled;
    /**
     * Only stored here and carried in the Parcel as the seventh boolean.
     */
    public void setAppFeatureEnabled(boolean appFeatureEnabled){ this.appFeatureEnabled = appFeatureEnabled; }

    private void setLoginConfigFileUrl(String url) { loginConfigFileUrl = url; }
    @Override
    public String getLoginConfigFileUrl() { return loginConfigFileUrl; }

    /**
     * Set from the TURNOFFONBOARDINGSECONDARYLOGIN option or the branding resource.
     */
    public void setOnboardingSecondaryLoginDisabled(boolean value){this.onboardingSecondaryLoginDisabled = value;}
    public boolean isOnboardingSecondaryLoginDisabled(){return onboardingSecondaryLoginDisabled;}

    private boolean usesCustomBanner;
    /**
     * Set only through this setter or the Parcel.
     */
    public void setUsesCustomBanner(boolean value) { usesCustomBanner = value; }
    public boolean isUsesCustomBanner() { return usesCustomBanner; }

    private boolean secondaryLoginHidden;

    //endregion

    public void setDxoId(String dxoId) {
        // The only writer of dxoId.
        this.dxoId = dxoId;
    }

    // region Username/Password Recovery

    public String getSignUpUrl()
    {
        if (signUpUrl == null)
        {
            // Missing key gives "", which resolveUrl returns unchanged, so the cached value is
            // never null after the first call.
            signUpUrl = settings.getOrDefault("SIGNUPURL", "");
            signUpUrl = resolveUrl(signUpUrl);
        }

        return signUpUrl;
    }

    public String getPasswordRecoveryUrl()
    {
        if (passwordRecoveryUrl == null)
        {
            // Same lazy pattern: read once, resolved once, and kept even if settings change later.
            passwordRecoveryUrl = settings.getOrDefault("PASSWORDRECOVERYURL", "");
            passwordRecoveryUrl = resolveUrl(passwordRecoveryUrl);
        }

        return passwordRecoveryUrl;
    }

    public String getUsernameRecoveryUrl()
    {
        if (usernameRecoveryUrl == null)
        {
            // Same lazy pattern for the username recovery URL.
            usernameRecoveryUrl = settings.getOrDefault("USERNAMERECOVERYURL", "");
            usernameRecoveryUrl = resolveUrl(usernameRecoveryUrl);
        }

        return usernameRecoveryUrl;
    }
    //endregion

    //region Theme Images

    public String getLoginImageUrl()
    {
        if (this.loginImageUrl == null)
        {
            // Prefers the LOGINIMAGEURL setting and falls back to the image handle.
            if (getSettings().containsKey("LOGINIMAGEURL"))
            {
                loginImageUrl = getSettings().get("LOGINIMAGEURL");
            }
            else
            {
                loginImageUrl = getImageHandle();
            }

            // If neither source exists the result is null, so the lookup runs again on the next
            // call.
            loginImageUrl = resolveUrl(loginImageUrl);
        }

        return loginImageUrl;
    }

    public int getLoginBackgroundValue()
    {
        // Reads LOGINBGCOLOR only while the field is still 0; the factory methods set it
        // beforehand, so for them the setting is not read.
        if (loginBackgroundColor == 0)
        {
            if (getSettings().containsKey("LOGINBGCOLOR"))
            {
                loginBackgroundColor = ClickTracker.parseColor(getSettings().get("LOGINBGCOLOR"));
            }
            else
            {
                // No setting means opaque white.
                loginBackgroundColor = 0xFFFFFFFF;
            }
        }

        return loginBackgroundColor;
    }

    public int getThemeColorValue()
    {
        // Same lazy rule for THEMECOLOR, with the same opaque white default; applyTheme copies
        // this value into the theme.
        if (themeColor == 0)
        {
            if (getSettings().containsKey("THEMECOLOR"))
            {
                themeColor = ClickTracker.parseColor(getSettings().get("THEMECOLOR"));
            }
            else
            {
                themeColor = 0xFFFFFFFF;
            }
        }

        return themeColor;
    }

    @Override
    public String getFormatterLocale()
    {
        // Reads the FORMATTERLOCALE setting, not the formatterLocale field, and falls back to the
        // English (US) code.
        return getSettings().get("FORMATTERLOCALE") != null ? getSettings().get("FORMATTERLOCALE") : PELocale.getEnglishUS().getCode();
    }

    public PELocale getCurrentLocale()
    {
        // Without a locale manager the current and default locales are both English (US).
        return localeSource != null ? localeSource.getCurrentLocale() : PELocale.getEnglishUS();
    }

    public PELocale getServerDefaultLocale() { return localeSource != null ? localeSource.getDefaultLocale() : PELocale.getEnglishUS(); }

    public List<PELocale> getAllowedLocales(Context context)
    {
        // Returns a fresh empty list when there is no locale manager.
        return localeSource != null ? localeSource.getAllowedLocales(context) : new ArrayList();
    }

    public PELocale matchLocale(Context context, List locales)
    {
        // Null when there is no locale manager, so callers must handle a missing match.
        return localeSource != null ? localeSource.match(context, locales) : null;
    }

    public void refreshLocaleSource(Context context)
    {
        // No-op until a locale manager exists.
        if (localeSource != null)
        {
            localeSource.refresh(context);
        }
    }

    public void setupLocaleSettingsSource(Context context, PELocale defaultLocale, List<PELocale> allowedLocales)
    {
        try
        {
            // With the allow-all-locales preference on, the given list is replaced by every
            // translated locale plus Russian; if loading or adding fails, the caller's list is
            // kept.
            if (PreferenceUtils.isEnabled(MyChartManager.sPrefKeyAllowAllLocales))
            {
                List<PELocale> translatedLocales = PELocale.getTranslatedLocales();
                translatedLocales.add(PELocale.getRussian());
                allowedLocales = translatedLocales;
            }
        }
        catch (Exception e)
        {
            // Keep the given locales if the translated locales cannot be loaded
        }

        LocaleSource localeSource;

        // A fixed list source needs both a default locale and at least one allowed locale;
        // otherwise locales come from this server via ServerLocaleSource.
        if (defaultLocale != null && !allowedLocales.isEmpty())
        {
            localeSource = new ListLocaleSource(defaultLocale, allowedLocales);
        }
        else
        {
            localeSource = new ServerLocaleSource(this);
        }

        DeviceLocaleReader deviceLocaleReader = new DeviceLocaleReader();

        // Replaces any earlier locale manager on this server.
        setLocaleSource(new LocaleManager(context, localeSource, deviceLocaleReader));
    }

    /**
     * Gets the configured server default locale code from the branding resources.
     * @param context The application's context, used to read local resources.
     * @return The default locale code to send to the application.
     */
    public String getServerPrimaryLocale(Context context)
    {
        String defaultPrimaryLocale = context.getString(R.string.Branding_ServerPrimaryLocale).trim();

        // An empty resource gives the English (US) code, so the result is never empty.
        if (TextUtil.isNullOrEmpty(defaultPrimaryLocale))
        {
            defaultPrimaryLocale = PELocale.getEnglishUS().getCode();
        }

        return defaultPrimaryLocale;
    }

    /**
     * Gets the configured formatter locale override for branded apps.
     * @param context The application's context, used to read local resources.
     * @return The formatter locale code, or null if none is configured.
     */
    public String getFormatterLocaleOverride(Context context)
    {
        String formatterLocaleOverride = null;
        if (MyChartManager.isBrandedApp())
        {
            // Only branded apps read the override resource; every other app gets null.
            String configuredOverride = context.getString(R.string.Branding_FormatterLocaleOverride).trim();
            if (!TextUtil.isNullOrEmpty(configuredOverride))
            {
                formatterLocaleOverride = configuredOverride;
            }
        }
        return formatterLocaleOverride;
    }

    /**
     * Gets the configured default locale code before determining the matching locale.
     * @param context The application's context, used to read local resources.
     * @return The default locale code to use during bootstrap, prior to the response containing the full list of locale sources.
     */
    public String getDefaultLocaleCode(Context context)
    {
        String defaultLocale = context.getString(R.string.Branding_DefaultLocale).trim();

        // Same fallback rule as the primary locale: blank resource text gives the English (US)
        // code.
        if (TextUtil.isNullOrEmpty(defaultLocale))
        {
            defaultLocale = PELocale.getEnglishUS().getCode();
        }

        return defaultLocale;
    }

    /**
     * Gets the configured allowed locale list from the branding resources.
     * @param context The application's context, used to read local resources.
     * @return The List of locale codes to send to the application.
     */
    public List<String> getAllowedLocalesFromResources(Context context)
    {
        // Splits on commas without trimming each part, so "en-US, es" gives "en-US" and " es".
        List<String> allowedLocales = d0.a(context.getString(R.string.Branding_AllowedLocales).trim().split(","));

        // An empty resource splits into one empty string; that case becomes a list holding only
        // the English (US) code.
        if (allowedLocales.size() == 1 && allowedLocales.get(0).isEmpty())
        {
            allowedLocales = LocaleLists.of(PELocale.getEnglishUS().getCode());
        }

        return allowedLocales;
    }

    /**
     * The server used for the webservice functions within this class.
     * @return The server URL, or an empty string if none is set.
     */
    @Override
    public String getUrl()
    {
        // App review mode always uses a fixed review endpoint, whatever URL is stored.
        if(MyChartManager.isAppReviewModeEnabled()){
            return "https://mobilepreview.example/mobile/rest";
        }
        // A null or blank URL gives "" instead of null.
        if(StringUtils2.isNullOrWhiteSpace(serverUrl))
        {
            return "";
        }

        // Returns a normalized form of the stored URL; the stored field itself is left as it was.
        return ApplicationUrlUtils.normalizeUrl(serverUrl);
    }

    /**
     * Gets the base url to various image paths
     * @return The base image URL path of the branding theme
     */
    @Override
    public String getBaseImageUrlPath() {
        // Relies on the theme being non-null; both the field initializer and the Parcel
        // constructor set it.
        return getBrandingTheme().getBaseImageUrl();
    }

    //endregion

    //region Organization Parcelable Methods

    public static final Parcelable.Creator<WebServer> CREATOR = new Parcelable.Creator<WebServer>()
    {
        @Override
        public WebServer createFromParcel(Parcel in)
        {
            // Delegates to the Parcel constructor, which reads fields in writeToParcel's order.
            return new WebServer(in);
        }

        @Override
        public WebServer[] newArray(int size)
        {
            return new WebServer[size];
        }
    };

    @Override
    public String getOrgId()
    {
        return orgId;
    }

    public String getCountryCode()
    {
        // A blank or missing country falls back to "US".
        return !StringUtils2.isNullOrWhiteSpace(this.countryCode) ? this.countryCode : "US";
    }

    @Override
    public String getOrganizationName()
    {
        return organizationName;
    }

    @Override
    public String getWebsiteBrandingUrl()
    {
        return websiteBrandingUrl;
    }

    @Override
    public String getMyChartBrandName()
    {
        // A missing brand name is returned as "", so string comparisons on it do not hit null.
        return Optional.ofNullable(myChartBrandName).orElse("");
    }

    @Override
    public Bitmap getOrgLoginImage()
    {
        return getLoginImage();
    }

    public String getBrandLogoUrl()
    {
        // Reads the BRANDLOGOURL setting once, or "" when absent.
        if (brandLogoUrl == null)
        {
            brandLogoUrl = getSettings().getOrDefault("BRANDLOGOURL", "");
        }

        // On every call, if the theme has a base image URL and the signed-in user has a banner
        // logo file name, the two are joined; a base "img/" and file "logo.png" give
        // "img/logo.png". That value replaces the cached one and stays after the user signs out.
        if (!StringUtils2.isNullOrWhiteSpace(getBrandingTheme().getBaseImageUrl()) && AppEnvironment.getCurrentUser() != null && !StringUtils2.isNullOrWhiteSpace(AppEnvironment.getCurrentUser().getBannerLogoFileName()))
        {
            brandLogoUrl = getBrandingTheme().getBaseImageUrl() + AppEnvironment.getCurrentUser().getBannerLogoFileName();
        }

        return brandLogoUrl;
    }

    @Override
    public String getOrgLoginLogoUrl()
    {
        // Same value as getLoginImageUrl, including its resolved relative paths.
        return getLoginImageUrl();
    }

    @Override
    public String getCustomLoginUrl()
    {
        // Null unless the server was built by createBrandedServer.
        return customLoginUrl;
    }

    @Override
    public String getUsernameText()
    {
        // Returns the raw hint, which may be null or blank, unlike getUsernameHint, which
        // substitutes a default label.
        return usernameHint;
    }

    @Override
    public String getPasswordText()
    {
        return passwordHint;
    }

    @Override
    public String getSupportPhoneNumber()
    {
        return this.supportPhoneNumber;
    }

    @Override
    public String getSupportEmailAddress() {
        return this.supportEmailAddress;
    }

    @Override
    public String getFaqUrl()
    {
        return this.faqUrl;
    }

    @Override
    public ArrayList getSearchTerms()
    {
        ArrayList terms = new ArrayList();
        terms.add(getOrganizationName());
        // The brand name is added only when it differs, ignoring case, from the standard app name
        // string; the app context must already be set.
        if(!MyChartManager.applicationContext.getString(R.string.wp_standard_app_name_name).equalsIgnoreCase(getMyChartBrandName()))
        {
            terms.add(getMyChartBrandName());
        }
        // Both mnemonic arrays are added whole, so with no settings two empty strings appear in
        // the terms, and a null organization name is added as null.
        terms.addAll(Arrays.asList(getMnemonics()));
        terms.addAll(Arrays.asList(getFkMnemonics()));
        return terms;
    }

    @Override
    public IPETheme getTheme()
    {
        return theme;
    }

    @Override
    public void setTheme(IPETheme theme)
    {
        // Themes of any other type are ignored; a BrandingTheme is applied with force, so even a
        // locked theme is replaced.
        if (theme instanceof BrandingTheme)
        {
            applyTheme((BrandingTheme)theme, true);
        }
    }

    @Override
    public boolean hasSupportOptions()
    {
        // True if any of email, phone or FAQ URL is non-blank.
        return !StringUtils2.isNullOrWhiteSpace(getSupportEmailAddress()) || !StringUtils2.isNullOrWhiteSpace(getSupportPhoneNumber()) || !StringUtils2.isNullOrWhiteSpace(getFaqUrl());
    }

    @Override
    public boolean shouldSuppressHomepageOnboarding(Context context)
    {
        // Non-self-submitted apps never suppress it; self-submitted apps read the branding
        // resource, not the homepageOnboardingSuppressed field.
        if (!MyChartManager.isSelfSubmittedApp())
        {
            return false;
        }
        else
        {
            return context.getResources().getBoolean(R.bool.Branding_Suppress_Homepage_Onboarding);
        }
    }

    //Getter
    public boolean isHomepageOnboardingSuppressed()
    {
        return homepageOnboardingSuppressed;
    }

    //Setter
    public void setHomepageOnboardingSuppressed(boolean homepageOnboardingSuppressed)
    {
        this.homepageOnboardingSuppressed = homepageOnboardingSuppressed;
    }

    @Override
    public boolean isUsernamePasswordLoginAllowed() {
        return !isUsernamePasswordLoginDisabled();
    }

    public boolean isUsernamePasswordLoginDisabled() {
        // App review mode always allows username and password login.
        if (MyChartManager.isAppReviewModeEnabled())
        {
            return false;
        }

        if (this.usernamePasswordLoginDisabled == null) {
            // Missing key defaults to "false", and the raw text is cached for later calls.
            this.usernamePasswordLoginDisabled = settings.getOrDefault("DISABLEUSERNAMEPASSWORDLOGIN", "false");
        }

        if(this.usernamePasswordLoginDisabled == null){
            return false;
        }

        //return true or false depending on the server setting
        return this.usernamePasswordLoginDisabled.equals("1") || this.usernamePasswordLoginDisabled.equalsIgnoreCase("true") || this.usernamePasswordLoginDisabled.equalsIgnoreCase("android") || this.usernamePasswordLoginDisabled.equalsIgnoreCase("both");
    }

    public boolean isSecondaryLoginEnabled() {
        if (secondaryLoginDisabled == null) {
            // Numbers are tried first, so "1" disables the login and "0" or "2" leave it enabled;
            // text falls back to Boolean.parseBoolean, so "true" disables it and "yes" does not. A
            // missing key leaves it enabled.
            String secondaryLoginDisabled = settings.get("DISABLESECONDARYLOGIN");
            if (secondaryLoginDisabled != null) {
                try {
                    this.secondaryLoginDisabled = Integer.parseInt(secondaryLoginDisabled) == 1;
                } catch (NumberFormatException e) {
                    this.secondaryLoginDisabled = Boolean.parseBoolean(secondaryLoginDisabled);
                }
            } else {
                this.secondaryLoginDisabled = false;
            }
        }

        // The parsed result is cached, so later changes to settings are not seen.
        return !this.secondaryLoginDisabled;
    }

    @Override
    public boolean isSAMLLoginMethodSecondary()
    {
        if(this.samlLoginSecondary == null)
        {
            // Read once with a "false" default and cached as raw text.
            this.samlLoginSecondary = settings.getOrDefault("SAMLLOGINISSECONDARYMETHOD", "false");
        }
        if(this.samlLoginSecondary == null)
        {
            return false;
        }
        // Same accepted values as the username/password switch: "1", or "true", "android" or
        // "both" ignoring case.
        return this.samlLoginSecondary.equals("1") || this.samlLoginSecondary.equalsIgnoreCase("true") || this.samlLoginSecondary.equalsIgnoreCase("android") || this.samlLoginSecondary.equalsIgnoreCase("both");
    }

    @Override
    public ArrayList getSamlLoginCookiesToPersist()
    {
        // Parsing runs only while the list is empty, so a blank setting is read again on every
        // call.
        if(this.samlCookiesToPersist.isEmpty())
        {
            String cookieNamesToPersist = this.settings.getOrDefault("SAMLLOGINCOOKIESTOPERSIST", "");
            if(!StringUtils2.isNullOrWhiteSpace(cookieNamesToPersist))
            {
                // Trim each cookie name so spaces after the commas are not part of the name
                ArrayList<String> cookiesInArray = new ArrayList<>(Arrays.asList(cookieNamesToPersist.split(",")));
                // Each comma-separated part is trimmed and added, so "a, b" gives "a" and "b", and
                // "a,,b" adds an empty name between them.
                for(String cookie : cookiesInArray)
                {
                    samlCookiesToPersist.add(cookie.trim());
                }
            }
        }
        // Returns the internal list itself, so changes made by a caller affect this server.
        return this.samlCookiesToPersist;
    }

    @Override
    public String getSamlLoginDomainToUseForCookiesToPersist()
    {
        if(this.samlDomain == null)
        {
            // Missing key gives "", cached after the first read.
            this.samlDomain = settings.getOrDefault("SAMLLOGINDOMAINTOUSEFORCOOKIESTOPERSIST", "");
        }
        return this.samlDomain;
    }

    public ArrayList getOrganizationAllowedHosts()
    {
        // The internal list itself is returned, not a copy.
        return organizationAllowedHosts;
    }
    public void setOrganizationAllowedHosts(ArrayList organizationAllowedHosts)
    {
        this.organizationAllowedHosts = organizationAllowedHosts;
    }

    @Override
    public Collection getPreloginAllowedHosts() {
        // Built once from PRELOGINALLOWEDHOSTS: parts are split on commas, blank parts are
        // skipped, and each part is trimmed.
        if (this.preloginAllowedHosts == null) {
            this.preloginAllowedHosts = new ArrayList(0);
            String hosts = getSettings().getOrDefault("PRELOGINALLOWEDHOSTS", "");
            if (!StringUtils2.isNullOrWhiteSpace(hosts)) {
                String[] hostArray = hosts.split(",");
                this.preloginAllowedHosts.ensureCapacity(hostArray.length);

                for (String host : hostArray) {
                    if (!StringUtils2.isNullOrWhiteSpace(host)) {
                        host = host.trim();
                        // A lone "." stands for the custom phonebook's own host when the custom
                        // server is a phonebook; for example " a.org , . " gives "a.org" and that
                        // host.
                        if (host.equals(".") && WebServer.getCustomServerType() == CustomServerType.CUSTOM_SERVER_PHONEBOOK) {
                            String myChartServer = PreferenceUtils.getString(MyChartManager.sPrefKeyCustomServerUrl);
                            Uri serverUrl = Uri.parse(myChartServer);
                            host = serverUrl.getHost().trim();
                        }
                        this.preloginAllowedHosts.add(host);
                    }
                }
            }
        }

        // Returns the cached list; for a branded app it is the list assigned in
        // createBrandedServer.
        return this.preloginAllowedHosts;
    }

    @Override
    public boolean getRememberUsernameSetting()
    {
        // Defaults to false when nothing is stored for this organization.
        return PreferenceUtils.getBoolean(getSaveUsernameKey(), false);
    }

    @Override
    public void setRememberUsernameSetting(boolean rememberUserName)
    {
        PreferenceUtils.putBoolean(getSaveUsernameKey(), rememberUserName);
    }

    @Override
    public String getSavedUsername()
    {
        // Returns "" when no username has been saved for this organization.
        return PreferenceUtils.getString(getUsernamePrefKey(), "");
    }

    @Override
    public void deleteSavedUsername()
    {
        // Removes only the saved name; the remember flag is removed separately by
        // deleteRememberUserSetting.
        PreferenceUtils.remove(getUsernamePrefKey());
    }

    public void deleteRememberUserSetting()
    {
        PreferenceUtils.remove(getSaveUsernameKey());
    }

    @Override
    public void saveUsername(String userName)
    {
        // Writes only when remembering is on; when it is off the call does nothing and an older
        // saved name is left in place.
        if(getRememberUsernameSetting())
        {
            PreferenceUtils.putString(getUsernamePrefKey(), userName);
        }
    }

    @Override
    public String getDefaultLanguage()
    {
        String defaultLanguage = getSettings().get("DEFAULTLANGUAGE");
        // Falls back to the English code when the server sends no DEFAULTLANGUAGE.
        return defaultLanguage != null ? defaultLanguage : PELocale.getEnglish().getCode();
    }

    @Override
    public String getAllowedLanguages()
    {
        String allowedLanguages = getSettings().get("ALLOWEDLANGUAGES");
        // Falls back to the English code when the server sends no ALLOWEDLANGUAGES.
        return allowedLanguages != null ? allowedLanguages : PELocale.getEnglish().getCode();
    }

    @Override
    public boolean hasPasscodeSetUp()
    {
        // Checked per organization through the org id.
        return AppPreferences.hasPasscodeLogin(getOrgId());
    }

    @Override
    public boolean hasBiometricsSetUp(Context context)
    {
        // A null context, unavailable biometric hardware, or no stored biometric login for this
        // org all give false.
        return context != null && BiometricUtils.isBiometricAvailable(context) && AppPreferences.hasBiometricLogin(getOrgId());
    }

    @Override
    public void removeBiometricLogin(Context context)
    {
        LoginRemovalUtils.removeBiometricLogin(context, getOrgId());
    }

    @Override
    public void removePasscodeLogin(Context context)
    {
        LoginRemovalUtils.removePasscodeLogin(context, getOrgId());
    }

    @Override
    public void removeSecondaryLogin(Context context)
    {
        LoginRemovalUtils.removeSecondaryLoginForOrg(context, getOrgId());
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The write order must match the Parcel constructor's read order exactly.
        dest.writeString(orgId);
        dest.writeString(organizationName);
        dest.writeString(websiteName);
        dest.writeString(myChartBrandName);
        dest.writeString(serverUrl);
        dest.writeString(imageHandle);
        dest.writeString(usernameHint);
        dest.writeString(passwordHint);
        dest.writeString(locations);
        dest.writeSerializable(settings);
        dest.writeStringList(organizationAllowedHosts);

        //This is how to write out a select few booleans:
        boolean[] homepageOptions = new boolean[]{
                usesNewHomepage,
                mobileAppReviewCardDisabled,
                onboardingSecondaryLoginDisabled,
                usesCustomBanner,
                secondaryLoginHidden,
                homepageOnboardingSuppressed,
                appFeatureEnabled
        };
        dest.writeBooleanArray(homepageOptions);
        dest.writeString(loginConfigFileUrl);
        dest.writeString(websiteBrandingUrl);
        // The theme goes last, matching the last read in the constructor.
        dest.writeSerializable(theme);
    }

    //region IPEOrganization overrides

    private static String echoString(String str)
    {
        return str;
    }
    private static String echoLogoUrl(String str)
    {
        return str;
    }
    @Override
    public void getBrandHeader(Context context, ImageLoadListener listener){
        // With no theme header URL the local header bitmap is passed to the listener at once, with
        // null as the second argument.
        if (StringUtils2.isNullOrWhiteSpace(this.getThemeHeaderUrl())) {
            listener.onImageLoaded(new BitmapDrawable(context.getResources(), this.getHeaderBackground(context)), null);
        } else {
            final String url = this.getThemeHeaderUrl();
            // The URL is captured in a final local and supplied through the ImageDataSource
            // lambda; the echo helpers return their argument unchanged.
            ImageCache.loadImage(context, (ImageDataSource)(()-> echoString(url)), listener);
        }
    }
    public String getThemeHeaderUrl(){
        BrandingTheme brandingTheme = getBrandingTheme();
        return brandingTheme.getHeaderUrl();
    }

    @Override
    public void getBrandLogo(Context context, ImageLoadListener listener, boolean isLightStyle){
        // With no brand logo URL the local action bar logo is passed to the listener at once, and
        // isLightStyle is passed through as the isLogin argument.
        if (StringUtils2.isNullOrWhiteSpace(this.getBrandLogoUrl())) {
            listener.onImageLoaded(new BitmapDrawable(context.getResources(), this.getActionBarLogo(context, isLightStyle)), null);
        } else {
            final String url = this.getBrandLogoUrl();
            // Runs getBrandLogoUrl a second time, so the URL passed on is the one computed by this
            // call.
            ImageCache.loadImage(context, (ImageDataSource)(()-> echoLogoUrl(url)), listener);
        }
    }

    @Override
    public boolean getHasAcordexLicense() {
        BrandingTheme brandingTheme = this.getBrandingTheme();
        // Treats a missing theme as having no license.
        return brandingTheme != null ? brandingTheme.hasAcordexLicense() : false;
    }
    @Override
    public int getNeutralButtonColor(Context context)
    {
        // The neutral button colors come from the default theme, not from this server's theme.
        return ThemeProvider.getDefaultTheme().getBrandedColor(context, IPETheme.BrandedColor.NEUTRAL_BUTTON_COLOR);
    }
    @Override
    public int getNeutralButtonTextColor(Context context)
    {
        return ThemeProvider.getDefaultTheme().getBrandedColor(context, IPETheme.BrandedColor.NEUTRAL_BUTTON_TEXT_COLOR);
    }
    @Override
    public int getLoginActionBarColor(Context context)
    {
        // Prefers the theme's optional bar tint and otherwise derives the color from this server
        // through ServerColors.
        Integer color = this.getBrandingTheme().getOptionalColor(context, IPETheme.BrandedColor.BAR_TINT_COLOR);
        if (color != null)
        {
            return color.intValue();
        }
        else {
            ServerColors thisColors = new ServerColors(context, this);
            return thisColors.getActionBarColor();
        }
    }
    @Override
    public int getLoginActionBarTextColor(Context context)
    {
        return this.getBrandingTheme().getColor(context, IPETheme.BrandedColor.BAR_TEXT_COLOR);
    }
    @Override
    public int getLoginActionBarButtonColor(Context context)
    {
        return this.getBrandingTheme().getColor(context, IPETheme.BrandedColor.BAR_BUTTON_COLOR);
    }
    @Override
    public int getLoginStatusBarColor(Context context)
    {
        // Same fallback order for the status bar: theme tint first, then ServerColors.
        Integer color = this.getBrandingTheme().getOptionalColor(context, IPETheme.BrandedColor.STATUS_BAR_TINT_COLOR);
        if (color != null)
        {
            return color.intValue();
        }
        else {
            ServerColors thisColors = new ServerColors(context, this);
            return thisColors.getStatusBarColor();
        }
    }
    @Override
    public int getLoginBackgroundColor(Context context)
    {
        // Always derived through ServerColors from this server, without checking the theme.
        ServerColors thisColors = new ServerColors(context, this);
        return thisColors.getBackgroundColor();
    }
    public Integer getDefaultColor()
    {
        if(this.defaultColor == null)
        {
            // Parsed as a decimal integer, so "16777215" gives 16777215, a non-numeric value
            // throws NumberFormatException, and a missing key gives 0; the result is cached.
            this.defaultColor = getSettings().containsKey("DEFAULTCOLOR") ? Integer.valueOf(getSettings().get("DEFAULTCOLOR")) : 0;
        }
        return this.defaultColor;
    }
    //endregion

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // Hashes only the org id, matching equals; a null id hashes to 31 * 1 + 0 = 31.
        result = prime * result + ((orgId == null) ? 0 : orgId.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires the exact same class, so subclass instances never equal a plain WebServer.
        if (getClass() != obj.getClass())
            return false;
        WebServer other = (WebServer)obj;
        // Two servers with null org ids count as equal.
        if (getOrgId() == null)
        {
            if (other.getOrgId() != null)
                return false;
        }
        else if (!getOrgId().equals(other.getOrgId()))
            return false;
        return true;
    }

    //endregion

    public enum CustomServerType
    {
        /**
         * NONE when custom servers are off, the manager is unavailable, or the URL is blank;
         * PHONEBOOK when the last path segment ends in ".xml"; WEBSERVER for any other URL.
         */
        CUSTOM_SERVER_NONE,
        CUSTOM_SERVER_WEBSERVER,
        CUSTOM_SERVER_PHONEBOOK,
    }
    public enum CustomerSearchRank
    {
        /**
         * getSearchRank returns the first rank that is not NO_MATCH in its check order and never
         * compares ranks with each other, so this declaration order does not decide precedence.
         */
        NO_MATCH,
        EXACT_MATCH,
        FULL_WORD_MATCH,
        PARTIAL_WORD_MATCH
    }
}
