/*
 * Entry point for a video visit link. It marks the window secure, asks for camera, microphone and
 * phone state permissions, then reads the link's query parameters on a worker thread. From there
 * it either fetches Pexip details and starts the video screen, or hands off to the login screen.
 * onCreate goes straight to proceedWithLaunch, while onNewIntent first runs the interrupt check in
 * handleAppProfileComplete; both paths then continue through launchVideoVisit and joinVideoVisit,
 * and permission requests and the upgrade screen loop back through onRequestPermissionsResult and
 * onActivityResult. Parsed link values live in public fields that the worker thread writes and
 * joinVideoVisit reads, and AppState's visible flag decides whether the final screen is started.
 */
package org.kp.tpmg.preventivecare.alpha.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.analytics.GoogleAnalytics;

import analytics.Analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.appointment.state.AppState;
import app.appointment.state.ServiceUrls;
import app.data.facade.DataServiceFacade;
import app.data.facade.SessionManager;
import app.data.facade.SessionManager2;
import app.shared.core.main.base.env.EnvironmentPrefs;
import app.database.AppointmentQueries;
import app.database.DatabaseHandler;
import app.download.AppProfileTask;
import app.download.NetworkClient;
import app.common.util.AlertDialogWrapper;
import app.common.util.AppUtils;
import app.common.util.DateUtils;
import app.common.util.Logger;
import app.common.util.PermissionUtils;
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore;
import sso.session.AppConfig;
import static app.common.util2.AppConfig.getInstance;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.KPApplication;
import org.kp.tpmg.preventivecare.alpha.model.InterruptListInfo;
import org.kp.tpmg.preventivecare.alpha.model.json.PexipApptJsonResp;
import org.kp.tpmg.preventivecare.alpha.model.json.PexipApptJsonRespRoot;
import org.kp.tpmg.ttg.pexipsdk.common.service.models.IceServer;
import org.kp.tpmg.ttg.pexipsdk.common.ui.activity.VideoVisitActivity;

/**
 * Implements AppProfileTask.Listener. The activity ends itself once it hands off to another screen
 * or once the user dismisses most of its error dialogs.
 */
public class VidyoLauncherActivity extends Activity implements
        AppProfileTask.Listener {

    /**
     * Facade used for the app version comparison in onCreate and for the primary member check when
     * the video intent is built.
     */
    public DataServiceFacade mAppConfig;
    // Shared Preference store object.
    public PreferenceStore mPrefs;
    /**
     * Assigned on the worker thread in launchVideoVisit and stays null until that thread runs.
     */
    public KPApplication app;
    /**
     * May be null if the layout has no progress_bar view, which is why every use checks it first.
     */
    public ProgressBar mprogressBar;
    // Parameters declaration
    public String memberName;
    public String roomKey;
    public String meetingId;
    /**
     * Data URI of the launch intent when its action is ACTION_VIEW. Otherwise it stays null, which
     * makes joinVideoVisit route to a regular sign on.
     */
    public Uri mVidyoData = null;
    /**
     * Value of the link's jt parameter, passed with meetingId to AppUtils.getPexipVVHeaders for
     * the Pexip details request.
     */
    public String jt;
    /**
     * The link's vendor parameter. Only a value equal to pexip, case ignored, takes the Pexip
     * request path in joinVideoVisit.
     */
    public String vendor;
    /**
     * Dialog slot shared by the permission, network error and join failure dialogs. Each new
     * dialog replaces the previous reference.
     */
    public AlertDialogWrapper mDialog;
    /**
     * Parsed from the guest parameter and copied into AppState before a guest launch with a front
     * camera.
     */
    public boolean vvGuest;
    /**
     * Kept apart from mDialog so a showing status 100 dialog can be dismissed before a new one
     * replaces it.
     */
    public AlertDialogWrapper statusDialog;
    // Context variable declaration
    public Context mAppContext;
    /**
     * Set once the system has returned a permission result. While it is true, proceedWithLaunch
     * does nothing, until result code 9 in onActivityResult clears it.
     */
    public boolean permissionsRequested;
    public InterruptListInfo interruptInfo;
    /**
     * False by default. It becomes true when the link's signon parameter parses as true, or when
     * the launch intent's action is not ACTION_VIEW.
     */
    public boolean vvSignOn;
    /**
     * The intent being handled. onNewIntent replaces it, so the worker thread reads the newest
     * link.
     */
    public Intent launchIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window's content out of screenshots and non-secure displays.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.layout_vv_temp);
        launchIntent = getIntent();
        mPrefs = PreferenceStore.getInstance(this, "authcodePref");
        mAppConfig = DataServiceFacade.getInstance(VidyoLauncherActivity.this);
        // Called only so the database handler instance exists with the application context; the
        // return value is not used.
        DatabaseHandler.getInstance(getApplicationContext());
        mPrefs.putBoolean("updatetosha", true, false);
        EnvironmentPrefs.initCurrentSelectedEnvironmentEndpoint(this);
        mAppContext = getApplicationContext();
        mprogressBar = (ProgressBar) findViewById(R.id.progress_bar);
        // Both branches end in proceedWithLaunch. The network state only decides whether the
        // stored version string may be refreshed first.
        if (!AppUtils.isNetworkAvailable(getApplicationContext())) {
            proceedWithLaunch();
        } else {
            // The version code is stored when any of these holds: the link is a guest link, the
            // config list is null or empty, AppUtils finds the profile download over 15 minutes
            // old, or compareAppVersions returns true. The checks short-circuit left to right, so
            // later ones run only while earlier ones are false.
            if (isGuestLink()
                    || AppConfig.getInstance().getConfigListParams() == null
                    || AppConfig.getInstance().getConfigListParams().isEmpty()
                    || AppUtils.isAppProfileDownloadTimeMoreThan15Min(VidyoLauncherActivity.this)
                    || mAppConfig.compareAppVersions(VidyoLauncherActivity.this)) {
                // Stored as the decimal string of the version code, so version code 42 becomes
                // "42".
                mPrefs.putString("appliactionVersion", String.valueOf(AppUtils.getAppVersionCode(VidyoLauncherActivity.this)), false);
            }
            proceedWithLaunch();
        }
    }

    /**
     * Whether the launch link asks for a guest visit. Boolean.parseBoolean gives false for null or
     * any value other than "true" (case ignored), so a launch without a link is not a guest's.
     */
    private boolean isGuestLink() {
        Uri data = launchIntent.getData();
        return data != null && Boolean.parseBoolean(data.getQueryParameter("guest"));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reports this activity's start to Google Analytics.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the visible flag stops joinVideoVisit from starting the next screen if the user
        // leaves while the worker thread or network call is still running. launchVideoVisit sets
        // the flag back to true.
        AppState.getInstance().setAppVisibleFlg(false);
    }

    /**
     * Called when the app profile has been loaded. Shows the status 100 error,
     * asks a guest to upgrade the app when the profile requires it, or
     * continues the launch.
     */

    public void handleAppProfileComplete() {
        if (mprogressBar != null) {
            mprogressBar.setVisibility(View.GONE);
        }

        // Check for 100 App Status codes
        if (AppState.getInstance().isAppProfileStatusCode100()) {
            // Show error dialog here
            showAppProfileStatus100Dialog();

        } else {
            // The key "001-004-001" is passed to AppUtils as is. A null result or an empty type
            // means no interrupt applies.
            interruptInfo = AppUtils.isVVUpdateBannerRequired(DataServiceFacade.getInstance(this), VidyoLauncherActivity.this, "001-004-001");
            // Only a guest link can bring up the upgrade screen. For any other link, or for any
            // type besides hard or soft, the launch continues.
            if (interruptInfo == null || AppUtils.isEmpty(interruptInfo.getType()) || !isGuestLink()) {
                proceedWithLaunch();
            } else if (interruptInfo.getType().equalsIgnoreCase("hard") || interruptInfo.getType().equalsIgnoreCase("soft")) {
                // The result returns to onActivityResult, which acts on result codes 9, 10 and 11
                // whatever the request code.
                Intent returnIntent = new Intent(VidyoLauncherActivity.this, AppUpgradeDialog.class);
                returnIntent.putExtra("appUpgradeMessage", AppUtils.handleStrNull(interruptInfo.getMsg()));
                returnIntent.putExtra("interruptType", interruptInfo.getType());
                returnIntent.putExtra("isFromGuestLogin", "true");
                startActivityForResult(returnIntent, 1);
            } else {
                proceedWithLaunch();
            }
        }
    }

    /**
     * When checkVersionCode returns false, no permission check is made and the visit launches.
     * When all three permissions are held it also launches at once. Otherwise
     * checkAndRequestPermissions fires the system request and the launch waits for
     * onRequestPermissionsResult.
     */
    public final void proceedWithLaunch() {
        if (!permissionsRequested) {
            if (!PermissionUtils.checkVersionCode() || checkAndRequestPermissions()) {
                launchVideoVisit();
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new link replaces the first one, so the launch below reads the new link's data.
        setIntent(intent);
        launchIntent = intent;
        // Runs the interrupt check rather than the onCreate path, so a new guest link can still
        // bring up the upgrade screen.
        handleAppProfileComplete();
    }

    /**
     * Result codes 10 and 11 both go to login, and 9 clears permissionsRequested so
     * proceedWithLaunch can run its checks again. Any other code, including a cancel, leaves the
     * activity as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (10 == resultCode) {
            navigateToLogin();
        } else if (9 == resultCode) {
            permissionsRequested = false;
            proceedWithLaunch();
        } else if (11 == resultCode) {
            navigateToLogin();
        }
    }

    public final void navigateToLogin() {
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK drops every activity in the task, so login becomes its root and
        // back cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Helper to launch into VideoVisit screen.
     */
    public final void launchVideoVisit() {
        // The profile's videoServiceUrl takes priority and the built-in URL is the fallback. The
        // error branch below runs only when both are null.
        String mFSMPFeatureServiceURL = AppUtils.getKeyValueFromConFigMapAppProfile("videoServiceUrl");
        if (mFSMPFeatureServiceURL == null) {
            mFSMPFeatureServiceURL = AppUtils.getHardCodedURLForVideoServiceURL(mAppContext);
        }

        if (mFSMPFeatureServiceURL != null) {
            // Marked visible before the thread starts, so the final isAppVisible check in
            // joinVideoVisit passes unless onPause runs in between.
            AppState.getInstance().setAppVisibleFlg(true);
            // Link parsing and joinVideoVisit run on this worker thread, so view changes inside
            // them are posted with runOnUiThread.
            Thread videoVisitThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    app = (KPApplication) getApplication();
                    AppState.getInstance().setAppVersion(AppUtils.getAppVersion(VidyoLauncherActivity.this));
                    DataServiceFacade.initializeLoggersInSignOnLib();
                    if (app.getContext() == null) {
                        app.setContext(VidyoLauncherActivity.this);
                    }
                    app.stopKeepAliveTimer();
                    app.stopAPIManagerTimer();
                    ((KPApplication) getApplication()).resetTimerTask();
                    // An inactive session is recorded by setting timeOut in the preferences before
                    // the link is read.
                    if (!new SessionManager2().isSessionActive(VidyoLauncherActivity.this)) {
                        getPrefs().putBoolean("timeOut", true, true);
                    }
                    try {
                        // Only a VIEW intent carries a link. Any other action, such as a launcher
                        // start, is treated as sign on by setting vvSignOn.
                        String action = getLaunchIntent().getAction();
                        if (action != null && Intent.ACTION_VIEW.equalsIgnoreCase(action)) {

                            mVidyoData = getLaunchIntent().getData();
                            // The query holds the join token and member details, so it is not logged.
                            Logger.info("@@@@@@@ mVidyoData : " + (mVidyoData != null ? mVidyoData.buildUpon().clearQuery().build() : null));
                            if (mVidyoData != null) {
                                // vendor and jt are assigned even when absent, so a link without
                                // them clears values left by an earlier intent.
                                String vvLiteFlag = mVidyoData.getQueryParameter("signon");
                                    String vvGuestFlag = mVidyoData
                                            .getQueryParameter("guest");
                                    String vvVendorFlag = mVidyoData .getQueryParameter("vendor");
                                    vendor = vvVendorFlag;
                                    String mJtFlag = mVidyoData.getQueryParameter("jt");
                                    jt = mJtFlag;
                                // A missing or empty signon parameter leaves vvSignOn unchanged.
                                // Boolean.parseBoolean turns any value other than true, case
                                // ignored, into false.
                                if (vvLiteFlag != null && vvLiteFlag.length() > 0) {
                                    vvSignOn = Boolean.parseBoolean(vvLiteFlag);
                                }
                                // For example, a query with guest=true plus meetingId, memberName
                                // and roomKey fills all four fields. A query without guest leaves
                                // them as they were.
                                if (vvGuestFlag != null
                                        && vvGuestFlag.length() > 0) {
                                    vvGuest = Boolean.parseBoolean(vvGuestFlag);
                                    meetingId = mVidyoData
                                            .getQueryParameter("meetingId");
                                    memberName = mVidyoData
                                            .getQueryParameter("memberName");
                                    roomKey = mVidyoData
                                            .getQueryParameter("roomKey");
                                }
                            }

                        } else {
                            vvSignOn = true;
                        }
                    } catch (Exception e) {
                        // The toast is posted to the main thread because this block runs on the
                        // worker. joinVideoVisit still runs afterwards with whatever fields were
                        // set before the failure.
                        runOnUiThread(() -> Toast.makeText(VidyoLauncherActivity.this, "Please use a vaild link to start the application", Toast.LENGTH_LONG).show());
                        Logger.exception(e.getMessage());
                    }
                    joinVideoVisit();
                }
            });
            videoVisitThread.start();
        } else {
            // The app profile has no video service URL.
            if (AppUtils.isNetworkAvailable(getApplicationContext())
                    && isGuestLink()) {

                Intent intent = new Intent();
                intent.setClass(this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("performExit_ShowError", "showVVtempAccess");
                Logger.info("VV launching Temp Access Error screen since no videoServiceUrl present in App Profile call");
                startActivity(intent);
            } else {
                Logger.info("VV Showing error Screen since no videoServiceUrl present in App Profile call");
                AlertDialogWrapper dialog = new AlertDialogWrapper(this, getResources().getString(R.string.error_title),
                        getResources().getString(R.string.alert_error_app_profile), getResources().getString(R.string.ok_text),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                VidyoLauncherActivity.this.finish();
                            }
                        }, null, null);
                dialog.showDialog();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Set before any check, so a later proceedWithLaunch call from onActivityResult or
        // onNewIntent does not request again.
        permissionsRequested = true;
        Map<String, Integer> perms = new HashMap<String, Integer>();
        // Permissions that were not part of the request count as granted.
        perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
        perms.put(Manifest.permission.RECORD_AUDIO, PackageManager.PERMISSION_GRANTED);
        perms.put(Manifest.permission.READ_PHONE_STATE, PackageManager.PERMISSION_GRANTED);

        // An empty result array, as when the request is interrupted, ends here with nothing shown
        // and nothing launched.
        if (grantResults.length > 0) {
            // Results overwrite the defaults by name. For example, a denied request for CAMERA
            // alone leaves RECORD_AUDIO and READ_PHONE_STATE counted as granted, so only CAMERA
            // fails the check.
            for (int i = 0; i < permissions.length; i++)
                perms.put(permissions[i], grantResults[i]);

            // Check for camera, microphone and phone state access.
            if (perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && perms.get(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                    && perms.get(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                launchVideoVisit();
            } else {
                //Check for "User click Never Ask Again" check box
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, (Manifest.permission.CAMERA))
                        && (!ActivityCompat.shouldShowRequestPermissionRationale(this, (Manifest.permission.RECORD_AUDIO)))
                        && (!ActivityCompat.shouldShowRequestPermissionRationale(this, (Manifest.permission.READ_PHONE_STATE))))
                    showPermissionSettingsDialog(requestCode);
                else
                    onPermissionDenied(requestCode);
            }
        }
    }

    /**
     * Builds the message from the request code through PermissionUtils and closes the activity on
     * OK through finishListener.
     */
    public void onPermissionDenied(int requestCode) {
        String deniedPermissions = PermissionUtils.permissionDeniedMessage(requestCode, this);

        AlertDialogWrapper alertDialogWrapper = new AlertDialogWrapper(VidyoLauncherActivity.this, getResources().getString(R.string.permission_denied), deniedPermissions, getResources().getString(R.string.ok_text), finishListener, null, null);

        mDialog = alertDialogWrapper;
        alertDialogWrapper.showDialog();
    }

    /**
     * Collects missing permissions in the order microphone, camera, phone state and requests them
     * together with code 109, whose answer arrives in onRequestPermissionsResult. Returns true
     * only when nothing needs asking.
     */
    public final boolean checkAndRequestPermissions() {
        int cameraPermission = ContextCompat.checkSelfPermission(VidyoLauncherActivity.this, Manifest.permission.CAMERA);
        int RecordAudioPermission = ContextCompat.checkSelfPermission(VidyoLauncherActivity.this, Manifest.permission.RECORD_AUDIO);
        int readPhoneStatePermission = ContextCompat.checkSelfPermission(VidyoLauncherActivity.this, Manifest.permission.READ_PHONE_STATE);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (RecordAudioPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.RECORD_AUDIO);
        }
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (readPhoneStatePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 109);
            return false;
        }
        return true;
    }

    public final void showPermissionSettingsDialog(int requestCode) {
        String deniedPermissions = PermissionUtils.permissionDeniedMessage(requestCode, this);
        // Same as onPermissionDenied, except that the settings hint string is appended after a
        // space.
        AlertDialogWrapper alertDialogWrapper = new AlertDialogWrapper(VidyoLauncherActivity.this, getResources().getString(R.string.permission_denied), deniedPermissions + " " + getResources().getString(R.string.permission_denied_settings
        ), getResources().getString(R.string.ok_text), finishListener, null, null);
        mDialog = alertDialogWrapper;
        alertDialogWrapper.showDialog();
    }

    /**
     * One listener shared by both permission dialogs: it dismisses the dialog and finishes the
     * activity.
     */
    public final DialogInterface.OnClickListener finishListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int id) {
            dialog.dismiss();
            VidyoLauncherActivity.this.finish();
        }
    };

    /**
     * Starts the Pexip video visit, or routes the launch to the login screen.
     */
    public final void joinVideoVisit() {
        // Start progress dialog to wait for server Response
        if (mprogressBar != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mprogressBar.setVisibility(View.VISIBLE);
                }
            });
        }

        Intent intent = new Intent();
        // The sign on flag goes into AppState before any branch picks the target screen.
        AppState.getInstance().setVVSignonFlag(vvSignOn);
        // Without link data, the launch falls through to a regular sign on at LoginActivity.
        if (mVidyoData != null) {
            // Pexip is used only when vendor equals pexip, case ignored, and
            // ServiceUrls.isFirstRun is true. This branch returns in both of its cases, so the
            // sign on routing and the final start below never run for it.
            if (vendor != null && vendor.equalsIgnoreCase("pexip") && ServiceUrls.isFirstRun) {
                if (AppUtils.isNetworkAvailable(VidyoLauncherActivity.this)) {
                    // The details URL is resolved twice from the same call, and jt and meetingId
                    // from the link go into the headers.
                    NetworkClient.getNetworkServiceInstance().getAPI().getPexipVideoVisitDetails
                            (ServiceUrls.getAppointmentVideoVisitUrl(VidyoLauncherActivity.this), AppUtils.getPexipVVHeaders(jt, meetingId, ServiceUrls.getAppointmentVideoVisitUrl(VidyoLauncherActivity.this)))
                            .enqueue(new Callback<PexipApptJsonRespRoot>() {


                        @Override
                        public void onFailure(Call<PexipApptJsonRespRoot> call, Throwable throwable) {
                            // On a transport failure the event is logged and the progress bar
                            // hidden. A network error dialog then replaces any showing dialog, and
                            // its OK finishes the activity and clears the click flag.
                            Analytics.getInstance().logEvent(VidyoLauncherActivity.this, "Appt_videovisit_Failure", "Failure",
                                    " msg:" + throwable.getLocalizedMessage());
                            // Hide Progress Dialog After Join Video Visit API Call.
                            if (mprogressBar != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mprogressBar.setVisibility(View.GONE);
                                    }
                                });
                            }

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Without an application context the strings cannot be loaded,
                                    // so the activity just finishes.
                                    if (getAppContext() != null) {

                                        if (getDialog() != null && getDialog().isShowing()) {

                                            getDialog().dismissDialog();
                                        }

                                        setDialog(new AlertDialogWrapper(
                                                VidyoLauncherActivity.this,
                                                getAppContext().getString(R.string.data_unavailable_title),
                                                getAppContext().getString(R.string.alert_network_error),
                                                getAppContext().getString(R.string.ok_text),
                                                (dialog, id) -> {
                                        dialog.dismiss();
                                        VidyoLauncherActivity.this.finish();
                                        AppState.getInstance().setClickFlg(false);
                                        }, null, null));
                                        getDialog().showDialog();

                                    } else {
                                        VidyoLauncherActivity.this.finish();

                                    }
                                }

                            });

                        }

                        @Override
                        public void onResponse(Call<PexipApptJsonRespRoot> call, Response<PexipApptJsonRespRoot> response) {

                            // Hide Progress Dialog After Join Video Visit API Call.
                            if (mprogressBar != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mprogressBar.setVisibility(View.GONE);
                                    }
                                });
                            }

                            // There are four outcomes. A 200 with a nonzero status code shows the
                            // network error dialog, and a 200 with status 0 validates the payload.
                            // A 200 without a body or inner response only logs noresponse and
                            // leaves the activity open without a dialog. Any other HTTP code logs
                            // the code and message and shows the error dialog.
                            if (response != null && response.code() == 200) {

                                if (response.body() != null && response.body().getResponse() != null) {

                                    if ((response.body().getResponse().getStatusCode()) != 0) {

                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (getDialog() != null && getDialog().isShowing()) {
                                                    getDialog().dismissDialog();
                                                }

                                                setDialog(new AlertDialogWrapper(
                                                        VidyoLauncherActivity.this,
                                                        getAppContext().getString(R.string.data_unavailable_title),
                                                        getAppContext().getString(R.string.alert_network_error),
                                                        getAppContext().getString(R.string.ok_text),
                                                        (dialog, id) -> {
                                                    dialog.dismiss();
                                                    VidyoLauncherActivity.this.finish();
                                                    AppState.getInstance().setClickFlg(false);
                                                }, null, null));
                                                getDialog().showDialog();
                                            }

                                        });
                                        Analytics.getInstance().logEvent(VidyoLauncherActivity.this, "Appt_videovisit_Failure", "Failure", "respcode: "
                                                + response.body().getResponse().getStatusCode());
                                    } else {

                                        PexipApptJsonResp pexipApptJsonResp = response.body().getResponse();
                                        if (pexipApptJsonResp == null) {
                                            showAlertDialog(getAppContext(), getAppContext().getString(R.string.vv_title), getAppContext().getString(R.string.vv_trouble_in_join_vv__alert_msg), false, null, null, null);
                                        } else {
                                            // Fields are checked in order. An empty meeting vendor
                                            // id, room join URL or guest pin logs an analytics
                                            // event with the alert, while a missing vendor config
                                            // or TURN list shows the same alert without one. The
                                            // alert only dismisses, so the activity stays open.
                                            if (AppUtils.isEmpty(pexipApptJsonResp.getMeetingVendorId())) {
                                                showAlertDialog(getAppContext(), getAppContext().getString(R.string.vv_title), getAppContext().getString(R.string.vv_trouble_in_join_vv__alert_msg), true, "Video_Visits_Fail", "Type", "Fail meeting vendor id is empty");
                                            } else if (AppUtils.isEmpty(pexipApptJsonResp.getRoomJoinUrl())) {
                                                showAlertDialog(getAppContext(), getAppContext().getString(R.string.vv_title), getAppContext().getString(R.string.vv_trouble_in_join_vv__alert_msg), true, "Video_Visits_Fail", "Type", "Fail room join url is empty");

                                            } else if (AppUtils.isEmpty(pexipApptJsonResp.getVendorGuestPin())) {
                                                showAlertDialog(getAppContext(), getAppContext().getString(R.string.vv_title), getAppContext().getString(R.string.vv_trouble_in_join_vv__alert_msg), true, "Video_Visits_Fail", "Type", "Fail vendor guest pin is empty");

                                            } else if (pexipApptJsonResp.getVendorConfig() == null) {

                                                showAlertDialog(getAppContext(), getAppContext().getString(R.string.vv_title), getAppContext().getString(R.string.vv_trouble_in_join_vv__alert_msg), false, null, null, null);

                                            } else if (pexipApptJsonResp.getVendorConfig().getTurnServers() == null) {

                                                showAlertDialog(getAppContext(), getAppContext().getString(R.string.vv_title), getAppContext().getString(R.string.vv_trouble_in_join_vv__alert_msg), false, null, null, null);

                                            } else {

                                                // One IceServer is made per TURN URL, all sharing
                                                // the config's TURN user name and password. For
                                                // example, two URLs give two entries with the same
                                                // credentials.
                                                ArrayList<IceServer> iceServers = new ArrayList<>();
                                                for (String urlStr : pexipApptJsonResp.getVendorConfig().getTurnServers()
                                                        ) {
                                                    IceServer iceServer = new IceServer();
                                                    iceServer.setUrl(urlStr);
                                                    iceServer.setUsername(pexipApptJsonResp.getVendorConfig().getTurnUserName());
                                                    iceServer.setPassword(pexipApptJsonResp.getVendorConfig().getTurnPassword());
                                                    iceServers.add(iceServer);
                                                }

                                                Intent videoVisitIntent = new Intent(VidyoLauncherActivity.this, VideoVisitActivity.class);
                                                // The primary user's age and gender from the
                                                // appointment database are stored in the shared
                                                // config before the video screen starts.
                                                getInstance().setUserAgeAndGender(AppointmentQueries.getInstance(getAppContext()).getPrimaryUserAgeAndGender());
                                                videoVisitIntent.putExtra("host_name", pexipApptJsonResp.getRoomJoinUrl());
                                                // Built as last name, comma and space, then first
                                                // name, with handleStrNull applied to each part.
                                                videoVisitIntent.putExtra("display_name", AppUtils.handleStrNull(pexipApptJsonResp.getMember().getLastName()) + ", " + AppUtils.handleStrNull(pexipApptJsonResp.getMember().getFirstName()));
                                                videoVisitIntent.putExtra("meeting_alias", AppUtils.handleStrNull(pexipApptJsonResp.getMeetingVendorId()));
                                                videoVisitIntent.putExtra("pin", AppUtils.handleStrNull(pexipApptJsonResp.getVendorGuestPin()));
                                                videoVisitIntent.putParcelableArrayListExtra("ice_servers", iceServers);
                                                // meeting_id comes from the link's meetingId field,
                                                // not from the response.
                                                videoVisitIntent.putExtra("meeting_id", getMeetingId());
                                                videoVisitIntent.putExtra("member_display_name", AppUtils.handleStrNull(pexipApptJsonResp.getMember().getLastName()) + ", " + AppUtils.handleStrNull(pexipApptJsonResp.getMember().getFirstName()));

                                                // Pass the client API timing settings.
                                                if (pexipApptJsonResp.getVendorConfig() != null && pexipApptJsonResp.getVendorConfig().getClientAPI() != null) {
                                                    videoVisitIntent.putExtra("vv_ref_default_interval", pexipApptJsonResp.getVendorConfig().getClientAPI().getRefDefaultInterval());

                                                    videoVisitIntent.putExtra("vv_ref_retry_interval", pexipApptJsonResp.getVendorConfig().getClientAPI().getRefRetryInterval());

                                                    videoVisitIntent.putExtra("vv_ref_token_timeOut", pexipApptJsonResp.getVendorConfig().getClientAPI().getRefTokenTimeOut());

                                                    videoVisitIntent.putExtra("vv_req_token_timeOut", pexipApptJsonResp.getVendorConfig().getClientAPI().getReqTokenTimeOut());
                                                }

                                                // Send whether the member is primary or dependent.
                                                videoVisitIntent.putExtra("is_primary_member", (SessionManager.getInstance().getMrn(getAppContext()) != null && mAppConfig.isPrimaryMember(getAppContext(), SessionManager.getInstance().getMrn(getAppContext()))));

                                                //Pass Running message
                                                if (pexipApptJsonResp.getIsRunningLate()) {
                                                    // The converted time loses a leading zero when the
                                                    // next character is not zero; a value like 09:30 am
                                                    // becomes 9:30 am. It is then uppercased into "Your
                                                    // video visit will now start at 9:30 AM", a period
                                                    // is added unless the text already ends with one,
                                                    // and the late notice string follows after CRLF.
                                                    StringBuilder sbRunningMessage = new StringBuilder();
                                                    String formattedTime = DateUtils.convertTimestampToPST(pexipApptJsonResp.getRunLateMeetingTime());
                                                    if (formattedTime != null && formattedTime.length() > 0 && formattedTime.charAt(0) == '0' && formattedTime.charAt(1) != '0') {
                                                        formattedTime = AppUtils.removeCharterAtPosition(formattedTime, 0);
                                                    }

                                                    sbRunningMessage.append("Your video visit will now start at "+formattedTime.toUpperCase());
                                                    if (sbRunningMessage.length() > 0 && !".".equalsIgnoreCase(sbRunningMessage.toString().substring(sbRunningMessage.length() - 1))) {
                                                        sbRunningMessage.append(".");

                                                    }

                                                    videoVisitIntent.putExtra("runningLateMessage", sbRunningMessage.toString() + "\r\n" + getString(R.string.your_doctor_late));

                                                }

                                                // Marks this start as coming from the guest path, as
                                                // the upgrade screen intent also does.
                                                videoVisitIntent.putExtra("isFromGuestLogin", "true");

                                                try {
                                                    // The activity finishes only after a start succeeds.
                                                    // On IllegalStateException the start is retried
                                                    // through the application context on KITKAT or
                                                    // later. Any other exception is only logged, and the
                                                    // activity stays open.
                                                    VidyoLauncherActivity.this.startActivity(videoVisitIntent);
                                                    VidyoLauncherActivity.this.finish();
                                                } catch (IllegalStateException ise) {
                                                    // Fall back to the application context.
                                                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && getAppContext() != null) {
                                                        getAppContext().startActivity(videoVisitIntent);
                                                        VidyoLauncherActivity.this.finish();
                                                    }
                                                } catch (Exception e) {
                                                    Logger.exception("Can't load the view");
                                                }
                                            }

                                        }
                                    }

                                } else {
                                    Analytics.getInstance().logEvent(VidyoLauncherActivity.this, "Appt_videovisit_Failure", "Failure", "noresponse");
                                }
                            } else {

                                Analytics.getInstance().logEvent(VidyoLauncherActivity.this, "Appt_videovisit_Failure", "Failure", "respcode: "
                                        + response.code() + " msg:" + response.message());
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        if (getDialog() != null && getDialog().isShowing()) {

                                            getDialog().dismissDialog();
                                        }

                                        setDialog(new AlertDialogWrapper(
                                                VidyoLauncherActivity.this,
                                                getAppContext().getString(R.string.data_unavailable_title),
                                                getAppContext().getString(R.string.alert_network_error),
                                                getAppContext().getString(R.string.ok_text),
                                                (dialog, id) -> {
                                      dialog.dismiss();
                                      VidyoLauncherActivity.this.finish();
                                      AppState.getInstance().setClickFlg(false);
                                      }, null, null));
                                        getDialog().showDialog();
                                    }

                                });
                            }
                        }

                    });


                } else {

                    // Hide Progress Dialog After Join Video Visit API Call.
                    if (mprogressBar != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mprogressBar.setVisibility(View.GONE);
                            }
                        });

                    }
                        // The error dialog replaces any showing one. Without an application
                        // context the activity simply finishes.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                if (getDialog() != null && getDialog().isShowing()) {

                                    getDialog().dismissDialog();
                                }
                                if (getAppContext() != null) {
                                    setDialog(new AlertDialogWrapper(
                                            VidyoLauncherActivity.this, getAppContext().getString(R.string.data_unavailable_title), getAppContext().getString(R.string.alert_network_error),
                                            getAppContext().getString(R.string.ok_text),
                                            (dialog, id) -> {
                                        dialog.dismiss();
                                        VidyoLauncherActivity.this.finish();
                                        AppState.getInstance().setClickFlg(false);
                                        }
                                            , null, null));
                                    getDialog().showDialog();
                                } else {
                                    VidyoLauncherActivity.this.finish();
                                }
                            }

                        });

                }
                return;
            }

            // This route needs both roomKey and memberName non-empty. For example, a link with a
            // roomKey but no memberName moves on to the vvSignOn check instead.
            if (roomKey != null && roomKey.length() > 0 && memberName != null
                    && memberName.length() > 0) {
                // Guest access without sign on needs a front camera. With one, the link values go
                // into AppState and the intent, and vvLaunchPending is set. Without one, login
                // opens with the noFrontCamera error.
                if (!vvSignOn) {
                    // Check Front camera during Vidyo Visit guest acess
                    boolean isFrontCameraAvailable = AppUtils
                            .checkfrontCamera(VidyoLauncherActivity.this);
                    if (isFrontCameraAvailable) {
                        AppState.getInstance().setVVGuestFlag(
                                vvGuest);
                        AppState.getInstance().setVVMeetingId(
                                meetingId);
                        AppState.getInstance().setVVMemberName(
                                memberName);
                        AppState.getInstance().setmVvRoomkeyStr(
                                roomKey);
                        intent.putExtra("enteredFrom",
                                "SplashActivity");
                        intent.putExtra("roomKey",
                                roomKey);
                        intent.putExtra("memberName",
                                memberName);
                        intent.putExtra("meetingId",
                                meetingId);
                        Logger.info("VV launching video sample activity.");
                        AppState.getInstance().vvLaunchPending = true;
                    } else {
                        intent.setClass(this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra("performExit_ShowError", "noFrontCamera");
                        Logger.info("VV launching LoginActivity, since no front camera");
                    }
                }
            } else if (vvSignOn) {
                // User is trying to launch via user name and password.
                intent.setClass(this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                Logger.info("Trying to login with userid,  Needs to launch appt listing.");
                // The vvsignOn extra tells LoginActivity this launch came through a sign on link.
                intent.putExtra("vvsignOn", true);
            } else {
                // Link data without room details and without sign on also ends at LoginActivity,
                // with only a different log message.
                intent.setClass(this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                Logger.info("Lite Signon");
            }
        } else {
            intent.setClass(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            Logger.info("Regular Signon");
        }

      /*
       * Only launch while the app is still visible.
       */
        if (AppState.getInstance().isAppVisible()) {
            // Repeats the onCreate database setup and the updatetosha flag just before handing
            // off.
            DatabaseHandler.getInstance(getApplicationContext());
            mPrefs.putBoolean("updatetosha", true, false);
            startActivity(intent);
            // finish runs only inside this check. If onPause cleared the flag, nothing starts and
            // the activity is left as it is.
            finish();

        }

    }

    public final void showAppProfileStatus100Dialog() {
        // Only one status dialog at a time: a showing one is dismissed before the new one replaces
        // it.
        if (statusDialog != null && statusDialog.isShowing()) {
            statusDialog.dismissDialog();
        }

        // AppState's own status 100 message is used when handleStrNull gives a non-empty string,
        // and the default alert_error_status_100 text otherwise. OK redirects to login, which also
        // finishes this activity.
        AlertDialogWrapper alertDialog = new AlertDialogWrapper(this, getResources().getString(R.string.alert), !"".equalsIgnoreCase(AppUtils.handleStrNull(AppState.getInstance().getAppProfileStatus100Message())) ? AppState.getInstance().getAppProfileStatus100Message() : getResources().getString(R.string.alert_error_status_100), getResources().getString(R.string.ok_text), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                redirectToLogin(VidyoLauncherActivity.this);
                dialog.dismiss();
            }
        }, null, null);
        statusDialog = alertDialog;
        statusDialog.showDialog();
    }

    /**
     * Logs the analytics event only when isPostAlert is true. The new dialog replaces mDialog, and
     * its OK just dismisses, leaving the activity open.
     */
    public final void showAlertDialog(Context context, String title, String message, boolean isPostAlert, String eventName, String eventType, String eventMessage) {
        if (isPostAlert) {
            Analytics.getInstance().logEvent(context, eventName, eventType, eventMessage);
        }
        mDialog = new AlertDialogWrapper(context, title, message, getString(R.string.ok_text), (dialog, which) ->
                dialog.dismiss(), null, null);
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.showDialog();
        }

    }

    /**
     * Private accessors that the worker thread and network callbacks use to reach the shared
     * fields.
     */
    private PreferenceStore getPrefs() {
        return mPrefs;
    }

    private Intent getLaunchIntent() {
        return launchIntent;
    }

    private AlertDialogWrapper getDialog() {
        return mDialog;
    }

    private Context getAppContext() {
        return mAppContext;
    }

    private String getMeetingId() {
        return meetingId;
    }

    private void setDialog(AlertDialogWrapper mDialog) {
        this.mDialog = mDialog;
    }

    /**
     * Static wrapper called from the status 100 dialog. It does the same as calling
     * navigateToLogin on the given activity.
     */
    public static void redirectToLogin(VidyoLauncherActivity activity) {
        activity.navigateToLogin();
    }
}
