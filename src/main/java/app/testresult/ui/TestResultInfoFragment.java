/*
 * Shows the test results information page in a JavaScript-enabled WebView, sets the action bar
 * title and logs a screen view. onAttach casts the host activity to AnalyticsLogger, and
 * onCreateView uses that logger, so the host must implement it. initUI loads the info URL with
 * request headers built from the platform, OS version, device model and app version code.
 * InfoWebViewClient reloads every followed link with the same headers and shows the progress bar
 * while each page loads.
 */
package app.testresult.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.testresults.TestResultIdRes;
import app.testresults.TestResultLayoutIds;
import app.resource.ids.TestResultStringIds;
import analytics.AnalyticsLogger;
import app.testresults.device.DeviceInfo;
import app.testresults.util.DebugLog;
import app.testresults.util.TestResultsUtils;

public class TestResultInfoFragment extends Fragment {

    private Context context;
    private ProgressBar progressBar;
    private AnalyticsLogger screenEventLogger;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = getActivity();
        try {
            // A host that is not an AnalyticsLogger is only logged here, leaving the field null
            // when onCreateView uses it.
            screenEventLogger = (AnalyticsLogger) this.context;
        } catch (Exception ex) {
            DebugLog.info(ex.getMessage());
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(TestResultLayoutIds.test_result_info_fragment, container, false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getActivity().getString(TestResultStringIds.information_title));
        initUI(view);
        screenEventLogger.logScreenEvent(context, "Test Result Information");
        return view;
    }

    private void initUI(View view) {
        progressBar = (ProgressBar) view.findViewById(TestResultIdRes.progressBar);
        WebView infoWebView = (WebView) view.findViewById(TestResultIdRes.info_web_view);
        infoWebView.setWebViewClient(new InfoWebViewClient());
        infoWebView.getSettings().setJavaScriptEnabled(true);
        infoWebView.loadUrl(TestResultsUtils.getNonSecureInfoUrl(), TestResultsUtils.getTestResultsInfoHeaders("android", DeviceInfo.osVersion, DeviceInfo.deviceModel, String.valueOf(TestResultsUtils.getAppVersionCode(getActivity())), "PC-1"));
    }
    private class InfoWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps navigation inside this WebView and
            // sends the custom headers on every followed link, which default handling would not
            // add.
            view.loadUrl(url, TestResultsUtils.getTestResultsInfoHeaders("android", DeviceInfo.osVersion, DeviceInfo.deviceModel, String.valueOf(TestResultsUtils.getAppVersionCode(getActivity())), "PC-1"));

            DebugLog.info(url);
            return true;
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // onPageStarted and onPageFinished bracket each load, showing and then hiding the
            // progress bar.
            progressBar.setVisibility(View.VISIBLE);
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }
    }
}
