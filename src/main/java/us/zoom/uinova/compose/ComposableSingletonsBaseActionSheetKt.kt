/*
 * Holds one reusable row-content composable that shows the fixed label "Show Bottom Sheet".
 */
package us.zoom.uinova.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsBaseActionSheetKt {
    val `lambda-1`: @Composable RowScope.() -> Unit = @Composable {
        Text("Show Bottom Sheet")
    }
}
