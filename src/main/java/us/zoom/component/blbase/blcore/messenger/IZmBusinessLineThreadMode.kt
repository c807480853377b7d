/*
 * Names the thread modes; nameForOrdinal gives e.g. Worker for 2 and an error text outside 0..2.
 */
package us.zoom.component.blbase.blcore.messenger

enum class IZmBusinessLineThreadMode {
    Unspecified,
    Main,
    Worker;

    companion object {
        fun nameForOrdinal(ordinal: Int): String = if (ordinal in IZmBusinessLineThreadMode.values().indices) {
            IZmBusinessLineThreadMode.values()[ordinal].name
        } else "Error! Invalid Ordinal"
    }

}
