package app

import android.app.Activity
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.util.ReflectionHelpers

/**
 * Compose's main-thread dispatcher is made once per sandbox and keeps the Choreographer of the
 * test that first used it, which Robolectric resets after that test (robolectric#9043). Called
 * before a test that waits for a recomposition or an effect: the dispatcher and its frame clock
 * are pointed at this test's Choreographer, with nothing scheduled from before. semanticsNodes
 * lists what an activity's Compose content shows, for the tests to find and tap.
 */
object ComposeSandbox {
    fun bindToThisTestsChoreographer() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        ReflectionHelpers.setField(dispatcher, "choreographer", Choreographer.getInstance())
        ReflectionHelpers.setField(dispatcher.frameClock, "choreographer", Choreographer.getInstance())
        ReflectionHelpers.setField(dispatcher, "scheduledFrameDispatch", false)
        ReflectionHelpers.setField(dispatcher, "scheduledTrampolineDispatch", false)
    }

    /** Every semantics node of the Compose content that [activity] shows, the root first. */
    fun semanticsNodes(activity: Activity): List<SemanticsNode> = semanticsNodes(activity.window.decorView)

    /** The same for the Compose content under [view], such as a dialog's window. */
    fun semanticsNodes(view: View): List<SemanticsNode> =
        nodes(composeRoot(view)!!.semanticsOwner.rootSemanticsNode)

    private fun composeRoot(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) }
        }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
}
