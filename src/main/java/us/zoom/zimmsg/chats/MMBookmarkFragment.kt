package us.zoom.zimmsg.chats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.common.eventbus.Subscribe
import us.zoom.libtools.eventbus.EventBus
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.R
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zmsg.view.mm.MMMessageItem

/**
 * The bookmarks page of a chat (the arguments' "sessionID"): one row a bookmarked message of the
 * chat, with its text; a tap on a row is [onMessageClick], the close button [closeFragment].
 * Subclasses get the event bus between onStart and onStop for their [Subscribe] handlers.
 */
open class MMBookmarkFragment : ZMDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.zm_mm_bookmark_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.zm_bookmark_close_btn).setOnClickListener { closeFragment() }
        val list = view.findViewById<RecyclerView>(R.id.zm_bookmark_list_view)
        list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = BookmarksAdapter(loadBookmarks(arguments?.getString("sessionID")))
    }

    override fun onStart() {
        super.onStart()
        EventBus.getInstance().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getInstance().unregister(this)
    }

    /** Closes the page. */
    open fun closeFragment() {
        dismiss()
    }

    /** A bookmarked message was tapped. */
    open fun onMessageClick(msg: MMMessageItem) {
    }

    /** The chat's bookmarked messages the engine keeps, as list items; none without a messenger. */
    private fun loadBookmarks(sessionId: String?): List<MMMessageItem> {
        val messenger = MessengerModule.getInstance().getZoomMessenger() ?: return emptyList()
        val session = messenger.getSessionById(sessionId) ?: return emptyList()
        return messenger.getBookmarkMessageIds(sessionId).mapNotNull { id ->
            val message = session.getMessageById(id) ?: return@mapNotNull null
            MMMessageItem().apply {
                messageId = message.messageID
                this.sessionId = sessionId
                isGroupMessage = session.isGroup
                this.message = message.body
                messageTime = message.serverSideTime
            }
        }
    }

    private inner class BookmarksAdapter(private val rows: List<MMMessageItem>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val item = LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_1, parent, false)
            return object : RecyclerView.ViewHolder(item) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val msg = rows[position]
            holder.itemView.findViewById<TextView>(android.R.id.text1).text = msg.message
            holder.itemView.setOnClickListener { onMessageClick(msg) }
        }
    }
}
