/*
 * Shows the top-bar layout-mode menu, with speaker and gallery rows always present and a
 * share-viewer row when share sources exist; a tick marks the row for the current scene. The scene
 * and whether to show the share row are both read once, when MainPage first composes. A
 * LaunchedEffect then watches the share-source count and closes the menu if share availability
 * stops matching that first reading. Each row handler closes the menu through the controller and
 * then asks SceneManager to switch scene.
 */
package us.zoom.component.businessline.meeting.feature.bar.top.menu

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.CoroutineScope

import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.businessline.meeting.api.enums.IZmMeetingScene
import us.zoom.component.businessline.meeting.business.menu.MeetingMenu
import us.zoom.component.businessline.meeting.business.scenemgr.SceneManager
import us.zoom.component.businessline.meeting.feature.bar.tool.data.ToolbarStyle
import us.zoom.component.businessline.meeting.feature.bar.top.controller.ZmTopbarPageController
import us.zoom.component.businessline.meeting.feature.scene.shareviewer.NormalShareSourceCount
import us.zoom.component.businessline.meeting.feature.scene.shareviewer.shareViewerRepository
import us.zoom.core.helper.Logger2
import us.zoom.prism.compose.widgets.menu.menu
import us.zoom.prism.compose.widgets.menu.menuItem
import us.zoom.videomeetings.R

/**
 * The menu passes itself to controller.dismissMenu, so the controller knows which open menu to
 * remove.
 */
class LayoutModeMenu(
    private val controller: ZmTopbarPageController,
    private val sceneMgr: SceneManager,
    private val eventBus: MeetingEventBus,
    private val scope: CoroutineScope,
    override val tag: String
) : MeetingMenu {

    companion object {
        private const val logTag = "LayoutModeMenu"
    }

    @Composable
    override fun MainPage() {
        // The scene is read once and remembered, so the tick shows the layout that was active when
        // the menu opened and does not move while the menu is visible.
        val scene = remember { sceneMgr.currentScene() }
        val shareSourceCount =
            shareViewerRepository().shareSourceCountFlow().collectAsState()
        // This captures only the first collected value. A later change does not add or remove the
        // row; the LaunchedEffect below closes the menu instead.
        val showShareItem = remember { shareSourceCount.value !is NormalShareSourceCount.Empty }
        val variation = ToolbarStyle
        val modifier = Modifier
            .width(variation.menuWidth())
            .background(variation.menuBackgroundColor())

        // Tapping outside the menu or pressing back closes it without changing the scene.
        menu(modifier, true, onDismissRequest = ::onClickDismiss) {
            menuItem(
                onClick = ::onClickSpeaker,
                text = stringResource(id = R.string.zm_description_menu_layout_mode_speaker_786528),
                leadingIcon = { Icon(R.drawable.icon_topbar_layout_speaker) },
                trailingIcon = if (scene == IZmMeetingScene.Speaker) {
                    { Icon(iconID = R.drawable.icon_tick) }
                } else {
                    null
                }
            )
            menuItem(
                onClick = ::onClickGallery,
                text = stringResource(id = R.string.zm_description_menu_layout_mode_gallery_786528),
                leadingIcon = { Icon(R.drawable.icon_topbar_layout_gallery) },
                trailingIcon = if (scene == IZmMeetingScene.Gallery) {
                    { Icon(iconID = R.drawable.icon_tick) }
                } else {
                    null
                }
            )
            // The share row appears only if sources existed when the menu opened.
            if (showShareItem) {
                menuItem(
                    onClick = ::onClickShare,
                    text = stringResource(id = R.string.zm_description_menu_layout_mode_share_viewer_786528),
                    leadingIcon = { Icon(R.drawable.icon_topbar_layout_share_viewer) },
                    trailingIcon = if (scene == IZmMeetingScene.ShareViewer) {
                        { Icon(iconID = R.drawable.icon_tick) }
                    } else {
                        null
                    }
                )
            }
            // Close the menu once the share availability no longer matches the shown items
            LaunchedEffect(key1 = shareSourceCount) {
                // The check compares each emitted count with the first reading. If the menu opened
                // with sources and the count becomes Empty, the menu closes. If it opened Empty
                // and a source appears, it also closes. While the two agree, nothing happens.
                snapshotFlow { shareSourceCount.value }.collect {
                    if (it is NormalShareSourceCount.Empty) {
                        if (showShareItem) {
                            onClickDismiss()
                        }
                    } else if (!showShareItem) {
                        onClickDismiss()
                    }
                }
            }
        }
    }

    @Composable
    private fun Icon(@DrawableRes iconID: Int) {
        val modifier = Modifier
            .size(16.dp)

        Icon(
            imageVector = ImageVector.vectorResource(iconID),
            contentDescription = "",
            modifier = modifier,
        )
    }

    /**
     * Closes the menu and leaves the scene unchanged.
     */
    private fun onClickDismiss() {
        Logger2.e(logTag, "onClickDismiss called")
        controller.dismissMenu(this)
    }

    /**
     * The menu is dismissed before the scene switch, and the switch passes guide = true, as
     * onClickGallery does.
     */
    private fun onClickSpeaker() {
        Logger2.e(logTag, "onClickSpeaker called")
        controller.dismissMenu(this)
        sceneMgr.setScene(IZmMeetingScene.Speaker, guide = true)
    }

    private fun onClickGallery() {
        Logger2.e(logTag, "onClickGallery called")
        controller.dismissMenu(this)
        sceneMgr.setScene(IZmMeetingScene.Gallery, guide = true)
    }


    /**
     * Unlike the speaker and gallery handlers, this one does not pass guide, so setScene uses its
     * default for that argument.
     */
    private fun onClickShare() {
        Logger2.e(logTag, "onClickShare called")
        controller.dismissMenu(this)
        sceneMgr.setScene(IZmMeetingScene.ShareViewer)
    }

}
