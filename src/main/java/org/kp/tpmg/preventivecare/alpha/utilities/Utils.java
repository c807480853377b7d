package org.kp.tpmg.preventivecare.alpha.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.Button;
import androidx.appcompat.app.AlertDialog;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.kp.tpmg.preventivecare.alpha.AppConfig;
import org.kp.tpmg.preventivecare.alpha.R;
import org.kp.tpmg.preventivecare.alpha.RunTimeData;
import org.kp.tpmg.preventivecare.alpha.controller.FrontController;
import org.kp.tpmg.preventivecare.alpha.killswitch.KillSwitch2;
import org.kp.tpmg.preventivecare.alpha.model.MemberList;
import org.kp.tpmg.preventivecare.alpha.solicitappreview.AppReviewManager;
import org.kp.tpmg.preventivecare.alpha.solicitappreview.util.RequestHeaders;
import org.kp.tpmg.preventivecare.alpha.view.DownloadActivity;
import org.kp.tpmg.preventivecare.alpha.view.KpUserMainActivity;

/**
 * Static helpers for dialogs, in-app rating, cookies, file copy, text escaping and member-list
 * strings. The fields below are shared state read across calls.
 */
public class Utils {
    /**
     * Set to true by triggerInAppRating before either prompt is shown, and never cleared in this
     * class.
     */
    public static boolean inAppRatingPending;
    public static final DialogInterface.OnClickListener dismissDialogListener = (dialog, which) -> dismissDialog(dialog, which);
    /**
     * Holds the most recent dialog built by showDummyRatingAlert.
     */
    public static AlertDialog alertDialog;
    /**
     * Chooses title and message by comparing requestCode with CallDialogEnum titles. Any other
     * code gets the generic call title and the formatted number. phoneNumber must be non-null for
     * the first and last branches, which call toString on it.
     */
    public static void showCallDialog(int requestCode,
                                      final CharSequence phoneNumber, final Context mContext, final String phoneNumberDialog) {
        final Map<String, String> mResourceBundle = Utils.initializeLocale(mContext);
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext, R.style.AppCompatAlertDialogStyle);
        if (requestCode == CallDialogEnum.NEED_HELP.getTitle()) {
            dialog.setTitle(Utils.getStringOnKey(mContext, mResourceBundle, "need_help"));
            // The localized text must contain one format specifier, which receives the number.
            dialog.setMessage(String.format(Utils.getStringOnKey(mContext, mResourceBundle, "please_call_need_help_sch"), phoneNumber.toString()));
        } else if (requestCode == CallDialogEnum.APPT_ADVICE_TITLE.getTitle()) {
            dialog.setTitle(Utils.getStringOnKey(mContext, mResourceBundle, "appt_advice_title"));
            dialog.setMessage(Utils.getStringOnKey(mContext, mResourceBundle, "app_and_advice_text"));
        } else {
            dialog.setTitle(Utils.getStringOnKey(mContext, mResourceBundle, "call_kp"));
            // formatting phone number for display
            dialog.setMessage(Utils.formatPhoneNumber(phoneNumber.toString()));
        }
        // Not cancelable, so the dialog closes only through Cancel or Call.
        dialog.setCancelable(false);
        DialogInterface.OnClickListener negativeListener = (dialogObj, which) -> Utils.dismissDialogAndResetClickFlg(dialogObj, which);
        DialogInterface.OnClickListener positiveListener = (dialogObj, which) -> Utils.callPhoneNumber(phoneNumber, phoneNumberDialog, mContext, dialogObj, which);
        dialog.setNegativeButton(Utils.getStringOnKey(mContext, mResourceBundle, "cancel_text"), negativeListener);
        dialog.setPositiveButton(Utils.getStringOnKey(mContext, mResourceBundle, "call"), positiveListener);
        dialog.create().show();
    }

    /**
     * Shows nothing when no call option is available. Unlike the other overload, the number is
     * shown exactly as given, without formatting.
     */
    public static void showCallDialog(final Context mContext, final CharSequence phoneNumber) {
        final Map<String, String> mResourceBundle = Utils.initializeLocale(mContext);
        if (Utils.isCallOptionAvailable(mContext)) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(mContext, R.style.AppCompatAlertDialogStyle);
            dialog.setTitle(Utils.getStringOnKey(mContext, mResourceBundle, "call_kp"));
            dialog.setCancelable(false);
            dialog.setMessage(phoneNumber.toString());
            DialogInterface.OnClickListener positiveListener = (dialogObj, which) -> Utils.dialPhoneNumberOnConfirm(phoneNumber, mContext, dialogObj, which);
            DialogInterface.OnClickListener negativeListener = (dialogObj, which) -> Utils.dismissCallDialog(dialogObj, which);
            dialog.setPositiveButton(Utils.getStringOnKey(mContext, mResourceBundle, "call"), positiveListener);

            dialog.setNegativeButton(Utils.getStringOnKey(mContext, mResourceBundle, "cancel_text"), negativeListener);
            dialog.create().show();

        }
    }

    /**
     * The dialog is dismissed first, then the COVID screen is started, then the parent finishes.
     * Finishing after the navigation call lets the new screen be launched from a live activity.
     */
    public static void dismissAndNavigateCovid(boolean covid, Activity mParentActivity, Context mContext, boolean boolval, DialogInterface dialog, int which) {
        dialog.dismiss();
        if (covid) {
            navigateCOVIDActionScreen(mParentActivity, mContext);
        }
        if (boolval) {
            mParentActivity.finish();
        }
    }

    public static void dismissAlert(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * mContext must be an Activity, because it is cast without a check. Returns without changing
     * any state when rating is blocked or the activity is finishing.
     */
    public static void triggerInAppRating(Context mContext) {
        if ((AppConfig.inAppRatingBlocked || ((Activity) mContext).isFinishing())) {
            return;
        }
        String parameter = RunTimeData.getInstance().getAppReviewParameterName();
        // Both flags change before the prompt, so a repeat call while the prompt is up still
        // counts as already handled.
        inAppRatingPending = true;
        AppConfig.appReviewDue = false;
        // Only PROD, PR or PRODUCTION, in any case, get the real review prompt. Every other
        // environment gets the dummy dialog.
        if (getEnvironment(mContext).equalsIgnoreCase("PROD") || getEnvironment(mContext).equalsIgnoreCase("PR") || getEnvironment(mContext).equalsIgnoreCase("PRODUCTION")) {
            AppLogger.info("InAppRating -- Triggering Actual InAppRatingPrompt for Prod environment");
            showInAppReviewPrompt(mContext);
        } else {
            AppLogger.info("InAppRating -- Lower environment " + getEnvironment(mContext));
            showDummyRatingAlert(mContext);
        }
        RequestHeaders.instance.startInAppRatingService(mContext, "record");
        PreferenceHelper sharedPref = PreferenceHelper.getInstance(mContext, "authcodePref");
        // The sign-in counter is reset and saved as the string "0", so any later prompt starts a
        // fresh count.
        RunTimeData.getInstance().setNoOfSuccessfulSignIns(0);
        sharedPref.putString("successfulSignIns", String.valueOf(RunTimeData.getInstance().getNoOfSuccessfulSignIns()), false);
    }

    /**
     * Dismisses the dialog and clears the shared click flag.
     */
    public static void dismissDialogAndResetClickFlag(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
        RunTimeData.getInstance().setClickFlg(false);
    }

    public static void resetClickFlagOnDismiss(DialogInterface dialog, int id) {
        dialog.dismiss();
        RunTimeData.getInstance().setClickFlg(false);
    }

    public static void dismissAndFinishDownload(Activity mParentActivity, DialogInterface dialog, int id) {
        dialog.dismiss();
        // Only a DownloadActivity parent reports RESULT_OK and finishes. Any other parent just
        // sees the dialog close.
        if (mParentActivity instanceof DownloadActivity) {
            mParentActivity.setResult(Activity.RESULT_OK, new Intent());
            mParentActivity.finish();
        }
    }

    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * mContext must be an Activity, because it is cast for the review manager.
     */
    public static void showInAppReviewPrompt(Context mContext) {
        AppReviewManager reviewManager = new AppReviewManager((Activity) mContext);
        reviewManager.init();
        reviewManager.askUserForMDOAppReview(() -> solicitAppReviewManager(), () -> solicitAppReviewComplete(), (e) -> solicitAppReviewError(e));
    }

    /**
     * Only the first '*' in matchAgainst is removed, but every '*' in each list element is
     * stripped. Partial mode is case-sensitive "contains", and exact mode ignores case. Example:
     * list "abc*,xyz" with "abcd" in partial mode gives true.
     */
    public static boolean matchesWildcardList(String listOfStrings, String matchAgainst, boolean usePartialMatch) {
        // Condition to check the first wildcard character
        if (!Utils.isEmpty(matchAgainst) && matchAgainst.contains("*"))
            matchAgainst = removeCharterAtPosition(matchAgainst, matchAgainst.indexOf("*"));
        // Elements are not trimmed, so in "a, b" the second element is " b" with a leading space.
        for (String eachElement : listOfStrings.split(",")) {
            if (usePartialMatch) {
                // An element that is empty or only "*" becomes "", which every string contains, so
                // it matches anything in partial mode.
                if (matchAgainst.contains(eachElement.replace("*", "")))
                    return true;
            } else {
                if (eachElement.replace("*", "")
                        .equalsIgnoreCase(matchAgainst)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * create ObsSso Cookie
     */
    public static void createAccessTokenCookie2(String mRefFactor, Context mContext)
            throws InterruptedException {
        // The cookie is set only when mRefFactor is non-null and the configured domain is
        // non-empty. An InterruptedException restores the thread's interrupt flag and is rethrown.
        // Any other exception is logged and swallowed.
        try {
            if (mRefFactor != null) {
                CookieManager cookieManager = CookieManager.getInstance();
                String ssoCpp = AppConfig.appProfileConfig.getAppProfileAccessTokenCookieName(mContext) + "=" + mRefFactor;
                cookieManager.setAcceptCookie(true);
                if (!Utils.isEmpty(AppConfig.appProfileConfig.getAppProfileAccessTokenCookieDomain(mContext)) && !Utils.isEmpty(ssoCpp)) {
                    cookieManager.setCookie(AppConfig.appProfileConfig.getAppProfileAccessTokenCookieDomain(mContext), ssoCpp);
                    // flush writes the cookie to persistent storage before the short pause that
                    // follows.
                    cookieManager.flush();
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException ie) {
                        AppLogger.info("Exception in delay....");
                        Thread.currentThread().interrupt();
                        throw ie;
                    } catch (Exception e) {
                        AppLogger.info("Exception in delay....");
                        Thread.currentThread().interrupt();
                    }
                }
                AppLogger.info("create Access Token is done..........");
            }
        }catch (final InterruptedException ie) {
            AppLogger.info("Exception in delay....");
            Thread.currentThread().interrupt();
            throw ie;
        }
        catch (Exception e) {
            Thread.currentThread().interrupt();
            AppLogger.info("Exception While creating the OBSSOCookie");
        }
    }

    /**
     * Returns true only when the whole source has been written. Both streams are closed in the
     * finally block on every path.
     */
    public static boolean copyFile(String pathFrom, String pathTo) {
        FileInputStream fromFile = null;
        OutputStream toFile = null;
        boolean isFileCopied = false;
        File src = new File(pathFrom);
        File dst = new File(pathTo);

        // The destination is deleted and recreated empty before the source is opened. Any existing
        // content at pathTo is therefore lost even when the copy then fails.
        if (!dst.exists()) {
            try {
                dst.createNewFile();
            } catch (IOException e) {
                AppLogger.exception(e.getMessage());
            }
        } else {
            dst.delete();
            try {
                dst.createNewFile();
            } catch (IOException e) {
                AppLogger.exception(e.getMessage());
            }
        }

        try {
            fromFile = new FileInputStream(src);
            toFile = new FileOutputStream(dst);
            // Copies in chunks of 1024 bytes. read returns -1 at end of file, which ends the loop.
            byte buffer[] = new byte[1024];
            int len;
            while ((len = fromFile.read(buffer)) > 0) {
                toFile.write(buffer, 0, len);
            }
            isFileCopied = true;
        } catch (FileNotFoundException ex) {
            AppLogger.exception(ex.getMessage());
            AppLogger.exception(ex.getMessage());
        } catch (IOException ex) {
            AppLogger.exception(ex.getMessage());
            AppLogger.exception(ex.getMessage());
        }finally {
            closeStreamSilently(fromFile);
            closeStreamSilently(toFile);
        }
        return isFileCopied;
    }

    public static String decodeBase64(String encodedStr) throws UnsupportedEncodingException {
        // Uses the URL-safe alphabet, with '-' and '_' in place of '+' and '/'. The decoded bytes
        // are read as UTF-8. Bad padding makes Base64.decode throw IllegalArgumentException.
        byte[] data = Base64.decode(encodedStr, Base64.URL_SAFE);
        return new String(data, StandardCharsets.UTF_8);
    }

    /**
     * Every key found in the text is replaced by its value, and keys mapped to null are skipped.
     * Keys are applied in the map's iteration order, so a value that contains another key may or
     * may not be replaced again. Null or empty input is returned unchanged.
     */
    public static String replaceKeysWithValues(String htmlFileVal, final Map<String, String> lookupTable) {
        if (!Utils.isEmpty(htmlFileVal)) {
            for (final String each_key : lookupTable.keySet()) {
                if (htmlFileVal.contains(each_key)) {
                    htmlFileVal = (lookupTable.get(each_key) != null) ? htmlFileVal.replace(each_key, lookupTable.get(each_key)) : htmlFileVal;
                }
            }
        }
        // Newlines become HTML breaks after the substitution. Example: "Hi {n}\nBye" with {n}
        // mapped to Ann gives "Hi Ann<br />Bye".
        if (!Utils.isEmpty(htmlFileVal) && htmlFileVal.contains("\n"))
            return htmlFileVal.replace("\n", "<br />");
        return htmlFileVal;
    }

    /**
     * Extracts the first URL found in the given text.
     *
     * @param urlText text to search
     * @return the first URL, or an empty string if there is none
     */
    public static String findUrl(String urlText) {
        String urlString = "";
        final Pattern urls = Pattern
                .compile(
                        "\\(?\\b(https|http://|www|Www[.])[-A-Za-z0-9+&@#/%?=~_()|!:,.;]*[-A-Za-z0-9+&@#/%=~_()|]",
                        Pattern.CASE_INSENSITIVE);
        final Matcher url = urls.matcher(urlText);

        // Each match holds at least its prefix, so the first match is the one returned.
        while (url.find()) {
            if (!url.group().isEmpty()) {
                urlString = url.group();
                break;
            }
        }
        return urlString;
    }


    /**
     * This will convert the special characters
     *
     * @param key text whose special characters are converted
     * @return converted text
     */
    public static String translateCharacters(final String key, final Map<String, String> characterSet) {
        // Null input gives null.
        if (key == null) {
            return null;
        }
        final Set<String> keys = characterSet.keySet();
        final StringBuilder builder = new StringBuilder();
        final int len = key.length();
        /*
		 * iterate the string char by char and replace with equalent html utf
		 * value
		 */
        for (int i = 0; i < len; i++) {
            // The lookup uses one UTF-16 char at a time. Map keys longer than one char never
            // match. Each input char is handled once, so an '&' produced by a replacement is not
            // escaped again: "a<b" with getHtmlEscapeMap gives "a&lt;b".
            final String mChar = Character.toString(key.charAt(i));
            if (keys.contains(mChar)) {
                builder.append(characterSet.get(mChar));
            } else {
                builder.append(mChar);
            }
        }
        return builder.toString();
    }

    /**
     * Returns the platform's ANDROID_ID string, which is scoped per app signing key and user on
     * newer Android versions.
     */
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * The lifetime is added to the current time in milliseconds, so it is treated as milliseconds.
     * The sum is then stored in seconds. Example: now 1,000,000 ms plus 3,600,000 ms gives 4,600.
     */
    public static void setTokenExpiryTime(Context mContext) {
        long tokenExpirationTime = getTokenExpirationTime(mContext);
        long expireTime = System.currentTimeMillis();
        expireTime = expireTime + tokenExpirationTime;
        expireTime = expireTime / 1000;
        FrontController.getInstance().setAccessTokenExpiryTime(mContext, expireTime);
    }

    /**
     * Maps service codes to indexes 0 to 23 in list order, not numeric order: 209 maps to 0 and
     * 201 maps to 1. Any unlisted code gives -1. Callers depend on these indexes, so existing
     * pairs must stay as they are.
     */
    public static int mapStatusCode(int statuscode) {
        int intResponseCode;
        switch (statuscode) {
            case 209:
                intResponseCode = 0;
                break;
            case 201:
                intResponseCode = 1;
                break;
            case 203:
                intResponseCode = 2;
                break;
            case 207:
                intResponseCode = 3;
                break;
            case 205:
                intResponseCode = 4;
                break;
            case 219:
                intResponseCode = 5;
                break;
            case 217:
                intResponseCode = 6;
                break;
            case 221:
                intResponseCode = 7;
                break;
            case 222:
                intResponseCode = 8;
                break;
            case 215:
                intResponseCode = 9;
                break;
            case 211:
                intResponseCode = 10;
                break;
            case 3001:
                intResponseCode = 11;
                break;
            case 225:
                intResponseCode = 12;
                break;
            case 227:
                intResponseCode = 13;
                break;
            case 229:
                intResponseCode = 14;
                break;
            case 233:
                intResponseCode = 15;
                break;
            case 235:
                intResponseCode = 16;
                break;
            case 236:
                intResponseCode = 17;
                break;
            case 237:
                intResponseCode = 18;
                break;
            case 238:
                intResponseCode = 19;
                break;
            case 242:
                intResponseCode = 20;
                break;
            case 3002:
                intResponseCode = 21;
                break;
            case 3003:
                intResponseCode = 22;
                break;
            case 3007:
                intResponseCode = 23;
                break;
            default:
                intResponseCode = -1;
                break;
        }
        return intResponseCode;
    }

    public static void showDummyRatingAlert(Context mContext) {
        AppLogger.info("InAppRating -- Showing Dummy Alert");
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
        // The view is inflated with a null parent because the dialog gives it a parent only later,
        // through setView.
        View inAppRatingPromptView = inflater.inflate(R.layout.solicit_app_review_view, null);
        builder.setView(inAppRatingPromptView);
        Button rateApp = inAppRatingPromptView.findViewById(R.id.rate_app);
        builder.setCancelable(true);
        // The dialog is stored in the static field before show(), so the field already refers to
        // it by the time the button can be tapped.
        alertDialog = builder.create();
        rateApp.setOnClickListener(v -> dismissAlertDialog(v));
        alertDialog.show();
    }

    /**
     * Looks up a value in a nested map, matching both keys ignoring case.
     *
     * @param key       inner key
     * @param countyKey outer key
     * @return nested value, or an empty string if it is not found or null
     */
    public static String getNestedValueIgnoreCase(String key, String countyKey, Map<String, Map<String, String>> mdata) {

        String tempValue = "";
        String value = "";
        boolean isFound = false;

        // The scan is linear because both keys are compared ignoring case. Outer entries with null
        // keys or null values are skipped.
        for (Map.Entry<String, Map<String, String>> entry : mdata.entrySet()) {
            // Several outer keys can match ignoring case. The search moves on to the next one
            // until an inner key matches.
            if (entry.getKey() != null && entry.getKey().equalsIgnoreCase(countyKey)) {
                if (entry.getValue() != null && entry.getValue().entrySet() != null) {
                    for (Map.Entry<String, String> entryttr : entry.getValue().entrySet()) {
                        if (entryttr.getKey() != null && entryttr.getKey().equalsIgnoreCase(key)) {
                            tempValue = entryttr.getValue();
                            isFound = true;
                            break;
                        }
                    }
                }
            }
            if (isFound) {
                value = tempValue;
                break;
            }
        }
        // An inner value that is found but null is returned as "". Example: {"Alameda": {"Phone":
        // "x"}} looked up with ("phone", "ALAMEDA") gives "x".
        return (value != null) ? value : "";
    }

    public static void applySlideTransition(Activity activity) {
        // Takes effect only when called right after startActivity or finish.
        activity.overridePendingTransition(R.anim.transition_slide_in, R.anim.transition_fade_out);
    }


    /**
     * Only members with a non-empty relId are included, each with relId and age. Returns "" rather
     * than "[]" when no member qualifies.
     */
    public static String buildMemberInfoString(MemberList memberList) {
        JSONArray json = new JSONArray();
        JSONObject member;
        if (memberList != null && memberList.getMemberList() != null) {
            for (int i = 0; i < memberList.getMemberList().size(); i++) {
                member = new JSONObject();
                try {
                    if (memberList.getMemberList().get(i).getRelId() != null && !memberList.getMemberList().get(i).getRelId().isEmpty()) {
                        member.put("relId", memberList.getMemberList().get(i).getRelId());
                        member.put("age", memberList.getMemberList().get(i).getAge());
                        // The member is added only after both puts succeed, so a JSONException
                        // drops just that one member.
                        json.put(member);
                    }
                } catch (JSONException e) {
                    AppLogger.info("getMemberInfoHeader" + e.getMessage());
                }
            }
        }
        if (json.length() > 0) {
            return json.toString();
        }
        return "";
    }

    public static boolean isQuotedValueAbsent(String inputString, String searchString) {
        Pattern pattern = Pattern.compile("\"([^\"]*)\"");
        Matcher matcher = pattern.matcher(inputString);
        boolean isValueAbsent = true;
        // Only the first quoted substring is compared, exactly and case-sensitively. Text with no
        // quotes gives true. Example: input a "x" "y" checked for y gives true.
        if (matcher.find()) {
            for (int i = 1; i <= matcher.groupCount(); i++) {
                if (Objects.equals(matcher.group(i), searchString)) {
                    isValueAbsent = false;
                    break;
                } else {
                    isValueAbsent = true;
                }
            }
        }
        return isValueAbsent;
    }

    /**
     * Produces "mrn <spinnerMrn>;memberList <json>;". The mrn part is left out when spinnerMrn is
     * null or empty. The memberList part is always present and is "[]" when there are no members.
     */
    public static String buildMemberListString(final String spinnerMrn, final MemberList memberList) {

        StringBuffer memberListStr = new StringBuffer();
        if (null != spinnerMrn && !spinnerMrn.isEmpty()) {
            memberListStr.append("mrn").append(" ").append(spinnerMrn).append(";");
        }

        JSONArray json = buildMemberJsonArray(memberList);
        memberListStr.append("memberList").append(" ").append(json).append(";");
        return memberListStr.toString();
    }

    public static JSONArray buildMemberJsonArray(MemberList memberList) {
        JSONArray json = new JSONArray();
        JSONObject member;
        if (memberList != null && memberList.getMemberList() != null) {
            for (int i = 0; i < memberList.getMemberList().size(); i++) {
                member = new JSONObject();
                try {
                    // org.json removes the key when put gets null, so a member with a null mrn has
                    // no "mrn" entry.
                    member.put("mrn", memberList.getMemberList().get(i).getMrn());
                    if (memberList.getMemberList().get(i).getRelId() != null && !memberList.getMemberList().get(i).getRelId().isEmpty()) {
                        member.put("relId", memberList.getMemberList().get(i).getRelId());
                    }

                } catch (JSONException e) {
                    /*Don't do anything , we are return blank json object if we get any error*/
                    AppLogger.info("getMemberInfoHeader" + e.getMessage());
                }
                // The member is added even when a put failed or relId is absent. A null memberList
                // gives an empty array, never null.
                json.put(member);
            }
        }
        return json;
    }

    public static String buildMemberListWithGuid(final String spinnerMrn, final MemberList memberList,
                                                 final String guid) {
        StringBuilder memberListStr = new StringBuilder();
        if (null != spinnerMrn && !spinnerMrn.isEmpty()) {
            memberListStr.append("mrn").append(" ").append(spinnerMrn).append(";");
        }

        JSONArray json = buildMemberJsonArray(memberList);
        memberListStr.append("memberList").append(" ").append(json).append(";");
        // Same format as buildMemberListString, with "guid <guid>;" appended when guid is
        // non-empty.
        if (null != guid && !guid.isEmpty())
            memberListStr.append("guid").append(" ").append(guid).append(";");
        return memberListStr.toString();
    }

    public static Map<String, String> getHtmlEscapeMap() {
        // A new map is built on each call. Every key is a single char, which is the form
        // translateCharacters looks up.
        Map<String, String> mHashMap = new HashMap<String, String>();
        mHashMap.put("&", "&amp;");
        mHashMap.put("<", "&lt;");
        mHashMap.put(">", "&gt;");
        mHashMap.put("\"", "&quot;");
        //character Set mapping starts here
        mHashMap.put("\t", "&#009;");
        mHashMap.put("\n", "&#10;");
        mHashMap.put("!", "&#033;");
        mHashMap.put("#", "&#035;");
        mHashMap.put("$", "&#036;");
        mHashMap.put("%", "&#037;");
        mHashMap.put("'", "&#039;");
        mHashMap.put("(", "&#040;");
        mHashMap.put(")", "&#041;");
        mHashMap.put("*", "&#042;");
        mHashMap.put("+", "&#043;");
        mHashMap.put(",", "&#044;");
        mHashMap.put("-", "&#045;");
        mHashMap.put(".", "&#046;");
        mHashMap.put("/", "&#047;");
        mHashMap.put(":", "&#058;");
        mHashMap.put(";", "&#059;");
        mHashMap.put("=", "&#061;");
        mHashMap.put("?", "&#063;");
        mHashMap.put("@", "&#064;");
        mHashMap.put("[", "&#091;");
        mHashMap.put("\\", "&#092;");
        mHashMap.put("]", "&#093;");
        mHashMap.put("^", "&#094;");
        mHashMap.put("_", "&#095;");
        mHashMap.put("`", "&#096;");
        mHashMap.put("{", "&#123;");
        mHashMap.put("|", "&#124;");
        mHashMap.put("}", "&#125;");
        mHashMap.put("~", "&#126;");
        // special Characters mapping Starts Here
        mHashMap.put("\u2122", "&#8482;");
        mHashMap.put("\u2713", "&#10003;");
        mHashMap.put("\u2022", "&#8226;");
        mHashMap.put("\u2206", "&#9650;");
        mHashMap.put("\u221a", "&#8730;");
        mHashMap.put("\u20ac", "&#8364;");
        mHashMap.put("\u00a5", "&#165;");
        mHashMap.put("\u00a3", "&#163;");
        mHashMap.put("\u00a9", "&#169;");
        mHashMap.put("\u00ae", "&#174;");
        // Pilcrow sign
        mHashMap.put("\u00b6", "&#182;");
        return mHashMap;
    }

    public static String buildMrnParam(String spinnerMrn) {
        // No trailing ';'. A null value gives "mrn null".
        return "mrn " + spinnerMrn;
    }

    /**
     * Opens the e-visit page in the in-app web view with JavaScript enabled, or falls back to
     * feature navigation, the external browser or the main site.
     */
    public static void launchEvisitPage(Activity mParentActivity, Context mContext, String url, String seoType, Map<String, String> mResourceBundle,
                                        boolean evisitPrivacyPolicyAva, boolean evisitPrivacyPolicyNotAva) {
        // The in-app path is taken only when the EVST migration check is off and EVST is not
        // disabled.
        if (!KillSwitch2.isMyChartMigrationEnabled("EVST")
                && !KillSwitch2.isFeatureDisabled("EVST")) {
            // mParentActivity must be a KpUserMainActivity on this path, because it is cast for
            // its fragment manager. Either upgrade branch clears the spinner MRN and opens no
            // page.
            if (Utilities.getModuleCodeForFeatureLevelUpgrade(mContext, "EVST",
                    ((KpUserMainActivity) mParentActivity).getSupportFragmentManager())) {
                RunTimeData.getInstance().setSpinnerMrn(null);
            } else if (Utilities.getModuleCodeForCheckIsSoftOrHardUpgrade(mContext, "EVST")) {
                RunTimeData.getInstance().setSpinnerMrn(null);
            } else {
                RunTimeData.getInstance().setEnableJavaScript(9);
                launchAEMPageInAppWebView(mContext, mParentActivity, getStringOnKey(mContext, mResourceBundle, "e_visit_title"), url, seoType, true, evisitPrivacyPolicyNotAva, evisitPrivacyPolicyAva);
            }
        } else if (KillSwitch2.canNavigateForFeature("EVST")) {
            KillSwitch2.handleMyChartFeatureNavigation("EVST", mParentActivity, "", "");
        } else if (isValidNetworkUrl(url)) {
            loadExternalBrowser(mParentActivity, url, "shouldOverhideUrl");
        } else {
            launchKPorg(mParentActivity);
        }
    }

}
