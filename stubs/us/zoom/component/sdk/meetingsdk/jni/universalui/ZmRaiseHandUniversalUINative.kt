/**
 * Stand-in for the meeting engine's native RaiseHandUI (no engine library is loaded here; no
 * meeting ever runs): no hand is raised and none can be.
 */
package us.zoom.component.sdk.meetingsdk.jni.universalui

import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.universalui.RaiseHandUI

class ZmRaiseHandUniversalUINative : RaiseHandUI {
    override fun isRaiseHandEnabled(confInstInfo: ConfInstInfo): Boolean = false

    override fun isMyHandRaised(confInstInfo: ConfInstInfo): Boolean = false

    override fun raiseMyHand(confInstInfo: ConfInstInfo): Boolean = false

    override fun lowerMyHand(confInstInfo: ConfInstInfo): Boolean = false
}
