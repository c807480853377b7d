// Stand-in for the meeting renderer (no GL renderer runs here): one unit that a render view
// draws a video, camera or avatar stream into. It keeps its area and whether it runs; with no
// renderer, clearing the render only forgets the area it was drawn to.
package us.zoom.common.render.units

open class ZmBaseRenderUnit {

    var id: String? = null

    /** Told when the unit starts or stops running (the view that shows it listens). */
    var runningListener: ((Boolean) -> Unit)? = null

    var mRunning: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                runningListener?.invoke(value)
            }
        }

    /** The native renderer's handle; 0, none, as no renderer runs here. */
    open val renderInfo: Long
        get() = 0L

    var renderArea: RenderArea? = null

    open fun clearRender() {
        renderArea = null
    }
}
