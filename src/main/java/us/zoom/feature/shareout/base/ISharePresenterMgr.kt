/*
 * Contract for the owner of the share presenters' resources. It exposes the state and notification
 * providers and the dependency container, and sets up or tears down the context and API.
 */
package us.zoom.feature.shareout.base

import android.content.Context
import androidx.annotation.Keep
import us.zoom.feature.shareout.api.ShareOutApi
import us.zoom.feature.shareout.di.ShareDi
import us.zoom.feature.shareout.notification.ShareNotificationProvider
import us.zoom.feature.shareout.state.ShareUiStateProvider

@Keep
interface ISharePresenterMgr {
    val uiState: ShareUiStateProvider
    val notifications: ShareNotificationProvider
    val di: ShareDi
    val api: ShareOutApi?

    fun initialize(
        applicationContext: Context,
        apiGenerater: () -> ShareOutApi
    )

    /**
     * Undoes initialize; the shown implementation accepts initialize again afterwards.
     */
    fun release()
}
