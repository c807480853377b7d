package org.kp.tpmg.preventivecare.alpha.utilities;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.drawable.Drawable;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import java.io.File;
import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.kp.tpmg.preventivecare.alpha.AppConfig2;
import org.kp.tpmg.preventivecare.alpha.RunTimeData;
import org.kp.tpmg.preventivecare.alpha.apimanagerservice.SsoEnvironmentMapper;
import org.kp.tpmg.preventivecare.alpha.controller.FrontController;
import org.kp.tpmg.preventivecare.alpha.killswitch.KillSwitch2;
import org.kp.tpmg.preventivecare.alpha.model.MemberData;
import org.kp.tpmg.preventivecare.alpha.model.MemberList;
import org.kp.tpmg.preventivecare.alpha.model.PackageData;
import org.kp.tpmg.preventivecare.alpha.persistence.DatabaseHelper;
import org.kp.tpmg.ttg.configandruntimelib.ConfigRuntime;
import org.kp.tpmg.ttg.dmc.utils.DMCUtilities;
import org.kp.tpmg.ttg.networklib.tpmg.NetworkLibConfig;

public class Utils {

    /**
     * Check order matters: a kill-switched feature goes to the MyChart handoff, the romiUrl
     * argument, or KP.org, in that order. A MyChart migration also hands off. Only the last branch
     * casts activity to FragmentActivity.
     */
    public static void navigateToRomi(Activity activity, Context applicationContext, String romiUrl) {
        if (KillSwitch2.isFeatureDisabled("ROMI")) {
            if (KillSwitch2.canNavigateForFeature("ROMI")) {
                KillSwitch2.handleMyChartFeatureNavigation("ROMI", activity, "", "");
            } else {
                if (Utils.isValidNetworkUrl(romiUrl)) {
                    Utils.loadExternalBrowser(activity, romiUrl, "shouldOverhideUrl");
                } else {
                    Utils.launchKPorg(activity);
                }
            }
        } else if (KillSwitch2.isMyChartMigrationEnabled("ROMI")) {
                KillSwitch2.handleMyChartFeatureNavigation("ROMI", activity, "", "");
        } else {
            // A true result means the feature-level upgrade flow has taken over, so navigation
            // stops here.
            if (Utilities.getModuleCodeForFeatureLevelUpgrade(applicationContext, "ROMI", ((FragmentActivity) activity).getSupportFragmentManager())) {
                return;
            }
            // This branch ignores romiUrl and reads the page URL from the app profile config. An
            // empty value shows an error dialog instead.
            String romiwebUrl = Utils.getKeyValueFromConFigMapAppProfile("romiPageUrl");
            if (!isEmpty(romiwebUrl)) {
                Utils.loadExternalBrowser(applicationContext, romiwebUrl, "");
            } else {
                Utils.showErrorDialog(applicationContext);
            }
        }
    }

    /**
     * Null and empty both count as empty, so callers never have to null-check the config map
     * themselves.
     */
    public static Boolean isCommonAppProfileConfigEmpty() {
        ConfigRuntime.Companion companion = ConfigRuntime.Companion;
        return companion.getCommonAppProfileConfigModuleKeyValueParams() == null
                || companion.getCommonAppProfileConfigModuleKeyValueParams().isEmpty();
    }

    public static void showAaccCallDialog(String phoneNumber, Context context) {
        phoneNumber.replaceAll("[^0-9]+", "");
        showCallDialog(CallDialogEnum.CALL_KP.getTitle(), phoneNumber, context, "Call AACC");
    }

    // Dialog button handler that also clears the pending click flag.
    public static void resetClickFlagAndDismiss(DialogInterface dialog, int which) {
        RunTimeData.getInstance().setClickFlg(false);
        dialog.dismiss();
    }

    // Places the drawable so that it lines up with the text drawn by the given view.
    public static Drawable loadDrawableWithBounds(Context context, TextView tv, String drawableName) {
        // A null or empty name returns null without a resource lookup.
        if (TextUtils.isEmpty(drawableName)) {
            return null;
        }
        // getIdentifier returns 0 when no drawable has this name, hence the > 0 check.
        int drawable = context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
        if (drawable > 0) {
            Drawable icon = ContextCompat.getDrawable(context, drawable);
            if (icon != null) {
                // Ascent is negative and descent positive, so their difference is the text height.
                // The icon's top is offset so its bottom meets the text bottom. Example: ascent
                // -30, descent 8 gives 38; a 24px icon gets top 14 and bottom 38. A taller icon
                // gets a negative top.
                int relativeHeight = (int) (tv.getPaint().getFontMetrics().descent - tv.getPaint().getFontMetrics().ascent
                        - icon.getIntrinsicHeight());
                icon.setBounds(0, relativeHeight, icon.getIntrinsicWidth(), relativeHeight + icon.getIntrinsicHeight());
                return icon;
            }
        }
        return null;
    }

    /**
     * Begin and end are epoch milliseconds supplied by the caller. Duration and time zone are
     * fixed whatever those times are.
     */
    public static Intent addAppointmentToCalendar(String appointmentType, String description, long startTime,
                                                  long endTime, String locationName, boolean forceAllDay) {
        Intent calendarEventIntent = new Intent(Intent.ACTION_INSERT);
        calendarEventIntent.setData(CalendarContract.Events.CONTENT_URI);
        calendarEventIntent.putExtra(CalendarContract.Events.TITLE, (Serializable) appointmentType);
        calendarEventIntent.putExtra(CalendarContract.Events.DESCRIPTION, description);
        calendarEventIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime);
        calendarEventIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime);
        calendarEventIntent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, forceAllDay);
        calendarEventIntent.putExtra(CalendarContract.Events.EVENT_LOCATION, locationName);
        calendarEventIntent.putExtra(CalendarContract.Events.DURATION, "PT1H");
        calendarEventIntent.putExtra(CalendarContract.Events.EVENT_TIMEZONE,
                "America/Los_Angeles");
        return calendarEventIntent;
    }

    /**
     * Writes the computed id to every SURGERYPACKAGE row matching MRN, product type and due date.
     * Returns the id whether or not any row matched, and null only on SQLException.
     */
    public static String addSurgeryIDToDB(PackageData packageData, Context context) {
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context);
        String surgeryUniqueId = getSurgeryUniqueId(packageData.getMrn(), packageData.getProductType(),
                packageData.getDueDate());
        ContentValues values = new ContentValues();
        values.put("SURGERYUNIQUEID", surgeryUniqueId);
        try {
            databaseHelper.update("SURGERYPACKAGE", values, "MRN = ? and PRODUCTTYPE = ? and DUEDATE =? ;",
                    new String[]{packageData.getMrn(), packageData.getProductType(), packageData.getDueDate()});
            return surgeryUniqueId;
        } catch (SQLException e) {
            AppLogger.exception(e.getMessage());
            return null;
        }
    }

    /**
     * Builds an insert intent for the calendar UI. The end time is fixed at start plus one hour,
     * all-day is always set, and locationName must be non-null.
     */
    public static Intent addSurgeryToNativeCalendar(Context applicationContext, Activity activity, long encounterId,
                                                    String encounterDesc, long startTime, StringBuffer locationName,
                                                    String surgeryUniqueID) {
        Map<String, String> calenderParams = Utils.initializeLocale(applicationContext);

        Intent prepCalendarEventIntent = new Intent(Intent.ACTION_INSERT);
        prepCalendarEventIntent.setData(CalendarContract.Events.CONTENT_URI);
        prepCalendarEventIntent.putExtra(CalendarContract.Events.TITLE, (Serializable) encounterDesc);

        prepCalendarEventIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime);
        prepCalendarEventIntent.putExtra(CalendarContract.Events.TITLE, (Serializable) encounterDesc);
        // 60 * 60 * 1000 = 3,600,000 ms fits in an int and is widened when added to the long start
        // time.
        prepCalendarEventIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME,
                startTime + 60 * 60 * 1000);

        prepCalendarEventIntent.putExtra(CalendarContract.Events.EVENT_LOCATION, locationName.toString());
        prepCalendarEventIntent.putExtra(CalendarContract.Events.DURATION, "PT1H");
        prepCalendarEventIntent.putExtra(CalendarContract.Events.EVENT_TIMEZONE,
                "America/Los_Angeles");
        prepCalendarEventIntent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true);
        // The description text comes from the locale map loaded above.
        prepCalendarEventIntent.putExtra(CalendarContract.Events.DESCRIPTION, Utils.getStringOnKey(applicationContext, calenderParams, "appt_calender_disclaimerForApptSurgery"));
        return prepCalendarEventIntent;
    }

    // Returns the upper-case hex SHA-256 digest of the given value.
    public static String applyHashing(String value) {
        AppLogger.info("TAG Key Applying : " + value);
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            if (messageDigest != null) {
                messageDigest.update(value.getBytes(), 0, value.length());
                byte[] hashBytes = messageDigest.digest();
                StringBuilder hexBuilder = new StringBuilder();
                for (byte hashByte : hashBytes) {
                    // Masking turns the signed byte into 0..255, so -1 becomes 255 and prints "ff"
                    // rather than a sign-extended value.
                    int unsignedByte = hashByte & 0xff;
                    // Pads single-digit values so every byte gives two hex chars: 10 becomes "0a".
                    // A 32-byte digest therefore yields 64 characters.
                    if (unsignedByte <= 15) {
                        hexBuilder.append("0");
                    }
                    hexBuilder.append(Integer.toHexString(unsignedByte));
                }
                AppLogger.info("TAG Key Returning  : " + hexBuilder.toString().toUpperCase());
                return hexBuilder.toString().toUpperCase();
            }
        } catch (NoSuchAlgorithmException e) {
            AppLogger.exception(e.getMessage());
        }
        // Reached only when the algorithm is unavailable.
        return null;
    }

    /**
     * True only when dir exists, is a directory and holds an entry whose name matches ignoring
     * case. A missing or unlistable directory gives false.
     */
    public static boolean attachmentDownloadedToStorage(File dir, String attachmentName) {
        File attachmentFile = new File(dir.getPath());

        boolean fileFound = false;

        if ((attachmentFile.exists()) && (attachmentFile.listFiles() != null) && (attachmentFile.isDirectory())) {

            File[] attachmentsList = attachmentFile.listFiles();

            for (File file : attachmentsList) {
                if (file.getName().equalsIgnoreCase(attachmentName)) {
                    fileFound = true;
                }
            }
        }

        return fileFound;
    }

    /**
     * Matches the dialog click-listener signature; which is ignored.
     */
    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * guid and ssoSession are added only when non-empty. App version and device id are always put,
     * even when null.
     */
    public static Map<String, String> buildGuidSsoSesionHeaders(Context applicationContext, String ssoSessionId, String guid, String appVersion, String deviceID) {
        Map<String, String> tempMap = new HashMap<>();
        if (guid != null && !guid.isEmpty()) {
            tempMap.put("guid", guid);
        }
        if (ssoSessionId != null && !ssoSessionId.isEmpty()) {
            tempMap.put("ssoSession", ssoSessionId);
        }
        tempMap.put("X-appVersion", appVersion);
        tempMap.put("X-deviceId", deviceID);
        // The correlation header is added only when a non-empty id exists, as in the other
        // builders below.
        if (!Utils.isEmpty(FrontController.getInstance().getMBLCorrelationId(applicationContext))) {
            tempMap.put("X-mbl-correlationId", FrontController.getInstance().getMBLCorrelationId(applicationContext));
        }
        return tempMap;
    }


    /**
     * Returns an empty map when there is no session id.
     */
    public static Map<String, String> buildGuidSsoSesionHeadersAttachment(String ssoSessionId) {
        Map<String, String> tempMap = new HashMap<>();
        if (ssoSessionId != null && !ssoSessionId.isEmpty()) {
            tempMap.put("ssoSession", ssoSessionId);
        }
        return tempMap;
    }

    /**
     * Values come from fixed keys in map; a missing key puts a null header value. Only params and
     * mrn are read without being sent.
     */
    public static Map<String, String> buildHeadersForCareManagement(Context context, MemberList memberList, HashMap<String, String> map) {
        Map<String, String> headersMap = new HashMap<>();
        String params = map.get("params");
        String mrn = map.get("mrn");
        String age = map.get("primaryMemberAge");
        String tpmgAPIManagerBaseURL = map.get("tpmgAPIManagerBaseURL");
        String token_type = map.get("token_type");
        String ssoSessionId = map.get("ssoSessionId");
        String guid = map.get("guid");
        String token = map.get("token");
        headersMap.put("X-relIds", buildMemberInfoString(memberList));
        headersMap.put("Authorization", token_type + " " + tpmgAPIManagerBaseURL);
        headersMap.put("X-token", token);
        headersMap.put("X-ssosession", ssoSessionId);
        headersMap.put("X-guid", guid);
        headersMap.put("X-os", "android");
        headersMap.put("X-osVersion", AppConfig2.osVersion);
        headersMap.put("X-appId", "PC-1");
        headersMap.put("X-appVersion", RunTimeData.getInstance().getAppVersion());
        headersMap.put("X-useragentType", AppConfig2.useragentType);
        headersMap.put("X-age", age);
        if (!Utils.isEmpty(FrontController.getInstance().getMBLCorrelationId(context))) {
            headersMap.put("X-mbl-correlationId", FrontController.getInstance().getMBLCorrelationId(context));
        }
        return headersMap;
    }

    /**
     * X-relIds is a JSON array of {"relId": ...} objects for members with a non-empty relId. The
     * header is left out when no member qualifies.
     */
    public static Map<String, String> buildHeadersForClinician(Context context, String tpmgAPIManagerBaseURL, String token_type, String token, String ssoSessionId,
                                                               String guid, MemberList memberList) {
        Map<String, String> tempMap = new HashMap<>();
        try {
            if (memberList != null && memberList.getMemberList() != null && (!memberList.getMemberList().isEmpty())) {
                JSONArray relArry = new JSONArray();

                for (MemberData element : memberList.getMemberList()) {
                    if (!isEmpty(element.getRelId())) {
                        JSONObject tmpJsonObj = new JSONObject();
                        tmpJsonObj.put("relId", element.getRelId());
                        relArry.put(tmpJsonObj);
                    }

                }
                if (relArry.length() != 0) {
                    tempMap.put("X-relIds", relArry.toString());
                }

            }
            tempMap.put("X-appVersion", getAppVersion(context));
        } catch (Exception e) {
            AppLogger.info("no data for memberlist");
        }
        tempMap.put("Authorization", token_type + " " + tpmgAPIManagerBaseURL);
        tempMap.put("X-token", token);
        tempMap.put("X-ssosession", ssoSessionId);
        tempMap.put("X-guid", guid);
        tempMap.put("X-os", "android");
        tempMap.put("X-osVersion", AppConfig2.osVersion);
        tempMap.put("X-appId", "PC-1");
        // Replaces the X-appVersion value put inside the try block above.
        tempMap.put("X-appVersion", RunTimeData.getInstance().getAppVersion());
        tempMap.put("X-useragentType", AppConfig2.useragentType);
        if (!Utils.isEmpty(FrontController.getInstance().getMBLCorrelationId(context))) {
            tempMap.put("X-mbl-correlationId", FrontController.getInstance().getMBLCorrelationId(context));
        }
        return tempMap;
    }
    /**
     * Authorization is sent only when an OAM access token is present. x-ibm-client-id falls back
     * to "" when the preference is unset.
     */
    public static Map<String, String> buildHeadersForBFFDeleteMessage(Context context, String relId) {
        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("ssoSession", FrontController.getInstance().getSsoSessionId(context));
        headersMap.put("X-useragentcategory", "A");
        headersMap.put("User-Agent", AppConfig2.userAgent);
        headersMap.put("X-useragenttype", AppConfig2.useragentType);
        headersMap.put("X-osVersion", AppConfig2.osVersion);
        headersMap.put("x-ibm-client-id", AuthCodePreferences.getInstance(context, "authcodePref").getString("X-ibm-client-id", ""));
        headersMap.put("X-S", "1");
        headersMap.put("X-apiKey", "YOUR_BFF_API_KEY");
        headersMap.put("X-guid", FrontController.getInstance().getGuid(context));
        headersMap.put("X-appName", "MDOApp " + getAppVersion(context));
        headersMap.put("X-sourceApplication", "MDOMOBILE-BFF");
        // The environment is read from the app profile config and mapped to its SSO name.
        headersMap.put("x-env", SsoEnvironmentMapper.getMappedSSOEnvironment(Utils.getKeyValueFromConFigMapAppProfile(NetworkLibConfig.ENVIRONMENT_KEY)));
        if(!Utils.isEmpty(relId)){
            headersMap.put("X-relId", relId);
        }

        if (!Utils.isEmpty(FrontController.getInstance().getOAMAccessToken(context)))
            headersMap.put("Authorization", "Bearer " + FrontController.getInstance().getOAMAccessToken(context));

        if (!Utils.isEmpty(FrontController.getInstance().getMBLCorrelationId(context))) {
            headersMap.put("X-mbl-correlationId", FrontController.getInstance().getMBLCorrelationId(context));
        }

        return headersMap;
    }

    /**
     * attachmentID and relId are optional; each header is added only when non-empty. The other
     * caller values are put as given.
     */
    public static Map<String, String> buildHeadersForBFFAttachments(Context context, String guid, String relId, String clientID, String messageId, String attachmentName, String attachmentID, String systemID) {
        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("ssoSession", FrontController.getInstance().getSsoSessionId(context));
        headersMap.put("x-attachmentname", attachmentName);
        headersMap.put("x-messageid", messageId);
        headersMap.put("x-systemid", systemID);
        headersMap.put("X-useragentcategory", "A");
        headersMap.put("User-Agent", AppConfig2.userAgent);
        headersMap.put("x-region", "MRN");
        headersMap.put("X-useragenttype", AppConfig2.useragentType);
        headersMap.put("X-osVersion", AppConfig2.osVersion);
        headersMap.put("x-ibm-client-id", clientID);
        headersMap.put("X-S", "1");
        headersMap.put("X-correlationId", DMCUtilities.Companion.getCorrelationID());
        headersMap.put("X-apiKey", "YOUR_BFF_API_KEY");
        headersMap.put("X-guid", guid);
        headersMap.put("X-appName", "MDOApp " + getAppVersion(context));
        headersMap.put("x-env", SsoEnvironmentMapper.getMappedSSOEnvironment(Utils.getKeyValueFromConFigMapAppProfile(NetworkLibConfig.ENVIRONMENT_KEY)));
        headersMap.put("X-sourceApplication", "MDOMOBILE-BFF");
        if (!Utils.isEmpty(attachmentID)) {
            headersMap.put("X-attachmentID", attachmentID);
        }
        if(!Utils.isEmpty(relId)){
            headersMap.put("X-relId", relId);
        }
        if (!Utils.isEmpty(FrontController.getInstance().getMBLCorrelationId(context))) {
            headersMap.put("X-mbl-correlationId", FrontController.getInstance().getMBLCorrelationId(context));
        }

        return headersMap;
    }

    /**
     * relId is optional. Unlike the attachment builder, this one sends Authorization when an OAM
     * token exists.
     */
    public static Map<String, String> buildHeadersForBFFMessageDetails(Context context, String guid, String relId, String clientID, String mboxID) {
        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("ssoSession", FrontController.getInstance().getSsoSessionId(context));
        headersMap.put("X-useragentcategory", "A");
        headersMap.put("User-Agent", AppConfig2.userAgent);
        headersMap.put("x-region", "MRN");
        headersMap.put("X-useragenttype", AppConfig2.useragentType);
        headersMap.put("X-osVersion", AppConfig2.osVersion);
        headersMap.put("x-ibm-client-id", clientID);
        headersMap.put("X-S", "1");
        headersMap.put("X-correlationId", DMCUtilities.Companion.getCorrelationID());
        headersMap.put("X-apiKey", "YOUR_BFF_API_KEY");
        headersMap.put("X-guid", guid);
        headersMap.put("X-appName", "MDOApp " + Utils.getAppVersion(context));
        headersMap.put("X-sourceApplication", "MDOMOBILE-BFF");
        headersMap.put("x-env", SsoEnvironmentMapper.getMappedSSOEnvironment(Utils.getKeyValueFromConFigMapAppProfile(NetworkLibConfig.ENVIRONMENT_KEY)));
        if(!Utils.isEmpty(relId)) {
            headersMap.put("X-relId", relId);
        }
        // Only the SENT mailbox is signalled, sent as OUTBOX. Any other or empty value adds no
        // mailbox header.
        if(!Utils.isEmpty(mboxID)  && mboxID.equalsIgnoreCase("SENT")) {
            headersMap.put("X-mailboxID", "OUTBOX");
        }

        if (!Utils.isEmpty(FrontController.getInstance().getOAMAccessToken(context)))
            headersMap.put("Authorization", "Bearer " + FrontController.getInstance().getOAMAccessToken(context));

        return headersMap;
    }

    /**
     * x-env is taken from the caller here and left out when empty, whereas the other BFF builders
     * derive it from config.
     */
    public static Map<String, String> buildHeadersForComposeAndReply(Context context ,String clientID ,String ssoSession,String enviroment,String relId) {
        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("x-ibm-client-id", clientID);
        headersMap.put("X-osVersion", AppConfig2.osVersion);
        headersMap.put("X-useragentcategory", "A");
        headersMap.put("X-appName", "MDOApp " + Utils.getAppVersion(context));
        headersMap.put("User-Agent", AppConfig2.userAgent);
        headersMap.put("ssoSession", ssoSession);
        headersMap.put("X-CorrelationID", Utils.getCorrelationID());
        if(!Utils.isEmpty(enviroment)){
            headersMap.put("x-env", enviroment);
        }
        headersMap.put("X-apiKey", "YOUR_BFF_API_KEY");
        headersMap.put("X-useragentType", AppConfig2.useragentType);
        headersMap.put("X-S", "1");
        if(!Utils.isEmpty(relId)){
            headersMap.put("X-relId", relId);
        }
        headersMap.put("X-sourceApplication", "MDOMOBILE-BFF");
        if (!Utils.isEmpty(FrontController.getInstance().getMBLCorrelationId(context))) {
            headersMap.put("X-mbl-correlationId", FrontController.getInstance().getMBLCorrelationId(context));
        }

        if (!Utils.isEmpty(FrontController.getInstance().getOAMAccessToken(context)))
            headersMap.put("Authorization", "Bearer " + FrontController.getInstance().getOAMAccessToken(context));

        return headersMap;
    }


    /**
     * Authorization and X-guid are sent only when their values are non-empty.
     */
    public static Map<String, String> buildCommonHeadersForVideoVisit(Context context, String guid) {
        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("X-os", "android");
        headersMap.put("X-osVersion", AppConfig2.osVersion);
        headersMap.put("X-appId", "PC-1");
        headersMap.put("X-appVersion", getAppVersion(context));
        headersMap.put("X-useragentType", AppConfig2.useragentType);
        String accessToken = FrontController.getInstance().getAccessToken(context);
        if (accessToken != null && !accessToken.isEmpty()) {
            headersMap.put("Authorization", "Bearer " + accessToken);
        }
        if (!Utils.isEmpty(FrontController.getInstance().getMBLCorrelationId(context))) {
            headersMap.put("X-mbl-correlationId", FrontController.getInstance().getMBLCorrelationId(context));
        }
        if (guid != null && !guid.isEmpty()) {
            headersMap.put("X-guid", guid);
        }
        return headersMap;
    }

    /**
     * X-relIds holds at most one entry: the relId stored for this MRN. It is left out when the
     * lookup gives null.
     */
    public static Map<String, String> buildCommonHeadersNewPHPEAlertRead(Context context, String mrn, String ealertId,
            String ealertTemplateName, String outreachMdResourceId, String lastServiceDate) {
        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("X-os", "android");
        headersMap.put("X-osVersion", AppConfig2.osVersion);
        headersMap.put("X-appId", "PC-1");
        headersMap.put("X-appVersion", getAppVersion(context));
        headersMap.put("X-useragentType", AppConfig2.useragentType);
        String accessToken = FrontController.getInstance().getAccessToken(context);
        if (accessToken != null && !accessToken.isEmpty()) {
            headersMap.put("Authorization", "Bearer " + accessToken);
        }
        headersMap.put("X-correlationId", getCorrelationID());
        // Guid and session go through handleStrNull before being put, unlike the caller-supplied
        // values in other builders.
        headersMap.put("X-guid", handleStrNull(FrontController.getInstance().getGuid(context)));
        headersMap.put("X-ssosession", handleStrNull(FrontController.getInstance().getSsoSessionId(context)));
        if (!isEmpty(lastServiceDate)) {
            headersMap.put("X-lastServiceDate", lastServiceDate);
        }
        try {
            JSONArray relArry = new JSONArray();
            JSONObject tmpJsonObj = new JSONObject();
            String relId = FrontController.getInstance().getRelIDForMrnFromMemberTable(context, mrn);
            if (relId != null) {
                tmpJsonObj.put("relId", relId);
                relArry.put(tmpJsonObj);
                if (relArry.length() != 0) {
                    headersMap.put("X-relIds", relArry.toString());
                }
            }
        } catch (JSONException e) {
            // A JSON failure is rethrown unchecked, so it reaches the caller, unlike the clinician
            // builder, which logs and continues.
            throw new RuntimeException(e);
        }
        // X-ealertId is always put, even when null. The template name and resource id are
        // optional.
        headersMap.put("X-ealertId", ealertId);
        if (!isEmpty(ealertTemplateName)) {
            headersMap.put("X-ealertTemplateName", ealertTemplateName);
        }
        if (!isEmpty(outreachMdResourceId)) {
            headersMap.put("X-outreachMdResourceId", outreachMdResourceId);
        }
        return headersMap;
    }

    /**
     * Carries only app and OS identification, with no auth, session or correlation headers.
     */
    public static Map<String, String> buildHeadersForEAlertCSSFile(Context context) {
        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("X-os", "android");
        headersMap.put("X-osVersion", AppConfig2.osVersion);
        headersMap.put("X-appId", "PC-1");
        headersMap.put("X-appVersion", getAppVersion(context));
        headersMap.put("X-useragentType", AppConfig2.useragentType);
        return headersMap;
    }
}
