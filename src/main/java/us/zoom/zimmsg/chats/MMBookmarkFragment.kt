package us.zoom.zimmsg.chats

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.common.eventbus.Subscribe
import us.zoom.libtools.eventbus.EventBus
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.R
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.navigation.ChatNavigationProvider
import us.zoom.zmsg.view.mm.MMMessageItem

/**
 * The bookmarks page of a chat (the arguments' "sessionID"): one row a bookmarked (starred) message
 * of the chat, with its text; a tap on a row is [onMessageClick], the close button [closeFragment].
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
        list.adapter = createBookmarksAdapter(view.context, arguments?.getString("sessionID"))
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

    /**
     * The chat's starred (bookmarked) messages the engine keeps, in a starred-message list; a tap on
     * a row is [onMessageClick].
     */
    private fun createBookmarksAdapter(context: Context, sessionId: String?): StarredMessageListViewAdapter {
        val adapter = StarredMessageListViewAdapter(context)
        adapter.currentSessionId = sessionId
        adapter.messengerInstance = MessengerModule.getInstance()
        adapter.navContext = ChatNavigationProvider.getInstance()
        adapter.onMessageClick = { onMessageClick(it) }
        sessionId ?: return adapter
        val messenger = MessengerModule.getInstance().getZoomMessenger() ?: return adapter
        val items = messenger.getBookmarkMessageIds(sessionId).mapNotNull { adapter.loadMessage(sessionId, it) }
        adapter.setStarMessages(mapOf(sessionId to items.map { it.messageTime }.toSet()))
        adapter.addMessages(items, false)
        return adapter
    }
}
