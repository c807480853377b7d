/*
 * Exposes the annotation session through AnnotateController, handing out one native session object
 * that is built on the first read of annotateSession and returned unchanged on every later read.
 */
package us.zoom.component.sdk.meetingsdk.scene.annotate

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.component.sdk.meetingsdk.api.annotate.AnnotateController
import us.zoom.component.sdk.meetingsdk.api.annotate.AnnotateSession
import us.zoom.component.sdk.meetingsdk.jni.annotate.ZmAnnoSessionNative

class ZmAnnotateCtrl(
    appCtx: Context,
    private val mainScope: CoroutineScope
): AnnotateController {

    companion object {
        private const val TAG = "ZmAnnotateCtrl"
    }

    private val context: Context = appCtx

    private val annoSessionNative: ZmAnnoSessionNative by lazy { ZmAnnoSessionNative() }

    /**
     * Returns the native object typed as the API interface, so callers see only AnnotateSession.
     */
    override val annotateSession: AnnotateSession
        get() = annoSessionNative

}
