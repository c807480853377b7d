package org.kp.tpmg.preventivecare.alpha.utilities;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.PowerManager;
import android.util.Patterns;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import java.io.File;
import java.io.FileNotFoundException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import org.kp.tpmg.preventivecare.alpha.AppConfig2;
import org.kp.tpmg.preventivecare.alpha.R;
import org.kp.tpmg.preventivecare.alpha.RunTimeData;
import org.kp.tpmg.preventivecare.alpha.controller.FrontController;
import org.kp.tpmg.preventivecare.alpha.model.TTGSecureWebViewModel;
import org.kp.tpmg.preventivecare.alpha.model.TTGWebviewModel;
import org.kp.tpmg.preventivecare.alpha.model.json.appalerts.AppAlertsBanner;
import org.kp.tpmg.preventivecare.alpha.persistence.DatabaseUtils;
import org.kp.tpmg.preventivecare.alpha.view.GenericWebActivity;
import org.kp.tpmg.preventivecare.alpha.view.KpUserMainActivity;
import org.kp.tpmg.preventivecare.alpha.view.aem.AEMWebPageActivity;
import org.kp.tpmg.preventivecare.alpha.viewmodel.CssViewModel;
import org.kp.tpmg.ttg.dmc.utils.DmcDataHolder;
import org.kp.tpmg.ttg.networklib.tpmg.NetworkLibConfig;
import org.kp.tpmg.ttg.p2c.models.json.bookingFacilities.BookingFacility;
import org.kp.tpmg.ttg.tpmglocalization.utilities.LocalizationHelper;

public class Utils {
	public static AlertDialog alertDialog;
	public static final DialogInterface.OnClickListener dismissDialogListener = (dialog, which) -> dismissDialog(dialog, which);
	/**
	 * This method is used to determine if a string carries no value. It returns true if the string is null, empty, blank or the
	 * text "null", else returns false.
	 *
	 * @param b
	 *            - String
	 * @return boolean - True if String is null, empty, blank or "null", otherwise false.
	 */

	public static boolean isEmpty(String b) {
		// The null check must come first so the other tests never run on null; the "null" test is
		// case-insensitive after trimming, so " NULL " also counts as empty.
		return null == b || b.isEmpty() || "null".equalsIgnoreCase(b.trim()) || b.trim().isEmpty();
	}

	/**
	 * This method is used to determine if List<String> is null or empty.
	 *
	 * @param list
	 *            - List of strings
	 * @return boolean - True if List is null or empty, otherwise false.
	 */
	public static boolean isEmptyList(List<String> list) {
		if(list == null) {
			return true;
		}
		return list.isEmpty();
	}

	public static boolean isDeviceLanguageSupportedByApp() {
		String localeLanguage = getLocaleLanguage(RunTimeData.getInstance().getContext());
		List<String> listOfSupportedLanguage = RunTimeData.getInstance().getListOfSupportedLanguage();
		// A null or empty supported-language list falls back to the local language code alone,
		// which passes only when it is "ES" in any case.
		if (listOfSupportedLanguage != null && RunTimeData.getInstance().getListOfSupportedLanguage().size() > 0) {
			for (int languageIndex = 0; languageIndex < RunTimeData.getInstance().getListOfSupportedLanguage().size(); languageIndex++) {
				// With a non-empty list, a device locale starting with "es" or "en" returns true
				// on the first pass even when it is not in the list.
				if (localeLanguage.equalsIgnoreCase(RunTimeData.getInstance().getListOfSupportedLanguage().get(languageIndex))
						|| localeLanguage.startsWith("es") || localeLanguage.startsWith("en")) {
					return true;
				}
			}
		} else if (NetworkLibConfig.instance.getLOCAL_LANGUAGE_CODE().equalsIgnoreCase("ES")) {
			return true;
		}
		return false;
	}

	public static boolean isEmulator() {
		String fingerprint = Build.FINGERPRINT;
		// Any one marker is enough to count as an emulator; the brand and device tests count only
		// when both start with "generic".
		if (!fingerprint.startsWith("generic") && !fingerprint.startsWith("unknown")) {
			String model = Build.MODEL;
			if (!model.contains("google_sdk") && !model.contains("Emulator") && !model.contains("Android SDK built for x86")
					&& !Build.MANUFACTURER.contains("Genymotion")
					&& (!Build.BRAND.startsWith("generic") || !Build.DEVICE.startsWith("generic"))
					&& !"google_sdk".equals(Build.PRODUCT)) {
				return false;
			}
		}
		return true;
	}

	public static boolean isFacIdPresentInFacList(List<BookingFacility> facilityList, String facilityId) {
		// facilityList must not be null, and ids are compared ignoring case.
		for (int facilityIndex = 0; facilityIndex < facilityList.size(); facilityIndex++) {
			if (facilityList.get(facilityIndex).getId().equalsIgnoreCase(facilityId)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Checks that a current location and a data connection are available. If one of them is missing, an alert is shown.
	 */
	public static boolean isGpsAndDataAvailable(Context context, LocationTracker locationTracker) {
		Map<String, String> mlocale = initializeLocale(context);
		String title;
		String message;
		boolean isAvailable;
		// Location is checked first; when it is missing, the network is not checked and only the
		// location alert is shown.
		if (locationTracker.getCurrentLocation() == null) {
			title = getStringOnKey(context, mlocale, "location_unavailable");
			message = getStringOnKey(context, mlocale, "location_unavailable_alert_msg");
			isAvailable = false;
		} else {
			isAvailable = isNetworkAvailable(context);
			if (isAvailable) {
				return true;
			}
			title = getStringOnKey(context, mlocale, "data_unavailable_title");
			message = getStringOnKey(context, mlocale, "alert_network_error");
		}
		// Only failure paths reach this alert; the success path returned above.
		new AlertDialogHelper(context, title, message, getStringOnKey(context, mlocale, "ok_text"), dismissDialogListener, null, null).showDialog();
		return isAvailable;
	}

	public static boolean isLocaleChanged() {
		return !getLocaleLanguage(RunTimeData.getInstance().getContext())
				.equalsIgnoreCase(LocalizationHelper.Companion.getInstance().getLanguageSet());
	}

	public static boolean isMessageAttachmentSupported(String mimeType) {
		// Only the exact type "application/octet-stream" is rejected, so null and any other type
		// count as supported.
		return !"application/octet-stream".equals(mimeType);
	}

	public static boolean isMyServiceRunning(Class<?> serviceClass, Context context) {
		for (ActivityManager.RunningServiceInfo info : ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
				.getRunningServices(Integer.MAX_VALUE)) {
			if (serviceClass.getName().equals(info.service.getClassName())) {
				return true;
			}
		}
		return false;
	}

	public static boolean isNetworkAvailable(Context context) {
		return NetworkUtil.isDataConnectionAvailable(context);
	}

	public static boolean isNumeric(String value) {
		if (isEmpty(value)) {
			return false;
		}
		try {
			// parseInt takes an optional sign, so "+5" and "-5" pass, while " 5" and values past
			// the int range such as "2147483648" return false.
			Integer.parseInt(value);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Compares the process id stored in preferences with the id of the running process.
	 */
	public static boolean isProcessIDChanged(Context context) {
		try {
			SharedPrefsHelper preferences = SharedPrefsHelper.getInstance(context, "authcodePref");
			// No stored id counts as unchanged; a stored id that differs from myPid, compared
			// ignoring case, returns true.
			if (preferences.getString("PID", null) != null) {
				return !preferences.getString("PID", null).equalsIgnoreCase(String.valueOf(android.os.Process.myPid()));
			}
		} catch (Exception e) {
			// A failed lookup counts as unchanged.
		}
		return false;
	}

	public static boolean isScreenOn(PowerManager powerManager) {
		return powerManager.isInteractive();
	}

	public static boolean isTablet(Context context) {
		// Screen size bits of screenLayout, large or bigger
		return (context.getResources().getConfiguration().screenLayout & 0xf) >= 3;
	}

	public static boolean isTelephoneNumValid(String phoneNumber) {
		// Spaces are removed for the digit test but the length is taken from the original text, so
		// "12345 6789" (nine digits, ten characters) passes; a null number throws.
		return Pattern.compile("\\d+").matcher(phoneNumber.replace(" ", "")).matches() && phoneNumber.length() >= 10;
	}

	public static boolean isTestResultNativeEnabled(Context context) {
		String testResultNativeFl = getConfigValueForKey("TSTRSL", "testResultNativeFl", context);
		if (isEmpty(testResultNativeFl)) {
			return false;
		}
		// Only "true" in any case gives true; any other text gives false.
		return Boolean.parseBoolean(testResultNativeFl);
	}

	public static boolean isURL(String url) {
		if (isEmpty(url)) {
			return false;
		}
		if (!url.startsWith("http")) {
			url = "https://" + url;
		}
		try {
			// Both the URI syntax check and the web-URL pattern must pass; a syntax error is
			// logged and gives false.
			new URL(url).toURI();
			return Patterns.WEB_URL.matcher(url).matches();
		} catch (Exception e) {
			AppLogger.info(e.getMessage());
			return false;
		}
	}

	public static boolean isUrlPathMatching(Context context, URL url) {
		if (context != null && url != null) {
			try {
				String[] evisitUrls = context.getResources().getStringArray(R.array.evisit_url);
				// Both paths go through trimmedPath and are compared ignoring case; any failure
				// while reading the array is logged and gives false.
				String urlPath = trimmedPath(url.getPath());
				for (String evisitUrl : evisitUrls) {
					if (urlPath.equalsIgnoreCase(trimmedPath(handleStrNull(evisitUrl)))) {
						return true;
					}
				}
			} catch (Exception e) {
				AppLogger.exception(e.getMessage());
			}
		}
		return false;
	}
		
	
	/***
	 * Checks for activity code from Rescheduled Visit action is vaccine related or not
	 * 
	 * @param context
	 * @param activityCode
	 * 
	 * @return isEvisitActivityCode - Returns value of comparison of cancel activity code with the logic vaccine check if it is vaccine activity
	 */
	public static boolean isVaccineBooking(Context context, String activityCode)
	{
		String key = "reschedule_activity_codes";
		boolean isEvisitActivityCode = false;
		String activityCodes = null;
        String[] activityCodeList = null;

        if (!isEmpty(activityCode))
        {
            // The covid reschedule codes take precedence; the general reschedule codes are read
            // only when those are empty.
            String otherVisitActCodes = getConfigValueForKey("APPT", "covidRescheduleActivityCode", context);
            if (otherVisitActCodes != null && !isEmpty(otherVisitActCodes))
            {
                activityCodeList = otherVisitActCodes.split(",");
            }
            else
            {
                activityCodes = getConfigValueForKey("APPT", key, context);
                if (!isEmpty(activityCodes))
                    activityCodeList = activityCodes.split(",");
            }

            if (activityCodeList!=null)
            {
                for (int activityCodeCount = 0; activityCodeCount < activityCodeList.length; activityCodeCount++)
                {
                    // A configured code matches when it appears anywhere in activityCode, ignoring
                    // case, so the code "ABC123" matches the entry "abc".
                    if (activityCode.toLowerCase().contains(activityCodeList[activityCodeCount].toLowerCase()))
                    {
                        isEvisitActivityCode = true;
                        break;
                    }
                }
            }
        }
        return isEvisitActivityCode;
	}

	public static boolean isValidHttpUrl(String url) {
		return url != null && url.length() > 6 && url.substring(0, 7).equalsIgnoreCase("http://");
	}

	public static boolean isValidHttpsUrl(String url) {
		return url != null && url.length() > 7 && url.substring(0, 8).equalsIgnoreCase("https://");
	}

	public static boolean isValidNetworkUrl(String url) {
		return url != null && !url.isEmpty() && (isValidHttpUrl(url) || isValidHttpsUrl(url));
	}

	public static boolean isValidPhoneNumber(String phoneNumber) {
		if (isEmpty(phoneNumber)) {
			return false;
		}
		// Three digits, an optional "-" or ".", three digits, another optional separator, then
		// four digits: "555.123-4567" and "5551234567" match, "(555) 123-4567" does not.
		return Pattern.compile("^(\\d{3}[-.]?){2}\\d{4}$").matcher(phoneNumber).matches();
	}

	public static boolean isVersionCodeOreo() {
		return true;
	}

	public static boolean is_AppInstalled(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static boolean is_MyMedsApp_Any_Env_Installed(Context context) {
		String[] packageNames = {"org.kp.tpmg.android.mykpmeds", "org.kp.tpmg.android.mykpmeds.beta",
				"org.kp.tpmg.ttg.mykpmeds.alpha", "org.kp.tpmg.ttg.mykpmeds.dev"};
		// The bound 4 is tied to the array length; a name added to the array is only checked if
		// the bound changes too.
		for (int packageIndex = 0; packageIndex < 4; packageIndex++) {
			if (is_AppInstalled(context, packageNames[packageIndex])) {
				return true;
			}
		}
		return false;
	}

	public static void dismissDialog4(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	public static void onCssDownloaded(Context context, Boolean isDownloaded) {
		if (isDownloaded) {
			compareDownloadedCSSWithExisting(context);
		}
	}

	public static void dismissDialogOnClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	/**
	 * Returns the first banner for the action with a non-blank title, preferring one whose code
	 * matches mrnHash; a match with a blank title gives null.
	 */
	public static AppAlertsBanner isImportantInformationRequiredForBanner(FrontController frontController, Context context, String actionItemId, String mrnHash, int userAge, boolean isForEvisit) {
		AppAlertsBanner isImportantInfoRequired = null;
		List<AppAlertsBanner> jsonInAppAlerts = frontController.getAppAlertsBasedOnActionIdAndAlertType(context, actionItemId, "Banner");
		List<AppAlertsBanner> filteredAppAlertsListBasedOnAge = new ArrayList<>();
		if(jsonInAppAlerts != null && !jsonInAppAlerts.isEmpty()){
			boolean hasMrnHash = !isEmpty(mrnHash);
			//Filtering alert based on member age
			if (-1 != userAge) {
				Iterator < AppAlertsBanner > iterator = jsonInAppAlerts.iterator( );
				while ( iterator.hasNext( ) ) {
					AppAlertsBanner appAlertsBanner = iterator.next( );
					if ( appAlertsBanner.getDemographic( ) != null && !isEmpty( appAlertsBanner.getDemographic( ).getMinAge( ) ) && !isEmpty( appAlertsBanner.getDemographic( ).getMaxAge( ) ) ) {

						//Check if user age is lesser then minimum age or greater than maximum age, then remove it from the list
						if ( userAge < Integer.parseInt( appAlertsBanner.getDemographic( ).getMinAge( ) ) || userAge > Integer.parseInt( appAlertsBanner.getDemographic( ).getMaxAge( ) ) ) {
							// This removes the banner from the list returned by the controller, so
							// that list is changed as well.
							iterator.remove( );
						} else {
							filteredAppAlertsListBasedOnAge.add( appAlertsBanner );
						}
					}
				}
			}
			//If filteredAppAlertsListBasedOnAge is empty, this mean there is no AppAlerts match for User age, so send all AppAlerts items
			if (filteredAppAlertsListBasedOnAge.isEmpty()) {
				filteredAppAlertsListBasedOnAge.addAll(jsonInAppAlerts);
				jsonInAppAlerts.clear();
			}

			//for a mrnHash, filter alert only with that hash, even if there is an alert without MrnHash
			if ( hasMrnHash )
			{
				Iterator< AppAlertsBanner > iterator = filteredAppAlertsListBasedOnAge.iterator( );
				while ( iterator.hasNext( ) ) {
					AppAlertsBanner appAlertsBanner = iterator.next( );
					if ( appAlertsBanner.getDemographic( ) != null && !isEmpty( appAlertsBanner.getDemographic( ).getCode( ) ) )
					{
						String alternativeCode = appAlertsBanner.getDemographic().getCode();
						if ( matchesWildcardList(alternativeCode, mrnHash, isForEvisit) )
						{
							if ( !isEmpty( appAlertsBanner.getTitle( ) ))
								return appAlertsBanner;
							else// If the Title is null, return null to avoid processing in Application session
								return null;
						}
					}
				}
			}

			Iterator< AppAlertsBanner > iterator = filteredAppAlertsListBasedOnAge.iterator( );
			while ( iterator.hasNext( ) ){
				AppAlertsBanner appAlertsBanner = iterator.next( );
				// This skips only banners that have a demographic with a non-empty code, so the
				// first banner with no demographic or an empty code decides the result.
				if ( appAlertsBanner.getDemographic( ) != null && ( appAlertsBanner.getDemographic( ) == null || !isEmpty( appAlertsBanner.getDemographic( ).getCode( ) ) ) )
					continue;

				if ( !isEmpty( appAlertsBanner.getTitle( ) ))
					return appAlertsBanner;
				else// If the Title is null, return null to avoid processing in Application session
					return null;
			}
		}
		return isImportantInfoRequired;
	}

	public static void launchExternalBrowser(Context context, String mURL, String MODULE_NAME) {

		Map<String, String> mlocale = initializeLocale(context);

		try {
			if (!mURL.startsWith("http://") && !mURL.startsWith("https://")) {
				mURL = "https://" + mURL;
			}
			AppointmentTypeChecker checker = AppointmentTypeChecker.instance;
			String url = checker.isUrlHasKasierPermanenteHost(mURL, context) ? checker.updateUrlAsPerHash(mURL) : mURL;
			Utilities.openUrlInBrowser(url, context);
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
			// showing appropriate error dialog when URL is not able to load.
			if (MODULE_NAME.equals("Get Care Now")){
				showErrorDialogForGetCare(context);
			}else{
				AlertDialogHelper contentNotAvailableAlert = new AlertDialogHelper(context,
						getStringOnKey(context, mlocale, "content_unavailable"),
						getStringOnKey(context, mlocale, "content_unavailable_msg"),
						getStringOnKey(context, mlocale, "ok_text"), (dialog, which) -> dismissDialogOnly(dialog,which), null, null);
				contentNotAvailableAlert.showDialog();
			}
		}
	}

	/**
	 * This method is used to launch the browser with the home page, or with the Spanish page when the local language code is ES.
	 *
	 * @param context
	 *            - Contains the context of the calling class
	 *
	 */

	public static void launchKPorg(Context context) {
		try {
			String strLaunchKP;
			// The language code is compared ignoring case.
			if (NetworkLibConfig.instance.getLOCAL_LANGUAGE_CODE().equalsIgnoreCase("ES")) {
				strLaunchKP = "http://portal.example/espanol";
			} else {
				strLaunchKP = "http://portal.example";
			}
			Utilities.openUrlInBrowser(strLaunchKP, context);
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());

		}
	}

	/**
	 * This helper method is used to launch a secure web page. It launches GenericWebActivity when the network and the cookie
	 * configuration are available.
	 *
	 * @param context
	 *            - Context of the calling activity.
	 * @param titlestr
	 *            - Title string resource id of the web page.
	 * @param url
	 *            - URL string of the web page.
	 */
	public static void launchWebView(Context context, int titlestr, String url) {
		Map<String, String> mlocale = initializeLocale(context);
		if (isNetworkAvailable(context)) {
			Intent intent = new Intent(context, GenericWebActivity.class);
			TTGWebviewModel webViewData = new TTGSecureWebViewModel();

			webViewData.setCloseImageViewId(0);
			webViewData.setRefreshImageViewId(R.id.refresh_icon);

			String keepAliveCookieDomain, keepAliveCookiePath, keepAliveCookieIsSecure;
			keepAliveCookieDomain = getConfigValueForKey("COOKIE", "usableNetCookieDomain", context);
			keepAliveCookiePath = getConfigValueForKey("COOKIE", "usableNetCookiePath", context);
			keepAliveCookieIsSecure = getConfigValueForKey("COOKIE", "usableNetCookieIsSecure", context);
			// The page opens only when all three cookie values and the URL are present; otherwise
			// the missing keys are logged and an error is shown.
			if (isEmpty(keepAliveCookieDomain) || isEmpty(keepAliveCookiePath) || isEmpty(keepAliveCookieIsSecure) || isEmpty(url)) {
				logGaForMissingEmailDomainCookiesKeys(context);
				showErrorDialog(context);
			} else {
				// Title and URL are set only for these titles; any other title sends the model
				// without them.
				if (titlestr == R.string.eyd_sent_messages_title || titlestr == R.string.past_result || titlestr == R.string.nav_test_results || titlestr == R.string.email_quest
						|| titlestr == R.string.past_visits || titlestr == R.string.refill_prescriptions) {

					webViewData.setTitle(context.getString(titlestr));
					webViewData.setUrl(url);
				}
				intent.putExtra("webData", webViewData);
				intent.putExtra("webData refill prescription", false);
				// NEW_TASK is needed because context may not be an Activity, and starting an
				// activity from another context requires it.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}

		}// if network available
		else {
			AlertDialogHelper networkError = new AlertDialogHelper(context, getStringOnKey(context, mlocale, "network_error"),
					getStringOnKey(context, mlocale, "alert_network_error"), getStringOnKey(context, mlocale, "ok_text"),
					(dialog, which) -> dismissDialog4(dialog,which), null, null);
			networkError.showDialog();
		}
	}

	/**
	 * This method launches KpUserMainActivity to show GET Care Module. To show DPEC Tab user needs to download PersonalDoctors and assign true
	 * to mDownloadPersonalDoctor.
	 *
	 *
	 * @param context
	 *            - Context of the calling activity.
	 * @param activity
	 *            - Activity that starts the landing page.
	 */

	public static void launchGetCareModule(Context context, Activity activity) {
		Intent kpLandingPageIntent = new Intent(context, KpUserMainActivity.class);
		kpLandingPageIntent.putExtra("KPLandingPageTabPosition", 17);
		kpLandingPageIntent.putExtra("KPLandingPageRowPosition", 0);
		RunTimeData.getInstance().setmDownloadPersonalDoctor(true);
		RunTimeData.getInstance().setFromLandingPage(true);
		activity.startActivity(kpLandingPageIntent);
		// context must be an Activity here, or the cast throws ClassCastException.
		Utils.doEntryScreenAnimation((Activity) context);
	}

	/**
	 * This method launches AEM Web Page Activity
	 *
	 * @param context
	 *            - Context of the calling activity.
	 * @param aem_url
	 *            - aem url path
	 * @param activity
	 *            - Context of the calling activity.
	 */
	public static void launchAEMPageInAppWebView(Context context, Activity activity, String pageTitle, String aem_url, String AEM_MRN, boolean AEM_hasUserSelection,boolean getCareFl,boolean isAEMPageLaunchfromLandingPage) {
		Map<String, String> mlocale = initializeLocale(context);
		if (isNetworkAvailable(context)) {
			Intent intent = new Intent(context, AEMWebPageActivity.class);
			String keepAliveCookieDomain, keepAliveCookiePath, keepAliveCookieIsSecure;
			// Here the domain comes from keepAliveCookieDomain, while path and secure flag use the
			// same keys as launchWebView.
			keepAliveCookieDomain = getConfigValueForKey("COOKIE", "keepAliveCookieDomain", context);
			keepAliveCookiePath = getConfigValueForKey("COOKIE", "usableNetCookiePath", context);
			keepAliveCookieIsSecure = getConfigValueForKey("COOKIE", "usableNetCookieIsSecure", context);
			if (isEmpty(keepAliveCookiePath) || isEmpty(keepAliveCookieIsSecure) || isEmpty(keepAliveCookieDomain)) {
				logGaForMissingEmailDomainCookiesKeys(context);
				showErrorDialog(activity);
			} else {
				intent.putExtra("cookieDomain", keepAliveCookieDomain);
				intent.putExtra("cookiePath", keepAliveCookiePath);
				intent.putExtra("cookieIsSecure", keepAliveCookieIsSecure);
				intent.putExtra("aem_url", aem_url);
				intent.putExtra("title", pageTitle);
				intent.putExtra("mrn", AEM_MRN);
				intent.putExtra("comingFrom", getCareFl);
				intent.putExtra("isAEMPageLaunchFromLandingPage", isAEMPageLaunchfromLandingPage);
				intent.putExtra("shouldShowUserSelection", AEM_hasUserSelection);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(intent);
				// The done flag must be read before it is reset on the next line; the click flag
				// is its inverse.
				RunTimeData.getInstance().setLandingPageFadeClick(!RunTimeData.getInstance().isLandingPageFadeDone());
				RunTimeData.getInstance().setLandingPageFadeDone(false);
				Utils.doEntryScreenAnimation((Activity) activity);
			}
		}// if network available
		else {
			AlertDialogHelper networkError = new AlertDialogHelper(activity, getStringOnKey(context, mlocale, "network_error"),
					getStringOnKey(context, mlocale, "alert_network_error"), getStringOnKey(context, mlocale, "ok_text"),
					(dialog, which) -> dismissDialog3(dialog,which), null, null);
			networkError.showDialog();
		}
	}

	/**
	 * This method retrieves the appropriate Bitmap for displaying downloaded or native images.
	 * @param ctx The context of the calling activity.
	 * @param filename The filename of the image in the app's private files. This will be used to retrieve the
	 * appropriate image from persistent storage.
	 * @return The decoded bitmap, or null if the file is missing.
	 */
	public static Bitmap loadBitMapFromFile(final Context ctx,String filename) {

		Bitmap bitmap=null;

		try {
			// decodeStream returns null for data it cannot decode, so a null result can also mean
			// a file that is present but not an image.
			bitmap = BitmapFactory.decodeStream(ctx.openFileInput(filename));
		} catch (FileNotFoundException e) {
			AppLogger.exception(e.getMessage());
		}

		return bitmap;
	}

	/**
	 * Copies the bundled eAlert CSS into internal storage when it is missing and downloads the latest one when online.
	 */
	public static void loadCSS(Context context) {
		String separator = File.separator;
		// The bundled copy is made only when the file is missing, so a downloaded file is never
		// replaced by it.
		if (!new File(context.getFilesDir() + separator + "ealert_android.css").exists()) {
			copyFileToInternalStorage(context, "ealert_android.css", "ealert_android.css");
		}
		if (isNetworkAvailable(context)) {
			File cssFile = new File(context.getFilesDir() + separator + "ealert_android.css");
			// context must be both a ViewModelStoreOwner and a LifecycleOwner, such as an
			// activity, or the casts throw.
			new ViewModelProvider((ViewModelStoreOwner) context).get(CssViewModel.class)
					.downloadCSSEAlertAPI(context, cssFile).observe((LifecycleOwner) context, isDownloaded -> onCssDownloaded(context, isDownloaded));
		}
	}

	/*  This method fills the DMC data holder with member and configuration values*/
	public static void loadDMCData(Context context) {

		// Setting DMC parameter data
		FrontController frontController = FrontController.getInstance();

		DmcDataHolder.Companion.getInstance().setMemberMrn(frontController.getMRN(context));
		DmcDataHolder.Companion.getInstance().setOsVersion(AppConfig2.osVersion);
		DmcDataHolder.Companion.getInstance().setUserAgentCategory("A");
		String appName = "MDOApp " + getAppVersion(context);
		DmcDataHolder.Companion.getInstance().setAppName(appName);
		DmcDataHolder.Companion.getInstance().setApiKey("YOUR_API_KEY");
		DmcDataHolder.Companion.getInstance().setUserAgentType(AppConfig2.userAgentType);
		DmcDataHolder.Companion.getInstance().setUserId(frontController.getMemberId(context, frontController.getMRN(context)));
		DmcDataHolder.Companion.getInstance().setSsoSession(frontController.getSsoSessionId(context));
		DmcDataHolder.Companion.getInstance().setRelId(handleStrNull(frontController.getRelIDForMrn(context, frontController.getMRN(context))));
		DmcDataHolder.Companion.getInstance().setOsType("android");
		DmcDataHolder.Companion.getInstance().setGuid(handleStrNull(frontController.getGuid(context)));
		DmcDataHolder.Companion.getInstance().setAppVersion(getAppVersion(context));
		DmcDataHolder.Companion.getInstance().setAppId("YOUR_APP_ID");

		// When the cookie domain is empty the fixed default is used; otherwise the domain is taken
		// from the app profile value.
		String DOMAIN =isEmpty(getConfigValueForKey("COOKIE", "keepAliveCookieDomain", context))?"api.members.example":
				getDomain(getKeyValueFromConFigMapAppProfile("keepAliveCookieDomain"));
		DmcDataHolder.Companion.getInstance().setDomain(handleStrNull(DOMAIN));
		DmcDataHolder.Companion.getInstance().setMembersList(DatabaseUtils.getInstance(context).getPrimaryAndTheirProxyUsersForDMC());

		DmcDataHolder.Companion.getInstance().setXMBLCorrelation(frontController.getMBLCorrelationId(context));

		DmcDataHolder.Companion.getInstance().setDmcEmailConsentApiURL(handleStrNull(getKeyValueFromConFigMapAppProfile("kpDMCEmailConsentUrl")));
		DmcDataHolder.Companion.getInstance().setDmcEmailPrivacyApiURL(handleStrNull(getKeyValueFromConFigMapAppProfile("kpDMCEmailPrivacyUrl")));
		DmcDataHolder.Companion.getInstance().setDmcKPLogosApiURL(handleStrNull(getKeyValueFromConFigMapAppProfile("kpDMCLogoBaseUrl")));
		DmcDataHolder.Companion.getInstance().setDmcMemberCardApiURL(handleStrNull(getKeyValueFromConFigMapAppProfile("kpDMCMemCardUrl")));
		DmcDataHolder.Companion.getInstance().setDmcMemberPhotoApiURL(handleStrNull(getKeyValueFromConFigMapAppProfile("kpDMCMemberPhotoUrl")));

		DmcDataHolder.Companion.getInstance().setDmcQRCodeApiUrl(handleStrNull(getKeyValueFromConFigMapAppProfile("kpDMCQRCodeUrl")));
	}

	/**
	 * Every one of the six URL keys read by loadDMCData must be present; only null counts as
	 * missing, so an empty value passes, and the first missing key ends the checks.
	 */
	public static boolean isDMCURLsAvailable(){
		boolean isAvailable =true;
		if(getKeyValueFromConFigMapAppProfile("kpDMCEmailConsentUrl") == null){
			isAvailable = false;
		}else if(getKeyValueFromConFigMapAppProfile("kpDMCEmailPrivacyUrl") == null){
			isAvailable = false;
		}else if(getKeyValueFromConFigMapAppProfile("kpDMCLogoBaseUrl") == null){
			isAvailable = false;
		}else if(getKeyValueFromConFigMapAppProfile("kpDMCMemCardUrl") == null){
			isAvailable = false;
		}else if(getKeyValueFromConFigMapAppProfile("kpDMCMemberPhotoUrl") == null){
			isAvailable = false;
		}else if(getKeyValueFromConFigMapAppProfile("kpDMCQRCodeUrl") == null){
			isAvailable = false;
		}

		return isAvailable;
	}
}
