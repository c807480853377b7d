package us.zoom.component.businessline.meeting.feature.scene.speaker.data

/**
 * The video stripe's current row, in view pixels: the view's size, one cell's size, the number of
 * cells and where the row starts.
 */
data class SpeakerLayoutInfo(
    var viewWidth: Int = 0,
    var viewHeight: Int = 0,
    var unitWidth: Int = 0,
    var unitHeight: Int = 0,
    var unitCount: Int = 0,
    var startX: Int = 0,
    var startY: Int = 0,
)
