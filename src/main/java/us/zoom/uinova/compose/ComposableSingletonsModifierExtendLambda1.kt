/*
 * Wraps a composable in an object whose invoke operator lets it be called like a lambda. It draws
 * text that fills all available space on a yellow background.
 */
package us.zoom.uinova.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object ComposableSingletonsModifierExtendLambda1 {
  @Composable
  operator fun invoke(thumbnailViewBox: BoxScope) {
    Text(text = "aaaa",
        modifier = Modifier.fillMaxSize().background(
            color = Color.Yellow))
  }
}
