/*
 * Hosts a ZmSpeakerRenderView inside a Compose Box through AndroidView, creating, initializing and
 * binding it once, then rebinding only when a recomposition passes a different GalleryItem. The
 * optional accessibility text turns the Box into one merged semantics node.
 */
package us.zoom.component.businessline.meeting.feature.scene.speaker.ui

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.viewinterop.AndroidView
import com.belrozo.videobox.view.video.VideoRenderer
import us.zoom.component.businessline.meeting.render.GalleryItem

@Composable
fun ZmSpeakerView(
    modifier: Modifier,
    id: GalleryItem,
    axText: String = ""
) {
    // Read during composition so the factory lambda can capture it, since the factory runs once
    // when the view is created.
    val lifecycleOwner = LocalLifecycleOwner.current

    Box(
        modifier = modifier
            .then(
                if (axText.isNotEmpty()) {
                    // Merging descendants makes a screen reader announce axText as a single node;
                    // an empty axText leaves the modifier unchanged.
                    Modifier.semantics(mergeDescendants = true) { contentDescription = axText }
                } else {
                    Modifier
                }
            ),
        contentAlignment = Alignment.TopStart
    ) {
        AndroidView(
            factory = { context: Context ->
                ZmSpeakerRenderView(context).apply {
                    // The view is initialized before its lifecycle and stream are bound.
                    init(context, VideoRenderer.Type.BaseVideo, true, true)
                    bindLifecycle(lifecycleOwner)
                    bindStream(id)
                }
            },
            modifier = Modifier.fillMaxSize(),
            update = {
                if (id != it.currentStreamID) {
                    // currentStreamID is set only inside bindStream's ready callback, so until
                    // that callback runs, a recomposition also takes this branch and binds again.
                    it.stopRunning(true)
                    it.bindStream(id)
                }
            }
        )
    }
}
