package us.zoom.zimmsg.folder

import androidx.fragment.app.FragmentManager

/**
 * The create-folder page as a tablet dialog. It sends no result yet, so the caller's result key
 * and request code are not used.
 */
class MMFolderCreateDialogFragment : MMFolderCreateFragment() {

    companion object {
        /** Shows the dialog in [fragmentManager] for a folder [folderName]; [categoryName], [resultKey] and [requestCode] are not used yet. */
        @JvmStatic
        fun show(fragmentManager: FragmentManager?, resultKey: String?, categoryName: String, folderName: String, requestCode: Int) {
            fragmentManager ?: return
            val fragment = MMFolderCreateDialogFragment()
            fragment.arguments = args(folderName)
            fragment.show(fragmentManager, MMFolderCreateDialogFragment::class.java.name)
        }
    }
}
