/*
 * Provides the NVF controller's single native object, created the first time getNvfNative is
 * called and returned unchanged on every later call.
 */
package us.zoom.component.sdk.meetingsdk.scene.nvf

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.component.sdk.meetingsdk.api.nvf.NVFController
import us.zoom.component.sdk.meetingsdk.api.nvf.NVFNative
import us.zoom.component.sdk.meetingsdk.jni.nvf.ZmNVFNative

class ZmNVFCtrl(
    private val appContext: Context,
    private val mainScope: CoroutineScope
) : NVFController {

    /**
     * The default lazy mode takes a lock, so concurrent first calls still build only one instance.
     */
    private val lazyNvfNative: NVFNative by lazy {
        ZmNVFNative()
    }

    companion object {
        private const val TAG = "ZmNVFCtrl"
    }

    override fun getNvfNative(): NVFNative {
        return lazyNvfNative
    }
}
