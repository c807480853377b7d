package us.zoom.component.businessline.meeting.feature.multiinst.createbo.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.Image
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.controller.ZmCreateBOPageController
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.videomeetings.R

class ZmCreateBOPage : ZmAbsComposePage() {
    private val controller: ZmCreateBOPageController = ZmCreateBOPageController()

    /**
     * show the bottom warning panel for stop breakout
     */
    @Composable
    private fun showStoppingBottomPanel() {
        // remember has no key, so this is read from the controller only once; later changes there
        // do not reset the countdown.
        var closeTime by remember { mutableStateOf(controller.currentRoomUserJoinIndex) }
        // Restarts on every change of the remaining time and counts it down
        LaunchedEffect(closeTime) {
            // Counting stops at zero. A start of 3 shows 3, 2, 1 about a second apart, then the
            // closed-soon text; a start of 0 or below shows that text at once.
            if (closeTime > 0) {
                delay(1000)
                closeTime -= 1
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(colorResource(id = R.color.zm_v1_yellow_650)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                Box(modifier = Modifier.align(Alignment.Center)) {
                    // The icon is decorative: its semantics are cleared so screen readers read
                    // only the text.
                    Image(
                        painter = painterResource(id = R.drawable.zm_ic_warning),
                        contentScale = ContentScale.Crop,
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .clearAndSetSemantics {

                            }
                    )
                    val contentText = if (closeTime > 0) {
                        stringResource(id = R.string.zm_txt_bo_room_close_tip_528638, closeTime)
                    } else {
                        stringResource(id = R.string.zm_txt_bo_room_closed_soon_tip_528638)
                    }
                    // Box stacks its children at the same corner, so the 32 dp start padding keeps
                    // the text clear of the 24 dp icon with an 8 dp gap.
                    Text(
                        text = contentText,
                        modifier = Modifier.padding(horizontal = 32.dp)
                    )
                }
            }
        }
    }

    companion object
}
