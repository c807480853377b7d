/*
 * Shows the toolbar's "more" menu, which lists the actions published by the controller. The menu
 * is always drawn expanded, so it is visible exactly while MainPage is composed. Both a dismiss
 * request and an item tap report back through controller.onMenuDismiss, which hides the menu.
 */
package us.zoom.component.businessline.meeting.feature.bar.tool.menu.more

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import us.zoom.component.businessline.meeting.business.menu.MeetingMenu
import us.zoom.component.businessline.meeting.feature.bar.tool.controller.ZmToolbarPageController
import us.zoom.component.businessline.meeting.feature.bar.tool.data.ToolbarStyle
import us.zoom.prism.compose.widgets.menu.menu
import us.zoom.prism.compose.widgets.menu.menuItem

class MoreMenu(
    private val controller: ZmToolbarPageController,
    override val tag: String
) : MeetingMenu {

    companion object {
        private const val TAG = "MoreMenu"
    }

    /**
     * Passes this menu instance so the controller knows which open menu to close.
     */
    private fun dismissMenu() {
        controller.onMenuDismiss(this)
    }

    @Composable
    override fun MainPage() {
        // The menu takes its width and background from ToolbarStyle.
        menu(modifier = Modifier
            .width(ToolbarStyle.menuWidth())
            .background(ToolbarStyle.menuBackgroundColor()),
            expanded = true,
            onDismissRequest = { dismissMenu() }
        ) {
            // The menu recomposes whenever the controller emits a new item list, and it stops
            // collecting while the lifecycle is below STARTED.
            val items by controller.itemsFlow.collectAsStateWithLifecycle()
            // On each tap the menu is dismissed first and the item's action runs after it.
            // Unspecified tint keeps the icon's own colours, and the text label serves as the
            // spoken name, so the icon's content description is empty.
            items.forEach { item ->
                menuItem(
                    text = stringResource(item.nameId),
                    onClick = {
                        dismissMenu()
                        item.onClick()
                    },
                    leadingIcon = {
                        Icon(
                            imageVector = ImageVector.vectorResource(item.iconId),
                            contentDescription = "",
                            modifier = Modifier.size(24.dp),
                            tint = Color.Unspecified,
                        )
                    }
                )
            }
        }
    }
}
