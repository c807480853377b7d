package us.zoom.zimmsg.teamchat.chatlist.app

import android.os.Bundle
import androidx.fragment.app.Fragment
import us.zoom.zimmsg.teamchat.pager.IFragmentConstructor

/**
 * The "Apps" tab of the team chat pager (IMPageDef). Its page, the apps chat list, is absent from the tree
 * (nothing names its class), so the tab gets a plain Fragment, as the default constructor gives
 * for no class name.
 */
class CLAppsFragmentFactory : IFragmentConstructor {

    override fun instantiateFragment(className: String?, args: Bundle?): Fragment {
        return Fragment()
    }

    override val name: String
        get() = "Apps"
}
