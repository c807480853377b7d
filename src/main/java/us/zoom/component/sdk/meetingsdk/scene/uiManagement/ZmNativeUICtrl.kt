/*
 * Hands callers of UICtrl a single lazily created ZmUINative as their UI. The object is built on
 * the first getUi call, and every later call returns that same instance.
 */
package us.zoom.component.sdk.meetingsdk.scene.uiManagement

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.component.sdk.meetingsdk.api.uiManagement.UI
import us.zoom.component.sdk.meetingsdk.api.uiManagement.UICtrl
import us.zoom.component.sdk.meetingsdk.jni.uiManagement.ZmUINative

class ZmNativeUICtrl(
    private val appCtx: Context,
    private val mainScope: CoroutineScope,
) :
    UICtrl {

    companion object {
        private const val TAG = "ZmNativeUICtrl"
    }

    private val uiNative: ZmUINative
            by lazy {
                ZmUINative()
            }

    override fun getUi(): UI {
        return uiNative;
    }


}
