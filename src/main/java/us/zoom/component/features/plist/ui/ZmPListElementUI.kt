/*
 * Draws a header bar, a search field and a lazy, grouped list of user rows with collapsible
 * section labels, nested sub-rows and per-row action menus. PListPanel walks each group's label
 * state and item states, emitting a sticky label and then one lazy item per top-level element.
 * PListItemWrapper renders each element through PListItem and PListPureItem and recurses into its
 * child states. All row and label state sits in MutableState holders owned by the caller, which
 * gets an element's searchKey through loadData, onItemClick and onDismissMenu and writes the new
 * state back. The previews build sample data plus an id map to show that round trip.
 */
package us.zoom.component.features.plist.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import us.zoom.component.clientbase.uicore.image.PrismVariation
import java.util.UUID
import us.zoom.component.features.plist.data.PListElementState
import us.zoom.component.features.plist.data.PListItemDataGroup
import us.zoom.component.features.plist.data.PListItemDisplayData
import us.zoom.component.features.plist.data.PListLabelData
import us.zoom.component.features.plist.data.PListMenuGroups
import us.zoom.component.features.plist.data.PListMenuItemData
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.prism.compose.theme.ThemeFlavor
import us.zoom.prism.compose.theme.LocalZMPrismColors
import us.zoom.prism.compose.widgets.button.ZMPrismButtonSize
import us.zoom.prism.compose.widgets.button.ZmBasicButton
import us.zoom.prism.compose.widgets.divider.divider
import us.zoom.prism.compose.widgets.divider.verticalDivider
import us.zoom.prism.compose.widgets.menu.menu
import us.zoom.prism.compose.widgets.menu.menuItem
import us.zoom.prism.compose.widgets.textfield.ZMTextFieldState
import us.zoom.prism.compose.widgets.textfield.ZMTextFieldVariation
import us.zoom.prism.compose.widgets.textfield.ZMTextField
import us.zoom.uinova.compose.ZmBaseAvatar
import us.zoom.videomeetings.R

private val HeaderHeight = 56.dp
/**
 * 64dp is the 40dp AvatarSize plus the 12dp padding PListPureItem applies on top and bottom (40 +
 * 2 × 12 = 64), so the avatar exactly fills the padded row height.
 */
private val PureItemHeight = 64.dp
private val LabelHeight = 28.dp
/**
 * Also fixes the height of the name/status column, and its half is the indent used to line the
 * sub-row divider up under a parent's avatar.
 */
private val AvatarSize = 40.dp
private val CornerRadius = 12.dp
private val StatusIconSize = 16.dp
private val ActionIconSize = 24.dp
private val MenuWidth = 280.dp
/**
 * A fixed colour for every action menu, used regardless of the active theme flavor.
 */
private val MenuBackgroundColor = Color(0xFF101418)

/**
 * The opt-in is needed for stickyHeader, which keeps a group's label pinned at the top while that
 * group's rows scroll under it.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PListPanel(
    modifier: Modifier = Modifier,
    groups: List<PListItemDataGroup>,
    loadData: (String) -> Unit,
    onItemClick : (String) -> Unit = {},
    onDismissMenu : (String) -> Unit = {}
) {
    // The list state is remembered here rather than hoisted, so a caller cannot read or drive the
    // scroll position.
    LazyColumn(
        modifier = modifier,
        state = rememberLazyListState()
    ) {
        groups.forEachIndexed { _, group ->
            val labelData = group.labelData.value
            // A group with empty label text gets no header at all, so it cannot be toggled from
            // the list; its rows still hide if its label state says collapsed.
            if (labelData.text.isNotEmpty()) {
                // group.id is the header key and must not collide with any item id, because
                // LazyColumn rejects duplicate keys. The lambda re-reads labelData.value so that
                // only the header recomposes when the label flips.
                stickyHeader(key = group.id, contentType = "label") {
                    // The current collapsed flag goes to onToggle, and the group decides what to
                    // do with it. In the preview, the collapsed flag false arrives as expanded =
                    // false, so the label is set to collapsed = true, making each click a toggle.
                    PListLabel(
                        group.labelData.value.text,
                        collapsed = group.labelData.value.collapsed,
                        onClick = { group.onToggle(group.labelData.value.collapsed) }
                    )
                }
            }
            // A collapsed group adds no lazy items, so its rows leave composition and their load
            // effects stop.
            if (!labelData.collapsed) {
                // This reads the list state inside the LazyColumn builder, so replacing a group's
                // list rebuilds that group's items.
                val itemDataList = group.itemDataList.value
                // Keys come from each element's id and must be unique across all groups. Nested
                // children are not separate lazy items: a parent and its whole subtree compose as
                // one item.
                items(
                    itemDataList.size,
                    key = { index -> itemDataList[index].value.id },
                    contentType = { "item" }
                ) { index ->
                    PListItemWrapper(itemDataList[index], loadData, onItemClick, onDismissMenu)
                }
            }
        }
    }
}

/**
 * Renders one element and, when it is expanded, its children recursively, with each child holding
 * its own MutableState so a change to it recomposes only that subtree.
 */
@Composable
private fun PListItemWrapper(
    dataState: MutableState<PListElementState>,
    loadData: (String) -> Unit,
    onItemClick: (String) -> Unit = {},
    onDismissMenu: (String) -> Unit = {}
) {
    // This is one snapshot read. The lambdas below capture this data, so the collapse toggle
    // copies the values from this composition.
    val data = dataState.value
    Column {
        // A row click and a menu dismissal go to the caller with searchKey, while the chevron
        // click flips collapsed directly in this element's own state without asking the caller.
        PListItem(
            data.displayData,
            data.menuGroups,
            { onItemClick(data.searchKey) },
            { onDismissMenu(data.searchKey) },
            data.childStates.isNotEmpty(),
            data.collapsed,
            { dataState.value = data.copy(collapsed = !data.collapsed) }
        )
        // sub items are indented with a vertical divider in front of them
        if (data.childStates.isNotEmpty() && !data.collapsed) {
            // IntrinsicSize.Min makes the row as tall as the children column, so the vertical
            // divider stretches over every child row.
            Row(
                Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
                    .padding(start = 12.dp)
            ) {
                // The 12dp start padding plus half the avatar (12 + 20 = 32dp) puts the divider
                // under the centre of the parent's avatar, which also sits 12 + 20 = 32dp from the
                // row start.
                verticalDivider(Modifier.padding(horizontal = AvatarSize / 2))
                Column {
                    // Each level adds another 12dp plus 40dp of indent, so deep nesting narrows
                    // the children at each step.
                    data.childStates.forEach { subData ->
                        PListItemWrapper(subData, loadData, onItemClick, onDismissMenu)
                    }
                }
            }
        }
    }
    // The flag is copied out so the effect key is a plain Boolean. The effect restarts only when
    // readiness changes, not on every recomposition.
    val isDataReady = data.isDataReady
    // This runs when the element enters composition and again whenever isDataReady flips. Once
    // loadData sets the flag to true, the restarted effect does nothing, so each element requests
    // data at most once per not-ready period while it is shown.
    LaunchedEffect(isDataReady) {
        if (!isDataReady) {
            loadData(data.searchKey)
        }
    }
}

/**
 * The title sits between two slots: close on the left, and invite and more on the right. The more
 * button can carry a menu built from moreMenuData.
 */
@Composable
fun PListHeader(
    modifier: Modifier = Modifier,
    showInvite: Boolean = false,
    showMore: Boolean = false,
    showClose: Boolean = false,
    moreMenuData: PListMenuGroups? = null,
    onClickClose: () -> Unit = {},
    onClickInvite: () -> Unit = {},
    onClickMore: () -> Unit = {},
    onDismissMoreMenu: () -> Unit = {},
) {

    // The header is fixed at 56dp tall with 8dp side insets, and all three parts are centred
    // vertically.
    Row(modifier.fillMaxWidth().height(HeaderHeight).padding(horizontal = 8.dp),
        verticalAlignment =  Alignment.CenterVertically ) {
        // Both side rows take weight 1f and so get equal widths, which keeps the title centred
        // even when only one side shows buttons.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.Top
        ) {
            if (showClose) {
                PListHeaderButton(
                    R.drawable.icon_plist_close,
                    onClickClose,
                    axText = stringResource(R.string.zm_btn_close),
                    tint = LocalZMPrismColors.current.textSecondary
                )
            }
        }
        // The title has no weight, so it is measured first at its natural width, and the two side
        // rows share whatever width is left.
        Text(
            text = stringResource(R.string.zm_plist_label_participants_819649),
            color = ZMPrismTheme.colors.textPrimary,
            fontSize = 17.sp,
            fontWeight = FontWeight.W600,
            textAlign = TextAlign.Start,
            lineHeight = 24.sp,
            overflow = TextOverflow.Ellipsis
        )

        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.End
        ) {
            if (showInvite) {
                PListHeaderButton(
                    R.drawable.icon_plist_invite,
                    onClickInvite,
                    axText = stringResource(R.string.zm_mm_opt_invite_to_meeting_66217),
                    tint = LocalZMPrismColors.current.textSecondary
                )
            }
            if (showMore) {
                PListHeaderButton(
                    R.drawable.icon_plist_more,
                    onClickMore,
                    axText = stringResource(R.string.zm_btn_more),
                    tint = LocalZMPrismColors.current.textSecondary,
                    menu = if(moreMenuData!=null) {
                        {
                            // A null check on the parameter lets Kotlin smart-cast it inside the
                            // lambda, so the four groups are read without !!.
                            PListActionMenu(onDismissMoreMenu, moreMenuData.group1, moreMenuData.group2, moreMenuData.group3, moreMenuData.group4)
                        }
                    } else {
                        null
                    }
                )
            }
        }


    }

}

@Preview
@Composable
fun PreviewPListHeader() {
    // With all defaults, this preview shows only the title, because every button flag is false.
    ZMPrismTheme(ThemeFlavor.Dark) {
        PListHeader()
    }

}

@Composable
@Preview(showBackground = true)
fun PreviewPListPureItem2() {
    ZMPrismTheme(ThemeFlavor.Dark) {
        // This preview shows the admit-row layout with the support text, a right-hand button and
        // an icon avatar. The button stays disabled because isRightBtnEnabled defaults to false.
        PListPureItem(userName = stringResource(R.string.zm_plist_title_admit_819649),
            supportTxt = "supportTxt",
            rightBtnTxt = stringResource(R.string.zm_plist_admit_waiting_room_819649),
            avatarData = PrismVariation(
                icon = R.drawable.icon_plist_admit_waiting)
        )
    }

}

@Composable
@Preview(showBackground = true)
fun PreviewPListPureItem() {
    ZMPrismTheme(ThemeFlavor.Dark) {
        PListPureItem(userName = stringResource(R.string.zm_pmc_participants_in_panelist_chat_858488),
            supportTxt = "supportTxt",
            rightBtnTxt = stringResource(R.string.zm_plist_admit_all_819649),
            avatarData = PrismVariation(
                icon = R.drawable.avatar_bg_default)
        )
    }

}

@Composable
@Preview(showBackground = true)
fun PreviewPListPanel() {
    val hostLabel = stringResource(R.string.zm_plist_label_host_819649)
    val cohostLabel = stringResource(R.string.zm_plist_label_cohost_819649)
    val participantsLabel = stringResource(R.string.zm_plist_label_participants_819649)
    // This maps every element id, at any depth, to its state holder, so the panel callbacks, which
    // only pass a searchKey, can find and update the right element.
    val searchMap = remember { mutableMapOf<String, MutableState<PListElementState>>() }
    // Wrapping the build in remember runs it once, so fresh random UUIDs are not made on each
    // recomposition, which would change every lazy key.
    val groups = remember {
        mutableStateListOf<PListItemDataGroup>().apply {
            val hostLabelState : MutableState<PListLabelData> = mutableStateOf(
                PListLabelData(
                    text = hostLabel,
                    showLabel = true
                )
            )
            val hostItems = mutableListOf<MutableState<PListElementState>>().apply {
                // Setting searchKey equal to id here lets the same string serve as the lazy key
                // and as the lookup key in searchMap.
                val id = UUID.randomUUID().toString()
                val item = mutableStateOf(
                    PListElementState(
                        id = id,
                        searchKey = id,
                        displayData = PListItemDisplayData(
                            name = "Anonymous",
                            avatar = PrismVariation(),
                            audioIcon = R.drawable.icon_plist_item_mic_off,
                            statusIconList = listOf(PrismVariation(icon = R.drawable.icon_plist_item_status_cc))
                        )
                    )
                )
                searchMap[id] = item
                add(item)
            }
            // The onToggle lambda receives the label's current collapsed flag and stores its
            // negation, which flips the section. For example, collapsed = true gives collapsed =
            // false.
            add(PListItemDataGroup("host", true, hostLabelState, mutableStateOf(hostItems)) { expanded ->
                hostLabelState.value = hostLabelState.value.copy(collapsed = !expanded)
            })

            val cohostLabelState : MutableState<PListLabelData> = mutableStateOf(
                PListLabelData(
                    text = cohostLabel,
                    showLabel = true
                )
            )
            val cohostItems = mutableListOf<MutableState<PListElementState>>().apply {
                val id = UUID.randomUUID().toString()
                val item = mutableStateOf(
                    PListElementState(
                        id = id,
                        searchKey = id,
                        displayData = PListItemDisplayData(
                            name = "Anonymous",
                            avatar = PrismVariation(),
                            audioIcon = R.drawable.icon_plist_item_mic_off,
                            statusIconList = listOf(PrismVariation(icon = R.drawable.icon_plist_item_status_cc))
                        )
                    )
                )
                searchMap[id] = item
                add(item)
            }
            add(PListItemDataGroup("cohost", true, cohostLabelState, mutableStateOf(cohostItems)) { expanded ->
                cohostLabelState.value = cohostLabelState.value.copy(collapsed = !expanded)
            })

            val participantsLabelState : MutableState<PListLabelData> = mutableStateOf(
                PListLabelData(
                    text = participantsLabel,
                    showLabel = true
                )
            )
            val participantItems = mutableListOf<MutableState<PListElementState>>().apply {
                // Twenty rows are made so the list scrolls and the sticky labels can be seen
                // pinning.
                for (i in 0 until 20) {
                    val id = UUID.randomUUID().toString()
                    // Only index 3 gets children: one child with its own child and one plain
                    // child, giving three levels. These elements keep the default display data.
                    if (i == 3) {
                        // one participant with nested sub items
                        val subId1 = UUID.randomUUID().toString()
                        val subId2 = UUID.randomUUID().toString()
                        val subSubId = UUID.randomUUID().toString()
                        // The deepest node is made first because each parent's childStates must
                        // hold references to states that already exist.
                        val subSubItem = mutableStateOf(PListElementState(id = subSubId, searchKey = subSubId))
                        searchMap[subSubId] = subSubItem
                        val subItem1 = mutableStateOf(PListElementState(id = subId1, searchKey = subId1, childStates = listOf(subSubItem)))
                        searchMap[subId1] = subItem1
                        val subItem2 = mutableStateOf(PListElementState(id = subId2, searchKey = subId2))
                        searchMap[subId2] = subItem2
                        val item = mutableStateOf(PListElementState(id = id, searchKey = id, childStates = listOf(subItem1, subItem2)))
                        searchMap[id] = item
                        add(item)
                    } else {
                        val item = mutableStateOf(
                            PListElementState(
                                id = id,
                                searchKey = id,
                                displayData = PListItemDisplayData(
                                    name = "Anonymous",
                                    avatar = PrismVariation(),
                                    audioIcon = R.drawable.icon_plist_item_mic_off,
                                    statusIconList = listOf(PrismVariation(icon = R.drawable.icon_plist_item_status_cc))
                                )
                            )
                        )
                        searchMap[id] = item
                        add(item)
                    }
                }
            }
            add(PListItemDataGroup("participants", true, participantsLabelState, mutableStateOf(participantItems)) { expanded ->
                participantsLabelState.value = participantsLabelState.value.copy(collapsed = !expanded)
            })
        }
    }
    ZMPrismTheme(ThemeFlavor.Dark) {
        Box(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Color(0xFF1C1C1E))
        ) {
            // The preview stands in for a real data source. loadData marks the element ready, a
            // row click flips its collapsed flag, and a dismissal clears its menu.
            PListPanel(
                modifier = Modifier.fillMaxSize(),
                groups = groups,
                loadData = { id ->
                    searchMap[id]?.let { state -> state.value = state.value.copy(isDataReady = true) }
                },
                onItemClick = { id ->
                    searchMap[id]?.let { state -> state.value = state.value.copy(collapsed = !state.value.collapsed) }
                },
                onDismissMenu = { id ->
                    searchMap[id]?.let { state -> state.value = state.value.copy(menuGroups = null) }
                }
            )
        }
    }
}

/**
 * An icon button that can also host a composable menu in the same Box.
 */
@Composable
private fun PListHeaderButton(
    @DrawableRes vectorIconId: Int = 0,
    onClick: () -> Unit = {},
    enabled: Boolean = true,
    axText: String? = null,
    tint: Color = Color.Unspecified,
    menu: @Composable (() -> Unit)? = null
) {
    // TopStart alignment lays the menu slot out from the button's top-left corner.
    Box (contentAlignment = Alignment.TopStart){
        IconButton(
            onClick = onClick,
            modifier = Modifier.size(40.dp),
            enabled = enabled
        ) {
            // The icon is drawn at 20dp inside a 40dp touch target, and dims to 0.38 alpha when
            // disabled.
            Icon(
                modifier = Modifier
                    .size(20.dp)
                    .alpha(if (enabled) 1f else 0.38f),
                imageVector = ImageVector.vectorResource(id = vectorIconId),
                contentDescription = axText?:"",
                tint = tint,
            )
        }
        // The menu is composed after the button, so it is drawn above it inside the Box.
        menu?.invoke()
    }
}

/**
 * Shows a right chevron when collapsed and a down chevron otherwise. The icon is clickable only
 * when a handler is given, so the label, which already makes its whole row clickable, passes none.
 */
@Composable
private fun PListCollapseIcon(collapsed:Boolean = false, onClick:(()-> Unit)? = null){
    var modifier = Modifier
        .size(12.dp)
    if( onClick != null ) {
        modifier  = modifier.clickable(onClick = onClick)
    }
    Icon(
        modifier = modifier,
        imageVector = ImageVector.vectorResource(id =  if(collapsed) R.drawable.icon_plist_label_chevron_right else R.drawable.icon_plist_label_chevron_down),
        contentDescription = "",
        tint = ZMPrismTheme.colors.textSecondary
    )
}

/**
 * A 28dp section label: a fixed-height Column whose single weighted row fills it, so the chevron
 * and text stay centred vertically.
 */
@Composable
private fun PListLabel(label:String, supportCollapse : Boolean = true, collapsed:Boolean = false, onClick:()->Unit = {}){
        Column(Modifier
            .fillMaxWidth()
            .height(LabelHeight)
            .background(LocalZMPrismColors.current.bgSecondary)
            .padding(horizontal = 12.dp)) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .let {
                        if (supportCollapse) {
                            it.clickable(onClick = onClick)
                        } else {
                            it
                        }
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                if(supportCollapse) {
                    PListCollapseIcon(collapsed)
                    Spacer(modifier = Modifier.width(8.dp))
                }
                    Text(
                        text = label,
                        color = ZMPrismTheme.colors.textSecondary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.W600,
                        textAlign = TextAlign.Start,
                        lineHeight = 16.sp,
                        overflow = TextOverflow.Ellipsis
                    )
            }
        }

}

/**
 * A clickable row, with the pop-up action menu laid over it whenever menuData is present.
 */
@Composable
private fun PListItem(
    displayData: PListItemDisplayData,
    menuData: PListMenuGroups? = null,
    onItemClick : () -> Unit = {},
    onDismissMenu : () -> Unit = {},
    hasSubData: Boolean = false,
    collapsed: Boolean = false,
    onCollapsedIconClicked : ()-> Unit = {}
) {
    // Merging descendants makes accessibility services treat the whole row as one node, announced
    // by the user's name.
    Box(modifier = Modifier
        .semantics(mergeDescendants = true) { contentDescription = displayData.name }
        .clickable(onClick = onItemClick), contentAlignment = Alignment.TopStart) {
            PListPureItem(
                userName = displayData.name,
                supportTxt = displayData.supportText,
                rightBtnTxt = displayData.rightBtnText,
                avatarData = displayData.avatar,
                reactionData = displayData.reaction,
                feedbackData = displayData.feedback,
                audioIconID = displayData.audioIcon,
                videoIconID = displayData.videoIcon,
                isRightBtnEnabled = displayData.isEnabledRightBtn,
                statusIcons = displayData.statusIconList,
                onRightBtnClicked = displayData.rightBtnAction,
                hasSubData = hasSubData,
                collapsed = collapsed,
                onCollapsedIconClicked = onCollapsedIconClicked,
            )
            // The menu stays open for as long as menuData is non-null. It closes only once the
            // caller clears the state, as the preview does by setting menuGroups to null in
            // onDismissMenu.
            if (menuData != null) {
                PListActionMenu(
                    onDismissMenu,
                    menuData.group1,
                    menuData.group2,
                    menuData.group3,
                    menuData.group4
                )
            }
    }
}

/**
 * Lays out one row from left to right: the avatar, then a name column that takes the remaining
 * width, then the trailing reaction, button, feedback, audio and video items. Each optional part
 * is skipped when it is null or empty.
 */
@Composable
private fun PListPureItem(
    userName :String,
    supportTxt: String? = null,
    rightBtnTxt: String? = null,
    avatarData: PrismVariation? = null,
    reactionData: PrismVariation? = null,
    feedbackData: PrismVariation? = null,
    audioIconID: Int? = null,
    videoIconID: Int? = null,
    isRightBtnEnabled: Boolean = false,
    statusIcons : List<PrismVariation> = emptyList(),
    onRightBtnClicked :(() -> Unit) = {},
    hasSubData: Boolean = false,
    collapsed: Boolean = false,
    onCollapsedIconClicked : ()-> Unit = {}
) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .height(PureItemHeight)
        .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically) {
        // The avatar is clipped to a 12dp rounded square at 40dp, and userName is passed along
        // with avatarData?.icon.
        ZmBaseAvatar(Modifier.size(AvatarSize).clip(RoundedCornerShape(CornerRadius)),
            fontSize = 20.sp,
            data = avatarData?.icon,
            name = userName)

        // weight(1f) gives this column all the space left over after the avatar and the trailing
        // icons. SpaceEvenly spreads one or two lines over the 40dp height.
        Column(
            modifier = Modifier
                .height(AvatarSize)
                .padding(horizontal = 12.dp)
                .weight(1f),
            verticalArrangement = Arrangement.SpaceEvenly
        ) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = userName,
                    modifier = Modifier.weight(1f, fill = false),
                    color = ZMPrismTheme.colors.textPrimary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.W400,
                    textAlign = TextAlign.Start,
                    lineHeight = 20.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )

                if( supportTxt != null ) {
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = supportTxt,
                        color = ZMPrismTheme.colors.textSecondary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.W400,
                        textAlign = TextAlign.Start,
                        lineHeight = 15.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                // The chevron appears only for rows with children, and its click is separate from
                // the row click handled by PListItem.
                if(hasSubData) {
                    Spacer(modifier = Modifier.width(12.dp))
                    PListCollapseIcon(collapsed, onCollapsedIconClicked)
                }
            }
            // second line: status icons
            if( statusIcons.isNotEmpty() ){
                Row(verticalAlignment = Alignment.CenterVertically) {
                    statusIcons.forEach {
                        // Status icons load through Coil, so their model can be anything Coil
                        // accepts. Each is cropped to 16dp with 4dp on either side.
                        AsyncImage(
                            model = it.icon,
                            contentDescription = null,
                            modifier = Modifier
                                .padding(horizontal = 4.dp)
                                .size(StatusIconSize),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }
        }

        // The trailing items have no weight, so they are measured at their natural width before
        // the name column takes the rest.
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (reactionData != null) {
                AsyncImage(
                    model = reactionData.icon,
                    contentDescription = null,
                    modifier = Modifier.size(ActionIconSize),
                    contentScale = ContentScale.Crop
                )
                Spacer(modifier = Modifier.width(8.dp))
            }
            if( rightBtnTxt != null ) {
                // The button is drawn whenever rightBtnTxt is non-null, and enabled only when
                // isRightBtnEnabled is true, which defaults to false.
                ZmBasicButton(
                    enabled = isRightBtnEnabled,
                    size = ZMPrismButtonSize.Small,
                    text = rightBtnTxt,
                    onClick = onRightBtnClicked
                )
            }
            if (feedbackData != null) {
                AsyncImage(
                    model = feedbackData.icon,
                    contentDescription = null,
                    modifier = Modifier.size(ActionIconSize),
                    contentScale = ContentScale.Crop
                )
                Spacer(modifier = Modifier.width(8.dp))
            }
            // The audio and video icons are plain drawable resource ids, loaded synchronously with
            // painterResource, unlike the Coil-loaded reaction and feedback images.
            if (audioIconID != null) {
                Image(
                    painter = painterResource(audioIconID),
                    contentDescription = "",
                    modifier = Modifier.size(ActionIconSize),
                    contentScale = ContentScale.FillBounds
                )
                Spacer(modifier = Modifier.width(8.dp))
            }
            if (videoIconID != null) {
                Image(
                    painter = painterResource(videoIconID),
                    contentDescription = "",
                    modifier = Modifier.size(ActionIconSize),
                    contentScale = ContentScale.FillBounds
                )
            }
        }
    }
}

/**
 * Shows up to four groups of actions in one always-expanded menu, in order, with a divider between
 * non-empty groups.
 */
@Composable
fun PListActionMenu(
    onDismissRequest: () -> Unit,
    group1 : List<PListMenuItemData> = listOf(),
    group2 : List<PListMenuItemData> = listOf(),
    group3 : List<PListMenuItemData> = listOf(),
    group4 : List<PListMenuItemData> = listOf()
) {
    menu(
        modifier = Modifier
            .width(MenuWidth)
            .background(MenuBackgroundColor),
        expanded = true,
        onDismissRequest = onDismissRequest
    ) {
        // a divider is only drawn when an earlier group already showed items
        var hasItems = false
        // An empty group adds nothing and sets no flag, so empty groups never produce doubled
        // dividers. For example, with groups 1 and 3 empty and groups 2 and 4 non-empty, there is
        // no leading divider and exactly one divider before group 4.
        if (group1.isNotEmpty()) {
            group1.forEach { action ->
                menuItem(
                    text = stringResource(action.nameID),
                    onClick = action.onClick,
                    leadingIcon = action.iconID?.let {
                        { Icon(it) }
                    }
                )
                hasItems = true
            }
        }
        if (group2.isNotEmpty()) {
            if (hasItems) {
                divider(Modifier.fillMaxWidth())
            }
            group2.forEach { action ->
                menuItem(
                    text = stringResource(action.nameID),
                    onClick = action.onClick,
                    leadingIcon = action.iconID?.let {
                        { Icon(it) }
                    }
                )
                hasItems = true
            }
        }
        if (group3.isNotEmpty()) {
            if (hasItems) {
                divider(Modifier.fillMaxWidth())
            }
            group3.forEach { action ->
                menuItem(
                    text = stringResource(action.nameID),
                    onClick = action.onClick,
                    leadingIcon = action.iconID?.let {
                        { Icon(it) }
                    }
                )
                hasItems = true
            }
        }
        if (group4.isNotEmpty()) {
            if (hasItems) {
                divider(Modifier.fillMaxWidth())
            }
            // As the last group, group 4 does not update hasItems, because no later divider
            // depends on it.
            group4.forEach { action ->
                menuItem(
                    text = stringResource(action.nameID),
                    onClick = action.onClick,
                    leadingIcon = action.iconID?.let {
                        { Icon(it) }
                    }
                )
            }
        }
    }
}

/**
 * A private overload taking a resource id that draws a 16dp vector icon tinted with the current
 * content colour. The Icon call inside it resolves to the Material3 ImageVector version.
 */
@Composable
private fun Icon(iconID: Int, tint: Color = LocalContentColor.current) {
    Icon(
        imageVector = ImageVector.vectorResource(id = iconID),
        contentDescription = "",
        modifier = Modifier.size(16.dp),
        tint = tint
    )
}

@Preview
@Composable
fun PreviewPListSearchBar() {
    ZMPrismTheme(ThemeFlavor.Dark) {
        // With empty text and a no-op onValueChange, typing in this preview never changes the
        // shown value.
        PListSearchBar(
            text = "",
            onValueChange = {
            }
        )

    }

}
/**
 * A controlled, single-line search field. The caller owns the text and must feed each
 * onValueChange result back through the text parameter for typing to show.
 */
@Composable
fun PListSearchBar(
    modifier: Modifier = Modifier,
    text: String,
    onValueChange: (String) -> Unit,
    onClickClear: () -> Unit = {}
) {
    // The keyboard controller can be null where no software keyboard is available, hence the safe
    // call in onDone.
    val keyboardController = LocalSoftwareKeyboardController.current

    ZMTextField(
        modifier = modifier.fillMaxWidth(),
        value = text,
        onValueChange = onValueChange,
        onClickClear = onClickClear,
        hintStr = stringResource(id = R.string.zm_hint_search_im_18680),
        state = ZMTextFieldState.Normal,
        variation = ZMTextFieldVariation.Filled,
        leadingIcon = {
            Icon(R.drawable.icon_plist_search)
        },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = {
            keyboardController?.hide()
        }),
        maxLines = 1,
        minLines = 1,
    )
}
