package org.kp.tpmg.preventivecare.alpha.utilities;
import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.webkit.CookieManager;
import androidx.core.content.ContextCompat;
import androidx.loader.content.CursorLoader;
import com.google.firebase.messaging.RemoteMessage;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.kp.tpmg.preventivecare.alpha.AppConfig2;
import org.kp.tpmg.preventivecare.alpha.RunTimeData;
import org.kp.tpmg.preventivecare.alpha.controller.FrontController;
import org.kp.tpmg.preventivecare.alpha.model.CarePathManagementObject;
import org.kp.tpmg.preventivecare.alpha.model.EmailSpinnerData;
import org.kp.tpmg.preventivecare.alpha.model.ProfileDropDownData;
import org.kp.tpmg.preventivecare.alpha.mychart.util.MDOMyChartLauncher;
import org.kp.tpmg.preventivecare.alpha.persistence.DatabaseUtils;
import org.kp.tpmg.ttg.configandruntimelib.ConfigRuntime;
import org.kp.tpmg.ttg.networklib.tpmg.LocalLanguageConfig;

public class Utils {

    public static String getConfigValueForKey(String key, String moduleCode, Context context) {
        String val = "";
        // The app profile is reloaded from the database when the holder is empty, before the map
        // is read.
        if(isCommonAppProfileEmpty())
            DatabaseUtils.getInstance(context).getAllKeyValueForAppProfileModuleCode();
        Map<String,Map<String,String>> commonConfigModuleKeyValueParams= ConfigRuntime.commonConfigHolder.getCommonAppProfileConfigModuleKeyValueParams();
        // A blank key or module code, or an empty map, gives "".
        if (!isEmpty(key) && !isEmpty(moduleCode) && commonConfigModuleKeyValueParams != null && !commonConfigModuleKeyValueParams.isEmpty()){
            val = getNestedValueIgnoreCase(moduleCode, key, commonConfigModuleKeyValueParams);
        }
        return val;
    }

    public static boolean getConfirmationForPartialFaliure(Context context){
       // Returns true when the first of these codes reports a pending download; the remaining
       // codes are not checked.
       return needDownload(219,context)
                || needDownload(209,context)
                || needDownload(201,context)
                || needDownload(227,context)
                || needDownload(203,context)
                || needDownload(229,context)
               || needDownload(225,context);
    }

    public static Map<String, String> getContentBaseParams(){
        // A new map is built on each call, so callers may add headers to it.
        Map<String, String> contentBaseParams = new HashMap<>();
        contentBaseParams.put("X-os", "android");
        contentBaseParams.put("X-osVersion", AppConfig2.osVersion);
        contentBaseParams.put("X-appId", "PC-1");
        contentBaseParams.put("X-appVersion",RunTimeData.getInstance().getAppVersion());
        contentBaseParams.put("X-useragentType", AppConfig2.userAgentType);
        return contentBaseParams;
    }

    public static String getCookies(String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        String cookies = cookieManager.getCookie(url);
        if (cookies != null) {
            // Appends the keep-alive domain attribute. Returns null when WebView holds no cookies
            // for the url.
            return  cookies + "; domain=" + ConfigRuntime.commonConfigHolder.getCommonConfigUrlListParams().get("keepAliveCookieDomain");
        } else {
            return null;
        }
    }
    public static String getCorrelationID() {
        UUID uuid = UUID.randomUUID(); //Generates random UUID
        return uuid.toString();
    }

    public static  String getDeploymentIDPerMember(String MrnNumber, Context context) {
        String deploymentID = "";
        // The primary member's id comes from preferences, and other members' ids come from the
        // database. An empty MRN gives "".
        if(!isEmpty(MrnNumber)) {
            if (!FrontController.getInstance().isPrimaryMember(context, MrnNumber)) {
                deploymentID = DatabaseUtils.getInstance(context).getMemberDeploymentDescriptor(context, MrnNumber);
            } else {
                deploymentID = PreferenceStore.getInstance(context, "authcodePref").getString("deploymentID", "");
            }
        }
        return deploymentID;
    }


    public static String getDeviceId(Context context) {
        String deviceId = null;
        try {
            if (isEmulator()) {
                deviceId = Build.BRAND;
                AppLogger.info("Application Running on Emulator");
            }else {
                String androidId = getAndroidId(context);
                String platFormInfo = Build.FINGERPRINT;
                // A null part becomes "", so the raw id is the Android id followed by the build
                // fingerprint. An emulator gets Build.BRAND, unhashed.
                String rawDeviceId = (androidId == null ? "" : androidId) + (platFormInfo == null ? "" : platFormInfo);
                deviceId = applyHashing(rawDeviceId);
                if (deviceId == null && !rawDeviceId.isEmpty()) {
                    // Fall back to the unhashed id when hashing gives nothing
                    deviceId = rawDeviceId;
                }
            }
        } catch (Exception e) {
            AppLogger.info("No DeviceId found");
        }
        // Stays null when an exception is thrown.
        return deviceId;
    }

    public static String getDeviceInfoHeader() {
        // Carries the same values as getContentBaseParams in "name value;" form, for example
        // "appId PC-1;appVersion <version>;os android;...".
        String deviceInfoHeader = "appId PC-1;"
                + "appVersion " + RunTimeData.getInstance().getAppVersion() + ";"
                + "os android;"
                + "osVersion " + AppConfig2.osVersion + ";"
                + "userAgentType " + AppConfig2.userAgentType + ";";
        return deviceInfoHeader;
    }

     public static void getDirection(Context context, String address) {
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(address));
        // Pins the intent to one maps activity. If that activity is missing, the start throws and
        // is only logged; a null context does nothing.
        intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        try {
            if (context != null) {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            AppLogger.exception("Can't load the view");
        }

    }

    public static String getDomain(String url) {
        try {
            URI uri = new URI(url);
            String host = uri.getHost();
            return host.startsWith("www.") ? host.split("www.")[1] : host;
        } catch (Exception e) {
            AppLogger.info(e.getMessage());
            return "";
        }
    }

    public static Drawable getDrawableWrapper(Context context, int drawableId) {
            return ContextCompat.getDrawable(context, drawableId);
    }

    public static int getEmailBadgeCount(Context context){
        FrontController mFrontController = FrontController.getInstance();
        // When either condition holds, the total new count is used instead of the first spinner
        // member's count.
        if(RunTimeData.getInstance().emailLocked ||
                MDOMyChartLauncher.Companion.getInstance().isMyChartFeatureEnabled(context)){
            return mFrontController.getNewEmailCount(context);
        }else {
            List<EmailSpinnerData> emailspinnerdata = mFrontController.getEmailSpinnerData(context);
            if (!emailspinnerdata.isEmpty()) {
                EmailSpinnerData emailSpinnerData = emailspinnerdata.get(0);
                // A count string that isn't a number throws NumberFormatException, and nothing
                // here catches it.
                return Integer.parseInt(mFrontController.getMailCountMRN(context, emailSpinnerData.getMemberMRN(), emailSpinnerData.getMemberName()));
            } else {
                return mFrontController.getNewEmailCount(context);
            }
        }
    }

    public static String getEmailConfigValueForKey(String kpEmailCom,String key,Context context) {
        String configVal = getConfigValueForKey(kpEmailCom,key,context);
        // When no config value exists, the four switch keys default to "TRUE", the two attachment
        // keys to built-in URLs, and every other key to "".
        if(isEmpty(configVal)){
            if(key.equalsIgnoreCase("kpInboxSwitchToBFF") ||
                    key.equalsIgnoreCase("kpSentItemSwitchToBFF")||
                    key.equalsIgnoreCase("kpMessageInboxUrl") ||
                    key.equalsIgnoreCase("kpMessageDeleteUrl")){
                configVal = "TRUE";
            }else if(key.equalsIgnoreCase("kpInboxAttachmentBaseurl")){
                configVal = "https://apims-hqa.healthplan.example:2050/kp/esb-envlbl/hreg1/mycare/qa/mc-sts/mc-bff-mdomobilemsg/v1/message";
            }else if(key.equalsIgnoreCase("kpInboxAttchmtDownloadBaseUrl")){
                configVal = "https://apims-hqa.healthplan.example:2050/kp/esb-envlbl/hreg1/mycare/qa/message-center/mc-bff-attachment/v1/message/attachment";
            }else{
                configVal = "";
            }
        }
        return configVal;
    }

    public static String getEndPointApiUrl(String apiUrl){
        // For example, ".../v1/users" gives "users", a string with no slash comes back whole, and
        // a trailing slash gives "".
        int slashPosition = apiUrl.lastIndexOf("/");
        return apiUrl.substring(slashPosition + 1);
    }

    public static  String getEnvironment(Context context) {
        return getMetaDataValue("buildEnv", context);
    }

    public static Set<String> getEpicMessageSet(Context context) {
        return PreferenceStore.getInstance(context, "authcodePref")
                .getStringSet("lastEpicMessageId", new LinkedHashSet<String>());
    }

    public static String getFileExtension(String fileName){
        // The extension keeps its dot. For example, "a.tar.gz" gives ".gz", and a name with no dot
        // gives "".
        int indexOfDot = fileName.lastIndexOf(".");
        if(indexOfDot == -1)return "";
        return fileName.substring(indexOfDot);
    }

    public static String getFormattedHeaders(Map<String, String> headers) {
        if(headers!=null){
            // Uses Map.toString, for example "{a=1, b=2}".
            return headers.toString();
        }else {
            return "";
        }
    }

    public static String getHost(final String url) {
        String updateUrl;
        try {
            URI uri = new URI(url);
            // A URI with no host makes concat throw, which the generic catch turns into the
            // fallback host. A null url ends the same way.
            updateUrl = "https://".concat(uri.getHost());
        } catch (URISyntaxException e) {
            AppLogger.exception(e.getMessage());
            updateUrl = "https://healthplan.example";
        }catch (Exception e){
            AppLogger.exception(e.getMessage());
            updateUrl = "https://healthplan.example";
        }
        return updateUrl;
    }

    public static String getHostURL(final String url) {
        String updateUrl;
        try {
            URI uri = new URI(url);
            // Success returns the bare host, for example "a.example.org", while the fallback is a
            // full https URL.
            updateUrl =   uri.getHost();
        } catch (URISyntaxException e) {
            AppLogger.exception(e.getMessage());
            updateUrl = "https://healthplan.example";
        }catch (Exception e){
            AppLogger.exception(e.getMessage());
            updateUrl = "https://healthplan.example";
        }
        return updateUrl;
    }

    public static String getInitialsToDisplay(String fname,String lname){
        StringBuilder nameInitials = new StringBuilder();
        // For example, ("ann","lee") gives "AL", a single non-empty name gives its first letter,
        // and two empty names give "".
        if(!isEmpty(fname) && !isEmpty(lname)){
            nameInitials.append(fname.substring(0,1).toUpperCase());
            nameInitials.append(lname.substring(0,1).toUpperCase());
        }
        if(isEmpty(fname) && !isEmpty(lname)){
            nameInitials.append(lname.substring(0,1).toUpperCase());
        }else if (isEmpty(lname) && !isEmpty(fname)){
            nameInitials.append(fname.substring(0,1).toUpperCase());
        }
        return  nameInitials.toString();
    }

    /**
     * Matching ignores case. Any other category gives 1000, and a null argument throws.
     */
    public static int getIntValueFromString(String categoryResource) {
        if(categoryResource.equalsIgnoreCase("hyperlink")){
            return 0;
        }else if(categoryResource.equalsIgnoreCase("phone")){
            return 1;
        }else if(categoryResource.equalsIgnoreCase("email")) {
            return 2;
        }else if(categoryResource.equalsIgnoreCase("podcast")){
            return 3;
        }else if(categoryResource.equalsIgnoreCase("article")){
            return 4;
        }else if(categoryResource.equalsIgnoreCase("PDF File")){
            return 5;
        }else{
            return 1000;
        }
    }

    /**
     * Reads the login id from the JWT payload (the second dot-separated segment): "kpLoginID"
     * first, then "sub". Any failure is only logged, so the result may be "" or whatever was set
     * before the failure.
     */
    public static String getKPLoginId(String jwt,Context context) {
        String kpLoginId = "";
        try {
            // The dot is escaped because split takes a regex; an unescaped "." would match every
            // character.
            final String[] split = jwt.split("\\.");
            if(split.length > 1){
                JSONObject jsonObject = new JSONObject(decodeBase64(split[1]));
                kpLoginId = jsonObject.optString("kpLoginID");
                if (kpLoginId.isEmpty()) {
                    kpLoginId = jsonObject.optString("sub");
                }
                // optLong yields 0 when the payload has no "exp".
                long exp = jsonObject.optLong("exp");
                // The stored expiry is cleared before either branch writes a new one, so no expiry
                // from an earlier token survives.
                FrontController.getInstance().clearAccessTokenExpiryTime(context);
                if(getTokenExpirationTime(context) != 0L){
                    setTokenExpiryTime(context);
                }else {
                    FrontController.getInstance().setAccessTokenExpiryTime(context,(exp));
                }
            }else{
                // A token without a dot still refreshes the expiry, and the login id falls back to
                // the stored one.
                setTokenExpiryTime(context);
                kpLoginId = FrontController.getInstance().getUserKPId(context);
            }
        } catch (Exception e) {
            AppLogger.info( "JWT_DECODED" + " kpLoginID: "+e.getMessage());
        }
        return kpLoginId;
    }

    public static String getKeyValueFromAppProfileRuntimeData(String contentKey) {
        String keyVal = null;
        Map<String, String> commonConfigUrlListParams = ConfigRuntime.commonConfigHolder.getCommonConfigUrlListParams();
        if (commonConfigUrlListParams != null && !commonConfigUrlListParams.isEmpty()) {
            // Returns null when the map is missing or empty, or when the value is absent or empty.
            if (commonConfigUrlListParams.containsKey(contentKey) && commonConfigUrlListParams.get(contentKey) != null && !isEmpty(commonConfigUrlListParams.get(contentKey))) {
                keyVal =commonConfigUrlListParams.get(contentKey);
            }
        }

        return keyVal;
    }

    public static String getKeyValueFromConFigMapAppProfile(String contentKey) {
        String keyVal = null;
        Map<String, String> commonConfigUrlListParams = ConfigRuntime.commonConfigHolder.getCommonConfigUrlListParams();
        // Unlike getKeyValueFromAppProfileRuntimeData, a missing map returns null before any
        // lookup.
        if (commonConfigUrlListParams == null) {
            return null;
        }
        if (commonConfigUrlListParams.containsKey(contentKey) && commonConfigUrlListParams.get(contentKey) != null && !isEmpty(commonConfigUrlListParams.get(contentKey))) {
            keyVal = ConfigRuntime.commonConfigHolder.getCommonConfigUrlListParams().get(contentKey);
        }

        return keyVal;  }

    public static String getLanguageCDGA4() {
        final LocalLanguageConfig.Companion instance = LocalLanguageConfig.Companion;
        // Only "es", in any letter case, gives Spanish; every other code gives English.
        return (instance.getLOCAL_LANGUAGE_CODE().equalsIgnoreCase("es") || instance.getLOCAL_LANGUAGE_CODE()
                .equalsIgnoreCase("ES")) ? "Spanish" : "English";
    }

    public static long getLastCalendarEventId(Context context, ContentResolver contentResolver) {
        // Without READ_CALENDAR permission this returns 0, the same value as when no id is found.
        int isAlright = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR);
        if (isAlright != PackageManager.PERMISSION_GRANTED) {
            return 0;
        }
        long idCal = 0;
        // MAX over _ID produces a single row, so moving to the first row reads the highest event
        // id.
        String[] projection = new String[]{"MAX(" + CalendarContract.Events._ID + ") as max_id"};
        Cursor cursor = contentResolver.query(CalendarContract.Events.CONTENT_URI, projection, null, null, CalendarContract.Events._ID);
        if (cursor != null) {
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex("max_id");
            idCal = cursor.getLong(columnIndex);
            AppLogger.info("Last Calendar ID : " + idCal);
            cursor.close();
        }
        return idCal;
    }

    public static String getLastInboxMessageSearchID(Context context) {
        return PreferenceStore.getInstance(context, "authcodePref")
                .getString("lastInboxMessageSearchId", "");
    }

    public static String getLastSentMessageSearchID(Context context) {
        return PreferenceStore.getInstance(context, "authcodePref")
                .getString("lastSentMessageSearchId", "");
    }

    public static Locale getLocale(Context context) {
        if (context != null) {
            // Uses the first locale of the resource configuration. A null context falls back to
            // the JVM default.
            final Locale currentAppLocal = context.getResources().getConfiguration().getLocales().get(0);
            AppLogger.info("Current App Locale" + " ----- " + currentAppLocal);
            return currentAppLocal;
        }
        return Locale.getDefault();
    }

    public static String getLocaleLanguage(Context context) {
        if (context != null) {
            final Locale currentAppLocal = context.getResources().getConfiguration().getLocales().get(0);
            AppLogger.info("Current App Locale Language" + " ----- " + currentAppLocal.getLanguage());
            return currentAppLocal.getLanguage();
        }
        return Locale.getDefault().getLanguage();
    }

    public static boolean getLocationAlertDisplayFlag(Context context) {
        return PreferenceStore.getInstance(context, "authcodePref").getBoolean("locationAlertDisplayStatusKey", false);
    }

    public static int getMargin(Context context, int value) {
            final Resources resources = context.getResources();
            final DisplayMetrics metrics = resources.getDisplayMetrics();
            // Converts dp to pixels, truncating the result. For example, 16 dp at density 2.0
            // gives 32.
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, metrics);
    }

    public static int getMemberAgeFromMrn(Context contxt,String mrnNumber) {
        // Returns -1 when the stored age can't be parsed or the lookup throws.
        int age = -1;
        try {
                 age = Integer.parseInt(FrontController.getInstance().getMemberAgeOnMRN(contxt,mrnNumber));
        } catch (Exception e) {}
        return age;
    }

    public static  String getMetaDataValue(String name, Context context) {
        String value = null;
        try {
            ApplicationInfo ai = context.getApplicationContext().getPackageManager()
                    .getApplicationInfo(context.getApplicationContext().getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            // When the app has no meta-data bundle, the exception is caught and null is returned.
            value = bundle.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.exception("Failed to load meta-data, NameNotFound: " + e.getMessage());
        } catch (NullPointerException e) {
            AppLogger.exception("Failed to load meta-data, NullPointer: " + e.getMessage());
        }
        return value;
    }

    public static String getMrnFromRelIdOrGuid(Context context, CarePathManagementObject mManageObj) {
        FrontController mFrontController = FrontController.getInstance();
        String carepathMrn = "";
        // A GUID match means the care path belongs to the signed-in member. Otherwise only the
        // first entry of the relId JSON array is used.
        if (!Utils.isEmpty(mManageObj.getGuid()) && mFrontController.getGuid(context).equalsIgnoreCase(mManageObj.getGuid())) {
            carepathMrn = mFrontController.getMRN(context);
        } else if (!Utils.isEmpty(mManageObj.getRelId())) {
            JSONArray arrayRelationshipID = null;
            try {
                arrayRelationshipID = new JSONArray(mManageObj.getRelId());
                JSONObject relationshipIdObject = arrayRelationshipID.getJSONObject(0);
                if (relationshipIdObject != null) {
                    String relId = relationshipIdObject.getString("relId");
                    if (!Utils.isEmpty(relId)) {
                        carepathMrn = mFrontController.getMrnFromRelId(context, relId);
                    }
                } else {
                    carepathMrn = "";
                }
            } catch (JSONException e) {
                AppLogger.exception(e.getMessage());
            }

        }
        return carepathMrn;
    }

    public static Map<String, String> getPexipVVHeaders(Context context, String authToken, String meetingId) {
        // The copy makes the puts below leave the common header map untouched. X-relId is always
        // sent empty here.
        Map<String, String> headers = new HashMap(Utils.buildCommonHeadersForVideoVisit(context, null));
        headers.put("X-relId", "");
        headers.put("X-authToken", authToken);
        headers.put("X-vvMeetingId", meetingId);
        return headers;
    }

    public static int getPhpBadgeCount(Context context){
        int badgeCount = FrontController.getInstance().getPhpBadgeCount(context);
        int pushBageCount = RunTimeData.getInstance().getPhpBageFromPushCount();
        // A push count of 0 or more takes priority over the stored count; -1 means no push count
        // has been received.
        if(pushBageCount > -1){
            return pushBageCount;
        }else if(badgeCount > 0){
            return FrontController.getInstance().getPhpBadgeCount(context);
        }else {
            return 0;
        }
    }

    public static String getPushNotificationMessage(Context context, Map<String, String> message, RemoteMessage remoteMessage){
        try{
            if(remoteMessage!=null){
                String messageVal = "";
                // The order is: the localized text for body_loc_key, then default_message if that
                // text is empty, then formatting with body_loc_args when present. With no loc key,
                // only default_message is used.
                if(remoteMessage.getData().get("body_loc_key") != null && !isEmpty(remoteMessage.getData().get("body_loc_key"))){
                    messageVal = getStringOnKeyForPushNotification(context,message, (String) remoteMessage.getData().get("body_loc_key"));
                    if(isEmpty(messageVal)){
                        if(remoteMessage.getData().get("default_message") != null && !isEmpty(remoteMessage.getData().get("default_message"))){
                            messageVal = remoteMessage.getData().get("default_message");
                        }else{
                            messageVal = "";
                        }
                    }else if(remoteMessage.getData().get("body_loc_args") != null && !isEmpty(remoteMessage.getData().get("body_loc_args"))){
                        // Arguments are split on every comma and passed as strings. For example,
                        // "Ann,3" gives {"Ann","3"}, so a %d in the localized text throws, and the
                        // outer catch returns "".
                        String[] args = ((String) remoteMessage.getData().get("body_loc_args")).split(",");
                        messageVal = String.format(getStringOnKeyForPushNotification(context,message, (String) remoteMessage.getData().get("body_loc_key")), args);
                    }else{
                        messageVal = getStringOnKeyForPushNotification(context,message, (String) remoteMessage.getData().get("body_loc_key"));
                    }
                }else if(remoteMessage.getData().get("default_message") != null && !isEmpty(remoteMessage.getData().get("default_message"))){
                    messageVal = remoteMessage.getData().get("default_message");
                }
                return messageVal;
            }else {
                return "";
            }
        }catch (Exception e){
            return "";
        }
    }

    public static String getPushNotificationTitle(Context context, Map<String, String> message, RemoteMessage remoteMessage){
        try{
            if(remoteMessage!=null){
                String titleVal = "";
                // This follows the same order as the message method, using the title_loc_key,
                // default_title and title_loc_args fields.
                if(remoteMessage.getData().get("title_loc_key") != null && !isEmpty(remoteMessage.getData().get("title_loc_key"))){
                    titleVal = getStringOnKeyForPushNotification(context,message, (String) remoteMessage.getData().get("title_loc_key"));
                    if(isEmpty(titleVal)){
                        if(remoteMessage.getData().get("default_title") != null && !isEmpty(remoteMessage.getData().get("default_title"))){
                            titleVal = remoteMessage.getData().get("default_title");
                        }else{
                            titleVal = "";
                        }
                    }else if(remoteMessage.getData().get("title_loc_args") != null && !isEmpty(remoteMessage.getData().get("title_loc_args"))){
                        String[] args = ((String) remoteMessage.getData().get("title_loc_args")).split(",");
                        titleVal = String.format(getStringOnKeyForPushNotification(context,message, (String) remoteMessage.getData().get("title_loc_key")), args);
                    }else{
                        titleVal = getStringOnKeyForPushNotification(context,message, (String) remoteMessage.getData().get("title_loc_key"));
                    }
                }else if(remoteMessage.getData().get("default_title") != null && !isEmpty(remoteMessage.getData().get("default_title"))){
                    titleVal = remoteMessage.getData().get("default_title");
                }
                return titleVal;
            }else {
                return "";
            }
        }catch (Exception e){
            return  "";
        }
    }

    public static String getRealPathFromUriParam(Context context, Uri contentUri, String[] proj) {
        // loadInBackground runs the query on the calling thread. Only the DATA column of the first
        // row is read.
        Cursor cursor = new CursorLoader(context, contentUri, proj, null, null, null).loadInBackground();
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    return cursor.getString(column_index);
                }
            } catch (Exception e) {
                AppLogger.exception(e.getMessage());
            } finally {
                // Close the cursor to release resources
                cursor.close();
            }
        }
        // Return null if the cursor is null or empty, or if an exception occurred
        return null;
    }

    public static String getRelationshipIdOnMrnInJsonFormat(Context context,String mrn){
        FrontController mFrontController = FrontController.getInstance();
        String relid = mFrontController.getRelIDForMrn(context, mrn);
        mFrontController.getMemberAgeOnMRN(context, mrn);
        JSONObject jsonObject = new JSONObject();
        if(isEmpty(relid)){
            return "";
        }else {
            try {
                jsonObject.put("relId", relid);
                return jsonObject.toString();
            }catch (Exception e){
                return "";
            }
        }
    }

    public static String getRelationshipIds(List<ProfileDropDownData> dataList){
        if(dataList != null && !dataList.isEmpty()) {
            JSONArray jsonArray = new JSONArray();
            for (ProfileDropDownData data : dataList) {
                JSONObject jsonObject = new JSONObject();
                try {
                    // Primary members are left out. An entry that throws, for example on a null
                    // member type, is skipped and the rest continue. The output looks like
                    // [{"relId":"R1","age":40}].
                    if (!data.getMemeberType().equalsIgnoreCase("Primary")) {
                        jsonObject.put("relId", data.getMemberRelID());
                        jsonObject.put("age", data.getAge());
                        jsonArray.put(jsonObject);
                    }
                } catch (Exception e) {
                    AppLogger.info(e.getMessage());
                }
            }
            // Returns "" when every entry was primary or skipped.
            if(jsonArray.length()==0){
                return "";
            }else {
                return jsonArray.toString();
            }
        }else {
            return "";
        }
    }

    public static String getRelationshipIdsOnly(List<ProfileDropDownData> dataList){
        if(dataList != null && !dataList.isEmpty()) {
            JSONArray jsonArray = new JSONArray();
            for (ProfileDropDownData data : dataList) {
                JSONObject jsonObject = new JSONObject();
                try {
                    // This is the same filter as getRelationshipIds, but each entry holds only
                    // "relId".
                    if (!data.getMemeberType().equalsIgnoreCase("Primary")) {
                        jsonObject.put("relId", data.getMemberRelID());
                        jsonArray.put(jsonObject);
                    }
                } catch (Exception e) {
                    AppLogger.info(e.getMessage());
                }
            }
            if(jsonArray.length()==0){
                return "";
            }else {
                return jsonArray.toString();
            }
        }else {
            return "";
        }
    }

}
