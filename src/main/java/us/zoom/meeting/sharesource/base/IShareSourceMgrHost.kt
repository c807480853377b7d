/*
 * Declares what share-source internals read from their manager: a coroutine scope, the app context
 * and the API, all nullable, plus the notification and state objects.
 */
package us.zoom.meeting.sharesource.base

import android.content.Context
import androidx.annotation.Keep
import kotlinx.coroutines.CoroutineScope
import us.zoom.meeting.sharesource.api.ShareSourceApi
import us.zoom.meeting.sharesource.notification.ShareSourceNotifications
import us.zoom.meeting.sharesource.state.ShareSourceStates

@Keep
interface IShareSourceMgrHost {

    fun getLifecycleScope(): CoroutineScope?
    fun getAppCtx(): Context?
    fun getApi(): ShareSourceApi?

    fun getNotifications(): ShareSourceNotifications
    fun getStates(): ShareSourceStates
}
