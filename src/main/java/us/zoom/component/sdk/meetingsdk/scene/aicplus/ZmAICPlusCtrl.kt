/*
 * Exposes the AIC Plus session through AICPlusController, backed by one native wrapper that is
 * created on the first read of aicPlusSession and reused after that.
 */
package us.zoom.component.sdk.meetingsdk.scene.aicplus

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.component.sdk.meetingsdk.api.aicplus.AICPlusController
import us.zoom.component.sdk.meetingsdk.api.aicplus.AICPlusSession
import us.zoom.component.sdk.meetingsdk.jni.aicplus.ZmAICPlusNative

class ZmAICPlusCtrl(
    appCtx: Context,
    private val mainScope: CoroutineScope
): AICPlusController {

    companion object {
        private const val TAG = "IZmAICPlusCtrl"

    }

    private val context: Context = appCtx

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still yield a single
     * instance.
     */
    private val aicPlusNative: ZmAICPlusNative by lazy { ZmAICPlusNative() }

    override val aicPlusSession: AICPlusSession
        get() = aicPlusNative


}
