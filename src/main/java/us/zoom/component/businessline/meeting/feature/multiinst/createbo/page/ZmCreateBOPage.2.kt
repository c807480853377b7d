package us.zoom.component.businessline.meeting.feature.multiinst.createbo.page

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.prism.compose.widgets.button.ZMPrismButtonWrapper
import us.zoom.prism.compose.widgets.button.ZMPrismButtonVariation
import us.zoom.prism.compose.widgets.button.ButtonStyle
import us.zoom.videomeetings.R

// Composable sections for the recreate panel and the pre-open bottom panel.
class ZmCreateBOPage : ZmAbsComposePage() {
    private val composeHost: ComposeHost? = null

    @Composable
    private fun RecreatePanel() {
        // The panel fills its parent, and its rounded 6dp background frames both the header and
        // the content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = colorResource(id = R.color.zm_v1_gray_1800),
                    shape = RoundedCornerShape(6.dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // The close icon is tappable through clickable rather than an IconButton, so its
                // touch area is only the icon's own size.
                Icon(
                    ImageVector.vectorResource(id = R.drawable.ic_white_close),
                    contentDescription = stringResource(id = R.string.zm_btn_close),
                    modifier = Modifier.clickable {
                        controller.onRecreateCloseClick()
                    },
                    tint = Color.White
                )
                // The title is cleared from the semantics tree, so screen readers skip it and only
                // the close icon is announced in this header. Its weight(1f) makes it fill the
                // width left after the icon, so it is centred in that space rather than across the
                // whole row.
                Text(
                    text = stringResource(id = R.string.zm_txt_bo_recreate_528638),
                    modifier = Modifier
                        .weight(1f)
                        .clearAndSetSemantics { },
                    color = colorResource(id = R.color.zm_v1_white),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
            }
            // This keeps a fixed 12dp gap between the header row and the panel content.
            Spacer(
                modifier = Modifier
                    .height(12.dp)
            )
            RecreatePanelContent()
        }
    }

    @Composable
    fun PreOpenBottomPanel() {
        // The horizontal padding insets both the button and the icon button 24dp from each edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the button whatever width the spacer and the 48dp icon button
            // leave. On a 360dp row, 360 - 2*24 padding - 12 - 48 leaves 252dp.
            ZMPrismButtonWrapper(
                modifier = Modifier.fillMaxWidth().weight(1f),
                text = stringResource(id = R.string.zm_txt_open_room_528638),
                itemVariant = ZMPrismButtonVariation.ButtonVariant,
                itemStyle = ButtonStyle.Filled,
                onClick = {
                    controller.onOpenRoomsClick()
                }
            )
            Spacer(modifier = Modifier.width(12.dp))
            // The background comes before size, so the 12dp rounded fill covers exactly the 48dp
            // square.
            IconButton(
                modifier = Modifier
                    .background(
                        colorResource(id = R.color.zm_v1_gray_1400),
                        shape = RoundedCornerShape(12.dp)
                    )
                    .size(48.dp),
                onClick = {
                    controller.onPreOpenIconClick()
                },
                content = {
                    Icon(
                        ImageVector.vectorResource(id = R.drawable.ic_rooms_schedule_bo),
                        contentDescription = stringResource(id = R.string.zm_btn_cancel),
                        tint = colorResource(R.color.zm_v1_white)
                    )
                }
            )
        }
    }

    companion object
}
