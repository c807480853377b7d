package us.zoom.zimmsg.teamchat.external

import android.os.Bundle
import androidx.fragment.app.Fragment
import us.zoom.zimmsg.teamchat.pager.IFragmentConstructor

/**
 * Makes the "External" tab's page for the team chat pager (IMPageDef) by its class name, us.zoom.zimmsg.teamchat.external.IMExternalFragment
 * (through the default fragment factory; the page must be in the build).
 */
class ExternalFragmentFactory : IFragmentConstructor {

    /**
     * Null: the page is made from [classNameFunction]'s name.
     */
    override fun instantiateFragment(className: String?, args: Bundle?): Fragment? {
        return null
    }

    override val classNameFunction: (Any?) -> String
        get() = ExternalFragmentClassName

    override val name: String
        get() = "External"
}
