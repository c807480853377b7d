/*
 * An abstract dialog fragment that shows its content as a list sheet pinned to the top of the
 * window, lowered by an offset the subclass supplies. Subclasses provide the data, the content
 * view, the binding and the Y offset. The base class calls them in lifecycle order: onCreateDialog
 * sets up the window and back key, onCreateView calls initData and then createContentView, and
 * onViewCreated binds the view. Any configuration change dismisses the sheet, so the size and
 * position set once in onCreateDialog are never reused on a changed screen.
 */
package us.zoom.zapp.customview.actionsheet.view

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import us.zoom.core.helper.Logger2
import us.zoom.dp2px
import us.zoom.libtools.utils.DensityUtils
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.R

abstract class BaseTopListActionSheet : ZMDialogFragment() {

    abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View
    abstract fun bindContent(view: View)
    abstract fun initData()
    abstract fun getYOffset(): Int

    /**
     * Back dismisses the sheet and returns true to consume the key. Other keys return false so the
     * dialog's default handling still runs.
     */
    fun applyBackKeyListener(dialog: Dialog) {
        dialog.setOnKeyListener { _, keyCode, _ ->
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    dismiss()
                    true
                }

                else -> false
            }
        }
    }

    /**
     * Half of the screen width for the matching display modes, otherwise match parent.
     */
    private fun computeDialogWidth(): Int {
        val context = context ?: return ViewGroup.LayoutParams.MATCH_PARENT
        // Because && binds tighter than ||, this reads as (landscape and not square) or tablet.
        // For example, a tablet with a 2000 px wide screen gets 1000 px, and a portrait phone gets
        // MATCH_PARENT.
        return if (!DensityUtils.isPortraitMode(context) && !DensityUtils.isSquareScreen(context) || DensityUtils.isTablet(context)) {
            DensityUtils.getScreenWidth(context) / 2
        } else {
            ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Failures during dismiss are logged and not rethrown, so the configuration change itself
        // goes on.
        try {
            dismiss()
        } catch (e: Exception) {
            Logger2.logException(TAG, e, "Dismiss with error: $e.")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window: Window? = dialog.window

        if (window != null) {
            window.setBackgroundDrawableResource(R.color.zm_transparent)

            val windowContext = window.context
            // Converts the 6 dp side padding to pixels for the window's display.
            val padding = windowContext.dp2px(PADDING_DP)
            window.decorView.setPadding(padding, 0, padding, 0)
            val layoutParams = window.attributes

            layoutParams.gravity = Gravity.TOP
            layoutParams.width = computeDialogWidth()
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            // With TOP gravity, y is measured down from the top edge of the window.
            layoutParams.y = getYOffset()

            window.attributes = layoutParams
        }

        applyBackKeyListener(dialog)
        setStyle(STYLE_NO_TITLE, NO_THEME)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // initData runs before createContentView, so the data is ready when the content view is
        // built.
        initData()
        return createContentView(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Subclass binding happens before the base onViewCreated runs.
        bindContent(view)
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        internal const val NO_THEME = 0

        private const val PADDING_DP = 6F

        private const val TAG = "BaseTopListActionSheet"
    }

}
