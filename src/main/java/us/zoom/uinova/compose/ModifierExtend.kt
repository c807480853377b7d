package us.zoom.uinova.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp

/**
 * Typed with a BoxScope receiver so it can be passed as the content lambda of ContentBox.
 */
private val firstComposable: @Composable (BoxScope.() -> Unit) = {
    Button(
        modifier = Modifier.modifierExtend(),
        onClick = {},
    ) {
        Text(
            text = "OC Block Cursor",
            color = Color(0xFFFBFBFB),
            fontSize = 16.sp,
            fontFamily = FontFamily.Default,
        )
    }
}
private val secondComposable: @Composable () -> Unit = {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Content box with its two leading parameters left at their defaults
        ContentBox(content = firstComposable)
        // Box stacks children in call order, so both dividers draw over the content, and centring
        // each makes them cross at the middle of the box.
        HorizontalDivider(
            modifier = Modifier.align(Alignment.Center)
        )
        VerticalDivider(
            modifier = Modifier.align(Alignment.Center)
        )
    }
}
