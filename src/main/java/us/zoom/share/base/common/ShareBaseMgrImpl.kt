/*
 * Owns the share API for its lifetime: initialize builds it once through the supplied factory and
 * release drops it. A flag guards both, so a repeated initialize or a release without initialize
 * only logs. The dependency container is created lazily with this object as its host.
 */
package us.zoom.share.base.common

import us.zoom.core.helper.Logger2
import us.zoom.share.base.api.ShareBaseApi
import us.zoom.share.base.di.ShareBaseDiContainer

class ShareBaseMgrImpl : ShareBaseManager, ShareBaseHost {

    companion object {
        private const val TAG = "ShareBaseMgrImpl"
    }

    private var isInitialized = false

    /**
     * NONE skips locking, so first access must come from one thread.
     */
    private val diContainer by lazy(LazyThreadSafetyMode.NONE) {
        ShareBaseDiContainer(this)
    }

    override val di: ShareBaseDiContainer get() = diContainer

    private var api: ShareBaseApi? = null

    override fun getApi(): ShareBaseApi? {
        return api
    }

    override fun initialize(apiGenerater: () -> ShareBaseApi) {
        if (isInitialized) {
            Logger2.f(TAG, "[initialize] already isInitialized")
            return
        }
        Logger2.e(TAG, "[initialize]")
        // The flag is set before the factory runs, so if apiGenerater throws, api stays null and
        // later initialize calls return early.
        isInitialized = true
        api = apiGenerater()
    }

    override fun release() {
        if (!isInitialized) {
            Logger2.b(TAG, "[release] not initialized")
            return
        }
        Logger2.e(TAG, "[release]")
        isInitialized = false
        api = null
    }

}
