/*
 * Adapts the meeting SDK's share managers, the share lifecycle delegate and several static helpers
 * to the ShareBitmapConverter interface. Most methods turn an Int conference instance type into
 * its typed form with toConfInstType and pass the call to one of the share managers, which are
 * read again from MeetingSdk's share module on every access. Raw pixel and bitmap pushes are
 * checked and sent under ZmConfInst.SHARE_SESSION_LOCK and are dropped once the share session has
 * ended. convertBitmapToShare rotates and shrinks a captured bitmap to an area budget and recycles
 * the source bitmap when it makes a new one.
 */
package com.belrozo.videobox.conference.ui.share.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Point
import android.net.Uri
import android.provider.Settings
import android.widget.FrameLayout
import com.belrozo.cmmlib.AppUtil
import com.belrozo.nydus.camera.ZMCameraMgr
import com.belrozo.videobox.confapp.meeting.datahelper.ConfMultiInstStorageManagerForJava
import com.belrozo.videobox.conference.helper.ConfStateHelper
import com.belrozo.videobox.conference.helper.NavigationItemHolder
import com.belrozo.videobox.conference.jni.confinst.ZmConfInst
import com.belrozo.videobox.conference.module.confinst.ConfInstanceMgr
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper
import com.belrozo.videobox.conference.ui.share.delegate.SharePresenterLifeCycleApiDelegateImpl
import com.belrozo.videobox.ptapp.delegate.PTAppDelegation
import com.belrozo.videobox.sdk.SDKDimensionHelper
import com.belrozo.videobox.utils.AppLogger2
import com.belrozo.videobox.utils.ServiceCheck
import com.belrozo.videobox.utils.ShareOutStateHelper
import com.belrozo.videobox.utils.meeting.SDKCustomizeUIHelper
import java.io.File
import java.nio.ByteBuffer
import kotlin.LazyThreadSafetyMode
import kotlin.math.min
import kotlin.math.sqrt
import us.zoom.bridge.ServiceBridge
import us.zoom.component.businessline.meeting.MeetingComponent
import us.zoom.component.sdk.meetingsdk.MeetingSdk
import us.zoom.component.sdk.meetingsdk.api.share.ASShareMgr
import us.zoom.component.sdk.meetingsdk.api.share.ASSharePortMgr
import us.zoom.component.sdk.meetingsdk.api.share.ASShareRenderMgr
import us.zoom.component.sdk.meetingsdk.api.share.ASShareSourceMgr
import us.zoom.component.sdk.meetingsdk.api.share.ShareMgr
import us.zoom.component.sdk.meetingsdk.utils.toConfInstType
import us.zoom.core.helper.Logger2
import us.zoom.feature.shareout.api.ShareBitmapConverter
import us.zoom.feature.shareout.data.ShareOutContentInfo
import us.zoom.libtools.ZmBaseApplication
import us.zoom.libtools.helper.ActivityStackHelper
import us.zoom.libtools.utils.FileUtils
import us.zoom.libtools.utils.Logs
import us.zoom.libtools.utils.OfflineFileUtils
import us.zoom.libtools.utils.ZmActivityUtil
import us.zoom.libtools.utils.ZmOsUtils
import us.zoom.module.api.zapp.IZmZappConfService
import us.zoom.share.base.ShareBaseContext.ShareBaseHolder

/**
 * Its only own state is the lazily created lifecycle delegate; every other call reads its target
 * again from MeetingSdk, ConfInstanceMgr or a static helper.
 */
internal class SharePresenterShareStatusApiImpl(): ShareBitmapConverter {

    /**
     * Created on first access through lifeCycleDelegate. LazyThreadSafetyMode.NONE adds no locking
     * around that first creation.
     */
    private val sharePresenterLifeCycleApiDelegate by lazy(LazyThreadSafetyMode.NONE) {
        SharePresenterLifeCycleApiDelegateImpl()
    }

    override fun updateShareOutContentInfo(info: ShareOutContentInfo) {
    }

    override fun isShareStarted(confInstType: Int): Boolean {
        return shareControlApi.isShareStarted(confInstType.toConfInstType())
    }

    override fun canShareScreenForSDK(): Boolean {
        return SDKDimensionHelper.getInstance().canShareScreen()
    }

    override fun isSharing(): Boolean {
        return lifeCycleDelegate.isSharing()
    }

    override fun isSharePaused(): Boolean {
        return lifeCycleDelegate.isSharePaused()
    }

    override fun pauseShare() {
        lifeCycleDelegate.pauseShare()
    }

    override fun isShareViewVisible(): Boolean {
        return lifeCycleDelegate.isShareViewVisible()
    }

    override fun syncShareUsers(confInstType: Int) {
        // Copies the userID of each valid user into a LongArray in list order. An empty list still
        // sends an empty array to syncShareUsers.
        val userList = MeetingSdk.getInstance().userModule.userMgr.validUserList
        val size = userList.size
        val userIdList = LongArray(size)
        for (i in 0 until size) {
            userIdList[i] = userList[i].userID
        }
        shareControlApi.syncShareUsers(confInstType.toConfInstType(), userIdList)
    }

    override fun getWebinarMaxShareCount(): Int {
        // With no default conf status this returns Integer.MAX_VALUE, so any share count compares
        // below it.
        return ConfInstanceMgr.getInstance().getDefaultConfStatus()?.webinarMaxShareCount ?: Integer.MAX_VALUE
    }

    override fun resumeShare() {
        lifeCycleDelegate.resumeShare()
    }

    override fun isShareSourceSupported(): Boolean {
        // The OS version check runs first. After it passes, only share source type 3 together with
        // a restricted share source state makes this false.
        if (!ZmOsUtils.isAtLeastQ()) {
            return false
        }

        if (ShareBaseHolder.getDi().getShareSourceService().getShareSourceType() == 3
            && ConfStateHelper.isShareSourceRestricted()) {
            return false
        }

        return true
    }

    override fun isSDKCustomizeUIMode(): Boolean {
        return SDKCustomizeUIHelper.isSDKCustomizeUIMode()
    }

    override fun isShareDisabledByExternalLimit(): Boolean {
        // The external-limit and info-barrier checks use confInstInfo. isShareLocked below uses
        // shareConfInstInfo instead.
        val confInstInfo = MeetingSdk.getInstance().conf.confInstInfo
        return MeetingSdk.getInstance().conf.appContext.isShareDisabledByExternalLimit(confInstInfo)
    }

    override fun isShareDisabledByInfoBarrier(): Boolean {
        val confInstInfo = MeetingSdk.getInstance().conf.confInstInfo
        return MeetingSdk.getInstance().conf.subService.isShareDisabledByInfoBarrier(confInstInfo)
    }

    override fun isShareLocked(): Boolean {
        val shareConfInstInfo = MeetingSdk.getInstance().conf.shareConfInstInfo
        return MeetingSdk.getInstance().conf.appContext.isShareLocked(shareConfInstInfo)
    }

    override fun markShareOutStarted() {
        ShareOutStateHelper.setShareOutStarted(true)
    }

    override fun flushShareLog() {
        AppLogger2.flush()
    }

    override fun isShareLogEnabled(): Boolean {
        return AppLogger2.shareLogger.isEnabled()
    }

    override fun getShareFileFromPT(): Uri? {
        return ConfMultiInstStorageManagerForJava.getSharedStorage().getShareFileFromPT()
    }

    override fun getShareConfInstType(): Int {
        // Only the first of the share conference instance types is returned.
        return ConfInstanceMgr.getInstance().getShareSessionMgr().getShareConfInstTypes()[0]
    }

    override fun clearInfoForShareFileFromPT() {
        ConfMultiInstStorageManagerForJava.getSharedStorage().clearInfoForShareFileFromPT()
    }

    override fun onStopShareZapp(webViewContainer: FrameLayout) {
        // If no IZmZappConfService is registered, the safe call makes this do nothing.
        ServiceBridge.getInstance().getService(IZmZappConfService::class.java)?.onStopShareZapp(webViewContainer)
    }

    override fun requireDrawOverlaysPermission(): Boolean {
        // Finds the conference activity in the activity stack by its class name. If that activity
        // is missing, the call logs and returns false without opening settings.
        val navPanelKey = NavigationItemHolder.getConfActivityClass().name
        val activity: Activity = ActivityStackHelper.getInstance().getActivity(navPanelKey)
                ?: let {
                    Logger2.error(
                        TAG,
                        "[requireDrawOverlaysPermission] activity is null"
                    )
                    return false
                }

        // Opens the overlay-permission settings screen for this app's package with request code
        // 1020, a code that isShareOutRelativeRequestCode accepts. The result is whatever
        // startActivityForResult reports.
        return ZmActivityUtil.startActivityForResult(
            activity, Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + Logs.getPackageName(activity))
            ), 1020
        )
    }

    override fun shouldShowShareFileFromPtTip(): Boolean {
        val result =
            ConfMultiInstStorageManagerForJava.getSharedStorage().getShouldShowShareFileTip()
        Logger2.info(
            TAG,
            "[shouldShowShareFileFromPtTip] result:$result"
        )
        return result
    }

    override fun isShareOutEnabled(): Boolean {
        return MeetingComponent.getContext().getConfApi().getShareApi().isShareOutEnabled()
    }

    override fun isDesktopShareStatusStopped(): Boolean {
        // Asks for the share status of instance type 1 and counts the desktop share as stopped
        // only when the status equals 3.
        return shareStatusApi.getShareStatus(1.toConfInstType()) == 3
    }

    override fun stopPresentToRoom(showPresentToRoomCancelStatus: Boolean) {
        PTAppDelegation.getInstance().stopPresentToRoom(showPresentToRoomCancelStatus)
        Logger2.info(
            TAG,
            "[stopPresentToRoom] showPresentToRoomCancelStatus:$showPresentToRoomCancelStatus"
        )
    }

    override fun isShareOutStarted(): Boolean {
        return ShareOutStateHelper.isShareOutStarted()
    }

    override fun isShareOutRelativeRequestCode(requestCode: Int): Boolean {
        // Only these six codes count as share-out related, and 1020 is among them. Every other
        // code gives false. Each query is logged with its result.
        val result = when(requestCode) {
            1004,
            1005,
            1010,
            1013,
            1020,
            1027 -> {
                true
            }
            else -> {
                false
            }
        }

        Logger2.info(TAG, "[isShareOutRelativeRequestCode] requestCode:$requestCode, result:$result")
        return result
    }

    override fun onShareStopped() {
        lifeCycleDelegate.onShareStopped()
    }

    override fun delShareTmp(path: String) {
        AppUtil.delShareTmp(path)
        Logger2.info(
            TAG,
            "[delShareTmp] path:$path"
        )
    }

    override fun getShareSourceStatus(confInstanceType: Int): Int {
        return shareSourceApi.getShareSourceStatus(confInstanceType.toConfInstType())
    }

    override fun isShareSendingPaused(confInstType: Int): Boolean {
        return shareControlApi.isShareSendingPaused(confInstType.toConfInstType())
    }

    override fun isViewingShare(confInstanceType: Int): Boolean {
        return shareControlApi.isViewingShare(confInstanceType.toConfInstType())
    }

    override fun isShareSending(confInstanceType: Int): Boolean {
        return shareControlApi.isShareSending(confInstanceType.toConfInstType())
    }

    override fun stopShare(confInstType: Int) {
        // Always passes false as the second argument of stopShare.
        shareControlApi.stopShare(confInstType.toConfInstType(), false)
    }

    override fun canStartShare(confInstType: Int): Boolean {
        return shareControlApi.canStartShare(confInstType.toConfInstType())
    }

    override fun isInShareSession(confInstanceType: Int): Boolean {
        return shareSessionApi.isInShareSession(confInstanceType.toConfInstType())
    }

    override fun setShareAudioEnabled(confInstType: Int, enable: Boolean) {
        shareControlApi.setShareAudioEnabled(confInstType.toConfInstType(), enable)
    }

    override fun startShareSession(
        confInstType: Int,
        isCameraShare: Boolean,
        isWbShare: Boolean
    ): Boolean {
        // Both flags are passed through unchanged for the converted instance type.
        return shareControlApi.startShareSession(confInstType.toConfInstType(), isCameraShare, isWbShare)
    }

    override fun isShareSessionActive(confInstType: Int): Boolean {
        return shareControlApi.isShareSessionActive(confInstType.toConfInstType())
    }

    override fun isShareReady(): Boolean {
        return lifeCycleDelegate.isShareReady()
    }

    override fun startShareRender(
        confInstanceType: Int,
        clearRender: Boolean,
        renderInfo: Long,
        shareSourceId: Long,
        myId: Long
    ): Boolean {
        // The share source is set, with myId, before rendering starts. clearRender runs only after
        // startRender and uses the same renderInfo. The returned value reflects startRender alone,
        // whether or not a clear follows.
        val instType = confInstanceType.toConfInstType()
        shareSourceApi.setShareSource(instType, shareSourceId, myId, false)
        val result = shareRenderApi.startRender(instType, renderInfo)
        if (clearRender) {
            shareRenderApi.clearRender(instType, renderInfo)
        }
        return result
    }

    override fun shareRawData(
        width: Int,
        height: Int,
        stride: Int,
        rect_x: Int,
        rect_y: Int,
        rect_width: Int,
        rect_height: Int,
        pixels: ByteBuffer
    ): Boolean {
        val result: Boolean
        // The ended-session check and the send run as one step under SHARE_SESSION_LOCK, so code
        // holding the same lock cannot come between them. An ended session returns false and never
        // reaches the port manager.
        synchronized(ZmConfInst.SHARE_SESSION_LOCK) {
            result = if (!ConfInstanceMgr.getInstance().getShareSessionMgr().isShareSessionEnded()) {
                MeetingSdk.getInstance().shareModule.asSharePortMgr
                    .shareRawData(
                        MeetingSdk.getInstance().conf.confInstInfo,
                        width, height, stride, rect_x, rect_y, rect_width, rect_height, pixels
                    )
            } else false
        }
        return result
    }

    override fun shareBitmap(bitmap: Bitmap): Boolean {
        val result: Boolean
        synchronized(ZmConfInst.SHARE_SESSION_LOCK) {
            // Uses the same lock-guarded check as shareRawData, and sends the bitmap for the
            // current confInstInfo.
            result = if (!ConfInstanceMgr.getInstance().getShareSessionMgr().isShareSessionEnded()) {
                MeetingSdk.getInstance().shareModule.asSharePortMgr
                    .shareBitmap(
                        MeetingSdk.getInstance().conf.confInstInfo,
                        bitmap
                    )
            } else false
        }
        return result
    }

    override fun showSharePreview(previewUrl: String) {
        lifeCycleDelegate.showSharePreview(previewUrl)
    }

    override fun onShareStarted() {
        lifeCycleDelegate.onShareStarted()
    }

    override fun convertBitmapToShare(
        bitmap: Bitmap,
        previewW: Int,
        previewH: Int
    ): Bitmap? {
        // With no active video object it returns null at once, leaving the input bitmap untouched
        // and not recycled.
        if (ZmVideoMultiInstHelper.getActiveVideoObj() == null) {
            return null
        }
        Logger2.info(
            TAG,
            "[convertBitmapToShare] previewW:$previewW, previewH:$previewH"
        )
        // The rotation comes from the camera rotation of the active conference instance type.
        var rotation = ServiceCheck.getCameraRotation(
            ZmVideoMultiInstHelper.getActiveConfInstType()
        )
        val point: Point = ZMCameraMgr.getBasePoint(previewW, previewH)
        // The target area is capped at (4096 / 1.3)^2 pixels.
        val baseArea = min(
            (point.x * point.y).toFloat(),
            Math.pow(4096.0, 2.0).toFloat() / Math.pow(1.3f.toDouble(), 2.0).toFloat()
        ).toInt()
        // Worked example: a base point of 1280x720 gives baseArea 921600, below the cap. A
        // 2560x1440 bitmap has area 3686400, so ratio is 4.0 and ratioSqrt is 2.0, and the bitmap
        // is later scaled by 0.5 on each side to 1280x720. A bitmap smaller than baseArea gives a
        // ratio below 1 and is never enlarged.
        val ratio = (bitmap.width * bitmap.height * 1.0f / baseArea).toDouble()
        val ratioSqrt = sqrt(ratio)
        Logger2.info(
            TAG,
            "[convertBitmapToShare] ratio:$ratio, ratioSqrt:$ratioSqrt, rotation:$rotation, baseArea:$baseArea, bitmapSize:(${bitmap.width},${bitmap.height}"
        )
        // A null result from rotateAndScaleBitmap ends the conversion with null. When a new bitmap
        // is made, the caller's bitmap has already been recycled.
        val destBitmap = rotateAndScaleBitmap(bitmap, rotation, ratioSqrt.toFloat()) ?: return null
        Logger2.info(
            TAG,
            "[convertBitmapToShare] destBitmap:(${destBitmap.width},${destBitmap.height}"
        )
        // The dump runs before the bitmap is returned and writes only when ServiceCheck allows it.
        saveBitmap(destBitmap)
        return destBitmap
    }

    // Dumps the converted bitmap to internal storage when the check allows it.
    private fun saveBitmap(bitmap: Bitmap) {
        // Without an application context, nothing is written.
        val context: Context = ZmBaseApplication.getContext() ?: return
        if (ServiceCheck.isDebugDumpEnabled(
                context, "saveBitmap"
            )
        ) {
            val internalDir: String = OfflineFileUtils.getInternalDataPath(context)
            val fileName = "123.jpeg"
            // The file name is fixed, so every dump targets the same path in the internal data
            // directory.
            val destFile = File(internalDir, fileName)
            Logger2.debug(
                TAG,
                "[saveBitmap] destFile" + destFile.absolutePath
            )
            FileUtils.compressBitmapToFile(bitmap, destFile.absolutePath, 60)
        }
    }

    /**
     * Combines rotation and downscaling into one Matrix so the bitmap is copied once. The ratio is
     * a per-side factor, the square root of the area ratio.
     */
    private fun rotateAndScaleBitmap(
        src: Bitmap,
        rotation: Int,
        ratio: Float
    ): Bitmap? {
        // Returns the same instance, not recycled, when there is no rotation and the per-side
        // ratio is at most 1.3. For example, a ratio of 1.2 keeps the original size.
        if (rotation == 0 && ratio - 1 <= 0.3f) {
            return src
        }
        val matrix = Matrix()
        // The rotation is applied before the scale because both use post-multiplication on the
        // matrix.
        if (rotation != 0) {
            matrix.postRotate(rotation.toFloat())
        }
        // Scales both axes by 1/ratio, so the aspect ratio is kept. A ratio of 2.0 gives a scale
        // of 0.5 and a quarter of the area.
        if (ratio - 1 > 0.3f) {
            var scale = 1F / ratio
            matrix.postScale(scale, scale)
        }
        // A source that is already recycled cannot be copied, so this returns null.
        return if (src.isRecycled) {
            null
        } else try {
            // Passing true filters the pixels during the transform. The source is recycled only
            // after the new bitmap exists.
            val targetBitmap =
                Bitmap.createBitmap(src, 0, 0, src.width, src.height, matrix, true)
            src.recycle()
            targetBitmap
        } catch (e: Exception) {
            Logger2.error(
                TAG,
                "[getBitmap] error:$e"
            )
            null
        }
    }

    /**
     * Like the other manager properties below, this reads the manager from MeetingSdk on each
     * access instead of holding a reference.
     */
    private val shareSessionApi: ASShareMgr
        get() = MeetingSdk.getInstance().shareModule.asShareMgr

    private val shareControlApi: ASSharePortMgr
        get() = MeetingSdk.getInstance().shareModule.asSharePortMgr

    private val shareRenderApi: ASShareRenderMgr
        get() = MeetingSdk.getInstance().shareModule.asShareRenderMgr

    private val shareSourceApi: ASShareSourceMgr
        get() = MeetingSdk.getInstance().shareModule.asShareSourceMgr

    private val shareStatusApi: ShareMgr
        get() = MeetingSdk.getInstance().shareModule.shareMgr

    /**
     * Exposes the lazy delegate publicly. All the lifecycle methods above go through this getter.
     */
    val lifeCycleDelegate: SharePresenterLifeCycleApiDelegateImpl
        get() = sharePresenterLifeCycleApiDelegate

    companion object {
        /**
         * The log tag used in every Logger2 call in this class.
         */
        private const val TAG = "SharePresenterShareStatusApiImpl"
    }
}
