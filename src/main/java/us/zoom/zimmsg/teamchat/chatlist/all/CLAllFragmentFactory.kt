package us.zoom.zimmsg.teamchat.chatlist.all

import android.os.Bundle
import androidx.fragment.app.Fragment
import us.zoom.zimmsg.teamchat.pager.IFragmentConstructor

/**
 * Makes the "All" tab's page for the team chat pager (IMPageDef) by its class name, us.zoom.zimmsg.teamchat.chatlist.all.CLAllFragment
 * (through the default fragment factory; the page must be in the build).
 */
class CLAllFragmentFactory : IFragmentConstructor {

    /**
     * Null: the page is made from [classNameFunction]'s name.
     */
    override fun instantiateFragment(className: String?, args: Bundle?): Fragment? {
        return null
    }

    override val classNameFunction: (Any?) -> String
        get() = CLAllFragmentFactoryClassName

    override val name: String
        get() = "All"
}
