/**
 * Stand-in for the meeting engine's API (no engine runs here): the engine's UserActionUI calls.
 */
package us.zoom.component.sdk.meetingsdk.api.universalui

import com.belrozo.videobox.confapp.ConfAppProtos

interface UserActionUI {
    /** A user action on a user of the meeting, by its command id (47 renames the user) with its parameters. */
    fun sendCommand(userId: Long, command: Int, param: ConfAppProtos.UuiCommonParamProto): Boolean

    /** The engine's data for its role-change dialog of the given type (1 host, 2 co-host) on the user. */
    fun getGrantCoOwnerData(dialogType: Int, userKey: ConfAppProtos.UuiConfUserKeyProto): ConfAppProtos.UuiGrantCoOwnerDataProto

    /** The user turned down the role change the dialog of the given type asked about. */
    fun cancelRoleChange(dialogType: Int, userKey: ConfAppProtos.UuiConfUserKeyProto)

    /** The user confirmed the role change, with the dialog's data. */
    fun confirmRoleChange(dialogType: Int, userKey: ConfAppProtos.UuiConfUserKeyProto, data: ConfAppProtos.UuiGrantCoOwnerDataProto)

    /** The user turned down granting the co-owner abilities the sheet of the given type asked about. */
    fun cancelGrantCoOwner(dialogType: Int, userKey: ConfAppProtos.UuiConfUserKeyProto)

    /** The user granted the role with the abilities as ticked in [data]. */
    fun confirmGrantCoOwner(dialogType: Int, userKey: ConfAppProtos.UuiConfUserKeyProto, data: ConfAppProtos.UuiGrantCoOwnerDataProto)
}
