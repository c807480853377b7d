/*
 * Three display states (hidden, bar and point), each answered by a one-line equality check.
 */
package us.zoom.feature.annotate.toolbar.enums

internal enum class AnnoUIState {
    SHOW_NONE,
    SHOW_BAR,
    SHOW_POINT;

    fun isGone(): Boolean {
        return this == SHOW_NONE
    }

    fun isBar(): Boolean {
        return this == SHOW_BAR
    }

    fun isPoint(): Boolean {
        return this == SHOW_POINT
    }
}
