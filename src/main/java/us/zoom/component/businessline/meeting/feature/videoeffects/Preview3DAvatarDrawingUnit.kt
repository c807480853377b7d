package us.zoom.component.businessline.meeting.feature.videoeffects

import us.zoom.common.render.units.ZmBaseRenderUnit

/**
 * The avatar page's preview: it shows the user's 3D avatar from when it subscribes until it is
 * stopped.
 */
class Preview3DAvatarDrawingUnit : ZmBaseRenderUnit() {

    fun subscribe(): Boolean {
        mRunning = true
        return true
    }

    /** Stops showing the avatar; [clear] also forgets where it was drawn. */
    fun stopRunning(clear: Boolean): Boolean {
        mRunning = false
        if (clear) clearRender()
        return true
    }
}
