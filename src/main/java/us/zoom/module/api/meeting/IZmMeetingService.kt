package us.zoom.module.api.meeting

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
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

    /** The meeting screen's main conference view model, of [activity] (null: none). */
    fun getMainConfViewModel(activity: FragmentActivity?): ViewModel?

    /** Whether the meeting screen of [viewModel] is in edit (its share annotated). */
    fun isInEdit(viewModel: ViewModel?): Boolean

    /** Opens app [appId] ([appName], at [homeUrl]) on the paired room; [fromConf] 1: from a meeting; [isTransfer]: moved there. */
    fun openZoomAppOnZR(appId: String, appName: String, fromConf: Int, homeUrl: String, isTransfer: Boolean)
}
