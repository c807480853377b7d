package us.zoom.component.businessline.meeting.feature.multiinst.createbo.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.controller.ZmCreateBOPageController
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.prism.compose.theme.getLocalZMPrismColors
import us.zoom.prism.compose.widgets.textfield.ZMTextField
import us.zoom.prism.compose.widgets.textfield.ZMTextFieldSize
import us.zoom.prism.compose.widgets.textfield.ZMTextFieldState
import us.zoom.prism.compose.widgets.textfield.ZMTextFieldVariation
import us.zoom.videomeetings.R

/**
 * Compose page for creating breakout rooms; all state is read from and written through the
 * controller.
 */
class ZmCreateBOPage(
    private val controller: ZmCreateBOPageController,
    private val composeHost: ComposeHost,
    private val parentPage: ZmAbsComposePage,
) : ZmAbsComposePage() {
    companion object {
        private const val TAG = "ZmCreateBOPage"
    }

    @Composable
    private fun preCreatePanel() {
        val configs by controller.configEditFlow.collectAsStateWithLifecycle()
        Column(
            Modifier
                .fillMaxSize()
                .padding(horizontal = 24.dp)
                .background(colorResource(R.color.zm_v1_gray_1800)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            preCreateTopContent()
            // Loading state picks the middle section. The weight(1f) branch takes the remaining
            // height, keeping the bottom content at the bottom of the column.
            if (controller.getLoadingState()) {
                wbPreCreateCenterContent(
                    Modifier
                        .weight(1f)
                        .fillMaxWidth(), configs)
            } else {
                mbPreCreateContent(configs)
            }
            preCreateBottomContent()
        }
    }

    @Composable
    private fun preCreateTopContent() {
        val keyboard = LocalSoftwareKeyboardController.current
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(stringResource(R.string.zm_txt_create_bo_num_528638),
                        color = getLocalZMPrismColors().current.t2(),
                        fontSize = 16.sp, fontWeight = FontWeight.Bold, lineHeight = 24.sp)
            // The label embeds the current input, so it is rebuilt on each recomposition with the
            // latest count.
            val editLabel = stringResource(R.string.zm_accessbility_new_bo_input_edit_914017, controller.getTemplateRoomCountInput())
            ZMTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp)
                    .clearAndSetSemantics {
                        contentDescription = editLabel
                    },
                text = controller.getTemplateRoomCountInput(),
                onTextChange = { controller.onPreCreateRoomCountChange(it) },
                onClearClick = { controller.onPreCreateRoomCountChange("") },
                size = ZMTextFieldSize.ZMTextFieldSizeDefaults,
                state = if (controller.getTemplateRoomCountInput().isEmpty()) {
                    ZMTextFieldState.ZMTextFieldStateIdle
                } else {
                    ZMTextFieldState.ZMTextFieldStateError
                },
                variation = ZMTextFieldVariation.ZMTextFieldVariationOutlined,
                suffix = {},
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { keyboard?.hide() }),
                maxLines = 1,
                minLines = 1
            )
            Spacer(Modifier.height(24.dp))
        }
    }

}
