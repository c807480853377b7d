package org.kp.tpmg.preventivecare.alpha.utilities;

import android.app.Activity;
import android.content.Context;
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
import android.util.Base64;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import org.kp.tpmg.preventivecare.alpha.AppConfig2;
import org.kp.tpmg.preventivecare.alpha.RunTimeData;
import org.kp.tpmg.preventivecare.alpha.controller.FrontController;
import org.kp.tpmg.preventivecare.alpha.controller.SessionController2;
import org.kp.tpmg.preventivecare.alpha.messages.ImageExtensions;
import org.kp.tpmg.preventivecare.alpha.model.EmailSpinnerData;
import org.kp.tpmg.preventivecare.alpha.model.RecipientDisplayName;
import org.kp.tpmg.preventivecare.alpha.model.json.ReferralStateHolder;
import org.kp.tpmg.preventivecare.alpha.model.json.SurgeryRootResponse;
import org.kp.tpmg.preventivecare.alpha.persistence.DatabaseUtils;
import org.kp.tpmg.preventivecare.alpha.service.NetworkServiceProvider;
import org.kp.tpmg.ttg.configandruntimelib.ConfigRuntime;
import org.kp.tpmg.ttg.facility.utils.SearchStateStore;
import org.kp.tpmg.ttg.networklib.tpmg.NetworkClient;
import org.kp.tpmg.ttg.p2c.models.json.AppointmentReferral;
import org.kp.tpmg.ttg.p2c.models.json.lock.Lock;
import org.kp.tpmg.ttg.p2c.models.requestobjects.TerminateApptRequestObject;
import org.kp.tpmg.ttg.p2c.viewmodel.AppointmentViewModel;

import fireBaseServices.AnalyticsTracker;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Static helpers shared across screens. Most take a Context and read session values through
 * FrontController, so they expect a signed-in, initialised app.
 */
public class Utils {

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

    public static void callTerminateSearchWebService(Context context){}

    public static void callTipPhone(Context context, TextView button, String fullText, final String phNum) {
        // Only the first occurrence of fullText inside the button's current text becomes
        // clickable. If it is not found, nothing is linked.
        Utils.clickableText(button, fullText, () -> showCallKpDialog(phNum, context));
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
            SearchStateStore.FacilityPermissionState.getInstance().setLocationPermissionAlertDisplayedForFacility(!PermissionUtils.checkPermissionForFacility(context) ? true : false);
        }
    }

    // True when there is no active session and the R2 flag is set.
    public static boolean checkIfUserIsSignedOutAndViaUniversalLink(Context context) {
        boolean status = false;
        SessionController2 sc2 = new SessionController2();
        // An active session wins, so R2 is read only when signed out.
        if (sc2.isSessionActive(context)) {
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
        final String environment = NetworkClient.getInstance().getEnvironment();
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
                        clearClickFlagAndDismiss(dialog, which);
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
        ConfigRuntime.commonConfigHolder.setFacilityListBannerData(null);
        ConfigRuntime.commonConfigHolder.setFacilityDetailsBannerData(null);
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

                // Splitting on ";" leaves a leading space on every pair after the first. The "
                // MobileOptimizedMode" test therefore matches the cookie only when it is not first
                // in the string.
                String[] cookieprs = cookiesFromWeb.split(";");
                for (String str : cookieprs) {
                    String[] valueprs = str.split("=");
                    if (valueprs[0].contains(" MobileOptimizedMode")) {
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
    public static void clickableText(TextView textView, String text, ClickableSpanWrapper.Callback listener) {
        CharSequence charSequence = textView.getText();
        String str = charSequence.toString();
        ClickableSpanWrapper clickableSpanWrapper = new ClickableSpanWrapper(listener);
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
}
