package us.zoom.zmsg.util

/**
 * One run of styled text in a message: characters [start] (inclusive) to [end] (exclusive) in the
 * styles of [type], a set of the flags below.
 */
class FontStyleItem(val start: Int, val end: Int, val type: Int) {
    companion object {
        const val BOLD = 1
        const val ITALIC = 2
        const val STRIKETHROUGH = 4
        const val UNDERLINE = 8
    }
}
