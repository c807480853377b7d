/*
 * Declares the lifecycle of a share-source manager: initialize it with an application context and
 * an API factory, read its API, DI, notifications and state stores, and then release it.
 */
package us.zoom.meeting.sharesource.base

import android.content.Context
import androidx.annotation.Keep
import us.zoom.meeting.sharesource.api.ShareSourceApi
import us.zoom.meeting.sharesource.di.ShareSourceDi
import us.zoom.meeting.sharesource.notification.ShareSourceNotificationsProvider
import us.zoom.meeting.sharesource.state.ShareSourceStateStore

@Keep
interface IShareSourceMgr {

    fun initialize(applicationContext: Context, apiGenerater: () -> ShareSourceApi)


    fun getApi(): ShareSourceApi?

    fun getDi(): ShareSourceDi
    fun getNotifications(): ShareSourceNotificationsProvider
    fun getStates(): ShareSourceStateStore

    fun release()

}
