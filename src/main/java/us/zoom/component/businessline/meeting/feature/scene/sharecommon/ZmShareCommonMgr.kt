/*
 * Connects the share feature to a meeting. initialize sets up the share base context and the share
 * source provider, then registers a conference event listener and a share UI sink. release
 * unregisters both sinks, releases the base context and cancels any pending refresh.
 * refreshLocalShareStatus compares the current share data with the stored share data type and
 * moves between None, ShareOut and ShareView by stopping or starting share-out sending and
 * switching share viewing. The initialized flag makes repeated initialize or release calls do
 * nothing.
 */
package us.zoom.component.businessline.meeting.feature.scene.sharecommon

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import us.zoom.component.businessline.meeting.feature.scene.sharecommon.api.ShareAnnotationApi
import us.zoom.component.businessline.meeting.feature.scene.sharecommon.api.ShareBaseMeetingStatusApi
import us.zoom.component.businessline.meeting.feature.scene.sharecommon.api.ShareBaseNativeApi
import us.zoom.component.businessline.meeting.feature.scene.sharecommon.api.ShareBaseUserInfoApi
import us.zoom.component.businessline.meeting.feature.scene.sharecommon.api.ShareSourceApi
import us.zoom.component.businessline.meeting.feature.scene.sharecommon.sinker.ShareUiSink
import us.zoom.component.businessline.meeting.feature.scene.shareviewer.ShareViewer
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.sink.meeting.MeetingConfEventSink
import us.zoom.component.sdk.meetingsdk.sink.meeting.ZmMeetingUISink
import us.zoom.component.sdk.meetingsdk.sink.share.ZmShareUISink
import us.zoom.core.helper.Logger2
import us.zoom.feature.shareout.ShareOutHolder
import us.zoom.feature.shareout.usecase.ShareOutUseCase
import us.zoom.meeting.sharesource.ShareSourceProvider
import us.zoom.share.base.ShareBaseContext
import us.zoom.share.base.controller.ShareDataController
import us.zoom.share.base.controller.ShareStatusController
import us.zoom.share.base.data.ShareDataType

class ZmShareCommonMgr(appCtx: Context, mainScope: CoroutineScope) {

    private val appContext = appCtx
    private val mainScope = mainScope
    private var initialized = false

    /**
     * Looked up through ShareBaseContext.di on every access instead of being cached, so it follows
     * whatever the base context currently provides.
     */
    private val baseController: ShareStatusController
        get() = ShareBaseContext.di.getShareStatusController()
    /**
     * Only conference command 193 is forwarded, with the conference instance type and result, to
     * the share source controller. Every other command is ignored.
     */
    private val meetingUiSinkListener by lazy(LazyThreadSafetyMode.NONE) {
        object : MeetingConfEventSink {
                override fun OnConfStatusChanged(confInstInfo: ConfInstInfo, cmd: Int, ret: Long) {
                    when (cmd) {
                        193 -> ShareSourceProvider.instance.getDi().getShareSourceController().onConfStatusChanged(confInstInfo.confInstType, ret)
                    }
                }
            }
    }
    /**
     * A delegated private property still gets a JVM getter, and its default name would clash with
     * the public getAnnotationApi below. The JvmName on this and the next three properties avoids
     * that clash.
     */
    @get:JvmName("lazyAnnotationApi")
    private val annotationApi by lazy(LazyThreadSafetyMode.NONE) { ShareAnnotationApi() }
    @get:JvmName("lazyMeetingStatusApi")
    private val meetingStatusApi by lazy(LazyThreadSafetyMode.NONE) { ShareBaseMeetingStatusApi() }
    @get:JvmName("lazyNativeApi")
    private val nativeApi by lazy(LazyThreadSafetyMode.NONE) { ShareBaseNativeApi() }
    @get:JvmName("lazyUserInfoApi")
    private val userInfoApi by lazy(LazyThreadSafetyMode.NONE) { ShareBaseUserInfoApi() }
    private val sourceApi by lazy(LazyThreadSafetyMode.NONE) { ShareSourceApi() }
    private val shareUiSink by lazy(LazyThreadSafetyMode.NONE) { ShareUiSink() }
    private val shareOutUseCase: ShareOutUseCase
        get() = ShareOutHolder.di.commandUseCase()
    private val shareController: ShareDataController
        get() = ShareBaseContext.di.getShareDataController()
    /**
     * Holds the refresh that has been scheduled but has not run yet. It is null when nothing is
     * pending.
     */
    private var refreshJob: Job? = null

    companion object {
        private const val TAG = "ZmShareCommonMgr"
    }

    fun initialize() {
        Logger2.e(TAG, "[initialize] isInitialized:$initialized")
        if (!initialized) {
            initialized = true
            // Both contexts are set up before the sinks are observed, because sink callbacks reach
            // into ShareSourceProvider.
            ShareBaseContext.initialize { generateShareBaseApi() }
            ShareSourceProvider.instance.initialize(appContext) { sourceApi }
            ZmMeetingUISink.observe(meetingUiSinkListener)
            ZmShareUISink.observe(shareUiSink)
        }
    }

    fun refreshLocalShareStatus() {
        Logger2.e(TAG, "[refreshLocalShareStatus]")
        // Cancelling the earlier job first means that, of several quick calls, only the last one
        // reaches refreshLocalShareStatusImpl.
        refreshJob?.cancel()
        refreshJob = CoroutineScope(Dispatchers.Main).launch {
            // Defer to the next main-loop turn so repeated calls collapse into one refresh
            yield()
            refreshLocalShareStatusImpl()
            // Cleared only after the refresh finishes, so release sees null once nothing is
            // pending.
            refreshJob = null
        }
    }

    private fun refreshLocalShareStatusImpl() {
        val shareData = shareController.getShareData(false)
        // With no share data, the check is skipped and the result counts as false.
        val isSeekingRemoteControl = if (shareData == null) false else shareController.checkShareData(shareData, false)
        val newShareDataType = shareData?.getShareDataType() ?: ShareDataType.None
        val oldShareDataType = baseController.getShareDataType(false)
        // A refresh is skipped only when the type is unchanged and is either None or the
        // checkShareData result is true. For example, old ShareOut, new ShareOut and a check
        // result of false does not skip, so onSendingContentStarted is called again.
        if (newShareDataType == oldShareDataType && (newShareDataType == ShareDataType.None || isSeekingRemoteControl)) {
            Logger2.e(TAG, "[refreshLocalShareStatusImpl] not changed, should skip")
            return
        }
        Logger2.e(TAG, "[refreshLocalShareStatusImpl] changed, from $oldShareDataType to $newShareDataType ")
        // Leaving the old state always comes first. Share-out sending is stopped or share viewing
        // is turned off before the new state is entered.
        if (newShareDataType == ShareDataType.None) {
            if (oldShareDataType == ShareDataType.ShareOut) {
                shareOutUseCase.stopSendingContent()
            } else if (oldShareDataType == ShareDataType.ShareView) {
                ShareViewer.getInstance().setShareViewing(false)
            }
        } else if (newShareDataType == ShareDataType.ShareOut) {
            if (oldShareDataType == ShareDataType.ShareView) {
                ShareViewer.getInstance().setShareViewing(false)
            }
            shareOutUseCase.onSendingContentStarted()
        } else if (newShareDataType == ShareDataType.ShareView) {
            if (oldShareDataType == ShareDataType.ShareOut) {
                shareOutUseCase.stopSendingContent()
            }
            ShareViewer.getInstance().setShareViewing(true)
        }
        // Stored so that the next refresh compares against this value. Skipped refreshes return
        // before this line and leave the stored type unchanged.
        baseController.setShareDataType(newShareDataType, false)
    }

    fun release() {
        Logger2.e(TAG, "[release] isInitialized:$initialized")
        if (initialized) {
            initialized = false
            // The sinks are unregistered before the base context is released, so no callback
            // reaches a context that has been released.
            ZmShareUISink.unobserve(shareUiSink)
            ZmMeetingUISink.unobserve(meetingUiSinkListener)
            ShareBaseContext.release()
            // Stops a pending refresh from running against the released base context.
            refreshJob?.cancel()
            refreshJob = null
        }
    }

    /**
     * Passed to ShareBaseContext.initialize as a factory, so the ShareBaseApi it builds holds this
     * manager and reaches the API getters below.
     */
    private fun generateShareBaseApi(): ShareBaseApi {
        return ShareBaseApi(this)
    }

    fun getAnnotationApi(): ShareAnnotationApi {
        return annotationApi
    }

    fun getMeetingStatusApi(): ShareBaseMeetingStatusApi {
        return meetingStatusApi
    }

    fun getNativeApi(): ShareBaseNativeApi {
        return nativeApi
    }

    fun getUserInfoApi(): ShareBaseUserInfoApi {
        return userInfoApi
    }
}
