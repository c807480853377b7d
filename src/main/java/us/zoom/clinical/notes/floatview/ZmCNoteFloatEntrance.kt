/*
 * Shows or hides one overlay float window for the hybrid session as the app process moves between
 * foreground and background. onProcessFrontState records the state, then calls tryShowFloatView,
 * launches the hybrid activity when overlay permission is missing, or tears the window down
 * through hideFloatingUI. The object holds one FloatingWindowView and the last window coordinates,
 * so a window hidden without ending the meeting reappears where it was left.
 */
package us.zoom.clinical.notes.floatview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.view.WindowManager
import us.zoom.clinical.notes.HybridStateHelper
import us.zoom.core.helper.Logger2
import us.zoom.libtools.ZmBaseApplication
import us.zoom.libtools.utils.DensityUtils
import us.zoom.libtools.utils.ZmActivityUtil

object ZmCNoteFloatEntrance {

    private const val TAG = "ZmCNoteFloatEntrance"

    // Whether the process is in the front state
    private var processFrontState: Boolean = false

    // last position of the float window view
    private var lastPosition: Point? = null

    @SuppressLint("StaticFieldLeak")
    private var floatingView: FloatingWindowView? = null

    private val context: Context?
        get() = ZmBaseApplication.getAppContext()

    /**
     * Process in the front/backend state change
     */
    fun onProcessFrontState(isFront: Boolean) {
        // Set first, because tryShowFloatView returns early while this flag is false.
        processFrontState = isFront
        //1.current device hasDrawOverlaysPermission
        val hasDrawOverlaysPermission: Boolean = PrismVariation.hasDrawOverlaysPermission(context)
        //2.current hybrid status
        val isHybridRunningFromCommon = HybridStateHelper.isHybridRunningFromCommon()

        Logger2.info(
            TAG,
            "processFrontState=$isFront hasDrawOverlaysPermission=$hasDrawOverlaysPermission isHybridRunningFromCommon=$isHybridRunningFromCommon"
        )

        if (isFront && isHybridRunningFromCommon) {
            if (hasDrawOverlaysPermission) {
                tryShowFloatView()
            } else {
                // hybrid is running，but don't have Draw permission
                // start hybrid
                try {
                    val context = context
                    // The activity class is looked up by name at runtime; a missing class or a
                    // null context throws here and is only logged below.
                    val intent = Intent(context!!, Class.forName("us.zoom.hybrid.HybridConfActivity")).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                    ZmActivityUtil.startActivity(context, intent)
                } catch (e: Throwable) {
                    Logger2.error(TAG, "start hybrid failed, e=$e")
                }

            }
        } else {
            // Every case other than foreground with hybrid running removes the window.
            hideFloatingUI()
        }
    }

    fun hideFloatingUI(isEndMeeting: Boolean = false) {
        Logger2.info(TAG, "hideFloatingUI")
        floatingView?.let {
            // The position is kept for a normal hide; ending the meeting clears it so the next
            // show uses the default spot.
            if (!isEndMeeting) {
                //record position
                val layoutParams: WindowManager.LayoutParams? = it.layoutParams as? WindowManager.LayoutParams
                layoutParams?.let { layout ->
                    lastPosition = Point(layout.x, layout.y)
                }
            } else {
                lastPosition = null
            }
            it.hideWindow2()
            it.release2()
        }

        // Cleared on every call, so the next tryShowFloatView builds and initializes a fresh view.
        floatingView = null
    }

    private val isFloatingUIShowing: Boolean
        get() = floatingView?.isWindowShowing2() == true

    /**
     * Whether the process is in the front state
     */
    fun isProcessFrontState() = processFrontState

    internal fun tryShowFloatView() {
        if (context == null) {
            return
        }

        if (!PrismVariation.hasDrawOverlaysPermission(context)) {
            Logger2.info(TAG, "tryShowFloatView, don't have permission")
            return
        }

        Logger2.info(TAG, "tryShowFloatView have permission processFrontState=$processFrontState")
        if (!processFrontState) {
            return
        }


        // A window already on screen is left in place rather than shown twice.
        if (isFloatingUIShowing) {
            Logger2.info(TAG, "tryShowFloatView isFloatingUIShowing")
            return
        }

        context?.apply {
            if (floatingView == null) {
                floatingView = FloatingWindowView(this)
                floatingView?.initialize2()
            }

        }

        floatingView?.showWindow { params ->
            params.x = lastPosition?.x ?: 0
            // With no saved position the window sits 250 dp above the display bottom, e.g. a 2000
            // px display at density 2 gives y = 2000 - 500 = 1500, with x = 0.
            params.y = lastPosition?.y ?: (DensityUtils.getDisplayHeight(context!!) - DensityUtils.dip2px(250f))
            // Clearing the FLAG_LAYOUT_NO_LIMITS bit keeps the window within the screen bounds.
            params.flags = params.flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS.inv()
        }
    }
}
