/*
 * Exercises ZmMultitaskingViewContainer with two recording fakes. TopBar counts refreshes and
 * state notices and keeps the settle callbacks it is given; Content keeps the container callback
 * and every state it is told. Each test attaches a Content through setIMultitaskingBottomSheet and
 * then drives the container by opening the sheet, firing state changes, sending top bar commands
 * or passing keyboard heights. It then checks what the fakes recorded or the sheet's state.
 * Release is expected to undo the attachment: the callbacks are dropped and the top bar leaves its
 * parent.
 */
package us.zoom.meeting.multitasking.controller.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import us.zoom.meeting.multitasking.controller.IContainerState
import us.zoom.uicommon.interfaces.BottomSheetSettledCallback
import us.zoom.uicommon.interfaces.IMultitaskingBottomSheetContentContainer
import us.zoom.uicommon.interfaces.IMultitaskingBottomSheetTopBar
import us.zoom.uicommon.interfaces.MultitaskingContainerCallback
import us.zoom.uicommon.model.ZmMultitaskingContainerStateEnum
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class ZmMultitaskingViewContainerTest {

    /**
     * The sheet relies on Material's BottomSheetBehavior, so the application context is wrapped in
     * a Material Components theme for the views it builds.
     */
    private val context: Context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
    )

    /**
     * TopBar is a real View, so the container can add it to its title container and tests can read
     * its parent. Its title decides whether the container shows it at all.
     */
    private class TopBar(context: Context, private val title: String) : View(context), IMultitaskingBottomSheetTopBar {
        // Holds every settle callback the container registers. Commands sent through these
        // callbacks move the sheet, and release must empty the list.
        val callbacks = mutableListOf<BottomSheetSettledCallback?>()
        var refreshes = 0
        var stateChanges = 0
        override fun getTopBarTitle(): String = title
        override fun refreshTopBar() {
            refreshes++
        }
        override fun onContainerStateChanged() {
            stateChanges++
        }
        override fun addCallback(callback: BottomSheetSettledCallback?) {
            callbacks.add(callback)
        }
        override fun removeCallback(callback: BottomSheetSettledCallback?) {
            callbacks.remove(callback)
        }
    }

    private class Content(private val topBar: TopBar?) : IMultitaskingBottomSheetContentContainer {
        /**
         * The container's callback, set on attach and reset to null on release. Tests call it to
         * move or close the sheet.
         */
        var held: MultitaskingContainerCallback? = null
        val states = mutableListOf<ZmMultitaskingContainerStateEnum>()
        override fun setCallback(callback: MultitaskingContainerCallback?) {
            held = callback
        }
        override fun onGetTopbarView(context: Context): IMultitaskingBottomSheetTopBar? = topBar
        override fun notifyContainerStateChanged(containerState: ZmMultitaskingContainerStateEnum) {
            states.add(containerState)
        }
    }

    /** The container as its host lays it out: inside a parent, with layout params. */
    private fun container(): ZmMultitaskingViewContainer =
        ZmMultitaskingViewContainer(context).apply {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

    @Test
    fun theContentShowsItsTopBarWhoseHideCommandClosesTheSheet() {
        val container = container()
        val topBar = TopBar(context, "Chat")
        val content = Content(topBar)
        container.setIMultitaskingBottomSheet(content)

        assertNotNull(content.held)
        val titleContainer = container.findViewById<FrameLayout>(R.id.multitasking_title_container)
        assertEquals(View.VISIBLE, titleContainer.visibility)
        assertSame(titleContainer, topBar.parent)
        assertEquals(1, topBar.refreshes)
        assertEquals(1, topBar.callbacks.size)

        container.openBottomSheet()
        assertTrue(container.isCollapsed())
        // Command 1 leaves the collapsed sheet where it is, while command 0 hides it, so only 0
        // acts as a close here.
        topBar.callbacks[0]!!.onBottomSheetCommand(1)
        assertTrue(container.isCollapsed())
        topBar.callbacks[0]!!.onBottomSheetCommand(0)
        assertTrue(container.isBottomSheetHidden())
    }

    @Test
    fun settledStatesReachTheContentTheTopBarAndTheListenerAndMovesReachThemAsNone() {
        val container = container()
        val topBar = TopBar(context, "Chat")
        val content = Content(topBar)
        val heard = mutableListOf<ZmMultitaskingContainerStateEnum>()
        container.setIContainerState(object : IContainerState {
            override fun notifyContainerStateChanged(containerState: ZmMultitaskingContainerStateEnum) {
                heard.add(containerState)
            }
        })
        container.setIMultitaskingBottomSheet(content)

        // The container itself is passed as the sheet view. Each BottomSheetBehavior state maps to
        // one container state: expanded to FULL_SCREEN, dragging to NONE, collapsed to HALF_SCREEN
        // and hidden to HIDDEN.
        container.onBottomSheetStateChanged(container, BottomSheetBehavior.STATE_EXPANDED)
        container.onBottomSheetStateChanged(container, BottomSheetBehavior.STATE_DRAGGING)
        container.onBottomSheetStateChanged(container, BottomSheetBehavior.STATE_COLLAPSED)
        container.onBottomSheetStateChanged(container, BottomSheetBehavior.STATE_HIDDEN)

        val expected = listOf(
            ZmMultitaskingContainerStateEnum.FULL_SCREEN,
            ZmMultitaskingContainerStateEnum.NONE,
            ZmMultitaskingContainerStateEnum.HALF_SCREEN,
            ZmMultitaskingContainerStateEnum.HIDDEN
        )
        assertEquals(expected, content.states)
        assertEquals(expected, heard)
        // Four calls give four notices, so the top bar is told even of the NONE sent while
        // dragging.
        assertEquals(4, topBar.stateChanges)
    }

    @Test
    fun theContentMovesTheSheetOnlyToStatesThatHaveASheetPosition() {
        val container = container()
        val content = Content(TopBar(context, "Chat"))
        container.setIMultitaskingBottomSheet(content)
        val callback = content.held!!

        // applyContainerState returns true when the state has a sheet position and moves the sheet
        // there. NONE returns false and leaves the sheet expanded.
        assertTrue(callback.applyContainerState(ZmMultitaskingContainerStateEnum.FULL_SCREEN))
        assertEquals(ZmMultitaskingContainerStateEnum.FULL_SCREEN, callback.getMultitaskingContainerState())
        assertFalse(callback.applyContainerState(ZmMultitaskingContainerStateEnum.NONE))
        assertTrue(container.isExpanded())

        callback.closeBottomSheet()
        assertEquals(ZmMultitaskingContainerStateEnum.HIDDEN, callback.getMultitaskingContainerState())
    }

    @Test
    fun anAiCompanionTopBarKeepsTheTitleHiddenAndTakesNoCommands() {
        val container = container()
        // The title is compared with the AI companion string resource, so a top bar with that text
        // is never shown, refreshed or given a callback.
        val topBar = TopBar(context, context.getString(R.string.zm_ai_companion_576027))
        container.setIMultitaskingBottomSheet(Content(topBar))

        assertEquals(View.GONE, container.findViewById<View>(R.id.multitasking_title_container).visibility)
        assertTrue(topBar.callbacks.isEmpty())
        assertEquals(0, topBar.refreshes)
    }

    @Test
    fun theKeyboardShrinksTheHalfScreenContentAndItsCloseGivesTheHeightBack() {
        val container = container()
        container.openBottomSheet()
        val content = container.findViewById<View>(R.id.bottom_sheet_content_container)
        // Example: with a peek of 600 px, a 200 px keyboard sets the content height to 400 px, and
        // a 99 px one restores it to 600 px.
        val peek = container.getPeekHeight()
        assertTrue(peek > 0)

        container.onSoftInputChanged(200)
        assertEquals(peek - 200, content.layoutParams.height)
        // Under 100 px the keyboard counts as closed.
        container.onSoftInputChanged(99)
        assertEquals(peek, content.layoutParams.height)
    }

    @Test
    fun releaseLetsTheContentAndItsTopBarGoAndHidesTheSheet() {
        val container = container()
        val topBar = TopBar(context, "Chat")
        val content = Content(topBar)
        container.setIMultitaskingBottomSheet(content)
        container.openBottomSheet()

        container.release()

        // Each assert checks that one effect of attaching is undone: the held callback, the
        // registered settle callback, and the top bar's place in the title container.
        assertNull(content.held)
        assertTrue(topBar.callbacks.isEmpty())
        assertNull(topBar.parent)
        assertTrue(container.isBottomSheetHidden())
    }
}
