/*
 * Robolectric tests for the drafts list adapter. Each test fills the adapter through setDrafts,
 * then creates and binds one row the way a RecyclerView would, and checks the row's texts,
 * visibilities and accessibility description. A Recorder listener captures taps and
 * selection-count callbacks, so the tests can follow what the adapter reports as its mode moves
 * between Normal and Edit. Both the Draft and Schedule adapter types are covered; they differ in
 * the date line and in how many content lines a row shows.
 */
package us.zoom.zimmsg.teamchat.drafts.adapter

import android.content.Context
import android.text.Spanned
import android.view.ContextThemeWrapper
import android.text.style.ImageSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import us.zoom.uicommon.utils.TimeUtils
import us.zoom.videomeetings.R
import us.zoom.zmsg.msgapp.model.ChatMessageItem

@RunWith(RobolectricTestRunner::class)
class IMDraftsRecyclerViewAdapterTest {

    // The rows are made in the app's pages, under its Material theme.
    private val context: Context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
    )

    /**
     * Keeps every draft click and every (selected, total) pair in call order. Long clicks are
     * ignored and answer false.
     */
    private class Recorder : IMDraftsRecyclerViewAdapter.DraftsActionListener {
        val clicks = mutableListOf<ChatMessageItem>()
        val counts = mutableListOf<Pair<Int, Int>>()
        override fun onDraftClick(data: ChatMessageItem) { clicks.add(data) }
        override fun onDraftLongClick(view: View, data: ChatMessageItem): Boolean = false
        override fun onSelectionCountChanged(selectedCount: Int, total: Int) { counts.add(selectedCount to total) }
    }

    /**
     * A new holder on a throwaway FrameLayout parent is made for each call, so binding the same
     * position again reads the adapter's current state and not an old view's. View type 0 is
     * passed whatever the position.
     */
    private fun bind(adapter: IMDraftsRecyclerViewAdapter, position: Int): IMDraftsRecyclerViewAdapter.DraftViewHolder {
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(holder, position)
        return holder
    }

    /**
     * Returns the text as a plain String with any spans dropped. The span check further down reads
     * the Spanned text directly instead.
     */
    private fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

    @Test
    fun aSyncedDraftRowShowsWhenItWasEditedItsTextAndAttachments() {
        // Taken once, so the bound row and the expected string format the same instant.
        val now = System.currentTimeMillis()
        val adapter = IMDraftsRecyclerViewAdapter(IMDraftsRecyclerViewAdapter.DraftsAdapterType.Draft)
        adapter.setDrafts(listOf(
            ChatMessageItem("s1", "", draftId = "d1", content = "See you at noon", updateTime = now,
                syncStatus = 2, isPending = true, imageCount = 2, fileCount = 1),
        ))

        val row = bind(adapter, 0).itemView
        // The expected date line is the last-edited label, then a comma and a space, then the
        // formatted time.
        assertEquals(context.getString(R.string.zm_draft_tab_last_edited_426252) + ", " + TimeUtils.formatTime(now),
            row.text(R.id.datetime_textview))
        // A pending draft with sync status 2 is expected to show the progress indicator.
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.progress_indicator).visibility)
        assertEquals("See you at noon", row.text(R.id.content_textview))
        // Draft rows allow one content line; schedule rows allow two.
        assertEquals(1, row.findViewById<TextView>(R.id.content_textview).maxLines)
        // Files present: images and files are counted together under the file label.
        assertEquals(context.resources.getQuantityString(R.plurals.zm_draft_tab_file_426252, 3, 3),
            row.text(R.id.file_textview))
    }

    @Test
    fun rowsShowTheScheduleDateALocalDraftOrASyncError() {
        // Three days back: 3 × 24 × 3600 × 1000 = 259,200,000 ms, computed as Long.
        val earlier = System.currentTimeMillis() - 3L * 24 * 3600 * 1000
        val schedule = IMDraftsRecyclerViewAdapter(IMDraftsRecyclerViewAdapter.DraftsAdapterType.Schedule)
        // One Schedule adapter holds three rows. Position 0 is synced, position 1 is local with
        // status 0 and empty content, and position 2 carries error code 5.
        schedule.setDrafts(listOf(
            ChatMessageItem("s1", "", draftId = "d1", content = "Hi", scheduledTime = earlier, syncStatus = 2, isPending = true),
            ChatMessageItem("s1", "", draftId = "d2", content = "", scheduledTime = earlier, syncStatus = 0),
            ChatMessageItem("s1", "", draftId = "d3", content = "Oops", scheduledTime = earlier, syncStatus = 2, errorCode = 5),
        ))

        val scheduled = bind(schedule, 0).itemView
        // Schedule rows use the schedule-date string built with formatDateWithContext, not the
        // last-edited form.
        assertEquals(context.getString(R.string.zm_scheduled_message_schedule_date_579327,
            TimeUtils.formatDateWithContext(context, earlier)), scheduled.text(R.id.datetime_textview))
        assertEquals(2, scheduled.findViewById<TextView>(R.id.content_textview).maxLines)
        // With no images and no files, the file line is expected to be GONE.
        assertEquals(View.GONE, scheduled.findViewById<View>(R.id.file_textview).visibility)

        val local = bind(schedule, 1).itemView
        assertEquals(context.getString(R.string.zm_draft_tab_local_draft_478534), local.text(R.id.datetime_textview))
        // Empty content hides the content line entirely rather than showing it blank.
        assertEquals(View.GONE, local.findViewById<View>(R.id.content_textview).visibility)

        val failed = bind(schedule, 2).itemView
        val warning = context.getString(R.string.zm_draft_tab_sync_error_warning_478534)
        // The failed row reads as the warning text, one space, then the sync-error message.
        assertEquals(warning + " " + context.getString(R.string.zm_draft_tab_sync_error_478534), failed.text(R.id.datetime_textview))
        // The cast holds only if the adapter sets the date text as a Spanned.
        val spanned = failed.findViewById<TextView>(R.id.datetime_textview).text as Spanned
        val icons = spanned.getSpans(0, spanned.length, ImageSpan::class.java)
        assertEquals(1, icons.size)
        assertEquals(0, spanned.getSpanStart(icons[0]))
        // The single ImageSpan covers exactly the warning text, from 0 to its length, so the icon
        // stands in for it and the error message follows after the space.
        assertEquals(warning.length, spanned.getSpanEnd(icons[0]))
    }

    @Test
    fun aTapOpensTheDraftInNormalModeAndSelectsItInEditMode() {
        val items = listOf(
            ChatMessageItem("s1", "", draftId = "d1", content = "one"),
            ChatMessageItem("s2", "", draftId = "d2", content = "two"),
        )
        val recorder = Recorder()
        val adapter = IMDraftsRecyclerViewAdapter(IMDraftsRecyclerViewAdapter.DraftsAdapterType.Draft)
        adapter.setListener(recorder)
        adapter.setDrafts(items)

        // In Normal mode a tap is passed to onDraftClick.
        bind(adapter, 0).itemView.performClick()
        assertEquals(listOf(items[0]), recorder.clicks)

        // Once in Edit mode, the same kind of tap selects the row instead. The clicks list below
        // stays at its one earlier entry.
        adapter.setMode(IMDraftsRecyclerViewAdapter.Mode.Edit)
        val row = bind(adapter, 1).itemView
        row.performClick()
        assertEquals(listOf(items[1]), adapter.getSelectedDrafts())
        assertEquals(listOf(items[0]), recorder.clicks)
        // Rebinding is needed to read the selected state into the row's content description.
        val selected = bind(adapter, 1).itemView
        assertTrue(selected.contentDescription.startsWith(context.getString(R.string.zm_draft_ax_selected_478534)))
        // (0, 2) comes from entering Edit mode with two rows, and (1, 2) from the tap. setDrafts
        // adds no entry, even though the listener was already set.
        assertEquals(listOf(0 to 2, 1 to 2), recorder.counts)
    }

    @Test
    fun selectAllSelectsEveryRowThenClearsAndAModeChangeClearsTheSelection() {
        val recorder = Recorder()
        val adapter = IMDraftsRecyclerViewAdapter(IMDraftsRecyclerViewAdapter.DraftsAdapterType.Draft)
        adapter.setListener(recorder)
        adapter.setDrafts(listOf(
            ChatMessageItem("s1", "", draftId = "d1"),
            ChatMessageItem("s2", "", draftId = "d2"),
            ChatMessageItem("s3", "", draftId = "d3"),
        ))
        adapter.setMode(IMDraftsRecyclerViewAdapter.Mode.Edit)

        adapter.toggleSelection("d2")
        // Only d2 of three is selected, so select-all selects every row rather than clearing.
        adapter.toggleSelectAll()
        assertEquals(listOf("d1", "d2", "d3"), adapter.getSelectedDrafts().map { it.draftId }.sorted())
        // With all three selected, the same call clears the selection.
        adapter.toggleSelectAll()
        assertEquals(0, adapter.getSelectedDrafts().size)
        adapter.toggleSelection("d3")
        adapter.setMode(IMDraftsRecyclerViewAdapter.Mode.Normal)
        assertEquals(0, adapter.getSelectedDrafts().size)
        // The entries come, in order, from setMode(Edit), toggling d2, select-all, the clearing
        // select-all, toggling d3, and setMode(Normal). Both mode changes report a count of 0.
        assertEquals(listOf(0 to 3, 1 to 3, 3 to 3, 0 to 3, 1 to 3, 0 to 3), recorder.counts)
    }
}
