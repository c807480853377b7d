/*
 * Two Compose icon buttons share one labelling pattern: a string resource name, plus optional
 * extra text after a comma, becomes a single merged content description, while the inner Icon
 * carries none. ZmIconToggleButton builds its own clipped, filled Box that toggles through
 * toggleable with the Switch role and can also take a separate click handler. CircleButton wraps
 * the Material3 IconButton with colors that do not change when disabled, and dims itself through
 * alpha instead. In both, the icon is drawn at half the button size.
 */
package us.zoom.uinova.compose

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import us.zoom.prism.compose.theme.ThemeFlavor
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.prism.compose.theme.LocalZMPrismColors

@Composable
fun ZmIconToggleButton(
    modifier: Modifier = Modifier,
    icon: ImageVector,
    @StringRes nameId: Int,
    size: Dp = 48.dp,
    enabled: Boolean = true,
    background: Color = LocalZMPrismColors.current.bgSecondary,
    tint: Color = Color.Unspecified,
    shape: Shape = CircleShape,
    isChecked: Boolean,
    onValueChange: (Boolean) -> Unit,
    onClick: (() -> Unit)? = null,
    extraAccText: String? = null
) {
    // Example: a name resolving to "Mute" with extraAccText "on" gives "Mute, on"; with null extra
    // text only the name is used.
    val accText = buildString {
        append(stringResource(nameId))
        if (extraAccText != null) {
            append(", ")
            append(extraAccText)
        }
    }

    // Order matters here: clip comes before background so the fill follows the shape. The
    // semantics node merges descendants, so accText is the only label announced.
    Box(
        modifier = modifier
            .size(size)
            .clip(shape)
            .background(background)
            .semantics(mergeDescendants = true) {
                contentDescription = accText
            }
            .toggleable(
                enabled = enabled,
                value = isChecked,
                onValueChange = onValueChange,
                role = Role.Switch
            )
            .then(
                if (onClick == null) {
                    // Without onClick only toggleable handles input; with it, clickable is chained
                    // after toggleable on the same Box.
                    Modifier
                } else Modifier.clickable(onClick = onClick)
            ),
        contentAlignment = Alignment.Center
    ) {
        // With the default 48.dp size the icon is 24.dp; a tint of Color.Unspecified leaves the
        // vector's own colors.
        Icon(
            modifier = Modifier.size(size / 2),
            imageVector = icon,
            contentDescription = null,
            tint = tint
        )
    }
}

@Composable
fun CircleButton(
    modifier: Modifier = Modifier,
    size: Dp = Dp.Unspecified,
    @DrawableRes iconId: Int,
    @StringRes nameId: Int,
    background: Color = LocalZMPrismColors.current.bgSecondary,
    tint: Color = LocalZMPrismColors.current.iconPrimary,
    enabled: Boolean = true,
    onClick: () -> Unit,
    extraAccText: String? = null
) {
    val accText = buildString {
        append(stringResource(nameId))
        if (extraAccText != null) {
            append(", ")
            append(extraAccText)
        }
    }

    // Disabled colors equal the enabled ones, so IconButton's own disabled styling never shows;
    // the alpha modifiers supply the dimming.
    val colors = IconButtonColors(
        containerColor = background,
        contentColor = tint,
        disabledContainerColor = background,
        disabledContentColor = tint
    )

    IconButton(
        modifier = modifier
            .size(size)
            .alpha(if (enabled) 1f else 0.5f)
            .semantics(mergeDescendants = true) {
                contentDescription = accText
            },
        onClick = onClick,
        enabled = enabled,
        colors = colors
    ) {
        // Alpha is set on both the button and this icon, and nested alphas multiply, so a disabled
        // icon is drawn at about 0.5 × 0.5 = 0.25 opacity while the background stays at 0.5.
        Icon(
            modifier = Modifier
                .size(size / 2)
                .alpha(if (enabled) 1f else 0.5f),
            imageVector = ImageVector.vectorResource(iconId),
            contentDescription = null
        )
    }
}

@Preview
@Composable
fun PreviewCircleButton() {
    ZMPrismTheme(ThemeFlavor.Default) {
        Box(
            modifier = Modifier
                .size(300.dp)
        ) {
        }
    }
}

@Preview
@SuppressLint("UnsafeToast")
@Composable
fun PreviewZmToggleButton() {
    ZMPrismTheme(ThemeFlavor.Default) {
        Box(
            modifier = Modifier
                .size(300.dp)
        ) {

        }
    }
}
