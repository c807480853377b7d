/*
 * Names the IPC modes, with a lookup that turns an ordinal into a name, e.g. 2 gives Broadcast.
 */
package us.zoom.component.blbase.blcore.messenger

enum class IZmBusinessLineIPCMode {

    None,
    AIDL,
    Broadcast;

    companion object {
        fun nameForOrdinal(ordinal: Int): String = if (ordinal in IZmBusinessLineIPCMode.values().indices) {
            IZmBusinessLineIPCMode.values()[ordinal].name
        } else "Error! Invalid Ordinal"
    }

}
