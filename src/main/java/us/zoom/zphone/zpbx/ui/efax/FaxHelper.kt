package us.zoom.zphone.zpbx.ui.efax

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
import java.io.File
import java.util.UUID
import us.zoom.core.helper.Logger2
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.zpbx.ui.PBXSMSActivity

/**
 * What the fax screens share: the id that ties a request to the engine's answer to it, and the
 * fax list's rules (which folder a fax belongs in, which rows select mode skips), file actions and
 * the other party's call and SMS.
 */
object FaxHelper {

    /** A new request id, unique for each request. */
    @JvmStatic
    fun generateRequestId(): String = UUID.randomUUID().toString()

    @JvmField
    val actions = FaxActions

    object FaxActions {
        private const val TAG = "FaxActions"

        private const val PDF_TYPE = "application/pdf"

        fun getRequestId(): String = generateRequestId()

        /** A fax still being sent can't be picked in select mode. */
        fun isUnselectable(item: ProgressListener): Boolean = item is FaxHistoryItem && item.isPending

        /**
         * The faxes that belong in the folder [filterType]: received (0) and sent (1) faxes that
         * are not deleted, followed-up ones (2) that are not deleted, none for the drafts (3), the
         * deleted ones (4); any other folder is the inbox.
         */
        fun filterByType(filterType: Int, items: List<FaxHistoryItem>): List<FaxHistoryItem> = when (filterType) {
            1 -> items.filter { it.isOutgoing && !it.isDeleted }
            2 -> items.filter { it.isFollowUp() && !it.isDeleted }
            3 -> emptyList()
            4 -> items.filter { it.isDeleted }
            else -> items.filter { !it.isOutgoing && !it.isDeleted }
        }

        /** Opens the downloaded fax file in an app that shows PDFs. */
        fun openFax(context: Context, filePath: String) {
            val uri = fileUri(context, filePath) ?: return
            start(context, Intent(Intent.ACTION_VIEW).setDataAndType(uri, PDF_TYPE))
        }

        /** Offers the downloaded fax file to the apps that take a PDF. */
        fun shareFax(context: Context, filePath: String) {
            val uri = fileUri(context, filePath) ?: return
            val send = Intent(Intent.ACTION_SEND).setType(PDF_TYPE).putExtra(Intent.EXTRA_STREAM, uri)
            start(context, Intent.createChooser(send, null))
        }

        /** Offers [text] to the apps that take plain text (nothing without a context or text). */
        fun shareText(context: Context?, text: String?) {
            if (context == null || text.isNullOrEmpty()) return
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
            start(context, Intent.createChooser(send, null))
        }

        /** Hands the file at [filePath] on to another app, as [shareFax] does; nothing when it is no file. */
        fun exportFile(context: Context?, filePath: String?) {
            if (context == null || filePath.isNullOrEmpty()) return
            shareFax(context, filePath)
        }

        /** Calls [phoneNumber] as the phone screens do: the call manager places it from the front screen. */
        @Suppress("UNUSED_PARAMETER")
        fun startCall(phoneNumber: String, displayName: String?, peerLocation: String?): Boolean {
            val manager = CmmSIPCallManager.getInstance()
            return manager.startCall(ZMActivity.getFrontActivity(), manager.createCallInfo(null, phoneNumber, false))
        }

        /**
         * Opens the SMS conversation with [phoneNumber]. The fax screens pass the one number of the
         * fax's other party, so no choice among numbers is shown in [fragmentManager].
         */
        @Suppress("UNUSED_PARAMETER")
        fun openSmsDialog(activity: ZMActivity, fragmentManager: FragmentManager, phoneNumber: String?) {
            if (phoneNumber.isNullOrEmpty()) return
            PBXSMSActivity.showAsToNumbers(activity, arrayListOf(phoneNumber))
        }

        private fun fileUri(context: Context, filePath: String) =
            File(filePath).takeIf { filePath.isNotEmpty() && it.isFile }
                ?.let { FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", it) }

        private fun start(context: Context, intent: Intent) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Logger2.e(TAG, "no app for $intent")
            }
        }
    }
}
