/**
 * Stand-in for the meeting engine's native UserActionUI (no engine library is loaded here; no
 * meeting ever runs): no user action reaches a meeting; a role change has empty data unless the engine's side,
 * a test, puts some in grantCoOwnerData.
 */
package us.zoom.component.sdk.meetingsdk.jni.universalui

import us.zoom.component.sdk.meetingsdk.api.universalui.UserActionUI

import com.belrozo.videobox.confapp.ConfAppProtos

class ZmConfUserActionUniversalUINative : UserActionUI {
    override fun sendCommand(userId: Long, command: Int, param: ConfAppProtos.UuiCommonParamProto): Boolean = false

    /** The role-change data by dialog type, as the engine's side (a test) puts it in. */
    val grantCoOwnerData = mutableMapOf<Int, ConfAppProtos.UuiGrantCoOwnerDataProto>()

    override fun getGrantCoOwnerData(dialogType: Int, userKey: ConfAppProtos.UuiConfUserKeyProto): ConfAppProtos.UuiGrantCoOwnerDataProto =
        grantCoOwnerData[dialogType] ?: ConfAppProtos.UuiGrantCoOwnerDataProto.newBuilder().build()

    override fun cancelRoleChange(dialogType: Int, userKey: ConfAppProtos.UuiConfUserKeyProto) {}

    override fun confirmRoleChange(dialogType: Int, userKey: ConfAppProtos.UuiConfUserKeyProto, data: ConfAppProtos.UuiGrantCoOwnerDataProto) {}

    override fun cancelGrantCoOwner(dialogType: Int, userKey: ConfAppProtos.UuiConfUserKeyProto) {}

    override fun confirmGrantCoOwner(dialogType: Int, userKey: ConfAppProtos.UuiConfUserKeyProto, data: ConfAppProtos.UuiGrantCoOwnerDataProto) {}
}
