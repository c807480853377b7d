package org.kp.tpmg.preventivecare.alpha.utilities;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableString;
import android.text.util.Linkify;
import android.webkit.CookieManager;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.kp.tpmg.preventivecare.alpha.AppConfig;
import org.kp.tpmg.preventivecare.alpha.R;
import org.kp.tpmg.preventivecare.alpha.RunTimeData;
import org.kp.tpmg.preventivecare.alpha.controller.FrontController;
import org.kp.tpmg.preventivecare.alpha.model.AppointmentDetailsInfo;
import org.kp.tpmg.preventivecare.alpha.model.ApptSpecialityReferralScheduleData;
import org.kp.tpmg.preventivecare.alpha.model.TTGCookie;
import org.kp.tpmg.preventivecare.alpha.model.TTGSecureWebViewModel;
import org.kp.tpmg.preventivecare.alpha.model.json.ReferralStateHolder;
import org.kp.tpmg.preventivecare.alpha.model.json.appalerts.AppAlertsBanner;
import org.kp.tpmg.preventivecare.alpha.view.GenericWebActivity;
import org.kp.tpmg.ttg.configandruntimelib.ConfigRuntime;
import org.kp.tpmg.ttg.facility.utils.SearchStateStore;
import org.kp.tpmg.ttg.networklib.gsonparser.GsonParser;
import org.kp.tpmg.ttg.networklib.tpmg.NetworkClient;
import org.kp.tpmg.ttg.p2c.constants.AppointmentSchedulingSource;

public class Utils {

	public static void prepareParametersForTerminateSearch(String contextId, String serviceGroupId,
			FrontController frontController, ReferralStateHolder stateHolder, AppointmentDetailsInfo apptDetailsInfo,
			String targetMrn, ApptSpecialityReferralScheduleData referralScheduleData) {
		// Every value set here is cleared by resetParametersForTerminateSearch, so the two methods
		// must stay in step.
		RunTimeData.getInstance().setContextIDForTerminateSearch(contextId);
		RunTimeData.getInstance().setServiceGroupIDForTerminateSearch(serviceGroupId);
		RunTimeData.getInstance().setFrontControllerForTerminateSearch(frontController);
		RunTimeData.getInstance().setStateHolderForTerminateSearch(stateHolder);
		RunTimeData.getInstance().setApptDetailsInfoForTerminateSearch(apptDetailsInfo);
		RunTimeData.getInstance().setReferralScheduleDataForTerminateSearch(referralScheduleData);
		RunTimeData.getInstance().setTargetMRNForTerminateSearch(targetMrn);
	}

	public static String prepareQuestionnaireDetailURL(String questionnaireId, String questionnaireType, String kphcId) {
		// Values are joined without URL encoding. For example, id "12" with type "A" gives
		// "Qtn=12_A".
		return getKeyValueFromConFigMapAppProfile("kpQuestionnaireDetailAEMUrl")
				+ "?mode=questionnaire&link=1&mobile=1&src=appt&Qtn=" + questionnaireId + "_" + questionnaireType
				+ "&kphcid=" + kphcId
				+ "&callback=/exittomobilenative&stop_mobi=yes&adobe_mc=";
	}

	public static void resetClickFlagAndDismiss(DialogInterface dialogInterface, int which) {
		RunTimeData.getInstance().setClickFlg(false);
		dialogInterface.dismiss();
	}

	public static void resetClickFlagAndDismissDialog(DialogInterface dialogInterface, int which) {
		RunTimeData.getInstance().setClickFlg(false);
		dialogInterface.dismiss();
	}

	/**
	 * Opens the refill prescription page in the web view, or shows a network error alert when offline.
	 */
	public static void refillPrescription(Context context, Activity activity) {
		Map<String, String> appLocaleMap = initializeLocale(context);
		if (isNetworkAvailable(context)) {
			RunTimeData.getInstance().setEnableJavaScript(2);
			Intent intent = new Intent(context, GenericWebActivity.class);
			TTGSecureWebViewModel ttgSecureWebViewModel = new TTGSecureWebViewModel();
			ttgSecureWebViewModel.setCloseImageViewId(0);
			ttgSecureWebViewModel.setRefreshImageViewId(R.id.refresh_icon);
			ttgSecureWebViewModel.setTitle(getStringOnKey(context, appLocaleMap, "refill_prescriptions"));
			List<TTGCookie> cookies = new ArrayList<>();
			String cookieDomain = getConfigValueForKey("COOKIE", "usableNetCookieDomain", context);
			String cookiePath = getConfigValueForKey("COOKIE", "usableNetCookiePath", context);
			String cookieIsSecure = getConfigValueForKey("COOKIE", "usableNetCookieIsSecure", context);
			String refillUrl = getKeyValueFromConFigMapAppProfile("kpAEMRefillPrescriptionUrl");
			String aemSwitch = getConfigValueForKey("AEMCFG", "usablenetAEMSwitch", context);
			String keepAliveCookieDomain = getConfigValueForKey("COOKIE", "keepAliveCookieDomain", context);
			String keepAliveCookiePath = getConfigValueForKey("COOKIE", "usableNetCookiePath", context);
			Map<String, List<String>> headersMap = NetworkClient.getInstance().getHeadersMap();
			boolean empty = isEmpty(aemSwitch);
			String url = "";
			// Switch "3" always uses the URL, "2" only when the response set the matching cookie, anything else none.
			if (empty || !"1".equalsIgnoreCase(aemSwitch)) {
				if (!isEmpty(aemSwitch) && "2".equalsIgnoreCase(aemSwitch)) {
					if (headersMap != null) {
						String matchedUrl = "";
						for (Map.Entry<String, List<String>> entry : headersMap.entrySet()) {
							String key = entry.getKey();
							if (key != null && key.equalsIgnoreCase("Set-Cookie")) {
								for (String headerValue : entry.getValue()) {
									if (headerValue.contains("SL") && headerValue.contains("905")) {
										matchedUrl = refillUrl;
										break;
									}
								}
							}
						}
						// If no Set-Cookie value contains both substrings, this sets the URL to
						// empty rather than keeping the configured one.
						refillUrl = matchedUrl;
					} else {
						refillUrl = "";
					}
				} else if (isEmpty(aemSwitch) || !"3".equalsIgnoreCase(aemSwitch)) {
					refillUrl = "";
				}
			} else {
				refillUrl = "";
			}
			if (!isEmpty(refillUrl)) {
				url = refillUrl;
			}
			// Only the cookie settings decide whether the page opens. An empty URL from the switch
			// logic is still passed on.
			if (!isEmpty(cookieDomain) && !isEmpty(cookiePath) && !isEmpty(cookieIsSecure)) {
				// Saved keep-alive cookies go in first. removeDuplicateCookies keeps the first
				// cookie of each name, so these win over same-named response cookies added by
				// setAllCookies.
				cookies.addAll(Utilities.instance.getKeepAliveSavedSessionCookies());
				// The web view's cookie store is emptied with no completion callback. Only the
				// list built here is handed to the web view.
				CookieManager.getInstance().removeAllCookies(null);
				ttgSecureWebViewModel.setUrl(url);
				setAllCookies(cookies);
				TTGCookie appNameCookie = new TTGCookie();
				appNameCookie.setName("x-appName");
				appNameCookie.setValue("MDOApp");
				appNameCookie.setPath(keepAliveCookiePath);
				appNameCookie.setDomain(keepAliveCookieDomain);
				// Any text other than "true" in any case gives false.
				appNameCookie.setSecure(Boolean.parseBoolean(cookieIsSecure));
				cookies.add(appNameCookie);
				// Runs after x-appName is appended, so x-appName is dropped if a cookie of that
				// name was already present.
				removeDuplicateCookies(cookies);
				// These two names are removed from the list in any letter case, even if a saved or
				// response cookie carried them.
				removeSpecificCookies(cookies, "AccessToken");
				removeSpecificCookies(cookies, "ObSSOCookie");
				ttgSecureWebViewModel.setCookies(cookies);
				intent.putExtra("webData", ttgSecureWebViewModel);
				// The receiver must use this exact key, spaces included.
				intent.putExtra("webData refill prescription", true);
				activity.startActivity(intent);
				doEntryScreenAnimation(activity);
			} else {
				// Missing cookie settings show an error dialog instead of opening the web view.
				logGaForMissingEmailDomainCookiesKeys(context);
				showErrorDialog(activity);
			}
		} else {
			new AlertDialogHelper(activity, getStringOnKey(context, appLocaleMap, "network_error"),
					getStringOnKey(context, appLocaleMap, "alert_network_error"), getStringOnKey(context, appLocaleMap, "ok_text"),
					(dialogInterface, which) -> dismissNetworkErrorDialog(dialogInterface, which), null, null).showDialog();
		}
	}

	public static String removeCharterAtPosition(String text, int position) {
		StringBuilder builder = new StringBuilder(text);
		// Throws StringIndexOutOfBoundsException unless 0 <= position < length.
		builder.deleteCharAt(position);
		Logger.info(builder.toString());
		return builder.toString();
	}

	/**
	 * Keeps only the first cookie of each name, compared ignoring case.
	 */
	public static List<TTGCookie> removeDuplicateCookies(List<TTGCookie> cookies) {
		int index = 0;
		while (index < cookies.size()) {
			TTGCookie cookie = cookies.get(index);
			index++;
			// index was already advanced, so the scan starts after the current cookie. For
			// example, [a, B, A, b] becomes [a, B]. The list is changed in place, and a null name
			// throws.
			for (int next = index; next < cookies.size(); next++) {
				TTGCookie otherCookie = cookies.get(next);
				if (cookie.getName().equalsIgnoreCase(otherCookie.getName())) {
					cookies.remove(next);
					// Steps back so the element shifted into the removed slot is checked too.
					next--;
				}
			}
		}
		return cookies;
	}

	/**
	 * For strings longer than 8 characters, strips up to 8 leading occurrences of the given character.
	 */
	public static String removeLeadingChar(String text, Character leadingChar) {
		// Strings of 8 characters or fewer are returned unchanged. For example, "0000012345" (10
		// characters) becomes "12345", and "00001234" stays as it is.
		if (text.length() > 8) {
			int count;
			for (count = 0; count < text.length() && count < 8 && text.charAt(count) == leadingChar.charValue(); count++) {}
			StringBuilder builder = new StringBuilder(text);
			builder.replace(0, count, "");
			text = builder.toString();
		}
		return text;
	}

	public static String removeLeadingComma(String text, char character) {
		StringBuilder builder = new StringBuilder(text);
		// Removes every leading occurrence of the character. For example, ",,a,b" with ',' becomes
		// "a,b". Empty input gives "".
		while (builder.length() > 0 && builder.charAt(0) == character) {
			builder.deleteCharAt(0);
		}
		return builder.toString();
	}

	public static List<TTGCookie> removeSpecificCookies(List<TTGCookie> cookies, String cookieName) {
		for (int index = 0; index < cookies.size(); index++) {
			if (cookies.get(index).getName().equalsIgnoreCase(cookieName)) {
				cookies.remove(index);
				// Steps back so two matching cookies in a row are both removed. The match ignores
				// case.
				index--;
			}
		}
		return cookies;
	}

	public static String removeTrailingComma(String text, char character) {
		StringBuilder builder = new StringBuilder(text);
		// For example, "a,b,," with ',' becomes "a,b".
		while (builder.length() > 0 && builder.charAt(builder.length() - 1) == character) {
			builder.setLength(builder.length() - 1);
		}
		return builder.toString();
	}

	public static String replaceKPCodeWithSpecialSymbols(String text) {
		// Uses the escape map inverted, so codes are replaced by their symbols.
		return replaceKeysWithValues(text, getHtmlEscapeMap().entrySet().stream()
				.collect(Collectors.toMap(Map.Entry::getValue, Map.Entry::getKey)));
	}

	/**
	 * Removes whitespace and parentheses and turns an unquoted URL in the text into an HTML link.
	 */
	public static String replaceSpannedUrl(String text) {
		// The result is always the compacted text, even when no URL is found.
		String compactText = text.replaceAll("[\\s\\()]", "");
		String url = findUrl(compactText);
		if (isEmpty(url)) {
			return compactText;
		}
		if (isQuotedValueAbsent(compactText, url)) {
			SpannableString spannableUrl = new SpannableString(formatHtmlText(url));
			Linkify.addLinks(spannableUrl, 1);
			compactText = compactText.replaceAll(url, toHtmlText(spannableUrl));
		}
		return compactText;
	}

	public static String replaceSpecialSymbolsWithKPCode(String text) {
		return translateCharacters(text, getHtmlEscapeMap());
	}

	public static void resetNotifications(Context context) {
		try {
			((NotificationManager) context.getSystemService("notification")).cancelAll();
		} catch (Exception exception) {
			Logger.info(exception.getLocalizedMessage());
		}
	}

	public static void resetParametersForTerminateSearch() {
		RunTimeData.getInstance().setContextIDForTerminateSearch(null);
		RunTimeData.getInstance().setServiceGroupIDForTerminateSearch(null);
		RunTimeData.getInstance().setFrontControllerForTerminateSearch(null);
		RunTimeData.getInstance().setStateHolderForTerminateSearch(null);
		RunTimeData.getInstance().setApptDetailsInfoForTerminateSearch(null);
		RunTimeData.getInstance().setReferralScheduleDataForTerminateSearch(null);
		RunTimeData.getInstance().setTargetMRNForTerminateSearch(null);
	}

	public static void resetTgtMrnAndSessionContextId() {
		RunTimeData.getInstance().setBookingFlowContextID(null);
		RunTimeData.getInstance().setTargetMRN(null);
		RunTimeData.getInstance().setBookingFlowServiceGroupId(null);
	}

	public static void resetWaitingRoomData() {
		RunTimeData.getInstance().setWaitingQueueResponseObj(null);
		RunTimeData.getInstance().setValidTicketResponse(null);
		RunTimeData.getInstance().setTicketResponseObj(null);
		RunTimeData.getInstance().setCovidActionLastUsedIndexWrapperObject(null);
	}

	/**
	 * Dismisses the dialog and places the call; the number is kept until the call permission is granted.
	 */
	public static void callNumberOnDialogClick(CharSequence phoneNumber, String eventLabel, Context context,
			DialogInterface dialogInterface, int which) {
		dialogInterface.dismiss();
		RunTimeData.getInstance().setClickFlg(false);
		if (phoneNumber.toString().startsWith("tel:")) {
			RunTimeData.getInstance().phoneNumberToCall = phoneNumber.toString().replace("tel:", "");
		} else {
			// The number is stored as given, without a "tel:" prefix. It is cleared below only
			// when the call permission is already held.
			RunTimeData.getInstance().phoneNumberToCall = phoneNumber;
		}
		RunTimeData.getInstance().setEventLabel(eventLabel);
		if (PermissionUtils.checkCallPermission(context)) {
			RunTimeData.getInstance().phoneNumberToCall = null;
			if (isCallOptionAvailable(context)) {
				Intent intent;
				// Either branch gives a URI with exactly one "tel:" prefix.
				if (phoneNumber.toString().startsWith("tel:")) {
					intent = new Intent("android.intent.action.CALL", Uri.parse(phoneNumber.toString()));
				} else {
					intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + phoneNumber));
				}
				try {
					context.startActivity(intent);
				} catch (IllegalStateException exception) {
					context.startActivity(intent);
				} catch (Exception exception) {
					Logger.exception("Can't load the view");
				}
			}
			// The event label survives only while the permission is still pending.
			RunTimeData.getInstance().setEventLabel(null);
		}
	}

	public static void saveBitMapFile(Context context, String fileName, Bitmap bitmap) {
		try {
			// Mode 0 keeps the file private to the app and replaces any existing file. The JPEG
			// quality below is 50 out of 100.
			FileOutputStream stream = context.openFileOutput(fileName, 0);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);
			stream.close();
		} catch (FileNotFoundException exception) {
			Logger.exception(exception.getMessage());
		} catch (IOException exception) {
			Logger.exception(exception.getMessage());
		}
	}

	/**
	 * Stores the first facility list and facility details banner alerts as JSON, or clears them.
	 */
	public static void saveFacilityBannerData(Context context, FrontController frontController) {
		List<AppAlertsBanner> facilityListBanners = frontController.getAppAlertsBasedOnActionIdAndAlertType(context,
				"FACLST", "Banner");
		// Only the first banner is stored. A null or empty list clears any stored banner so a
		// stale one is not shown.
		if (facilityListBanners != null && !facilityListBanners.isEmpty()) {
			String bannerJson = GsonParser.Companion.getInstance()
					.convertObjectToString(facilityListBanners.get(0));
			ConfigRuntime.Companion.setFacilityListBannerData(bannerJson);
		} else {
			ConfigRuntime.Companion.setFacilityListBannerData(null);
		}
		List<AppAlertsBanner> facilityDetailsBanners = frontController.getAppAlertsBasedOnActionIdAndAlertType(context,
				"FACDTL", "Banner");
		if (facilityDetailsBanners != null && !facilityDetailsBanners.isEmpty()) {
			String bannerJson = GsonParser.Companion.getInstance()
					.convertObjectToString(facilityDetailsBanners.get(0));
			ConfigRuntime.Companion.setFacilityDetailsBannerData(bannerJson);
		} else {
			ConfigRuntime.Companion.setFacilityDetailsBannerData(null);
		}
	}

	public static void saveImageFromUrl(Context context, String imageUrl, String fileName) {
		if (context != null && imageUrl != null && fileName != null) {
			// Runs on a new thread. Nothing happens if any argument is null.
			new Thread(new ImageSaveTask(imageUrl, context, fileName)).start();
		}
	}

	public static void saveThePid(Context context) {
		PreferenceStore.getInstance(context, "authcodePref").putString("PID", String.valueOf(android.os.Process.myPid()), true);
	}

	/**
	 * Builds the access token cookie from the app profile, falling back to default cookie attributes.
	 */
	public static TTGCookie setAccessTokenCookie(Context context) {
		String appProfileAccessTokenCookieName = AppConfig.Companion.getAppProfileAccessTokenCookieName(context);
		String appProfileAccessTokenCookieDomain = AppConfig.Companion.getAppProfileAccessTokenCookieDomain(context);
		String appProfileAccessTokenCookiePath = AppConfig.Companion.getAppProfileAccessTokenCookiePath(context);
		String appProfileAccessTokenCookieIsSecure = AppConfig.Companion.getAppProfileAccessTokenCookieIsSecure(context);
		String appProfileAccessTokenIsHttpOnly = AppConfig.Companion.getAppProfileAccessTokenIsHttpOnly(context);
		String accessToken = getAccessToken(context);
		TTGCookie cookie = new TTGCookie();
		// All five settings must be non-empty; if any is missing, every attribute falls back to
		// the defaults.
		if (!isEmpty(appProfileAccessTokenCookieName) && !isEmpty(appProfileAccessTokenCookieDomain)
				&& !isEmpty(appProfileAccessTokenCookiePath) && !isEmpty(appProfileAccessTokenCookieIsSecure)
				&& !isEmpty(appProfileAccessTokenIsHttpOnly)) {
			cookie.setName(appProfileAccessTokenCookieName);
			cookie.setPath(appProfileAccessTokenCookiePath);
			cookie.setDomain(appProfileAccessTokenCookieDomain);
			// Any text other than "true" in any case gives false.
			cookie.setSecure(Boolean.valueOf(appProfileAccessTokenCookieIsSecure));
		} else {
			cookie.setName("AccessToken");
			cookie.setPath("/");
			cookie.setDomain(".healthportal.example");
			cookie.setSecure(true);
		}
		// The value is set in both branches.
		cookie.setValue(accessToken);
		return cookie;
	}

	/**
	 * Adds the cookies set by the last responses and keep-alive responses to the list, one per cookie name.
	 */
	public static void setAllCookies(List<TTGCookie> cookies) {
		Map<String, List<String>> headersMap = NetworkClient.getInstance().getHeadersMap();
		Map<String, String> cookieHeaders = new HashMap<>();
		if (headersMap != null) {
			for (Map.Entry<String, List<String>> entry : headersMap.entrySet()) {
				String key = entry.getKey();
				if (key != null && key.equalsIgnoreCase("Set-Cookie")) {
					for (String headerValue : entry.getValue()) {
						if (headerValue != null) {
							String[] parts = headerValue.split("=");
							if (parts != null && parts.length > 1) {
								// Keyed by the trimmed text before the first '=', so a later
								// header with the same cookie name replaces an earlier one.
								cookieHeaders.put(parts[0].trim(), headerValue);
							}
						}
					}
				}
			}
		}
		// Keep-alive headers are read second, so they overwrite same-named cookies from the last
		// response.
		Map<String, List<String>> keepAliveHeaderMap = NetworkClient.getInstance()
				.getKeepAliveHeaderMap();
		if (keepAliveHeaderMap != null) {
			for (Map.Entry<String, List<String>> entry : keepAliveHeaderMap.entrySet()) {
				String key = entry.getKey();
				if (key != null && key.equalsIgnoreCase("Set-Cookie")) {
					for (String headerValue : entry.getValue()) {
						if (headerValue != null) {
							String[] parts = headerValue.split("=");
							if (parts.length > 1) {
								cookieHeaders.put(parts[0].trim(), headerValue);
							}
						}
					}
				}
			}
		}
		// HashMap iteration order is unspecified, so the order in which cookies are appended here
		// can vary between runs.
		for (Map.Entry<String, String> entry : cookieHeaders.entrySet()) {
			try {
				for (HttpCookie httpCookie : HttpCookie.parse(entry.getValue())) {
					TTGCookie cookie = new TTGCookie();
					cookie.setName(httpCookie.getName());
					cookie.setValue(httpCookie.getValue());
					cookie.setPath(httpCookie.getPath());
					cookie.setDomain(httpCookie.getDomain());
					cookie.setSecure(httpCookie.getSecure());
					// Set before reading the flag back, so every cookie built here carries the
					// HTTP-only flag.
					httpCookie.setHttpOnly(true);
					cookie.setHttpFlag(httpCookie.isHttpOnly());
					cookies.add(cookie);
				}
			} catch (IllegalArgumentException exception) {}
		}
	}

	public static void setAppointmentSchedulingSource(String source) {
		try {
			// A null source throws here, and the exception is caught and logged. Values other than
			// "Get Care Now" leave the stored source unchanged.
			if (source.equalsIgnoreCase("Get Care Now")) {
				RunTimeData.getInstance().setAppointmentSchedulingSource(AppointmentSchedulingSource.GetCare);
			}
		} catch (Exception exception) {
			Logger.error(exception.getMessage());
		}
	}

	public static void setDownloadsForSession(Context context) {
		updateDownloadFlg(219, context, false);
		updateDownloadFlg(215, context, false);
		updateDownloadFlg(201, context, false);
		updateDownloadFlg(217, context, false);
		updateDownloadFlg(221, context, false);
		updateDownloadFlg(222, context, false);
		updateDownloadFlg(227, context, false);
		updateDownloadFlg(229, context, false);
		updateDownloadFlg(203, context, false);
		updateDownloadFlg(205, context, false);
		updateDownloadFlg(209, context, false);
		updateDownloadFlg(207, context, false);
		updateDownloadFlg(225, context, false);
		updateDownloadFlg(233, context, false);
		updateDownloadFlg(235, context, false);
		updateDownloadFlg(236, context, false);
		updateDownloadFlg(237, context, false);
		updateDownloadFlg(238, context, false);
		updateDownloadFlg(242, context, false);
		updateDownloadFlg(3001, context, false);
		updateDownloadFlg(3002, context, false);
		updateDownloadFlg(3003, context, false);
		updateDownloadFlg(3007, context, false);
		// Cleared after all the individual flags.
		AppConfig.isDownloadsCompleted = false;
	}

	public static Typeface setFontStyle(Context context, String fontName) {
		// The font must exist under assets/font/, or createFromAsset throws.
		return Typeface.createFromAsset(context.getAssets(), "font/" + fontName);
	}

	public static void setLocationAlertDisplayFlag(boolean displayAlert, Context context) {
		PreferenceStore preferenceStore = PreferenceStore.getInstance(context, "authcodePref");
		// The in-memory flag and the stored preference are always written together so they agree.
		// The dialog is shown only when displayAlert is true.
		if (displayAlert) {
			PermissionUtils.permissionDeniedDailogueWithKey(context, "location_permission_denied_title",
					"location_permission_denied_message");
			SearchStateStore.getInstance().setLocationPermissionAlertDisplayedForFacility(true);
			preferenceStore.putBoolean("locationAlertDisplayStatusKey", Boolean.TRUE, false);
		} else {
			SearchStateStore.getInstance().setLocationPermissionAlertDisplayedForFacility(false);
			preferenceStore.putBoolean("locationAlertDisplayStatusKey", Boolean.FALSE, false);
		}
	}

	/**
	 * Sets or clears the window's secure flag (8192) depending on the app setting.
	 */
	public static void setOrClearActivitySecureFlag(Activity activity) {
		// Null or finishing activities are left untouched.
		if (activity != null && !activity.isFinishing()) {
			if (!AppConfig.isScreenCaptureBlocked) {
				activity.getWindow().clearFlags(8192);
			} else {
				// The mask limits the change to this one bit, so other window flags are kept.
				activity.getWindow().setFlags(8192, 8192);
			}
		}
	}

	/**
	 * Maps the alert level C, H and M to priorities P1 to P3; anything else is P4.
	 */
	public static String setPriorityForSortingAnnouncementAlerts(String alertLevel) {
		// "P1" to "P4" sort as text in priority order. Null or empty input gives "P4", and letters
		// match in any case.
		boolean empty = isEmpty(alertLevel);
		String priority = "P4";
		if (!empty) {
			if (alertLevel.equalsIgnoreCase("C")) {
				priority = "P1";
			} else if (alertLevel.equalsIgnoreCase("H")) {
				priority = "P2";
			} else if (alertLevel.equalsIgnoreCase("M")) {
				priority = "P3";
			}
		}
		return priority;
	}
}
