/*
 * Shows the non-host docs share tip twice on one activity and checks that only one
 * ZoomDocsShareTipDialog fragment results, that its AlertDialog is showing, and that its message
 * is the non-host tip string.
 */
package us.zoom.docs

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import us.zoom.docs.viewmodel.share.ZoomDocsShareTipDialog
import us.zoom.module.api.zoomdocs.DocsShareDialogType
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class ZoomDocsShareTipDialogTest {

    @Test
    fun nonHostTipShowsOnceWithItsMessage() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The AppCompat theme is set on the created activity before setup, since an appcompat
        // AlertDialog needs an AppCompat theme when it inflates.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()

        ZoomDocsShareTipDialog.show(activity, DocsShareDialogType.NO_HOST_FOR_DOCS_TO_NORMAL)
        // The second show must add no second dialog, as the count below checks.
        ZoomDocsShareTipDialog.show(activity, DocsShareDialogType.NO_HOST_FOR_DOCS_TO_NORMAL)

        val shown = activity.supportFragmentManager.fragments.filterIsInstance<ZoomDocsShareTipDialog>()
        assertEquals(1, shown.size)
        val dialog = shown[0].dialog as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(
            activity.getString(R.string.zm_docs_open_tip_to_share_non_host_740757),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        )
    }
}
