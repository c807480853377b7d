/*
 * Shows one fax: it downloads the fax file through the fax repository, follows the download
 * through fax event callbacks, and then opens the file in a PDF viewer. onCreateView binds the
 * views and reads the fax id, cached item and sender name from the arguments. onViewCreated shows
 * the download panel, registers the callback listener and click handlers, and then lets
 * resumeDownloadState choose between showing the PDF, waiting on a running download, or starting a
 * new one. The three update*Ui methods switch between the download panel and the PDF layout and
 * keep isDownloading in step with the Cancel/Retry button text. onDestroy closes the PDF, removes
 * the listener and cancels a download that is still running.
 */
package us.zoom.zphone.zpbx.ui.efax.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.pdf.PDFView

import us.zoom.core.helper.Logger2
import us.zoom.libtools.utils.StringUtils2
import us.zoom.libtools.utils.DensityUtils
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.uicommon.utils.FileSizeUtils
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmFaxDownloadFragmentBinding
import us.zoom.uicommon.utils.TimeUtils as ZPhoneTimeUtils
import us.zoom.zphone.zpbx.efax.IPBXFaxEventSinkUI
import us.zoom.zphone.zpbx.efax.PBXFaxManager
import us.zoom.zphone.zpbx.ui.efax.FaxHelper
import us.zoom.zphone.zpbx.ui.efax.FaxHistoryItem
import us.zoom.zphone.zpbx.ui.efax.listener.DownloadItemPreviewListener

/**
 * Dialog fragment that is also the click handler for all five buttons, routed by view id in
 * onClick.
 */
class FaxDownloadFragment : ZMDialogFragment(), View.OnClickListener {

    companion object {
        const val ARG_FAX_ID = "arg_fax_id"

        /**
         * Shows this fragment in a [SimpleActivity] for the given fax.
         */
        fun show(fragment: Fragment, faxID: String) {
            // The fax id is the only argument, and onCreateView needs it; without it the fragment
            // finishes itself.
            val arguments = Bundle()
            arguments.putString(ARG_FAX_ID, faxID)
            SimpleActivity.show(
                fragment,
                FaxDownloadFragment::class.java.name,
                arguments,
                0
            )
        }

        const val TAG = "FaxDownloadFragment"
    }

    private lateinit var titleBar: LinearLayout
    private lateinit var btBack: Button

    private lateinit var layoutPdf: LinearLayout
    private lateinit var infoBanner: RelativeLayout
    private lateinit var tvFrom: TextView
    private lateinit var tvInfo: TextView
    private lateinit var btClose: ImageButton

    private lateinit var pdfView: PDFView

    private lateinit var layoutDownload: RelativeLayout
    private lateinit var panelFileProgress: LinearLayout
    private lateinit var tvDisplayName: TextView
    private lateinit var tvDownloadSpeed: TextView
    private lateinit var fileProgressBar: ProgressBar
    private lateinit var btCancel: Button

    private lateinit var tabBar: LinearLayout
    private lateinit var btTabDown: ImageButton
    private lateinit var btTabUp: ImageButton

    /**
     * True from updateDownloadingUi until a cancel, failure or finished download. It decides
     * whether the bottom button cancels or retries, and whether onDestroy cancels the request.
     */
    private var isDownloading = false
    /**
     * Set from openPdf's result. Once true, loadPdf ignores later calls, so a repeated downloaded
     * event does not reopen the file.
     */
    private var pdfLoaded = false
    private var faxId: String? = null
    private var faxItem: FaxHistoryItem? = null
    /**
     * Id returned by the repository for the current download, needed to cancel it; null when the
     * repository did not accept the request.
     */
    private var requestDownloadId: String? = null
    private var senderName: String? = null

    /**
     * Every callback first compares the event's fax id with this fragment's, so events for other
     * faxes do not change this screen.
     */
    private val fileTransferListener = object : DownloadItemPreviewListener {
        override fun onFileTransferFailed(faxId: String) {
            if (!StringUtils2.isSameString(faxId, this@FaxDownloadFragment.faxId)) return
            updateDownloadFailedUi()
        }

        override fun onFileTransferProgress(
            faxId: String,
            ratio: Int,
            completeSize: Int,
            bitPerSecond: Int,
        ) {
            // Progress for a different fax: reload the cached item of the current fax
            if (!StringUtils2.isSameString(faxId, this@FaxDownloadFragment.faxId) && this@FaxDownloadFragment.faxId != null) {
                setFaxId(this@FaxDownloadFragment.faxId)
                return
            }

            fileProgressBar.progress = ratio
            // Both the completed byte count and the rate are formatted as file sizes before they
            // go into the speed string.
            val completeSizeString = FileSizeUtils.toFileSizeString(
                activity,
                completeSize.toLong()
            )
            val bitPerSecondString = FileSizeUtils.toFileSizeString(
                activity,
                bitPerSecond.toLong()
            )
            tvDownloadSpeed.text =
                getString(R.string.zm_pbx_fax_file_transmit_speed_644913, completeSizeString, bitPerSecondString)
            Logger2.info(TAG, "[OnFileTransferProgress] ratio: $ratio, completeSize: $completeSize, bitPerSecond: $bitPerSecond")
        }

        override fun onFileTransferDownloaded(faxId: String, result: Boolean) {
            Logger2.info(TAG, "[OnFileTransferDownloaded]")
            if (!StringUtils2.isSameString(faxId, this@FaxDownloadFragment.faxId)) return
            // Re-reads the cached item so that getDownloadInfo has the finished file's path before
            // loadPdf uses it.
            setFaxId(this@FaxDownloadFragment.faxId)

            if (result) {
                loadPdf(faxItem?.getDownloadInfo()?.getFilePath())
                updateDownloadedUi()
            } else {
                updateDownloadFailedUi()
            }
        }
    }

    /**
     * Each call makes a fresh request id. A null download id from the repository switches to the
     * failed screen, which turns the button into Retry.
     */
    private fun downloadFile(faxId: String?) {
        if (faxId == null) return
        val reqId = FaxHelper.generateRequestId()

        requestDownloadId = PBXFaxManager.FaxCoverRepository.downloadFaxFile(faxId, reqId)

        Logger2.debug(TAG, "[downloadFile] reqId: $reqId, requestDownloadId: $requestDownloadId")

        if (requestDownloadId == null) updateDownloadFailedUi()
    }

    /**
     * With no cached item or no download info, this returns and leaves the initial screen. A
     * download that is already running only gets the progress UI, because its updates arrive
     * through fileTransferListener.
     */
    private fun resumeDownloadState() {
        val fax = faxItem ?: return
        val nav = fax.getDownloadInfo() ?: return
        when {
            nav.isDownloaded() -> {
                loadPdf(nav.getFilePath())
                updateDownloadedUi()
            }
            nav.isDownloading() -> {
                updateDownloadingUi()
            }
            else -> {
                updateDownloadingUi()
                downloadFile(faxId)
            }
        }
    }

    /**
     * Ignores null, keeping the previous id and item; otherwise it stores the id and re-reads the
     * item from the repository.
     */
    private fun setFaxId(faxId: String?) {
        if (faxId == null) return
        this.faxId = faxId
        this.faxItem = PBXFaxManager.FaxCoverRepository.getFaxItemById(faxId)
    }

    private fun registerListeners() {
        IPBXFaxEventSinkUI.getInstance().addListener(fileTransferListener)
        btBack.setOnClickListener(this)
        btClose.setOnClickListener(this)
        btCancel.setOnClickListener(this)
        btTabDown.setOnClickListener(this)
        btTabUp.setOnClickListener(this)
    }

    /**
     * Does nothing without a path or when a PDF is already open. An exception is logged and leaves
     * pdfLoaded false, so a later call can try again.
     */
    private fun loadPdf(file: String?) {
        if (file == null) return
        if (pdfLoaded) return

        try {
            pdfLoaded = pdfView.openPdf(file, null)
        } catch (e: Exception) {
            Logger2.debug(TAG, "loadPDF failed!", e)
        }
    }

    /**
     * Shows the download panel with the sender line; senderName may still be null here if the item
     * had no sender display name.
     */
    private fun updateInitialUi() {
        titleBar.visibility = View.VISIBLE
        layoutDownload.visibility = View.VISIBLE
        layoutPdf.visibility = View.GONE
        tvDisplayName.text = getString(R.string.zm_pbx_fax_details_fax_from_866916, senderName)
    }

    /**
     * The button has two modes. While downloading it cancels and becomes Retry; otherwise it
     * restarts the download.
     */
    private fun onCancelClicked() {
        Logger2.debug(TAG, "onClickBtCancel isDownloading: $isDownloading")
        if (isDownloading) {
            val requestDownloadId = requestDownloadId ?: return
            // If the cancel is refused, the button and isDownloading stay as they are, so the user
            // can press Cancel again.
            if (PBXFaxManager.FaxCoverRepository.cancelDownload(requestDownloadId)) {
                Logger2.debug(TAG, "onClickBtCancel cancelDownload success, requestDownloadId: $requestDownloadId")
                btCancel.text = getString(R.string.zm_btn_retry)
                isDownloading = false
            } else {
                Logger2.debug(TAG, "onClickBtCancel cancelDownload failed, requestDownloadId: $requestDownloadId")
            }
        } else {
            updateDownloadingUi()
            downloadFile(faxId)
        }
    }

    private fun updateDownloadFailedUi() {
        Logger2.debug(TAG, "updateDownloadFailedUI")
        titleBar.visibility = View.VISIBLE
        layoutDownload.visibility = View.VISIBLE
        layoutPdf.visibility = View.GONE
        btCancel.text = getString(R.string.zm_btn_retry)
        isDownloading = false
    }

    /**
     * Hides the title bar and download panel and shows the PDF layout, with a banner for sender,
     * description and time.
     */
    private fun updateDownloadedUi() {
        Logger2.debug(TAG, "updateDownloadedUI")
        titleBar.visibility = View.GONE
        layoutDownload.visibility = View.GONE
        layoutPdf.visibility = View.VISIBLE

        senderName?.let { tvFrom.text = getString(R.string.zm_pbx_fax_details_fax_from_866916, it) }
        context?.let { ctx ->
            faxItem?.let {
                // Builds "description, formatted creation time", e.g. "3 pages, 10:42 AM" if the
                // description is "3 pages".
                tvInfo.text = "${it.getFaxDescription()}, ${ZPhoneTimeUtils.formatTime(ctx, it.createTime)}"
            }
        }

        isDownloading = false
    }

    /**
     * Resets the progress bar to 0 and the speed text to a zero size and a "0" rate before any
     * progress event arrives.
     */
    private fun updateDownloadingUi() {
        Logger2.debug(TAG, "updateDownloadingUI")
        titleBar.visibility = View.VISIBLE
        layoutDownload.visibility = View.VISIBLE
        layoutPdf.visibility = View.GONE

        fileProgressBar.progress = 0

        val completeSizeString = FileSizeUtils.toFileSizeString(context, 0L)
        tvDownloadSpeed.text =
            resources.getString(R.string.zm_pbx_fax_file_transmit_speed_644913, completeSizeString, "0")

        // Puts the button in cancel mode; together with isDownloading = true, this makes
        // onCancelClicked take the cancel branch.
        btCancel.text = getString(R.string.zm_btn_cancel)
        isDownloading = true
    }

    override fun onClick(v: View?) {
        if (v == null) return

        when (v.id) {
            // Back and close do the same thing: both finish the fragment.
            R.id.btBack -> {
                finishFragment(true)
            }

            R.id.btClose -> {
                finishFragment(true)
            }

            R.id.btCancel -> {
                onCancelClicked()
            }

            R.id.btTabDown -> {
                pdfView.scrollPage(0)
            }

            R.id.btTabUp -> {
                pdfView.scrollPage(1)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ZmFaxDownloadFragmentBinding.inflate(
            inflater,
            container,
            false
        )

        titleBar = binding.titleBar
        btBack = binding.btBack
        layoutPdf = binding.layoutPdf
        infoBanner = binding.infoBanner
        tvFrom = binding.tvFrom
        tvInfo = binding.tvInfo
        btClose = binding.btClose
        pdfView = binding.pdfView
        layoutDownload = binding.layoutDownload
        panelFileProgress = binding.panelFileProgress
        tvDisplayName = binding.tvDisplayName
        tvDownloadSpeed = binding.tvDownloadSpeed
        fileProgressBar = binding.fileProgressBar
        btCancel = binding.btCancel
        tabBar = binding.tabBar
        btTabDown = binding.btTabDown
        btTabUp = binding.btTabUp

        // Without arguments nothing is set, so later steps do nothing. With arguments but no fax
        // id, the fragment finishes.
        arguments?.let {
            val faxId = it.getString(ARG_FAX_ID)

            when {
                faxId == null -> {
                    finishFragment(true)
                }

                else -> {
                    this.faxId = faxId
                    // The item may be null; resumeDownloadState then does nothing, and senderName
                    // stays null.
                    val faxItem = PBXFaxManager.FaxCoverRepository.getFaxItemById(faxId)
                    this.faxItem = faxItem
                    faxItem?.getSender()?.getDisplayName()?.let { name -> senderName = name }
                }
            }
        }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // Closes the viewer before the listener is removed; a downloaded callback can no longer
        // arrive after the listener is removed below.
        pdfView.closePdf()

        IPBXFaxEventSinkUI.getInstance().removeListener(fileTransferListener)

        // Only an active download is cancelled. A finished, failed or already-cancelled request is
        // left alone.
        if (isDownloading) {
            requestDownloadId?.let { PBXFaxManager.FaxCoverRepository.cancelDownload(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Converts 40 dp to pixels for the current display, so the page seek bar sits above the
        // bottom tab bar.
        pdfView.setSeekBarBottomPadding(DensityUtils.dip2px(activity, 40f))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters. The initial UI goes first so that resumeDownloadState can replace it,
        // and listeners are registered before a download starts so early progress or completion
        // events are not missed.
        pdfView.setEnableClickAutoHideSeekBar(true)
        updateInitialUi()
        registerListeners()
        resumeDownloadState()
    }
}
