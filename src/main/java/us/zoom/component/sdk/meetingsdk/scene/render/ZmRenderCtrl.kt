/*
 * Exposes two separate native objects through the render controller interface, one for video
 * rendering and one for share rendering. Each is created on its own first request, so fetching one
 * never builds the other, and later calls return the same instance.
 */
package us.zoom.component.sdk.meetingsdk.scene.render

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.component.sdk.meetingsdk.api.render.RenderController
import us.zoom.component.sdk.meetingsdk.api.render.ShareRenderNative
import us.zoom.component.sdk.meetingsdk.api.render.VideoRenderNative
import us.zoom.component.sdk.meetingsdk.jni.render.ZmShareRenderNative
import us.zoom.component.sdk.meetingsdk.jni.render.ZmVideoRenderNative

class ZmRenderCtrl(
    private val appContext: Context,
    private val mainScope: CoroutineScope
) : RenderController {

    /**
     * Only the first read of this property creates the object, and the lazy delegate guards that
     * creation with a lock by default.
     */
    private val lazyVideoRenderNative: VideoRenderNative by lazy {
        ZmVideoRenderNative()
    }

    /**
     * This object is independent of the video one, so using only share rendering never
     * instantiates the video native.
     */
    private val lazyShareRenderNative: ShareRenderNative by lazy {
        ZmShareRenderNative()
    }

    companion object {
        private const val TAG = "ZmRenderCtrl"
    }

    override fun getVideoRenderNative(): VideoRenderNative = lazyVideoRenderNative

    override fun getShareRenderNative(): ShareRenderNative = lazyShareRenderNative
}
