/*
 * Exercises ZMPrismToast on a Robolectric activity that uses a Material Components theme. The
 * first test builds a toast with a message, a title and an action. It shows the toast, checks that
 * the toast attaches to the window's decor view and shows its texts, then clicks the action and
 * expects the listener to get that view and the toast to be dismissed. The second test shows the
 * link only while it has both text and a listener, and checks that the close button dismisses the
 * toast. Both tests reach ToastContentView as the parent of the message view.
 */
package us.zoom.prism.toast

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ZMPrismToastTest {

    @Test
    fun toastShowsItsTextOverTheActivityAndItsActionDismissesIt() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme goes onto the unstarted activity, so it is in place before setup creates the
        // activity and the toast's Material views are inflated under it.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        // Collects every view the action listener receives; the test expects exactly one, the
        // action button.
        val tapped = mutableListOf<View>()

        val toast = ZMPrismToast.make(activity, "Message sent")
            .setTitle("Chat")
            .setAction("Undo") { tapped += it }
        toast.show()
        // Idling runs any work that show posted, so isShown is checked after it has taken effect.
        shadowOf(Looper.getMainLooper()).idle()

        val content = toast.view.findViewById<View>(us.zoom.videomeetings.R.id.message).parent as ToastContentView
        assertTrue(toast.isShown)
        // An identity check: the toast's view is a direct child of the decor view, so it sits over
        // the activity's content.
        assertTrue(toast.view.parent === activity.window.decorView)
        assertEquals("Message sent", content.message.text.toString())
        assertEquals("Chat", content.title.text.toString())
        assertEquals(View.VISIBLE, content.action.visibility)
        assertEquals(View.GONE, content.link.visibility)

        // A click both runs the listener and dismisses the toast. Idling lets the dismissal
        // finish, so isShownOrQueued is false afterwards.
        content.action.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf<View>(content.action), tapped)
        assertFalse(toast.isShownOrQueued)
    }

    @Test
    fun linkShowsOnlyWithTextAndListenerAndCloseDismisses() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        // Text with a null listener leaves the link hidden.
        val toast = ZMPrismToast.make(activity, "Recording saved").setLink("Open", null)
        val content = toast.view.findViewById<View>(us.zoom.videomeetings.R.id.message).parent as ToastContentView
        assertEquals(View.GONE, content.link.visibility)
        toast.setLink("Open") { }
        assertEquals(View.VISIBLE, content.link.visibility)
        // Clearing the text and the listener hides the link again after the previous call showed
        // it.
        toast.setLink("", null)
        assertEquals(View.GONE, content.link.visibility)

        toast.show()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(toast.isShown)
        // The close button alone dismisses the toast; no listener is involved.
        content.close.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(toast.isShownOrQueued)
    }
}
