package us.zoom.component.businessline.meeting.layout.phone.controller

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import us.zoom.component.businessline.meeting.MeetingComponent
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.businessline.meeting.api.enums.IZmMeetingState
import us.zoom.component.businessline.meeting.layout.common.data.ReactionState
import us.zoom.component.businessline.meeting.layout.phone.page.ZmPhoneRootPage
import us.zoom.component.businessline.meeting.utils.EmojiAnimationLookup
import us.zoom.component.businessline.meeting.utils.ReactionDefaults
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk

/**
 * The phone layout's root page's controller, as the layout DI container builds it
 * (`phoneRootPageController`): the page's route (blank until the meeting is ready, then the
 * meeting scene) and the reactions it shows, as the tablet root page's controller keeps them.
 */
class PhoneController(
    private val sdk: MeetingSdk,
    eventBus: MeetingEventBus,
    private val appCtx: Context
) : ZmAbsComposePageController() {
    private val route = MutableStateFlow(ZmPhoneRootPage.BLANK_ROUTE)
    val currentRoute: StateFlow<String> = route

    private val reaction = MutableStateFlow(ReactionState())
    val reactionState: StateFlow<ReactionState> = reaction

    override val context: Context
        get() = appCtx

    /** The page tells the route it shows (null once it leaves the screen); the route itself comes from here. */
    fun setCurrentRoute(route: String?) {
    }

    override fun onActivate() {
        super.onActivate()
        val confInstInfo = sdk.getConfInstController().getCurConfInst()
        val state = MeetingComponent.container.lifecycleMgrOrDefault.getMeetingState(confInstInfo)
        route.value = if (state == IZmMeetingState.Ready) ZmPhoneRootPage.SCENE_ROUTE else ZmPhoneRootPage.BLANK_ROUTE
        reaction.value = ReactionState(EmojiAnimationLookup.defaultEmoji.frames(), ReactionDefaults.defaultSet.source())
    }
}
