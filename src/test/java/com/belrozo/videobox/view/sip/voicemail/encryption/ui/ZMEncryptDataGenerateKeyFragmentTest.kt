/*
 * Opens the backup key page the way a caller would. A fragment on an AppCompat host calls show(),
 * the test takes the intent that call started for a result, and it builds a SimpleActivity from
 * that intent. Answers arrive through the IZmKbServiceSinkUI singleton with a request id, and only
 * an answer carrying the page's own id changes it. A result fills and locks the key field, enables
 * Done and hides the loading image. An error shows a toast holding its code and finishes without a
 * result.
 */
package com.belrozo.videobox.view.sip.voicemail.encryption.ui

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.ptapp.PTAppProtos
import com.belrozo.videobox.sip.server.IZmKbServiceSinkUI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import us.zoom.core.helper.AppContextHelper
import us.zoom.videomeetings.R

/** The backup key page waits for its key, shows it for copying and reports it added. */
@RunWith(RobolectricTestRunner::class)
class ZMEncryptDataGenerateKeyFragmentTest {

    @Before
    fun setUp() {
        // The page and its helpers read the shared app context, so it is set before each test.
        AppContextHelper.setContext(org.robolectric.RuntimeEnvironment.getApplication())
    }

    /**
     * Runs the main looper's posted work so answers and view updates land before the asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(reqId: String): SimpleActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The AppCompat theme is set before setup because AppCompatActivity fails to create
        // without one.
        host.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = host.setup().get()
        val fragment = Fragment()
        // A headless fragment, added by tag with no container, gives show() a fragment to start
        // the page from.
        activity.supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()
        ZMEncryptDataGenerateKeyFragment.show(fragment, reqId, 12)

        // nextStartedActivityForResult takes the intent that show() started, and building
        // SimpleActivity from it opens the page as that intent would.
        val screen = Robolectric.buildActivity(SimpleActivity::class.java, shadowOf(activity).nextStartedActivityForResult.intent)
        screen.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        // Idles after setup so the page's posted work has run before views are read.
        return screen.setup().get().also { idle() }
    }

    private fun answer(reqId: String, proto: PTAppProtos.ZmGenerateBackupKeyErrorOrResultProto?) {
        // The proto may be null, a case the failure test uses.
        IZmKbServiceSinkUI.getInstance().onGenerateBackupKeyEx(reqId, proto)
        idle()
    }

    @Test
    fun theKeyShowsWhenItsAnswerComesAndDoneReportsItAdded() {
        val screen = open("req-1")
        val done = screen.findViewById<Button>(R.id.btnDone)
        // Before any answer, Done is disabled and the loading image is visible.
        assertFalse(done.isEnabled)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ivKeyLoading).visibility)

        val key = PTAppProtos.ZmGenerateBackupKeyResultProto.newBuilder().setBackupKey("K3Y-0001-ABCD").build()
        // another request's answer is not this page's
        answer("req-other", PTAppProtos.ZmGenerateBackupKeyErrorOrResultProto.newBuilder().setIsResult(true).setResult(key).build())
        // Done stays disabled because the answer carried another request id.
        assertFalse(done.isEnabled)

        answer("req-1", PTAppProtos.ZmGenerateBackupKeyErrorOrResultProto.newBuilder().setIsResult(true).setResult(key).build())
        assertTrue(done.isEnabled)
        val keyText = screen.findViewById<BackupKeyEditText>(R.id.edtBackupKey)
        assertEquals("K3Y-0001-ABCD", keyText.text.toString())
        // The key field is disabled, so the key can be copied but not edited.
        assertFalse(keyText.isEnabled)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.ivKeyLoading).visibility)

        screen.findViewById<Button>(R.id.btnCopyKey).performClick()
        val clipboard = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copy button puts the key text into the first item of the primary clip.
        assertEquals("K3Y-0001-ABCD", clipboard.primaryClip!!.getItemAt(0).text.toString())

        done.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // Done sets RESULT_OK with arg_backup_key_added true and then finishes the page.
        assertTrue(shadowOf(screen).resultIntent.getBooleanExtra("arg_backup_key_added", false))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aFailedAnswerTellsWhyAndCloses() {
        val offline = open("req-2")
        val noInternet = PTAppProtos.ZmEncryptDataErrorDescProto.newBuilder().setErrorCode(13).build()
        answer("req-2", PTAppProtos.ZmGenerateBackupKeyErrorOrResultProto.newBuilder().setErrorDesc(noInternet).build())
        // Error code 13 is expected to pick the no-internet message, with 13 formatted into it.
        assertEquals(offline.getString(R.string.zm_encrypt_data_toast_no_internet_506192, 13), ShadowToast.getTextOfLatestToast())
        // After the toast, the page finishes by itself.
        assertTrue(offline.isFinishing)

        // an answer without its proto has the code -1, with the generic message
        val other = open("req-3")
        answer("req-3", null)
        assertEquals(other.getString(R.string.zm_encrypt_data_toast_unable_create_key_506192, -1), ShadowToast.getTextOfLatestToast())
        // A null proto still closes the page.
        assertTrue(other.isFinishing)
        // nothing was reported added
        assertNull(shadowOf(other).resultIntent)
    }
}
