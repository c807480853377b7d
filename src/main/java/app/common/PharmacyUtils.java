/*
 * Static helpers for a pharmacy app covering text and number formatting, device and network
 * checks, call and cart dialogs, geocoding, status texts read from a local content.json file, cart
 * badge and banner animations, cookie and config lookups, hashing, and clean-up of place-order
 * responses. Status messages flow from getRefillStatusMessage or getConsumerResponseStatusMessage
 * through the getResponseCodeForEachPrescription variants and the replaceStringContent variants,
 * which fill placeholders from model objects serialized with Gson, then through getPickupLink
 * helpers and getConcatenateResponseMessage. Shared state lives in the three public static fields
 * and in the PharmacySession singleton, which many methods both read and update. The added-to-cart
 * banner needs startAddedToCartAlertAnimation first; endAddedToCartAnimation then hides it and
 * clears both banner flags.
 */
package app.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import app.resources.AnimIds;
import app.resources.ColorIds;
import app.resources.IdRes;
import app.resources.PharmacySession;
import app.resources.StringResources;
import app.storage.AuthPreferences;
import app.storage.PrescriptionRepository;
import app.database2.FacilityDatabase;
import app.database2.PrescriptionDbHelper;
import app.drug.webview.BadgeDrawable;
import sso.session.AppConfig;

import java.io.Closeable;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.kp.tpmg.ttg.model.ContentMappingModelObj;
import org.kp.tpmg.ttg.model.PharmacyDetails;
import org.kp.tpmg.ttg.model.PrescriptionDetail;
import org.kp.tpmg.ttg.model.placeOrderModel.PlaceOrderResponseModel.ExecutionContext;
import org.kp.tpmg.ttg.model.placeOrderModel.PlaceOrderResponseModel.PlaceOrderResponseData;
import org.kp.tpmg.ttg.model.placeOrderModel.PlaceOrderResponseModel.RefillSubOrderLineItem;
import org.kp.tpmg.ttg.model.placeOrderModel.PlaceOrderResponseModel.RefillSubOrderResponse;
import org.kp.tpmg.ttg.model.shoppingcart.RxRefillShoppingCartItem;
import org.kp.tpmg.ttg.model.shoppingcart.ShoppingCartItemsViewModel;
import org.kp.tpmg.ttg.views.payment.model.Card;
import org.kp.tpmg.ttg.views.pharmacylocator.model.PharmacyLocatorObj;

public class PharmacyUtils {

	/**
	 * Reset to false by endAddedToCartAnimation once the slide-out animation has finished and the
	 * banner is gone.
	 */
	public static boolean addedToCartAnimating;
	/**
	 * While true, the delayed dismissal posted by startAddedToCartAlertAnimation does nothing, so
	 * the banner stays on screen; endAddedToCartAnimation sets it back to false.
	 */
	public static boolean addedToCartAlertShown;

	/**
	 * The last dialog built by makeCall; a new call dialog is built only when this is null or no
	 * longer showing, so at most one such dialog is on screen at a time.
	 */
	public static AlertDialog activeDialog;

	/* Formats a phone number as (123) 456-7890 */
	public static String formatPhoneNumber(String s) {
		// The pattern needs at least seven consecutive digits and rewrites only the first match:
		// "5551234567" becomes "(555) 123-4567", any digits past the sixth all go after the
		// hyphen, and shorter or non-digit input comes back unchanged. Null input throws.
		String formatNumber = s.replaceFirst("(\\d{3})(\\d{3})(\\d+)", "($1) $2-$3");
		return formatNumber;
	}

	/**
	 * Opens the given link in an external browser.
	 */
	public static void launchExternalBrowser(Context context, String url) {
		// Blank input and the literal text "null" (see isEmptyString) return here, before any
		// intent is built.
		if (isEmptyString(url)) {
			return;
		}
		try {
			// When no installed app can handle the URI, startActivity throws
			// ActivityNotFoundException, which the catch below only logs.
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			context.startActivity(intent);
		} catch (Exception e) {
			AppLogger.exception("Exception while calling External Browser");
		}
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivityManager
				= (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when no network is active, which counts as offline; a
		// connected network of any type counts as available.
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	public static int getColorWrapper(Context context, int color) {
		return ContextCompat.getColor(context, color);
	}

	public static int convertToDp(int value, Context context) {
		// Multiplies by the display density and adds 0.5 before the int cast, so the result rounds
		// to the nearest whole number: 10 at density 2.75 gives 27.5 + 0.5 = 28, and 10 at density
		// 2.625 gives 26.75, which becomes 26.
		return (int) (value * context.getResources().getDisplayMetrics().density + 0.5F);
	}

	public static boolean isEmptyString(String value) {
		// Trims before comparing, so null, "", "   " and the text "null" in any case with spaces
		// around it, such as " NULL ", all count as empty.
		return value == null || value.trim().equalsIgnoreCase("") ||
				value.trim().equalsIgnoreCase("null") || value.length() == 0;

	}

	public static void hideSoftKeyboard(Activity activity) {
		try {
			InputMethodManager inputMethodManager =
					(InputMethodManager) activity.
							getSystemService(Activity.INPUT_METHOD_SERVICE);
			// getCurrentFocus returns null when no view has focus; the resulting
			// NullPointerException is caught and logged, and the keyboard is left as it was.
			inputMethodManager.hideSoftInputFromWindow(
					activity.getCurrentFocus().getWindowToken(), 0);
		} catch (Exception e) {
			AppLogger.info("Exception in Util hideSoftKeyboard");
		}
	}

	public static void disableDrawerLayoutAccess() {
		// When the session holds no drawer layout, this method and enableDrawerLayoutAccess do
		// nothing.
		if (PharmacySession.getInstance().getDrawerLayout() != null)
			// 1: locked closed
			PharmacySession.getInstance().getDrawerLayout().setDrawerLockMode(1);
	}

	public static void enableDrawerLayoutAccess() {
		if (PharmacySession.getInstance().getDrawerLayout() != null)
			// 0: unlocked
			PharmacySession.getInstance().getDrawerLayout().setDrawerLockMode(0);
	}

	public static void hideKeyboard(Context context, View view) {
		try {
			InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
			// The window token comes from the view passed in, so no focused view is needed; only a
			// NullPointerException, for example from a null view, is caught.
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		} catch (NullPointerException npe) {
			AppLogger.info("NPE in Util hideKeyboard" + npe.getMessage());
		}
	}

	public static String getClientInfo(Context context) {
		// Produces a single line such as "AppId:<id>,AppVersion:<version>,DeviceId:<id>", with all
		// three values read from the session singleton.
		return "AppId:" + PharmacySession.getInstance().getAPP_ID() +
				",AppVersion:" + PharmacySession.getInstance().getAppVersion()
				+ ",DeviceId:" + PharmacySession.getInstance().getDeviceId();
	}

	public static void makeCall(String phoneNumber, final Context mContext, String mNumberStr) {
		// A second request that arrives while the previous call dialog is still showing is
		// ignored, without a log entry or a callback.
		if (activeDialog == null || !activeDialog.isShowing()) {
			try {
				AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
				builder.setTitle(mNumberStr);
				builder.setMessage(phoneNumber);
				// Because the dialog cannot be cancelled, it closes only through the two buttons,
				// and both of them turn prescription-list clicks back on in the session.
				builder.setCancelable(false);
				final String finalPhoneNumber = phoneNumber;
				builder.setPositiveButton(
						mContext.getResources().getString(StringResources.call),
						(dialog, which) -> {
							dialog.dismiss();
							PharmacySession.getInstance().setAllowedPrescriptionListClick(true);
							Intent callIntent = new Intent(Intent.ACTION_CALL,
									Uri.parse("tel:" + finalPhoneNumber.replace("-", "")));
							// The number is saved in the session before the permission check with
							// request code 106; when that check returns false, no call is started
							// here.
							PharmacySession.getInstance().setRunTimePhoneNumber(finalPhoneNumber);
							if (PermissionUtils.checkRuntimePermission(
									106,
									"android.permission.CALL_PHONE",
									mContext)) {
								mContext.startActivity(callIntent);
							}
						});
				builder.setNegativeButton(
						mContext.getResources().getString(StringResources.cancelAlert),
						(dialog, which) -> {
							PharmacySession.getInstance().setAllowedPrescriptionListClick(true);
							dialog.dismiss();
						});
				// Stored in activeDialog before show() so that the guard above treats it as the
				// current dialog from this point on.
				activeDialog = builder.create();
				activeDialog.show();

				// These lookups happen after show() because the AlertDialog creates its message
				// and button views while it is being shown; before that they would return null.
				TextView messageView = (TextView) activeDialog.findViewById(android.R.id.message);
				messageView.setGravity(Gravity.CENTER);

				// button1 and button2 are the platform IDs for the positive (Call) and negative
				// (Cancel) buttons; both are given the same theme color.
				Button yesBtn = (Button) activeDialog.findViewById(android.R.id.button1);
				Button noBtn = (Button) activeDialog.findViewById(android.R.id.button2);
				yesBtn.setTextColor(PharmacyUtils.getColorWrapper(mContext, ColorIds.kp_theme_blue));
				noBtn.setTextColor(PharmacyUtils.getColorWrapper(mContext, ColorIds.kp_theme_blue));
			} catch (Exception e) {
				AppLogger.exception("Exception while invoking the call");
			}
		}
	}

	public static boolean isValidEmail(CharSequence target) {
		// Null or empty input returns false; any other input must match the platform email pattern
		// in full, not just contain an address.
		return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
	}

	public static Typeface setFontStyle(Context context, String fontStyle) {
		// fontStyle is a file name, including its extension, under the assets fonts folder; a
		// missing asset makes createFromAsset throw, and nothing here catches it.
		return Typeface.createFromAsset(context.getAssets(), "fonts/" + fontStyle);

	}

	public static void setSpannableString(final Context mContext, final String linkText, TextView textView) {
		/* Spannable string for bolding tel number*/
		ClickableSpan clickableSpan = new ClickableSpan() {
			@Override
			public void updateDrawState(TextPaint ds) {
				// Styles only the linked number: theme color, bold, and no underline.
				ds.setColor(ContextCompat.getColor(mContext, ColorIds.kp_theme_blue));
				ds.setTypeface(Typeface.DEFAULT_BOLD);
				ds.setUnderlineText(false);
			}

			@Override
			public void onClick(View view) {
				// A tap opens the call confirmation dialog for linkText with an empty title.
				PharmacyUtils.makeCall(linkText, mContext, "");
			}
		};
		String strPhoneNumber = textView.getText().toString();
		// linkText must appear in the view's current text, and only its first occurrence is
		// linked: in "Call 555-1234 now", "555-1234" gets a span from 5 to 13. If it is absent,
		// indexOf returns -1 and setSpan throws.
		int startIndexOfExampleText = strPhoneNumber.indexOf(linkText);
		int endIndexOfExampleText = startIndexOfExampleText + linkText.length();
		SpannableStringBuilder spannable = new SpannableStringBuilder(strPhoneNumber);
		spannable.setSpan(clickableSpan, startIndexOfExampleText, endIndexOfExampleText, (Spannable.SPAN_EXCLUSIVE_EXCLUSIVE));
		textView.setText(spannable);
		textView.setMovementMethod(LinkMovementMethod.getInstance());
		//tuned on for setMovementMethod required for clickable span
	}

	public static String getAddressesFromLatLan(Context context, double latitude, double longitude) {
		StringBuilder stringBuilder = new StringBuilder();
		Geocoder geocoder;
		List<Address> addresses;

		geocoder = new Geocoder(context);

		try {
			// Asks for at most one result; the lookup is synchronous, and an IOException, for
			// example when the geocoding service is unavailable, ends in the catch and an empty
			// result.
			addresses = geocoder.getFromLocation(latitude, longitude, 1);
			if (addresses.size() > 0) {
				stringBuilder.append(addresses.get(0).getAddressLine(0));
				// When the full street line is blank, locality, admin area and postal code are
				// added, joined by commas with no spaces.
				if (isEmptyString(addresses.get(0).getAddressLine(0))) {
					stringBuilder.append(addresses.get(0).getLocality()).append(",");
					stringBuilder.append(addresses.get(0).getAdminArea()).append(",");
					stringBuilder.append(addresses.get(0).getPostalCode());
				}
			}
		} catch (Exception e) {
			AppLogger.info("No Address Found ");
		}

		// Empty when there was no match or the lookup failed.
		return stringBuilder.toString();
	}

	/**
	 * Helper method for retrieving lat/lon of the given address.
	 *
	 * @param strAddress received as string takes all address details.
	 */
	public static List<Double> getLatitudeAndLongitudeFromGoogleMapForAddress(String strAddress, Context context) {

		Geocoder geocoder = new Geocoder(context);
		List<Address> addresses;
		List<Double> latitudeAndLongitude = new ArrayList<>();
		try {
			// Asks for up to five candidates, but only the first is used.
			addresses = geocoder.getFromLocationName(strAddress, 5);
			if (addresses == null) {
				AppLogger.info("No Results Found for this Address");
			}
			// A null or empty result throws here; the catch leaves the list empty, so callers must
			// check its size before reading index 0 and 1.
			Address location = addresses.get(0);
			AppLogger.info("Latitude is : " + location.getLatitude() + " And Longitude is : " + location.getLongitude()
					+ " For Address : " + strAddress);

			// The order is fixed: latitude at index 0, longitude at index 1.
			latitudeAndLongitude.add(location.getLatitude());
			latitudeAndLongitude.add(location.getLongitude());
		} catch (Exception e) {
			AppLogger.exception("Exception while getting the Lat/lan information fro an Address");

		}
		return latitudeAndLongitude;
	}

	public static double calculateDistanceInMiles(double latitude, double longitude, Location currentLocation) {
		// A latitude or longitude of exactly 0.0 counts as unknown, as does a null current
		// location; these cases skip the distance calculation.
		if (currentLocation != null && latitude != 0.0 && longitude != 0.0) {
			// The provider string is only a label; the Location object just holds the target
			// coordinates for distanceTo.
			Location pharmacyLocation = new Location("pharmacyLocation");
			pharmacyLocation.setLatitude(latitude);
			pharmacyLocation.setLongitude(longitude);
			// meters to miles, rounded to two decimals
			return Math.round(currentLocation.distanceTo(pharmacyLocation) * 0.00062137119 * 100.0) / 100.0;
		}
		// The same 0.0 is returned for missing data and for a pharmacy at the user's exact spot,
		// so callers cannot tell the two apart.
		return 0.0;
	}

	public static String getFormattedAddress(org.kp.tpmg.ttg.views.deliveryorpickup.model.Address selectedAddress) {
		// Layout is street, a newline, then "city, state zip"; the Integer zip is shortened by
		// getFormattedZipCodeIfLengthMore.
		return selectedAddress.getStreetAddress1() + '\n' + selectedAddress.getCity() + ", " + selectedAddress.getState() + ' '
				+ getFormattedZipCodeIfLengthMore(selectedAddress.getZipCode());
	}

	public static String getFormattedAddress(PharmacyLocatorObj pharmacyLocatorObj) {
		String zip = pharmacyLocatorObj.getZip();
		// Only zips longer than five characters are cut: "94612-1234" becomes "94612", while empty
		// and shorter values pass through unchanged.
		String formattedZip = !isEmptyString(zip) && zip.length() > 5 ? zip.substring(0, 5) : zip;
		return pharmacyLocatorObj.getStreet() + "\n" + pharmacyLocatorObj.getCity() + ", "
				+ pharmacyLocatorObj.getState() + " " + formattedZip;
	}

	public static String getFormattedZipCodeIfLengthMore(Integer zipCode) {
		String zip = "";
		try {
			// String.valueOf on a null Integer gives "null", which isEmptyString catches, so a
			// null zip becomes "". Longer numbers keep their first five digits, for example
			// 946121234 becomes "94612".
			zip = String.valueOf(zipCode);
			if (isEmptyString(zip)) {
				return "";
			}
			if (zip.length() > 5) {
				return zip.substring(0, 5);
			}
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		}
		return zip;
	}

	public static String getFormattedExpiryDate(Card selectedCard) {
		// Turns the stored yyMM value into MM/yy: "2709" becomes "09/27". The value needs at least
		// two characters.
		return (selectedCard.getExpDate().substring(2) + "/" + selectedCard.getExpDate().substring(0, 2));
	}


	public static boolean isPharmacyAvailableForRefill(final PharmacyLocatorObj pharmacyLocatorObj) {
		// Refillable only with a non-null pharmacy ID, refillableOnline equal to "1" and
		// temporarilyClosed equal to "0"; any null field makes the result false.
		return (pharmacyLocatorObj != null && pharmacyLocatorObj.getPharmacyId() != null
				&& pharmacyLocatorObj.getRefillableOnline() != null
				&& pharmacyLocatorObj.getTemporarilyClosed() != null
				&& pharmacyLocatorObj.getRefillableOnline().equals("1")
				&& pharmacyLocatorObj.getTemporarilyClosed().equals("0"));
	}

	public static boolean isShippable(String code) {
		// The state code must appear exactly, with matching case, in the session's allowed-states
		// list; a null list or a null code gives false.
		return PharmacySession.getInstance().getAllowedstates() != null && code != null
				&& PharmacySession.getInstance().getAllowedstates().contains(code);
	}

	public static boolean isContainPickupLinkString(String text) {
		if (text == null) {
			return false;
		}
		// The three isContain checks look for inline markup tags in content text; the <pickupLink>
		// tag is the one getPickupLink helpers put around pharmacy addresses.
		return text.contains("<pickupLink>");
	}

	public static boolean isContainTelString(String text) {
		if (text == null) {
			return false;
		}
		return text.contains("<tel>");
	}

	public static boolean isContainTrackingLinkString(String text) {
		if (text == null) {
			return false;
		}
		return text.contains("<trl>");
	}

	public static String prepareRegionForPharmacyConfigAPI() {

		String region = PharmacySession.getInstance().getRegion();

		if (!isEmptyString(region)) {
			// Region codes are compared without regard to case, and most map to a fixed code for
			// the config API, such as HAW to "HI" and KNW to "NW".
			if (region.equalsIgnoreCase("MID")) {

				return "MID";

			} else if (region.equalsIgnoreCase("HAW")) {

				return "HI";

			} else if (region.equalsIgnoreCase("GGA")) {

				return "GGA";
			} else if (region.equalsIgnoreCase("COL")) {

				// COL has no fixed code; its value comes from the session's service area.
				return getServiceAreaCode();
			} else if (region.equalsIgnoreCase("KNW")) {

				return "NW";
			} else if (region.equalsIgnoreCase("MRN")) {

				return "NCA";
			} else if (region.equalsIgnoreCase("SCA")) {

				return "SCA";
			}
		}

		// An empty region, an unknown region and MRN all map to "NCA".
		return "NCA";
	}

	public static String getServiceAreaCode() {
		String serviceArea = PharmacySession.getInstance().getServiceArea();
		if (!TextUtils.isEmpty(serviceArea)) {
			// The switch is case-sensitive: only "CS" maps to "SCO", and every other value,
			// including null or empty, gives "CCO".
			switch (serviceArea) {
				case "CS":
					return "SCO";
				case "DB":
					return "CCO";
			}
		}
		return "CCO";
	}

	public static String getFormattedCost(double cost) {
		// Only exactly 0.0 becomes "0"; other values get two decimals in the default locale, so
		// 12.5 gives "12.50" and 0.004 gives "0.00".
		return 0.0 == cost ? String.valueOf(0) : String.format("%.2f", cost);
	}

	public static String getRefillStatusMessage(String cancellationMsgCode, String deniedMsgCode,
	                                            String removedMsgCode, String canceledMsgCode,
	                                            PharmacyDetails pharmacyDetails, Context context) {
		String cancelledStatusMsg = "";
		String deniedStatusMsg = "";
		String canceledMsg = "";


		try {
			JSONObject contentObject;

			// The content file is read once to check for null and again for parsing; a missing
			// file gives "" at once.
			if (FileUtils.getContentDataFromLocalFile(context, "content.json") == null) {

				return "";
			}

			// Needs pharmacyContent.prescriptionsStatusTexts in the file; if either object is
			// missing, getJSONObject throws and the method returns "".
			contentObject = new JSONObject(FileUtils.getContentDataFromLocalFile(context,
					"content.json")).
					getJSONObject("pharmacyContent").
					getJSONObject("prescriptionsStatusTexts");

			if (contentObject != null) {

				// the third code selects a group of status texts when one exists
				if (contentObject.has(removedMsgCode)) {
					// has(null) is false, so a null third code always takes the flat lookup in the
					// else branch.
					JSONObject failedRefillObj = contentObject.getJSONObject(removedMsgCode);
					// In the grouped form, each of the other three codes is optional; a null or
					// missing code leaves its message as "".
					if (cancellationMsgCode != null && failedRefillObj.has(cancellationMsgCode)) {
						cancelledStatusMsg = failedRefillObj.getString(cancellationMsgCode);
						if (cancelledStatusMsg != null) cancelledStatusMsg = getResponseCodeForEachPrescriptionByRx(
								cancelledStatusMsg, pharmacyDetails, context);
					}

					if (deniedMsgCode != null && failedRefillObj.has(deniedMsgCode)) {
						deniedStatusMsg = failedRefillObj.getString(deniedMsgCode);
						if (deniedStatusMsg != null) deniedStatusMsg = getResponseCodeForEachPrescriptionByRx(
								deniedStatusMsg, pharmacyDetails, context);

					}

					if (canceledMsgCode != null && failedRefillObj.has(canceledMsgCode)) {
						canceledMsg = failedRefillObj.getString(canceledMsgCode);

						if (canceledMsg != null) canceledMsg = getResponseCodeForEachPrescriptionByRx(
								canceledMsg, pharmacyDetails, context);
					}


					// All three strings are non-null at this point, so the result always takes the
					// three-part branch, joined by single spaces even when some parts are empty.
					return getConcatenateResponseMessage(cancelledStatusMsg, deniedStatusMsg, canceledMsg);


				} else {
					// In the flat form, getString requires all three keys; a single missing or
					// null code throws JSONException, and the method returns "".
					cancelledStatusMsg = contentObject.getString(cancellationMsgCode);
					deniedStatusMsg = contentObject.getString(deniedMsgCode);
					canceledMsg = contentObject.getString(canceledMsgCode);

					if (cancelledStatusMsg != null) cancelledStatusMsg = getResponseCodeForEachPrescriptionByRx(
							cancelledStatusMsg, pharmacyDetails, context);
					if (deniedStatusMsg != null)
						deniedStatusMsg = getResponseCodeForEachPrescriptionByRx(deniedStatusMsg, pharmacyDetails, context);
					if (canceledMsg != null) canceledMsg = getResponseCodeForEachPrescriptionByRx(
							canceledMsg, pharmacyDetails, context);

					return getConcatenateResponseMessage(cancelledStatusMsg, deniedStatusMsg, canceledMsg);
				}
			}

		} catch (JSONException jsonException) {
			AppLogger.exception(jsonException.getMessage());

		} catch (Exception e) {
			AppLogger.exception(e.getMessage());

		}
		return "";
	}

	/**
	 * Same lookup, grouping and fallbacks as getRefillStatusMessage, but placeholders are filled
	 * from a PrescriptionDetail through getResponseCodeForEachPrescription.
	 */
	public static String getConsumerResponseStatusMessage(String cancellationMsgCode, String deniedMsgCode,
	                                                      String removedMsgCode, String canceledMsgCode,
	                                                      PrescriptionDetail prescriptionDetail, Context context) {
		String cancelledStatusMsg = "";
		String deniedStatusMsg = "";
		String canceledMsg = "";


		try {
			JSONObject contentObject;

			if (FileUtils.getContentDataFromLocalFile(context, "content.json") == null) {

				return "";
			}

			contentObject = new JSONObject(FileUtils.getContentDataFromLocalFile(context,
					"content.json")).
					getJSONObject("pharmacyContent").
					getJSONObject("prescriptionsStatusTexts");

			if (contentObject != null) {

				// the third code selects a group of status texts when one exists
				if (contentObject.has(removedMsgCode)) {
					// The nested object keyed by the third code holds the three texts; any it
					// lacks stay "".
					JSONObject failedRefillObj = contentObject.getJSONObject(removedMsgCode);
					if (cancellationMsgCode != null && failedRefillObj.has(cancellationMsgCode)) {
						cancelledStatusMsg = failedRefillObj.getString(cancellationMsgCode);
						if (cancelledStatusMsg != null) cancelledStatusMsg = getResponseCodeForEachPrescription(
								cancelledStatusMsg, prescriptionDetail, context);
					}

					if (deniedMsgCode != null && failedRefillObj.has(deniedMsgCode)) {
						deniedStatusMsg = failedRefillObj.getString(deniedMsgCode);
						if (deniedStatusMsg != null) deniedStatusMsg = getResponseCodeForEachPrescription(
								deniedStatusMsg, prescriptionDetail, context);

					}

					if (canceledMsgCode != null && failedRefillObj.has(canceledMsgCode)) {
						canceledMsg = failedRefillObj.getString(canceledMsgCode);

						if (canceledMsg != null) canceledMsg = getResponseCodeForEachPrescription(canceledMsg,
								prescriptionDetail, context);
					}


					return getConcatenateResponseMessage(cancelledStatusMsg, deniedStatusMsg, canceledMsg);


				} else {
					// Every key must be present here as well, or the whole message falls back to
					// "".
					cancelledStatusMsg = contentObject.getString(cancellationMsgCode);
					deniedStatusMsg = contentObject.getString(deniedMsgCode);
					canceledMsg = contentObject.getString(canceledMsgCode);

					if (cancelledStatusMsg != null) cancelledStatusMsg = getResponseCodeForEachPrescription(cancelledStatusMsg,
							prescriptionDetail, context);
					if (deniedStatusMsg != null)
						deniedStatusMsg = getResponseCodeForEachPrescription(deniedStatusMsg, prescriptionDetail, context);
					if (canceledMsg != null)
						canceledMsg = getResponseCodeForEachPrescription(canceledMsg, prescriptionDetail, context);

					return getConcatenateResponseMessage(cancelledStatusMsg, deniedStatusMsg, canceledMsg);
				}
			}

		} catch (JSONException jsonException) {
			AppLogger.exception(jsonException.getMessage());

		} catch (Exception e) {
			AppLogger.exception(e.getMessage());

		}
		return "";
	}

	/**
	 * Placeholders are replaced in a fixed order: pharmacy name, ready date, last sold date, then
	 * drug name. Each replacement serializes the details again, and a null msg gives "".
	 */
	public static String getResponseCodeForEachPrescriptionByRx(String msg, PharmacyDetails pharmacyDetails, Context context) {
		if (msg == null)
			return "";
		if (msg.contains("{pharmacyName}")) {
			// {pharmacyName} becomes the pharmacy address wrapped in <pickupLink> tags, not a
			// plain name.
			msg = PharmacyUtils.replaceStringContentForFindByRx(msg, "{pharmacyName}", "pharmacyName", pharmacyDetails, context);

		}
		if (msg.contains("{rxReadyDate}")) {
			msg = replaceStringContentForFindByRx(msg, "{rxReadyDate}", "rxReadyDate", pharmacyDetails, context);
		}
		if (msg.contains("{lastSoldDate}")) {
			msg = PharmacyUtils.replaceStringContentForFindByRx(msg, "{lastSoldDate}", "lastSoldDate", pharmacyDetails, context);

		}
		if (msg.contains("{rxName}")) {
			msg = PharmacyUtils.replaceStringContentForFindByRx(msg, "{rxName}", "rxName", pharmacyDetails, context);
		}

		return msg;

	}

	/**
	 * Same placeholder order as the ByRx variant, with values taken from a PrescriptionDetail
	 * through replaceStringContent.
	 */
	public static String getResponseCodeForEachPrescription(String msg, PrescriptionDetail prescriptionDetail, Context context) {
		if (msg == null)
			return "";
		if (msg.contains("{pharmacyName}")) {
			msg = PharmacyUtils.replaceStringContent(msg, "{pharmacyName}", "pharmacyName", prescriptionDetail, context);

		}
		if (msg.contains("{rxReadyDate}")) {
			msg = replaceStringContent(msg, "{rxReadyDate}", "rxReadyDate", prescriptionDetail, context);
		}
		if (msg.contains("{lastSoldDate}")) {
			msg = PharmacyUtils.replaceStringContent(msg, "{lastSoldDate}", "lastSoldDate", prescriptionDetail, context);

		}
		if (msg.contains("{rxName}")) {
			msg = PharmacyUtils.replaceStringContent(msg, "{rxName}", "rxName", prescriptionDetail, context);
		}

		return msg;

	}

	/**
	 * Joins the non-null arguments in parameter order with single spaces, for example (null, "B",
	 * "C") gives "B C"; all three null gives null, not "".
	 */
	public static String getConcatenateResponseMessage(String deniedMsg, String removedMsg, String canceledRxMsg) {
		if (deniedMsg == null && removedMsg == null && canceledRxMsg == null) {
			return null;
		} else if (deniedMsg != null && removedMsg != null && canceledRxMsg != null) {
			return String.format("%s %s %s", deniedMsg, removedMsg, canceledRxMsg);
		} else if (deniedMsg != null && removedMsg == null && canceledRxMsg == null) {
			return deniedMsg;
		} else if (deniedMsg != null && removedMsg != null && canceledRxMsg == null) {
			return String.format("%s %s", deniedMsg, removedMsg);
		} else if (deniedMsg == null && removedMsg != null && canceledRxMsg == null) {
			return removedMsg;
		} else if (deniedMsg == null && removedMsg != null && canceledRxMsg != null) {
			return String.format("%s %s", removedMsg, canceledRxMsg);
		} else if (deniedMsg != null && removedMsg == null && canceledRxMsg != null) {
			return String.format("%s %s", deniedMsg, canceledRxMsg);
		} else if (deniedMsg == null && removedMsg == null && canceledRxMsg != null) {
			return canceledRxMsg;
		}
		return "";
	}

	public static Comparator<RxRefillShoppingCartItem> cartItemComparator =
			(RxRefillShoppingCartItem firstItem, RxRefillShoppingCartItem secondItem) -> {
				int result;
				// Sorts by member position first, so position 2 comes before position 5 because 2
				// − 5 = −3; ties go on to member name and then drug name, both compared without
				// regard to case.
				result = firstItem.getMemberPosition() - secondItem.getMemberPosition();
				try {
					if (result == 0) {
						// A null name throws inside the try; the catch logs it and keeps the
						// result reached so far, which is 0 if the positions were equal.
						result = firstItem.getMemberName().
								compareToIgnoreCase(secondItem.getMemberName());
					}

					if (result == 0) {
						result = firstItem.getDrugName().
								compareToIgnoreCase(secondItem.getDrugName());
					}
				} catch (Exception ex) {
					AppLogger.info(ex.getMessage());
				}

				return result;
			};



	public static void prepareCartItemModelWithPrice(HashMap<String, String> priceMap, List<RxRefillShoppingCartItem>
			arrayListShoppingCartItems, Context context) {

		// An empty map marks every item with the "cost not available" string; a non-empty map sets
		// each price by rx number, and an item whose number is missing gets a null price.
		if (!priceMap.isEmpty()) {

			for (RxRefillShoppingCartItem item : arrayListShoppingCartItems) {
				item.setPrice(priceMap.get(item.getRxNumber()));
			}
		} else {
			for (RxRefillShoppingCartItem item : arrayListShoppingCartItems) {
				item.setPrice(context.getString(StringResources.cost_na));
			}

		}

	}

	public static void setBadgeCount(Context context, LayerDrawable cartIcon, String count) {
		Drawable existingBadge = cartIcon.findDrawableByLayerId(IdRes.ic_badge);
		BadgeDrawable badgeDrawable;
		// reuse the badge layer when it is already in place
		if (existingBadge != null && existingBadge instanceof BadgeDrawable) {
			badgeDrawable = (BadgeDrawable) existingBadge;
		} else {
			badgeDrawable = new BadgeDrawable(context);
		}
		// mutate() comes before the layer swap so the changed icon does not alter other drawables
		// that share the same constant state.
		badgeDrawable.setCount(count);
		cartIcon.mutate();
		cartIcon.setDrawableByLayerId(IdRes.ic_badge, badgeDrawable);
	}

	public static void setCartIcon(Menu menu, int cartCount) {
		if (menu != null) {
			MenuItem emptyCartItem = menu.findItem(IdRes.empty_cart);
			MenuItem badgeCartItem = menu.findItem(IdRes.cart_with_badge);
			if (emptyCartItem != null && badgeCartItem != null) {
				// Zero shows the empty-cart item and hides the badge item; any other count,
				// negative included, does the opposite. Nothing changes unless both items exist in
				// the menu.
				if (cartCount == 0) {
					emptyCartItem.setVisible(true);
					badgeCartItem.setVisible(false);
				} else {
					emptyCartItem.setVisible(false);
					badgeCartItem.setVisible(true);
				}
			}
		}
	}

	public static void setContentMappingModelObj(Context context) {
		ContentMappingModelObj contentMappingModelObj = new ContentMappingModelObj();
		try {
			JSONObject contentObject;


			// A missing file or a missing pharmacyContent object throws here; the exception is
			// only logged, and the session keeps whatever model it held before.
			contentObject = new JSONObject(FileUtils.getContentDataFromLocalFile(context,
					"content.json")).
					getJSONObject("pharmacyContent");

			// Each of these optional texts becomes "" when its key is absent, as
			// optFieldFromJsonObject shows.
			contentMappingModelObj.setPaymentMissingMsg(optFieldFromJsonObject(contentObject, "paymentInfoMissing"));
			contentMappingModelObj.setContactMissingMsg(optFieldFromJsonObject(contentObject, "contactInfoMissing"));
			contentMappingModelObj.setUnableToRetriveText(optFieldFromJsonObject(contentObject,
					"unableToRetriveText"));
			contentMappingModelObj.setFieldRequired(optFieldFromJsonObject(contentObject,
					"fieldRequired"));
			contentMappingModelObj.setCartPretext(optFieldFromJsonObject(contentObject,
					"cartPretext"));
			contentMappingModelObj.setEstimateDisclaimer(optFieldFromJsonObject(contentObject,
					"estimateDisclaimer"));
			contentMappingModelObj.setEstimateTotalNotAvailableDisclaimer(optFieldFromJsonObject(contentObject,
					"estimateTotalNotAvailableDisclaimer"));
			contentMappingModelObj.setDeliveryAddressRegionLimitText(optFieldFromJsonObject(contentObject,
					"deliveryAddressRegionLimitText"));
			contentMappingModelObj.setContactInfoPretextNote(optFieldFromJsonObject(contentObject,
					"contactInfoPretextNote"));
			contentMappingModelObj.setContactInfoValidationText(optFieldFromJsonObject(contentObject,
					"contactInfoValidationText"));
			contentMappingModelObj.setFindByRxFieldInstText(optFieldFromJsonObject(contentObject,
					"findByRxFieldInstText"));
			contentMappingModelObj.setDeliveryAddressDefaultPickup(optFieldFromJsonObject(contentObject,
					"deliveryAddressDefaultPickup"));
			contentMappingModelObj.setDeliveryAddressMissing(optFieldFromJsonObject(contentObject,
					"deliveryAddressMissing"));
			contentMappingModelObj.setDeliveryAddressStatePickUpMissing(optFieldFromJsonObject(contentObject,
					"deliveryAddressOutOfStateErrorText"));
			contentMappingModelObj.setTalkingBottleDetail(optFieldFromJsonObject(contentObject,
					"accessibilityOptionsNote"));
			contentMappingModelObj.setAccessibilityOrderConfirmation(optFieldFromJsonObject(contentObject,
					"accessibilityOrderConfirmation"));


			// Inside this object, title and subtitle are read with getString, so if either is
			// missing the whole method stops and no model is stored; the other blocks use
			// optString, which gives "".
			if (contentObject.optJSONObject("proxyPrescriptionNotEntitledRefill") != null) {
				JSONObject jsonObject = contentObject.getJSONObject("proxyPrescriptionNotEntitledRefill");
				contentMappingModelObj.setProxyPrescriptionNotEntitledRefillTitle(jsonObject.getString("title"));
				contentMappingModelObj.setProxyPrescriptionNotEntitledRefillSubTitle(jsonObject.getString("subtitle"));
			}

			if (contentObject.optJSONObject("proxyPrescriptionNotEntitledMedication") != null) {
				JSONObject jsonObject = contentObject.getJSONObject("proxyPrescriptionNotEntitledMedication");
				contentMappingModelObj.setProxyPrescriptionNotEntitledMedicationSubtitle(jsonObject.optString("subtitle"));
				contentMappingModelObj.setProxyPrescriptionNotEntitledMedicationContentMessage(jsonObject.optString("contentMessage"));
			}

			// temporaryMessage is required: a missing key throws before the model reaches the
			// session.
			contentMappingModelObj.setTemporaryMsg(contentObject.getString("temporaryMessage"));

			if (contentObject.optJSONObject("proxyPrescriptionNotEntitledText") != null) {
				JSONObject jsonObject = contentObject.getJSONObject("proxyPrescriptionNotEntitledText");
				contentMappingModelObj.setProxyPrescriptionNotEntitledTextTitle(jsonObject.optString("title"));
			}

			if (contentObject.optJSONObject("proxyPrescriptionNotEntitledRefillMedication") != null) {
				JSONObject jsonObject = contentObject.getJSONObject("proxyPrescriptionNotEntitledRefillMedication");
				contentMappingModelObj.setProxyPrescriptionNotEntitledRefillMedicationSubtitle(jsonObject.optString("subtitle"));
			}

			// The model reaches the session only when every required read above has succeeded.
			PharmacySession.getInstance().setContentMappingModelObj(contentMappingModelObj);
		} catch (JSONException e) {
			AppLogger.exception(e.getMessage());
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		}
	}

	public static String optFieldFromJsonObject(JSONObject jsonObject, String key) {

		try {
			// optString never returns null, so this branch always runs; for a missing key,
			// getString throws and the catch logs it and returns "". Non-string values come back
			// in their string form.
			if (jsonObject.optString(key) != null) {
				return jsonObject.getString(key);
			}
		} catch (Exception ex) {
			AppLogger.exception(ex.getMessage());
		}

		return "";
	}

	public static String fetchTrackingLinkStatus(Context context, String trackingStatusTxt, String lastSoldDate) {

		try {
			JSONObject jsonObject;
			String trackingMsg;

			// Needs the content file and its pharmacyContent object; if either is missing, the
			// input text is returned unchanged.
			jsonObject = new JSONObject(FileUtils.getContentDataFromLocalFile(context,
					"content.json")).getJSONObject("pharmacyContent");

			if (jsonObject != null && jsonObject.has("trackingLinkStatus")) {

				trackingMsg = jsonObject.getString("trackingLinkStatus");

				// {lastSoldDate} is filled with the date formatted by
				// DateUtils.getDateFromISODateOnly; with a null lastSoldDate the placeholder stays
				// as it is.
				if (trackingMsg != null && lastSoldDate != null) {
					trackingMsg = trackingMsg.replace("{lastSoldDate}",
							DateUtils.getDateFromISODateOnly(lastSoldDate));
				}

				// The tracking text is appended directly, with no separator; a null
				// trackingStatusTxt throws here and null is returned.
				trackingStatusTxt = trackingStatusTxt.concat(trackingMsg);


			}


		} catch (Exception ex) {
			AppLogger.exception(ex.getMessage());
		}


		return trackingStatusTxt;
	}

	public static String replaceStringContentForFindByRx(String msg, String findString, String jsonKey,
	                                                     PharmacyDetails pharmacyDetails, Context context) {
		Gson gson = new Gson();

		try {

			// Keys in responseObj are the names Gson serializes for the model fields, so the
			// lookups below depend on those names.
			JSONObject responseObj = new JSONObject(gson.toJson(pharmacyDetails));

			if (findString.equalsIgnoreCase("{rxName}") || findString.equalsIgnoreCase("{rxReadyDate}") || findString.equalsIgnoreCase("{lastSoldDate}")) {

				// Path is out.Rx.detail; getJSONObject throws when any level is missing, and the
				// catch returns msg unchanged, so the placeholder remains.
				JSONObject outObject = responseObj.getJSONObject("out");

				if (outObject != null) {

					JSONObject rxObject = outObject.getJSONObject("Rx");

					if (rxObject != null) {

						JSONObject rxNumberObject = rxObject.getJSONObject("detail");

						if (rxNumberObject != null && rxNumberObject.has(jsonKey)) {
							String jsonValue = rxNumberObject.optString(jsonKey);
							// Date placeholders are reformatted with
							// DateUtils.getDateFromISODateOnly; {rxName} is inserted as stored.
							// String.replace changes every occurrence.
							if (findString.equalsIgnoreCase("{rxReadyDate}") || findString.equalsIgnoreCase("{lastSoldDate}")) {
								return msg.replace(findString, DateUtils.getDateFromISODateOnly(jsonValue));
							}
							return msg.replace(findString, jsonValue);
						}
					}
				}


			} else if (findString.equalsIgnoreCase("{pharmacyName}")) {

				// The pharmacy name comes from the dispense location through the repository, not
				// from the serialized details.
				String pickUpLink = PharmacyUtils.getPickupLinkForPharmacyDetails(pharmacyDetails, context);
				return msg.replace("{pharmacyName}", pickUpLink);
			}
		} catch (JSONException jsonException) {
			AppLogger.exception(jsonException.getMessage());
		} catch (Exception ex) {
			AppLogger.exception(ex.getMessage());
		}
		// Reached on failure, on a missing key and on unknown placeholders; in all these cases the
		// text is unchanged.
		return msg;
	}

	public static String replaceStringContent(String msg, String findString, String jsonKey,
	                                          PrescriptionDetail pObject, Context context) {
		Gson gson = new Gson();

		try {

			JSONObject responseObj = new JSONObject(gson.toJson(pObject));

			if (findString.equalsIgnoreCase("{rxName}") || findString.equalsIgnoreCase("{rxReadyDate}") || findString.equalsIgnoreCase("{lastSoldDate}")) {

				// Both pharmacyInfo and medicine must exist even when only one is used; if either
				// is missing, getJSONObject throws and the text comes back unchanged.
				JSONObject pharmacyObject = responseObj.getJSONObject("pharmacyInfo");
				JSONObject rxNumberObject = responseObj.getJSONObject("medicine");
				// Date placeholders read pharmacyInfo.detail, while {rxName} reads medicine.name.
				if (pharmacyObject != null && !findString.equalsIgnoreCase("{rxName}")) {

					JSONObject rxObject = pharmacyObject.getJSONObject("detail");

					if (rxObject != null && rxObject.has(jsonKey)) {
						String jsonValue = rxObject.optString(jsonKey);
						if (findString.equalsIgnoreCase("{rxReadyDate}") || findString.equalsIgnoreCase("{lastSoldDate}")) {
							return msg.replace(findString, DateUtils.getDateFromISODateOnly(jsonValue));
						}
						return msg.replace(findString, jsonValue);
					}

				} else if (rxNumberObject != null && findString.equalsIgnoreCase("{rxName}")) {
					// A non-string name makes the cast throw, which is caught; an empty or "null"
					// name leaves {rxName} in the text.
					String drugname = (String) rxNumberObject.get("name");
					if (!isEmptyString(drugname))
						return msg.replace(findString, drugname);
				}

			} else if (findString.equalsIgnoreCase("{pharmacyName}")) {

				// Same pickup-link markup as the ByRx variant, built from the prescription's
				// dispense location.
				String pickUpLink = PharmacyUtils.getPickupLinkForPrescription(pObject, context);
				return msg.replace("{pharmacyName}", pickUpLink);
			}
		} catch (JSONException jsonException) {
			AppLogger.exception(jsonException.getMessage());
		} catch (Exception ex) {
			AppLogger.exception(ex.getMessage());
		}
		return msg;


	}

	public static String getPickupLinkForPrescription(PrescriptionDetail prescriptionDetail, Context context) {

		if (prescriptionDetail != null) {
			// Needs a non-null pharmacy info and detail; a null dispense code gives "".
			String dispenseLocationCode = prescriptionDetail.getPharmacyInfo().getDetail().getDispenseLocationCode();
			if (dispenseLocationCode != null) {
				// The repository result is used directly, so an unknown location code throws here
				// and the exception goes up to the caller's catch.
				PharmacyLocatorObj pharmacyLocatorObj = PrescriptionRepository.getInstance(context).getPharmacyLocatorObject(dispenseLocationCode);
				// Street, city, state and zip are joined by spaces, with the zip untrimmed, inside
				// the same <pickupLink> tags that isContainPickupLinkString looks for.
				return "<pickupLink>" + pharmacyLocatorObj.getStreet() + " " + pharmacyLocatorObj.getCity() + " " +
						pharmacyLocatorObj.getState() + " " + pharmacyLocatorObj.getZip() + "</pickupLink>";
			}
		}

		return "";
	}

	public static String getPickupLinkForPharmacyDetails(PharmacyDetails pharmacyDetails, Context context) {

		if (pharmacyDetails != null) {
			String dispenseLocationCode =
					pharmacyDetails.getOut().getRx().getDetail().getDispenseLocationCode();
			if (dispenseLocationCode != null) {
				PharmacyLocatorObj pharmacyLocatorObj =
						PrescriptionRepository.getInstance(context)
								.getPharmacyLocatorObject(dispenseLocationCode);
				return "<pickupLink>" + pharmacyLocatorObj.getStreet()
						+ " " + pharmacyLocatorObj.getCity()
						+ " " + pharmacyLocatorObj.getState()
						+ " " + pharmacyLocatorObj.getZip()
						+ "</pickupLink>";
			}

		}
		return "";
	}

	/**
	 * Null is ignored, and an IOException from close is logged but not rethrown, so this is
	 * suitable for finally blocks.
	 */
	public static void closeSilently(Closeable c) {
		if (c == null) {
			return;
		}
		try {
			c.close();
		} catch (IOException t) {
			AppLogger.exception("IOException", t);
		}
	}

	public static boolean isCartLimitReached(FragmentActivity baseActivity) {

		ShoppingCartItemsViewModel mShoppingCartItemViewModel =
				PharmacySession.getInstance().getShoppingCartItemsViewModel(baseActivity);
		// The limit is reached when the cart size equals or exceeds the session's limit; a null
		// item source or a null limit skips the check.
		if (mShoppingCartItemViewModel.getRxRefillShoppingCartItems() != null
				&& PharmacySession.getInstance().getCartRegCountLimit() != null
				&& mShoppingCartItemViewModel.getRxRefillShoppingCartItems().getValue().size() >=
				PharmacySession.getInstance().getCartRegCountLimit()) {
			String title = baseActivity.getString(StringResources.cart_limit_reached_title);
			String cartLimitReachedMsg = baseActivity.getString(StringResources.cart_limit_reached_message);
			String okTxt = baseActivity.getString(StringResources.rx_refill_dialog_ok_button);
			AlertDialogHelper mCartLimitReachedAlert =
					new AlertDialogHelper(baseActivity, title, cartLimitReachedMsg, okTxt,
							(dialog, which) -> dialog.dismiss(), null, null);
			// Returns true only when this call shows the alert; when the limit is reached but the
			// alert reports that it is already showing, the result is false.
			if (!mCartLimitReachedAlert.isDialogShowing()) {
				mCartLimitReachedAlert.showDialog();
				return true;
			}
		}

		return false;
	}

	public static void startAddedToCartAlertAnimation(Context context, View alAddedToCartView) {
		// Loads the slide-in animation and attaches a listener that shows the view and schedules
		// its dismissal.
		Animation slideUpInAnim = AnimationUtils.loadAnimation(
				context, AnimIds.slide_down_fade_in);
		slideUpInAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				alAddedToCartView.setVisibility(View.VISIBLE);
				slideUpInAnim.reset();
				// fillAfter keeps the final frame, so the banner stays in its slid-in position
				// until the slide-out starts.
				slideUpInAnim.setFillAfter(true);
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The no-argument Handler uses the current thread's Looper, so this must run on a
				// looper thread; the dismissal is scheduled for 1000 ms after the slide-in
				// finishes.
				Handler handler = new Handler();
				handler.postDelayed(() -> {
					// The flag is checked when the delay ends, not when it is posted, so setting
					// addedToCartAlertShown at any point within the second keeps the banner up.
					if (!addedToCartAlertShown) {
						endAddedToCartAnimation(context, alAddedToCartView);
					}
				}, 1000);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		alAddedToCartView.startAnimation(slideUpInAnim);
	}

	public static void endAddedToCartAnimation(Context context, View alertLayout) {
		Animation slideUpOutAnim = AnimationUtils.loadAnimation(
				context, AnimIds.slide_up_fade_out);
		slideUpOutAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Hides the banner and clears both flags only after the slide-out has finished, so
				// they stay set while it is still moving.
				alertLayout.setVisibility(View.GONE);
				addedToCartAnimating = false;
				addedToCartAlertShown = false;
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		alertLayout.startAnimation(slideUpOutAnim);
	}

	public static String getCountryName() {
		// Returns the default locale's country code, an upper-case two-letter code or "", not a
		// display name.
		return Locale.getDefault().getCountry();
	}

	public static boolean isCardExpired(String expiryDateStr) {
		try {
			// expiryDateStr is in format yyMM
			Date todayDate = new Date(); // Todays date

			// Parsing is lenient by default, so "2613" rolls over to January 2027, and the
			// two-digit year falls within 80 years before and 20 years after now. A null string
			// throws.
			Date cardExpiryDate = new SimpleDateFormat("yyMM").parse(expiryDateStr);

			Calendar cal = new GregorianCalendar();
			cal.setTime(cardExpiryDate);
			int cardExpiryYear = cal.get(Calendar.YEAR);
			int cardExpiryMonth = cal.get(Calendar.MONTH) + 1;//Jan starts with 0

			cal.setTime(todayDate);
			int currentYear = cal.get(Calendar.YEAR);
			int currentMonth = cal.get(Calendar.MONTH) + 1;

			// A card is valid through the end of its expiry month: "2603" checked in March 2026
			// has the same year and month 3 ≥ 3, so the result is false.
			if (cardExpiryYear > currentYear) {
				return false;
			} else if (cardExpiryYear == currentYear && cardExpiryMonth >= currentMonth) {
				return false;
			}
		} catch (ParseException ex) {
			AppLogger.exception(ex.getMessage());
			// An unparseable string counts as not expired.
			return false;
		}

		// Reached only when the expiry year is earlier than the current year, or the same year
		// with an earlier month.
		return true;
	}

	/**
	 * Re-attaches the facility database and marks the user's preferred pharmacy as preferred facility.
	 *
	 * @param context of activity
	 */
	public static void persistUsersPreferredFacility(Context context) {
		// The preferred pharmacy is looked up for the current session region.
		PrescriptionRepository prescriptionRepository =
				PrescriptionRepository.getInstance(context);
		// get preferred pharmacy
		PharmacyLocatorObj pharmacyLocatorObj = prescriptionRepository.getPreferredPharmacy(
				PharmacySession.getInstance().getRegion());

		// When there is no preferred pharmacy, deptId stays "" and the preferred flag is not
		// written.
		String deptId = "";
		if (pharmacyLocatorObj != null) {
			deptId = pharmacyLocatorObj.getDeptId();
		}
		AuthPreferences authPreferences = AuthPreferences.getInstance(context);
		// The location database name comes from preferences, with "" as the default.
		String locationDbName = authPreferences.getLocationDbName(context, "");
		// do a check of attached location already exists if exists detach it
		boolean isDbExists = PrescriptionDbHelper.checkIfDbExist(context, locationDbName);
		FacilityDatabase dbCompositeDb = FacilityDatabase.getInstance(context);
		// An existing facility database is detached before the attach, so every call ends with
		// exactly one fresh attach.
		if (isDbExists)
			dbCompositeDb.detachFacilityDB();
		dbCompositeDb.attachFacilityDB();
		// The preferred flag (1) is written only after the attach, and only for a non-empty
		// department ID.
		if (!TextUtils.isEmpty(deptId))
			prescriptionRepository.updateIsPreferredFacility(context, deptId, 1);
	}

	public static void syncObSSOCookie() {
		try {
			CookieManager cookieManager = CookieManager.getInstance();

			// Both the cookie name and its domain come from the runtime config map and are null
			// when missing or blank.
			String obSSOCookieLabel =
					getKeyValueFromAppProfileRuntimeData("kpSSOCookieName");
			String obSSOCookieDomain =
					getKeyValueFromAppProfileRuntimeData("kpSSOCookieDomain");
			String defaultMask = "https://";
			if (obSSOCookieDomain == null || (!obSSOCookieDomain.startsWith(defaultMask) &&
					!obSSOCookieDomain.startsWith("http://"))) {
				obSSOCookieDomain = defaultMask.concat(obSSOCookieDomain);
			}

			String value;

			// The session ID is URL-encoded as UTF-8 and set as name=value; failures are only
			// logged, and no cookie is set.
			value = obSSOCookieLabel + "=" + URLEncoder.encode(PharmacySession.getInstance().getSSOSessionId(), "utf-8");
			cookieManager.setAcceptCookie(true);
			cookieManager.setCookie(obSSOCookieDomain, value);
			// flush() writes the cookie store to persistent storage at once instead of waiting for
			// the next automatic sync.
			cookieManager.flush();

		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		}
	}

	public static String getHost(String url) {
		try {
			// Keeps only the scheme and host, dropping port, path and query.
			URI hostUrl = new URI(url);
			String host = hostUrl.getHost();
			// The address's own scheme: an http address (as the stand-in's) stays http.
			return hostUrl.getScheme().concat("://").concat(host);
		} catch (URISyntaxException e) {
			AppLogger.exception(e.getMessage());
		} catch (Exception e1) {
			AppLogger.exception(e1.getMessage());
		}
		// Fallback returned when the URL cannot be parsed or has no scheme or host.
		return "https://health.example";
	}

	public static String getKeyValueFromAppProfileRuntimeData(String key) {
		Map<String, String> configListParams = AppConfig.getInstance().getConfigListParams();
		// An empty config map returns null before any key is checked.
		if (configListParams.isEmpty())
			return null;
		// Missing keys, null values, and blank or "null" values all give null, so callers see one
		// "absent" result.
		if (configListParams != null &&
				(!configListParams.containsKey(key) || configListParams.get(key) == null
						|| isEmptyString(configListParams.get(key)))) {
			return null;
		}
		return configListParams.get(key);
	}

	public static String getSecretKey(Context context) {
		String androidId = Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);

		String buildModel = Build.MODEL;
		String buildMakeManufacturer = Build.MANUFACTURER;
		// Made from manufacturer, model and ANDROID_ID (or "" when that is null), so the same
		// device gives the same value on every call.
		String uniqueIdentifier = buildMakeManufacturer + buildModel +
				((androidId == null) ? "" : androidId);
		// The result is a 64-character upper-case hex SHA-256 digest, not the raw identifier.
		uniqueIdentifier =
				applyHashing(uniqueIdentifier);
		return uniqueIdentifier;
	}

	public static String applyHashing(String uniqueIdentifier) {
		MessageDigest messageDigest = null;
		byte[] digestedBytes;
		StringBuilder sb = new StringBuilder();
		try {
			messageDigest = MessageDigest.getInstance("SHA-256");
			if (messageDigest != null) {

				// Feeds the encoded bytes to the digest, starting at offset 0, for a length of
				// uniqueIdentifier.length().
				messageDigest.update(uniqueIdentifier.getBytes(), 0, uniqueIdentifier.length());
				digestedBytes = messageDigest.digest();

				for (byte digestedByte : digestedBytes) {
					// Masking with 0xFF turns a signed byte into 0 to 255, so (byte) 0xF3 = −13
					// becomes 243, which gives "f3"; values up to 0x0F get a leading zero, so 10
					// gives "0a", and each byte yields exactly two hex digits.
					int value = digestedByte & 0xFF;
					if (value <= 0x0F)
						sb.append("0");
					sb.append(Integer.toHexString(value));
				}

				// Thirty-two bytes give 64 hex characters, upper-cased at the end.
				return sb.toString().toUpperCase();
			}
		} catch (NoSuchAlgorithmException e) {
			AppLogger.exception(e.getMessage());
		}
		// Null when SHA-256 is not available.
		return null;
	}


	/**
	 * Normalizes response fields that can arrive either as a list or as a single object, records
	 * which shape was seen, and then stores the response, even a null one, in the session.
	 */
	public static void setPlaceOrderObjectTypes(PlaceOrderResponseData orderResponse) {

		/*START The code is used to avoid error on getting execution context as API is having different data type
		which is neither String nor ArrayList[{}] or {}. So manual handling is required*/


		if (orderResponse != null && orderResponse.getPlaceOrder() != null &&
				orderResponse.getPlaceOrder().getExecutionContext() != null) {

			/*getExecutionContext is of type ArrayList[{},{},{}]*/
			if (orderResponse.getPlaceOrder().getExecutionContext()
					instanceof ArrayList) {

				// List form: nested maps become JSONObjects when wrapped in a JSONArray, so each
				// element can be read as an object.
				List<ExecutionContext> execContextList = new ArrayList<>();
				JSONArray jsonArray = new JSONArray((ArrayList)
						orderResponse.getPlaceOrder().getExecutionContext());
				AppLogger.info(jsonArray.toString());

				ExecutionContext execData;
				for (int j = 0; j < jsonArray.length(); j++) {
					try {
						// All four keys are required; an element missing any of them throws, is
						// logged and is left out of the list.
						JSONObject iteratingObj = jsonArray.getJSONObject(j);
						execData = new ExecutionContext();
						execData.setSeverity(iteratingObj.getString("severity"));
						execData.setCode(iteratingObj.getString("code"));
						execData.setDescription(iteratingObj.getString("description"));
						execData.setType(iteratingObj.getString("type"));

						execContextList.add(execData);
					} catch (Exception ex) {
						AppLogger.exception(ex.getMessage());
					}
				}

				// The list form marks the order as not partial.
				orderResponse.getPlaceOrder().setExecContextList(execContextList);
				orderResponse.getPlaceOrder().setPartialOrder(false);

			} else {
				/*This condition is for executing where  getExecutionContext is of type {}*/
				JSONObject objExecContext = new JSONObject((Map) orderResponse.getPlaceOrder().getExecutionContext());
				AppLogger.info(objExecContext.toString());
				// Single-object form: the map is kept as a JSONObject and the order is marked
				// partial.
				orderResponse.getPlaceOrder().setExecutionContextJson(objExecContext);
				orderResponse.getPlaceOrder().setPartialOrder(true);
			}
		}
		/*END*/

		/*START This code is used to avoid error on getting getRefillSubOrderLineItems execution context as
		 * API is having different data type which is neither String nor ArrayList[{}] or {}. So manual
		 * handling is required*/

		/*For masterOrder*/
		if (orderResponse != null && orderResponse.getPlaceOrder() != null &&
				orderResponse.getPlaceOrder().getOut() != null &&
				orderResponse.getPlaceOrder().getOut().getRefillOrderResponse() != null &&
				orderResponse.getPlaceOrder().getOut().getRefillOrderResponse().getMasterOrder() != null &&
				orderResponse.getPlaceOrder().getOut().getRefillOrderResponse().getMasterOrder().getRefillSubOrderLineItems() != null) {

			/*getRefillSubOrderLineItems is of type ArrayList[{},{},{}]*/
			if (orderResponse.getPlaceOrder().getOut().getRefillOrderResponse().getMasterOrder()
					.getRefillSubOrderLineItems() instanceof ArrayList) {
				// Master-order line items in list form are parsed one by one, and subOrderList
				// records the list shape.
				List<RefillSubOrderLineItem> refillSubOrderLineItems = parseRefillSubOrderLineItems(
						(ArrayList)
								orderResponse.getPlaceOrder().getOut().getRefillOrderResponse()
										.getMasterOrder().getRefillSubOrderLineItems());

				orderResponse.getPlaceOrder().getOut().getRefillOrderResponse().getMasterOrder()
						.setRefillSubOrderLineItemsList(refillSubOrderLineItems);
				orderResponse.getPlaceOrder().getOut().getRefillOrderResponse().getMasterOrder()
						.setSubOrderList(true);

			} else {
				/*This condition is for executing where getRefillSubOrderLineItems is of type {}*/

				JSONObject objRefillSubOrderLineItem = new JSONObject((Map)
						orderResponse.getPlaceOrder().getOut().getRefillOrderResponse()
								.getMasterOrder().getRefillSubOrderLineItems());
				AppLogger.info(objRefillSubOrderLineItem.toString());

				// The single item sits under the RefillSubOrderLineItem key; if the key is
				// missing, the value is null and parseRefillSubOrderLineItem returns null.
				JSONObject refillSubOrderLineItemJson = objRefillSubOrderLineItem.optJSONObject("RefillSubOrderLineItem");

				RefillSubOrderLineItem refillSubOrderLineItem = parseRefillSubOrderLineItem(refillSubOrderLineItemJson);

				orderResponse.getPlaceOrder().getOut().getRefillOrderResponse().getMasterOrder()
						.setRefillSubOrderLineItemsData(refillSubOrderLineItem);
				orderResponse.getPlaceOrder().getOut().getRefillOrderResponse().getMasterOrder()
						.setSubOrderList(false);
			}
		}

		/*For sub order response*/
		if (orderResponse != null && orderResponse.getPlaceOrder() != null &&
				orderResponse.getPlaceOrder().getOut() != null &&
				orderResponse.getPlaceOrder().getOut().getRefillOrderResponse() != null &&
				orderResponse.getPlaceOrder().getOut().getRefillOrderResponse().getSubOrders() != null &&
				orderResponse.getPlaceOrder().getOut().getRefillOrderResponse().getSubOrders()
						.getRefillSubOrderResponse() != null) {
			// Sub-order line items follow the same list-or-object handling as the master order.
			RefillSubOrderResponse refillSubOrderResponse = orderResponse.getPlaceOrder().getOut().
					getRefillOrderResponse().getSubOrders().getRefillSubOrderResponse();

			/*getRefillSuborderLineItems is of type ArrayList[{},{},{}]*/
			if (refillSubOrderResponse.getRefillSuborderLineItems()
					instanceof ArrayList) {
				List<RefillSubOrderLineItem> refillSubOrderLineItems =
						parseRefillSubOrderLineItems((ArrayList)
								refillSubOrderResponse.getRefillSuborderLineItems());

				orderResponse.getPlaceOrder().getOut().getRefillOrderResponse().getSubOrders()
						.getRefillSubOrderResponse().setRefillSubOrderLineItemsList(refillSubOrderLineItems);
				orderResponse.getPlaceOrder().getOut().getRefillOrderResponse().getSubOrders()
						.getRefillSubOrderResponse().setSubOrderList(true);

			} else if (refillSubOrderResponse.getRefillSuborderLineItems() != null) {
				/*This condition is for executing where RefillSubOrderResponse is of type {}*/
				try {
					// Builds a JSONObject from the value's toString(); a parse failure or a
					// missing RefillSubOrderLineItem key is logged, and the single-item fields
					// stay unset.
					JSONObject objRefillSubOrderLineItem = new JSONObject(refillSubOrderResponse.getRefillSuborderLineItems().toString()).
							getJSONObject("RefillSubOrderLineItem");
					RefillSubOrderLineItem refillSubOrderLineItem = parseRefillSubOrderLineItem(objRefillSubOrderLineItem);
					orderResponse.getPlaceOrder().getOut().getRefillOrderResponse().getSubOrders()
							.getRefillSubOrderResponse().setRefillSubOrderLineItemData(refillSubOrderLineItem);
					orderResponse.getPlaceOrder().getOut().getRefillOrderResponse().getSubOrders()
							.getRefillSubOrderResponse().setSubOrderList(false);
				} catch (Exception e) {
					AppLogger.info(e.getMessage());
				}
			}
		}
		/*END */

		/*Updating orderResponse with objectType*/
		PharmacySession.setPlaceOrderResponse(orderResponse);
	}

	public static List<RefillSubOrderLineItem> parseRefillSubOrderLineItems(ArrayList refillSubOrderLineItems) {
		// Elements that are not objects throw in getJSONObject and are skipped; other elements are
		// always added, even when only partly filled.
		JSONArray jsonArray = new JSONArray(refillSubOrderLineItems);
		AppLogger.info(jsonArray.toString());
		List<RefillSubOrderLineItem> refillSubOrderLineItemList = new ArrayList<>();

		for (int j = 0; j < jsonArray.length(); j++) {
			try {
				JSONObject iteratingObj = jsonArray.getJSONObject(j);
				refillSubOrderLineItemList.add(parseRefillSubOrderLineItem(iteratingObj));
			} catch (Exception ex) {
				AppLogger.exception(ex.getMessage());
			}
		}
		return refillSubOrderLineItemList;
	}

	public static RefillSubOrderLineItem parseRefillSubOrderLineItem(JSONObject iteratingObj) {

		// Null input returns null, not an empty item.
		if (iteratingObj == null)
			return null;

		RefillSubOrderLineItem refillSubOrderLineItem = new RefillSubOrderLineItem();
		try {
			// Fields are read in order, and the first missing or mistyped one stops the rest;
			// org.json accepts numeric strings for getLong and the strings "true" and "false" for
			// getBoolean.
			refillSubOrderLineItem.setRxNumber(iteratingObj.getLong("rxNumber"));
			refillSubOrderLineItem.setPharmacyId(iteratingObj.getString("pharmacyId"));
			refillSubOrderLineItem.setSubOrderNumber(iteratingObj.getString("subOrderNumber"));
			refillSubOrderLineItem.setMailable(iteratingObj.getBoolean("mailable"));
			refillSubOrderLineItem.setResponseCode(iteratingObj.getString("responseCode"));
		} catch (Exception ex) {
			AppLogger.exception(ex.getMessage());
		}

		// Returned even when only partly filled, with the fields read before the failure set.
		return refillSubOrderLineItem;
	}
}
