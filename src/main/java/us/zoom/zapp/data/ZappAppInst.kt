package us.zoom.zapp.data

/**
 * Which apps engine instance an app runs in: the main app's (PT) or the meeting's (CONF).
 */
enum class ZappAppInst {
    PT_INST,
    CONF_INST,
}
