package us.zoom.meeting.remotecontrol

/**
 * The render unit a share is shown in, as the share info label is bound to it: its id (0 while no
 * unit is set up) and the render info of the share unit attached to it (0 while none is attached).
 */
interface RemoteControlHost {
    val hostId: Long

    fun getRenderInfo(): Long
}
