/*
 * Implements BOController by exposing three native wrappers (control, sub-conference and Java
 * helper), each typed as its API interface. Each wrapper is created lazily and independently, so
 * reading one getter builds only that object, and later reads return the same instance. The
 * getters need no particular order of calls.
 */
package us.zoom.component.sdk.meetingsdk.scene.bo

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.component.sdk.meetingsdk.api.bo.BOControl
import us.zoom.component.sdk.meetingsdk.api.bo.BOController
import us.zoom.component.sdk.meetingsdk.api.bo.BOJavaHelper
import us.zoom.component.sdk.meetingsdk.api.bo.BOSubConf
import us.zoom.component.sdk.meetingsdk.jni.bo.ZmBOControlNative
import us.zoom.component.sdk.meetingsdk.jni.bo.ZmBOJavaHelperNative
import us.zoom.component.sdk.meetingsdk.jni.bo.ZmBOSubConfNative

class ZmBOCtrl(
    appCtx: Context,
    private val mainScope: CoroutineScope
): BOController {

    companion object {
        private const val TAG = "ZmBOCtrl"

    }

    private val context = appCtx

    /**
     * Each of these three lazies initialises only when its matching getter is first read.
     */
    private val boControlNative: ZmBOControlNative by lazy { ZmBOControlNative() }

    private val boJavaHelperNative: ZmBOJavaHelperNative by lazy { ZmBOJavaHelperNative() }

    private val boSubConfNative: ZmBOSubConfNative by lazy { ZmBOSubConfNative() }

    //--------------------------------------------------------------------------
    // related BO things
    override val boControl: BOControl
        get() = boControlNative

    override val boSubConf: BOSubConf
        get() = boSubConfNative

    override val boJavaHelper: BOJavaHelper
        get() = boJavaHelperNative
}
