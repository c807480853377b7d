package us.zoom.zapp.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.URLUtil
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import us.zoom.hybrid.safeweb.core.ZmSafeWebView
import us.zoom.hybrid.safeweb.funcs.WebPageListener
import us.zoom.videomeetings.databinding.ZmFragmentZappCommonLayoutBinding
import us.zoom.zapp.data.ZappAppInst
import us.zoom.zapp.data.ZappStartArguments
import us.zoom.zapp.helper.ZappFragmentHelper
import us.zoom.zapp.view.ZappUILogic
import us.zoom.zapp.view.ZappViewManager
import us.zoom.zapp.viewmodel.ZappCallBackViewModel
import us.zoom.zapp.viewmodel.ZappExternalViewModel
import us.zoom.zapp.viewmodel.ZappTitleBarViewModel
import us.zoom.zapp.viewmodel.ZappUIViewModel
import us.zoom.zapp.viewmodel.ZappViewModel
import us.zoom.zapp.viewmodel.ZappWebViewModel

/**
 * The part of an apps page ([mAttachedFragment], opened with [ZappStartArguments]) that the page
 * hands its view to: it makes the page's view (the apps' pages container and the loading bar),
 * holds the page's view models, passes the engine's app contexts and the pages' navigations to the
 * web view model's listeners, and shows the loading bar while a page loads.
 */
abstract class ZappBaseComponent<T : Fragment>(protected val mAttachedFragment: T) {

    /** The page's start arguments as its arguments hold them now. */
    protected val appArguments: ZappStartArguments
        get() = ZappStartArguments.of(mAttachedFragment) ?: ZappStartArguments()

    val zappAppInst: ZappAppInst
        get() = appArguments.appInst

    /** Where the page was opened from. */
    protected val sourceType: Int
        get() = appArguments.sourceType

    protected var titleBarViewModel: ZappTitleBarViewModel? = null
    protected var uiViewModel: ZappUIViewModel? = null
    protected var callBackViewModel: ZappCallBackViewModel? = null
    protected var mWebViewModel: ZappWebViewModel? = null
    protected var externalViewModel: ZappExternalViewModel? = null

    protected var contentContainer: ViewGroup? = null
    protected var loadingView: View? = null
    protected var managerView: ZappViewManager? = null
    protected var logicView: ZappUILogic? = null

    /** The loading bar shows while a page loads; a page closing its window closes the page. */
    private val pagesListener = object : ZappViewManager.Listener {
        override fun onLoadStarted() {
            loadingView?.visibility = View.VISIBLE
        }

        override fun onError() {
            loadingView?.visibility = View.GONE
        }

        override fun onWindowClosed() {
            finishPage()
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
            mWebViewModel?.shouldOverrideUrlLoading(view, url) ?: false

        // Handled when a listener says so or destroyed the pages (the launcher does).
        override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean =
            mWebViewModel?.onRenderProcessGone(view, detail) == true || managerView?.webPage == null
    }

    /** Takes the page's view models (the external one is the engine instance's). */
    open fun initViewModel() {
        val provider = ViewModelProvider(mAttachedFragment)
        titleBarViewModel = provider[ZappTitleBarViewModel::class.java]
        uiViewModel = provider[ZappUIViewModel::class.java].also { it.appInst = zappAppInst }
        callBackViewModel = provider[ZappCallBackViewModel::class.java]
        mWebViewModel = provider[ZappWebViewModel::class.java]
        externalViewModel = ZappExternalViewModel.getInstance(zappAppInst)
    }

    /** Starts following the view models, once the page's view is made. */
    open fun initObservers() {}

    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        initViewModel()
        val binding = ZmFragmentZappCommonLayoutBinding.inflate(inflater, container, false)
        contentContainer = binding.containerWebview
        loadingView = binding.zmZappProgressBar
        managerView = ZappViewManager(binding.containerWebview).also { it.listener = pagesListener }
        logicView = ZappUILogic(zappAppInst, object : WebPageListener {
            override fun onPageFinished(view: WebView, pageUrl: String) {
                loadingView?.visibility = View.GONE
            }
        })
        ViewModelProvider(mAttachedFragment)[ZappViewModel::class.java].getZappContextEvent()
            .observe(mAttachedFragment.viewLifecycleOwner) { mWebViewModel?.onZappContextChanged(it) }
        return binding.root
    }

    /** The page's view is made. */
    open fun onViewCreated() {
        initObservers()
    }

    open fun onDestroyView() {
        managerView?.destroy()
        managerView = null
        logicView = null
        contentContainer = null
        loadingView = null
    }

    open fun onDestroy() {}

    /** Runs [block] with the page's logic and pages while the view is there. */
    protected fun runWithZappView(block: (ZappUILogic, ZappViewManager) -> Unit) {
        val logic = logicView ?: return
        val manager = managerView ?: return
        block(logic, manager)
    }

    /** Ends the loading shown for the context before. */
    protected fun resetState() {
        loadingView?.visibility = View.GONE
    }

    /** Closes the page. */
    protected fun finishPage() {
        ZappFragmentHelper.dismiss(mAttachedFragment)
    }

    /** Only web addresses (http, https) may load in an app's page. */
    protected fun isValidUrl(webView: ZmSafeWebView, url: String): Boolean = URLUtil.isNetworkUrl(url)

    /** The page's main thread handler, for its delayed work. */
    protected val handler = Handler(Looper.getMainLooper())

    /** A refresh of the page, posted when the page shows. */
    protected val refreshRunnable = Runnable { onRefresh() }

    /** Loads the page's app again; nothing by default. */
    protected open fun onRefresh() {}

    /** Whether the page shown has a page to go back to. */
    fun canGoBack(): Boolean = managerView?.webPage?.webView?.canGoBack() == true

    /** Steps back in the page shown, or closes the page when it has nowhere to go back to. */
    protected fun goBack() {
        if (canGoBack()) {
            managerView?.webPage?.webView?.goBack()
        } else {
            finishPage()
        }
    }

    /** The page is going: it lets its view models go. */
    open fun clearViewModels(provider: ViewModelProvider) {
        titleBarViewModel = null
        uiViewModel = null
        callBackViewModel = null
        mWebViewModel = null
        externalViewModel = null
    }
}
