package us.zoom.zimmsg.chatlist.panel.data

/**
 * The values that the panel options share unless they set their own.
 */
object PanelOptDefaults {

    /** The least count an option shows with. */
    fun count(): Int = 1
}
