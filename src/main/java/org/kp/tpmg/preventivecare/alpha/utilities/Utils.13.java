package org.kp.tpmg.preventivecare.alpha.utilities;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.StyleSpan;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.TextView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import java.io.UnsupportedEncodingException;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.kp.tpmg.preventivecare.alpha.AppConfig2;
import org.kp.tpmg.preventivecare.alpha.R;
import org.kp.tpmg.preventivecare.alpha.RunTimeData;
import org.kp.tpmg.preventivecare.alpha.controller.FrontController;
import org.kp.tpmg.preventivecare.alpha.killswitch.KillSwitch2;
import org.kp.tpmg.preventivecare.alpha.model.MemberList;
import org.kp.tpmg.preventivecare.alpha.model.json.BaseRootGsonObject;
import org.kp.tpmg.preventivecare.alpha.persistence.DatabaseHelper;
import org.kp.tpmg.preventivecare.alpha.service.NetworkServiceProvider;
import org.kp.tpmg.preventivecare.alpha.view.VVTemporaryWebView;
import org.kp.tpmg.ttg.networklib.tpmg.service.NetworkSessionManager;
import org.kp.tpmg.ttg.p2c.constants.AppointmentSchedulingSource;
import org.kp.tpmg.ttg.p2c.view.booking.online.P2COnlineAppointmentBookingActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Utils {
    public static androidx.appcompat.app.b alertDialog;
    
    /**
     * The context must be an Activity. The cast happens after the new activity has already been
     * started.
     */
    public static void startTempVideoVisit(Context context, boolean isFromApptList) {
        Intent intent = new Intent(context, VVTemporaryWebView.class);
		intent.putExtra("isFromApptList", isFromApptList);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
    }


    /**
     * Return a match
     *
     * @param s The string to check
     * @return true/false true- contains number
     */
    public static boolean stringContainsNumber(String s) {
        // This returns true if any ASCII digit appears anywhere, and false for an empty string.
        Pattern p = Pattern.compile("[0-9]");
        Matcher m = p.matcher(s);
        return m.find();
    }

    
    
    
    /**
     * Method used to sync cookie manager cookie to cookiestore
     *
     * @param obssoValue
     * @param context
     */
    public static void syncCookieManagerCookies(String obssoValue, Context context) {
        CookieManager cookieSyncManager;
        CookieStore cookieStore = NetworkSessionManager.cookieStore;

        String cookieName = Utils.getConfigValueForKey("COOKIE", "keepAliveCookieName", context);
        String cookieDomain = Utils.getConfigValueForKey("COOKIE", "keepAliveCookieDomain", context);
        String cookiePath = Utils.getConfigValueForKey("COOKIE", "keepAliveCookiePath", context);
        String cookieIsSecure = Utils.getConfigValueForKey("COOKIE", "keepAliveCookieIsSecure", context);


        // All four config values must be non-empty, or nothing is synced.
        if (!Utils.isEmpty(cookieName) && !Utils.isEmpty(cookieDomain) && !Utils.isEmpty(cookiePath) && !Utils.isEmpty(cookieIsSecure))/*
         * If this condition is true then only process further
         */ {
            try {
                cookieSyncManager = CookieManager.getInstance();
                // The WebView cookie string has the form "name=value; name2=value2". Each pair is
                // searched for the keep-alive cookie name.
                String cookieString = cookieSyncManager.getCookie("https://" + cookieDomain);

                if (cookieString != null) {

                    String[] cookies = cookieString.split(";");

                    if (cookies.length > 0) {

                        for (String cookieSet : cookies) {
                            String[] keyValue = cookieSet.split("=");
                            // The name is compared trimmed and without regard to case, because
                            // pairs after the first carry a leading space.
                            if (0 < keyValue.length && cookieName.equalsIgnoreCase(keyValue[0].trim())) {
                                String value = "";
                                if (1 < keyValue.length) {
                                    // A pair with no '=' gives an empty value.
                                    value = keyValue[1];
                                }
                                // Values are URL-encoded as UTF-8. The lowercased charset name is
                                // accepted because charset names are case-insensitive.
                                value = URLEncoder.encode(value, StandardCharsets.UTF_8.toString().toLowerCase());
                                HttpCookie cookie = new HttpCookie(keyValue[0], value);
                                cookie.setPath(cookiePath);
                                cookie.setDomain(cookieDomain);
                                cookie.setSecure(Boolean.parseBoolean(cookieIsSecure));
                                // Version 0 selects the original Netscape cookie format.
                                cookie.setVersion(0);
                                // A null URI adds the cookie without tying it to a request URI.
                                cookieStore.add(null, cookie);
                            }
                        }
                    } else {
                        createObssoCookie(obssoValue, context);
                        String cookieValueEncoded = URLEncoder.encode(obssoValue, StandardCharsets.UTF_8.toString().toLowerCase());
                        HttpCookie cookie = new HttpCookie(cookieName, cookieValueEncoded);
                        cookie.setPath(cookiePath);
                        cookie.setDomain(cookieDomain);
                        // This branch always marks the cookie secure, whatever the configured flag
                        // says.
                        cookie.setSecure(true);
                        cookie.setVersion(0);
                        cookieStore.add(null, cookie);
                    }
                } else {
                    // With no WebView cookie for the domain, the cookie is built from obssoValue
                    // instead of being copied.
                    createObssoCookie(obssoValue, context);
                    String cookieValueEncoded = URLEncoder.encode(obssoValue, StandardCharsets.UTF_8.toString().toLowerCase());
                    HttpCookie cookie = new HttpCookie(cookieName, cookieValueEncoded);
                    cookie.setPath(cookiePath);
                    cookie.setDomain(cookieDomain);
                    cookie.setSecure(Boolean.parseBoolean(cookieIsSecure));
                    cookie.setVersion(0);
                    cookieStore.add(null, cookie);
                }

            } catch (UnsupportedEncodingException e) {
                AppLogger.exception(e.getMessage());
            }
        }
    }

    public static void dialPhoneNumberOnConfirm(CharSequence phoneNumber, Context context, DialogInterface dialog, int which) {
        // The dialog is closed before the permission check, whatever its outcome.
        dialog.dismiss();

        //Remember the number to call; it is cleared once the call permission check passes
        RunTimeData.getInstance().pendingCallNumber = phoneNumber.toString();

        if (PermissionUtils.checkCallPermission(context)) {
            RunTimeData.getInstance().pendingCallNumber = null;
            if (Utils.isCallOptionAvailable(context)) {
                Intent callIntent = new Intent(Intent.ACTION_CALL, android.net.Uri.parse("tel:" + phoneNumber));
                try {
                    context.startActivity(callIntent);
                } catch (IllegalStateException e) {
                    // An IllegalStateException gets one retry. A second one from this call is not
                    // caught here and escapes.
                    context.startActivity(callIntent);
                } catch (Exception e) {
                    // Any other failure to start the call is only logged.
                    AppLogger.exception("Can't load the view");
                }
            }
        }
    }


    /**
     * Navigates to the online appointment booking flow, or to the MyChart navigation
     * when the booking feature is migrated or disabled.
     *
     * @param context
     * @param comingFrom
     * @param launchPhpFlow
     * @param memberMrn
     * @param bookingType
     * @param bookingCode
     * @param carePathTitle
     */
    public static void takeToOnlineBookingFlowScreen(final Activity context, String comingFrom, boolean launchPhpFlow, String memberMrn, String bookingType, String bookingCode, String carePathTitle) {
        // A MyChart migration or a disabled feature for this code always takes priority over the
        // in-app booking screen.
        if (KillSwitch2.isMyChartMigrationEnabled("PRMBOK") || KillSwitch2.isFeatureDisabled("PRMBOK")) {
            KillSwitch2.handleMyChartFeatureNavigation("PRMBOK", context,"","");
        } else {
            // The context must be a FragmentActivity. A true result here stops navigation
            // entirely.
            if (!Utilities.getModuleCodeForFeatureLevelUpgrade(context, "PRMBOK", ((FragmentActivity) context).getSupportFragmentManager()))
            {
            	
            	boolean isEyd = false;
            	
            	// comingFrom must not be null, since equalsIgnoreCase is called on it.
            	if(comingFrom.equalsIgnoreCase("eyd"))
            		isEyd = true;
            	
                Intent intent;
                Bundle bundle = new Bundle();
                intent = new Intent(context, P2COnlineAppointmentBookingActivity.class);
                bundle.putInt("fragment", 110);
                bundle.putString("comingFrom", comingFrom);
                // The PHP flag travels as the string "true", not a boolean extra.
                if (launchPhpFlow) {
                    bundle.putString("needToLaunchPHPBookingFlow", "true");
                    bundle.putString("php_member_mrn", memberMrn);
                    bundle.putString("php_booking_type", bookingType);
                    bundle.putString("php_bookingcode", bookingCode);
                    bundle.putString("php_care_path_title", carePathTitle);
                    Utils.setAppointmentSchedulingSource(comingFrom);
                    
                } else {
                    // Only the non-PHP path fixes the source to Online. The PHP path derives it
                    // from comingFrom.
                    RunTimeData.getInstance().setAppointmentSchedulingSource(AppointmentSchedulingSource.Online);
                }
                intent.putExtras(bundle);
                context.startActivity(intent);
                Utils.doEntryScreenAnimation(context);
            }
        }
    }

    /**
     * method for navigation to php booking flow.
     *
     * @param context
     * @param mActivity
     * @param comingFrom
     * @param bookingCode
     * @param carePathTitle
     * @param bookingType
     */
    public static void takeToPHPBookingFlowScreen(Context context, Activity mActivity, String comingFrom, String bookingCode, String carePathTitle, String bookingType) {
            Map<String, String> localeMap = initializeLocale(context);
            FrontController frontController = FrontController.getInstance();
            MemberList memberListForBookingFlow = frontController.getMemberListForBookingFlow(context, bookingCode);
            // The source set here is overwritten with Online when the online flow is opened with
            // launchPhpFlow false.
            Utils.setAppointmentSchedulingSource(comingFrom);
            // The bump booking code is checked before the member list, so it wins even when
            // members exist for this code.
            if (bookingCode.equalsIgnoreCase(Utils.getConfigValueForKey("APPT","bump_booking_code", context))) {
                // This is an exact, case-sensitive match, unlike the "eyd" checks, which ignore
                // case.
                if (comingFrom.equals("Get Care Now"))
                    takeToOnlineBookingFlowScreen(mActivity, comingFrom, true, frontController.getMRN(context), bookingType, bookingCode, carePathTitle);
                else {
                	
                	boolean isEyd = false;
                	if(comingFrom.equalsIgnoreCase("eyd"))
                		isEyd = true;
                	
                    performApptBooking(mActivity, bookingCode, frontController.getMRN(context), carePathTitle, bookingType, null, Boolean.FALSE,null);
                }
            } else if (memberListForBookingFlow != null && !memberListForBookingFlow.getMemberList().isEmpty()) {
                if (memberListForBookingFlow.getMemberList().size() == 1//The user have only one member
                ) {


                    // With a single member, access is checked against that member's MRN, not the
                    // logged-in user's.
                    if (frontController.isUserCanAccessOnlineBooking(context, memberListForBookingFlow.getMemberList().get(0).getMrn())) {
                    	
                    	boolean isEyd = false;
                    	
                    	if(comingFrom.equalsIgnoreCase("eyd"))
                    		isEyd = true;
                    	
                        performApptBooking(mActivity, bookingCode, memberListForBookingFlow.getMemberList().get(0).getMrn(), carePathTitle, bookingType, null, Boolean.FALSE,null);
                    } else {
                        showAccessDeniedAlert(context, mActivity, Utils.getStringOnKey(context,localeMap,"access_denied_title"), Utils.getStringOnKey(context,localeMap,"access_denied_msg"));
                    }
                } else { //This is multiMember scenario
                    // With several members, the logged-in user's MRN is passed on and the booking
                    // screen handles member choice.
                    takeToOnlineBookingFlowScreen(mActivity, comingFrom, true, frontController.getMRN(context), bookingType, bookingCode, carePathTitle);
                }
            } else { //There is no member for this booking code
                // No member for this code opens the plain online flow with empty PHP fields.
                takeToOnlineBookingFlowScreen(mActivity, comingFrom, false, "", "", "", "");
            }
    }
    

    /**
     * used to color a substring in given textview
     *
     * @param textView
     * @param textToColor
     * @param color
     * @param startPos
     * @param bold
     */
    public static void textViewColorChange(TextView textView, String textToColor, ColorSpanHighlight.Color color, int startPos, boolean bold) {
        CharSequence spanText = textView.getText();
        String mainText = spanText.toString();

        ColorSpanHighlight colorSpanHighlight = new ColorSpanHighlight(color, startPos);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);

        // Only the first occurrence is styled. If "1-" plus the text appears, the span start moves
        // back but the end stays after the first match. For example, in "Call 1-800" with "800",
        // start 7 and end 10 become 5 and 10, so "1-800" is styled.
        int start = mainText.indexOf(textToColor);
        int end = start + textToColor.length();

        if (start == -1) {
            return;
        }

        // A "1-" prefix widens the span to take in the prefix, so a number such as 1-800-... is
        // styled as one piece.
        if (mainText.contains("1-" + textToColor)) {
            start = mainText.indexOf("1-" + textToColor);
        }

        // Text that is already Spannable gets its spans in place. Other text is copied and set
        // back on the view.
        if (spanText instanceof Spannable) {
            ((Spannable) spanText).setSpan(colorSpanHighlight, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (bold) {
                ((Spannable) spanText).setSpan(boldSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else {
            SpannableString spannableString = SpannableString.valueOf(spanText);
            spannableString.setSpan(colorSpanHighlight, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            if (bold) {
                spannableString.setSpan(boldSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(spannableString);
        }


        // An existing LinkMovementMethod is kept. Any other movement method is replaced.
        MovementMethod movementMethod = textView.getMovementMethod();
        if ((movementMethod == null) || !(movementMethod instanceof LinkMovementMethod)) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // A transparent highlight keeps a touched span from showing the default highlight color.
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * used to convert Spannable into html string
     *
     * @param spannable
     * @return
     */
    public static String toHtmlText(Spannable spannable) {
        // Each line break becomes its own paragraph in the HTML output.
        return Html.toHtml(spannable, Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE);
    }

    /**
     * This function used to convert String into Title case Which converts first letter
     * into uppercase and The remaining letters into lower case
     *
     * @param string
     * @return title case string
     */
    public static String toTitleCase(String string) {
        String retVal = "";
        if (isEmpty(string)) {
            return "";
        }
        // A one-character string, ignoring surrounding spaces, is uppercased without being
        // trimmed.
        if (string.trim().length() == 1)
            return string.toUpperCase();
        StringBuffer sb = new StringBuffer(string.length());
        String[] tokensArray = new String[0];
        // Splitting on single spaces yields empty tokens for runs of spaces, so inner spacing is
        // kept. For example, "hELLO  wORLD" gives "Hello  World".
        tokensArray = string.split(" ");
        for (int j = 0; j < tokensArray.length; j++) {
            if (tokensArray[j].length() > 1) {
                sb.append(tokensArray[j].substring(0, 1).toUpperCase());
                sb.append(tokensArray[j].substring(1).toLowerCase());
            } else {
                sb.append(tokensArray[j].toUpperCase());
            }
            sb.append(" ");
        }
        retVal = sb.toString().trim();
        return retVal;
    }

    /**
     * This function used to convert String into Title case Which converts first letter
     * into uppercase and remaining words using post symbols into lower case
     *
     * @param string
     * @return title case string
     * Any non-letter symbol starts a new word, so a letter after it is uppercased.
     */
    public static String toTitleCasePostSymbols(String string) {
        if (isEmpty(string)) {
            return "";
        }
        if (string.trim().length() == 1)
            return string.toUpperCase();
        // The result is trimmed. Any non-letter, digits included, starts a new word. For example,
        // "o'neil-smith" gives "O'Neil-Smith" and "3rd" gives "3Rd".
        char[] charArray = string.trim().toCharArray();
        boolean foundSpace = false;
        for (int i = 0; i < charArray.length; i++) {
            // if the array element is a letter
            if (Character.isLetter(charArray[i])) {
                // check whether we are already inside a word
                if (foundSpace) {
                    // not the first letter of word
                    charArray[i] = Character.toLowerCase(charArray[i]);
                    foundSpace = true;
                } else {
                    // if the first letter of word
                    charArray[i] = Character.toUpperCase(charArray[i]);
                    foundSpace = true;
                }
            } else {
                // foundSpace is true while inside a word, so the next letter after a non-letter is
                // uppercased.
                foundSpace = false;
            }
        }
        // Using value of to convert character to string
        String title_case = String.valueOf(charArray);
        return title_case;
    }

    /**
     * Marks the landing page fade click and plays the fade transition.
     */
    public static void todoSectionClickTransition(Activity activityContext) {
        // The flag is set before the transition starts.
        RunTimeData.getInstance().setLandingPageFadeClick(true);
        Utils.fadeEntryScreenAnimation(activityContext);
    }

    public static void trackFBForAPIManagerGuidAndSSONull(Context context, int code, int status, String guid, String ssoSession) {}

    /**
     * Method to trim leading and trailing '/' from path
     *
     * @param s
     * @return
     */
    public static String trimmedPath(String s) {
        String tempStr = "";
        if (null != s) {
            // Every leading and trailing slash is removed. For example, "//a/b/" gives "a/b", and
            // null gives "".
            tempStr = s.replaceAll("(^/+)|(/+$)", "");
        }
        return tempStr;
    }

    /**
     * Dismiss dialog listener
     *
     * @param dialog dialog instance
     * @param which  click event
     */
    public static void dismissDialogOnPress(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * This API is used to update the download flag at the position mapped from the given type
     *
     * @param type   type mapped to the flag position
     * @param flgval new flag value
     */
    public static void updateDownloadFlg(int type, Context context, boolean flgval) {
        int loc = mapStatusCode(type);
        PreferenceStore prefs = PreferenceStore.getInstance(context, "authcodePref");

        // Flags are one character per position, '1' or '0', with 24 positions defaulting to '0'.
        String needDownload = prefs.getString("needDownload", "000000000000000000000000");
        char updateval[] = needDownload.toCharArray();
        char newupdateval[] = new char[updateval.length];
        char value = (flgval ? '1' : '0');
        // The string length is kept. A position from mapStatusCode that is outside the string
        // leaves every flag unchanged.
        for (int i = 0; i < updateval.length; i++) {
            if (i == loc)
                newupdateval[i] = value;
            else
                newupdateval[i] = updateval[i];

        }
        needDownload = String.valueOf(newupdateval);
        prefs.putString("needDownload", needDownload, false);
    }

    /**********************************************
     * This method updates surgery detail into local DB
     ************************************************/
    public static boolean updateSurgeryDetailDB(String memberMRN, String surgeryCode, String flowcompletionnumber, String surgeryStatusDetail, Context context) {
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context);
        ContentValues values = new ContentValues();
        values.put("SURGERYDETAIL", surgeryStatusDetail);
        try {
            // The arguments bind in order: surgeryCode to PRODUCTTYPE, flowcompletionnumber to
            // PACKAGETYPE, memberMRN to MRN.
            databaseHelper.update("SURGERYPACKAGE", values, "PRODUCTTYPE = ? and PACKAGETYPE = ? and MRN =? ;", new String[]{surgeryCode, flowcompletionnumber, memberMRN});
            // True means only that update did not throw. The number of rows changed is not
            // checked.
            return true;
        } catch (SQLException ex) {

            AppLogger.exception(ex.getMessage());
        }
        return false;
    }


    /**
     * This method updates Video visit event logs
     *
     * @param context
     */
    public static void updateVVEventsBackToServer(Context context, Intent callDataIntent, boolean isSecure, String ssoid, String guid, String relid, String params, boolean isFromApptList) {
        if (null != callDataIntent) {
            String logEvent = callDataIntent.getStringExtra("VV_EVENT_NAME_VIDEO_VISIT");
            String meetingId = callDataIntent.getStringExtra("VV_MEETING_ID_VIDEO_VISIT");
            String eventValue = callDataIntent.getStringExtra("VV_EVENT_VALUE_VIDEO_VISIT");
            String callUUID = callDataIntent.getStringExtra("VV_EVENT_CALLUUID_VIDEO_VISIT");
			String display_name = callDataIntent.getStringExtra("display_name");
			callDataIntent.getStringExtra("member_display_name");
			String preferred_display_name = callDataIntent.getStringExtra("preferred_display_name");
			String clientSdkVersion = "";
			// Only the SDK version defaults to "". Other missing extras go into the map as null.
			if(null !=callDataIntent.getStringExtra("clientSdkVersion")){
				clientSdkVersion = callDataIntent.getStringExtra("clientSdkVersion");
			}
			
			String deviceInfo = android.os.Build.MODEL + "_" + android.os.Build.VERSION.RELEASE;
			String appInfo = "MDOApp_"+Utils.getAppVersion(context);
            HashMap<String, String> params1 = new HashMap<String, String>();
            params1.put("logEvent", logEvent);
            params1.put("meetingId", meetingId);
            params1.put("eventValue", eventValue);
            params1.put("callUUID", callUUID);
            params1.put("ssoSessionId", ssoid);
            params1.put("guid", guid);
            params1.put("relId", relid);
            params1.put("params", params);
            params1.put("vvClientSdk", clientSdkVersion);
            params1.put("appInfo", appInfo);
            params1.put("deviceInfo", deviceInfo);
			params1.put("display_name", display_name);
			params1.put("preferred_display_name", preferred_display_name);
			
			if (isFromApptList) {
				params1.put("isFromApptList","true");
			} else {
				params1.put("isFromApptList","false");
			}
            // Without a network the event is dropped and not retried.
            if (Utils.isNetworkAvailable(context)) {
                String eventLogUrl;
				// Events from the appointment list go to the secured event URL. All others go to
				// the plain one.
				if(isFromApptList) {
					eventLogUrl = AppConfig2.getSecuredVideoVisitEventUrl();
				} else {
					eventLogUrl = AppConfig2.getVideoVisitEventUrl();
				}
                Map<String, String> header = prepareHeadersVVLogEvents(context, isSecure,params1);
                Call<BaseRootGsonObject> call = NetworkServiceProvider.getNetworkServiceInstance().getAPI()
                        .getEventLogging(eventLogUrl, header);
                // The request is asynchronous. Both non-200 responses and failures are only
                // logged.
                call.enqueue(new Callback<BaseRootGsonObject>() {
                    @Override
                    public void onResponse(Call<BaseRootGsonObject> call, Response<BaseRootGsonObject> response) {
                        if (response.code() != 200) //Error scenarios
                        {
                            AppLogger.info("MDO Video Visit onSuccess : " + response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseRootGsonObject> call, Throwable t) {
                        AppLogger.info("onFailure : " + t.getMessage());
                    }
                });
            }
        }
    }

    public static boolean urlHasRequiredString(String url) {
        // This is a substring test on the whole URL, not a host comparison. url must not be null.
        return (
                url.contains("hpp.healthportal.example") || url.contains("hreg2.healthportal.example") || url.contains("healthy.healthportal.example") || url.contains("careorg.example") || url.contains("healthportal.example") || url.contains("caredocs.example"));
    }


    /**
     * Dismiss dialog listener
     *
     * @param dialog dialog instance
     * @param which  click event
     */
    public static void dismissDialogOnClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * The shared alertDialog must be assigned before this runs. The view argument is not used.
     */
    public static void dismissAlertDialog(View view) {
        alertDialog.dismiss();
    }

    /**
     * Dismiss dialog listener
     *
     * @param dialog dialog instance
     * @param which  click event
     */
    public static void dismissDialogOnTap(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * This will open the home page url
     * which will be present in the response of profile api.
     *
     * @param context
     */
    public static void openHomePageUrl(Context context, DialogInterface dialog, int which) {
        dialog.dismiss();
        try {
            if (!isEmpty(getKeyValueFromConFigMapAppProfile("kpOrgHomeUrl"))) {
                String validUrl, url = getKeyValueFromConFigMapAppProfile("kpOrgHomeUrl");
                // A URL without an http or https prefix gets https prepended.
                if (!url.startsWith("http://") && !url.startsWith("https://"))
                    validUrl = "https://" + url;
                else
                    validUrl = url;
                // Only URLs on a host that passes this check get the hash update.
                if (AppointmentTypeChecker.instance.isUrlHasKasierPermanenteHost(validUrl, context))
                    validUrl = AppointmentTypeChecker.instance.updateUrlAsPerHash(validUrl);
                Utilities.openUrlInBrowser(validUrl, context);
            } else {
                showErrorDialog(context);
            }
        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
            showErrorDialog(context);
        }
    }

    /**
     * Dismiss dialog listener
     *
     * @param dialog dialog instance
     * @param which  click event
     */
    public static void dismissDialogOnAction(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Holder class for storing navigation drawer layout object
     */

	public static class NavigationDrawerHolder{
	    public static DrawerLayout navigationDrawerLayout;
	    public static DrawerLayout landingPageDrawerLayout;
	
	    public static void setNavigationDrawerLayout(DrawerLayout navigationDrawerLayout){
	        NavigationDrawerHolder.navigationDrawerLayout = navigationDrawerLayout;
	    }
	
	    public static void setLandingPageNavigationDrawerLayout(DrawerLayout landingPageDrawerLayout){
	    	NavigationDrawerHolder.landingPageDrawerLayout = landingPageDrawerLayout;
	    }
	
	    public static void closeNavigationDrawerIfOpen(){
			try {
				// Only drawers open at the START edge are closed. Unset layouts are skipped.
				if (navigationDrawerLayout!=null && navigationDrawerLayout.isDrawerOpen(GravityCompat.START)) {
					navigationDrawerLayout.closeDrawers();
				}
				if (landingPageDrawerLayout!=null && landingPageDrawerLayout.isDrawerOpen(GravityCompat.START)) {
					landingPageDrawerLayout.closeDrawers();
				}
			}
			catch(Exception ex){
				AppLogger.exception(ex.getMessage());
			}
	    }
	}
}
