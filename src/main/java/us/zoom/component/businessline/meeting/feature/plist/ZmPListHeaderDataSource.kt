package us.zoom.component.businessline.meeting.feature.plist

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.businessline.meeting.events.ZmFeatureDisplayEvent
import us.zoom.component.features.plist.api.PListHeaderDataSource
import us.zoom.component.features.plist.api.PListMenuItem
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk

/**
 * The participants list's header in the meeting: the body lists every user unfiltered, so there is
 * no search, and the meeting offers no invite or "more" menu here; its close button hides the
 * participants list (the feature the tool bar's participants button toggles) on the event bus.
 */
class ZmPListHeaderDataSource(
    private val appCtx: Context,
    private val mainScope: CoroutineScope,
    private val eventBus: MeetingEventBus,
    private val sdk: MeetingSdk,
) : PListHeaderDataSource {
    override fun isSearchEnabled(): Boolean = false

    override fun isInviteVisible(): Boolean = false

    override fun menuGroups(): List<List<PListMenuItem>> = emptyList()

    override fun onCloseClicked() {
        eventBus.emitFeatureDisplayEventInScope(
            mainScope, ZmFeatureDisplayEvent.ToggleFeatureEvent(ZmFeatureDisplayEvent.Action.HIDE)
        )
    }
}
