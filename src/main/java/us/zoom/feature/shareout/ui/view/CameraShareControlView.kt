/*
 * A camera control bar that inflates a layout with zoom-in and zoom-out buttons. Their clicks go
 * to the inherited zoom methods, which forward to the target control only when it allows the zoom.
 */
package us.zoom.feature.shareout.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import us.zoom.videomeetings.R

class CameraShareControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseShareControlView(context, attrs, defStyleAttr), View.OnClickListener {

    companion object {
        private const val TAG = "CameraShareControlView"
    }

    override fun initViews() {
        // This is called from the base init block, so the buttons are wired as soon as the view is
        // constructed.
        inflate(context, R.layout.camera_share_out_control_ui_layout, this)
        findViewById<View>(R.id.zoomInButton).setOnClickListener(this)
        findViewById<View>(R.id.zoomOutButton).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Clicks from other views, or from a null view, match no branch and are ignored.
        when (v?.id) {
            R.id.zoomInButton -> {
                zoomIn()
            }
            R.id.zoomOutButton -> {
                zoomOut()
            }
        }
    }
}
