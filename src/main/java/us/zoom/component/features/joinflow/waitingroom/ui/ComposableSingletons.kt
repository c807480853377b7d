/*
 * Holds fixed composable lambdas for the waiting room UI: three icon slots and two sample layouts
 * that show its title bar and content container in several fixed states. Each lambda is a property
 * of a singleton object, so it is built once and the same instance is handed out on every read.
 * The icon lambdas only wrap a Material3 Icon and can be passed wherever a no-argument composable
 * slot is expected. The two sample lambdas stack hard-coded calls in a Column with spacers, using
 * no-op callbacks so nothing they render can trigger real work.
 */
package us.zoom.component.features.joinflow.waitingroom.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import us.zoom.component.features.joinflow.waitingroom.data.WaitingRoomBrandInfo
import us.zoom.component.features.joinflow.waitingroom.data.WaitingRoomLayoutType
import us.zoom.component.features.joinflow.waitingroom.data.WaitingRoomUiState
import us.zoom.prism.compose.icons.PrismVariation
import us.zoom.prism.compose.icons.outlined.More
import us.zoom.prism.compose.theme.LocalZMPrismColors
import us.zoom.uinova.compose.IconSize
import us.zoom.videomeetings.R

object ComposableSingletons {
    /**
     * Sized with the shared IconSize constant and tinted from the Prism colour scheme current in
     * the composition where it is invoked, so its colour follows whatever theme wraps the caller;
     * the content description comes from string resources.
     */
    val moreIconLambda: @Composable () -> Unit = {
        Icon(
            modifier = Modifier.size(IconSize),
            tint = LocalZMPrismColors.current.iconTint,
            contentDescription = stringResource(id = R.string.zm_btn_more_no_dot),
            imageVector = PrismVariation.Outlined.More
        )
    }

    /**
     * Fixed at 16 dp and given no tint, so Icon falls back to its default tint from the
     * surrounding content colour.
     */
    val reportIconLambda: @Composable () -> Unit = {
        Icon(
            modifier = Modifier.size(16.dp),
            contentDescription = "",
            imageVector = ImageVector.vectorResource(id = R.drawable.icon_report)
        )
    }

    /**
     * Built like the report icon, at 16 dp with no tint, differing only in the vector drawable it
     * loads.
     */
    val chatIconLambda: @Composable () -> Unit = {
        Icon(
            modifier = Modifier.size(16.dp),
            contentDescription = "",
            imageVector = ImageVector.vectorResource(id = R.drawable.zm_menu_icon_more_chat)
        )
    }

    /**
     * Stacks three title bars, 10 dp apart, so their variants can be compared side by side.
     */
    val cardColumnLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // All four lambda arguments are empty and both Boolean arguments are true in each
            // call, so the three bars differ only in the Long argument: 1000, 9 and 20.
            showTitleBar(
                { },
                { },
                { },
                { },
                true,
                1000L,
                true
            )
            Spacer(modifier = Modifier.height(10.dp))

            showTitleBar(
                { },
                { },
                { },
                { },
                true,
                9L,
                true
            )
            Spacer(modifier = Modifier.height(10.dp))

            showTitleBar(
                { },
                { },
                { },
                { },
                true,
                20L,
                true
            )
        }
    }

    /**
     * All five cards share cardModifier, so each is full width and exactly 300 dp tall. The column
     * is vertically scrollable because five cards plus spacers run to 1540 dp, which is taller
     * than most screens.
     */
    val sampleCardsLambda: @Composable () -> Unit = {
        val cardModifier = Modifier
            .fillMaxWidth()
            .height(300.dp)
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Uses the DEFAULT layout with only a title and image path set; every other brand
            // field keeps its constructor default.
            showContentContainer(
                modifier = cardModifier,
                uiState = WaitingRoomUiState(
                    brandInfo = WaitingRoomBrandInfo(
                        layoutType = WaitingRoomLayoutType.DEFAULT,
                        title = "default title",
                        imagePath = "default_image"
                    )
                ),
                context = {},
                onEvent = {}
            )

            Spacer(modifier = Modifier.height(10.dp))

            // Uses the LOGO layout and a long description to show how wrapping text fits beside or
            // under the logo within the fixed card height.
            showContentContainer(
                modifier = cardModifier,
                uiState = WaitingRoomUiState(
                    brandInfo = WaitingRoomBrandInfo(
                        layoutType = WaitingRoomLayoutType.LOGO,
                        title = "logo title",
                        description = "description description description description description description description",
                        logoPath = "logoPath"
                    )
                ),
                context = {},
                onEvent = {}
            )

            Spacer(modifier = Modifier.height(10.dp))

            // This VIDEO card sets downloadState to 2 but gives no videoUrl, so it shows that
            // layout with no video source.
            showContentContainer(
                modifier = cardModifier,
                uiState = WaitingRoomUiState(
                    brandInfo = WaitingRoomBrandInfo(
                        layoutType = WaitingRoomLayoutType.VIDEO,
                        title = "video title empty",
                        description = "video description description description description description description description",
                        downloadState = 2
                    )
                ),
                context = {},
                onEvent = {},
                onVideoAction = {}
            )

            Spacer(modifier = Modifier.height(10.dp))

            // Same layout with a videoUrl, downloadState 1 and downloadProgress 0.3f, showing a
            // partly downloaded video.
            showContentContainer(
                modifier = cardModifier,
                uiState = WaitingRoomUiState(
                    brandInfo = WaitingRoomBrandInfo(
                        layoutType = WaitingRoomLayoutType.VIDEO,
                        title = "video downloading title",
                        description = "video description description description description description description description",
                        videoUrl = "https://www.runoob.com/try/demo_source/mov_bbb.mp4",
                        downloadState = 1,
                        downloadProgress = 0.3f
                    )
                ),
                context = {},
                onEvent = {},
                onVideoAction = {}
            )

            Spacer(modifier = Modifier.height(10.dp))

            // Matches the previous card except that downloadState is 2 and onVideoAction is left
            // out, so the parameter's default is used instead of a no-op lambda.
            showContentContainer(
                modifier = cardModifier,
                uiState = WaitingRoomUiState(
                    brandInfo = WaitingRoomBrandInfo(
                        layoutType = WaitingRoomLayoutType.VIDEO,
                        title = "video title",
                        description = "video description description description description description description description",
                        videoUrl = "https://www.runoob.com/try/demo_source/mov_bbb.mp4",
                        downloadState = 2
                    )
                ),
                context = {},
                onEvent = {}
            )
        }
    }

}
