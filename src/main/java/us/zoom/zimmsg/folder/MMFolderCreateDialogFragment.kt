package us.zoom.zimmsg.folder

import androidx.fragment.app.FragmentManager
import us.zoom.uicommon.fragment.FragmentResultHelper

/**
 * The create-folder page as a tablet dialog; its result goes to the caller named by the result key.
 */
class MMFolderCreateDialogFragment : MMFolderCreateFragment() {

    companion object {
        /** Shows the dialog in [fragmentManager] for a folder [folderName] in [categoryName], answering [resultKey] under [requestCode]. */
        @JvmStatic
        fun show(fragmentManager: FragmentManager?, resultKey: String?, categoryName: String, folderName: String, requestCode: Int) {
            fragmentManager ?: return
            val fragment = MMFolderCreateDialogFragment()
            fragment.arguments = args(categoryName, folderName).apply { FragmentResultHelper.putResultTarget(this, resultKey, requestCode) }
            fragment.show(fragmentManager, MMFolderCreateDialogFragment::class.java.name)
        }
    }
}
