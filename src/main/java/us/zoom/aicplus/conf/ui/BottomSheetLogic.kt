package us.zoom.aicplus.conf.ui

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import us.zoom.aicplus.base.ui.UiLayerBinder
import us.zoom.core.helper.Logger2
import us.zoom.prism.bottomsheet.ZMPrismBottomSheetDialog

/**
 * What the meeting's AI Companion sheet hands its dialog and lifecycle to: its view is the
 * binder's page view, it keeps the sheet's dialog, and after a
 * configuration change the page is sized to the new screen height less the drag handle.
 *
 * [option] is the pages' last argument (true from all three AI Companion pages); nothing tells
 * what it switches, so it is only kept.
 */
open class BottomSheetLogic(
    private val fragment: DialogFragment,
    private val binder: UiLayerBinder,
    @Suppress("unused") private val option: Boolean
) {

    private var dialog: ZMPrismBottomSheetDialog? = null

    fun initialize(dialog: ZMPrismBottomSheetDialog) {
        this.dialog = dialog
    }

    fun onCreate(savedInstanceState: Bundle?) {
        Logger2.info(TAG, "%s onCreate", fragment.javaClass.simpleName)
    }

    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binder.onCreateView(inflater, container, savedInstanceState)

    fun onResume() {}

    fun onPause() {}

    fun onDestroyView() {
        binder.onDestroyView()
    }

    fun onDestroy() {
        dialog = null
        Logger2.info(TAG, "%s onDestroy", fragment.javaClass.simpleName)
    }

    /** The sheet opens no screen for a result itself; the result is only logged. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger2.info(TAG, "onActivityResult requestCode=%d resultCode=%d", requestCode, resultCode)
    }

    /** The sheet asks for no permission itself; the answer is only logged. */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        Logger2.info(TAG, "onRequestPermissionsResult requestCode=%d", requestCode)
    }

    /** Sizes the page view to [newConfig]'s screen height less [dragHandleViewHeight]. */
    fun calcLayoutSize(newConfig: Configuration, dragHandleViewHeight: Int) {
        val page = fragment.view ?: return
        val screenHeight = (newConfig.screenHeightDp * page.resources.displayMetrics.density).toInt()
        page.layoutParams?.let {
            it.height = screenHeight - dragHandleViewHeight
            page.layoutParams = it
        }
    }

    private companion object {
        const val TAG = "BottomSheetLogic"
    }
}
