/*
 * Identifiers for each toolbar button plus a divider entry; the filters below test them against
 * pickColorBtn.
 */
package us.zoom.feature.annotate.toolbar.enums

internal enum class ToolbarViewName {
    selectBtn,
    textBtn,
    penBtn,
    stampBtn,
    spotLightBtn,
    eraserBtn,
    pickColorBtn,
    undoBtn,
    redoBtn,
    deleBtn,
    saveBtn,
    divider,
    closeBtn,
}
