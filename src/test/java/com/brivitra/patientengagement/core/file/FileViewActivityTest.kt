/*
 * Runs FileViewActivity under Robolectric and reads its Compose semantics tree to check what a
 * user would see and press. A file written to the cache directory is opened through makeIntent.
 * Its name and the unsupported-type message must appear, and the close button's click action must
 * finish the activity. An intent carrying no file must finish the activity during setup.
 */
package com.brivitra.patientengagement.core.file

import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.RuntimeEnvironment
import app.ComposeSandbox
import com.brivitra.patientengagement.core.R
import com.brivitra.patientengagement.core.web.MimeType
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileViewActivityTest {

    /**
     * Joins all Text entries of a node with spaces, or returns an empty string when there are
     * none, so nodes can be compared as plain strings.
     */
    private fun text(node: SemanticsNode) =
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }.orEmpty()

    /**
     * Does the same for content descriptions, which is how the close button is found.
     */
    private fun description(node: SemanticsNode) =
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ").orEmpty()

    @Test
    fun aDownloadedFileOpensUnderItsNameAndTheCloseButtonClosesIt() {
        ComposeSandbox.bindToThisTestsChoreographer()
        val context = RuntimeEnvironment.getApplication()
        // The text inside does not matter here: with the DOCX type the screen shows the
        // unsupported message instead.
        val file = File(context.cacheDir, "visit-summary.docx").apply { writeText("not drawn here") }
        // the sign-in web view opens its downloads this way, before any sign-in
        val intent = FileViewActivity.makeIntent(context, Uri.fromFile(file), MimeType.DOCX.rawValue, false)
        val activity = Robolectric.buildActivity(FileViewActivity::class.java, intent).setup().get()
        // Lets posted work and composition settle before the semantics nodes are read.
        ShadowLooper.idleMainLooper()

        val nodes = ComposeSandbox.semanticsNodes(activity)
        val texts = nodes.map { text(it) }
        // The full text list is the failure message, so a mismatch shows what was on screen.
        assertTrue(texts.toString(), "visit-summary.docx" in texts)
        assertTrue(texts.toString(), activity.getString(R.string.core_file_view_unsupported) in texts)

        // The click action is invoked directly. first throws if no node has the close description,
        // and the !! throws if that node has no click action.
        nodes.first { description(it) == activity.getString(R.string.core_close_button) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anIntentWithoutAFileEndsTheScreen() {
        val context = RuntimeEnvironment.getApplication()
        val intent = android.content.Intent(context, FileViewActivity::class.java)
            .putExtra("FileViewActivity#IS_POST_LOGIN", false)
        val activity = Robolectric.buildActivity(FileViewActivity::class.java, intent).setup().get()
        assertTrue(activity.isFinishing)
    }
}
