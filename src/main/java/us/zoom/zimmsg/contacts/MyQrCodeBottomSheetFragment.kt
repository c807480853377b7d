package us.zoom.zimmsg.contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.belrozo.videobox.ptapp.ZmPTApp
import com.belrozo.videobox.view.AvatarView
import us.zoom.uicommon.fragment.ZMBaseBottomSheetFragment
import us.zoom.videomeetings.R

/**
 * The user's contact card sheet: their avatar and name; Scan closes it and opens the QR scanner
 * page from the sheet's host, for the same request code (when the host is the scanner page itself,
 * closing the sheet returns to it). The card's QR code, and with it share and
 * reset, come from the chat engine's contact link, which no one signed in has here.
 */
class MyQrCodeBottomSheetFragment : ZMBaseBottomSheetFragment() {

    override fun onGetContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.zm_bottom_sheet_my_qr_code, container, false)
        val name = ZmPTApp.getInstance().getUserApp().getMyName()
        view.findViewById<TextView>(R.id.tv_full_name).text = name ?: ""
        view.findViewById<AvatarView>(R.id.avatarView).show(
            AvatarView.ParamsBuilder(0, true)
                .setName(name, ZmPTApp.getInstance().getUserApp().getCurrentUserProfile()?.getUserId())
        )
        view.findViewById<View>(R.id.progressBar).visibility = View.GONE
        view.findViewById<View>(R.id.btn_scan).setOnClickListener {
            val host = parentFragment
            dismiss()
            if (host != null && host !is ScanQRCodeContainerFragment) {
                ScanQRCodeContainerFragment.show(host, requireArguments().getInt(ARG_REQUEST_CODE))
            }
        }
        return view
    }

    companion object {
        const val TAG = "MyQrCodeBottomSheetFragment"
        private const val ARG_REQUEST_CODE = "requestCode"

        @JvmStatic
        fun show(fragmentManager: FragmentManager, requestCode: Int) {
            val args = Bundle().apply { putInt(ARG_REQUEST_CODE, requestCode) }
            if (shouldShow(fragmentManager, TAG, args)) {
                MyQrCodeBottomSheetFragment().apply { arguments = args }.show(fragmentManager, TAG)
            }
        }
    }
}
