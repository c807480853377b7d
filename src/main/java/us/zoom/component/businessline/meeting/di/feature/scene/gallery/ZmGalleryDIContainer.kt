/*
 * Holds the gallery scene's dependencies and builds its page controller from the SDK, event bus
 * and context only once pageController is first read.
 */
package us.zoom.component.businessline.meeting.di.feature.scene.gallery

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.businessline.meeting.feature.scene.gallery.controller.GalleryPageController
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk

class ZmGalleryDIContainer(
    private val appCtx: Context,
    private val sdk: MeetingSdk,
    private val eventBus: MeetingEventBus,
    private val mainScope: CoroutineScope
) {
    companion object {
        private const val TAG = "ZmGalleryDIContainer"
    }

    /**
     * No controller exists until this property is read; after that, the same instance is returned
     * for as long as this container exists.
     */
    val pageController: GalleryPageController by lazy {
        GalleryPageController(
            sdk = sdk,
            eventBus = eventBus,
            context = appCtx
        )
    }
}
