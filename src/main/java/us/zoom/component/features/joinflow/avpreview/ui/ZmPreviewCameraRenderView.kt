/*
 * Adapts the shared camera render view for the join-flow preview by passing every camera and
 * render-unit request to the preview API reached through JoinFlowRegistry. Each override looks the
 * API up again on every call, so it uses whatever the registry returns at that moment. When the
 * API or its avPreviewApi is absent, subscribe, unsubscribe and rotate return false, and unit
 * lookups return an ErrorRenderUnit, so the view is never handed null.
 */
package us.zoom.component.features.joinflow.avpreview.ui

import android.content.Context
import android.util.AttributeSet
import us.zoom.common.render.error.ErrorRenderUnit
import us.zoom.common.render.units.ZmBaseRenderUnit
import us.zoom.component.features.joinflow.JoinFlowRegistry
import us.zoom.feature.video.view.ZmCameraRenderView

internal class ZmPreviewCameraRenderView(
    context: Context,
    attrs: AttributeSet? = null,
) : ZmCameraRenderView(
    context,
    attrs,
) {
    companion object {
        private const val TAG = "ZmPreviewCameraRenderView"
    }

    // Stops the current rendering and starts again with the given camera.
    fun resetCamera(cameraId: String) {
        // Stop runs before start so that the earlier run ends before cameraId is started.
        stopRunning()
        startCameraRunning(cameraId)
    }

    /**
     * A false result means either that no preview API was found or that the API itself returned
     * false.
     */
    override fun subscribeCamera(unit: ZmBaseRenderUnit, cameraId: String): Boolean {
        return JoinFlowRegistry.getJoinFlowApi()
            ?.avPreviewApi
            ?.subscribeCamera(unit, cameraId) ?: false
    }

    override fun unsubscribeCamera(unit: ZmBaseRenderUnit): Boolean {
        return JoinFlowRegistry.getJoinFlowApi()
            ?.avPreviewApi
            ?.unsubscribeCamera(unit) ?: false
    }

    /**
     * The action value is passed on unchanged; this class gives it no meaning of its own.
     */
    override fun rotateCamera(unit: ZmBaseRenderUnit, action: Int): Boolean {
        return JoinFlowRegistry.getJoinFlowApi()
            ?.avPreviewApi
            ?.rotateCamera(unit, action) ?: false
    }

    // Falls back to an error unit when no preview API or unit is available.
    override fun onGetDrawingUnit(groupIndex: Int, width: Int, height: Int): ZmBaseRenderUnit {
        return JoinFlowRegistry.getJoinFlowApi()
            ?.avPreviewApi
            ?.getVideoDrawingUnit(groupIndex, width, height) ?: ErrorRenderUnit()
    }

    /**
     * Uses the same ErrorRenderUnit fallback as onGetDrawingUnit, here for the key unit.
     */
    override fun onGetKeyUnit(groupIndex: Int, width: Int, height: Int): ZmBaseRenderUnit {
        return JoinFlowRegistry.getJoinFlowApi()
            ?.avPreviewApi
            ?.getVideoKeyUnit(groupIndex, width, height) ?: ErrorRenderUnit()
    }
}
