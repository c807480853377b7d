/*
 * Hosts a web page in a fragment and reacts to its navigation through an inner WebViewClient.
 * onCreate secures the window, sets up the toolbar and picks CookieSyncFragment or WebViewFragment
 * from the serialized model in the launching intent. While a page loads, the client launches
 * TransparentFrameActivity for result with request code 0, and finishActivity(0) closes it when
 * loading ends. Tapped tel: links become a confirm-call dialog. Its Cancel path sets
 * returningFromCancel and reloads the page, which changes how onPageFinished closes the frame. A
 * call dialog hidden in onStop is shown again in onStart.
 */
package org.kp.tpmg.preventivecare.alpha.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.appointment.state.AppState;
import app.appointment.booking.ui.CookieSyncFragment;
import app.appointment.booking.ui.WebViewFragment;
import app.common.util.AlertDialogWrapper;
import app.common.util.AppUtils;
import app.common.util.Logger;
import app.common.util.PermissionUtils;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.KPBaseActivity;
import org.kp.tpmg.preventivecare.alpha.model.TTGSecureWebViewModel;
import org.kp.tpmg.preventivecare.alpha.model.TTGWebviewModel;

public class GenericWebActivity extends KPBaseActivity {

    /**
     * Must be assigned before any page loads or back is pressed, since the client, both dialogs
     * and onBackPressed dereference it.
     */
    public WebView webView;
    /**
     * True from a main-frame load error until the next onPageStarted; while it is true,
     * onPageFinished leaves the error view showing.
     */
    public boolean errorShown;
    /**
     * Swapped in for the web view by showErrorView; like webView, it must be assigned before the
     * client runs.
     */
    public TextView errorView;
    public TTGWebviewModel webData;
    public Toolbar toolbar;
    public Menu menu;
    public boolean refillPrescription;
    public RelativeLayout layoutContainer;

    /**
     * Kept so onStop can dismiss a showing call dialog and onStart can show the same instance
     * again.
     */
    public AlertDialogWrapper callDialog;
    /**
     * Set when the client launches TransparentFrameActivity and cleared in onPageFinished, so each
     * load cycle launches at most one frame from onPageStarted or a link.
     */
    public boolean transparentFrameShown;
    public WebViewClient webClient = new GenericWebViewClient();
    public String currentUrl;
    /**
     * Set to the activity itself in onCreate and read through getAppContext by the client and its
     * dialogs.
     */
    public Context appContext;
    public boolean dialogPendingOnResume = false;
    /**
     * Set by the call dialog's Cancel button and by the unsupported-device OK button before their
     * reload; onPageFinished clears it when a load ends. While it is true, tel: links close no
     * frame and build no call dialog.
     */
    public boolean returningFromCancel = false;

    public class GenericWebViewClient extends WebViewClient {

        /**
         * Set by shouldOverrideUrlLoading and cleared by onPageStarted.
         */
        public boolean navigationRequested;

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // When a link was intercepted since the last onPageStarted, the frame is closed only
            // if returningFromCancel is set; otherwise every finished load closes it and clears
            // both flags.
            if (navigationRequested) {
                if (isReturningFromCancel(GenericWebActivity.this)) {
                    finishActivity(0);
                    transparentFrameShown = false;
                    setReturningFromCancel(GenericWebActivity.this, false);
                }
            } else {
                finishActivity(0);
                transparentFrameShown = false;
                setReturningFromCancel(GenericWebActivity.this, false);
            }
            // errorShown is reset on every page start, so the error view stays only for a page
            // whose main document failed to load.
            if (!errorShown) {
                errorView.setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // Resets both flags so each load starts with no intercepted link and no error.
            view.clearView();
            navigationRequested = false;
            errorShown = false;

            // Further onPageStarted calls before onPageFinished launch no extra frame; request
            // code 0 is the one finishActivity(0) closes.
            if (!transparentFrameShown) {
                Intent intent = new Intent(GenericWebActivity.this, TransparentFrameActivity.class);
                intent.putExtra("needHomeButtonEvent", true);
                intent.putExtra("type", "simple");
                intent.putExtra("homeButtonEvent", 7);
                startActivityForResult(intent, 0);

                transparentFrameShown = true;
                navigationRequested = false;
            }
        }

        /**
         * Sets errorShown so the next onPageFinished keeps the error view visible and the web view
         * hidden.
         */
        public final void showErrorView(WebView view) {
            errorShown = true;
            errorView.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only main-frame failures replace the page; a failing image or script leaves it
            // visible.
            if (request.isForMainFrame()) {
                showErrorView(view);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            // Marks that a link was intercepted; onPageStarted clears the mark when the next load
            // begins.
            navigationRequested = true;
            if (url.startsWith("tel:")) {
                // The number is everything after the last '=' plus four more characters. With no
                // '=', lastIndexOf gives -1, so "tel:5551234" becomes substring(4), "5551234".
                int index = url.lastIndexOf('=');
                final String phoneNumber = url
                        .substring(index + 1 + 4);
                // Cleared only when checkCallPermission returns true, so otherwise it stays in
                // AppState; KpNonUserMainActivity skips facility permission callbacks while it is
                // non-null.
                AppState.getInstance().pendingCharSequence = phoneNumber;
                // Closes the open frame unless a cancel is pending, in which case the frame
                // launched by that cancel stays until its reload finishes.
                if (!isReturningFromCancel(GenericWebActivity.this))
                    finishActivity(0);
                boolean phone = PermissionUtils.checkCallPermission(getAppContext(GenericWebActivity.this));
                if (phone) {
                    AppState.getInstance().pendingCharSequence = null;
                    // checkPhoneSupport shows its own alert when it returns false.
                    if (checkPhoneSupport(getAppContext(GenericWebActivity.this))
                            && !isReturningFromCancel(GenericWebActivity.this)) {
                        callDialog = new AlertDialogWrapper(getAppContext(GenericWebActivity.this),getString(R.string.call_kp),phoneNumber,
                                getAppContext(GenericWebActivity.this).getString(R.string.call),
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        Intent callIntent = new Intent(
                                                Intent.ACTION_CALL, Uri
                                                .parse("tel:"
                                                        + phoneNumber));
                                        // If the first start throws IllegalStateException, it is
                                        // retried once on KitKat (API 19) and later; any other
                                        // exception is only logged.
                                        try {
                                            getAppContext(GenericWebActivity.this).startActivity(callIntent);
                                        } catch (IllegalStateException e) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                                                getAppContext(GenericWebActivity.this).startActivity(callIntent);
                                        } catch (Exception e) {
                                            Logger.exception(e.toString());
                                        }
                                    }
                                },
                                getString(R.string.cancel_text),
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Saves the original URL, marks the cancel so
                                        // onPageFinished closes the frame launched here, and
                                        // reloads the page.
                                        currentUrl = webView.getOriginalUrl();
                                        setReturningFromCancel(GenericWebActivity.this, true);
                                        Intent intent = new Intent(GenericWebActivity.this, TransparentFrameActivity.class);
                                        startActivityForResult(intent, 0);
                                        webView.loadUrl(currentUrl);
                                    }
                                });
                        callDialog.showDialog();
                    }
                }
                // Returning true keeps the WebView from loading the tel: URL itself.
                return true;
            }
            // Other links open the frame if none is open and load into this same WebView, and
            // returning true keeps the WebView from handling them itself.
            if (!transparentFrameShown) {
                Intent intent = new Intent(GenericWebActivity.this, TransparentFrameActivity.class);
                intent.putExtra("needHomeButtonEvent", true);
                intent.putExtra("type", "simple");
                intent.putExtra("homeButtonEvent", 7);
                startActivityForResult(intent, 0);

                transparentFrameShown = true;
                navigationRequested = false;
            }
            view.loadUrl(url);
            return true;
        }

        // Shows an alert and returns false when the device cannot place calls.
        public final boolean checkPhoneSupport(Context context) {
            TelephonyManager phoneMgr = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            int phoneType = phoneMgr.getPhoneType();
            int simState = phoneMgr.getSimState();

            // Either no telephony type or an absent SIM counts as unsupported; other SIM states,
            // such as a locked SIM, still return true.
            if (phoneType == TelephonyManager.PHONE_TYPE_NONE
                    || simState == TelephonyManager.SIM_STATE_ABSENT) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context,
                        R.style.AppCompatAlertDialogStyle);
                builder.setMessage("This Feature is not supported on your device.");
                // Not cancelable, so the OK button is the only way out and its reload always runs.
                builder.setCancelable(false);
                builder.setPositiveButton(context
                                .getString(R.string.ok_text),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Clears the shared click flag, then restores the page the same
                                // way as the call dialog's Cancel button.
                                AppState.getInstance().setClickFlg(false);
                                currentUrl = webView.getOriginalUrl();
                                setReturningFromCancel(GenericWebActivity.this, true);
                                Intent intent = new Intent(GenericWebActivity.this, TransparentFrameActivity.class);
                                startActivityForResult(intent, 0);
                                webView.loadUrl(currentUrl);

                            }
                        });
                builder.show();
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.info("Activity onResume");
        AppState.getInstance().setAppPausedFlg(false);
        AppState.getInstance().setAppVisibleFlg(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.info("Activity onPause");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and blanks it in the recent-apps list.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.lib_activity_web);

        toolbar = (Toolbar) findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().show();

        loadWebFragment();

        // The client and dialogs read this through getAppContext, so it must be set before a page
        // load reaches them.
        appContext = GenericWebActivity.this;
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView history. Only with none left does it leave: to
        // KpLandingPage as single-top when the visit came from test results or refill, otherwise
        // by finishing.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            if (AppState.getInstance().isFromTestResultOrRefill()) {
                Intent i = new Intent(GenericWebActivity.this, KpLandingPage.class);
                i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(i);
                AppState.getInstance().setFromTestResultOrRefill(false);
            } else {
                finish();
            }
        }
    }

    /**
     * With no model in the intent, the activity finishes and no fragment is added. A
     * TTGSecureWebViewModel gets CookieSyncFragment and any other model gets WebViewFragment. Both
     * receive the model and the JavaScript setting from AppState, plus the refill flag only when
     * it is true.
     */
    public final void loadWebFragment() {
        webData = (TTGWebviewModel) getIntent().getSerializableExtra("webData");
        refillPrescription = getIntent().getBooleanExtra("webData refill prescription", false);

        if (webData == null) {
            finish();
        } else {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            Bundle bundle = new Bundle();
            if(refillPrescription){
                bundle.putBoolean("refill prescription",true);
            }
            Fragment fr = (webData instanceof TTGSecureWebViewModel) ? new CookieSyncFragment() : new WebViewFragment();
            bundle.putSerializable("webViewModel", webData);
            bundle.putBoolean("shouldEnableJavaScript",
                    AppUtils.shouldEnableJavaScript(AppState.getInstance().getEnableJavaScript()));
            fr.setArguments(bundle);
            // replace swaps out any fragment already in the container, such as one restored after
            // recreation.
            fragmentTransaction.replace(R.id.lib_fragment_container,fr);
            fragmentTransaction.commit();
        }
    }

    /**
     * These static accessors take the activity explicitly; the inner client and its dialogs pass
     * GenericWebActivity.this.
     */
    public static boolean isReturningFromCancel(GenericWebActivity activity) {
        return activity.returningFromCancel;
    }

    public static Context getAppContext(GenericWebActivity activity) {
        return activity.appContext;
    }

    public static String getCurrentUrl(GenericWebActivity activity) {
        return activity.currentUrl;
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.info(this.getLocalClassName() + " timer started");

        // A call dialog dismissed in onStop is shown again here. dialogPendingOnResume is
        // cleared afterwards.
        if (dialogPendingOnResume) {
            if (callDialog != null)
                callDialog.showDialog();
            dialogPendingOnResume = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only a dialog showing at stop time is marked for onStart to show again.
        if (callDialog != null && callDialog.isShowing()) {
            dialogPendingOnResume = true;
            callDialog.dismissDialog();
        }
    }

    private void showPermissionDeniedForever(int MyPermissionsRequestCallingBack) {
        PermissionUtils.permissionDeniedDailogueForNeverAskAgain(GenericWebActivity.this, PermissionUtils.permissionDeniedMessage(MyPermissionsRequestCallingBack, this));
    }

    /**
     * Acts only on request code 106. A grant with a call option available invokes the call through
     * PermissionUtils. A denial that still allows a rationale gets the ordinary denied dialog, and
     * any other 106 outcome gets the never-ask-again dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // If request is cancelled, the result arrays are empty.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && requestCode == 106
                && AppUtils.isCallOptionAvailable(this)) {
            PermissionUtils.invokeCall(this);
        } else if (permissions.length > 0
                && ActivityCompat.shouldShowRequestPermissionRationale(GenericWebActivity.this, permissions[0])
                && requestCode == 106) {
            onPermissionDenied(requestCode);
        } else if (requestCode == 106) {
            showPermissionDeniedForever(requestCode);
        }
    }

    @Override
    public void onPermissionDenied(int code) {
        PermissionUtils.permissionDeniedDailogue(GenericWebActivity.this, PermissionUtils.permissionDeniedMessage(code, this));

    }

    public void setWebClient(WebViewClient client) {
        webClient = client;
    }

    /**
     * Returns the stored flag, so one expression can set it and test it.
     */
    public static boolean setReturningFromCancel(GenericWebActivity activity, boolean flag) {
        activity.returningFromCancel = flag;
        return flag;
    }

    public static String setCurrentUrl(GenericWebActivity activity, String url) {
        activity.currentUrl = url;
        return url;
    }
}
