package us.zoom.feature.shareout.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import us.zoom.core.helper.Logger2
import us.zoom.videomeetings.databinding.PdfShareOutUiLayoutBinding

/**
 * Shares out a PDF document: its pages, one under the other. Opening a document asks for the frame
 * to be captured again ([onContentChanged]). The page slider keeps above the meeting's toolbar.
 */
class PdfShareOutView @JvmOverloads constructor(
    private val onContentChanged: () -> Unit,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ShareOutBaseView {

    private val binding = PdfShareOutUiLayoutBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.pdfView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        binding.sharePdfToolbar.updateLayoutParams<LayoutParams> {
            width = LayoutParams.MATCH_PARENT
            height = 0
            gravity = android.view.Gravity.BOTTOM
        }
    }

    /** Opens the document at [path] ([password] for a protected one). */
    fun setPdfContent(path: String?, password: String?) {
        val opened = binding.pdfView.openPdf(path, password)
        Logger2.info(TAG, "[setPdfContent] path:$path, opened:$opened")
        onContentChanged.invoke()
    }

    override fun onToolbarVisibilityChanged(isVisible: Boolean, toolbarHeight: Int, isInHalfOpenMode: Boolean) {
        val height = if (isVisible) toolbarHeight else 0
        binding.sharePdfToolbar.updateLayoutParams<LayoutParams> { this.height = height }
        binding.pdfView.setSeekBarBottomPadding(height)
    }

    override fun start() {
    }

    override fun pause() {
    }

    override fun resume() {
    }

    override fun stop() {
    }

    override fun releaseResource() {
        binding.pdfView.release()
    }

    override fun onVideoRotationChanged() {
    }

    override fun needsFullScreen(): Boolean = false

    override fun isAnnotationSupported(): Boolean = true

    companion object {
        private const val TAG = "PdfShareOutView"
    }
}
