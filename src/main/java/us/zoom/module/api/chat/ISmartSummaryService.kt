package us.zoom.module.api.chat

import androidx.fragment.app.Fragment
import us.zoom.bridge.template.IBaseService

/**
 * The smart summary app's service: the fragment it is shown in.
 */
interface ISmartSummaryService : IBaseService {
    fun bindAppFragment(fragment: Fragment)

    fun unBindAppFragment()
}
