/*
 * Combines the manager and host roles in one object, so the dependency container it creates
 * receives itself and reads context, scope and API through the host view. The container,
 * notifications and UI state are built on first access and survive release; only context, scope
 * and API are set by initialize and cleared by release. Calls must alternate initialize then
 * release; any out-of-order call is logged and returns without changes.
 */
package us.zoom.feature.shareout.base

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import us.zoom.core.helper.Logger2
import us.zoom.feature.shareout.api.ShareOutApi
import us.zoom.feature.shareout.di.SharePresenterDiContainer
import us.zoom.feature.shareout.notification.ShareNotificationCenter
import us.zoom.feature.shareout.state.ShareUiStateManager

/**
 * Implementation of [ISharePresenterMgr] for coordinating share presentations.
 *
 * This class manages the lifecycle, dependency injection, UI state, notifications,
 * and coroutine scope for share presenters. Repeated calls to [initialize] are
 * ignored until [release] is called.
 */
class SharePresenterMgrImpl : ISharePresenterMgr, ISharePresenterHost {
    companion object {
        private const val TAG = "SharePresenterMgrImpl"
    }

    private var initialized: Boolean = false
    private var scope: ShareScope? = null
    private var _appCtx: Context? = null

    // Lazy initialization without synchronization
    private val _di: Lazy<SharePresenterDiContainer> =
        lazy(LazyThreadSafetyMode.NONE) { SharePresenterDiContainer(this) }
    /**
     * Not synchronized, so the first read must happen on one thread or two containers could be
     * built.
     */
    override val di: SharePresenterDiContainer
        get() = _di.value

    private val _notifications: Lazy<ShareNotificationCenter> =
        lazy(LazyThreadSafetyMode.NONE) { ShareNotificationCenter() }
    override val notifications: ShareNotificationCenter
        get() = _notifications.value

    private val _uiState: Lazy<ShareUiStateManager> =
        lazy(LazyThreadSafetyMode.NONE) { ShareUiStateManager() }
    override val uiState: ShareUiStateManager
        get() = _uiState.value

    private var _api: ShareOutApi? = null
    override val api: ShareOutApi?
        get() = _api

    override val lifecycleScope: ShareScope?
        get() = scope

    override val appCtx: Context?
        get() = _appCtx

    override fun initialize(applicationContext: Context, apiGenerater: () -> ShareOutApi) {
        if (initialized) {
            Logger2.warn(TAG, "[initialize] already isInitialized")
            return
        }
        Logger2.info(TAG, "[initialize]")
        // Set before the generator runs, so a generator that calls initialize again is ignored.
        initialized = true
        _appCtx = applicationContext
        // SupervisorJob keeps one failed child from cancelling its siblings; Main.immediate runs
        // launched work directly when already on the main thread.
        scope = ShareScope(SupervisorJob() + Dispatchers.Main.immediate)
        _api = apiGenerater()
    }

    override fun release() {
        if (!initialized) {
            Logger2.error(TAG, "[release] not initialized")
            return
        }
        Logger2.info(TAG, "[release]")
        initialized = false
        _appCtx = null
        scope?.close()
        scope = null
        _api = null
    }
}
