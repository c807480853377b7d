/*
 * Embeds a ZmBoomReactionView in Compose and keeps the view the factory creates in a remembered
 * Ref, so that a one-time effect can start it when it enters composition and stop it when it
 * leaves.
 */
package us.zoom.component.businessline.meeting.feature.reaction.boom.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.viewinterop.AndroidView

import us.zoom.component.businessline.meeting.feature.reaction.boom.view.ZmBoomReactionView

@Composable
internal fun BoomReaction(
    modifier: Modifier,
) {
    val boomReactionRef = remember { Ref<ZmBoomReactionView?>() }
    AndroidView(
        factory = { context -> ZmBoomReactionView(context).apply { boomReactionRef.value = this } },
        modifier = modifier,
    )
    // The effect is keyed on Unit, so it runs once for each entry into composition. The ?. calls
    // do nothing if the ref is still empty.
    DisposableEffect(Unit) {
        boomReactionRef.value?.startRunning()
        onDispose {
            boomReactionRef.value?.stopRunning()
        }
    }
}
