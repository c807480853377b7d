/*
 * Read-only view of the shared share-out resources; the API, coroutine scope and context are
 * nullable, while UI state and notifications are always present.
 */
package us.zoom.feature.shareout.base

import android.content.Context
import androidx.annotation.Keep
import kotlinx.coroutines.CoroutineScope
import us.zoom.feature.shareout.api.ShareOutApi
import us.zoom.feature.shareout.notification.ShareNotifications
import us.zoom.feature.shareout.state.ShareUiState

@Keep
interface ISharePresenterHost {
    val uiState: ShareUiState
    val notifications: ShareNotifications
    /**
     * Null when no API is set, so callers reach it through safe calls.
     */
    val api: ShareOutApi?
    val lifecycleScope: CoroutineScope?
    val appCtx: Context?
}
