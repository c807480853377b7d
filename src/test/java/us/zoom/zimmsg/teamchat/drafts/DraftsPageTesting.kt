package us.zoom.zimmsg.teamchat.drafts

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrozo.videobox.ptapp.ZMsgProtos
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import us.zoom.videomeetings.R
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger

/** What the drafts pages' tests share: the engine and its records, the main looper, rows and menus. */

/** A draft (or, with a send time and not [isDraft], a scheduled message) of the chat "s1". */
fun draftRecord(id: String, text: String, edited: Long, scheduledTime: Long = 0L, isDraft: Boolean = true): ZMsgProtos.DraftItemInfo =
    ZMsgProtos.DraftItemInfo.newBuilder().setDraftId(id).setSessionId("s1").setDraftText(text)
        .setScheduledTime(scheduledTime).setIsDraft(isDraft).setTimestamp(edited).build()

/**
 * Signs in an engine with one one-to-one chat "s1", connected, that holds two drafts ("old", edited
 * a minute ago, and "new") and a message scheduled in an hour ("sched").
 */
fun signInWithDrafts(): ZoomMessenger {
    val engine = object : ZoomMessenger() {
        override fun getSessionById(sessionId: String?): ZoomChatSession? =
            if (sessionId == "s1") ZoomChatSession("s1", false, 0) else null

        override fun isConnectionGood() = true
    }
    ZoomMessenger.setSignedIn(engine)
    val now = System.currentTimeMillis()
    val mgr = engine.draftMessageMgr!!
    mgr.updateMessageDraft(draftRecord("old", "Call me back", now - 60_000))
    mgr.updateMessageDraft(draftRecord("new", "Meeting notes", now))
    mgr.updateMessageDraft(draftRecord("sched", "Lunch at noon", now, now + 3_600_000, isDraft = false))
    return engine
}

fun idleMain(ms: Long = 0) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}

/** Lays the list out 600 wide and gives the rows it shows. */
fun RecyclerView.laidOutRows(): List<View> {
    measure(
        View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST)
    )
    layout(0, 0, 600, measuredHeight)
    return (0 until childCount).map { getChildAt(it) }
}

/** Every row of the list, each bound on its own (not laid out). */
fun RecyclerView.boundRows(): List<View> {
    @Suppress("UNCHECKED_CAST")
    val adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    return (0 until adapter.itemCount).map { position ->
        val holder = adapter.onCreateViewHolder(this, 0)
        adapter.onBindViewHolder(holder, position)
        holder.itemView
    }
}

/** Taps the entry titled [title] of the menu shown last. */
fun pickFromShownMenu(title: String) {
    val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
    val menu = popup.contentView.findViewById<RecyclerView>(R.id.listView)
    menu.laidOutRows().first { it.findViewById<TextView>(R.id.title)?.text?.toString() == title }.performClick()
    idleMain()
}

/** Long-presses the row and taps the menu entry titled [title]. */
fun pickFromMenu(row: View, title: String) {
    row.performLongClick()
    idleMain()
    pickFromShownMenu(title)
}
