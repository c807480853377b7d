/*
 * Draws a floating meeting toolbar in Jetpack Compose from three lists of toolbar items plus an
 * optional overflow item. FloatingToolbar lays the lists out as start, middle and end groups and
 * renders every item through ToolbarButton. A divider separates two neighbouring groups only when
 * both have items. The middle group goes through ResizableMiddleItems, a custom layout that drops
 * trailing items that do not fit and reports the hidden index range back through a callback.
 * ToolbarButton builds the accessibility text, disabled look and optional red dot for one item.
 */
package us.zoom.component.businessline.meeting.feature.bar.tool.ui

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import us.zoom.component.businessline.meeting.business.menu.MeetingMenu
import us.zoom.component.businessline.meeting.feature.bar.tool.data.ZmToolbarItem
import us.zoom.prism.compose.theme.ThemeFlavor
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.videomeetings.R

/**
 * Edge length of every icon drawn inside a ToolbarButton.
 */
val iconSize = 24.dp

/**
 * Null and empty lists are treated alike: a group with no items renders nothing and gets no
 * divider. With fullWidth the bar is a rectangle filling the width and the middle group takes all
 * leftover space. Otherwise it is a rounded pill sized to its content, with 8dp side padding.
 * onMiddleInvisibleRangeChanged is handed straight to the middle layout.
 */
@Composable
fun FloatingToolbar(
    modifier: Modifier = Modifier,
    fullWidth: Boolean = true,
    itemsStart: List<ZmToolbarItem>? = null,
    itemsMiddle: List<ZmToolbarItem>? = null,
    itemsEnd: List<ZmToolbarItem>? = null,
    itemMore: ZmToolbarItem? = null,
    onMiddleInvisibleRangeChanged: (Int, Int) -> Unit,
) {

    val hasStart = itemsStart?.isNotEmpty() ?: false
    val hasMiddle = itemsMiddle?.isNotEmpty() ?: false
    val hasEnd = itemsEnd?.isNotEmpty() ?: false

    // The translucent black background is applied before the padding, so it also covers the 8dp
    // padding of the pill shape.
    Row(
        modifier = modifier
            .background(Color(0xBF000000),
                shape = if (fullWidth) RectangleShape else RoundedCornerShape(20.dp),
            )
            .padding(horizontal = if (fullWidth) 0.dp else 8.dp)
            .then(if (fullWidth) Modifier.fillMaxWidth() else Modifier.wrapContentWidth()),
        horizontalArrangement = Arrangement.SpaceAround,  // 形成 A B C 间距
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            itemsStart?.forEach {
                ToolbarButton(
                    iconId = it.iconId, nameId = it.nameId,
                    showRedDot = it.showRedDot, enabled = it.enabled, extraAccText = it.extraAccText,
                    onClick = it.onClick, menu = it.menu)
            }

            // This divider lives at the end of the start row, so start items with an empty middle
            // show no divider.
            if (hasStart && hasMiddle) {
                VerticalDivider()
            }
        }

        // weight(1f, fill = fullWidth): in full-width mode this row is stretched over all
        // remaining width and centers its content; otherwise it may take up to the leftover width
        // but can be narrower.
        Row(
            modifier = Modifier.weight(1f, fullWidth),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // In a Row, weighted children are measured after unweighted ones. The more button's
            // width is therefore reserved first, and the middle items get only what is left. fill
            // = false lets them shrink to their own width.
            ResizableMiddleItems(
                modifier = Modifier.weight(1f, fill = false),
                items = itemsMiddle,
                onInvisibleRangeChanged = onMiddleInvisibleRangeChanged
            )
            // The more button sits right after the visible middle items and is never dropped by
            // the middle layout.
            itemMore?.let {
                ToolbarButton(
                    iconId = it.iconId, nameId = it.nameId,
                    showRedDot = it.showRedDot, enabled = it.enabled, extraAccText = it.extraAccText,
                    onClick = it.onClick, menu = it.menu)
            }
        }

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Mirrors the start divider: it is shown only when both the middle and end groups have
            // items.
            if (hasMiddle && hasEnd) {
                VerticalDivider()
            }

            itemsEnd?.forEach {
                ToolbarButton(
                    iconId = it.iconId, nameId = it.nameId,
                    showRedDot = it.showRedDot, enabled = it.enabled, extraAccText = it.extraAccText,
                    onClick = it.onClick, menu = it.menu)
            }
        }
    }
}

/**
 * Lays the items out in one row and hides trailing ones that do not fit the incoming max width.
 * The three remembered values hold the last reported first index, end value and item count, all -1
 * at start. The callback therefore fires on the first measure and afterwards only when one of them
 * changes.
 */
@Composable
private fun ResizableMiddleItems(
    modifier: Modifier = Modifier,
    items: List<ZmToolbarItem>? = null,
    onInvisibleRangeChanged: (Int, Int) -> Unit
) {
    val lastInvisibleStart = remember { mutableStateOf(-1) }
    val lastInvisibleEnd = remember { mutableStateOf(-1) }
    val lastInvisibleCount = remember { mutableStateOf(-1) }
    Layout(
        content = {
            items?.forEach {
                ToolbarButton(
                    iconId = it.iconId, nameId = it.nameId,
                    showRedDot = it.showRedDot, enabled = it.enabled, extraAccText = it.extraAccText,
                    onClick = it.onClick, menu = it.menu)
            }
        },
        modifier = modifier
    ) { measurables, constraints ->

        val placeables = measurables.map { measurable ->
            measurable.measure(constraints)
        }
        // Every item is measured with the full incoming constraints, not the width left after
        // earlier items, and their widths are then summed against maxWidth.
        val copiedPlaceables = placeables.toMutableList()
        // Height is taken before any item is dropped, so hidden items still count toward the row
        // height; an empty list gives 0.
        val totalHeight = copiedPlaceables.maxOfOrNull { it.height } ?: 0
        var totalWidth = copiedPlaceables.sumOf { it.width }

        // Drop trailing items until the rest fits into the available width
        while (totalWidth > constraints.maxWidth && copiedPlaceables.size > 0) {
            // Example: five 64dp buttons with maxWidth 200dp sum to 320, drop to 256, then to 192,
            // which fits, leaving three visible and two hidden.
            copiedPlaceables.removeAt(copiedPlaceables.size - 1)
            totalWidth = copiedPlaceables.sumOf { it.width }
        }

        val invisibleSize = placeables.size - copiedPlaceables.size
        // 计算第一个/最后一个被隐藏的元素的index
        val firstInvisibleIndex = if (invisibleSize > 0) {
            // Gives the index of the first dropped item, e.g. 5 - 2 = 3 in the example above.
            placeables.size.let { if (it - invisibleSize >= 0) it - invisibleSize else -1 }
        } else {
            -1
        }
        val lastInvisibleIndex = if (invisibleSize > 0) {
            // The end value is the item count, one past the last dropped index, e.g. 5 when items
            // 3 and 4 are hidden; with nothing hidden both values are -1.
            placeables.size
        } else {
            -1
        }
        // The count is compared too, so a list that grows or shrinks while the range stays -1/-1
        // (everything visible) is still reported.
        if (firstInvisibleIndex != lastInvisibleStart.value
            || lastInvisibleIndex != lastInvisibleEnd.value
            || placeables.size != lastInvisibleCount.value
        ) {
            // The callback runs during measurement, before the stored values are updated.
            onInvisibleRangeChanged(firstInvisibleIndex, lastInvisibleIndex)
            lastInvisibleStart.value = firstInvisibleIndex
            lastInvisibleEnd.value = lastInvisibleIndex
            lastInvisibleCount.value = placeables.size
        }

        // The layout is only as wide as the visible items; dropped placeables are never placed, so
        // they are not drawn.
        layout(totalWidth, totalHeight) {
            var xOffset = 0
            // placeRelative mirrors these x offsets in right-to-left layouts, so the kept items
            // still run from the start edge in list order.
            copiedPlaceables.forEach { placeable ->
                placeable.placeRelative(xOffset, 0)
                xOffset += placeable.width
            }
        }
    }
}

/**
 * Draws one 64dp square button: icon, 4dp gap and label stacked in the center, an optional red dot
 * at the top-end corner, and the menu's MainPage inside the same box when a menu is given.
 */
@Composable
internal fun ToolbarButton(
    iconId: Int,
    nameId: Int,
    showRedDot: Boolean = false,
    enabled: Boolean = true,
    extraAccText: String? = null,
    onClick: () -> Unit,
    menu: MeetingMenu? = null
) {
    val stateDisabled = stringResource(id = R.string.zm_accessbility_btn_disabled_453189)
    val enabledDescription = stringResource(id = nameId)
    val accTextBuilder = StringBuilder()
    // The whole button is announced as one node: the localized button string formatted with the
    // item name, followed by ", " and extraAccText when present.
    accTextBuilder.append(stringResource(id = R.string.zm_accessibility_button_99142, enabledDescription))
    extraAccText?.let {
        accTextBuilder.append(", $it")
    }
    Box(
        modifier = Modifier
            .size(64.dp)
            .alpha(
                alpha = if (enabled) {
                    1f
                } else {
                    // Disabled buttons are drawn at 38% opacity but keep the same size and
                    // position.
                    0.38f
                }
            )
            .semantics(mergeDescendants = true) {
                // The disabled state string is set only when enabled is false; mergeDescendants
                // folds the children into this single node.
                stateDescription = if (enabled.not()) {
                    stateDisabled
                } else {
                    ""
                }
                contentDescription = accTextBuilder.toString()
            }
            .then(if (enabled) {
                // clickable is attached only when enabled, so a disabled button gets neither a
                // click handler nor click semantics.
                Modifier
                    .clickable(onClick = { onClick() })
            } else Modifier)
        ,
        contentAlignment = Alignment.TopStart,
    ) {

        // A 6dp red circle, inset 8dp from the top-end corner of the 64dp box.
        if(showRedDot) {
            Box(
                modifier = Modifier
                    .padding(8.dp)
                    .size(6.dp)
                    .background(
                        color = Color(0xFFE8173D),
                        shape = CircleShape,
                    ).align(Alignment.TopEnd)
            )
        }

        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {

            Image(
                painter = painterResource(id = iconId),
                contentDescription = "",
                modifier = Modifier
                    .size(iconSize),
                contentScale = ContentScale.FillBounds,
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The label's own semantics are cleared so the name is spoken only through the
            // button's merged contentDescription.
            Text(
                text = enabledDescription,
                modifier = Modifier.clearAndSetSemantics {},
                color = ZMPrismTheme.colors.textPrimary,
                fontSize = 10.sp,
                fontWeight = FontWeight.W500,
                textAlign = TextAlign.Center,
                lineHeight = 12.sp,
            )
        }

        // Drawn last in the Box, so anything the menu renders is layered above the icon, label and
        // red dot.
        menu?.MainPage()
    }
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
fun PreviewToolbar() {
    ZMPrismTheme(
        flavor = ThemeFlavor.Default,
    ) {
    }
}

@Preview
@Composable
fun PreviewToolbarButton() {
    ZMPrismTheme(
        flavor = ThemeFlavor.Default,
    ) {
    }
}

@Composable
private fun VerticalDivider() {
    // A 2dp by 48dp rounded bar with 8dp space before it and 6dp after; FloatingToolbar places it
    // only between two groups that both have items.
    Box(
        modifier = Modifier
            .padding(start = 8.dp, end = 6.dp)
            .width(2.dp)
            .height(48.dp)
            .background(
                color = Color(0xB2474750),
                shape = RoundedCornerShape(4.dp),
            )
    )
}
