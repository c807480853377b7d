/**
 * Stand-in for the meeting library's sign-in component (a sign-in service, not rebuilt here): a
 * host's sign-in to start the meeting from the waiting room opens nothing.
 */
package us.zoom.component.sdk.meetingsdk.jni.meeting

import us.zoom.component.sdk.meetingsdk.api.MeetingApi

object ZmLoginComponent : MeetingApi.LoginComponent {
    override val sessionState: MeetingApi.SessionState = object : MeetingApi.SessionState {
        override fun startLogin() {}
    }
}
