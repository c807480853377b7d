/*
 * Shows a shared, already registered web view inside a draggable bottom sheet. showDialog replaces
 * any dialog with the same tag and puts the web view id and a serialized dialog param in the
 * arguments. The id selects the view model that holds the web view, and the param sets sheet
 * heights, the title bar and whether loading is shown. The fragment registers itself for
 * navigation and progress callbacks, passes them to the delegate, and dismisses itself when a
 * close event for its id arrives through ZmUniteEventChannels.
 */
package us.zoom.unite.delegate

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.launch
import us.zoom.core.helper.Logger2
import us.zoom.prism.bottomsheet.ZMPrismBottomSheetDialog
import us.zoom.prism.bottomsheet.ZMPrismBottomSheetDialogFragment
import us.zoom.unifywebview.UnifyWebView
import us.zoom.unifywebview.UnifyWebViewData.UnifyWebViewDialogParam
import us.zoom.unifywebview.handler.WebViewNavigationListener
import us.zoom.unifywebview.handler.WebViewProgressListener
import us.zoom.unite.logic.WebViewConfig
import us.zoom.unite.logic.WebViewDelegate

class ZmUniteWebViewDialog : ZMPrismBottomSheetDialogFragment(), WebViewNavigationListener, WebViewProgressListener {

    companion object {

        private const val TAG = "ZmUniteWebViewDialog"

        private const val KEY_WEBVIEW_ID = "key_webview_id"
        private const val KEY_DIALOG_PARAM = "key_dialog_param"

        @JvmStatic
        fun showDialog(
            fragmentManager: FragmentManager,
            webViewId: String,
            dialogParam: UnifyWebViewDialogParam
        ) {
            // An old dialog is dismissed and the pending transactions are run first, so it is gone
            // before a new one is added under the same tag.
            val oldFragment = fragmentManager.findFragmentByTag(TAG)
            if (oldFragment is ZmUniteWebViewDialog) {
                if (oldFragment.isAdded) {
                    oldFragment.dismiss()
                    fragmentManager.executePendingTransactions()
                }
            }
            val newFragment = ZmUniteWebViewDialog().apply {
                arguments = bundleOf(
                    KEY_WEBVIEW_ID to webViewId,
                    KEY_DIALOG_PARAM to dialogParam
                )
            }
            val transaction = fragmentManager
                .beginTransaction()
            newFragment.show(transaction, TAG)
            // Running pending transactions here makes the show take effect at once, so the
            // fragment is attached when this method returns.
            fragmentManager.executePendingTransactions()
        }
    }

    /**
     * The delegate's own title bar and back button are turned off; the bottom sheet's topBar shows
     * the title instead.
     */
    private val webViewDelegate = WebViewDelegate(
        this,
        WebViewConfig.Builder(this).build(
            WebViewConfig.Builder.Options()
                .setShowTitleBar(false)
                .setShowBackButton(false)
        )
    )

    /**
     * The view model is built lazily for this dialog's web view id, on first access in onCreate.
     */
    private val viewModel by viewModels<ZmUniteWebViewViewModel> {
        ZmUniteWebViewViewModel.Factory(getWebViewId())
    }

    private fun getDialogParam(): UnifyWebViewDialogParam {
        // With no arguments, or a missing or wrong-typed param, a default param is used; on API 33
        // and above the typed getSerializable overload is called.
        val bundle = arguments ?: return UnifyWebViewDialogParam()
        val param = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable(
                KEY_DIALOG_PARAM, UnifyWebViewDialogParam::class.java
            )
        } else {
            bundle.getSerializable(KEY_DIALOG_PARAM)
        }
        return param as? UnifyWebViewDialogParam ?: UnifyWebViewDialogParam()
    }

    private fun getWebViewId(): String {
        return arguments?.getString(KEY_WEBVIEW_ID, "") ?: ""
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): ZMPrismBottomSheetDialog {
        return ZMPrismBottomSheetDialog(
            requireContext(),
            us.zoom.videomeetings.R.style.ZMPrismBottomSheetDialog_Modal_NOFLOATING
        ).apply {
            // Only positive heights are applied, so zero or a negative value keeps the behavior's
            // default; for example, a minHeight of 400 sets peekHeight to 400.
            if (getDialogParam().minHeight > 0) {
                behavior.peekHeight = getDialogParam().minHeight
            }
            if (getDialogParam().maxHeight > 0) {
                behavior.maxHeight = getDialogParam().maxHeight
            }
            behavior.isDraggable = true
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            sheetHeight = -1
            topMargin = 0
            // Both conditions are needed: isShowTitleBar true with an empty title still gives
            // GONE.
            topBar.visibility = if (getDialogParam().isShowTitleBar && getDialogParam().title.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            topBar.setTitle(getDialogParam().title)
            topBar.setNavigationAction(0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the view model has no web view for this id the dialog closes without a state check,
        // and the return skips handler registration.
        if (!viewModel.hasWebView()) {
            dismissAllowingStateLoss()
            return
        }
        // Registering this fragment, which implements the navigation and progress listeners, lets
        // it receive the callbacks below.
        viewModel.getHandlerManager().registerHandler(this)
        // Nested scrolling lets the web view's scrolling work together with dragging the bottom
        // sheet.
        viewModel.getWebView().isNestedScrollingEnabled = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return webViewDelegate.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onNavigateFinished(webView: UnifyWebView, url: String) {
        super.onNavigateFinished(webView, url)
        // Page start, finish and progress reach the delegate only when isNeedShowLoading is set.
        if (getDialogParam().isNeedShowLoading) {
            webViewDelegate.onPageFinished(webView.requireWebView(), url)
        }
    }

    override fun onNavigateStart(webView: UnifyWebView, url: String) {
        super.onNavigateStart(webView, url)
        if (getDialogParam().isNeedShowLoading) {
            webViewDelegate.onPageStart(webView.requireWebView(), url, null)
        }
    }

    override fun onProgressChanged(webView: UnifyWebView, newProgress: Int) {
        if (getDialogParam().isNeedShowLoading) {
            webViewDelegate.onProgressChanged(webView.requireWebView(), newProgress)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        webViewDelegate.attachWebView(viewModel.getWebView())
        // Collection is tied to the view lifecycle and stops when the view is destroyed; a null
        // flow, for an unregistered web view, collects nothing.
        viewLifecycleOwner.lifecycleScope.launch {
            ZmUniteEventChannels.observeCloseEvents(getWebViewId())?.collect {
                onCloseEvent(it)
            }
        }
    }

    private suspend fun onCloseEvent(value: Boolean) {
        // Only a true value dismisses the dialog; false is ignored.
        if (value) {
            Logger2.e(TAG, "handle close event for ${getWebViewId()}")
            dismiss()
        }
    }
}
