/*
 * Shows a small label for the current share source and, when requested, a dropdown menu for
 * picking among several sources. MultiShareSwitcher reads everything from
 * MultiShareChooserUiState: mainItem drives the label, showChooser decides whether the menu is
 * composed, and clicks and dismissals go back through the state's callbacks, so the caller owns
 * both selection and menu visibility. The label and the menu map each ShareSource subtype to the
 * same formatted string resources and draw an avatar from the source's name. Sizes, spacing and
 * colors come from PrismVariation.
 */
package us.zoom.component.businessline.meeting.feature.scene.shareviewer.page.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import us.zoom.component.businessline.meeting.feature.scene.shareviewer.data.MultiShareChooserUiState
import us.zoom.component.businessline.meeting.feature.scene.shareviewer.data.ShareSource
import us.zoom.prism.compose.theme.ThemeFlavor
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.prism.compose.widgets.menu.menu
import us.zoom.prism.compose.widgets.menu.menuItem
import us.zoom.uinova.compose.ZmBaseAvatar
import us.zoom.videomeetings.R

@Composable
fun MultiShareSwitcher(
    uiState: MultiShareChooserUiState,
) {
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        // With no mainItem no label is drawn, yet the menu can still appear if showChooser is
        // true, because the two checks are independent.
        uiState.mainItem?.let {
            MultiShareSwitchLabel(it, uiState.shareSourceCount, uiState.mainClickHandler)
        }
        // The menu is always passed expanded = true, so the only way it closes is for the state to
        // report showChooser as false on a later recomposition.
        if (uiState.showChooser) {
            MultiShareChooseMenu(
                itemScreenNameList = uiState.itemList,
                selectedItemIndex = uiState.selectedIndex,
                onDismissRequest = uiState.onDismissRequest,
                onItemClick = uiState.onItemClick,
            )
        }
    }
}

/**
 * The label turns interactive only when shareSourceConut is above one. With a count of 1 it is
 * neither clickable nor shows the down arrow. With a count of 3 both appear, and a tap calls
 * onClick, which is the state's mainClickHandler.
 */
@Composable
private fun MultiShareSwitchLabel(name: ShareSource, shareSourceConut: Int, onClick: () -> Unit) {


    Box(
        modifier = Modifier
            .padding(bottom = PrismVariation.labelBottomPadding())
            // Switching is only possible when more than one source is shared
            .then(if (shareSourceConut>1) Modifier.clickable(onClick = onClick) else Modifier),
        contentAlignment = Alignment.TopStart
    ) {
        // The background and the clip use the same rounded shape, so the fill and the content are
        // both cut to the corners. Padding comes after the clip, so it insets the avatar and text
        // inside the pill.
        Row(
            modifier = Modifier
                .background(
                    colorResource(PrismVariation.labelBackgroundColorRes()),
                    RoundedCornerShape(PrismVariation.labelCornerRadius())
                )
                .clip(RoundedCornerShape(PrismVariation.labelCornerRadius()))
                .padding(
                    horizontal = PrismVariation.labelHorizontalPadding(),
                    vertical = PrismVariation.labelVerticalPadding()
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The avatar is built from the raw source name, while the text beside it uses the
            // formatted resource string.
            ZmBaseAvatar(
                name = name.name(),
                modifier = Modifier
                    .size(PrismVariation.labelAvatarSize())
                    .clip(RoundedCornerShape(PrismVariation.labelCornerRadius())),
                color = PrismVariation.labelAvatarColor()
            )
            Spacer(modifier = Modifier.width(PrismVariation.labelAvatarSpacing()))
            // This when is an expression with no else branch, so it must cover every ShareSource
            // subtype. Adding a subtype requires a matching branch here and in
            // MultiShareChooseMenu.
            Text(
                text = when (name) {
                    is ShareSource.WhiteBoard -> {
                        stringResource(
                            R.string.zm_content_choose_multi_share_action_sheet_for_white_board_695133,
                            name.name()
                        )
                    }
                    is ShareSource.Screen -> {
                        stringResource(
                            R.string.zm_content_choose_multi_share_action_sheet_315033,
                            name.name()
                        )
                    }
                    is ShareSource.ZoomDocs -> {
                        stringResource(
                            R.string.zm_content_choose_multi_share_action_sheet_for_zoom_docs_740757,
                            name.name()
                        )
                    }
                },
                color = Color.White,
                fontSize = PrismVariation.labelFontSize(),
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
            // The spacer is added even when the arrow is hidden, so a single-source label keeps a
            // small trailing gap.
            Spacer(modifier = Modifier.width(PrismVariation.labelIconSpacing()))
            if (shareSourceConut>1) {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.zm_ic_down),
                    contentDescription = null,
                    modifier = Modifier.size(PrismVariation.labelIconSize()),
                    tint = Color.Unspecified,
                )
            }
        }
    }

}


/**
 * Items appear in list order, and a tap reports the item's position, not the item itself. The
 * caller must therefore resolve the index against the same itemList.
 */
@Composable
private fun MultiShareChooseMenu(
    itemScreenNameList: List<ShareSource>,
    selectedItemIndex: Int,
    onDismissRequest: () -> Unit,
    onItemClick: (index: Int) -> Unit,
) {
    menu(
        modifier = Modifier
            .width(PrismVariation.menuWidth())
            .background(color = PrismVariation.menuBackgroundColor()),
        expanded = true,
        onDismissRequest = onDismissRequest
    ) {
        // The index here is the position in itemScreenNameList. It is the value compared with
        // selectedItemIndex and passed to onItemClick, so both sides must refer to the same list.
        itemScreenNameList.forEachIndexed { index, item ->
            val text = when (item) {
                is ShareSource.ZoomDocs -> {
                    stringResource(
                        R.string.zm_content_choose_multi_share_action_sheet_for_zoom_docs_740757,
                        item.name()
                    )
                }
                is ShareSource.Screen -> {
                    stringResource(
                        R.string.zm_content_choose_multi_share_action_sheet_315033,
                        item.name()
                    )
                }

                is ShareSource.WhiteBoard -> {
                    stringResource(
                        R.string.zm_content_choose_multi_share_action_sheet_for_white_board_695133,
                        item.name()
                    )
                }
            }
            // Every branch yields item.name(). The avatar therefore always gets the unformatted
            // name, whatever the subtype.
            val contentName = when (item) {
                is ShareSource.ZoomDocs -> item.name()
                is ShareSource.Screen -> item.name()
                is ShareSource.WhiteBoard -> item.name()
            }
            menuItem(
                text = text, onClick = { onItemClick(index) },
                leadingIcon = {
                    ZmBaseAvatar(
                        name = contentName,
                        modifier = Modifier
                            .size(PrismVariation.menuAvatarSize())
                            .clip(RoundedCornerShape(PrismVariation.menuAvatarCornerRadius())),
                        color = PrismVariation.menuAvatarColor()
                    )
                },
                trailingIcon = if (index == selectedItemIndex) {
                    {
                        Icon(
                            imageVector = ImageVector.vectorResource(R.drawable.zm_ic_tick),
                            contentDescription = null,
                            modifier = Modifier.size(PrismVariation.menuCheckIconSize()),
                            tint = Color.Unspecified
                        )
                    }
                } else null
            )
        }
    }
}

/**
 * Wraps empty content in the default Prism theme, so this composable draws no switcher.
 */
@Composable
fun PreviewMultiShareSwitcher() {
    ZMPrismTheme(ThemeFlavor.Default) {
    }
}
