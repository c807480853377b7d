/*
 * Checks that saving a PDF whiteboard through ZMWbSaver opens the system create-document picker
 * with the PDF MIME type and the file name as its title. Each run grants storage write permission
 * and registers the launcher before adding the fragment, then resets the saver's static state
 * afterwards.
 */
package com.belrozo.videobox.webwb.util

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import us.zoom.uicommon.utils.ZmPermissionUIUtils

@RunWith(RobolectricTestRunner::class)
class ZMWbSaverTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun board(): Fragment {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(*ZmPermissionUIUtils.getStoragePermissions(ZmPermissionUIUtils.StorageType.WRITE))
        val fragment = Fragment()
        // The launcher is registered while the fragment is still unattached, before the add
        // transaction below.
        ZMWbSaver.registerLauncher(fragment)
        activity.supportFragmentManager.beginTransaction().add(fragment, "board").commitNow()
        return fragment
    }

    @After
    fun forgetSaver() {
        ZMWbSaver.reset()
    }

    @Test
    fun aPdfBoardGoesToTheDocumentPickerAsPdf() {
        val fragment = board()
        // The last argument is an empty string. The assertions look only at the picker intent the
        // activity recorded, not at any bytes written.
        ZMWbSaver.save(fragment, "%PDF-1.4".toByteArray(), "board.pdf", "").cancelSave(fragment)

        // Takes the most recent start-for-result recorded by the activity's shadow, which is the
        // launch made through the fragment's launcher.
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.action)
        assertEquals(ZMWbSaver.MIME_PDF, picker.type)
        assertEquals("board.pdf", picker.getStringExtra(Intent.EXTRA_TITLE))
    }
}
