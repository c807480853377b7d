// Stand-in for the apps engine's common calls (the native zApp engine is not available here): an
// app asked to open gets the context the engine would build for it, its home page being the page
// it was asked to open at; a launch request is answered so to the screen that waits for it. No
// launcher app is known without the engine, so a launcher context request gets no answer. The last
// request is kept for a test to read. The JS events into a page and the sending of apps have no
// engine to go to, so they do nothing, as do the saving of the config and the release of an
// instance; no invitations are known.
package us.zoom.zapp.jni.common

import java.util.UUID
import us.zoom.zapp.protos.ZappProtos
import us.zoom.zapp.viewmodel.ZappViewModel
import us.zoom.zapp.viewmodel.ZappWebViewModel

class CommonZapp {

    var lastOpenAppParam: ZappProtos.ZappOpenAppParam? = null
        private set

    private val pendingLaunches = HashMap<String, ZappProtos.ZappOpenAppParam>()

    /** Answers the app's context to [viewModel]. */
    fun getOpenAppContext(param: ZappProtos.ZappOpenAppParam, viewModel: ZappViewModel) {
        lastOpenAppParam = param
        viewModel.onGetZappContext(contextOf(param))
    }

    /** Takes a launch request; returns its id, under which [addPendingCallbackUI] waits for it. */
    fun launchApp(param: ZappProtos.ZappOpenAppParam): String {
        lastOpenAppParam = param
        val requestId = UUID.randomUUID().toString()
        pendingLaunches[requestId] = param
        return requestId
    }

    /** Answers the context of the launch request [requestId] to [viewModel]. */
    fun addPendingCallbackUI(requestId: String, viewModel: ZappViewModel) {
        pendingLaunches.remove(requestId)?.let { viewModel.onGetZappContext(contextOf(it)) }
    }

    /** [flag] is 1 in a business context, else 0. No launcher app is known here: no answer. */
    fun getZappLauncherContext(flag: Int, viewModel: ZappViewModel) {}

    private fun contextOf(param: ZappProtos.ZappOpenAppParam): ZappProtos.ZappContext =
        ZappProtos.ZappContext.newBuilder()
            .setAppId(param.appId)
            .setHomeUrl(param.targetUrl)
            .setOpenPurpose(param.openPurpose)
            .build()

    /** The engine saves the apps' config; nothing to save without it. */
    fun saltAppConfig() {}

    /** The engine lets this instance's apps go; nothing runs here. */
    fun release() {}

    /** The engine's JS event to app [appId]'s page that its running context changed; no page runs here. */
    fun triggerJsEventOnRunningContextChange(appId: String) {}

    /** The engine's JS event to app [appId]'s page [webviewId] that it opened ([open]) or closed. */
    fun triggerJsEventOpenCloseApp(appId: String, webviewId: String, open: Boolean) {}

    /** The engine's JS event to app [appId] that the user asked it to act. */
    fun triggerJsEventAppAction(appId: String) {}

    /** The apps the user was invited to; the engine knows them, none here. */
    fun getInvitedApps(): List<ZappProtos.ZappContext> = emptyList()

    /** The engine sends app [appId] to the chat users [jids]; no server here. */
    fun sendAppToBuddies(appId: String, jids: List<String>) {}

    /** The engine sends app [appId] to the meeting (to everyone when [everyone]); no meeting here. */
    fun sendAppInConf(appId: String, everyone: Boolean) {}

    /** The launcher's open record of app [appId], as the engine would keep it; kept for a test to read. */
    var lastOpenedRecord: List<Any?>? = null
        private set

    /** The engine records an opened app (its page instance, container type, page, launch mode, approval). */
    fun recordAppOpened(
        appId: String,
        displayName: String,
        instanceId: String?,
        containerType: Int,
        homeUrl: String,
        launchMode: Int,
        approvalState: Int,
    ) {
        lastOpenedRecord = listOf(appId, displayName, instanceId, containerType, homeUrl, launchMode, approvalState)
    }

    /** The engine's default receiver of its callbacks; no engine calls back here. */
    fun setDefaultCommonCallbackUI(ui: ZappWebViewModel?) {}

    /** The launcher's context requests so far, kept for a test to read. */
    var launcherContextRequests = 0
        private set

    /** The launcher's context request, answered to [viewModel]; no launcher app is known here: no answer. */
    fun getZappLauncherContext(flag: Int, viewModel: ZappWebViewModel) {
        launcherContextRequests++
    }
}
