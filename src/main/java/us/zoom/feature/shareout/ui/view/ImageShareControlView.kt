/*
 * An image control bar with six buttons, for zoom in, zoom out, up, down, left and right. Each
 * button is routed to the inherited command of the same name, so it reaches the target control
 * only when that target's matching can-check passes.
 */
package us.zoom.feature.shareout.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import us.zoom.videomeetings.R

class ImageShareControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseShareControlView(context, attrs, defStyleAttr), View.OnClickListener {

    override fun initViews() {
        // This is called from the base init block, so all six buttons get this view as their click
        // listener during construction.
        inflate(context, R.layout.image_share_out_control_ui_layout, this)
        findViewById<View>(R.id.btnZoomIn).setOnClickListener(this)
        findViewById<View>(R.id.btnZoomOut).setOnClickListener(this)
        findViewById<View>(R.id.btnUp).setOnClickListener(this)
        findViewById<View>(R.id.btnDown).setOnClickListener(this)
        findViewById<View>(R.id.btnLeft).setOnClickListener(this)
        findViewById<View>(R.id.btnRight).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Each button id maps to one command; any other or null view is ignored.
        when(v?.id) {
            R.id.btnZoomIn -> zoomIn()
            R.id.btnZoomOut -> zoomOut()
            R.id.btnUp -> up()
            R.id.btnDown -> down()
            R.id.btnLeft -> left()
            R.id.btnRight -> right()
        }
    }
}
