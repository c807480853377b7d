/*
 * Wraps a Compose Popup in a Box that fills its parent, so the popup's alignment and offset are
 * measured against the whole available area. Caller content sits at the top start of an inner Box
 * that carries the caller's modifier. The preview shows it with a gray rounded background and
 * empty content.
 */
package us.zoom.uinova.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

@Composable
fun ZmBasePopup(
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    offset: IntOffset = IntOffset.Zero,
    onDismissRequest: (() -> Unit)? = null,
    properties: PopupProperties = PopupProperties(),
    content: @Composable () -> Unit
) {
    // Filling the parent makes this Box the area the Popup aligns against, so Center means the
    // middle of the available space.
    Box(Modifier.fillMaxSize()) {
        Popup(
            alignment = alignment,
            offset = offset,
            onDismissRequest = onDismissRequest,
            properties = properties
        ) {
            // The caller's modifier styles this inner box rather than the outer one, so background
            // and padding apply to the popup surface.
            Box(modifier, contentAlignment = Alignment.TopStart) {
                content()
            }
        }
    }
}

@Preview
@Composable
fun PreviewZmBasePopup() {
    ZmBasePopup (
        modifier = Modifier
            .background(Color.LightGray, RoundedCornerShape(8.dp))
            .padding(16.dp),
        onDismissRequest = { },
        content = {}
    )
}
