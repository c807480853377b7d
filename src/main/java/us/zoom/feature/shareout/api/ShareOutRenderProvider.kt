package us.zoom.feature.shareout.api

import us.zoom.common.render.units.ZmBaseRenderUnit

/**
 * The meeting's renderer as the share-out camera preview (CameraRenderView) uses it: it makes the
 * preview's drawing and key units, runs a camera in a unit, stops a unit and turns it.
 */
interface ShareOutRenderProvider {
    /** Runs camera [cameraId] in [unit]; true when it runs. */
    fun onCameraRenderUnit(unit: ZmBaseRenderUnit, cameraId: String): Boolean

    /** Stops what runs in [unit]; true when it stopped. */
    fun onRenderUnit(unit: ZmBaseRenderUnit): Boolean

    /** Turns [unit]'s camera to the display rotation [action]; true when it turned. */
    fun onActionUnit(unit: ZmBaseRenderUnit, action: Int): Boolean

    fun drawingUnit(groupIndex: Int, width: Int, height: Int): ZmBaseRenderUnit?

    fun keyUnit(groupIndex: Int, width: Int, height: Int): ZmBaseRenderUnit?
}
