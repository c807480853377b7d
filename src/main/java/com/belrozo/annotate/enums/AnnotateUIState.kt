/*
 * Three display states, with one boolean check per state.
 */
package com.belrozo.annotate.enums

enum class AnnotateUIState {
    SHOW_NONE, SHOW_BAR, SHOW_POINT;

    fun isPoint() = this == SHOW_POINT
    fun isBar() = this == SHOW_BAR
    fun isGone() = this == SHOW_NONE
}
