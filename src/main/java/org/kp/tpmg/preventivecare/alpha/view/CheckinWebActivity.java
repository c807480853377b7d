/*
 * Hosts the e-check-in flow in the inherited web view. onCreate secures the window, reads the
 * check-in base URL from the intent and installs CheckinWebViewClient. The client handles link
 * taps by scheme or content: tel, local paths, mailto, maps, and any appointment-summary page,
 * which is redirected to the base URL. It shows the error view when the main frame fails to load.
 * The close menu item stays disabled until a URL containing "check-in-complete" sets
 * checkinComplete, and that flag decides whether back, home or close finish with RESULT_OK. The
 * activity and the client share fields not declared here (menu, webView, errorView, errorShown,
 * dialog).
 */
package org.kp.tpmg.preventivecare.alpha.view;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import java.util.Map;

import app.appointment.state.AppState;
import app.common.util.AppUtils;
import app.common.util.AlertDialogWrapper;
import app.common.util.MailUtils;
import app.common.util.Logger;
import app.common.util.PermissionUtils;
import sso.session.AppConfig;

import org.kp.tpmg.preventivecare.R;

/**
 * Used as WebView content for the E-Checkin flow.
 */
public class CheckinWebActivity extends GenericWebActivity {

    /**
     * Only ever set to true in this code. Once a completion URL has been seen, later URLs keep the
     * close item enabled and the result stays RESULT_OK.
     */
    public boolean checkinComplete;
    /**
     * Non-null while the "not supported" alert is open, which stops a second alert from being
     * stacked on top. It is cleared when OK is tapped.
     */
    public AlertDialog.Builder alertBuilder;
    /**
     * Replaced in onCreate by the "checkinBaseURL" extra, which is null if the extra is missing.
     */
    public String checkinBaseUrl = "";

    /**
     * Updates the title and enabled state of the close menu item.
     *
     * @param url URL that is being loaded into the web view
     */
    public final void updateCloseMenuItem(String url) {
        // Before the options menu exists, menu is null and the call does nothing. url must be
        // non-null for the contains check.
        if (menu != null) {
            MenuItem mi = menu.findItem(R.id.close);
            if (mi != null) {
                if (url.contains("check-in-complete")) {
                    checkinComplete = true;
                    mi.setTitle("Done");
                }
                // For example, a request to ".../check-in-complete" retitles the item "Done" and
                // enables it. Any earlier URL leaves it disabled.
                mi.setEnabled(checkinComplete);
            }
        }
    }


    public class CheckinWebViewClient extends WebViewClient {
        /**
         * X position of the last ACTION_DOWN, reused to pin later touch events to the same column.
         */
        public float lastX;
        /**
         * Number taken from the last tel: link. The call dialog's click handler reads it later.
         */
        public String telNoVal;
        /**
         * Reset at every page start; set when this client has redirected or loaded a page itself.
         */
        public boolean summaryLoaded;


        /**
         * Shows the error view in place of the web view
         */
        public final void showErrorView(WebView view) {
            // Nothing in this code clears errorShown, so later page finishes skip showing the web
            // view again.
            errorShown = true;
            errorView.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
        }

        /* (non-Javadoc)
         * @see android.webkit.WebViewClient#onPageFinished(android.webkit.WebView, java.lang.String)
         */
        @Override
        public void onPageFinished(WebView view,String url){
            super.onPageFinished(view, url);
            // An appointment-summary page is replaced by the check-in base URL. Reassigning url
            // means the menu update below sees the base URL, not the summary URL.
            if(url.contains("appointment-summary")){
                summaryLoaded = true;
                url = getCheckinBaseUrl(CheckinWebActivity.this);
                view.loadUrl(url);
            }
            if(!summaryLoaded){
                // Finishes the activity started for result with request code 0, which is the
                // TransparentFrameActivity launched on refresh. This removes the overlay once a
                // page finishes without a summary redirect.
                finishActivity(0);
            }
            if (!errorShown) {
                updateCloseMenuItem(url);
                errorView.setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);
                view.setHorizontalScrollBarEnabled(false);
                // Keep the horizontal touch position fixed so the page cannot scroll sideways
                view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        switch (event.getAction()) {

                            case MotionEvent.ACTION_MOVE:
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                                // Move, up and cancel events are reported at the x of the press.
                                // For example, a drag from x=120 to x=300 arrives as x=120, so the
                                // page gets no horizontal delta. Returning false still lets the
                                // WebView handle the event.
                                event.setLocation(lastX, event.getY());
                                break;

                            case MotionEvent.ACTION_DOWN:
                                lastX = event.getX();
                                break;
                            default:
                                break;
                        }

                        return false;
                    }
                });
            }
        }

        /* (non-Javadoc)
         * @see android.webkit.WebViewClient#onPageStarted(android.webkit.WebView, java.lang.String, android.graphics.Bitmap)
         */
        @Override
        public void onPageStarted(WebView view,String url,Bitmap favIcon){
            super.onPageStarted(view, url, favIcon);
            // Blanks the previous page so stale content is not visible while the new one loads.
            view.clearView();
            // Because loadUrl also triggers this callback, redirects made by this client also
            // restart with the flag false.
            summaryLoaded = false;
        }

        /* (non-Javadoc)
         * @see android.webkit.WebViewClient#onReceivedError(android.webkit.WebView, android.webkit.WebResourceRequest, android.webkit.WebResourceError)
         */
        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view,WebResourceRequest request,WebResourceError error){
            // This overload fires for subresources as well as the main page; only a failed
            // main page swaps in the error view. It is only called on API 23+.
            super.onReceivedError(view, request, error);
            if (request.isForMainFrame()) {
                showErrorView(view);
            }
        }

        /* (non-Javadoc)
         * @see android.webkit.WebViewClient#shouldInterceptRequest(android.webkit.WebView, android.webkit.WebResourceRequest)
         */
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view,WebResourceRequest request){
            // WebView calls this on a background thread for every resource, so the menu update is
            // posted to the UI thread. Any resource URL containing "check-in-complete", not only
            // page URLs, marks completion.
            runOnUiThread(() -> updateCloseMenuItem(request.getUrl().toString()));
            // Returning the default response lets the WebView fetch the resource itself.
            return super.shouldInterceptRequest(view, request);
        }

        /* (non-Javadoc)
         * @see android.webkit.WebViewClient#shouldOverrideUrlLoading(android.webkit.WebView, java.lang.String)
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("tel:")) {
                // The number is the text after the last '='. With no '=', lastIndexOf returns -1
                // and the whole link is kept, so "tel:123" stays "tel:123"; "tel:" is stripped for
                // display, and the full string is parsed for the call intent.
                telNoVal = url.substring(url.lastIndexOf('=') + 1);
                // An open dialog blocks a new one, so repeated taps do not stack dialogs.
                if (dialog == null || !dialog.isShowing()) {
                    // The number and event label are stored in AppState before the permission
                    // check. They are cleared below only on the path where the call dialog is
                    // shown directly.
                    AppState.getInstance().pendingCharSequence = telNoVal;
                    AppState.getInstance().setEventLabel("Call AACC");
                    // Request Call_Phone Permissions
                    if (PermissionUtils.checkCallPermission(CheckinWebActivity.this)) {
                        // When the device cannot place calls, this check itself shows the "not
                        // supported" alert and no call dialog appears.
                        if (isCallOptionAvailableFor(CheckinWebActivity.this,CheckinWebActivity.this)) {
                            AppState.getInstance().pendingCharSequence = null;
                            dialog = new AlertDialogWrapper(CheckinWebActivity.this, getString(R.string.call_kp),
                                    telNoVal.replace("tel:",""), getString(R.string.call),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // Capability and CALL_PHONE permission are checked
                                            // again at tap time, since either may have changed
                                            // while the dialog was open.
                                            if (isCallOptionAvailableFor(CheckinWebActivity.this, CheckinWebActivity.this)) {
                                                Intent dialIntent = new Intent(Intent.ACTION_CALL, Uri.parse(telNoVal));
                                                if (ContextCompat.checkSelfPermission(CheckinWebActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
                                                    return;
                                                startActivity(dialIntent);
                                            }
                                        }
                                    }, getString(R.string.cancel_text),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                            dialog.showDialog();
                        }
                        // Reached only when checkCallPermission returned true; otherwise the label
                        // and pending number stay set.
                        AppState.getInstance().setEventLabel(null);
                    }
                }
            }
            else if(url.startsWith("/") || url.startsWith("file:")){
                // Relative paths and file: URLs are never loaded; an informational dialog is shown
                // instead, unless another dialog is open.
                if (dialog == null || !dialog.isShowing()) {

                    dialog = new AlertDialogWrapper(CheckinWebActivity.this, "Content Unavailable",
                            "Some health content cannot be accessed via this app. To view this content, please visit healthplan.example ",
                            "OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, null, null);
                    dialog.showDialog();
                }
            }
            else if (url.startsWith("mailto:")) {
                // Everything after "mailto:" becomes the recipient, with an empty subject and
                // body.
                String emailStr = url.replace("mailto:","");
                Intent emailIntent = MailUtils.callMailClient(emailStr,"","");
                startActivity(emailIntent);

            }
            else if (url.contains("maps")) {
                String emailStr = url.replace("mailto:","");
                Intent emailIntent = MailUtils.callMailClient(emailStr,"","");
                emailIntent.setAction(Intent.ACTION_VIEW);
                // The maps URL prefix is stripped and the rest is appended to "geo:0,0". For
                // example, that prefix followed by "?q=Clinic" becomes "geo:0,0?q=Clinic". The
                // action and data set here replace those of the mail intent.
                emailIntent.setData(Uri.parse("geo:0,0"+url.replace("https://maps.apple.com/maps","")));
                startActivity(emailIntent);

            }
            else if(url.contains("appointment-summary")){
                summaryLoaded = true;
                String baseURL = getCheckinBaseUrl(CheckinWebActivity.this);
                // Tapped summary links go to the base URL, the same redirect onPageFinished
                // applies.
                view.loadUrl(baseURL);
            }
            else {
                summaryLoaded = true;
                // Every other URL loads in this web view, not in an external browser.
                view.loadUrl(url);
            }
            // Always returns true, so the WebView never navigates by itself; each load in this
            // client goes through loadUrl above.
            return true;
        }
    }

    /**
     * Checks the device phone type and SIM state. If calls cannot be placed,
     * the app displays an alert dialog that the feature is not supported.
     *
     * @return true if calls can be placed from this device
     */
    public final boolean isCallOptionAvailable(Context context) {
        TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int devicePhoneType = telManager.getPhoneType();
        // Calls are possible only when the device has a phone type and a SIM is present. Otherwise
        // the method falls through to the alert and returns false.
        if ((devicePhoneType != TelephonyManager.PHONE_TYPE_NONE) && (telManager.getSimState() != TelephonyManager.SIM_STATE_ABSENT)) {
            return true;
        }

        // At most one alert is shown at a time. Because the dialog cannot be cancelled, OK is the
        // only way out, and it resets alertBuilder so the next check can alert again.
        if (alertBuilder == null) {
            alertBuilder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
            alertBuilder.setMessage("This Feature is not supported on your device.");
            alertBuilder.setCancelable(false);
            alertBuilder.setPositiveButton(context.getString(R.string.ok_text),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            alertBuilder = null;
                            AppState.getInstance().setClickFlg(false);
                        }
                    });
            alertBuilder.show();
        }
        return false;
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onBackPressed()
     */
    @Override
    public void onBackPressed(){
        Map<?, ?> hs = AppConfig.getInstance().getConfigListParams();
        // With a non-empty config, the welcome and view-receipt pages (kpCheckInUrl followed by
        // "welcome" or "view-receipt", compared ignoring case) close the activity at once, without
        // setting RESULT_OK even if check-in is complete.
        if(hs != null && hs.size() > 0 && (webView.getUrl().equalsIgnoreCase(AppConfig.getInstance().getConfigListParams().get("kpCheckInUrl")+ "welcome")
                || webView.getUrl().equalsIgnoreCase(AppConfig.getInstance().getConfigListParams().get("kpCheckInUrl")+ "view-receipt"))){
            finish();
        }
        else if (webView.canGoBack()) {
            // Otherwise back steps through web history, and the activity closes only when there is
            // none left.
            webView.goBack();
        }
        else {
            if (checkinComplete) {
                // The caller gets RESULT_OK only after a completion URL was seen. Otherwise the
                // result is left unchanged.
                this.setResult(Activity.RESULT_OK);
            }
            finish();
        }
    }

    /* (non-Javadoc)
     * @see GenericWebActivity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        // Records in AppState that e-check-in has been launched. The home action sets the same
        // flag again.
        AppState.getInstance().setECILaunched(true);
        if (getIntent() != null) {
            checkinBaseUrl =	getIntent().getStringExtra("checkinBaseURL");
        }
        // The custom client is installed after super.onCreate and after the base URL is read,
        // since its redirects use that URL.
        setWebClient(new CheckinWebViewClient());
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onOptionsItemSelected(android.view.MenuItem)
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home, close and the end of back history all finish with the same result rule based
            // on checkinComplete.
            AppState.getInstance().setECILaunched(true);
            if (checkinComplete) {
                this.setResult(Activity.RESULT_OK);
            }
            finish();
        }
        else if (item.getItemId() == R.id.refresh_icon) {
            if (AppUtils.isNetworkAvailable(CheckinWebActivity.this)) {
                // With a network, a TransparentFrameActivity is started with request code 0 and
                // the page reloads. onPageFinished later finishes that activity via
                // finishActivity(0).
                Intent in=new Intent(this, TransparentFrameActivity.class);
                startActivityForResult(in, 0);
                webView.reload();
            } else {
                // Without a network, a dialog appears only if the fragment back stack has entries;
                // otherwise a toast is shown. The "Refresh....." toast follows in both cases.
                if (getSupportFragmentManager() != null && getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    // Show Visual Alert
                    dialog = new AlertDialogWrapper(CheckinWebActivity.this, "Data Unavailable",
                            "A network connection cannot be established. Please try again later.", "OK",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }, null, null);
                    dialog.showDialog();
                } else {
                    Toast.makeText(this, "Previous action aborted", Toast.LENGTH_LONG).show();
                }
                Toast.makeText(getApplicationContext(), "Refresh.....", Toast.LENGTH_SHORT).show();
            }
        }
        else if (item.getItemId() == R.id.close) {
            if (checkinComplete) {
                this.setResult(Activity.RESULT_OK);
            }
            finish();
        }
        // Every item is reported as handled, so super never receives these menu events.
        return true;
    }


    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onRequestPermissionsResult(int, java.lang.String[], int[])
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Logger.info("DUMMY DONT DO ANYTHING");
        // Only request code 106 with the first permission granted leads to a call.
        // isCallOptionAvailable may show the "not supported" alert instead. Denials take no action
        // here.
        if((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED) &&
                (requestCode == 106) && isCallOptionAvailable(this)) {
            PermissionUtils.invokeCall(this);
        }
    }

    /**
     * Empty, so no denial dialog is shown from this activity.
     */
    @Override
    public void onPermissionDenied(int requestCodeVal) {}

    /**
     * Static bridge used by the inner client so its capability check and alert run against this
     * activity.
     */
    public static boolean isCallOptionAvailableFor(CheckinWebActivity checkinWebActivity, Context context) {
        return checkinWebActivity.isCallOptionAvailable(context);
    }

    /**
     * Static bridge the inner client uses to read the base URL for summary redirects.
     */
    public static String getCheckinBaseUrl(CheckinWebActivity checkinWebActivity) {
        return checkinWebActivity.checkinBaseUrl;
    }

    /**
     * Applies the close-item rules of updateCloseMenuItem for the given URL.
     */
    public static void updateMenuForUrl(CheckinWebActivity checkinWebActivity, String toString) {
        checkinWebActivity.updateCloseMenuItem(toString);
    }

    /**
     * Stores the builder on the activity and returns that same reference.
     */
    public static AlertDialog.Builder setAlertBuilder(CheckinWebActivity checkinWebActivity, AlertDialog.Builder object) {
        checkinWebActivity.alertBuilder = object;
        return checkinWebActivity.alertBuilder;
    }
}
