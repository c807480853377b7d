/*
 * Hosts a WebView that opens a signed-in MyChart web session or a direct URL, and routes every
 * requested address to the WebView, a download, an external app or the browser. The newInstance
 * factories store the launch arguments and the manager's class and state in the fragment Bundle.
 * onCreate restores saved state, rebuilds the manager from that Bundle, registers local broadcast
 * receivers and reads deep-link query parameters; onCreateView then sets up the WebView once and
 * starts either loginAndLaunchWebsite or launchUrlRequest. Sign-in first tries the direct-URL web
 * service and falls back to the login-token request, which can retry itself before handing off to
 * a browser. Closing asks the page through the JavaScript bridge about unsaved changes, then runs
 * the manager, the logout and the host's close in that order. The MyChartWebViewFragmentManager is
 * consulted at nearly every step, and onDetach keeps or clears the web session and unregisters the
 * receivers.
 */
package com.brivitra.patientengagement.core.mychartweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.IntentCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brivitra.patientengagement.core.R;
import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.CloseButtonHost;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.DeepLinkComponentAPI;
import com.brivitra.patientengagement.core.component.IHomePageComponentAPI;
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI;
import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.component.WebViewComponent;
import com.brivitra.patientengagement.core.deeplink.DeepLink;
import com.brivitra.patientengagement.core.deeplink.H2GContextHandler;
import com.brivitra.patientengagement.core.general.CoreActivity;
import com.brivitra.patientengagement.core.images.ImageCache;
import com.brivitra.patientengagement.core.images.ImageLoadListener;
import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.mychartweb.broadcast.WebViewReloadBroadcastReceiver;
import com.brivitra.patientengagement.core.mychartweb.cache.DeepCacheResources;
import com.brivitra.patientengagement.core.session.RemoteOrgJumper;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.ui.H2GDataSourceFragment;
import com.brivitra.patientengagement.core.utilities.AccessibilityUtil;
import com.brivitra.patientengagement.core.utilities.ApplicationUrlUtils;
import com.brivitra.patientengagement.core.utilities.AuditUtil;
import com.brivitra.patientengagement.core.utilities.DrawableUtil;
import com.brivitra.patientengagement.core.utilities.PrintUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.ToastUtil;
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastFilters;
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager;
import com.brivitra.patientengagement.core.utilities.file.FileChooserType;
import com.brivitra.patientengagement.core.utilities.file.FileUtil;
import com.brivitra.patientengagement.core.web.MimeType;
import com.brivitra.patientengagement.core.webservice.WebServiceCall;
import com.brivitra.patientengagement.core.webservice.WebServiceCompleteListener;
import com.brivitra.patientengagement.core.webview.WebViewDownloadManager;
import com.brivitra.patientengagement.core.webview.WebViewUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

/**
 * Implements the callback interfaces of the web view client, the JavaScript bridge, the
 * external-jump dialog and the file chooser, so all of those objects report back into this one
 * instance and share its fields.
 */
public class MyChartWebViewFragment extends Fragment implements WebViewComponent, MyChartWebViewClient.Listener,
    JavascriptBridge.JavascriptBridgeListener,
        ExternalJumpDialogFragment.ExternalJumpDialogListener, FileUtil.FileChooserListener,
    H2GContextHandler {

    /**
    * Constants for keeping track of shared preferences that tell us whether or not we should launch links outside
    * the app without asking the user.
    */
    private static final String MYCHART_WEB_VIEW_PREFERENCES = "MyChartWebViewFragment.Preferences";
    /**
     * Written as true only by the "always" button in promptUserWithLaunchOutsideAlert; once it is
     * true, that method runs the positive listener at once and never shows the dialog again for
     * the app.
     */
    private static final String MYCHART_WEB_VIEW_PREFERENCES_ALWAYS_LAUNCH = "MyChartWebViewFragment.Preferences_Always_Launch";

    /**
     * Constants for filling fragment with its instance arguments.
     */
    public static final String KEY_WEBVIEW_ARGS = "MyChartWebViewFragment.KEY_WEBVIEW_ARGS";
    /**
     * Holds the manager's Class so that applyFragmentArguments can build a new manager through its
     * no-argument constructor after the fragment is recreated; KEY_MANAGER_ARGS carries the state
     * Bundle that is handed to that new instance.
     */
    public static final String KEY_MANAGER_CLASS = "MyChartWebViewFragment.KEY_MANAGER_CLASS";
    public static final String KEY_MANAGER_ARGS = "MyChartWebViewFragment.KEY_MANAGER_ARGS";
    public static final String KEY_TITLE = "MyChartWebViewFragment.KEY_TITLE";
    /**
     * Stored as the int from ButtonStyle.getValue and read back with ButtonStyle.forValue, so the
     * enum's numbers must stay stable for Bundles that are already saved.
     */
    public static final String KEY_BUTTON_STYLE = "MyChartWebViewFragment.KEY_BUTTON_STYLE";
    /**
     * Only requests the refresh: applyFragmentArguments turns it off again when the generic link
     * matches EPIC_HTTPS_THAT_SHOULD_NOT_REFRESH_HP_FEED_AND_ALERTS.
     */
    public static final String KEY_SHOULD_REFRESH_ALERTS_AND_HOMEPAGE_FEED = "MyChartWebViewFragment" +
            ".KEY_SHOULD_REFRESH_ALERTS_AND_HOMEPAGE_FEED";
    /**
     * When true, logoutAndClose asks WebViewReloader to reload the other web views before this
     * fragment closes.
     */
    private static final String KEY_SHOULD_REFRESH_WEBVIEWS = "MyChartWebViewFragment.KEY_SHOULD_REFRESH_WEBVIEWS";
    private static final String KEY_DIRECTURL_ARGS = "MyChartWebViewFragment.KEY_DIRECTURL_ARGS";
    private static final String KEY_HIDE_BUTTON = "MyChartWebViewFragment.KEY_HIDE_BUTTON";
    /**
     * Used only in the saved instance state, so a fragment recreated while the browser is open
     * still closes when the user comes back.
     */
    private static final String KEY_CLOSE_ON_RESUME = "KEY_CLOSE_ON_RESUME";
    /**
     * The value under this argument key is added to _args as an "epichttp" Parameter and is also
     * the link checked against the no-refresh list.
     */
    public static final String GENERIC_MO_JUMP_LINK_KEY = "KEY_GENERIC_LINK";
    /**
     * Name of the intent extra that holds a parcelable list of Parameter objects; onCreate merges
     * it into _queryStringParameters and isFromH2GDeepLink scans it.
     */
    public static final String QUERY_PARAMETERS = "queryparameters";
    /**
     * When a parameter with this name is present and the manager does not launch the H2G context
     * locally, initializeOrganization builds the organization from this key and the three keys
     * below.
     */
    public static final String H2G_ORGANIZATION_ID_KEY = "h2g_org_id";
    private static final String H2G_ORGANIZATION_NAME_KEY = "remoteOrgName";
    private static final String H2G_ORGANIZATION_LOGO_URL_KEY = "remoteOrgLogoUrl";
    private static final String H2G_ORGANIZATION_IS_PAYVIDER_PAYER_KEY = "isPayviderPayer";

    /**
     * Single-method callback for asynchronous results, such as the Void completion of
     * logoutOfMyChart and the script result string of runJavascript.
     */
    public interface ActionCallback<T> {
        void onActionComplete(T result);
    }

    /**
     * addJavascriptInterface registers the bridge under this name, so page scripts reach it as the
     * global object "Android".
     */
    public static final String JAVASCRIPT_INTERFACE_NAME = "Android";

    /**
     * List of MyChart https requests which should not trigger a refresh to the home page feed and alerts.
     */
    private static final String[] EPIC_HTTPS_THAT_SHOULD_NOT_REFRESH_HP_FEED_AND_ALERTS = {
            "epichttp://medicalhistory",
            "epichttp://coveragedetails",
            "epichttp://insurance/coveragecard",
            "epichttp://insurance",
            "epichttp://app/implants",
            "epichttp://accountmanagement/sharemyrecord",
            "epichttp://continuingcare/viewlist",
            "epichttp://recordaccessed",
            "epichttp://authentication/oauth/review",
            "epichttp://app/immunization-details",
            "epichttp://growthcharts",
            "epichttp://app/community-resources",
            "epichttp://dayataglance",
            "epichttp://app/goals",
    };

    /**
     * newInstance sets this at once, but applyFragmentArguments replaces it with a new instance
     * built from KEY_MANAGER_CLASS and falls back to a default manager, so most later calls use it
     * without a null check.
     */
    protected MyChartWebViewFragmentManager _manager;
    /**
     * Assigned in onCreateView, and destroyed and set to null in onDetach; asynchronous callbacks
     * check it because they can arrive after that.
     */
    protected WebView _webView;
    /**
     * Overlay shown and hidden by showLoadingView and hideLoadingView; onCreateView gives it a
     * touch listener that eats every touch while it is visible.
     */
    private View _loadingView;
    /**
     * The close or "finish later" menu item found in onCreateOptionsMenu, or null for
     * ButtonStyle.NONE; resetButtonVisibility does nothing while it is null.
     */
    private MenuItem _button;
    /**
     * Exactly one launch mode is expected: _args for the signed-in MyChart flow (bridge, login,
     * session upkeep) or _urlArgs for a plain direct URL; many methods branch on which of the two
     * is null.
     */
    private MyChartWebArgs _args;
    private DirectUrlArgs _urlArgs;
    private MyChartWebChromeClient _webChromeClient;
    private MyChartWebViewClient _webViewClient;
    /**
     * Created only when _args is present, either in webViewOneTimeSetup or in launchPage, so in
     * direct-URL mode every close path goes straight to logoutAndClose.
     */
    protected JavascriptBridge _javascriptInterface;
    /**
     * Saved in instance state; FINISH_LATER starts with the button hidden until
     * resetButtonVisibility asks the page whether a save is needed.
     */
    private boolean _hideButton;
    /**
     * Set only through togglePrinting; onCreateOptionsMenu reads it to decide whether to inflate
     * the print item.
     */
    private boolean _isPrintingSupported;

    /**
     * Read in logoutAndClose to invalidate the patient's alerts before closing.
     */
    private boolean _shouldRefreshAlertsAndHomePageFeed;
    private boolean _shouldRefreshWebViews;

    /**
     * Variable to denote if we should close the web view on resume.
     */
    private boolean _closeOnResume;

    /**
     * The organization whose content is shown in the web view.
     */
    private PEOrganizationInfo _organization = new PEOrganizationInfo("", "", "", 0, false);

    /**
     * Banner views looked up in onCreateView; setupH2GView shows them only for an external
     * organization and otherwise hides them.
     */
    private LinearLayout _organizationView;
    private ImageView _organizationLogo;
    private TextView _organizationName;

    /**
     * Variable to store the URL being loaded in the Web View.
     */
    private String _baseUrl;

    /**
     * Variable to track if we've loaded a page yet.
     */
    private boolean _loadedAPage;

    /**
     * Variable to track if the page request has switched to an html blob object.
     */
    private boolean _isShowingWebBlobHtmlFile = false;

    /**
     * Variable to track if the first page has become visible.
     */
    private boolean _didLoadFirstPage;

    /**
     * Set by logoutAndClose; once true, onMyChartError stops reporting to the manager and the
     * print menu item is ignored.
     */
    private boolean _isClosing;

    /**
     * Variable to track if we should skip the manual session maintenance on detach.
     */
    private boolean _skipManualSessionMaintenance = false;

    /**
     * Armed only after a URL from the GetMyChartUrl response is loaded; if the site then redirects
     * to login before any page commits or finishes, onMyChartLoginRedirect retries with a login
     * token. requestLoginToken and the page callbacks clear it, so the retry happens at most once
     * per attempt.
     */
    private boolean _fallbackToJumpTokenOnFail;

    /**
     * Filled from the deep-link intent in setDeepLinkLaunchParameters; for a duplicate name, merge
     * keeps the first value that arrived.
     */
    private Map<String, String> _queryStringParameters = new HashMap<>();

    protected boolean _isDownloadingFile = false;
    /**
     * Set true only in the AllowedPdf branch of launchUrlRequest, when the WebView has not yet
     * loaded any URL, meaning the PDF was the first thing requested.
     */
    protected boolean closeOnDownloadComplete = false;
    protected WebViewDownloadManager downloadManager;

    /**
     * Registered in onCreate, given this fragment's WebView in onCreateView only when the manager
     * opts in with shouldObserveRefreshBroadcast, and unregistered in onDetach.
     */
    private final WebViewReloadBroadcastReceiver webViewReloadBroadcastReceiver =
            new WebViewReloadBroadcastReceiver();

    /**
     * Forwards every received action to the manager. It is registered only when the manager lists
     * actions, and onDetach unregisters it under the same test, so that list must not change
     * between onCreate and onDetach.
     */
    private final BroadcastReceiver _managerBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (_manager != null && intent != null) {
                _manager.onBroadcastReceived(MyChartWebViewFragment.this, intent.getAction());
            }
        }
    };

    /**
     * Uses a default manager, no title and no menu button.
     */
    public static MyChartWebViewFragment newInstance(MyChartWebArgs args) {
        return newInstance(args, null, null, ButtonStyle.NONE);
    }

    /**
     * Overload chain that fills the remaining flags with false; all of them end in the
     * six-argument factory.
     */
    public static MyChartWebViewFragment newInstance(MyChartWebArgs args, MyChartWebViewFragmentManager manager, String title,
                                                     ButtonStyle buttonStyle) {
        return newInstance(args, manager, title, buttonStyle, false);
    }

    public static MyChartWebViewFragment newInstance(MyChartWebArgs args, MyChartWebViewFragmentManager manager, String title,
                                                     ButtonStyle buttonStyle, boolean shouldRefreshAlertsAndHomePageFeed) {
        return newInstance(args, manager, title, buttonStyle, shouldRefreshAlertsAndHomePageFeed, false);
    }

    /**
     * Stores the web args and the base properties in the arguments Bundle and also keeps the
     * manager instance directly. addBasePropertiesToBundle always writes KEY_MANAGER_CLASS, so
     * onCreate replaces this instance with a new one of the same class, and only the state
     * returned by getArgs survives that swap.
     */
    public static MyChartWebViewFragment newInstance(MyChartWebArgs args, MyChartWebViewFragmentManager manager,
                                                     String title,
                                                     ButtonStyle buttonStyle,
                                                     boolean shouldRefreshAlertsAndHomePageFeed,
                                                     boolean shouldRefreshWebViews) {
        MyChartWebViewFragment fragment = new MyChartWebViewFragment();
        Bundle args_bundle = new Bundle();
        args_bundle.putParcelable(KEY_WEBVIEW_ARGS, args);
        // Replacing a null manager with the default keeps manager.getClass() and manager.getArgs()
        // in addBasePropertiesToBundle from failing.
        if (manager == null) {
            manager = new MyChartWebViewFragmentManager();
        }
        addBasePropertiesToBundle(args_bundle, manager, title, buttonStyle, shouldRefreshAlertsAndHomePageFeed, shouldRefreshWebViews);
        fragment.setArguments(args_bundle);
        fragment._manager = manager;
        return fragment;
    }

    /**
     * A direct URL defaults to a CLOSE button, while the web-args factory defaults to NONE.
     */
    public static MyChartWebViewFragment newInstance(DirectUrlArgs args) {
        return newInstance(args, null, null, ButtonStyle.CLOSE);
    }

    /**
     * Stores the args under KEY_DIRECTURL_ARGS and always writes false for both refresh flags.
     */
    public static MyChartWebViewFragment newInstance(DirectUrlArgs args,
                                                     MyChartWebViewFragmentManager manager,
                                                     String title,
                                                     ButtonStyle buttonStyle) {
        MyChartWebViewFragment fragment = new MyChartWebViewFragment();
        Bundle args_bundle = new Bundle();
        args_bundle.putParcelable(KEY_DIRECTURL_ARGS, args);
        if (manager == null) {
            manager = new MyChartWebViewFragmentManager();
        }
        addBasePropertiesToBundle(args_bundle, manager, title, buttonStyle, false, false);
        fragment.setArguments(args_bundle);
        fragment._manager = manager;
        return fragment;
    }

    /**
     * evaluateJavascript hands back the script's value as JSON text, so only a JavaScript boolean
     * true gives exactly "true" and proceeds; any other value, including the string "true" (which
     * arrives with its quotes), cancels.
     */
    public static void handleBeforeUnloadResult(WebViewComponent.BeforeUnloadCallback callback, String result) {
        if (result.equals("true")) {
            callback.proceed();
        } else {
            callback.cancel();
        }
    }

    /**
     * Writes six entries, the manager's class, its args Bundle, the title, the button style's int
     * and both refresh flags; manager and buttonStyle must not be null.
     */
    public static void addBasePropertiesToBundle(Bundle fragmentArguments,
                                                 MyChartWebViewFragmentManager manager,
                                                 String title,
                                                 ButtonStyle buttonStyle,
                                                 boolean shouldRefreshAlertsAndHomePageFeed, boolean shouldRefreshWebViews) {
        fragmentArguments.putSerializable(KEY_MANAGER_CLASS, manager.getClass());
        fragmentArguments.putBundle(KEY_MANAGER_ARGS, manager.getArgs());
        fragmentArguments.putString(KEY_TITLE, title);
        fragmentArguments.putInt(KEY_BUTTON_STYLE, buttonStyle.getValue());
        fragmentArguments.putBoolean(KEY_SHOULD_REFRESH_ALERTS_AND_HOMEPAGE_FEED, shouldRefreshAlertsAndHomePageFeed);
        fragmentArguments.putBoolean(KEY_SHOULD_REFRESH_WEBVIEWS, shouldRefreshWebViews);
    }

    /**
     * Uses the fragment's arguments to finish setup.
     */
    private void applyFragmentArguments() {
        // With no arguments this whole block is skipped, and only the default-manager fallback and
        // the organization setup run.
        if (getArguments() != null) {
            if (getArguments().containsKey(KEY_MANAGER_CLASS)) {
                // The manager is rebuilt from its class through reflection, which needs a public
                // no-argument constructor.
                Class triedClass = (Class) getArguments().getSerializable(KEY_MANAGER_CLASS);
                if (triedClass != null) {
                    try {
                        _manager = (MyChartWebViewFragmentManager)triedClass.newInstance();
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Args go to the new instance only after it exists, which restores the state
                    // saved by addBasePropertiesToBundle or setOverrideManager.
                    if (_manager != null && getArguments().containsKey(KEY_MANAGER_ARGS)) {
                        _manager.setArgs(getArguments().getBundle(KEY_MANAGER_ARGS));
                    }
                }
            }

            // _args from saved state is already set by applySavedInstanceState, so it wins over
            // the original arguments; this is why onCreate must run applySavedInstanceState first.
            if(_args == null) {
                _args = getArguments().getParcelable(KEY_WEBVIEW_ARGS);
            }

            // The generic link is added only in web-args mode; a direct-URL launch ignores it.
            if(getArguments().containsKey(GENERIC_MO_JUMP_LINK_KEY)) {
                if(_args != null) {
                    _args.addParameter(new Parameter("epichttp", getArguments().getString(GENERIC_MO_JUMP_LINK_KEY)));
                }
            }

            // Unlike _args, the direct-URL args always come from the arguments and are never saved
            // into instance state.
            _urlArgs = getArguments().getParcelable(KEY_DIRECTURL_ARGS);

            _shouldRefreshAlertsAndHomePageFeed = (getArguments().getBoolean(KEY_SHOULD_REFRESH_ALERTS_AND_HOMEPAGE_FEED)
                    && !isFeedRefreshProhibited(getArguments()));

            _shouldRefreshWebViews = getArguments().getBoolean(KEY_SHOULD_REFRESH_WEBVIEWS);

            updateActivityTitleBar(getArguments().getString(KEY_TITLE));
        }

        if (_manager == null) {
            _manager = new MyChartWebViewFragmentManager();
        }

        // Tells the host whether pop-ups may interrupt this screen, as the manager decides.
        if (getComponentHost() != null && _manager != null) {
            getComponentHost().setAllowPopUpInterruptions(_manager.allowPopupInterruption());
        }

        // Sets the organization from the arguments now; onCreate calls setDeepLinkLaunchParameters
        // afterwards, which computes it again once the query parameters are known.
        initializeOrganization();
    }

    /**
     * Applies the given state to this fragment.
     *
     * @param savedInstanceState The state to apply.
     */
    private void applySavedInstanceState(Bundle savedInstanceState) {
        // Only _args, _hideButton and _closeOnResume are written by onSaveInstanceState. The two
        // refresh flags read here fall back to their defaults, and applyFragmentArguments
        // overwrites both from the arguments whenever arguments exist.
        if (savedInstanceState != null) {
            _args = savedInstanceState.getParcelable(KEY_WEBVIEW_ARGS);

            _hideButton = savedInstanceState.getBoolean(KEY_HIDE_BUTTON);

            _closeOnResume = savedInstanceState.getBoolean(KEY_CLOSE_ON_RESUME, false);

            _shouldRefreshAlertsAndHomePageFeed = savedInstanceState.getBoolean(KEY_SHOULD_REFRESH_ALERTS_AND_HOMEPAGE_FEED, false);

            _shouldRefreshWebViews = savedInstanceState.getBoolean(KEY_SHOULD_REFRESH_WEBVIEWS);
        }
        else {
            // On a fresh start the menu button begins visible; onCreateOptionsMenu may hide it
            // again for FINISH_LATER.
            _hideButton = false;
        }
    }


    /**
     * Cancels out any changes user has made and closes the WebViewFragment.
     */
    private void cancelAndClose() {
        // Without a bridge there is no page to ask, so the fragment logs out and closes at once.
        if (_javascriptInterface == null) {
            logoutAndClose();
        }
        else {
            // Three outcomes: with unsaved changes only abandonChanges runs and the page takes
            // over; otherwise the page asks the user to confirm, where a confirmation calls
            // saveChanges and a refusal logs out and closes.
            _javascriptInterface.checkUnsavedChanges(hasUnsavedChanges -> {
                if (hasUnsavedChanges) {
                    _javascriptInterface.abandonChanges();
                }
                else {
                    _javascriptInterface.confirmAbandon(confirmed -> {
                        if (confirmed) {
                            _javascriptInterface.saveChanges();
                        }
                        else {
                            logoutAndClose();
                        }
                    });
                }
            });
        }
    }

    /**
     * makePersistent skips the dialog and acts exactly as if the user had pressed Yes; otherwise
     * the ExternalJumpDialogFragment reports its answer back through onYesClicked or onNoClicked.
     */
    private void checkExternalAppActionWithUser(final ExternalJumpDialogFragment.Action action, final Uri uri,
                                                final FileDownloadArgs fileDownloadArgs, boolean makePersistent) {
        if (makePersistent) {
            onYesClicked(action, uri, fileDownloadArgs);
            return;
        }

        // When the fragment is not added there is no fragment manager to show the dialog with, and
        // the action is dropped.
        FragmentManager fragmentManager = isAdded() ? getParentFragmentManager() : null;
        if (fragmentManager == null) {
            return;
        }
        ExternalJumpDialogFragment dialog = ExternalJumpDialogFragment.newInstance(action, uri, fileDownloadArgs);
        // Making this fragment the dialog's target is how the dialog reaches this fragment's
        // ExternalJumpDialogListener methods.
        dialog.setTargetFragment(MyChartWebViewFragment.this, 0);
        dialog.show(fragmentManager, null);
    }

    /**
     * Function to clear all cookies that are not in the CookieAllowList.
     */
    private void clearCookies() {
        // Uses the URL most recently given to launchUrlRequest; onDetach calls this only when
        // direct-URL sign-in is not supported for the user.
        ApplicationUrlUtils.clearCookies(_baseUrl, true);
    }


    /**
     * Takes the user context from _args first and from _urlArgs second; with neither, or with no
     * context, the download is dropped silently. Otherwise it is queued with the system
     * DownloadManager and a toast confirms it.
     */
    private void doFileDownload(FileDownloadArgs args) {
        UserContext userContext = null;
        if (_args != null) {
            userContext = _args.getUserContext();
        }
        else if (_urlArgs != null) {
            userContext = _urlArgs.getUserContext();
        }

        if (userContext == null || getContext() == null) {
            return;
        }

        DownloadManager.Request downloadRequest = args.getDownloadRequest(getContext(), userContext);
        DownloadManager manager = (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager != null) {
            manager.enqueue(downloadRequest);
            Toast.makeText(getActivity(), getString(R.string.wp_core_mychartweb_download_toast), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Retrieves the appropriate ButtonStyle enum.
     * Returns NONE if there are no fragment arguments.
     *
     * @return ButtonStyle enum corresponding to button style enum
     */
    private ButtonStyle getButtonStyle() {
        // A missing key reads as 0, which maps to NONE; a stored value outside 0 to 2 makes
        // forValue return null.
        if (getArguments() == null) {
            return ButtonStyle.NONE;
        }
        return ButtonStyle.forValue(getArguments().getInt(KEY_BUTTON_STYLE));
    }

    /**
     * Retrieves the myChartBrandName for the logged in user.
     * returns empty string if myChartBrandName is null
     *
     * @return String representing myChartBrandName
     */
    private String getMyChartBrandName() {
        // Gives an empty string unless _args has an organization with a brand name that is not
        // blank, and printPage refuses to print in that case.
        return (_args != null && _args.getUserContext().getOrganization() != null) &&
                !StringUtils2.isNullOrWhiteSpace(_args.getUserContext().getOrganization().getMyChartBrandName())
                ? _args.getUserContext().getOrganization().getMyChartBrandName() : "";
    }

    /**
     * The organization comes from _args first. When the manager launches the H2G context locally,
     * or there is no h2g_org_id parameter, that value is kept (or an empty default is used in
     * place of null). Otherwise a new organization is built from the query parameters, with the
     * payer flag parsed by Boolean.parseBoolean, so "TRUE" gives true and a missing value gives
     * false.
     */
    private void initializeOrganization() {
        // If we pass in DirectUrlArgs, then we do not pass in MyChartWebArgs.
        if (_args != null) {
            _organization = _args.getOrganization();
        }

        if (_manager.launchesH2GContextLocally() || StringUtils2.isNullOrWhiteSpace(_queryStringParameters.get(H2G_ORGANIZATION_ID_KEY))) {
            _organization = _organization == null ? new PEOrganizationInfo("", "", "", 0, false) : _organization;
        }
        else {
            _organization = new PEOrganizationInfo(_queryStringParameters.get(H2G_ORGANIZATION_ID_KEY),
                    _queryStringParameters.get(H2G_ORGANIZATION_NAME_KEY),
                    _queryStringParameters.get(H2G_ORGANIZATION_LOGO_URL_KEY),
                    0, true,
                    Boolean.parseBoolean(_queryStringParameters.get(H2G_ORGANIZATION_IS_PAYVIDER_PAYER_KEY)));
        }
    }

    /**
     * Determines if MyChart EpicHttp URI should skip the auto-refreshing of the home page feed
     * and alerts. If the generic link value of the arguments is in the EPIC_HTTPS_THAT_SHOULD_NOT_REFRESH_HP_FEED_AND_ALERTS
     * list, then that is a MyChart https request which should not trigger a refresh to the home page feed and
     * alerts.
     *
     * @param arguments
     *        The fragment arguments holding the generic link.
     * @return True if the current link should not reload the home page feed.
     */
    private boolean isFeedRefreshProhibited(@Nullable Bundle arguments) {
        // Only arguments that contain the generic link key can block the refresh; a key whose
        // value is null is compared as an empty string.
        if (arguments != null && arguments.containsKey(GENERIC_MO_JUMP_LINK_KEY)) {
            String linkParameterValue = Optional.ofNullable(arguments.getString(GENERIC_MO_JUMP_LINK_KEY)).orElse("");
            return Arrays.stream(EPIC_HTTPS_THAT_SHOULD_NOT_REFRESH_HP_FEED_AND_ALERTS).anyMatch(e ->
            {
                // Only the link is lower-cased, which works because every entry in the list is
                // already lower case.
                return StringUtils2.schemeInsensitiveCompare(e, linkParameterValue.toLowerCase(), Boolean.TRUE);
            });
        }

        return false;
    }

    /**
     * Get if printing supported.
     *
     * @return True if printing is supported for this patient and fragment, false otherwise.
     */
    private boolean isPrintingSupportedLocally() {
        // A fragment opened only with direct-URL args never prints; otherwise the application
        // component's setting decides, and an absent component means no printing.
        if (_args == null && _urlArgs != null) {
            return false;
        }

        ApplicationComponent appComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application,
                ApplicationComponent.class);
        if (appComponent == null) {
            return false;
        }

        return appComponent.isPrintingSupported();
    }

    /**
     * Function to send the user to this web page in a browser, and set the close on resume flag
     */
    private void launchBrowserWithAuditAndCloseOnResume(final String url) {
        // Write Audit First
        ApplicationComponent appAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application,
                ApplicationComponent.class);
        // The audit entry is written only when a patient context exists, before the browser is
        // launched.
        if (appAPI != null && appAPI.getCurrentPatientContext() != null) {
            AuditUtil.writeEntryToE1M(AuditUtil.createEntry(AuditUtil.E1MEntryType.ACTIVITY_OPENED_IN_BROWSER));
        }

        // Launch URL in External Browser
        ApplicationUrlUtils.launchBrowser(getActivity(), url);
        // If no page has been committed yet, onResume closes the fragment when the user returns;
        // if a page is showing, the user comes back to it.
        _closeOnResume = !_didLoadFirstPage;
    }

    private void launchUriInExternalApp(Uri uri) {
        if (uri != null && getActivity() != null) {
            // If no app can handle the URI, the missing application toast is shown instead.
            Intent launchIntent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK starts the target activity in its own task instead of inside this app's
            // back stack.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                getActivity().startActivity(launchIntent);
            } catch (Exception ex) {
                if (getActivity() != null) {
                    android.widget.Toast.makeText(getActivity(), R.string.wp_generic_missingapplicationbrowser, android.widget.Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Launches the url requests.
     *
     * @param rawUrl
     *        The requested URL.
     * @param allowedHosts
     *        The hosts the web view client may load, if any.
     * @param isSsoPost
     *        If true, then we need to use post to pass parameters.
     * @param ssoQueryString
     *        The data to post when isSsoPost is true.
     */
    private void launchUrlRequest(@Nullable String rawUrl,
                                  @Nullable List<String> allowedHosts,
                                  boolean isSsoPost,
                                  @Nullable String ssoQueryString) {
        // A blank URL, or one that cannot be parsed, is reported through onMyChartError instead of
        // being loaded.
        if (StringUtils2.isNullOrWhiteSpace(rawUrl)) {
            onMyChartError();
            return;
        }
        Uri parsed = Uri.parse(rawUrl);
        if (parsed == null) {
            onMyChartError();
            return;
        }

        // Remembers the URL for later loads, logout and cookie clearing, resets the flag that
        // onDetach uses for session upkeep, and sets the mobile-optimized cookie before anything
        // loads.
        _baseUrl = rawUrl;
        _loadedAPage = false;
        ApplicationUrlUtils.setMobileOptimizedCookie(parsed);
        if (_webViewClient != null) {
            // The client's host is set here only in web-args mode; in direct-URL mode
            // webViewOneTimeSetup sets it from _urlArgs.
            if (parsed.getHost() != null && _args != null) {
                _webViewClient.setHost(parsed.getHost());
            }

            if (allowedHosts != null) {
                _webViewClient.setAllowedHosts(allowedHosts);
            }

            // The client classifies the URL and each destination has one handler. When
            // _webViewClient is null, because setup was skipped, nothing happens at all.
            switch (_webViewClient.resolveDestination(parsed, getContext())) {
                case MyChartWebsite: {
                    // The second argument tells the manager whether this URL belongs to the
                    // MyChart site (true) or to another allowed site (false).
                    tryLoadInitialPage(parsed, true, isSsoPost, ssoQueryString);
                    break;
                }
                case OtherAllowedWebsite: {
                    tryLoadInitialPage(parsed, false, isSsoPost, ssoQueryString);
                    break;
                }
                case DisallowedWebsite: {
                    launchInExternalBrowser(parsed, null);
                    break;
                }
                case AllowedPdf: {
                    // PDFs are downloaded instead of rendered; if the WebView has never loaded a
                    // URL, closeOnDownloadComplete is also set.
                    downloadAndDisplayFile(parsed, MimeType.PDF.getRawValue());
                    if (_webView != null && _webView.getUrl() == null) {
                        closeOnDownloadComplete = true;
                    }
                    break;
                }
                case DisallowedPdf:
                // These destinations ask the user first through the external-jump dialog, while
                // TrustedExternalApp below skips the dialog.
                case ExternalApp: {
                    launchInExternalApp(parsed, false);
                    break;
                }
                case EpicHttp: {
                    launchEpicHttpInMyChart(parsed);
                    break;
                }
                case TrustedExternalApp: {
                    launchInExternalApp(parsed, true);
                    break;
                }
                case Error: {
                    onMyChartError();
                    break;
                }
                case LoginRedirect: {
                    onMyChartLoginRedirect();
                    break;
                }
                case LoginRedirectAbandonCurrent: {
                    onAbandonCurrentLoginRedirect();
                    break;
                }
            }
        }
    }

    /**
     * Request the MyChart URL from the server.
     */
    private void loginAndLaunchWebsite() {
        // Does nothing in direct-URL mode or when detached.
        if (_args == null || getContext() == null) {
            return;
        }

        // The loading view is shown first, and each later branch hides it through the manager,
        // either directly or inside requestLoginToken.
        _manager.showLoadingView(MyChartWebViewFragment.this);
        if (!ApplicationUrlUtils.hasInternetConnection(getContext())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(R.string.wp_generic_networkerrortitle)
                    .setMessage(R.string.wp_generic_networkerror)
                    .setPositiveButton(R.string.wp_generic_ok, (dialog, which) -> {
                        // OK dismisses the dialog, and the dismiss listener closes this fragment and
                        // reports an HTTP error, since there is nothing to load offline.
                        dialog.dismiss();
                    })
                    .setOnDismissListener( dialog -> {
                        if (getComponentHost() != null) {
                            getComponentHost().closeComponentFragment(MyChartWebViewFragment.this.getId());
                            _manager.onHttpError(MyChartWebViewFragment.this);
                        }
                    });
            Dialog dialog = builder.create();
            try {
                // show() can throw when the window is no longer valid, and the dialog is then
                // cancelled instead.
                dialog.show();
            } catch (Exception e) {
                dialog.cancel();
            }
            return;
        }

        // External organizations skip the direct-URL service and go straight to the login token.
        if (this.getOrganization() != null && this.getOrganization().isExternal()) {
            requestLoginToken();
            return;
        }

        // Waits until queued web-session work has finished, then checks whether the current user,
        // patient and encounter can use a direct URL.
        WebSessionManager.addWebSessionQueueCompleteListener(true, success -> {
            // Don't bother executing if fragment is finishing
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }

            boolean shouldUseSso = WebSessionManager.canUseDirectUrl(_args.getUserContext(), _args.getPatientContext(),
                    _args.getEncounterContext(), getOrganization().isExternal());
                     
            // Any failure on this path falls back to requestLoginToken: an unsuccessful queue, no
            // direct-URL support, no service call, an empty redirect, an outside-app response or a
            // service error.
            if (success && shouldUseSso) {
                WebServiceCall webServiceCall = WebSessionWebServiceAPI.requestMyChartUrl(_args);
                if (webServiceCall == null) {
                    requestLoginToken();
                    return;
                }

                webServiceCall.setCompleteListener((WebServiceCompleteListener<GetMyChartUrlResponse>) response -> {
                    _manager.hideLoadingView(MyChartWebViewFragment.this);
                    if (StringUtils2.isNullOrWhiteSpace(response.getRedirectURL()) || response.shouldLaunchOutsideApp()) {
                        requestLoginToken();
                    } else {
                        if (isPrintingSupportedLocally()) {
                            this.togglePrinting(true);
                        }
                        // Armed before the load so that a login redirect from this direct URL can
                        // fall back to a login token once.
                        _fallbackToJumpTokenOnFail = true;
                        launchUrlRequest(response.getRedirectURL(), response.getAllowedHosts(), false, "");
                    }
                }).setErrorListener(webServiceResponse -> {
                    // If GetMyChartUrl fails, try GetLoginToken next
                    requestLoginToken();
                }).run();
            } else {
                requestLoginToken();
            }
        });
    }

    /**
     * Logs out of MyChart by loading its logout path, unless direct URL sign-in is supported.
     *
     * @param onComplete
     *        A callback when the logout has been handled.
     */
    private void logoutOfMyChart(final ActionCallback<Void> onComplete) {
        // With direct-URL support, or without a bridge or activity, nothing is loaded and the
        // callback runs immediately.
        if (_args != null && WebSessionManager.isDirectUrlSupported(_args.getUserContext())) {
            onComplete.onActionComplete(null);
        }
        else if (_javascriptInterface == null || getActivity() == null || _args == null) {
            onComplete.onActionComplete(null);
        }
        else {
            getActivity().runOnUiThread(() -> {
                _javascriptInterface.requestLogoutPath(logoutPath -> {
                    if (_webView != null && !StringUtils2.isNullOrWhiteSpace(logoutPath)) {
                        if (!StringUtils2.isNullOrWhiteSpace(_baseUrl)) {
                            Uri baseUri = Uri.parse(_baseUrl);
                            // The logout URL is the scheme and host of _baseUrl followed by the
                            // returned path, so the base URL's port, path and query are all
                            // dropped.
                            String logoutUrl = baseUri.getScheme() + "://" + baseUri.getHost() + logoutPath;
                            _webView.loadUrl(logoutUrl);
                        }
                    }

                    // The callback runs whether or not a logout URL was loaded, so closing never
                    // waits on the page load.
                    onComplete.onActionComplete(null);
                });
            });
        }
    }

    /**
     * Static accessor used by the image listener in setupH2GView; it returns null before
     * onCreateView has found the views.
     */
    @Nullable
    public static ImageView getOrganizationLogo(MyChartWebViewFragment myChartWebViewFragment) {
        return myChartWebViewFragment._organizationLogo;
    }

    /**
     * Prints the current contents of the web view.
     */
    private void printPage() {
        Activity activity = getActivity();
        // Shows a print error toast instead when there is no WebView, activity or activity title,
        // or when the brand name is blank.
        if (_webView == null || activity == null || activity.getTitle() == null ||
                StringUtils2.isNullOrWhiteSpace(getMyChartBrandName())) {
            Context context = getContext();
            if (context != null) {
                PrintUtil.displayPrintErrorToast(context);
            }
            return;
        }

        CharSequence pageTitle = activity.getTitle();
        // The print title from the args, when it is not blank, replaces the activity title.
        if (_args != null && !StringUtils2.isNullOrWhiteSpace(_args.getOverridePrintTitle())) {
            pageTitle = _args.getOverridePrintTitle();
        }

        // Printing happens only in a CoreActivity that has its original base context; the job name
        // is the resource string formatted with the brand name and the page title.
        if (activity instanceof CoreActivity) {
            Context baseContext = ((CoreActivity) activity).getOriginalBaseContext();
            if (baseContext == null) {
                return;
            }

            String jobName = getString(R.string.wp_webview_print_job_name, getMyChartBrandName(), pageTitle);
            PrintUtil.Companion.printWebView(baseContext, _webView, jobName);
        }
    }

    /**
     * Function to prompt the user with an alert asking if we should launch the URI in a web browser or not.
     *
     * @param c The context to build the AlertDialog with.
     * @param clickInListener The listener for if the user clicks the positive option.
     * @param clickNoListener The listener for if the user clicks the negative option.
     * @param dismissListener The listener for if the user does anything which causes the dialog to dismiss.
     */
    @SuppressLint("ApplySharedPref")
    public static void promptUserWithLaunchOutsideAlert(Context c, DialogInterface.OnClickListener clickInListener,
                                                        DialogInterface.OnClickListener clickNoListener,
                                                        DialogInterface.OnDismissListener dismissListener) {
        // With a null context nothing happens and no listener runs.
        if (c == null) {
            return;
        }
        SharedPreferences preferences = c.getSharedPreferences(MYCHART_WEB_VIEW_PREFERENCES, Context.MODE_PRIVATE);
        // The dialog appears only when TalkBack is on and "always" was not chosen before.
        // Otherwise the positive listener runs at once with a null dialog and a which of 0, so
        // every listener passed in must handle a null dialog.
        if ((preferences.contains(MYCHART_WEB_VIEW_PREFERENCES_ALWAYS_LAUNCH)
                && preferences.getBoolean(MYCHART_WEB_VIEW_PREFERENCES_ALWAYS_LAUNCH, false))
                || !AccessibilityUtil.isTalkBackEnabled(c)) {
            clickInListener.onClick(null, 0);
        }
        else {
            AlertDialog.Builder builder = new AlertDialog.Builder(c);
            builder
                    .setTitle(R.string.wp_mychart_feature_to_browser_title)
                    .setMessage(R.string.wp_mychart_feature_to_browser_message)
                    .setPositiveButton(R.string.wp_mychart_feature_to_browser_yes, clickInListener);
            // "Always" saves the preference with a synchronous commit before running the positive
            // listener, so the choice is already stored when the launch starts.
            builder.setNeutralButton(R.string.wp_mychart_feature_to_browser_yes_always, (dialog, which) -> {
                SharedPreferences preferences1 = c.getSharedPreferences(MYCHART_WEB_VIEW_PREFERENCES, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences1.edit();
                editor.putBoolean(MYCHART_WEB_VIEW_PREFERENCES_ALWAYS_LAUNCH, true);
                editor.commit();
                clickInListener.onClick(dialog, which);
            });
            builder.setNegativeButton(R.string.wp_mychart_feature_to_browser_no, clickNoListener);
            builder.setOnDismissListener(dismissListener);
            builder.show();
        }
    }

    /**
     * Saves changes and logs out of session. Closes web view fragment after logout response is received.
     */
    private void saveAndClose() {
        // In direct-URL mode there is nothing to save, and the fragment is closed through the
        // host.
        if (_args == null) {
            if (getComponentHost() != null) {
                getComponentHost().closeComponentFragment(getId());
            }
            return;
        }

        if (_javascriptInterface == null) {
            return;
        }

        // With unsaved changes only abandonChanges runs. Otherwise the page is asked whether a
        // save is needed: if so it saves and leaves itself, and if not the fragment logs out and
        // closes.
        _javascriptInterface.checkUnsavedChanges(hasUnsavedChanges -> {
            if (hasUnsavedChanges) {
                _javascriptInterface.abandonChanges();
                return;
            }
            _javascriptInterface.checkSaveNeeded(saveNeeded -> {
                if (saveNeeded) {
                    _javascriptInterface.saveAndLeave();
                } else {
                    logoutAndClose();
                }
            });
        });
    }

    /**
     * Sets the launch parameters of the intent which launched this fragment via a deep link, if any are present.
     */
    private void setDeepLinkLaunchParameters(List<Parameter> parameters) {
        // A null list changes nothing; otherwise each parameter is merged (first value wins) and
        // the organization is computed again from the result.
        if (parameters != null) {
            for (Parameter parameter : parameters) {

                // If this fragment's manager launches the H2G context locally, ignore the h2g org id parameter.
                if (Objects.equals(parameter.getName(), H2G_ORGANIZATION_ID_KEY) && _manager.launchesH2GContextLocally()) {
                    continue;
                }

                _queryStringParameters.merge(parameter.getName(), parameter.getValue(),  (str1, str2) -> str1);
            }
            initializeOrganization();
        }
    }

    /**
     * Setup view for H2G2 launches.
     */
    private void setupH2GView() {
        // Must run after onCreateView, because the banner views are used without a null check. The
        // banner is hidden unless the organization is external and both a context and _args exist.
        if (this.getOrganization() == null || !this.getOrganization().isExternal()
                || getContext() == null || _args == null) {
            _organizationView.setVisibility(View.GONE);
            return;
        }

        _organizationView.setVisibility(View.VISIBLE);
        _organizationView.setOnClickListener(view -> showH2GInformation());
        _organizationView.setContentDescription(getOrganization().getOrganizationName());
        _organizationName.setText(getOrganization().getOrganizationName());
        // The logo loads asynchronously; if it fails, the logo view is left as it was.
        ImageCache.loadImage(getContext(), getOrganization(), new ImageLoadListener() {
            @Override
            public void onImageLoaded(BitmapDrawable drawable, ImageSource source) {
                MyChartWebViewFragment.getOrganizationLogo(MyChartWebViewFragment.this).setImageDrawable(drawable);
            }

            @Override
            public void onImageLoadFailed(ImageSource source) {
            }
        });
    }

    /**
     * Show a dialog with H2G2 information for the current acting source.
     */
    private void showH2GInformation() {
        if (getOrganization() == null) {
            return;
        }

        // Shows a dialog listing only the current organization, titled with the "info for" string,
        // on the activity's support fragment manager.
        DialogFragment fragment = H2GDataSourceFragment.newInstance(new ArrayList<>(OrganizationListMapper.map(getOrganization())),
                getResources().getString(R.string.wp_generic_h2g_info_for),
                true, false);
        androidx.fragment.app.FragmentManager fragmentManager = getActivity() != null ?
                getActivity().getSupportFragmentManager() : null;
        if (fragmentManager != null) {
            fragment.show(fragmentManager, "h2g2_pop_up");
        }
    }

    /**
     * Set if printing is enabled.
     *
     * @param isPrintingEnabled The status of whether printing is enabled.
     */
    private void togglePrinting(boolean isPrintingEnabled) {
        // Enabling the option menu and the onboarding happen only in web-args mode. requireContext
        // throws when the fragment is detached, so this must be called while attached, and the
        // manager can suppress the onboarding.
        _isPrintingSupported = isPrintingEnabled;

        if (_isPrintingSupported && _args != null) {
            setHasOptionsMenu(true);

            // Always invalidate the menu options even if there's no onboarding shown
            Fragment onboardingFragment = PrintUtil.Companion.makePrintOnboardingFragmentIfNeeded(requireContext(),
                    _args.getUserContext());
            if (onboardingFragment != null && getComponentHost() != null && !_manager.shouldSuppressOnboarding()) {
                getComponentHost().launchComponentFragment(onboardingFragment, NavigationType.NEW_WORKFLOW);
            }
        }

        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }

    /**
     * Attempts to load the initial url into the webview.
     * @param uri The requested URI.
     * @param shouldLogoutOfMyChart True if the URI belongs to the MyChart website.
     */
    private void tryLoadInitialPage(Uri uri, boolean shouldLogoutOfMyChart, boolean isSsoPost, String ssoQueryString) {
        // Let the manager back out of loading this url if it needs to
        if (_manager.shouldOverrideAllowedPageLoad(this, uri, shouldLogoutOfMyChart)) {
            return;
        }

        // The first-page flag is cleared so external-launch prompts know that nothing is showing
        // yet. Direct-URL mode loads at once without extra headers, while web-args mode waits for
        // the session queue and then posts or loads with the registry's HTTP headers.
        if (_webView != null) {
            _didLoadFirstPage = false;
            if (_args == null) {
                _webView.loadUrl(_baseUrl);
                return;
            }

            _manager.showLoadingView(this);
            WebSessionManager.addWebSessionQueueCompleteListener(true, success -> {
                if (getActivity() != null && !getActivity().isFinishing() && _webView != null) {
                    _manager.hideLoadingView(this);
                    if (isSsoPost) {
                        // ssoQueryString must not be null when isSsoPost is true; its bytes use
                        // the platform default charset.
                        _webView.postUrl(_baseUrl, ssoQueryString.getBytes());
                    }
                    else {
                        _webView.loadUrl(_baseUrl, HttpHeaderRegistry.getInstance().getAllHttpHeaderFields());
                    }
                }
            });
        }
    }

    /**
     * Setup class instance variables and WebViewClient/Chrome Client.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void webViewOneTimeSetup() {
        // Without an activity or WebView the clients stay null, and launchUrlRequest then does
        // nothing.
        if (getActivity() == null || _webView == null) {
            return;
        }

        _webChromeClient = new MyChartWebChromeClient(this);
        _webView.setWebChromeClient(_webChromeClient);

        _webViewClient = new MyChartWebViewClient(this);
        _webView.setWebViewClient(_webViewClient);

        WebSettings webSettings = _webView.getSettings();
        // JavaScript and DOM storage are needed by the MyChart pages and the bridge; zoom is
        // allowed by pinch without on-screen controls, and media may play without a user gesture.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        // The null check keeps the bridge from being registered twice when launchPage has already
        // created it; direct-URL mode gets no bridge.
        if (_args != null && getContext() != null && _javascriptInterface == null) {
            _javascriptInterface = new JavascriptBridge(getActivity(), _webView, this);
            _webView.addJavascriptInterface(_javascriptInterface, JAVASCRIPT_INTERFACE_NAME);
        }

        // In direct-URL mode the allowed hosts and the MyChart host come from _urlArgs and not
        // from a server response.
        if (_urlArgs != null) {
            _webViewClient.setAllowedHosts(_urlArgs.getAllowedHosts());
            if (_urlArgs.getMyChartHost() != null) {
                _webViewClient.setHost(_urlArgs.getMyChartHost());
            }
        }
        setupH2GView();
    }

    // region WebViewComponent

    @Override
    public boolean canClose() {
        // Always returns true, yet the close only starts here and finishes later through the host
        // once the page has answered cancelAndClose's checks.
        cancelAndClose();
        return true;
    }

    @Override
    public void disableCloseButton() {
        if (getComponentHost() instanceof CloseButtonHost) {
            ((CloseButtonHost) getComponentHost()).disableCloseButton();
        }
    }

    @Override
    public void downloadAndDisplayFile(@NonNull Uri uri, String type) {
        // Hands the URI to the download helper as a new download with no user agent or content
        // disposition and an unknown length of -1.
        WebViewDownloadHelper.onDownloadStart(this, uri.toString(), null, null, type, -1L);
    }

    @Override
    public void focusSearchBarInput() {
        if (_manager != null) {
            _manager.focusSearchBarInput();
        }
    }

    @Nullable
    public Set<String> getAllowedHosts() {
        if (_webViewClient != null) {
            return _webViewClient.getAllowedHosts();
        }
        else {
            return null;
        }
    }

    public MyChartWebArgs getArgs() {
        return _args;
    }

    /**
     * A parent fragment that is a ComponentHost is preferred over the activity; with neither,
     * callers get null and skip their host calls.
     */
    public ComponentHost getComponentHost() {
        if (getParentFragment() instanceof ComponentHost) {
            return (ComponentHost)getParentFragment();
        }
        else if (getActivity() instanceof ComponentHost) {
            return (ComponentHost)getActivity();
        }

        return null;
    }

    @Nullable
    public Uri getCurrentUrl() {
        // Parses the WebView's current URL on each call; returns null when there is no WebView or
        // no URL loaded.
        return _webView != null && _webView.getUrl() != null ? Uri.parse((_webView).getUrl()) : null;
    }

    public MyChartWebViewFragmentManager getManager() {
        return _manager;
    }

    public PEOrganizationInfo getOrganization() {
        return _organization;
    }

    public WebView getWebView() {
        return _webView;
    }

    @Override
    public boolean handleBackNavigation() {
        // The manager is told first, then the download helper decides how to go back; returning
        // true means this fragment always takes the back press.
        _manager.onBackNavigationStarted(this);
        WebViewDownloadHelper.tryGoBack(this);
        return true;
    }

    public void hideLoadingView() {
        if (_loadingView != null) {
            _loadingView.setVisibility(View.GONE);
        }
    }
    
    /**
     * Determines if the fragment was launched from H2G using the presence of the h2g_org_id key in the intent.
     *
     * @return True if fragment is launched from deep link with h2g_org_id, else false.
     */
    public boolean isFromH2GDeepLink() {
        // Looks at the activity's intent directly and matches the name case-insensitively, without
        // using _queryStringParameters.
        if (getActivity() != null && getActivity().getIntent() != null && getActivity().getIntent().hasExtra(QUERY_PARAMETERS)) {
            @SuppressWarnings("deprecation")
            ArrayList<Parameter> params = getActivity().getIntent().getParcelableArrayListExtra(QUERY_PARAMETERS);
            if (params != null) {
                for (Parameter param : params) {
                    if (param.getName().equalsIgnoreCase(H2G_ORGANIZATION_ID_KEY)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    public boolean isShowingWebBlobHtmlFile() {
        return _isShowingWebBlobHtmlFile;
    }

    @Override
    public void launchEpicHttpInMyChart(Uri uri) {
        // The URI is turned into a DeepLink that the manager handles with the current
        // organization; if the deep-link API is missing or the URI cannot be converted, nothing
        // happens.
        DeepLinkComponentAPI deepLinkAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey
                        .DeepLinkManager, DeepLinkComponentAPI.class);
        if (deepLinkAPI != null) {
            DeepLink deepLink = deepLinkAPI.constructDeepLinkFromUri(uri);
            if(deepLink != null) {
                _manager.onEpicHttpRequest(this, deepLink, _organization);
            }
        }
    }

    @Override
    public void launchInExternalApp(final Uri uri, final boolean makePersistent) {
        checkExternalAppActionWithUser(ExternalJumpDialogFragment.Action.LAUNCH_APP,
                uri, null, makePersistent);
    }
    
    @Override
    public void launchInExternalBrowser(Uri uri, GetLoginTokenResponse loginTokenResponse) {
        // A null URI, a URI without a host, or no context ends the call silently.
        Context c = getContext();
        if (uri == null || StringUtils2.isNullOrWhiteSpace(uri.getHost()) || c == null) {
            return;
        }

        // A jump to a remote organization is tried first. If it fails and the URI's host differs
        // from the client's MyChart host (for example host "b" while the client holds "a"), the
        // link is treated as an external app; with a blank client host, the browser prompt is
        // used.
        RemoteOrgJumper.tryToJumpToRemoteOrg(c, loginTokenResponse, _args,  jumpSucceeded -> {
            if (jumpSucceeded) {
                // The jump to the remote org was handled. No need to further handle this link.
                return;
            }

            final String _myChartHost = Optional.ofNullable(_webViewClient).map(MyChartWebViewClient::getHost).orElse("");
            if (!StringUtils2.isNullOrWhiteSpace(_myChartHost) && !_myChartHost.equalsIgnoreCase(uri.getHost())) {
                launchInExternalApp(uri, false);
                return;
            }

            // Yes opens the browser with an audit entry; No closes the fragment if no page is
            // showing. The dismiss listener closes it unless a browser launch is pending or a page
            // is showing; when the prompt is skipped, neither No nor dismiss runs.
            promptUserWithLaunchOutsideAlert(getContext(), (dialog, which) -> launchBrowserWithAuditAndCloseOnResume(uri.toString()),
                    (dialog, which) -> {
                        if (getComponentHost() != null && !_didLoadFirstPage) {
                            getComponentHost().closeComponentFragment(getId()); }
                    }, (dialog) -> {
                        if (getComponentHost() != null && !_closeOnResume && !_didLoadFirstPage) {
                            getComponentHost().closeComponentFragment(getId()); }
                    });
        });
    }

    /**
     * Replaces the args, creates the bridge if there is a WebView but no bridge yet, refreshes the
     * banner and starts sign-in again; it does not run webViewOneTimeSetup, so the view must
     * already exist.
     */
    public void launchPage(MyChartWebArgs args) {
        _args = args;

        if (getActivity() != null && _webView != null && _javascriptInterface == null) {
            _javascriptInterface = new JavascriptBridge(getActivity(), _webView, MyChartWebViewFragment.this);
            _webView.addJavascriptInterface(_javascriptInterface, JAVASCRIPT_INTERFACE_NAME);
        }

        setupH2GView();

        loginAndLaunchWebsite();
    }

    @Override
    public boolean launchesH2GContextLocally() {
        return (_manager != null) ? _manager.launchesH2GContextLocally() : false;
    }

    @Override
    public void logoutAndClose() {
        // Without an activity nothing happens and _isClosing stays false.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        // _isClosing is set before any asynchronous work so that errors arriving during the close
        // are not reported.
        _isClosing = true;
        if (_shouldRefreshAlertsAndHomePageFeed) {
            IMyChartRefComponentAPI iMyChartRefComponentAPI = ComponentRegistry.getComponentAPIProvider()
                    .get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
            if (iMyChartRefComponentAPI != null) {
                iMyChartRefComponentAPI.invalidateAlertsForPatient(activity);
            }
        }

        if (_shouldRefreshWebViews) {
            Optional.ofNullable(getContext()).ifPresent(WebViewReloader::reloadWebViews);
        }

        // The manager must call its completion, otherwise the logout and the host's close never
        // run; the order is manager, then logout, then close.
        activity.runOnUiThread(() -> {
            _manager.onWebViewWillClose(this, completion -> {
                logoutOfMyChart((previous) -> {
                    if (getComponentHost() != null) {
                        getComponentHost().closeComponentFragment(getId());
                    }
                });
            });
        });
    }

    // endregion

    // region MyChartWebViewClient.Listener

    @Override
    public void onAbandonCurrentLoginRedirect() {
        // Goes straight to the login token, whether or not the fallback flag is armed.
        this.requestLoginToken();
    }

    /**
     * Request the MyChart URL from the server based on login token params.
     */
    public void requestLoginToken() {
        requestLoginToken(/* remoteOrgsJumped*/ false, /* browserAttempted */ false);
    }

    /**
     * Request the MyChart URL from the server based on login token params.
     *
     * @param remoteOrgsJumped True if we already tried the jump token from the remote org API
     *                         False if we want to try the jump token from the local org API.
     * @param browserAttempted true if we've already tried launching this page in a browser, otherwise false.
     */
    private void requestLoginToken(boolean remoteOrgsJumped, boolean browserAttempted) {
        // Both flags limit the retries. For a non-external organization with an outside-app
        // response, (false,false) retries as (false,true), and the second outside-app response
        // opens the browser. An external organization instead retries as (true,false) first, then
        // opens the browser.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // The manager hears about every call, retries included, even when _args is null.
        _manager.onFallbackToJumpToken(this);

        if (_args == null) {
            return;
        }

        _manager.showLoadingView(MyChartWebViewFragment.this);
        // Clearing the fallback flag means a later login redirect is reported as an error instead
        // of causing another token request.
        _fallbackToJumpTokenOnFail = false;

        WebServiceCall webServiceCall = WebSessionWebServiceAPI.getLoginToken(_args, getOrganization(),
                remoteOrgsJumped, browserAttempted);

        if (webServiceCall == null) {
            return;
        }

        webServiceCall.setCompleteListener((WebServiceCompleteListener<GetLoginTokenResponse>) response -> {
            if (getContext() == null) {
                return;
            }

            // The redirect URL is registered with the deep cache before any decision about where
            // it is shown.
            DeepCacheResources.addCacheableSiteForJumpTokenUrl(response.getRedirectURL());

            boolean isPrintingSupported = isPrintingSupportedLocally();

            if (response.getOrganizationInfo() != null) {
                // The server's organization replaces the current one, but the payer flag is copied
                // across from the previous value; an external organization whose response lacks
                // mobile printing support turns printing off.
                boolean isPayviderPayer = _organization.getIsPayviderPayer();
                _organization = response.getOrganizationInfo();
                _organization.setIsPayviderPayer(isPayviderPayer);
                this.setupH2GView();
                isPrintingSupported =
                        _organization != null && _organization.isExternal() && !response.doesSupportMobilePrinting()
                                ? false
                                : isPrintingSupported;
            }

            if (response.shouldLaunchOutsideApp() && _manager.allowLaunchOutsideApp()) {
                // The external check uses the organization already updated from this response.
                if (getOrganization() != null && getOrganization().isExternal() && !remoteOrgsJumped) {
                    requestLoginToken(true, false);
                } else {
                    _manager.hideLoadingView(MyChartWebViewFragment.this);
                    // An outside-app response that needs a POST is not handled: a toast is shown
                    // and the fragment closes.
                    if (response.isSsoPost()) {
                        ToastUtil.makeText(getContext(), R.string.wp_webview_not_supported, Toast.LENGTH_SHORT).show();
                        if (getComponentHost() != null) {
                            getComponentHost().closeComponentFragment(getId());
                        }
                    }
                    else {
                        if (getActivity() != null) {
                            if (remoteOrgsJumped || browserAttempted) {
                                launchInExternalBrowser(Uri.parse(response.getRedirectURL()), response);
                            } else {
                                requestLoginToken(false, true);
                            }
                        }
                    }
                }
            }
            else {
                // The in-app path applies printing, hides the loading view and loads the redirect
                // with the response's allowed hosts and its POST data when needed.
                togglePrinting(isPrintingSupported);
                _manager.hideLoadingView(MyChartWebViewFragment.this);
                launchUrlRequest(response.getRedirectURL(), response.getAllowedHosts(), response.isSsoPost(),
                        response.getSsoQueryString());
            }

        }).setErrorListener(webServiceResponse -> {
            // A failed token request hides the loading view and reports a MyChart error, unless
            // the fragment is already closing.
            _manager.hideLoadingView(MyChartWebViewFragment.this);
            onMyChartError();
        }).run();
    }

    @Override
    public void onEpicPxMobileIntegrationReady() {
        if (_manager != null) {
            _manager.onEpicPxMobileIntegrationReady();
        }
    }

    @Override
    public void onHttpError() {
        _manager.onHttpError(this);
    }

    @Override
    public void onMyChartError() {
        // Errors during a close are dropped so the manager does not react to pages torn down by
        // the logout.
        if (!_isClosing) {
            _manager.onMyChartError(this);
        }
    }

    @Override
    public void onMyChartLoginRedirect() {
        // A login redirect is retried with a login token only while the fallback is armed;
        // otherwise it counts as a MyChart error.
        if (_fallbackToJumpTokenOnFail) {
            this.requestLoginToken();
        } else {
            _manager.onMyChartError(this);
        }
    }

    @Override
    public void onNoClicked(Uri uri) {
        // No closes the fragment only when nothing was ever shown, so an empty screen is not left
        // behind.
        if (!_didLoadFirstPage && getComponentHost() != null) {
            getComponentHost().closeComponentFragment(getId());
        }
    }

    @Override
    public void onPageCommitVisible(String url) {
        // Once a page is visible, external prompts stop closing the fragment and login redirects
        // stop falling back to a token.
        _didLoadFirstPage = true;
        _fallbackToJumpTokenOnFail = false;
    }

    @Override
    public void onPageFinished(String url) {
        // about:blank does not count as a loaded page; for example the blank page that onPause
        // loads while finishing leaves the flag unchanged, so onDetach clears the session if
        // nothing else loaded.
        _loadedAPage = _loadedAPage || !url.equalsIgnoreCase("about:blank");
        _fallbackToJumpTokenOnFail = false;
        ComponentHost componentHost = getComponentHost();

        // In direct-URL mode the page's own title becomes the component title.
        if (_args == null && componentHost != null && _webView != null) {
            getComponentHost().setComponentTitle(_webView.getTitle());
        }

        _manager.onPageFinished(this);
    }

    @Override
    public void onPageStarted(String url) {
        _manager.onPageStarted(this, url);
    }

    @Override
    public void onTimeout() {
        // A timeout goes to the manager as a MyChart error without the _isClosing check that
        // onMyChartError has.
        _manager.onMyChartError(this);
    }

    @Override
    public void onYesClicked(ExternalJumpDialogFragment.Action action, Uri uri, FileDownloadArgs args) {
        // Yes on a download queues the file; Yes on an app launch starts it and closes the
        // fragment if no page was ever shown.
        switch(action) {
            case DOWNLOAD_FILE:
                doFileDownload(args);
                break;
            case LAUNCH_APP:
                launchUriInExternalApp(uri);
                if (!_didLoadFirstPage && getComponentHost() != null) {
                    getComponentHost().closeComponentFragment(getId());
                }
                break;
        }
    }

    @Override
    public void reenableCloseButton() {
        if (getComponentHost() instanceof CloseButtonHost) {
            ((CloseButtonHost) getComponentHost()).reenableCloseButton();
        }
    }

    @Override
    public boolean shouldAllowNavigation(Uri uri) {
        return _manager.shouldAllowNavigation(uri);
    }

    @Override
    public boolean shouldOverrideHttpErrorWithStatusCode() {
        return _manager.shouldOverrideHttpErrorWithStatusCode();
    }

    @Override
    public boolean shouldOverrideUrlLoadingInMyChart(Uri uri, boolean isMyChartLogin) {
        // isMyChartLogin reaches the manager in the same position as the MyChart-site flag that
        // tryLoadInitialPage passes.
        return _manager.shouldOverrideAllowedPageLoad(this, uri, isMyChartLogin);
    }
    // endregion

    // region FileUtil.FileChooserListener

    @Override
    public void onUserCanceledTypeSelection() {
        // Cancelling tells the chrome client the upload ended, which lets the page's file request
        // finish.
        if (_webChromeClient != null) {
            _webChromeClient.cancelUpload();
        }
    }

    @Override
    public void onUserChoseType(FileChooserType type) {
        if (_webChromeClient != null) {
            Intent uploadIntent = _webChromeClient.getUploadIntent(type);
            if (uploadIntent != null) {
                try {
                    // The chooser type's value is the request code, and onActivityResult maps it
                    // back with FileChooserType.fromValue; if the intent cannot start, the upload
                    // is cancelled.
                    startActivityForResult(uploadIntent, type.getValue());
                } catch (Exception e) {
                    _webChromeClient.cancelUpload();
                }
            }
        }
    }

    // endregion

    // region JavascriptBridgeListener

    @Override
    public void onJavascriptRequestsClose() {
        // A close requested by the page skips the unsaved-change checks and logs out directly.
        logoutAndClose();
    }

    @Override
    public void shouldWarnBeforeUnload(@NonNull final BeforeUnloadCallback callback) {
        // A result of "true" lets the callback proceed; any other result cancels.
        runJavascript("WP.Events.showBeforeUnloadMessage()",
                result -> handleBeforeUnloadResult(callback, result));
    }

    // endregion

    // region Fragment overrides

    public void onActivity() {
        // Passes user activity on to the page through the bridge when one exists.
        if (_javascriptInterface != null) {
            _javascriptInterface.notifyActivity();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (_webChromeClient == null) {
            return;
        }

        // An unknown request code or any result other than OK cancels the pending upload instead
        // of delivering a file.
        FileChooserType type = FileChooserType.fromValue(requestCode);
        if (type != null && resultCode == Activity.RESULT_OK) {
            _webChromeClient.onFileReceived(type, intent);
        }
        else {
            _webChromeClient.cancelUpload();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // In debuggable builds remote debugging of WebView contents is switched on; the setting is
        // static and covers every WebView in the process.
        if (context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state goes first so that a restored _args is already in place and
        // applyFragmentArguments does not overwrite it from the arguments.
        applySavedInstanceState(savedInstanceState);
        applyFragmentArguments(); // Must be done after applying instance state

        Optional.ofNullable(getActivity())
            .ifPresent(activity -> {
                // Both receivers are registered on the activity here and unregistered from the
                // fragment's context in onDetach.
                BroadcastManager.registerLocalReceiver(
                    activity,
                    webViewReloadBroadcastReceiver,
                    WebViewReloadBroadcastReceiver.getFilter()
                );

                List<String> broadcastActionsToReceive = _manager.getBroadcastActionsToReceive();
                if (broadcastActionsToReceive != null && !broadcastActionsToReceive.isEmpty()) {
                    IntentFilter intentFilter = BroadcastFilters.intentFilterOf(
                        _manager.getBroadcastActionsToReceive()
                    );
                    BroadcastManager.registerLocalReceiver(
                        activity,
                        _managerBroadcastReceiver,
                        intentFilter
                    );
                }

                // Query parameters from the launching intent are read after the arguments, so an
                // h2g organization from the deep link replaces the one from the args.
                Optional.ofNullable(activity.getIntent())
                    .map(intent -> IntentCompat.getParcelableArrayListExtra(
                            intent, QUERY_PARAMETERS, Parameter.class)
                    )
                    .ifPresent(parameters -> setDeepLinkLaunchParameters(parameters));
            });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The print item is inflated only while printing is on and only once, because
        // onCreateOptionsMenu can run again after each invalidation.
        if (_isPrintingSupported && menu.findItem(R.id.wp_mychartweb_print) == null) {
            inflater.inflate(R.menu.wp_mychart_print, menu);
        }

        switch (getButtonStyle()) {
            case CLOSE:
                if (menu.findItem(R.id.wp_mychartweb_close) == null) {
                    inflater.inflate(R.menu.wp_mychart_close, menu);
                }

                // CLOSE shows its button at once, while FINISH_LATER starts hidden until
                // resetButtonVisibility learns that a save is needed.
                _button = menu.findItem(R.id.wp_mychartweb_close);
                _hideButton = false;
                break;
            case FINISH_LATER:
                if (menu.findItem(R.id.wp_mychartweb_finishlater) == null) {
                    inflater.inflate(R.menu.wp_mychart_finishlater, menu);
                }

                _button = menu.findItem(R.id.wp_mychartweb_finishlater);
                _hideButton = true;
                break;
            case NONE:
                _button = null;
                break;
        }

        if (_button != null) {
            _button.setVisible(_hideButton ? false : true);
        }

        // Menu icons are tinted with the current organization's theme.
        DrawableUtil.applyThemeToMenuItems(getContext(), menu, SessionManager.getThemeForCurrentOrganization());

        super.onCreateOptionsMenu(menu, inflater);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.wp_mychart_webview_fragment, container, false);
        _webView = (WebView) rootView.findViewById(R.id.wp_mychart_webview);

        // requireContext means this must run while attached, before the WebView gets any content.
        WebViewDownloadHelper.initializeDownloadManager(this, requireContext(), _webView);

        if (_manager != null) {
            // Only managers that ask for it have this WebView reloaded by the refresh broadcast.
            if (_manager.shouldObserveRefreshBroadcast()) {
                webViewReloadBroadcastReceiver.setWebView(_webView);
            }

            if (_manager.shouldDisableLayoutTransitions()) {
                ((ViewGroup) rootView).setLayoutTransition(null);
            }
        }

        _loadingView = rootView.findViewById(R.id.wp_mychart_loading);
        // Returning true consumes every touch, so the page under the loading overlay cannot be
        // used while it shows.
        _loadingView.setOnTouchListener((view, event) -> true);

        _organizationView = rootView.findViewById(R.id.wp_mychart_orgInfoView);
        _organizationLogo = rootView.findViewById(R.id.wp_mychart_orgIcon);
        _organizationName = rootView.findViewById(R.id.wp_mychart_orgName);

        // An options menu is requested only when there is a button to show; togglePrinting
        // requests one separately for printing.
        if (getButtonStyle() != ButtonStyle.NONE) {
            setHasOptionsMenu(true);
        }

        // Avoid full WebView initial setup when the fragment is about to close on resume
        if (!_closeOnResume) {
            webViewOneTimeSetup();

            // Web args take precedence; with neither kind of args nothing is loaded.
            if (_args != null) {
                loginAndLaunchWebsite();
            }
            else if (_urlArgs != null) {
                launchUrlRequest(_urlArgs.getDirectUrl(), _urlArgs.getAllowedHosts(), false, null);
            }
        }

        // The manager's onCreateView runs after the load has started and runs even when the
        // close-on-resume path skipped setup.
        _manager.onCreateView(this);

        if (_webView != null) {
            // The listener removes itself on the first layout, then adds a scroll listener that
            // collapses the host's toolbar whenever the page is scrolled below the top; this code
            // never expands the toolbar again.
            _webView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    final View _mWebView = MyChartWebViewFragment.this._webView;
                    if (_mWebView == null) {
                        return;
                    }

                    ViewTreeObserver vto = _mWebView.getViewTreeObserver();
                    vto.removeOnGlobalLayoutListener(this);
                    vto.addOnScrollChangedListener(this::collapseToolbarIfScrolled);
                }

                public final void collapseToolbarIfScrolled() {
                    if (getComponentHost() == null) {
                        return;
                    }

                    if (MyChartWebViewFragment.this._webView.getScrollY() > 0) {
                        getComponentHost().setToolBarExpanded(false);
                    }
                }
            });
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        // The fragment lifecycle runs onDestroy before onDetach, so the WebView is destroyed here
        // and onDetach later drops the reference.
        if (_webView != null) {
            _webView.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Without direct URL support, clear the session cookies; otherwise maintain the current web session
        // unless that has been skipped.
        if (_args != null) {
            // Without direct-URL support the cookies are cleared; with support, and unless
            // skipped, the session is updated when a page other than about:blank loaded and
            // cleared otherwise.
            Context context = getContext();
            if (!WebSessionManager.isDirectUrlSupported(_args.getUserContext())) {
                clearCookies();
            }
            else if (!_skipManualSessionMaintenance && context != null) {
                if (_loadedAPage) {
                    WebSessionManager.updateCurrentSession(context, _args.getUserContext(),
                            _args.getPatientContext(), _args.getEncounterContext());
                }
                else {
                    WebSessionManager.clearCurrentSession(context);
                }
            }
        }

        // The manager is told before the client and receivers are torn down, so it can still use
        // them.
        _manager.onDetach(this);

        if (_webViewClient != null) {
            // Cancelling the timeout keeps it from calling onTimeout on a detached fragment.
            _webViewClient.cancelTimeout();
            _webViewClient = null;
        }

        Optional.ofNullable(getContext()).ifPresent(ctx -> {
            BroadcastManager.unregisterReceiver(ctx, webViewReloadBroadcastReceiver);

            // Unregisters under the same test used for registration in onCreate.
            List<String> broadcastActionsToReceive = _manager.getBroadcastActionsToReceive();
            if (broadcastActionsToReceive != null && !broadcastActionsToReceive.isEmpty()) {
                BroadcastManager.unregisterReceiver(ctx, _managerBroadcastReceiver);
            }
        });

        if (_webView != null) {
            _webView.destroy();
        }
        // Nulled so callbacks that arrive later see no WebView and skip their work.
        _webView = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finish later saves first, close checks for unsaved changes, and print is ignored while
        // closing yet still consumed.
        if (item.getItemId() == R.id.wp_mychartweb_finishlater) {
            saveAndClose();
            return true;
        }

        if (item.getItemId() == R.id.wp_mychartweb_close) {
            tryLogoutAndClose();
            return true;
        }

        if (item.getItemId() == R.id.wp_mychartweb_print) {
            if (!_isClosing) {
                printPage();
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        _manager.onPause(this);
        if (_webView != null) {
            // While the activity is finishing, the page is replaced with about:blank instead of
            // only being paused.
            if (getActivity() != null && getActivity().isFinishing()) {
                _webView.loadUrl("about:blank");
            }
            else {
                _webView.onPause();
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The user context comes from _args when present, otherwise from _urlArgs; without one the
        // permission result is ignored.
        UserContext userContext = _urlArgs == null ? null : _urlArgs.getUserContext();
        if (_args != null) {
            userContext = _args.getUserContext();
        }

        if (userContext == null) {
            return;
        }

        FileUtil.onRequestPermissionsResultForFragment(requestCode, permissions, grantResults, this, userContext);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (_webView != null) {
            // The WebView resumes before the manager. The close-on-resume step runs only in
            // web-args mode, and it invalidates the home-page feed before closing.
            _webView.onResume();
        }

        _manager.onResume(this);

        if (_closeOnResume && _args != null) {
            Context context = getContext();
            IHomePageComponentAPI iHomePageComponentAPI = ComponentRegistry.getComponentAPIProvider()
                    .get(ComponentAPIKey.HomePage, IHomePageComponentAPI.class);

            if (iHomePageComponentAPI != null && context != null) {
                iHomePageComponentAPI.notifyFeedInvalidated(context);
            }

            if (getComponentHost() != null) {
                getComponentHost().closeComponentFragment(getId());
            }
        }
    }

    @Override
    public void onRetainedConfigurationChange() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only these three values are saved; the direct-URL args and the refresh flags are rebuilt
        // from the arguments.
        outState.putParcelable(KEY_WEBVIEW_ARGS, _args);
        outState.putBoolean(KEY_HIDE_BUTTON, _hideButton);
        outState.putBoolean(KEY_CLOSE_ON_RESUME, _closeOnResume);
    }

    // endregion

    public void onNavigateAway() {
        if (_javascriptInterface == null) {
            return;
        }

        // The page is notified of navigation away only when it says it needs it.
        _javascriptInterface.checkNavigateAwayNeeded(navigateAwayNeeded -> {
            if (navigateAwayNeeded) {
                _javascriptInterface.notifyNavigateAway();
            }
        });
    }

    @Override
    public void onWebViewCrash(WebView view) {
        // Crashes of other WebViews are ignored; for this one the fragment logs out, closes and
        // shows a toast.
        if (view != _webView) {
            return;
        }

        logoutAndClose();

        Context context = getContext();
        if (context != null) {
            WebViewUtil.showWebViewCrashedToast(context);
        }
    }

    public void reload() {
        if (_webView != null) {
            _webView.reload();
        }
    }

    public void resetButtonVisibility() {
        if (_button == null) {
            return;
        }

        ButtonStyle buttonStyle = getButtonStyle();
        // FINISH_LATER asks the page whether a save is needed and shows the button only then;
        // CLOSE always shows it.
        if (buttonStyle == ButtonStyle.FINISH_LATER) {
            if (_javascriptInterface == null) {
                return;
            }

            _javascriptInterface.checkSaveNeeded(saveNeeded -> {
                _hideButton = !saveNeeded;
                _button.setVisible(saveNeeded);
            });
        }
        else if (buttonStyle == ButtonStyle.CLOSE) {
            _hideButton = false;
            _button.setVisible(true);
        }
    }

    @Override
    public void resetIdleTimer() {
        // Each call resets the app's idle timer when the application component exists.
        ApplicationComponent applicationComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        if (applicationComponent != null) {
            applicationComponent.resetIdleTimer();
        }
    }

    public void runJavascript(String script, final ActionCallback<String> callback) {
        // With no WebView the script is not run and the callback is never called.
        if (_webView != null) {
            _webView.evaluateJavascript(script, result -> {
                if (callback != null) {
                    callback.onActionComplete(result);
                }
            });
        }
    }

    public void setActivityTitle(String title) {
        // The title is written into the arguments so that setWebViewTitle can fall back to it when
        // the page gives a blank title.
        if (getArguments() != null) {
            getArguments().putString(KEY_TITLE, title);
        }
        updateActivityTitleBar(title);
    }

    @Override
    public void setIsShowingWebBlobHtmlFile(boolean isShowingWebBlobHtmlFile) {
        _isShowingWebBlobHtmlFile = isShowingWebBlobHtmlFile;
    }

    public void setNavigationEnabled(boolean enabled) {
        if (_webViewClient == null) {
            return;
        }

        // Sets the client's handleUrlLoading flag; nothing happens before the client exists or
        // after onDetach.
        _webViewClient.handleUrlLoading = enabled;
    }

    public void setOverrideManager(MyChartWebViewFragmentManager manager) {
        // Writing the class and args into the arguments makes a recreated fragment rebuild this
        // manager instead of the original one.
        if (getArguments() != null) {
            getArguments().putSerializable(KEY_MANAGER_CLASS, manager.getClass());
            getArguments().putBundle(KEY_MANAGER_ARGS, manager.getArgs());
        }

        _manager = manager;
    }

    @Override
    public void setSearchBarInputValue(String value) {
        if (_manager != null) {
            _manager.setSearchBarInputValue(value);
        }
    }

    @Override
    public void setWebViewStateChanged(String action) {
        if (_manager != null) {
            _manager.onWebViewStateChanged(this, action);
        }
    }

    @Override
    public void setWebViewTitle(final String title) {
        Activity activity = getActivity();
        if (activity != null) {
            // Runs on the UI thread; a blank page title restores the title last stored in the
            // arguments.
            activity.runOnUiThread(() -> {
                if (!StringUtils2.isNullOrWhiteSpace(title)) {
                    updateActivityTitleBar(title);
                }
                else {
                    BaseBundle args = getArguments();
                    if (args != null) {
                        updateActivityTitleBar(args.getString(KEY_TITLE));
                    }
                }
            });
        }
    }

    public void showLoadingView() {
        if (_loadingView != null) {
            _loadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Skips the manual web session maintenance that would otherwise be done in onDetach.
     */
    public void skipManualSessionMaintenance() {
        // onDetach then leaves the web session exactly as it is; the cookie clearing for users
        // without direct-URL support still happens.
        _skipManualSessionMaintenance = true;
    }

    public void stopLoading() {
        if (_webView != null) {
            _webView.stopLoading();
        }
    }

    @Override
    public boolean supportsH2GLaunchContext() {
        return _manager != null ? _manager.supportsH2GLaunchContext() : false;
    }

    /**
     * Like cancelAndClose, but without the confirm step: unsaved changes are handed to the page,
     * and otherwise the fragment logs out and closes.
     */
    public void tryLogoutAndClose() {
        if (_javascriptInterface == null) {
            logoutAndClose();
        }
        else {
            _javascriptInterface.checkUnsavedChanges(hasUnsavedChanges -> {
                if (hasUnsavedChanges) {
                    _javascriptInterface.abandonChanges();
                }
                else {
                    logoutAndClose();
                }
            });
        }
    }

    public void updateActivityTitleBar(String title) {
        ComponentHost componentHost = getComponentHost();
        // A null title or a missing host changes nothing; HTML is removed from the title before it
        // is shown.
        if (componentHost != null && title != null) {
            getComponentHost().setComponentTitle(StringUtils2.removeHtml(title));
        }
    }

    /**
     * The int values are stored in the arguments Bundle, so they must not be renumbered.
     */
    public enum ButtonStyle
    {
        NONE(0),
        CLOSE(1),
        FINISH_LATER(2);

        private final int _value;

        ButtonStyle(int value)
        {
            _value = value;
        }

        public static ButtonStyle forValue(int value) {
            return fromValue(value);
        }

        /**
         * Any value other than 0, 1 or 2 returns null.
         */
        private static ButtonStyle fromValue(int value) {
            switch (value) {
                case 0:
                    return NONE;
                case 1:
                    return CLOSE;
                case 2:
                    return FINISH_LATER;
            }

            return null;
        }

        public int getValue()
        {
            return this._value;
        }
    }
}
