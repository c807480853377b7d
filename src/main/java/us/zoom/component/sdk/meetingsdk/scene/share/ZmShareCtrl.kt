/*
 * Exposes six share-related managers to callers of ShareCtrl, each backed by an object from the
 * jni share package and returned as its matching api interface. Every getter reads its own lazy
 * property, so the first call constructs that object and every later call returns the same
 * instance for as long as this controller lives. The managers are built independently of one
 * another, so callers may request them in any order or never touch some of them.
 */
package us.zoom.component.sdk.meetingsdk.scene.share

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.component.sdk.meetingsdk.api.share.ASShareMgr
import us.zoom.component.sdk.meetingsdk.api.share.ASSharePortMgr
import us.zoom.component.sdk.meetingsdk.api.share.ASShareRenderMgr
import us.zoom.component.sdk.meetingsdk.api.share.ASShareSourceMgr
import us.zoom.component.sdk.meetingsdk.api.share.ShareConfigMgr
import us.zoom.component.sdk.meetingsdk.api.share.ShareCtrl
import us.zoom.component.sdk.meetingsdk.api.share.ShareMgr
import us.zoom.component.sdk.meetingsdk.jni.share.ShareConfigMgrNative
import us.zoom.component.sdk.meetingsdk.jni.share.ZmASSharePortMgrNative
import us.zoom.component.sdk.meetingsdk.jni.share.ZmASShareMgrNative
import us.zoom.component.sdk.meetingsdk.jni.share.ZmASShareRenderMgrNative
import us.zoom.component.sdk.meetingsdk.jni.share.ZmASShareSourceMgrNative
import us.zoom.component.sdk.meetingsdk.jni.share.ZmShareMgrNative

/**
 * Takes the application context and a main coroutine scope. Each manager it hands out is created
 * no earlier than its getter's first call, because the properties are private and only the getters
 * read them.
 */
class ZmShareCtrl(
    private val appCtx: Context,
    private val mainScope: CoroutineScope,
) :
    ShareCtrl {

    companion object {
        private const val TAG = "ZmShareCtrl"
    }

    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first calls to getAsShareMgr still
     * construct only one ZmASShareMgrNative.
     */
    private val asShareMgrNative: ZmASShareMgrNative
            by lazy {
                ZmASShareMgrNative()
            }
    private val asSharePortMgrNative: ZmASSharePortMgrNative
            by lazy {
                ZmASSharePortMgrNative()
            }

    private val asShareRenderMgrNative: ZmASShareRenderMgrNative
            by lazy {
                ZmASShareRenderMgrNative()
            }

    private val asShareSourceMgrNative: ZmASShareSourceMgrNative
            by lazy {
                ZmASShareSourceMgrNative()
            }

    private val shareMgrNative: ZmShareMgrNative
            by lazy {
                ZmShareMgrNative()
            }
    /**
     * This type carries no Zm prefix, unlike its siblings, but it must still implement
     * ShareConfigMgr for getShareConfigMgr to compile.
     */
    private val shareConfigMgrNative: ShareConfigMgrNative
            by lazy {
                ShareConfigMgrNative()
            }

    /**
     * Returning the native object as the interface type hides its native-only members from the
     * caller unless the caller casts.
     */
    override fun getAsShareMgr(): ASShareMgr {
        return asShareMgrNative;
    }

    /**
     * The expression body behaves like the block-bodied getters: the first call runs the lazy
     * initializer.
     */
    override fun getAsSharePortMgr(): ASSharePortMgr =
        asSharePortMgrNative

    override fun getShareMgr(): ShareMgr {
        return shareMgrNative;
    }

    override fun getAsShareRenderMgr(): ASShareRenderMgr {
        return asShareRenderMgrNative;
    }

    override fun getShareConfigMgr(): ShareConfigMgr {
        return shareConfigMgrNative;
    }

    override fun getAsShareSourceMgr(): ASShareSourceMgr {
        return asShareSourceMgrNative;
    }

}
