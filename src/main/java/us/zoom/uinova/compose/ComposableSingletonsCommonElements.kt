/*
 * Holds composable lambdas as singleton values: one shows the record-audio permission dialog in a
 * column, one shows a padded "More" label, and one stacks four TitleBar variants. Colors are read
 * from LocalZMPrismColors during composition, so these lambdas must run inside a composition.
 */
package us.zoom.uinova.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import us.zoom.prism.compose.icons.PrismIcons
import us.zoom.prism.compose.icons.filled.LeftCorner
import us.zoom.prism.compose.icons.outlined.LeftCornerCustom
import us.zoom.prism.compose.theme.LocalZMPrismColors

object ComposableSingletonsCommonElements {
  /**
   * Forwards to a composable held in another object; lambda3 does the same.
   */
  val lambda1: @Composable () -> Unit = ComposableSingletonsCommonElementsLambda1
  val lambda2: @Composable () -> Unit =
      @Composable {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
          // The permission is the raw manifest string, and the dialog body comes from another
          // singleton lambda.
          ZmPermissionUnableAccessDialog(
              permission = "android.permission.RECORD_AUDIO",
              content = ComposableSingletonsCommonElementsLambda21
          )
        }
      }
  val lambda3: @Composable () -> Unit = ComposableSingletonsCommonElementsLambda3
  val lambda4: @Composable () -> Unit =
      @Composable {
        // The 10dp end padding keeps the label off the trailing edge.
        Column(
            modifier = Modifier.padding(end = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
          Text(text = "More",
              color = LocalZMPrismColors.current.textPrimary())
        }
      }
  val lambda5: @Composable () -> Unit =
      @Composable {
        // spacedBy(10.dp) puts 10dp between adjacent bars, with none before the first or after the
        // last.
        Column(
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
          TitleBar(title = "default",
              bgColor = LocalZMPrismColors.current.bgSecondary(),
              leftCornerBtn = PrismIcons.Filled.LeftCorner,
              onLeftCornerClick = {})

          // Custom left button
          TitleBar(bgColor = LocalZMPrismColors.current.bgSecondary(),
              leftCornerBtn = PrismIcons.Filled.LeftCorner,
              onLeftCornerClick = {},
              leftCornerCustom = PrismIcons.Outlined.LeftCornerCustom)

          // showRightCornerBtn = false hides the right button, and this icon comes through
          // filled() rather than Filled.
          TitleBar(title = "no right",
              bgColor = LocalZMPrismColors.current.bgSecondary(),
              leftCornerBtn = PrismIcons.filled().LeftCorner,
              onLeftCornerClick = {},
              showRightCornerBtn = false)

          // No leftCornerBtn is passed, so this bar uses TitleBar's default for it.
          TitleBar(title = "no menu", bgColor = LocalZMPrismColors.current.bgSecondary(), onLeftCornerClick = {})

          // Only referenced, never composed
          lambda4
        }
      }
}
