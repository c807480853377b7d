package us.zoom.zmsg.view.mm.message

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import us.zoom.uicommon.interfaces.OnMenuItemClickListener
import us.zoom.videomeetings.databinding.ZmReactionContextMenuDialogBinding
import us.zoom.zmsg.DeepLinkHost
import us.zoom.zmsg.view.BaseContextMenuDialog

/**
 * A context menu with a reaction emoji panel above its rows: each chat module's subclass inflates
 * its own panel into the layout's stub ([inflateEmojiPanel]) and names its messenger, chat options
 * and navigation. The rows come from the [MenuContent] handed in through [setMenuContent]; a tap
 * on one tells the content's listener its position and closes the menu, as Cancel does.
 */
abstract class ReactionContextMenuDialog : BaseContextMenuDialog(), DeepLinkHost {

    /** What the menu lists: the rows' adapter and who hears a tap on a row (none until set). */
    open class MenuContent(val context: Context) {
        var adapter: RecyclerView.Adapter<*>? = null
        var listener: OnMenuItemClickListener? = null
    }

    /** A menu content made from a context, to which rows are added (an empty menu until then). */
    class Builder(context: Context) : MenuContent(context)

    private var menuContent: MenuContent? = null

    /** The emoji panel that the subclass inflated, if any. */
    protected var emojiPanelView: View? = null

    fun setMenuContent(content: MenuContent) {
        menuContent = content
    }

    /** Inflates the module's emoji panel into the layout's emoji_panel_view_stub. */
    protected abstract fun inflateEmojiPanel(view: View)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = ZmReactionContextMenuDialogBinding.inflate(inflater, container, false)
        binding.btnCancel.setOnClickListener { dismiss() }
        val content = menuContent
        val list = binding.menuList
        list.layoutManager = LinearLayoutManager(inflater.context)
        list.adapter = content?.adapter
        list.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                view.setOnClickListener {
                    val position = list.getChildAdapterPosition(view)
                    if (position != RecyclerView.NO_POSITION) {
                        content?.listener?.onMenuItemClick(view, position)
                        dismiss()
                    }
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                view.setOnClickListener(null)
            }
        })
        inflateEmojiPanel(binding.root)
        return binding.root
    }
}
