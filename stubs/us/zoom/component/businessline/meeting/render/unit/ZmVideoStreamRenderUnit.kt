// Stand-in for the meeting renderer (no GL renderer runs here): the unit that draws one video
// stream in a render view's area. It keeps what it is given (area, background, corner, stream,
// extensions) and runs while a stream is bound, until stopped; with no renderer it draws nothing.
package us.zoom.component.businessline.meeting.render.unit

import us.zoom.common.render.units.RenderArea
import us.zoom.common.render.units.ZmBaseRenderUnit
import us.zoom.common.render.views.ZmMultipleRenderView
import us.zoom.component.businessline.meeting.render.GalleryItem

class ZmVideoStreamRenderUnit(val isMainUnit: Boolean) : ZmBaseRenderUnit() {

    val extensions = mutableListOf<Any>()
    var stream: GalleryItem? = null
        private set
    var backgroundColor: Int = 0
        private set
    var roundCorner: Int = 0
        private set

    fun addExtension(extension: Any) {
        extensions.add(extension)
    }

    fun init(view: ZmMultipleRenderView, area: RenderArea, groupIndex: Int, glViewWidth: Int, glViewHeight: Int) {
        renderArea = area
    }

    fun updateRenderInfo(area: RenderArea) {
        renderArea = area
    }

    fun associatedSurfaceSizeChanged(glViewWidth: Int, glViewHeight: Int) {
    }

    fun setBackgroundColor(color: Int) {
        backgroundColor = color
    }

    fun setRoundCorner(radius: Int) {
        roundCorner = radius
    }

    fun bindStream(item: GalleryItem) {
        stream = item
        mRunning = true
    }

    fun stopRunning(clearRender: Boolean) {
        mRunning = false
        if (clearRender) {
            clearRender()
        }
    }

    fun release() {
        stopRunning(true)
        stream = null
    }
}
