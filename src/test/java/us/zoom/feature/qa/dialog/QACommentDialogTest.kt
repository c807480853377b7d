/*
 * Opens the Q&A comment dialog on ZMActivity screens through QACommentDialog.openForQuestion. The
 * send button follows whether text is typed, and closing keeps the text as that question's draft.
 * Drafts are held for the two most recently edited questions, and nothing opens over a paused
 * screen. Each step idles the main looper so fragment transactions finish before the fragment
 * manager is searched by the class-name tag.
 */
package us.zoom.feature.qa.dialog

import android.os.Looper
import android.widget.EditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class QACommentDialogTest {

    /**
     * Every built controller is kept so tearDown can pause, stop and destroy it.
     */
    private val screens = mutableListOf<ActivityController<ZMActivity>>()

    private fun meetingScreen(): ZMActivity {
        val controller = Robolectric.buildActivity(ZMActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        screens += controller
        return controller.setup().get()
    }

    /**
     * Returns null when no fragment carries the class-name tag, which is how the paused-screen
     * test sees that nothing opened.
     */
    private fun open(activity: ZMActivity, questionId: String): QACommentDialog? {
        QACommentDialog.openForQuestion(activity, questionId)
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager
            .findFragmentByTag(QACommentDialog::class.java.name) as QACommentDialog?
    }

    @After
    fun tearDown() {
        screens.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        // Drafts are read through a static accessor rather than through any one activity, so they
        // are emptied here to keep tests independent.
        QACommentDialog.getDrafts().clear()
    }

    @Test
    fun typedCommentEnablesSendAndCloseKeepsItAsTheQuestionsDraft() {
        val activity = meetingScreen()
        val dialog = open(activity, "q1")!!.dialog!!
        val content = dialog.findViewById<EditText>(R.id.edtContent)
        val send = dialog.findViewById<android.view.View>(R.id.btnSend)

        content.setText("Next week")
        assertTrue(send.isEnabled)
        content.setText("")
        // Clearing the text disables send again.
        assertFalse(send.isEnabled)
        content.setText("Next week")

        // The close button dismisses the dialog and keeps the typed text.
        dialog.findViewById<android.view.View>(R.id.imgClose).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag(QACommentDialog::class.java.name))

        val reopened = open(activity, "q1")!!.dialog!!
        assertEquals("Next week", reopened.findViewById<EditText>(R.id.edtContent).text.toString())
    }

    @Test
    fun draftsAreKeptForTheTwoLastEditedQuestions() {
        val activity = meetingScreen()
        // Questions are edited in the order q1, q2, q3; the kept keys come back as q2 then q3, so
        // the earliest, q1, is the one dropped.
        for (id in listOf("q1", "q2", "q3")) {
            val fragment = open(activity, id)!!
            fragment.dialog!!.findViewById<EditText>(R.id.edtContent).setText("about $id")
            QACommentDialog.dismissDialog(activity.supportFragmentManager)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(listOf("q2", "q3"), QACommentDialog.getDrafts().keys.toList())
    }

    @Test
    fun noDialogOpensOverAScreenThatIsNotInFront() {
        val controller = Robolectric.buildActivity(ZMActivity::class.java)
        screens += controller
        // After setup() and then pause(), the activity is created but no longer resumed.
        val activity = controller.setup().pause().get()

        assertNull(open(activity, "q1"))
    }
}
