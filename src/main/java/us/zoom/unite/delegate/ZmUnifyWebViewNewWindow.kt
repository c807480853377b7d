/*
 * A fragment that shows an existing UnifyWebView, looked up through a view model by the ID in its
 * arguments, inside UI built by WebViewDelegate. It finishes its activity when no web view exists
 * for the ID, when back has no history left, or when a close event for the ID arrives. In onCreate
 * it binds the web view's controller to its lifecycle and registers itself as navigation, progress
 * and title handler, whose callbacks forward to the delegate. onViewCreated then attaches the web
 * view, sets the title, wires the back button and collects close events for the lifetime of the
 * view.
 */
package us.zoom.unite.delegate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.belrozo.videobox.SimpleActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import us.zoom.core.helper.Logger2
import us.zoom.uicommon.fragment.ZMILazyLoadFragment
import us.zoom.unifywebview.UnifyWebView
import us.zoom.unifywebview.handler.NavigationHandler
import us.zoom.unifywebview.handler.ProgressHandler
import us.zoom.unifywebview.handler.TitleHandler
import us.zoom.unite.logic.WebViewConfig
import us.zoom.unite.logic.WebViewDelegate

class ZmUnifyWebViewNewWindow: ZMILazyLoadFragment(), SimpleActivity.BackPressHandler,
    NavigationHandler, ProgressHandler, TitleHandler {
    companion object {
        const val KEY_WEBVIEW_ID = "key_webview_id"
        private const val TAG = "ZmUniteWebNewWindow"
    }

    /**
     * The factory receives the ID from the arguments, so the arguments must be set before the view
     * model is first used.
     */
    private val viewModel: ZmUniteWebViewViewModel by viewModels {
        ZmUniteWebViewViewModel.Factory(getWebViewId())
    }

    private val uniteUI = WebViewDelegate(
        fragment = this,
        config = WebViewConfig.Builder(this).build(WebViewConfig.Builder.Options()),
    )

    override fun lazyLoadData() {
     }

    /**
     * Returns true when the web view went back in its history; otherwise it finishes the activity
     * and returns false.
     */
    override fun onBackPressed(): Boolean {
        if (viewModel.getWebView().canGoBack()) {
            viewModel.getWebView().goBack()
        } else {
            closeWindow()
            return false
        }
        return true
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If there is no web view for this ID, the activity is finished, and a later onViewCreated
        // sets an empty title instead of attaching one.
        if(viewModel.hasWebView()) {
            viewModel.getWebView().apply {
                controller?.bindLifecycle(this@ZmUnifyWebViewNewWindow)
                viewModel.getHandlerManager().registerHandler(this@ZmUnifyWebViewNewWindow)
            }

        } else {
            Logger2.error(TAG, "failed to get the UnifyWebView instance")
            closeWindow()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return uniteUI.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onNavigateFinished(webView: UnifyWebView, url: String) {
        uniteUI.onPageFinished(view = webView.requireWebView(), url = url)
    }

    override fun onNavigateStart(webView: UnifyWebView, url: String) {
        uniteUI.onPageStart(view = webView.requireWebView(), url = url, favicon = null)
    }

    override fun onProgressChanged(webView: UnifyWebView, newProgress: Int) {
        uniteUI.onProgressChanged(view = webView.requireWebView(), progress = newProgress)
    }

    /**
     * A null title leaves the current title unchanged.
     */
    override fun onReceivedTitle(webView: UnifyWebView, title: String?) {
        updateTitle(title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (viewModel.hasWebView()) {
            uniteUI.attachWebView(viewModel.getWebView())
            uniteUI.setTitle(viewModel.getWebView().requireWebView().title.orEmpty())
        } else {
            updateTitle("")
        }
        uniteUI.setBackClickListener {
            onBackPressed()
        }

        // Collection is tied to the view lifecycle, so it stops when the view is destroyed; if
        // there is no channel for the ID, the ?. skips collection.
        viewLifecycleOwner.lifecycleScope.launch {
            ZmUniteEventChannels.observeCloseEvents(getWebViewId())?.collect(CloseEventCollector())
        }
    }


    private inner class CloseEventCollector : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            handleCloseEvent(value)
        }

        private  suspend fun handleCloseEvent(needCloseWebView: Boolean) {
            // A false value is ignored, and only true closes the window.
            if (needCloseWebView) {
                Logger2.info(
                    TAG,
                    "handle to close event for ${getWebViewId()}"
                )
                closeWindow()
            }
        }
    }


    private fun updateTitle(title: String?) {
        if (title == null) {
            return
        }
        uniteUI.setTitle(
            title = title,
        )
    }

    private fun closeWindow() {
        activity?.finish()
    }

    /**
     * Returns an empty string when there are no arguments or no ID among them.
     */
    fun getWebViewId(): String {
        arguments?.let {
            return it.getString(KEY_WEBVIEW_ID, "")
        }
        return ""
    }

}
