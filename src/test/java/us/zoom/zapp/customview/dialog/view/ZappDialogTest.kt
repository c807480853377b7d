/*
 * Robolectric tests for how ZappDialog turns its builder fields into views and button behavior.
 * Each test shows the dialog with showFromActivity on a FragmentActivity that is set up for this
 * test instance. It then finds the dialog again under its default tag and reads the inflated
 * views. Last, it clicks a button and idles the main looper, so the listener and any dismissal
 * have run before the asserts.
 */
package us.zoom.zapp.customview.dialog.view

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class ZappDialogTest {

    private val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    private val activity = screen.get()

    @After
    fun tearDown() {
        // Destroying the activity and then idling finishes any queued fragment work, so nothing
        // carries into the next test.
        screen.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
    }

    /**
     * The cast throws if no ZappDialog sits under the default tag, so this only works after
     * showFromActivity has run.
     */
    private fun shown(): ZappDialog =
        activity.supportFragmentManager.findFragmentByTag(ZappDialog.DEFAULT_TAG) as ZappDialog

    @Test
    fun showsItsTextAndThePositiveButtonRunsItsListenerThenCloses() {
        val clicked = mutableListOf<String>()
        ZappDialog.showFromActivity(activity) {
            firstLevelText = "Leave the app?"
            positiveText = "Leave"
            negativeTextRes = R.string.zm_btn_cancel
            positiveClickListener = { _, button -> clicked += button.text.toString() }
        }
        val dialog = shown()
        val view = dialog.requireView()

        assertEquals("Leave the app?", view.findViewById<TextView>(R.id.firstLevelContentText).text.toString())
        // Only firstLevelText was set, so the second-level text view is expected to be GONE.
        assertEquals(View.GONE, view.findViewById<View>(R.id.secondLevelContentText).visibility)
        // negativeTextRes is given as a resource id, so the button shows the resolved string, not
        // the number.
        assertEquals(activity.getString(R.string.zm_btn_cancel), view.findViewById<Button>(R.id.negative_button).text.toString())

        view.findViewById<Button>(R.id.positiveButton).performClick()
        // Idling runs pending main-thread work, so a dismissal done through the fragment manager
        // has finished before isAdded is checked.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Leave"), clicked)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun aNegativeButtonThatMustNotDismissLeavesTheDialogOpen() {
        var negatives = 0
        ZappDialog.showFromActivity(activity) {
            firstLevelText = "Stop sharing?"
            negativeText = "Not now"
            dismissOnNegativeClick = false
            negativeClickListener = { _, _ -> negatives++ }
        }
        val dialog = shown()
        // No positive text was set, so the positive button is hidden.
        assertEquals(View.GONE, dialog.requireView().findViewById<View>(R.id.positiveButton).visibility)

        dialog.requireView().findViewById<Button>(R.id.negative_button).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, negatives)
        // dismissOnNegativeClick = false: the listener ran exactly once, yet the dialog is still
        // added.
        assertTrue(dialog.isAdded)
    }
}
