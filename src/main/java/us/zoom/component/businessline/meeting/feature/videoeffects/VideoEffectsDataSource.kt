package us.zoom.component.businessline.meeting.feature.videoeffects

import android.content.Context
import android.hardware.camera2.CameraManager
import kotlinx.coroutines.CoroutineScope
import us.zoom.common.capture.switchcam.CameraSwitchManager
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk
import us.zoom.feature.videoeffects.api.VideoEffectsSource

/**
 * The meeting's video-effects settings: the camera the user picked among the device's, and the
 * user's switches (mirror, keep each effect in every meeting), kept in the app's preferences.
 */
class VideoEffectsDataSource(
    private val appCtx: Context,
    private val mainScope: CoroutineScope,
    private val eventBus: MeetingEventBus,
    private val sdk: MeetingSdk
) : VideoEffectsSource {

    companion object {
        private const val PREFS = "zm_video_effects"
        private const val KEY_MIRROR = "mirror_effect"
        private const val KEY_KEEP_VB = "keep_vb_all_instance"
        private const val KEY_KEEP_VF = "keep_vf_all_instance"
        private const val KEY_KEEP_AVATAR = "keep_avatar_all_instance"
    }

    private val prefs by lazy { appCtx.getSharedPreferences(PREFS, Context.MODE_PRIVATE) }

    private var selectedCamera: String? = null

    private fun cameraIds(): List<String> {
        val manager = appCtx.getSystemService(Context.CAMERA_SERVICE) as? CameraManager ?: return emptyList()
        return runCatching { manager.cameraIdList.toList() }.getOrDefault(emptyList())
    }

    /** The camera picked last, else the device's first; empty without a camera. */
    override fun getUserSelectedCamera(): String {
        val ids = cameraIds()
        return selectedCamera?.takeIf { it in ids } ?: ids.firstOrNull() ?: ""
    }

    /** Picks the camera after the current one, round the device's list, and tells the camera listeners. */
    override fun switchToNextCam(byUser: Boolean): Boolean {
        val ids = cameraIds()
        if (ids.size < 2) return false
        val next = ids[(ids.indexOf(getUserSelectedCamera()) + 1) % ids.size]
        selectedCamera = next
        CameraSwitchManager.getInstance().notifyCameraSwitched(next)
        return true
    }

    override fun setMirrorEffect(on: Boolean) = put(KEY_MIRROR, on)

    /** The mirror switch can always be changed. */
    override fun getMirrorEffectStatus(): Pair<Boolean, Boolean> = Pair(true, prefs.getBoolean(KEY_MIRROR, false))

    override fun setKeepVBInAllInstance(keep: Boolean) = put(KEY_KEEP_VB, keep)

    override fun isKeepVBInAllInstance(): Boolean = prefs.getBoolean(KEY_KEEP_VB, false)

    override fun setKeepVFInAllInstance(keep: Boolean) = put(KEY_KEEP_VF, keep)

    override fun isKeepVFInAllInstance(): Boolean = prefs.getBoolean(KEY_KEEP_VF, false)

    override fun setKeepAvatarInAllInstance(keep: Boolean) = put(KEY_KEEP_AVATAR, keep)

    override fun isKeepAvatarInAllInstance(): Boolean = prefs.getBoolean(KEY_KEEP_AVATAR, false)

    private fun put(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }
}
