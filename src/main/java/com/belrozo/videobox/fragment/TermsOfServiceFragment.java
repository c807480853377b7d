/*
 * Shows the terms page in a WebView obtained from a pooled wrapper view, inside a dialog fragment
 * hosted by SimpleActivity. onCreateView takes the WebView from the wrapper and hands the wrapper
 * the view lifecycle owner. It also wires the WebView callbacks so that page start, progress and
 * finish drive a single progress bar. The address comes from UrlHelper and is loaded on every
 * onResume. dismiss() is overridden, so both the back button and the error path in onCreateView
 * end through finishFragment(true).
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

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.util.UrlHelper;

import us.zoom.hybrid.safeweb.core.PooledWebviewParent;
import us.zoom.libtools.utils.WebSettingsHelper;
import us.zoom.uicommon.fragment.ZMDialogFragment;
import us.zoom.uicommon.widget.ToastHelper;
import us.zoom.videomeetings.R;

public class TermsOfServiceFragment extends ZMDialogFragment implements View.OnClickListener {

  private WebView webView;
  private ProgressBar progressBar;
  private View btnBack;

  /**
   * Opens SimpleActivity with empty arguments and request code 0; a null parent makes this a
   * no-op.
   */
  public static void show(Fragment parentFragment) {
    if (parentFragment == null)
      return;

    Bundle args = new Bundle();

    SimpleActivity.show(parentFragment, TermsOfServiceFragment.class.getName(), args, 0,
        3, 0);
  }

  /**
   * At or past either end the bar resets to 0 rather than showing full: 60 shows 60, and 100 shows
   * 0. onPageFinished then hides it.
   */
  private void updateProgress(WebView webView, int newProgress) {
    if (newProgress >= 100 || newProgress <= 0) {
      progressBar.setProgress(0);
    } else {
      progressBar.setProgress(newProgress);
    }
  }


  /**
   * Static bridges that let the anonymous WebView clients call the private progress methods of the
   * enclosing fragment.
   */
  public static void updateProgressFromWeb(TermsOfServiceFragment fragment, WebView webView, int newProgress) {
    fragment.updateProgress(webView, newProgress);
  }

  public static void hideProgressFromWeb(TermsOfServiceFragment fragment) {
    fragment.hideProgress();
  }

  private void closeFragment() {
    dismiss();
  }

  public static void showProgressFromWeb(TermsOfServiceFragment fragment) {
    fragment.showProgress();
  }

  private void hideProgress() {
    progressBar.setVisibility(View.GONE);
  }

  /**
   * The bar restarts at 0 so that a new load does not show the previous load's progress.
   */
  private void showProgress() {
    progressBar.setVisibility(View.VISIBLE);
    progressBar.setProgress(0);
  }

  /**
   * Every close, including the failure path in onCreateView, goes through finishFragment(true)
   * instead of the superclass dismiss.
   */
  @Override
  public void dismiss() {
    finishFragment(true);
  }

  @Override
  public void onClick(View view) {
    if (view.getId() == R.id.btnBack) {
      closeFragment();
    }
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.zm_terms_of_service, null);
    // The layout holds a pooled wrapper rather than a bare WebView. When the wrapper yields no
    // WebView, the fragment shows an error toast, dismisses and returns no view.
    PooledWebviewParent poolWrapper = view.findViewById(R.id.webviewPage);
    webView = poolWrapper.getSafeWebview();
    if (webView == null) {
      ToastHelper.show(R.string.zm_alert_unknown_error);
      dismiss();
      return null;
    }
    // Runs only after a WebView was obtained; the method name is spelled as the wrapper declares
    // it.
    poolWrapper.setLifecyceOwner(getViewLifecycleOwner());
    btnBack = view.findViewById(R.id.btnBack);
    progressBar = view.findViewById(R.id.webLoadingProgress);
    btnBack.setOnClickListener(this);
    progressBar.setVisibility(View.GONE);
    // Settings are skipped while the layout is drawn in the editor preview.
    if (!view.isInEditMode()) {
      WebSettings settings = WebSettingsHelper.prepareSettings(webView.getSettings());
      settings.setJavaScriptEnabled(true);
      settings.setSupportZoom(true);
      settings.setLoadsImagesAutomatically(true);
    }

    // Page start shows and resets the bar, and page finish hides it.
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView webView, String s) {
        super.onPageFinished(webView, s);
        TermsOfServiceFragment.hideProgressFromWeb(TermsOfServiceFragment.this);
      }


      @Override
      public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        super.onPageStarted(webView, s, bitmap);
        TermsOfServiceFragment.showProgressFromWeb(TermsOfServiceFragment.this);
      }
    });


    //use a progress float to show web progress
    webView.setWebChromeClient(new WebChromeClient() {
      @Override
      public void onProgressChanged(WebView webView, int newProgress) {
        super.onProgressChanged(webView, newProgress);
        TermsOfServiceFragment.updateProgressFromWeb(TermsOfServiceFragment.this, webView, newProgress);
      }
    });

    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    // webView stays null when onCreateView bailed out early; otherwise the terms page is loaded
    // again on each resume.
    if (webView != null) {
      String termsUrl = UrlHelper.getTermsUrl();
      webView.loadUrl(termsUrl);
    }
  }
}
