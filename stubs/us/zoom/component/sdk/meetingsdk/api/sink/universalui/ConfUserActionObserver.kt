/**
 * Stand-in for the meeting engine's API (no engine runs here): the events the engine's ConfUserActionObserver sink
 * passes on to its observers; an observer overrides the ones it needs. With no engine, none ever
 * fires.
 */
package us.zoom.component.sdk.meetingsdk.api.sink.universalui

import com.belrozo.videobox.confapp.ConfAppProtos

interface ConfUserActionObserver {
    fun HideDialog(dialogType: Int, userKey: ConfAppProtos.UuiConfUserKeyProto) {}

    fun OnDialogUpdated(dialogType: Int, userKey: ConfAppProtos.UuiConfUserKeyProto) {}

    fun ShowDialog(dialogType: Int, userKey: ConfAppProtos.UuiConfUserKeyProto) {}
}
