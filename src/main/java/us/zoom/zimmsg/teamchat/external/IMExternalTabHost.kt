package us.zoom.zimmsg.teamchat.external

import android.view.View
import us.zoom.prism.topbar.ZMPrismDefaultTopBar

/**
 * The external page as its tab pages see it: its tab chips and its top bar.
 */
interface IMExternalTabHost {

    fun getTabLayout(): View?

    fun getTopBarView(): ZMPrismDefaultTopBar?
}
