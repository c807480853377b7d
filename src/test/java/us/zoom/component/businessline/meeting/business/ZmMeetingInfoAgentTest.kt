/*
 * Checks ZmMeetingInfoAgent's listener registry. A listener registered twice still hears each
 * state change once, listeners are called in registration order, and after one unregister the
 * listener hears nothing further.
 */
package us.zoom.component.businessline.meeting.business

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import us.zoom.component.businessline.meeting.api.MeetingInfoListener
import us.zoom.component.businessline.meeting.api.enums.IZmMeetingState
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.scene.meeting.ConfInstInfoImpl

@RunWith(RobolectricTestRunner::class)
class ZmMeetingInfoAgentTest {

    @Test
    fun stateChangesReachEachRegisteredListenerOnceInOrder() {
        val agent = ZmMeetingInfoAgent()
        val heard = mutableListOf<String>()
        fun listener(name: String) = object : MeetingInfoListener {
            override fun onMeetingStateChanged(info: ConfInstInfo, oldState: IZmMeetingState, newState: IZmMeetingState) {
                heard.add("$name $oldState->$newState")
            }
        }
        val a = listener("a")
        val b = listener("b")
        agent.registerListener(a)
        agent.registerListener(b)
        // A duplicate registration: "a" is not called twice and keeps its first place in the
        // order.
        agent.registerListener(a)
        agent.onMeetingStateChanged(ConfInstInfoImpl(1, 0), IZmMeetingState.Idle, IZmMeetingState.Ready)
        assertEquals(listOf("a Idle->Ready", "b Idle->Ready"), heard)

        heard.clear()
        // A single unregister removes "a" even though it was registered twice.
        agent.unregisterListener(a)
        agent.onMeetingStateChanged(ConfInstInfoImpl(1, 0), IZmMeetingState.Ready, IZmMeetingState.Idle)
        assertEquals(listOf("b Ready->Idle"), heard)
    }
}
