package us.zoom.module.api.zoomnotes

import androidx.fragment.app.Fragment
import us.zoom.bridge.template.IBaseService

/**
 * The notes module's service in the client process: its tab page.
 */
interface IPtZoomNotesService : IBaseService {
    fun getNavigationFragment(): Fragment
}
