package us.zoom.component.businessline.meeting.feature.scene.gallery.data

/**
 * The gallery render view's current grid, in view pixels: the view's size, the rows and columns,
 * one cell's size, the grid's offset in the view and the last row's own horizontal offset.
 */
data class GalleryLayoutInfo(
    var viewWidth: Int = 0,
    var viewHeight: Int = 0,
    var rowCount: Int = 0,
    var columnCount: Int = 0,
    var unitWidth: Int = 0,
    var unitHeight: Int = 0,
    var offsetX: Int = 0,
    var offsetY: Int = 0,
    var lastRowOffsetX: Int = 0,
)
