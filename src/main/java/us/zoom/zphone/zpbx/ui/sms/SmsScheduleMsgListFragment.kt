/*
 * Launcher.open packs the session id into the arguments and starts the fragment inside a
 * SimpleActivity. onViewCreated reads the id back before anything loads, so the first query
 * already has it. loadScheduleMessages asks CmmSIPMessageManager for the session's scheduled
 * messages and converts each proto with initFromPBXScheduleMessage. It then submits them to the
 * adapter and switches between the content and empty layouts. It runs once when the view is
 * created and again on each pull-to-refresh, and it skips any view that was not found, since every
 * view field is nullable.
 */
package us.zoom.zphone.zpbx.ui.sms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belrozo.videobox.SimpleActivity
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.R
import us.zoom.zphone.zpbx.CmmSIPMessageManager

/**
 * The messages scheduled in one SMS session, as the phone engine keeps them, one row each
 * ([SmsScheduleMsgListAdapter]); pulling the list down reloads it.
 */
class SmsScheduleMsgListFragment : ZMDialogFragment() {

    companion object {
        /**
         * This is the Bundle key written by Launcher.open and read by onViewCreated; both must use
         * the same string.
         */
        private const val ARG_SESSION_ID = "arg_session_id"

        @JvmStatic
        val launcher = Launcher()
    }

    /** Opens the list of the session's scheduled messages from [fragment]'s screen. */
    class Launcher {
        fun open(fragment: Fragment, sessionId: String?) {
            val args = Bundle()
            args.putString(ARG_SESSION_ID, sessionId)
            SimpleActivity.show(fragment, SmsScheduleMsgListFragment::class.java.name, args, 0)
        }
    }

    private var sessionId: String? = null
    private var adapter: SmsScheduleMsgListAdapter? = null
    private var contentLayout: LinearLayout? = null
    private var emptyLayout: LinearLayout? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.zm_pbx_sms_fragment_schedule_msg_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument gives a null session id, which is passed to the engine query as it
        // is.
        sessionId = arguments?.getString(ARG_SESSION_ID)
        view.findViewById<TextView>(R.id.txtTitle)?.setText(R.string.zm_sip_sms_schedule_msg_view_scheduled_msg_647297)
        view.findViewById<ImageButton>(R.id.btnBack)?.setOnClickListener { finishFragment(false) }
        contentLayout = view.findViewById(R.id.content_layout)
        emptyLayout = view.findViewById(R.id.empty_layout)
        val list = view.findViewById<RecyclerView>(R.id.recyclerview)
        adapter = SmsScheduleMsgListAdapter(context)
        list?.layoutManager = LinearLayoutManager(context)
        list?.adapter = adapter
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout)
        swipeRefreshLayout?.setOnRefreshListener {
            loadScheduleMessages()
            // loadScheduleMessages finishes its query and list update before returning, so the
            // spinner stops only once the new rows are submitted.
            swipeRefreshLayout?.isRefreshing = false
        }
        loadScheduleMessages()
    }

    /** The session's scheduled messages, all of them; the empty view when there are none. */
    private fun loadScheduleMessages() {
        // If the engine returns null, or its message list is null, orEmpty turns that into an
        // empty list, so the empty layout shows rather than the screen failing.
        val messages = CmmSIPMessageManager.getInstance()
            .getSessionScheduleMessages(sessionId, null, -1)?.messagesList
            ?.map { SmsScheduleMessageItem.initFromPBXScheduleMessage(it) }
            .orEmpty()
        adapter?.submitList(messages)
        // Exactly one of the two layouts is visible at a time. For example, 3 messages show the
        // content layout and hide the empty one, while 0 messages do the reverse.
        contentLayout?.visibility = if (messages.isEmpty()) View.GONE else View.VISIBLE
        emptyLayout?.visibility = if (messages.isEmpty()) View.VISIBLE else View.GONE
    }
}
