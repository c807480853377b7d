package us.zoom.component.businessline.meeting.feature.multiinst.createbo.page

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.controller.ZmCreateBOPageController
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.core.helper.Logger2
import us.zoom.prism.compose.theme.LocalZMPrismColors
import us.zoom.videomeetings.R

/**
 * Create-breakout page for one account and conference instance; it owns its controller and compose
 * host and forwards the scene to the controller.
 */
class ZmCreateBOPage(
    private val accountId: Int,
    private val confAccountId: String,
    private val confInstType: Int,
    private val scene: BoActionMode,
    private val parent: IBaseService?,
) : ZmAbsComposePage(parent) {

    companion object

    /**
     * The controller receives this page, so the controller and the page hold references to each
     * other.
     */
    private val controller: ZmCreateBOPageController = ZmCreateBOPageController(
        accountId = accountId,
        confInstType = confInstType,
        confAccountId = confAccountId,
        scene = scene,
        page = this@ZmCreateBOPage
    )

    /**
     * The compose host uses the account id as its host id.
     */
    private val composeHost = ComposeHost(hostId = accountId, pageHost = this@ZmCreateBOPage)


    /**
     * Header row for the unassigned-user room, with an optional paged list of those users below
     * it.
     */
    @Composable
    fun unAssignedRoomLabel(boStatus: Int) {
        Column(
            modifier = Modifier
                .heightIn(min = 48.dp)
                .fillMaxWidth()
        ) {
            // Lifecycle-aware collection: updates stop while the lifecycle is below STARTED.
            val uiState by controller.unassignedUserFlow.collectAsStateWithLifecycle()
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 48.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val fold = uiState.expanded
                val des = stringResource(
                    id = if (fold) {
                        R.string.zm_ax_expand_list_528638
                    } else {
                        R.string.zm_ax_collapse_list_528638
                    }
                )

                // The singular string is used only when the count is exactly 1; 0 and 2 or more
                // use the plural form.
                val countContentDescription = if (uiState.userCount.toInt() == 1) {
                    stringResource(R.string.zm_ax_room_user_count_528638, uiState.userCount)
                } else {
                    stringResource(R.string.zm_ax_room_users_count_528638, uiState.userCount)
                }

                // One spoken label joins the room name, the count phrase and the expand or
                // collapse hint, for example "Room, 3 users, hint".
                val title = stringResource(
                    id = R.string.zm_ptt_accessibility_drop_list_570522,
                    uiState.roomName + ", " + countContentDescription + ", " + des
                )
                // clearAndSetSemantics drops the semantics of the icon and both texts, so a screen
                // reader announces this row once, using the combined title.
                Row(
                    modifier = Modifier
                        .clearAndSetSemantics {
                            contentDescription = title
                        }
                        .clickable {
                            Logger2.log("unAssignedRoomLabel", ",onClickFold")
                            // Only the controller is told about the click; the row redraws when
                            // the controller emits new state on the flow.
                            controller.onClickUnAssignedFold()
                        }
                        .weight(1F),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Icon(
                        imageVector = ImageVector.vectorResource(
                            id = if (fold) {
                                R.drawable.ic_unfold_room
                            } else {
                                R.drawable.ic_fold_room
                            }
                        ),
                        contentDescription = stringResource(
                            id = if (fold) {
                                R.string.zm_ax_expand_list_528638
                            } else {
                                R.string.zm_ax_collapse_list_528638
                            }
                        ),
                        tint = Color.White,
                    )
                    Text(
                        modifier = Modifier,
                        text = uiState.roomName,
                        color = LocalZMPrismColors.current.text,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start,
                    )

                    Spacer(Modifier.width(8.dp))
                    // The 16dp minimum size keeps the count badge from shrinking below a small
                    // pill when the count has one digit.
                    Box(
                        modifier = Modifier
                            .defaultMinSize(minWidth = 16.dp, minHeight = 16.dp)
                            .border(
                                border = BorderStroke(1.dp, LocalZMPrismColors.current.text),
                                shape = RoundedCornerShape(6.dp)
                            )
                            .background(
                                color = colorResource(id = R.color.zm_v1_red_A120),
                                shape = RoundedCornerShape(6.dp)
                            )
                            .padding(horizontal = 2.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            modifier = Modifier
                                .defaultMinSize(minWidth = 16.dp),
                            text = uiState.userCount.toString(),
                            color = LocalZMPrismColors.current.text,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Center,
                        )
                    }
                }

            }

            if (uiState.expanded) {

                val screenHeight = LocalConfiguration.current.screenHeightDp.dp

                // This is collected only inside the expanded branch, so paging collection stops
                // when the list is collapsed and leaves composition.
                val unassignedUsers = controller.unassignedUsersFlow.collectAsLazyPagingItems()

                // A lazy list needs a finite maximum height to measure. Capping it at the screen
                // height keeps it measurable when the parent gives unbounded height.
                LazyColumn(
                    modifier = Modifier
                        .heightIn(
                            max = screenHeight
                        )
                        .animateContentSize(),
                ) {
                    // Lazy list keys must be unique among the shown items, or composition throws.
                    items(
                        count = unassignedUsers.itemCount,
                        key = unassignedUsers.itemKey { it.roomId + it.roomName }
                    ) {
                        // Paging returns null for placeholders that are not loaded yet; those
                        // slots render nothing.
                        val uiState = unassignedUsers[it] ?: return@items
                        ZmBOUserItemView(
                            userName = uiState.userName,
                            avatar = uiState.avatar,
                            showGrayMode = false,
                            onAvatarClick = {

                            },
                            onClickName = {

                            },
                            onMoreClick = {
                                controller.onClickUnAssignedItemMore(uiState)
                            })
                    }
                }
                // Adds a gap below the list only while it is expanded.
                Spacer(Modifier.height(8.dp))
            }

        }
    }

    @Composable
    override fun MainPage() {
        // The base page content is composed before this page's own view.
        super.MainPage()
        mainView()
    }

    @Composable
    private fun BoStartedPanel(boStatus: Int) {
        Column(
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxSize()
                .background(color = colorResource(id = R.color.zm_v1_gray_1800))
        ) {
            // The weight gives the content all remaining height, so the bottom panel is measured
            // last and stays pinned below it.
            renderContent(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                boStatus = boStatus
            )
            startedBottomPanel(boStatus)
        }
    }
}
