/*
 * Drives the annotation tool bar inside a Robolectric activity, with a recording Session installed
 * as the AnnoToolbarController instance's callback before each test and removed after it. Tests
 * open the bar through the controller's view model, by emitting toolbarStateEvent and then
 * clicking the entrance point. They tap bar items by ToolbarViewName and pick rows in the pop-ups
 * the bar shows. After each step they run layout() so views and queued main-looper work settle.
 * Assertions check the ordered calls on the Session, item selection and visibility, and the bar's
 * position after a drag.
 */
package us.zoom.feature.annotate.toolbar.toolbar

import android.content.Context
import android.graphics.Color
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.belrozo.annotate.enums.ToolbarViewName
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import us.zoom.feature.annotate.toolbar.uicallback.UiCallback
import us.zoom.videomeetings.R
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AnnoToolbarTest {

    /** The annotation session's side, as the tool bar reaches it: records what it is told. */
    private class Session : UiCallback {
        /**
         * Each callback the bar fires is appended here in order, so tests compare whole sequences
         * such as "tool 1" then "clickPoint".
         */
        val calls = ArrayList<String>()
        /**
         * Buttons named here answer false from isBtnVisible, and the first test shows the bar
         * leaving them out of its items.
         */
        var hidden = setOf<ToolbarViewName>()
        var clearOptions = false
        /**
         * When true, a tap on the entrance point only reaches the session, and the bar waits for
         * an annoEvent before it opens.
         */
        var drivenByEvent = false
        override fun isAnnoEnabled() = true
        override fun isStateDrivenByEvent() = drivenByEvent
        override fun isLargeScreen() = false
        override fun isBtnVisible(name: ToolbarViewName) = name !in hidden
        override fun hasClearOptions() = clearOptions
        /**
         * Tool type 0 counts as no current tool, and the first test shows the bar then choosing
         * tool 1, the pen.
         */
        override fun currentToolType() = 0
        override fun currentColor() = Color.BLUE
        override fun currentThickness() = 4
        override fun onShowBar() { calls += "showBar" }
        override fun onShowPoint() { calls += "showPoint" }
        override fun onClickPoint() { calls += "clickPoint" }
        override fun onClickClose() { calls += "close" }
        override fun onToolbarMoved(toolbar: View) { calls += "moved" }
        override fun onToolSelected(toolType: Int) { calls += "tool $toolType" }
        override fun onColorSelected(color: Int) { calls += "color $color" }
        /**
         * Colour changes are not recorded, so only onColorSelected appears in calls.
         */
        override fun onColorChanged(color: Int) {}
        override fun onThicknessChanged(thickness: Int) { calls += "thickness $thickness" }
        override fun onClickUndo() { calls += "undo" }
        override fun onClickRedo() { calls += "redo" }
        override fun onClickClear() { calls += "clear" }
        override fun onClickSave(context: Context) { calls += "save" }
    }

    /**
     * JUnit builds a new test instance for each test method, so every test starts with an empty
     * Session.
     */
    private val session = Session()
    private lateinit var parent: FrameLayout
    private lateinit var toolbar: AnnoToolbar
    private lateinit var screen: ActivityController<AppCompatActivity>

    @Before
    fun setUp() {
        // The controller is reached through getInstance(), so the callback is set here and cleared
        // in tearDown to keep one test's Session from answering in the next.
        AnnoToolbarController.getInstance().setCallback(session)
        screen = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup() so that the AppCompat views the tool bar inflates find
        // an AppCompat theme.
        screen.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = screen.setup().get()
        parent = FrameLayout(activity)
        toolbar = AnnoToolbar(activity)
        // With wrap-content size, the bar's width and height show its orientation, which the drag
        // test compares.
        parent.addView(toolbar, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        activity.setContentView(parent)
        layout()
    }

    @After
    fun tearDown() {
        AnnoToolbarController.getInstance().setCallback(null)
        screen.destroy()
    }

    private fun layout() {
        // A fixed 1080 x 1920 px parent gives the drag test known edges; measure and layout are
        // called by hand so positions are current before each assertion.
        parent.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        parent.layout(0, 0, 1080, 1920)
        // Advancing the paused main looper by one second runs work the clicks posted, including
        // tasks delayed by up to that long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * These getters look the list up on each access, so they reflect the adapter's current items
     * after every change.
     */
    private val list get() = toolbar.findViewById<RecyclerView>(R.id.rvToolbar)
    private val items get() = (list.adapter as AnnoToolbar.ToolbarAdapter).data

    /** The session turns annotation on, the user taps the entrance point: the bar opens. */
    private fun openBar() {
        // An emission of toolbarStateEvent, here null, makes the entrance point appear, as the
        // first test asserts.
        AnnoToolbarController.getInstance().getViewModel()!!.toolbarStateEvent.value = null
        layout()
        toolbar.findViewById<View>(R.id.btnEntrance).performClick()
        layout()
    }

    private fun tap(name: ToolbarViewName) {
        // If the name is absent, indexOfFirst gives -1 and no view holder matches, so the !! fails
        // the test at once for a hidden button.
        val position = items.indexOfFirst { it.name == name }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        layout()
    }

    /** Lays out a pop-up's list and taps its row at [position]. */
    private fun pick(list: RecyclerView, position: Int) {
        // measure(0, 0) measures UNSPECIFIED in both directions, and a fixed 500 px box follows,
        // so the pop-up list binds its rows before one is clicked.
        list.measure(0, 0)
        list.layout(0, 0, 500, 500)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Robolectric's application shadow keeps the most recently shown PopupWindow, so this reads
     * the pop-up the last tap opened.
     */
    private fun latestPopup(): PopupWindow = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow

    @Test
    fun theSessionShowsThePointAndTheBarOpensWithTheToolsTheSessionAllows() {
        // With saveBtn hidden, the bar builds 12 items, as asserted after it opens.
        session.hidden = setOf(ToolbarViewName.saveBtn)
        AnnoToolbarController.getInstance().getViewModel()!!.toolbarStateEvent.value = null
        layout()
        assertEquals(View.VISIBLE, toolbar.visibility)
        assertEquals(View.VISIBLE, toolbar.findViewById<View>(R.id.btnEntrance).visibility)
        assertEquals(View.GONE, list.visibility)

        toolbar.findViewById<View>(R.id.btnEntrance).performClick()
        layout()

        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(View.GONE, toolbar.findViewById<View>(R.id.btnEntrance).visibility)
        assertEquals(12, items.size)
        assertFalse(items.any { it.name == ToolbarViewName.saveBtn })
        // No current tool: the bar picks the pen for the session.
        assertEquals(listOf("showBar", "tool 1", "clickPoint"), session.calls)
        assertTrue(items.first { it.name == ToolbarViewName.penBtn }.isSelected)
    }

    @Test
    fun picksFromTheBarAndItsPopupsReachTheSession() {
        openBar()
        session.calls.clear()

        tap(ToolbarViewName.eraserBtn)
        // The eraser reports tool 7 and takes the selection from the pen.
        assertEquals(listOf("tool 7"), session.calls)
        assertTrue(items.first { it.name == ToolbarViewName.eraserBtn }.isSelected)
        assertFalse(items.first { it.name == ToolbarViewName.penBtn }.isSelected)

        session.calls.clear()
        tap(ToolbarViewName.penBtn)
        // Tapping the pen again reports tool 1 and opens a pop-up whose width list sits under
        // mWidthView.
        val widths = latestPopup().contentView.findViewById<View>(R.id.mWidthView)
        // Row 2 of the widths gives thickness 8, and the pick dismisses the pop-up.
        pick(widths.findViewById(R.id.rvShapes), 2)
        assertEquals(listOf("tool 1", "thickness 8"), session.calls)
        assertFalse(latestPopup().isShowing)

        session.calls.clear()
        tap(ToolbarViewName.pickColorBtn)
        // Row 0 of the colour list is red.
        pick(latestPopup().contentView.findViewById(R.id.rvList), 0)
        assertEquals(listOf("color ${Color.RED}"), session.calls)
        assertFalse(latestPopup().isShowing)
        // The colour button's iconRes holds the picked colour value itself, not a drawable id.
        assertEquals(Color.RED, items.first { it.name == ToolbarViewName.pickColorBtn }.iconRes)

        session.calls.clear()
        tap(ToolbarViewName.undoBtn)
        tap(ToolbarViewName.redoBtn)
        // Close reports showPoint before close and collapses the bar back to the entrance point.
        tap(ToolbarViewName.closeBtn)
        assertEquals(listOf("undo", "redo", "showPoint", "close"), session.calls)
        assertEquals(View.GONE, list.visibility)
        assertEquals(View.VISIBLE, toolbar.findViewById<View>(R.id.btnEntrance).visibility)
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    fun aVerticalBarDraggedNearTheBottomLiesFlatOnTheBottomEdge() {
        openBar()
        // The opened bar is taller than it is wide in this configuration, and its height is kept
        // to compare after the drag.
        val height = toolbar.height
        assertTrue(height > toolbar.width)
        // Dragged 500 px right and let go 30 px above the bottom edge.
        val dy = parent.height - 30 - toolbar.bottom
        // Coordinates are relative to the bar, and down, move and up share time 0.
        toolbar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10F, 10F, 0))
        toolbar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 510F, 10F + dy, 0))
        toolbar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 510F, 10F + dy, 0))
        layout()
        // After the drop, the bar turns horizontal, with its width equal to its old height, and it
        // sits flush on the parent's bottom.
        assertEquals(height, toolbar.width)
        assertEquals(parent.height, toolbar.bottom)
    }

    @Test
    fun aStampPickedInTheStampPopupReachesTheSession() {
        openBar()
        session.calls.clear()
        tap(ToolbarViewName.stampBtn)
        pick(latestPopup().contentView.findViewById(R.id.rvList), 0)
        // Opening the pop-up already picks the default stamp (the check mark, 26); the row picks it again.
        assertEquals(listOf("tool 26", "tool 26"), session.calls)
        assertFalse(latestPopup().isShowing)
        assertTrue(items.first { it.name == ToolbarViewName.stampBtn }.isSelected)
    }

    @Test
    fun theSessionsEventsOpenTheBarSetTheToolAndEndTheClear() {
        val viewModel = AnnoToolbarController.getInstance().getViewModel()!!
        // This must be set before the entrance tap, because that tap then only reaches the
        // session.
        session.drivenByEvent = true
        viewModel.toolbarStateEvent.value = null
        layout()
        // Driven by events, a tap on the point only tells the session; its event 11 opens the bar.
        toolbar.findViewById<View>(R.id.btnEntrance).performClick()
        layout()
        assertEquals(View.GONE, list.visibility)
        viewModel.annoEvent.value = AnnoToolbarEvent(11, showBar = true)
        layout()
        assertEquals(View.VISIBLE, list.visibility)

        // The session's tool change marks the eraser; a tool without colour hides the colour button.
        viewModel.toolInfoEvent.value = AnnoToolInfo(7, false, 0)
        layout()
        assertTrue(items.first { it.name == ToolbarViewName.eraserBtn }.isSelected)
        assertFalse(items.any { it.name == ToolbarViewName.pickColorBtn })

        // With clear options on, delete shows a pop-up instead of clearing, and the session's
        // clearEndEvent then closes it.
        session.clearOptions = true
        tap(ToolbarViewName.deleBtn)
        assertTrue(latestPopup().isShowing)
        viewModel.clearEndEvent.value = null
        assertFalse(latestPopup().isShowing)
    }

    @Test
    fun deleteClearsAtOnceUnlessTheSessionOffersClearOptions() {
        openBar()
        session.calls.clear()

        tap(ToolbarViewName.deleBtn)
        assertEquals(listOf("clear"), session.calls)

        session.calls.clear()
        session.clearOptions = true
        tap(ToolbarViewName.deleBtn)
        assertTrue(session.calls.isEmpty())
        // tvClearMine is one of the pop-up's clear options, and clicking it reports a single
        // clear.
        latestPopup().contentView.findViewById<View>(R.id.tvClearMine).performClick()
        assertEquals(listOf("clear"), session.calls)
    }

    @Test
    fun pickingTheTextToolDoesNotClearTheDrawings() {
        openBar()
        session.calls.clear()

        tap(ToolbarViewName.textBtn)

        // Only the tool change is reported; no clear call follows it.
        assertEquals(listOf("tool 5"), session.calls)
    }
}
