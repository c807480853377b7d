package us.zoom.zimmsg.teamchat.files

import android.os.Bundle
import androidx.fragment.app.Fragment
import us.zoom.zimmsg.teamchat.pager.IFragmentConstructor

/**
 * Makes the "Files" tab's page for the team chat pager (IMPageDef) by its class name, us.zoom.zimmsg.filecontentv2.MMContentFragment
 * (through the default fragment factory; the page must be in the build).
 */
class FilesFragmentFactory : IFragmentConstructor {

    /**
     * Null: the page is made from [classNameFunction]'s name.
     */
    override fun instantiateFragment(className: String?, args: Bundle?): Fragment? {
        return null
    }

    override val classNameFunction: (Any?) -> String
        get() = { "us.zoom.zimmsg.filecontentv2.MMContentFragment" }

    override val name: String
        get() = "Files"
}
