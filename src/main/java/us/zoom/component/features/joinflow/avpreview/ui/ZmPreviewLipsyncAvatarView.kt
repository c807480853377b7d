/*
 * Adapts the lipsync avatar view for the join-flow preview by passing avatar start, avatar stop
 * and each render-unit request to the preview API from JoinFlowRegistry. The API is looked up on
 * every call. If it is missing, start and stop return false and unit lookups return an
 * ErrorRenderUnit. Unlike the camera preview view, start and stop map to avatar subscribe and
 * unsubscribe calls and take no camera id.
 */
package us.zoom.component.features.joinflow.avpreview.ui

import android.content.Context
import android.util.AttributeSet
import us.zoom.common.render.error.ErrorRenderUnit
import us.zoom.common.render.units.ZmBaseRenderUnit
import us.zoom.component.features.joinflow.JoinFlowRegistry
import us.zoom.feature.video.view.ZmLipsyncAvatarView

internal class ZmPreviewLipsyncAvatarView(
    context: Context,
    attrs: AttributeSet? = null
) : ZmLipsyncAvatarView(context, attrs) {
    companion object {
        private const val TAG = "ZmPreviewLipsyncAvatarView"
    }

    /**
     * Starting a unit subscribes it to avatar output; the result is false when no preview API is
     * present.
     */
    override fun startUnit(unit: ZmBaseRenderUnit): Boolean {
        return JoinFlowRegistry.getJoinFlowApi()
            ?.avPreviewApi
            ?.subscribeAvatar(unit) ?: false
    }

    /**
     * Stopping a unit unsubscribes it from avatar output and has the same false fallback as
     * startUnit.
     */
    override fun stopUnit(unit: ZmBaseRenderUnit): Boolean {
        return JoinFlowRegistry.getJoinFlowApi()
            ?.avPreviewApi
            ?.unsubscribeAvatar(unit) ?: false
    }

    // Falls back to an error unit when no preview API or unit is available.
    override fun onGetDrawingUnit(groupIndex: Int, width: Int, height: Int): ZmBaseRenderUnit {
        return JoinFlowRegistry.getJoinFlowApi()
            ?.avPreviewApi
            ?.getLipsyncAvatarDrawingUnit(groupIndex, width, height) ?: ErrorRenderUnit()
    }

    /**
     * Uses the same ErrorRenderUnit fallback as onGetDrawingUnit, here for the key unit.
     */
    override fun onGetKeyUnit(groupIndex: Int, width: Int, height: Int): ZmBaseRenderUnit {
        return JoinFlowRegistry.getJoinFlowApi()
            ?.avPreviewApi
            ?.getLipsyncAvatarKeyUnit(groupIndex, width, height) ?: ErrorRenderUnit()
    }
}
