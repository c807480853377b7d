package us.zoom.zimmsg.contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.belrozo.videobox.SimpleActivity
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.R

/**
 * The QR scanner page: its "my QR code" button opens the user's contact card sheet. The camera
 * view it would hold in layout_scan_qr_code_container, with the gallery and flashlight buttons, is
 * the scanner device's, absent from this build, so the page scans nothing.
 */
class ScanQRCodeContainerFragment : ZMDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_scan_qr_code_container, container, false)
        view.findViewById<View>(R.id.btn_my_qr_code).setOnClickListener {
            MyQrCodeBottomSheetFragment.show(childFragmentManager, targetRequestCode)
        }
        return view
    }

    companion object {
        @JvmStatic
        fun show(fragment: Fragment, requestCode: Int) {
            SimpleActivity.show(fragment, ScanQRCodeContainerFragment::class.java.name, Bundle(), requestCode)
        }
    }
}
