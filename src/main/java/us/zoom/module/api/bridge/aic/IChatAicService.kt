package us.zoom.module.api.bridge.aic

import androidx.fragment.app.Fragment
import us.zoom.bridge.template.IBaseService

/**
 * The AI companion's service for chat and the apps: the fragment it is shown in, the page it is
 * opened over and its configuration listeners.
 */
interface IChatAicService : IBaseService {
    fun bindAppFragment(fragment: Fragment)

    fun unBindAppFragment()

    fun notifyTabChanged()

    fun registerAicUIContext(context: AicUiContext)

    fun unregisterAicUIContext()

    fun registerAicConfigCallback(callback: AicConfigCallback)

    fun unregisterAicConfigCallback(callback: AicConfigCallback)
}
