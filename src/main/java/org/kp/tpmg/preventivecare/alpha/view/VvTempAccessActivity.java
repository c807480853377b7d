/*
 * Shows a sign-in error screen that offers temporary video access, sign-in help, and a retry, call
 * or web-link button whose label depends on the error message. onCreate reads the error code and
 * message from the launching intent, registers a local broadcast receiver and binds the views.
 * onResume fetches interrupt data, which proceedToNextScreen later uses to choose between an
 * upgrade dialog and the temporary web view. The label that bindViews places on the retry button
 * is read back in handleRetryClick, so that label carries the chosen action between the two
 * methods. onStop finishes the activity, so the screen does not stay alive once it is hidden.
 */
package org.kp.tpmg.preventivecare.alpha.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.appointment.state.AppState;
import app.data.facade.DataServiceFacade;
import app.common.util.AppUtils;
import app.common.util.PermissionUtils;

import analytics.Analytics;

import sso.session.AppConfig;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.InterruptListInfo;

public class VvTempAccessActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView			errorMsgView;
    private TextView			errorSubTitleView;
    private TextView			tempAccessView;
    private TextView			helpLoginView;
    private TextView retryCallView;
    private ImageView	closeIcon;
    /**
     * Status code from the launching intent, or 0 when the extra is absent. A value of 0 turns off
     * the error analytics in onStart and proceedToNextScreen.
     */
    private int errorStatusCode;
    private String errorMessage;
    /**
     * Refreshed on each onResume and null until the first resume. While it is null,
     * proceedToNextScreen opens the temporary web view.
     */
    private InterruptListInfo interruptInfo;
    private DataServiceFacade bannerManager;
    private Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots, screen recordings and non-secure
        // displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Paired with the unregister in onDestroy, so the receiver does not outlive the activity.
        LocalBroadcastManager.getInstance(VvTempAccessActivity.this).registerReceiver(
                tempAccessReceiver, new IntentFilter("APP_PROFILE_TEMP_ACCESS"));
        setContentView(R.layout.vv_temp_access_layout);
        errorStatusCode = getIntent().getIntExtra("INTENT_VV_TEMP_ACCESS_ERROR_STATUS_CODE", 0);
        errorMessage = getIntent().getStringExtra("sign in error message");
        // context must be assigned before bindViews, which calls context.getString whenever the
        // error message is non-null. Moving this line after bindViews would throw a
        // NullPointerException.
        context=this;
        bannerManager = DataServiceFacade.getInstance(this);
        bindViews();

        // Cleared again in goToSignInHelp and proceedToNextScreen.
        AppState.getInstance().setmIsVVTempScreenLaunched(true);
    }
    @Override
    protected void onDestroy() {

        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(tempAccessReceiver);
        super.onDestroy();
    }
    /**
     * bind views
     */

    private void bindViews() {
        closeIcon = (ImageView) findViewById(R.id.ic_close);
        closeIcon.setOnClickListener(this);
        errorMsgView = (TextView) findViewById(R.id.txt_sign_in_error_msg);
        errorMsgView.setTypeface(AppUtils.setFontStyle(this,
                "Roboto-Regular.ttf"));
        errorMsgView.setText(errorMessage);
        errorSubTitleView = (TextView) findViewById(R.id.txt_sign_in_error_sub_title);
        errorSubTitleView.setTypeface(AppUtils.setFontStyle(this,
                "Roboto-Regular.ttf"));
        tempAccessView = (TextView) findViewById(R.id.txt_signin_error_vv_temp_access);
        tempAccessView.setTypeface(AppUtils.setFontStyle(this,
                "Roboto-Medium.ttf"));
        tempAccessView.setOnClickListener(this);
        helpLoginView = (TextView) findViewById(R.id.txt_sign_in_help_login);
        helpLoginView.setTypeface(AppUtils.setFontStyle(this,
                "Roboto-Regular.ttf"));
        helpLoginView.setOnClickListener(this);
        retryCallView = (TextView) findViewById(R.id.txt_retry_call_kp);
        retryCallView.setTypeface(AppUtils.setFontStyle(this,
                "Roboto-Regular.ttf"));
        retryCallView.setOnClickListener(this);
        // The message is compared, ignoring case, with five string resources, and the first match
        // wins. A null or unmatched message leaves the label the layout gave the button. Example:
        // the invalid id and password message sets the label to retry, so a later tap on it
        // finishes this screen.
        if(errorMessage!=null){
	        if (errorMessage.equalsIgnoreCase(context.getString(R.string.signin_error_invalid_id_and_pwd))) {
		        retryCallView.setText(context.getString(R.string.retry));
	        } else if (errorMessage
			        .equalsIgnoreCase(context.getString(R.string.alert_error_status_6))) {
		        retryCallView.setText(context.getString(R.string.kp_org));
	        } else if (errorMessage
			        .equalsIgnoreCase(context.getString(R.string.alert_error_status_9_temporary_Screen))) {
		        retryCallView.setText(context.getString(R.string.call));
	        }else if (errorMessage
			        .equalsIgnoreCase(context.getString(R.string.signin_error_sso_down))) {
		        retryCallView.setText(context.getString(R.string.retry));
	        } else if (errorMessage
			        .equalsIgnoreCase(context.getString(R.string.alert_eror_status_12_for_overlay))) {
		        retryCallView.setText(context.getString(R.string.kp_org));
	        }
        }
    }

    /**
     * Static wrappers used by tempAccessReceiver. Each one only forwards to the instance method of
     * the activity it is given.
     */
    private static void launchAppProfileLogin(VvTempAccessActivity mVvTempActivity) {
        mVvTempActivity.launchLoginWithAppProfileAlert();

    }

    private static void proceedFromActivity(VvTempAccessActivity mVvTempActivity) {
        mVvTempActivity.proceedToNextScreen();

    }

    /**
     * Launch Login with app profile alert
     */
    private void launchLoginWithAppProfileAlert() {
        // NEW_TASK plus CLEAR_TASK makes login the root of a fresh task, so back cannot return
        // here, and finish ends this screen as well.
        final Intent loginActivityTmp = new Intent(this, LoginActivity.class);
        loginActivityTmp.putExtra("AppProfileAlert", true);
        loginActivityTmp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(loginActivityTmp);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Each clickable view registered in bindViews maps to one action here. The error message
        // and subtitle views have no listener.
        switch (v.getId()) {
            case R.id.ic_close:
                finish();
                break;
            case R.id.txt_signin_error_vv_temp_access:
                retryTempAccess();
                break;
            case R.id.txt_sign_in_help_login:
                goToSignInHelp();
                break;
            case R.id.txt_retry_call_kp:
                handleRetryClick();
                break;

            default:
                break;
        }

    }

    /**
     * Proceed for temporary access if the network is available,
     * otherwise show network alert
     */
    private void retryTempAccess() {
        // When offline, only the network alert is shown and the screen stays open. When online,
        // either branch of the config check calls proceedToNextScreen.
        if (AppUtils.isNetworkAvailable(context)) {
            if (AppConfig.getInstance().getConfigListParams() != null && AppConfig.getInstance().getConfigListParams().size() != 0 && !AppUtils.isAppProfileDownloadTimeMoreThan15Min(context) && AppUtils.getKeyValueFromConFigMapAppProfile("videoLiteAuthLoginUrl") != null) {
                proceedToNextScreen();
            }
            else{
                //Proceed without app profile data
                proceedToNextScreen();

            }
        } else {
            AppUtils.showNetworkAlert(this);
        }
    }

    private void goToSignInHelp() {
        // The screen flag is cleared before login opens with the SignInHelp extra in a cleared
        // task.
        AppState.getInstance().setmIsVVTempScreenLaunched(false);
        Intent signInHelpIntent = new Intent(this, LoginActivity.class);
        signInHelpIntent.putExtra("SignInHelp", true);
        signInHelpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(signInHelpIntent);
        finish();
    }

    /**
     * Proceed for temporary access to next screen
     */
    private void proceedToNextScreen() {
        // Logs the temporary access event first, then the error type. Codes 20, 125 and 503 log
        // SSO Down, any other nonzero code logs Other, and 0 logs nothing. Example: code 503 gives
        // SSO Down, and code 7 gives Other.
        Analytics
                .getInstance().logEvent(context, "temporary_access", "Source", "Error Screen");

        if(errorStatusCode != 0) {
            if (errorStatusCode == 20 || errorStatusCode == 125 || errorStatusCode == 503) {
                Analytics.getInstance().logEvent(context, "temporary_access_error", "Type", "SSO Down");
            } else {
                Analytics.getInstance().logEvent(context, "temporary_access_error", "Type", "Other");
            }
        }

        AppState.getInstance().setmIsVVTempScreenLaunched(false);
        // Only an interrupt type of hard or soft, compared ignoring case, opens AppUpgradeDialog
        // with the interrupt message and type. A null interruptInfo, an empty type or any other
        // type opens VVTemporaryWebView. In every case this screen then finishes.
        if(interruptInfo != null && !AppUtils.isEmpty(interruptInfo.getType())
                && (interruptInfo.getType().equalsIgnoreCase("hard") || interruptInfo.getType().equalsIgnoreCase("soft"))){
            Intent appUpgradeDialog = new Intent(this, AppUpgradeDialog.class);
            appUpgradeDialog.putExtra("appUpgradeMessage",AppUtils.handleStrNull(interruptInfo.getMsg()));
            appUpgradeDialog.putExtra("interruptType",interruptInfo.getType());
            startActivity(appUpgradeDialog);
        }else {
            final Intent videoLiteTmp = new Intent(this, VVTemporaryWebView.class);
            startActivity(videoLiteTmp);
        }
        finish();
    }

    /**
     * Handle retry click button
     */
    private void handleRetryClick(){
		// The action follows the label that bindViews set. kp_org opens the portal in an external
		// browser, retry finishes this screen, and call opens the member services dialog. A label
		// that matches none of them does nothing.
		if (retryCallView.getText().toString().equalsIgnoreCase(context.getString(R.string.kp_org))) {
			AppUtils.loadExternalBrowser(context, "https://care-portal.example/", "");
		} else if (retryCallView.getText().toString().equalsIgnoreCase(context.getString(R.string.retry))) {
			finish();
		} else if (retryCallView.getText().toString().equalsIgnoreCase(context.getString(R.string.call))) {
			phoneNubmerDialog();
		}
    }

    @Override
    public void onStart(){
        super.onStart();
        // Logs the same error type as proceedToNextScreen each time the screen starts, using the
        // same rule: code 0 logs nothing.
        if(errorStatusCode != 0) {
            if (errorStatusCode == 20 || errorStatusCode == 125 || errorStatusCode == 503) {
                Analytics.getInstance().logEvent(context, "temporary_access_error", "Type", "SSO Down");
            } else {
                Analytics.getInstance().logEvent(context, "temporary_access_error", "Type", "Other");
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so proceedToNextScreen sees current banner data.
        interruptInfo = AppUtils.isVVUpdateBannerRequired(bannerManager, context, "001-004-001");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Because of this finish, any activity that fully covers the screen, such as the browser
        // or the dialer, ends it.
        VvTempAccessActivity.this.finish();
    }
    // Continues to temporary access or to login once the app profile result arrives
    private BroadcastReceiver tempAccessReceiver = new BroadcastReceiver() {
        // finishActivity(0) closes any activity this one started for result with request code 0.
        // App profile status code 100 sends the user to login with the app profile alert.
        // Otherwise, temporary access continues only when the config params are non-empty and
        // contain videoLiteAuthLoginUrl; if not, the broadcast is ignored.
        public void onReceive(Context context, Intent intent) {
            if (!VvTempAccessActivity.this.isFinishing())
                VvTempAccessActivity.this.finishActivity(0);
            if(AppState.getInstance().isAppProfileStatusCode100()) {
                launchAppProfileLogin(VvTempAccessActivity.this);
            }
            else{
                if((AppConfig.getInstance().getConfigListParams() != null && AppConfig.getInstance().getConfigListParams().size() > 0) && AppUtils.getKeyValueFromConFigMapAppProfile("videoLiteAuthLoginUrl") != null) {
                    proceedFromActivity(VvTempAccessActivity.this);
                }

            }
        }
    };

    private void placeCallIfPermitted(int requestCode) {
        switch (requestCode) {
            // Only request code 106 places a call, and only when the device reports a call option.
            // Other codes are ignored.
            case 106:
                if (AppUtils.isCallOptionAvailable(this)) {
                    PermissionUtils.invokeCall(this);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Used when permission is denied and no rationale may be shown, meaning the user chose not to
     * be asked again.
     */
    private void showNeverAskAgainDialog(int requestCode) {
        PermissionUtils.permissionDeniedDailogueForNeverAskAgain(this,
                PermissionUtils.permissionDeniedMessage(requestCode, this));
    }

    /**
     * Shows the denial dialog, with the message for this request code, while asking again is still
     * possible.
     */
    public void onPermissionDenied(int requestCode) {
        PermissionUtils.permissionDeniedDailogue(this,
                PermissionUtils.permissionDeniedMessage(requestCode, this));
    }
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // If granted, the call is placed. If denied while a rationale may still be shown, the
        // plain denial dialog appears. Otherwise the "never ask again" dialog is shown. An
        // interrupted request returns empty arrays and is ignored.
        if (grantResults.length == 0 || permissions.length == 0) {
            return;
        }
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            placeCallIfPermitted(requestCode);
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                permissions[0])) {
            onPermissionDenied(requestCode);
        } else {
            showNeverAskAgainDialog(requestCode);
        }
    }

    public void phoneNubmerDialog() {
        // The dialog is not cancelable, so it closes only through Call or Cancel.
        AlertDialog.Builder alertDilog = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        alertDilog.setTitle(context.getString(R.string.member_services));
        alertDilog.setMessage(getString(R.string.app_and_advice_text));
        alertDilog.setCancelable(false);
        alertDilog.setPositiveButton(R.string.call,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String phoneNumber = VvTempAccessActivity.this.getString(R.string.member_services_phone_18004644000);
                        // The number is stored in AppState before the permission check and cleared
                        // only when the check passes. It therefore stays pending when the call
                        // permission is not yet held.
                        AppState.getInstance().pendingCharSequence = phoneNumber;
                        if (PermissionUtils.checkCallPermission(VvTempAccessActivity.this)) {
                            AppState.getInstance().pendingCharSequence = null;
                            // ACTION_CALL starts the call without passing through the dialer. The
                            // event label in AppState is cleared whether or not a call was
                            // started.
                            if (AppUtils.isCallOptionAvailable(VvTempAccessActivity.this)) {
                                Intent callIntent = new Intent(Intent.ACTION_CALL);
                                callIntent.setData(Uri.parse("tel:" + phoneNumber));
                                startActivity(callIntent);
                            }
                            AppState.getInstance().setEventLabel(null);
                        }

                    }
                });

        alertDilog.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = alertDilog.create();
        alert.show();
    }
}
