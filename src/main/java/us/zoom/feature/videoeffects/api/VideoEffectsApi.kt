/*
 * Gathers behind one interface what the video-effects screens need from the meeting.
 * VideoEffectsUseCase checks isSupported on the virtual-background, filter and avatar sources to
 * decide which tabs and settings to offer.
 */
package us.zoom.feature.videoeffects.api

import android.app.Activity
import us.zoom.common.render.units.ZmBaseRenderUnit

/**
 * What the video-effects pages ask of the meeting: its effect sources, the preview drawing units
 * (the camera with effects, the 3D avatar) and their camera, and the pages to open.
 */
interface VideoEffectsApi {
    val videoEffectsDataSource: VideoEffectsSource
    val videoEffectsEventTrackDataSource: VideoEffectsTrackSource
    val virtualBackgrondDataSource: VirtualBackgroundSource
    val videoFilterDataSource: VideoFilterSource
    val eraseBackgroundDataSource: EraseBackgroundSource
    val avatarDataSource: AvatarSource
    val customizedAvatarDataSource: CustomizedAvatarSource
    val callbackDataSource: VideoEffectsCallbackSource

    /**
     * Each preview getter takes a group index plus a width and height and returns a render unit.
     * The camera calls below take that unit as their first argument.
     */
    fun getPreview3DAvatarDrawingUnit(groupIndex: Int, width: Int, height: Int): ZmBaseRenderUnit
    fun getPreview3DAvatarKeyUnit(groupIndex: Int, width: Int, height: Int): ZmBaseRenderUnit
    fun getPreviewVideoEffectsDrawingUnit(groupIndex: Int, width: Int, height: Int): ZmBaseRenderUnit
    fun getPreviewVideoEffectsKeyUnit(groupIndex: Int, width: Int, height: Int): ZmBaseRenderUnit

    fun rotateCamera(unit: ZmBaseRenderUnit, action: Int): Boolean
    fun subscribeCamera(unit: ZmBaseRenderUnit, cameraId: String, ignoreEffects: Boolean): Boolean
    fun subscribeWith3DAvatarDrawingUnit(unit: ZmBaseRenderUnit): Boolean
    fun unsubscribeCamera(unit: ZmBaseRenderUnit, ignoreEffects: Boolean): Boolean
    fun unsubscribeWith3DAvatarDrawingUnit(unit: ZmBaseRenderUnit): Boolean

    /**
     * These are classes rather than screens, so a caller can start those screens with an Intent.
     */
    val createAvatarActivityClass: Class<out Activity>
    val videoEffectsActivityClass: Class<out Activity>
}
