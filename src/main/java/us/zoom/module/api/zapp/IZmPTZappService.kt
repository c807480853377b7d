package us.zoom.module.api.zapp

import androidx.fragment.app.Fragment
import us.zoom.bridge.template.IBaseService

/**
 * The apps module's service in the client process: the apps page.
 */
interface IZmPTZappService : IBaseService {
    fun getZappFragment(inTab: Boolean): Fragment
}
