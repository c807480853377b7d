package us.zoom.zimmsg.folder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.belrozo.videobox.SimpleActivity
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.databinding.ZmMmFolderCreateBinding

/**
 * The create-folder page: the folder's name and Next; Cancel closes it. Next is not wired: the
 * engine stand-in has no call that makes a folder. The category is not used yet.
 */
open class MMFolderCreateFragment : ZMDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ZmMmFolderCreateBinding.inflate(inflater, container, false)
        binding.edtFolderName.setText(arguments?.getString(ARG_FOLDER_NAME))
        binding.btnCancel.setOnClickListener { dismiss() }
        return binding.root
    }

    companion object {
        const val ARG_FOLDER_NAME = "folderName"

        fun args(folderName: String): Bundle = Bundle().apply {
            putString(ARG_FOLDER_NAME, folderName)
        }

        /** Opens the page over [fragment]'s screen, for a folder [folderName] in [categoryName], under [requestCode]. */
        @JvmStatic
        fun showAsActivity(fragment: Fragment, categoryName: String, folderName: String, requestCode: Int) {
            SimpleActivity.show(fragment, MMFolderCreateFragment::class.java.name, args(folderName), requestCode)
        }
    }
}
