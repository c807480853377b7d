/*
 * Defines two composable lambdas for the multi-share switch label. One draws the tick vector icon,
 * sized by MultiShareSwitchLabelDimens. The other builds a fixed sample MultiShareChooserUiState
 * and passes it to the stateless MultiShareSwitcher. Neither lambda reads controller state, so
 * each one renders the same way every time it is composed.
 */
package us.zoom.component.businessline.meeting.feature.scene.shareviewer.page.view

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import us.zoom.component.businessline.meeting.feature.scene.shareviewer.data.MultiShareChooserUiState
import us.zoom.component.businessline.meeting.feature.scene.shareviewer.data.PrismVariation
import us.zoom.videomeetings.R

/**
 * Tick icon sized for the multi-share switch label.
 */
internal val multiShareTickIcon: @Composable () -> Unit = {
    Icon(
        imageVector = ImageVector.vectorResource(R.drawable.icon_tick),
        contentDescription = "",
        modifier = Modifier.size(MultiShareSwitchLabelDimens.tickIconSize),
    )
}

/**
 * Renders [MultiShareSwitcher] with a fixed sample chooser state.
 */
internal val multiShareSwitcherSampleContent: @Composable () -> Unit = {
    var chooserState by remember {
        // Wrapping the state in remember keeps it across recompositions. Nothing in this lambda
        // reassigns chooserState, so the switcher always gets this sample. The sample's
        // totalParticipantCount of 5 matches the five entries in participants.
        mutableStateOf(
            MultiShareChooserUiState(
                selfInPresentationMode = false,
                currentShareDeviceName = PrismVariation.Primary("Demo Presenter"),
                totalParticipantCount = 5,
                participants = mutableListOf(
                    PrismVariation.Primary("User 1"),
                    PrismVariation.Secondary("User 2"),
                    PrismVariation.Tertiary("User 3"),
                    PrismVariation.Primary("User 4"),
                    PrismVariation.Primary("User 5"),
                ),
                selectedParticipantIndex = 1,
            )
        )
    }
    MultiShareSwitcher(uiState = chooserState)
}
