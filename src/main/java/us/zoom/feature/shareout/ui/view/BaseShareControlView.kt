/*
 * A LinearLayout that acts as a ZoomControlInterface by forwarding each move and zoom command to a
 * target control set through setTouchViewControl. A command reaches the target only when the
 * target's matching can-check returns true. Subclasses build their UI in initViews, which runs
 * from the init block during construction. The target can be attached later; until then every
 * can-check returns false and every command does nothing.
 */
package us.zoom.feature.shareout.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import us.zoom.uicommon.interfaces.ZoomControlInterface

abstract class BaseShareControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ZoomControlInterface {

    // Target that receives the zoom and move commands of this control view
    private var touchViewControl: ZoomControlInterface? = null

    init {
        // This runs during base-class construction, before a subclass's own property initializers
        // have run, so subclass initViews code must not rely on its own initialized fields.
        initViews()
    }

    abstract fun initViews()

    override fun left() {
        // takeIf calls this view's canLeft, which re-reads the target's canLeft, so left is
        // forwarded only when a target is set and it reports true; the other commands below follow
        // the same pattern.
        touchViewControl?.takeIf { canLeft() }?.left()
    }

    override fun canDown(): Boolean {
        return touchViewControl?.canDown() ?: false
    }

    override fun canZoomIn(): Boolean {
        return touchViewControl?.canZoomIn() ?: false
    }

    override fun canZoomOut(): Boolean {
        return touchViewControl?.canZoomOut() ?: false
    }

    override fun canUp(): Boolean {
        return touchViewControl?.canUp() ?: false
    }

    override fun canRight(): Boolean {
        return touchViewControl?.canRight() ?: false
    }

    override fun down() {
        touchViewControl?.takeIf { canDown() }?.down()
    }

    override fun canLeft(): Boolean {
        return touchViewControl?.canLeft() ?: false
    }

    override fun right() {
        touchViewControl?.takeIf { canRight() }?.right()
    }

    /**
     * The target is replaced, never cleared, because the parameter is non-null.
     */
    fun setTouchViewControl(control: ZoomControlInterface) {
        touchViewControl = control
    }

    override fun up() {
        touchViewControl?.takeIf { canUp() }?.up()
    }

    override fun zoomIn() {
        touchViewControl?.takeIf { canZoomIn() }?.zoomIn()
    }

    override fun zoomOut() {
        touchViewControl?.takeIf { canZoomOut() }?.zoomOut()
    }
}
