package us.zoom.unite.logic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import us.zoom.core.helper.Logger2;
import us.zoom.hybrid.protos.ZmHybridProtos;
import us.zoom.hybrid.safeweb.ZmJsClient;
import us.zoom.hybrid.safeweb.core.SafeWebViewWrapper;
import us.zoom.hybrid.safeweb.core.ZmSafeWebView;
import us.zoom.unite.viewmodel.UniteViewModel;
import us.zoom.unite.widget.ZmUniteWebLayout;
import us.zoom.unite.wrapper.UniteWebClient;
import us.zoom.videomeetings.databinding.ZmUniteWebLayoutBinding;

/**
 * The logic of a web page hosted by the unite engine: it makes the page's safe web view in the
 * page's UI, with the page's web client, JS client and options, and loads into it each page its
 * view model is told to open.
 */
public abstract class UniteBaseLogic<T extends Fragment> {

    private static final String TAG = "UniteBaseLogic";

    @NonNull
    protected final T mAttachedFragment;
    @NonNull
    protected final UniteLogicConfig mConfig;
    @NonNull
    protected final UniteUi mUi;
    @NonNull
    private final SafeWebViewWrapper safeWebViewWrapper = new SafeWebViewWrapper();

    protected UniteBaseLogic(@NonNull T fragment, @NonNull UniteLogicConfig config) {
        this(fragment, config, new UniteUi(fragment));
    }

    /** A page that brings its own view: a unite UI of its own kind. */
    protected UniteBaseLogic(@NonNull T fragment, @NonNull UniteLogicConfig config, @NonNull UniteUi ui) {
        mAttachedFragment = fragment;
        mConfig = config;
        mUi = ui;
    }

    /** The unite module the page belongs to. */
    public abstract int getModuleType();

    /** The page's name in the unite engine (and in its logs). */
    @NonNull
    public abstract String getUniteName();

    @NonNull
    public abstract UniteWebClient getNewWebClient();

    @NonNull
    public abstract ZmJsClient createJsClient();

    @NonNull
    public SafeWebViewWrapper getSafeWebViewWrapper() {
        return safeWebViewWrapper;
    }

    /** The page's view model, kept by the attached fragment. */
    @NonNull
    public UniteViewModel getUniteViewModel() {
        return new ViewModelProvider(mAttachedFragment).get(UniteViewModel.class);
    }

    /** Opens the page: by default only makes its web view; a page navigates to its URL itself. */
    protected void executeBusinessForNavigate() {
        createAndInitWebViewLayout();
    }

    /**
     * Makes the page's web view in the UI's web frame, once per view of the page: its options are
     * applied, its web client and a chrome client telling the UI the load's progress are set, and
     * its JS client is made. The page the view model is told to open loads in it from then on.
     */
    protected void createAndInitWebViewLayout() {
        if (safeWebViewWrapper.getWebView() != null) {
            return;
        }
        ViewGroup container = mUi.getWebContainer();
        if (container == null) {
            Logger2.error(TAG, "%s createAndInitWebViewLayout, but the page has no view", getUniteName());
            return;
        }
        Context context = container.getContext();
        ZmUniteWebLayout webLayout = ZmUniteWebLayoutBinding.inflate(LayoutInflater.from(context), container, true).getRoot();
        ZmSafeWebView webView = new ZmSafeWebView(context);
        initWebSettingsPreNavigate(webView);
        webView.setWebViewClient(getNewWebClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mUi.onProgressChanged(view, newProgress);
            }
        });
        webLayout.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        safeWebViewWrapper.setWebView(webView);
        createJsClient();
        Logger2.info(TAG, "%s (module %d) web view made", getUniteName(), getModuleType());

        UniteViewModel viewModel = getUniteViewModel();
        viewModel.getNavigateParam().removeObservers(mAttachedFragment);
        viewModel.getNavigateParam().observe(mAttachedFragment, this::loadPage);
    }

    /** Sets up the page's new web view before anything loads in it: the page's options are applied. */
    protected void initWebSettingsPreNavigate(@NonNull ZmSafeWebView webView) {
        for (UniteOptions.Option option : mConfig.getOptions().getOptions()) {
            option.apply(webView);
        }
    }

    private void loadPage(@NonNull ZmHybridProtos.NavigateParam param) {
        ZmSafeWebView webView = safeWebViewWrapper.getWebView();
        if (webView == null) {
            Logger2.warn(TAG, "%s navigate, but the web view is gone", getUniteName());
            return;
        }
        webView.loadUrl(param.getUrl(), param.getHeaders().getHeadersMap());
    }

    /** Takes the web view out of the page and destroys it. */
    protected void destroyWebView() {
        ZmSafeWebView webView = safeWebViewWrapper.getWebView();
        if (webView == null) {
            return;
        }
        getUniteViewModel().getNavigateParam().removeObservers(mAttachedFragment);
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
        safeWebViewWrapper.setWebView(null);
    }
}
