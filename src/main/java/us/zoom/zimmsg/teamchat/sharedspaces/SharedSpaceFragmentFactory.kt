package us.zoom.zimmsg.teamchat.sharedspaces

import android.os.Bundle
import androidx.fragment.app.Fragment
import us.zoom.zimmsg.teamchat.pager.IFragmentConstructor

/**
 * The "Shared spaces" tab of the team chat pager (IMPageDef). Its page, IMShareSpaceFragment (us.zoom.zimmsg.teamchat.sharedspaces.IMShareSpaceFragment), is absent from
 * the tree, so the tab gets a plain Fragment, as the default constructor gives for no class name.
 */
class SharedSpaceFragmentFactory : IFragmentConstructor {

    override fun instantiateFragment(className: String?, args: Bundle?): Fragment {
        return Fragment()
    }

    override val name: String
        get() = "Shared spaces"
}
