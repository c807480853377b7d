package us.zoom.zimmsg.teamchat.sharedspaces

import android.os.Bundle
import androidx.fragment.app.Fragment
import us.zoom.zimmsg.teamchat.pager.IFragmentConstructor

/**
 * Makes the "Shared spaces" tab's page for the team chat pager (IMPageDef) by its class name,
 * us.zoom.zimmsg.sharedspaces.IMSharedSpacesFragment (through the default fragment factory).
 */
class SharedSpaceFragmentFactory : IFragmentConstructor {

    /**
     * Null: the page is made from [classNameFunction]'s name.
     */
    override fun instantiateFragment(className: String?, args: Bundle?): Fragment? {
        return null
    }

    override val classNameFunction: (Any?) -> String
        get() = SharedSpaceClassName

    override val name: String
        get() = "Shared spaces"
}
