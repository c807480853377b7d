// Stand-in for the meeting renderer (no GL renderer runs here): one unit that a render view
// draws a video, camera or avatar stream into. It keeps its area and whether it runs; with no
// renderer, clearing the render only forgets the area it was drawn to.
package us.zoom.common.render.units

open class ZmBaseRenderUnit {

    var id: String? = null

    @JvmField
    var mRunning: Boolean = false

    var renderArea: RenderArea? = null

    open fun clearRender() {
        renderArea = null
    }
}
