/*
 * Draws the video-effects home page in Compose from the state flows of
 * ZmVideoEffectsHomePageController and sends every click back to it. Each flow is collected as
 * state, so any new value redraws the page. From top to bottom the page shows a header row (the
 * settings button and, once ready, the camera switch), a tab row for the offered effects, and,
 * while settings are visible, one switch row per setting followed by a Done button.
 */
package us.zoom.feature.videoeffects.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.videomeetings.R

/**
 * The video-effects home page: the effect tabs the meeting offers, the camera switch, and the
 * settings with their switches.
 */
class ZmVideoEffectsHomePage(
    private val controller: ZmVideoEffectsHomePageController,
    host: ComposeHost,
) : ZmAbsComposePage(controller, host, null) {

    @Composable
    override fun MainPage() {
        super.MainPage()
        val uiState by controller.uiStateFlow.collectAsState()
        val features by controller.cameraListFlow.collectAsState()
        val selected by controller.selectedFeatureFlow.collectAsState()
        val settingsVisible by controller.settingsVisibleFlow.collectAsState()
        val settings by controller.settingsListFlow.collectAsState()
        val switches by controller.settingSwitchesFlow.collectAsState()

        Column(modifier = Modifier.fillMaxWidth()) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = controller::onClickTopLeftBtn) {
                    Text(stringResource(R.string.zm_video_effects_settings))
                }
                // The camera-switch button is left out until the state is ready, and is greyed out
                // while enableSwitchBtn is false. By then switchBtnIcon must hold a real drawable
                // id, because VideoEffectsUiState defaults it to 0 and painterResource needs an
                // existing resource.
                if (uiState.ready) {
                    IconButton(onClick = controller::onClickSwitchCamera, enabled = uiState.enableSwitchBtn) {
                        Icon(
                            painter = painterResource(uiState.switchBtnIcon),
                            contentDescription = stringResource(R.string.zm_mi_switch_camera),
                        )
                    }
                }
            }
            // With no offered effect, the tab row is not drawn at all.
            if (features.isNotEmpty()) {
                // indexOf returns -1 when the selected tab is not in the list, and coerceAtLeast
                // lifts that to 0. For example, with tabs [VIRTUAL_BACKGROUNDS, AVATARS] and
                // VIDEO_FILTERS selected, indexOf gives -1, so the first tab is marked.
                TabRow(selectedTabIndex = features.indexOf(selected).coerceAtLeast(0)) {
                    features.forEach { feature ->
                        Tab(
                            selected = feature == selected,
                            onClick = { controller.onClickTab(feature) },
                            text = { Text(stringResource(feature.titleId)) },
                        )
                    }
                }
            }
            if (settingsVisible) {
                settings.forEach { setting ->
                    Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                        Text(stringResource(setting.titleId), modifier = Modifier.weight(1f))
                        // A setting missing from the switches map reads as off, since null == true
                        // is false. The switch does not flip itself; it shows the new value only
                        // after the controller updates settingSwitchesFlow.
                        Switch(
                            checked = switches[setting] == true,
                            onCheckedChange = { controller.onClickSettingSwitch(setting) },
                        )
                    }
                }
                // Done hands the dismissal to the controller. The rows stay on screen until
                // settingsVisibleFlow turns false.
                TextButton(onClick = controller::onClickSettingDismiss) {
                    Text(stringResource(R.string.zm_btn_done))
                }
            }
        }
    }
}
