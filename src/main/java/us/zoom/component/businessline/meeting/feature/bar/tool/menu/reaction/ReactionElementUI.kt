/*
 * Builds the Compose UI for a meeting reaction menu: two titled rows of emoji buttons, a row of
 * five selectable feedback buttons, and a full-width raise-hand button. The public panel
 * composables only lay things out. They pass each caller-supplied click lambda, enabled flag and
 * selected flag down to private button composables. Each button draws a 32dp-high rounded
 * background, drops to 38% alpha when disabled, and merges its content into one accessibility node
 * with a spoken label and state. Skin-tone integers go from the panels through `when` lookups that
 * return drawable ids. The panels keep no state, and the file-level opt-in covers the experimental
 * LocalMinimumInteractiveComponentEnforcement API.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package us.zoom.component.businessline.meeting.feature.bar.tool.menu.reaction

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.prism.compose.theme.ThemeFlavor
import us.zoom.videomeetings.R

// 透明色笔刷
private val transparentBrush = Brush.linearGradient(
    colors = listOf(Color.Transparent, Color.Transparent), // 纯色渐变
    start = Offset.Zero, // 左上角
    end = Offset.Infinite // 无限延伸
)

/**
 * Vertical gradient behind the heart button in DynamicEmojiPanel. Both stops use alpha 0x33, about
 * 20% opacity, so the dark menu shows through. Unlike the other brushes it is public and can be
 * used outside this file.
 */
val heartBrush = Brush.verticalGradient(
    colors = listOf(Color(0x33FF2920), Color(0x335C0703)) // 渐变色
)

// 热气球、火箭笔刷
private val balloonRocketBrush = Brush.verticalGradient(
    colors = listOf(Color(0x330094FF), Color(0x333008A3)) // 渐变色
)

// 笑哭的笔刷
private val joyBrush = Brush.verticalGradient(
    colors = listOf(Color(0x33F4B623), Color(0x33B66110)) // 渐变色
)

/**
 * Background for the tada button in DynamicEmojiPanel, with the same 0x33 alpha as the other
 * gradients.
 */
private val tadaBrush = Brush.verticalGradient(
    colors = listOf(Color(0x33C76CFF), Color(0x330063FF)) // 渐变色
)

private val spareBrush = Brush.verticalGradient(
    colors = listOf(Color(0x3345C7FF), Color(0x331084B6)) // 渐变色
)

// 赞的笔刷
private val thumbUpBrush = Brush.verticalGradient(
    colors = listOf(Color(0x33F4B623), Color(0x33B66110)) // 渐变色
)



/**
 * Square 32dp emoji button that draws an 18dp vector icon over an optional gradient background.
 * Its spoken label is built in two steps. The reaction name is resolved first. If audible is true,
 * the name is wrapped by the audible-suffix string. The result is then formatted into the generic
 * button template, so audible wraps the name twice and non-audible wraps it once. When disabled,
 * the button is dimmed to 0.38 alpha and announces the disabled state. The IconButton's own
 * enabled flag stops the click from firing.
 */
@Composable
private fun EmojiButton(
    @StringRes nameId: Int
    , @DrawableRes vectorIconId: Int
    , onClick: () -> Unit
    , audible: Boolean = false
    , enabled: Boolean = true
    , bgBrush: Brush = transparentBrush
) {
    val stateDisabled = stringResource(id = R.string.zm_accessbility_btn_disabled_453189)
    val text = stringResource(id = nameId)
    val axText = stringResource(R.string.zm_accessibility_button_99142
        , if (audible) {
            stringResource(R.string.zm_accessibility_btn_meeting_reactions_audible_suffix_399401
                , text) 
        } else text)

    // With enforcement off, the IconButton keeps the 32dp size set below. With it on, Material 3
    // would enlarge the touch target to its minimum interactive size and spread out the row.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        IconButton(
            onClick = onClick,
            modifier = Modifier
                .size(32.dp)
                .background(bgBrush, RoundedCornerShape(10.dp))
                .alpha(if (enabled) 1f else 0.38f)
                .semantics(mergeDescendants = true) {
                    // A state description is set only when disabled, so an enabled emoji button
                    // reports no state at all.
                    if (!enabled) stateDescription = stateDisabled
                    contentDescription = axText
                },
            enabled = enabled,
        ) {
            // The icon gets no description because the merged semantics on the button already
            // supply the label. Giving it one would make screen readers announce it twice.
            Icon(
                imageVector = ImageVector.vectorResource(vectorIconId),
                contentDescription = null,
                modifier = Modifier.size(18.dp))
        }
    }
}

/**
 * Design-time preview of six EmojiButtons on the dark preview background, using the default Prism
 * theme. All click handlers are empty.
 */
@Composable
@Preview(showBackground = true, backgroundColor = 0xFF0D0D0D)
fun PreviewEmojiButton() {
    ZMPrismTheme(flavor = ThemeFlavor.Default) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 10.dp)
            .zmRadius(10.dp)
            .zmBackgroundColor(ZMPrismTheme.colors.l2),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically) {
            EmojiButton(R.string.zm_accessibility_btn_meeting_reactions_balloon_667804
                , getThumbUpResId(6)
                , {  })
            EmojiButton(R.string.zm_accessibility_btn_meeting_reactions_rocket_667804
                , R.drawable.reaction_1f389
                , onClick = {  })
            EmojiButton(R.string.zm_accessibility_btn_meeting_reactions_thumbup_122373
                , R.drawable.reaction_2764
                , onClick = {  })
            EmojiButton(R.string.zm_accessibility_btn_meeting_reactions_joy_146307
                , R.drawable.reaction_1f602
                , onClick = {  })
            EmojiButton(R.string.zm_accessibility_btn_meeting_reactions_tada_146307
                , R.drawable.reaction_1f64f
                , onClick = {  })
            EmojiButton(R.string.zm_accessibility_btn_meeting_reactions_heart_146307
                , R.drawable.reaction_heart
                , onClick = {  })
        }
    }
}

/**
 * Skin tones 1 to 6 each choose a separate clap drawable; for example, 4 returns
 * reaction_1f44f_1f3fd. Any other value, including 0 or a negative number, returns the same
 * drawable as tone 1.
 */
@DrawableRes
private fun getClapResId(emojiSkin: Int): Int {
    return when (emojiSkin) {
        1 -> R.drawable.reaction_1f44f
        2 -> R.drawable.reaction_1f44f_1f3fb
        3 -> R.drawable.reaction_1f44f_1f3fc
        4 -> R.drawable.reaction_1f44f_1f3fd
        5 -> R.drawable.reaction_1f44f_1f3fe
        6 -> R.drawable.reaction_1f44f_1f3ff
        else -> R.drawable.reaction_1f44f
    }
}


/**
 * Feedback button whose height is fixed at 32dp but whose width comes from the caller's modifier;
 * NVFPanel gives it a row weight. The selected state is shown only by color: opaque 0xFF707070
 * when selected, and white at alpha 0x1A, about 10%, when not. The icon keeps its intrinsic size
 * because no size modifier is applied.
 */
@Composable
private fun NVFButton(
    modifier: Modifier = Modifier
    , @StringRes nameId: Int
    , @DrawableRes vectorIconId: Int
    , onClick: () -> Unit
    , selected: Boolean = false
    , enabled: Boolean = true
) {
    val selectedText = stringResource(id = R.string.zm_accessibility_icon_item_selected_19247)
    val disabledText = stringResource(id = R.string.zm_accessbility_btn_disabled_453189)
    // The state text is built by concatenation. Selected and disabled gives
    // "<selected>,<disabled>", only selected gives "<selected>,", only disabled gives
    // "<disabled>", and neither gives an empty string.
    var stateDescription = ""
    if (selected) stateDescription += ("$selectedText,")
    if (!enabled) stateDescription += disabledText
    val axText = stringResource(R.string.zm_accessibility_button_99142
        , stringResource(id = nameId))

    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        IconButton(
            onClick = onClick
            , modifier = modifier
                .height(32.dp)
                .background(if (selected) Color(0xFF707070) else Color(0x1AFFFFFF)
                    , RoundedCornerShape(10.dp))
                .alpha(if (enabled) 1f else 0.38f)
                .semantics(mergeDescendants = true) {
                    // "this." is required because the local variable of the same name shadows the
                    // semantics property. Without it the line would assign the local to itself and
                    // the node would get no state.
                    this.stateDescription = stateDescription
                    contentDescription = axText
                },
            enabled = enabled,
        ) {
            Icon(imageVector = ImageVector.vectorResource(vectorIconId),
                contentDescription = null)
        }
    }
}

/**
 * Preview that keeps a remembered Boolean and flips it on every click, so the selected and
 * unselected backgrounds can be checked interactively.
 */
@Composable
@Preview(showBackground = true, backgroundColor = 0xFF0D0D0D)
fun PreviewNVFButton() {
    ZMPrismTheme(flavor = ThemeFlavor.Default) {
        val heavyState = remember {
            mutableStateOf(true)
        }
        NVFButton(modifier = Modifier.padding(horizontal = 4.dp)
            , nameId = R.string.zm_accessibility_btn_meeting_reactions_balloon_667804
            , vectorIconId = R.drawable.reaction_1f44f_1f3fd
            , selected = heavyState.value
            , onClick = { heavyState.value = !heavyState.value })

    }
}

/**
 * Drawn as a clickable Row, not an IconButton, so it can show an icon next to a text label across
 * the full width. The label and the accessibility text both switch on selected. The icon uses
 * Color.Unspecified tint, so the drawable keeps its own colors, unlike the default-tinted icons in
 * the other buttons.
 */
@Composable
private fun RaiseHandButton(
    skinTone: Int,
    onClick: () -> Unit,
    selected: Boolean = false,
    enabled: Boolean = true,
) {
    val selectedText = stringResource(id = R.string.zm_accessibility_icon_item_selected_19247)
    val disabledText = stringResource(id = R.string.zm_accessbility_btn_disabled_453189)
    var stateDescription = ""
    if (selected) stateDescription += ("$selectedText,")
    if (!enabled) stateDescription += disabledText
    // A selected button offers to lower the hand; an unselected one offers to raise it. The same
    // text is spoken and shown.
    val text = if (selected) stringResource(R.string.zm_btn_lower_hand)
                else stringResource(R.string.zm_btn_raise_hand)
    val axText = stringResource(R.string.zm_accessibility_button_99142
        , text)

    // The click handler is attached only when enabled. A disabled row has no clickable modifier,
    // so it takes no taps and exposes no click action, and it relies on alpha and the state text
    // to show that it is disabled.
    Row(
        modifier = Modifier
            .height(32.dp)
            .fillMaxWidth()
            .background(if (selected) Color(0xFF707070) else Color(0x1AFFFFFF)
                , RoundedCornerShape(10.dp))
            .alpha(if (enabled) 1f else 0.38f)
            .semantics(mergeDescendants = true) {
                // As in NVFButton, "this." keeps the local stateDescription string from shadowing
                // the semantics property.
                this.stateDescription = stateDescription
                contentDescription = axText
            }
            .then(if (enabled) Modifier.clickable { onClick() } else Modifier),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(getRaiseHandResId(skinTone)),
            contentDescription = null,
            modifier = Modifier
                .size(18.dp)
                .alpha(if (enabled) 1f else 0.38f),
            tint = Color.Unspecified
        )
        // Keeps a 2dp gap between the hand icon and its label.
        Spacer(modifier = Modifier.width(2.dp))
        // The label is a single line of 12sp text with a matching 12sp line height, so it stays
        // vertically centered inside the 32dp row.
        Text(
            modifier = Modifier,
            color = ZMPrismTheme.colors.l2,
            text = text,
            fontWeight = FontWeight.W500,
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            lineHeight = 12.sp
        )
    }
}

/**
 * Preview that stacks the normal, dynamic and raise-hand panels with 12dp between them. It uses
 * skin tone 6, the highest tone with its own drawable, and shows the hand as selected.
 */
@Composable
@Preview(showBackground = true, backgroundColor = 0xFF0D0D0D)
fun PreviewEmojiPanel() {
    ZMPrismTheme(flavor = ThemeFlavor.Default) {
        Column(horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp),
            modifier = Modifier.padding(vertical = 4.dp)) {
            NormalEmojiPanel(skinTone = 6
                , onClickClap = {  }
                , onClickHeart = {}
                , onClickJoy = {  }
                , onClickOpenMouth = {  }
                , onClickTada = {  }
                , onClickThumbup = {  })
            DynamicEmojiPanel(skinTone = 6
                , onClickRocket = {  }
                , onClickTada = {  }
                , onClickThumbup = {  }
                , onClickHeart = {  }
                , onClickJoy = {  }
                , onClickBalloon = {  })
            RaiseHandPanel(skinTone = 6, selected = true, onClickRaiseHand = { })
        }
    }
}

@DrawableRes
fun getRaiseHandResId(emojiSkin: Int): Int {
    // Tones 1 to 6 map to the base raised hand and its five variants, in order; any other tone
    // gives the base raised hand.
    return when (emojiSkin) {
        1 -> R.drawable.reaction_270b
        2 -> R.drawable.reaction_270b_1f3fb
        3 -> R.drawable.reaction_270b_1f3fc
        4 -> R.drawable.reaction_270b_1f3fd
        5 -> R.drawable.reaction_270b_1f3fe
        6 -> R.drawable.reaction_270b_1f3ff
        else -> R.drawable.reaction_270b
    }
}

/**
 * Same mapping pattern as the clap lookup: tones 1 to 6 choose their own drawable and any other
 * value falls back to the tone-1 drawable. Both emoji panels use it, so the thumb-up in each panel
 * follows the same skin tone.
 */
@DrawableRes
private fun getThumbUpResId(emojiSkin: Int): Int {
    return when (emojiSkin) {
        1 -> R.drawable.reaction_1f44d
        2 -> R.drawable.reaction_1f44d_1f3fb
        3 -> R.drawable.reaction_1f44d_1f3fc
        4 -> R.drawable.reaction_1f44d_1f3fd
        5 -> R.drawable.reaction_1f44d_1f3fe
        6 -> R.drawable.reaction_1f44d_1f3ff
        else -> R.drawable.reaction_1f44d
    }
}

/**
 * Title, a 10dp gap, then six emoji buttons spread edge to edge with SpaceBetween on transparent
 * backgrounds. Only the clap and thumb-up icons depend on skinTone. The single enabled flag
 * applies to all six, but audible is passed only to the clap button, so the other five always use
 * the non-audible label.
 */
@Composable
fun NormalEmojiPanel(
    enabled: Boolean = true
    , audible: Boolean = false
    , skinTone: Int,
    onClickClap: () -> Unit,
    onClickThumbup: () -> Unit,
    onClickHeart: () -> Unit,
    onClickJoy: () -> Unit,
    onClickOpenMouth: () -> Unit,
    onClickTada: () -> Unit
) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top) {
        Text(text = stringResource(id = R.string.zm_meeting_video_normal_emoji_title_667804)
            , modifier = Modifier
                , color = ZMPrismTheme.colors.l2
                , fontWeight = FontWeight.W500
                , fontSize = 12.sp
                , textAlign = TextAlign.Center
                , lineHeight = 12.sp)
        Spacer(modifier = Modifier.height(10.dp))
        Row(modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top) {
            // This call passes arguments by position, so their order must match EmojiButton's
            // parameters: name, icon, click, audible, enabled, brush. Reordering those parameters
            // would silently change this call.
            EmojiButton(R.string.zm_accessibility_btn_meeting_reactions_clap_122373
                , getClapResId(skinTone)
                , onClickClap, audible, enabled, transparentBrush)
            EmojiButton(R.string.zm_accessibility_btn_meeting_reactions_thumbup_122373
                , getThumbUpResId(skinTone)
                , onClickThumbup, enabled = enabled, bgBrush = transparentBrush)
            EmojiButton(R.string.zm_accessibility_btn_meeting_reactions_heart_146307
                , R.drawable.reaction_2764, onClickHeart, enabled = enabled, bgBrush = transparentBrush)
            EmojiButton(R.string.zm_accessibility_btn_meeting_reactions_joy_146307
                , R.drawable.reaction_1f602, onClickJoy, enabled = enabled, bgBrush = transparentBrush)
            EmojiButton(R.string.zm_accessibility_btn_meeting_reactions_open_mouth_146307
                , R.drawable.reaction_1f62e, onClickOpenMouth, enabled = enabled, bgBrush = transparentBrush)
            EmojiButton(R.string.zm_accessibility_btn_meeting_reactions_tada_146307
                , R.drawable.reaction_1f389, onClickTada, enabled = enabled, bgBrush = transparentBrush)
        }
    }
}

/**
 * Same title-and-row layout as NormalEmojiPanel, but every button has a tinted gradient
 * background, and balloon and rocket share one brush. There is no audible parameter, so none of
 * these buttons gets the audible label suffix. skinTone affects only the thumb-up icon.
 */
@Composable
fun DynamicEmojiPanel(enabled: Boolean = true
                      , skinTone: Int
                      , onClickBalloon: () -> Unit
                      , onClickRocket: () -> Unit
                      , onClickThumbup: () -> Unit
                      , onClickJoy: () -> Unit
                      , onClickTada: () -> Unit
                      , onClickHeart: () -> Unit) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top) {
        Text(text = stringResource(id = R.string.zm_meeting_video_dynamic_emoji_title_667804)
            , modifier = Modifier
                , color = ZMPrismTheme.colors.l2
                , fontWeight = FontWeight.W500
                , fontSize = 12.sp
                , textAlign = TextAlign.Center
                , lineHeight = 12.sp)
        Spacer(modifier = Modifier.height(10.dp))
        Row(modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top) {
            EmojiButton(R.string.zm_accessibility_btn_meeting_reactions_balloon_667804
                , R.drawable.reaction_balloon_1f388
                , onClickBalloon, enabled = enabled, bgBrush = balloonRocketBrush)
            EmojiButton(R.string.zm_accessibility_btn_meeting_reactions_rocket_667804
                , R.drawable.reaction_rocket_1f388
                , onClickRocket, enabled = enabled, bgBrush = balloonRocketBrush)
            EmojiButton(R.string.zm_accessibility_btn_meeting_reactions_thumbup_122373
                , getThumbUpResId(skinTone)
                , onClickThumbup, enabled = enabled, bgBrush = thumbUpBrush)
            EmojiButton(R.string.zm_accessibility_btn_meeting_reactions_joy_146307
                , R.drawable.reaction_1f602
                , onClickJoy, enabled = enabled, bgBrush = joyBrush)
            EmojiButton(R.string.zm_accessibility_btn_meeting_reactions_tada_146307
                , R.drawable.reaction_1f389
                , onClickTada, enabled = enabled, bgBrush = tadaBrush)
            EmojiButton(R.string.zm_accessibility_btn_meeting_reactions_heart_146307
                , R.drawable.reaction_2764
                , onClickHeart, enabled = enabled, bgBrush = heartBrush)
        }
    }
}

/**
 * Five NVFButtons with equal weight, so each takes one fifth of the row width after the 4dp side
 * padding. Because the weighted children use up all the free space, SpaceAround leaves no extra
 * gaps. Each selected flag is passed through separately, so the panel does not enforce single
 * selection; whatever combination the caller passes is drawn.
 */
@Composable
fun NVFPanel(enabled: Boolean = true
                      , yesSelected: Boolean = false
                      , noSelected: Boolean = false
                      , slowSelected: Boolean = false
                      , fastSelected: Boolean = false
                      , coffeeSelected: Boolean = false
                      , onClickYes: () -> Unit
                      , onClickNo: () -> Unit
                      , onClickSlow: () -> Unit
                      , onClickFast: () -> Unit
                      , onClickCoffee: () -> Unit) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.Top) {
            // weight comes from RowScope, so this modifier can only be built inside the Row. The
            // padding after it leaves a 2dp gap inside each slot, which puts 4dp between
            // neighboring buttons.
            NVFButton(modifier = Modifier
                .weight(1f)
                .padding(horizontal = 2.dp)
                , nameId = R.string.zm_reaction_label_yes_211853
                , vectorIconId = R.drawable.reaction_yes
                , selected = yesSelected
                , enabled = enabled
                , onClick = onClickYes)
            NVFButton(modifier = Modifier
                .weight(1f)
                .padding(horizontal = 2.dp)
                , nameId = R.string.zm_reaction_label_no_211853
                , vectorIconId = R.drawable.reaction_no
                , selected = noSelected
                , enabled = enabled
                , onClick = onClickNo)
            NVFButton(modifier = Modifier
                .weight(1f)
                .padding(horizontal = 2.dp)
                , nameId = R.string.zm_reaction_label_slow_234726
                , vectorIconId = R.drawable.reaction_slower
                , selected = slowSelected
                , enabled = enabled
                , onClick = onClickSlow)
            NVFButton(modifier = Modifier
                .weight(1f)
                .padding(horizontal = 2.dp)
                , nameId = R.string.zm_reaction_label_fast_234726
                , vectorIconId = R.drawable.reaction_faster
                , selected = fastSelected
                , enabled = enabled
                , onClick = onClickFast)
            NVFButton(modifier = Modifier
                .weight(1f)
                .padding(horizontal = 2.dp)
                , nameId = R.string.zm_reaction_label_coffee_283801
                , vectorIconId = R.drawable.reaction_coffee_new
                , selected = coffeeSelected
                , enabled = enabled
                , onClick = onClickCoffee)
    }
}

/**
 * Wraps the raise-hand button in a full-width Box with the same 4dp horizontal inset as the emoji
 * panels, so all the panels line up when stacked.
 */
@Composable
fun RaiseHandPanel(
    skinTone: Int,
    enabled: Boolean = true,
    selected: Boolean = false,
    onClickRaiseHand: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp)
    ) {
        // Arguments are passed by position and must follow RaiseHandButton's order: tone, click,
        // selected, enabled. Swapping the two Booleans would compile but mix up the selected and
        // disabled styling.
        RaiseHandButton(skinTone, onClickRaiseHand, selected, enabled)
    }
}
