/**
 * Stand-in for the meeting engine's native PListUI (no engine library is loaded here; no
 * meeting ever runs): no participant is there to act on, so no action is done.
 */
package us.zoom.component.sdk.meetingsdk.jni.universalui

import com.belrozo.videobox.confapp.ConfAppProtos
import us.zoom.component.sdk.meetingsdk.api.universalui.PListUI

class ZmPListUniversalUINative : PListUI {
    override fun handleUserAction(userId: ConfAppProtos.UuiPListNodeKeyProto, action: Int): Boolean = false
}
