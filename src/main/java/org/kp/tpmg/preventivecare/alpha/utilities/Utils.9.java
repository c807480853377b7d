package org.kp.tpmg.preventivecare.alpha.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.webkit.WebResourceRequest;
import androidx.fragment.app.FragmentActivity;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.kp.tpmg.preventivecare.alpha.AppConfig2;
import org.kp.tpmg.preventivecare.alpha.RunTimeData;
import org.kp.tpmg.preventivecare.alpha.controller.FrontController;
import org.kp.tpmg.preventivecare.alpha.killswitch.KillSwitch2;
import org.kp.tpmg.preventivecare.alpha.landingpage.NavigationHome;
import org.kp.tpmg.preventivecare.alpha.model.CarePathManagementObject;
import org.kp.tpmg.preventivecare.alpha.model.json.CarePathManagementVaccineObject;
import org.kp.tpmg.preventivecare.alpha.view.KpNonUserMainActivity;
import org.kp.tpmg.preventivecare.alpha.view.WebViewActivity;

public class Utils {
    public static androidx.appcompat.app.b dialog;

    /**
     * Opens the given url in the external browser, adding https:// when no scheme is present.
     *
     */
    public static void loadExternalBrowser(Context context, String url, String source) {

        // The config map is loaded before the try so the catch block can still build the localized
        // dialog text.
        Map<String, String> configMap = initializeLocale(context);
        try {
            String label = "";
            if (!isEmpty(source) && source.equalsIgnoreCase("Health Tips")) {
                label = "Health_Tips";
            } else if(!isEmpty(source) && source.equalsIgnoreCase("eyd")) {
                label = "Message_Details";
            } else if(!isEmpty(source) && source.equalsIgnoreCase("importantInfoScreen")) {
                label = "Important_Information";
            }
            isEmpty(isEmpty(source) || !source.equalsIgnoreCase("Health Tips") ? label : "Health_Tips");

            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "https://" + url;
            }
            UrlHelper urlHelper = UrlHelper.INSTANCE;
            boolean isUrlHasHost = urlHelper.isUrlHasKasierPermanenteHost(url, context);
            // Only urls on the recognised host are rewritten by updateUrlAsPerHash; other hosts
            // open unchanged.
            if (isUrlHasHost) {
                url = urlHelper.updateUrlAsPerHash(url);
            }
            Utilities.openUrlInBrowser(url, context);

                // The context must be an Activity. Any exception in this block, from opening the
                // browser onward, ends in the catch below.
                doEntryScreenAnimation((Activity) context);
        } catch (Exception ex) {
            AppLogger.exception(ex.getMessage());

                // This match is case-sensitive, unlike the label checks above. Any other source
                // gets the generic content-unavailable alert.
                if (source.equals("Get Care Now")) {
                    showErrorDialogForGetCare(context);
                } else {

                    new AlertDialogHelper(context, getStringOnKey(context, configMap, "content_unavailable")
                            , getStringOnKey(context, configMap, "content_unavailable_msg"),
                            getStringOnKey(context, configMap, "ok_text"), (thisAlertDialog, which) -> dismissAlertDialog(thisAlertDialog, which), null, null).showDialog();
                }
        }
    }

    /**
     * Opens the given banner url in the external browser, falling back to the configured home page url.
     *
     */
    public static void loadExternalBrowserForGenericBanner(Context context, String url) {
        initializeLocale(context);

        try {

            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "https://" + url;
            }
            UrlHelper urlHelper = UrlHelper.INSTANCE;
            boolean isUrlHasHost = urlHelper.isUrlHasKasierPermanenteHost(url, context);
            if (isUrlHasHost) {
                url = urlHelper.updateUrlAsPerHash(url);
            }
            Utilities.openUrlInBrowser(url, context);
        } catch (Exception ex) {
            AppLogger.exception(ex.getMessage());
            // On any failure the configured home page url is opened instead. It gets the same host
            // rewrite but no scheme prefix. If that url is empty, or opening it also throws, the
            // error dialog is shown.
            try {
                if (!isEmpty(getKeyValueFromConFigMapAppProfile("kpOrgHomeUrl"))) {
                    url = getKeyValueFromConFigMapAppProfile("kpOrgHomeUrl");
                    UrlHelper urlHelper = UrlHelper.INSTANCE;
                    boolean isUrlHasHost = urlHelper.isUrlHasKasierPermanenteHost(url, context);
                    if (isUrlHasHost) {
                        if (url != null) {
                            url = urlHelper.updateUrlAsPerHash(url);
                        }
                    }
                    Utilities.openUrlInBrowser(url, context);
                } else {
                    showErrorDialog(context);
                }
            } catch (Exception e) {
                AppLogger.exception(e.getMessage());
                showErrorDialog(context);
            }

        }
    }

    public static void logFailureFirebaseEvent(String lastPath, int statusCode) {
        StringBuilder errorString = new StringBuilder();
        // An empty path is written as "N/A", so status 404 with no path gives "404 - N/A".
        errorString.append(statusCode).append(" - ").append(org.kp.tpmg.ttg.networklib.tpmg.Utilities.TextHelper.isEmpty(lastPath) ? "N/A" : lastPath);
        Bundle params = new Bundle();
        // Values longer than 99 characters are split across numbered keys
        if (errorString.length() > 99) {
            // splitParamValue must return at least one chunk. The first chunk keeps the plain key
            // and later ones become "Failure_CorrelationID1", "Failure_CorrelationID2", and so on.
            // A value of exactly 99 characters is not split.
            List<String> paramList = splitParamValue(errorString.toString());
            params.putString("Failure_CorrelationID", paramList.get(0));
            for (int i = 1; i < paramList.size(); i++) {
                params.putString("Failure_CorrelationID" + i, paramList.get(i));
            }
        } else {
            params.putString("Failure_CorrelationID", errorString.toString());
        }


    }

    /**
     * Collects the source, host and last path segment of a failed web client request and logs its url.
     *
     */
    public static void logFirebaseEventForWebClientError(String getShouldOverrideUrlLoadingCount, WebResourceRequest request) {
        // A null request or url is caught and only logged.
        try {
            Bundle params = new Bundle();
            params.putString("Source", getShouldOverrideUrlLoadingCount);
            params.putString("Host", request.getUrl().getHost());
            String lastSegment = request.getUrl().getLastPathSegment();
            // A null or empty last segment adds no LastPath key. Longer segments keep their first
            // 99 characters, so a 150-character segment keeps characters 0 to 98.
            if (!isEmpty(lastSegment)) {
                if (lastSegment.length() <= 99) {
                    params.putString("LastPath", lastSegment);

                } else {
                    params.putString("LastPath", lastSegment.substring(0, 99));
                }
            }
             AppLogger.info("onReceivedError - url " + request.getUrl().toString());
        } catch (Exception ex) {
            AppLogger.exception("onReceivedError logFirebaseEventForWebClientError " + ex.getMessage());
        }

    }

    /**
     * Logs the url of a failed web client request.
     *
     */
    public static void logGA4EventForWebClientError( WebResourceRequest request) {
        // Any exception, such as one from a null request, is caught and logged.
        try {
            AppLogger.info("onReceivedError - url " + request.getUrl().toString());

        } catch (Exception ex) {
            AppLogger.exception("onReceivedError logFirebaseEventForWebClientError " + ex.getMessage());

        }

    }

    public static void logGATrackingForPhp(String category, String action, String label, Context mContext) {
    }

    /**
     * Checks the usable net cookie config keys.
     *
     * @param context context
     */
    public static void logGaForMissingEmailDomainCookiesKeys(Context context) {
        Utils.isEmpty(Utils.getConfigValueForKey("COOKIE", "usableNetCookieName", context));
        Utils.isEmpty(Utils.getConfigValueForKey("COOKIE", "usableNetCookieDomain", context));
        Utils.isEmpty(Utils.getConfigValueForKey("COOKIE", "usableNetCookiePath", context));
        Utils.isEmpty(Utils.getConfigValueForKey("COOKIE", "usableNetCookieIsSecure", context));
    }


    /**
     * Puts the value under the given key, split across numbered keys when longer than 99 characters.
     *
     * @param title title
     * @param url   url
     */
    public static void logTTGFailureFirebaseEvent(String title, String url) {
        Bundle params = new Bundle();
        // url must not be null. Chunks after the first are stored under the title followed by
        // their index, for example title1 and title2.
        if (url.length() > 99) {
            List<String> paramList = splitParamValue(url);
            params.putString(title, paramList.get(0));
            for (int i = 1; i < paramList.size(); i++) {
                params.putString(title + i, paramList.get(i));
            }
        } else {
            params.putString(title, url);
        }

    }


    /**
     * Handles a health tips link when the network is available.
     *
     * @param context
     * @param activity
     * @param url
     * @param source
     * @param vaccineObject
     */
    public static void handleHealthTipsLink(Context context, Activity activity, String url, String
            source, List vaccineObject) {
        // Without a network nothing happens and no message is shown.
        if (checkNetworkAvailablity(context)) {
           Utilities.matchPatternsInURL(activity, context, url, source, vaccineObject, "Health Tips", false, true);
        }
    }

    /**
     * Routes a care management link to a native screen, an in-app web page or the external browser,
     * depending on its type and on the configured url patterns.
     *
     * @param activity          activity used for navigation
     * @param context           context used for config and locale lookups
     * @param mrnForNavigation  MRN of the member to navigate for
     * @param type              "Native", "Internal" or "External"
     * @param url               native key or url of the link
     * @param pageTitle         title for the web page tab
     * @param vaccineObject     care path object passed to booking
     * @param isRootLevelAction whether the action starts at root level
     * @return true when a native key is not recognised, false otherwise
     */
    public static boolean matchPatternsForCareManagement(Activity activity, Context context, String mrnForNavigation, String type, String
            url, String pageTitle, CarePathManagementVaccineObject vaccineObject, boolean isRootLevelAction) {

        String proceed = url;
        Map<String, String> configMap = initializeLocale(context);
        // type and url must not be null here. An unknown type does nothing and returns false.
        if (type.equalsIgnoreCase("Native")) {

            if (proceed.equalsIgnoreCase("test-result")) {
                if (isTestResultNativeEnabled(context)) {
                    RunTimeData.getInstance().setSpinnerMrn(mrnForNavigation);
                    navigateSelectedItem(activity, context, NavigationHome.TEST_RESULTS.ordinal());
                } else {
                    // The numbers passed to setEnableJavaScript stay tied to a feature: 2 refill,
                    // 3 past visits, 4 test results, 5 questionnaire, 7 immunization, 8 letters.
                    // The Internal branch reuses 3 and 5. Each is set before the page is launched.
                    RunTimeData.getInstance().setEnableJavaScript(4);
                    launchAEMPageInAppWebView(context, activity, getStringOnKey(context, configMap, "nav_test_results"),
                            getKeyValueFromConFigMapAppProfile("kpTestResultAEMUrl"), mrnForNavigation, true, true, isRootLevelAction);
                }
            } else if (proceed.equalsIgnoreCase("appointments")) {
                navigateSelectedItem(activity, context, NavigationHome.APPOINTMENTS.ordinal());
            } else if (proceed.equalsIgnoreCase("healthreminder")) {
                navigateSelectedItem(activity, context, NavigationHome.HEALTH_REMINDERS.ordinal());
            } else if (proceed.equalsIgnoreCase("email")) {
                RunTimeData.getInstance().setSpinnerMrn(mrnForNavigation);
                navigateSelectedItem(activity, context, NavigationHome.EMAIL_DOCTORS.ordinal());
            } else if (proceed.equalsIgnoreCase("questionnaire")) {
                // The app navigates in-app only when the feature is neither migrated nor disabled;
                // otherwise KillSwitch2 handles the navigation. If
                // getModuleCodeForFeatureLevelUpgrade returns true, nothing more happens here. The
                // activity must be a KpNonUserMainActivity for questionnaire, past visits and
                // immunization. Refill only needs a FragmentActivity.
                if (!KillSwitch2.isMyChartMigrationEnabled("QSTNR")
                        && !KillSwitch2.isFeatureDisabled("QSTNR")) {
                    if (!Utilities.getModuleCodeForFeatureLevelUpgrade(context, "QSTNR", ((KpNonUserMainActivity) activity).getSupportFragmentManager())) {
                        RunTimeData.getInstance().setEnableJavaScript(5);
                        launchAEMPageInAppWebView(context, activity, getStringOnKey(context, configMap, "email_quest"),
                                getKeyValueFromConFigMapAppProfile("kpQuestionnaireUrl"), mrnForNavigation, true, true, isRootLevelAction);
                    }
                } else {
                    KillSwitch2.handleMyChartFeatureNavigation("QSTNR", activity, "", "");
                }
            } else if (proceed.equalsIgnoreCase("refill")) {

                if (!KillSwitch2.isMyChartMigrationEnabled("RFLRX")
                        && !KillSwitch2.isFeatureDisabled("RFLRX")) {
                    if (!Utilities.getModuleCodeForFeatureLevelUpgrade(context, "RFLRX", ((FragmentActivity) activity).getSupportFragmentManager())) {
                        // Boolean.parseBoolean accepts only "true" in any case. An empty or other
                        // value leads to the web refill flow.
                        if (!isEmpty(getConfigValueForKey("RFLRX",
                                "refillNativeFl", context))
                                && Boolean.parseBoolean(getConfigValueForKey("RFLRX",
                                "refillNativeFl", context))) { // Check if refill is NATIVE Refill flow

                            navigateSelectedItem(activity, context, NavigationHome.REFILL_PRESCRIPTIONS.ordinal());
                        } else {
                            RunTimeData.getInstance().setEnableJavaScript(2);
                            refillPrescription(context, activity);
                        }
                    }
                } else {
                    KillSwitch2.handleMyChartFeatureNavigation("RFLRX", activity, "", "");
                }
            } else if (proceed.equalsIgnoreCase("past-visit")) {

                if (!KillSwitch2.isMyChartMigrationEnabled("PSTVST")
                        && !KillSwitch2.isFeatureDisabled("PSTVST")) {
                    if (!Utilities.getModuleCodeForFeatureLevelUpgrade(context, "PSTVST", ((KpNonUserMainActivity) activity).getSupportFragmentManager())) {
                        RunTimeData.getInstance().setEnableJavaScript(3);
                        launchAEMPageInAppWebView(context, activity, getStringOnKey(context, configMap, "past_visits"),
                                getKeyValueFromConFigMapAppProfile("kpPastVisitSummaryUrl"), mrnForNavigation, true, true, isRootLevelAction);
                    }
                } else {
                    KillSwitch2.handleMyChartFeatureNavigation("PSTVST", activity, "", "");
                }
            } else if (proceed.equalsIgnoreCase("e-visits")) {
                launchEvisitPage(activity, context, getKeyValueFromConFigMapAppProfile("kpEVisitAEMUrl"), mrnForNavigation, configMap, isRootLevelAction, true);
            } else if (proceed.startsWith("bookphp_")) {

                // Splitting on "_" drops trailing empty strings, so "bookphp_" yields one element
                // and nothing is booked. For "bookphp_covid_booster" the parts are "bookphp",
                // "covid", "booster".
                String[] params = proceed.split("_");
                if (params.length > 1) {
                    if (params[1].toLowerCase().contains("covid")) {
                        // For covid codes every part after the prefix is rejoined, so
                        // "bookphp_covid_booster" books the scheduling group "covid_booster".
                        String schedulingGroup = TextUtils.join("_", Arrays.copyOfRange(params, 1, params.length));

                        performApptBooking(context, (schedulingGroup), mrnForNavigation, pageTitle, "php_booking", vaccineObject, false, null);
                    } else {


                        // Only the second part is used for other codes, so "bookphp_mammo_extra"
                        // books with "mammo" and drops "extra".
                        String source = params[1];

                        // A code that matches the configured mammo or pap booking code, ignoring
                        // case, is passed on in upper case; for example "pap" becomes "PAP".
                        if (source.equalsIgnoreCase(getConfigValueForKey("APPT", "booking_code_mammo", context))
                                || params[1].equalsIgnoreCase(getConfigValueForKey("APPT", "booking_code_pap", context))) {
                            source = source.toUpperCase();
                        }


                        // With no MRN the user goes to the booking flow screen, which starts
                        // without a chosen member. With an MRN the booking starts directly.
                        if (isEmpty(mrnForNavigation)) {
                            takeToPHPBookingFlowScreen(context, activity, "Care Management", source, pageTitle, "php_booking");
                        } else {
                            performApptBooking(context, (source), mrnForNavigation, pageTitle, "php_booking", vaccineObject, false, null);
                        }
                    }
                }
            } else if (proceed.equalsIgnoreCase("getcare")) {
                navigateSelectedItem(activity, context, NavigationHome.GET_CARE.ordinal());
            } else if (proceed.equalsIgnoreCase("covid")) {
                navigateToCareManagementScreen(activity, context, 21);
            } else if (proceed.equalsIgnoreCase("book_appointment")) {
                takeToOnlineBookingFlowScreen(activity, "Care Management", false, "", "", "", "");
            } else if (proceed.equalsIgnoreCase("immunization")) {

                if (!KillSwitch2.isMyChartMigrationEnabled("IMNZTN")
                        && !KillSwitch2.isFeatureDisabled("IMNZTN")) {
                    if (!Utilities.getModuleCodeForFeatureLevelUpgrade(context, "IMNZTN", ((KpNonUserMainActivity) activity).getSupportFragmentManager())) {

                        String immunizationUrl = getKeyValueFromConFigMapAppProfile("kpImmunizationDataTileUrl");
                        // The immunization tile url is built with the current member's MRN from
                        // FrontController, not with mrnForNavigation. The config value must not be
                        // null, because equalsIgnoreCase is called on it.
                        if (getConfigValueForKey("AEM", "is_immunization_data_tile_url", context).equalsIgnoreCase("true")) {
                            immunizationUrl = constructTileURLForWebViews(immunizationUrl, FrontController.getInstance().getMRN(context), context);
                        }
                        RunTimeData.getInstance().setEnableJavaScript(7);

                        if (isAEMExtBrowserFlagEnabled("AEMCFG",
                                "kpImmunizationAEMExtBrowser", context)) {
                            loadExternalBrowser(context, immunizationUrl, "");
                        } else {
                            launchAEMPageInAppWebView(context, activity, getStringOnKey(context, configMap, "tab_title_immunization"),
                                    immunizationUrl, mrnForNavigation, true, false, isRootLevelAction);
                        }
                    }
                } else {
                    KillSwitch2.handleMyChartFeatureNavigation("IMNZTN", activity, "", "");
                }
            } else if (proceed.equalsIgnoreCase("release-of-medical-information")) {
                navigateToRomi(activity, context, proceed);
            } else if (proceed.equalsIgnoreCase("facilities")) {
                navigateSelectedItem(activity, context, NavigationHome.LOCATIONS.ordinal());
            } else if (proceed.equalsIgnoreCase("privacy")) {
                // mrnForNavigation must not be null. With an empty MRN a standalone
                // WebViewActivity opens with Type "privacy".
                if (mrnForNavigation.isEmpty()) {
                    Intent displayTnCIntent = new Intent(activity, WebViewActivity.class);
                    displayTnCIntent.putExtra("Type", "privacy");
                    context.startActivity(displayTnCIntent);
                } else {
                    navigateToPrivacyOrTermsAndConditionsScreen(context, "privacy", activity);
                }
            } else if (proceed.equalsIgnoreCase("T&C")) {
                // The standalone page takes the Type "terms", while the member screen takes the
                // key "T&C".
                if (mrnForNavigation.isEmpty()) {
                    Intent displayTnCIntent = new Intent(activity, WebViewActivity.class);
                    displayTnCIntent.putExtra("Type", "terms");
                    context.startActivity(displayTnCIntent);
                } else {
                    navigateToPrivacyOrTermsAndConditionsScreen(context, "T&C", activity);
                }
            } else {
                // Native key not recognised
                return true;
            }
        } else if (type.equalsIgnoreCase("Internal") && (!isEmpty(proceed) && urlHasRequiredString(proceed))) {

            // E-visit deep link, opened for the given MRN or the current member's MRN
            if (findWordInStringArray(AppConfig2.EVISIT_DEEPLINK_PATTERNS, proceed) && proceed.contains(getStringOnKey(context, configMap, "e_visits_deeplink"))) {

                // Only a null MRN falls back to the current member's MRN. An empty string is
                // passed through unchanged.
                String mMrn = mrnForNavigation == null ? FrontController.getInstance().getMRN(context) : mrnForNavigation;
                launchEvisitPage(activity, context, proceed, mMrn, configMap, isRootLevelAction, false);
            } else if (findWordInStringArray(AppConfig2.NOTIFICATION_PATTERNS, proceed)) {

                // When "memberPreferenceEditUrl" is configured it replaces the incoming url, so
                // the configured page opens instead of the link.
                if (findWordInStringArray(AppConfig2.NOTIFICATION_PATTERNS, proceed) && !isEmpty(getKeyValueFromConFigMapAppProfile("memberPreferenceEditUrl"))) {
                    launchAEMPageInAppWebView(context, activity, getStringOnKey(context, configMap, "notifications_title"),
                            getKeyValueFromConFigMapAppProfile("memberPreferenceEditUrl"), mrnForNavigation, true, false, isRootLevelAction);
                } else {
                    launchAEMPageInAppWebView(context, activity, getStringOnKey(context, configMap, "notifications_title"),
                            proceed, mrnForNavigation, true, false, isRootLevelAction);
                }
            } else if (findWordInStringArray(AppConfig2.LETTERS_PATTERNS, proceed)) {

                String lettersUrl = "";

                // The letters switch maps empty to no url, "1" to the AEM url and "2" to a data
                // tile url built for mrnForNavigation. Any other value leaves the url empty, which
                // shows the error dialog below.
                if (isEmpty(getConfigValueForKey("AEMCFG", "lettersDataTileAEMSwitch", context))) {
                    lettersUrl = "";
                } else if (getConfigValueForKey("AEMCFG", "lettersDataTileAEMSwitch", context)
                        .equalsIgnoreCase("1")) {
                    lettersUrl = getKeyValueFromConFigMapAppProfile("kpLettersAEMUrl");

                } else if (getConfigValueForKey("AEMCFG", "lettersDataTileAEMSwitch", context)
                        .equalsIgnoreCase("2")) {

                    lettersUrl = constructTileURLForWebViews(getKeyValueFromConFigMapAppProfile("kpLettersDataTileUrl"), mrnForNavigation, context);

                }

                if (handleStrNull(lettersUrl).isEmpty()) {
                    showErrorDialog(context);
                } else {
                    RunTimeData.getInstance().setEnableJavaScript(8);
                    if (isAEMExtBrowserFlagEnabled("AEMCFG",
                            "kpLettersAEMExtBrowser", context)) {
                        loadExternalBrowser(context, lettersUrl, "");
                    } else {
                        launchAEMPageInAppWebView(context, activity, getStringOnKey(context, configMap, "nav_letters"),
                                lettersUrl, mrnForNavigation, true, true, isRootLevelAction);
                    }
                }
            } else if (findWordInStringArray(AppConfig2.COVID_PATTERNS, proceed)) {

                launchAEMPageInAppWebView(context, activity, getStringOnKey(context, configMap, "COVID19_title"),
                        proceed, mrnForNavigation, false, false, isRootLevelAction);
            } else if (findWordInStringArray(AppConfig2.TEST_RESULT_PATTERNS, proceed)) {

                launchAEMPageInAppWebView(context, activity, getStringOnKey(context, configMap, "nav_test_results"),
                        proceed, mrnForNavigation, false, false, isRootLevelAction);
            } else if (findWordInStringArray(AppConfig2.MESSAGE_PATTERNS, proceed)) {

                launchAEMPageInAppWebView(context, activity, getStringOnKey(context, configMap, "eyd_sent_messages_title"),
                        proceed, mrnForNavigation, false, false, isRootLevelAction);
            } else if (findWordInStringArray(AppConfig2.REFILL_PATTERNS, proceed)) {

                launchAEMPageInAppWebView(context, activity, getStringOnKey(context, configMap, "refill_prescriptions"),
                        proceed, mrnForNavigation, false, false, isRootLevelAction);
            } else if (findWordInStringArray(AppConfig2.HEALTH_REMINDER_PATTERNS, proceed)) {

                launchAEMPageInAppWebView(context, activity, getStringOnKey(context, configMap, "nav_health_reminders"),
                        proceed, mrnForNavigation, false, false, isRootLevelAction);
            } else if (findWordInStringArray(AppConfig2.APPOINTMENT_PATTERNS, proceed)) {
                // A url that matches both the appointment and e-visit patterns gets the e-visit
                // title, because this nested check runs before the e-visit branch below.
                if (findWordInStringArray(AppConfig2.EVISIT_PATTERNS, proceed)) {
                    launchAEMPageInAppWebView(context, activity, getStringOnKey(context, configMap, "e_visit_title"),
                            proceed, mrnForNavigation, false, false, isRootLevelAction);


                } else {
                    launchAEMPageInAppWebView(context, activity, getStringOnKey(context, configMap, "nav_appointments"),
                            proceed, mrnForNavigation, false, false, isRootLevelAction);
                }
            } else if (findWordInStringArray(AppConfig2.EVISIT_PATTERNS, proceed)) {

                launchAEMPageInAppWebView(context, activity, getStringOnKey(context, configMap, "e_visit_title"),
                        proceed, mrnForNavigation, false, false, isRootLevelAction);
            } else if (findWordInStringArray(AppConfig2.PAST_VISIT_PATTERNS, proceed)) {
                RunTimeData.getInstance().setEnableJavaScript(3);
                launchAEMPageInAppWebView(context, activity, getStringOnKey(context, configMap, "past_visits"),
                        proceed, mrnForNavigation, false, false, isRootLevelAction);
            } else if (findWordInStringArray(AppConfig2.QUESTIONNAIRE_PATTERNS, proceed)) {
                RunTimeData.getInstance().setEnableJavaScript(5);
                launchAEMPageInAppWebView(context, activity, getStringOnKey(context, configMap, "email_quest"),
                        proceed, mrnForNavigation, false, false, isRootLevelAction);
            } else {

                // Falls back to the app display name when no page title is given.
                if (!isEmpty(pageTitle)) {
                    launchAEMPageInAppWebView(context, activity, pageTitle, proceed, mrnForNavigation,
                            false, false, isRootLevelAction);
                } else {
                    launchAEMPageInAppWebView(context, activity, getStringOnKey(context, configMap, "application_display_name"),
                            proceed, mrnForNavigation, false, false, isRootLevelAction);
                }
            }
        } else if (type.equalsIgnoreCase("External")) {
            // External links go through the banner handler, so a failure there falls back to the
            // configured home page.
            loadExternalBrowserForGenericBanner(context, proceed);
        }
        return false;
    }

    /**
     * This method will check if first name is empty or not
     *
     * @param carePathManagementObject
     * @return boolean isEmpty or not
     */
    public static boolean hasNoFirstName(CarePathManagementObject carePathManagementObject) {
        // getFirstName must not return null. A name of only spaces counts as present.
        return carePathManagementObject.getFirstName().isEmpty();
    }

    public static void menuIconColor(MenuItem item, int color) {
        Drawable icon = item.getIcon();
        if (icon != null) {
            // mutate gives this icon its own drawable state, so the colour filter does not tint
            // other items that share the same resource.
            icon.mutate();
            // SRC_ATOP paints the colour only over the icon's visible pixels, which keeps its
            // shape and transparency.
            icon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }
}
