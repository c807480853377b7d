/*
 * Reads the title and instructions from the QR texts stored by
 * EmailConsentViewModel.getQRCodeContent. It turns the card's barcodeContent into a 480 by 480
 * black-on-white bitmap through ZXing's QRCodeWriter.
 */
package org.kp.tpmg.ttg.dmc.common.view.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import org.kp.tpmg.ttg.dmc.R
import org.kp.tpmg.ttg.dmc.common.service.models.MembershipCardData
import org.kp.tpmg.ttg.dmc.utils.DMCUtilities
import org.kp.tpmg.ttg.dmc.utils.DeviceOrientationManager

/**
 * The check-in QR code of a member card ("memberData"): its barcode content drawn as a QR code,
 * under the title and instructions of the QR texts.
 */
class QRCodeFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dmc_qr_code_fragment, container, false)
        // This is null until getQRCodeContent has succeeded with a body; handleStrNull then gets
        // null for both texts.
        val qrTexts = DeviceOrientationManager.instance.dmcqrCodeResponse
        view.findViewById<TextView>(R.id.dmc_qr_title).text = DMCUtilities.handleStrNull(qrTexts?.QRCodeTitle)
        view.findViewById<TextView>(R.id.dmc_qr_instruction).text = DMCUtilities.handleStrNull(qrTexts?.QRCodeInstructionText)
        val card = arguments?.getSerializable("memberData") as? MembershipCardData
        val content = card?.membershipAccountDetails?.barcodeContent
        // No content leaves the image view as the layout has it.
        if (!DMCUtilities.isEmpty(content)) {
            try {
                view.findViewById<ImageView>(R.id.dmc_qr_image).setImageBitmap(encode(content!!, QR_SIZE))
            } catch (e: WriterException) {
                view.findViewById<ImageView>(R.id.dmc_qr_image).visibility = View.GONE
            }
        }
        return view
    }

    private fun encode(content: String, size: Int): Bitmap {
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size)
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        // Sets each of the 480 × 480 = 230,400 pixels one call at a time, on the main thread
        // during onCreateView.
        for (x in 0 until size) {
            for (y in 0 until size) {
                bitmap.setPixel(x, y, if (matrix.get(x, y)) Color.BLACK else Color.WHITE)
            }
        }
        return bitmap
    }

    companion object {
        /**
         * The size is in pixels, not dp, so the code's physical size changes with screen density.
         */
        private const val QR_SIZE = 480
    }
}
