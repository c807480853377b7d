/*
 * Builds and caches the layout and page controllers for a meeting screen, all from one shared set
 * of dependencies given to the constructor. Every controller is a lazy property, so it is built on
 * first read and the same instance is returned on later reads from this container. Nothing is
 * built at construction time, and properties can be read in any order because none depends on
 * another. Most controllers receive the same SDK, event bus and application context, so they share
 * one bus.
 */
package us.zoom.component.businessline.meeting.di.layout

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.component.businessline.meeting.api.LifecycleManager
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.businessline.meeting.business.scenemgr.SceneManager
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.controller.ZmCreateBOPageController
import us.zoom.component.businessline.meeting.layout.common.controller.BlankPageController
import us.zoom.component.businessline.meeting.layout.common.controller.MeetingPopupContentController
import us.zoom.component.businessline.meeting.layout.common.controller.ZmMeetingAlertPageController
import us.zoom.component.businessline.meeting.layout.common.controller.ZmMeetingControlPageController
import us.zoom.component.businessline.meeting.layout.common.controller.ZmMeetingPopupPageController
import us.zoom.component.businessline.meeting.layout.common.controller.ZmMeetingTipPageController
import us.zoom.component.businessline.meeting.layout.phone.controller.PhoneController
import us.zoom.component.businessline.meeting.layout.phone.controller.PhoneLayoutController
import us.zoom.component.businessline.meeting.layout.phone.controller.scene.AslPageController
import us.zoom.component.businessline.meeting.layout.phone.controller.scene.DriverPageController
import us.zoom.component.businessline.meeting.layout.phone.controller.scene.GalleryPageController
import us.zoom.component.businessline.meeting.layout.phone.controller.scene.MeetingScenePageController
import us.zoom.component.businessline.meeting.layout.phone.controller.scene.PrimaryPageController
import us.zoom.component.businessline.meeting.layout.tablet.controller.RightSidePageController
import us.zoom.component.businessline.meeting.layout.tablet.controller.ZmTabletLayoutController
import us.zoom.component.businessline.meeting.layout.tablet.controller.ZmTabletRootPageController
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk

/**
 * One instance owns one controller of each kind; a second container would build separate
 * controllers.
 */
internal class ZmMeetingLayoutDIContainer(
    private val appCtx: Context,
    private val sdk: MeetingSdk,
    private val sceneMgr: SceneManager,
    private val lifecycleMgr: LifecycleManager,
    private val eventBus: MeetingEventBus,
    private val mainScope: CoroutineScope,
) {

    companion object {
        private const val TAG = "ZmMeetingLayoutDIContainer"
    }

    /**
     * Reading the phone layout controller never builds the tablet one, since each lazy property
     * initialises on its own.
     */
    val phoneLayoutController by lazy {
        PhoneLayoutController(sdk, eventBus, appCtx)
    }

    val tabletLayoutController by lazy {
        ZmTabletLayoutController(sdk, eventBus, appCtx)
    }

    /**
     * Unlike the other tablet controllers, the root page also receives the lifecycle manager and
     * the scene manager.
     */
    val tabletRootPageController by lazy {
        ZmTabletRootPageController(lifecycleMgr, sdk, sceneMgr, eventBus, appCtx)
    }

    val rightSidePageController by lazy {
        RightSidePageController(sdk, eventBus, appCtx)
    }

    /**
     * The phone root page controller is built from the same three dependencies as the phone layout
     * controller.
     */
    val phoneRootPageController by lazy {
        PhoneController(sdk, eventBus, appCtx)
    }

    val controlPageController by lazy {
        ZmMeetingControlPageController(sdk, eventBus, appCtx)
    }

    /**
     * Of the shared page controllers, only the tip page also receives the lifecycle manager.
     */
    val tipPageController by lazy {
        ZmMeetingTipPageController(lifecycleMgr, sdk, eventBus, appCtx)
    }

    val popupPageController by lazy {
        ZmMeetingPopupPageController(sdk, eventBus, appCtx)
    }

    val popupContentPageController by lazy {
        MeetingPopupContentController(sdk, eventBus, appCtx)
    }

    val alertPageController by lazy {
        ZmMeetingAlertPageController(sdk, eventBus, appCtx)
    }

    /**
     * Built from the application context alone, so it has no SDK or event bus wiring.
     */
    val blankPageController by lazy {
        BlankPageController(appCtx)
    }

    /**
     * The scene page controllers below live in the phone package and all take the SDK, event bus
     * and context.
     */
    val meetingScenePageController by lazy {
        MeetingScenePageController(sdk, eventBus, appCtx)
    }

    val driverPageController by lazy {
        DriverPageController(sdk, eventBus, appCtx)
    }

    val primaryPageController by lazy {
        PrimaryPageController(sdk, eventBus, appCtx)
    }

    val aslPageController by lazy {
        AslPageController(sdk, eventBus, appCtx)
    }

    val galleryPageController by lazy {
        GalleryPageController(sdk, eventBus, appCtx)
    }

    /**
     * The breakout-creation page controller uses the same three dependencies as most other pages.
     */
    val createBoPageController by lazy {
        ZmCreateBOPageController(sdk, eventBus, appCtx)
    }
}
