/*
 * Opens PBXFaxLocalPreviewFragment for a PDF path that does not exist and checks that the screen
 * still shows the given title and no pages. A host activity with a headless fragment calls show.
 * The intent recorded by the shadow activity is then used to build and set up a SimpleActivity.
 */
package us.zoom.zphone.zpbx.ui.efax

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.pdf.PDFView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.videomeetings.R
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PBXFaxLocalPreviewFragmentTest {

    @Test
    fun aFaxFileThatIsGoneOpensWithItsNameAndNoPage() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java)
        host.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = host.setup().get()
        val fragment = Fragment()
        // A fragment with no view is enough, because show only needs it to start the preview
        // activity.
        activity.supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()

        // The platform's PDF renderer has no native part under Robolectric, so the test takes a
        // fax file that is gone: the screen still opens with its name and shows no page.
        val pdf = File(activity.cacheDir, "gone.pdf")
        // The second argument is the path and the third the title, and the title is what the
        // screen shows.
        PBXFaxLocalPreviewFragment.show(fragment, pdf.path, "fax.pdf")

        // Read with nextStartedActivity, which holds the plain start that show makes.
        val intent = shadowOf(activity).nextStartedActivity
        val screen = Robolectric.buildActivity(SimpleActivity::class.java, intent)
        screen.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val preview = screen.setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("fax.pdf", preview.findViewById<TextView>(R.id.tvTitle).text.toString())
        val pdfView = preview.findViewById<PDFView>(R.id.pdfView)
        // The page views sit two container levels inside PDFView, under its first child and that
        // child's first child.
        val pages = ((pdfView.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup)
        assertEquals(0, pages.childCount)
    }
}
