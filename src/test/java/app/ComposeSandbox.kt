package app

import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.util.ReflectionHelpers

/**
 * Compose's main-thread dispatcher is made once per sandbox and keeps the Choreographer of the
 * test that first used it, which Robolectric resets after that test (robolectric#9043). Called
 * before a test that waits for a recomposition or an effect: the dispatcher and its frame clock
 * are pointed at this test's Choreographer, with nothing scheduled from before.
 */
object ComposeSandbox {
    fun bindToThisTestsChoreographer() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        ReflectionHelpers.setField(dispatcher, "choreographer", Choreographer.getInstance())
        ReflectionHelpers.setField(dispatcher.frameClock, "choreographer", Choreographer.getInstance())
        ReflectionHelpers.setField(dispatcher, "scheduledFrameDispatch", false)
        ReflectionHelpers.setField(dispatcher, "scheduledTrampolineDispatch", false)
    }
}
