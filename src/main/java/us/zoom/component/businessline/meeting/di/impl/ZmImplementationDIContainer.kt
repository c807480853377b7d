/*
 * Receives the meeting-wide dependencies and exposes two implementation objects, the meeting UI
 * and the universal UI. Each is created lazily on its first read and then reused. Each property
 * has its own lazy holder, so reading one never creates the other.
 */
package us.zoom.component.businessline.meeting.di.impl

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.component.businessline.meeting.api.LifecycleManager
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.businessline.meeting.business.scenemgr.SceneManager
import us.zoom.component.businessline.meeting.impl.meeting.MeetingUi
import us.zoom.component.businessline.meeting.impl.universalui.UniversalUi
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk

class ZmImplementationDIContainer(
    private val appCtx: Context,
    private val sdk: MeetingSdk,
    private val sceneMgr: SceneManager,
    private val lifecycleMgr: LifecycleManager,
    private val eventBus: MeetingEventBus,
    private val mainScope: CoroutineScope,
) {

    companion object {
        private const val TAG = "ZmImplementationDIContainer"
    }

    /**
     * Constructed with no arguments.
     */
    val meetingUIImpl: MeetingUi by lazy {
        MeetingUi()
    }

    /**
     * Exposed under the name processEmojiImpl even though its type is UniversalUi, so callers
     * reach the universal UI through this name.
     */
    val processEmojiImpl: UniversalUi by lazy {
        UniversalUi()
    }
}
