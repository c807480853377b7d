/*
 * Implements the manager and host contracts in one object, so the DI container and state store are
 * built with the manager itself as their host. initialize sets the context, scope and API, and
 * release clears them and closes the scope, after which initialize can run again. The DI
 * container, notifications and states are created lazily on first access with
 * LazyThreadSafetyMode.NONE, so concurrent first access is not guarded.
 */
package us.zoom.meeting.sharesource.base

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import us.zoom.core.helper.Logger2
import us.zoom.meeting.sharesource.api.ShareSourceApi
import us.zoom.meeting.sharesource.di.ShareSourceDiContainer
import us.zoom.meeting.sharesource.notification.ShareSourceNotificationsImpl
import us.zoom.meeting.sharesource.state.ShareSourceState

class ShareSourceMgrImpl : IShareSourceMgr, IShareSourceMgrHost {

    companion object {
        private const val TAG = "ShareSourceMgrImpl"
    }

    /**
     * Makes a second initialize a no-op, and makes release without a prior initialize only log an
     * error.
     */
    private var isInitialized = false
    private var appContext: Context? = null
    override fun getAppCtx(): Context? = appContext

    private var lifecycleScope: ShareSourceScope? = null

    override fun getLifecycleScope(): ShareSourceScope? = lifecycleScope

    private var api: ShareSourceApi? = null
    override fun getApi(): ShareSourceApi? = api

    /**
     * Returns the concrete container type, which narrows the interface's ShareSourceDi.
     */
    override fun getDi(): ShareSourceDiContainer = _di

    override fun getNotifications(): ShareSourceNotificationsImpl = _notifications

    override fun getStates(): ShareSourceState = _states

    /**
     * A lazy value cannot be reset, so release clears this same instance and a later initialize
     * goes on using the cleared container.
     */
    private val _di: ShareSourceDiContainer by lazy(LazyThreadSafetyMode.NONE) {
        ShareSourceDiContainer(this)
    }
    private val _notifications: ShareSourceNotificationsImpl by lazy(LazyThreadSafetyMode.NONE) {
        ShareSourceNotificationsImpl()
    }
    private val _states: ShareSourceState by lazy(LazyThreadSafetyMode.NONE) {
        ShareSourceState(this)
    }

    override fun initialize(applicationContext: Context, apiGenerater: () -> ShareSourceApi) {
        // A repeated call is logged and ignored, so the first context and API factory stay in
        // effect.
        if (isInitialized) {
            Logger2.warn(TAG, "[initialize] already isInitialized")
            return
        }
        Logger2.info(TAG, "[initialize]")
        isInitialized = true
        appContext = applicationContext

        // SupervisorJob stops one failed child from cancelling its siblings; Main.immediate runs
        // work at once when the caller is already on the main thread.
        lifecycleScope = ShareSourceScope(SupervisorJob() + Dispatchers.Main.immediate)
        // The factory runs once for each initialize, after the scope exists.
        api = apiGenerater()
    }

    override fun release() {
        Logger2.info(TAG, "[release]")
        if (isInitialized) {
            Logger2.info(TAG, "[release]")
            isInitialized = false
            appContext = null

            // Notifications and states are left untouched here; only the scope, DI container,
            // context and API are released.
            lifecycleScope?.close()
            _di.clear()
            lifecycleScope = null

            api = null
        } else {
            Logger2.error(TAG, "[release] not initialized")
        }
    }

}
