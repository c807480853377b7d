package us.zoom.component.businessline.meeting.business.datacache

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk

/**
 * The meeting DI container's data cache, over the container's scope, engine and bus; nothing reads
 * it yet.
 */
class DataCache(
    private val context: Context,
    private val mainScope: CoroutineScope,
    private val sdk: MeetingSdk,
    private val eventBus: MeetingEventBus,
)
