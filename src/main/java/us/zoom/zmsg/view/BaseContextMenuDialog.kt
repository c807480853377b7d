package us.zoom.zmsg.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import us.zoom.uicommon.adapter.ActivityListAdapter
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.uicommon.interfaces.OnMenuItemClickListener
import us.zoom.videomeetings.R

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

    private var hasItemDecoration = false
    private var infoView: View? = null
    private var showInfoView = false
    private var useMaxHeight = false

    /** The menu's rows, shown in its R.id.menu_list; a tap tells [setOnMenuItemClickListener]'s listener and closes the menu. */
    var menuAdapter: ActivityListAdapter<*>? = null
        private set
    protected var menuItemClickListener: OnMenuItemClickListener? = null

    /** The menu's list (R.id.menu_list) once its view is made. */
    protected var recyclerView: RecyclerView? = null
        private set
    private var menuEnabled = true

    fun setAdapter(adapter: ActivityListAdapter<*>?) {
        menuAdapter = adapter
    }

    fun setOnMenuItemClickListener(listener: OnMenuItemClickListener?) {
        menuItemClickListener = listener
    }

    /** Whether the rows take taps. */
    fun applyEnabled(enabled: Boolean) {
        menuEnabled = enabled
    }

    fun setContext(context: Context?) {
        mContext = context
    }

    /** Whether the rows of the menu's list (R.id.menu_list) are parted by dividers. */
    fun setHasItemDecoration(hasItemDecoration: Boolean) {
        this.hasItemDecoration = hasItemDecoration
    }

    /** A view shown above the menu, in its R.id.extra_info_slot, when [setShow] is on. */
    fun setInfoView(infoView: View?) {
        this.infoView = infoView
    }

    fun setShow(show: Boolean) {
        showInfoView = show
    }

    /** Whether the sheet opens at its full height at once. */
    fun setUseMaxHeight(useMaxHeight: Boolean) {
        this.useMaxHeight = useMaxHeight
    }

    /** How the menu is laid out: [LAYOUT_MODE_BOTTOM_SHEET] unless a menu says otherwise. */
    open fun getLayoutMode(): Int = LAYOUT_MODE_BOTTOM_SHEET

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        if (getLayoutMode() == LAYOUT_MODE_BOTTOM_SHEET) {
            BottomSheetDialog(requireContext(), theme)
        } else {
            AppCompatDialog(requireContext(), theme)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.menu_list)
        menuAdapter?.let { adapter ->
            recyclerView?.let { list -> bindMenuList(list, adapter) }
        }
        if (hasItemDecoration) {
            view.findViewById<RecyclerView>(R.id.menu_list)?.let {
                it.addItemDecoration(DividerItemDecoration(it.context, DividerItemDecoration.VERTICAL))
            }
        }
        val info = infoView
        val slot = view.findViewById<ViewGroup>(R.id.extra_info_slot)
        if (showInfoView && info != null && slot != null) {
            (info.parent as? ViewGroup)?.removeView(info)
            slot.addView(info)
        }
    }

    /** Shows [adapter]'s rows in [list]; a tap on one goes to [onItemClick]. */
    protected fun bindMenuList(list: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter
        list.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                view.setOnClickListener {
                    val position = list.getChildAdapterPosition(view)
                    if (menuEnabled && position != RecyclerView.NO_POSITION) {
                        onItemClick(view, position)
                    }
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                view.setOnClickListener(null)
            }
        })
    }

    /** A tap on a row: tells the listener and closes the menu, unless a menu does otherwise. */
    open fun onItemClick(view: View?, position: Int) {
        menuItemClickListener?.onMenuItemClick(view, position)
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        if (useMaxHeight) {
            (dialog as? BottomSheetDialog)?.behavior?.apply {
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /** Shows the menu; without a fragment manager there is nowhere to show it. */
    fun show(fragmentManager: FragmentManager?) {
        fragmentManager ?: return
        show(fragmentManager, javaClass.name)
    }
}
