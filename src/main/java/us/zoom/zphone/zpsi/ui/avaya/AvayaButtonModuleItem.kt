package us.zoom.zphone.zpsi.ui.avaya

/**
 * A row of the Avaya button module list: a group heading or one of the phone's feature buttons.
 */
interface AvayaButtonModuleItem {

    /** The text the row shows. */
    fun getName(): String
}
