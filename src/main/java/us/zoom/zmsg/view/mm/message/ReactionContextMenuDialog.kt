package us.zoom.zmsg.view.mm.message

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import us.zoom.videomeetings.databinding.ZmReactionContextMenuDialogBinding
import us.zoom.zmsg.DeepLinkHost
import us.zoom.zmsg.view.BaseContextMenuDialog

/**
 * A context menu with a reaction emoji panel above its rows: each chat module's subclass inflates
 * its own panel into the layout's stub ([inflateEmojiPanel]) and names its messenger, chat options
 * and navigation. Cancel closes the menu.
 */
abstract class ReactionContextMenuDialog : BaseContextMenuDialog(), DeepLinkHost {

    /** What the menu lists (handed in through [setMenuContent]). */
    open class MenuContent(context: Context)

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
        inflateEmojiPanel(binding.root)
        return binding.root
    }
}
