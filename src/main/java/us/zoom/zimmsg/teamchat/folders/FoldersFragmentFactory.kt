package us.zoom.zimmsg.teamchat.folders

import android.os.Bundle
import androidx.fragment.app.Fragment
import us.zoom.zimmsg.teamchat.pager.IFragmentConstructor

/**
 * The "Folders" tab of the team chat pager (IMPageDef). Its page, MMFoldersFragment (us.zoom.zimmsg.folderv2.MMFoldersFragment), is absent from
 * the tree, so the tab gets a plain Fragment, as the default constructor gives for no class name.
 */
class FoldersFragmentFactory : IFragmentConstructor {

    override fun instantiateFragment(className: String?, args: Bundle?): Fragment {
        return Fragment()
    }

    override val name: String
        get() = "Folders"
}
