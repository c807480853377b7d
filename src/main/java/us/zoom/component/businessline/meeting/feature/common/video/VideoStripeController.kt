package us.zoom.component.businessline.meeting.feature.common.video

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import us.zoom.component.businessline.meeting.render.GalleryItem
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.sink.universalui.LayoutUniversalUISinkObserver
import us.zoom.component.sdk.meetingsdk.api.user.UserInfo
import us.zoom.component.sdk.meetingsdk.sink.universalui.ZmLayoutUniversalUISink

/**
 * The video stripe of a meeting scene: the conference's users in the engine's video order, passed
 * through the scene's filter, as the streams the stripe renders. It follows the video order only
 * between start and stop. The stripe's view tells how many pages the streams take; the previous
 * and next buttons move the shown page within them.
 */
class VideoStripeController(
    private val sdk: MeetingSdk,
    private val filter: (List<UserInfo>) -> List<UserInfo> = { it }
) {
    private val mutableStripeUsers = MutableStateFlow<List<GalleryItem>>(emptyList())
    val stripeUsers: StateFlow<List<GalleryItem>> = mutableStripeUsers

    private val mutableCurrentPage = MutableStateFlow(0)
    val currentPage: StateFlow<Int> = mutableCurrentPage

    private val mutablePageCount = MutableStateFlow(0)
    val pageCount: StateFlow<Int> = mutablePageCount

    private val videoOrderListener = object : LayoutUniversalUISinkObserver {
        override fun OnVideoOrderUpdated(confInstInfo: ConfInstInfo) {
            refresh(confInstInfo)
        }
    }

    fun start() {
        ZmLayoutUniversalUISink.observe(videoOrderListener)
        refresh(sdk.getConfInstController().getCurConfInst())
    }

    fun stop() {
        ZmLayoutUniversalUISink.unobserve(videoOrderListener)
    }

    /** A page count that shrinks below the shown page moves it to the last page. */
    fun onStripePageCountChanged(count: Int) {
        mutablePageCount.value = count
        mutableCurrentPage.value = mutableCurrentPage.value.coerceIn(0, maxOf(count - 1, 0))
    }

    fun onClickPrevPage() {
        if (mutableCurrentPage.value > 0) {
            mutableCurrentPage.value -= 1
        }
    }

    fun onClickNextPage() {
        if (mutableCurrentPage.value < mutablePageCount.value - 1) {
            mutableCurrentPage.value += 1
        }
    }

    private fun refresh(confInstInfo: ConfInstInfo) {
        val users = sdk.getUserController().getUserList().getUsers(confInstInfo)
        mutableStripeUsers.value = filter(users).map { GalleryItem(it.confInstInfo, it.userID) }
    }
}
