/*
 * Holds fixed composable lambdas that draw sample participant-list elements: a search icon, a
 * search bar, a header, a participant row and an admit row. Every lambda except the icon wraps its
 * element in a full-width Box that takes its content's height and has a fixed dark fill. Each
 * element gets hard-coded sample arguments and no-op callbacks. The lambdas are vals of an object,
 * so they are built once on first access and every caller shares the same instances, which hold no
 * state of their own.
 */
package us.zoom.component.features.plist.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import us.zoom.component.clientbase.uicore.image.ImageModel
import us.zoom.prism.compose.theme.LocalZMPrismColors
import us.zoom.videomeetings.R

/**
 * Composable lambdas for the participant list elements, each sample element drawn on a dark background.
 */
internal object ComposableSingletons {

    object ZmPListElementUIKt {
        /**
         * The tint is read from LocalZMPrismColors when this lambda composes, so it follows
         * whatever palette the surrounding composition provides, while the size stays fixed at
         * 20dp.
         */
        val searchIconLambda = @Composable {
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.icon_plist_search),
                contentDescription = "",
                modifier = androidx.compose.ui.Modifier.size(20.dp),
                tint = LocalZMPrismColors.current.h2()
            )
        }

        val emptyElementLambda = @Composable {
            androidx.compose.foundation.layout.Box(
                modifier = androidx.compose.ui.Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(Color(0xFF1C1C1E))
            ) {
                // The value is fixed and onValueChange ignores its input, so text typed here never
                // updates the field it shows.
                PListSearchBar(
                    value = "",
                    onValueChange = {},
                    onSearch = {}
                )
            }
        }

        val toggleElementLambda = @Composable {
            androidx.compose.foundation.layout.Box(
                modifier = androidx.compose.ui.Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(Color(0xFF1C1C1E))
            ) {
                // Passes true for all three flags, so this sample draws the header with every
                // optional part turned on.
                PListHeader(
                    showIcon = true,
                    showBadge = true,
                    showDivider = true
                )
            }
        }

        val participantLambda = @Composable {
            androidx.compose.foundation.layout.Box(
                modifier = androidx.compose.ui.Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(Color(0xFF1C1C1E))
            ) {
                // A default ImageModel is passed as the avatar, and the status list holds three
                // entries built from drawable resources only.
                showPListPureItem(
                    primaryText = "Alex Example",
                    secondaryText = "(me)",
                    avatar = ImageModel(),
                    micIcon = R.drawable.icon_plist_item_mic_off,
                    videoIcon = R.drawable.icon_plist_item_video_on,
                    isMuted = false,
                    statusIcons = listOf(
                        ImageModel(drawableRes = R.drawable.icon_plist_item_status_cc),
                        ImageModel(drawableRes = R.drawable.icon_plist_item_status_recording),
                        ImageModel(drawableRes = R.drawable.icon_plist_item_status_share)
                    )
                )
            }
        }

        val admitElementLambda = @Composable {
            androidx.compose.foundation.layout.Box(
                modifier = androidx.compose.ui.Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(Color(0xFF1C1C1E))
            ) {
                // Unlike the participant sample, this one passes null for the avatar and both
                // icons and an empty status list, and it adds tertiaryText instead of
                // secondaryText.
                showPListPureItem(
                    primaryText = "Alex Example",
                    tertiaryText = "Admit",
                    avatar = null,
                    micIcon = null,
                    videoIcon = null,
                    isMuted = true,
                    statusIcons = emptyList()
                )
            }
        }
    }
}
