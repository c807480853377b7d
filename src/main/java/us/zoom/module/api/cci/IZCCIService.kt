package us.zoom.module.api.cci

import androidx.fragment.app.Fragment
import us.zoom.bridge.template.IBaseService

/**
 * The contact center module's service: its tab page.
 */
interface IZCCIService : IBaseService {
    fun getCCIFragment(): Fragment
}
