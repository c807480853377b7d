/*
 * Hosts a WebView that signs a user in to temporary-access video visits, adds the app's query
 * parameters to each in-page navigation, and hands off to a separate conference activity when the
 * ready page is reached. onCreate builds loginUrl from the profile config or a built-in fallback,
 * sets up the WebView and its clients, and loads that page. The inner client keeps currentUrl,
 * loginUrl and the loadPending, paused, redirecting and refreshRequested flags up to date;
 * onResume, the back handlers and a three-minute timeout all read them. Most page starts open a
 * transparent overlay for result, and non-redirect page finishes close it after 1.5 s with
 * finishActivity(0). A local broadcast receiver passes conference join and leave events to an
 * audit helper.
 */
package org.kp.tpmg.preventivecare.alpha.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import analytics.Analytics;
import app.appointment.state.AppState;
import app.appointment.state.ServiceUrls;
import app.data.facade.DataServiceFacade;
import app.data.facade.SessionManager2;
import app.common.util.AppUtils;
import app.common.util.AlertDialogWrapper;
import app.common.util.Logger;
import app.common.util.VideoVisitAudit;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.pexip.VVTempWebPexipActivity;

/**
 *This class is responsible for launching Video Visit End to End Flow via WebView-Temporary Access
 */
public class VVTemporaryWebView extends AppCompatActivity {

	public WebView webView;
	public Toolbar toolbar;
	public boolean pageStarted;
	/**
	 * Starts as the login page plus query parameters, but shouldOverrideUrlLoading overwrites it
	 * with each intercepted URL, so the back handlers test the latest navigation, not only the
	 * first page.
	 */
	public String loginUrl;
	/**
	 * Read when the activity is constructed; null means the profile lacks the key and the built-in
	 * login URL is used instead.
	 */
	public String configLoginUrl = AppUtils.getKeyValueFromConFigMapAppProfile("videoLiteAuthLoginUrl");
	/**
	 * Application context assigned in setupWebView; it stays null until that call, so everything
	 * in onCreate that uses it must run afterwards.
	 */
	public Context context;
	public DataServiceFacade videoCallManager;
	public TextView errorView;
	/**
	 * True once the error view has replaced the page; while it is true, onPageFinished leaves the
	 * WebView hidden.
	 */
	public boolean refreshRequested;
	/**
	 * Set when a navigation is intercepted and cleared when a page starts; page finishes and JS
	 * alerts close the overlay only while it is false.
	 */
	public boolean redirecting;
	/**
	 * Set by onPause; a true value makes onResume restart at the login page, and page finishes,
	 * errors and the timeout clear it.
	 */
	public boolean paused = false;
	public VideoVisitAudit callEventHandler;
	/**
	 * True from page start until finish, alert or pause; the timeout acts only if it is still
	 * true.
	 */
	public boolean loadPending = true;
	public boolean initialPageShown;
	public String currentUrl;



	@Override
	public void onBackPressed() {
		if(currentUrl != null && currentUrl.contains("mobileAppPatientMeetings.htm")){
			webView.loadUrl("javascript:logoutFromMDOApp()");
			finish();
		}else{
			if(loginUrl != null && loginUrl.contains("mobileAppPatientLogin.htm")){
				webView.loadUrl("javascript:logoutFromMDOApp()");
				finish();
			}else{
				if(currentUrl != null && currentUrl.contains("myMeetings")){
					webView.loadUrl("javascript:localStorage.clear()");
					finish();
				}else{
					if(loginUrl != null && loginUrl.contains("myMeetings")){
						webView.loadUrl("javascript:localStorage.clear()");
						finish();
					}
					else{
						if (webView.canGoBack()) {
							webView.goBack();
						} else {
							logoutSession();
							finish();
						}
					}
				}
			}
		}	
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// FLAG_SECURE keeps the window out of screenshots and non-secure displays.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

		// Validating Profile Config AppFlavour
		if (configLoginUrl != null) {
			// A base B and parameters Q give B?Q, so the configured base is expected to carry no
			// query of its own.
			loginUrl = configLoginUrl + "?" + ServiceUrls.appQueryParams;
		} else {
			loginUrl = AppUtils.getHardCodedURLForVVTempAccessLoginURL(this) + "?" + ServiceUrls.appQueryParams;
			loginUrl = loginUrl.toString();
		}

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.vv_temporary_webview);

		toolbar = (Toolbar) findViewById(R.id.app_bar);
		this.setSupportActionBar(toolbar);
		this.getSupportActionBar().setIcon(android.R.color.transparent);
		this.getSupportActionBar().setTitle(R.string.nav_app_name);
		this.getSupportActionBar().setHomeButtonEnabled(true);
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		this.getSupportActionBar().show();

		// setupWebView assigns webView and context, so it must run before loadLoginPage and before
		// the receiver registration below.
		setupWebView();   
		loadLoginPage();
		// Clearing the flag stops the first onResume from loading currentUrl, which is still null,
		// on top of the login page.
		AppState.getInstance().pendingFlagU = false;

		callEventHandler = new VideoVisitAudit(context);
		final IntentFilter intentFilter = new IntentFilter("BROADCAST_TEMP_VV_ACTION");
		// Registered here with the application context and unregistered in onDestroy.
		LocalBroadcastManager.getInstance(context).registerReceiver(callEventReceiver, intentFilter);

	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.refresh, menu);
		return true;
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.refresh_icon:
			// Resetting the flag lets the reloaded page become visible when it finishes.
			refreshRequested = false;
			webView.reload();
			break;
		case android.R.id.home:
			handleBackNavigation();
			break;
		default:		    	
			// Any other menu item closes the activity.
			finish();
		}      
		return true;
	}

	/**
	 * This routine is used to identify whether go to previous or login/home screen
	 */
	public final void handleBackNavigation(){
		AppUtils.hideSoftKeyboard(this);

		if(currentUrl != null && currentUrl.contains("mobileAppPatientMeetings.htm")){
			webView.loadUrl("javascript:logoutFromMDOApp()");
			finish();
		}else{
			if(loginUrl != null && loginUrl.contains("mobileAppPatientLogin.htm")){
				webView.loadUrl("javascript:logoutFromMDOApp()");
				finish();
			}else{

				if(currentUrl != null && currentUrl.contains("myMeetings")){
					webView.loadUrl("javascript:localStorage.clear()");
					finish();
				}
				else{
					if(loginUrl != null && loginUrl.contains("myMeetings")){
						webView.loadUrl("javascript:localStorage.clear()");
						finish();

					}
					else{
						if (webView.canGoBack()) {
							webView.goBack();
						} else {
							logoutSession();
							finish();
						}
					}
				}
			}
		}
	}

	@Override
	public void onPause(){
		super.onPause();
		paused = true;
		// Clearing loadPending keeps a pending timeout from swapping in the error view while the
		// activity is in the background.
		loadPending = false;
	}

	@Override
	public void onResume() {
		super.onResume();
		SessionManager2 sessionManager2 = new SessionManager2();
		if (sessionManager2.isSessionActive(context)) {
			AppState.getInstance().setAppVisibleFlg(true);
		}


		if (AppUtils.isNetworkAvailable(context)) {
			// The flag is set elsewhere to ask for a reload of the last tracked URL.
			if (AppState.getInstance().pendingFlagU) {
				webView.loadUrl(currentUrl);
			}
			// Returning from the background without that request hides both views and restarts at
			// the login page; onPageFinished shows the WebView again.
			if ( !AppState.getInstance().pendingFlagU && paused )
			{
				webView.setVisibility(View.GONE);
				errorView.setVisibility(View.GONE);
				loadLoginPage();
				paused = false;
			}

		} else {
			// With no network only the error view is shown; nothing is loaded.
			webView.setVisibility(View.GONE);
			errorView.setVisibility(View.VISIBLE);
		}

		// The request is consumed on every resume, whether or not it was acted on.
		AppState.getInstance().pendingFlagU = false;

	}

	@Override
	public void onStart() {
		super.onStart();
		Analytics.getInstance().logScreenEvent(context, "VV Temporary Access");

	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (callEventReceiver != null) {
			LocalBroadcastManager.getInstance(context).unregisterReceiver(callEventReceiver);
		}
	}

	/**
	 * Used to initialize variables and settings for webview
	 */
	public final void setupWebView() {
		context = getApplicationContext();
		videoCallManager = DataServiceFacade.getInstance(context);
		errorView = (TextView) findViewById(R.id.error);
		webView = (WebView) findViewById(R.id.web_view);
		// Stays hidden until onPageFinished makes it visible.
		webView.setVisibility(View.GONE);
		webView.setWebViewClient(new TemporaryWebClient());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		/**This WebSettings method controls whether any action requiring a
		 user gesture is required for media to be played. If false, a user
		 gesture is not required.*/
		webView.getSettings().setMediaPlaybackRequiresUserGesture(false);

		webView.getSettings().setAppCacheEnabled(true);
		// LOAD_NO_CACHE makes every load fetch from the network.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.requestFocus(View.FOCUS_DOWN);
		webView.getSettings().setDomStorageEnabled(true);

		webView.setWebChromeClient(new WebChromeClient() {

			@Override
			public boolean onConsoleMessage(ConsoleMessage consoleMessage) {

				// Forwards page console output to the app log.
				Logger.info("MyApplication : " + consoleMessage.message());
				return super.onConsoleMessage(consoleMessage);
			}
			
			@Override
			public boolean onJsAlert(WebView view, String url, String message,
					JsResult result) {
				
				// An alert counts as the end of loading, so the timeout will not fire for this
				// page.
				loadPending = false;
				paused = false;
				
				if(!redirecting) {
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						public void run() {
							if(!isFinishing()){
								// finishActivity(0) finishes any activity this one started for
								// result with request code 0, which includes the overlay opened in
								// onPageStarted.
								finishActivity(0);
							}
						}
					}, 1500);
				}
				
				// The default handler returns false, so the WebView still shows its own alert
				// dialog.
				return super.onJsAlert(view, url, message, result);
			}

			@Override
			public void onPermissionRequest(PermissionRequest request) {

				// Camera and microphone are granted only to pages whose scheme, host and port
				// match the login base; every other origin is denied.
				if (isLoginOrigin(request.getOrigin())) {
					request.grant(request.getResources());
				} else {
					request.deny();
				}
			}

		});
	}


	/**
	 * handling webview events
	 */
	public class TemporaryWebClient extends WebViewClient {

		/**
		 * Created on the thread that builds the client, the UI thread in setupWebView, so its
		 * callbacks may touch views.
		 */
		private final Handler sessionTimeoutHandler = new Handler();

		public final void scheduleTimeout(){
			// Starting timeout for app webview
			loadPending = true;
			sessionTimeoutHandler.removeCallbacksAndMessages(null);
			try {
				// Earlier timeouts are cancelled, so only the latest one checks loadPending when
				// it fires. With 180000 ms, a page still loading after 3 minutes is replaced by
				// the error view.
				sessionTimeoutHandler.postDelayed(new Runnable(){
					@Override
					public void run() {
						if(loadPending){
							// On timeout the overlay is closed and the error view replaces the
							// page.
							finishActivity(0);
							refreshRequested = true;
							errorView.setVisibility(View.VISIBLE);
							webView.setVisibility(View.GONE);
							paused = false;
							loadPending = false;
						}

					}
				}, 180000L);
			} catch (Exception e) {
				Logger.exception(e.getMessage());
			}

		}
		
		
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);

			// Only myMeetings pages may rotate and are recorded here as currentUrl; every other
			// page is forced back to portrait.
			if(url.contains("myMeetings")){
				currentUrl = url;

				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
			}else{
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
			loadPending = false;
			paused = false;
			
			if(!redirecting) {
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					public void run() {
						if(!isFinishing()){
							finishActivity(0);
						}
					}
				}, 1500);
			}

			// view and webView are the same instance; it appears 1 s after the error view is
			// hidden, unless a failure has set refreshRequested.
			if (!refreshRequested) {
				errorView.setVisibility(View.GONE);
				new Handler().postDelayed(new Runnable() { 
					public void run() {
						view.setVisibility(View.VISIBLE);
						webView.setVisibility(View.VISIBLE); }
				}, 1000);
				
				initialPageShown = true;
			}

		}
	       

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {

			super.onPageStarted(view, url, favicon);
			// Blanks the previous page so it is not shown while the next one loads.
			view.clearView();
			redirecting = false;
			
			// The extras are read by TransparentFrameActivity; SINGLE_TOP reuses an instance
			// already on top instead of stacking another.
			Intent intentForDialog = new Intent(VVTemporaryWebView.this, TransparentFrameActivity.class);
			intentForDialog.putExtra("needHomeButtonEvent", true);
			intentForDialog.putExtra("type", "simple");
			intentForDialog.putExtra("homeButtonEvent", 7);
			intentForDialog.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// An ended session with debug logging on shows the overlay and clears both flags; an
			// ended session alone clears its flag and opens the session-end alert instead;
			// otherwise the overlay is shown.
			if (AppState.getInstance().isVVSessionEnd() && ServiceUrls.enableDebugLogging) {
				VVTemporaryWebView.this.startActivityForResult(intentForDialog, 0);
				ServiceUrls.enableDebugLogging = false;
				AppState.getInstance().setVVSessionEnd(false);
			} else if (AppState.getInstance().isVVSessionEnd()) {
				AppState.getInstance().setVVSessionEnd(false);
				Intent intent = new Intent();
				intent.setClass(VVTemporaryWebView.this, VVSessionEndAlertActivity.class);
				VVTemporaryWebView.this.startActivity(intent);
			} else {
				VVTemporaryWebView.this.startActivityForResult(intentForDialog, 0);
			}
			pageStarted = true;
			redirecting = false;
			scheduleTimeout();

		}
	       

		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error){
			super.onReceivedError(view, request, error);
			// Only main-frame failures show the error view; failed images, scripts and other
			// sub-resources are ignored.
			if (request.isForMainFrame()) {
				showErrorView(view);
			}
		}
	       

		public final void showErrorView(View view) {

			refreshRequested = true;
			errorView.setVisibility(View.VISIBLE);
			view.setVisibility(View.GONE);
			paused = false;
		}
	       

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			// append the query parameters unless it is a 'kppc://' link
			if(!url.contains("kppc://")){
				url=url + (url.contains("?") ? "&" : "?") + ServiceUrls.appQueryParams;
			}

			redirecting = true;
			
			// The ready page is not loaded here; the full URL, parameters included, goes to the
			// conference activity with request code 0.
			if(url.contains("videovisitmobileready.htm"))
			{
				Intent intentForVVPexipDialog = new Intent(VVTemporaryWebView.this, VVTempWebPexipActivity.class);
				intentForVVPexipDialog.putExtra("needHomeButtonEvent", true);
				intentForVVPexipDialog.putExtra("type", "simple");
				intentForVVPexipDialog.putExtra("homeButtonEvent", 7);
				intentForVVPexipDialog.putExtra("confURL", url);
				VVTemporaryWebView.this.startActivityForResult(intentForVVPexipDialog, 0);
				return true;
			}
			
			loginUrl = url;
			// Non-http schemes go to the system via ACTION_VIEW, and this activity closes if a
			// session is active.
			if (!url.startsWith("http:") && !url.startsWith("https:")) {

				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				VVTemporaryWebView.this.startActivity(intent);				
				if(new SessionManager2().isSessionActive(context)) {
					finish();
				}
				return true;
			}
			else {
				currentUrl  = url;
				// Returning false lets the WebView load the URL it requested; the
				// parameter-extended form is only stored in currentUrl and loginUrl.
				return false;
			}
		}
	}

	/**
	 * Checks whether the given origin belongs to the configured VideoVisit login site
	 */
	private boolean isLoginOrigin(Uri origin) {
		// Uses the same base as onCreate, but without the query parameters.
		String base = (configLoginUrl != null) ? configLoginUrl : AppUtils.getHardCodedURLForVVTempAccessLoginURL(this);
		if (origin == null || base == null) {
			return false;
		}
		Uri baseUri = Uri.parse(base);
		String baseHost = baseUri.getHost();
		String baseScheme = baseUri.getScheme();
		// Uri.getPort gives -1 when no port is written, so a base with no port and an origin with
		// explicit port 443 do not match.
		return baseHost != null && baseScheme != null
				&& baseHost.equalsIgnoreCase(origin.getHost())
				&& baseScheme.equalsIgnoreCase(origin.getScheme())
				&& baseUri.getPort() == origin.getPort();
	}

	/**
	 * Load login page of VideoVisit with the app query parameters
	 */
	public final void loadLoginPage() {

		Logger.info("VVLiteAuth Url: " + loginUrl);
		if(loginUrl != null){
			// loginUrl becomes non-http after a custom-scheme link was intercepted; in that case
			// the last http page in currentUrl is reloaded.
			if ( loginUrl.startsWith("http:") || loginUrl.startsWith("https:") ) {

				webView.loadUrl(loginUrl);
			}
			else {
				webView.loadUrl(currentUrl);
			}
		}
		else{

			// With no login URL at all, the user sees an error, and pressing OK closes the
			// activity.
			AlertDialogWrapper alertWrapper = new AlertDialogWrapper(this, getResources().getString(R.string.error_title), getResources().getString(R.string.alert_error_for_silent_login_fail),
					getResources().getString(R.string.ok_text), new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							VVTemporaryWebView.this.finish();
						}

					}, null, null);
			alertWrapper.showDialog();
		}

	}

	/**
	 * This function will perform process to Exit from Video Visit
	 */
	public final void logoutSession(){
		//Getting logout url from profile
		String logoutUrl = AppUtils.getKeyValueFromConFigMapAppProfile("videoLiteAuthLogoutUrl");

		// The profile URL wins and the built-in URL is the fallback.
		if(logoutUrl != null){

			postSignOut(logoutUrl);
		}
		//If urls are not present in profile, search on the app maintained hard coded url
		else{
			logoutUrl = AppUtils.getHardCodedURLForVVTempAccessLogoutURL(this);
			postSignOut(logoutUrl);
		}
	}
	
	public final void postSignOut(final String url){
		// The network call runs off the UI thread; its result is only logged, and the activity may
		// already be finishing when it completes.
		new Thread (new Runnable() {

			@Override
			public void run() {

				String responseString = videoCallManager.getHttpResponse(context,url,"POST",null,null);
				Logger.info("VV Signout API Response : " + responseString);
			}
			}).start();
	}
	
	/**
	* This class gets called for call start/end events and do appropriate calls to backend
	*/
	public BroadcastReceiver callEventReceiver = new BroadcastReceiver() {
	         
		@Override
		public void onReceive(Context context, Intent intent) {
			// The VV_ACTION_VIDEO_VISIT extra decides the event: a join reports the call start and
			// a leave reports the guest's call end, each with the meeting id and display name from
			// the intent; other values are ignored.
			if(intent.getExtras().get("VV_ACTION_VIDEO_VISIT").equals("VV_ACTION_VIDEO_CONF_JOINED")){
				
				callEventHandler.handleCallStartedCallBack("", intent.getStringExtra("guest_meeting_id"),true,intent.getStringExtra("display_name") );
			}

			else if(intent.getExtras().get("VV_ACTION_VIDEO_VISIT").equals("VV_ACTION_VIDEO_CONF_LEAVING")){
				
				callEventHandler.handleCallEndCallBackForGuest("", intent.getStringExtra("guest_meeting_id"), "", intent.getStringExtra("display_name"));
				
			}
		}
	};

}
