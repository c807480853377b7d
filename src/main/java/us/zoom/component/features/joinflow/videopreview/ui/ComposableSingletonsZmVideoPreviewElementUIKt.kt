/*
 * Builds three composable lambdas that show hard-coded sample content: user name tags, virtual
 * background download panels and an always-show-preview check. Each lambda stacks its items in a
 * Column and puts a 10 dp divider between repeated items. The lambdas are mutable vars with no
 * shared state and no required call order.
 */
package us.zoom.component.features.joinflow.videopreview.ui

import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belrozo.videobox.confapp.CmmUserNameTag
import us.zoom.component.features.joinflow.videopreview.data.VBDownloadUIState
import us.zoom.component.features.joinflow.videopreview.data.VideoPreviewUiConfig
import us.zoom.prism.compose.theme.LocalZMPrismColors
import us.zoom.videomeetings.R

object ComposableSingletonsZmVideoPreviewElementUIKt {
    // Two sample name tags separated by a spacer divider.
    var lambda1: @Composable () -> Unit = {
        Column {
            // The first tag has a short name, and the second repeats a long one, so the same
            // container is shown with both lengths.
            nameTagContainer2(
                nameTag = CmmUserNameTag(Color.WHITE, Color.BLUE, Color.RED, "name", "desc", "pronouns", "tempid", "userid", true)
            )
            // The height modifier sizes the divider's layout bounds, which here sets the gap
            // between the two tags.
            HorizontalDivider(modifier = Modifier.height(10.dp))
            nameTagContainer2(
                nameTag = CmmUserNameTag(Color.BLACK, Color.CYAN, Color.RED, "name name name name name name", "desc", "pronouns", "tempid", "userid", true)
            )
        }
    }

    // Virtual background download panel in its downloading, success and failure states.
    var lambda2: @Composable () -> Unit = {
        Column {
            // All three panels pass true first. Only the second argument (1, then 3, then 2) and
            // the matching status string change. Each string is resolved when the lambda composes.
            vbDownloadPanel2(
                VBDownloadUIState(
                    true,
                    1,
                    stringResource(R.string.zm_lbl_start_preview_host_select_vb_downloading_onzoom_270155)
                )
            )
            HorizontalDivider(modifier = Modifier.height(10.dp))
            vbDownloadPanel2(
                VBDownloadUIState(
                    true,
                    3,
                    stringResource(R.string.zm_lbl_start_preview_host_select_vb_download_success_onzoom_270155)
                )
            )
            HorizontalDivider(modifier = Modifier.height(10.dp))
            vbDownloadPanel2(
                VBDownloadUIState(
                    true,
                    2,
                    stringResource(R.string.zm_lbl_start_preview_host_select_vb_download_fail_onzoom_270155)
                )
            )
        }
    }

    // "Always show preview" check on the themed background, with a no-op change listener.
    var lambda3: @Composable () -> Unit = {
        Column(modifier = Modifier.background(LocalZMPrismColors.current.background)) {
            // The empty lambda discards every callback, so nothing in this object changes when it
            // fires.
            alwaysShowPreviewCheckContainer2(
                VideoPreviewUiConfig(showAlwaysShowPreviewCheck = true),
                { }
            )
        }
    }
}
