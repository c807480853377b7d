package us.zoom.module.api.zra

import androidx.fragment.app.Fragment
import us.zoom.bridge.template.IBaseService

/**
 * The revenue accelerator module's service: its tab page, and its links opened from chat.
 */
interface IZRAService : IBaseService {

    /** Where the revenue accelerator page is opened from. */
    enum class SourceType {
        MainTab,
        Chat
    }

    fun getZRATabFragment(): Fragment

    fun isZRAUrlLink(url: String): Boolean

    fun jumpToZRAFragmentWithUrl(url: String)
}
