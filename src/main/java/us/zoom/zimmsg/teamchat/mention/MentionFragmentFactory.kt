package us.zoom.zimmsg.teamchat.mention

import android.os.Bundle
import androidx.fragment.app.Fragment
import us.zoom.zimmsg.teamchat.pager.IFragmentConstructor

/**
 * The "Mentions" tab of the team chat pager (IMPageDef). Its page, the mentions page, is absent from the tree
 * (nothing names its class), so the tab gets a plain Fragment, as the default constructor gives
 * for no class name.
 */
class MentionFragmentFactory : IFragmentConstructor {

    override fun instantiateFragment(className: String?, args: Bundle?): Fragment {
        return Fragment()
    }

    override val name: String
        get() = "Mentions"
}
