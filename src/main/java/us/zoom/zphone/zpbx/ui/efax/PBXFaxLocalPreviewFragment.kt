/*
 * Shows a local PDF fax file full screen. show() packs the path and name into arguments and opens
 * this fragment in a SimpleActivity. onCreateView reads those arguments and binds the back button,
 * title and PDF view. onViewCreated opens the file once and sets the title, and onDestroy releases
 * the viewer.
 */
package us.zoom.zphone.zpbx.ui.efax

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.pdf.PDFView
import us.zoom.core.helper.Logger2
import us.zoom.libtools.utils.DensityUtils
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.databinding.ZmPbxFaxLocalPreviewFragmentBinding

class PBXFaxLocalPreviewFragment : ZMDialogFragment(), View.OnClickListener {

    private lateinit var btnBack: ImageButton
    private lateinit var tvTitle: TextView
    private lateinit var pdfView: PDFView

    private var filePath: String? = null
    private var fileName: String? = null

    /**
     * Guards against opening twice. It takes openPdf's result, so a failed open leaves it false.
     */
    private var pdfLoaded = false

    companion object {
        private const val TAG = "PBXFaxLocalPreviewFragment"

        private const val ARG_FILE_PATH = "arg_file_path"
        private const val ARG_FILE_NAME = "arg_file_name"

        @JvmStatic
        fun show(fragment: Fragment, filePath: String, fileName: String?) {
            val bundle = Bundle()
            bundle.putString(ARG_FILE_PATH, filePath)
            bundle.putString(ARG_FILE_NAME, fileName)
            SimpleActivity.show(
                fragment,
                PBXFaxLocalPreviewFragment::class.java.getName(),
                bundle,
                0
            )
        }
    }

    private fun loadPdf(filePath: String?) {
        // Returns when the path is empty or a file is already open.
        if (filePath.isNullOrEmpty() || pdfLoaded) {
            return
        }
        try {
            pdfLoaded =
                pdfView.openPdf(filePath, null)
        } catch (e: Exception) {
            // A thrown error is logged and leaves pdfLoaded false, with no message on screen.
            Logger2.log(TAG, "loadPDF failed!", e)
        }
    }

    override fun onClick(v: View?) {
        val btnBackVal = btnBack
        if (btnBackVal == v) {
            // Only the back button is handled here; it closes the screen.
            finishFragment(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val bundle = arguments
        if (bundle != null) {
            filePath = bundle.getString(ARG_FILE_PATH)
            fileName = bundle.getString(ARG_FILE_NAME)
            // A missing path asks to close, but inflation still goes on because onCreateView must
            // return a view.
            if (filePath == null) {
                finishFragment(true)
            }
        }
        val binding =
            ZmPbxFaxLocalPreviewFragmentBinding.inflate(inflater, container, false)
        btnBack = binding.btnBack
        tvTitle = binding.tvTitle
        pdfView = binding.pdfView
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the viewer in onDestroy, after the view itself is gone.
        pdfView.release()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on each resume; 40 dp is converted to pixels for the seek bar's bottom
        // padding.
        pdfView.setSeekBarBottomPadding(DensityUtils.dip2px(getActivity(), 40.0f))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        btnBack.setOnClickListener(this)
        pdfView.setEnableClickAutoHideSeekBar(true)
        loadPdf(filePath)
        // The title stays blank when no file name was passed.
        tvTitle.text = fileName
    }
}
