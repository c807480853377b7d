/*
 * Shows a web-based SMS summary inside a dialog fragment that sits in a bottom sheet. onCreateView
 * reads the fragment arguments into fields, builds the title bar and tints the sheet backgrounds.
 * onViewCreated registers this class as page, setup and view-manager listener and requests an app
 * context built from contextData, and onContextReady then shows the title and styles the matching
 * web page. bindBottomSheet needs pullBarContainer, so it can only work after onCreateView; it
 * adds the accessibility actions whose ids onSheetStateChanged relabels as the sheet moves between
 * collapsed, expanded and hidden. Page errors, window-close requests and a "closeModal" event from
 * PhoneAppViewModel all dismiss the dialog.
 */
package us.zoom.zapp.phoneapp.sms

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetBehavior

import us.zoom.hybrid.safeweb.core.ZmSafeWebView
import us.zoom.hybrid.safeweb.funcs.WebPageListener
import us.zoom.hybrid.safeweb.funcs.WebViewSetupCallback
import us.zoom.hybrid.safeweb.jsbridge.JsBridge
import us.zoom.libtools.image.ZmImageLoader
import us.zoom.libtools.utils.CrashReporter
import us.zoom.libtools.utils.StringUtils2
import us.zoom.libtools.utils.ZmDeviceUtils2
import us.zoom.module.data.model.ZmPhoneAppModel
import us.zoom.videomeetings.R
import us.zoom.videomeetings.richtext.spans.DrawableSpan
import us.zoom.zapp.ZappImplProvider
import us.zoom.zapp.data.ZappAppInst
import us.zoom.zapp.internal.jni.phoneapp.ZappPhoneAppNativeCall
import us.zoom.zapp.phoneapp.PhoneAppViewModel
import us.zoom.zapp.protos.ZappProtos
import us.zoom.zapp.view.ZappBaseUI
import us.zoom.zapp.view.ZappViewManager
import us.zoom.zapp.viewmodel.ZappViewModel
import us.zoom.core.helper.Logger2
import us.zoom.uicommon.widget.ToastHelper

/**
 * Members such as provider, contentController, viewManager, titleContainer, progressView and
 * appInst are not declared here and are inherited from ZappBaseUI.
 */
class PhoneSmsSummaryUI constructor(
    fragment: DialogFragment,
    type: ZappAppInst,
) : ZappBaseUI<DialogFragment>(fragment, type), WebViewSetupCallback, WebPageListener, ZappViewManager.Listener {

    companion object {
        const val TAG = "PbxSmsSummaryUI"

        /**
         * Delay in milliseconds before announce makes its second focus request.
         */
        private const val DELAY_MS = 200L
    }

    private var inputText: String? = null
    private var targetUrl: String? = null
    /**
     * Shown in the title bar and inserted into every accessibility label and announcement built
     * below.
     */
    private var title: String? = null
    private var isApp = false
    // running environment of the app: 33 for a group conversation, 32 otherwise
    private var summaryMode = 0
    // 0 none, 1 show trial tag
    private var webViewTitleIconType = 0

    /**
     * Read from the "context_data" argument; while it is null no icon is loaded and no app context
     * is requested.
     */
    private var contextData: ZmPhoneAppModel.Data? = null

    private var titleView: AppCompatTextView? = null

    private var iconView: ImageView? = null

    private var contentRoot: ViewGroup? = null
    private var pullBarContainer: LinearLayoutCompat? = null
    /**
     * Ids come from addAccessibilityAction in bindBottomSheet and stay 0 until then;
     * onSheetStateChanged relabels the actions through these ids.
     */
    private var fullscreenActionId = 0
    private var hideActionId = 0
    /**
     * Set only by bindBottomSheet; while null, the pull gestures and the accessibility commands
     * change nothing.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<out ViewGroup>? = null

    /**
     * Only state changes are forwarded; slide progress is ignored.
     */
    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            onSheetStateChanged(newState)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Missing keys fall back to defaults: empty inputText, null targetUrl and title, isApp
        // true, summaryMode 32 and no title icon; with no arguments at all, every field keeps its
        // initial value.
        fragment.arguments?.apply {
            inputText = getString("inputText", "")
            targetUrl = getString("targetUrl", null)
            title = getString("title", null)
            isApp = getBoolean("app", true)
            summaryMode = if (getBoolean("isGroup", false)) {
                33
            } else {
                32
            }
            webViewTitleIconType = getInt("webViewTitleIconType", 0)
            // From API 33 the typed getSerializable overload is used; older versions use the
            // untyped call with a safe cast, so a value of another type yields null instead of
            // throwing.
            contextData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable(
                    "context_data",
                    ZmPhoneAppModel.Data::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                getSerializable("context_data") as? ZmPhoneAppModel.Data
            }
        }
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        // The progress bar stays visible until onPageFinished or onError hides it.
        progressView = rootView.findViewById<ProgressBar>(R.id.zm_zapp_store_progress)
        showProgress()
        // The title bar is inflated without attaching and then added to titleContainer; if
        // titleContainer is null, no title bar is added.
        titleContainer?.addView(
            inflater.inflate(
                R.layout.zm_pbx_sms_summary_titlebar,
                container,
                false
            )
        )
        titleView = rootView.findViewById(R.id.tvSummaryTitle)
        iconView = rootView.findViewById(R.id.iv_icon)
        contentRoot = rootView.findViewById(R.id.zapp_common_root)
        pullBarContainer = rootView.findViewById(R.id.pull_bar_container)

        // The image loader falls back to the summary drawable as its default image; without an
        // iconPath, iconView keeps whatever the layout gives it.
        contextData?.iconPath?.let {
            ZmImageLoader.getInstance()
                .display(iconView, it, -1, R.drawable.ic_zoom_iq_summary)
        }
        setTitleText(titleView, title)
        fragment.context?.apply {
            // mutate() gives each drawable its own state, so tinting it does not change other
            // users of the same resource.
            val bg = getDrawable(R.drawable.zm_bottom_draggable_view_bg)?.mutate()
            val barBg = getDrawable(R.drawable.zm_bottom_draggable_pull_bar_bg)?.mutate()
            bg?.let {
                DrawableCompat.setTint(it, getColor(R.color.zm_v2_summary_title_bg))
                rootView.background = it
            }
            barBg?.let {
                DrawableCompat.setTint(it, getColor(R.color.zm_v2_bottom_drag_view_bar_bg))
                rootView.findViewById<ImageView>(R.id.pullBar)?.apply {
                    background = it
                }
            }
        }
        return rootView
    }

    /**
     * Native code is unbound before the base unbinds, the reverse of bindProvider, which binds the
     * base first.
     */
    override fun unbindProvider(provider: ViewModelProvider?) {
        ZappPhoneAppNativeCall.getInstance().unbindViewModelProvider()
        super.unbindProvider(provider)
    }

    /**
     * Only acts while TalkBack is on and the view exists. Collapsed and expanded each announce the
     * new state, then relabel the two pull-bar actions; dragging, settling and half-expanded
     * states are ignored. For example, on collapse the first action reads "make fullscreen" and
     * targets STATE_EXPANDED, while on expand the same id reads "make half screen" and targets
     * STATE_COLLAPSED.
     */
    fun onSheetStateChanged(@BottomSheetBehavior.State newState: Int) {
        if (contentRoot == null || fragment.activity == null || !ZmDeviceUtils2.isTalkBackEnabled(
                fragment.context
            )
        ) {
            return
        }

        when (newState) {
            BottomSheetBehavior.STATE_COLLAPSED -> {
                contentRoot?.apply {
                    val descriptionExpanded =
                        fragment.getString(R.string.zm_ax_smart_summary_collapsed_580495)
                    val descriptionHalfScreen =
                        fragment.getString(R.string.zm_ax_smart_summary_expanded_halfscreen_state_580495)
                    val descriptionFullScreen =
                        fragment.getString(R.string.zm_ax_smart_summary_mode_580495, title)
                    val content =
                        "$descriptionExpanded, $descriptionHalfScreen, $descriptionFullScreen"
                    announce(content)
                }
                pullBarContainer?.apply {
                    var description = fragment.getString(R.string.zm_ax_smart_summary_make_fullscreen_580495, title)
                    // Replacing an action keeps its id, so fullscreenActionId and hideActionId
                    // stay valid across every later state change.
                    replaceAction(this, fullscreenActionId, description, BottomSheetBehavior.STATE_EXPANDED)
                    description = fragment.getString(R.string.zm_ax_smart_summary_hide_580495, title)
                    replaceAction(this, hideActionId, description, BottomSheetBehavior.STATE_HIDDEN)
                }
            }
            BottomSheetBehavior.STATE_EXPANDED -> {
                contentRoot?.apply {
                    val descriptionExpanded =
                        fragment.getString(R.string.zm_ax_smart_summary_expanded_580495)
                    val descriptionFullScreen =
                        fragment.getString(R.string.zm_ax_smart_summary_expanded_fullscreen_state_580495)
                    val descriptionHalfScreen =
                        fragment.getString(R.string.zm_ax_smart_summary_mode_580495, title)
                    val content =
                        "$descriptionExpanded, $descriptionFullScreen, $descriptionHalfScreen"
                    announce(content)
                }
                pullBarContainer?.apply {
                    var description = fragment.getString(R.string.zm_ax_smart_summary_make_halfscreen_580495, title)
                    replaceAction(this, fullscreenActionId, description, BottomSheetBehavior.STATE_COLLAPSED)
                    description = fragment.getString(R.string.zm_ax_smart_summary_hide_580495, title)
                    replaceAction(this, hideActionId, description, BottomSheetBehavior.STATE_HIDDEN)
                }
            }
            // Hiding only announces; the pull-bar actions keep their last labels.
            BottomSheetBehavior.STATE_HIDDEN -> {
                contentRoot?.also {
                    ZmDeviceUtils2.announceForAccessibility(
                        it,
                        R.string.zm_ax_smart_summary_hidden_state_580495
                    )
                }
            }
        }
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        // Without arguments the listeners are not attached and no app context is requested.
        savedInstanceState ?: return
        // The listeners are attached before the early returns below, so they are in place even
        // when no context request is made.
        contentController?.apply {
            setPageListener(this@PhoneSmsSummaryUI)
            keepAlive = true
            setWebViewSetupCallback(this@PhoneSmsSummaryUI)
            setViewManagerListener(this@PhoneSmsSummaryUI)
        }
        // Both commonZapp and the view model provider are required; if either is null, setup ends
        // silently.
        val infoProtos = ZappImplProvider.forInstance(appInst).commonZapp ?: return
        val viewModelProvider = provider ?: return
        contextData?.let { data ->
            Logger2.log(
                TAG,
                "IPhoneAppShortcutAPI doOpenAppContext initZappUIContext: appid;%s, actionid:%s", data.appId, data.actionId
            )
            // All four fields must be non-empty; otherwise the problem is logged and no open
            // request is sent.
            if (StringUtils2.isEmpty(data.appId)
                || StringUtils2.isEmpty(data.actionId)
                || StringUtils2.isEmpty(data.sessionId)
                || StringUtils2.isEmpty(data.smsExtensionJson)
            ) {
                CrashReporter.log("PbxSmsSummaryUI Data Model info is null");
                return@let
            }
            val appOpenParam = ZappProtos.ZappOpenAppParam.newBuilder().apply {
                setAppId(data.appId)
                setOpenPurpose(0)
                // The running environment is taken from data.isGroup, independently of the isGroup
                // argument behind summaryMode.
                setRunningEnv(if (data.isGroup) 33 else 32)
                setTargetUrl(StringUtils2.normalizeUrl(data.url))
                // Extra parameters are keyed by numeric ids and carry the action id, the fixed
                // text "shortcutInCompose", the session id, the extension JSON and appFeature as a
                // string.
                putExTraParas(5, data.actionId)
                    .putExTraParas(1, "shortcutInCompose")
                    .putExTraParas(2, data.sessionId)
                    .putExTraParas(13, data.smsExtensionJson)
                    .putExTraParas(11, data.appFeature.toString())
            }.build()
            // The request is handed to commonZapp with the ZappViewModel from the provider;
            // nothing is returned here.
            infoProtos.getOpenAppContext(appOpenParam, viewModelProvider.get(ZappViewModel::class.java))
        }
    }

    /**
     * Sets the text as contentDescription, makes the root focusable, and requests focus twice:
     * once at once and again after DELAY_MS (200 ms), so the screen reader moves to the root and
     * reads the new description.
     */
    private fun announce(description: String){
        if (contentRoot == null || fragment.activity == null || !ZmDeviceUtils2.isTalkBackEnabled(
                fragment.context
            )
        ) {
            return
        }
        contentRoot?.let {
            it.contentDescription = description
            it.isFocusableInTouchMode = true
            it.requestFocus()
            ZmDeviceUtils2.requestFocusDelayed(contentRoot, DELAY_MS)
        }
    }

    /**
     * The touch listener is cleared before the base tears down the view, so the web view no longer
     * drives the sheet; the sheet callback is removed afterwards.
     */
    override fun onDestroyView() {
         viewManager?.webPage?.webView?.apply {
            setOnTouchEventListener(null)
        }
        super.onDestroyView()
        (bottomSheetBehavior)?.removeBottomSheetCallback(bottomSheetCallback)
    }

    override fun bindProvider(provider: ViewModelProvider) {
        super.bindProvider(provider)
        ZappPhoneAppNativeCall.getInstance().bindViewModelProvider(provider)
    }

    /**
     * The title is applied again here and hidden when it is empty. The web page for the context's
     * appId gets a white background after the base has handled the context, replacing the
     * transparent one from setupWebView.
     */
    override fun onContextReady(zappContext: ZappProtos.ZappContext?) {
        titleView?.apply {
            setTitleText(this, title)
            visibility = if (!StringUtils2.isEmpty(title)) View.VISIBLE else View.GONE
        }
        super.onContextReady(zappContext)
        val webPage = if (zappContext != null && viewManager != null) {
            viewManager?.findWebPage(zappContext.appId)
        } else {
            null
        }
        webPage?.webView?.apply {
            setBackgroundResource(R.color.zm_white)
        }
    }

    /**
     * Returns early on a null view or an empty title, which leaves the previous text in place. The
     * span work is posted to run after the view is laid out. With icon type 1, "Title" becomes
     * "Title  " (length 7), and the badge span covers index 6 to 7, so it draws after one space;
     * the description becomes the title plus the localized trial text.
     */
    private fun setTitleText(titleView: AppCompatTextView?, title: String?) {
        if (titleView == null) return
        if (StringUtils2.isEmpty(title)) return
        titleView.text = title
        titleView.contentDescription = title
        titleView.isFocusableInTouchMode = true
        titleView.post(Runnable {
            title?.let {
                val spannableString = SpannableString("$it  ")
                when (webViewTitleIconType) {
                    1 -> {
                        val icon = fragment.context?.getDrawable(R.drawable.zm_badge_free_trial)
                        val iconText = fragment.context?.getString(R.string.zm_free_trial_560850)
                        if (icon != null) {
                            icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
                            spannableString.setSpan(
                                DrawableSpan(icon),
                                spannableString.length - 1,
                                spannableString.length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            titleView.text = spannableString
                            titleView.contentDescription = "$it $iconText"
                        }
                    }
                    else -> {}
                }
            }
        })
    }

    /**
     * If called before onCreateView has set pullBarContainer, this returns without even storing
     * the behavior. Otherwise it adds the two pull-bar actions, keeps their ids for
     * onSheetStateChanged, and registers the sheet callback.
     */
    fun bindBottomSheet(bottomSheetBehavior: BottomSheetBehavior<out ViewGroup>?) {
        val container = pullBarContainer ?: return
        this.bottomSheetBehavior = bottomSheetBehavior
        fullscreenActionId = ViewCompat.addAccessibilityAction(
            container,
            fragment.getString(R.string.zm_ax_smart_summary_make_fullscreen_580495, title),
            createActionListener(BottomSheetBehavior.STATE_EXPANDED)
        )
        hideActionId = ViewCompat.addAccessibilityAction(
            pullBarContainer!!,
            fragment.getString(R.string.zm_ax_smart_summary_hide_580495, title),
            createActionListener(BottomSheetBehavior.STATE_HIDDEN)
        )
        bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)
    }

    /**
     * The command ignores its arguments and reports the action as handled, even when no behavior
     * is bound.
     */
    private fun createActionListener(@BottomSheetBehavior.State newState: Int): AccessibilityViewCommand {
        return AccessibilityViewCommand { view, commandArguments ->
            bottomSheetBehavior?.state = newState
            true
        }
    }

    private fun replaceAction(
        view: View,
        replacedAction: Int,
        label: String,
        @BottomSheetBehavior.State newState: Int
    ) {
        ViewCompat.replaceAccessibilityAction(
            view,
            AccessibilityNodeInfoCompat.AccessibilityActionCompat(replacedAction, null),
            label,
            createActionListener(newState)
        )
    }

    /**
     * Gestures move the sheet one step: pulling down while expanded, with the web content not
     * scrolled, collapses it; pulling down while collapsed hides it; pulling up while collapsed
     * expands it.
     */
    override fun setupWebView(webView: ZmSafeWebView, appId: String?) {
        webView.apply {
            background = fragment.context?.getDrawable(R.drawable.zm_zapp_webview_bg)
            setBackgroundColor(Color.TRANSPARENT)
            setJsInterface(JsBridge.getInterface())
            setOnTouchEventListener(object : ZmSafeWebView.OnTouchEventListener() {
                override fun onPullDown() {
                    if (!webView.isScrolled()
                        && bottomSheetBehavior != null
                        && bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                    } else if (bottomSheetBehavior != null && bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_COLLAPSED) {
                        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                    }
                }

                override fun onPullUp() {
                    if (bottomSheetBehavior != null && bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_COLLAPSED) {
                        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }

                override fun getTouchThreshold(): Int {
                    return 10
                }
            })
        }
    }

    override fun onLoadStarted() {}

    /**
     * Returns 33 or 32, as chosen from the isGroup argument in onCreateView.
     */
    override fun getSummaryMode(): Int {
        return summaryMode
    }

    /**
     * dismissAllowingStateLoss lets the dialog close even after the fragment state has been saved.
     */
    override fun dismissSummary() {
        fragment.dismissAllowingStateLoss()
    }

    /**
     * The progress bar is hidden after the listener's default handling has run.
     */
    override fun onPageFinished(view: WebView, url: String) {
        super<WebPageListener>.onPageFinished(view, url)
        hideProgress()
    }

    /**
     * A load error hides the progress bar, shows a generic error toast and closes the dialog.
     */
    override fun onError() {
        hideProgress()
        ToastHelper.show(R.string.zm_alert_unknown_error, 1)
        fragment.dismissAllowingStateLoss()
    }

    override fun onWindowClosed() {
        fragment?.apply {
            dismissAllowingStateLoss()
        }
    }

    private fun hideProgress() {
        progressView?.visibility = View.GONE
    }

    private fun showProgress() {
        progressView?.visibility = View.VISIBLE
    }

    /**
     * Event observation starts only after the base class has started its own.
     */
    override fun onStartObserving() {
        super.onStartObserving()
        observeAppData()
    }

    override fun onStop() {
    }

    /**
     * Needs the provider, contentController and viewManager; if any is missing, an exception is
     * logged and nothing is observed. Observing with viewLifecycleOwner ends the observation when
     * the view is destroyed.
     */
    private fun observeAppData() {
        val mProvider = provider
        if (mProvider == null || contentController == null || viewManager == null) {
            CrashReporter.logException(
                IllegalArgumentException(
                    "mProvider, mZappImpl or mContainerManager is null"
                )
            )
            return
        }
        mProvider[PhoneAppViewModel::class.java].getEvents().observe(
            fragment.viewLifecycleOwner
        ) { event ->
            if ("closeModal" == event?.value) {
                fragment.dismissAllowingStateLoss()
            }
        }
    }
}
