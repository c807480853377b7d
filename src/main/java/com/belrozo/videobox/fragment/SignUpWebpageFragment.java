/*
 * Shows a fixed web page inside a dialog fragment hosted by SimpleActivity. It has a back control
 * and a right-hand control that moves on to the sign-up activity. show() packs the birth value
 * into the arguments, and onCreateView reads it back. onCreateView also wires the WebView clients
 * so that page start, progress and finish events all drive one progress bar. The page is loaded in
 * onResume, so it is requested again each time the fragment resumes. If inflation fails, the user
 * sees an error toast and the fragment dismisses itself instead of returning a view.
 */
package com.belrozo.videobox.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.SignupActivity;
import com.belrozo.videobox.SimpleActivity;

import us.zoom.core.helper.Logger2;
import us.zoom.libtools.utils.StringUtils2;
import us.zoom.libtools.utils.WebSettingsHelper;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.fragment.ZMDialogFragment;
import us.zoom.uicommon.widget.ToastHelper;
import us.zoom.videomeetings.R;

public class SignUpWebpageFragment extends ZMDialogFragment implements View.OnClickListener {
  private static final String TAG = "SignUpWebpageFragment";
  private static final String BIRTH_KEY = "birth";
  private WebView webView;
  private ProgressBar progressBar;
  private View btnBack;
  private View viewRight;
  /**
   * Assigned in onCreateView only when arguments exist, and passed on to SignupActivity when the
   * right-hand control is tapped.
   */
  private String birth;

  /**
   * Starts SimpleActivity hosting this fragment for a result under requestCode, with birth stored
   * under BIRTH_KEY; a null parent makes this a no-op.
   */
  public static void show(Fragment parentFragment, String birth, int requestCode) {
    if (parentFragment == null)
      return;
    Bundle args = new Bundle();
    args.putString(BIRTH_KEY, birth);
    SimpleActivity.show(parentFragment, SignUpWebpageFragment.class.getName(), args, requestCode,
        3, 0);
  }

  /**
   * Values at or past either end reset the bar to 0 instead of showing it full: 45 shows 45, but
   * 100 shows 0. Hiding the bar on completion is left to onPageFinished.
   */
  private void updateProgress(WebView webView, int newProgress) {
    if (newProgress >= 100 || newProgress <= 0) {
      progressBar.setProgress(0);
    } else {
      progressBar.setProgress(newProgress);
    }
  }


  /**
   * Static bridges that the anonymous WebView clients below use to reach the private progress
   * methods of the enclosing fragment.
   */
  public static void updateProgressFromWeb(SignUpWebpageFragment fragment, WebView webView, int newProgress) {
    fragment.updateProgress(webView, newProgress);
  }

  public static void hideProgressFromWeb(SignUpWebpageFragment fragment) {
    fragment.hideProgress();
  }

  private void hideProgress() {
    progressBar.setVisibility(View.GONE);
  }

  public static void showProgressFromWeb(SignUpWebpageFragment fragment) {
    fragment.showProgress();
  }

  /**
   * The bar restarts at 0 so that a new page load does not show the previous load's progress.
   */
  private void showProgress() {
    progressBar.setVisibility(View.VISIBLE);
    progressBar.setProgress(0);
  }

  @Override
  public void onClick(View view) {
    // Back finishes the fragment; the right-hand view opens the sign-up screen with the stored
    // birth value, but only when the host is a ZMActivity.
    if (view.getId() == R.id.btnBack) {
      finishFragment(true);
    } else if (view.getId() == R.id.viewRight) {
      FragmentActivity activity = getActivity();
      if (activity instanceof ZMActivity) {
        SignupActivity.show((ZMActivity) activity, birth, false, false);
      }
    }
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View view = null;
    try {
      // Inflation is wrapped because it can throw; the log text ties the failure to the WebView in
      // the layout.
      view = inflater.inflate(R.layout.zm_sign_up_webpage_fragment, null);
    } catch (Exception e) {
      Logger2.error(TAG, "inflate fail may do not have webview e:" + e);
    }
    // After dismiss() no view is returned and webView stays null, which is why onResume checks it.
    if (view == null) {
      ToastHelper.show(R.string.zm_alert_unknown_error);
      dismiss();
      return null;
    }
    webView = view.findViewById(R.id.webviewPage);
    btnBack = view.findViewById(R.id.btnBack);
    viewRight = view.findViewById(R.id.viewRight);
    progressBar = view.findViewById(R.id.webLoadingProgress);
    btnBack.setOnClickListener(this);
    viewRight.setOnClickListener(this);
    // The bar stays hidden until onPageStarted makes it visible.
    progressBar.setVisibility(View.GONE);
    // WebView settings are skipped when the layout is drawn in the editor preview.
    if (!view.isInEditMode()) {
      WebSettings settings = WebSettingsHelper.prepareSettings(webView.getSettings());
      settings.setJavaScriptEnabled(true);
      settings.setSupportZoom(true);
      settings.setLoadsImagesAutomatically(true);
    }

    // Page start shows and resets the bar, and page finish hides it, so the bar is visible only
    // while a load is in progress.
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView webView, String s) {
        super.onPageFinished(webView, s);
        SignUpWebpageFragment.hideProgressFromWeb(SignUpWebpageFragment.this);
      }


      @Override
      public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        super.onPageStarted(webView, s, bitmap);
        SignUpWebpageFragment.showProgressFromWeb(SignUpWebpageFragment.this);
      }
    });


    //use a progress float to show web progress
    webView.setWebChromeClient(new WebChromeClient() {

      @Override
      public void onProgressChanged(WebView webView, int newProgress) {
        super.onProgressChanged(webView, newProgress);
        SignUpWebpageFragment.updateProgressFromWeb(SignUpWebpageFragment.this, webView, newProgress);
      }
    });

    // Arguments are read last, after the views and clients are set up; without arguments birth
    // keeps its previous value.
    Bundle args = getArguments();
    if (args != null) {
      birth = StringUtils2.safeString(args.getString(BIRTH_KEY));
    }
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Guarded because onCreateView may have returned before assigning webView; this runs on every
    // resume and loads the page again.
    if (webView != null) {
      String termsUrl = "https://vendor.example/docs/ko-ko/data-collection-notice.html?onlycontent=1";
      webView.loadUrl(termsUrl);
    }
  }
}
