/*
 * Runs one Zapp page inside a fragment: it connects view-model flows to handlers, opens or reloads
 * apps in the web view, and turns title-bar and action-sheet choices into open, close, share,
 * refresh and meeting actions. On view creation it registers as a web view model listener and
 * opens the app named in the start arguments, unless the external view model holds a pending
 * context, which is replayed instead. Most collectors run only while the view lifecycle is at
 * least STARTED; the open-request collector runs from CREATED. Verified URLs arrive through
 * LiveData and are loaded with the web model's extra headers. Web work goes through
 * runWithZappView, which hands a logic and manager pair to each lambda.
 */
package us.zoom.zapp.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.belrozo.videobox.confapp.meeting.buddy.ConfSelectedBuddyInfo
import java.io.File
import kotlinx.coroutines.launch
import us.zoom.bridge.ServiceBridge
import us.zoom.core.helper.Logger2 as ZMLog
import us.zoom.hybrid.safeweb.core.ZmSafeWebView
import us.zoom.hybrid.safeweb.funcs.FileUploadEvent
import us.zoom.libtools.utils.OfflineFileUtils
import us.zoom.libtools.utils.ZmActivityUtil
import us.zoom.libtools.utils.ZmMimeTypeUtils
import us.zoom.module.api.meeting.IZmMeetingService
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.FragmentResultHelper
import us.zoom.uicommon.widget.ToastHelper
import us.zoom.videomeetings.R
import us.zoom.zapp.ZappImplProvider
import us.zoom.zapp.customview.actionsheet.action.ZappAppMenuAction
import us.zoom.zapp.customview.actionsheet.action.ZappCommonAction
import us.zoom.zapp.customview.actionsheet.action.ZappOpenedAppAction
import us.zoom.zapp.customview.actionsheet.data.ZappActionAppInfo
import us.zoom.zapp.customview.actionsheet.viewmodel.ZappActionSheetViewModel
import us.zoom.zapp.customview.titlebar.action.TitleBarAction
import us.zoom.zapp.customview.titlebar.action.ZappTitleBarAction
import us.zoom.zapp.data.ZappAppInst
import us.zoom.zapp.data.ZappAppState
import us.zoom.zapp.data.ZappAppStatus
import us.zoom.zapp.data.ZappOpenAppResult
import us.zoom.zapp.data.ZappStartArguments
import us.zoom.zapp.data.ZappStartPageType
import us.zoom.zapp.data.ZappVerifyUrlResult
import us.zoom.zapp.helper.ZappDialogHelper
import us.zoom.zapp.helper.ZappFragmentHelper
import us.zoom.zapp.helper.ZappHelper
import us.zoom.zapp.jni.common.CommonZapp
import us.zoom.zapp.protos.ZappProtos
import us.zoom.zapp.view.ZappContainerLayout
import us.zoom.zapp.viewmodel.ZappWebViewModel
import us.zoom.zmsg.model.ZmBuddyMetaInfo

/**
 * Besides the base component behaviour, it is the web view model listener that handles URL
 * overriding, context changes, refresh requests and container layout changes.
 */
class ZappAppComponent(fragment: ZappAppFragment) : ZappBaseComponent<ZappAppFragment>(fragment),
    ZappWebViewModel.Listener {

    companion object {
        private const val TAG = "ZappAppComponent"
    }

    /**
     * Null until initViewModel runs, so the safe calls on it do nothing before then.
     */
    private var actionSheetViewModel: ZappActionSheetViewModel? = null

    /**
     * Resolved once at construction from zappAppInst and used to fire the running-context JS event
     * when a cached app is reused.
     */
    private val commonZapp: CommonZapp? =
        ZappImplProvider.forInstance(zappAppInst).commonZapp

    /**
     * Each observer launches into the fragment's viewLifecycleOwner, so this must run only after
     * the fragment view exists.
     */
    override fun initObservers() {
        initUIViewModelOberver()
        initCommonViewModelObserver()
        initTitleBarViewModelObserver()
        initActionSheetViewModelObserver()
        initCallBackViewModelObserver()
    }

    override fun initViewModel() {
        // The base call runs first so that the base view models are set before the action sheet
        // instance for this zappAppInst is fetched.
        super.initViewModel()
        ZMLog.i(TAG, "initViewModel2: $titleBarViewModel")
        actionSheetViewModel = ZappActionSheetViewModel.getActionSheetInstance(zappAppInst)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The listener is added before the app is opened so that callbacks raised while opening
        // reach this component.
        mWebViewModel?.addListener(this)
        // With no app id in the start arguments the view is returned and nothing is opened.
        val appId = appArguments.startPageInfo.appId ?: return view
        openAppByAppId(appId, appArguments.startPageInfo.homeUrl)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removal happens in onDestroy, not onDestroyView, so the listener outlives a view that is
        // torn down and rebuilt.
        mWebViewModel?.removeListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ZappHelper.saltAppConfig(mAttachedFragment.activity)
    }

    fun getContainerView(): ViewGroup? {
        return contentContainer
    }

    private fun getMeetingService(): IZmMeetingService? {
        return ServiceBridge.getInstance().getService(IZmMeetingService::class.java)
    }

    private fun initActionSheetViewModelObserver() {
        val fragment = mAttachedFragment
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // The collection is cancelled when the view drops below STARTED and starts afresh when
            // it returns.
            fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                actionSheetViewModel?.actionFlow?.collect {
                    // The flow may carry actions for other fragments using the same instance, so
                    // only actions for which isAskedBy is true for this fragment are handled.
                    if (actionSheetViewModel?.isAskedBy(fragment) == true) handleActionSheetAction(it)
                }
            }
        }
    }

    private fun initCallBackViewModelObserver() {
        val fragment = mAttachedFragment
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                callBackViewModel?.openAppFlow?.collect { requestOpenApp(it) }
            }
        }
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                callBackViewModel?.closeAppFlow?.collect { closeApp(it) }
            }
        }
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // CREATED rather than STARTED, so JS open requests are still handled while the page is
            // stopped but its view exists.
            fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                callBackViewModel?.openRequestFlow?.collect { onZappOpenRequestReceived(it) }
            }
        }
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                callBackViewModel?.appInfoFlow?.collect { updateAppInfo(it) }
            }
        }
    }

    private fun initCommonViewModelObserver() {
        // Without a web view model no verify results are observed, so verified URLs are never
        // loaded.
        val model = mWebViewModel ?: return
        model.verifyUrlResult.observe(mAttachedFragment.viewLifecycleOwner) {
            onZappVerifyUrlResultFetched(it)
        }
    }

    private fun initTitleBarViewModelObserver() {
        val fragment = mAttachedFragment
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                titleBarViewModel?.titleBarActionFlow?.collect { handleTitleBarAction(it) }
            }
        }
    }

    private fun initUIViewModelOberver() {
        val fragment = mAttachedFragment
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiViewModel?.appStateFlow?.collect { onAppStateChanged(it) }
            }
        }
    }

    private fun copyAppLink(appName: String, homeUrl: String) {
        val context = mAttachedFragment.context
        // The toast appears only when copying succeeds; a null context still reaches copyText.
        if (ZmMimeTypeUtils.copyText(context, homeUrl)) {
            ToastHelper.show(context?.getString(R.string.zm_zapp_link_copied_tip_341906, appName), 0)
        }
    }

    /**
     * The app is removed from the UI model before the page is dismissed.
     */
    private fun closeApp(appId: String) {
        uiViewModel?.removeApp(appId)
        dismissZappPage()
    }

    private fun onZappOpenRequestReceived(result: ZappOpenAppResult) {
        ZMLog.i(TAG, "onZappOpenRequestReceived action:${result.action}.")
        handleJsAppAction(result)
    }

    private fun freshZapp(appId: String) {
        runWithZappView { logic, manager ->
            logic.refreshApp(manager, appId)
        }
    }

    private fun requestOpenApp(appId: String) {
        // Action code 2 routes an open request through the same path as a JS open request.
        handleJsAppAction(ZappOpenAppResult(appId, 2))
    }

    private fun updateAppInfo(info: Pair<String, String>) {
        // The first element is passed as the first argument and the second as the second,
        // unchanged.
        val (first, second) = info
        uiViewModel?.updateAppInfo(first, second)
    }

    private fun openAppByAppId(appId: String, homeUrl: String?) {
        ZMLog.i(TAG, "openAppByAppId: $appId, $homeUrl")
        // A pending context takes priority over the given app id and is cleared after use, so it
        // is replayed only once.
        if (externalViewModel?.pendingZappContext != null) {
            onZappContextChanged(externalViewModel?.pendingZappContext)
            externalViewModel?.pendingZappContext = null
            return
        }
        runWithZappView { logic, manager ->
            logic.openApp(manager, mAttachedFragment, appId, homeUrl)
        }
    }

    private fun handleTitleBarAction(action: ZappTitleBarAction) {
        ZMLog.i(TAG, "Handle title bar action: $action.")
        when (action) {
            // Close finishes the page before notifying the UI model, while Back does the reverse
            // in handleBack.
            ZappTitleBarAction.Close -> {
                finishPage()
                uiViewModel?.onCloseClicked()
            }
            ZappTitleBarAction.Back -> handleBack()
            ZappTitleBarAction.SentApps -> showSentAppList()
            ZappTitleBarAction.More -> showMoreActionSheet()
            ZappTitleBarAction.OpenedApps -> showOpenedAppList()
            else -> {}
        }
    }

    private fun loadAppByZappContext(zappContext: ZappProtos.ZappContext) {
        ZMLog.i(TAG, "loadHomeUrlByZappContext id: ${zappContext.appId}.")
        runWithZappView { logic, manager ->
            uiViewModel?.updateZappContext(zappContext)
            // Open purposes 2 and 5 always load the home url again instead of using the cache.
            val forceReload = zappContext.openPurpose == 2 || zappContext.openPurpose == 5
            // For example, openPurpose 1 with the app already loaded only fires the JS
            // running-context event, while openPurpose 2 goes to loadApp even for a loaded app.
            if (logic.isAppLoaded(manager, zappContext.appId) && !forceReload) {
                ZMLog.i(TAG, "Load home url from cache.")
                commonZapp?.triggerJsEventOnRunningContextChange(zappContext.appId)
            } else {
                logic.loadApp(manager, mAttachedFragment, zappContext)
            }
        }
    }

    private fun handleActionSheetAction(action: TitleBarAction) {
        ZMLog.i(TAG, "Handle action sheet action: $action.")
        when (action) {
            is ZappAppMenuAction -> handleAppMenuAction(action)
            is ZappCommonAction -> handleCommonAction(action)
            is ZappOpenedAppAction -> handleOpenedAppAction(action)
            else -> {}
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // For a ZmSafeWebView, returning true blocks the navigation, so an invalid URL is stopped
        // and a valid one is left to the web view.
        val safeWebView = view as? ZmSafeWebView
        if (safeWebView != null) {
            return !isValidUrl(safeWebView, url)
        }
        // The qualified super call picks the Listener interface's default for other web views.
        return super<ZappWebViewModel.Listener>.shouldOverrideUrlLoading(view, url)
    }

    fun onArgumentsChanged(arguments: Bundle?) {
        if (arguments == null) {
            return
        }
        // The parcel only gates the reopen; the app id and home url are read from appArguments,
        // not from the parcel itself.
        val parcelable = arguments.getParcelable<Parcelable>("ZAPP_START_ARGUMENTS")
        if ((parcelable as? ZappStartArguments) != null) {
            val appId = appArguments.startPageInfo.appId ?: return
            openAppByAppId(appId, appArguments.startPageInfo.homeUrl)
        }
    }

    private fun handleAppMenuAction(action: ZappAppMenuAction) {
        // All three fields are read before the branch, and the unmatched else case ignores them.
        val appName = action.appInfo.appName
        val iconPath = action.appInfo.iconPath
        val homeUrl = action.appInfo.homeUrl
        when (action) {
            is ZappAppMenuAction.Close -> closeCurrentApp()
            is ZappAppMenuAction.CopyLink -> copyAppLink(appName, homeUrl)
            is ZappAppMenuAction.Share -> shareApp(appName, homeUrl, iconPath)
            else -> {}
        }
    }

    private fun shareApp(appName: String, homeUrl: String, iconPath: String) {
        val context = mAttachedFragment.context ?: return
        // A blank icon path means the share carries no file Uri; FileProvider.getUriForFile throws
        // if the file is outside the provider's configured paths.
        val uriForFile: Uri? = if (!iconPath.isBlank()) {
            FileProvider.getUriForFile(
                context,
                OfflineFileUtils.getFileProviderAuthority(context),
                File(iconPath)
            )
        } else {
            null
        }
        val intent = Intent()
        intent.type = "text/html"
        intent.action = Intent.ACTION_SEND
        // NEW_TASK is set because the chooser may be started from a context that is not an
        // activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra(Intent.EXTRA_TEXT, homeUrl)
        intent.putExtra(Intent.EXTRA_TITLE, appName)
        if (uriForFile != null) {
            intent.data = uriForFile
            // The read grant lets the receiving app open the shared icon through the content Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // A null chooser title leaves the system default title.
        ZmActivityUtil.startActivity(context, Intent.createChooser(intent, null))
    }

    private fun handleCommonAction(action: ZappCommonAction) {
        // Refresh and CallBack act on the action's own app id, not on the current app.
        when (action) {
            is ZappCommonAction.StartMeeting -> startMeeting()
            is ZappCommonAction.Refresh -> freshZapp(action.appInfo.appId)
            is ZappCommonAction.CallBack ->
                callBackViewModel?.onAppActionCallBack(zappAppInst, action.appInfo.appId)
            is ZappCommonAction.OpenOnZoomRoom -> openAppOnZoomRoom(action.appInfo)
            else -> {}
        }
    }

    private fun handleJsAppAction(result: ZappOpenAppResult) {
        ZMLog.i(TAG, "handleJsAppAction action:${result.action}.")
        // 1: focus the title, 2: open the app, 3: exit the app.
        when (result.action) {
            1 -> mAttachedFragment.requestTitleFocus()
            // The app is opened with a null home url, then the UI model switches to it; codes
            // other than 1, 2 and 3 are ignored.
            2 -> {
                runWithZappView { logic, manager ->
                    logic.openApp(manager, mAttachedFragment, result.appId, null)
                }
                uiViewModel?.switchToApp(result.appId, null)
            }
            3 -> uiViewModel?.exitApp()
        }
    }

    private fun openAppOnZoomRoom(appInfo: ZappActionAppInfo) {
        val service = ServiceBridge.getInstance().getService(IZmMeetingService::class.java)
        // Nothing happens unless a meeting service exists and reports a paired room.
        if (service != null && service.isPairedZR()) {
            service.openZoomAppOnZR(appInfo.appId, appInfo.appName, sourceType, appInfo.homeUrl, true)
        }
    }

    private fun handleOpenedAppAction(action: ZappOpenedAppAction) {
        // Reuses the same path as start arguments, so a pending context still takes priority over
        // the chosen app.
        openAppByAppId(action.appInfo.appId, action.appInfo.homeUrl)
    }

    private fun onZappVerifyUrlResultFetched(result: ZappVerifyUrlResult) {
        // Results missing an app id or url are dropped, and a failed verification is only logged.
        val appId = result.appId ?: return
        val url = result.url ?: return
        val verifyOk = result.verifyOk
        ZMLog.i(TAG, "onZappVerifyUrlResultFetched: appId:$appId, url:$url. verifyOk: ${result.verifyOk}")
        if (verifyOk) {
            loadVerifiedUrl(appId, url)
        }
    }

    @SuppressLint("UnsafeCast")
    override fun onZappContextChanged(zappContext: ZappProtos.ZappContext?) {
        // State is reset first, so even a null context clears the current state.
        resetState()
        if (zappContext == null) {
            return
        }
        val activity = mAttachedFragment.activity as? ZMActivity ?: return
        val model = externalViewModel
        // The external model's check is applied only when that model exists; without it every
        // non-null context is accepted.
        if (model != null && !model.canOpenZappContext(activity, zappContext)) {
            return
        }
        ZMLog.i(TAG, "onZappContextChanged id: ${zappContext.appId}.")
        val homeUrl = zappContext.homeUrl
        // A home url loads the app; failing that, an install url finishes the hosting activity;
        // with neither, only a warning is logged.
        if (!homeUrl.isNullOrBlank()) {
            loadAppByZappContext(zappContext)
        } else {
            val installUrl = zappContext.installUrl
            if (!installUrl.isNullOrBlank()) {
                mAttachedFragment.activity?.finish()
            } else {
                ZMLog.w(TAG, "homeUrl and installUrl are both empty.")
            }
        }
    }

    private fun loadVerifiedUrl(appId: String, redirectUrl: String) {
        ZMLog.i(TAG, "Load verified url: $redirectUrl.")
        // Without extra headers from the web view model the verified url is not loaded.
        val headers = mWebViewModel?.extraHeaders ?: return
        runWithZappView { logic, manager ->
            logic.loadUrl(manager, appId, redirectUrl, headers)
        }
    }

    override fun onRefreshApp(appId: String) {
        runWithZappView { logic, manager ->
            logic.refreshApp(manager, appId)
        }
    }

    fun onFileUploadEvent(uploadEvent: FileUploadEvent) {
        // Forwarded to managerView and dropped when it is null.
        managerView?.onFileUploadEvent(uploadEvent)
    }

    fun onPersonListChanged(personList: List<ZmBuddyMetaInfo>) {
        // Sending and the toast both need the UI model; an empty list is sent but shows no toast
        // because the count is zero.
        uiViewModel?.let {
            it.sendAppToBuddies(personList)
            showInvitationSentToast(personList.size)
        }
    }

    fun sendAppInConf(info: ConfSelectedBuddyInfo) {
        ZMLog.i(TAG, "sendAppInConf")
        // Both the selected name value and the current app's name are needed before the dialog is
        // shown.
        val nameValue = info.nameValue ?: return
        val appName = uiViewModel?.getCurrentAppMeta()?.appName ?: return
        // Sending and the toast happen only in the dialog callback, after the user confirms.
        ZappDialogHelper.showSendAppInConfDialog(mAttachedFragment, appName, nameValue) {
            uiViewModel?.let {
                it.sendAppInConf(info)
                showInvitationToast(info.isAllSelected)
            }
        }
    }

    private fun onAppStateChanged(state: ZappAppState) {
        // The page for the new app is shown, the title bar updated, and any open action sheet
        // dismissed so its entries cannot refer to the previous app.
        managerView?.showPage(state.appMeta.appId)
        titleBarViewModel?.updateAppState(state, false)
        actionSheetViewModel?.dismiss()
    }

    private fun showInvitationToast(isEveryOne: Boolean) {
        // Everyone gets a fixed message; otherwise the plural toast for one invitation is shown.
        if (isEveryOne) {
            val context = mAttachedFragment.context
            if (context != null) {
                ToastHelper.show(
                    context.getString(R.string.zm_zapp_invitation_sent_to_everyone_toast_341906),
                    0
                )
            }
        } else {
            showInvitationSentToast(1)
        }
    }

    private fun showInvitationSentToast(count: Int) {
        // The count both picks the plural form and fills the format argument, so 3 selects the
        // plural form and prints 3; zero or negative shows nothing.
        if (count > 0) {
            val resources = mAttachedFragment.context?.resources ?: return
            ToastHelper.show(
                resources.getQuantityString(
                    R.plurals.zm_zapp_invitation_sent_toast_341906,
                    count,
                    count
                ),
                0
            )
        }
    }

    override fun onContainerLayoutChanged(layout: ZappContainerLayout) {
        val appId = layout.appId ?: return
        // A layout for the app that is already current in the external context changes nothing.
        if (appId == externalViewModel?.currentZappContext?.appId) {
            return
        }
        loadingView?.visibility = View.GONE
        uiViewModel?.changeCurrentApp(appId)
        val logic = logicView ?: return
        val safeWebView = layout.safeWebView ?: return
        // Binding the web view to the app id comes before the open event so the JS side talks to
        // the bound view.
        logic.bind(safeWebView, appId)
        val manager = managerView
        // The open event is fired only when the manager reports that the app is not in the mobile
        // Zapp web view.
        if (manager != null && !manager.isInMobileZappWebView(appId)) {
            ZappImplProvider.forInstance(zappAppInst).commonZapp
                ?.triggerJsEventOpenCloseApp(appId, layout.webviewId, true)
        }
    }

    private fun handleBack() {
        uiViewModel?.onBackClicked()
        finishPage()
    }

    private fun refreshPTLauncherTitlebarStyle() {
        ZMLog.i(TAG, "[refreshPTLauncherTitlebarStyle]")
        val state = uiViewModel?.getCurrentAppStateData() ?: return
        if (state.appStatus == ZappAppStatus.ApplicationFrame) {
            titleBarViewModel?.refreshTitleBarStyle()
        }
    }

    private fun closeCurrentApp() {
        // The UI model closes the current app before the page is dismissed.
        uiViewModel?.closeCurrentApp()
        dismissZappPage()
    }

    private fun showMoreActionSheet() {
        // The flag asks for the conference variant of the list; shown stays null when the list is
        // missing or empty or there is no action sheet model, and that case is logged.
        val shown = uiViewModel?.getMoreActionList(zappAppInst == ZappAppInst.CONF_INST)
            ?.takeIf { it.isNotEmpty() }
            ?.let { list -> actionSheetViewModel?.showActionList(list, mAttachedFragment) }
        if (shown == null) {
            ZMLog.e(TAG, "More menu action list is null, can't show it.")
        }
    }

    private fun showOpenedAppList() {
        val type = appArguments.startPageInfo.pageType
        // The invited-app page shows invited apps; every other page type shows opened apps.
        val list = if (type == ZappStartPageType.INVITED_APP_PAGE) {
            uiViewModel?.getInvitedAppList()
        } else {
            uiViewModel?.getOpenedAppList()
        }
        val shown = list?.takeIf { it.isNotEmpty() }
            ?.let { actionSheetViewModel?.showAppList(it, mAttachedFragment) }
        if (shown == null) {
            ZMLog.e(TAG, "Opened app list is null, can't show it.")
        }
    }

    private fun dismissZappPage() {
        // The conference instance dismisses plainly; others also pass the current app name, or an
        // empty one, and the fragment result target.
        if (zappAppInst == ZappAppInst.CONF_INST) {
            ZappFragmentHelper.dismiss(mAttachedFragment)
        } else {
            val appName = uiViewModel?.getCurrentAppMeta()?.appName ?: ""
            ZappFragmentHelper.dismiss(
                mAttachedFragment,
                appName,
                FragmentResultHelper.getResultTarget(mAttachedFragment)
            )
        }
    }

    private fun showSentAppList() {
        val shown = uiViewModel?.getSentAppList()
            ?.takeIf { it.isNotEmpty() }
            ?.let { list -> actionSheetViewModel?.showActionList(list, mAttachedFragment) }
        if (shown == null) {
            ZMLog.e(TAG, "Sent app action list is null, can't show it.")
        }
    }

    private fun startMeeting() {
        ZMLog.i(TAG, "startMeeting.")
        // Missing state yields empty strings, which are still passed to both calls.
        val appId = uiViewModel?.getCurrentAppStateData()?.appMeta?.appId ?: ""
        val appName = uiViewModel?.getCurrentAppStateData()?.appMeta?.appName ?: ""
        // The opened info is written before the meeting starts; requireActivity throws if the
        // fragment is detached.
        getMeetingService()?.writeZappOpenedInfo(appId, appName)
        getMeetingService()?.startMeetingForZapp(mAttachedFragment.requireActivity(), appId)
    }
}
