// Stand-in for the meeting renderer (no GL renderer runs here): the rectangle, in view pixels,
// that a render unit draws into.
package us.zoom.common.render.units

class RenderArea(var left: Int, var top: Int, var width: Int, var height: Int) {

    fun clone(): RenderArea = RenderArea(left, top, width, height)
}
