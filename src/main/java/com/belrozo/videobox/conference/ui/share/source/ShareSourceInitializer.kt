package com.belrozo.videobox.conference.ui.share.source

import androidx.annotation.MainThread
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.belrozo.videobox.VideoBoxApplication
import us.zoom.component.businessline.meeting.feature.scene.sharecommon.sinker.ShareUiSink
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.sink.meeting.MeetingConfEventSink
import us.zoom.component.sdk.meetingsdk.sink.meeting.ZmMeetingUISink
import us.zoom.component.sdk.meetingsdk.sink.share.ZmShareUISink
import us.zoom.core.helper.Logger2
import us.zoom.meeting.sharesource.ShareSourceProvider

/**
 * A wrapper class for starting/stopping processing in initialize/release stage
 * for the share source module.
 */
object ShareSourceInitializer {

    private const val TAG = "ShareSourceInitializer"

    private var isInitialized = false

    /**
     * Unsynchronized lazy is enough because initialize() and release() are main-thread only.
     */
    private val meetingUISink by lazy(LazyThreadSafetyMode.NONE) {
        object : MeetingConfEventSink {
            override fun OnConfStatusChanged(confInstInfo: ConfInstInfo, cmd: Int, nParam: Long) {
                // Only this command is forwarded; all other status changes are ignored.
                if (cmd == 193) {
                    ShareSourceProvider.di.getShareSourceController().onConfStatusChanged(confInstInfo.confInstType, nParam)
                }
            }
        }
    }

    private val shareUISink by lazy(LazyThreadSafetyMode.NONE) { ShareUiSink() }

    /**
     * We track multiple attached activities.
     *
     * The activity registered last is marked as the active one,
     * but the active state changes with the lifecycle, so a List is kept.
     */
    private val attachedActivities = arrayListOf<AttachedActivityInfo>()

    /**
     * Created once and reused, so every initialize/release cycle gets the same instance.
     */
    private val shareSourceApiImpl by lazy(LazyThreadSafetyMode.NONE) {
        ShareSourceApiImpl(object : ActivityProvider {
            override fun getActivity(): FragmentActivity? {
                // An active activity is preferred; if none is active (for example, all are
                // paused), the sole tracked activity is used; with two or more inactive ones, null
                // is returned.
                attachedActivities.firstOrNull { it.isActive }?.activity?.let { return it }
                if (attachedActivities.size == 1) {
                    return attachedActivities[0]?.activity
                }
                return null
            }
        })
    }

    private fun generateSharePresenterApi(): ShareSourceApiImpl = shareSourceApiImpl

    /**
     * Must be called from the UI thread
     */
    @MainThread
    private fun findMatchedAttachedActivityInfo(registeringActivity: FragmentActivity): AttachedActivityInfo? {
        var res: AttachedActivityInfo? = null
        // The loop has no early exit, so if one activity was bound twice, the last matching entry
        // is returned.
        attachedActivities.forEach {
            if (registeringActivity === it.activity) {
                Logger2.info(TAG, "[getMatchedAttachedActivityInfo] success")
                res = it
            }
        }
        if (res == null) {
            Logger2.error(TAG, "[getMatchedAttachedActivityInfo] failed")
        }
        return res
    }

    /**
     * Should only be called from the UI thread
     *
     * @param registeringActivity the activity to be tracked
     */
    @MainThread
    fun bindAttachedActivity(registeringActivity: FragmentActivity) {
        Logger2.info(TAG, "[bindAttachedActivity] isInitialized:$isInitialized")
        // Before initialize() or after release(), no entry is added and no lifecycle observer is
        // registered.
        if (!isInitialized) return

        // If there is a new activity coming, we set all other attached activities as inactive.
        attachedActivities.forEach { it.isActive = false }

        // The new activity is marked active at once, so getActivity() can return it before its
        // first onResume.
        attachedActivities.add(AttachedActivityInfo(registeringActivity, true))
        registeringActivity.lifecycle.addObserver(object : DefaultLifecycleObserver {

            var attachedActivity: FragmentActivity? = registeringActivity

            // Several activities can be active at once; getActivity() picks the first one in
            // registration order.
            override fun onResume(owner: LifecycleOwner) {
                findMatchedAttachedActivityInfo(registeringActivity)?.apply {
                    this.isActive = true
                }
                ShareSourceProvider.di.shareSourceUseCase.onActivityResume()
            }

            override fun onPause(owner: LifecycleOwner) {
                findMatchedAttachedActivityInfo(registeringActivity)?.apply {
                    this.isActive = false
                }
            }

            override fun onDestroy(owner: LifecycleOwner) {
                findMatchedAttachedActivityInfo(registeringActivity)?.apply {
                    // Dropping the entry on destroy keeps the list from holding a destroyed
                    // activity.
                    attachedActivities.remove(this)
                }
                attachedActivity = null
            }
        })

    }

    @MainThread
    fun initialize() {
        // The guard keeps repeated calls from observing the same sinks twice.
        if (isInitialized) return
        isInitialized = true
        val context = VideoBoxApplication.getNonNullAppContext()
        ShareSourceProvider.instance.initialize(context) { generateSharePresenterApi() }

        // register the ui sinks since we need to monitor the changes of the sharing UI state
        ZmMeetingUISink.observe(meetingUISink)
        ZmShareUISink.observe(shareUISink)
    }

    @MainThread
    fun release() {
        if (!isInitialized) return
        isInitialized = false

        // Observers already added to activities stay registered; after the clear below, their
        // lookups return null and log an error.
        ZmMeetingUISink.unobserve(meetingUISink)
        ZmShareUISink.unobserve(shareUISink)

        // clear activity references list
        this.attachedActivities.clear()

        // release the share source module
        ShareSourceProvider.instance.release()
    }
}
