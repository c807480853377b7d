/*
 * Exposes the video session as a VideoInfoProvider, backed by one native session object that is
 * created on the first call to getVideoSession and returned on every later call.
 */
package us.zoom.component.sdk.meetingsdk.scene.video

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.component.sdk.meetingsdk.api.video.VideoInfoProvider
import us.zoom.component.sdk.meetingsdk.api.video.ZmVideoApi
import us.zoom.component.sdk.meetingsdk.jni.video.ZmVideoSessionNative

class ZmVideoCtrl(private val appCtx: Context, private val mainScope: CoroutineScope) : ZmVideoApi {

    companion object {
        private const val TAG = "ZmVideoCtrl"
    }

    private val videoSessionNative by lazy { ZmVideoSessionNative() }

    override fun getVideoSession(): VideoInfoProvider {
        return videoSessionNative
    }

}
