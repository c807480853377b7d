package org.kp.tpmg.preventivecare.alpha.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.appcompat.app.AlertDialog;
import kotlin.Unit;
import org.kp.tpmg.preventivecare.alpha.AppConfig2;
import org.kp.tpmg.preventivecare.alpha.R;
import org.kp.tpmg.preventivecare.alpha.RunTimeData;
import org.kp.tpmg.preventivecare.alpha.controller.FrontController;
import org.kp.tpmg.preventivecare.alpha.controller.SessionController2;
import org.kp.tpmg.preventivecare.alpha.landingpage.LandingPageActivity;
import org.kp.tpmg.preventivecare.alpha.landingpage.NavigationHome;
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementAlertCardType;
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementAlertsDataWrapper;
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementCard;
import org.kp.tpmg.preventivecare.alpha.landingpage.appinterrupts.NotificationAlertCardHolder;
import org.kp.tpmg.preventivecare.alpha.model.PackageData;
import org.kp.tpmg.ttg.configandruntimelib.ConfigRuntime;
import org.kp.tpmg.ttg.networklib.tpmg.NetworkConfig;
import org.kp.tpmg.ttg.p2c.models.json.referralbooking.ReferralSlot;
import org.kp.tpmg.ttg.tpmglocalization.utilities.LocaleLoader;
import org.kp.tpmg.ttg.tpmglocalization.utilities.LocalizedResources;

public class Utils {

	public static AlertDialog alertDialog;

	public static Bitmap getRoundedRectBitmap(Bitmap bitmap) {
        Bitmap result = null;

        result = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(result);

        int color = 0xFF424242;
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        // The circle is centred on the bitmap and its radius comes from the width only, less 2 px;
        // for a 100x100 bitmap that is centre (50, 50), radius 48. On a wider-than-tall bitmap the
        // circle is clipped at the top and bottom.
        canvas.drawCircle((float) (bitmap.getWidth() / 2.0), (float) (bitmap.getHeight() / 2.0),
                (float) (bitmap.getWidth() / 2.0 - 2.0), paint);
        // SRC_IN keeps the source pixels only where the circle was painted, so the circle's opaque
        // colour acts only as a mask. The transparent clear above leaves everything outside it
        // fully transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return result;
    }

	public static String getSHASecretKey(Context ctx)
	{
		String androidId = "";
		// A null context gives an empty key without hashing.
		if (ctx == null) {
			return "";
		}
        androidId = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null ANDROID_ID adds nothing to the hashed source.
        String secretSource = android.os.Build.MANUFACTURER + android.os.Build.MODEL + (androidId != null ? androidId : "");
        return Utils.applyHashing(secretSource);
	}

	public static String getShortHandURL(String fullUrl) {
		String stringUrl = "";
		Matcher matcher = Pattern.compile(".*/(\\w+/\\w+)$").matcher(fullUrl);
		if (matcher.find()) {
			stringUrl = matcher.group(1);
		} else {
			// Fallback for segments with non-word characters, e.g. "x/my-type/item.json" gives
			// "my-type/item.json". With a single slash the result stays empty.
			int contentIdx = fullUrl.lastIndexOf('/');
			if (contentIdx != -1) {
				String lastSegment = fullUrl.substring(contentIdx + 1);
				// When the only slash is at index 0, searching from -1 returns -1 and the result
				// stays empty.
				int contentTypeIdx = fullUrl.lastIndexOf('/', contentIdx - 1);
				if(contentTypeIdx != -1) {
					String secondLastSegment = fullUrl.substring(contentTypeIdx + 1, contentIdx);
					stringUrl = secondLastSegment+ "/" +lastSegment;
				}
			} else {
				AppLogger.exception("Resource Not Found");
			}
		}
		AppLogger.info("shortHandUrl"+stringUrl);
		return stringUrl;
	}
	/*this method will get signed in status of user in case of ga4 */
	public static String getSignedInStatusGA4(Context context) {
		SessionController2 sessionController2 = new SessionController2();
		if(sessionController2.isSessionActive(context))
		   {
			return "Signed In";
		   }
		else
		   {
			return "Signed Out";
		   }
	}

	public static int getSlotCountAsPerApptSource(Context context,String apptSource){
		int slotsToAppend = 12;// default slot count will be 12
		try {
			if ("PARRS".equalsIgnoreCase(apptSource)) {
				// A non-numeric config value makes parseInt throw; the catch then returns the
				// default of 12. The source is matched without regard to case, and an unknown
				// source keeps 12.
				slotsToAppend = !isEmpty(Utils.getConfigValueForKey("APPT", "paarsApptMaxSlotsVal", context)) ? Integer.parseInt(Utils.getConfigValueForKey("APPT", "paarsApptMaxSlotsVal", context)) : slotsToAppend;
			} else if ("ECON".equalsIgnoreCase(apptSource)) {
				slotsToAppend = !isEmpty(Utils.getConfigValueForKey("APPT", "econApptMaxSlotsVal", context)) ? Integer.parseInt(Utils.getConfigValueForKey("APPT", "econApptMaxSlotsVal", context)) : slotsToAppend;
			} else if ("KPHC".equalsIgnoreCase(apptSource)){
				slotsToAppend = !isEmpty(Utils.getConfigValueForKey("APPT","kphcApptMaxSlotsVal",context)) ? Integer.parseInt(Utils.getConfigValueForKey("APPT","kphcApptMaxSlotsVal",context)): slotsToAppend;
			}else {
				// the default slot value is only read; the default count stays in effect
				isEmpty(Utils.getConfigValueForKey("APPT", "defaultApptMaxSlotsVal", context));
			}
		} catch (Exception e) {
			return slotsToAppend;
		}
		return slotsToAppend;
	}

	public static AnnouncementCard getStaticAppUpdateCard(Context context,
			Map<String, String> textMap) {

		AnnouncementCard appUpdateCard = new AnnouncementCard();
		AnnouncementAlertsDataWrapper alertDataObj = new AnnouncementAlertsDataWrapper();

		//app_update content
		alertDataObj.setTitle(getStringOnKey(context, textMap, "app_update_title"));
		alertDataObj.setDescription(getStringOnKey(context, textMap, "softUpgradeMessage"));
		alertDataObj.setDismissable("true");
		alertDataObj.setHealthLibrary("true");

		//getting alert_card_priority_app_update
		String strPriority= Utils.getConfigValueForKey("PRIRTY", "appupdate", context);
		// Only the app update card defaults to "H". The other static cards pass the config value
		// through unchanged.
		if(Utils.isEmpty(strPriority))
		{
			// if the config param is not present or empty then default priority as HIGH will be followed
			strPriority= "H";
		}
		alertDataObj.setPriority(Utils.setPriorityForSortingAnnouncementAlerts(strPriority));

		// No sent date is set for priority "C". The app update card never reaches here empty,
		// because empty priority has already become "H".
		if(!Utils.isEmpty(strPriority) && !strPriority.equalsIgnoreCase("C")){
			alertDataObj.setSentDate(String.valueOf(System.currentTimeMillis()));
			appUpdateCard.setCardSentDate(System.currentTimeMillis());
		}

		appUpdateCard.setAnnouncementAlertsDataWrapper(alertDataObj);
		appUpdateCard.setAnnouncementAlertCardType(AnnouncementAlertCardType.APP_UPGRADE);

		// required as, cards to be displayed can be taken on priority basis from db
		appUpdateCard.setCardPriority(Utils.setPriorityForSortingAnnouncementAlerts(strPriority));

		return appUpdateCard;
	}

	// creating a static announcement card for push notification settings
	public static AnnouncementCard getStaticNotificationSettingCard(Context context,
			NotificationAlertCardHolder notficationAlertCardItem) {

		AnnouncementCard notificationSettingsCard = new AnnouncementCard();
		AnnouncementAlertsDataWrapper alertDataObj = new AnnouncementAlertsDataWrapper();

		//notification setting card content
		alertDataObj.setTitle(notficationAlertCardItem.getNotficationAlertCardItem().getTitle());
		alertDataObj.setDescription(notficationAlertCardItem.getNotficationAlertCardItem().getSummary());
		alertDataObj.setDismissable("true");
		alertDataObj.setHealthLibrary("false");

		//getting alert_card_priority_notification_settings
		String strPriority= Utils.getConfigValueForKey("PRIRTY", "notificationsettings", context);

		alertDataObj.setPriority(Utils.setPriorityForSortingAnnouncementAlerts(strPriority));

		notificationSettingsCard.setAnnouncementAlertsDataWrapper(alertDataObj);
		notificationSettingsCard.setAnnouncementAlertCardType(AnnouncementAlertCardType.NOTIFICATION);

		// required as, cards to be displayed can be taken on priority basis from db
		notificationSettingsCard.setCardPriority(Utils.setPriorityForSortingAnnouncementAlerts(strPriority));

		return notificationSettingsCard;
	}

	// creating a static announcement card for a partial download failure
	public static AnnouncementCard getStaticPartialDownloadFailureCard(Context context,
			Map<String, String> textMap) {

		AnnouncementCard partialServerFailureCard = new AnnouncementCard();
		AnnouncementAlertsDataWrapper alertDataObj = new AnnouncementAlertsDataWrapper();

		//partialServerFailureCard content
		alertDataObj.setTitle("");
		alertDataObj.setDescription(getStringOnKey(context, textMap, "preference_unavailable_text"));
		alertDataObj.setDismissable("false");
		alertDataObj.setHealthLibrary("false");

		//alert_card_priority_api_error
		String strPriority= Utils.getConfigValueForKey("PRIRTY", "apierror", context);

		alertDataObj.setPriority(Utils.setPriorityForSortingAnnouncementAlerts(strPriority));

		if(!Utils.isEmpty(strPriority) && !strPriority.equalsIgnoreCase("C")){
			// The 20 ms offset keeps this card's sent date apart from cards made in the same
			// millisecond: the app update card gets now, the travelling member card now-10, and
			// this card now-20.
			alertDataObj.setSentDate(String.valueOf(System.currentTimeMillis()-20L));
			partialServerFailureCard.setCardSentDate(System.currentTimeMillis()-20L);
		}

		partialServerFailureCard.setAnnouncementAlertsDataWrapper(alertDataObj);
		partialServerFailureCard.setAnnouncementAlertCardType(AnnouncementAlertCardType.PARTIAL_DOWNLOAD_FAILURE);

		// required as, cards to be displayed can be taken on priority basis from db
		partialServerFailureCard.setCardPriority(Utils.setPriorityForSortingAnnouncementAlerts(strPriority));

		return partialServerFailureCard;
	}

	// creating a static announcement card for a traveling member
	public static AnnouncementCard getStaticTravelingMemberCard(Context context,
			Map<String, String> textMap) {

		AnnouncementCard announcementCardTravelingMember  = new AnnouncementCard();
		AnnouncementAlertsDataWrapper alertDataObj = new AnnouncementAlertsDataWrapper();

		//traveling member card content
		alertDataObj.setTitle("");
		alertDataObj.setDescription(getStringOnKey(context, textMap, "traveling_member_message"));
		alertDataObj.setDismissable("false");
		alertDataObj.setHealthLibrary("false");

		//priority of the traveling member card
		String strPriority= Utils.getConfigValueForKey("PRIRTY", "travellingmem", context);

		alertDataObj.setPriority(Utils.setPriorityForSortingAnnouncementAlerts(strPriority));

		if(!Utils.isEmpty(strPriority) && !strPriority.equalsIgnoreCase("C")){
			alertDataObj.setSentDate(String.valueOf(System.currentTimeMillis()-10L));
			announcementCardTravelingMember.setCardSentDate(System.currentTimeMillis()-10L);
		}

		announcementCardTravelingMember.setAnnouncementAlertsDataWrapper(alertDataObj);
		announcementCardTravelingMember.setAnnouncementAlertCardType(AnnouncementAlertCardType.TRAVELING_MEMBER);

		// required as, cards to be displayed can be taken on priority basis from db
		announcementCardTravelingMember.setCardPriority(Utils.setPriorityForSortingAnnouncementAlerts(strPriority));

		return announcementCardTravelingMember;
	}

	// return the string value if available of given key in textMap otherwise will retrieve from resource (strings.xml)
	public static String getStringOnKey(Context context, Map<String, String> textMap, String key) {
		try {
			// The key is checked against the map after trimming. Content from the map wins, and
			// otherwise the string resource with that name is used.
			if (!isEmpty(key)
					&& textMap.containsKey(key.trim())
					&& !isEmpty(textMap.get(key))) {
				return handleStrNull(textMap.get(key));
			} else {
				String packageName = context.getPackageName();
				// An unknown resource name gives id 0. getString then throws, and the catch below
				// returns "", as it also does for a null key or map.
				return context.getString(
						context.getResources().getIdentifier(key.trim(),
								"string", packageName)).trim();
			}
		}catch(Exception exception)
		{
			AppLogger.exception("Exception : "+ exception.getMessage());
			return "";
		}
	}

	//This method is responsible to get string value for given key from push content in case of push notification.
	//If no valid string value in push content, user will be given key entry from string resource
	/**
	 *
	 * @param context
	 * @param textMap
	 * @param key
	 * @return string value for key from push content , else empty string or key entry from string resource
	 */
	public static String getStringOnKeyForPushNotification(Context context, Map<String, String> textMap, String key) {
		try {
			if (!isEmpty(key)
					&& textMap.containsKey(key.trim())
					&& !isEmpty(textMap.get(key))) {
				// Same lookup as getStringOnKey, but failures return "" without logging.
				return handleStrNull(textMap.get(key));
			} else {
				String packageName = context.getPackageName();
				return context.getString(
						context.getResources().getIdentifier(key.trim(),
								"string", packageName)).trim();
			}
		}catch(Exception exception)
		{
			return "";
		}
	}

	// return the string of given key from textMap by replacing the placeholder %1$s with the provided string
	/**
	 * <p>
	 * This method is responsible for replace placeholder of a text to the string
	 * given as a parameter
	 * Returns the String from load by CMS content by replacing the %1$s placeholder
	 * </p>
	 *
	 * @param context,
	 *            Context used to get the resources from the current activity
	 * @param textMap
	 *            the map the text for the key is fetched from
	 * @param key
	 *            the key used to fetch data from the textMap
	 * @param string
	 *            string to be replaced with placeholder in load by CMS content
	 *
	 */
	public static String getStringOnKeyWithPlaceHolder(Context context, Map<String, String> textMap, String key, String string) {
		if (!isEmpty(key)
				&& textMap.containsKey(key.trim())
				&& !isEmpty(textMap.get(key))) {
			// Only the %1$s placeholder in map content is replaced; other format specifiers are
			// left as they are.
			if (textMap.get(key).contains("%1$s")) {
				return textMap.get(key).replace("%1$s", string);
			} else {
				return handleStrNull(textMap.get(key));
			}
		} else {
			String packageName = context.getPackageName();
			// Unlike the methods above, nothing here is caught, so a missing resource name throws.
			// The resource string is formatted with the argument: "Hello %1$s" with "there" gives
			// "Hello there".
			return context.getString(
					context.getResources().getIdentifier(key.trim(),
							"string", packageName), string).trim();
		}
	}

	 /**
     *<p>
     * This function prepares surgery ID from multiple item
     * passed as parameter</p>
     * @param facilityCode
     * @param mrn
     * @param surgeryDate
     * @return hashed surgery id string, or the unhashed value if hashing yields none
     */
    public static String getSurgeryUniqueId(String facilityCode, String mrn, String surgeryDate) {
		String surgeyId = null;
        try {
			StringBuilder s = new StringBuilder();
			// Null parts count as empty. They are concatenated in the order facility, MRN, date
			// before hashing.
			s.append(facilityCode==null?"":facilityCode).append(mrn==null?"":mrn).append(surgeryDate==null?"":surgeryDate);
			surgeyId = Utils.applyHashing(s.toString());
			// fall back to the unhashed value when hashing yields nothing
			if (surgeyId == null && !s.toString().isEmpty()) {
				surgeyId = s.toString();
			}
		} catch (Exception exception) {
			AppLogger.info("No Surgery Id Found");
		}
        // Returns null if hashing throws, or if hashing gives null for an all-empty input.
        return surgeyId;
    }

	public static boolean getTeminateslotSearchValueFromContent(Context context) {
		String configVal = null;
		try {
			configVal = Utils.getConfigValueForKey("APPT", "should_terminate_slot_search", context);
			if (Utils.isEmpty(configVal)) {
				return false;
			}
			// Only "true" in any case gives true; any other non-empty value gives false.
			return Boolean.parseBoolean(configVal);
		}
		catch (Exception ex)
		{
			AppLogger.info(ex.getMessage());
		}
		return false;
	}

	public static String getTimeIn12HoursFormat(int hourOfDay, int minutes)
		{
			String AM_STRING = " AM";
			String PM_STRING = " PM";
			String aM_PM;

			if(hourOfDay >=12) {
				aM_PM = PM_STRING;
				// Maps hours 13 to 23 down by 12. An hour of 12, or 24 and above, shows as 12 PM,
				// so 13:05 gives "1:05 PM" and 0:30 gives "12:30 AM".
				if (hourOfDay >= 13 && hourOfDay < 24) {
					hourOfDay -= 12;
				} else {
					hourOfDay = 12;
				}
			} else {
				aM_PM = AM_STRING;
				if (hourOfDay == 0) {
					hourOfDay = 12;
				}
			}
			// Pads minutes to two digits, so 5 gives "05".
			DecimalFormat formatter = new DecimalFormat("00");
			String minute = formatter.format(minutes);
			String time = hourOfDay + ":" + minute + aM_PM;
			return time;
		}

	public static long getTokenExpirationTime(Context context) {
		long expirationTimeInMillis = 0;
		if (AppConfig2.AppProfileHolder.getAppProfileAccessTokenExpirationTime(context) != null
				&& !AppConfig2.AppProfileHolder.getAppProfileAccessTokenExpirationTime(context).isEmpty()) {
			// The stored value is in seconds and is scaled to milliseconds, e.g. "3600" gives
			// 3600000. A non-numeric value throws NumberFormatException, which is not caught here.
			expirationTimeInMillis = Long.parseLong(AppConfig2.AppProfileHolder.getAppProfileAccessTokenExpirationTime(context)) * 1000L;
		}
		// Stays 0 when no expiration time is stored.
		return expirationTimeInMillis;
	}

	/*
	 * This method is responsible to return url endpoint to be passed in response as failureEndPoint and endPoint
	 */
	public static String getURLEndPoint( String actualUrl){
		String endPoint = "";
		try{
		URL url = new URL(actualUrl);
		// Only the URL path is used, so the query and host are ignored. A malformed URL gives "".
		endPoint = getEndPointApiUrl(url.getPath());
		}catch(Exception exception){
			AppLogger.info(exception.getMessage());
		}
		return endPoint;
	}

	public static String getUrlForSystemStatus(Context context) {
		String deviceLocaleLanguage = getLocaleLanguage(context);
		StringBuilder keyValuePairForServerResponse = new StringBuilder();
		String finalStringForSystemAPi = null;
		try
		{
			if(!NetworkConfig.instance.getLOCAL_LANGUAGE_CODE().equalsIgnoreCase("EN"))
			{
				if (isDeviceLanguageSupportedByApp())
				{
					// For a supported non-English device language both timestamps are sent, e.g.
					// "ES=<ts>&EN=<ts>". Every other case sends only the English part, starting
					// with "&EN=".
					keyValuePairForServerResponse.append(deviceLocaleLanguage.toUpperCase()).append("=").append(URLEncoder.encode(getCMLastUpdateTimeStampForspanish(context),(StandardCharsets.UTF_8).toString().toLowerCase()))
							.append("&EN=").append(URLEncoder.encode(getCMLastUpdateTimeStamp(context),(StandardCharsets.UTF_8).toString().toLowerCase()));
					finalStringForSystemAPi = keyValuePairForServerResponse.toString();
				} else
				{
					keyValuePairForServerResponse.append("&EN=").append(URLEncoder.encode(getCMLastUpdateTimeStamp(context),(StandardCharsets.UTF_8).toString().toLowerCase()));
					finalStringForSystemAPi = keyValuePairForServerResponse.toString();
				}
			} else
			{
				keyValuePairForServerResponse.append("&EN=").append(URLEncoder.encode(getCMLastUpdateTimeStamp(context),(StandardCharsets.UTF_8).toString().toLowerCase()));
				finalStringForSystemAPi = keyValuePairForServerResponse.toString();
			}
		}
		catch(UnsupportedEncodingException e)
		{
			// If this catch runs, null is passed to the status URL builder.
			AppLogger.info(e.getMessage());
		}
		return AppConfig2.getSystemStatusURL(finalStringForSystemAPi);
	}

	public static Bitmap getUserPhotoFromMRN(Context context, String path,
			String mrn) {
		File f = new File(path, "user_" + mrn +".jpg");
		Bitmap thumbNail = null;

		// Returns null when no "user_<mrn>.jpg" exists under the path.
		boolean exists = (f).exists();
		if (exists) {
			thumbNail = Utils.loadBitMapFromFile(context,"user_" + mrn + ".jpg");
			return thumbNail;

		}
		return thumbNail;
	}

	public static String getValueOrEmptyString(String data) {
		if (data == null || isEmpty(data)) {
			return "";
		}
		return data;
	}

	public static String getWsBaseUrl() {
		return (String) ConfigRuntime.configHolder.getCommonConfigUrlListParams().get("wsBaseURL");
	}

	public static String handleStrNull(String s) {
		// The literal text "null", in any case, is treated as empty, as well as null and "".
		if(s == null || s.isEmpty() || "null".equalsIgnoreCase(s)) {
			return "";
		}
		return s;
	}

	/**
	 * Returns Unit so it can serve as a Kotlin callback that returns Unit.
	 */
	public static Unit solicitAppReviewComplete() {
		AppLogger.info( "solicitAppReviewManager =complete");
		return Unit.INSTANCE;
	}

	// method to handle tabname = surgeryheader
	public static void handleTabNameSurgery(Context context, Activity activity, String url) {
		FrontController frontController = FrontController.getInstance();
		List<PackageData> mPackeageData = frontController.getSurgeryPackageData(context);

		// Exactly one surgery package opens the landing page with that package. Several packages
		// set the header flag and go home. None, or null, opens the URL in the external browser.
		if (mPackeageData != null && mPackeageData.size() == 1) {
			String surgeryId = addSurgeryIDToDB(mPackeageData.get(0), context);
			Bundle data = new Bundle();
			data.putSerializable("surgery_data", mPackeageData.get(0));
			data.putString("mrn", mPackeageData.get(0).getMrn());
			data.putString("surgery_id", surgeryId);
			Intent intent = new Intent(context, LandingPageActivity.class);
			data.putBoolean("isFromSurgeryPatternMatching", true);
			intent.putExtras(data);
			activity.startActivity(intent);
		} else if (mPackeageData != null && mPackeageData.size() > 1) {
			RunTimeData.getInstance().surgeriesHeaderTapped = true;
			navigateSelectedItem(activity, context, NavigationHome.HOME.ordinal());
		} else{
			loadExternalBrowser(context, url, "");
		}
	}

	public static void hideKeyboard(Context context, View view) {
		InputMethodManager inputMethodMgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if(inputMethodMgr!=null){
			// The view must be non-null; its window token picks which window loses the keyboard.
			inputMethodMgr.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * This method is used to hide soft keyboard from the activity
	 *
	 * @param mActivity Activity to hide the soft keyboard
	 */
	public static void hideSoftKeyboard(Activity mActivity) {
		if (mActivity != null) {
			View view = mActivity.getCurrentFocus();
			InputMethodManager inputMethodManager = (InputMethodManager) mActivity.
					getSystemService(Activity.INPUT_METHOD_SERVICE);
			if (view != null && inputMethodManager != null) {
				inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
		}
	}

	public static String solicitAppReviewError(Exception exception) {
		AppLogger.info("solicitAppReviewManager =Error"+ exception.getMessage());
		AppLogger.info( "SolicitAppReviewManager " + exception.getMessage());
		return exception.getMessage();
	}

	/**
	 * <p>
	 * This method is responsible for getting the Locale resources
	 * If the loaded locale and device locale are not same it loads the resources
	 * </p>
	 * @param context
	 */
	public static Map<String, String> initializeLocale(Context context) {
		LocaleLoader localeLoader = new LocaleLoader();
		// Resources are reloaded only on a locale change. The shared resource map is returned
		// either way.
		if (Utils.isLocaleChanged()) {
			localeLoader.loadResourceOnLocale(context, NetworkConfig.instance.getLOCAL_LANGUAGE_CODE());
		}
		return	LocalizedResources.Companion.getInstance().getResourceMap();
	}

	public static boolean isAEMExtBrowserFlagEnabled(String headerCode, String footerCode, Context context) {
		String configVal = getConfigValueForKey(headerCode, footerCode, context);
		if(isEmpty(configVal)) {
			return false;
		} else {
			return Boolean.parseBoolean(configVal);
		}
	}

	/**
	 * @param context
	 * @return boolean
	 * This method is responsible to check whether app profile call is required or not.
	 * If config parameters are not available or PingId details are not available, app profile call is required. Else not required.
	 *
	 */
	public static boolean isAppProfileCallRequired(Context context) {
		boolean isCallRequired = false;
		if(Utils.isNetworkAvailable(context)) {
			// Offline always gives false, even when config or PingId values are missing.
			if (ConfigRuntime.configHolder.getCommonConfigUrlListParams() == null || ConfigRuntime.configHolder.getCommonConfigUrlListParams().size() == 0
					|| Utils.getKeyValueFromAppProfileRuntimeData("pingidOauthBaseURL") == null || Utils.getKeyValueFromAppProfileRuntimeData("pingidOauthBaseURL").isEmpty()
					|| Utils.getKeyValueFromAppProfileRuntimeData("pingidAuthAccessURL") == null || Utils.getKeyValueFromAppProfileRuntimeData("pingidAuthAccessURL").isEmpty()) {
				isCallRequired = true;
			}
		}
		return isCallRequired;
	}

	/**
	 * This method is responsible for check app_profile download time is more than 15 min
	 * @param context
	 * @return appProfileDownloadTime is > 15 min
	 */
	public static boolean isAppProfileDownloadTimeMoreThan15Min(Context context){
		PreferenceStore prefStore = PreferenceStore.getInstance(context,"authcodePref");
		long currentTimeStamp = System.currentTimeMillis();
		long appProfileTimeStamp = prefStore.getLong("appProfileDownloadTime",0L);
		long timeDiff = DateUtils.calculateMinDifference(currentTimeStamp, appProfileTimeStamp);
		// A difference of exactly 15 counts as not more.
		return (timeDiff > 15L);
	}

	public static boolean isAppointmentSlotsTypeAvailable(List<ReferralSlot> slots) {
		if (slots != null && !slots.isEmpty()) {
			for (ReferralSlot apptSlot : slots) {
				// True only when every slot has a non-empty visit type equal, ignoring case, to
				// the first slot's. A null or empty list gives false.
				if (isEmpty(apptSlot.getVisitType()) || !apptSlot.getVisitType().equalsIgnoreCase(slots.get(0).getVisitType())) {
					return false;
				}
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 *
	 * @param context
	 * @return value of config param- bookingWaitingRoomEnable if value is "true" else will return false
	 */
	public static boolean isBookingWaitingRoomEnabled(Context context)
	{
		String configVal = Utils.getConfigValueForKey("COVID","bookingWaitingRoomEnable",context);
		return !Utils.isEmpty(configVal) && Boolean.parseBoolean(configVal);
	}
	/**
	 *
	 * @param activityCode
	 * @param context
	 * @return will check whether slot on which user clicked require to showBumpReschedule on the basis of activity code else will return false
	 */
	public static Boolean isBumpBooking(String activityCode, Context context) {
		String arrActivityCode[] = null;
		if (!isEmpty(activityCode)) {
			String bumpRescheduleSlotCodeVal = Utils.getConfigValueForKey("APPT", "bumpRescheduleActivityCode", context);
			if (bumpRescheduleSlotCodeVal != null && !isEmpty(bumpRescheduleSlotCodeVal)) {
				// Codes are split on commas without trimming, so "A, B" holds " B", which never
				// matches "B".
				arrActivityCode = bumpRescheduleSlotCodeVal.split(",");
				if (arrActivityCode != null) {
					for (int i = 0; i < arrActivityCode.length; i++) {
						if (activityCode.equalsIgnoreCase(arrActivityCode[i])) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	public static boolean isCallOptionAvailable(Context context) {
		Map<String, String> textMap = initializeLocale(context);
		TelephonyManager telephonyManager =(TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

		// A device with no phone radio or no SIM gets a non-cancelable notice and false. The user
		// has to tap OK to close it.
		if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE || telephonyManager.getSimState() == TelephonyManager.SIM_STATE_ABSENT)
			{
			// Building a dialog needs a context that can show windows, such as an activity.
			AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
			builder.setMessage(Utils.getStringOnKey(context, textMap, "this_feature_is_not_supported_on_your_device"));
			builder.setCancelable(false);
			String strOk = Utils.getStringOnKey(context, textMap, "ok_text");
			builder.setPositiveButton(strOk, (dialog, id) -> dismissDialogAndResetClick(dialog,id));
			builder.show();
			return false;
		}
		return true;
	}

}
