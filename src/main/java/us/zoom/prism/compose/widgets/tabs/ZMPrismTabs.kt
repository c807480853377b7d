/*
 * Three tab rows share one set of styles from a PrismVariation: a fixed row, a scrollable row
 * inset 52dp from the start, and an aligned scrollable row that shrinks to fit its labels so an
 * enclosing Box can position it. All of them use the same indicator and divider. Each Tab reports
 * its index through onClickTab. The caller must pass that index back as selectedTabIndex, as the
 * previews do with remembered state. The two scrollable variants share label styling through
 * ZMScrollableTabText, while the fixed variant repeats it without horizontal padding.
 */
package us.zoom.prism.compose.widgets.tabs

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import us.zoom.prism.compose.theme.ThemeFlavor
import us.zoom.prism.compose.theme.ZMPrismTheme

/**
 * Material TabRow gives each tab an equal share of the row width. The transparent container lets
 * the surrounding background show through.
 */
@Composable
fun ZMFixedTabs(
    modifier: Modifier = Modifier,
    variation: PrismVariation = PrismVariation.Default,
    selectedTabIndex: Int,
    tabs: List<String>,
    onClickTab: (Int) -> Unit
) {
    // Selection is driven only by selectedTabIndex, and a click changes nothing until the caller
    // updates it.
    TabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        containerColor = Color.Transparent,
        contentColor = Color.Transparent,
        indicator = { tabPositions -> ZMTabIndicator(selectedTabIndex, tabPositions, variation) },
        divider = { ZMTabDivider(variation) }
    ) {
        tabs.forEachIndexed { index, tab ->
            Tab(
                selected = index == selectedTabIndex,
                onClick = {
                    onClickTab(index)
                },
                selectedContentColor = variation.selectedContentColor(),
                unselectedContentColor = variation.unselectedContentColor()
            ) {
                // Color.Unspecified makes the text take the content color that Tab provides, so
                // the variation's selected and unselected colors apply.
                Text(
                    text = tab,
                    modifier = Modifier.padding(vertical = 14.dp),
                    color = Color.Unspecified,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W500,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp
                )
            }
        }
    }
}

/**
 * A scrollable variant for labels that may not all fit in the available width.
 */
@Composable
fun ZMScrollableTabs(
    modifier: Modifier = Modifier,
    variation: PrismVariation = PrismVariation.Default,
    selectedTabIndex: Int,
    tabs: List<String>,
    onClickTab: (Int) -> Unit
) {
    ScrollableTabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier.padding(start = 52.dp),
        containerColor = Color.Transparent,
        contentColor = Color.Transparent,
        edgePadding = 0.dp,
        indicator = { tabPositions -> ZMTabIndicator(selectedTabIndex, tabPositions, variation) },
        divider = { ZMTabDivider(variation) }
    ) {
        tabs.forEachIndexed { index, tab ->
            Tab(
                selected = index == selectedTabIndex,
                onClick = {
                    onClickTab(index)
                },
                selectedContentColor = variation.selectedContentColor(),
                unselectedContentColor = variation.unselectedContentColor()
            ) {
                ZMScrollableTabText(text = tab)
            }
        }
    }
}

/**
 * The row is only as wide as its labels need, so contentAlignment decides where a short row sits
 * inside the Box. For example, Alignment.TopCenter centers it.
 */
@Composable
fun ZMAlignedScrollableTabs(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    variation: PrismVariation = PrismVariation.Default,
    selectedTabIndex: Int,
    tabs: List<String>,
    onClickTab: (Int) -> Unit
) {
    Box(
        modifier = modifier,
        contentAlignment = contentAlignment
    ) {
        // The children must stay in this order, labels first and the tab row last. The measure
        // policy treats the last measurable as the row and every earlier one as a label, so adding
        // another child here would break the sizing.
        Layout(
            content = {
                // The labels are only measured to size the tab row; they are not placed.
                tabs.forEach { ZMScrollableTabText(text = it) }
                ScrollableTabRow(
                    selectedTabIndex = selectedTabIndex,
                    modifier = Modifier.fillMaxWidth(),
                    containerColor = Color.Transparent,
                    contentColor = Color.Transparent,
                    edgePadding = 0.dp,
                    indicator = { tabPositions ->
                        ZMTabIndicator(
                            selectedTabIndex,
                            tabPositions,
                            variation
                        )
                    },
                    divider = { ZMTabDivider(variation) }
                ) {
                    tabs.forEachIndexed { index, tab ->
                        Tab(
                            selected = index == selectedTabIndex,
                            onClick = {
                                onClickTab(index)
                            },
                            selectedContentColor = variation.selectedContentColor(),
                            unselectedContentColor = variation.unselectedContentColor()
                        ) {
                            // The tab content uses the same composable as the measuring labels, so
                            // the measured widths match what the tabs render.
                            ZMScrollableTabText(text = tab)
                        }
                    }
                }
            },
            measurePolicy = ZMAlignedScrollableTabsMeasurePolicy
        )
    }
}

/**
 * Both the visible tab content and the measure-only labels use this composable, so any change to
 * its padding or font also changes the width the aligned row computes. The 16dp on each side adds
 * 32dp to every label.
 */
@Composable
private fun ZMScrollableTabText(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp),
        color = Color.Unspecified,
        fontSize = 14.sp,
        fontWeight = FontWeight.W500,
        textAlign = TextAlign.Center,
        lineHeight = 20.sp
    )
}

@Composable
private fun ZMTabIndicator(
    selectedTabIndex: Int,
    tabPositions: List<TabPosition>,
    variation: PrismVariation,
) {
    // No indicator is drawn when the index is out of range. With 5 tabs, an index of 5 draws none.
    if (selectedTabIndex < tabPositions.size) {
        // tabIndicatorOffset moves and sizes the 2dp bar to match the selected tab's position.
        TabRowDefaults.Indicator(
            modifier = Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex]),
            height = 2.dp,
            color = variation.indicatorColor()
        )
    }
}

@Composable
private fun ZMTabDivider(variation: PrismVariation) {
    // A 1dp line under the whole row, colored by the variation.
    Divider(thickness = 1.dp, color = variation.dividerColor())
}

/**
 * Each click writes the index into remembered state, and the resulting recomposition moves the
 * selection.
 */
@Preview
@Composable
fun PreviewFixedTabs() {
    val selectedIndex = remember {
        mutableStateOf(0)
    }
    ZMPrismTheme(ThemeFlavor.Default) {
        ZMFixedTabs(
            selectedTabIndex = selectedIndex.value,
            tabs = listOf("General", "Audio", "Video", "Share"),
            onClickTab = { index -> selectedIndex.value = index }
        )
    }
}

@Preview
@Composable
fun PreviewScrollableTabs() {
    val selectedIndex = remember {
        mutableStateOf(0)
    }
    ZMPrismTheme(ThemeFlavor.Default) {
        // Five tabs with the 52dp start inset, enough to show the row's layout in a preview.
        ZMScrollableTabs(
            selectedTabIndex = selectedIndex.value,
            tabs = listOf("General", "Audio", "Video", "Share", "Phone"),
            onClickTab = { index -> selectedIndex.value = index }
        )
    }
}

@Preview
@Composable
fun PreviewAlignedScrollableTabs() {
    val selectedIndex = remember {
        mutableStateOf(0)
    }
    ZMPrismTheme(ThemeFlavor.Default) {
        // With the default TopStart alignment, the shrunken row sits at the left of the Box in
        // left-to-right layouts.
        ZMAlignedScrollableTabs(
            selectedTabIndex = selectedIndex.value,
            tabs = listOf("General", "Audio", "Video", "Share", "Phone"),
            onClickTab = { index -> selectedIndex.value = index }
        )
    }
}
