/*
 * Draws a one-row title bar. Its colours come from the current session theme's branded bar tint
 * and bar text colours. Without a theme it uses the Material primary colour and its matching
 * content colour. The leading slot holds the navigation icon or a fixed gap, the title takes the
 * remaining width, and the caller's trailing buttons come last.
 */
package com.brivitra.patientengagement.core.compose.bar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.SessionThemes

/**
 * The library's title bar for its Compose screens: the organization's bar colors (the app's
 * primary color without a theme), an optional navigation icon, the title (centered or at the
 * start), and the screen's own buttons at the end.
 */
@Composable
fun CoreTopBar(
    text: String,
    modifier: Modifier = Modifier,
    centerTitle: Boolean = true,
    navigationIcon: (@Composable () -> Unit)? = null,
    trailingContent: @Composable RowScope.() -> Unit = {}
) {
    val context = LocalContext.current
    val theme = SessionThemes.getCurrentPETheme()
    val background = theme?.let { Color(it.getBrandedColor(context, IPETheme.BrandedColor.BAR_TINT_COLOR)) }
        ?: MaterialTheme.colors.primary
    // The foreground is worked out after the background because, without a theme, contentColorFor
    // picks the content colour Material pairs with that background.
    val foreground = theme?.let { Color(it.getBrandedColor(context, IPETheme.BrandedColor.BAR_TEXT_COLOR)) }
        ?: contentColorFor(background)
    TopAppBar(modifier = modifier, backgroundColor = background, contentColor = foreground, elevation = 0.dp) {
        if (navigationIcon != null) {
            Box(Modifier.padding(start = 4.dp)) { navigationIcon() }
        } else {
            // Without an icon, a 16 dp gap keeps the title off the bar's edge.
            Spacer(Modifier.width(16.dp))
        }
        // Weight 1 lets the title fill the space between the leading slot and the trailing
        // buttons. A long title is cut to one line with an ellipsis instead of pushing the buttons
        // off the bar.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            textAlign = if (centerTitle) TextAlign.Center else TextAlign.Start,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.h6
        )
        trailingContent()
    }
}
