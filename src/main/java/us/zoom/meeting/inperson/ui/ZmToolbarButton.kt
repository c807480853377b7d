/*
 * Draws a square toolbar button, an icon above a short label, whose taps pass through a debounced
 * click modifier. debouncedClickable wraps the caller's handler so that taps arriving within a set
 * interval of the last accepted one are dropped, then hands it to the standard clickable.
 * ToolbarButton resolves its label and accessibility strings, then builds a Box whose modifier
 * chain sizes and dims it, sets merged semantics and, only when enabled, adds the debounced click.
 * A preview renders one enabled button inside the theme.
 */
package us.zoom.meeting.inperson.ui

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import us.zoom.prism.compose.theme.ThemeFlavor
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.videomeetings.R

/**
 * Default debounce window, in milliseconds, used by debouncedClickable when no time is passed.
 */
const val DEBOUNCE_INTERVAL_MILLIS = 1000

/** Clickable that ignores clicks arriving within [time] milliseconds of the last accepted one. */
@SuppressLint("ModifierFactoryUnreferencedReceiver")
@Composable
fun Modifier.debouncedClickable(
    time: Int = DEBOUNCE_INTERVAL_MILLIS,
    interactionSource: MutableInteractionSource,
    indication: Indication?,
    enabled: Boolean = true,
    label: String? = null,
    role: Role? = null,
    onClick: () -> Unit,
): Modifier {
    // Held in its own remembered state, apart from the lambda below, so rebuilding that lambda
    // when time or onClick change keeps the current window; starting at 0 lets the first click
    // through.
    var lastClickTime by remember { mutableStateOf(0L) }
    val debouncedOnClick = remember(time, onClick) {
        {
            val currentTime = System.currentTimeMillis()
            // With time 1000 and the last accepted click at 5000, a tap at 5600 gives 600 and is
            // dropped, while a tap at 6000 gives 1000 and runs.
            if (currentTime - lastClickTime >= time) {
                onClick()
                // Updated only after an accepted click, so dropped taps do not push the window
                // further out.
                lastClickTime = currentTime
            }
        }
    }
    return clickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = enabled,
        onClickLabel = label,
        role = role,
        onClick = debouncedOnClick,
    )
}

@Composable
fun ToolbarButton(
    modifier: Modifier,
    @DrawableRes iconId: Int,
    @StringRes nameId: Int,
    enabled: Boolean = true,
    smallMode: Boolean = false,
    isPrimaryColor: Boolean = false,
    @StringRes accTextId: Int,
    onClick: () -> Unit,
) {
    val stateDisabled = stringResource(id = R.string.zm_accessbility_btn_disabled_453189)
    val btnText = stringResource(id = nameId)
    // The spoken description is this format string filled with the accTextId text; the visible
    // label is not part of it, since the Text below clears its own semantics.
    val accTextBuilder = StringBuilder()
        .append(stringResource(R.string.zm_accessibility_button_99142, stringResource(accTextId)))
    Box(
        modifier = modifier
            .size(if (smallMode) 56.dp else 68.dp)
            .alpha(if (enabled) 1f else 0.5f)
            .semantics(mergeDescendants = true) {
                stateDescription = if (enabled) "" else stateDisabled
                contentDescription = accTextBuilder.toString()
            }
            .then(
                if (enabled) {
                    // A disabled button gets a plain Modifier and so takes no clicks at all;
                    // enabled taps show no press indication because indication is null.
                    Modifier.debouncedClickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onClick() },
                    )
                } else {
                    Modifier
                }
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = iconId),
                contentDescription = "",
                modifier = modifier.size(if (smallMode) 36.dp else 48.dp),
                contentScale = ContentScale.FillBounds,
            )
            Spacer(modifier = modifier.height(4.dp))
            Text(
                text = btnText,
                modifier = modifier.clearAndSetSemantics { },
                // A primary button's label is in the brand colour.
                color = if (isPrimaryColor) ZMPrismTheme.colors.brand else ZMPrismTheme.colors.textPrimary,
                fontSize = 10.sp,
                fontWeight = FontWeight.W500,
                textAlign = TextAlign.Center,
                lineHeight = 12.sp,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewToolbarButton() {
    // Preview of an enabled, full-size button in the default theme flavor.
    ZMPrismTheme(ThemeFlavor.Default) {
        ToolbarButton(
            modifier = Modifier,
            iconId = R.drawable.cc_off_gen,
            nameId = R.string.zm_btn_leave,
            enabled = true,
            onClick = { },
            accTextId = R.string.zm_accessbility_btn_leave_meeting_59314,
        )
    }
}
