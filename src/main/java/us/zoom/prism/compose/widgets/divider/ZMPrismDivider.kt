/*
 * Wraps the Material 3 divider composables so that each takes its thickness and color from a
 * DividerVariation, which defaults to regular, and passes the caller's modifier through unchanged.
 */
package us.zoom.prism.compose.widgets.divider

import androidx.compose.material3.Divider
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Thickness and color are passed by position, so they must stay in the order of Divider's
 * parameters after modifier.
 */
@Composable
fun divider(modifier: Modifier = Modifier, variation: DividerVariation = DividerVariation.regular) =
    Divider(modifier, variation.thickness(), variation.color())

@Composable
fun horizontalDivider(
    modifier: Modifier = Modifier,
    variation: DividerVariation = DividerVariation.regular
) =
    HorizontalDivider(modifier, variation.thickness(), variation.color())

@Composable
fun verticalDivider(
    modifier: Modifier = Modifier,
    variation: DividerVariation = DividerVariation.regular
) =
    VerticalDivider(modifier, variation.thickness(), variation.color())
