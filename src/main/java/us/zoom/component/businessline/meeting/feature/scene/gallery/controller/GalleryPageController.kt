package us.zoom.component.businessline.meeting.feature.scene.gallery.controller

import android.content.Context
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk

/**
 * The gallery scene's page controller, as the gallery DI container builds it (`pageController`).
 * Its page ZmGalleryPage, not in yet, reads the gallery's paging (currentPageFlow, pageCountFlow,
 * itemsFlow, prevPage, nextPage, selectPage, clickItem) over GalleryItem (absent); those come
 * with the page.
 */
class GalleryPageController(
    sdk: MeetingSdk,
    eventBus: MeetingEventBus,
    override val context: Context
) : ZmAbsComposePageController()
