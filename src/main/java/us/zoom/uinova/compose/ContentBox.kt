package us.zoom.uinova.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A box around the caller's content; with both leading parameters at their defaults, a plain top-start box. */
@Composable
fun ContentBox(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    content: @Composable BoxScope.() -> Unit,
) = Box(modifier = modifier, contentAlignment = contentAlignment, content = content)

/** The extension ModifierExtend's button is given; its callers ask nothing more of it, so it hands the chain on. */
fun Modifier.modifierExtend(): Modifier = this
