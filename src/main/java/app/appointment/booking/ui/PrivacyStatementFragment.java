/*
 * Shows the privacy statement web page in a WebView, following only http links inside it.
 * onCreateView stores the host activity, and both it and loadData set the action bar's up button
 * from whether SessionManager2 reports an active session. initUI starts TransparentFrameActivity
 * with a "type" extra of "simple" and request code 0. The inner client closes that activity one
 * second after a page finishes unless pageLoaded is set, shows the page after the same delay, and
 * replaces it with the error text on a main-frame failure; hasError is shared with the fragment
 * and reset only in loadData.
 */
package app.appointment.booking.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import analytics.Analytics;

import app.appointment.state.ServiceUrls;
import app.data.facade.SessionManager2;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.view.TransparentFrameActivity;

/**
 * Shows the privacy statement web page.
 */
public class PrivacyStatementFragment extends Fragment {

	public WebView webView;
	public TextView errorView;
	public boolean hasError;
	public Context context;
	public Activity activity;

	/**
	 * The onCreateView() callback is where you must return a view for the
	 * fragment's UI.
	 * <p/>
	 * onCreateView to inflate the layout.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.layout_webview_fragment,
				container, false);
		context = getActivity();
		Analytics.getInstance().logScreenEvent(context,"Privacy Statement");
		activity = getActivity();
		// Without an active session the up button is hidden here, and loadData applies the same
		// check again.
		if (!new SessionManager2().isSessionActive(context)) {
			((AppCompatActivity) getActivity()).getSupportActionBar()
					.setDisplayHomeAsUpEnabled(false);
		}
		initUI(view);
		loadData();
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * initialize the UI compnents.
	 */
	public final void initUI(View view) {
		webView = (WebView) view.findViewById(R.id.web_view);
		errorView = (TextView) view.findViewById(R.id.error);
		Intent intent = new Intent(getActivity(),
				TransparentFrameActivity.class);
		intent.putExtra("type", "simple");
		// Request code 0 matches finishActivity(0) in the client's onPageFinished.
		activity.startActivityForResult(intent, 0);

		((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(
				getString(R.string.actionbar_title_privacy_practice));
	}

	/**
	 * Load Privacy practice web page from server.
	 */
	public final void loadData() {
		webView.setWebViewClient(new PrivacyWebViewClient());
		((AppCompatActivity) getActivity()).getSupportActionBar()
				.setDisplayHomeAsUpEnabled(new SessionManager2().isSessionActive(context));
		// Reset before the request so that an earlier failure does not keep the page hidden.
		hasError = false;
		webView.loadUrl(ServiceUrls.getPrivacyStatementDataUrl());
	}

	public class PrivacyWebViewClient extends WebViewClient {

		/**
		 * Set true just before an http link loads and cleared in onPageStarted; while true, a page
		 * finish skips closing the started activity.
		 */
		public boolean pageLoaded;

		public boolean errorShown = false;

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (!errorShown) {
				webView.loadData("", "text/html; charset=UTF-8", null);
			}
			// Links not starting with "http" are dropped: true is returned for every URL, and only
			// this branch loads anything.
			if (url.startsWith("http")) {
				pageLoaded = true;
				view.loadUrl(url);
			}
			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			view.clearView();
			pageLoaded = false;
		}

		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			super.onReceivedError(view,request, error);
			if (request.isForMainFrame()) {
				showErrorView(view);
			}
		}

		@Override
		public void onPageFinished(final WebView view, final String url) {
			super.onPageFinished(view, url);

			if (!pageLoaded) {
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						activity.finishActivity(0);
					}
				}, 1000);
			}
			if (!hasError) {
				errorView.setVisibility(View.GONE);
				view.setVisibility(View.INVISIBLE);

				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						view.setVisibility(View.VISIBLE);
					}
				}, 1000);
				errorShown = true;
			}
		}

		/**
		 * The error flag stays set until loadData runs again, which keeps onPageFinished from
		 * showing the WebView.
		 */
		public final void showErrorView(WebView view) {

			hasError = true;
			errorView.setVisibility(View.VISIBLE);
			view.setVisibility(View.GONE);
		}
	};

}
