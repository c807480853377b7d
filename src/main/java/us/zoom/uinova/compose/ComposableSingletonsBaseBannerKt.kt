/*
 * Keeps a single composable lambda that draws a 20 dp filled warning icon with a fixed tint.
 */
package us.zoom.uinova.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsBaseBannerKt {
    val `lambda-1`: @Composable () -> Unit = @Composable {
        // A null content description marks the icon as decorative, so accessibility services skip
        // it.
        Icon(imageVector = Icons.Filled.Warning, contentDescription = null, modifier = Modifier.size(20.dp), tint = Color(0xFFFF2638))
    }
}
