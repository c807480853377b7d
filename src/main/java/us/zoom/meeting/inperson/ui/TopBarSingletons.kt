/*
 * Keeps two stored composable lambdas that each draw one top-bar icon from app resources, the back
 * icon and the "more" icon. Each icon has a localized content description for accessibility.
 * Color.Unspecified leaves the drawables in their own colors instead of applying a theme tint.
 */
package us.zoom.meeting.inperson.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import us.zoom.videomeetings.R

internal object TopBarSingletons {

    /**
     * The back icon is loaded with ImageVector.vectorResource, so the referenced drawable must be
     * a vector resource.
     */
    val backIconContent: @Composable () -> Unit = Content@{
        Icon(
          imageVector = ImageVector.vectorResource(
            id = R.drawable.zm_ic_btn_back_vector
          ),
          contentDescription = stringResource(id = R.string.zm_minimize_meeting_voice_recording_ax_930838),
          tint = Color.Unspecified
        )
    }

    val moreIconContent: @Composable () -> Unit = Content@{
        // The "more" icon is loaded through painterResource, which takes the drawable id directly
        // rather than building an ImageVector first.
        Icon(
          painter = painterResource(id = R.drawable.zm_ic_btn_more_vector) ,
          contentDescription = stringResource(id = R.string.zm_btn_more),
          tint = Color.Unspecified
        )
    }
}
