/*
 * Composable lambdas are kept as top-level values so screens can pass them as slot content: a
 * white-tinted more-option icon with a localized description, and a no-op.
 */
package us.zoom.component.businessline.meeting.feature.multiinst.createbo.page

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource

import us.zoom.videomeetings.R

// "更多选项"图标, 白色着色
internal val moreOptionIcon: @Composable () -> Unit = {
    Icon(
        imageVector = ImageVector.vectorResource(R.drawable.icon_more_option_boroom),
        contentDescription = stringResource(R.string.zm_txt_more_option_528638),
        tint = Color.White,
    )
}

/**
 * Renders nothing, for a slot that must be filled but should show no content.
 */
internal val emptyContent: @Composable () -> Unit = {}
