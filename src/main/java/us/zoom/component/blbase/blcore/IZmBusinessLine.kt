/*
 * Lists the business lines, each paired with a process-name extension.
 */
package us.zoom.component.blbase.blcore

enum class IZmBusinessLine(val processExtName: String) {

    Platform(""),

    Meeting("conf"),

    Chat("chat"),

    Phone("phone"),

    Clips("zclips");

    companion object {
        /**
         * Maps an ordinal to its entry name, e.g. 2 gives Chat; outside 0..4 the error text is
         * returned.
         */
        fun nameForOrdinal(ordinal: Int): String {
            val lines = entries.toTypedArray()
            return if (ordinal in lines.indices) {
                lines[ordinal].name
            } else "Error! Invalid Ordinal"
        }

    }

}
