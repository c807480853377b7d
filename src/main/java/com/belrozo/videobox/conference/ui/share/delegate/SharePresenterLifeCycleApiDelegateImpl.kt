/*
 * Connects a share presenter to its hosting activity by holding a nullable FragmentActivity that
 * bindActivity sets and a lifecycle observer clears on destroy. Every operation reads that
 * reference, so bindActivity must run first; most methods do nothing, or report false, while no
 * activity is bound. Scene calls reach the activity's SwitchSceneViewModel and dispatch switch or
 * refresh intents. Permission calls check the current grant state and, through the activity, start
 * requests for audio, camera, screen capture or media projection, each under its own request code.
 */
package com.belrozo.videobox.conference.ui.share.delegate

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.belrozo.videobox.conference.helper.NavigationItemHolder
import com.belrozo.videobox.conference.ui.ZmBaseConfPermissionActivity
import com.belrozo.videobox.conference.viewmodel.ConfStateViewModel
import com.belrozo.videobox.conference.viewmodel.ConfViewModelMgr
import us.zoom.component.businessline.meeting.MeetingComponent
import us.zoom.component.clientbase.uicore.utils.PermissionChecker
import us.zoom.core.helper.Logger2 as Logger
import us.zoom.libtools.utils.ZmOsUtils
import us.zoom.libtools.utils.ZmPermissionUtil
import us.zoom.switchscene.data.RefreshSceneReason
import us.zoom.switchscene.data.SwitchSceneReason
import us.zoom.switchscene.helper.SwitchSceneHelper
import us.zoom.switchscene.ui.data.MainInsideScene
import us.zoom.switchscene.ui.data.PrincipleScene
import us.zoom.switchscene.ui.intent.RefreshSceneIntent
import us.zoom.switchscene.ui.intent.SwitchSceneIntent
import us.zoom.switchscene.viewmodel.SwitchSceneViewModel
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.utils.ZmPermissionUIUtils

class SharePresenterLifeCycleApiDelegateImpl : SharePresenterLifeCycleApiDelegate {
    private var activity: FragmentActivity? = null

    fun bindActivity(activity: FragmentActivity) {
        Logger.info(TAG, "[bindActivity]")
        this.activity = activity
        // A new observer is added on every bindActivity call, and each one is tied to the activity
        // passed in at that time.
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {

            // Drop the bound activity once it is finishing or already destroyed.
            override fun onDestroy(owner: LifecycleOwner) {
                if (this@SharePresenterLifeCycleApiDelegateImpl.activity?.isFinishing == true || this@SharePresenterLifeCycleApiDelegateImpl.activity?.isDestroyed == true) {
                    this@SharePresenterLifeCycleApiDelegateImpl.activity = null
                }
            }
        })
    }

    /**
     * The state view model is looked up per call for the bound activity; if the lookup yields
     * null, no state update happens.
     */
    override fun updateShareState() {
        val viewModel =
            ConfViewModelMgr.getInstance()
                .getViewModel(activity, ConfStateViewModel::class.java.name) as ConfStateViewModel?
        viewModel?.updateState(2)
    }

    override fun openPreview(previewUrl: String) {
        activity?.let {
            NavigationItemHolder.openPreviewUrl(it, previewUrl)
        }
    }

    /**
     * Returns null while no activity is bound, so the scene methods below that use safe calls
     * quietly do nothing.
     */
    private fun getSwitchSceneViewModel(): SwitchSceneViewModel? {
        return activity?.let { fragmentActivity ->
            SwitchSceneHelper.getSwitchSceneViewModel(fragmentActivity)
        }
    }

    override fun notifyShareViewClosed() {
        Logger.info(TAG, "[showShareOutUi]")
        getSwitchSceneViewModel()?.dispatchIntent(RefreshSceneIntent(RefreshSceneReason.OnShareViewClosed))
    }

    /**
     * The lookup result is a nullable Boolean; an unbound activity gives null, which the final
     * comparison turns into false.
     */
    override fun isInShareOutUi(): Boolean {
        val result = getSwitchSceneViewModel()
            ?.isInScene(
                PrincipleScene.MainScene,
                MainInsideScene.SharePresentScene
            )
        Logger.info(TAG, "[isInShareOutUi] result:$result")
        return result == true
    }

    /**
     * The return value is the grant state before any dialog appears, so a request started here
     * does not change what this call returns.
     */
    override fun requestAudioSharePermission(): Boolean {
        Logger.info(TAG, "[requestAudioSharePermission]")
        val result = ZmPermissionUtil.isPermissionGranted(
            activity,
            "android.permission.RECORD_AUDIO"
        )
        if (!result) {
            // A missing grant starts a request with code 1027 only for a ZMActivity; any other
            // activity gets no request.
            if (activity is ZMActivity) {
                val activity = activity as ZMActivity
                activity.zm_requestPermissions(
                    arrayOf("android.permission.RECORD_AUDIO"),
                    1027
                )
            }
        }
        return result
    }

    override fun requestShowShareScene() {
        Logger.info(TAG, "[showShareOutUi]")
        getSwitchSceneViewModel()
            ?.dispatchIntent(
                SwitchSceneIntent(
                    PrincipleScene.MainScene,
                    MainInsideScene.SharePresentScene,
                    SwitchSceneReason.MeetingServiceRequest
                )
            )
    }

    override fun requestShareCameraPermission(): Boolean {
        // Starts as false so that an unbound activity reports no camera access.
        var result = false
        activity?.let { activity ->
            if (activity is ZmBaseConfPermissionActivity) {
                activity.resetRequestPermissionTime()
            }
            // When the activity is a ZMActivity, the helper both checks and requests the camera
            // permission under request code 2004.
            if (activity is ZMActivity) {
                result = ZmPermissionUIUtils.checkAndRequestPermission(
                    activity,
                    "android.permission.CAMERA",
                    2004
                )
            }
            // If the helper gave false, or was never called, the real grant is read directly, so a
            // camera permission that is already granted still reports true.
            if (!result) {
                result = ContextCompat.checkSelfPermission(
                    activity,
                    "android.permission.CAMERA"
                ) == PackageManager.PERMISSION_GRANTED
            }
        }
        Logger.info(TAG, "[requestShareCameraPermission] result:$result")
        return result
    }

    override fun requestScreenCapturePermission(): Boolean {
        // A null or non-ZMActivity activity returns false and starts no request.
        return if (activity is ZMActivity) {
            ZmPermissionUIUtils.checkAndRequestPermissionByCode((activity as ZMActivity), 1029)
        } else false
    }

    override fun requestScreenSharePermission() {
        // A media projection request with code 1013 and the meeting's screen share config is made
        // only on Lollipop and later, and only while an activity is bound; older versions just log
        // a warning.
        if (ZmOsUtils.isAtLeastL()) {
            activity?.let {
                PermissionChecker.requestMediaProjection(
                    1013,
                    it,
                    MeetingComponent.getMeetingApi()
                        .getConfApi()
                        .getShareApi()
                        .getScreenShareConfig()
                )
            }
        } else {
            Logger.warn(TAG, "[requestScreenSharePermission] not support")
        }
    }

    companion object {
        private const val TAG = "SharePresenterLifeCycleApiDelegateImpl"
    }
}
