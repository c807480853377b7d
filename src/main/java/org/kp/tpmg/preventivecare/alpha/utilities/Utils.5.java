package org.kp.tpmg.preventivecare.alpha.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.webkit.CookieManager;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpCookie;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import org.kp.tpmg.preventivecare.alpha.AppConfig;
import org.kp.tpmg.preventivecare.alpha.RunTimeData;
import org.kp.tpmg.preventivecare.alpha.controller.FrontController;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageSentJsonObj;
import org.kp.tpmg.ttg.networklib.tpmg.NetworkClient;
import org.kp.tpmg.ttg.networklib.tpmg.service.NetworkService;
import org.kp.tpmg.ttg.p2c.models.AppointmentListWrapperClass;
import org.kp.tpmg.ttg.p2c.models.json.referralbooking.ReferralSlot;

// This file is one section of the Utils class. It holds the cookie handling, the dialog
// and screen animation helpers, the string, phone and date helpers, the address and
// app-version lookups, and the bitmap drawing code. Members used here but declared in
// other sections of the class:
//   public static void createAccessTokenCookie2(String accessToken, Context context) throws InterruptedException
//   public static void applySlideTransition(Activity activity)
//   public static Drawable loadDrawableWithBounds(Context context, TextView view, String text)
//   public static void dismissDialog2(DialogInterface dialog, int which)
//   public static void openTransparentFrameThenCareManagement(Context context, Activity activity, Map map, DialogInterface dialog, int which)
//   public static void closeStreamSilently(Closeable closeable)
//   public static String getConfigValueForKey(String group, String key, Context context)
//   public static String getDeploymentIDPerMember(String memberId, Context context)
//   public static String getStringOnKey(Context context, Map<String, String> map, String key)
//   public static boolean isEmpty(String value)
//   public static void slideExitScreenAnimation(Activity activity)
public class Utils {

	/**
	 * This holds the dialog that dismissPrompt closes.
	 */
	public static androidx.appcompat.app.b alertDialog;
	
	/**
	 * Copy the file in asset folder and paste it into internal storage
	 */
		public static void copyFileToInternalStorage(final Context context, final String filename, final String filetowrite) {
	    AssetManager am = context.getAssets();
	    InputStream inputStream = null;
	    InputStreamReader inputStreamReader = null;
	    BufferedReader buffReader = null;
	    OutputStreamWriter streamWriter = null;
	    
	    try {
	        inputStream = am.open(filename);
	        inputStreamReader = new InputStreamReader(inputStream);
	        buffReader = new BufferedReader(inputStreamReader);
	        String line;
	        StringBuilder text = new StringBuilder();
	        // readLine drops line terminators, so the written file holds the lines joined with no
	        // breaks.
	        while((line = buffReader.readLine()) != null)
                	    {
	            text.append(line);
	        }
	        final String data = text.toString();
	        // MODE_PRIVATE replaces any existing file with this name.
	        streamWriter = new OutputStreamWriter(context.openFileOutput(filetowrite,Context.MODE_PRIVATE));
	        streamWriter.write(data);
	    } catch(FileNotFoundException e) {
	        AppLogger.exception(e.getMessage());
	    } catch(IOException e) {
	        AppLogger.exception(e.getMessage());
	    } catch(Exception e) {
	        AppLogger.exception(e.getMessage());
	    }
	    finally {
            closeStreamSilently(inputStream);
            closeStreamSilently(buffReader);
            closeStreamSilently(inputStreamReader);
            closeStreamSilently(streamWriter);
	    }
	    
	}
	
	
    /**
     * Creates a the CIAM Access Token cookie
     *
     * @param accessToken
     * @param applicationContext
     */
    public static void createAccessTokenCookie(final String accessToken, Context applicationContext){

        String appProfileAccessTokenCookieName = null;
        String appProfileAccessTokenCookieDomain = null;
        String appProfileAccessTokenCookiePath = null;
        String appProfileAccessTokenCookieIsSecure = null;
        String appProfileAccessTokenIsHttpOnly = null;

        try {
            // read from config file
            appProfileAccessTokenCookieName = AppConfig.Companion.getAppProfileAccessTokenCookieName(applicationContext);
            appProfileAccessTokenCookieDomain = AppConfig.Companion.getAppProfileAccessTokenCookieDomain(applicationContext);
            appProfileAccessTokenCookiePath = AppConfig.Companion.getAppProfileAccessTokenCookiePath(applicationContext);
            appProfileAccessTokenCookieIsSecure = AppConfig.Companion.getAppProfileAccessTokenCookieIsSecure(applicationContext);
            appProfileAccessTokenIsHttpOnly = AppConfig.Companion.getAppProfileAccessTokenIsHttpOnly(applicationContext);

            HttpCookie cookie;
            // All five config values must be non-empty, or the built-in defaults are used instead.
            // parseBoolean gives false for anything other than "true", ignoring case.
            if ((!isEmpty(appProfileAccessTokenCookieName)) &&
                    (!isEmpty(appProfileAccessTokenCookieDomain)) &&
                    (!isEmpty(appProfileAccessTokenCookiePath)) &&
                    (!isEmpty(appProfileAccessTokenCookieIsSecure)) &&
                    (!isEmpty(appProfileAccessTokenIsHttpOnly))
            ) {

                cookie = new HttpCookie(appProfileAccessTokenCookieName, accessToken);
                cookie.setPath(appProfileAccessTokenCookiePath);
                cookie.setDomain(appProfileAccessTokenCookieDomain);
                cookie.setSecure(Boolean.parseBoolean(appProfileAccessTokenCookieIsSecure));
                cookie.setHttpOnly(Boolean.parseBoolean(appProfileAccessTokenIsHttpOnly));
            }else {

                cookie = new HttpCookie("AccessToken", accessToken);
                cookie.setPath("/");
                cookie.setDomain(".healthportal.example");
                cookie.setSecure(true);
                cookie.setHttpOnly(true);
            }
            // A null URI stores the cookie without tying it to a URI, so it is not limited to one
            // host in the store.
            NetworkService.cookieManager.getCookieStore().add(null, cookie);
            AppLogger.info("createAccessTokenCookie is done..........");
        }catch (Exception ex){
            AppLogger.info("Exception While creating the AccessTokenCookie");
        }
    }

    /**
     * Creates a CIAM obsso cookie
     *
     * @param obssoCookieval
     * @param applicationContext
     */
    public static void createObssoCookie(final String obssoCookieval, Context applicationContext) {

        try {
            // read from config file
            String domainStr = Utils.getConfigValueForKey("COOKIE", "keepAliveCookieDomain", applicationContext);
            String obssoCookieName = Utils.getConfigValueForKey("COOKIE", "keepAliveCookieName", applicationContext);
            String obssoCookiePath = Utils.getConfigValueForKey("COOKIE", "keepAliveCookiePath", applicationContext);
            String obssoCookieval2 = Utils.getConfigValueForKey("COOKIE", "keepalive", applicationContext);
            String keepAliveSecure = Utils.getConfigValueForKey("COOKIE", "keepAliveCookieIsSecure", applicationContext);

            if ((!isEmpty(obssoCookieName)) &&
                    (!isEmpty(domainStr)) &&
                    (!isEmpty(obssoCookiePath)) &&
                    (!isEmpty(obssoCookieval2)) &&
                    (!isEmpty(keepAliveSecure))
            ) {

                CookieManager cookieManager = CookieManager.getInstance();
                String urlStr = "";
                StringBuilder cookieSb = new StringBuilder();
                if (!domainStr.startsWith("https://") && !domainStr.startsWith("http://"))
                    urlStr = "https://" + domainStr;
                // The value is URL-encoded as UTF-8, and ";secure" is appended whatever
                // keepAliveSecure holds.
                cookieSb.append(obssoCookieName).append("=").append(URLEncoder.encode(obssoCookieval, StandardCharsets.UTF_8)).append(";secure");
                cookieManager.setAcceptCookie(true);

                try {
                    // The access token cookie is rebuilt from the current store value before any
                    // WebView cookie is written.
                    createAccessTokenCookie2(getAccessToken(applicationContext), applicationContext);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    AppLogger.exception(e.getMessage());
                }

                if (!urlStr.isEmpty() && !cookieSb.toString().isEmpty()) {

                    cookieManager.setCookie(urlStr, (cookieSb.toString()));
                    NetworkClient.getInstance().setRunTimeCookieValue(cookieSb.toString());
                    cookieManager.flush();
                }

                /* Copy the Set-Cookie entries of the network headers into the WebView cookie store */
                if (!urlStr.isEmpty()) {
                    Map<String, List<String>> networkHeadersMap = NetworkClient.getInstance().getHeadersMap();
                    if (null != networkHeadersMap) {

                        for (Map.Entry<String, List<String>> entry : networkHeadersMap.entrySet()) {
                            // The header name is matched ignoring case, and each Set-Cookie value
                            // is written and flushed on its own.
                            if ((null != entry.getKey() && entry.getKey().equalsIgnoreCase("Set-Cookie"))) {

                                for (String value : entry.getValue()) {
                                    cookieManager.setCookie(urlStr, value);
                                    cookieManager.flush();
                                }
                            }
                        }
                    }
                }
            }
        }catch (Exception ex){
            Thread.currentThread().interrupt();
            AppLogger.exception(ex.getMessage());
        }
    }

    /**
     * Dismisses the dialog and clears the click flag
     * @param dialog DialogInterface
     * @param whichButton int
     */
    public static void dismissDialogAndResetClick(DialogInterface dialog , int whichButton){
        dialog.dismiss();
        RunTimeData runTimeDataObj=  RunTimeData.getInstance();
        runTimeDataObj.setClickFlg(false) ;
    }

    public static String dateComparer(final String convertedDateTime){
        Calendar serverCalendar = Calendar.getInstance();
        // The input must be epoch milliseconds as a decimal string, or parseLong throws. The
        // output uses the device's default time zone and locale with a 12-hour clock and AM/PM
        // marker.
        serverCalendar.setTimeInMillis(Long.parseLong(convertedDateTime));
        final Date serverTime = serverCalendar.getTime();
        SimpleDateFormat fmt = new SimpleDateFormat("MMM d, yyyy hh:mm aa");
        return fmt.format(serverTime);
    }

    public static String decodeString(String token){
        try {
            if(null != token && !token.isEmpty())
            {
                // Input that is not valid Base64 lands in the catch and yields "". Bytes are
                // turned into text with the platform default charset.
                byte[] decodedBytes = java.util.Base64.getDecoder().decode(token);
                return new String(decodedBytes);
            }
        }
        catch (Exception e)
        {
            AppLogger.info(e.toString());
        }
        return "";
    }

    public static void deleteCIAMAccessTokenCookie(Context applicationContext){

        String appProfileAccessTokenCookieName = null;
        List<HttpCookie> list =  NetworkService.cookieManager.getCookieStore().getCookies();
        if(null != list){
            for (HttpCookie cookie : list) {
                appProfileAccessTokenCookieName = AppConfig.Companion.getAppProfileAccessTokenCookieName(applicationContext);

                if((!isEmpty(appProfileAccessTokenCookieName))) {
                    // The match uses contains, so every cookie whose name includes the configured
                    // name is removed. The configured name is read again for each cookie.
                    if (cookie.getName().contains(appProfileAccessTokenCookieName)) {
                        NetworkService.cookieManager.getCookieStore().remove(null, cookie);
                    }
                }else{
                    if (cookie.getName().contains("AccessToken")) {
                        NetworkService.cookieManager.getCookieStore().remove(null, cookie);
                    }
                }
            }
        }
    }

    public static void deleteLocallyStoredAttachments(Context context,ArrayList<String> attachmentsPaths) throws FileNotFoundException{

        //Delete locally stored attachment
        for( int i = 0 ; i<attachmentsPaths.size() ; i++){

            // Only paths inside the app's files directory are deleted, while paths outside it,
            // such as gallery picks, are left alone.
            if(attachmentsPaths.get(i).contains((context.getFilesDir().toString()))){
                File file = new File(attachmentsPaths.get(i));
                if(file.exists()) {
                    file.delete();
                    AppLogger.info("Attachment deleted successfully : "+ attachmentsPaths.get(i));
                }
            }else {
                AppLogger.info("Attachment taken from gallery");
            }
        }

    }

    public static void deleteOutBoxMsgFromDB(final Context context, final String messageId) {
        Map messageNotification = RunTimeData.getInstance().getMessagesNotifications();

        if (messageNotification.size() > 0) {
            // The keys are copied into a list before any entry is removed. The lookup stops at the
            // first message whose ID matches. A message number that is not numeric makes
            // Integer.valueOf throw.
            List mapKeys = new ArrayList(messageNotification.keySet());
            for (int i = 0; i < mapKeys.size(); i++) {
                MessageSentJsonObj msgStstusObj = (MessageSentJsonObj) messageNotification.get(mapKeys.get(i));
                if ((msgStstusObj != null) && (msgStstusObj.getMessageNumber() != null) && (msgStstusObj.getMessageID() != null) &&  msgStstusObj.getMessageID().equals(messageId)) {
                    // The map is keyed by Integer message number, so the String number is
                    // converted before removal.
                    RunTimeData.getInstance().getMessagesNotifications().remove(Integer.valueOf(msgStstusObj.getMessageNumber()));
                    FrontController.getInstance().deleteMessageFromOutBox(context, Integer.valueOf(msgStstusObj.getMessageNumber()));
                    break;
                }
            }

        }

    }

    public static void disableAutofill(Context context, View view) {
        AutofillManager autofillManager = context.getSystemService(AutofillManager.class);

        if ((autofillManager != null) && (view != null)) {

            // NO_EXCLUDE_DESCENDANTS keeps the view and all of its children out of autofill.
            view.setImportantForAutofill((View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS));
            autofillManager.disableAutofillServices();
        }
    }

    /**
     *  to handle Auto dismiss of ALert Dialog
     */
    public static void dismissPrompt(){
        // The flag is cleared even when no dialog is showing.
        AppConfig.isPromptShowing = false;
        if(alertDialog != null && alertDialog.isShowing()){
            alertDialog.dismiss();
        }
    }

    /**
     * Common Method to Handlle the animation while going to next Screen
     * @param activity
     */
    public static void doEntryScreenAnimation(Activity activity)
    {
        if (null == activity) {
            AppLogger.exception("Activity is null in doEntryScreenAnimation");
            return;
        }

        boolean fromLandingPageFlag = RunTimeData.getInstance().isFromLandingPage_Menu();
        boolean fromUserMainFlag = RunTimeData.getInstance().isFromKPUserMainActivity_Menu();
        boolean landingPageFadeClick = RunTimeData.getInstance().isLandingPageFadeClick();

        // The fade is used only for a fade click on the landing page when neither menu flag is
        // set, and every other path slides.
        if(!fromLandingPageFlag && !fromUserMainFlag && landingPageFadeClick)
        {
            fadeEntryScreenAnimation(activity);

        }
        else {
            applySlideTransition(activity);
        }
    }

    /**
     * Common Method to Handle the animation while coming to previous screen
     * @param activity
     */
    public static void doExitScreenAnimation(Activity activity )
    {
        if (null == activity) {
            AppLogger.exception("Activity is null in doExitScreenAnimation");
            return;
        }

        boolean fromLandingPageFlag = RunTimeData.getInstance().isFromLandingPage_Menu();
        boolean fromUserMainFlag = RunTimeData.getInstance().isFromKPUserMainActivity_Menu();
        boolean landingPageFadeClick = RunTimeData.getInstance().isLandingPageFadeClick();

        // This uses the same flag test as doEntryScreenAnimation, so entry and exit animations
        // stay paired.
        if(!fromLandingPageFlag && !fromUserMainFlag && landingPageFadeClick)
        {
            fadeExitScreenAnimation(activity);
        }
        else {
            slideExitScreenAnimation(activity);
        }
    }

    /**
     * Dismisses the dialog
     * @param dialog DialogInterface
     * @param whichButton int
     */
    public static void dismissDialog3(DialogInterface dialog , int whichButton) {
        dialog.dismiss();
    }

    public static String encodeString(String token) {
	   try{
			if(null != token && !token.isEmpty())
			{
				// The bytes come from the platform default charset. Null or empty input yields "".
				return java.util.Base64.getEncoder().encodeToString(token.getBytes());
			}
		}
		catch (Exception e)
		{
			AppLogger.info(e.toString());
		}
		return "";
    }
    
    public static String extractRegionFromDeploymentId(String currMemberName, Context context) {
		String portaleRegion = "";
		if(!isEmpty(currMemberName)){
			String deploymentValue = Utils.getDeploymentIDPerMember(currMemberName, context);
			if( !isEmpty(deploymentValue) && deploymentValue.length() >= 3){
				// This takes the two characters before the last one, so a value of length 3 or
				// more is required. For example, "ABCXYZ" gives "XY", and anything shorter leaves
				// the region empty.
				portaleRegion = deploymentValue.substring(deploymentValue.length() - 3 , deploymentValue.length() - 1);
			}
		}
		return  portaleRegion;
	}


    
    /**
     * Dismisses the dialog
     * @param dialog DialogInterface
     * @param whichButton int
     */
    public static void dismissDialogOnly(DialogInterface dialog , int whichButton) {
        dialog.dismiss();
    }

    /**
     * This method is used to perform the fade in animation on the entry of app
     * @param activity
     */
    public static void fadeEntryScreenAnimation(Activity activity)
    {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

    }

    /**
     * This method is used to perform the fade out animation on the exit of app
     * @param activity
     */
    public static void fadeExitScreenAnimation(Activity activity)
    {

        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

    }

	/**
	 *
	 * @param stringArray String[]
	 * @param findStr String
	 * @return boolean
	 */

	public static boolean findWordInStringArray(String [] stringArray, String findStr) {
		for (String str : stringArray) {
			// checks if string is in array, if it finds it, it returns true
			if (findStr.toLowerCase().contains(str.trim().toLowerCase())) {
				return true;
			}
		}
		// otherwise, return false
		return false;
	}

    public static boolean findWordInStringArrayWithEquals(String [] stringArray, String findStr) {
        for (String str : stringArray) {
			// Only findStr is trimmed, so elements with surrounding spaces never match.
			if (findStr.trim().equalsIgnoreCase(str)) {
                return true;
            }
        }
        // otherwise, return false
        return false;
    }

    /**
	 * Get the formated HTML text
	 * 
	 * @param rawHtmlText
	 * @return Spanned
	 */
	public static Spanned formatHtmlText(String rawHtmlText) {
		return Html.fromHtml(rawHtmlText, Html.FROM_HTML_MODE_LEGACY);
	}

    /**
     * Get the formated HTML text
     * @param textView TextView
     * @param rawHtmlText String
     * @param context Context
     * @return Spanned
     */
    public static Spanned formatHtmlTextWithAnchorImage(TextView textView, String rawHtmlText, Context context) {
        return Html.fromHtml(rawHtmlText, Html.FROM_HTML_MODE_LEGACY,
                (Html.ImageGetter) source -> Utils.loadDrawableWithBounds(context,textView, source),null);
    }

    /**
     * Format the phone number as (###) ###-####
     * @param phNum (10-digit String)
     * @return String
     */
    public static String formatPhoneNumber(String phNum)
    {
        try{
            if(phNum != null && phNum.length() >= 10)
            {
                // The length test runs before stripping. If fewer than 10 characters are left,
                // substring throws and the catch returns "". For example, "415-555-1234" becomes
                // "(415) 555-1234". Characters past the tenth are dropped. Shorter input is
                // returned unchanged, and null stays null.
                phNum = phNum.replaceAll("[^a-zA-Z0-9]", "");
                phNum = "("+phNum.substring(0, 3)+") "+phNum.substring(3, 6)+"-"+phNum.substring(6, 10);
            }
        }
        catch(Exception e)
        {
            phNum = "";
        }
        return phNum;
    }

    public static Unit solicitAppReviewManager() {
        AppLogger.info("solicitAppReviewManager =Success");
        // This returns Unit so Kotlin callers can use it as a function that returns Unit.
        return Unit.INSTANCE;
    }

    public static void gaAppLaunchTrackingFromPushNotification(String payload, Context context) {}

    public static void gaTrackingForPushNotification(String payload, Context context, boolean flag) {}

    /**
     * Shows the generic error alert with cancel and retry actions
     * @param context
     * @param activity
     * @param map
     */
    public static void genericAlertDialogForCovid(Context context, Activity activity, Map<String, String> map) {
        // Cancel only dismisses the dialog, while retry opens the transparent frame and then care
        // management.
        new GenericAlertDialog(context, getStringOnKey(context, map, "error_title"), getStringOnKey(context, map, "error_status_20"),
                getStringOnKey(context, map, "cancel"), (dialog, whichButton) -> dismissDialog2(dialog, whichButton),
                getStringOnKey(context, map, "retry"),
                (dialog, whichButton) -> openTransparentFrameThenCareManagement(context, activity, map, dialog, whichButton)).showDialog();
    }

    /**
     * Get the system access token from the Cookie Store
     * @param applicationContext
     * @return String
     */
    public static String getAccessToken(Context applicationContext){

        String appProfileAccessTokenName = null;

        List<HttpCookie> list =  NetworkService.cookieManager.getCookieStore().getCookies();
        if(null != list) {
            for (HttpCookie cookie : list) {
                appProfileAccessTokenName = AppConfig.Companion.getAppProfileAccessTokenCookieName(applicationContext);

                if((!isEmpty(appProfileAccessTokenName))) {
                    // The first cookie whose name contains the configured name wins. The method
                    // returns "" when none matches.
                    if (cookie.getName().contains(appProfileAccessTokenName)) {
                        return cookie.getValue();
                    }
                }else{
                    if (cookie.getName().contains("AccessToken")) {
                        return cookie.getValue();
                    }
                }
            }
        }
        return "";
    }

    /**
     * Returns address line
     *
     * @param lat
     * @param lng
     * @return String
     */
    public static String getAddresses(Context context, double lat, double lng) {
        Geocoder coder = null;
        StringBuilder address = new StringBuilder();
        List<Address> list;
        try {
            coder = new Geocoder(context);
            list = coder.getFromLocation(lat, lng, 1);
            // Only the first result is used. A null field is appended as the text "null". No
            // result or a lookup error gives "".
            if (!list.isEmpty()) {
                address.append(list.get(0).getAddressLine(0));
                address.append(",");
                address.append(list.get(0).getLocality());
                address.append(",");
                address.append(list.get(0).getAdminArea());
                address.append(",");
                address.append(list.get(0).getPostalCode());
            }
        } catch (Exception e) {
            AppLogger.info("No Address Found ");
        }

        return address.toString();
    }

    /**
     * Returns the appication version
     *
     * @return
     */
    public static String getAppVersion(Context context) {

        String version = null;
        PackageInfo pInfo = null;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // This returns null when the package lookup fails.
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.exception(e.getMessage());
        }
        return version;
    }

    /**
     * Returns the app version code
     *
     * @return
     */
    public static int getAppVersionCode(Context context) {
        int versionCode = 1;
        PackageInfo pInfo = null;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // The cast keeps only the low 32 bits of the long version code. The value stays 1 when
            // the lookup fails.
            versionCode = (int) pInfo.getLongVersionCode();

        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.exception(e.getMessage());
        }
        return versionCode;
    }

    /**
     * Returns the appointment badge count
     * @param appointmentWrapperObj
     * @return int
     *
     */
    public static int getAppntBadgeCount(List<AppointmentListWrapperClass> appointmentWrapperObj){
        int result = 0;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(DateUtils.setTimeZoneToPST());
        calendar.setTime(new Date());
        calendar = DateUtils.setCalendarData(calendar);

        if(null!= appointmentWrapperObj)
        {
            for (AppointmentListWrapperClass x : appointmentWrapperObj) {
                String start = String.valueOf(DateUtils.convertDateStringToLong(x.getStart()));
                String type = x.getAppointmentType();
                boolean isDetailSurgery = x.getAppointmentTypeDetailSurgery();
                String apptDate = DateUtils.getApptDateNew(x.getStart());
                long currentTimeMillis = calendar.getTimeInMillis();
                long startTimeMillis = Long.parseLong(start);
                long diff = currentTimeMillis - startTimeMillis;
                long diffMinutes = TimeUnit.MILLISECONDS.toMinutes(diff);

                // A start counts when it lies after now minus 900000 ms (15 minutes), or for video
                // and Zoom group or class types when it lies 1 to 120 whole minutes in the past.
                // For example, a video visit that started 90 minutes ago gives diff 90 and counts,
                // and any visit that started 10 minutes ago counts through the third test.
                // toMinutes truncates, so a start 30 seconds ago gives 0 and is caught only by the
                // third test.
                if((AppointmentTypeChecker.INSTANCE.isVideoAppointment(type) && diffMinutes > 0 && diffMinutes <= 120) ||
                        (AppointmentTypeChecker.INSTANCE.isZoomGroupOrClass(type) && diffMinutes > 0 && diffMinutes <= 120) ||
                        Long.parseLong(start) > calendar.getTimeInMillis() - 900000){
                    result = result + 1;
                }else if (isDetailSurgery && DateUtils.isApptOnToday(apptDate)) {
                    result = result + 1;
                }
            }

        }

        return result;
    }
		
		/**
     * Orders the slots so that those matching the patient's preferences come first
     * @param slots
     * @return
     */
    public static List<ReferralSlot> getApptMatchedPrefencesForReferralSlots(List<ReferralSlot> slots) {
        List<ReferralSlot> listWithMatchedPreferences = new ArrayList<>();
        List<ReferralSlot> listOfUnMatchedPreferenceSlots = new ArrayList<>();
        List<ReferralSlot> updateListOfReferralSlots = new ArrayList<>();

        // This is a stable partition: slots whose switch is true or null come first, then the
        // false ones, and each group keeps its input order. A null list throws.
        for (int referralCount = 0; referralCount < slots.size(); referralCount++) {
            if (slots.get(referralCount).getMatchedPatientPreferencesSwitch() != null) {
                if(!slots.get(referralCount).getMatchedPatientPreferencesSwitch()){
                    listOfUnMatchedPreferenceSlots.add(slots.get(referralCount));
                }else{
                    listWithMatchedPreferences.add(slots.get(referralCount));
                }
            } else {
                listWithMatchedPreferences.add(slots.get(referralCount));
            }
        }
        updateListOfReferralSlots.addAll(listWithMatchedPreferences);
        updateListOfReferralSlots.addAll(listOfUnMatchedPreferenceSlots);
        return updateListOfReferralSlots;
    }

    /**
     * Function to get the key value pair
     * @return
     */
    public static Map<String, String> getBaseParams() {
        final Map<String, String> map = new HashMap<>();
        String parms = AppConfig.baseParams;
        String[] s = parms.split("&");

        String[] s1;
        for (String aS : s) {
            s1 = aS.split("=");
            // Each pair must contain "=", and for duplicate keys the last one wins. For example,
            // "a=1&b=2" gives {a=1, b=2}, and in "a=1=2" the value is cut to "1".
            map.put(s1[0], s1[1]);
        }
        return map;
    }
    public static Bitmap getBitmapFromVectorDrawable(Context context, Integer drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);

        // The bitmap takes the drawable's intrinsic size, so a drawable without one, which reports
        // -1, makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }



    public static String getCMLastUpdateTimeStamp(Context context) {
        // The stored default is returned until a content update time has been saved.
        String cmLastUpdateTimeStamp = PreferenceStore.getInstance(context, "kpPropertyPref").getString("lastContentUpdateTime", "2014-04-04 16:30");
        return cmLastUpdateTimeStamp;
    }

    public static String getCMLastUpdateTimeStampForspanish(Context context) {
        // This uses a separate key from getCMLastUpdateTimeStamp, so the Spanish content tracks
        // its own update time.
        String cmLastUpdateTimeStamp = PreferenceStore.getInstance(context, "kpPropertyPref").getString("lastContentUpdateTimeForSpanish", "2014-04-04 16:30");
        return cmLastUpdateTimeStamp;
    }

    public static Bitmap getCircleBitmap(Bitmap bitmap) {
        final Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        // The circle's radius is half the width, so a non-square input is clipped by a circle
        // sized to its width.
        canvas.drawCircle(bitmap.getWidth() / 2.0f, bitmap.getHeight() / 2.0f,
                bitmap.getWidth() / 2.0f, paint);
        // SRC_IN keeps the source pixels only where the circle was drawn, so everything outside it
        // stays transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        // The caller's bitmap is recycled here and must not be drawn or read after this call.
        bitmap.recycle();

        return output;
    }
}
