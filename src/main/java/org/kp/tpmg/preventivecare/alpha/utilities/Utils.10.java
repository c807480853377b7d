package org.kp.tpmg.preventivecare.alpha.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import com.brilavo.mdo.epicmychart.ui.EpicMyChartActivity;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import org.kp.tpmg.preventivecare.alpha.AppConfig2;
import org.kp.tpmg.preventivecare.alpha.R;
import org.kp.tpmg.preventivecare.alpha.RunTimeData;
import org.kp.tpmg.preventivecare.alpha.caremanagement.COVIDActionFragment;
import org.kp.tpmg.preventivecare.alpha.caremanagement.CarePathManagementComparator;
import org.kp.tpmg.preventivecare.alpha.controller.FrontController;
import org.kp.tpmg.preventivecare.alpha.killswitch.KillSwitch2;
import org.kp.tpmg.preventivecare.alpha.landingpage.LandingPageActivity;
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementDetailData;
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementDetailsScreen;
import org.kp.tpmg.preventivecare.alpha.model.CarePathManagementObject;
import org.kp.tpmg.preventivecare.alpha.model.PatternsListData;
import org.kp.tpmg.preventivecare.alpha.model.json.CarePathManagementVaccineObject;
import org.kp.tpmg.preventivecare.alpha.view.ActivityWithoutActionBarForEmail;
import org.kp.tpmg.preventivecare.alpha.view.KpUserMainActivity;
import org.kp.tpmg.ttg.p2c.constants.AppointmentSchedulingSource;
import org.kp.tpmg.ttg.p2c.view.booking.php.P2CPhpAndCustomBookingActivity;

public class Utils {



    /*
     * This method navigates to the home screen with COVID Action tab selected
     */
    public static void navigateCOVIDActionScreen(Activity context,Context context2) {

        hideSoftKeyboard(context);

        // The landing page clears the task and sits under KpUserMainActivity, so Back from the
        // COVID tab returns to the landing page instead of the calling screen.
        Intent intent1 = new Intent(context, LandingPageActivity.class);
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        Intent intent2 = new Intent(context2, KpUserMainActivity.class);
        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent2.putExtra("KPLandingPageTabPosition", 21);
        intent2.putExtra("KPLandingPageRowPosition", 0);
        // Set before startActivities so the flag is already in place when the new activities are
        // created.
        AppConfig2.isCovidActionNavigation = true;
        context.startActivities(new Intent[]{intent1,intent2});
        context.finish();
    }

    /**
     * Routes on navigationType, compared ignoring case. External and Internal do nothing unless
     * the link is a valid network URL. An empty or unknown type only logs.
     */
    public static void navigateOnClickOfAnnouncementAlertCardOrBanner(Context context, Activity activity, FrontController frontController, String navigationType, String navigationLink, String errorCodes, AnnouncementDetailData announcement) {
        if (!isEmpty(navigationType) && navigationType.equalsIgnoreCase("External")) {
            AppLogger.info("@@navigateOnClickOfAnnouncementAlertCardOrBanner - navigation type external");
            if (!isEmpty(navigationLink) && Utils.isValidNetworkUrl(navigationLink)) {
                AppLogger.info("@@navigateOnClickOfAnnouncementAlertCardOrBanner - launching external browser");
                launchExternalBrowser(context, navigationLink, "");
            }
        } else if (!isEmpty(navigationType) && navigationType.equalsIgnoreCase("Native")) {
            AppLogger.info("@@navigateOnClickOfAnnouncementAlertCardOrBanner - navigation type native");
            if (!isEmpty(navigationLink) && navigationLink.equalsIgnoreCase("Detail")) {
                AppLogger.info("@@navigateOnClickOfAnnouncementAlertCardOrBanner - launching details screen");
                // context must be a FragmentActivity here, or the cast throws.
                AnnouncementDetailsScreen.newInstance(announcement).show(((FragmentActivity) context).getSupportFragmentManager(), "GenericAnnouncementBannerDetailsScreen");
            } else if (!isEmpty(navigationLink) && navigationLink.equalsIgnoreCase("deviceSettings")) {
                AppLogger.info("@@navigateOnClickOfAnnouncementAlertCardOrBanner - launching device settings screen");
                if (activity != null) {
                    // Skipped without an Activity, since startActivityForResult needs one.
                    activity.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
                }
            } else {
                AppLogger.info("@@navigateOnClickOfAnnouncementAlertCardOrBanner - launching module based on pattern matching");
                String mrn = frontController.getMRN(context);
                // Any other Native link is matched as a care management pattern.
                matchPatternsForCareManagement(activity, context, mrn, "Native", navigationLink, "", null, true);
            }
        } else if (!isEmpty(navigationType) && navigationType.equalsIgnoreCase("Internal")) {
            AppLogger.info("@@navigateOnClickOfAnnouncementAlertCardOrBanner - navigation type internal");
            if (!isEmpty(navigationLink) && Utils.isValidNetworkUrl(navigationLink)) {
                AppLogger.info("@@navigateOnClickOfAnnouncementAlertCardOrBanner - launching in app web view");
                launchAEMPageInAppWebView(context, activity, errorCodes, navigationLink, FrontController.getInstance().getMRN(context), false, true, true);
            }
        } else {
            AppLogger.info("@@navigateOnClickOfAnnouncementAlertCardOrBanner - unknown navigation type");
        }
    }




    /**
     * Tab-hosting activities switch in place. Other screens start KpUserMainActivity and leave the
     * target position in RunTimeData.
     */
    public static void navigateSelectedItem(Activity context, Context context1, int position) {

        if (context instanceof LandingPageActivity) {
            ((LandingPageActivity) context).selectItem(position);
        } else if (context instanceof KpUserMainActivity) {
            ((KpUserMainActivity) context).selectItem(position);
        } else if (context instanceof EpicMyChartActivity && RunTimeData.getInstance().fromEpicLanding) {
            // Cleared before starting, so a later call from the same screen takes the last branch.
            RunTimeData.getInstance().fromEpicLanding = false;
            context.startActivity(new Intent(context1, LandingPageActivity.class));
        } else {
            RunTimeData.getInstance().setComingFromBanner(true);
            RunTimeData.getInstance().setPositionToNavigate(position);
            context.startActivity(new Intent(context1, KpUserMainActivity.class));
        }
    }



    public static void navigateToCareManagementScreen(Activity activity, Context context, int position) {
        if (activity instanceof LandingPageActivity) {
            ((LandingPageActivity) activity).showCovidFragment();
        } else if (activity instanceof KpUserMainActivity) {
            ((KpUserMainActivity) activity).installFragment(new COVIDActionFragment());
        } else {
            RunTimeData.getInstance().setComingFromBanner(true);
            RunTimeData.getInstance().setPositionToNavigate(position);
            activity.startActivity(new Intent(context, KpUserMainActivity.class));
            doEntryScreenAnimation(activity);
        }
    }


    /**
     * When the feature-level upgrade check returns true, only the spinner MRN is cleared and no
     * compose screen opens.
     */
    public static void navigateToComposeMessage(Context context,Activity activity,String comingFromGetCare){
        if (Utilities.getModuleCodeForFeatureLevelUpgrade(context, "EMAIL",((FragmentActivity) activity).getSupportFragmentManager())) {
            RunTimeData.getInstance().setSpinnerMrn(null);
        } else {
            Map<String, String> localeMap = Utils.initializeLocale(context);
            if (checkRecipients(context)) {
                if (checkAccessForAllMembers(context)) {
                    Intent intent = new Intent(context, ActivityWithoutActionBarForEmail.class);
                    intent.putExtra("composeEntry", "fromMessageInboxList");
                    Bundle bundle = new Bundle();
                    bundle.putInt("fragment", 101);
                    bundle.putString("activity", "landing page");
                    // comingFromGetCare must not be null. The extra is passed only for the exact
                    // value "Get Care Now".
                    if (comingFromGetCare.equals("Get Care Now")) {
                        bundle.putString("comingFromGetCare", comingFromGetCare);
                    }
                    intent.putExtras(bundle);
                    // Request code 401 identifies this result in the caller's onActivityResult.
                    activity.startActivityForResult(intent, 401);
                } else {
                    // Both failed checks show the same access-denied alert.
                    showAccessDeniedAlert(context, activity, Utils.getStringOnKey(context, localeMap, "access_denied_title"), Utils.getStringOnKey(context, localeMap, "access_denied_msg"));
                }
            } else {
                showAccessDeniedAlert(context, activity, Utils.getStringOnKey(context, localeMap, "access_denied_title"), Utils.getStringOnKey(context, localeMap, "access_denied_msg"));
            }
        }
    }



    public static void navigateToGetCare(Activity activity, Context context, int position) {

        if (activity instanceof LandingPageActivity) {
            ((LandingPageActivity) activity).selectItem(position);
        } else if (activity instanceof KpUserMainActivity) {
            ((KpUserMainActivity) activity).selectItem(position);
        } else if (activity instanceof EpicMyChartActivity) {
            // From the MyChart screen, the landing page is restarted on the tab named in the
            // extra, with the same RunTimeData flags as a push notification entry.
            Intent intent = new Intent(context, LandingPageActivity.class);
            RunTimeData.getInstance().setIsFromPushNotification(true);
            RunTimeData.getInstance().setFromNotificationFlg(true);
            intent.putExtra("tab", "getcare");
            activity.startActivity(intent);
            activity.finish();
        } else {
            RunTimeData.getInstance().setComingFromBanner(true);
            RunTimeData.getInstance().setPositionToNavigate(position);
            activity.startActivity(new Intent(context, KpUserMainActivity.class));
        }
    }


    /**
     * Kill switch checks run in order: MyChart migration first, then a disabled feature. A
     * disabled feature falls back to MyChart navigation, then the given URL, then launchKPorg.
     * Only an enabled feature reaches the in-app screen.
     */
    public static void navigateToHealthReminders(Activity activity, Context context, int position, String url, String topTitle) {
        if (KillSwitch2.isMyChartMigrationEnabled("HLTRMD")) {
            KillSwitch2.handleMyChartFeatureNavigation("HLTRMD", activity, "", "");
        } else if (KillSwitch2.isFeatureDisabled("HLTRMD")){
            if (KillSwitch2.canNavigateForFeature("HLTRMD")){
                KillSwitch2.handleMyChartFeatureNavigation("HLTRMD", activity, "", "");
            } else if (Utils.isValidNetworkUrl(url)) {
                Utils.loadExternalBrowser(context, url, topTitle);
            }else{
                Utils.launchKPorg(context);
            }
        } else {
            // The upgrade check result is stored globally, and navigation happens only when it
            // returned false.
            Utilities.setSoftOrHardDialogShown(Utilities.getModuleCodeForFeatureLevelUpgrade(context, "HLTRMD", ((FragmentActivity) activity).getSupportFragmentManager()));
            if (!Utilities.getSoftOrHardDialogShown()) {
                if (activity instanceof LandingPageActivity) {
                    ((LandingPageActivity) activity).selectItem(position);
                } else if (activity instanceof KpUserMainActivity) {
                    ((KpUserMainActivity) activity).selectItem(position);
                } else if (activity instanceof EpicMyChartActivity) {
                    Intent intent = new Intent(context, LandingPageActivity.class);
                    RunTimeData.getInstance().setIsFromPushNotification(true);
                    RunTimeData.getInstance().setFromNotificationFlg(true);
                    intent.putExtra("tab", "hrem");
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    RunTimeData.getInstance().setComingFromBanner(true);
                    RunTimeData.getInstance().setPositionToNavigate(position);
                    activity.startActivity(new Intent(context, KpUserMainActivity.class));
                }
            }
        }
    }

    /**
     * The fromAnnouncement extra is always the string "true". The parameter of that name travels
     * as "feature".
     */
    public static void navigateToPrivacyOrTermsAndConditionsScreen(Context context, String fromAnnouncement, Activity activity) {
        Intent intent = new Intent(context, KpUserMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle args = new Bundle();
        args.putBoolean("isFromLandingPage", true);
        intent.putExtras(args);
        intent.putExtra("KPLandingPageTabPosition", 33);
        intent.putExtra("fromAnnouncement", "true");
        intent.putExtra("feature", fromAnnouncement);
        intent.putExtra("KPLandingPageRowPosition", 0);
        RunTimeData.getInstance().setFromLandingPage(true);
        context.startActivity(intent);
        doEntryScreenAnimation(activity);
    }



    /**
     * Flags hold one character per mapped tab, and '0' means a download is needed. Returns false
     * for an unmapped tab (-1) or a flag other than '0'.
     */
    public static boolean needDownload(int selectedTab, Context context) {
        int mappedTab = mapStatusCode(selectedTab);
        PreferenceStore prefs = PreferenceStore.getInstance(context, "authcodePref");
        String needDownload = prefs.getString("needDownload", "000000000000000000000000");
        if (mappedTab != -1 && mappedTab < needDownload.length() && '0' == needDownload.charAt(mappedTab)) {
            return true;
        }
        // The flag string is too short for this tab: extend it by one flag
        if (mappedTab >= needDownload.length()) {
            AppLogger.info("needDownloadbefore" + prefs.getString("needDownload", "000000000000000000000000"));
            // Only one '0' is appended per call. With 24 flags, tab 24 gets flag 25. Tab 26 still
            // returns true but leaves the string one flag short of it, so each later call grows it
            // by one more.
            prefs.putString("needDownload", needDownload.concat("0"), false);
            AppLogger.info("needDownload after" + prefs.getString("needDownload", "000000000000000000000000"));
            return true;
        }
        return false;
    }

    public static void notificationPromptShown(Activity activity){
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions need no
        // prompt.
        if (Build.VERSION.SDK_INT >= 33){
            if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // The answer comes back to the activity's onRequestPermissionsResult with request
                // code 116.
                ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.POST_NOTIFICATIONS}, 116);
            }
        }
    }

    /**
     * Matches DialogInterface.OnClickListener so it can be passed as a method reference. which is
     * ignored.
     */
    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void openTipLinkHelper(Activity activity, String careTipTitle, List<PatternsListData> patternsList, Context context, TextView tv, String cta, String contentTitle) {
        clickableText(tv, cta, () -> handleHealthTipsLink(context, activity, careTipTitle, contentTitle, patternsList));
    }

    /*
     * Dismisses the dialog and calls the support number when call permission is granted
     */
    public static void onCallSupportClicked(Context context, Map localeMap, Activity activity, DialogInterface dialog, int whichButton) {
        dialog.dismiss();
        RunTimeData.getInstance().setClickFlg(false);
        // The number stays in RunTimeData after this returns and is cleared only when call
        // permission is already granted.
        RunTimeData.getInstance().supportNumber = Utils.getStringOnKey(context, localeMap, "call_18004644000");
        if (PermissionUtils.checkCallPermission(activity)) {
            RunTimeData.getInstance().supportNumber = null;

            if (isCallOptionAvailable(activity)) {
                // The dialed number comes from the string resource, not from localeMap.
                String number = context.getString(R.string.call_18004644000);
                Intent callInt = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
                activity.startActivity(callInt);
            }
        }
    }

    /**
     * Returns 0 for null or unparsable input, so 0 cannot tell a real zero from a failure.
     */
    public static int parseInt(String number) {
        int out = 0;
        try {
            out = Integer.parseInt(number);
        } catch (NumberFormatException nfe) {
            AppLogger.exception(nfe.getMessage());
        }
        return out;
    }

    public static void openTipLink(Activity activity, String careTipTitle, List<PatternsListData> patternsList, Context context, TextView tv, String cta, String healthTipTitle) {
        openTipLinkHelper(activity, careTipTitle, patternsList, context, tv, cta, healthTipTitle);
    }

    public static void performApptBooking(Context context, String title,String mrn, String bookingType, String displaySchedulingCTA,CarePathManagementVaccineObject vaccineObject, Boolean isComingFrom, androidx.activity.result.ActivityResultLauncher<Intent> previewMessageActivityResultLauncher) {
        String relID = FrontController.getInstance().getRelIDForMrn(context, mrn);
        // context must be a FragmentActivity. The access-denied alert below also casts it to
        // Activity.
        if (!AppointmentUtils.isCustomBookingKillSwitchHandled(title, "CSTBOK", (FragmentActivity) context, relID)) {
            if (FrontController.getInstance().isUserCanAccessOnlineBooking(context, mrn)) {
                 // When a booking is already in progress, the call does nothing and shows no
                 // message.
                 if (!AppConfig2.isBookingInProgress) {
                    RunTimeData.getInstance().setmDownloadPersonalDoctor(true);
                    Intent intent = new Intent(context, P2CPhpAndCustomBookingActivity.class);
                    Bundle bundleKey = new Bundle();
                    bundleKey.putString("php_member_mrn", mrn);
                    bundleKey.putString("php_booking_type", bookingType);
                    bundleKey.putString("php_bookingcode", title);
                    bundleKey.putString("imp_info_booking_code", title);
                    bundleKey.putString("php_care_path_title", displaySchedulingCTA);

                    if (vaccineObject != null) {
                        bundleKey.putBoolean("is_vaccine_booking", true);
                        bundleKey.putString("start_date", vaccineObject.getBookingStartDate());
                        bundleKey.putString("end_date", vaccineObject.getBookingEndDate());

                        // A fixed first-dose facility is preselected and suppresses the dose-1
                        // alert.
                        if (!Utils.isEmpty(vaccineObject.getFirstDoseFac())) {
                            RunTimeData.getInstance().setShowDose1Alert(false);
                            bundleKey.putString("php_item_facID", vaccineObject.getFirstDoseFac());
                            bundleKey.putBoolean("has_fixed_fac", true);
                        } else {
                            RunTimeData.getInstance().setShowDose1Alert(true);
                        }
                        // parseBoolean gives false for null or any value other than "true",
                        // ignoring case.
                        bundleKey.putBoolean("facEnforce", Boolean.parseBoolean(vaccineObject.getFacEnforce()));
                        RunTimeData.getInstance().setAppointmentSchedulingSource(AppointmentSchedulingSource.Vaccine);
                    }
                    // isComingFrom is unboxed here, so null throws.
                    bundleKey.putBoolean("from_member_selection_screen", isComingFrom);
                    intent.putExtras(bundleKey);
                    // With a launcher, the result returns to it. Without one, the activity starts
                    // in a new task.
                    if (previewMessageActivityResultLauncher != null) {
                        previewMessageActivityResultLauncher.launch(intent);
                    } else {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
            } else {
                showAccessDeniedAlert(context, (Activity) context, Utils.getStringOnKey(context, Utils.initializeLocale(context), "access_denied_title"), Utils.getStringOnKey(context, Utils.initializeLocale(context), "access_denied_msg"));
            }
        }

    }


     /**
      * Builds fileName?id=prevMessageID&params with no encoding. For "a.pdf" and "42" the result
      * starts "a.pdf?id=42&".
      */
     public static String prepareAttachmentUrl(String fileName, String prevMessageID) {
        return fileName  + "?" + "id=" + prevMessageID + "&" + AppConfig2.attachmentQueryParams;
    }

    /**
     * Returns the resources followed by the care path items grouped per MRN, each group led by a
     * header. With no care path entries the result is empty, resources included. Grouping relies
     * on the comparator placing equal MRNs next to each other; otherwise an MRN gets one header
     * per run.
     */
    public static List<CarePathManagementObject> prepareCovidActionsList(Context context) {
        List<CarePathManagementObject> resources = FrontController.getInstance().getResourcesFromCareManagement(context);
        if (resources != null) {
            List<CarePathManagementObject> finalList = new ArrayList<>(resources);

            List<CarePathManagementObject> carePathList = FrontController.getInstance().getCareManagementCarepathList(context);
            if (carePathList != null && !carePathList.isEmpty()) {
                CarePathManagementComparator comparator = new CarePathManagementComparator();
                carePathList.sort(comparator);
                carePathList.removeIf(Utils::hasNoFirstName);
                String currentMrn = "";
                // Insert a header entry before each group of items that share an MRN
                if (!carePathList.isEmpty()) {
                    currentMrn = carePathList.get(0).getMrn();
                    CarePathManagementObject headerObject = new CarePathManagementObject();
                    headerObject.setHeader(true);
                    headerObject.setMrn(currentMrn);
                    headerObject.setFirstName(carePathList.get(0).getFirstName());
                    headerObject.setMemberLastName(carePathList.get(0).getMemberLastName());
                    carePathList.add(0, headerObject);

                }
                // The list grows while it is walked, and size() is read on every pass. After a
                // header is inserted at i, the next pass sees the original item with the now
                // current MRN and clears its header flag. MRNs A, A, B become header A, A, A,
                // header B, B.
                for (int i = 0; i < carePathList.size(); i++) {
                    if (currentMrn.equalsIgnoreCase(carePathList.get(i).getMrn())) {
                        // Index 0 is the header inserted above and keeps its flag.
                        if (i != 0) {
                            carePathList.get(i).setHeader(false);
                        }
                    } else {
                        currentMrn = carePathList.get(i).getMrn();
                        CarePathManagementObject headerObject = new CarePathManagementObject();
                        headerObject.setHeader(true);
                        headerObject.setMrn(currentMrn);
                        headerObject.setFirstName(carePathList.get(i).getFirstName());
                        headerObject.setMemberLastName(carePathList.get(i).getMemberLastName());
                        carePathList.add(i, headerObject);
                    }
                }
                finalList.addAll(carePathList);
                return finalList;
            }
        }
        return new ArrayList<>();
    }


    /**
     * Build request headers map for VideoVisit LogEvent API.
     *
     * @param context   android context
     * @param isNonMem whether user using the app is member or non member
     * @param map map data
     * @return Map<String, String> Header
     */
    public static Map<String, String> prepareHeadersVVLogEvents
            (Context context, boolean isNonMem, HashMap<String, String> map) {

        String eventName = map.get("logEvent");
        String meetingID = map.get("meetingId");
        String description = map.get("eventValue");

        String callUUID = map.get("callUUID");
        String ssoSession = map.get("ssoSessionId");
        String regionGuid = map.get("guid");
        String xRelId = map.get("relId");
        String cookieParams = map.get("params");

        String sdkInfo = map.get("vvClientSdk");

        String appInfo = map.get("appInfo");
        String deviceInfo = map.get("deviceInfo");
        String DIS_DisplayName = map.get("display_name");
        String preferredDisplayName = map.get("preferred_display_name");
        String isFromApptList = map.get("isFromApptList");

        Map<String, String> headers = Utils.getContentBaseParams();
        headers.put("X-appVersion", getAppVersion(context));
        headers.put("X-eventName", eventName);
        headers.put("X-vvMeetingId", meetingID);
        headers.put("X-eventDescription", description);
        headers.put("X-logType", "info");
        headers.put("X-deviceType", AppConfig2.deviceType);

        if (!Utils.isEmpty(callUUID)) {
            headers.put("Call_uuid", callUUID);
        }

        if (isNonMem) {
            headers.put("X-isMember", "0");
            headers.put("X-guid", regionGuid);
        } else {
            headers.put("X-ssosession", ssoSession);
            headers.put("X-isMember", "1");
            headers.put("X-guid", regionGuid);
            // relId is sent as a JSON object string, for example {"relId":"123"}.
            if (xRelId != null) {
                try {
                    if (!xRelId.isEmpty()) {
                        JSONObject jsBody = new JSONObject();
                        jsBody.put("relId", xRelId);
                        headers.put("X-relId", jsBody.toString());
                    }
                } catch (Exception e) {
                    AppLogger.exception(e.getMessage());
                }
            }
            // Presence is checked on the OAM token, but the value sent is the access token.
            if (!Utils.isEmpty(FrontController.getInstance().getOAMAccessToken(context))) {
                headers.put("Authorization", "Bearer " + FrontController.getInstance().getAccessToken(context));
            }
        }

        // isFromApptList must be present in map, or this throws. This Authorization replaces any
        // value set above, for members and non-members alike.
        if (isFromApptList.equalsIgnoreCase("true")) {
            String mBLToken = FrontController.getInstance().getAccessToken(context);
            if (mBLToken != null && !mBLToken.isEmpty()) {
                headers.put("Authorization", "Bearer " + mBLToken);
            }
        }
        String cookieStr = Utils.getCookies(cookieParams);
        if(cookieStr != null) {
            headers.put("Cookie", cookieStr);
        }
        if (!Utils.isEmpty(FrontController.getInstance().getMBLCorrelationId(context))) {
            headers.put("X-mbl-correlationId", FrontController.getInstance().getMBLCorrelationId(context));
        }

        // The preferred display name wins over the DIS one, and both are encoded.
        if (preferredDisplayName != null && !preferredDisplayName.isEmpty()) {
            headers.put("X-displayName", Utils.encodeString(preferredDisplayName));
        } else if (DIS_DisplayName != null && !DIS_DisplayName.isEmpty()) {
            headers.put("X-displayName", Utils.encodeString(DIS_DisplayName));
        }

        if (appInfo != null) {
            headers.put("X-appInfo", appInfo);
        }
        if (sdkInfo != null) {
            headers.put("X-sdkInfo", sdkInfo);
        }
        if (deviceInfo != null) {
            headers.put("X-deviceInfo", deviceInfo);
        }
        return headers;
    }



    /**
     * An empty base URL gives "". envlbl is added only when envLabel is non-empty: ("/doc", "7",
     * "qa") gives "/doc?type=7&envlbl=qa".
     */
    public static String prepareInBoxAttachmentDownloadURLForBFFAPI(String baseURL, String documentId, String envLabel) {
        String attachmentUrl = "";
        if (!isEmpty(baseURL)) {
            if(isEmpty(envLabel)) {
                attachmentUrl  = baseURL + "?type=" + documentId;
            } else {
                attachmentUrl  = baseURL + "?type=" + documentId + "&envlbl=" + envLabel;
            }
        }
        return attachmentUrl;
    }
}
