/*
 * Implements the video-effects API for meetings. The constructor's context, main scope, event bus
 * and SDK are passed unchanged into every data source it builds. Preview render units are created
 * fresh on each request. The camera and avatar subscription methods accept any ZmBaseRenderUnit
 * but act only when it is the matching drawing-unit class, and return false otherwise. Activity
 * classes are exposed for the caller to open, and isSupported asks the SDK's effects controller
 * directly.
 */
package us.zoom.component.businessline.meeting.feature.videoeffects

import android.app.Activity
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.common.render.units.ZmBaseRenderUnit
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.businessline.meeting.render.KeyRenderUnit
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk
import us.zoom.feature.videoeffects.api.AvatarSource
import us.zoom.feature.videoeffects.api.CustomizedAvatarSource
import us.zoom.feature.videoeffects.api.EraseBackgroundSource
import us.zoom.feature.videoeffects.api.VideoEffectsApi
import us.zoom.feature.videoeffects.api.VideoEffectsCallbackSource
import us.zoom.feature.videoeffects.api.VideoEffectsSource
import us.zoom.feature.videoeffects.api.VideoEffectsTrackSource
import us.zoom.feature.videoeffects.api.VideoFilterSource
import us.zoom.feature.videoeffects.api.VirtualBackgroundSource

class ZmVideoEffectsAPI(
    private val appCtx: Context,
    private val mainScope: CoroutineScope,
    private val eventBus: MeetingEventBus,
    private val sdk: MeetingSdk
) : VideoEffectsApi {
    companion object {
        private const val TAG = "ZmVideoEffectsAPI"
    }

    /**
     * Every data source below follows this pattern: it is built on first read from the same four
     * dependencies, and that one instance is returned on every later read. Kotlin's default lazy
     * is synchronized, so concurrent first reads still create only one instance.
     */
    override val videoEffectsDataSource: VideoEffectsSource by lazy {
        VideoEffectsDataSource(appCtx, mainScope, eventBus, sdk)
    }
    override val videoEffectsEventTrackDataSource: VideoEffectsTrackSource by lazy {
        VideoEffectsEventTrackDataSource(
            appCtx,
            mainScope,
            eventBus,
            sdk
        )
    }
    override val virtualBackgrondDataSource: VirtualBackgroundSource by lazy {
        VirtualBackgroundDataSource(
            appCtx,
            mainScope,
            eventBus,
            sdk
        )
    }
    override val videoFilterDataSource: VideoFilterSource by lazy {
        VideoFilterDataSource(appCtx, mainScope, eventBus, sdk)
    }
    override val eraseBackgroundDataSource: EraseBackgroundSource by lazy {
        EraseBackgroundDataSource(
            appCtx,
            mainScope,
            eventBus,
            sdk
        )
    }
    override val avatarDataSource: AvatarSource by lazy {
        AvatarDataSource(
            appCtx,
            mainScope,
            eventBus,
            sdk
        )
    }
    override val customizedAvatarDataSource: CustomizedAvatarSource by lazy {
        CustomizedAvatarDataSource(
            appCtx,
            mainScope,
            eventBus,
            sdk
        )
    }
    override val callbackDataSource: VideoEffectsCallbackSource by lazy {
        ZmVideoEffectsCallbackDataSource(appCtx, mainScope, eventBus, sdk)
    }

    /**
     * Each call returns a new, separate drawing unit; the caller owns it and must pass this same
     * object back to the subscribe and unsubscribe methods.
     */
    override fun getPreview3DAvatarDrawingUnit(
        groupIndex: Int,
        width: Int,
        height: Int
    ): ZmBaseRenderUnit {
        return Preview3DAvatarDrawingUnit()
    }

    /**
     * Both previews use a plain KeyRenderUnit as their key unit, so key units never match the
     * casts in the subscription methods below.
     */
    override fun getPreview3DAvatarKeyUnit(
        groupIndex: Int,
        width: Int,
        height: Int
    ): ZmBaseRenderUnit {
        return KeyRenderUnit()
    }

    override fun getPreviewVideoEffectsDrawingUnit(
        groupIndex: Int,
        width: Int,
        height: Int
    ): ZmBaseRenderUnit {
        return PreviewVideoEffectsDrawingUnit()
    }

    override fun getPreviewVideoEffectsKeyUnit(
        groupIndex: Int,
        width: Int,
        height: Int
    ): ZmBaseRenderUnit {
        return KeyRenderUnit()
    }

    /**
     * The as? cast yields null for any other unit type, such as a KeyRenderUnit or a
     * Preview3DAvatarDrawingUnit, so the call returns false without touching the unit.
     */
    override fun rotateCamera(unit: ZmBaseRenderUnit, action: Int): Boolean {
        val previewVideoEffectsDrawingUnit = unit as? PreviewVideoEffectsDrawingUnit
        return previewVideoEffectsDrawingUnit?.rotateCamera(action) ?: false
    }

    /**
     * Uses the same cast pattern as rotateCamera and forwards cameraId and ignoreEffects unchanged
     * to the drawing unit.
     */
    override fun subscribeCamera(
        unit: ZmBaseRenderUnit,
        cameraId: String,
        ignoreEffects: Boolean
    ): Boolean {
        val previewVideoEffectsDrawingUnit = unit as? PreviewVideoEffectsDrawingUnit
        return previewVideoEffectsDrawingUnit?.subscribeCamera(cameraId, ignoreEffects) ?: false
    }

    /**
     * Only a Preview3DAvatarDrawingUnit can subscribe here; passing a
     * PreviewVideoEffectsDrawingUnit returns false.
     */
    override fun subscribeWith3DAvatarDrawingUnit(unit: ZmBaseRenderUnit): Boolean {
        val preview3DAvatarDrawingUnit = unit as? Preview3DAvatarDrawingUnit
        return preview3DAvatarDrawingUnit?.subscribe() ?: false
    }

    /**
     * Stops the preview unit by calling stopRunning(true) and returns its result. Units of any
     * other type return false.
     */
    override fun unsubscribeCamera(
        unit: ZmBaseRenderUnit,
        ignoreEffects: Boolean
    ): Boolean {
        val previewVideoEffectsDrawingUnit = unit as? PreviewVideoEffectsDrawingUnit
        return previewVideoEffectsDrawingUnit?.stopRunning(true) ?: false
    }

    /**
     * Mirrors subscribeWith3DAvatarDrawingUnit and stops the avatar unit by calling
     * stopRunning(true).
     */
    override fun unsubscribeWith3DAvatarDrawingUnit(unit: ZmBaseRenderUnit): Boolean {
        val preview3DAvatarDrawingUnit = unit as? Preview3DAvatarDrawingUnit
        return preview3DAvatarDrawingUnit?.stopRunning(true) ?: false
    }
    /**
     * These getters return class literals only, so no activity is created or started here.
     */
    override val createAvatarActivityClass: Class<out Activity>
        get() = ZmMeetingCreateCustomized3DAvatarActivity::class.java

    override val videoEffectsActivityClass: Class<out Activity>
        get() = ZmMeetingVideoEffectsActivity::class.java

    /** Whether the engine offers any video effect (a virtual background, a filter or an avatar) here. */
    fun isSupported(): Boolean {
        // The || chain short-circuits. If the virtual background reports supported, the filter and
        // avatar controllers are never queried, and the result is true.
        val effects = sdk.getVideoEffectsController()
        return effects.getVirtualBackground().isSupported() || effects.getVideoFilter().isSupported() ||
            effects.getAvatar().isSupported()
    }
}
