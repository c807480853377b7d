package us.zoom.module.api.zapp

import android.os.Bundle
import android.view.ViewGroup
import us.zoom.bridge.template.IBaseService

/**
 * The apps module's service in the meeting: opening the apps launcher, and an app's shared view
 * when its share stops.
 */
interface IZmZappConfService : IBaseService {
    fun getZappOpenLauncherArguments(): Bundle?

    fun showZappInConf(arguments: Bundle?)

    fun onStopShareZapp(webViewContainer: ViewGroup?)
}
