/*
 * Serves as the video effects entry point, returning one native object per effect area: video
 * filter, virtual background, 3D avatar, and data holders for virtual backgrounds, face makeup and
 * custom avatars. Each getter returns its own lazily created native instance under the matching
 * API interface, so calling one getter never creates another getter's object. Repeated calls
 * return the same instance, so any state held by a native object is shared by all callers.
 */
package us.zoom.component.sdk.meetingsdk.scene.videoeffects

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.component.sdk.meetingsdk.api.videoeffects.AvatarApi
import us.zoom.component.sdk.meetingsdk.api.videoeffects.CustomAvatarDataApi
import us.zoom.component.sdk.meetingsdk.api.videoeffects.FaceMakeupDataApi
import us.zoom.component.sdk.meetingsdk.api.videoeffects.VideoEffectsApi
import us.zoom.component.sdk.meetingsdk.api.videoeffects.VideoFilterApi
import us.zoom.component.sdk.meetingsdk.api.videoeffects.VirtualBackgroundApi
import us.zoom.component.sdk.meetingsdk.api.videoeffects.VirtualBackgroundDataApi
import us.zoom.component.sdk.meetingsdk.jni.videoeffects.ZmCustomAvatarDataNative
import us.zoom.component.sdk.meetingsdk.jni.videoeffects.ZmFaceMakeupDataNative
import us.zoom.component.sdk.meetingsdk.jni.videoeffects.ZmVirtualBackgroundDataNative
import us.zoom.component.sdk.meetingsdk.jni.videoeffects.ZmVirtualBackgroundNative
import us.zoom.component.sdk.meetingsdk.jni.videoeffects.ZmVideoFilterNative
import us.zoom.component.sdk.meetingsdk.jni.videoeffects.Zm3DAvatarNative

class ZmVideoEffectsCtrl(private val appCtx: Context, private val mainScope: CoroutineScope) : VideoEffectsApi {

    companion object {
        private const val TAG = "ZmVideoEffectsCtrl"
    }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls from different threads
     * still create only one instance of each object.
     */
    private val vbNative by lazy { ZmVirtualBackgroundNative() }
    private val vfNative by lazy { ZmVideoFilterNative() }
    private val avatarNative by lazy { Zm3DAvatarNative() }
    private val vbDataNative by lazy { ZmVirtualBackgroundDataNative() }
    private val faceMakeupDataNative by lazy { ZmFaceMakeupDataNative() }
    private val customAvatarDataNative by lazy { ZmCustomAvatarDataNative() }

    override fun getVideoFilter(): VideoFilterApi {
        return vfNative
    }

    override fun getVirtualBackground(): VirtualBackgroundApi {
        return vbNative
    }

    override fun getAvatar(): AvatarApi {
        return avatarNative
    }

    /**
     * The three data getters below return holders separate from the effect objects above; for
     * example, getVirtualBackgroundData returns vbDataNative, not vbNative.
     */
    override fun getFaceMakeupData(): FaceMakeupDataApi {
        return faceMakeupDataNative
    }

    override fun getVirtualBackgroundData(): VirtualBackgroundDataApi {
        return vbDataNative
    }

    override fun getCustomAvatarData(): CustomAvatarDataApi {
        return customAvatarDataNative
    }

}
