/*
 * Hosts a web page in a bottom-sheet dialog, on top of the base web-app UI, and ties the sheet's
 * states to gestures and TalkBack. onCreateView reads the fragment arguments into fields, adds and
 * tints the title bar, and binds the fragment to the summary service. onViewCreated attaches the
 * page, setup and view-manager listeners, then either asks for a launcher context or requests an
 * app launch. onStartObserving adds view-model observers that close the dialog, reload pages and
 * pass each context on with the target URL as its home page. setBottomSheetBehavior must run after
 * onCreateView: it adds the pull-bar accessibility actions that the state callback later relabels,
 * and the web view's pull gestures step the sheet through its states.
 */
package us.zoom.zapp.chatapp.smartsummary

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import us.zoom.bridge.ServiceBridge
import us.zoom.business.common.BusinessContext
import us.zoom.core.helper.Logger2
import us.zoom.hybrid.safeweb.core.ZmSafeWebView
import us.zoom.hybrid.safeweb.funcs.WebPageListener
import us.zoom.hybrid.safeweb.funcs.WebViewSetupCallback
import us.zoom.hybrid.safeweb.jsbridge.JsBridge
import us.zoom.libtools.utils.CrashReporter
import us.zoom.libtools.utils.StringUtils2
import us.zoom.libtools.utils.ZmDeviceUtils2
import us.zoom.module.api.chat.ISmartSummaryService
import us.zoom.module.data.model.ZmChatAppModel
import us.zoom.uicommon.widget.ToastHelper
import us.zoom.videomeetings.R
import us.zoom.videomeetings.richtext.spans.CenteredImageSpan
import us.zoom.zapp.ZappImplProvider
import us.zoom.zapp.chatapp.ChatAppHelper
import us.zoom.zapp.chatapp.ChatAppViewModel
import us.zoom.zapp.data.ZappActionData
import us.zoom.zapp.data.ZappAppInst
import us.zoom.zapp.internal.jni.chatapp.ZappChatAppNativeCall
import us.zoom.zapp.protos.ZappProtos
import us.zoom.zapp.view.ZappBaseUI
import us.zoom.zapp.view.ZappViewManager
import us.zoom.zapp.viewmodel.ZappViewModel

/**
 * Smart Summary UI which based on zapp UI.
 */
class IMSmartSummaryUI(
    fragment: DialogFragment,
    type: ZappAppInst
) : ZappBaseUI<DialogFragment>(fragment, type), WebViewSetupCallback, WebPageListener, ZappViewManager.Listener {

    /**
     * Comes from the arguments; it is shown in the title bar and put into each accessibility label
     * and announcement.
     */
    private var title: String? = null
    private var isApp = false
    /**
     * Only the value 1 adds the free-trial badge in setTitleText; any other value leaves the plain
     * title.
     */
    private var titleIconType = 0
    /**
     * Passed to ChatAppViewModel when the observers are set up, with null turned into a safe
     * string first.
     */
    private var inputText: String? = null
    private var isThread = false
    private var summaryType = 0
    /**
     * When it is non-empty, it replaces the home URL of every context that arrives from
     * ZappViewModel.
     */
    private var targetUrl: String? = null

    // Title view
    private var titleView: AppCompatTextView? = null

    // root view
    private var rootView: ViewGroup? = null

    /**
     * Picks the launch path in onViewCreated: a launcher context when true, otherwise an app
     * launch built from data.
     */
    private var isLauncherApp = false
    private var data: ZmChatAppModel.Data? = null

    //bottom sheet
    private var pullBarContainer: LinearLayoutCompat? = null
    /**
     * Ids returned by addAccessibilityAction in setBottomSheetBehavior. They stay 0 until then,
     * and replaceAccessibilityAction uses them to find and relabel the same two actions.
     */
    private var fullscreenActionId = 0
    private var hideActionId = 0
    /**
     * Set from outside. While it is null, every gesture and accessibility action does nothing,
     * because each access goes through a safe call.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<out ViewGroup>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With no arguments, every field keeps its default, so summaryType stays 0 and the title
        // view gets no text.
        fragment.arguments?.let {
            inputText = it.getString("inputText", "")
            isThread = it.getBoolean("isThread", false)
            targetUrl = it.getString("targetUrl", null)
            title = it.getString("title", null)
            isApp = it.getBoolean("app", true)
            // A business context overrides the group flag. Enabled gives 36 even for a group;
            // otherwise a group gives 12 and a one-to-one chat gives 11. getSummaryMode returns this
            // value as is.
            summaryType = if (BusinessContext.getInstance().isEnabled()) {
                36
            } else if (it.getBoolean("isGroup", false)) {
                12
            } else {
                11
            }
            titleIconType = it.getInt("webViewTitleIconType", 0)
            isLauncherApp = it.getBoolean("isLauncherApp", false)
            // A missing entry gives null and skips the app launch. An entry of another type makes
            // the cast throw ClassCastException.
            data = fragment.arguments?.getSerializable("data") as ZmChatAppModel.Data?
        }

        // title bar child
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The layout is inflated with container only for its layout params (attachToRoot is
        // false). Nothing is added when the base gives no titleContainer.
        titleContainer?.addView(
            inflater.inflate(
                R.layout.zm_smart_summary_titlebar, container, false
            )
        )

        titleView = view.findViewById(R.id.tvSummaryTitle)
        rootView = view.findViewById(R.id.zapp_common_root)

        pullBarContainer = view.findViewById(R.id.pull_bar_container)
        // This sets the text early. onContextReady sets it again and also decides whether the
        // title view is visible.
        setTitleText(titleView, title)

        fragment.context?.apply {
            // mutate() gives each drawable its own state, so the tints below do not change other
            // views that use the same resources.
            val bgDrawable: Drawable? = getDrawable(R.drawable.zm_bottom_draggable_view_bg)?.mutate()
            val pullBarDrawable: Drawable? = getDrawable(R.drawable.zm_bottom_draggable_pull_bar_bg)?.mutate()
            bgDrawable?.also {
                DrawableCompat.setTint(it, getColor(R.color.zm_v2_summary_title_bg))
                view.background = it
            }
            pullBarDrawable?.apply {
                DrawableCompat.setTint(this, getColor(R.color.zm_v2_bottom_drag_view_bar_bg))
                val pullBar = view.findViewById<ImageView>(R.id.pullBar)
                pullBar?.background = this
            }
        }

        // With no service registered, the fragment is not bound. onDestroyView makes the matching
        // unbind call.
        val service = ServiceBridge.getInstance().getService(ISmartSummaryService::class.java)
        if (service != null) {
            service.bindAppFragment(fragment)
        }
        return view
    }

    /**
     * Mirrors bindProvider. The native side is attached after the base and detached
     * before it, so it never holds the provider outside the base's binding.
     */
    override fun unbindProvider(provider: ViewModelProvider?) {
        ZappChatAppNativeCall.getInstance().unbindViewModelProvider()
        super.unbindProvider(provider)
    }

    override fun onViewCreated(rootView: View, bundle: Bundle?) {
        // A null bundle returns at once: no listeners are attached and no launch is requested.
        bundle ?: return
        contentController?.also {
            it.setPageListener(this as WebPageListener)
            it.keepAlive = true
            it.setWebViewSetupCallback(this as WebViewSetupCallback)
            it.setViewManagerListener(this as ZappViewManager.Listener)
        }

        // Without a provider, neither the launcher context nor the app launch is requested.
        val viewProvider = provider ?: return
        val viewModel = viewProvider[ZappViewModel::class.java]
        if (isLauncherApp) {
            ZappImplProvider.forInstance(appInst).commonZapp?.also { commonZapp ->
                val launcherFlag = if (BusinessContext.getInstance().isEnabled()) 1 else 0
                commonZapp.getZappLauncherContext(launcherFlag, viewModel)
            }
        } else {
            data?.also {
                // A null result from requestAppLaunch means no pending callback UI is registered.
                val env = ChatAppHelper.requestAppLaunch(appInst, it)
                env?.let {
                    ZappImplProvider.forInstance(appInst).commonZapp?.addPendingCallbackUI(env, viewModel)
                }
            }
        }
    }

    override fun bindProvider(provider: ViewModelProvider) {
        super.bindProvider(provider)
        ZappChatAppNativeCall.getInstance().bindViewModelProvider(provider)
    }

    override fun onContextReady(zappContext: ZappProtos.ZappContext?) {
        // The title view is hidden when the title is null or empty. The base handles the context
        // only after the title is set.
        titleView?.also {
            setTitleText(it, title)
            it.visibility = if (!StringUtils2.isEmptyOrNull(title)) View.VISIBLE else View.GONE
        }

        super.onContextReady(zappContext)
    }

    /**
     * Shows the title and makes it focusable in touch mode; the badge span is applied later in a
     * posted runnable. Example: for "Notes", the text becomes "Notes  " (length 7) and the badge
     * image spans index 6 to 7, so it replaces the last space and the first space stays as a gap.
     * The description becomes "Notes" plus the free-trial string. If the drawable cannot be
     * loaded, the plain title remains.
     */
    private fun setTitleText(textview: AppCompatTextView?, title: String?) {
        if (textview != null && !StringUtils2.isEmptyOrNull(title)) {
            textview.text = title
            textview.contentDescription = title
            textview.isFocusableInTouchMode = true
            textview.post {
                val text = SpannableString("$title  ")
                if (titleIconType == 1) {
                    fragment.context?.getDrawable(R.drawable.zm_badge_free_trial)?.apply {
                        val freeTrial = fragment.context?.getString(R.string.zm_free_trial_560850)
                        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                        text.setSpan(CenteredImageSpan(this), text.length - 1, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        textview.text = text
                        textview.contentDescription = "$title $freeTrial"
                    }
                }
            }
        }
    }

    /**
     * Works only while touch exploration is on. It sets the description on the root view, gives it
     * input focus, then asks for accessibility focus after DELAY_MS (200 ms).
     */
    private fun announceDescription(description: String) {
        if (rootView != null && fragment.activity != null && ZmDeviceUtils2.isTouchExplorationEnabled(fragment.context)) {
            rootView?.also {
                it.contentDescription = description
                it.isFocusableInTouchMode = true
                it.requestFocus()
                ZmDeviceUtils2.requestAccessibilityFocus(rootView, DELAY_MS)
            }
        }
    }


    /**
     * Returns the mode chosen in onCreateView, or 0 if no arguments were read.
     */
    override fun getSummaryMode(): Int {
        return summaryType
    }

    override fun onDestroyView() {
        // The touch listener is cleared before the base tears down the view, so pull gestures
        // cannot change the sheet during teardown.
        viewManager?.webPage?.webView?.apply {
            setOnTouchEventListener(null)
        }
        super.onDestroyView()
        // Removing works because the same callback instance was added in setBottomSheetBehavior.
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)
        val service = ServiceBridge.getInstance().getService(ISmartSummaryService::class.java)
        if (service != null) {
            service.unBindAppFragment()
        }
    }

    /**
     * Held in a single field so that adding and removing refer to the same object.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            onBottomSheetStateChanged(newState)
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {

        }
    }

    /**
     * Description: add A11y description for TalkBack reader when bottom sheet state change.
     */
    private fun onBottomSheetStateChanged(newState: Int) {
        // Expanded and collapsed announce the new state and relabel both pull-bar actions. Hidden
        // only announces. Dragging, settling and every other state are ignored.
        if (rootView != null && fragment.activity != null && ZmDeviceUtils2.isTouchExplorationEnabled(fragment.context)) {
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    rootView?.also {
                        announceDescription(
                            "${fragment.getString(R.string.zm_ax_smart_summary_expanded_580495)}, " +
                                    "${fragment.getString(R.string.zm_ax_smart_summary_expanded_fullscreen_state_580495)}, " +
                                    fragment.getString(
                                        R.string.zm_ax_smart_summary_mode_580495,
                                        title
                                    )
                        )
                    }
                    pullBarContainer?.also {
                        // When expanded, the fullscreen action is relabelled to make half-screen,
                        // and triggering it collapses the sheet.
                        replaceAccessibilityAction(
                            it,
                            fullscreenActionId,
                            fragment.getString(R.string.zm_ax_smart_summary_make_halfscreen_580495, title),
                            BottomSheetBehavior.STATE_COLLAPSED
                        )
                        replaceAccessibilityAction(
                            it,
                            hideActionId,
                            fragment.getString(R.string.zm_ax_smart_summary_hide_580495, title),
                            BottomSheetBehavior.STATE_HIDDEN
                        )
                    }
                }
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    rootView?.also {
                        announceDescription(
                            "${fragment.getString(R.string.zm_ax_smart_summary_collapsed_580495)}, " +
                                    "${fragment.getString(R.string.zm_ax_smart_summary_expanded_halfscreen_state_580495)}, " +
                                    fragment.getString(
                                        R.string.zm_ax_smart_summary_mode_580495,
                                        title
                                    )
                        )
                    }
                    pullBarContainer?.also {
                        // When collapsed, the same action id is relabelled back to make
                        // fullscreen, and triggering it expands the sheet.
                        replaceAccessibilityAction(
                            it,
                            fullscreenActionId,
                            fragment.getString(R.string.zm_ax_smart_summary_make_fullscreen_580495, title),
                            BottomSheetBehavior.STATE_EXPANDED
                        )
                        replaceAccessibilityAction(
                            it,
                            hideActionId,
                            fragment.getString(R.string.zm_ax_smart_summary_hide_580495, title),
                            BottomSheetBehavior.STATE_HIDDEN
                        )
                    }
                }
                BottomSheetBehavior.STATE_HIDDEN -> {
                    ZmDeviceUtils2.announceForAccessibility(
                        rootView,
                        R.string.zm_ax_smart_summary_hidden_state_580495
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Does nothing when onCreateView found no pull bar, and in that case the behavior is not
     * stored either. Otherwise it stores the behavior, adds the fullscreen and hide actions, and
     * registers the state callback.
     */
    fun setBottomSheetBehavior(bottomSheetBehavior: BottomSheetBehavior<out ViewGroup>?) {
        if (pullBarContainer == null) {
            return
        }
        this.bottomSheetBehavior = bottomSheetBehavior
        fullscreenActionId = ViewCompat.addAccessibilityAction(
            pullBarContainer!!, fragment.getString(R.string.zm_ax_smart_summary_make_fullscreen_580495, title),
            createAccessibilityAction(BottomSheetBehavior.STATE_EXPANDED)
        )
        hideActionId = ViewCompat.addAccessibilityAction(
            pullBarContainer!!, fragment.getString(R.string.zm_ax_smart_summary_hide_580495, title),
            createAccessibilityAction(BottomSheetBehavior.STATE_HIDDEN))
        this.bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)
    }

    /**
     * The command reads bottomSheetBehavior when it runs, so it acts on the behavior set most
     * recently. It returns true to report the action as handled.
     */
    private fun createAccessibilityAction(state: Int): AccessibilityViewCommand {
        return AccessibilityViewCommand { _, _ ->
            this.bottomSheetBehavior?.state = state
            true
        }
    }

    /**
     * Finds the existing action by its id alone (the label passed for lookup is null) and swaps in
     * a new label and a command for the new target state.
     */
    private fun replaceAccessibilityAction(
        view: View, replacedActionId: Int, label: String?, state: Int
    ){
        ViewCompat.replaceAccessibilityAction(
            view,
            AccessibilityNodeInfoCompat.AccessibilityActionCompat(replacedActionId, null),
            label,
            createAccessibilityAction(state)
        )
    }

    override fun setupWebView(webview: ZmSafeWebView, appId: String?) {
        val drawable = fragment.context?.getDrawable(R.drawable.zm_zapp_webview_bg)
        webview.background = drawable
        webview.setBackgroundColor(Color.TRANSPARENT)

        // Gives the page access to the shared JS bridge interface before the touch listener is
        // attached.
        webview.setJsInterface(JsBridge.getInterface())
        webview.setOnTouchEventListener(object : ZmSafeWebView.OnTouchEventListener() {
            override fun getTouchThreshold(): Int {
                return 10
            }

            // Moves the sheet one step per pull. Example: expanded and not scrolled becomes
            // collapsed, then returns. Collapsed becomes hidden whether or not the page is
            // scrolled. Expanded while the page is scrolled stays as it is.
            override fun onPullDown() {
                if (!webview.isScrolled()) {
                    if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                        return
                    }
                }
                if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                }
            }

            // Only collapsed becomes expanded. A hidden or already expanded sheet does not change.
            override fun onPullUp() {
                if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

        })
    }

    private fun initChatAppDataObservers() {
        // If the provider, content controller or view manager is missing, the problem is reported
        // and no observer is added.
        if (provider == null || contentController == null || viewManager == null) {
            CrashReporter.report(IllegalArgumentException("mProvider, mZappImpl or mContainerManager is null"))
            return
        }
        val chatAppViewModel = provider!!.get(ChatAppViewModel::class.java).apply {
            setInputText(StringUtils2.safeString(inputText))
            setThread(isThread)
        }
        // All three observers are tied to viewLifecycleOwner, so they stop when the fragment's
        // view is destroyed.
        chatAppViewModel.getEvent().observe(fragment.viewLifecycleOwner) {
            it?.also {
                // Only the event data "closeModal" closes the dialog. dismissAllowingStateLoss
                // lets it close even after the state has been saved.
                if ("closeModal" == it.getData()) {
                    (fragment as DialogFragment).dismissAllowingStateLoss()
                }
            }
        }

        val appDataViewModel = provider!!.get(ZappViewModel::class.java)
        appDataViewModel.getAppActionEvent().observe(fragment.viewLifecycleOwner, object : Observer<ZappActionData> {
            override fun onChanged(appProperty: ZappActionData) {
                // Action 0 is ignored. Any other action reloads the page for the app id: it loads
                // the web view's original URL when that is non-empty, and otherwise calls
                // reload().
                if (appProperty.getAction() != 0) {
                    val appId = appProperty.getAppId()
                    val webHolder = viewManager?.findWebPage(appId)
                    val webView = webHolder?.webView
                    var url: String? = null
                    if (webView is ZmSafeWebView) {
                        url = webView.getOriginalUrl()
                    }
                    if (!StringUtils2.isEmptyOrNull(url)) {
                        url?.let { webHolder?.webView?.loadUrl(it) }
                    } else {
                        webView?.apply { reload() }
                    }
                }
            }
        })

        appDataViewModel.getZappContextEvent().observe(fragment.viewLifecycleOwner){
            var zappContext = it
            // Example: with targetUrl set, a context arriving with any home URL is rebuilt with
            // targetUrl as its home URL before onContextReady.
            if (!StringUtils2.isEmptyOrNull(targetUrl)) {
                zappContext = zappContext.toBuilder().setHomeUrl(targetUrl).
                build()
            }
            this.onContextReady(zappContext)
        }

    }

    override fun dismissSummary() {
        fragment.dismissAllowingStateLoss()
    }

    override fun onPageFinished(view: WebView, pageUrl: String) {
        // The progress view shown in onLoadStarted is hidden once the page finishes loading.
        Logger2.e(TAG, "endProgressBar")
        progressView?.apply { visibility = View.GONE }
    }

    override fun onError() {
        // The error toast is shown first, then the dialog is dismissed.
        ToastHelper.show(R.string.zm_alert_unknown_error, 1)
        fragment.dismissAllowingStateLoss()
    }

    override fun onWindowClosed() {
        fragment.dismissAllowingStateLoss()
    }

    override fun onStartObserving() {
        // The base starts its observing first, then this UI's own observers are added.
        super.onStartObserving()
        initChatAppDataObservers()
    }

    /** The UI observes the app context itself (initChatAppDataObservers), at its target page. */
    override fun observeZappContext() {}

    override fun onLoadStarted() {
        Logger2.e(TAG, "startProgressBar")
        // Shows the progress view until onPageFinished hides it.
        progressView?.apply { visibility = View.VISIBLE }
    }

    companion object {
        const val TAG = "IMSmartSummaryUI"
        /**
         * Delay in milliseconds before accessibility focus is requested in announceDescription.
         */
        private const val DELAY_MS: Long = 200
    }
}
