package us.zoom.zimmsg.teamchat.files

import android.os.Bundle
import androidx.fragment.app.Fragment
import us.zoom.zimmsg.teamchat.pager.IFragmentConstructor

/**
 * The "Files" tab of the team chat pager (IMPageDef). Its page, MMContentFragment (us.zoom.zimmsg.filecontentv2.MMContentFragment), is absent from
 * the tree, so the tab gets a plain Fragment, as the default constructor gives for no class name.
 */
class FilesFragmentFactory : IFragmentConstructor {

    override fun instantiateFragment(className: String?, args: Bundle?): Fragment {
        return Fragment()
    }

    override val name: String
        get() = "Files"
}
