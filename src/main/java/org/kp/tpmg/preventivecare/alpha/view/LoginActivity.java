/*
 * Runs the sign-in screen. It takes a user id and password, either typed or read back after a
 * fingerprint match, and sends the sign-on request on a background thread. It then reacts to the
 * chain of callbacks that follows: sign on, interrupts, token refresh and keep alive, ending in
 * sendSignOnMessage, whose message makes the static UI handler start the session in an AsyncTask
 * and then open the landing page. When the app profile configuration lacks required keys, the
 * screen starts TransparentFrameActivity, asks DataServiceFacade for the profile, and resumes from
 * the APP_PROFILE local broadcast, using AppState's clicked-button id to pick the action to
 * continue. Failed sign ons show a dialog, or open VvTempAccessActivity after repeated failures,
 * in temp-access mode, or for service-unavailable codes. Flow state is spread across AppState, the
 * authcodePref PreferenceStore and static fields, so the order of callbacks and of resets matters
 * when changing any step.
 */
package org.kp.tpmg.preventivecare.alpha.view;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import analytics.Analytics;
import app.database2.FacilityDatabase;
import app.database2.PrescriptionDbHelper;
import app.storage.AuthPreferences;
import app.storage.LocationApiManager;
import app.storage.PrescriptionRepository;
import sso.session.AppConfig;
import sso.session.callback.CertificateStore;
import sso.session.callback.InterruptApiCallback;
import sso.session.callback.InterruptEventListener;
import sso.session.callback.InterruptListener;
import sso.session.callback.KeepAliveCallback;
import sso.session.callback.SessionListener;
import sso.session.callback.SignOnCallback;
import app.network.http.HttpRequestClient;
import sso.session.model.BaseResponse;
import sso.session.model.InterruptInfo;
import sso.session.model.InterruptResponse;
import sso.session.model.KeepAliveRequest;
import sso.session.model.SignOnRequest;
import sso.session.model.User;
import org.kp.tpmg.preventivecare.alpha.controller.FrontController;
import app.appointment.state.AppState;
import app.appointment.state.LookupMaps;
import app.appointment.state.ServiceUrls;
import app.data.facade.DataServiceFacade;
import app.data.facade.ErrorMapper;
import app.data.facade.SessionManager;
import app.data.facade.SessionManager2;
import app.shared.core.main.base.env.EnvironmentPrefs;
import app.fingerprint.FingerprintHelper;
import fingerprint.verification.FingerprintAuthHelper;
import fingerprint.verification.FingerprintVerificationDialog;
import app.session.SessionUtils;
import app.common.util.AlertDialogWrapper;
import app.common.util.AppUtils;
import app.common.util.BlueClickableSpan;
import app.common.util.GcmReceiverRegistry;
import app.common.util.Logger;
import app.common.util.PermissionUtils;
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore;
import org.kp.kpsecurity.FingerprintPrefs;
import app.fingerprint.res.FingerprintInitializer;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.KPApplication;
import org.kp.tpmg.preventivecare.alpha.apimanagerservice.TokenService;
import org.kp.tpmg.preventivecare.alpha.envswitch.EnvironmentSwitchActivity;
import org.kp.tpmg.preventivecare.alpha.fingerprint.FingerprintOptInContainerActivity;
import org.kp.tpmg.preventivecare.alpha.interrupts.InterruptsActivity;
import org.kp.tpmg.preventivecare.alpha.model.InterruptListInfo;
import org.kp.tpmg.preventivecare.alpha.model.KPError;

/**
 * Sign-in screen: credential and fingerprint sign on, sign-in help and temporary video visit access.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener, SignOnCallback, KeepAliveCallback,
        InterruptListener, SessionListener, InterruptApiCallback,
        InterruptEventListener, sso.session.callback.Analytics, TokenService.TokenRefreshListener, LocationApiManager.DbUpdateListener {
    /**
     * Read by the session-start result handler, which skips all result handling while this is
     * true; onResume sets it back to false.
     */
    public boolean isPaused;
    private ImageView userIdClearImage, passwordClearImage, fingerprintImage;
    private RelativeLayout logoLayout, tpmgSignInLayout, signInHelpPanel;
    private LinearLayout termsLayout, locationLayout, callLayout, signInHelpLayout, helpCallLocationLayout, videoVisitLayout;
    private TextInputLayout userIdLayout;
    private EditText userIdEditText;
    private EditText passwordEditText;
    private TextView versionTextView, rememberTextView, registerTextView, forgotUserIdTextView, forgotPasswordTextView, videoVisitTextView, headerTextView, registerViewTextView, callTextView, locationTextView, subtitleTextView, privacyTextView, termsTextView;
    private String versionString;
    private RelativeLayout baseLayout;
    private ViewTreeObserver.OnGlobalLayoutListener keypadLayoutListener;
    private ImageView closeIcon;
    private ScrollView loginScrollView;
    private Button signOnButton;
    private AppCompatCheckBox rememberCheckBox;
    /**
     * Copy of the FINGERPRINT_OPTED_IN preference, loaded by refreshFingerprintState. The remember
     * checkbox listener and the password watcher both need it before they show the fingerprint
     * icon.
     */
    private boolean fingerprintOptedIn;
    private Context appContext;
    /**
     * passwordBuilder holds the password being submitted and is read by the sign-on thread and the
     * fingerprint opt-in step. savedUserId holds the stored user name read in initViews; it
     * decides which field gets focus and is compared with the typed id to decide whether the
     * fingerprint key store must be purged. clearSignInBuffers empties and drops both.
     */
    private StringBuilder passwordBuilder, savedUserId;
    /**
     * True from the start of a sign on, or while the app-profile alert is up, until a callback or
     * dialog resolves it; while true, showFingerprintSignInDialog does nothing, so a second prompt
     * cannot open over a running sign on.
     */
    private boolean signInInProgress = false;
    /**
     * Preferences named authcodePref, holding the remember flag, stored user name, fingerprint
     * decision flags and time-out flag; onStart fetches the instance again.
     */
    private PreferenceStore prefs;
    /**
     * Set by onStop and consumed by the offline branch of performSignIn, which then restores the
     * fields once and clears it.
     */
    private boolean wasStopped;
    /**
     * Static, so each onCreate replaces it with a handler bound to the newest instance.
     * sendSignOnMessage sends to it, and the sign-on, interrupt and app-profile callbacks post to
     * it so their UI work runs on the main thread.
     */
    private static Handler uiHandler;
    /**
     * Used for the delayed hide of the policy banner; showSignInHelp removes that pending runnable
     * from it.
     */
    private Handler handler = new Handler();
    /**
     * signInFormVisible records that the form has been revealed, so cancel and threshold paths do
     * not animate it in twice. transparentFrameActive is set while a TransparentFrameActivity
     * started for sign on is up; onResume then puts passwordBuilder back into the password field
     * instead of calling focusSignInField. errorDialogShowing is true while the member alert from
     * showNmaUserAlert is open and stops onResume from offering the fingerprint prompt.
     */
    private boolean signInFormVisible, transparentFrameActive, errorDialogShowing;
    /**
     * The User from the latest sign on or interrupt. It feeds startKeepAlive and is the object
     * sendSignOnMessage hands to the UI handler, so it must be set before either runs.
     */
    private User signOnInfo;
    private DataServiceFacade sessionHelper;
    /**
     * Set when a session time-out alert is raised in onCreate or onRestart. While true, the
     * fingerprint icon, the splash animation end and onResume skip saveRememberedUserId, so the
     * fingerprint prompt does not cover the alert.
     */
    private boolean timeOutAlertShown = false;
    /**
     * User id saved before opening InterruptsActivity; onRestart puts it back into the id field
     * when the user backs out of the interrupt screen.
     */
    private String tempUserName;
    /**
     * Interrupt type from the last non-ignorable interrupt. The GET and PUT success callbacks and
     * onRestart compare it case-insensitively against the terms-and-conditions types to choose the
     * next step.
     */
    private String interruptType;
    private InterruptResponse interruptResponse;
    private Dialog nmaDialog;
    /**
     * loginAttempts is static and counts credential submits made through performSignIn. At 3 the
     * error handlers stop showing dialogs and open the temp access screen instead. It is reset for
     * a different user id, on success, on offline mode and in onCreate and onDestroy. The other
     * three are the request codes for fingerprint setup, fingerprint opt-in and the environment
     * switch, matched in onActivityResult.
     */
    private static int loginAttempts = 0, fingerprintSetupRequestCode = 1, fingerprintOptInRequestCode = 2, environmentSwitchRequestCode = 3;
    /**
     * performSignIn compares the new id with this, ignoring case, and restarts the attempt count
     * when they differ; for example, "Abc" after "abc" keeps the count.
     */
    private String lastSignInUserId = "";
    private TextView envSwitchTextView;
    private View envSwitchDivider;

    /**
     * Static holder of the user id being signed in, read on the sign-on thread and in the
     * session-start handler. clearSignInBuffers sets it to null, which is why callers check for
     * null.
     */
    private static StringBuilder userIdBuffer = new StringBuilder();

    /**
     * Returns an empty string when the buffer has been dropped by clearSignInBuffers.
     */
    public static String getmUserIdStr() {
        if (userIdBuffer != null) {
            return userIdBuffer.toString();
        } else return "";
    }

    /**
     * Replaces the buffer rather than editing it, so it also works after clearSignInBuffers has
     * set the field to null.
     */
    public static void setmUserIdStr(String mUserIdStrLocal) {
        userIdBuffer = new StringBuilder();
        userIdBuffer.append(mUserIdStrLocal);
    }

    /**
     * messageDialog is one reused wrapper whose title and message are set before each show.
     * sessionTimeOutDialog is rebuilt only when none is showing. appProfileDialog is dismissed
     * before a new one replaces it.
     */
    private AlertDialogWrapper messageDialog, sessionTimeOutDialog, appProfileDialog;
    /**
     * OK listener for messageDialog. It releases AppState's click flag so onClick accepts the next
     * tap once the error is read.
     */
    private final DialogInterface.OnClickListener dismissListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            AppState.getInstance().setClickFlg(false);
            dialog.dismiss();
        }
    };

    /**
     * Runs only the remember-user part: when the box is checked it saves the flag and, unless the
     * user just came from a sign out, offers the fingerprint sign-in dialog. The sign-out flag is
     * cleared on every call, so it suppresses the prompt at most once.
     */
    private void saveRememberedUserId() {
        if (rememberCheckBox.isChecked()) {
            prefs.putBoolean("rememberUserId", rememberCheckBox.isChecked(), false);
            if (!AppState.getInstance().isSignOutButtonClicked()) {
                showFingerprintSignInDialog();
            }
        }
        AppState.getInstance().setSignOutButtonClicked(false);
    }

    /**
     * Filled in the performexit launch branch, or on demand by startSessionKeepAlive and
     * onSignOnError, which fall back to getApplication when it is still null.
     */
    private KPApplication app;

    /**
     * Cleared by the profile receiver and by sign-in-help video visit. The OK button of the
     * app-profile alert offers the fingerprint prompt only while it is false.
     */
    private boolean fingerprintAlertPending;

    /**
     * Sign-on success for the pre-effective role lands here after the session is signed off; it
     * logs the role and opens PreffectiveMemberActivity.
     */
    private void openPreEffectiveMember() {
        Analytics.getInstance().logEvent(appContext, "Sign_in_roles", "Type", "Pre-effective Member");
        Intent intent = new Intent(LoginActivity.this, PreffectiveMemberActivity.class);
        startActivity(intent);
    }

    /**
     * Receives the APP_PROFILE local broadcast that follows a profile download. It first closes
     * the loading frame, then either shows the status-100 alert or resumes the action whose button
     * id AppState recorded before the download began.
     */
    private BroadcastReceiver appProfileReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // finishActivity(0) closes any activity this screen started with request code 0, such
            // as the transparent loading frame.
            if (!isFinishing()) {
                finishActivity(0);
            }
            // Status 100 stops every continuation: the password is cleared and the alert is shown
            // instead.
            if (AppState.getInstance().isAppProfileStatusCode100()) {
                clearSignInFields();
                showAppProfileDialog();
                return;
            }
            fingerprintAlertPending = false;
            // A download that was already running when sign on was tapped is finished here. Sign
            // on proceeds only when the profile has entries and all four of wsSecureBaseUrl,
            // keepalive, signon and systemstatus are present; otherwise failures for the base URL
            // or keep alive are logged and the temp access screen opens.
            if (AppState.getInstance().isAppProfileStarted()
                    && R.id.sign_on_button == AppState.getInstance().getIdOfButtonClicked()) {
                // Start sign on
                if (AppConfig.getInstance().getConfigListParams() != null
                        && (AppConfig.getInstance().getConfigListParams().size() != 0)
                        && (AppUtils.getKeyValueFromConFigMapAppProfile("wsSecureBaseUrl") != null)
                        && (AppUtils.getKeyValueFromConFigMapAppProfile("keepalive") != null)
                        && (AppUtils.getKeyValueFromConFigMapAppProfile("signon") != null)
                        && (AppUtils.getKeyValueFromConFigMapAppProfile("systemstatus") != null)) {
                    performSignIn();
                } else {
                    if (AppUtils.getKeyValueFromConFigMapAppProfile("wsSecureBaseUrl") == null) {
                        Analytics.getInstance().logEvent(appContext, "Failure_Tracking", "SecureBaseURL", "wsSecureBaseUrl");
                    }
                    if (AppUtils.getKeyValueFromConFigMapAppProfile("keepalive") == null) {
                        Analytics.getInstance().logEvent(appContext, "Failure_Tracking", "Keep_Alive", "keepalive");
                    }

                    launchVvTempAccessScreen();
                }
            } else {
                // Normal case: a non-empty profile was downloaded for a specific tap. Each branch
                // resets the recorded button id to 0 first, so a later broadcast does not repeat
                // the action.
                if (AppConfig.getInstance().getConfigListParams() != null
                        && AppConfig.getInstance().getConfigListParams().size() > 0) {
                    // Video visit from sign-in help: the lightweight video login URL is required;
                    // without it the failure is logged twice and the temp access screen opens.
                    if (R.id.tvVedioVisitSiginHelp == AppState.getInstance().getIdOfButtonClicked()) {
                        AppState.getInstance().setIdOfButtonClicked(0);
                        if (AppUtils.getKeyValueFromConFigMapAppProfile("videoLiteAuthLoginUrl") == null) {
                            Analytics.getInstance().logEvent(appContext, "Failure_Tracking", "video_visit", "videoLiteAuthLoginUrl");
                            Analytics.getInstance().logEvent(appContext, "Failure_Tracking", "App_Profile", "VVTempAccess - VVLightURLMissing");
                            launchVvTempAccessScreen();
                        } else {
                            openTempAccessWebView();
                        }
                    } else if (R.id.sign_on_button == AppState.getInstance().getIdOfButtonClicked()) {
                        AppState.getInstance().setIdOfButtonClicked(0);

                        // Sign on continues only when all four required keys exist; any one
                        // missing sends the user to temp access.
                        if (AppUtils.getKeyValueFromConFigMapAppProfile("wsSecureBaseUrl") == null
                                || AppUtils.getKeyValueFromConFigMapAppProfile("keepalive") == null
                                || AppUtils.getKeyValueFromConFigMapAppProfile("signon") == null
                                || AppUtils.getKeyValueFromConFigMapAppProfile("systemstatus") == null) {
                            launchVvTempAccessScreen();
                        } else {
                            performSignIn();
                        }

                    } else if (R.id.ll_vedio_visit == AppState.getInstance().getIdOfButtonClicked()) {
                        AppState.getInstance().setIdOfButtonClicked(0);
                        if (AppUtils.getKeyValueFromConFigMapAppProfile("videoLiteAuthLoginUrl") == null) {
                            Analytics.getInstance().logEvent(appContext, "Failure_Tracking", "video_visit", "videoLiteAuthLoginUrl");
                            Analytics.getInstance().logEvent(appContext, "Failure_Tracking", "App_Profile", "VVTempAccess - VVLightURLMissing");
                            launchVvTempAccessScreen();
                        } else {
                            // With the video URL present, the temporary video visit starts only
                            // when AppState reports an upgrade may be shown; otherwise the
                            // broadcast ends without action.
                            if (AppState.getInstance().isAppUpgradeToBeShown()) {
                                startTempVideoVisit();
                            }
                        }
                    }
                } else {
                    // An empty or missing profile is logged as a failure; temp access opens only
                    // when no download was marked as started.
                    Analytics.getInstance().logEvent(appContext, "Failure_Tracking", "App_Profile", "Failure");
                    AppState.getInstance().setIdOfButtonClicked(0);
                    if (!AppState.getInstance().isAppProfileStarted()) {
                        Analytics.getInstance().logEvent(appContext, "Failure_Tracking", "App_Profile", "VVTempAccess - SignOn Action");
                        launchVvTempAccessScreen();
                    }
                }
            }
            // Reached on every path except status 100, which returns early. Clearing the flag
            // makes the next sign-on tap re-check the configuration instead of waiting for another
            // broadcast.
            AppState.getInstance().setAppProfileStarted(false);
        }
    };

    /**
     * Builds a new time-out alert only when none exists or the last one is closed, so repeated
     * calls from onCreate and onRestart show one alert.
     */
    private void showSessionTimeOutDialog() {
        if (sessionTimeOutDialog == null || !sessionTimeOutDialog.isShowing()) {
            sessionTimeOutDialog = new AlertDialogWrapper(this, getString(R.string.sign_in_session_time_out),
                    getString(R.string.sign_in_time_out_alert_desc),
                    getString(R.string.ok_text),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Clears the AppState request and timeOutAlertShown before the check
                            // below. With the flag false, the check runs saveRememberedUserId, so
                            // the fingerprint prompt can follow the alert.
                            AppState.getInstance().setShowTimeOutAlert(false);
                            dialog.dismiss();
                            timeOutAlertShown = false;
                            if (!timeOutAlertShown) {
                                saveRememberedUserId();
                            } else {
                                Analytics.getInstance().logEvent(appContext,
                                        "Failure_Tracking",
                                        "fingerprint_failure",
                                        "Fingerprint Dialog on Session Timeout Failure");
                            }
                        }
                    }, null, null);
            sessionTimeOutDialog.showDialog();
        }
    }

    /**
     * Opens the temp access screen with status code 20 and the service-down message. The password
     * field is cleared first. Request code 0 lets later finishActivity(0) calls close it.
     */
    private void launchVvTempAccessScreen() {
        clearSignInFields();

        Intent vvTempAccessIntent = new Intent(LoginActivity.this, VvTempAccessActivity.class);
        vvTempAccessIntent.putExtra("INTENT_VV_TEMP_ACCESS_ERROR_STATUS_CODE", 20);
        vvTempAccessIntent.putExtra("sign in error message", getString(R.string.signin_error_sso_down));
        startActivityForResult(vvTempAccessIntent, 0);
    }

    /**
     * tokenRequested allows one token-service start per sign on. onSignOnClicked clears it;
     * success, interrupt completion and onRestart all go through requestAccessToken, so whichever
     * comes first starts the service.
     */
    private int tokenRequestId = 1;
    private boolean tokenRequested = false;

    private void requestAccessToken() {
        if (!tokenRequested) {
            TokenService.startGetAccessTokenService(appContext, tokenRequestId, true, this);
            tokenRequested = true;
        }
    }

    /**
     * Builds and shows the fingerprint sign-in dialog when no sign on is running and
     * FingerprintHelper reports the device eligible; otherwise it hides the fingerprint icon. Any
     * open FingerprintHelper alert is dismissed first so two prompts never stack.
     */
    private void showFingerprintSignInDialog() {
        if (!signInInProgress) {
            FingerprintHelper.dismissAlertDialog();

            if (FingerprintHelper.isDeviceEligibleForFingerprintSignIn(this)) {
                fingerprintDialog = FingerprintVerificationDialog.create(
                        getResources().getString(R.string.dialog_title_fingerprint_sign_in),
                        getResources().getString(R.string.dialog_fingerprint_sign_in_message));

                // Launch from the splash keeps the form hidden behind the dialog; cancel and the
                // threshold callbacks reveal it with animateSignInFormIn.
                if (getIntent().getBooleanExtra("Splash Activity", false)) {
                    tpmgSignInLayout.setVisibility(View.INVISIBLE);
                    helpCallLocationLayout.setVisibility(View.INVISIBLE);
                    videoVisitLayout.setVisibility(View.INVISIBLE);
                }

                fingerprintDialog.setFingerprintVerificationListener(new FingerprintAuthHelper.Listener() {
                    @Override
                    public void onDialogCanceled() {
                        // Cancel leaves pendingDialog true so onResume does not reopen the prompt;
                        // onStop and onActivityResult clear it.
                        clearSignInFields();
                        fingerprintDialog.dismiss();
                        pendingDialog = true;
                        if (!signInFormVisible) {
                            animateSignInFormIn();
                        }
                    }

                    @Override
                    public void onFingerprintAuthenticated() {
                        // Reads the stored user name and decrypts its password. Only when both are
                        // non-empty does it fill both fields and the shared buffers and, with
                        // network, clear the cached refill and get-care data before performSignOn.
                        // This path skips performSignIn, so it does not add to loginAttempts.
                        signInInProgress = true;
                        String username = prefs.getString("userName", null);
                        String password = FingerprintHelper.getDecryptedPassword(LoginActivity.this, username);
                        if (!AppUtils.isEmpty(username) && !AppUtils.isEmpty(password)) {
                            userIdBuffer = new StringBuilder();
                            userIdBuffer.append(username);

                            passwordBuilder = new StringBuilder();
                            passwordBuilder.append(password);
                            userIdEditText.getText().clear();
                            userIdEditText.setText(userIdBuffer);
                            passwordEditText.getText().clear();
                            passwordEditText.setText(passwordBuilder);
                            if (checkNetworkAvailable(LoginActivity.this)) {
                                PrescriptionRepository.getInstance(appContext).clearRxRefillData(LoginActivity.this);
                                AppState.getInstance().setGetCareRootJsonObject(null);
                                performSignOn();
                            }
                        }
                        fingerprintDialog.dismiss();
                    }

                    @Override
                    public void onFingerprintKeyInvalidated() {
                        // When a fingerprint key change event occurs, the key store
                        // and the encrypted password need to be reset and purged.
                        FingerprintHelper.resetAndPurgeKeyStore(LoginActivity.this);
                    }

                    @Override
                    public void onFingerprintSensorTimeoutError() {
                        fingerprintDialog.dismiss();
                    }

                    @Override
                    public void onDeviceLevelSettingError() {

                        new AlertDialogWrapper(appContext, appContext.getString(R.string.dialog_fingerprint_device_settings_error_alert_title),
                                appContext.getString(R.string.dialog_fingerprint_device_settings_error_alert_msg),
                                appContext.getString(R.string.ok_text),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }, null, null).showDialog();
                    }

                    @Override
                    public void onReachedIncorrectAttemptsLocalThreshold() {
                        // Local attempt limit: the icon is hidden so the user cannot retry, and
                        // after the message is closed the form is revealed for typed sign on.
                        fingerprintImage.setVisibility(View.GONE);
                        fingerprintDialog.dismiss();
                        FingerprintHelper.dismissAlertDialog();
                        FingerprintHelper.showLocalThresholdReachedMessage(LoginActivity.this, (dialog, which) -> {
                            dialog.dismiss();
                            if (!signInFormVisible) animateSignInFormIn();
                        });
                    }

                    @Override
                    public void onReachedIncorrectAttemptsGlobalThreshold() {
                        // Global attempt limit: same handling as the local limit, with
                        // FingerprintHelper's global message.
                        fingerprintImage.setVisibility(View.GONE);
                        fingerprintDialog.dismiss();
                        FingerprintHelper.dismissAlertDialog();
                        FingerprintHelper.showGlobalThresholdReachedMessage(LoginActivity.this, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (!signInFormVisible) animateSignInFormIn();
                            }
                        });
                    }
                });
                // The dialog fragment is shown only while the activity is not finishing, since a
                // fragment transaction on a finishing activity is not wanted.
                if (!isFinishing()) {
                    fingerprintDialog.show(getFragmentManager(), "FINGERPRINT_SIGN_IN_DIALOG");
                }
            } else {
                fingerprintImage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is registered for the whole activity lifetime and removed in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(appProfileReceiver, new IntentFilter("APP_PROFILE"));
        AppUtils.saveThePid(this);

        appContext = getApplicationContext();
        // The counter is static, so each new screen instance restarts it at zero.
        loginAttempts = 0;
        errorDialogShowing = false;
        // Closes any request-0 activity left from an earlier instance, such as a loading frame.
        if (!isFinishing()) {
            finishActivity(0);
        }

        // May finish the activity when Play services are missing and cannot be fixed by the user.
        checkGooglePlayServices();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings, which matters on
        // a screen showing credentials.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        // arg1 set to 1 with a User object, as sendSignOnMessage sends, starts the session with
        // that user's guid and sso session plus the current user id; any other message just closes
        // the request-0 activity. userIdBuffer must not have been dropped, or the message is
        // treated as a failure.
        setUiHandler(new Handler() {

            @Override
            public void handleMessage(Message msg) {
                if (msg.arg1 == 1 && userIdBuffer != null) {
                    User user = (User) msg.obj;
                    new InitSessionTask().execute(user.getGuid(),
                            user.getSsoSession(), userIdBuffer.toString());
                } else {
                    finishActivity(0);
                }
            }

            class InitSessionTask extends AsyncTask<String, Void, BaseResponse> {
                @Override
                protected BaseResponse doInBackground(String... sessionParams) {

                    // Session start runs on the AsyncTask's background thread; the returned status
                    // code drives onPostExecute.
                    return sessionHelper
                            .initSession(LoginActivity.this, sessionParams);
                }

                @Override
                protected void onPostExecute(BaseResponse baseResponse) {
                    super.onPostExecute(baseResponse);
                    signInInProgress = false;

                    // The result is ignored when the user pressed home during sign on, unless the
                    // session is active anyway, and while paused. The value 2 matches the
                    // homeButtonEvent extra passed to TransparentFrameActivity for sign on.
                    if (((AppState.getInstance().getHomeButtonPressed() != 2) || (new SessionManager2().isSessionActive(LoginActivity.this))) && !isPaused) {
                        messageDialog.setDialogTitle("");
                        signOnButton.setClickable(true);
                        // Status 0 is success: the remember flag is saved, and the user name is
                        // saved only when remembering, otherwise it is cleared.
                        if (baseResponse.getStatusCode() == 0) {
                            boolean rememberUser = rememberCheckBox.isChecked();
                            prefs.putBoolean("rememberUserId", rememberUser, false);

                            if (!AppUtils.isEmpty(userIdBuffer.toString())) {
                                prefs.putString("userName",
                                        rememberUser ? userIdBuffer.toString() : null, false);
                            } else {
                                prefs.putString("userName", null, false);
                            }

                            // The entered id and password are also written under the deeplink
                            // keys.
                            if (userIdBuffer.toString() != null && passwordBuilder != null && passwordBuilder.toString() != null) {
                                prefs.putString("deeplinkUserName", userIdBuffer.toString(), false);
                                prefs.putString("deeplinkPwd", passwordBuilder.toString(), false);
                            }

                            loginAttempts = 0;
                            // With network, LandingPageTask opens the landing page and the old
                            // message notifications are dropped; without network, the loading
                            // frame closes and ErrorMapper's details for code 20 are shown.
                            if (AppUtils.isNetworkAvailable(LoginActivity.this)) {
                                new LandingPageTask().execute();

                                AppState.getInstance().getMessagesNotifications().clear();
                                AppState.getInstance().homeIndex = 1;
                                prefs.putBoolean("timeOut", false, true);
                                AppState.getInstance().setOldLockTime(Long.MAX_VALUE);
                                AppState.getInstance().setNewLockTime(Long.MAX_VALUE);
                            } else {
                                finishActivity(0);
                                transparentFrameActive = false;
                                ErrorMapper errorMapper = new ErrorMapper();
                                KPError error = errorMapper.getErrorDetails(20);
                                showSignInError(error.getTitle(), error.getMessage(), error.getErrorCode());
                            }

                        } else if (baseResponse.getStatusCode() == 5) {
                            finishActivity(0);
                            // Attempt limit example: performSignIn raises the count before each
                            // request, so failures one and two (count 1 and 2) show the error
                            // dialog, and the third (count 3) opens temp access with this status
                            // code. Temp-access mode skips the dialog from the first failure.
                            if (!ServiceUrls.tempAccessMode && loginAttempts < 3) {
                                showSignInError(getString(R.string.alert_error_title_5), getString(R.string.alert_error_status_5), 5);
                                Analytics.getInstance().logEvent(appContext, "Failure_Tracking", "SignOn_Startsession_Failure_Tracking", "Login Error, Status code - " +
                                        baseResponse.getStatusCode());
                            } else {
                                transparentFrameActive = false;
                                clearSignInFields();
                                String errorMsg = getString(R.string.signin_error_invalid_id_and_pwd);
                                Intent vvTempAccessIntent = new Intent(LoginActivity.this, VvTempAccessActivity.class);
                                vvTempAccessIntent.putExtra("INTENT_VV_TEMP_ACCESS_ERROR_STATUS_CODE", baseResponse.getStatusCode());
                                vvTempAccessIntent.putExtra("sign in error message", errorMsg);
                                startActivityForResult(vvTempAccessIntent, 0);
                                Analytics.getInstance().logEvent(appContext, "Failure_Tracking", "SignOn_Startsession_Failure_Tracking", "VVTempAccess - " +
                                        baseResponse.getStatusCode());
                            }

                        } else if (baseResponse.getStatusCode() == 6) {
                            Logger.info("Locked out error");

                            finishActivity(0);

                            // Same three-attempt rule as status 5, with the status-6 message on
                            // both paths.
                            if (!ServiceUrls.tempAccessMode && loginAttempts < 3) {
                                showSignInError(getString(R.string.alert_error_title_6), getString(R.string.alert_error_status_6), 6);
                                Analytics.getInstance().logEvent(appContext, "Failure_Tracking", "SignOn_Startsession_Failure_Tracking", "Login Error, Status code - " +
                                        baseResponse.getStatusCode());
                            } else {
                                transparentFrameActive = false;
                                clearSignInFields();
                                String errorMsg = getString(R.string.alert_error_status_6);
                                Intent vvTempAccessIntent = new Intent(LoginActivity.this, VvTempAccessActivity.class);
                                vvTempAccessIntent.putExtra("INTENT_VV_TEMP_ACCESS_ERROR_STATUS_CODE", baseResponse.getStatusCode());
                                vvTempAccessIntent.putExtra("sign in error message", errorMsg);
                                startActivityForResult(vvTempAccessIntent, 0);
                                Analytics.getInstance().logEvent(appContext, "Failure_Tracking", "SignOn_Startsession_Failure_Tracking", "VVTempAccess - " +
                                        baseResponse.getStatusCode());
                            }

                        } else if (baseResponse.getStatusCode() == 7) {
                            Logger.info("Autorization failure");
                            finishActivity(0);
                            // Status 7 and status 8 always show their dialogs and never switch to
                            // temp access.
                            showSignInError(getString(R.string.alert_error_title_7), getString(R.string.alert_error_status_7), 7);
                            Analytics.getInstance().logEvent(appContext, "Failure_Tracking", "SignOn_Startsession_Failure_Tracking", "Login Error, Status code - " +
                                    baseResponse.getStatusCode());
                        } else if (baseResponse.getStatusCode() == 8) {
                            Logger.info("Non NCAL Member error");
                            finishActivity(0);
                            showSignInError(getString(R.string.alert_error_title_8), getString(R.string.alert_error_status_8), 8);
                            Analytics.getInstance().logEvent(appContext, "Failure_Tracking", "SignOn_Startsession_Failure_Tracking", "Login Error, Status code - " +
                                    baseResponse.getStatusCode());
                        } else if (baseResponse.getStatusCode() == 9) {
                            Logger.info("Terminated Member error");
                            Analytics.getInstance().logEvent(appContext, "Sign_in_roles", "Type", "Terminated Member");
                            finishActivity(0);
                            // Status 9 shows the contact dialog, with its phone and web links, for
                            // early attempts and the temporary-screen message after three.
                            if (!ServiceUrls.tempAccessMode && loginAttempts < 3) {
                                Analytics.getInstance().logEvent(appContext, "Failure_Tracking", "SignOn_Startsession_Failure_Tracking", "Login Error, Status code - " +
                                        baseResponse.getStatusCode());
                                showContactDialog(getString(R.string.error_title), getString(R.string.alert_error_status_9));
                            } else {
                                String errorMsg = getString(R.string.alert_error_status_9_temporary_Screen);
                                Intent vvTempAccessIntent = new Intent(LoginActivity.this, VvTempAccessActivity.class);
                                vvTempAccessIntent.putExtra("INTENT_VV_TEMP_ACCESS_ERROR_STATUS_CODE", baseResponse.getStatusCode());
                                vvTempAccessIntent.putExtra("sign in error message", errorMsg);
                                startActivityForResult(vvTempAccessIntent, 0);
                                Analytics.getInstance().logEvent(appContext, "Failure_Tracking", "SignOn_Failure_Tracking",
                                        "VVTempAccess - " + baseResponse.getStatusCode());
                            }
                        } else if (baseResponse.getStatusCode() == -1) {
                            finishActivity(0);
                            transparentFrameActive = false;
                            // Status -1 reuses messageDialog with the network-error text and
                            // clears the password.
                            messageDialog.setDialogTitle(getString(R.string.data_unavailable_title));
                            messageDialog.setMessage(getString(R.string.alert_network_error));
                            messageDialog.showDialog();
                            clearSignInFields();
                            Analytics.getInstance().logEvent(appContext, "Failure_Tracking", "SignOn_Startsession_Failure_Tracking", "Login Error, Status code - " +
                                    baseResponse.getStatusCode());
                        } else {
                            // Catch all to display error message from the response
                            finishActivity(0);
                            transparentFrameActive = false;
                            ErrorMapper errorMapper = new ErrorMapper();
                            // Any other status: ErrorMapper supplies title and message, and a
                            // message from the server replaces the mapped one.
                            KPError error = errorMapper.getErrorDetails(baseResponse.getStatusCode());
                            if (baseResponse.getStatusMsg() != null) {
                                error.setMessage(baseResponse.getStatusMsg());
                            }

                            // Codes 20, 125 and 503 go straight to temp access with the
                            // service-down message, whatever the attempt count.
                            if (baseResponse.getStatusCode() == 20 || baseResponse.getStatusCode() == 125 || baseResponse.getStatusCode() == 503) {
                                transparentFrameActive = false;
                                clearSignInFields();
                                String errorMsg = getString(R.string.signin_error_sso_down);
                                Intent vvTempAccessIntent = new Intent(LoginActivity.this, VvTempAccessActivity.class);
                                vvTempAccessIntent.putExtra("INTENT_VV_TEMP_ACCESS_ERROR_STATUS_CODE", baseResponse.getStatusCode());
                                vvTempAccessIntent.putExtra("sign in error message", errorMsg);
                                startActivityForResult(vvTempAccessIntent, 0);
                                Analytics.getInstance().logEvent(appContext, "Failure_Tracking", "SignOn_Startsession_Failure_Tracking", "VVTempAccess - " +
                                        baseResponse.getStatusCode());
                            } else {
                                Analytics.getInstance().logEvent(appContext, "Failure_Tracking", "SignOn_Startsession_Failure_Tracking", "Login Error, Status code - " +
                                        baseResponse.getStatusCode());
                                // Status 55 adds a role event before the usual error dialog.
                                if (baseResponse.getStatusCode() == 55) {
                                    Analytics.getInstance().logEvent(appContext, "Sign_in_roles", "Type", "Care away from home");
                                }
                                showSignInError(error.getTitle(), error.getMessage(), baseResponse.getStatusCode());
                            }
                        }
                        // Releases the click flag once the result is handled so the sign-on button
                        // responds again.
                        AppState.getInstance().setClickFlg(false);
                    }
                }
            }

        });
        prefs = PreferenceStore.getInstance(this, "authcodePref");

        // The crash flag is reset only above JELLY_BEAN.
        if (prefs.getBoolean("appCrashed", false) && Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            prefs.putBoolean("appCrashed", false, true);
        }
        // A stored sso session id is kept only for a launch from a notification; a normal launch
        // drops it.
        if (!(AppState.getInstance().isFromNotification())) {
            prefs.remove("ssoSessionId");
        }
        setContentView(R.layout.layout_login);
        Analytics.getInstance().logScreenEvent(appContext, "Sign In");

        // Must be set before initViews, which reads the stored user name through it.
        sessionHelper = DataServiceFacade.getInstance(this);

        AppState.getInstance().setClickFlg(false);
        // initViews also depends on prefs, for the remember checkbox, so both must already be set.
        initViews();
        transparentFrameActive = false;

        Intent notificationIntent = new Intent();

        // The launch extra chooses one action; the branches are checked in order and the first
        // match wins.
        String launchActivity = getIntent().getStringExtra("performExit_ShowError");
        if (launchActivity != null && launchActivity.length() > 0 && "noFrontCamera".equalsIgnoreCase(launchActivity)) {
            showUnableToJoinVvDialog(getString(R.string.vv_nofront_camera_msg));
            AppState.getInstance().setVVSessionEnd(false);
            AppState.getInstance().setVVGuestFlag(false);
            sessionHelper.resetVVFlags();
        } else if (launchActivity != null && launchActivity.length() > 0 && "performexit".equalsIgnoreCase(launchActivity)) {
            // Exit request: the keep-alive and API manager timers stop, and the server sign off
            // runs on a separate thread because it is a network call. timeOut is then set to true.
            app = (KPApplication) getApplication();
            app.stopKeepAliveTimer();
            app.stopAPIManagerTimer();
            ((KPApplication) getApplication()).resetTimerTask();

            Thread signOffThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    sessionHelper.performServerSignOff(appContext);
                }
            });
            signOffThread.start();
            prefs.putBoolean("timeOut", true, true);
        } else if (launchActivity != null && launchActivity.length() > 0 && "showErrorAlert".equalsIgnoreCase(launchActivity)) {
            showUnableToJoinVvDialog(getString(R.string.vv_trouble_in_join_vv__alert_msg));
            AppState.getInstance().setVVSessionEnd(false);
            AppState.getInstance().setVVGuestFlag(false);
            sessionHelper.resetVVFlags();

        } else if (launchActivity != null && AppState.getInstance().isVVSessionEnd() && "showPromoAlert".equalsIgnoreCase(launchActivity) && ServiceUrls.skipPromoAlert) {
            AppState.getInstance().setVVSessionEnd(false);
            AppState.getInstance().setVVGuestFlag(false);
            sessionHelper.resetVVFlags();
            ServiceUrls.skipPromoAlert = false;
        } else if (launchActivity != null && AppState.getInstance().isVVSessionEnd() && "showPromoAlert".equalsIgnoreCase(launchActivity)) {
            AppState.getInstance().setVVSessionEnd(false);
            AppState.getInstance().setVVGuestFlag(false);
            sessionHelper.resetVVFlags();
            notificationIntent.setClass(this, VVSessionEndAlertActivity.class);
            startActivity(notificationIntent);
        } else if (launchActivity != null && launchActivity.length() > 0 && "showVVtempAccess".equalsIgnoreCase(launchActivity)) {
            Analytics.getInstance().logEvent(appContext, "Failure_Tracking", "video_visit", "videoServiceUrl");

            launchVvTempAccessScreen();
        } else if (new SessionManager2().isSessionActive(this) && !sessionHelper.checkForTimeOut(this)) {
            prefs.putBoolean("timeOut", false, true);

            notificationIntent.putExtra("tab", getIntent().getStringExtra("tab"));
            if (getIntent().getStringExtra("tab") != null) {
                AppState.getInstance().setIsFromPushNotification(true);
            }
            notificationIntent.setClass(this, KpLandingPage.class);

            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(notificationIntent);

            finish();
        }

        // A pending time-out alert is raised once; timeOutAlertShown then holds back the
        // fingerprint prompt.
        if (AppState.getInstance().isShowTimeOutAlert() && !AppState.getInstance().isTimeOutNotificationDisplayed()) {
            Logger.info("Show timeout alert");
            AppState.getInstance().setTimeOutNotificationDisplayed(false);
            timeOutAlertShown = true;
            showSessionTimeOutDialog();
        }

        // Removes the notification posted under id 1 and clears the flag so it is not cancelled
        // again.
        if (AppState.getInstance().isTimeOutNotificationDisplayed()) {
            NotificationManager notificationManager = (NotificationManager) appContext
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(1);
            AppState.getInstance().setTimeOutNotificationDisplayed(false);
        }

        // Only check for location db update if the db URL is available.
        if (!AppUtils.isEmpty(AppUtils.getKeyValueFromConFigMapAppProfile("kpLocationsDBURL"))) {
            // The location database check runs only when the profile provides a download URL.
            checkLocationDb();
        }
    }

    /**
     * Gets the location database name, with an empty default, and acts only when that file is
     * missing: it downloads from kpLocationsDBURL when a URL and network exist, otherwise it
     * copies the bundled database.
     */
    private void checkLocationDb() {
        String mDbPath = "";
        AuthPreferences preferences = AuthPreferences.getInstance(getApplicationContext());
        mDbPath = preferences.getLocationDbName(getApplicationContext(), mDbPath);

        // If the location db does not exist, download it or copy the local one.
        if (!(PrescriptionDbHelper.checkIfDbExist(getApplicationContext(), mDbPath))) {
            String mLocationDbUrl = AppUtils.getKeyValueFromConFigMapAppProfile("kpLocationsDBURL");

            if (!AppUtils.isEmpty(mLocationDbUrl)) {
                if (AppUtils.isNetworkAvailable(this)) {
                    fetchLocationDb(mLocationDbUrl);
                } else {
                    copyLocationDb();
                }
            } else {
                copyLocationDb();
            }
        }
    }

    /**
     * Resets focus, logs the action and opens the appointment-and-advice call dialog; the click
     * flag is released at once because the dialog takes over.
     */
    private void callAacc() {
        focusSignInField();
        Analytics.getInstance().logEvent(appContext, "sign_in_screen", "Action", "Call AACC");
        phoneNubmerDialog();
        AppState.getInstance().setClickFlg(false);
    }

    /**
     * Shows the status-9 contact dialog and turns the phone number and website text inside it into
     * links. It replaces the shared messageDialog, so later messages shown through messageDialog
     * reuse this wrapper and its OK listener.
     */
    private void showContactDialog(String title, String strMessage) {

        messageDialog = new AlertDialogWrapper(this, title, strMessage,
                getString(R.string.ok_text), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, null, null);
        messageDialog.showDialog();
        clearSignInFields();

        // insert a link into the alert dialog
        TextView message = (TextView) messageDialog
                .findViewById(android.R.id.message);

        // The phone link stores the number and event label in AppState, then checks call
        // permission. When permission is already granted the number is cleared and, if the device
        // can call, a confirm dialog opens; when it is not granted both values stay in AppState.
        AppUtils.clickableText(message, getString(R.string.member_services_phone_18004644000),
                new BlueClickableSpan.BlueSpanClickListener() {

                    @Override
                    public void onClick() {
                        AppState.getInstance().callNumber = getString(R.string.member_services_phone_18004644000);
                        AppState.getInstance().setEventLabel("Call AACC");
                        if (PermissionUtils.checkCallPermission(LoginActivity.this)) {
                            AppState.getInstance().callNumber = null;
                            if (AppUtils.isCallOptionAvailable(LoginActivity.this)) {
                                // Display contact dialog.
                                new AlertDialogWrapper(LoginActivity.this,
                                        LoginActivity.this
                                                .getString(R.string.call_kp),
                                        LoginActivity.this
                                                .getString(R.string.member_services_phone_18004644000),

                                        LoginActivity.this
                                                .getString(R.string.call),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog,
                                                                int id) {
                                                dialog.dismiss();
                                                if (AppUtils
                                                        .isCallOptionAvailable(LoginActivity.this)) {
                                                    Analytics.getInstance().logEvent(appContext,
                                                            "sign_in_screen", "Action", "Call AACC");
                                                    Analytics.getInstance().logEvent(appContext,
                                                            "call_aacc", "Source", "Sign In Screen");
                                                    Intent callIntent = new Intent(
                                                            Intent.ACTION_CALL,
                                                            Uri.parse("tel:" +
                                                                    getString(R.string.member_services_phone_18004644000)));
                                                    // ACTION_CALL needs CALL_PHONE at the moment of the
                                                    // call; without it startActivity would throw a
                                                    // SecurityException, so the tap is dropped.
                                                    if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.CALL_PHONE)
                                                            != PackageManager.PERMISSION_GRANTED) {
                                                        return;
                                                    }
                                                    startActivity(callIntent);
                                                }
                                            }
                                        },
                                        LoginActivity.this
                                                .getString(R.string.cancel_text),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).showDialog();
                            }
                            AppState.getInstance().setEventLabel(null);
                        }
                    }
                });

        // The website link starts the browser from the application context, which requires
        // FLAG_ACTIVITY_NEW_TASK. An IllegalStateException is retried once on KitKat and later,
        // and any other exception is logged.
        AppUtils.clickableText(message, getString(R.string.kp_org), new BlueClickableSpan.BlueSpanClickListener() {

            @Override
            public void onClick() {
                Uri uriUrl = Uri.parse(getString(R.string.kp_org_url));
                Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                try {
                    launchBrowser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    appContext.startActivity(launchBrowser);
                } catch (IllegalStateException e) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        appContext.startActivity(launchBrowser);
                    }
                } catch (final Exception e) {
                    Logger.exception("Can't load the view");
                }
            }
        });
    }

    /**
     * Used for status 12 before the attempt limit; the action button opens the website so the
     * account can be activated.
     */
    private void showActivateAccountDialog(String errorMessage) {
        AlertDialogWrapper errorDialog = new AlertDialogWrapper(this, "", errorMessage,
                getString(R.string.activate_account),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        String kpWebsite = getString(R.string.kp_org_url);
                        Intent webSiteIntent = new Intent(Intent.ACTION_VIEW);
                        webSiteIntent.setData(Uri.parse(kpWebsite));
                        startActivity(webSiteIntent);

                    }
                },
                getString(R.string.cancel_text),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        errorDialog.showDialog();
    }

    /**
     * Returning false from onCreateActionMode cancels the selection action mode, so the password
     * field shows no copy, cut or paste menu.
     */
    private void disableTextSelectionMenu(EditText editText) {
        editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode actionMode) {
            }
        });
    }

    /**
     * Slides the video-visit bar up. When it ends on the first launch, tracked by appfirstlaunch,
     * the policy banner slides down and a hide is scheduled.
     */
    private void animateVideoVisitIn() {
        Animation animation = AnimationUtils.loadAnimation(appContext, R.anim.bottom_up);
        animation.reset();
        videoVisitLayout.clearAnimation();
        animation.setFillAfter(true);
        videoVisitLayout.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!prefs.getBoolean("appfirstlaunch", false)) {
                    prefs.putBoolean("appfirstlaunch", true, false);
                    policyBanner.setVisibility(View.VISIBLE);
                    Animation animation2 = AnimationUtils.loadAnimation(appContext, R.anim.signin_banner_slide_down);
                    animation2.reset();
                    policyBanner.clearAnimation();
                    animation2.setFillAfter(true);
                    policyBanner.startAnimation(animation2);

                    bannerHideRunnable = new Runnable() {
                        @Override
                        public void run() {
                            slideUpSignInBanner();
                        }
                    };
                    // The banner hides after 5000 ms unless showSignInHelp removes this runnable
                    // first when the banner is tapped.
                    handler.postDelayed(bannerHideRunnable, 5000);
                }
            }
        });
    }

    private FrameLayout policyBanner;
    private Runnable bannerHideRunnable;

    /**
     * Reveals the form. Cached get-care and refill data are cleared first so nothing from an
     * earlier user carries over. One fade animation drives both the form and the
     * help/call/location row, and its end reveals the video-visit bar.
     */
    private void animateSignInFormIn() {
        AppState.getInstance().setGetCareRootJsonObject(null);
        PrescriptionRepository.getInstance(appContext).clearRxRefillData(LoginActivity.this);
        signInFormVisible = true;
        Animation animation = AnimationUtils.loadAnimation(appContext, R.anim.signin_fadein);
        animation.reset();
        animation.setFillAfter(true);
        tpmgSignInLayout.startAnimation(animation);
        helpCallLocationLayout.startAnimation(animation);


        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                videoVisitLayout.setVisibility(View.VISIBLE);
                animateVideoVisitIn();
            }
        });

    }

    /**
     * Opens AppUpgradeDialog with the interrupt message, null turned into an empty string, and its
     * type.
     */
    private void showAppUpgradeDialog(final InterruptListInfo interruptData) {
        Intent dialogFIntent = new Intent(this, AppUpgradeDialog.class);
        dialogFIntent.putExtra("appUpgradeMessage", AppUtils.handleStrNull(interruptData.getMsg()));
        dialogFIntent.putExtra("interruptType", interruptData.getType());
        startActivity(dialogFIntent);
    }

    /**
     * A hard or soft interrupt for the video feature opens the upgrade dialog instead of the
     * visit; with none, the temporary visit starts from the sign-in screen.
     */
    private void startTempVideoVisit() {
        focusSignInField();
        InterruptListInfo mInterruptDataObj = AppUtils.isVVUpdateBannerRequired(sessionHelper, appContext, "001-004-001");

        if (mInterruptDataObj != null && !AppUtils.isEmpty(mInterruptDataObj.getType()) &&
                (mInterruptDataObj.getType().equalsIgnoreCase("hard") ||
                        mInterruptDataObj.getType().equalsIgnoreCase("soft"))) {
            showAppUpgradeDialog(mInterruptDataObj);
        } else {
            Analytics.getInstance().logEvent(appContext, "sign_in_screen", "Action", "Temporary Access \u2013 Sign In");
            Analytics.getInstance().logEvent(appContext, "temporary_access", "Source", "Sign In Screen");
            AppUtils.startTempVideoVisit(this, false);
        }
        AppState.getInstance().setClickFlg(false);
    }

    /**
     * Hides the banner and plays the slide-up animation on it.
     */
    private void slideUpSignInBanner() {
        policyBanner.setVisibility(View.GONE);
        Animation animation2 = AnimationUtils.loadAnimation(appContext, R.anim.signin_banner_slide_up);
        animation2.reset();
        policyBanner.clearAnimation();
        animation2.setFillAfter(true);
        policyBanner.startAnimation(animation2);
    }

    @Override
    public void onClick(View view) {
        // AppState's click flag debounces taps: the first tap sets it and later taps are ignored
        // until a handler, dialog button or onResume clears it. A branch that neither clears it
        // nor leaves the screen keeps every button inert until then.
        if (!AppState.getInstance().isClickFlg()) {
            AppState.getInstance().setClickFlg(true);

            switch (view.getId()) {
                case R.id.ll_vedio_visit:
                    onVideoVisitClicked();
                    break;
                case R.id.sign_on_button:
                    // Cached refill and get-care data are cleared before any new sign on.
                    PrescriptionRepository.getInstance(appContext).clearRxRefillData(LoginActivity.this);
                    AppState.getInstance().setGetCareRootJsonObject(null);
                    onSignOnClicked();
                    break;

                case R.id.ll_location:
                    openLocations();
                    break;

                case R.id.tvVedioVisitSiginHelp:
                    // When runtime permissions apply, the visit starts only after camera, audio
                    // and phone-state access are granted; otherwise the request goes out and
                    // onRequestPermissionsResult resumes with code 109.
                    if (PermissionUtils.checkVersionCode()) {
                        if (requestVideoPermissions()) {
                            startSignInHelpVideoVisit();
                        }
                    } else {
                        startSignInHelpVideoVisit();
                    }
                    break;

                case R.id.tvRegSiginHelp:
                    openRegister();
                    break;
                case R.id.tvForgotUserIdSiginHelp:
                    openForgotUserId();
                    break;
                case R.id.tvForgotPasswordSiginHelp:
                    openForgotPassword();
                    break;
                case R.id.img_close_icon:
                    hideSignInHelp();
                    break;
                case R.id.ll_call:
                    callAacc();
                    break;

                case R.id.ll_signin_help:
                case R.id.sign_in_policy_banner:
                    showSignInHelp(view);
                    break;

                case R.id.tv_privacy_statements:
                    openPrivacyStatements();
                    break;

                case R.id.tv_terms_and_conditions:
                    openTermsAndConditions();
                    break;

                // The clear icons release the click flag themselves because they stay on this
                // screen.
                case R.id.userid_clear_image:
                    userIdEditText.setText("");
                    AppState.getInstance().setClickFlg(false);
                    break;

                case R.id.password_clear_image:
                    passwordEditText.setText("");
                    AppState.getInstance().setClickFlg(false);
                    break;

                // The fingerprint icon goes through saveRememberedUserId, so it opens the prompt
                // only when the remember box is checked and no time-out alert is pending.
                case R.id.img_fingerprint:
                    PrescriptionRepository.getInstance(appContext).clearRxRefillData(LoginActivity.this);
                    AppState.getInstance().setGetCareRootJsonObject(null);
                    AppState.getInstance().setClickFlg(false);
                    if (!timeOutAlertShown) {
                        saveRememberedUserId();
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Same permission gate as sign-in-help video, followed by startVideoVisit.
     */
    private void onVideoVisitClicked() {
        if (PermissionUtils.checkVersionCode()) {
            if (requestVideoPermissions()) {
                startVideoVisit();
            }
        } else {
            startVideoVisit();
        }
    }

    private void openLocations() {
        // The location database is checked before opening locations. Request code 104 is the one
        // handlePermissionGranted maps back to openNonUserMainActivity.
        checkLocationDb();
        focusSignInField();

        Analytics.getInstance().logEvent(appContext, "sign_in_screen", "Action", "Locations");
        if (PermissionUtils.checkVersionCode()) {
            if (PermissionUtils.checkRuntimePermission(104, Manifest.permission.ACCESS_FINE_LOCATION, LoginActivity.this)) {
                openNonUserMainActivity();
            }
        } else {
            openNonUserMainActivity();
        }
    }

    private void openTermsAndConditions() {
        focusSignInField();
        Intent termsIntent = new Intent(this, WebViewActivity.class);
        termsIntent.putExtra("Type", "terms");
        startActivity(termsIntent);

    }

    private void openPrivacyStatements() {
        focusSignInField();
        Intent termsIntent = new Intent(this, WebViewActivity.class);
        termsIntent.putExtra("Type", "privacy");
        startActivity(termsIntent);
    }

    /**
     * Opens the profile's forgot-user-id URL in a viewer app; a missing key is logged, shows the
     * generic error dialog and releases the click flag.
     */
    private void openForgotUserId() {
        Analytics.getInstance().logEvent(appContext, "sign_in_screen", "Action", "Forgot UserId");
        String kpForgotUserIdUrl = AppUtils.getKeyValueFromConFigMapAppProfile("kpForgotUserIdUrl");
        if (kpForgotUserIdUrl == null) {
            Analytics.getInstance().logEvent(appContext, "Failure_Tracking", "SignIn_Help", "kpForgotUserIdUrl");
            AppUtils.showErrorDialog(LoginActivity.this);
            AppState.getInstance().setClickFlg(false);
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(kpForgotUserIdUrl)));
        }
    }

    /**
     * Same pattern as forgot user id, for the password URL.
     */
    private void openForgotPassword() {
        Analytics.getInstance().logEvent(appContext, "sign_in_screen", "Action", "Forgot Password");
        String kpForgotPasswordUrl = AppUtils.getKeyValueFromConFigMapAppProfile("kpForgotPasswordUrl");
        if (kpForgotPasswordUrl == null) {
            Analytics.getInstance().logEvent(appContext, "Failure_Tracking", "SignIn_Help", "kpForgotPasswordUrl");
            AppUtils.showErrorDialog(LoginActivity.this);
            AppState.getInstance().setClickFlg(false);
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(kpForgotPasswordUrl)));
        }
    }

    /**
     * Same pattern for registration; the action event is logged only when the URL exists.
     */
    private void openRegister() {
        String kpRegisterUserUrl = AppUtils.getKeyValueFromConFigMapAppProfile("kpRegisterUserUrl");
        if (kpRegisterUserUrl == null) {
            Analytics.getInstance().logEvent(appContext, "Failure_Tracking", "SignIn_Help", "kpRegisterUserUrl");
            AppUtils.showErrorDialog(LoginActivity.this);
            AppState.getInstance().setClickFlg(false);
        } else {
            Analytics.getInstance().logEvent(appContext, "sign_in_screen", "Action", "Register");
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(kpRegisterUserUrl)));
        }
    }

    private void openNonUserMainActivity() {

        Intent NonMemberIntent = new Intent(this, KpNonUserMainActivity.class);
        startActivity(NonMemberIntent);
    }

    /**
     * Records the tapped id so the permission result and the profile receiver know which flow to
     * continue. Both branches of the configuration test call openTempAccessWebView, so only the
     * network check changes the outcome.
     */
    private void startSignInHelpVideoVisit() {
        AppState.getInstance().setIdOfButtonClicked(R.id.tvVedioVisitSiginHelp);
        fingerprintAlertPending = false;
        if (AppUtils.isNetworkAvailable(appContext)) {
            if (AppConfig.getInstance().getConfigListParams() != null
                    && AppConfig.getInstance().getConfigListParams().size() != 0
                    && !AppUtils.isAppProfileDownloadTimeMoreThan15Min(appContext)
                    && AppUtils.getKeyValueFromConFigMapAppProfile("videoLiteAuthLoginUrl") != null) {
                openTempAccessWebView();
            } else {
                openTempAccessWebView();
            }
        } else {
            AppUtils.showNetworkAlert(this);
        }
    }

    /**
     * Records the video-visit id; as above, both configuration branches reach startTempVideoVisit
     * and only the network check changes the outcome.
     */
    private void startVideoVisit() {
        AppState.getInstance().setIdOfButtonClicked(R.id.ll_vedio_visit);
        if (AppUtils.isNetworkAvailable(appContext)) {
            if (AppConfig.getInstance().getConfigListParams() != null
                    && AppConfig.getInstance().getConfigListParams().size() != 0
                    && !AppUtils.isAppProfileDownloadTimeMoreThan15Min(appContext)
                    && AppUtils.getKeyValueFromConFigMapAppProfile("videoLiteAuthLoginUrl") != null) {
                startTempVideoVisit();
            } else {
                startTempVideoVisit();
            }
        } else {
            AppUtils.showNetworkAlert(this);
        }
    }

    /**
     * Slides the help panel and terms out, restores the form, and once the shared animation has
     * ended on both views, opens VVTemporaryWebView or the upgrade dialog.
     */
    private void openTempAccessWebView() {
        signInHelpPanel.clearAnimation();
        signInHelpPanel.setVisibility(RelativeLayout.GONE);
        termsLayout.clearAnimation();
        termsLayout.setVisibility(View.GONE);
        Animation animation = AnimationUtils.loadAnimation(appContext, R.anim.left_out_signin_help);
        animation.reset();
        animation.setFillAfter(true);
        signInHelpPanel.startAnimation(animation);
        termsLayout.startAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {
            // One listener serves both views' animations. The first end raises the count to 1, the
            // second to 2, which passes the check, acts once and resets to 0.
            int animationEndCount = 0;

            @Override
            public void onAnimationStart(Animation animation) {

                versionTextView.setVisibility(View.GONE);
                subtitleTextView.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                signInHelpPanel.clearAnimation();
                termsLayout.clearAnimation();
                videoVisitLayout.clearAnimation();
                tpmgSignInLayout.setVisibility(View.VISIBLE);
                helpCallLocationLayout.setVisibility(View.VISIBLE);
                videoVisitLayout.setVisibility(View.VISIBLE);
                signInHelpPanel.setVisibility(View.GONE);
                termsLayout.setVisibility(View.GONE);
                animationEndCount++;

                // The listener is shared by two animations; act once both have ended.
                if (animationEndCount > 1) {
                    InterruptListInfo mInterruptDataObj = AppUtils.isVVUpdateBannerRequired(sessionHelper, appContext, "001-004-001");

                    if (mInterruptDataObj != null && !AppUtils.isEmpty(mInterruptDataObj.getType()) &&
                            (mInterruptDataObj.getType().equalsIgnoreCase("hard") ||
                                    mInterruptDataObj.getType().equalsIgnoreCase("soft"))) {
                        showAppUpgradeDialog(mInterruptDataObj);
                    } else {
                        Analytics.getInstance().logEvent(appContext, "sign_in_screen", "Action", "Temporary Access \u2013 Sign In Help");
                        Analytics.getInstance().logEvent(appContext, "temporary_access", "Source", "Sign In Help");

                        Intent intent = new Intent(LoginActivity.this, VVTemporaryWebView.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
                    }
                    animationEndCount = 0;
                }
            }
        });
        AppState.getInstance().setClickFlg(false);
    }

    /**
     * Used after a successful environment switch: both fields are emptied and focus goes to the
     * user id.
     */
    private void clearAndFocusUserId() {
        passwordEditText.setText("");
        passwordEditText.clearFocus();
        userIdEditText.setText("");
        userIdEditText.requestFocus();
        userIdEditText.findFocus();
    }

    /**
     * Validates the typed id and password, then either signs in or first fetches the app profile.
     * Without network it shows the network alert.
     */
    private void onSignOnClicked() {
        // Stored API manager values and the token guard are cleared so this sign on gets a fresh
        // token.
        SessionUtils.clearSharedPreferenceAPIManagerValues(appContext);
        tokenRequested = false;
        // Reset the time out alert flag on Sign On button click.
        AppState.getInstance().setTimeOutNotificationDisplayed(false);
        setmUserIdStr(userIdEditText.getText().toString());
        passwordBuilder = new StringBuilder();
        passwordBuilder.append(passwordEditText.getText().toString());
        if (AppUtils.checkIfEmpty(userIdBuffer.toString())) {
            messageDialog.setMessage("Please enter username");
            messageDialog.showDialog();
        } else if (AppUtils.checkIfEmpty(passwordBuilder.toString())) {
            messageDialog.setMessage("Please enter password");
            messageDialog.showDialog();
        } else {
            if (AppUtils.isNetworkAvailable(appContext)) {
                AppState.getInstance().setSaveTempUserNameForInterrupt(null);
                AppState.getInstance().setIdOfButtonClicked(R.id.sign_on_button);
                // A profile download already running is reused when its result has the four
                // required keys; otherwise the loading frame opens and a new download starts, and
                // the APP_PROFILE receiver resumes sign on.
                if (AppState.getInstance().isAppProfileStarted()) {
                    if (AppConfig.getInstance().getConfigListParams() != null
                            && AppConfig.getInstance().getConfigListParams().size() != 0
                            && AppUtils.getKeyValueFromConFigMapAppProfile("wsSecureBaseUrl") != null
                            && AppUtils.getKeyValueFromConFigMapAppProfile("keepalive") != null
                            && AppUtils.getKeyValueFromConFigMapAppProfile("signon") != null
                            && AppUtils.getKeyValueFromConFigMapAppProfile("systemstatus") != null) {
                        performSignIn();
                        AppState.getInstance().setAppProfileStarted(false);
                    } else {
                        Intent profileIntent = new Intent(this, TransparentFrameActivity.class);
                        profileIntent.putExtra("type", "simple");
                        startActivityForResult(profileIntent, 0);
                        DataServiceFacade.getInstance(appContext).getAppProfileUrls(LoginActivity.this);
                    }
                } else {
                    // With no running download the stored profile must also be under 15 minutes
                    // old; an older one is downloaded again.
                    if (AppConfig.getInstance().getConfigListParams() != null && (AppConfig.getInstance().getConfigListParams().size() != 0)
                            && !AppUtils.isAppProfileDownloadTimeMoreThan15Min(appContext)
                            && AppUtils.getKeyValueFromConFigMapAppProfile("wsSecureBaseUrl") != null
                            && AppUtils.getKeyValueFromConFigMapAppProfile("keepalive") != null
                            && AppUtils.getKeyValueFromConFigMapAppProfile("signon") != null
                            && AppUtils.getKeyValueFromConFigMapAppProfile("systemstatus") != null) {
                        performSignIn();
                    } else {
                        Intent profileIntent = new Intent(this, TransparentFrameActivity.class);
                        profileIntent.putExtra("type", "simple");
                        startActivityForResult(profileIntent, 0);
                        DataServiceFacade.getInstance(appContext).getAppProfileUrls(LoginActivity.this);
                    }
                }
            } else {
                AppUtils.showNetworkAlert(LoginActivity.this);
            }
        }
        // When environment choices exist, the sign-on id is recorded even after a validation
        // failure.
        if (!LookupMaps.nameToValue.isEmpty()) {
            AppState.getInstance().setIdOfButtonClicked(R.id.sign_on_button);
        }
    }

    /**
     * Marks help as closed, slides the help panel and terms out, and restores the form when the
     * animation ends.
     */
    private void hideSignInHelp() {
        AppState.getInstance().setSignInHelpClicked(false);
        signInHelpPanel.clearAnimation();
        signInHelpPanel.setVisibility(RelativeLayout.GONE);
        termsLayout.clearAnimation();
        termsLayout.setVisibility(View.GONE);
        Animation animation = AnimationUtils.loadAnimation(appContext, R.anim.left_out_signin_help);
        animation.reset();
        animation.setFillAfter(true);
        signInHelpPanel.startAnimation(animation);
        termsLayout.startAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                versionTextView.setVisibility(View.GONE);
                subtitleTextView.setVisibility(View.VISIBLE);
                closeIcon.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                signInHelpPanel.clearAnimation();
                termsLayout.clearAnimation();
                tpmgSignInLayout.setVisibility(View.VISIBLE);
                helpCallLocationLayout.setVisibility(View.VISIBLE);
                videoVisitLayout.setVisibility(View.VISIBLE);
                signInHelpPanel.setVisibility(View.GONE);
                termsLayout.setVisibility(View.GONE);
            }
        });
        AppState.getInstance().setClickFlg(false);
    }

    /**
     * Stores the session id and guid, sets the session cookie and sends keep alive; its result
     * arrives in onKeepAliveSuccess or onKeepAliveError. Exceptions from the request are only
     * logged.
     */
    private void startKeepAlive(User user, String cookieName, String domain, String path) {
        sessionHelper.storeSsoSessionId(appContext, user.getSsoSession());
        sessionHelper.storeGuid(appContext, user.getGuid());
        this.signOnInfo = user;
        AppUtils.createObssoCookie(user.getSsoSession());
        KeepAliveRequest keepAliveRequest = new KeepAliveRequest(cookieName, domain, user.getSsoSession(), path);
        try {
            CertificateStore.getInstance().performKeepAlive(keepAliveRequest, LoginActivity.this);
        } catch (IOException ioe) {
            Logger.exception(ioe.getMessage());
        } catch (Exception e) {
            Logger.exception(e.getMessage());
        }
    }

    /**
     * transparentFrameActive is reset so the next onResume focuses the fields instead of restoring
     * the password; the password is cleared after the dialog opens.
     */
    private void showSignInError(String title, String message, int statusCode) {
        transparentFrameActive = false;
        messageDialog.setDialogTitle(title);
        messageDialog.setMessage(message);
        messageDialog.showDialog();
        clearSignInFields();
    }

    /**
     * A resolvable Play services problem shows Google's fix-it dialog; an unresolvable one
     * finishes the screen.
     */
    private void checkGooglePlayServices() {
        GoogleApiAvailability checker = GoogleApiAvailability.getInstance();
        int resultCode = checker.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (checker.isUserResolvableError(resultCode)) {
                checker.getErrorDialog(this, resultCode, 9000).show();
            } else {
                Logger.info("This device is not supported.");
                finish();
            }
        }
    }

    /**
     * Hands signOnInfo to the UI handler with arg1 = 1, which starts InitSessionTask; signOnInfo
     * must already hold the signed-on user.
     */
    private void sendSignOnMessage() {
        signInInProgress = true;
        Message signinMessage = new Message();
        signinMessage.arg1 = 1;
        signinMessage.obj = signOnInfo;
        uiHandler.sendMessage(signinMessage);
    }

    private void setUiHandler(Handler handler) {
        LoginActivity.uiHandler = handler;
    }

    /**
     * Call dialog for the advice number, with the same permission handling as the contact dialog's
     * link; the Call button does nothing further until permission is granted.
     */
    public void phoneNubmerDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        builder.setTitle(getString(R.string.title_app_adivce));
        builder.setMessage(getString(R.string.app_and_advice_text));
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.call,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id12) {
                        String apmtAdviceNumber = getString(R.string.appt_advice_number);
                        AppState.getInstance().callNumber = apmtAdviceNumber;
                        AppState.getInstance().setEventLabel("Call AACC");
                        if (PermissionUtils.checkCallPermission(LoginActivity.this)) {
                            AppState.getInstance().callNumber = null;
                            if (AppUtils.isCallOptionAvailable(LoginActivity.this)) {
                                Intent callIntent = new Intent(Intent.ACTION_CALL);
                                callIntent.setData(Uri.parse("tel:" + apmtAdviceNumber));
                                startActivity(callIntent);
                            }
                            AppState.getInstance().setEventLabel(null);
                        }
                    }

                });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Modal alert shown for the UNM role. Its OK button clears errorDialogShowing and offers the
     * fingerprint prompt through saveRememberedUserId.
     */
    private void showNmaUserAlert(String errorMsg) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                LoginActivity.this);

        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.nma_user_alert, null);

        alertDialogBuilder.setView(view);
        TextView message = (TextView) view.findViewById(R.id.nma_description);
        message.setText(errorMsg);

        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder
                .setPositiveButton(
                        AppUtils.formatHtmlText("<b>OK</b>"),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                saveRememberedUserId();
                                errorDialogShowing = false;
                            }
                        });
        nmaDialog = alertDialogBuilder.create();

        nmaDialog.show();
        errorDialogShowing = true;
    }

    /**
     * Created in showFingerprintSignInDialog; onPause dismisses it when it exists.
     */
    private FingerprintVerificationDialog fingerprintDialog;
    /**
     * Set when the fingerprint dialog is cancelled so onResume does not prompt again; onStop and
     * onActivityResult clear it.
     */
    private boolean pendingDialog;

    /**
     * The background step returns at once, so the work is the main-thread onPostExecute: it marks
     * fresh data, resets landing-page and banner state, opens the landing page and finishes this
     * screen.
     */
    private class LandingPageTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            prefs.putBoolean("isFreshUserData", true, true);
            prefs.putString("isLandingPageDownloadCompleted", "false", true);
            AppState.getInstance().setVVUpdateBannerDismissed(false);
            ServiceUrls.retryCount = 2;
            ServiceUrls.enableStrictMode = false;
            // The landing page opens only while the app is visible; the loading frame closes and
            // this screen finishes either way.
            if (AppState.getInstance().isAppVisible()) {
                prefs.putBoolean("timeOut", false, true);
                // A vvsignOn launch extra makes the landing page open on the appointment tab as if
                // from a notification.
                if (getIntent() != null && getIntent().getBooleanExtra("vvsignOn", false)) {
                    AppState.getInstance().setTabName("appt");
                    Logger.info("Login - Setting appt tab name for Push Notification from RuntimeData: " + AppState.getInstance().getTabName());
                    AppState.getInstance().setFromNotificationFlg(true);
                }
                Intent intent = new Intent(LoginActivity.this, KpLandingPage.class);
                startActivity(intent);
            }

            finishActivity(0);
            transparentFrameActive = false;
            // The completion time is stored as downLoadTime.
            prefs.putLong("downLoadTime", System.currentTimeMillis(), true);
            LoginActivity.this.finish();
        }
    }

    private void fetchLocationDb(String dbUpdateUrl) {
        LocationApiManager.getInstance().makeLocationAPICall(getApplicationContext(), this, dbUpdateUrl);
    }

    @Override
    public void onBackPressed() {
        // The database is closed after the default back handling, which finishes the screen.
        super.onBackPressed();
        sessionHelper.closeDB(appContext);
    }

    @Override
    protected void onDestroy() {

        // Unregisters the profile receiver and wipes the sign-in buffers. The static counter and
        // tempAccessMode are reset so a new instance starts clean.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(appProfileReceiver);
        clearSignInBuffers();
        AppState.getInstance().setSignInHelpClicked(false);
        AppState.getInstance().setClickFlg(false);
        AppState.getInstance().setAppProfileStarted(false);
        loginAttempts = 0;
        ServiceUrls.tempAccessMode = false;
        errorDialogShowing = false;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        AppUtils.hideKeyboard(appContext, userIdEditText);
        AppUtils.hideKeyboard(appContext, passwordEditText);
        super.onPause();
        // The fingerprint dialog does not outlive the pause; onResume may offer it again.
        if (fingerprintDialog != null) {
            fingerprintDialog.dismiss();
        }
    }

    /**
     * Refreshes the environment switch and analytics, deletes image files from the content
     * provider, and rebuilds the fingerprint state.
     */
    @Override
    protected void onStart() {
        super.onStart();
        EnvironmentPrefs.initCurrentSelectedEnvironmentEndpoint(this);
        setupEnvironmentSwitch();

        GoogleAnalytics.getInstance(appContext)
                .reportActivityStart(this);

        AppUtils.hideKeyboard(appContext, userIdEditText);
        AppUtils.hideKeyboard(appContext, passwordEditText);

        // Delete all files from the content provider
        appContext.getContentResolver().delete(
                ImageContentProvider.CONTENT_URI, null,
                null);
        // Set a new cpCode in AppState and delete the files for it asynchronously
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                // A new code from the current time in milliseconds is stored in AppState, and
                // files filed under that code are deleted off the main thread.
                String cpCode = "" + System.currentTimeMillis();
                AppState.getInstance().setCpCode(cpCode);
                appContext.getContentResolver().delete(
                        ImageContentProvider.CONTENT_URI.buildUpon().appendQueryParameter("code", cpCode).build(), null,
                        null);

                AppState.getInstance().setCpCode(cpCode);
            }

        });
        thread.start();
        // The preference store is fetched again before refreshFingerprintState reads from it.
        prefs = PreferenceStore.getInstance(this, "authcodePref");

        refreshFingerprintState();
    }

    /**
     * Runs from both onStart and onResume, so the label and click listener are rebuilt on every
     * return to the screen.
     */
    private void setupEnvironmentSwitch() {
        envSwitchTextView = (TextView) findViewById(R.id.tvEnvironmentSwitchSiginHelp);
        envSwitchDivider = findViewById(R.id.tvEnvironmentSwitchSiginHelpDivider);
        // An environment switch is only offered when environment choices are available.
        boolean isEnvironmentSwitchActivatable = LookupMaps.nameToValue.keySet().size() > 0;
        if (isEnvironmentSwitchActivatable) {
            envSwitchTextView.setVisibility(View.VISIBLE);
            envSwitchDivider.setVisibility(View.VISIBLE);

            // The label shows the selected environment name as read from shared preferences.
            String envLabel = EnvironmentPrefs.getCurrentEnvironmentFromSharedPrefs(this);

            // Format label on button, e.g. "Environment - QA"
            String envBtnLabel = "Environment" + " - " + envLabel;
            Logger.info("Displaying the environment switch button with label: " + envBtnLabel);
            envSwitchTextView.setText(envBtnLabel);
        } else {
            Logger.info("Not displaying the environment switch button since environment choices are not available.");
            envSwitchTextView.setVisibility(View.GONE);
            envSwitchDivider.setVisibility(View.GONE);
        }

        envSwitchTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent environmentSwitchIntent = new Intent(appContext, EnvironmentSwitchActivity.class);
                startActivityForResult(environmentSwitchIntent, environmentSwitchRequestCode);

                // Reopen sign-in help shortly after launching the environment switch screen.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        closeIcon.performClick();
                    }
                }, 1000);
            }
        });

    }

    /**
     * Copies the bundled facility database and loads values for the refill screen.
     */
    private void copyLocationDb() {
        FacilityDatabase.getInstance(LoginActivity.this).copyLocalDB();
        AppUtils.loadValuesForRxRefillActivity(LoginActivity.this);
    }

    /**
     * Keeps the user id only when the remember box is checked, always empties the password, and
     * focuses the password when a stored user name exists, otherwise the id.
     */
    private void restoreSignInFields() {
        if (!rememberCheckBox.isChecked()) {
            userIdEditText.setText("");
        }
        passwordEditText.setText("");
        if (savedUserId.length() > 0) {
            passwordEditText.requestFocus();
        } else {
            userIdEditText.requestFocus();
        }
    }

    /**
     * Clears only the password and drops focus from both fields; the user id stays.
     */
    private void clearSignInFields() {
        passwordEditText.setText("");
        passwordEditText.clearFocus();
        userIdEditText.clearFocus();
    }

    /**
     * Shows the denial dialog whose text PermissionUtils derives from the request code.
     */
    public void onPermissionDenied(int request_code) {
        PermissionUtils.permissionDeniedDailogue(LoginActivity.this, PermissionUtils.permissionDeniedMessage(request_code, LoginActivity.this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String perms[], int[] grantResults) {


        // Code 109 is the video-visit request. Each of the three permissions defaults to granted
        // and the returned results overwrite only those asked for; for example, asking only for
        // CAMERA and getting it denied leaves CAMERA denied and the other two granted, so nothing
        // starts.
        if (requestCode == 109) {
            HashMap<String, Integer> permissionResult = new HashMap<>();
            permissionResult.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
            permissionResult.put(Manifest.permission.RECORD_AUDIO, PackageManager.PERMISSION_GRANTED);
            permissionResult.put(Manifest.permission.READ_PHONE_STATE, PackageManager.PERMISSION_GRANTED);
            for (int i = 0; i < perms.length; i++) {
                permissionResult.put(perms[i], grantResults[i]);
            }
            if (permissionResult.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && permissionResult.get(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                    && permissionResult.get(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                // The recorded button id decides whether the main video visit or the sign-in-help
                // visit resumes.
                if (R.id.ll_vedio_visit == AppState.getInstance().getIdOfButtonClicked()) {
                    startVideoVisit();
                } else {
                    startSignInHelpVideoVisit();
                }
            }
        } else if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            handlePermissionGranted(requestCode);
        } else if (perms.length > 0) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(LoginActivity.this, perms[0])) {
                onPermissionDenied(requestCode);
            } else {
                showPermissionNeverAskAgain(requestCode);

            }
        }
    }

    private void showPermissionNeverAskAgain(int request_code) {
        PermissionUtils.permissionDeniedDailogueForNeverAskAgain(LoginActivity.this, PermissionUtils.permissionDeniedMessage(request_code, LoginActivity.this));
    }

    /**
     * Resumes the action for a granted request: 105 runs performSignOn, 106 places the pending
     * call when calling is possible, 104 opens locations.
     */
    private void handlePermissionGranted(int requestCode) {
        if (requestCode == 105) {
            performSignOn();
        } else if (requestCode == 106) {
            if (AppUtils.isCallOptionAvailable(LoginActivity.this)) {
                PermissionUtils.invokeCall(LoginActivity.this);
            }
        } else if (requestCode == 104) {
            openNonUserMainActivity();
        }
    }

    /**
     * Returns true when the camera, audio and phone state permissions are granted, otherwise requests the missing ones.
     */
    private boolean requestVideoPermissions() {
        int cameraPermission = ContextCompat.checkSelfPermission(appContext, Manifest.permission.CAMERA);
        int audioPermission = ContextCompat.checkSelfPermission(appContext, Manifest.permission.RECORD_AUDIO);
        int phoneStatePermission = ContextCompat.checkSelfPermission(appContext, Manifest.permission.READ_PHONE_STATE);
        List<String> missingPermissions = new ArrayList<>();
        // Collects only the missing permissions, so the system dialog asks for those alone.
        if (audioPermission != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.RECORD_AUDIO);
        }
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.CAMERA);
        }
        if (phoneStatePermission != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        boolean allGranted = false;
        if (missingPermissions.isEmpty()) {
            allGranted = true;
        } else if (!missingPermissions.isEmpty()) {
            // Requests under code 109 and returns false; the flow resumes in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, missingPermissions.toArray(new String[missingPermissions.size()]), 109);
        }
        return allGranted;
    }

    /**
     * Dialog for a failed video-visit join; OK releases the click flag.
     */
    private void showUnableToJoinVvDialog(String errMsg) {

        AlertDialogWrapper errorDialog = new AlertDialogWrapper(LoginActivity.this, getString(R.string.vv_unable_to_join_vv_title),
                errMsg,
                getString(R.string.ok_text),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppState.getInstance().setClickFlg(false);
                        dialog.dismiss();
                    }
                },
                null,
                null);
        errorDialog.showDialog();
    }

    /**
     * The id and the typed password are captured on the main thread, then the key-store check and
     * the user-name save run on a separate thread.
     */
    private void saveUserNameAsync() {
        final String userId = getmUserIdStr();
        final String enteredPassword = passwordEditText.getText().toString();
        Thread cleanUpThread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Clear the key store when the user or password changed, so that a stored
                    // fingerprint cannot be used to sign in with different credentials.
                    String username = prefs.getString("userName", userId);
                    String password = FingerprintHelper.getDecryptedPassword(appContext, username);
                    if (!enteredPassword.equalsIgnoreCase(password)
                            || !userId.equalsIgnoreCase(username)) {
                        FingerprintHelper.resetAndPurgeKeyStore(appContext);
                    }
                }
                prefs.putString("userName", userId, false);
            }
        });
        cleanUpThread.start();
    }

    /**
     * Empties each builder before dropping the reference, and drops the interrupt user name.
     */
    private void clearSignInBuffers() {
        if (userIdBuffer != null) {
            userIdBuffer.delete(0,
                    userIdBuffer.length());
            userIdBuffer = null;
        }
        if (passwordBuilder != null) {
            passwordBuilder.delete(0, passwordBuilder.length());
            passwordBuilder = null;
        }
        if (savedUserId != null) {
            savedUserId.delete(0, savedUserId.length());
            savedUserId = null;
        }
        if (tempUserName != null) {
            tempUserName = null;
        }
    }

    /**
     * Method to store references to the View elements on the layout.
     */
    @SuppressLint("NewApi")
    private void initViews() {
        // Looks up the views, sets fonts and listeners, loads the remember state, and hides the
        // logo and form until onResume or the splash animation reveals them.
        baseLayout = (RelativeLayout) findViewById(R.id.base_layout);
        savedUserId = new StringBuilder();
        savedUserId.append(sessionHelper.getUserName(appContext));
        userIdLayout = (TextInputLayout) findViewById(R.id.til_user_id);
        userIdEditText = (EditText) findViewById(R.id.userid_edittext);
        userIdEditText.setTypeface(AppUtils.setFontStyle(appContext, "Roboto-Regular.ttf"));
        passwordEditText = (EditText) findViewById(R.id.password_edittext);
        passwordEditText.setTypeface(AppUtils.setFontStyle(appContext, "Roboto-Regular.ttf"));
        userIdEditText.addTextChangedListener(new UserIdTextWatcher());
        passwordEditText.addTextChangedListener(new PasswordTextWatcher());
        signInHelpLayout = (LinearLayout) findViewById(R.id.ll_signin_help);

        signOnButton = (Button) findViewById(R.id.sign_on_button);
        signOnButton.setTypeface(AppUtils.setFontStyle(appContext, "Roboto-Medium.ttf"));

        subtitleTextView = (TextView) findViewById(R.id.txt_subtitle_signin);
        subtitleTextView.setTypeface(AppUtils.setFontStyle(appContext, "Roboto-Regular.ttf"));

        headerTextView = (TextView) findViewById(R.id.login_screen_header);
        headerTextView.setTypeface(AppUtils.setFontStyle(appContext, "Roboto-Regular.ttf"));

        registerViewTextView = (TextView) findViewById(R.id.register_view);
        registerViewTextView.setTypeface(AppUtils.setFontStyle(appContext, "Roboto-Regular.ttf"));

        callTextView = (TextView) findViewById(R.id.tv_call);
        callTextView.setTypeface(AppUtils.setFontStyle(appContext, "Roboto-Regular.ttf"));

        locationTextView = (TextView) findViewById(R.id.tv_location);
        locationTextView.setTypeface(AppUtils.setFontStyle(appContext, "Roboto-Regular.ttf"));

        signInHelpPanel = (RelativeLayout) findViewById(R.id.rl_sign_in_help);
        termsLayout = (LinearLayout) findViewById(R.id.ll_terms_and_cond);

        versionTextView = (TextView) findViewById(R.id.tvVersionSiginHelp);
        versionTextView.setTypeface(AppUtils.setFontStyle(appContext, "Roboto-Regular.ttf"));
        versionString = getResources().getString(R.string.str_version);
        versionTextView.setText(versionString + " "
                + AppUtils.getAppVersion(this));

        closeIcon = (ImageView) findViewById(R.id.img_close_icon);
        closeIcon.setOnClickListener(this);

        registerTextView = (TextView) findViewById(R.id.tvRegSiginHelp);
        registerTextView.setTypeface(AppUtils.setFontStyle(appContext, "Roboto-Regular.ttf"));
        registerTextView.setOnClickListener(LoginActivity.this);

        forgotUserIdTextView = (TextView) findViewById(R.id.tvForgotUserIdSiginHelp);
        forgotUserIdTextView.setTypeface(AppUtils.setFontStyle(appContext, "Roboto-Regular.ttf"));
        forgotUserIdTextView.setOnClickListener(LoginActivity.this);

        forgotPasswordTextView = (TextView) findViewById(R.id.tvForgotPasswordSiginHelp);
        forgotPasswordTextView.setTypeface(AppUtils.setFontStyle(appContext, "Roboto-Regular.ttf"));
        forgotPasswordTextView.setOnClickListener(LoginActivity.this);

        videoVisitTextView = (TextView) findViewById(R.id.tvVedioVisitSiginHelp);
        videoVisitTextView.setTypeface(AppUtils.setFontStyle(appContext, "Roboto-Regular.ttf"));
        videoVisitTextView.setOnClickListener(LoginActivity.this);

        termsTextView = (TextView) findViewById(R.id.tv_terms_and_conditions);
        termsTextView.setOnClickListener(LoginActivity.this);
        termsTextView.setTypeface(AppUtils.setFontStyle(appContext, "Roboto-Regular.ttf"));

        privacyTextView = (TextView) findViewById(R.id.tv_privacy_statements);
        privacyTextView.setOnClickListener(LoginActivity.this);
        privacyTextView.setTypeface(AppUtils.setFontStyle(appContext, "Roboto-Regular.ttf"));

        locationLayout = (LinearLayout) findViewById(R.id.ll_location);

        signInHelpLayout.setOnClickListener(LoginActivity.this);
        signOnButton.setOnClickListener(LoginActivity.this);
        locationLayout.setOnClickListener(LoginActivity.this);
        userIdClearImage = (ImageView) findViewById(R.id.userid_clear_image);
        passwordClearImage = (ImageView) findViewById(R.id.password_clear_image);
        userIdClearImage.setOnClickListener(LoginActivity.this);
        passwordClearImage.setOnClickListener(LoginActivity.this);
        callLayout = (LinearLayout) findViewById(R.id.ll_call);
        callLayout.setOnClickListener(LoginActivity.this);
        rememberTextView = (TextView) findViewById(R.id.remember_text_view);
        rememberTextView.setTypeface(AppUtils.setFontStyle(appContext, "Roboto-Regular.ttf"));
        loginScrollView = (ScrollView) findViewById(R.id.scroll_kp_login);
        fingerprintImage = (ImageView) findViewById(R.id.img_fingerprint);
        fingerprintImage.setOnClickListener(LoginActivity.this);

        tpmgSignInLayout = (RelativeLayout) findViewById(R.id.rl_tpmg_signin);
        helpCallLocationLayout = (LinearLayout) findViewById(R.id.ll_help_call_location);
        videoVisitLayout = (LinearLayout) findViewById(R.id.ll_vedio_visit);
        videoVisitLayout.setOnClickListener(LoginActivity.this);
        logoLayout = (RelativeLayout) findViewById(R.id.ll_tpmg_logo);
        logoLayout.setVisibility(View.INVISIBLE);
        tpmgSignInLayout.setVisibility(View.INVISIBLE);
        helpCallLocationLayout.setVisibility(View.INVISIBLE);
        videoVisitLayout.setVisibility(View.INVISIBLE);

        policyBanner = (FrameLayout) findViewById(R.id.sign_in_policy_banner);
        policyBanner.setOnClickListener(this);
        TextView signInPolicyBanner = (TextView) findViewById(R.id.txt_sign_in_policy_banner_banner);
        signInPolicyBanner.setTypeface(AppUtils.setFontStyle(appContext, "Roboto-Regular.ttf"));

        rememberCheckBox = (AppCompatCheckBox) findViewById(R.id.remember_switch);
        rememberCheckBox.setChecked(prefs.getBoolean("rememberUserId", true));

        // A remembered id is pre-filled, and transparentFrameActive is set so the first onResume
        // copies passwordBuilder into the password field rather than calling focusSignInField.
        if (rememberCheckBox.isChecked()) {
            userIdEditText.setText(savedUserId);
            transparentFrameActive = true;
        }
        // The fingerprint icon shows only when remembering is on, the user opted in and the
        // password field is empty; unchecking hides it.
        rememberCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && fingerprintOptedIn && passwordEditText.length() == 0) {
                    fingerprintImage.setVisibility(View.VISIBLE);
                } else {
                    fingerprintImage.setVisibility(View.GONE);
                }
            }
        });

        // Shared message dialog with an empty title and text, filled in before each show; its OK
        // listener releases the click flag.
        messageDialog = new AlertDialogWrapper(this, "",
                "",
                getString(R.string.ok_text),
                dismissListener,
                null,
                null);
        disableTextSelectionMenu(passwordEditText);
        // Each touch removes the previous layout listener before adding a new one, so only one
        // keyboard watcher is attached at a time.
        userIdEditText.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                baseLayout.getViewTreeObserver().removeOnGlobalLayoutListener(keypadLayoutListener);
                keypadLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        baseLayout.getWindowVisibleDisplayFrame(r);
                        int screenHeight = baseLayout.getRootView().getHeight();

                        // r.bottom is the position above soft keypad or device button.
                        // if keypad is shown, the r.bottom is smaller than that before.
                        int keypadHeight = screenHeight - r.bottom;

                        if (keypadHeight > screenHeight * 0.15) {
                            // keyboard is opened
                            videoVisitLayout.setVisibility(View.GONE);
                        } else if (termsLayout.getVisibility() == View.GONE) {
                            // keyboard is closed
                            videoVisitLayout.setVisibility(View.VISIBLE);
                        } else {
                            // With the keyboard closed but the help terms still visible, the
                            // keyboard is hidden again instead of showing the video bar.
                            AppUtils.hideKeyboard(appContext, passwordEditText);
                        }
                    }
                };
                baseLayout.getViewTreeObserver().addOnGlobalLayoutListener(keypadLayoutListener);

                // scroll the screen so the sign in fields stay visible
                ObjectAnimator animator = ObjectAnimator.ofInt(loginScrollView, "scrollY", signOnButton.getTop() - AppUtils.convertToDp(52, appContext));
                animator.setDuration(600);
                animator.start();
                return false;
            }
        });

        // Same keyboard watcher and scroll as the user id field.
        passwordEditText.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                baseLayout.getViewTreeObserver().removeOnGlobalLayoutListener(keypadLayoutListener);
                keypadLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        baseLayout.getWindowVisibleDisplayFrame(r);
                        int screenHeight = baseLayout.getRootView().getHeight();

                        // r.bottom is the position above soft keypad or device button.
                        // if keypad is shown, the r.bottom is smaller than that before.
                        int keypadHeight = screenHeight - r.bottom;

                        if (keypadHeight > screenHeight * 0.15) {
                            // keyboard is opened
                            videoVisitLayout.setVisibility(View.GONE);
                        } else if (termsLayout.getVisibility() == View.GONE) {
                            // keyboard is closed
                            videoVisitLayout.setVisibility(View.VISIBLE);
                        } else {
                            AppUtils.hideKeyboard(appContext, passwordEditText);
                        }
                    }
                };
                baseLayout.getViewTreeObserver().addOnGlobalLayoutListener(keypadLayoutListener);

                // scroll the screen so the sign in fields stay visible
                ObjectAnimator animator = ObjectAnimator.ofInt(loginScrollView, "scrollY", signOnButton.getTop() - AppUtils.convertToDp(52, appContext));
                animator.setDuration(600);
                animator.start();
                return false;
            }
        });
    }

    /**
     * Toggles the password clear icon and, with an empty field, brings back the fingerprint icon
     * when remembering is on, the user opted in and the device is eligible.
     */
    private class PasswordTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();

            // Show the password clear image if the password field contains text, else hide it.
            if (text != null && text.length() > 0) {
                passwordClearImage.setVisibility(View.VISIBLE);
                fingerprintImage.setVisibility(View.GONE);
            } else {
                passwordClearImage.setVisibility(View.GONE);
                if (rememberCheckBox.isChecked() && fingerprintOptedIn && FingerprintHelper.isDeviceEligibleForFingerprintOptIn(appContext)) {
                    fingerprintImage.setVisibility(View.VISIBLE);
                } else {
                    fingerprintImage.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Shows the user id clear icon only while the field has text.
     */
    private class UserIdTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();

            // Set the visibility of user id clear image if the user id field contains text, else hide it.
            if (text != null && text.length() > 0) {
                userIdClearImage.setVisibility(View.VISIBLE);
            } else {
                userIdClearImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Rebuilds the environment label and hint, handles one-time launch extras, re-registers the
     * push receiver, and decides whether to reveal the form or offer the fingerprint prompt.
     */
    @Override
    protected void onResume() {
        setupEnvironmentSwitch();
        updateUserIdHint();

        focusSignInField();
        AppState.getInstance().setSplitWindowMode(false);
        AppState.getInstance().setDownloadActivityScreenDisplay(true);

        // The extra is removed before use so the help panel opens only once per launch intent.
        if (getIntent().getBooleanExtra("SignInHelp", false)) {
            getIntent().removeExtra("SignInHelp");
            logoLayout.setVisibility(View.VISIBLE);
            signInHelpLayout.performClick();
        }

        if (getIntent().getBooleanExtra("AppProfileAlert", false)) {
            getIntent().removeExtra("AppProfileAlert");
            showAppProfileDialog();
        }

        checkGooglePlayServices();
        GcmReceiverRegistry.getInstance().registerGCMReceiver(appContext);

        // Returning from the temp screen refreshes the fingerprint state so the icon can show
        // again.
        if (AppState.getInstance().ismIsVVTempScreenLaunched()) {
            AppState.getInstance().setmIsVVTempScreenLaunched(false);
            // To show the fingerprint option on back from temp access screen.
            refreshFingerprintState();
        }
        // The screen scrolls back to the top after 600 ms, once layout has settled.
        loginScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                loginScrollView.smoothScrollTo(0, 0);
            }
        }, 600);

        super.onResume();

        isPaused = false;
        AppState.getInstance().setClickFlg(false);

        // An error passed in the launch intent is shown once; the empty bundle put back below
        // stops it from showing again on the next resume.
        Bundle bundle = getIntent().getBundleExtra("Error");
        if (bundle != null) {
            KPError error = (KPError) bundle
                    .getSerializable("error");
            if (error != null) {
                AlertDialogWrapper errorDialog = new AlertDialogWrapper(this, error.getTitle(),
                        error.getMessage(),
                        getString(R.string.ok_text),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                userIdEditText.clearFocus();
                                passwordEditText.clearFocus();
                                dialog.dismiss();
                            }
                        }, null, null);
                errorDialog.showDialog();
            }
        }

        getIntent().putExtra("Error", new Bundle());

        // Offline mode restarts the attempt count and is consumed here.
        if (ServiceUrls.enableOfflineMode) {
            loginAttempts = 0;
            ServiceUrls.enableOfflineMode = false;
        }

        // Splash launch: the logo fades in, and when it ends the fingerprint prompt may open. An
        // eligible device keeps the form hidden behind the prompt; otherwise the form is revealed
        // and animated in.
        if (getIntent().getBooleanExtra("Splash Activity", false)) {
            getIntent().removeExtra("Splash Activity");
            logoLayout.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(appContext, R.anim.signin_fadein);
            animation.reset();
            animation.setFillAfter(true);
            logoLayout.startAnimation(animation);

            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    if (!timeOutAlertShown) {
                        saveRememberedUserId();
                    }
                    if (FingerprintHelper.isDeviceEligibleForFingerprintSignIn(LoginActivity.this)) {
                        tpmgSignInLayout.setVisibility(View.INVISIBLE);
                        helpCallLocationLayout.setVisibility(View.INVISIBLE);
                        videoVisitLayout.setVisibility(View.INVISIBLE);
                        signInFormVisible = false;
                    } else {
                        signInFormVisible = true;
                        tpmgSignInLayout.setVisibility(View.VISIBLE);
                        helpCallLocationLayout.setVisibility(View.VISIBLE);
                        videoVisitLayout.setVisibility(View.INVISIBLE);
                        animateSignInFormIn();
                    }
                }
            });
        } else {
            // Regular resume, unless help is open: everything is shown, and the fingerprint prompt
            // is offered only when no time-out alert, message dialog, member alert or cancelled
            // prompt is pending.
            if (!(AppState.getInstance().isSignInHelpClicked())) {
                logoLayout.setVisibility(View.VISIBLE);
                tpmgSignInLayout.setVisibility(View.VISIBLE);
                helpCallLocationLayout.setVisibility(View.VISIBLE);
                videoVisitLayout.setVisibility(View.VISIBLE);
                signInFormVisible = true;
                if (!timeOutAlertShown) {
                    if (messageDialog != null && !messageDialog.isShowing()
                            && !errorDialogShowing && !pendingDialog) {
                        saveRememberedUserId();
                    }
                }
            }
        }
        // The typed password is restored after a cancelled fingerprint opt-in, and also while a
        // loading frame is active; otherwise focusSignInField empties it.
        if (AppState.getInstance().isFPCancelled()) {
            passwordEditText.setText(passwordBuilder);
            AppState.getInstance().setFPCancelled(false);
        } else if (!transparentFrameActive) {
            focusSignInField();
        } else {
            passwordEditText.setText(passwordBuilder);
        }
        // An id saved before an interrupt screen is put back into the field.
        if (AppState.getInstance().getSaveTempUserNameForInterrupt() != null &&
                AppState.getInstance().getSaveTempUserNameForInterrupt().length() > 0) {
            userIdEditText.setText(AppState.getInstance().getSaveTempUserNameForInterrupt());
        }

        // If app profile key or value missing alert was shown, launch temp access screen.
        if (AppState.getInstance().isAppProfileKeyOrValueMissing()) {
            AppState.getInstance().setAppProfileKeyOrValueMissing(false);
            launchVvTempAccessScreen();
        }
    }

    /**
     * Shows the current environment in the user id hint when environment choices are available.
     */
    private void updateUserIdHint() {
        // Shows the selected environment in the user id hint only when environment choices exist.
        if (!LookupMaps.nameToValue.isEmpty()) {
            String curEnv = EnvironmentPrefs.getCurrentEnvironmentFromSharedPrefs(appContext);
            String newHint = "User ID, Env: " + curEnv;
            userIdLayout.setHint(newHint);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // wasStopped lets the next offline performSignIn restore the fields; pendingDialog is
        // cleared so a later resume may prompt again.
        wasStopped = true;
        pendingDialog = false;
    }

    @Override
    public void sendTTGGoogleAnalyticsEvent(String category, String action, String label) {
        Analytics.getInstance()
                .logEvent(appContext,
                        category,
                        action,
                        label);
    }

    @Override
    public void sendTTGGoogleAnalyticsEventWithBundle(String eventType, Bundle bundle) {
        Analytics.getInstance()
                .logEvent(appContext, eventType, bundle);
    }

    /**
     * Keep alive starts whether the token refresh succeeds or fails, so a token error does not
     * stop sign in.
     */
    @Override
    public void tokenRefreshSuccess(int requestCode, boolean refreshMode) {
        Logger.info("tokenRefreshSuccess callback");
        startSessionKeepAlive();
    }

    @Override
    public void tokenRefreshError(int requestCode, boolean refreshMode) {
        Logger.info("tokenRefreshError callback");
        startSessionKeepAlive();
    }

    /**
     * Launches the transparent frame and starts the session for the signed on user.
     */
    private void launchTransparentFrame() {
        Intent profileIntent = new Intent(LoginActivity.this, TransparentFrameActivity.class);
        profileIntent.putExtra("type", "simple");
        profileIntent.putExtra("needHomeButtonEvent", true);
        profileIntent.putExtra("homeButtonEvent", 2);
        startActivityForResult(profileIntent, 0);
        transparentFrameActive = true;

        sendSignOnMessage();
    }

    /**
     * Runs the sign on for typed credentials: it checks the location database, hides the keyboard,
     * maintains the attempt counter, validates both fields and, with network, raises the counter
     * and calls performSignOn.
     */
    private void performSignIn() {
        checkLocationDb();
        ServiceUrls.retryCount = 2;
        // ensures keyboard dismissed
        AppUtils.hideKeyboard(appContext, userIdEditText);

        if (!userIdEditText.getText().toString().equalsIgnoreCase(lastSignInUserId)) {
            loginAttempts = 0;
        }
        lastSignInUserId = userIdEditText.getText().toString();

        setmUserIdStr(userIdEditText.getText().toString());
        passwordBuilder = new StringBuilder();
        passwordBuilder.append(passwordEditText.getText().toString());
        if (AppUtils.checkIfEmpty(userIdBuffer.toString())) {
            messageDialog.setMessage("Please enter username");
            messageDialog.showDialog();
        } else if (AppUtils.checkIfEmpty(passwordBuilder.toString())) {
            messageDialog.setMessage("Please enter password");
            messageDialog.showDialog();
        } else if (AppUtils.checkNetworkAvailablity(this)) {
            // increment the login attempts counter
            loginAttempts++;
            performSignOn();
        } else {
            clearSignInFields();
            if (!transparentFrameActive) {
                restoreSignInFields();
            }
            if (wasStopped && !transparentFrameActive) {
                restoreSignInFields();
                wasStopped = false;
            }
        }
    }

    /**
     * Performs the sign on request.
     */
    private void performSignOn() {
        // Without the status-100 flag and with a signon URL, the loading frame opens and the
        // request is built and sent on a new thread; with the flag set, the profile is fetched
        // again instead.
        if (!AppState.getInstance().isAppProfileStatusCode100()) {
            if (AppUtils.getKeyValueFromConFigMapAppProfile("signon") != null) {
                prefs.putBoolean("isTCBAnnerToBeShown", false, false);
                Intent profileIntent = new Intent(LoginActivity.this, TransparentFrameActivity.class);
                profileIntent.putExtra("type", "simple");
                profileIntent.putExtra("needHomeButtonEvent", true);
                // SSL is initialised before the sign-on request is sent.
                HttpRequestClient.getInstance().initializeSSL();
                profileIntent.putExtra("homeButtonEvent", 2);
                startActivityForResult(profileIntent, 0);
                transparentFrameActive = true;
                final Thread signOnThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        SignOnRequest signOnRequest = new SignOnRequest();
                        signOnRequest.setUsername(userIdBuffer.toString());
                        signOnRequest.setAppVersion(AppUtils.getAppVersion(LoginActivity.this));
                        signOnRequest.addMemberRegion("MRN");
                        signOnRequest.setApiKey("API_KEY_PLACEHOLDER");
                        signOnRequest.setAppId("APP_ID_PLACEHOLDER");
                        signOnRequest.setAppName("APP_NAME_PLACEHOLDER");
                        String deviceName = ServiceUrls.deviceModel;
                        signOnRequest.setUserAgentCategory(deviceName);
                        // The id and password are joined with a colon and Base64 encoded for a
                        // Basic authorization header; for example "abc" and "xyz" become the text
                        // "abc:xyz" before encoding.
                        String userNamePassword = userIdBuffer.toString() + ":"
                                + passwordBuilder.toString();
                        signOnRequest.setAuthorization("Basic " + new String(Base64.encodeBase64(userNamePassword.getBytes())));
                        // The three LoginActivity arguments receive the result callbacks, such as
                        // onSignOnSuccess, onSignOnError and the interrupt callbacks.
                        CertificateStore.getInstance().performSignon(signOnRequest, LoginActivity.this, LoginActivity.this, LoginActivity.this);

                    }
                });
                signOnThread.start();
            } else {
                Analytics.getInstance().logEvent(appContext, "Failure_Tracking", "App_Sign_On", "signon");
                launchVvTempAccessScreen();
            }
        } else {
            Analytics.getInstance().logEvent(appContext, "Failure_Tracking", "App_Profile", "App Profile Status Code 100");
            Intent profileIntent = new Intent(LoginActivity.this, TransparentFrameActivity.class);
            profileIntent.putExtra("type", "simple");
            startActivityForResult(profileIntent, 0);

            DataServiceFacade.getInstance(appContext).getAppProfileUrls(LoginActivity.this);
        }
    }

    /**
     * Loads the opt-in flag to set the fingerprint icon and, on an eligible device, purges the key
     * store when fingerprint initialisation fails.
     */
    private void refreshFingerprintState() {
        Logger.info("Fingerprintutils : Login Activity : " + prefs.getBoolean("FINGERPRINT_DECISION_TAKEN", false));
        Logger.info("Fingerprintutils : Login Activity : " + prefs.getBoolean("FINGERPRINT_OPTED_IN", false));
        Logger.info("Fingerprintutils : Login Activity : " + prefs.getString("userName", null));
        fingerprintOptedIn = prefs.getBoolean("FINGERPRINT_OPTED_IN", false);
        if (fingerprintOptedIn) {
            fingerprintImage.setVisibility(View.VISIBLE);
            passwordClearImage.setVisibility(View.GONE);
        } else {
            fingerprintImage.setVisibility(View.GONE);
        }

        if (FingerprintHelper.isDeviceEligibleForFingerprintSignIn(this)) {
            // If fingerprint initialization fails, reset and purge the key store.
            if (!FingerprintInitializer.initFingerPrint()) {
                FingerprintHelper.resetAndPurgeKeyStore(this);
            }
        }
    }

    /**
     * Posted to the UI handler so it can be called off the main thread. It sets signInInProgress
     * so no fingerprint prompt opens behind it, replaces any open alert, and uses the server's
     * status-100 message when one is present.
     */
    private void showAppProfileDialog() {

        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                signInInProgress = true;
                if (appProfileDialog != null && appProfileDialog.isShowing()) {
                    appProfileDialog.dismissDialog();
                }

                appProfileDialog = new AlertDialogWrapper(LoginActivity.this,
                        LoginActivity.this.getResources().getString(R.string.alert),
                        !"".equalsIgnoreCase(AppUtils.handleStrNull(AppState.getInstance().getAppProfileStatus100Message()))
                                ? AppState.getInstance().getAppProfileStatus100Message()
                                : LoginActivity.this.getResources().getString(R.string.alert_error_status_100),
                        LoginActivity.this.getResources().getString(R.string.ok_text),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // OK clears the block and offers the fingerprint prompt unless one
                                // is marked pending.
                                signInInProgress = false;
                                if (!fingerprintAlertPending) {
                                    saveRememberedUserId();
                                }
                                fingerprintAlertPending = false;
                                dialog.dismiss();
                            }
                        },
                        null,
                        null);
                appProfileDialog.showDialog();
            }
        });
    }

    // Requests the interrupt details for a non ignorable interrupt.
    @Override
    public void onNonIgnorableInterruptRecieved(InterruptInfo interruptInfo) {
        // A non-ignorable interrupt needs the hard-interrupt URL from the profile. The type and
        // user are stored in AppState, the interrupt details are fetched with GET, and
        // terms-and-conditions types are logged; a missing URL sends the user to temp access on
        // the UI handler.
        Logger.info("Result - Non Ignorable interrupts recieved");
        if (AppUtils.getKeyValueFromConFigMapAppProfile("kpHardInterruptUrl") != null) {
            interruptType = interruptInfo.getInterruptType();
            AppState.getInstance().setInterruptType(interruptType);
            signOnInfo = interruptInfo
                    .getUserResponse();
            AppState.getInstance()
                    .setUserResponse(signOnInfo);
            CertificateStore.getInstance().performInterruptAPICallByPassCareKeepAlive(
                    "GET", interruptInfo, this, null);

            if (interruptType != null
                    && interruptType
                    .equalsIgnoreCase("SECRET QUESTIONS")) {

            } else if (interruptType != null
                    && interruptType
                    .equalsIgnoreCase("EMAIL MISMATCH")) {

            } else if (interruptType != null
                    && interruptType
                    .equalsIgnoreCase("TEMP PWD")) {

            } else if (interruptType != null
                    && (interruptType
                    .equalsIgnoreCase("TNC 365")
                    || interruptType
                    .equalsIgnoreCase("TNC MUST ACCEPT NEW VERSION") || interruptType
                    .equalsIgnoreCase("TNC NOT ACCEPTED"))) {
                Analytics
                        .getInstance()
                        .logEvent(
                                appContext,
                                "sign_in_interrupt",
                                "Type",
                                "Terms and Conditions");
            }
        } else {
            finishActivity(0);

            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    Analytics.getInstance().logEvent(appContext, "Failure_Tracking", "Interrupts_Faliure", "VVTempAccess - Interrupts");
                    launchVvTempAccessScreen();
                }
            });
        }
    }

    // Success of the Interrupt GET API call; the interrupt type decides the next step.
    @Override
    public void onInterruptGETAPISuccess(
            InterruptResponse interruptResponse) {
        // GET success: terms-and-conditions types are accepted at once with a PUT carrying
        // buildTncRequestJson, and the banner flag is set. Any other type saves the typed id and
        // opens InterruptsActivity for the user to act.
        this.interruptResponse = interruptResponse;
        Logger.info("Result - Interrupt API call success");
        AppState.getInstance().setInterruptGetAPIResponse(
                this.interruptResponse);
        if (interruptType != null
                && (interruptType
                .equalsIgnoreCase("TNC 365")
                || interruptType
                .equalsIgnoreCase("TNC MUST ACCEPT NEW VERSION") || interruptType
                .equalsIgnoreCase("TNC NOT ACCEPTED"))) {
            prefs.putBoolean("isTCBAnnerToBeShown", true, false);
            CertificateStore.getInstance()
                    .performInterruptAPICall("PUT",
                            this.interruptResponse, this,
                            buildTncRequestJson());
        } else {
            signInInProgress = false;
            // Save the entered user name before launching the interrupts screen.
            tempUserName = userIdEditText.getText()
                    .toString();
            AppState.getInstance()
                    .setSaveTempUserNameForInterrupt(
                            tempUserName);
            Intent callInterruptsScreen = new Intent(appContext, InterruptsActivity.class);
            callInterruptsScreen.putExtra("mSignOnInterruptType", interruptType);
            startActivity(callInterruptsScreen);
        }
    }

    @Override
    public void onInterruptPUTAPISuccess(InterruptResponse response) {
        Logger.info("Result - Interrupt PUT API call success");
        // PUT success: the three user-action interrupt types open InterruptsActivity. For
        // terms-and-conditions types, a session id from the response replaces the stored one, and
        // the flow moves on to the user-name save and the token request.
        if (response != null
                && "EMAIL MISMATCH"
                .equalsIgnoreCase(response
                        .getInterruptType())
                || "SECRET QUESTIONS"
                .equalsIgnoreCase(response
                        .getInterruptType())
                || "TEMP PWD"
                .equalsIgnoreCase(response
                        .getInterruptType())) {
            signInInProgress = false;
            // Save the entered user name before launching the interrupts screen.
            tempUserName = userIdEditText.getText()
                    .toString();
            AppState.getInstance()
                    .setSaveTempUserNameForInterrupt(
                            tempUserName);
            Intent callInterruptsScreen = new Intent(appContext, InterruptsActivity.class);
            callInterruptsScreen.putExtra("mSignOnInterruptType", response.getInterruptType());
            startActivity(callInterruptsScreen);
        } else if (interruptType != null
                && (interruptType
                .equalsIgnoreCase("TNC 365")
                || interruptType
                .equalsIgnoreCase("TNC MUST ACCEPT NEW VERSION") || interruptType
                .equalsIgnoreCase("TNC NOT ACCEPTED"))) {
            InterruptResponse getInterruptResponse = AppState
                    .getInstance()
                    .getmTTtgInteruptAPIResponse();

            String cookieName = AppUtils.getKeyValueFromConFigMapAppProfile("keepAliveCookieName");
            String domain = AppUtils.getKeyValueFromConFigMapAppProfile("keepAliveCookieDomain");
            String path = AppUtils.getKeyValueFromConFigMapAppProfile("keepAliveCookiePath");

            if (response.getSsosession() != null) {
                signOnInfo.setSsoSession(response.getSsosession());
            }
            sessionHelper.storeSsoSessionId(appContext, signOnInfo.getSsoSession());
            saveUserNameAsync();
            requestAccessToken();
        }
    }

    // This JSON is used for Interrupt API call in case of T&C interrupt.
    private String buildTncRequestJson() {
        // Builds a body of the form {"requestMetaData":[{"fname":"tnc","tnc":"1.8"}]}; a JSON
        // error is logged and yields an empty object.
        JSONObject jsonBodyObj = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonMetaData = new JSONObject();
        try {
            jsonMetaData.put("fname", "tnc");
            jsonMetaData.put("tnc", "1.8");
            jsonArray.put(jsonMetaData);
            jsonBodyObj.put("requestMetaData", jsonArray);
        } catch (JSONException e) {
            Logger.exception(e.getMessage());
        }
        return jsonBodyObj.toString();
    }

    /**
     * Closes the loading frame and opens temp access on the UI handler.
     */
    private void handleInterruptFailure() {
        finishActivity(0);
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                Analytics.getInstance().logEvent(appContext, "Failure_Tracking", "Interrupts_Faliure", "VVTempAccess - Interrupts");
                launchVvTempAccessScreen();
            }
        });
    }

    @Override
    public void onInterruptAPIFailure() {

        Logger.info("Result - Interrupt API call failed");
        // Failure details are logged only when AppConfig holds both a correlation id and a request
        // method; the GET or PUT event name follows that method. The failure path runs in every
        // case.
        if (AppUtils.isEmpty(AppConfig.getInstance().getCorrelationId())
                || (AppConfig.getInstance().getRequestMethod() == null)) {
            // Do nothing.
        } else {
            if ("GET".equalsIgnoreCase(AppConfig.getInstance().getRequestMethod())) {
                AppUtils.logFailureFirebaseEvent(AppConfig.getInstance().getCorrelationId(),
                        AppConfig.getInstance().getHttpStatusCode(), this, "SSO_Interrupts_GET_Interrupt_Faliure",
                        "", "");
            } else if ("PUT".equalsIgnoreCase(AppConfig.getInstance().getRequestMethod())) {
                AppUtils.logFailureFirebaseEvent(AppConfig.getInstance().getCorrelationId(),
                        AppConfig.getInstance().getHttpStatusCode(), this, "SSO_Interrupts_PUT_Interrupt_Faliure",
                        "", "");
            }
        }
        handleInterruptFailure();
    }

    /**
     * Starts the API manager timer, reading the application when the field is still null, then
     * sends keep alive with the cookie settings from the profile.
     */
    private void startSessionKeepAlive() {

        KPApplication application = app;
        if (application != null) {
            application.startAPIManagerTimer(appContext);
        } else {
            app = ((KPApplication) getApplication());
            app.startAPIManagerTimer(appContext);
        }

        String cookieName = AppUtils.getKeyValueFromConFigMapAppProfile("keepAliveCookieName");
        String domain = AppUtils.getKeyValueFromConFigMapAppProfile("keepAliveCookieDomain");
        String path = AppUtils.getKeyValueFromConFigMapAppProfile("keepAliveCookiePath");
        startKeepAlive(signOnInfo, cookieName, domain, path);
    }

    /**
     * Tapping the banner cancels its scheduled hide and slides it up first. The form is then
     * replaced by the help panel and terms, and the close icon appears once the animation ends.
     */
    private void showSignInHelp(View view) {
        Analytics.getInstance().logScreenEvent(appContext, "Sign In Help");

        focusSignInField();
        if (view.getId() == R.id.sign_in_policy_banner) {
            handler.removeCallbacks(bannerHideRunnable);
            slideUpSignInBanner();
        }

        AppUtils.hideKeyboard(appContext, userIdEditText);
        AppUtils.hideKeyboard(appContext, passwordEditText);

        AppState.getInstance().setSignInHelpClicked(true);
        videoVisitLayout.clearAnimation();
        tpmgSignInLayout.clearAnimation();
        helpCallLocationLayout.clearAnimation();
        videoVisitLayout.setVisibility(View.GONE);
        tpmgSignInLayout.setVisibility(View.GONE);
        helpCallLocationLayout.setVisibility(View.GONE);
        signInHelpPanel.setVisibility(View.VISIBLE);
        termsLayout.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(appContext, R.anim.left_in_signin_help);
        animation.reset();
        animation.setFillAfter(true);
        signInHelpPanel.startAnimation(animation);
        termsLayout.startAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                versionTextView.setVisibility(View.VISIBLE);
                subtitleTextView.setVisibility(View.GONE);
                closeIcon.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tpmgSignInLayout.clearAnimation();
                helpCallLocationLayout.clearAnimation();
                videoVisitLayout.clearAnimation();
                signInHelpPanel.clearAnimation();
                termsLayout.clearAnimation();
                closeIcon.clearAnimation();
                tpmgSignInLayout.setVisibility(View.GONE);
                helpCallLocationLayout.setVisibility(View.GONE);
                videoVisitLayout.setVisibility(View.GONE);
                signInHelpPanel.setVisibility(View.VISIBLE);
                termsLayout.setVisibility(View.VISIBLE);
                closeIcon.setVisibility(View.VISIBLE);
            }
        });

        AppState.getInstance().setClickFlg(false);
    }

    /**
     * Always empties the password. A stored user name sends focus to the password field, otherwise
     * to the user id.
     */
    private void focusSignInField() {
        passwordEditText.setText("");
        if (savedUserId.length() > 0) {
            passwordEditText.requestFocus();
        } else {
            userIdEditText.requestFocus();
        }
    }

    /**
     * Stops the API manager timer, then handles the error on the UI handler. A null error is
     * treated as code 20, so it goes to temp access.
     */
    @Override
    public void onSignOnError(BaseResponse signOnError) {
        AppState.getInstance().setGetCareRootJsonObject(null);
        signInInProgress = false;
        KPApplication application = app;
        if (application != null) {
            application.stopAPIManagerTimer();
        } else {
            app = ((KPApplication) getApplication());
            app.stopAPIManagerTimer();
        }
        uiHandler.post(new Runnable() {

            @Override
            public void run() {
                finishActivity(0);
                int statusCode;
                if (signOnError != null) {
                    Logger.error("Statuscode : "
                            + signOnError
                            .getStatusCode()
                            + "\n\nMessage : "
                            + signOnError
                            .getStatusMsg());
                    statusCode = signOnError.getStatusCode();
                } else {
                    statusCode = 20;
                }
                Logger.info("Vordel Sign on Failure");
                // Codes 5, 6, 9 and 12 follow the three-attempt rule: a dialog before the limit,
                // temp access with a specific message after it or in temp-access mode.
                if (statusCode == 5) {
                    Logger.info("Vordel authorization failed");
                    if (!ServiceUrls.tempAccessMode && loginAttempts < 3) {
                        showSignInError(getString(R.string.alert_error_title_5), getString(R.string.alert_error_status_5), 5);
                    } else {
                        transparentFrameActive = false;
                        clearSignInFields();
                        String errorMsg = getString(R.string.signin_error_invalid_id_and_pwd);
                        Intent vvTempAccessIntent = new Intent(LoginActivity.this, VvTempAccessActivity.class);

                        vvTempAccessIntent.putExtra("INTENT_VV_TEMP_ACCESS_ERROR_STATUS_CODE", signOnError.getStatusCode());
                        vvTempAccessIntent.putExtra("sign in error message", errorMsg);
                        startActivityForResult(vvTempAccessIntent, 0);
                    }
                } else if (statusCode == 9) {
                    Logger.info("Terminated Member error");
                    finishActivity(0);
                    if (!ServiceUrls.tempAccessMode && loginAttempts < 3) {
                        showContactDialog(getString(R.string.error_title), getString(R.string.alert_error_status_9));
                    } else {
                        String errorMsg = getString(R.string.alert_error_status_9_temporary_Screen);
                        Intent vvTempAccessIntent = new Intent(LoginActivity.this, VvTempAccessActivity.class);

                        vvTempAccessIntent.putExtra("INTENT_VV_TEMP_ACCESS_ERROR_STATUS_CODE", signOnError.getStatusCode());
                        vvTempAccessIntent.putExtra("sign in error message", errorMsg);
                        startActivityForResult(vvTempAccessIntent, 0);
                    }
                } else if (statusCode == 12) {
                    Logger.error("Business error : Pending OTP");
                    if (!ServiceUrls.tempAccessMode && loginAttempts < 3) {
                        // Code 12 offers account activation; the password is cleared on both
                        // paths.
                        showActivateAccountDialog(getString(R.string.alert_eror_status_12));
                    } else {
                        String errorMsg = getString(R.string.alert_eror_status_12_for_overlay);
                        Intent vvTempAccessIntent = new Intent(LoginActivity.this, VvTempAccessActivity.class);

                        vvTempAccessIntent.putExtra("INTENT_VV_TEMP_ACCESS_ERROR_STATUS_CODE", signOnError.getStatusCode());
                        vvTempAccessIntent.putExtra("sign in error message", errorMsg);
                        startActivityForResult(vvTempAccessIntent, 0);
                    }
                    clearSignInFields();
                } else if (statusCode == 6) {
                    if (!ServiceUrls.tempAccessMode && loginAttempts < 3) {
                        showSignInError(signOnError.getStatusTitle(), signOnError.getStatusMsg(), statusCode);
                    } else {
                        transparentFrameActive = false;
                        clearSignInFields();
                        String errorMsg = getString(R.string.alert_error_status_6);
                        Intent vvTempAccessIntent = new Intent(LoginActivity.this, VvTempAccessActivity.class);
                        vvTempAccessIntent.putExtra("INTENT_VV_TEMP_ACCESS_ERROR_STATUS_CODE", signOnError.getStatusCode());
                        vvTempAccessIntent.putExtra("sign in error message", errorMsg);
                        startActivityForResult(vvTempAccessIntent, 0);
                    }
                } else {
                    transparentFrameActive = false;
                    // Codes 20, 125 and 503 go to temp access; any other code shows the server's
                    // title and message.
                    if (statusCode == 20 || statusCode == 125 || statusCode == 503) {
                        transparentFrameActive = false;
                        clearSignInFields();
                        String errorMsg = getString(R.string.signin_error_sso_down);
                        Intent vvTempAccessIntent = new Intent(LoginActivity.this, VvTempAccessActivity.class);

                        vvTempAccessIntent.putExtra("INTENT_VV_TEMP_ACCESS_ERROR_STATUS_CODE", statusCode);
                        vvTempAccessIntent.putExtra("sign in error message", errorMsg);
                        startActivityForResult(vvTempAccessIntent, 0);
                    } else {
                        showSignInError(signOnError.getStatusTitle(),
                                signOnError.getStatusMsg(),
                                statusCode);
                    }
                }
            }
        });
    }

    /**
     * The account role and the keep-alive configuration pick one of four paths. The UNM role gets
     * an alert. The PEM role is signed off and sent to the pre-effective screen. A full keep-alive
     * configuration stores the session and requests a token, with keep alive following from the
     * token callbacks. Otherwise the session is stored, a token is requested, and the fingerprint
     * step runs at once.
     */
    @Override
    public void onSignOnSuccess(User user) {
        signOnInfo = user;
        AppState.getInstance().setGetCareRootJsonObject(null);
        signInInProgress = false;
        String cookieName = AppUtils.getKeyValueFromConFigMapAppProfile("keepAliveCookieName");
        String cookieDomain = AppUtils.getKeyValueFromConFigMapAppProfile("keepAliveCookieDomain");
        String cookiePath = AppUtils.getKeyValueFromConFigMapAppProfile("keepAliveCookiePath");
        String keepAliveUrl = AppUtils.getKeyValueFromConFigMapAppProfile("keepalive");
        String cookieIsSecure = AppUtils.getKeyValueFromConFigMapAppProfile("keepAliveCookieIsSecure");
        if (user.getEbizAccountRoles() != null && "UNM".equalsIgnoreCase(user.getEbizAccountRoles())) {
            uiHandler.post(() -> {
                finishActivity(0);
                clearSignInFields();
                showNmaUserAlert(new ErrorMapper().getErrorDetails(11).getMessage());
            });
        } else if (user.getEbizAccountRoles() != null && "PEM".equalsIgnoreCase(user.getEbizAccountRoles())) {
            uiHandler.post(() -> {
                transparentFrameActive = false;
                finishActivity(0);
                clearSignInFields();
                CertificateStore.getInstance().performSignoff(user.getSsoSession(), null);
                openPreEffectiveMember();
            });
        } else if (!AppUtils.isEmpty(cookieName) && !AppUtils.isEmpty(cookieDomain)
                && !AppUtils.isEmpty(cookiePath) && !AppUtils.isEmpty(keepAliveUrl)
                && !AppUtils.isEmpty(cookieIsSecure)) {
            Logger.info("Vordel Sign on Success");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Clear the key store when the user or password changed.
                String username = prefs.getString("userName", userIdBuffer.toString());
                String password = FingerprintHelper.getDecryptedPassword(appContext, username);
                if (!passwordEditText.getText().toString().equalsIgnoreCase(password)
                        || !getmUserIdStr().equalsIgnoreCase(username)) {
                    FingerprintHelper.resetAndPurgeKeyStore(appContext);
                }
            }
            prefs.putString("userName", userIdBuffer.toString(), false);
            sessionHelper.storeSsoSessionId(appContext, user.getSsoSession());
            sessionHelper.storeGuid(appContext, user.getGuid());
            sessionHelper.storeUserEmail(appContext, user.getEmail());
            FrontController.getInstance().setUserRegion(appContext, user.getRegion());
            AppUtils.createObssoCookie(user.getSsoSession());
            requestAccessToken();
        } else {
            sessionHelper.storeSsoSessionId(appContext, user.getSsoSession());
            sessionHelper.storeGuid(appContext, user.getGuid());
            sessionHelper.storeUserEmail(appContext, user.getEmail());
            FrontController.getInstance().setUserRegion(appContext, user.getRegion());
            AppUtils.createObssoCookie(user.getSsoSession());
            signInInProgress = false;
            // Remove fingerprint key if the username does not match
            if (savedUserId != null && !savedUserId.toString().equalsIgnoreCase(userIdEditText.getText().toString())) {
                FingerprintHelper.resetAndPurgeKeyStore(appContext);
            }
            AppUtils.logGaForMissingKeepAliveCookiesKeys(appContext);
            requestAccessToken();
            proceedAfterFingerprintPrompt();
        }
    }

    @Override
    public void onKeepAliveError(int statusCode) {
        // Report unexpected keep alive status codes
        if (statusCode != 200 && statusCode != 302) {
            Analytics.getInstance().logEvent(appContext, "Vordel_Keep_Alive_Service_Failure", "failure_info", String.valueOf(statusCode));
        }

        AppState.getInstance().setSaveTempUserNameForInterrupt(null);

        signInInProgress = false;
        // Remove fingerprint key if the username does not match
        if (savedUserId != null && !savedUserId.toString().equalsIgnoreCase(userIdEditText.getText().toString())) {
            FingerprintHelper.resetAndPurgeKeyStore(appContext);
        }

        proceedAfterFingerprintPrompt();
    }

    @Override
    public void onKeepAliveSuccess(String journeyInfo) {
        signInInProgress = false;

        AppState.getInstance().setSaveTempUserNameForInterrupt(null);
        // Save the sessionId delivered by keep alive.
        Logger.info(" Session Alive update to vordel success.");
        // The journey value from keep alive becomes both the stored session id and the session
        // cookie.
        SessionManager.getInstance().getServiceDelegateInstance(appContext).storeSessionId(appContext, journeyInfo);

        AppUtils.createObssoCookie(journeyInfo);

        // Remove fingerprint key if the username does not match
        if (savedUserId != null && !savedUserId.toString().equalsIgnoreCase(userIdEditText.getText().toString())) {
            FingerprintHelper.resetAndPurgeKeyStore(appContext);
        }
        proceedAfterFingerprintPrompt();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        // Any result clears pendingDialog so onResume may prompt again.
        pendingDialog = false;
        if (requestCode == fingerprintSetupRequestCode) {
            // Setup and opt-in results are saved only when the opt-in screen reports completion,
            // and sign on proceeds whatever the user chose.
            if (resultCode == RESULT_OK) {
                boolean fingerprintSetupComplete = intent.getBooleanExtra("INTENT_RESULT_IS_FINGERPRINT_OPT_IN_SETUP_COMPLETE", false);
                boolean fingerprintOptedIn = intent.getBooleanExtra("INTENT_RESULT_IS_FINGERPRINT_OPTED_IN", false);
                if (fingerprintSetupComplete) {
                    FingerprintHelper.setFingerprintSignInForUser(LoginActivity.this, fingerprintOptedIn);
                }
            }
            // Proceed with Sign On irrespective of the response to fingerprint setup request
            launchTransparentFrame();
        } else if (requestCode == fingerprintOptInRequestCode) {
            if (resultCode == RESULT_OK) {
                boolean fingerprintSetupComplete = intent.getBooleanExtra("INTENT_RESULT_IS_FINGERPRINT_OPT_IN_SETUP_COMPLETE", false);
                boolean fingerprintOptedIn = intent.getBooleanExtra("INTENT_RESULT_IS_FINGERPRINT_OPTED_IN", false);
                if (fingerprintSetupComplete) {
                    FingerprintHelper.setFingerprintSignInForUser(LoginActivity.this, fingerprintOptedIn);
                }
            }
            launchTransparentFrame();
        } else if (requestCode == environmentSwitchRequestCode) {
            // A successful environment switch empties both fields and focuses the user id.
            if (resultCode == RESULT_OK) {
                clearAndFocusUserId();
            }
        }
    }

    /**
     * Last step before session start. Below Android M, or with remembering off, the session starts
     * at once. With remembering on, the opt-in flow may run first, and onActivityResult then
     * starts the session.
     */
    private void proceedAfterFingerprintPrompt() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            sendSignOnMessage();
        } else if (rememberCheckBox.isChecked()) {
            prefs.putBoolean("rememberUserId", rememberCheckBox.isChecked(), false);
            if (!checkFingerprintOptIn(fingerprintOptInRequestCode)) {
                sendSignOnMessage();
            }
        } else {
            sendSignOnMessage();
        }
    }

    /**
     * Stores the password and starts the fingerprint opt-in flow when no decision was taken yet.
     * Returns true if the opt-in flow was started.
     */
    private boolean checkFingerprintOptIn(int requestCode) {
        // The password is encrypted and stored on every call, even when no opt-in follows. The
        // opt-in flow starts only when no decision was recorded and the device is eligible; it
        // runs on the UI handler after closing the loading frame.
        FingerprintHelper.encryptAndStorePassword(LoginActivity.this, passwordBuilder.toString());
        if (!prefs.getBoolean("FINGERPRINT_DECISION_TAKEN", false) && FingerprintHelper.isDeviceEligibleForFingerprintOptIn(appContext)) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    finishActivity(0);
                    AppState.getInstance().setmFingerPrintTCInProgress(true);
                    FingerprintOptInContainerActivity.startOptInFlow(LoginActivity.this, requestCode);
                }
            });

            return true;
        }

        logFingerprintFailure();
        return false;
    }

    /**
     * Logs only the first unmet fingerprint condition, in order: lock screen, enrolment, hardware,
     * remember flag, decision, opt-in, saved credentials.
     */
    private void logFingerprintFailure() {

        if (!FingerprintPrefs.isLockScreenSecured(appContext)) {
            Analytics.getInstance().logEvent(appContext, "Failure_Tracking", "fingerprint_failure", "Fingerprint not secured in device");
        } else if (!FingerprintPrefs.isFingerprintEnrolled(appContext)) {
            Analytics.getInstance().logEvent(appContext, "Failure_Tracking", "fingerprint_failure", "Fingerprint not enrolled");
        } else if (!FingerprintPrefs.isFingerprintAvailable(appContext)) {
            Analytics.getInstance().logEvent(appContext, "Failure_Tracking", "fingerprint_failure", "Fingerprint not available on device");
        } else if (!prefs.getBoolean("rememberUserId", false)) {
            Analytics.getInstance().logEvent(appContext, "Failure_Tracking", "fingerprint_failure", "Remember user is not opted for fingerprint");
        } else if (!prefs.getBoolean("FINGERPRINT_DECISION_TAKEN", false)) {
            Analytics.getInstance().logEvent(appContext, "Failure_Tracking", "fingerprint_failure", "Fingerprint decision not taken");
        } else if (!prefs.getBoolean("FINGERPRINT_OPTED_IN", false)) {
            Analytics.getInstance().logEvent(appContext, "Failure_Tracking", "fingerprint_failure", "Fingerprint not opted");
        } else if (!FingerprintHelper.isCredentialsSaved(appContext)) {
            Analytics.getInstance().logEvent(appContext, "Failure_Tracking", "fingerprint_failure", "Fingerprint credentials not saved");
        }
    }

    @Override
    public void onDbUpdated() {
        Logger.info("---Location DB Download success---");
    }

    @Override
    public void onDbDownloadFail() {
        Logger.info("---Location DB Download failed---");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Logger.info("Trans LoginActivity : onRestart");

        // Back from the interrupt screen with a stored interrupt response: the flag is consumed,
        // any newer sso session replaces the stored one, and sign on continues to the user-name
        // save and token request.
        if (AppState.getInstance().isFromInterruptScreen() &&
                interruptType != null
                && AppState.getInstance()
                .getmTTtgInteruptAPIResponse() != null) {

            AppState.getInstance().setFromInterruptScreen(false);
            InterruptResponse getInterruptResponse = AppState.getInstance().getmTTtgInteruptAPIResponse();

            if (getInterruptResponse.getSsosession() != null) {
                signOnInfo.setSsoSession(getInterruptResponse
                        .getSsosession());
            }

            sessionHelper.storeSsoSessionId(appContext, signOnInfo.getSsoSession());
            saveUserNameAsync();
            requestAccessToken();
        }

        // A back press on the interrupt screen restores the saved id and clears the password and
        // loading state.
        if (AppState.getInstance().isInterruptScreenBackButtonClicked()) {
            clearSignInFields();
            transparentFrameActive = false;
            userIdEditText.setText(tempUserName);
        }

        // Raises a pending time-out alert on restart, as onCreate does.
        if (AppState.getInstance().isShowTimeOutAlert() && !AppState.getInstance().isTimeOutNotificationDisplayed()) {
            Logger.info("Show timeout alert");
            AppState.getInstance().setTimeOutNotificationDisplayed(false);
            timeOutAlertShown = true;
            showSessionTimeOutDialog();
        }

    }

    /**
     * Returns true with network. Otherwise it shows the data-unavailable dialog and returns false;
     * that dialog's OK clears the click flag and signInInProgress and offers the fingerprint
     * prompt again.
     */
    private boolean checkNetworkAvailable(Context context) {
        boolean networkAvailable = AppUtils.isNetworkAvailable(context);
        if (networkAvailable) {
            return networkAvailable;
        }
        new AlertDialogWrapper(
                context,
                context.getString(R.string.data_unavailable_title),
                context.getString(R.string.alert_network_error),
                context.getString(R.string.ok_text),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppState.getInstance().setClickFlg(false);
                        dialog.dismiss();
                        signInInProgress = false;
                        saveRememberedUserId();

                    }
                }, null, null).showDialog();
        return networkAvailable;
    }

}
