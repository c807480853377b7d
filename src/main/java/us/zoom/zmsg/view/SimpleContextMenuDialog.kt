package us.zoom.zmsg.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import us.zoom.uicommon.interfaces.OnMenuItemClickListener
import us.zoom.videomeetings.databinding.ZmContextMenuDialogBinding

/**
 * A context menu of one list: an optional title and header above the rows of [adapter]; a tap on a
 * row tells the listener its position and closes the menu. Made through [builder].
 */
class SimpleContextMenuDialog : BaseContextMenuDialog() {

    companion object {
        @JvmStatic
        fun builder(context: Context): Builder = Builder(context)
    }

    private var adapter: RecyclerView.Adapter<*>? = null
    private var titleView: View? = null
    private var headerView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val adapter = adapter
        // The rows live only in memory: a menu that is made again after a restart has none.
        if (adapter == null) {
            dismissAllowingStateLoss()
            return null
        }
        val binding = ZmContextMenuDialogBinding.inflate(inflater, container, false)
        val root = binding.root
        root.orientation = LinearLayout.VERTICAL
        listOfNotNull(headerView, titleView).forEach { view ->
            (view.parent as? ViewGroup)?.removeView(view)
            root.addView(view, 0)
        }
        bindMenuList(binding.menuList, adapter)
        return root
    }

    class Builder(private val context: Context) {
        private var adapter: RecyclerView.Adapter<*>? = null
        private var listener: OnMenuItemClickListener? = null
        private var titleView: View? = null
        private var headerView: View? = null
        private var cancelable = true

        fun setAdapter(adapter: RecyclerView.Adapter<*>, listener: OnMenuItemClickListener?): Builder = apply {
            this.adapter = adapter
            this.listener = listener
        }

        fun setTitleView(view: View?): Builder = apply { titleView = view }

        fun setHeaderView(view: View?): Builder = apply { headerView = view }

        fun setCancelable(cancelable: Boolean): Builder = apply { this.cancelable = cancelable }

        fun build(): SimpleContextMenuDialog = SimpleContextMenuDialog().also {
            it.setContext(context)
            it.adapter = adapter
            it.setOnMenuItemClickListener(listener)
            it.titleView = titleView
            it.headerView = headerView
            it.isCancelable = cancelable
        }
    }
}
