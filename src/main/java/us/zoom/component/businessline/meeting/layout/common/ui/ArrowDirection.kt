/*
 * Lists the four directions an arrow can point on screen.
 */
package us.zoom.component.businessline.meeting.layout.common.ui

internal enum class ArrowDirection {
    UP,
    DOWN,
    LEFT,
    RIGHT,
}
