package epic.mychart.android.library.customactivities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.a0;

import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.DeepLinkComponentAPI;
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier;
import com.brivitra.patientengagement.core.mychartweb.JavascriptBridge;
import com.brivitra.patientengagement.core.mychartweb.cache.DeepCacheResources;
import com.brivitra.patientengagement.core.pdfviewer.PdfViewerFragment;
import com.brivitra.patientengagement.core.permissions.PermissionGroup;
import com.brivitra.patientengagement.core.permissions.PermissionRequester;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.AlertUtil;
import com.brivitra.patientengagement.core.utilities.ApplicationUrlUtils;
import com.brivitra.patientengagement.core.utilities.BrowserUtil;
import com.brivitra.patientengagement.core.utilities.PrintUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.file.FileChooserType;
import com.brivitra.patientengagement.core.utilities.file.FileUtil;
import com.brivitra.patientengagement.core.webview.EpicWebViewClient;
import com.google.android.gms.common.api.i;
import com.google.android.material.appbar.AppBarLayout;

import epic.mychart.android.library.R;
import epic.mychart.android.library.accountsettings.AccountSettingsUtil;
import epic.mychart.android.library.api.enums.WPAPIDeepLinkExecuteResult;
import epic.mychart.android.library.components.ComponentActivity;
import epic.mychart.android.library.customobjects.MyChartManager;
import epic.mychart.android.library.dialogs.PhoneDialogUtil;
import epic.mychart.android.library.general.AppEnvironment;
import epic.mychart.android.library.general.DeepLinkManager;
import epic.mychart.android.library.location.LocationHelper;
import epic.mychart.android.library.location.interfaces.LocationRequestListener;
import epic.mychart.android.library.prelogin.WebServer;
import epic.mychart.android.library.springboard.CustomFeature;
import epic.mychart.android.library.utilities.ActionUtil;
import epic.mychart.android.library.utilities.PermissionUtil;
import epic.mychart.android.library.utilities.TextUtil;
import epic.mychart.android.library.utilities.UriUtil;
import epic.mychart.android.library.webapp.LoginTokenRequester;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Set;

public class TitledWebViewActivity extends TitledMyChartActivity
        implements FileUtil.FileChooserListener, LocationRequestListener, JavascriptBridge.JavascriptBridgeListener {
    /**
     * Member variable used to make onCreateOptionsMenu() show the correct buttons.
     */
    protected int buttonType;
    protected WebView webView = null;
    private int cacheMode = WebSettings.LOAD_NO_CACHE;

    protected String baseUrl;
    protected String outUrl;
    protected boolean didLoadOnce = false;
    protected ArrayList allowedHosts = null;
    protected String postData = null;
    protected String title = null;

    protected String geolocationOrigin = null;
    protected GeolocationPermissions.Callback geolocationCallback = null;

    protected boolean printEnabled = false;
    protected boolean skipNextUrlLoad = false;
    protected boolean keepOpen = false;
    private boolean permissionRequestPending = false;
    private boolean isWebRtc = false;
    private boolean showWebRtcWarning = false;
    private boolean openLinksExternally = false;

    //region Activity Result Launchers
    private final ActivityResultLauncher<IntentSenderRequest>
            locationSettingsLauncher = registerForActivityResult(
                    new ActivityResultContracts.StartIntentSenderForResult(), this::onLocationPermissionResult
            );

    private final ActivityResultLauncher<Intent> exitLauncher
            = registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(), this::onExitResult
            );

    /**
     * Runs when the PDF viewer started from shouldInterceptRequest returns. The activity closes
     * only if a user is still logged in.
     */
    private void onExitResult(ActivityResult result) {
        if (AppEnvironment.getCurrentUser() != null && AppEnvironment.getCurrentUser().isLoggedIn()) {
            finish();
        }
    }

    private final ActivityResultLauncher<Intent> imageTakerLauncher
        = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onImageTakerResult);
    private void onImageTakerResult(ActivityResult result) {
        handleFileResult(FileChooserType.ImageTaker, result);
    }

    private final ActivityResultLauncher<Intent> imageChooserLauncher
        = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onImageChooserResult);
    private void onImageChooserResult(ActivityResult result) {
        handleFileResult(FileChooserType.ImageChooser, result);
    }

    private final ActivityResultLauncher<Intent> videoTakerLauncher
        = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onVideoTakerResult);
    private void onVideoTakerResult(ActivityResult result) {
        handleFileResult(FileChooserType.VideoTaker, result);
    }

    private final ActivityResultLauncher<Intent> videoChooserLauncher
            = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onVideoChooserResult);
    private void onVideoChooserResult(ActivityResult result) {
        handleFileResult(FileChooserType.VideoChooser, result);
    }

    private final ActivityResultLauncher<Intent> fileChooserLauncher
            = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onFileChooserResult);
    private void onFileChooserResult(ActivityResult result) {
        handleFileResult(FileChooserType.FileChooser, result);
    }

    private String[] fileChooserMimeTypes;
    private ValueCallback fileChooserCallback;
    private Uri tempMediaUri;


    private HttpURLConnection pdfConnection;
    //endregion

    /**
     * Handles the result of the location settings resolution.
     */
    private void onLocationPermissionResult(ActivityResult result) {
        // Results that arrive after logout are ignored.
        if (AppEnvironment.getCurrentUser() != null && AppEnvironment.getCurrentUser().isLoggedIn()) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                onLocationAvailable();
            } else {
                onLocationUnavailable();
            }
        }
    }

    /**
     * The page is answered through onLocationAvailable and onLocationUnavailable, not with the
     * location itself.
     */
    @Override
    public void onLocationReceived(Location location) {
    }

    /**
     * Resets and notifies file chooser that it should cancel.
     */
    private void clearFileChooserCallback() {
        if (fileChooserCallback != null) {
            fileChooserCallback.onReceiveValue(new Uri[0]);
            fileChooserCallback = null;
        }

        fileChooserMimeTypes = null;
    }

    private void requestWebViewFocus () {
        if (webView != null) {
            webView.requestFocus();
        }
    }

    /**
     * Case-insensitive match on the media type, ignoring parameters, so "TEXT/HTML" and
     * "text/html; charset=utf-8" both match. The same holds for isPdfMimeType.
     */
    private boolean isHtmlMimeType(String mimeType){
        return mimeType != null && mimeType.split(";")[0].trim().equalsIgnoreCase("text/html");
    }


    private boolean isPdfMimeType(String mimeType){
        return mimeType != null && mimeType.split(";")[0].trim().equalsIgnoreCase("application/pdf");
    }

    /**
     * Method that handles when this web view's Finish Later button is clicked.
     */
    public void finishLater(){
        finish();
    }

    /**
     * Method that handles when this web view's Close(X) button is clicked.
     */
    public void onCloseClicked() {
        // For WebRTC content that asks for the warning, check the video call before closing
        if (this.isWebRtc && webView != null && showWebRtcWarning) {
            evaluateVideoCallAndNavigate(null);
        } else {
            this.finish();
        }
    }

    /**
     * Method that handles when this web view's Help button is clicked.
     */
    public void onHelpClicked(){
        // Does nothing by default; derived classes override this when the Help button exists
    }

    /**
     * Method used to determine if javaScript should be enabled in the web view. This method's default
     * behavior is to return true, but can be overridden to return false if javaScript is undesired.
     * @return a boolean that determines whether javaScript should be enabled in the web view.
     */
    public boolean isJavaScriptEnabled(){
        return true;
    }

    /**
     * Method used to determine if the menu should visible or not. This method's default behavior
     * is to return true, but can be overridden to return false if the buttons in the menu are undesired.
     * @return a boolean that determines whether the menu should be shown.
     */
    public boolean isMenuEnabled(){
        return true;
    }

    /**
     * Displays an error toast and closes the activity
     */
    public void showServerError() {
        Toast.makeText(this, R.string.wp_generic_servererror, Toast.LENGTH_SHORT).show();

        finish();
    }

    /**
     * Callback method that is called while the web view is loading. Optionally used for dynamic loading screens
     * which need to respond to page loading progress. Default behavior here is to do nothing.
     * @param progress A number between 0 and 100 describing the percentage of the page loaded.
     */
    public void onPageProgress(WebView view, int progress){ }

    @Override
    public boolean validateResult(Object componentState) {
        return false;
    }

    /**
     * Stores the state of this activity in the bundle.
     *
     * @param componentContext The bundle to write the state into
     */
    @Override
    public void saveState(Bundle componentContext) {
        // Keys written here must match those read in restoreSavedState. postData is skipped when
        // null, and a missing key reads back as null, so the null value survives the round trip.
        componentContext.putString("epic.mychart.android.library.customactivities.TitledWebViewActivity#baseurl", baseUrl);
        componentContext.putString("epic.mychart.android.library.customactivities.TitledWebViewActivity#outurl", outUrl);
        componentContext.putBoolean("epic.mychart.android.library.customactivities.TitledWebViewActivity#didloadonce", didLoadOnce);
        if (postData != null) {
            componentContext.putString("epic.mychart.android.library.customactivities.TitledWebViewActivity#postdata", postData);
        }
        componentContext.putSerializable("epic.mychart.android.library.customactivities.TitledWebViewActivity#allowedhosts", allowedHosts);
    }

    @Override
    public void onComponentPause() {

    }

    /**
     * Restores the state of this activity from the bundle.
     *
     * @param componentContext The bundle to read the state from
     */
    @Override
    public void restoreSavedState(@NonNull Bundle componentContext) {
        baseUrl = componentContext.getString("epic.mychart.android.library.customactivities.TitledWebViewActivity#baseurl");
        outUrl = componentContext.getString("epic.mychart.android.library.customactivities.TitledWebViewActivity#outurl");
        didLoadOnce = componentContext.getBoolean("epic.mychart.android.library.customactivities.TitledWebViewActivity#didloadonce");
        postData = componentContext.getString("epic.mychart.android.library.customactivities.TitledWebViewActivity#postdata");
        allowedHosts = (ArrayList) componentContext.getSerializable("epic.mychart.android.library.customactivities.TitledWebViewActivity#allowedhosts");
    }

    /**
     * @return null, as no state is retained
     */
    @Override
    public Object getRetainedState() {
        return null;
    }

    /**
     * Sets up the web view and loads the base URL.
     */
    @Override
    public void loadContent() {
        //If the URL is empty, then the webview can't do anything (navigate, etc), so we kill it
        if(TextUtil.isNullOrEmpty((CharSequence) baseUrl)){
            finish();
            return;
        }

        //Offer to open the URL in the browser instead
        if (ApplicationUrlUtils.applicationShouldHandleUrlWithAllowedHosts(baseUrl, allowedHosts)) {
            outUrl = baseUrl;
            showTwoButtonDialog(R.string.wp_web_gotobrowser, 0,
                    R.string.wp_web_yes, R.string.wp_web_no, baseUrl, getString(R.string.app_name));

            return;
        }

        //Set title if one was given
        if (!TextUtil.isNullOrEmpty((CharSequence) title)) {
            setTitle(title);
        }

        //Set up WebView
        webView = (WebView) findViewById(R.id.WebView_WebView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(this.isJavaScriptEnabled());
        settings.setBuiltInZoomControls(this.isZoomControlsEnabled());
        settings.setDisplayZoomControls(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setDomStorageEnabled(true);
        // Page media may start playing without a tap.
        settings.setMediaPlaybackRequiresUserGesture(false);

        // Must follow the webView assignment. Before that, setCacheMode2 only stores the mode.
        setCacheMode2(cacheMode);

        JavascriptBridge jsBridge = new JavascriptBridge(this, webView, this);
        // Page script reaches the bridge as window.Android.
        webView.addJavascriptInterface(jsBridge, "Android");

        WebChromeClient wcc = createChromeClient();
        if (wcc != null) {
            webView.setWebChromeClient(wcc);
        }

        WebViewClient wvc = createWebViewClient();
        if (wvc != null) {
            webView.setWebViewClient(wvc);
        }

        //Load the given URL, or post the data to it
        if (TextUtil.isNullOrEmpty((CharSequence) postData)) {
            webView.loadUrl(baseUrl, LoginTokenRequester.getRequestHeaders());
        } else {
            webView.postUrl(baseUrl, postData.getBytes());
        }

        // Collapse the app bar once the user scrolls below the top of the page
        webView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private void checkScrollAndCollapse(){
                if (TitledWebViewActivity.this.appBarLayout != null && TitledWebViewActivity.this.toolbar != null && TitledWebViewActivity.this.webView.getScrollY() > 0) {
                    if (!actionBarHidden && !TitledWebViewActivity.this.shouldShowEpicLogo()) {
                        actionBarHidden = true;
                        TitledWebViewActivity.this.appBarLayout.setExpanded(false, true);
                    }
                }
            }

            @Override
            public void onGlobalLayout(){
                webView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                webView.getViewTreeObserver().addOnScrollChangedListener(this::checkScrollAndCollapse);
            }
        });

        // With the Epic logo shown, the toolbar and title are hidden completely.
        if(shouldShowEpicLogo()){
            toolbar.setVisibility(View.GONE);
            titleContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean shouldRedirectToLogin() {
        // WebRTC content is not sent back to login.
        return !isWebRtc;
    }

    /**
     * Return the resource id of the xml layout for the activity.
     *
     * @return Resource id
     */
    @Override
    public int getLayoutResourceId() {
        return R.layout.wp_web_view_with_toolbar;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public boolean isLoaded() {
        return true;
    }

    /**
     * Resets the application's idle timer.
     */
    @Override
    public void resetIdleTimer() {
        ApplicationComponent appComp = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        if (appComp != null) {
            appComp.resetIdleTimer();
        }
    }

    /**
     * Clears the outgoing URL and finishes if no page has loaded yet.
     */
    @Override
    public void onCancelled() {
        outUrl = "";

        // When the dialog came from loadContent, nothing has loaded, so the activity closes. After
        // a page has loaded, the WebView stays.
        if (!didLoadOnce) {
            finish();
        }
    }

    /**
     * Clears the outgoing URL and finishes if no page has loaded yet.
     */
    @Override
    public void onPositiveDismissed() {
        outUrl = "";

        if (!didLoadOnce) {
            finish();
        }
    }

    /**
     * Opens the outgoing URL in the browser, then clears it and finishes if no page has loaded yet.
     */
    @Override
    public void onNegativeDismissed() {
        ApplicationUrlUtils.launchBrowser(this, outUrl);
        outUrl = "";

        if (!didLoadOnce) {
            finish();
        }
    }

    @Override
    public void setSearchBarInputValue(String val) {
    }

    @Override
    public void setWebViewStateChanged(String stateString) {
    }

    @Override
    public void setWebViewTitle(String title) {
    }

    @Override
    public void focusSearchBarInput() {
    }

    /**
     * Closes the activity when the page asks for it.
     */
    @Override
    public void onJavascriptRequestsClose() {
        finish();
    }

    @Override
    public void disableCloseButton() {
    }

    @Override
    public void reenableCloseButton() {
    }

    @Override
    public void onEpicPxMobileIntegrationReady() {
    }

    /**
     * A method to call whenever an option item is selected. Methods that override this method
     * should call the super class's implementation to apply global changes be applied.
     * @param item - the MenuItem that was selected
     * @return the result of the super class's implementation
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.wp_webview_close) {
            onCloseClicked();
        } else if (id == R.id.wp_webview_finishlater) {
            finishLater();
        } else if (id == R.id.wp_webview_help) {
            onHelpClicked();
        } else if (id == R.id.wp_webview_back) {
            backPressCallback.handleOnBackPressed();
        } else if (id == R.id.wp_mychartweb_print) {
            printWebView();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Adds the print menu if printing is enabled and the menu for the configured button type.
     *
     * @param menu The options menu in which you place your items.
     * @return the result of the super class's implementation
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The print item is only added, never removed here, and the check avoids adding it twice.
        if (printEnabled && menu.findItem(R.id.wp_mychartweb_print) == null) {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.wp_mychart_print, menu);
        }

        if(this.isMenuEnabled()){
            // 1 is Close, 2 is Finish Later, 3 is Help and 4 is Back. Any other value adds no
            // button.
            switch(this.buttonType){
                case 1:
                    // Only inflate if the X button isn't already present, otherwise we're re-inflating on orientation changes
                    if (menu.findItem(R.id.wp_webview_close) == null) {
                        MenuInflater inflater = getMenuInflater();
                        inflater.inflate(R.menu.wp_web_view_close, menu);
                    }
                    break;
                case 2:
                    // Only inflate if the Finish Later button isn't already present, otherwise we're re-inflating on orientation changes
                    if (menu.findItem(R.id.wp_webview_finishlater) == null) {
                        MenuInflater inflater = getMenuInflater();
                        inflater.inflate(R.menu.wp_web_view_finish_later, menu);
                    }
                    break;
                case 3:
                    // Only inflate if the Help button isn't already present, otherwise we're re-inflating on orientation changes
                    if (menu.findItem(R.id.wp_webview_help) == null) {
                        MenuInflater inflater = getMenuInflater();
                        inflater.inflate(R.menu.wp_web_view_help, menu);
                    }
                    break;
                case 4:
                    // Only inflate if the Back button isn't already present, otherwise we're re-inflating on orientation changes
                    if (menu.findItem(R.id.wp_webview_back) == null) {
                        MenuInflater inflater = getMenuInflater();
                        inflater.inflate(R.menu.wp_web_view_back, menu);
                    }
                    break;
            }
        }

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Updates the bottom margin of the web view according to the app bar's offset.
     *
     * @param appBarLayout The source AppBarLayout object (required for this to work).
     * @param verticalOffset The collapsed offset.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The bottom margin equals the app bar height plus its offset. For a 168 px bar, offset 0
        // gives 168 and the fully collapsed offset -168 gives 0.
        super.onOffsetChanged(appBarLayout, verticalOffset);

        // Update the margins according to the new offset
        if (this.webView != null && appBarLayout != null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.webView.getLayoutParams();
            params.setMargins(0, 0, 0, appBarLayout.getMeasuredHeight() + verticalOffset);
            this.webView.requestLayout();
        }
    }

    // End Menu Related Methods
    //------------------------------------------------------------------------------------------------------------------

    /**
     * Asks the user whether to open the URL passed in, in the external browser
     * @param url
     * @param activity
     * @param title
     * @param message
     */
    public static void openExternalLinkDialog(@NonNull String url,
                                              @Nullable FragmentActivity activity,
                                              @NonNull String title,
                                              @NonNull String message
    ) {

        Uri uri = Uri.parse(url);
        Intent intent = BrowserUtil.getExternalBrowserIntent(uri);
        AlertUtil.AlertFragment dlgFrag = AlertUtil.makeAlertFragment(
                activity,
                SessionManager.getThemeForCurrentOrganization(),
                title,
                message,
                Boolean.TRUE);
        dlgFrag.addPositiveButton(
                activity.getString(R.string.wp_generic_continue),
                (dialog, which) -> startIntentFromDialog(activity, intent, dialog, which)
        );
        dlgFrag.addNegativeButton(activity.getString(R.string.wp_generic_stay_here), null);
        // Continue opens the URL in the external browser, and Stay Here only dismisses the dialog.
        dlgFrag.show(((FragmentActivity)activity).getSupportFragmentManager(), null);
    }
    private static void startIntentFromDialog(FragmentActivity activity, Intent intent, DialogInterface dialog, int which){
        activity.startActivity(intent);
    }

    /**
     * Creates an intent that opens the given URL in this activity with a Close button.
     *
     * @return The intent, or null if the context is null or the URL is empty
     */
    public static Intent makeIntent(Context context, String url, ArrayList allowedHosts) {
        // Returns null for a null context or an empty URL. Button type 1 makes onCreateOptionsMenu
        // show the Close button.
        if (context != null && !TextUtil.isNullOrEmpty((CharSequence) url)) {
            Intent intent = new Intent(context, TitledWebViewActivity.class);
            intent.putExtra("titled web url", url);
            intent.putExtra("epic.mychart.android.library.customactivities.JavaScriptWebViewActivity#button", 1);
            if (allowedHosts != null) {
                intent.putExtra("titled web allowed hosts", allowedHosts);
            }
            return intent;
        }
        return null;
    }

    /**
     * Reads the URL, title, buttons and options from the intent.
     */
    public void processIntent(Intent intent) {
        // Keys here must match those written by makeIntent and the callers.
        baseUrl = ApplicationUrlUtils.normalizeUrl(intent.getStringExtra("titled web url"));
        title = intent.getStringExtra("epic.mychart.android.library.customactivities.JavaScriptWebViewActivity#title");
        buttonType = intent.getIntExtra("epic.mychart.android.library.customactivities.JavaScriptWebViewActivity#button", 0);
        showWebRtcWarning = intent.getBooleanExtra("show popup warning for embedded WebRTC", false);
        ArrayList<String> hosts = intent.getStringArrayListExtra("titled web allowed hosts");
        // An empty host list leaves allowedHosts null, the same as having no extra.
        if (hosts != null && !hosts.isEmpty()) {
            allowedHosts = new ArrayList<>(hosts.size());
            allowedHosts.addAll(hosts);
        }
        postData = intent.getStringExtra("titled web post data");
        // The idle timer stops while WebRTC content is shown. onDestroy starts it again.
        if (intent.getBooleanExtra("is WebRTC", false)) {
            isWebRtc = true;
            // The idle timer stays off while WebRTC content is shown
            ApplicationComponent appComp = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
            if (appComp != null) {
                appComp.stopIdleTimer();
            }
        }
        if (intent.getBooleanExtra("open links externally", false)) {
            openLinksExternally = true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            processIntent(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Restarts the idle timer stopped in processIntent for WebRTC content.
        if (this.isWebRtc){
            ApplicationComponent appComp = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
            if (appComp != null) {
                appComp.startIdleTimer();
            }
        }
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
    }

    @Override
    public boolean shouldInterceptBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            if (!isWebRtc || webView == null || !showWebRtcWarning) {
                return super.shouldInterceptBack();
            }
            evaluateVideoCallAndNavigate(null);
        }
        return true;
    }

    @Override
    public void interceptNavigationItem(MenuItem item) {
        // Navigation items are checked against an active video call only for WebRTC content with
        // the warning enabled. Otherwise nothing is done here.
        if (isWebRtc && webView != null && showWebRtcWarning) {
            evaluateVideoCallAndNavigate(item);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        UserContext context = SessionManager.get().getContext(WebServer.currentServer, AppEnvironment.getCurrentUser());
        if (context != null) {
            FileUtil.onRequestPermissionsResultForActivity(requestCode, permissions, grantResults, this, context);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only down and up are consumed, each moving focus to the WebView. All other actions go to
        // the default handling.
        int action = event.getAction();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        runOnUiThread(this::requestWebViewFocus);
        return true;
    }

    /**
     * Can be used by derived classes to define whether the print button should be enabled.
     */
    public void setPrintEnabled(boolean enabled) {
        printEnabled = enabled;

        // The print onboarding screen, when PrintUtil says it is needed, opens before the menu is
        // rebuilt to show the print item.
        if (enabled && AppEnvironment.getCurrentUserContext() != null) {
            Fragment onboardingFragment = PrintUtil.Companion.makePrintOnboardingFragmentIfNeeded(this, AppEnvironment.getCurrentUserContext());
            if (onboardingFragment != null) {
                startActivity(ComponentActivity.createIntent(this, onboardingFragment));
            }
        }

        invalidateOptionsMenu();
    }

    /**
     * Prints the content of the web view
     */
    public void printWebView() {
        // Without the original base context, printing stops silently.
        Context originalBaseContext = getOriginalBaseContext();
        if (originalBaseContext == null) {
            return;
        }

        if (webView == null || StringUtils2.isNullOrWhiteSpace(getTitle())) {
            PrintUtil.displayPrintErrorToast(this);
            return;
        }

        String jobName = getString(R.string.wp_webview_print_job_name, WebServer.getCurrentServerOrDefault().getMyChartBrandName(), getTitle());
        PrintUtil.Companion.printWebView(originalBaseContext, webView, jobName);
    }

    /**
     * Determine if we should show the Epic Logo.
     * The Epic Logo is only shown for WebRTC content, and only when the branding resource allows it.
     */
    public boolean shouldShowEpicLogo() {
        // WebRTC alone is not enough; the branding flag must also allow the logo.
        return this.isWebRtc &&
                getApplicationContext().getResources().getBoolean(R.bool.Branding_ShowEpicLogo);
    }

    /**
     * Method used to determine if zoom controls should be enabled or not.
     *
     * @return A boolean that determines whether zoom controls should be enabled or not.
     */
    public boolean isZoomControlsEnabled(){
        return true;
    }

    /**
     * Method used to determine if the web page should open in an external browser window or not.
     * This is true for URLs the application should hand off for the allowed hosts and for .txt files.
     *
     * @return A boolean that determines whether the web page should open in an external browser window or not.
     */
    public boolean shouldOpenExternally(String url){
        // urlStr must not be null because it is lowercased. Any URL ending in ".txt" in any case
        // opens externally, for example "notes.TXT".
        return ApplicationUrlUtils.applicationShouldHandleUrlWithAllowedHosts(url, allowedHosts) || url.toLowerCase().endsWith(".txt");
    }

    /**
     * Method used to set the cache mode of the web view.
     *
     * @param cacheMode One of the following: LOAD_DEFAULT (-1), LOAD_CACHE_ELSE_NETWORK (1), LOAD_NO_CACHE (2), LOAD_CACHE_ONLY (3)
     */
    public void setCacheMode2(int cacheMode) {
        this.cacheMode = cacheMode;
        if (this.webView != null) {
            this.webView.getSettings().setCacheMode(this.cacheMode);
        }
    }

    /**
     * Can be used by derived classes that want to know when the page has finished loading.
     *
     * @param view The WebView that is initiating the callback.
     * @param url The url of the page.
     */
    public void onPageLoaded(WebView view, String url) {
        didLoadOnce = true;
    }

    public void onPageStart(WebView view, String url, Bitmap favicon){

    }
    public void onHttpError(WebView view, WebResourceRequest request, WebResourceResponse error){

    }
    public void onSslError(WebView view, SslErrorHandler handler, SslError error){
        handler.cancel();
    }
    public void onWebError(WebView view, int errorCode, String description, String failingUrl){

    }

    private WebResourceResponse interceptPdfRequest(WebResourceRequest request) {
        Uri url = request.getUrl();

        String urlString = url.toString().toLowerCase();
        // The URL is lowercased first, so "WebBlobFile.asp?" and "Report.PDF" both match. Only
        // these URLs cost an extra HEAD request. A null content type, from a non-200 status or an
        // I/O failure, returns null so the WebView loads the URL itself.
        if (urlString.contains("webblobfile.asp?") || urlString.contains(".pdf")) {
            String contentType = fetchContentType(url);

            if (contentType == null) {
                return null;
            }

            // PDFs get an empty body here. shouldInterceptRequest sees the non-null, non-HTML
            // response and opens the PDF viewer instead.
            if (isPdfMimeType(contentType)) {
                // For PDF, show the PDF Fragment full-screen. Just load in nothing.
                return new WebResourceResponse(null, null, new ByteArrayInputStream(new byte[0]));
            }else if(isHtmlMimeType(contentType)){
                // For HTML, load the page through our own connection

                if (pdfConnection != null) {
                    pdfConnection.disconnect();
                }
                try {
                    pdfConnection = (HttpURLConnection) new URL(request.getUrl().toString()).openConnection();
                    pdfConnection.setRequestMethod("GET");
                    pdfConnection.connect();

                    // Non-200 responses return null, which lets the WebView make the request
                    // itself.
                    if (pdfConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        return new WebResourceResponse(contentType, null, pdfConnection.getInputStream());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Makes a blocking HEAD request on the calling thread. The result is null for any status other
     * than 200 or on IOException. The connection is disconnected in every case.
     */
    private String fetchContentType(Uri url) {
        HttpURLConnection connection = null;
        String contentType = null;

        try {
            connection = (HttpURLConnection) new URL(url.toString()).openConnection();
            connection.setRequestMethod("HEAD");
            connection.connect();
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                contentType = connection.getContentType();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

        return contentType;
    }

    /**
     * Checks whether the given URI has the same host as the base URL.
     * @param uri - The uri
     * @return - boolean, true if the hosts match or false otherwise
     */
    private boolean isOwnHostUri(Uri uri) {
        // Hosts are compared without regard to case. If baseUrl has no host,
        // equalsIgnoreCase(null) gives false, so nothing counts as own host.
        if (uri == null) {
            return false;
        }

        if (uri.getHost() == null) {
            return false;
        }

        Uri baseUri = Uri.parse(baseUrl);
        return uri.getHost().equalsIgnoreCase(baseUri.getHost());
    }

    /**
     * Checks whether or not the given URI is for the inside.asp page without parameters or the home page.
     * @param uri The full URI
     * @return true or false based on whether the content is related
     */
    private boolean isInsideOrHomeUri(Uri uri) {
        // True only for a URL on baseUrl's host whose last path segment is either "inside.asp"
        // with no mode, action or moworkflow parameter, or "home" without
        // moworkflow=completeandclose (any case). For example, ".../inside.asp" is true,
        // ".../inside.asp?mode=x" is false, ".../Home?moworkflow=CompleteAndClose" is false, and
        // ".../home?moworkflow=other" is true.
        if (!isOwnHostUri(uri)) {
            return false;
        }

        String mode = null;
        String action = null;
        String moworkflow = null;

        String lastPathSegment = uri.getLastPathSegment();

        // Query parameters are read only for hierarchical URIs, because Android's Uri rejects
        // getQueryParameter on opaque ones. For opaque URIs all three stay null.
        if (uri.isHierarchical()) {
            mode = uri.getQueryParameter("mode");
            action = uri.getQueryParameter("action");
            moworkflow = uri.getQueryParameter("moworkflow");
        }

        if (StringUtils2.isNullOrWhiteSpace(lastPathSegment)) {
            return false;
        }

        boolean isInsidePage =  lastPathSegment.equalsIgnoreCase("inside.asp") &&
                mode == null &&
                action == null &&
                moworkflow == null;
        boolean isHomePage = lastPathSegment.equalsIgnoreCase("home") && (moworkflow == null || !moworkflow.equalsIgnoreCase("completeandclose"));
        return isInsidePage || isHomePage;
    }

    /**
     * Callers only invoke this with a non-null webView. The page script's result arrives as JSON
     * text, so only the exact string "false" counts as not being in a call. Any other result shows
     * the leave warning. With no call active, the WebView is destroyed before acting on the item.
     * A null item finishes the activity, and the logout and server-select items trigger their
     * actions.
     */
    private void evaluateVideoCallAndNavigate(final MenuItem item) {
        // Invokes the passed javascript in the WebView and calls the ValueCallBack within the method to get the result
        webView.evaluateJavascript("window.IsConnectedToVideoCall()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                if (value != null && value.equals("false")) {
                    // Not in a video call, so leave right away
                    webView.stopLoading();
                    webView.destroy();

                    if (item == null) {
                        TitledWebViewActivity.this.finish();
                    } else if (item.getItemId() == R.id.myc_postloginmenu_logout) {
                        TitledWebViewActivity.this.performLogout();
                    } else if (item.getItemId() == R.id.LoginMenu_ServerSelect) {
                        TitledWebViewActivity.this.openServerSelect();
                    }
                } else {
                    showLeaveVideoWarning(webView.getContext(), item);
                }
            }
        });
    }

    /**
     * The warning needs an Activity context. The positive (leave) button destroys the WebView and
     * then performs the same item action as the no-call path. Stay does nothing.
     */
    private void showLeaveVideoWarning(@NonNull final Context context, final MenuItem item) {
        if (context!= null && context instanceof Activity) {
            PhoneDialogUtil.showConfirmDialog(
                    context,
                    getString(R.string.wp_leaving_video_visit_warning_title),
                    getString(R.string.wp_leaving_video_visit_warning_message),
                    getString(R.string.wp_leaving_video_visit_warning_leave_button),
                    getString(R.string.wp_leaving_video_visit_warning_stay_button),
                    new PhoneDialogUtil.ConfirmDialogListener() {
                        @Override
                        public void onNegativeButtonClick(DialogInterface dialogInterface, int i) {

                        }

                        @Override
                        public void onPositiveButtonClick(DialogInterface dialogInterface, int i) {
                            webView.stopLoading();
                            webView.destroy();

                            if (item == null) {
                                ((Activity) context).finish();
                            } else if (item.getItemId() == R.id.myc_postloginmenu_logout) {
                                TitledWebViewActivity.this.performLogout();
                            } else if (item.getItemId() == R.id.LoginMenu_ServerSelect) {
                                TitledWebViewActivity.this.openServerSelect();
                            }
                        }

                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    }
            );
        }
    }

    @Override
    public void onPageResumed() {

    }

    //region File Chooser Implementation
    /**
     * Parses the given accept types and shows the file chooser type selection for them, or a toast
     * if none of the types can be attached.
     * @param callback A callback which will receive the eventual results from the file chooser
     * @param acceptTypes An array of mime types
     * @return Returns false if no accept types were given, true otherwise
     */
    private boolean startFileChooser(ValueCallback callback, String[] acceptTypes) {
        // Returning false leaves the chooser to the WebView's default handling. Otherwise the
        // callback stays pending until a type is chosen or cancelled.
        if (acceptTypes == null || acceptTypes.length == 0) {
            return false;
        }

        this.fileChooserCallback = callback;
        this.fileChooserMimeTypes = acceptTypes;

        Set<FileChooserType> types = FileUtil.fileChooserTypesForAllowedMIMETypes(acceptTypes);
        if (!types.isEmpty()) {
            FileUtil.getFileChooserTypeSelectionForActivity(this, types);
        } else {
            Toast.makeText(this, R.string.wp_no_attachment_allowed_error, Toast.LENGTH_SHORT).show();
        }

        return true;
    }

    @Override
    public void onUserCanceledTypeSelection() {
        this.clearFileChooserCallback();
    }

    @Override
    public void onUserChoseType(FileChooserType type) {
        // If a temp file cannot be made, the chooser is cancelled instead of launching the camera.
        if (type == null) {
            return;
        }

        switch (type) {
            case ImageTaker:
                this.tempMediaUri = FileUtil.makeTempImageFile(this);
                if (tempMediaUri != null) {
                    imageTakerLauncher.launch(FileUtil.getImageTakerIntent(this.tempMediaUri));
                } else {
                    this.clearFileChooserCallback();
                    return;
                }
                break;
            case ImageChooser:
                imageChooserLauncher.launch(FileUtil.getImageChooserIntent(this.fileChooserMimeTypes));
                break;
            case VideoTaker:
                this.tempMediaUri = FileUtil.makeTempVideoFile(this);
                if (tempMediaUri != null) {
                    videoTakerLauncher.launch(FileUtil.getVideoTakerIntent(tempMediaUri));
                } else {
                    this.clearFileChooserCallback();
                    return;
                }
                break;
            case VideoChooser:
                videoChooserLauncher.launch(FileUtil.getVideoChooserIntent(this.fileChooserMimeTypes));
                break;
            case FileChooser:
                fileChooserLauncher.launch(FileUtil.getFileChooserIntent());
                break;
        }
    }

    /**
     * Passes the chosen file from the Activity Result to the fileChooserCallback, or cancels
     * the file chooser if the result is not ok.
     */
    private void handleFileResult(FileChooserType type, ActivityResult result) {
        // Results are ignored entirely when no user is logged in. A result that is not OK, or a
        // null type, cancels the chooser. For camera types the answer is the temp file created
        // before launch, not the result data.
        if (AppEnvironment.getCurrentUser() != null && AppEnvironment.getCurrentUser().isLoggedIn()) {
            if(type != null && result.getResultCode() == Activity.RESULT_OK) {
                if (this.fileChooserCallback != null) {
                    Uri uri = null;
                    if (type == FileChooserType.ImageTaker || type == FileChooserType.VideoTaker) {
                        uri = tempMediaUri;
                    } else {
                        if (result.getData() != null) {
                            uri = result.getData().getData();
                        }
                    }

                    if (uri != null) {
                        this.fileChooserCallback.onReceiveValue(new Uri[]{uri});
                    } else {
                        // An OK result with no URI still answers the callback, with an empty
                        // array.
                        this.fileChooserCallback.onReceiveValue(new Uri[0]);
                    }

                    this.fileChooserCallback = null;
                    fileChooserMimeTypes = null;
                } else {
                    // An OK result that arrives with no pending callback only shows a toast.
                    Toast.makeText(this, R.string.wp_attachment_generic_error, Toast.LENGTH_SHORT).show();
                }
            } else {
                clearFileChooserCallback();
            }
        }
    }
    //endregion

    //region Location
    @Override
    public void onResolutionRequired(i exception) {
        // The resolution's intent sender is launched, and its result arrives in
        // onLocationPermissionResult.
        IntentSenderRequest request = new IntentSenderRequest.Builder(exception.getResolution().getIntentSender()).build();
        locationSettingsLauncher.launch(request);
    }

    /**
     * Asks for the location permission and answers the page's geolocation request.
     */
    public void requestLocationPermission(MyChartActivity activity, String origin, GeolocationPermissions.Callback callback) {
        // Every outcome other than a grant denies the origin without retaining the choice, so the
        // page may ask again. On a grant, the callback and origin are kept for onLocationAvailable
        // or onLocationUnavailable. When location sharing is off, no location request is made.
        PermissionUtil.requestPermissions(activity, PermissionGroup.LOCATION,
                PermissionUtil.DeniedPermissionBehaviorEnum.SHOW_IF_NEVER_ASK_AGAIN, 0, 0, new PermissionUtil.PermissionCallback() {
            @Override
            public void onDenied() {
                callback.invoke(origin, false, false);
            }

            @Override
            public void onPermanentlyDenied() {
                callback.invoke(origin, false, false);
            }

            @Override
            public void onNoResult() {
                callback.invoke(origin, false, false);
            }

            @Override
            public void onGranted() {
                geolocationCallback = callback;
                geolocationOrigin = origin;
                if (AccountSettingsUtil.isLocationSharingEnabled(TitledWebViewActivity.this, true)) {
                    LocationHelper locationHelper = LocationHelper.getInstance((Context) TitledWebViewActivity.this);
                    locationHelper.requestLocation(TitledWebViewActivity.this, TitledWebViewActivity.this);
                } else {
                    callback.invoke(origin, false, false);
                }
            }
        });
    }

    @Override
    public void onLocationAvailable() {
        try {
            if (geolocationCallback != null && geolocationOrigin != null) {
                // The origin is granted without retaining the choice. Location updates are then
                // removed, so the request is answered once.
                geolocationCallback.invoke(geolocationOrigin, true, false);
                LocationHelper.getInstance((Context) this).removeUpdates((a0) this);
            }
        } catch (Exception e) {
            // Failures while answering the geolocation request are ignored
        }
    }

    @Override
    public void onLocationUnavailable() {
        if (geolocationCallback != null && geolocationOrigin != null) {
            // Denies without retaining the choice, so a later page request prompts again.
            geolocationCallback.invoke(geolocationOrigin, false, false);
        }
    }
    //endregion

    public WebChromeClient createChromeClient() {
        return new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                // Treats the page as a server error when its title holds a three-digit number
                // starting with 4 or 5 that has no digit on either side, or is exactly "Service
                // Unavailable" in any case. For example, "404 Not Found" and "Error 503" match,
                // while "Room 4040" and "Page 42" do not. On a match the activity shows a toast
                // and closes. Otherwise the page title is used only when the intent gave no title.
                if (title.matches("(^|.*\\D)[45]\\d\\d(\\D.*|$)") || title.equalsIgnoreCase("Service Unavailable")) {
                    showServerError();
                } else if(TextUtil.isNullOrEmpty((CharSequence) TitledWebViewActivity.this.title)) {
                    setTitle(title);
                }
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                requestLocationPermission(TitledWebViewActivity.this, origin, callback);
            }

            @Override
            public void onReceivedIcon(WebView webView, Bitmap bm) {
                super.onReceivedIcon(webView, bm);
                // The page favicon becomes the action bar logo when an action bar exists.
                if (actionBar != null) {
                    BitmapDrawable dr = new BitmapDrawable(getResources(), bm);
                    actionBar.setLogo(dr);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback valueCallback, FileChooserParams fileChooserParams) {
                return startFileChooser(valueCallback, fileChooserParams.getAcceptTypes());
            }

            @Override
            public void onCloseWindow(WebView window) {
                // A script closing the window closes the whole activity.
                super.onCloseWindow(window);
                finish();
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                onPageProgress(view, newProgress);
            }

            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                // Each WebView permission request starts unanswered again. Whichever listener
                // callback fires first forwards the request once. The flag then blocks any later
                // callback for the same request from granting it a second time.
                permissionRequestPending = false;
                PermissionUtil.requestPermissions(TitledWebViewActivity.this, request.getResources(), new PermissionUtil.PermissionCallback() {
                    @Override
                    public void onNoResult() {
                        if(!permissionRequestPending) {
                            PermissionRequester.webkitPermissionRequestGrantAllowedPermissions(TitledWebViewActivity.this, request);
                        }
                        permissionRequestPending = true;
                    }

                    @Override
                    public void onDenied() {
                        if(!permissionRequestPending) {
                            PermissionRequester.webkitPermissionRequestGrantAllowedPermissions(TitledWebViewActivity.this, request);
                        }
                        permissionRequestPending = true;
                    }

                    @Override
                    public void onPermanentlyDenied() {
                        if(!permissionRequestPending) {
                            PermissionRequester.webkitPermissionRequestGrantAllowedPermissions(TitledWebViewActivity.this, request);
                        }
                        permissionRequestPending = true;
                    }

                    @Override
                    public void onGranted() {
                        if(!permissionRequestPending) {
                            PermissionRequester.webkitPermissionRequestGrantAllowedPermissions(TitledWebViewActivity.this, request);
                        }
                        permissionRequestPending = true;
                    }
                });
            }

            @Override
            public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
                // When links open externally, unload prompts are confirmed without asking the
                // user.
                if(openLinksExternally){
                    result.confirm();
                    return true;
                }
                return super.onJsBeforeUnload(view, url, message, result);
            }
        };
    }

    /**
     * Returns true when the URL was handled here and the WebView must not load it. http and https
     * URLs go to the browser dialog when shouldOpenExternally allows it, to the PDF viewer when
     * they end in ".pdf", or else load normally. Any scheme starting with "epichttp" is a deep
     * link and counts as handled even when no deep link component is registered. Every other
     * scheme, or a URL with no scheme, is handed to the system.
     */
    public boolean handleUrl(WebView view, String urlStr) {
        Uri uri = Uri.parse(urlStr);

        if (uri != null) {
            String schemeStr = uri.getScheme();
            if (schemeStr != null && (schemeStr.equals("http") || schemeStr.equals("https"))) {
                if (shouldOpenExternally(urlStr)) {
                    // Remember the URL for when the dialog is answered
                    outUrl = urlStr;

                    // Ask whether to open the URL in the browser
                    showTwoButtonDialog(R.string.wp_web_gotobrowser, 0, R.string.wp_web_yes, R.string.wp_web_no, urlStr, getString(R.string.app_name));

                    return true;
                } else if(openPdfIfNeeded(uri)){
                    return true;
                }
            } else if (schemeStr != null && schemeStr.startsWith("epichttp")) {
                DeepLinkComponentAPI deepLinkComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.DeepLinkManager, DeepLinkComponentAPI.class);
                if (deepLinkComponent != null) {
                    deepLinkComponent.execute(view.getContext(), urlStr);
                }
                return true;
            } else {
                // attempt to open the URL with the system
                ActionUtil.performAction(this, UriUtil.getActionUri(uri, null), "UNKNOWN",
                        false, 0, CustomFeature.WPFeatureType.UNKNOWN);

                return true;
            }
        }

        // Reached only when the WebView will load the URL itself. Setting the flag means later
        // dialog dismissals do not close the activity.
        didLoadOnce = true;
        return false;
    }

    public boolean openPdfIfNeeded(Uri uri){
        // Checks the suffix after lowercasing. "a/REPORT.PDF" opens the viewer, but
        // "a/report.pdf?x=1" does not.
        if(uri.toString().toLowerCase().endsWith(".pdf")){
            PdfViewerFragment d = PdfViewerFragment.newInstance(uri, null, true);
            startActivity(ComponentActivity.createIntent(getBaseContext(), d));
            return true;
        }
        return false;
    }

    public WebViewClient createWebViewClient() {
        return new EpicWebViewClient() {

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                // Only errors for the base URL itself reach onWebError. Errors for sub-resources
                // and other pages are ignored.
                if (baseUrl != null && request.getUrl() != null && request.getUrl().toString().equalsIgnoreCase(baseUrl)) {
                    onWebError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
                }
            }

            // The older overload forwards every error without filtering.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                onWebError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);

                // Only HTTP errors for the base URL reach onHttpError.
                if (baseUrl != null && request.getUrl() != null && request.getUrl().toString().equalsIgnoreCase(baseUrl)) {
                    onHttpError(view, request, errorResponse);
                }
            }

            /**
             * Passes SSL errors on to onSslError.
             *
             * @param view The WebView that is initiating the callback.
             * @param handler An SslErrorHandler object that will handle the user's response.
             * @param error The SSL error object.
             */
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Subclasses receive the handler through onSslError.
                onSslError(view, handler, error);
            }

            /**
             * On Enter, hides the keyboard and moves the focus down.
             * @param view The WebView that is initiating the callback.
             * @param event The key event.
             */
            @Override
            public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
                // Enter closes the keyboard and moves focus down within the page.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    }

                    webView.requestFocus(View.FOCUS_DOWN);
                }

                super.onUnhandledKeyEvent(view, event);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // This runs on the WebView's own thread, not the main thread. Only requests to the
                // same host as baseUrl are probed for PDF and HTML content or for the customer
                // service deep link. All other hosts go straight to the deep cache check.
                if(isOwnHost(request)) {
                    WebResourceResponse resourceResponse = interceptPdfRequest(request);
                    Uri uri = request.getUrl();

                    if (resourceResponse != null) {
                        // HTML fetched through pdfConnection is handed back to the WebView as the
                        // page body. Any other non-null response means the probe found a PDF.
                        if(isHtmlMimeType(resourceResponse.getMimeType())){
                            return resourceResponse;
                        }
                        //Need the handler to post in the activity's thread, but the shouldInterceptRequest() is
                        //invoked in webview's thread
                        new Handler(getMainLooper()).post(view::stopLoading);
                        PdfViewerFragment fragment = PdfViewerFragment.newInstance(uri, null, true);
                        // The viewer is started through exitLauncher. When it returns,
                        // onExitResult closes this activity if a user is still logged in. The
                        // empty response stands in for the PDF inside the WebView.
                        exitLauncher.launch(ComponentActivity.createIntent(TitledWebViewActivity.this, fragment));
                        return resourceResponse;

                    } else if (DeepLinkFeatureIdentifier.CUSTOMER_SERVICE.getFeatureString().equalsIgnoreCase(uri.getQueryParameter("mode"))) {
                        String deedplinkUrl = "epichttp://" + DeepLinkFeatureIdentifier.CUSTOMER_SERVICE.getFeatureString() + "?" + uri.getQuery();
                        // If the deep link does not report ExecuteSuccess, the request falls
                        // through and the WebView loads the page as usual.
                        WPAPIDeepLinkExecuteResult deepLinkResult = DeepLinkManager.executeUrl(TitledWebViewActivity.this, deedplinkUrl);
                        if (deepLinkResult == WPAPIDeepLinkExecuteResult.ExecuteSuccess) {
                            //The deep link was handled; stop loading the page
                            //Need the handler to post in the activity's thread, but the shouldInterceptRequest() is
                            //invoked in webview's thread
                            new Handler(getMainLooper()).post(view::stopLoading);
                            return new WebResourceResponse(null, null, new ByteArrayInputStream(new byte[0]));
                        }
                    }
                }

                // try to check the requested resource (i.e. page assets) against the deep cache
                WebResourceResponse deepCacheResponse = DeepCacheResources.getResourceFromDeepCache(request,true);
                if (deepCacheResponse != null) {
                    return deepCacheResponse;
                }
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String urlStr = request.getUrl().toString();
                // Only taps by the user are diverted to the browser dialog when links open
                // externally. Redirects and script navigation still go through handleUrl. The
                // dialog title is empty and the message names the URL and the app.
                if(request.hasGesture() && openLinksExternally){
                    openExternalLinkDialog(urlStr, (FragmentActivity) view.getContext(), "", view.getContext().getString(R.string.wp_web_gotobrowser, urlStr, MyChartManager.getApplicationName(view.getContext())));
                    return true;
                }
                if(handleUrl(view, urlStr)) {
                    // skipNextUrlLoad is consumed by a single handled URL. For that one URL the
                    // current load is not stopped.
                    if (skipNextUrlLoad) {
                        skipNextUrlLoad = false;
                    } else {
                        view.stopLoading();
                    }
                    return true;
                }

                return false;
            }

            private boolean isOwnHost(WebResourceRequest request) {
                if (request == null) {
                    return false;
                }

                if (request.getUrl() == null) {
                    return false;
                }

                if (request.getUrl().getHost() == null) {
                    return false;
                }

                Uri baseUri = Uri.parse(baseUrl);
                return request.getUrl().getHost().equalsIgnoreCase(baseUri.getHost());
            }

            /**
             * Records the load, closes any open connection used for an intercepted request and
             * shows a server error if the page is the inside.asp or home page.
             *
             * @param view The WebView that is initiating the callback.
             * @param url The url of the page.
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageLoaded sets didLoadOnce before the server error check below.
                super.onPageFinished(view, url);
                onPageLoaded(view, url);

                if (pdfConnection != null) {
                    try {
                        pdfConnection.getInputStream().close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    pdfConnection.disconnect();
                }

                Uri uri = Uri.parse(url);

                // Arriving at the inside.asp or home page inside this activity counts as a server
                // error, so the activity toasts and finishes. onPageLoaded has already marked the
                // page as loaded by this point.
                if (TitledWebViewActivity.this.isInsideOrHomeUri(uri)) {
                    TitledWebViewActivity.this.showServerError();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon){
                super.onPageStarted(view, url, favicon);
                onPageStart(view, url, favicon);
            }
        };
    }
}
