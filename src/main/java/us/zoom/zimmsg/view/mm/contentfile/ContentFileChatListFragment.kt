/*
 * A dialog fragment that lists the chats a file was shared to, by name. onCreateView inflates and
 * keeps the binding; onViewCreated then wires cancel and hands an adapter the share actions read
 * from the arguments; onDestroyView drops the binding. The adapter turns each share action's
 * session id into a name through the messenger when the row is bound, falling back to the raw id.
 */
package us.zoom.zimmsg.view.mm.contentfile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.databinding.ContentFileChatListItemBinding
import us.zoom.videomeetings.databinding.FragmentContentFileChatListBinding
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zmsg.model.MMZoomShareAction

/**
 * The chats a file was shared to (the arguments' "file_share_session_id_<i>" entries, counted by
 * "file_share_session_size"), one row each with the chat's name; the cancel button closes it.
 */
open class ContentFileChatListFragment : ZMDialogFragment() {

    /**
     * Set only between onCreateView and onDestroyView and null outside that span, so the fragment
     * does not hold a view tree that has been destroyed.
     */
    private var binding: FragmentContentFileChatListBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentContentFileChatListBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.zmFileChatListTitleCancelBtn.setOnClickListener { dismiss() }
        binding.contentFileListView.layoutManager = LinearLayoutManager(view.context)
        // The rows are read from the arguments once, here, so the list does not change for the
        // life of this view.
        binding.contentFileListView.adapter = ChatsAdapter(shareActions())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun shareActions(): List<MMZoomShareAction> {
        // Without arguments the adapter gets no rows and the list stays empty.
        val args = arguments ?: return emptyList()
        val size = args.getInt("file_share_session_size", 0)
        // The indexes 0 to size-1 are read; a missing entry, or one that is not an
        // MMZoomShareAction, is dropped. For example, size 3 with index 1 absent gives two rows.
        return (0 until size).mapNotNull { args.getSerializable("file_share_session_id_$it") as? MMZoomShareAction }
    }

    /** The chat's name as the messenger knows it: the channel's or the contact's; else its id. */
    private fun chatName(sessionId: String): String {
        // With no messenger, or no session for this id, the row shows the id itself.
        val session = MessengerModule.getInstance().getZoomMessenger()?.getSessionById(sessionId) ?: return sessionId
        // A group uses its group name, a one-to-one chat its contact's screen name; if that name
        // is null, the id is used.
        val name = if (session.isGroup) session.sessionGroup?.groupName else session.sessionBuddy?.screenName
        return name ?: sessionId
    }

    private inner class ChatsAdapter(private val rows: List<MMZoomShareAction>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val item = ContentFileChatListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The holder is empty because onBindViewHolder binds again from itemView each time.
            return object : RecyclerView.ViewHolder(item.root) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The name is looked up on every bind, so a chat renamed since the list opened shows
            // its new name when its row is rebound.
            ContentFileChatListItemBinding.bind(holder.itemView).txtMessage.text = chatName(rows[position].sessionId)
        }
    }
}
