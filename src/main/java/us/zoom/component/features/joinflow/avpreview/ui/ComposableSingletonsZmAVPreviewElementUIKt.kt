/*
 * Holds fixed composable lambdas that show parts of the AV preview element UI in previews. Three
 * lambdas each draw the same 16 dp volume-fill icon with an empty content description. The fourth
 * builds one AVPreviewUIState, with the camera available, video unmuted and preview allowed, and
 * renders AVPreviewElementUI with it inside a 400 dp tall column in red.
 */
package us.zoom.component.features.joinflow.avpreview.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import us.zoom.component.features.joinflow.avpreview.data.AVPreviewUIState
import us.zoom.videomeetings.R

/**
 * Being an object, each lambda value is created once and then shared by every use rather than
 * being rebuilt.
 */
internal object ComposableSingletonsZmAVPreviewElementUIKt {
    /**
     * The empty content description gives accessibility services no text to read for this icon.
     */
    val volumeIconPreview1: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.icon_volume_fill),
            contentDescription = "",
            modifier = Modifier.size(16.dp),
        )
    }

    /**
     * Same icon, size and description as volumeIconPreview1; the three lambdas differ only in
     * name.
     */
    val volumeIconPreview2: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.icon_volume_fill),
            contentDescription = "",
            modifier = Modifier.size(16.dp),
        )
    }

    val volumeIconPreview3: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.icon_volume_fill),
            contentDescription = "",
            modifier = Modifier.size(16.dp),
        )
    }

    // Sample content showing the element UI with a fixed preview state.
    val previewStateLambda: @Composable () -> Unit = {
        val state = AVPreviewUIState(
            cameraAvailable = true,
            isVideoMuted = false,
            cameraAvatarMode = false,
            inlineVideoView = false,
            isPreviewAvAllow = true,
            isFuzzyEnable = true,
            isMirrorEffectEnable = true,
        )
        Column(modifier = Modifier.height(400.dp)) {
            // The callbacks are empty and state is a fixed value, so toggling audio or video here
            // changes nothing on screen.
            AVPreviewElementUI(
                color = Color.Red,
                state = state,
                onAudioCheckedChange = {},
                onVideoCheckedChange = {},
            )
        }
    }
}
