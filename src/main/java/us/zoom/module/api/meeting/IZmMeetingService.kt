package us.zoom.module.api.meeting

import android.app.Activity
import us.zoom.bridge.template.IBaseService

/**
 * The meeting module's service for the apps: the paired room, and meetings started for an app.
 */
interface IZmMeetingService : IBaseService {
    fun isPairedZR(): Boolean

    fun writeZappOpenedInfo(appId: String, appName: String)

    fun startMeetingForZapp(activity: Activity, appId: String)

    /** Joins the meeting of [url]; [confirm] asks the user first. */
    fun joinMeetingByURL(url: String?, confirm: Boolean)
}
