/*
 * Builds a dropdown menu and its items on Material 3, styled for this design system. The menu
 * function overrides the theme's extraSmall shape with 12dp corners only within its own scope, and
 * DropdownMenu takes its default shape from that. The menuItem function fixes the text style,
 * height and padding, and takes its colors from a MenuItemVariation.
 */
package us.zoom.prism.compose.widgets.menu

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import us.zoom.prism.compose.theme.ThemeFlavor
import us.zoom.prism.compose.theme.ZMPrismTheme

@Composable
fun menu(
    modifier: Modifier = Modifier,
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    // Copying the current shapes keeps every other shape from the enclosing theme. Only extraSmall
    // changes, and only for content nested here.
    MaterialTheme(
        shapes = MaterialTheme.shapes.copy(extraSmall = RoundedCornerShape(12.dp))
    ) {
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = onDismissRequest,
            modifier = modifier,
            content = content
        )
    }
}

@Composable
fun menuItem(
    variation: MenuItemVariation = MenuItemVariation.regular,
    text: String,
    onClick: () -> Unit,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    enabled: Boolean = true
) {
    DropdownMenuItem(
        text = {
            Text(
                text = text,
                modifier = Modifier.sizeIn(140.dp),
                fontSize = 16.sp,
                fontWeight = FontWeight.W400,
                textAlign = TextAlign.Start,
                lineHeight = 24.sp
            )
        },
        onClick = onClick,
        modifier = Modifier.sizeIn(minHeight = 56.dp),
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        enabled = enabled,
        colors = variation.menuItemColors(),
        contentPadding = PaddingValues(horizontal = 12.dp)
    )
}

/**
 * Shows an expanded menu with one item under the Default flavor. Dismissal does nothing, so the
 * menu stays open.
 */
@Preview
@Composable
fun previewMenu() =
    ZMPrismTheme(flavor = ThemeFlavor.Default) {
        menu(expanded = true, onDismissRequest = {}) {
            menuItem(text = "Menu item", onClick = {})
        }
    }
