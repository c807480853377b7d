package us.zoom.module.api.zoomdocs

import androidx.fragment.app.Fragment
import us.zoom.bridge.template.IBaseService

/**
 * The docs module's service in the client process: its tab page.
 */
interface IPtZoomDocsService : IBaseService {
    fun getZoomDocsFragment(): Fragment
}
