// Stand-in for the meeting renderer (no GL renderer runs here): where a render view stands. It is
// Released until it has a size to draw in, Ready once its drawing unit is placed, Running while
// that unit runs, and Released again once it leaves the window.
package us.zoom.common.render

enum class RenderStatus {
    Released,
    Ready,
    Running,
}
