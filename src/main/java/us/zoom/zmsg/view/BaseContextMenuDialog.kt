package us.zoom.zmsg.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import us.zoom.uicommon.fragment.ZMDialogFragment

/**
 * The base of the context menus (a list of actions on an item): a sheet from the bottom of the
 * screen, or a dialog in its middle when [getLayoutMode] says so (on tablets).
 */
open class BaseContextMenuDialog : ZMDialogFragment() {

    companion object {
        const val LAYOUT_MODE_BOTTOM_SHEET = 0
    }

    /** The context of the screen that shows the menu, for sizing it to that screen. */
    protected var mContext: Context? = null

    fun setContext(context: Context?) {
        mContext = context
    }

    /** How the menu is laid out: [LAYOUT_MODE_BOTTOM_SHEET] unless a menu says otherwise. */
    open fun getLayoutMode(): Int = LAYOUT_MODE_BOTTOM_SHEET

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        if (getLayoutMode() == LAYOUT_MODE_BOTTOM_SHEET) {
            BottomSheetDialog(requireContext(), theme)
        } else {
            AppCompatDialog(requireContext(), theme)
        }

    /** Shows the menu; without a fragment manager there is nowhere to show it. */
    fun show(fragmentManager: FragmentManager?) {
        fragmentManager ?: return
        show(fragmentManager, javaClass.name)
    }
}
