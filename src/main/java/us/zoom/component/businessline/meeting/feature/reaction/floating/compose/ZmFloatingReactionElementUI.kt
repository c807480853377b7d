/*
 * Embeds a ZmFloatingReactionView in Compose through AndroidView. The instance the factory creates
 * is stored in a remembered Ref so that the effect below can reach it.
 */
package us.zoom.component.businessline.meeting.feature.reaction.floating.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.viewinterop.AndroidView

import us.zoom.component.businessline.meeting.feature.reaction.floating.view.ZmFloatingReactionView

@Composable
internal fun FloatingReaction(
    modifier: Modifier,
) {
    val floatingReactionRef = remember { Ref<ZmFloatingReactionView?>() }
    AndroidView(
        factory = { context ->
            ZmFloatingReactionView(context).apply { floatingReactionRef.value = this }
        },
        modifier = modifier,
    )
    // Runs once when this composable enters composition and calls startRunning. onDispose calls
    // stopRunning when the composable leaves, and both calls are skipped while the ref is empty.
    DisposableEffect(Unit) {
        floatingReactionRef.value?.startRunning()
        onDispose {
            floatingReactionRef.value?.stopRunning()
        }
    }
}
