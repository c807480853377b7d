/*
 * Kinds of toolbar view: a shape icon, a divider or a plain image view.
 */
package us.zoom.feature.annotate.toolbar.enums

internal enum class ToolbarViewType {
    SHAPE_ICON,
    DIVIDER,
    IMAGEVIEW,
}
