package us.zoom.zphone.zpbx.server

/** A speed-dial key of the desk phone: where it sits and the number it dials. */
data class SpeedDialKeyItem(val position: Int, val number: String)
