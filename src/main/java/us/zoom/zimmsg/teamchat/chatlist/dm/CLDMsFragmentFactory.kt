package us.zoom.zimmsg.teamchat.chatlist.dm

import android.os.Bundle
import androidx.fragment.app.Fragment
import us.zoom.zimmsg.teamchat.pager.IFragmentConstructor

/**
 * Makes the "DMs" tab's page, [CLDMsFragment], for the team chat pager (IMPageDef).
 */
class CLDMsFragmentFactory : IFragmentConstructor {

    /**
     * Ignores className and args and always builds a new CLDMsFragment.
     */
    override fun instantiateFragment(className: String?, args: Bundle?): Fragment {
        return CLDMsFragment()
    }

    override val classNameFunction: (Any?) -> String
        get() = CLDMsFragmentClassName

    override val name: String
        get() = "DMs"
}
