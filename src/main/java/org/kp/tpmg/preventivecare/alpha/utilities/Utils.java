package org.kp.tpmg.preventivecare.alpha.utilities;

import app.common.util.DateUtils;
import app.common.util.PermissionUtils;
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
import org.kp.tpmg.preventivecare.alpha.R;
import org.kp.tpmg.preventivecare.alpha.RunTimeData;
import org.kp.tpmg.preventivecare.alpha.controller.FrontController;
import org.kp.tpmg.preventivecare.alpha.killswitch.KillSwitch2;
import org.kp.tpmg.preventivecare.alpha.model.MemberList;
import org.kp.tpmg.preventivecare.alpha.solicitappreview.AppReviewManager;
import org.kp.tpmg.preventivecare.alpha.solicitappreview.util.RequestHeaders;
import org.kp.tpmg.preventivecare.alpha.view.DownloadActivity;
import org.kp.tpmg.preventivecare.alpha.view.KpUserMainActivity;
import android.content.ContentValues;
import android.database.SQLException;
import android.graphics.drawable.Drawable;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import org.kp.tpmg.preventivecare.alpha.AppConfig2;
import org.kp.tpmg.preventivecare.alpha.KPApplication;
import app.session.SessionUtils;
import org.kp.tpmg.preventivecare.alpha.model.MemberData;
import org.kp.tpmg.preventivecare.alpha.model.PackageData;
import app.common.util.BlueClickableSpan;
import app.common.util.ColoredClickableSpan;
import app.common.util.LocationTracker;
import app.appointment.state.AppState;
import app.data.facade.DataServiceFacade;
import app.database.AppointmentQueries;
import org.kp.tpmg.preventivecare.alpha.persistence.DatabaseHelper;
import app.resources.PharmacySession;
import org.kp.tpmg.ttg.configandruntimelib.ConfigRuntime;
import org.kp.tpmg.ttg.dmc.utils.DMCUtilities;
import androidx.appcompat.app.AppCompatActivity;
import fireBaseServices.AnalyticsTracker;
import org.kp.tpmg.preventivecare.alpha.apimanagerservice.TokenService;
import org.kp.tpmg.preventivecare.alpha.model.json.CareManagementCardRootResponse;
import org.kp.tpmg.preventivecare.alpha.mychart.util.MDOMyChartLauncher;
import org.kp.tpmg.preventivecare.alpha.notification.NotificationHelper;
import org.kp.tpmg.preventivecare.alpha.persistence.DatabaseUtils;
import org.kp.tpmg.preventivecare.alpha.view.TransparentFrameActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.Window;
import android.view.WindowManager;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import org.kp.tpmg.preventivecare.alpha.controller.SessionController2;
import org.kp.tpmg.preventivecare.alpha.messages.ImageExtensions;
import org.kp.tpmg.preventivecare.alpha.model.EmailSpinnerData;
import org.kp.tpmg.preventivecare.alpha.model.RecipientDisplayName;
import org.kp.tpmg.preventivecare.alpha.model.json.ReferralStateHolder;
import org.kp.tpmg.preventivecare.alpha.model.json.SurgeryRootResponse;
import org.kp.tpmg.preventivecare.alpha.service.NetworkServiceProvider;
import org.kp.tpmg.ttg.facility.utils.SearchStateStore;
import sso.session.AppConfig;
import org.kp.tpmg.ttg.p2c.models.json.AppointmentReferral;
import org.kp.tpmg.ttg.p2c.models.json.lock.Lock;
import org.kp.tpmg.ttg.p2c.models.requestobjects.TerminateApptRequestObject;
import org.kp.tpmg.ttg.p2c.viewmodel.AppointmentViewModel;
import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.location.Address;
import android.location.Geocoder;
import android.text.Html;
import android.view.autofill.AutofillManager;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpCookie;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageSentJsonObj;
import org.kp.tpmg.ttg.p2c.models.AppointmentListWrapperClass;
import org.kp.tpmg.ttg.p2c.models.json.referralbooking.ReferralSlot;
import android.Manifest;
import android.content.ContentResolver;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import androidx.loader.content.CursorLoader;
import com.google.firebase.messaging.RemoteMessage;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.UUID;
import org.kp.tpmg.preventivecare.alpha.model.CarePathManagementObject;
import org.kp.tpmg.preventivecare.alpha.model.ProfileDropDownData;
import android.telephony.TelephonyManager;
import android.view.inputmethod.InputMethodManager;
import java.net.URL;
import org.kp.tpmg.preventivecare.alpha.landingpage.LandingPageActivity;
import org.kp.tpmg.preventivecare.alpha.landingpage.NavigationHome;
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementAlertCardType;
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementAlertsDataWrapper;
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementCard;
import org.kp.tpmg.preventivecare.alpha.landingpage.appinterrupts.NotificationAlertCardHolder;
import org.kp.tpmg.ttg.networklib.tpmg.NetworkConfig;
import org.kp.tpmg.ttg.tpmglocalization.utilities.LocaleLoader;
import org.kp.tpmg.ttg.tpmglocalization.utilities.LocalizedResources;
import android.app.ActivityManager;
import android.os.PowerManager;
import android.util.Patterns;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import java.util.Iterator;
import org.kp.tpmg.preventivecare.alpha.model.TTGSecureWebViewModel;
import org.kp.tpmg.preventivecare.alpha.model.TTGWebviewModel;
import org.kp.tpmg.preventivecare.alpha.model.json.appalerts.AppAlertsBanner;
import org.kp.tpmg.preventivecare.alpha.view.GenericWebActivity;
import org.kp.tpmg.preventivecare.alpha.view.aem.AEMWebPageActivity;
import org.kp.tpmg.preventivecare.alpha.viewmodel.CssViewModel;
import org.kp.tpmg.ttg.dmc.utils.DeviceOrientationManager;
import org.kp.tpmg.ttg.p2c.models.json.bookingFacilities.BookingFacility;
import android.view.MenuItem;
import android.webkit.WebResourceRequest;
import org.kp.tpmg.preventivecare.alpha.model.json.CarePathManagementVaccineObject;
import org.kp.tpmg.preventivecare.alpha.view.KpNonUserMainActivity;
import org.kp.tpmg.preventivecare.alpha.view.WebViewActivity;
import androidx.core.app.ActivityCompat;
import com.brilavo.mdo.epicmychart.ui.EpicMyChartActivity;
import org.kp.tpmg.preventivecare.alpha.caremanagement.COVIDActionFragment;
import org.kp.tpmg.preventivecare.alpha.caremanagement.CarePathManagementComparator;
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementDetailData;
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementDetailsScreen;
import org.kp.tpmg.preventivecare.alpha.model.PatternsListData;
import org.kp.tpmg.preventivecare.alpha.view.ActivityWithoutActionBarForEmail;
import org.kp.tpmg.ttg.p2c.constants.AppointmentSchedulingSource;
import org.kp.tpmg.ttg.p2c.view.booking.php.P2CPhpAndCustomBookingActivity;
import android.app.NotificationManager;
import android.graphics.Typeface;
import android.text.util.Linkify;
import java.util.stream.Collectors;
import org.kp.tpmg.preventivecare.alpha.model.AppointmentDetailsInfo;
import org.kp.tpmg.preventivecare.alpha.model.ApptSpecialityReferralScheduleData;
import org.kp.tpmg.preventivecare.alpha.model.TTGCookie;
import org.kp.tpmg.ttg.networklib.gsonparser.GsonParser;
import android.os.Handler;
import android.os.Looper;
import android.text.Selection;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.widget.ProgressBar;
import androidx.fragment.app.FragmentManager;
import com.google.android.material.snackbar.Snackbar;
import java.util.Collections;
import org.kp.tpmg.preventivecare.alpha.model.TimelyTipRichNotiObject;
import org.kp.tpmg.preventivecare.alpha.model.json.TipImage;
import org.kp.tpmg.preventivecare.alpha.model.json.TipRichNotiAction;
import org.kp.tpmg.preventivecare.alpha.view.PromoteAppSignInActivity;
import org.kp.tpmg.ttg.mdogenericdialog.listener.GenericDialogListener;
import org.kp.tpmg.ttg.mdogenericdialog.ui.GenericDialogFragment;
import android.text.style.StyleSpan;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import java.net.CookieStore;
import org.kp.tpmg.preventivecare.alpha.model.json.BaseRootGsonObject;
import org.kp.tpmg.preventivecare.alpha.view.VVTemporaryWebView;
import org.kp.tpmg.ttg.p2c.view.booking.online.P2COnlineAppointmentBookingActivity;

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
        DialogInterface.OnClickListener negativeListener = (dialogObj, which) -> Utils.dismissDialogAndResetClickFlag(dialogObj, which);
        DialogInterface.OnClickListener positiveListener = (dialogObj, which) -> Utils.callNumberOnDialogClick(phoneNumber, phoneNumberDialog, mContext, dialogObj, which);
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
            DialogInterface.OnClickListener negativeListener = (dialogObj, which) -> Utils.dismissDialogAndResetClickFlag(dialogObj, which);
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
        if ((AppConfig2.inAppRatingBlocked || ((Activity) mContext).isFinishing())) {
            return;
        }
        String parameter = RunTimeData.getInstance().getAppReviewParameterName();
        // Both flags change before the prompt, so a repeat call while the prompt is up still
        // counts as already handled.
        inAppRatingPending = true;
        AppConfig2.appReviewDue = false;
        // Only PROD, PR or PRODUCTION, in any case, get the real review prompt. Every other
        // environment gets the dummy dialog.
        if (getEnvironment(mContext).equalsIgnoreCase("PROD") || getEnvironment(mContext).equalsIgnoreCase("PR") || getEnvironment(mContext).equalsIgnoreCase("PRODUCTION")) {
            AppLogger.info("InAppRating -- Triggering Actual InAppRatingPrompt for Prod environment");
            showInAppReviewPrompt(mContext);
        } else {
            AppLogger.info("InAppRating -- Lower environment " + getEnvironment(mContext));
            showDummyRatingAlert(mContext);
        }
        RequestHeaders.startInAppRatingService(mContext, "record");
        PreferenceStore sharedPref = PreferenceStore.getInstance(mContext, "authcodePref");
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
                String ssoCpp = AppConfig2.AppProfileHolder.getAppProfileAccessTokenCookieName(mContext) + "=" + mRefFactor;
                cookieManager.setAcceptCookie(true);
                if (!Utils.isEmpty(AppConfig2.AppProfileHolder.getAppProfileAccessTokenCookieDomain(mContext)) && !Utils.isEmpty(ssoCpp)) {
                    cookieManager.setCookie(AppConfig2.AppProfileHolder.getAppProfileAccessTokenCookieDomain(mContext), ssoCpp);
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
        return ConfigRuntime.getCommonAppProfileConfigModuleKeyValueParams() == null
                || ConfigRuntime.getCommonAppProfileConfigModuleKeyValueParams().isEmpty();
    }

    public static void showAaccCallDialog(String phoneNumber, Context context) {
        phoneNumber = phoneNumber.replaceAll("[^0-9]+", "");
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
        AppLogger.info("TAG Key Applying");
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
        headersMap.put("X-useragentType", AppConfig2.userAgentType);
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
        tempMap.put("X-useragentType", AppConfig2.userAgentType);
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
        headersMap.put("X-useragenttype", AppConfig2.userAgentType);
        headersMap.put("X-osVersion", AppConfig2.osVersion);
        headersMap.put("x-ibm-client-id", PreferenceStore.getInstance(context, "authcodePref").getString("X-ibm-client-id", ""));
        headersMap.put("X-S", "1");
        headersMap.put("X-apiKey", "YOUR_BFF_API_KEY");
        headersMap.put("X-guid", FrontController.getInstance().getGuid(context));
        headersMap.put("X-appName", "MDOApp " + getAppVersion(context));
        headersMap.put("X-sourceApplication", "MDOMOBILE-BFF");
        // The environment is read from the app profile config and mapped to its SSO name.
        headersMap.put("x-env", SessionUtils.getMappedSSOEnvironment(Utils.getKeyValueFromConFigMapAppProfile(NetworkConfig.ENVIRONMENT_KEY)));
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
        headersMap.put("X-useragenttype", AppConfig2.userAgentType);
        headersMap.put("X-osVersion", AppConfig2.osVersion);
        headersMap.put("x-ibm-client-id", clientID);
        headersMap.put("X-S", "1");
        headersMap.put("X-correlationId", DMCUtilities.Companion.getCorrelationID());
        headersMap.put("X-apiKey", "YOUR_BFF_API_KEY");
        headersMap.put("X-guid", guid);
        headersMap.put("X-appName", "MDOApp " + getAppVersion(context));
        headersMap.put("x-env", SessionUtils.getMappedSSOEnvironment(Utils.getKeyValueFromConFigMapAppProfile(NetworkConfig.ENVIRONMENT_KEY)));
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
        headersMap.put("X-useragenttype", AppConfig2.userAgentType);
        headersMap.put("X-osVersion", AppConfig2.osVersion);
        headersMap.put("x-ibm-client-id", clientID);
        headersMap.put("X-S", "1");
        headersMap.put("X-correlationId", DMCUtilities.Companion.getCorrelationID());
        headersMap.put("X-apiKey", "YOUR_BFF_API_KEY");
        headersMap.put("X-guid", guid);
        headersMap.put("X-appName", "MDOApp " + Utils.getAppVersion(context));
        headersMap.put("X-sourceApplication", "MDOMOBILE-BFF");
        headersMap.put("x-env", SessionUtils.getMappedSSOEnvironment(Utils.getKeyValueFromConFigMapAppProfile(NetworkConfig.ENVIRONMENT_KEY)));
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
        headersMap.put("X-useragentType", AppConfig2.userAgentType);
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
        headersMap.put("X-useragentType", AppConfig2.userAgentType);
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
        headersMap.put("X-useragentType", AppConfig2.userAgentType);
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
        headersMap.put("X-useragentType", AppConfig2.userAgentType);
        return headersMap;
    }


  /**
   * Values are read from itemMap by fixed keys, and a missing key gives a null header value.
   * Authorization joins token_type and the value under "tpmgAPIManagerBaseURL" with one space. A
   * null on either side becomes the text "null" in it.
   */
  public static Map<String, String> buildHeadersForIFYD(Context context, MemberList mMemberList, HashMap<String, String> itemMap) {

    String token = itemMap.get("token");
    String ssoSessionId = itemMap.get("ssoSessionId");
    String mrn = itemMap.get("mrn");
    String url = itemMap.get("params");
    String guid = itemMap.get("guid");
    String token_type = itemMap.get("token_type");
    String bearerToken = itemMap.get("tpmgAPIManagerBaseURL");

    Map<String, String> headers = new HashMap();
    headers.put("X-deviceInfo", getDeviceInfoHeader());
    headers.put("X-memberInfo",buildMemberListString(mrn,mMemberList));
    headers.put("X-token", token);
    headers.put("X-ssosession", ssoSessionId);
    headers.put("guid", guid);
    headers.put("Authorization", token_type + " " + bearerToken);
    // The correlation id header is added only when the stored id is non-empty. The same check
    // appears in most builders below.
    if (!isEmpty(FrontController.getInstance().getMBLCorrelationId(context)))
    {
      headers.put("X-mbl-correlationId", FrontController.getInstance().getMBLCorrelationId(context));
    }
    headers.put("X-appVersion", getAppVersion(context));
    return headers;
  }


  /**
   * listType must not be null, since equals is called on it. X-myChart is sent only for "INBOX",
   * as "true" or "false".
   */
  public static Map<String, String> buildHeadersForInboxAndSentMessageList(Context context, String listType) {
    Map<String, String> headers = new HashMap();
    headers.put("ssoSession", FrontController.getInstance().getSsoSessionId(context));
    headers.put("X-useragentcategory", "A");
    headers.put("User-Agent", AppConfig2.userAgent);
    headers.put("X-useragenttype", AppConfig2.userAgentType);
    headers.put("X-osVersion", AppConfig2.osVersion);
    headers.put("X-S", "1");
    headers.put("X-apiKey", "YOUR_API_KEY");
    headers.put("X-guid", FrontController.getInstance().getGuid(context));
    headers.put("X-appName", "MDOApp " + getAppVersion(context));
    headers.put("X-sourceApplication", "MDOMOBILE-BFF");
    // Unlike buildHeadersForMessageRecipientList, x-env is always put here, even when the mapped
    // environment is empty.
    headers.put("x-env",
        SessionUtils.getMappedSSOEnvironment(getKeyValueFromConFigMapAppProfile(NetworkConfig.ENVIRONMENT_KEY)));
    // The Bearer header is sent only when an OAM access token is stored.
    if (!isEmpty(FrontController.getInstance().getOAMAccessToken(context))) {
      headers.put("Authorization", "Bearer " + FrontController.getInstance().getOAMAccessToken(context));
    }
    if (!isEmpty(FrontController.getInstance().getMBLCorrelationId(context)))
    {
      headers.put("X-mbl-correlationId", FrontController.getInstance().getMBLCorrelationId(context));
    }
    if (listType.equals("INBOX")) {
      headers.put("X-myChart",
          String.valueOf(MDOMyChartLauncher.Companion.getInstance().isMyChartFeatureEnabled(context)));
    }
    return headers;
  }


  /**
   * x-env is added only when the mapped environment is non-empty. X-relId is added only for a
   * non-empty relId.
   */
  public static Map<String, String> buildHeadersForMessageRecipientList(Context context, String clientId, String relId) {
    Map<String, String> headers = new HashMap();
    headers.put("X-CorrelationID", getCorrelationID());
    headers.put("x-ibm-client-id", clientId);
    headers.put("X-osVersion", AppConfig2.osVersion);
    headers.put("X-useragentcategory", "A");
    headers.put("X-useragentType", AppConfig2.userAgentType);
    headers.put("X-S", "1");
    headers.put("X-sourceApplication", "MDOMOBILE-BFF");
    if (!isEmpty(SessionUtils.getMappedSSOEnvironment(getKeyValueFromConFigMapAppProfile(NetworkConfig.ENVIRONMENT_KEY)))) {
      headers.put("x-env",
          SessionUtils.getMappedSSOEnvironment(getKeyValueFromConFigMapAppProfile(NetworkConfig.ENVIRONMENT_KEY)));
    }
    headers.put("X-appName", "MDOApp " + getAppVersion(context));
    headers.put("X-apiKey", "YOUR_API_KEY");
    headers.put("ssoSession", FrontController.getInstance().getSsoSessionId(context));
    if (!isEmpty(relId)) {
      headers.put("X-relId", relId);
    }
    if (!isEmpty(FrontController.getInstance().getMBLCorrelationId(context)))
    {
      headers.put("X-mbl-correlationId", FrontController.getInstance().getMBLCorrelationId(context));
    }
    if (!isEmpty(FrontController.getInstance().getOAMAccessToken(context))) {
      headers.put("Authorization", "Bearer " + FrontController.getInstance().getOAMAccessToken(context));
    }
    return headers;
  }


  /**
   * Null userName, mrn and notification id pass through handleStrNull before being stored.
   */
  public static Map<String, String> buildHeadersForRegisterMemberAndDeviceAPI(Context context, String guid,
                                                                              String regionCode, String userName,
                                                                              String mrn) {
    Map<String, String> headers = new HashMap<>();
    headers.put("X-appId", "PC-1");
    headers.put("X-appVersion", getAppVersion(context));
    String userAgentType = AppConfig2.userAgentType;
    headers.put("X-useragentType", userAgentType);
    headers.put("X-guid", guid);
    headers.put("X-regionCode", regionCode);
    headers.put("X-clientId", "PC-1");
    headers.put("X-deviceId", getDeviceId(context));
    headers.put("X-deviceMake", AppConfig2.deviceMake);
    headers.put("X-deviceModel", userAgentType);
    headers.put("X-debugMode", String.valueOf(2));
    headers.put("X-bundleId", "org.kp.tpmg.preventivecare");
    // With notifications disabled the server receives "no_token" in place of a device notification
    // id.
    if (new NotificationHelper(context).isNotificationEnabled()) {
      headers.put("X-notificationId", handleStrNull(NotificationTokenHelper.getNotificationId(context)));
    } else {
      headers.put("X-notificationId", "no_token");
    }
    headers.put("X-username", handleStrNull(userName));
    headers.put("X-osVersion", AppConfig2.osVersion);
    headers.put("X-os", "android");
    headers.put("X-useragentCategory", "A");
    headers.put("X-mrn", handleStrNull(mrn));
    return headers;
  }


  /**
   * X-memberInfo here is built from the mrn alone, with no member list.
   */
  public static Map<String, String> buildHeadersForSubscription(Context context, HashMap<String, String> itemMap) {

    String uRL = itemMap.get("params");
    String mrn = itemMap.get("mrn");
    String bearerToken = itemMap.get("tpmgAPIManagerBaseURL");
    String token_type = itemMap.get("token_type");
    String token = itemMap.get("token");
    String ssoSessionId = itemMap.get("ssoSessionId");
    String guid = itemMap.get("guid");
    Map<String, String> headers = new HashMap();
    headers.put("X-deviceInfo", getDeviceInfoHeader());
    headers.put("X-memberInfo", buildMrnParam(mrn));
    headers.put("Authorization", token_type + " " + bearerToken);
    headers.put("X-token", token);
    headers.put("X-ssosession", ssoSessionId);
    headers.put("guid", guid);
    if (!isEmpty(FrontController.getInstance().getMBLCorrelationId(context)))
    {
      headers.put("X-mbl-correlationId", FrontController.getInstance().getMBLCorrelationId(context));
    }
    headers.put("X-appVersion", getAppVersion(context));
    return headers;
  }


  /**
   * The guid is carried inside X-memberInfo. No separate guid header is sent.
   */
  public static Map<String, String> buildHeadersForSurgery(Context context, MemberList mMemberList,
                                                           HashMap<String, String> itemMap) {

    String mrn = itemMap.get("mrn");
    String bearerToken = itemMap.get("tpmgAPIManagerBaseURL");
    String guid = itemMap.get("guid");
    String uRL = itemMap.get("params");
    String token_type = itemMap.get("token_type");
    String token = itemMap.get("token");
    String ssoSessionId = itemMap.get("ssoSessionId");
    Map<String, String> headers = new HashMap();
    headers.put("X-deviceInfo", getDeviceInfoHeader());
    headers.put("X-memberInfo", buildMemberListWithGuid(mrn, mMemberList, guid));
    headers.put("X-token", token);
    headers.put("X-ssosession", ssoSessionId);
    headers.put("Authorization", token_type + " " + bearerToken);
    if (!isEmpty(FrontController.getInstance().getMBLCorrelationId(context)))
    {
      headers.put("X-mbl-correlationId", FrontController.getInstance().getMBLCorrelationId(context));
    }
    headers.put("X-appVersion", getAppVersion(context));
    return headers;
  }


  /**
   * Only app and OS identity headers are sent, with no session or authorization values.
   */
  public static Map<String, String> buildHeadersForSystemStatusAPI(Context context) {
    Map<String, String> headers = new HashMap<>();
    headers.put("X-os", "android");
    headers.put("X-osVersion", AppConfig2.osVersion);
    headers.put("X-appId", "PC-1");
    headers.put("X-appVersion", getAppVersion(context));
    return headers;
  }


  /**
   * mrn and queueName headers are left out when empty. Authorization is tokenType and bearerToken
   * joined by one space.
   */
  public static Map<String, String> buildHeadersForTickets(Context context,
                                                           String summary,
                                                           String mrn,
                                                           String queueName,
                                                           String tokenType,
                                                           final String bearerToken) {
    Map<String, String> headers = new HashMap();
    headers.put("Authorization", tokenType + " " + bearerToken);
    if (!isEmpty(mrn)) {
      headers.put("mrn", mrn);
    }

    if (!isEmpty(queueName)) {
      headers.put("queueName", queueName);
    }
    if (!isEmpty(FrontController.getInstance().getMBLCorrelationId(context)))
    {
      headers.put("X-mbl-correlationId", FrontController.getInstance().getMBLCorrelationId(context));
    }

    return headers;
  }




  public static Map<String, String> buildHeadersForUrlPatternMatcher(Context context, String mrn, final String r,
                                                                     String primaryMemberAge, String sourceActType) {

    Map<String, String> headers = new HashMap<>();
    // Authorization is sent only when an access token is stored. Without one, the request carries
    // only app and OS headers.
    if(!isEmpty(FrontController.getInstance().getAccessToken(context))) {
      headers.put("Authorization", "Bearer "+
          FrontController.getInstance().getAccessToken(context));
    }
    headers.put("X-appVersion",
        getAppVersion(context));
    headers.put("X-os", "android");
    headers.put("X-appId", "PC-1");
    headers.put("X-osVersion", AppConfig2.osVersion);
    return headers;
  }


  // Dialog action: shows the transparent frame, then loads care management data.
  public static void openTransparentFrameThenCareManagement(Context context, Activity activity, Map<String, String> params, DialogInterface dialog, int id) {
    Intent transparentIntent = new Intent(context, TransparentFrameActivity.class);
    ((AppCompatActivity) context).startActivityForResult(transparentIntent, 0);
    callCareManagementApiWithToken(context, activity, params);
  }

  public static void callAPIForChooseDoctor(Context context) {
    // Without a network connection this does nothing and shows no message.
    if (checkNetworkAvailablity(context)) {
      
      String updatedURL = "https://mydoctor.provider.example/cyd/displayLogin.action?index=1";
      // The URL is rewritten by updateUrlAsPerHash only when the host check passes. Otherwise the
      // fixed URL is opened unchanged.
      if (AppointmentTypeChecker.isUrlHasKasierPermanenteHost(updatedURL, context)) {
        updatedURL = AppointmentTypeChecker.updateUrlAsPerHash(updatedURL);
      }
      try {
        Utilities.openUrlInBrowser(updatedURL, context);
      } catch (Exception e) {
        AppLogger.exception("Unable to load view");
      }
    }
  }

  public  static void callApiWithToken(final Context context, final Activity activity,
                                       int errorcode, final String updatedURL) {

    TokenService.startGetAccessTokenService(context, errorcode,

        true, new TokenService.TokenRefreshListener() {
          @Override
          public void tokenRefreshSuccess(final int errorcode, boolean buildCodeChanged) {
            // Only code 229 leads on to the surgery packages call. Other codes end here with
            // nothing more done.
            if (errorcode == 229) {
              callSurgeryPackagesApi(context, activity, updatedURL);
            }

          }

          @Override
          public void tokenRefreshError(int i, boolean buildCodeChanged) {
            ((AppCompatActivity) context).finishActivity(0);
            if (i == 229) {

              loadExternalBrowser(context, updatedURL, "");
            }
          }
        });

  }


  public static void callCareManagementApi(final Context context, final Activity activity, Map<String, String> params){

    MemberList mMemberList = DatabaseUtils.getInstance(context).getMemberList();

    String uRL = AppConfig2.getCovidCareUrl();

    // The "tpmgAPIManagerBaseURL" key holds the access token. The header builders read it back as
    // the bearer part of Authorization.
    HashMap<String, String> itemMap = new HashMap<>();
    itemMap.put("params", uRL);
    itemMap.put("mrn", FrontController.getInstance().getMRN(context));
    itemMap.put("primaryMemberAge", FrontController.getInstance().getPrimaryUserAge(context));
    itemMap.put("tpmgAPIManagerBaseURL", FrontController.getInstance().getAccessToken(context));
    itemMap.put("token_type", FrontController.getInstance().getTokenType(context));
    itemMap.put("token", FrontController.getInstance().getToken(context));
    itemMap.put("ssoSessionId", FrontController.getInstance().getSsoSessionId(context));
    itemMap.put("guid", FrontController.getInstance().getGuid(context));

    NetworkServiceProvider.getNetworkServiceInstance().getAPI()
        .getCarePathManagement(AppConfig2.getCovidCareUrl(), buildHeadersForCareManagement(context,mMemberList,itemMap))
        .enqueue(new Callback<CareManagementCardRootResponse>() {
          @Override
          public void onResponse(Call<CareManagementCardRootResponse> call, Response<CareManagementCardRootResponse> response) {
            ((AppCompatActivity) context).finishActivity(0);
            // Any status other than 200 takes the same failure path as a bad body. It marks the
            // session error, logs the event, clears flag 242 and shows the covid dialog.
            if (response.code() != 200) {
              RunTimeData.getInstance().setErrorInCurrentSession(context);
              AnalyticsTracker.AnalyticsTrackerProvider.getInstance().logAPICJAEvent(context,
                  "api_call",String.valueOf(""),
                      "Care Management","Care Management",
                  "Failure",
                  "Care Management","caremanagement/covid19","request_body","request_header",
                  "401","","401","401");
              updateDownloadFlg(242, context, false);
              genericAlertDialogForCovid(context, activity, params);
            } else {
            CareManagementCardRootResponse mResponse;
            // A 200 response still fails if the body, its response, the status code or the
            // carepath is null.
            if (response.body() != null && response.body().getResponse() != null) {
              mResponse = response.body();
              if (mResponse.getResponse() != null && mResponse.getResponse().getStatusCode() != null && mResponse.getResponse().getCarepath() != null) {
                // Only a numeric status code of 0 counts as success. A non-numeric status code
                // makes parseInt throw inside onResponse, and then none of the failure steps below
                // run.
                int statusCode = Integer.parseInt(mResponse.getResponse().getStatusCode());
                if (statusCode == 0) {
                  // The carepath is stored before code 242 is flagged as downloaded and before
                  // navigation. So along this path the flag is never true without stored data.
                  DatabaseUtils.getInstance(context).
                                insertCarePathManagementDataInDB(context, mResponse.getResponse().getCarepath());
                  updateDownloadFlg(242, context, true);
                  navigateToCareManagementScreen(activity, context, 21);
                  AnalyticsTracker.AnalyticsTrackerProvider.getInstance().logAPICJAEvent(context,
                      "api_call",String.valueOf(""),
                      "Care Management","Care Management",
                      "Success",
                      "Care Management","caremanagement/covid19","request_body","request_header",
                      String.valueOf(response.body().toString()),"","401","401");
                } else {
                  
                  RunTimeData.getInstance().setErrorInCurrentSession(context);
                  AnalyticsTracker.AnalyticsTrackerProvider.getInstance().logAPICJAEvent(context,
                      "api_call", String.valueOf(""),
                      "Care Management","Care Management",
                      "Failure",
                      "Care Management","caremanagement/covid19","request_body","request_header",
                      "401","","401","401");
                updateDownloadFlg(242, context, false);
                genericAlertDialogForCovid(context, activity, params);
                }
              } else {
                
                RunTimeData.getInstance().setErrorInCurrentSession(context);
                AnalyticsTracker.AnalyticsTrackerProvider.getInstance().logAPICJAEvent(context,
                    "api_call", String.valueOf(""),
                    "Care Management","Care Management",
                    "Failure",
                    "Care Management","caremanagement/covid19","request_body","request_header",
                    "401","","401","401");

                updateDownloadFlg(242, context, false);
                genericAlertDialogForCovid(context, activity, params);
              }
            } else {
              
              RunTimeData.getInstance().setErrorInCurrentSession(context);
              AnalyticsTracker.AnalyticsTrackerProvider.getInstance().logAPICJAEvent(context,
                  "api_call",String.valueOf(""),
                      "Care Management","Care Management",
                  "Failure",
                  "Care Management","caremanagement/covid19","request_body","request_header",
                  "401","","401","401");
              updateDownloadFlg(242, context, false);
              genericAlertDialogForCovid(context, activity, params);
            }

            }
          }
          @Override
          public void onFailure(Call<CareManagementCardRootResponse> call, Throwable t) {
            RunTimeData.getInstance().setErrorInCurrentSession(context);

            updateDownloadFlg(242, context, false);
            ((AppCompatActivity)context).finishActivity(0);
            genericAlertDialogForCovid(context, activity, params);
          }
        });
  }

  /**
   * Entry point after the transparent frame opens. Every path ends by closing that frame, either
   * here or in callCareManagementApi.
   */
  public static void callCareManagementApiWithToken(final Context context, final Activity activity, final Map<String, String> params) {
    // A stored access token skips the token service. Only an empty or null token triggers a
    // refresh with code 242.
    if (!TextUtils.isEmpty(FrontController.getInstance().getAccessToken(context))) {
      callCareManagementApi(context, activity, params);
    } else {
  TokenService.startGetAccessTokenService(context, 242,
      true, new TokenService.TokenRefreshListener() {
        @Override
        public void tokenRefreshSuccess(final int mrn, boolean buildCodeChanged) {
          callCareManagementApi(context, activity, params);
        }

        @Override
        public void tokenRefreshError(int errorcode, boolean buildCodeChanged) {
          ((AppCompatActivity) context).finishActivity(0);
          genericAlertDialogForCovid(context, activity, params);
        }
      });
    }
  }


    /**
     * Loads the surgery package list; falls back to opening the url in the external browser when it cannot.
     *
     * @param context  Context
     * @param activity Activity
     * @param url      String
     */
    public static void callSurgeryPackagesApi(Context context, Activity activity, String url) {
        // Without a configured surgery list url there is nothing to call, so the flag is cleared
        // and the url goes straight to the external browser. Every failure below ends the same
        // way.
        if (isEmpty(AppConfig2.getSurgeryListUrl())) {
            updateDownloadFlg(229, context, false);
            loadExternalBrowser(context, url, "");
        } else {
            HashMap<String, String> headerMap = new HashMap<>();
            headerMap.put("mrn", FrontController.getInstance().getMRN(context));
            headerMap.put("tpmgAPIManagerBaseURL", FrontController.getInstance().getAccessToken(context));
            headerMap.put("guid", FrontController.getInstance().getGuid(context));
            headerMap.put("params", AppConfig2.getSurgeryListUrl());
            headerMap.put("token_type", FrontController.getInstance().getTokenType(context));
            headerMap.put("token", FrontController.getInstance().getToken(context));
            headerMap.put("ssoSessionId", FrontController.getInstance().getSsoSessionId(context));
            headerMap.put("X-apiEnv", FrontController.getInstance().getEnvironmentKey(context));
            // The header map is passed to buildHeadersForSurgery together with the member list
            // from the database, so both shape the request.
            NetworkServiceProvider.getNetworkServiceInstance().getAPI()
                    .getSurgeryList(AppConfig2.getSurgeryListUrl(),
                            buildHeadersForSurgery(context, DatabaseUtils.getInstance(context).getPackageMemberList(), headerMap))
                    .enqueue(new Callback<SurgeryRootResponse>() {
                        @Override
                        public void onFailure(Call<SurgeryRootResponse> call, Throwable throwable) {
                            ((AppCompatActivity) context).finishActivity(0);
                            Utils.updateDownloadFlg(229, context, false);
                            Utils.loadExternalBrowser(context, url, "");
                        }

                        @Override
                        public void onResponse(Call<SurgeryRootResponse> call, Response<SurgeryRootResponse> response) {
                            ((AppCompatActivity) context).finishActivity(0);
                            if (response.code() != 200) {
                                RunTimeData.getInstance().setErrorInCurrentSession(context);
                                Utils.updateDownloadFlg(229, context, false);
                                Utils.loadExternalBrowser(context, url, "");
                                AnalyticsTracker.Companion.getInstance().logAPICJAEvent(context, "api_call", Utils.getLanguageCDGA4(),
                                        "SurgeryRepository", "Signed In", "Surgery", "Failure", "surgery/package",
                                        "request_body", "request_header", "401", "", "401", "401");
                            } else if (response.body() == null || response.body().getResponse() == null
                                    || response.body().getResponse().getPackageList() == null) {
                                Utils.updateDownloadFlg(229, context, false);
                                Utils.loadExternalBrowser(context, url, "");
                                AnalyticsTracker.Companion.getInstance().logAPICJAEvent(context, "api_call", Utils.getLanguageCDGA4(),
                                        "SurgeryRepository", "Signed In", "Surgery", "Failure", "surgery/package",
                                        "request_body", "request_header", "401", "", "401", "401");
                            } else {
                                // The body's status code must be numeric text; anything else
                                // throws here, inside the callback, before any flag is set.
                                int statusCode = Integer.parseInt(response.body().getResponse().getStatusCode());
                                // Only status 0 counts as success. Every non-zero code, 125
                                // included, clears the flag and opens the browser. The two
                                // branches differ only in logging order.
                                if (statusCode != 0) {
                                    if (statusCode != 125) {
                                        AnalyticsTracker.Companion.getInstance().logAPICJAEvent(context, "api_call", Utils.getLanguageCDGA4(),
                                                "SurgeryRepository", "Signed In", "Surgery", "Failure", "surgery/package",
                                                "request_body", "request_header", "401", "", "401", "401");
                                        Utils.updateDownloadFlg(229, context, false);
                                        Utils.loadExternalBrowser(context, url, "");
                                    } else {
                                        Utils.updateDownloadFlg(229, context, false);
                                        Utils.loadExternalBrowser(context, url, "");
                                        AnalyticsTracker.Companion.getInstance().logAPICJAEvent(context, "api_call", Utils.getLanguageCDGA4(),
                                                "SurgeryRepository", "Signed In", "Surgery", "Failure", "surgery/package",
                                                "request_body", "request_header", "401", "", "401", "401");
                                    }
                                } else {
                                    AnalyticsTracker.Companion.getInstance().logAPICJAEvent(context, "api_call", Utils.getLanguageCDGA4(),
                                            "SurgeryRepository", "Signed In", "Surgery", "Success", "surgery/package",
                                            "request_body", "request_header", response.body().toString(), "", "401", "401");
                                    RunTimeData.getInstance().setSurgeryPackageDataList(response.body().getResponse());
                                    // The flag becomes true only when the package list is also
                                    // stored in the database. A failed save still falls back to
                                    // the browser, even though the runtime copy was already set.
                                    if (DatabaseUtils.getInstance(context)
                                            .setSurgeryPackageDataInDB(context, RunTimeData.getInstance().getSurgeryPackageDataList())) {
                                        Utils.updateDownloadFlg(229, context, true);
                                        Utils.handleTabNameSurgery(context, activity, url);
                                    } else {
                                        Utils.updateDownloadFlg(229, context, false);
                                        Utils.loadExternalBrowser(context, url, "");
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Builds the terminate request from the lock when there is one, and from p2cDataMap otherwise.
     * Keys read from the map may be absent and arrive as null.
     */
    public static void callTerminateAPI(Lock varLockCastToLock, AppointmentViewModel appointmentViewModel, Context ctx,
                                        AppointmentReferral apptReferral, ReferralStateHolder varReferralStateHolder, boolean isNonVaut, HashMap<String, String> p2cDataMap) {

        String isRescheduleFlow = p2cDataMap.get("bookingType");
        String patientMRN = p2cDataMap.get("mrn");
        String slotFacilityId = p2cDataMap.get("slotFacilityId");
        String bookForSomeone = p2cDataMap.get("BookForSomeone");
        String varSlotType = "";
        String varFacilityID = "";
        // A fresh holder stands in when none is passed, so the request never carries a null state
        // holder.
        ReferralStateHolder varRefStateHolder = new ReferralStateHolder();

        if (varReferralStateHolder != null) {
            varRefStateHolder = varReferralStateHolder;
        }

        if (varLockCastToLock != null) {
            if (varLockCastToLock.getSlot() != null) {
                varSlotType = varLockCastToLock.getSlot().getSlotState() != null ? varLockCastToLock.getSlot().getSlotState() : "";
                // Each link of the chain is checked, so a lock with partial slot data still yields
                // a request, with an empty slot type or facility id.
                if (varLockCastToLock.getSlot().getLocation() != null && varLockCastToLock.getSlot().getLocation().getFacility() != null &&
                        varLockCastToLock.getSlot().getLocation().getFacility().getFacilityId() != null) {
                    varFacilityID = varLockCastToLock.getSlot().getLocation().getFacility().getFacilityId();
                }
            }

            if (varLockCastToLock.getSessionId() != null) {
                // An existing session id on the holder is kept when the lock has none.
                varRefStateHolder.setSessionId(varLockCastToLock.getSessionId());
            }
        } else {

            // The map's facility id is used only when there is no lock. A lock without facility
            // data leaves the id empty instead.
            varFacilityID = Utils.handleStrNull(slotFacilityId);
        }

        TerminateApptRequestObject terminateApptRequestObject = new TerminateApptRequestObject
                (varFacilityID, apptReferral, varSlotType, varRefStateHolder);

        appointmentViewModel.terminateAppointment(ctx, FrontController.getInstance().getChartId(ctx,
                FrontController.getInstance().getMRN(ctx)),
                Utils.getRelationshipIdOnMrnInJsonFormat(ctx, patientMRN)
                , terminateApptRequestObject, isRescheduleFlow, isNonVaut, bookForSomeone, true, "", "");


    }

    /**
     * Ends the pending slot search on the server: the request the time-out receiver sends, with the
     * search's parameters kept in AppState. Callers reset those parameters afterwards.
     */
    public static void callTerminateSearchWebService(Context context){
        if (AppState.getInstance().getFrontControllerForTerminateSearch() == null) {
            AppState.getInstance().setFrontControllerForTerminateSearch(DataServiceFacade.getInstance(context));
        }
        if (AppState.getInstance().isTriggerTerminateSearch()) {
            new TimeOutReceiver().sendTerminateSearchRequest(context);
        }
    }

    public static void callTipPhone(Context context, TextView button, String fullText, final String phNum) {
        // Only the first occurrence of fullText inside the button's current text becomes
        // clickable. If it is not found, nothing is linked.
        Utils.clickableText(button, fullText, () -> showCallDialog(context, phNum));
    }

    public static String capitalizeFirstIndexString(final String line) {
        // Lowercases everything after the first character, e.g. "hELLO wORLD" becomes "Hello
        // world". An empty string throws at charAt(0).
        StringBuilder b = new StringBuilder(line.toLowerCase());
        b.setCharAt(0, Character.toUpperCase(b.charAt(0)));
        return b.toString();
    }

    public static void changeStatusBarColor(Activity varActivity, int resId) {
        Window window = varActivity.getWindow();

        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The colour only shows once system bar backgrounds are drawn and translucency is cleared,
        // so the two flag changes must come first.
        window.setStatusBarColor(varActivity.getResources().getColor(resId));
    }

    public static boolean checkAccessForAllMembers(Context context) {
        List<EmailSpinnerData> emailSpinnerDataList = FrontController.getInstance().getEmailSpinnerData(context);
        String varAccessForMember = "";
        for (EmailSpinnerData listItem : emailSpinnerDataList) {
            varAccessForMember = FrontController.getInstance().getEmailUserAccessability(context, listItem.getMemberMRN());
            // Returns true on the first member with a positive access value. An empty member list
            // gives false.
            if (varAccessForMember != null && !varAccessForMember.isEmpty() && parseInt(varAccessForMember) > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns condition of sso session and guid values
     *
     * @param ssoSession String
     * @param guid       String
     * @return int
     */
    public static int checkForSSOSessionAndGuidNullValue(String ssoSession, String guid) {
        int condition = 0;
        // Codes: 0 both present, 1 session missing, 2 guid missing, 3 both missing. The
        // both-missing test must stay ahead of the single tests, or 3 is never returned.
        if (Utils.isEmpty(ssoSession) == false && Utils.isEmpty(guid) == false) {
            condition = 0;
        } else if (Utils.isEmpty(ssoSession) == true && Utils.isEmpty(guid) == true) {
            condition = 3;
        } else if (Utils.isEmpty(ssoSession) == true) {
            condition = 1;
        } else if (Utils.isEmpty(guid) == true) {
            condition = 2;
        }

        return condition;
    }

    public static boolean checkIfEmpty(String... strings) {
        // True if any argument is null or empty. Calling with no arguments gives false.
        for (int i = 0; i < strings.length; i++) {
            if (strings[i] == null || strings[i].isEmpty()) {
                return true;
            }
        }
        return false;
    }

    //if location is enabled for facility
    public static void checkIfLocationIsEnabledForFacilities(final Context context) {
        if (PermissionUtils.checkVersionCode()) {
            // The alert flag is true exactly when facility location permission is not granted.
            // Nothing is set when checkVersionCode is false.
            SearchStateStore.getInstance().setLocationPermissionAlertDisplayedForFacility(!PermissionUtils.checkPermissionForFacility(context) ? true : false);
        }
    }

    // True when there is no active session and the R2 flag is set.
    public static boolean checkIfUserIsSignedOutAndViaUniversalLink(Context context) {
        boolean status = false;
        SessionController2 sessionController = new SessionController2();
        // An active session wins, so R2 is read only when signed out.
        if (sessionController.isSessionActive(context)) {
            status = false;
        } else if (RunTimeData.getInstance().R2) {
            status = true;
        }
        return status;
    }

    /**
     * Check whether supported formats are present
     *
     * @param imageName as String
     * @return
     */
    public static boolean checkImageExtensions(final String imageName) {
        ImageExtensions[] imageLists = ImageExtensions.values();
        for (final ImageExtensions imgExt : imageLists) {
            // Matches whole constant names, ignoring case. The caller must pass the bare
            // extension, since a leading dot or a full file name never matches.
            if (imgExt.name().equalsIgnoreCase(imageName)) {
                return true;
            }
        }
        return false;
    }

    public static PackageInfo checkMyMedsAppPackage(final Context context) {
        PackageInfo myMedsPackageInfo = null;
        //Check for MyMeds app package
        final String environment = AppConfig.getInstance().getEnvironment();
        String myMedspackageInfo = null;
        try {
            // An unrecognised or null environment leaves the package name null, and the method
            // returns null without asking the package manager.
            if (null != environment && environment.equalsIgnoreCase("pr")) {
                myMedspackageInfo = "org.kp.tpmg.android.mykpmeds"; //PR
            } else if (null != environment && environment.equalsIgnoreCase("pp")) {
                myMedspackageInfo = "org.kp.tpmg.android.mykpmeds.beta";   //PP
            } else if (null != environment && environment.equalsIgnoreCase("qa")) {
                myMedspackageInfo = "org.kp.tpmg.ttg.mykpmeds.alpha"; //QA
            } else if (null != environment && environment.equalsIgnoreCase("dev")) {
                myMedspackageInfo = "org.kp.tpmg.ttg.mykpmeds.dev"; //DEV
            }
            if (null != myMedspackageInfo) {
                myMedsPackageInfo = context.getPackageManager().getPackageInfo(myMedspackageInfo,
                        0);
            }

        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.exception(e.getMessage());
        }
        return myMedsPackageInfo;
    }

    public static boolean checkNetworkAvailablity(final Context context) {
        Map<String, String> map = Utils.initializeLocale(context);

        // On no network the user sees the dialog, and the false result tells the caller to stop.
        if (!Utils.isNetworkAvailable(context)) {
            AlertDialogHelper dialogHelper = new AlertDialogHelper(context, Utils.getStringOnKey(context, map, "data_unavailable_title"),
                    Utils.getStringOnKey(context, map, "alert_network_error"),
                    Utils.getStringOnKey(context, map, "ok_text"),
                    (dialog, which) -> {
                        resetClickFlagAndDismiss(dialog, which);
                    },
                    null, null);
            dialogHelper.showDialog();
            return false;
        }
        return true;
    }

    public static boolean checkRecipients(final Context context) {

        int numOfMem = FrontController.getInstance().getMemberListCount(context);
        // More than one member is enough. Otherwise the signed-in member must have at least one
        // recipient name.
        if (numOfMem > 1) {
            return true;
        }

        String mrn = FrontController.getInstance().getMRN(context);
        List<RecipientDisplayName> recipientDisplayNames = FrontController.getInstance().getRecipientNamesForMrn(context, mrn);
        if (recipientDisplayNames != null && !recipientDisplayNames.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Method to check if device has Front Facing Camera.
     *
     * @param context as Context
     * @return return true if camera exist else return false;
     */
    public static boolean checkfrontCamera(final Context context) {
        // "camera" is the value of Context.CAMERA_SERVICE.
        final CameraManager cameraManager = (CameraManager) context.getSystemService("camera");
        try {
            String cameraId;
            int camOrientation;
            for (final String camList : cameraManager.getCameraIdList()) {
                cameraId = camList;
                CameraCharacteristics characteristics;
                characteristics = cameraManager.getCameraCharacteristics(cameraId);
                // LENS_FACING is unboxed to int. A camera that reports no value throws here, the
                // generic catch below handles it, and the scan ends with false.
                camOrientation = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (camOrientation == CameraCharacteristics.LENS_FACING_FRONT) {
                    AppLogger.info("Front facing camera detected");
                    return true;
                }
            }
        } catch (CameraAccessException cameraAccExp) {
            AppLogger.info("Exception while checking front facing camera in Camera2 API : " + cameraAccExp.getMessage());
        } catch (Exception exp) {
            AppLogger.info("Exception while checking front facing camera in Camera2 API : " + exp.getMessage());
        }
        return false;
    }

    public static void clearFacilityBannerRuntimeData() {
        ConfigRuntime.setFacilityListBannerData(null);
        ConfigRuntime.setFacilityDetailsBannerData(null);
    }

    public static boolean clearFiles(Context context) {
        int deletedCount = 0;
        boolean allDeleted = false;
        File dir = context.getFilesDir();

        File[] files = dir.listFiles();
        // Returns true only when every entry was deleted. An empty directory gives true, since 0
        // equals 0.
        for (File file : files) {
            if (file.delete()) {
                deletedCount++;
            }
        }

        if (deletedCount == files.length) allDeleted = true;
        return allDeleted;
    }

    /**
     * Clears mobile optimised mode value if cookies are not null or empty
     *
     * @param domain          String
     * @param cookieManager   CookieManager
     * @param cookiesFromWeb  String
     * @param varMobileWebCtx Context
     */
    public static void clearMobileOptimizedModeCookies(String domain, CookieManager cookieManager,
                                                       String cookiesFromWeb, Context varMobileWebCtx) {
        try {
            if (!isEmpty(domain) && cookieManager != null && cookiesFromWeb != null) {

                cookieManager.setAcceptCookie(true);

                // Splitting on ";" leaves a leading space on every pair after the first. The name
                // is trimmed before the test, so the cookie matches wherever it appears.
                String[] cookieprs = cookiesFromWeb.split(";");
                for (String str : cookieprs) {
                    String[] valueprs = str.split("=");
                    if (valueprs[0].trim().startsWith("MobileOptimizedMode")) {
                        // The value is rewritten to false with an expiry in the past, which makes
                        // the cookie manager drop it for this domain.
                        String cookieValue = valueprs[0].trim() + "=" + "false; secure; " +
                                "expires=Thu, 03-Jan-2019 00:00:10 GMT; " +
                                "path=" + Utils.getConfigValueForKey("COOKIE", "keepAliveCookiePath",
                                varMobileWebCtx) + "; domain=" + domain;
                        cookieManager.setCookie(domain, cookieValue);
                    }
                }
                // Writes the cookie changes to persistent storage instead of waiting for the
                // manager to do it later.
                cookieManager.flush();
            }
        } catch (Exception exp) {
            AppLogger.info(exp.getMessage());
        }
    }

    /**
     * It used to Display Clickable Text
     *
     * @param textView
     * @param text
     * @param listener
     */
    public static void clickableText(TextView textView, String text, BlueClickableSpan.BlueSpanClickListener listener) {
        CharSequence charSequence = textView.getText();
        String str = charSequence.toString();
        BlueClickableSpan clickableSpanWrapper = new BlueClickableSpan(listener);
        if (text != null) {
            // Links only the first occurrence. A text not present in the view leaves it unchanged
            // and returns before the movement method is set.
            int startIndexOfLink = str.indexOf(text);
            int length = startIndexOfLink + text.length();
            if (startIndexOfLink == -1) return;
            // A view already holding a Spannable is changed in place. Otherwise a copy gets the
            // span and replaces the view's text.
            if (charSequence instanceof Spannable) {
                ((Spannable) charSequence).setSpan(clickableSpanWrapper, startIndexOfLink, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                SpannableString spannableString = SpannableString.valueOf(charSequence);
                spannableString.setSpan(clickableSpanWrapper, startIndexOfLink, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString);
            }
        }
        MovementMethod m = textView.getMovementMethod();
        // ClickableSpan receives taps only under LinkMovementMethod. An existing one is kept so it
        // isn't replaced needlessly.
        if ((m == null) || !(m instanceof LinkMovementMethod)) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // Hides the highlight that would otherwise flash over the tapped span.
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    public static void closeStreamSilently(Closeable stream) {
        // Null is ignored and close failures are logged, never rethrown, so this is safe to call
        // from finally blocks.
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException e) {
            AppLogger.exception(e.getMessage());
        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        }
    }

    public static boolean compareDownloadedCSSWithExisting(Context context) {

        FileInputStream is = null;
        FileInputStream is1 = null;
        Scanner ratesScanner = null;
        Scanner ratesScanner1 = null;
        try {
            is = context.openFileInput("ealert_android.css");

            is1 = context.openFileInput("ealert_android.css");

            ratesScanner = new Scanner(new DataInputStream(is));

            ratesScanner1 = new Scanner(new DataInputStream(is1));

            while (ratesScanner.hasNext() && ratesScanner1.hasNext()) {

                if (!ratesScanner.next().equals(ratesScanner1.next())) {

                    Utils.copyFile(context.getFilesDir().getAbsolutePath() + File.separator + "ealert_android.css",
                            context.getFilesDir().getAbsolutePath() + File.separator + "ealert_android.css");
                    break;
                }
            }

            // Returns true whenever both streams open, whatever the comparison found. False comes
            // only from a missing file.
            return true;
        } catch (FileNotFoundException ex) {
            AppLogger.error(ex.getMessage());
        } finally {
            Utils.closeStreamSilently(is);
            Utils.closeStreamSilently(is1);
            try {
                if (ratesScanner != null) ratesScanner.close();
                if (ratesScanner1 != null) ratesScanner1.close();
            } catch (Exception e) {
                AppLogger.exception(e.getMessage());
            }

        }
        return false;
    }

    /**
     * This method compare two string arrays.
     *
     * @param sourceArray
     * @param destinationArray
     * @return true if at least one element in destinationArray contains in sourceArray
     */
    public static boolean compareTwoStringArrays(String[] sourceArray, String[] destinationArray) {
        boolean isValueFound = false;
        // True as soon as any destination element occurs in sourceArray. An empty destination
        // array gives false.
        for (String extension : destinationArray) {
            if (Arrays.asList(sourceArray).contains(extension)) {
                isValueFound = true;
                break;
            } else {
                isValueFound = false;
            }
        }
        return isValueFound;
    }

    /**
     * Formats a size with KB, MB, GB or TB units; returns "-1" when the value is over 5 in any unit above KB
     *
     * @return
     */
    public static String computeImageFileSize(long size) {
        if (size <= 0) {
            return "0";
        }
        final String[] units = new String[]{"KB", "MB", "GB", "TB"};
        // Index 0 is "KB", so size is read as kilobytes. For example, 3000 gives log1024 ≈ 1.15,
        // so group 1, and 3000/1024 ≈ 2.93, giving "2.9 MB".
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));

        // Above KB any value over 5 returns "-1": 6000 gives 5.86 MB and so "-1". Values under
        // 1024 stay in KB and are never rejected.
        if (digitGroups >= 1 && size / Math.pow(1024, digitGroups) > 5) {
            return "-1";
        } else
            return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];

    }

    /**
     * Construct the webview url for the tile
     *
     * @param urlFormat string for the tile url format
     * @param deplId    string for deployment id
     * @param mContext
     * @return
     */
    public static String constructTileURLForWebViews(final String urlFormat,
                                                     final String deplId, final Context mContext) {
        String strURL = urlFormat;
        try {
            // urlFormat is expected to hold one placeholder for the region. If formatting throws,
            // the unformatted string is returned. Null or empty input is returned as given.
            if (!isEmpty(urlFormat)) {
                final String region = extractRegionFromDeploymentId(deplId, mContext);
                strURL = String.format(urlFormat, region);
            } else {
                strURL = urlFormat;
            }
        } catch (Exception e) {
            AppLogger.exception(e.toString());
        }
        return strURL;
    }

    /**
     * Converts an base64 string to Bitmap
     *
     * @param encodedString @return
     */
    public static Bitmap convertBase64ToBitmap(final String encodedString) {
        // Base64.decode throws on malformed input. decodeByteArray returns null when the bytes are
        // not a decodable image.
        byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
    }

    /**
     * Converts an Bitmap to base64 string
     *
     * @param finalPicture @return
     */
    public static String convertBitmapToBase64(final Bitmap finalPicture) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // JPEG at quality 100 drops any alpha channel. Base64.DEFAULT wraps the output with line
        // breaks.
        finalPicture.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        return Utils.handleStrNull(Base64.encodeToString(byteArray, Base64.DEFAULT));
    }

    public static int convertDpToPx(Context context, int dps) {
        float density = context.getResources().getDisplayMetrics().density;
        // Truncates: with density 2.75, 10 dp becomes 27.5, so 27 px.
        return (int) (dps * density);
    }

    public static int convertPXtoDP(Context context, int px) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Multiplies by density and rounds half up: with density 2.75, 10 becomes 28, one more
        // than convertDpToPx gives.
        return (int) (px * scale + 0.5f);
    }

    /**
     * Multiplies the value by the display density, rounded
     *
     * @param px
     * @param context
     * @return
     */
    public static int convertToDp(int px, Context context) {

        Resources r = context.getResources();
        // Same rounding as convertPXtoDP, so 10 at density 2.75 gives 28.
        int value = (int) (px * r.getDisplayMetrics().density + 0.5f);
        return value;
    }


	/**
	 * This holds the dialog that dismissPrompt closes.
	 */
	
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
            appProfileAccessTokenCookieName = AppConfig2.AppProfileHolder.getAppProfileAccessTokenCookieName(applicationContext);
            appProfileAccessTokenCookieDomain = AppConfig2.AppProfileHolder.getAppProfileAccessTokenCookieDomain(applicationContext);
            appProfileAccessTokenCookiePath = AppConfig2.AppProfileHolder.getAppProfileAccessTokenCookiePath(applicationContext);
            appProfileAccessTokenCookieIsSecure = AppConfig2.AppProfileHolder.getAppProfileAccessTokenCookieIsSecure(applicationContext);
            appProfileAccessTokenIsHttpOnly = AppConfig2.AppProfileHolder.getAppProfileAccessTokenIsHttpOnly(applicationContext);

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
            app.common.util.NetworkClient.cookieStore.add(null, cookie);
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
                else
                    urlStr = domainStr;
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
                    AppConfig.getInstance().setRunTimeCookieValue(cookieSb.toString());
                    cookieManager.flush();
                }

                /* Copy the Set-Cookie entries of the network headers into the WebView cookie store */
                if (!urlStr.isEmpty()) {
                    Map<String, List<String>> networkHeadersMap = AppConfig.getInstance().getHeadersMap();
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
        List<HttpCookie> list =  app.common.util.NetworkClient.cookieStore.getCookies();
        if(null != list){
            for (HttpCookie cookie : list) {
                appProfileAccessTokenCookieName = AppConfig2.AppProfileHolder.getAppProfileAccessTokenCookieName(applicationContext);

                if((!isEmpty(appProfileAccessTokenCookieName))) {
                    // The match uses contains, so every cookie whose name includes the configured
                    // name is removed. The configured name is read again for each cookie.
                    if (cookie.getName().contains(appProfileAccessTokenCookieName)) {
                        app.common.util.NetworkClient.cookieStore.remove(null, cookie);
                    }
                }else{
                    if (cookie.getName().contains("AccessToken")) {
                        app.common.util.NetworkClient.cookieStore.remove(null, cookie);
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
        AppConfig2.isPromptShowing = false;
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
        new AlertDialogHelper(context, getStringOnKey(context, map, "error_title"), getStringOnKey(context, map, "error_status_20"),
                getStringOnKey(context, map, "retry"),
                (dialog, whichButton) -> openTransparentFrameThenCareManagement(context, activity, map, dialog, whichButton),
                getStringOnKey(context, map, "cancel"), (dialog, whichButton) -> dismissDialog(dialog, whichButton)).showDialog();
    }

    /**
     * Get the system access token from the Cookie Store
     * @param applicationContext
     * @return String
     */
    public static String getAccessToken(Context applicationContext){

        String appProfileAccessTokenName = null;

        List<HttpCookie> list =  app.common.util.NetworkClient.cookieStore.getCookies();
        if(null != list) {
            for (HttpCookie cookie : list) {
                appProfileAccessTokenName = AppConfig2.AppProfileHolder.getAppProfileAccessTokenCookieName(applicationContext);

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
                if((AppointmentTypeChecker.isVideoAppointment(type) && diffMinutes > 0 && diffMinutes <= 120) ||
                        (AppointmentTypeChecker.isZoomGroupOrClass(type) && diffMinutes > 0 && diffMinutes <= 120) ||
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
        String parms = AppConfig2.baseParams;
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


    public static String getConfigValueForKey(String key, String moduleCode, Context context) {
        String val = "";
        // The app profile is reloaded from the database when the holder is empty, before the map
        // is read.
        if(isCommonAppProfileConfigEmpty())
            DatabaseUtils.getInstance(context).getAllKeyValueForAppProfileModuleCode();
        Map<String,Map<String,String>> commonConfigModuleKeyValueParams= ConfigRuntime.getCommonAppProfileConfigModuleKeyValueParams();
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
            return  cookies + "; domain=" + ConfigRuntime.getCommonConfigUrlListParams().get("keepAliveCookieDomain");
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
            // fallback host. A null url ends the same way. The scheme and port that the url
            // names are kept (https when it names none), so the client reaches the server it names.
            updateUrl = (uri.getScheme() != null ? uri.getScheme() + "://" : "https://").concat(uri.getHost())
                    + (uri.getPort() != -1 ? ":" + uri.getPort() : "");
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
        Map<String, String> commonConfigUrlListParams = ConfigRuntime.getCommonConfigUrlListParams();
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
        Map<String, String> commonConfigUrlListParams = ConfigRuntime.getCommonConfigUrlListParams();
        // Unlike getKeyValueFromAppProfileRuntimeData, a missing map returns null before any
        // lookup.
        if (commonConfigUrlListParams == null) {
            return null;
        }
        if (commonConfigUrlListParams.containsKey(contentKey) && commonConfigUrlListParams.get(contentKey) != null && !isEmpty(commonConfigUrlListParams.get(contentKey))) {
            keyVal = ConfigRuntime.getCommonConfigUrlListParams().get(contentKey);
        }

        return keyVal;  }

    public static String getLanguageCDGA4() {
        // Only "es", in any letter case, gives Spanish; every other code gives English.
        return (NetworkConfig.getLOCAL_LANGUAGE_CODE().equalsIgnoreCase("es") || NetworkConfig.getLOCAL_LANGUAGE_CODE()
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
                    messageVal = getStringOnKeyForPushNotification(context,message, remoteMessage.getData().get("body_loc_key"));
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
                        String[] args = remoteMessage.getData().get("body_loc_args").split(",");
                        messageVal = String.format(getStringOnKeyForPushNotification(context,message, remoteMessage.getData().get("body_loc_key")), args);
                    }else{
                        messageVal = getStringOnKeyForPushNotification(context,message, remoteMessage.getData().get("body_loc_key"));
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
                    titleVal = getStringOnKeyForPushNotification(context,message, remoteMessage.getData().get("title_loc_key"));
                    if(isEmpty(titleVal)){
                        if(remoteMessage.getData().get("default_title") != null && !isEmpty(remoteMessage.getData().get("default_title"))){
                            titleVal = remoteMessage.getData().get("default_title");
                        }else{
                            titleVal = "";
                        }
                    }else if(remoteMessage.getData().get("title_loc_args") != null && !isEmpty(remoteMessage.getData().get("title_loc_args"))){
                        String[] args = remoteMessage.getData().get("title_loc_args").split(",");
                        titleVal = String.format(getStringOnKeyForPushNotification(context,message, remoteMessage.getData().get("title_loc_key")), args);
                    }else{
                        titleVal = getStringOnKeyForPushNotification(context,message, remoteMessage.getData().get("title_loc_key"));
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
			if(!NetworkConfig.getLOCAL_LANGUAGE_CODE().equalsIgnoreCase("EN"))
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
		return (String) ConfigRuntime.getCommonConfigUrlListParams().get("wsBaseURL");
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
			localeLoader.loadResourceOnLocale(context, NetworkConfig.getLOCAL_LANGUAGE_CODE());
		}
		return	LocalizedResources.getInstance().getResourceMap();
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
			if (ConfigRuntime.getCommonConfigUrlListParams() == null || ConfigRuntime.getCommonConfigUrlListParams().size() == 0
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
		} else if (NetworkConfig.getLOCAL_LANGUAGE_CODE().equalsIgnoreCase("ES")) {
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
				.equalsIgnoreCase(LocalizedResources.getInstance().getLanguageSet());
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
			PreferenceStore preferences = PreferenceStore.getInstance(context, "authcodePref");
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
			
			String url = AppointmentTypeChecker.isUrlHasKasierPermanenteHost(mURL, context) ? AppointmentTypeChecker.updateUrlAsPerHash(mURL) : mURL;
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
			if (NetworkConfig.getLOCAL_LANGUAGE_CODE().equalsIgnoreCase("ES")) {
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

		try (FileInputStream fis = ctx.openFileInput(filename)) {
			// decodeStream returns null for data it cannot decode, so a null result can also mean
			// a file that is present but not an image.
			bitmap = BitmapFactory.decodeStream(fis);
		} catch (IOException e) {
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
			// Its callers hand in the application context or call from a worker thread: the
			// download is watched from the main thread until it ends.
			LiveData<Boolean> downloaded = new CssViewModel().downloadCSSEAlertAPI(context, cssFile);
			new Handler(Looper.getMainLooper()).post(() -> downloaded.observeForever(new Observer<Boolean>() {
				@Override
				public void onChanged(Boolean isDownloaded) {
					downloaded.removeObserver(this);
					onCssDownloaded(context, isDownloaded);
				}
			}));
		}
	}

	/*  This method fills the DMC data holder with member and configuration values*/
	public static void loadDMCData(Context context) {

		// Setting DMC parameter data
		FrontController frontController = FrontController.getInstance();

		DeviceOrientationManager.getInstance().setMemberMrn(frontController.getMRN(context));
		DeviceOrientationManager.getInstance().setOsVersion(AppConfig2.osVersion);
		DeviceOrientationManager.getInstance().setUserAgentCategory("A");
		String appName = "MDOApp " + getAppVersion(context);
		DeviceOrientationManager.getInstance().setAppName(appName);
		DeviceOrientationManager.getInstance().setApiKey("YOUR_API_KEY");
		DeviceOrientationManager.getInstance().setUserAgentType(AppConfig2.userAgentType);
		DeviceOrientationManager.getInstance().setUserId(frontController.getMemberId(context, frontController.getMRN(context)));
		DeviceOrientationManager.getInstance().setSsoSession(frontController.getSsoSessionId(context));
		DeviceOrientationManager.getInstance().setRelId(handleStrNull(frontController.getRelIDForMrn(context, frontController.getMRN(context))));
		DeviceOrientationManager.getInstance().setOsType("android");
		DeviceOrientationManager.getInstance().setGuid(handleStrNull(frontController.getGuid(context)));
		DeviceOrientationManager.getInstance().setAppVersion(getAppVersion(context));
		DeviceOrientationManager.getInstance().setAppId("YOUR_APP_ID");

		// When the cookie domain is empty the fixed default is used; otherwise the domain is taken
		// from the app profile value.
		String DOMAIN =isEmpty(getConfigValueForKey("COOKIE", "keepAliveCookieDomain", context))?"api.members.example":
				getDomain(getKeyValueFromConFigMapAppProfile("keepAliveCookieDomain"));
		DeviceOrientationManager.getInstance().setDomain(handleStrNull(DOMAIN));
		DeviceOrientationManager.getInstance().setMembersList(DatabaseUtils.getInstance(context).getPrimaryAndTheirProxyUsersForDMC());

		DeviceOrientationManager.getInstance().setXMBLCorrelation(frontController.getMBLCorrelationId(context));

		DeviceOrientationManager.getInstance().setDmcEmailConsentApiURL(handleStrNull(getKeyValueFromConFigMapAppProfile("kpDMCEmailConsentUrl")));
		DeviceOrientationManager.getInstance().setDmcEmailPrivacyApiURL(handleStrNull(getKeyValueFromConFigMapAppProfile("kpDMCEmailPrivacyUrl")));
		DeviceOrientationManager.getInstance().setDmcKPLogosApiURL(handleStrNull(getKeyValueFromConFigMapAppProfile("kpDMCLogoBaseUrl")));
		DeviceOrientationManager.getInstance().setDmcMemberCardApiURL(handleStrNull(getKeyValueFromConFigMapAppProfile("kpDMCMemCardUrl")));
		DeviceOrientationManager.getInstance().setDmcMemberPhotoApiURL(handleStrNull(getKeyValueFromConFigMapAppProfile("kpDMCMemberPhotoUrl")));

		DeviceOrientationManager.getInstance().setDmcQRCodeApiUrl(handleStrNull(getKeyValueFromConFigMapAppProfile("kpDMCQRCodeUrl")));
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

    public static androidx.appcompat.app.AlertDialog dialog;

    /**
     * Opens the given url in the external browser, adding https:// when no scheme is present.
     *
     */
    public static void loadExternalBrowser(Context context, String url, String source) {

        // The config map is loaded before the try so the catch block can still build the localized
        // dialog text.
        Map<String, String> configMap = initializeLocale(context);
        try {
            String label = "";
            if (!isEmpty(source) && source.equalsIgnoreCase("Health Tips")) {
                label = "Health_Tips";
            } else if(!isEmpty(source) && source.equalsIgnoreCase("eyd")) {
                label = "Message_Details";
            } else if(!isEmpty(source) && source.equalsIgnoreCase("importantInfoScreen")) {
                label = "Important_Information";
            }
            isEmpty(isEmpty(source) || !source.equalsIgnoreCase("Health Tips") ? label : "Health_Tips");

            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "https://" + url;
            }
            boolean isUrlHasHost = AppointmentTypeChecker.isUrlHasKasierPermanenteHost(url, context);
            // Only urls on the recognised host are rewritten by updateUrlAsPerHash; other hosts
            // open unchanged.
            if (isUrlHasHost) {
                url = AppointmentTypeChecker.updateUrlAsPerHash(url);
            }
            Utilities.openUrlInBrowser(url, context);

                // The context must be an Activity. Any exception in this block, from opening the
                // browser onward, ends in the catch below.
                doEntryScreenAnimation((Activity) context);
        } catch (Exception ex) {
            AppLogger.exception(ex.getMessage());

                // This match is case-sensitive, unlike the label checks above. Any other source
                // gets the generic content-unavailable alert.
                if (source.equals("Get Care Now")) {
                    showErrorDialogForGetCare(context);
                } else {

                    new AlertDialogHelper(context, getStringOnKey(context, configMap, "content_unavailable")
                            , getStringOnKey(context, configMap, "content_unavailable_msg"),
                            getStringOnKey(context, configMap, "ok_text"), (thisAlertDialog, which) -> dismissAlert(thisAlertDialog, which), null, null).showDialog();
                }
        }
    }

    /**
     * Opens the given banner url in the external browser, falling back to the configured home page url.
     *
     */
    public static void loadExternalBrowserForGenericBanner(Context context, String url) {
        initializeLocale(context);

        try {

            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "https://" + url;
            }
            boolean isUrlHasHost = AppointmentTypeChecker.isUrlHasKasierPermanenteHost(url, context);
            if (isUrlHasHost) {
                url = AppointmentTypeChecker.updateUrlAsPerHash(url);
            }
            Utilities.openUrlInBrowser(url, context);
        } catch (Exception ex) {
            AppLogger.exception(ex.getMessage());
            // On any failure the configured home page url is opened instead. It gets the same host
            // rewrite but no scheme prefix. If that url is empty, or opening it also throws, the
            // error dialog is shown.
            try {
                if (!isEmpty(getKeyValueFromConFigMapAppProfile("kpOrgHomeUrl"))) {
                    url = getKeyValueFromConFigMapAppProfile("kpOrgHomeUrl");
                    boolean isUrlHasHost = AppointmentTypeChecker.isUrlHasKasierPermanenteHost(url, context);
                    if (isUrlHasHost) {
                        if (url != null) {
                            url = AppointmentTypeChecker.updateUrlAsPerHash(url);
                        }
                    }
                    Utilities.openUrlInBrowser(url, context);
                } else {
                    showErrorDialog(context);
                }
            } catch (Exception e) {
                AppLogger.exception(e.getMessage());
                showErrorDialog(context);
            }

        }
    }

    public static void logFailureFirebaseEvent(String lastPath, int statusCode) {
        StringBuilder errorString = new StringBuilder();
        // An empty path is written as "N/A", so status 404 with no path gives "404 - N/A".
        errorString.append(statusCode).append(" - ").append(isEmpty(lastPath) ? "N/A" : lastPath);
        Bundle params = new Bundle();
        // Values longer than 99 characters are split across numbered keys
        if (errorString.length() > 99) {
            // splitParamValue must return at least one chunk. The first chunk keeps the plain key
            // and later ones become "Failure_CorrelationID1", "Failure_CorrelationID2", and so on.
            // A value of exactly 99 characters is not split.
            List<String> paramList = splitParamValue(errorString.toString());
            params.putString("Failure_CorrelationID", paramList.get(0));
            for (int i = 1; i < paramList.size(); i++) {
                params.putString("Failure_CorrelationID" + i, paramList.get(i));
            }
        } else {
            params.putString("Failure_CorrelationID", errorString.toString());
        }


    }

    /**
     * Collects the source, host and last path segment of a failed web client request and logs its url.
     *
     */
    public static void logFirebaseEventForWebClientError(String getShouldOverrideUrlLoadingCount, WebResourceRequest request) {
        // A null request or url is caught and only logged.
        try {
            Bundle params = new Bundle();
            params.putString("Source", getShouldOverrideUrlLoadingCount);
            params.putString("Host", request.getUrl().getHost());
            String lastSegment = request.getUrl().getLastPathSegment();
            // A null or empty last segment adds no LastPath key. Longer segments keep their first
            // 99 characters, so a 150-character segment keeps characters 0 to 98.
            if (!isEmpty(lastSegment)) {
                if (lastSegment.length() <= 99) {
                    params.putString("LastPath", lastSegment);

                } else {
                    params.putString("LastPath", lastSegment.substring(0, 99));
                }
            }
             AppLogger.info("onReceivedError - url " + request.getUrl().toString());
        } catch (Exception ex) {
            AppLogger.exception("onReceivedError logFirebaseEventForWebClientError " + ex.getMessage());
        }

    }

    /**
     * Logs the url of a failed web client request.
     *
     */
    public static void logGA4EventForWebClientError( WebResourceRequest request) {
        // Any exception, such as one from a null request, is caught and logged.
        try {
            AppLogger.info("onReceivedError - url " + request.getUrl().toString());

        } catch (Exception ex) {
            AppLogger.exception("onReceivedError logFirebaseEventForWebClientError " + ex.getMessage());

        }

    }

    public static void logGATrackingForPhp(String category, String action, String label, Context mContext) {
    }

    /**
     * Checks the usable net cookie config keys.
     *
     * @param context context
     */
    public static void logGaForMissingEmailDomainCookiesKeys(Context context) {
        Utils.isEmpty(Utils.getConfigValueForKey("COOKIE", "usableNetCookieName", context));
        Utils.isEmpty(Utils.getConfigValueForKey("COOKIE", "usableNetCookieDomain", context));
        Utils.isEmpty(Utils.getConfigValueForKey("COOKIE", "usableNetCookiePath", context));
        Utils.isEmpty(Utils.getConfigValueForKey("COOKIE", "usableNetCookieIsSecure", context));
    }


    /**
     * Puts the value under the given key, split across numbered keys when longer than 99 characters.
     *
     * @param title title
     * @param url   url
     */
    public static void logTTGFailureFirebaseEvent(String title, String url) {
        Bundle params = new Bundle();
        // url must not be null. Chunks after the first are stored under the title followed by
        // their index, for example title1 and title2.
        if (url.length() > 99) {
            List<String> paramList = splitParamValue(url);
            params.putString(title, paramList.get(0));
            for (int i = 1; i < paramList.size(); i++) {
                params.putString(title + i, paramList.get(i));
            }
        } else {
            params.putString(title, url);
        }

    }


    /**
     * Handles a health tips link when the network is available.
     *
     * @param context
     * @param activity
     * @param url
     * @param source
     * @param vaccineObject
     */
    public static void handleHealthTipsLink(Context context, Activity activity, String url, String
            source, List vaccineObject) {
        // Without a network nothing happens and no message is shown.
        if (checkNetworkAvailablity(context)) {
           Utilities.matchPatternsInURL(activity, context, url, source, vaccineObject, "Health Tips", false, true);
        }
    }

    /**
     * Routes a care management link to a native screen, an in-app web page or the external browser,
     * depending on its type and on the configured url patterns.
     *
     * @param activity          activity used for navigation
     * @param context           context used for config and locale lookups
     * @param mrnForNavigation  MRN of the member to navigate for
     * @param type              "Native", "Internal" or "External"
     * @param url               native key or url of the link
     * @param pageTitle         title for the web page tab
     * @param vaccineObject     care path object passed to booking
     * @param isRootLevelAction whether the action starts at root level
     * @return true when a native key is not recognised, false otherwise
     */
    public static boolean matchPatternsForCareManagement(Activity activity, Context context, String mrnForNavigation, String type, String
            url, String pageTitle, CarePathManagementVaccineObject vaccineObject, boolean isRootLevelAction) {

        String proceed = url;
        Map<String, String> configMap = initializeLocale(context);
        // type and url must not be null here. An unknown type does nothing and returns false.
        if (type.equalsIgnoreCase("Native")) {

            if (proceed.equalsIgnoreCase("test-result")) {
                if (isTestResultNativeEnabled(context)) {
                    RunTimeData.getInstance().setSpinnerMrn(mrnForNavigation);
                    navigateSelectedItem(activity, context, NavigationHome.TEST_RESULTS.ordinal());
                } else {
                    // The numbers passed to setEnableJavaScript stay tied to a feature: 2 refill,
                    // 3 past visits, 4 test results, 5 questionnaire, 7 immunization, 8 letters.
                    // The Internal branch reuses 3 and 5. Each is set before the page is launched.
                    RunTimeData.getInstance().setEnableJavaScript(4);
                    launchAEMPageInAppWebView(context, activity, getStringOnKey(context, configMap, "nav_test_results"),
                            getKeyValueFromConFigMapAppProfile("kpTestResultAEMUrl"), mrnForNavigation, true, true, isRootLevelAction);
                }
            } else if (proceed.equalsIgnoreCase("appointments")) {
                navigateSelectedItem(activity, context, NavigationHome.APPOINTMENTS.ordinal());
            } else if (proceed.equalsIgnoreCase("healthreminder")) {
                navigateSelectedItem(activity, context, NavigationHome.HEALTH_REMINDERS.ordinal());
            } else if (proceed.equalsIgnoreCase("email")) {
                RunTimeData.getInstance().setSpinnerMrn(mrnForNavigation);
                navigateSelectedItem(activity, context, NavigationHome.EMAIL_DOCTORS.ordinal());
            } else if (proceed.equalsIgnoreCase("questionnaire")) {
                // The app navigates in-app only when the feature is neither migrated nor disabled;
                // otherwise KillSwitch2 handles the navigation. If
                // getModuleCodeForFeatureLevelUpgrade returns true, nothing more happens here. The
                // activity must be a KpNonUserMainActivity for questionnaire, past visits and
                // immunization. Refill only needs a FragmentActivity.
                if (!KillSwitch2.isMyChartMigrationEnabled("QSTNR")
                        && !KillSwitch2.isFeatureDisabled("QSTNR")) {
                    if (!Utilities.getModuleCodeForFeatureLevelUpgrade(context, "QSTNR", ((KpNonUserMainActivity) activity).getSupportFragmentManager())) {
                        RunTimeData.getInstance().setEnableJavaScript(5);
                        launchAEMPageInAppWebView(context, activity, getStringOnKey(context, configMap, "email_quest"),
                                getKeyValueFromConFigMapAppProfile("kpQuestionnaireUrl"), mrnForNavigation, true, true, isRootLevelAction);
                    }
                } else {
                    KillSwitch2.handleMyChartFeatureNavigation("QSTNR", activity, "", "");
                }
            } else if (proceed.equalsIgnoreCase("refill")) {

                if (!KillSwitch2.isMyChartMigrationEnabled("RFLRX")
                        && !KillSwitch2.isFeatureDisabled("RFLRX")) {
                    if (!Utilities.getModuleCodeForFeatureLevelUpgrade(context, "RFLRX", ((FragmentActivity) activity).getSupportFragmentManager())) {
                        // Boolean.parseBoolean accepts only "true" in any case. An empty or other
                        // value leads to the web refill flow.
                        if (!isEmpty(getConfigValueForKey("RFLRX",
                                "refillNativeFl", context))
                                && Boolean.parseBoolean(getConfigValueForKey("RFLRX",
                                "refillNativeFl", context))) { // Check if refill is NATIVE Refill flow

                            navigateSelectedItem(activity, context, NavigationHome.REFILL_PRESCRIPTIONS.ordinal());
                        } else {
                            RunTimeData.getInstance().setEnableJavaScript(2);
                            refillPrescription(context, activity);
                        }
                    }
                } else {
                    KillSwitch2.handleMyChartFeatureNavigation("RFLRX", activity, "", "");
                }
            } else if (proceed.equalsIgnoreCase("past-visit")) {

                if (!KillSwitch2.isMyChartMigrationEnabled("PSTVST")
                        && !KillSwitch2.isFeatureDisabled("PSTVST")) {
                    if (!Utilities.getModuleCodeForFeatureLevelUpgrade(context, "PSTVST", ((KpNonUserMainActivity) activity).getSupportFragmentManager())) {
                        RunTimeData.getInstance().setEnableJavaScript(3);
                        launchAEMPageInAppWebView(context, activity, getStringOnKey(context, configMap, "past_visits"),
                                getKeyValueFromConFigMapAppProfile("kpPastVisitSummaryUrl"), mrnForNavigation, true, true, isRootLevelAction);
                    }
                } else {
                    KillSwitch2.handleMyChartFeatureNavigation("PSTVST", activity, "", "");
                }
            } else if (proceed.equalsIgnoreCase("e-visits")) {
                launchEvisitPage(activity, context, getKeyValueFromConFigMapAppProfile("kpEVisitAEMUrl"), mrnForNavigation, configMap, isRootLevelAction, true);
            } else if (proceed.startsWith("bookphp_")) {

                // Splitting on "_" drops trailing empty strings, so "bookphp_" yields one element
                // and nothing is booked. For "bookphp_covid_booster" the parts are "bookphp",
                // "covid", "booster".
                String[] params = proceed.split("_");
                if (params.length > 1) {
                    if (params[1].toLowerCase().contains("covid")) {
                        // For covid codes every part after the prefix is rejoined, so
                        // "bookphp_covid_booster" books the scheduling group "covid_booster".
                        String schedulingGroup = TextUtils.join("_", Arrays.copyOfRange(params, 1, params.length));

                        performApptBooking(context, (schedulingGroup), mrnForNavigation, pageTitle, "php_booking", vaccineObject, false, null);
                    } else {


                        // Only the second part is used for other codes, so "bookphp_mammo_extra"
                        // books with "mammo" and drops "extra".
                        String source = params[1];

                        // A code that matches the configured mammo or pap booking code, ignoring
                        // case, is passed on in upper case; for example "pap" becomes "PAP".
                        if (source.equalsIgnoreCase(getConfigValueForKey("APPT", "booking_code_mammo", context))
                                || params[1].equalsIgnoreCase(getConfigValueForKey("APPT", "booking_code_pap", context))) {
                            source = source.toUpperCase();
                        }


                        // With no MRN the user goes to the booking flow screen, which starts
                        // without a chosen member. With an MRN the booking starts directly.
                        if (isEmpty(mrnForNavigation)) {
                            takeToPHPBookingFlowScreen(context, activity, "Care Management", source, pageTitle, "php_booking");
                        } else {
                            performApptBooking(context, (source), mrnForNavigation, pageTitle, "php_booking", vaccineObject, false, null);
                        }
                    }
                }
            } else if (proceed.equalsIgnoreCase("getcare")) {
                navigateSelectedItem(activity, context, NavigationHome.GET_CARE.ordinal());
            } else if (proceed.equalsIgnoreCase("covid")) {
                navigateToCareManagementScreen(activity, context, 21);
            } else if (proceed.equalsIgnoreCase("book_appointment")) {
                takeToOnlineBookingFlowScreen(activity, "Care Management", false, "", "", "", "");
            } else if (proceed.equalsIgnoreCase("immunization")) {

                if (!KillSwitch2.isMyChartMigrationEnabled("IMNZTN")
                        && !KillSwitch2.isFeatureDisabled("IMNZTN")) {
                    if (!Utilities.getModuleCodeForFeatureLevelUpgrade(context, "IMNZTN", ((KpNonUserMainActivity) activity).getSupportFragmentManager())) {

                        String immunizationUrl = getKeyValueFromConFigMapAppProfile("kpImmunizationDataTileUrl");
                        // The immunization tile url is built with the current member's MRN from
                        // FrontController, not with mrnForNavigation. The config value must not be
                        // null, because equalsIgnoreCase is called on it.
                        if (getConfigValueForKey("AEM", "is_immunization_data_tile_url", context).equalsIgnoreCase("true")) {
                            immunizationUrl = constructTileURLForWebViews(immunizationUrl, FrontController.getInstance().getMRN(context), context);
                        }
                        RunTimeData.getInstance().setEnableJavaScript(7);

                        if (isAEMExtBrowserFlagEnabled("AEMCFG",
                                "kpImmunizationAEMExtBrowser", context)) {
                            loadExternalBrowser(context, immunizationUrl, "");
                        } else {
                            launchAEMPageInAppWebView(context, activity, getStringOnKey(context, configMap, "tab_title_immunization"),
                                    immunizationUrl, mrnForNavigation, true, false, isRootLevelAction);
                        }
                    }
                } else {
                    KillSwitch2.handleMyChartFeatureNavigation("IMNZTN", activity, "", "");
                }
            } else if (proceed.equalsIgnoreCase("release-of-medical-information")) {
                navigateToRomi(activity, context, proceed);
            } else if (proceed.equalsIgnoreCase("facilities")) {
                navigateSelectedItem(activity, context, NavigationHome.LOCATIONS.ordinal());
            } else if (proceed.equalsIgnoreCase("privacy")) {
                // mrnForNavigation must not be null. With an empty MRN a standalone
                // WebViewActivity opens with Type "privacy".
                if (mrnForNavigation.isEmpty()) {
                    Intent displayTnCIntent = new Intent(activity, WebViewActivity.class);
                    displayTnCIntent.putExtra("Type", "privacy");
                    context.startActivity(displayTnCIntent);
                } else {
                    navigateToPrivacyOrTermsAndConditionsScreen(context, "privacy", activity);
                }
            } else if (proceed.equalsIgnoreCase("T&C")) {
                // The standalone page takes the Type "terms", while the member screen takes the
                // key "T&C".
                if (mrnForNavigation.isEmpty()) {
                    Intent displayTnCIntent = new Intent(activity, WebViewActivity.class);
                    displayTnCIntent.putExtra("Type", "terms");
                    context.startActivity(displayTnCIntent);
                } else {
                    navigateToPrivacyOrTermsAndConditionsScreen(context, "T&C", activity);
                }
            } else {
                // Native key not recognised
                return true;
            }
        } else if (type.equalsIgnoreCase("Internal") && (!isEmpty(proceed) && urlHasRequiredString(proceed))) {

            // E-visit deep link, opened for the given MRN or the current member's MRN
            if (findWordInStringArray(AppConfig2.EVISIT_DEEPLINK_PATTERNS, proceed) && proceed.contains(getStringOnKey(context, configMap, "e_visits_deeplink"))) {

                // Only a null MRN falls back to the current member's MRN. An empty string is
                // passed through unchanged.
                String mMrn = mrnForNavigation == null ? FrontController.getInstance().getMRN(context) : mrnForNavigation;
                launchEvisitPage(activity, context, proceed, mMrn, configMap, isRootLevelAction, false);
            } else if (findWordInStringArray(AppConfig2.NOTIFICATION_PATTERNS, proceed)) {

                // When "memberPreferenceEditUrl" is configured it replaces the incoming url, so
                // the configured page opens instead of the link.
                if (findWordInStringArray(AppConfig2.NOTIFICATION_PATTERNS, proceed) && !isEmpty(getKeyValueFromConFigMapAppProfile("memberPreferenceEditUrl"))) {
                    launchAEMPageInAppWebView(context, activity, getStringOnKey(context, configMap, "notifications_title"),
                            getKeyValueFromConFigMapAppProfile("memberPreferenceEditUrl"), mrnForNavigation, true, false, isRootLevelAction);
                } else {
                    launchAEMPageInAppWebView(context, activity, getStringOnKey(context, configMap, "notifications_title"),
                            proceed, mrnForNavigation, true, false, isRootLevelAction);
                }
            } else if (findWordInStringArray(AppConfig2.LETTERS_PATTERNS, proceed)) {

                String lettersUrl = "";

                // The letters switch maps empty to no url, "1" to the AEM url and "2" to a data
                // tile url built for mrnForNavigation. Any other value leaves the url empty, which
                // shows the error dialog below.
                if (isEmpty(getConfigValueForKey("AEMCFG", "lettersDataTileAEMSwitch", context))) {
                    lettersUrl = "";
                } else if (getConfigValueForKey("AEMCFG", "lettersDataTileAEMSwitch", context)
                        .equalsIgnoreCase("1")) {
                    lettersUrl = getKeyValueFromConFigMapAppProfile("kpLettersAEMUrl");

                } else if (getConfigValueForKey("AEMCFG", "lettersDataTileAEMSwitch", context)
                        .equalsIgnoreCase("2")) {

                    lettersUrl = constructTileURLForWebViews(getKeyValueFromConFigMapAppProfile("kpLettersDataTileUrl"), mrnForNavigation, context);

                }

                if (handleStrNull(lettersUrl).isEmpty()) {
                    showErrorDialog(context);
                } else {
                    RunTimeData.getInstance().setEnableJavaScript(8);
                    if (isAEMExtBrowserFlagEnabled("AEMCFG",
                            "kpLettersAEMExtBrowser", context)) {
                        loadExternalBrowser(context, lettersUrl, "");
                    } else {
                        launchAEMPageInAppWebView(context, activity, getStringOnKey(context, configMap, "nav_letters"),
                                lettersUrl, mrnForNavigation, true, true, isRootLevelAction);
                    }
                }
            } else if (findWordInStringArray(AppConfig2.COVID_PATTERNS, proceed)) {

                launchAEMPageInAppWebView(context, activity, getStringOnKey(context, configMap, "COVID19_title"),
                        proceed, mrnForNavigation, false, false, isRootLevelAction);
            } else if (findWordInStringArray(AppConfig2.TEST_RESULT_PATTERNS, proceed)) {

                launchAEMPageInAppWebView(context, activity, getStringOnKey(context, configMap, "nav_test_results"),
                        proceed, mrnForNavigation, false, false, isRootLevelAction);
            } else if (findWordInStringArray(AppConfig2.MESSAGE_PATTERNS, proceed)) {

                launchAEMPageInAppWebView(context, activity, getStringOnKey(context, configMap, "eyd_sent_messages_title"),
                        proceed, mrnForNavigation, false, false, isRootLevelAction);
            } else if (findWordInStringArray(AppConfig2.REFILL_PATTERNS, proceed)) {

                launchAEMPageInAppWebView(context, activity, getStringOnKey(context, configMap, "refill_prescriptions"),
                        proceed, mrnForNavigation, false, false, isRootLevelAction);
            } else if (findWordInStringArray(AppConfig2.HEALTH_REMINDER_PATTERNS, proceed)) {

                launchAEMPageInAppWebView(context, activity, getStringOnKey(context, configMap, "nav_health_reminders"),
                        proceed, mrnForNavigation, false, false, isRootLevelAction);
            } else if (findWordInStringArray(AppConfig2.APPOINTMENT_PATTERNS, proceed)) {
                // A url that matches both the appointment and e-visit patterns gets the e-visit
                // title, because this nested check runs before the e-visit branch below.
                if (findWordInStringArray(AppConfig2.EVISIT_PATTERNS, proceed)) {
                    launchAEMPageInAppWebView(context, activity, getStringOnKey(context, configMap, "e_visit_title"),
                            proceed, mrnForNavigation, false, false, isRootLevelAction);


                } else {
                    launchAEMPageInAppWebView(context, activity, getStringOnKey(context, configMap, "nav_appointments"),
                            proceed, mrnForNavigation, false, false, isRootLevelAction);
                }
            } else if (findWordInStringArray(AppConfig2.EVISIT_PATTERNS, proceed)) {

                launchAEMPageInAppWebView(context, activity, getStringOnKey(context, configMap, "e_visit_title"),
                        proceed, mrnForNavigation, false, false, isRootLevelAction);
            } else if (findWordInStringArray(AppConfig2.PAST_VISIT_PATTERNS, proceed)) {
                RunTimeData.getInstance().setEnableJavaScript(3);
                launchAEMPageInAppWebView(context, activity, getStringOnKey(context, configMap, "past_visits"),
                        proceed, mrnForNavigation, false, false, isRootLevelAction);
            } else if (findWordInStringArray(AppConfig2.QUESTIONNAIRE_PATTERNS, proceed)) {
                RunTimeData.getInstance().setEnableJavaScript(5);
                launchAEMPageInAppWebView(context, activity, getStringOnKey(context, configMap, "email_quest"),
                        proceed, mrnForNavigation, false, false, isRootLevelAction);
            } else {

                // Falls back to the app display name when no page title is given.
                if (!isEmpty(pageTitle)) {
                    launchAEMPageInAppWebView(context, activity, pageTitle, proceed, mrnForNavigation,
                            false, false, isRootLevelAction);
                } else {
                    launchAEMPageInAppWebView(context, activity, getStringOnKey(context, configMap, "application_display_name"),
                            proceed, mrnForNavigation, false, false, isRootLevelAction);
                }
            }
        } else if (type.equalsIgnoreCase("External")) {
            // External links go through the banner handler, so a failure there falls back to the
            // configured home page.
            loadExternalBrowserForGenericBanner(context, proceed);
        }
        return false;
    }

    /**
     * This method will check if first name is empty or not
     *
     * @param carePathManagementObject
     * @return boolean isEmpty or not
     */
    public static boolean hasNoFirstName(CarePathManagementObject carePathManagementObject) {
        // getFirstName must not return null. A name of only spaces counts as present.
        return carePathManagementObject.getFirstName().isEmpty();
    }

    public static void menuIconColor(MenuItem item, int color) {
        Drawable icon = item.getIcon();
        if (icon != null) {
            // mutate gives this icon its own drawable state, so the colour filter does not tint
            // other items that share the same resource.
            icon.mutate();
            // SRC_ATOP paints the colour only over the icon's visible pixels, which keeps its
            // shape and transparency.
            icon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }




    /*
     * This method navigates to the home screen with COVID Action tab selected
     */
    public static void navigateCOVIDActionScreen(Activity activity,Context context) {

        hideSoftKeyboard(activity);

        // The landing page clears the task and sits under KpUserMainActivity, so Back from the
        // COVID tab returns to the landing page instead of the calling screen.
        Intent landingPageIntent = new Intent(activity, LandingPageActivity.class);
        landingPageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        Intent covidTabIntent = new Intent(context, KpUserMainActivity.class);
        covidTabIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        covidTabIntent.putExtra("KPLandingPageTabPosition", 21);
        covidTabIntent.putExtra("KPLandingPageRowPosition", 0);
        // Set before startActivities so the flag is already in place when the new activities are
        // created.
        AppConfig2.isCovidActionNavigation = true;
        activity.startActivities(new Intent[]{landingPageIntent,covidTabIntent});
        activity.finish();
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
    public static void navigateSelectedItem(Activity activity, Context context, int position) {

        if (activity instanceof LandingPageActivity) {
            ((LandingPageActivity) activity).selectItem(position);
        } else if (activity instanceof KpUserMainActivity) {
            ((KpUserMainActivity) activity).selectItem(position);
        } else if (activity instanceof EpicMyChartActivity && RunTimeData.getInstance().fromEpicLanding) {
            // Cleared before starting, so a later call from the same screen takes the last branch.
            RunTimeData.getInstance().fromEpicLanding = false;
            activity.startActivity(new Intent(context, LandingPageActivity.class));
        } else {
            RunTimeData.getInstance().setComingFromBanner(true);
            RunTimeData.getInstance().setPositionToNavigate(position);
            activity.startActivity(new Intent(context, KpUserMainActivity.class));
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
    public static synchronized boolean needDownload(int selectedTab, Context context) {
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // The answer comes back to the activity's onRequestPermissionsResult with request
                // code 116.
                ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.POST_NOTIFICATIONS}, 116);
            }
        }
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


	public static void prepareParametersForTerminateSearch(String contextId, String serviceGroupId,
			DataServiceFacade frontController, ReferralStateHolder stateHolder, AppointmentDetailsInfo apptDetailsInfo,
			String targetMrn, ApptSpecialityReferralScheduleData referralScheduleData) {
		// Every value set here is cleared by resetParametersForTerminateSearch, so the two methods
		// must stay in step. They are kept in AppState, where the terminate request reads them.
		AppState.getInstance().setContextIDForTerminateSearch(contextId);
		AppState.getInstance().setServiceGroupIDForTerminateSearch(serviceGroupId);
		AppState.getInstance().setFrontControllerForTerminateSearch(frontController);
		AppState.getInstance().setStateHolderForTerminateSearch(stateHolder);
		AppState.getInstance().setApptDetailsInfoForTerminateSearch(apptDetailsInfo);
		AppState.getInstance().setReferralScheduleDataForTerminateSearch(referralScheduleData);
		AppState.getInstance().setTargetMRNForTerminateSearch(targetMrn);
	}

	public static String prepareQuestionnaireDetailURL(String questionnaireId, String questionnaireType, String kphcId) {
		// Values are joined without URL encoding. For example, id "12" with type "A" gives
		// "Qtn=12_A".
		return getKeyValueFromConFigMapAppProfile("kpQuestionnaireDetailAEMUrl")
				+ "?mode=questionnaire&link=1&mobile=1&src=appt&Qtn=" + questionnaireId + "_" + questionnaireType
				+ "&kphcid=" + kphcId
				+ "&callback=/exittomobilenative&stop_mobi=yes&adobe_mc=";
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
			Map<String, List<String>> headersMap = AppConfig.getInstance().getHeadersMap();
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
				cookies.addAll(Utilities.INSTANCE.getKeepAliveSavedSessionCookies());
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
					(dialogInterface, which) -> dismissDialog(dialogInterface, which), null, null).showDialog();
		}
	}

	public static String removeCharterAtPosition(String text, int position) {
		StringBuilder builder = new StringBuilder(text);
		// Throws StringIndexOutOfBoundsException unless 0 <= position < length.
		builder.deleteCharAt(position);
		AppLogger.info(builder.toString());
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
			compactText = compactText.replace(url, toHtmlText(spannableUrl));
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
			AppLogger.info(exception.getLocalizedMessage());
		}
	}

	public static void resetParametersForTerminateSearch() {
		AppState.getInstance().setContextIDForTerminateSearch(null);
		AppState.getInstance().setServiceGroupIDForTerminateSearch(null);
		AppState.getInstance().setFrontControllerForTerminateSearch(null);
		AppState.getInstance().setStateHolderForTerminateSearch(null);
		AppState.getInstance().setApptDetailsInfoForTerminateSearch(null);
		AppState.getInstance().setReferralScheduleDataForTerminateSearch(null);
		AppState.getInstance().setTargetMRNForTerminateSearch(null);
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
					AppLogger.exception("Can't load the view");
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
			AppLogger.exception(exception.getMessage());
		} catch (IOException exception) {
			AppLogger.exception(exception.getMessage());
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
			ConfigRuntime.setFacilityListBannerData(bannerJson);
		} else {
			ConfigRuntime.setFacilityListBannerData(null);
		}
		List<AppAlertsBanner> facilityDetailsBanners = frontController.getAppAlertsBasedOnActionIdAndAlertType(context,
				"FACDTL", "Banner");
		if (facilityDetailsBanners != null && !facilityDetailsBanners.isEmpty()) {
			String bannerJson = GsonParser.Companion.getInstance()
					.convertObjectToString(facilityDetailsBanners.get(0));
			ConfigRuntime.setFacilityDetailsBannerData(bannerJson);
		} else {
			ConfigRuntime.setFacilityDetailsBannerData(null);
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
		String appProfileAccessTokenCookieName = AppConfig2.AppProfileHolder.getAppProfileAccessTokenCookieName(context);
		String appProfileAccessTokenCookieDomain = AppConfig2.AppProfileHolder.getAppProfileAccessTokenCookieDomain(context);
		String appProfileAccessTokenCookiePath = AppConfig2.AppProfileHolder.getAppProfileAccessTokenCookiePath(context);
		String appProfileAccessTokenCookieIsSecure = AppConfig2.AppProfileHolder.getAppProfileAccessTokenCookieIsSecure(context);
		String appProfileAccessTokenIsHttpOnly = AppConfig2.AppProfileHolder.getAppProfileAccessTokenIsHttpOnly(context);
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
		Map<String, List<String>> headersMap = AppConfig.getInstance().getHeadersMap();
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
		Map<String, List<String>> keepAliveHeaderMap = AppConfig.getInstance()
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
			AppLogger.error(exception.getMessage());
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
		AppConfig2.isDownloadsCompleted = false;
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
	 * Sets or clears the window's secure flag depending on the app setting.
	 */
	public static void setOrClearActivitySecureFlag(Activity activity) {
		// Null or finishing activities are left untouched.
		if (activity != null && !activity.isFinishing()) {
			if (!AppConfig2.isScreenCaptureBlocked) {
				activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
			} else {
				// The mask limits the change to this one bit, so other window flags are kept.
				activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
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


	/**
	 *
	 * Returns the localized greeting (morning, afternoon or evening) for the
	 * given time of day.
	 *
	 * @param context
	 * @param currentDate
	 * @return String
	 */
	public static String setSalutation(Context context, Date currentDate) {
		Map<String, String> localeMap = initializeLocale(context);
		String salutation = "";
		// Only hour and minute are set on each bound, so the bounds fall on today's date. A
		// currentDate on an earlier day matches no range and returns an empty string. A later day
		// always counts as evening.
		Calendar dd = Calendar.getInstance();
		dd.set(Calendar.HOUR_OF_DAY, 0);
		dd.set(Calendar.MINUTE, 0);
		Calendar twelvePM = Calendar.getInstance();
		twelvePM.set(Calendar.HOUR_OF_DAY, 12);
		twelvePM.set(Calendar.MINUTE, 0);
		Calendar sixPM = Calendar.getInstance();
		// The evening bound is hour 17, so 17:00 onward gets Good_Evening and 12:00 to 16:59 gets
		// Good_Afternoon.
		sixPM.set(Calendar.HOUR_OF_DAY, 17);
		sixPM.set(Calendar.MINUTE, 0);
		Calendar dt = Calendar.getInstance();
		dt.setTime(currentDate);

		boolean startBtwStartOfDayTo11_59 = dd.equals(dt)
				|| (dd.before(dt) && twelvePM.after(dt));
		boolean startBtw12AMTo5_59 = twelvePM.equals(dt)
				|| (twelvePM.before(dt) && sixPM.after(dt));
		boolean startBtw6PMTo12AM = sixPM.equals(dt) || sixPM.before(dt);
		if (startBtwStartOfDayTo11_59) {
			salutation = getStringOnKey(context, localeMap, "Good_Morning");
		} else if (startBtw12AMTo5_59) {
			salutation = getStringOnKey(context, localeMap, "Good_Afternoon");
		} else if (startBtw6PMTo12AM) {
			salutation = getStringOnKey(context, localeMap, "Good_Evening");
		}
		return salutation;
	}

	public static void setStylingToTextViewLinks(final Context context,
			TextView textView) {
		// The text is copied into a SpannableString so its URLSpans can be removed and replaced
		// before it is set back on the view.
		Spannable textSpan = new SpannableString(textView.getText());
		URLSpan[] spans = textSpan.getSpans(0, textSpan.length(),
				URLSpan.class);
		for (final URLSpan currentLink : spans) {
			int start = textSpan.getSpanStart(currentLink);
			int end = textSpan.getSpanEnd(currentLink);
			textSpan.removeSpan(currentLink);
			final String url = currentLink.getURL();
			// A tel: link places a call only when the call permission is held and calling is
			// available. Otherwise the click does nothing.
			if (url.contains("tel:")) {
				final URLSpanWithoutUnderline newCurrentLink = new URLSpanWithoutUnderline(
						url) {
					@Override
					public void onClick(View widget) {
						// Clearing the selection drops the highlight that stays on a link after it
						// is tapped.
						Selection.setSelection(textSpan, 0);
						if (PermissionUtils.checkCallPermission(context)
								&& Utils.isCallOptionAvailable(context)) {
							Intent intent = new Intent(
									Intent.ACTION_CALL,
									Uri.parse(url));
							// On IllegalStateException the start is retried once. A second failure
							// is not caught here.
							try {
								context.startActivity(intent);
							} catch (IllegalStateException exp) {
								context.startActivity(intent);
							} catch (Exception e) {
								AppLogger.exception("Can't load the view");
							}
						}
					}
				};
				textSpan.setSpan(newCurrentLink, start, end,
						Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			} else {
				final URLSpanWithoutUnderline newCurrentLink = new URLSpanWithoutUnderline(
						url) {
					// This override does not call the URLSpan click, so tapping a non-tel link
					// only resets the selection and opens nothing.
					@Override
					public void onClick(View widget) {
						Selection.setSelection(textSpan, 0);
					}
				};

				textSpan.setSpan(newCurrentLink, start, end,
						Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			}
		}

		textView.setText(textSpan);
	}

	/**
	 * Keys missing from the map leave the matching fields null. Images and actions are parsed
	 * separately, so bad JSON in one does not block the other.
	 */
	public static TimelyTipRichNotiObject setTipRichNotificationData(
			Map<String, String> customNotification) {
		TimelyTipRichNotiObject tipRichObject;

		tipRichObject = new TimelyTipRichNotiObject();
		tipRichObject.setCategory(customNotification.get("category"));
		tipRichObject.setTitle(customNotification.get("title"));
		tipRichObject.setSubtitle(customNotification.get("subTitle"));
		tipRichObject.setBody(customNotification.get("body"));
		tipRichObject.setObjectId(customNotification.get("objectId"));
		tipRichObject.setObjectType(customNotification.get("objectType"));
		tipRichObject.setNeedSignIn(customNotification.get("signinReq"));
		tipRichObject.setGuid(customNotification.get("guid"));
		tipRichObject.setRelUrl(customNotification.get("relUrl"));

		String jsonActionArticle = customNotification.get("actions");
		try {
			JSONArray images = new JSONArray(
					customNotification.get("images"));

			// The list is set only after the loop ends, so one bad image entry leaves no images
			// set at all, not a partial list.
			ArrayList<TipImage> tipImages = new ArrayList<>();
			for (int i = 0; i < images.length(); i++) {
				JSONObject jsonObject = images.getJSONObject(i);
				TipImage tipImage = new TipImage();
				tipImage.setImageUrl(jsonObject.getString("image"));
				tipImages.add(tipImage);
			}
			tipRichObject.setTipImages(tipImages);

		} catch (JSONException e) {
			AppLogger.error("Tip Rich Notification JSON Parsing error"
					+ e.getMessage());
		}

		try {
			// A null or empty actions string leaves the action list unset.
			if (jsonActionArticle != null && !jsonActionArticle.isEmpty()) {
				JSONObject jsonObject = new JSONObject(jsonActionArticle);
				JSONArray action = jsonObject.getJSONArray("action");
				if (action != null && action.length() > 0) {
					ArrayList<TipRichNotiAction> tipAction = new ArrayList<>();

					for (int iterator = 0; iterator < action.length(); iterator++) {
						TipRichNotiAction noti = new TipRichNotiAction();
						JSONObject article = action.getJSONObject(iterator);
						noti.setActionId(article.getString("actionId"));
						noti.setTitle(article.getString("title"));
						noti.setType(article.getString("type"));
						// A phone action reads a "values" object, and every other type reads a
						// "value" string. A missing field throws and drops all actions.
						if (article.getString("type").equalsIgnoreCase(
								"phone")) {
							noti.setValues(article.getJSONObject("values"));
						} else {
							noti.setValue(article.getString("value"));
						}

						tipAction.add(noti);
					}
					tipRichObject.setTipArticleAction(tipAction);
				}
			}
		} catch (JSONException e) {
			AppLogger.error("Tip Rich Notification JSON Parsing error"
					+ e.getMessage());
		}

		return tipRichObject;

	}

	/**
	 * Returns true only for content ids 0 to 9. Either way the RunTimeData JavaScript setting is
	 * reset to -1.
	 */
	public static boolean shouldEnableJavaScript(int contentId) {

		switch (contentId) {
		case 1:
		case 2:
		case 3:
		case 5:
		case 4:
		case 6:
		case 7:
		case 8:
		case 9:
		case 0:
			RunTimeData.getInstance().setEnableJavaScript(-1);
			return true;
		default:
			RunTimeData.getInstance().setEnableJavaScript(-1);
			return false;
		}
	}

	public static boolean shouldLoadUrlInExternalBrowser(String url) {
		String hostURL = Utils.getHostURL(url);
		// A host containing "calendar" always opens externally. A host listed in
		// externalBrowserHosts opens externally only when the full url contains "calendar".
		// Anything else, including a null host, stays in the app.
		if (hostURL != null) {
			if (hostURL.contains("calendar")) {
				return true;
			} else if (findWordInStringArray(
					AppConfig2.externalBrowserHosts, hostURL)) {
				return url.contains("calendar");
			}
		}
		return false;
	}

	public static boolean shouldSendRunningLateBroadCast(String intentSender,
			String runningNowFlag) {
		// Both strings must be non-null. intentSender is read only when runningNowFlag is not
		// "true", and the app must also be visible.
		return (runningNowFlag.equalsIgnoreCase("true") || intentSender
				.toLowerCase().contains("running late"))
				&& org.kp.tpmg.ttg.mdozoomsdk.helpers.PreferenceHolder.AppVisibility
				.getInstance().getAppVisibility();
	}

	public static void showAccessDeniedAlert(final Context context, Activity fragActivity,
			String spiel, String errorCode) {
		Map<String, String> localeMap = initializeLocale(context);
		AlertDialog.Builder dialog = new AlertDialog.Builder(fragActivity, R.style.AppCompatAlertDialogStyle);
		dialog.setTitle(spiel);
		dialog.setMessage(errorCode);
		// Not cancelable, so the user must pick Call or Cancel. Note that spiel is the title and
		// errorCode is the message.
		dialog.setCancelable(false);
		dialog.setPositiveButton(getStringOnKey(context, localeMap, "call"),
				(dialog1, which) -> onCallSupportClicked(context, localeMap, fragActivity, dialog1,
						which));

		dialog.setNegativeButton(getStringOnKey(context, localeMap, "cancel_text"),
				(dialog12, which) -> dismissDialogAndResetClickFlag(dialog12,
						which));

		dialog.create().show();

	}

	public static void showCallAlertDialogForAppointmentFlow(
			final Context context, String title, String message,
			final CharSequence phoneNumber, FragmentManager supportFragment) {
		Map<String, String> localeMap = initializeLocale(context);

		GenericDialogFragment networkAlertDialog = new GenericDialogFragment(context,
				new GenericDialogListener() {
					@Override
					public void onPositiveButtonOfNetworkErrorClick() {
						RunTimeData.getInstance().setClickFlg(false);

						// The stored pending value has any "tel:" prefix stripped. The intent adds
						// the prefix only when it is missing, so both forms dial the same number.
						if (phoneNumber.toString().startsWith("tel:")) {
							RunTimeData.getInstance().phoneNumberToCall = phoneNumber
									.toString().replace("tel:", "");
						} else {
							RunTimeData.getInstance().phoneNumberToCall = phoneNumber;
						}

						// Check for Permissions
						if (PermissionUtils.checkCallPermission(context)) {

							// With permission already held, the pending value is dropped and the
							// call placed now. Without it, the number stays in pendingCallValue.
							RunTimeData.getInstance().phoneNumberToCall = null;

							if (org.kp.tpmg.preventivecare.alpha.utilities.Utils
									.isCallOptionAvailable(context)) {
								Intent intent = phoneNumber.toString()
										.startsWith("tel:") ? new Intent(
										Intent.ACTION_CALL,
										Uri.parse(phoneNumber.toString()))
										: new Intent(Intent.ACTION_CALL, Uri
												.parse("tel:" + phoneNumber));
								try {
									context.startActivity(intent);
								} catch (IllegalStateException exp) {
									context.startActivity(intent);
								} catch (Exception e) {
									AppLogger.exception("Can't load the view");
								}
							}

							RunTimeData.getInstance().setEventLabel(null);
						}

					}

					@Override
					public void onNegativeButtonOfNetworkErrorClick() {
						RunTimeData.getInstance().setClickFlg(false);
					}
				}, title, message, getStringOnKey(context, localeMap, "call"),
				getStringOnKey(context, localeMap, "cancel_text"),
				setFontStyle(context, "Roboto-Bold.ttf"),
				setFontStyle(context, "Roboto-Regular.ttf"),
				setFontStyle(context, "Roboto-Medium.ttf"),
				R.drawable.ic_alert_yellow, true);
		networkAlertDialog.show(supportFragment,
				AppConfig2.bottomSheetTag);
	}

	public static void showCallDialogForScheduling(
			int title,
			final CharSequence phoneNumber, final Context context,
			final String eventLabel, FragmentManager supportFragment) {
		Map<String, String> localeMap = initializeLocale(context);

		String dialogTitle = "";
		String dialogSpiel = "";

		// title is compared with CallDialogEnum title values. An unmatched value leaves the title
		// and body as empty strings.
		if (title == CallDialogEnum.NEED_HELP.getTitle()
				|| title == CallDialogEnum.NEED_HELP_SCHEDULING.getTitle()) {

			dialogTitle = title == CallDialogEnum.NEED_HELP.getTitle() ? getStringOnKey(
					context, localeMap, "need_help") : getStringOnKey(context,
					localeMap, "need_help_scheduling");
			// The need-help body is a format string that takes the phone number as its one
			// argument.
			dialogSpiel = String.format(
					getStringOnKey(context, localeMap,
							"need_help_sch_msg_scheduling"),
					phoneNumber.toString());

		} else if (title == CallDialogEnum.APPT_ADVICE_TITLE.getTitle()) {

			dialogTitle = getStringOnKey(context, localeMap,
					"appt_advice_title");
			dialogSpiel = phoneNumber.toString();
		} else if (title == CallDialogEnum.CALL_TO_SCHEDULE.getTitle()) {

			dialogTitle = getStringOnKey(context, localeMap,
					"call_to_schedule");
			dialogSpiel = phoneNumber.toString();
		}

		GenericDialogFragment networkAlertDialog = new GenericDialogFragment(context, new GenericDialogListener() {
			@Override
			public void onNegativeButtonOfNetworkErrorClick() {
				RunTimeData.getInstance().setClickFlg(false);
			}

			@Override
			public void onPositiveButtonOfNetworkErrorClick() {
				RunTimeData.getInstance().setClickFlg(false);
				// The number and event label are stored before the permission check. Both are
				// cleared only when the permission is already held.
				RunTimeData.getInstance().phoneNumberToCall = phoneNumber;
				RunTimeData.getInstance().setEventLabel(eventLabel);

				// Check for Permissions
				if (PermissionUtils.checkCallPermission(context)) {

					RunTimeData.getInstance().phoneNumberToCall = null;

					if (org.kp.tpmg.preventivecare.alpha.utilities.Utils
							.isCallOptionAvailable(context)) {
						Intent intent = new Intent(Intent.ACTION_CALL, Uri
								.parse("tel:" + phoneNumber));
						try {
							context.startActivity(intent);
						} catch (IllegalStateException exp) {
							context.startActivity(intent);
						} catch (Exception e) {
							AppLogger.exception("Can't load the view");
						}
					}

					RunTimeData.getInstance().setEventLabel(null);
				}
			}
		}, dialogTitle, dialogSpiel,
				getStringOnKey(context, localeMap, "call"),
				getStringOnKey(context, localeMap, "cancel_text"),
				setFontStyle(context, "Roboto-Bold.ttf"),
				setFontStyle(context, "Roboto-Regular.ttf"),
				setFontStyle(context, "Roboto-Medium.ttf"),
				R.drawable.ic_alert_yellow, true);
		networkAlertDialog.show(supportFragment, AppConfig2.bottomSheetTag);

	}

	public static void showCallDialogForWithoutPhoneNumber(
			final Context applicationContext, String dialogSpiel,
			String dialogHeaderLable, FragmentManager supportFragment) {
		Map<String, String> localeMap = initializeLocale(applicationContext);
		GenericDialogFragment networkAlertDialog = new GenericDialogFragment(applicationContext,
				new GenericDialogListener() {
					@Override
					public void onNegativeButtonOfNetworkErrorClick() {
						RunTimeData.getInstance().setClickFlg(false);
					}

					@Override
					public void onPositiveButtonOfNetworkErrorClick() {
						// Both buttons only reset the click flag. No call is placed and the
						// negative label is empty.
						RunTimeData.getInstance().setClickFlg(false);
					}
				}, dialogHeaderLable, dialogSpiel, getStringOnKey(
						applicationContext, localeMap, "call"),
				"", setFontStyle(applicationContext,
						"Roboto-Bold.ttf"),
				setFontStyle(applicationContext, "Roboto-Regular.ttf"),
				setFontStyle(applicationContext, "Roboto-Medium.ttf"),
				R.drawable.ic_alert_yellow, true);
		networkAlertDialog.show(supportFragment, AppConfig2.bottomSheetTag);
	}

	public static void showContentNotAvailableDialog(Context context,
			String title, String message, String positiveButtonText) {
		AlertDialogHelper contentNAdialog = new AlertDialogHelper(context,
				title, message, positiveButtonText, (dialog, which) -> dismissDialogOnClick(
				dialog, which), null, null);
		contentNAdialog.showDialog();
	}

	public static void showEYDContentUnavailableErrorAlert(Context context,
			Typeface boldTf, Typeface regularTf, Typeface mediumTf) {

		Map<String, String> localeMap = initializeLocale(context);
		GenericDialogFragment networkAlertDialog = new GenericDialogFragment(context,
				new GenericDialogListener() {
					@Override
					public void onPositiveButtonOfNetworkErrorClick() {
						// The web page is launched only when a network is available. Otherwise the
						// tap just closes the sheet.
						if (checkNetworkAvailablity(context)) {
							Utils.launchKPorg(context);
						}
					}

					@Override
					public void onNegativeButtonOfNetworkErrorClick() {
						AppLogger.info("onNegativeButtonOfNetworkErrorClick : showEYDContentUnavailableErrorAlert ");
					}
				},
				getStringOnKey(context, localeMap, "content_unavailable"),
				getStringOnKey(context, localeMap,
						"eyd_content_unavailable_message"),
				getStringOnKey(context, localeMap, "eyd_visit_kp_org"),
				"",
				boldTf,
				regularTf,
				mediumTf,
				R.drawable.ic_alert_yellow,
				true
		);

		// context must be a FragmentActivity, or this cast throws.
		networkAlertDialog.show(((FragmentActivity) context)
						.getSupportFragmentManager(),
				"modalBottomsheet");
	}

	public static void showErrorDialog(Context context) {
		Map<String, String> localeMap = initializeLocale(context);

		AlertDialogHelper errorAlert = new AlertDialogHelper(context,
				getStringOnKey(context, localeMap, "error_title"),
				getStringOnKey(context, localeMap, "alert_error_app_profile"),
				getStringOnKey(context, localeMap, "ok_text"), (dialog, which) -> dismissDialogOnTap(
				dialog, which), null, null);

		errorAlert.showDialog();
	}

	public static void showErrorDialogForGetCare(Context context) {
		Map<String, String> localeMap = initializeLocale(context);
		AlertDialogHelper getCareError = new AlertDialogHelper(context,
				getStringOnKey(context, localeMap, "link_unavailable"),
				getStringOnKey(context, localeMap, "link_unavailable_content"),
				getStringOnKey(context, localeMap, "ok"),
				(dialog, which) -> openHomePageUrl(context, dialog, which),
				getStringOnKey(context, localeMap, "cancel_text").toUpperCase(),
				(dialog, which) -> dismissDialogOnAction(dialog, which));
		getCareError.showDialog();
	}

	public static void showGenericAlertForWaitingApi(Context context,
			Activity fragActivity, boolean isToNavigateHomeScreen,
			boolean isReloadContent) {
		Map<String, String> localeMap = initializeLocale(context);
		AlertDialogHelper alertDialogHelper = new AlertDialogHelper(context,
				getStringOnKey(context, localeMap, "error_title"),
				getStringOnKey(context, localeMap, "error_status_20"),
				getStringOnKey(context, localeMap, "ok_text"),
				(dialog, which) -> dismissAndNavigateCovid(isReloadContent, fragActivity, context,
						isToNavigateHomeScreen, dialog, which), null, null);
		alertDialogHelper.showDialog();
	}

	/**
	 * This method is to show appProfile Status code 100 dialog on async api
	 */
	public static void showGenericAppProfile100Alert(Context context) {

		Map<String, String> localeMap = initializeLocale(context);
		AlertDialogHelper networkAlertDialog;
		networkAlertDialog = new AlertDialogHelper(
				context,
				getStringOnKey(context, localeMap, "alert"),
				!"".equalsIgnoreCase(Utils.handleStrNull(RunTimeData
						.getInstance().getAppProfileStatus100Message())) ? RunTimeData
						.getInstance().getAppProfileStatus100Message()
						: context.getResources().getString(R.string.alert_error_status_100),
				getStringOnKey(context, localeMap, "ok_text"),
				(dialog, which) -> dismissAlert(dialog, which), null, null);

		networkAlertDialog.showDialog();
	}

	public static void showInAppRatingPrompt(final Context context,
			String inAppMessage) {
		AppLogger.info("InAppRating -- showInAppRatingPrompt");
		int timeDelay = RequestHeaders.getRatingDelayTime(inAppMessage);
		// A no-argument Handler binds to the calling thread's Looper, so this must run on a thread
		// that has one.
		Handler handler = new Handler();
		// The delay comes in seconds. Multiplying by 1000L does the math in long, so a large delay
		// does not overflow int. For example, 5 becomes 5000 ms.
		handler.postDelayed(() -> triggerInAppRating(context), timeDelay * 1000L);
		// The flags are reset right away, before the delayed rating runs.
		if (inAppRatingPending) {
			AppConfig2.inAppRatingFlag = false;
			inAppRatingPending = false;
		}
	}

	public static void showNetworkAlert(Context context) {
		Map<String, String> localeMap = initializeLocale(context);
		AlertDialogHelper networkAlertDialog = new AlertDialogHelper(context,
				getStringOnKey(context, localeMap, "network_error"),
				getStringOnKey(context, localeMap, "alert_network_error"),
				getStringOnKey(context, localeMap, "ok_text"), (dialog, which) -> dismissDialogAndResetClickFlag(
				dialog, which), null, null);

		networkAlertDialog.showDialog();
	}

	public static void showNetworkAlertWithLatestString(Context context) {
		Map<String, String> localeMap = initializeLocale(context);
		AlertDialogHelper networkAlertDialog = new AlertDialogHelper(context,
				"",
				getStringOnKey(context, localeMap,
						"latest_network_error_string"), getStringOnKey(context,
						localeMap, "ok_text"), (dialog, which) -> resetClickFlagOnDismiss(dialog,
				which), null, null);

		networkAlertDialog.showDialog();
	}

	public static void showPartialDownloadAlertIFYD(final Context context,
			final Activity activity) {
		Map<String, String> localeMap = initializeLocale(context);
		AlertDialogHelper partialIFYDdownloadAlert;
		// The status code 50 flag is cleared as soon as the alert is built, before the user
		// responds.
		RunTimeData.getInstance().setIfydRefreshStatusCode50(false);
		partialIFYDdownloadAlert = new AlertDialogHelper(
				activity,
				null,
				getStringOnKey(context, localeMap,
						"partial_ifyd_download_error_50"),
				getStringOnKey(context, localeMap, "ok_text"),
				(dialog, which) -> dismissAndFinishDownload(activity, dialog, which),
				null, null);
		if (!partialIFYDdownloadAlert.isShowing()) {
			partialIFYDdownloadAlert.showDialog();
		}
	}

	/**
	 * Returns the dialog unshown and not cancelable. The caller must show and dismiss it.
	 */
	public static AlertDialog showProgressDialog(Context context, String message,
			boolean isProgressBar) {
		// Create an AlertDialog and get the custom view object
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View alertView = inflater.inflate(R.layout.alert_dialog, null);
		TextView alertBody = (TextView) alertView
				.findViewById(R.id.tv_cancel_appt_text);
		if (isProgressBar) {
			((ProgressBar) alertView.findViewById(R.id.pb_progress_bar))
					.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(
							context, R.color.white), PorterDuff.Mode.SRC_IN);
		}
		// Show the message in the dialog body.
		alertBody.setText(message);
		builder.setView(alertView);
		builder.setCancelable(false);
		return builder.create();
	}

	public static void showRejoinActivity(Context currentActivity,
			boolean isAnalyticsFailAfterLogin) {
		// The sign-in promotion opens only when isAnalyticsFailAfterLogin is false.
		if (!isAnalyticsFailAfterLogin)
		currentActivity.startActivity(new Intent(currentActivity, PromoteAppSignInActivity.class));
	}

	/**
	 * Creates a snack bar with centered text; returns null if the view is null
	 * or the snack bar can't be created.
	 *
	 * @param view
	 * @param text
	 * @param duration
	 * @return
	 */
	public static Snackbar showSnackBar(View view, String text, int duration) {
		Snackbar snackbar;
		if (view != null) {
			try {
				snackbar = Snackbar.make(view, text, duration);
				TextView bodyTextView = (TextView) snackbar.getView()
						.findViewById(com.google.android.material.R.id.snackbar_text);
				bodyTextView.setGravity(Gravity.CENTER);
				// The snack bar is returned unshown. The caller must call show().
				return snackbar;
			} catch (Exception exc) {
				AppLogger.exception(exc.getMessage());
			}
		}
		return null;
	}

	public static void showUnivLinkSignInErrorAlert(final Context context,
			Map<String, String> localeMap, FragmentManager fragment) {
		String dialogHeaderLable = getStringOnKey(context, localeMap,
				"univ_link_sign_in_error_dialog_title");
		String dialogSpiel = getStringOnKey(
				context,
				localeMap,
				"univ_link_sign_in_error_dialog_body");
		String negativeButtonTitle = "";
		String positiveButtonTitle = getStringOnKey(context, localeMap,
				"sign_in_to_web");

		GenericDialogFragment networkAlertDialog = new GenericDialogFragment(
				context, new GenericDialogListener() {
			@Override
			public void onPositiveButtonOfNetworkErrorClick() {
				PreferenceStore authCodePreference = PreferenceStore
						.getInstance(context, "authcodePref");
				// The link comes from the "authcodePref" store, with a fixed default. It is opened
				// only with a network and a valid, non-empty url.
				String universalLink = authCodePreference.getString(
						"universal_link", "https://portal.example/");
				if (checkNetworkAvailablity(context)) {
					AppLogger.info("inside showUnivLinkSignInErrorAlert method - launching external browser");
					if (!Utils.isEmpty(universalLink)
							&& Utils.isValidNetworkUrl(universalLink)) {
						loadExternalBrowser(context, universalLink, "");
					}
				}
			}

			@Override
			public void onNegativeButtonOfNetworkErrorClick() {
				// don't remove this empty method for no reason.
			}
		}, dialogHeaderLable, dialogSpiel, positiveButtonTitle,
				negativeButtonTitle,
				setFontStyle(context, "Roboto-Bold.ttf"),
				setFontStyle(context, "Roboto-Regular.ttf"),
				setFontStyle(context, "Roboto-Medium.ttf"),
				R.drawable.icon_alert_yellow, true);
		networkAlertDialog.show(fragment, "LoginActivity");

	}

	/**
	 * This method is to trigger custom transition animation
	 *
	 */
	public static void slideExitScreenAnimation(Activity activity) {
		activity.overridePendingTransition(R.anim.transition_fade_in,
				R.anim.transition_slide_out);
	}

	/**
	 * Sorts the list in place. Empty strings are removed, strings that fail to parse are logged
	 * and dropped, and duplicates are kept.
	 */
	public static void sortDates(final SimpleDateFormat format,
			List<String> dates) {
		if (dates == null)
			return; // nothing to sort

		// remove empty strings from the list
		dates.removeAll(Collections.singleton(""));

		// parse all the strings to dates
		ArrayList<Date> sortDates = new ArrayList<>();
		for (String date : dates) {
			try {
				sortDates.add(format.parse(date));
			} catch (Exception exc) {
				AppLogger.exception(exc.getMessage());
			}
		}

		// sort the dates
		Collections.sort(sortDates);

		// clear the array list and add back the sorted list of date strings
		dates.clear();
		for (Date date : sortDates) {
			// Entries are rewritten in the given format, so their text can change. For example,
			// with "MM/dd/yyyy", "1/5/2020" comes back as "01/05/2020".
			String formattedDate = format.format(date);
			dates.add(formattedDate);
		}
	}

	/**
	 * This method is to split member name
	 *
	 */
	public static String splitMemberName(String fullName) {

		try {
			// Only the first two space-separated tokens are used. "Ann Marie Lee" becomes "Marie,
			// Ann".
			if (!isEmpty(fullName) && fullName.contains(" ")) {
				String[] nameSplit = fullName.split(" ");
				fullName = nameSplit[1] + ", " + nameSplit[0];
			}
		} catch (Exception e) {
			AppLogger.info(e.toString());
		}
		return fullName;
	}

	/**
	 * This method is to split parameter value into chunks of at most 99
	 * characters
	 *
	 */
	public static List<String> splitParamValue(String paramReplace) {
		// (length + 98) / 99 is the chunk count rounded up. 200 characters give 3 chunks of 99, 99
		// and 2. An empty string gives an empty list, and null throws.
		List<String> result = new ArrayList<>(
				(paramReplace.length() + 98) / 99);
		for (int start = 0; start < paramReplace.length(); start += 99) {
			result.add(paramReplace.substring(start, Math.min(paramReplace
					.length(), start + 99)));
		}
		return result;
	}
    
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
        CookieStore cookieStore = app.common.util.NetworkClient.cookieStore;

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
                            String[] keyValue = cookieSet.split("=", 2);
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
     * @param listener
     * @param color
     * @param bold
     */
    public static void textViewColorChange(TextView textView, String textToColor, ColoredClickableSpan.ColoredSpanClickListener listener, int color, boolean bold) {
        CharSequence spanText = textView.getText();
        String mainText = spanText.toString();

        ColoredClickableSpan colorSpanHighlight = new ColoredClickableSpan(listener, color);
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
     * This API is used to update the download flag at the position mapped from the given type.
     * The download steps report on threads of their own, often at once: one update at a time, so
     * that none is lost between another's read and write of the flags.
     *
     * @param type   type mapped to the flag position
     * @param flgval new flag value
     */
    public static synchronized void updateDownloadFlg(int type, Context context, boolean flgval) {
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
                if (AppointmentTypeChecker.isUrlHasKasierPermanenteHost(validUrl, context))
                    validUrl = AppointmentTypeChecker.updateUrlAsPerHash(validUrl);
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

	/**
	 * Drops the session cookies of the web pages when the app locks after its time-out.
	 */
	public static void resetCookies() {
		SignOutUtil.resetCookies();
	}

	public static boolean isValidEmailAddress(String emailAddress) {
		return !isEmpty(emailAddress) && Patterns.EMAIL_ADDRESS.matcher(emailAddress.trim()).matches();
	}

	/**
	 * The 6-argument form of the sign-in and message screens: the same failure parameters as
	 * logFailureFirebaseEvent(String, int), logged under the event's name with the API and message.
	 */
	public static void logFailureFirebaseEvent(String correlationId, int httpStatusCode, Context context, String eventName,
			String apiUrl, String message) {
		logFailureFirebaseEvent(correlationId, httpStatusCode);
		AppLogger.info(eventName + " - " + httpStatusCode + " - " + handleStrNull(correlationId) + " - "
				+ handleStrNull(apiUrl) + " - " + handleStrNull(message));
	}

	/**
	 * Hands the pharmacy screens the signed-in member's session: the members whose prescriptions
	 * can be refilled, the member's ids (the member's own row id, the key of the own prescriptions)
	 * and the app version; the pharmacy's addresses from the app profile (the location database's
	 * is the one sign-on reads), the app's client id and name as its API key and app name, and the
	 * member's region and e-mail.
	 */
	public static void loadValuesForRxRefillActivity(Context context) {
		PharmacySession pharmacySession = PharmacySession.getInstance();
		Map<String, String> profile = AppConfig.getInstance().getConfigListParams();
		pharmacySession.setRxRefillUsersList(AppointmentQueries.getInstance(context).getRxRefillUserData(context));
		pharmacySession.setUserId(AppointmentQueries.getInstance(context).getMemberId(FrontController.getInstance().getMRN(context)));
		pharmacySession.setSSOSessionId(FrontController.getInstance().getSsoSessionId(context));
		pharmacySession.setAppVersion(getAppVersion(context));
		pharmacySession.setPharmacyContentURL(profile.get("pharmacyContentUrl"));
		pharmacySession.setPharmacyConfigurationURL(profile.get("pharmacyConfigurationUrl"));
		pharmacySession.setEntitlementsURL(profile.get("entitlementsUrl"));
		pharmacySession.setPrescriptionURL(profile.get("prescriptionUrl"));
		pharmacySession.setMemberInfoURL(profile.get("memberInfoUrl"));
		pharmacySession.setPhoneURL(profile.get("phoneUrl"));
		pharmacySession.setProfileURL(profile.get("profileUrl"));
		pharmacySession.setPlaceOrderUrl(profile.get("placeOrderUrl"));
		pharmacySession.setVelvoBexURL(profile.get("velvoBexUrl"));
		pharmacySession.setFindByRxURL(profile.get("findByRxUrl"));
		pharmacySession.setAddressURL(profile.get("addressUrl"));
		pharmacySession.setDrugInfoUrl(profile.get("drugInfoUrl"));
		pharmacySession.setManagePaymentWebURL(profile.get("managePaymentWebURL"));
		pharmacySession.setLocationsDBURL(profile.get("kpLocationsDBURL"));
		pharmacySession.setApiKey(profile.get("X-ibm-client-id"));
		pharmacySession.setAppName("MDOApp " + getAppVersion(context));
		pharmacySession.setRegion(FrontController.getInstance().getPrefs(context).getString("region", null));
		pharmacySession.setUserEmail(FrontController.getInstance().getUserEmail(context));
	}

	/**
	 * Signs the member out when the token service reports that the given token can't be had.
	 */
	public static void performSignOutUtility(Context context, TokenService.TokenType tokenType) {
		AppLogger.info("Signing out: the " + tokenType + " could not be renewed");
		Activity activity = context instanceof Activity ? (Activity) context : null;
		KPApplication application = context != null && context.getApplicationContext() instanceof KPApplication
				? (KPApplication) context.getApplicationContext() : null;
		SignOutUtil.signOut(new SignOutType.FullSignOutType(context, activity, application));
	}
}
