/*
 * Wires a Compose tip layer to the meeting business line. initialize builds the tip page from the
 * tip manager's data source, renders it inside the Prism theme, and starts a tip handler on the
 * business line's scope and event bus. The post methods push tip events onto that bus, and release
 * stops the handler and destroys the page.
 */
package com.belrozo.videobox.conference.ui.tip

import android.view.View
import androidx.compose.ui.platform.ComposeView
import com.belrozo.videobox.conference.ui.ZmConfActivity
import us.zoom.component.businessline.meeting.MeetingBusinessLine
import us.zoom.component.businessline.meeting.business.handler.MeetingTipHandler
import us.zoom.component.businessline.meeting.events.MeetingTipEvent
import us.zoom.component.businessline.meeting.layout.common.data.MeetingBaseTipData
import us.zoom.component.businessline.meeting.layout.common.data.MeetingTipsID
import us.zoom.component.businessline.meeting.layout.common.page.ZmMeetingTipPage
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.prism.compose.theme.ZmPrismThemeMode
import us.zoom.videomeetings.R

/**
 * Hosts the compose tip page in the conference activity and forwards tip events to it.
 */
class ZmComposeTipCompat {

    companion object {

        private const val TAG = "ZmComposeTipCompat"
    }

    /**
     * Both fields stay null when the layout has no ComposeView with the tip layer id, and then
     * release does nothing.
     */
    private var tipPage: ZmMeetingTipPage? = null

    private var tipCoordinator: MeetingTipHandler? = null

    fun initialize(activity: ZmConfActivity) {
        // A missing view, or a view of another type, fails the safe cast below and skips all
        // setup.
        val layer = activity.findViewById<View?>(R.id.tip_layer_for_compose)
        (layer as? ComposeView)?.run {
            val businessSDK = MeetingBusinessLine
            tipPage = ZmMeetingTipPage(businessSDK.getUiManager().getTipManager().getTipDataSource(), activity, null)
            setContent {
                ZMPrismTheme(ZmPrismThemeMode.Default) {
                    tipPage?.Content()
                }
            }
            MeetingBusinessLine.run {
                // init coordinator
                tipCoordinator = MeetingTipHandler(
                    getAppContext(),
                    getScope(),
                    MeetingSdkHolder,
                    getEventBus()
                )
            }
            tipCoordinator?.start()
        }
    }

    fun postTipDataEvent(meetingBaseTipData: MeetingBaseTipData) {
        MeetingBusinessLine.run {
            // Posting does not depend on initialize: the event goes onto the shared bus whether or
            // not a handler was started.
            getEventBus().post(getScope(), MeetingTipEvent.TipDataEvent(meetingBaseTipData))
        }
    }

    fun postTipsIdEvent(tipsID: MeetingTipsID) {
        MeetingBusinessLine.run {
            // The id travels as its toString() text rather than as the object itself.
            getEventBus().post(getScope(), MeetingTipEvent.TipsIdEvent(tipsID.toString()))
        }
    }

    fun postDefaultEvent() {
        MeetingBusinessLine.run {
            getEventBus().post(getScope(), MeetingTipEvent.DefaultEvent)
        }
    }

    /**
     * The handler is stopped before the page is destroyed, and its reference is cleared, so a
     * later initialize creates a fresh one.
     */
    fun release() {
        tipCoordinator?.stop()
        tipCoordinator = null
        tipPage?.destroy()
    }
}
