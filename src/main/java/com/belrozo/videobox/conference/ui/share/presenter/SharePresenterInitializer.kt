/*
 * Connects this app's conference API implementations to the ShareOutHolder share-out feature. Each
 * of the six implementations is created lazily on first request and then reused. The factory
 * passed in initialize wraps those shared instances in an anonymous SharePresenterApi.
 * bindActivity attaches the share-status lifecycle delegate to a FragmentActivity.
 */
package com.belrozo.videobox.conference.ui.share.presenter

import androidx.fragment.app.FragmentActivity
import com.belrozo.videobox.VideoBoxApplication
import us.zoom.core.helper.Logger2 as Logger
import us.zoom.feature.shareout.ShareOutHolder

object SharePresenterInitializer {

    private const val TAG = "ShareComponentInitializer"

    /**
     * These lazies are unsynchronized (NONE), so their first access should come from a single
     * thread.
     */
    private val meetingStatusApi by lazy(LazyThreadSafetyMode.NONE) { MeetingStatusApiImpl() }

    private val shareStatusApi by lazy(LazyThreadSafetyMode.NONE) { SharePresenterShareStatusApiImpl() }

    private val userInfoApi by lazy(LazyThreadSafetyMode.NONE) { UserInfoApiImpl() }

    private val confContextApi by lazy(LazyThreadSafetyMode.NONE) { ConfContextApiImpl() }

    private val renderInfoApi by lazy(LazyThreadSafetyMode.NONE) { RenderInfoApiImpl() }

    private val shareOutTrackApi by lazy(LazyThreadSafetyMode.NONE) { ShareOutTrackApiImpl() }

    // Hands the lazily created API implementations to the share-out feature.
    private fun generateSharePresenterApi() =
        object : SharePresenterApi {
            override fun getShareOutTrackApi() = shareOutTrackApi

            override fun getConfContextApi() = confContextApi

            override fun getMeetingStatusApi() = meetingStatusApi

            override fun getRenderInfoApi() = renderInfoApi

            override fun getShareStatusApi() = shareStatusApi

            override fun getUserInfoApi() = userInfoApi
        }

    fun bindActivity(activity: FragmentActivity) {
        // This creates shareStatusApi if nothing has requested it yet.
        shareStatusApi.getLifeCycleDelegate().attachToActivity(activity)
    }

    fun initialize(){
        Logger.e(TAG, "[initialize]")
        ShareOutHolder.initialize(
            context = VideoBoxApplication.getNonNullAppContext(),
            sharePresenterApiFactory = ::generateSharePresenterApi
        )
    }

    fun release() {
        Logger.e(TAG, "[release]")
        // The lazy instances survive release and are reused if initialize runs again.
        ShareOutHolder.release()
    }
}
