package us.zoom.module.api.zoomtasks

import androidx.fragment.app.Fragment
import us.zoom.bridge.template.IBaseService

/**
 * The tasks module's service: its tab page, when it has one.
 */
interface IZoomTasksService : IBaseService {
    fun getZoomTasksFragment(): Fragment?
}
