/*
 * Tells setDynamicHeight whether the cover is sizing for the first time or resizing after its
 * content changed.
 */
package us.zoom.zphone.zpbx.ui.coverview

enum class ExpandPhase {
    EXPAND_PHASE_INITIALIZE,
    EXPAND_PHASE_CONTENT_CHANGED,
}
