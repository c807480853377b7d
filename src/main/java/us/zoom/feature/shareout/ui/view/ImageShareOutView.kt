package us.zoom.feature.shareout.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import java.io.IOException
import us.zoom.core.helper.Logger2
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ImageShareOutUiLayoutBinding

/**
 * Shares out a picture: an image file, a camera picture or the old whiteboard. Each new picture
 * asks for the frame to be captured again ([onContentChanged]). The zoom and move controls show
 * on devices without a touch screen; the toolbar space at the bottom follows the meeting's
 * toolbar.
 */
class ImageShareOutView @JvmOverloads constructor(
    private val onContentChanged: () -> Unit,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ShareOutBaseView {

    private val binding = ImageShareOutUiLayoutBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.imageview.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        binding.panelShareControl.isVisible = !ZmDeviceUtils.isTouchScreenSupported(context)
        binding.shareImageToolbar.updateLayoutParams<LayoutParams> {
            width = LayoutParams.MATCH_PARENT
            height = 0
            gravity = android.view.Gravity.BOTTOM
        }
    }

    /** Shows the image at [uri] (a file or content address); nothing when it can't be read. */
    fun setImage(uri: Uri?) {
        Logger2.info(TAG, "[setImage] uri:$uri")
        val bitmap = uri?.let {
            try {
                context.contentResolver.openInputStream(it)?.use { stream -> BitmapFactory.decodeStream(stream) }
            } catch (e: IOException) {
                Logger2.error(TAG, "[setImage] can't read the image: $e")
                null
            } catch (e: SecurityException) {
                Logger2.error(TAG, "[setImage] can't read the image: $e")
                null
            }
        }
        binding.imageview.setImageBitmap(bitmap)
        onContentChanged.invoke()
    }

    /** Shows the picture [bitmap]. */
    fun setImage(bitmap: Bitmap) {
        binding.imageview.setImageBitmap(bitmap)
        onContentChanged.invoke()
    }

    /** Whether the picture was taken with the camera (a camera share's picture); nothing here reads it, so it is not kept. */
    fun setCameraPicture(cameraPicture: Boolean) {
    }

    /** Shows the old whiteboard: a blank white board. */
    fun showOldWhiteBoard() {
        binding.imageview.setImageDrawable(null)
        binding.imageview.setBackgroundColor(context.getColor(R.color.zm_white))
        onContentChanged.invoke()
    }

    override fun onToolbarVisibilityChanged(isVisible: Boolean, toolbarHeight: Int, isInHalfOpenMode: Boolean) {
        binding.shareImageToolbar.updateLayoutParams<LayoutParams> { height = if (isVisible) toolbarHeight else 0 }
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
        binding.imageview.setImageDrawable(null)
    }

    override fun onVideoRotationChanged() {
    }

    override fun needsFullScreen(): Boolean = false

    override fun isAnnotationSupported(): Boolean = true

    companion object {
        private const val TAG = "ImageShareOutView"
    }
}
