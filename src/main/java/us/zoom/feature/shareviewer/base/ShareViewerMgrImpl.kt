/*
 * Holds the share viewer's session state. initialize stores the application context, builds a
 * scope from a supervisor job on the immediate main dispatcher, and calls the supplied factory to
 * create the API. release clears all three and closes the scope. A flag guards both calls, so a
 * second initialize, or a release before initialize, only logs a warning. The DI container,
 * notifications and UI state are created on first access and are not reset by release, so they
 * carry over across init and release cycles. The DI container gets this object as its host.
 */
package us.zoom.feature.shareviewer.base

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import us.zoom.core.helper.Logger2
import us.zoom.feature.shareviewer.api.ShareViewerApi
import us.zoom.feature.shareviewer.di.ShareViewerDiContainer
import us.zoom.feature.shareviewer.notification.ShareViewerNotifications
import us.zoom.feature.shareviewer.state.ShareViewerUiState

class ShareViewerMgrImpl : ShareViewerMgr, ShareViewerHost {

    companion object {
        private const val TAG = "ShareViewerMgrImpl"
    }

    private var isInitialized = false

    private var _lifecycleScope: ShareViewerScope? = null
    private var _api: ShareViewerApi? = null
    private var _appCtx: Context? = null

    override val appCtx: Context? get() = _appCtx
    override val lifecycleScope: ShareViewerScope? get() = _lifecycleScope
    override val api: ShareViewerApi? get() = _api

    /**
     * The lazy is unsynchronized, so first access must not race across threads.
     */
    private val _di by lazy(LazyThreadSafetyMode.NONE) { ShareViewerDiContainer(this) }
    override val di: ShareViewerDiContainer get() = _di

    private val _notifications by lazy(LazyThreadSafetyMode.NONE) { ShareViewerNotifications() }
    override val notifications: ShareViewerNotifications get() = _notifications

    private val _uiState by lazy(LazyThreadSafetyMode.NONE) { ShareViewerUiState() }
    override val uiState: ShareViewerUiState get() = _uiState

    override fun initialize(applicationContext: Context, apiGenerater: () -> ShareViewerApi) {
        if (isInitialized) {
            Logger2.w(TAG, "[initialize] already isInitialized")
        } else {
            Logger2.i(TAG, "[initialize]")
            isInitialized = true
            _appCtx = applicationContext
            // SupervisorJob keeps one failing child from cancelling its siblings. Main.immediate
            // runs work at once when the caller is already on the main thread.
            _lifecycleScope = ShareViewerScope(SupervisorJob() + Dispatchers.Main.immediate)
            _api = apiGenerater()
        }
    }

    override fun release() {
        if (isInitialized) {
            Logger2.i(TAG, "[release]")
            isInitialized = false
            _appCtx = null
            // After this, appCtx, lifecycleScope and api all read null until initialize runs
            // again.
            _lifecycleScope?.close()
            _lifecycleScope = null
            _api = null
        } else {
            Logger2.w(TAG, "[release] not initialized")
        }
    }
}
