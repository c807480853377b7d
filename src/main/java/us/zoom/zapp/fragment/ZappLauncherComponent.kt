/*
 * Hosts the launcher web page for a zapp instance and routes view-model events to page loads.
 * Events include open-launcher requests, auth info and results, detail and home page requests,
 * title bar actions and context changes. Most loads go through runWithZappView and logic.loadPage,
 * while app pages open through ZappPageHelper. The handlers share mutable launch state:
 * invitedAppId, startAppId, detailUrl, httpHeaders and silentLaunch. onCreateView registers the
 * AIC callback and this listener, and onDestroyView removes both. initObservers collects flows
 * only while the view is STARTED. onResume posts a 10 s refresh and then binds or reopens the page
 * according to the start page type.
 */
package us.zoom.zapp.fragment

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch
import us.zoom.aicplus.pt.mgr.AicPlusPtManager
import us.zoom.bridge.ServiceBridge
import us.zoom.core.helper.Logger2 as ZmLogger
import us.zoom.hybrid.safeweb.core.ZmSafeWebView
import us.zoom.libtools.core.SafeRunner
import us.zoom.libtools.utils.CrashReporter
import us.zoom.module.api.bridge.aic.AicConfigCallback
import us.zoom.module.api.bridge.aic.IChatAicService
import us.zoom.zapp.ZappImplProvider
import us.zoom.zapp.customview.titlebar.action.ZappTitleBarAction
import us.zoom.zapp.data.ZappAppInst
import us.zoom.zapp.data.ZappStartPageType
import us.zoom.zapp.helper.ZappDialogHelper
import us.zoom.zapp.helper.ZappHelper
import us.zoom.zapp.helper.ZappPageHelper
import us.zoom.zapp.protos.ZappProtos
import us.zoom.zapp.view.ZappContainerLayout
import us.zoom.zapp.view.ZappViewManager
import us.zoom.zapp.viewmodel.ZappWebViewModel as ZappCommonViewModel
import us.zoom.zapp.viewmodel.ZappExternalViewModel

/**
 * Registered as a listener on the web view model in onCreateView and removed in onDestroyView.
 */
class ZappLauncherComponent(fragment: ZappLauncherFragment) :
    ZappBaseComponent<ZappLauncherFragment>(fragment), ZappCommonViewModel.Listener {
    /**
     * The same fragment seen as a ZappStartPageInfoProvider; every start page read after
     * construction goes through it.
     */
    private val launcherFragment: ZappStartPageInfoProvider = fragment
    /**
     * When non-empty, onOpenZappLauncherPage also opens this app's own page after the home page.
     * It is cleared when authorization fails.
     */
    private var invitedAppId: String? = null
    /**
     * Used only as the app id for the install dialog; a null value is passed as an empty string.
     */
    private var startAppId: String? = null
    /**
     * Loaded once after the home page opens, then set to null so later opens skip it.
     */
    private var detailUrl: String? = null
    /**
     * Set when an open request arrives before the launcher page is ready.
     */
    private var hasPendingOpen = false
    /**
     * Headers sent with detailUrl; null is replaced by an empty map.
     */
    private var httpHeaders: HashMap<String, String>? = null
    /**
     * One-shot flag. openLauncherPageSilent sets it, and the next non-invited open adds the silent
     * query parameter and clears it.
     */
    private var silentLaunch = false
    /**
     * Computed on the first read, normally in onResume, without synchronization; later changes to
     * the start page info are not seen.
     */
    private val startPageType: ZappStartPageType? by lazy(LazyThreadSafetyMode.NONE) {
        launcherFragment.getStartPageInfo()?.pageType
    }

    /**
     * Kept as one instance because onDestroyView must unregister the same object that onCreateView
     * registered.
     */
    private val aicConfigCallback =
        AicConfigCallback {
            showAicPageInternal(fragment)
        }

    private fun showAicPageInternal(fragment: ZappLauncherFragment) {
        // The callback can fire after the fragment is detached, so the title bar is refreshed only
        // while it is added.
        if (fragment.isAdded()) {
            titleBarViewModel?.refreshTitleBarStyle()
        }
    }

    /**
     * Undoes the registrations from onCreateView and showAicPage.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mWebViewModel?.removeListener(this)
        val aicService = ServiceBridge.getInstance().getService(IChatAicService::class.java)
        aicService?.unregisterAicUIContext()
        aicService?.unregisterAicConfigCallback(aicConfigCallback)
    }

    companion object {
        private const val SILENT_PARAM = "isSilent"
        private const val TRUE_VALUE = "true"
        private const val ERROR_VALUE = "error"
        private const val NEED_RESTART_VALUE = "need_restart"

        private const val LOG_TAG = "ZappLauncherComponent"
    }

    /**
     * Reads the fragment directly, before the lazy start page type is ever evaluated.
     */
    init {
        invitedAppId = fragment.getStartPageInfo()?.invitedAppId
        startAppId = fragment.getStartPageInfo()?.appId
    }

    /**
     * The page is loaded under the launcher's current app id, not context.appId (see
     * showDetailPageWithHeaders).
     */
    private fun showDetailPageByContext(context: ZappProtos.ZappContext?) {
        context ?: return

        ZmLogger.info(LOG_TAG, "showDetailPageByZappContext + $context")
        // The protobuf header map is copied into a HashMap because showDetailPageWithHeaders
        // requires one.
        showDetailPageWithHeaders(context.appId, context.homeUrl, HashMap(context.httpsHeadersMap))
        externalViewModel?.onDetailPageShown()
    }

    private fun showHomePageByContext(context: ZappProtos.ZappContext) {
        ZmLogger.info(LOG_TAG, "showHomePageByZappContext id:" + context.appId + ".")
        // A disabled context, an empty home URL or a missing activity all open nothing.
        if (!context.isDisabled) {
            if (context.homeUrl.isEmpty()) {
                return
            }
            mAttachedFragment.activity?.apply {
                ZappPageHelper.openZappPage(this, context.appId, context.homeUrl)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registered before super creates the view, so AIC config changes arriving during view
        // creation still refresh the title bar.
        ServiceBridge.getInstance().getService(IChatAicService::class.java)
            ?.registerAicConfigCallback(aicConfigCallback)
        val onCreateView: View? = super.onCreateView(inflater, container, savedInstanceState)
        // Start info is reread on each view creation, so a recreated view loads the detail page
        // again.
        detailUrl = launcherFragment.getStartPageInfo()?.detailUrl
        httpHeaders = launcherFragment.getStartPageInfo()?.detailHttpHeaders
        mWebViewModel?.addListener(this)
        return onCreateView
    }

    /**
     * For a ZmSafeWebView, an invalid URL is cancelled (true) and the launcher reopens silently,
     * while a valid URL loads normally (false). Any other WebView defers to super.
     */
    override fun shouldOverrideUrlLoading(
        webView: WebView,
        url: String
    ): Boolean {
        ZmLogger.info(LOG_TAG, "shouldOverrideUrlLoading: $url")

        val safeWebView = webView as? ZmSafeWebView

        return if (safeWebView != null) {
            if (!isValidUrl(safeWebView, url)) {
                openLauncherPageSilent()
                return true
            }
            false
        } else {
            super.shouldOverrideUrlLoading(webView, url)
        }
    }

    private fun onOpenZappLauncherPage(context: ZappProtos.ZappContext) {
        // The page is being loaded now, so the pending 10 s refresh is dropped.
        handler.removeCallbacks(refreshRunnable)
        resetState()

        ZmLogger.info(
            LOG_TAG, "onOpenZappLauncherPage, Id: " +
                    context.appId +
                    ". detailUrl=" +
                    detailUrl
        )
        // The context is stored before loading. loadInstallUrl, showDetailPageWithHeaders,
        // onRefresh and onContainerLayoutChanged all read its app id afterwards.
        mWebViewModel?.setZappContext(context)
        mWebViewModel?.extraHeaders = context.httpsHeadersMap
        ZappExternalViewModel.getInstance(zappAppInst).currentZappContext = context
        var openedPage: ZappViewManager.WebPage? = null
        // An empty home URL loads about:blank and returns before recordAppOpened. detailUrl
        // therefore stays pending for the next open.
        if (context.homeUrl.isEmpty()) {
            ZmLogger.info(LOG_TAG, "onOpenZappLauncherPage launcher home url is empty.")
            runWithZappView { logic, manager ->
                logic.loadPage(manager, context.appId, "about:blank", emptyMap())
            }
            return
        } else if (invitedAppId.isNullOrEmpty()) {
            if (silentLaunch) {
                ZmLogger.info(LOG_TAG, "open launcher page silently")
                // A home URL without a query gets "?isSilent=true"; one that already has a query
                // gets "&isSilent=true" appended.
                val uri = Uri.parse(context.homeUrl).buildUpon()
                    .appendQueryParameter(SILENT_PARAM, TRUE_VALUE).build()
                runWithZappView { logic, manager ->
                    openedPage = logic.loadPage(manager, context.appId, uri.toString(), context.httpsHeadersMap)
                }
                silentLaunch = false
            } else {
                ZmLogger.info(LOG_TAG, "Launcher page is openning...")
                runWithZappView { logic, manager ->
                    openedPage = logic.loadPage(manager, context.appId, context.homeUrl, context.httpsHeadersMap)
                }
            }
        } else {
            // The home page still loads first; the invited app then opens as a separate page with
            // no URL.
            ZmLogger.info(LOG_TAG, "Invitation page($invitedAppId) is openning...")
            runWithZappView { logic, manager ->
                openedPage = logic.loadPage(manager, context.appId, context.homeUrl, context.httpsHeadersMap)
            }
            invitedAppId?.let {
                mAttachedFragment.activity?.let { a -> ZappPageHelper.openZappPage(a, it) }
            }
        }

        // openedPage stays null unless one of the blocks above assigned it, so the instance id may
        // be null.
        ZappImplProvider.forInstance(zappAppInst).commonZapp?.recordAppOpened(
            context.appId,
            context.displayName,
            openedPage?.instanceId,
            getContainerType(),
            context.homeUrl,
            context.launchMode,
            context.approvalState
        )
        // Null or empty detailUrl ends here; otherwise the detail page loads over the launcher
        // with httpHeaders.
        if (TextUtils.isEmpty(detailUrl)) {
            return
        }
        detailUrl?.let { url ->
            val headers = httpHeaders ?: HashMap()
            runWithZappView { logic, manager ->
                logic.loadPage(manager, context.appId, url, headers)
            }
            detailUrl = null
        }
    }

    override fun onRefreshApp(appId: String) {
        runWithZappView { logic, manager ->
            logic.refreshApp(manager, appId)
        }
    }

    /**
     * Back and Close both navigate back; all other actions are ignored.
     */
    private fun handleTitleBarAction(titleBarAction: ZappTitleBarAction) {
        ZmLogger.info(LOG_TAG, "Handle title bar action: $titleBarAction.")
        when (titleBarAction) {
            ZappTitleBarAction.Back, ZappTitleBarAction.Close -> {
                goBack()
            }

            ZappTitleBarAction.Aic -> {
                showAicPage()
            }

            else -> Unit
        }
    }

    private fun onAuthInfoReceived(authInfo: ZappProtos.ZappAuthInfo) {
        val launchMode = authInfo.launchMode
        val installUrl = authInfo.installUrl
        loadInstallUrl(launchMode, installUrl)
    }

    /**
     * Nothing happens without a current context. The install URL loads under the launcher's app id
     * only after the user confirms the install dialog.
     */
    private fun loadInstallUrl(launchMode: Int, installUrl: String) {
        ZmLogger.info(
            LOG_TAG,
            "loadInstallUrl launchMode: $launchMode, installUrl: $installUrl."
        )
        val appId = externalViewModel?.currentZappContext?.appId ?: return
        runWithZappView { logic, manager ->
            ZappDialogHelper.showInstallDialog(mAttachedFragment, startAppId ?: "") {
                logic.loadPage(manager, appId, installUrl, emptyMap())
            }
        }
    }

    /**
     * On failure, the invitation, start app and detail URL are cleared and the launcher reopens.
     * The next onOpenZappLauncherPage then shows only the plain home page.
     */
    private fun onAuthResultReceived(authResult: ZappProtos.ZappAuthorizeResult) {
        ZmLogger.error(
            LOG_TAG,
            "onAuthResultReceived state = ${authResult.state}, url = ${authResult.targetUrl}, redirectUrl = ${authResult.redirectUri}"
        )

        // Without the page's view the result is dropped, including a failed one.
        managerView ?: return
        resetState()
        if (!authResult.result) {
            ZmLogger.error(
                LOG_TAG,
                "onAuthResultReceived result failed: state = ${authResult.state}, reason: ${authResult.reason}}"
            )

            invitedAppId = null
            startAppId = null
            detailUrl = null
            openLauncherPage()
            return
        }

        // On success, the authorized app opens as its own page.
        mAttachedFragment.activity?.let {
            ZappPageHelper.openZappPage(it, authResult.appId)
        }
    }

    override fun onZappContextChanged(context: ZappProtos.ZappContext?) {
        resetState()
        // resetState runs first, so the loading state ends even for a null, disabled or failed
        // context.
        if (context == null || context.isDisabled) {
            return
        }
        // Any non-zero error code stops the handling silently.
        if (context.errorCode != 0) {
            return
        }

        ZmLogger.info(LOG_TAG, "onZappContextChanged id: ${context.appId}.")

        // The home URL takes precedence. The install path is reached only when the home URL is
        // blank.
        val url = context.homeUrl
        if (!url.isNullOrBlank()) {
            mAttachedFragment.activity?.let {
                ZappPageHelper.openZappPage(it, context.appId, context.homeUrl)
            }
            return
        }

        val url2 = context.homeUrl
        if (url2.isNullOrBlank()) {
            val url3 = context.installUrl
            if (!url3.isNullOrBlank()) {
                loadInstallUrl(context.launchMode, context.installUrl)
                return
            }
        }

        // Reached only when both the home URL and the install URL are blank.
        ZmLogger.warn(LOG_TAG, "homeUrl and installUrl are both empty.")
    }

    /**
     * appId appears only in the log. The page is keyed by the launcher's current app id, and
     * nothing loads without a current context.
     */
    private fun showDetailPageWithHeaders(
        appId: String,
        url: String,
        headers: HashMap<String, String>
    ) {
        ZmLogger.info(LOG_TAG, "showDetailPageByZappContext id:$appId.")
        val launcherAppId = externalViewModel?.currentZappContext?.appId ?: return
        runWithZappView { logic, manager ->
            logic.loadPage(manager, launcherAppId, url, headers)
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        // Makes the web view model the default callback UI for the common zapp; clearViewModels
        // resets it to null.
        ZappImplProvider.forInstance(zappAppInst).commonZapp?.setDefaultCommonCallbackUI(mWebViewModel)
    }

    /**
     * Levels 15 and 80 release the zapp, but only for the conference instance and only while it is
     * not showing. Every other level is passed to the page manager's onTrimMemory.
     */
    fun onLevelChanged(type: Int) {
        if (type != 15 && type != 80) {
            managerView?.onTrimMemory(type)
        } else {
            mAttachedFragment.activity?.takeIf {
                zappAppInst == ZappAppInst.CONF_INST && !ZappHelper.isZappShowing(it)
            }?.let {
                ZappHelper.releaseZapp(it)
            }
        }
    }

    override fun clearViewModels(provider: ViewModelProvider) {
        // Unregistered before super clears the view models, so no callback reaches a cleared
        // model.
        ZappImplProvider.forInstance(zappAppInst).commonZapp?.setDefaultCommonCallbackUI(null)
        super.clearViewModels(provider)
    }

    /**
     * A layout with a null app id becomes "", which never equals a null current id. Rebinding
     * happens only when the displayed layout belongs to the launcher's current app.
     */
    override fun onContainerLayoutChanged(layout: ZappContainerLayout) {
        loadingView?.visibility = View.GONE
        val newId = layout.getAppId() ?: ""
        val curId = externalViewModel?.currentZappContext?.appId
        ZmLogger.info(
            LOG_TAG,
            "onDisplayedAppChanged: isLauncher=${newId == curId}"
        )
        if (newId == externalViewModel?.currentZappContext?.appId) {
            loadingView?.visibility = View.GONE
            val interactionLogic = logicView ?: return
            val newWebView = layout.getSafeWebView() ?: return
            // Points the interaction logic at the newly displayed web view under the launcher's
            // app id.
            interactionLogic.bind(
                newWebView,
                newId
            )
        }
    }

    /**
     * Each collector starts when the view reaches STARTED and is cancelled below it. A null
     * callBackViewModel at that moment means nothing is collected until the next start.
     */
    private fun initCallBackViewModelObserver() {
        val state = Lifecycle.State.STARTED
        val fragment = mAttachedFragment
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.viewLifecycleOwner.repeatOnLifecycle(state) {
                callBackViewModel?.detailPageFlow?.collect(::showDetailPageByContext)
            }
        }
        val fragment1 = mAttachedFragment
        fragment1.viewLifecycleOwner.lifecycleScope.launch {
            fragment1.viewLifecycleOwner.repeatOnLifecycle(state) {
                callBackViewModel?.homePageFlow?.collect(::showHomePageByContext)
            }
        }
        val fragment2 = mAttachedFragment
        fragment2.viewLifecycleOwner.lifecycleScope.launch {
            fragment2.viewLifecycleOwner.repeatOnLifecycle(state) {
                callBackViewModel?.authResultFlow?.collect(::onAuthResultReceived)
            }
        }
    }

    private fun initCommonViewModelObserver() {
        // Without a web view model no LiveData observers are added; they follow the view lifecycle
        // otherwise.
        with(mWebViewModel ?: return) {
            val viewLifecycleOwner = mAttachedFragment.viewLifecycleOwner
            getAuthInfoEvent().observe(viewLifecycleOwner, Observer { onAuthInfoReceived(it) })
            getOpenLauncherPageEvent().observe(viewLifecycleOwner, Observer { onOpenZappLauncherPage(it) })
        }
    }

    private fun initExternalViewModelObserver() {
        val fragment = mAttachedFragment
        val state = Lifecycle.State.STARTED
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.viewLifecycleOwner.repeatOnLifecycle(state) {
                // Requests arriving while the launcher is ready are ignored; otherwise the pending
                // flag is set and the launcher is requested.
                ZappExternalViewModel.getInstance(zappAppInst).openLauncherFlow.collect {
                    if (!isLauncherPageReady()) {
                        hasPendingOpen = true
                        openLauncherPage()
                    }
                }
            }
        }
    }

    /**
     * The LiveData observers are attached first, then the three flow-based observer groups.
     */
    override fun initObservers() {
        initCommonViewModelObserver()
        initCallBackViewModelObserver()
        initExternalViewModelObserver()
        initTitleBarViewModelObserver()
    }

    private fun initTitleBarViewModelObserver() {
        val fragment = mAttachedFragment
        val state = Lifecycle.State.STARTED
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.viewLifecycleOwner.repeatOnLifecycle(state) {
                titleBarViewModel?.titleBarActionFlow?.collect(::handleTitleBarAction)
            }
        }
    }

    private fun isLauncherPageReady(): Boolean =
        ZappExternalViewModel.getInstance(zappAppInst).isLauncherReady()

    // The page manager's current page is the one on display, so this answers false.
    private fun canGoBackInBackgroundPage(): Boolean {
        val authDialog = managerView ?: return false
        val currentPage = authDialog.webPage ?: return false
        if (currentPage.appId == authDialog.webPage?.appId) {
            return false
        }
        return currentPage.webView.canGoBack()
    }

    /**
     * Opens the invited app as a separate page, then ends the loading state and drops the pending
     * refresh.
     */
    private fun openInvitedAppPage() {
        ZmLogger.info(LOG_TAG, "openInvitedAppPage")
        val appId = invitedAppId ?: return
        runWithZappView { _, _ ->
            mAttachedFragment.activity?.let { ZappPageHelper.openZappPage(it, appId) }
        }
        resetState()
        handler.removeCallbacks(refreshRunnable)
    }

    /**
     * Asks the UI view model to show the launcher. The result comes back through the
     * open-launcher-page event handled by onOpenZappLauncherPage.
     */
    private fun openLauncherPage() {
        ZmLogger.info(LOG_TAG, "openLauncherPage")
        val commonViewModel = mWebViewModel ?: return
        uiViewModel?.showLauncherPage(commonViewModel)
    }

    private fun openLauncherPageSilent() {
        ZmLogger.info(LOG_TAG, "openLauncherPageSilent")
        // Set before the null check, so the flag stays armed for the next open even without a view
        // model.
        silentLaunch = true
        val commonViewModel = mWebViewModel ?: return
        uiViewModel?.showLauncherPage(commonViewModel)
    }

    private fun showAicPage() {
        ZmLogger.info(LOG_TAG, "[showAicPage]")
        // The UI context is registered before opening; onDestroyView unregisters it.
        ServiceBridge.getInstance().getService(IChatAicService::class.java)
            ?.registerAicUIContext(ZappAicUIContext())
        mAttachedFragment.activity?.let { AicPlusPtManager.getInstance().open(it) }
    }

    fun getContainerLayout(): ViewGroup? {
        return contentContainer
    }

    fun onResume() {
        // Each resume posts the refresh again. Only the completed LAUNCHER_PAGE and
        // INVITED_APP_PAGE paths cancel it; early returns and the else branch leave it posted.
        handler.postDelayed(refreshRunnable, 10000L)

        when (startPageType) {
            ZappStartPageType.LAUNCHER_PAGE -> {
                // The catch ends the loading state and drops the refresh even on failure, then
                // rethrows.
                try {
                    // When either the manager or the logic is null, the block is skipped and the
                    // code goes straight to resetState.
                    managerView?.let {
                        logicView?.let { logic ->
                            val view = it.webPage
                            if (view == null) {
                                openLauncherPage()
                                // Returning here skips the resetState and removeCallbacks
                                // below, so the 10 s refresh stays posted while the launcher page
                                // is reopened.
                                return
                            }
                            // The current page is raised and bound so interaction targets the page
                            // already on display.
                            view.webView.bringToFront()
                            view.webView.let { safeWebView ->
                                logic.bind(safeWebView, view.appId)
                            }
                        }
                    }
                } catch (e: Throwable) {
                    resetState()
                    handler.removeCallbacks(refreshRunnable)
                    throw e
                }
                resetState()
                handler.removeCallbacks(refreshRunnable)
            }

            ZappStartPageType.INVITED_APP_PAGE -> {
                // A missing invited id or detail URL returns early; missing headers become an
                // empty map.
                val appId = launcherFragment.getStartPageInfo()?.invitedAppId ?: return
                val url = launcherFragment.getStartPageInfo()?.detailUrl ?: return
                val map = launcherFragment.getStartPageInfo()?.detailHttpHeaders ?: HashMap()
                showDetailPageWithHeaders(appId, url, map)
                resetState()
                handler.removeCallbacks(refreshRunnable)
            }

            else -> {
                ZmLogger.error(LOG_TAG, "Error! Doesn't have startPageType info!")
            }
        }
    }

    fun onBackPressed() {
        goBack()
    }

    /**
     * Passed to recordAppOpened: 1 for the conference instance, 0 for every other instance.
     */
    fun getContainerType(): Int =
        when (zappAppInst) {
            ZappAppInst.CONF_INST -> 1
            else -> 0
        }

    fun openHelper() {
        ZappHelper.dismissZapp(mAttachedFragment.activity)
    }

    /**
     * Reloads the current context's home URL with its headers. Without an external view model, a
     * context or an app id, nothing happens.
     */
    override fun onRefresh() {
        val extViewModel = externalViewModel
        if (extViewModel != null) {
            val zappContext = extViewModel.currentZappContext
            if (zappContext != null) {
                val appId: String = zappContext.getAppId() ?: return
                runWithZappView { logic, manager ->
                    logic.loadPage(manager, appId, zappContext.homeUrl, zappContext.httpsHeadersMap)
                }
            }
        }
    }

    override fun onRenderProcessGone(
        view: WebView,
        detail: RenderProcessGoneDetail
    ): Boolean {
        // The launcher's pages are destroyed and the launcher reopened; any failure is reported
        // rather than thrown, so super's result is still returned.
        try {
            managerView?.destroy()
            openLauncherPage()
        } catch (t: Throwable) {
            SafeRunner.run {
                CrashReporter.report(t)
            }
        }
        return super.onRenderProcessGone(view, detail)
    }

    /**
     * The zapp is dismissed only when this instance has no opened pages left.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!ZappPageHelper.hasOpenedPage(zappAppInst)) {
            ZappHelper.dismissZapp(mAttachedFragment.activity)
        }
    }

    override fun onViewCreated() {
        super.onViewCreated()
    }

}
