package us.zoom.component.businessline.meeting.feature.scene.gallery.controller

import android.content.Context
import kotlinx.coroutines.flow.StateFlow
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.businessline.meeting.feature.common.video.VideoStripeController
import us.zoom.component.businessline.meeting.render.GalleryItem
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk

/**
 * The gallery scene's page controller, as the gallery DI container builds it (`pageController`):
 * the conference's users in the engine's video order, paged as the gallery view reports its page
 * count, followed only while the page is active.
 */
class GalleryPageController(
    sdk: MeetingSdk,
    eventBus: MeetingEventBus,
    override val context: Context
) : ZmAbsComposePageController() {

    /** The gallery's paging: the video stripe's, over all the conference's users. */
    val stripeController = VideoStripeController(sdk)

    fun currentPageFlow(): StateFlow<Int> = stripeController.currentPage

    fun pageCountFlow(): StateFlow<Int> = stripeController.pageCount

    fun itemsFlow(): StateFlow<List<GalleryItem>> = stripeController.stripeUsers

    fun prevPage() = stripeController.onClickPrevPage()

    fun nextPage() = stripeController.onClickNextPage()

    override fun onActivate() {
        super.onActivate()
        stripeController.start()
    }

    override fun onDeactivate() {
        super.onDeactivate()
        stripeController.stop()
    }
}
