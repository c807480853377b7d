/*
 * Builds three fixed Compose preview layouts that show this package's button widgets in grids,
 * with every click handler set to an empty lambda. Each layout is a composable lambda created once
 * in a private property of the object, when the object is first accessed, and handed out by a
 * matching getter, so callers get the same lambda instance on every call. Inside each lambda a
 * Column painted with the theme background stacks Rows of buttons, with 10 dp spacers between
 * buttons and between rows. The three layouts share no state and can be requested in any order.
 */
package us.zoom.prism.compose.widgets.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import us.zoom.prism.compose.theme.ZMPrismTheme

@Suppress("ktlint:standard:fun-name")
internal object ComposableSingletons {
  /**
   * Shows the ZmBasicButton grid: four rows of three buttons, then one full-width button, for 13
   * buttons in all.
   */
  private val variantsPreview: @Composable () -> Unit =
    @Composable {
      // The background colour is read from ZMPrismTheme each time the lambda composes, so it
      // follows whatever theme values are current where the preview is shown.
      Column(
        modifier =
          Modifier.background(
            color = ZMPrismTheme.colors.background,
          ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        // The first row keeps the variant at Primary and changes only the style (Primary,
        // Secondary, Tertiary), so the three buttons differ in style alone.
        Row(
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.Top,
        ) {
          // These calls pass no enabled argument, so the button uses the enabled default that
          // ZmBasicButton declares; only the fourth row sets it to false.
          ZmBasicButton(
            modifier = Modifier,
            buttonStyle = ButtonStyle.Primary,
            variation = ButtonVariant.Primary,
            onClick = {},
            text = "Label",
          )
          // A 10 dp horizontal gap between neighbours: a row of three buttons adds 2 × 10 = 20 dp
          // of spacing to its width.
          Spacer(modifier = Modifier.width(10.dp))
          ZmBasicButton(
            modifier = Modifier,
            buttonStyle = ButtonStyle.Secondary,
            variation = ButtonVariant.Primary,
            onClick = {},
            text = "Label",
          )
          Spacer(modifier = Modifier.width(10.dp))
          ZmBasicButton(
            modifier = Modifier,
            buttonStyle = ButtonStyle.Tertiary,
            variation = ButtonVariant.Primary,
            onClick = {},
            text = "Label",
          )
        }
        // A 10 dp vertical gap between rows; the same spacing is used between every pair of rows
        // in all three previews.
        Spacer(modifier = Modifier.height(10.dp))
        Row(
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.Top,
        ) {
          // The second row repeats the first with the Alt styles, again keeping the variant at
          // Primary, so rows one and two can be compared column by column.
          ZmBasicButton(
            modifier = Modifier,
            buttonStyle = ButtonStyle.PrimaryAlt,
            variation = ButtonVariant.Primary,
            onClick = {},
            text = "Label",
          )
          Spacer(modifier = Modifier.width(10.dp))
          ZmBasicButton(
            modifier = Modifier,
            buttonStyle = ButtonStyle.SecondaryAlt,
            variation = ButtonVariant.Primary,
            onClick = {},
            text = "Label",
          )
          Spacer(modifier = Modifier.width(10.dp))
          ZmBasicButton(
            modifier = Modifier,
            buttonStyle = ButtonStyle.TertiaryAlt,
            variation = ButtonVariant.Primary,
            onClick = {},
            text = "Label",
          )
        }
        Spacer(modifier = Modifier.height(10.dp))
        Row(
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.Top,
        ) {
          // The third row flips the axis: the style stays Primary and the variant changes
          // (Primary, Secondary, Tertiary).
          ZmBasicButton(
            modifier = Modifier,
            buttonStyle = ButtonStyle.Primary,
            variation = ButtonVariant.Primary,
            onClick = {},
            text = "Label",
          )
          Spacer(modifier = Modifier.width(10.dp))
          ZmBasicButton(
            modifier = Modifier,
            buttonStyle = ButtonStyle.Primary,
            variation = ButtonVariant.Secondary,
            onClick = {},
            text = "Label",
          )
          Spacer(modifier = Modifier.width(10.dp))
          ZmBasicButton(
            modifier = Modifier,
            buttonStyle = ButtonStyle.Primary,
            variation = ButtonVariant.Tertiary,
            onClick = {},
            text = "Label",
          )
        }
        // Spacer before the fourth row.
        Spacer(modifier = Modifier.height(10.dp))
        // Same row as above, disabled
        Row(
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.Top,
        ) {
          // Disabled copy of the third row's first button; all three buttons in this row pass
          // enabled = false and otherwise match row three argument for argument.
          ZmBasicButton(
            modifier = Modifier,
            enabled = false,
            buttonStyle = ButtonStyle.Primary,
            variation = ButtonVariant.Primary,
            onClick = {},
            text = "Label",
          )
          Spacer(modifier = Modifier.width(10.dp))
          ZmBasicButton(
            modifier = Modifier,
            enabled = false,
            buttonStyle = ButtonStyle.Primary,
            variation = ButtonVariant.Secondary,
            onClick = {},
            text = "Label",
          )
          Spacer(modifier = Modifier.width(10.dp))
          ZmBasicButton(
            modifier = Modifier,
            enabled = false,
            buttonStyle = ButtonStyle.Primary,
            variation = ButtonVariant.Tertiary,
            onClick = {},
            text = "Label",
          )
        }
        Spacer(modifier = Modifier.height(10.dp))
        // The last button uses fillMaxWidth, so it stretches to the widest width the Column lets
        // it take instead of wrapping its label like the others.
        ZmBasicButton(
          modifier = Modifier.fillMaxWidth(),
          buttonStyle = ButtonStyle.Primary,
          variation = ButtonVariant.Primary,
          onClick = {},
          text = "Label",
        )
      }
    }

  /**
   * Shows the ZmIconButton grid: four rows of three, one for each icon position (Start, Center,
   * End), always with the Star icon. The rows go Primary enabled, Primary disabled, Secondary
   * enabled, Secondary disabled, for 12 buttons.
   */
  private val iconsPreview: @Composable () -> Unit =
    @Composable {
      Column(
        modifier =
          Modifier.background(
            color = ZMPrismTheme.colors.background,
          ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        // Icon rows use CenterVertically rather than Top, so buttons of different heights line up
        // on a shared centre line.
        Row(
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // No text argument is passed to ZmIconButton; each button in this grid is given only an
          // icon, a position and a style.
          ZmIconButton(
            modifier = Modifier,
            iconPosition = IconPosition.Start,
            iconStyle = IconStyle.Primary,
            icon = Icons.Filled.Star,
            onClick = {},
          )
          Spacer(modifier = Modifier.width(10.dp))
          ZmIconButton(
            modifier = Modifier,
            iconPosition = IconPosition.Center,
            iconStyle = IconStyle.Primary,
            icon = Icons.Filled.Star,
            onClick = {},
          )
          Spacer(modifier = Modifier.width(10.dp))
          ZmIconButton(
            modifier = Modifier,
            iconPosition = IconPosition.End,
            iconStyle = IconStyle.Primary,
            icon = Icons.Filled.Star,
            onClick = {},
          )
        }
        Spacer(modifier = Modifier.height(10.dp))
        Row(
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // The disabled Primary row matches the row above except for enabled = false.
          ZmIconButton(
            modifier = Modifier,
            enabled = false,
            iconPosition = IconPosition.Start,
            iconStyle = IconStyle.Primary,
            icon = Icons.Filled.Star,
            onClick = {},
          )
          Spacer(modifier = Modifier.width(10.dp))
          ZmIconButton(
            modifier = Modifier,
            enabled = false,
            iconPosition = IconPosition.Center,
            iconStyle = IconStyle.Primary,
            icon = Icons.Filled.Star,
            onClick = {},
          )
          Spacer(modifier = Modifier.width(10.dp))
          ZmIconButton(
            modifier = Modifier,
            enabled = false,
            iconPosition = IconPosition.End,
            iconStyle = IconStyle.Primary,
            icon = Icons.Filled.Star,
            onClick = {},
          )
        }
        Spacer(modifier = Modifier.height(10.dp))
        Row(
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // The Secondary rows repeat the Start, Center, End order of the Primary rows, so each
          // column keeps one icon position.
          ZmIconButton(
            modifier = Modifier,
            iconPosition = IconPosition.Start,
            iconStyle = IconStyle.Secondary,
            icon = Icons.Filled.Star,
            onClick = {},
          )
          Spacer(modifier = Modifier.width(10.dp))
          ZmIconButton(
            modifier = Modifier,
            iconPosition = IconPosition.Center,
            iconStyle = IconStyle.Secondary,
            icon = Icons.Filled.Star,
            onClick = {},
          )
          Spacer(modifier = Modifier.width(10.dp))
          ZmIconButton(
            modifier = Modifier,
            iconPosition = IconPosition.End,
            iconStyle = IconStyle.Secondary,
            icon = Icons.Filled.Star,
            onClick = {},
          )
        }
        Spacer(modifier = Modifier.height(10.dp))
        Row(
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.CenterVertically,
        ) {
          ZmIconButton(
            modifier = Modifier,
            enabled = false,
            iconPosition = IconPosition.Start,
            iconStyle = IconStyle.Secondary,
            icon = Icons.Filled.Star,
            onClick = {},
          )
          Spacer(modifier = Modifier.width(10.dp))
          ZmIconButton(
            modifier = Modifier,
            enabled = false,
            iconPosition = IconPosition.Center,
            iconStyle = IconStyle.Secondary,
            icon = Icons.Filled.Star,
            onClick = {},
          )
          Spacer(modifier = Modifier.width(10.dp))
          ZmIconButton(
            modifier = Modifier,
            enabled = false,
            iconPosition = IconPosition.End,
            iconStyle = IconStyle.Secondary,
            icon = Icons.Filled.Star,
            onClick = {},
          )
        }
      }
    }

  /**
   * Shows the ZmFeatureButton grid: two rows of four labelled buttons with the Home icon, the
   * first row with the icon at Start and the second at End.
   */
  private val iconPositionsPreview: @Composable () -> Unit =
    @Composable {
      Column(
        modifier =
          Modifier.background(
            color = ZMPrismTheme.colors.background,
          ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        // Each row goes Primary, Secondary, Tertiary, then a disabled Tertiary, so the last two
        // buttons differ only in their enabled flag.
        Row(
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // Feature buttons take a text label as well as an icon, unlike the icon buttons above,
          // and use their own FeatureIconPosition and FeatureIconStyle types.
          ZmFeatureButton(
            modifier = Modifier,
            iconPosition = FeatureIconPosition.Start,
            iconStyle = FeatureIconStyle.Primary,
            icon = Icons.Filled.Home,
            onClick = {},
            text = "Label",
          )
          Spacer(modifier = Modifier.width(10.dp))
          ZmFeatureButton(
            modifier = Modifier,
            iconPosition = FeatureIconPosition.Start,
            iconStyle = FeatureIconStyle.Secondary,
            icon = Icons.Filled.Home,
            onClick = {},
            text = "Label",
          )
          Spacer(modifier = Modifier.width(10.dp))
          ZmFeatureButton(
            modifier = Modifier,
            iconPosition = FeatureIconPosition.Start,
            iconStyle = FeatureIconStyle.Tertiary,
            icon = Icons.Filled.Home,
            onClick = {},
            text = "Label",
          )
          Spacer(modifier = Modifier.width(10.dp))
          // The only disabled button in the row; it copies the Tertiary button to its left and
          // adds enabled = false.
          ZmFeatureButton(
            modifier = Modifier,
            enabled = false,
            iconPosition = FeatureIconPosition.Start,
            iconStyle = FeatureIconStyle.Tertiary,
            icon = Icons.Filled.Home,
            onClick = {},
            text = "Label",
          )
        }
        Spacer(modifier = Modifier.height(10.dp))
        // The End row mirrors the Start row entry for entry, so each column compares one style
        // across both icon positions.
        Row(
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.CenterVertically,
        ) {
          ZmFeatureButton(
            modifier = Modifier,
            iconPosition = FeatureIconPosition.End,
            iconStyle = FeatureIconStyle.Primary,
            icon = Icons.Filled.Home,
            onClick = {},
            text = "Label",
          )
          Spacer(modifier = Modifier.width(10.dp))
          ZmFeatureButton(
            modifier = Modifier,
            iconPosition = FeatureIconPosition.End,
            iconStyle = FeatureIconStyle.Secondary,
            icon = Icons.Filled.Home,
            onClick = {},
            text = "Label",
          )
          Spacer(modifier = Modifier.width(10.dp))
          ZmFeatureButton(
            modifier = Modifier,
            iconPosition = FeatureIconPosition.End,
            iconStyle = FeatureIconStyle.Tertiary,
            icon = Icons.Filled.Home,
            onClick = {},
            text = "Label",
          )
          Spacer(modifier = Modifier.width(10.dp))
          ZmFeatureButton(
            modifier = Modifier,
            enabled = false,
            iconPosition = FeatureIconPosition.End,
            iconStyle = FeatureIconStyle.Tertiary,
            icon = Icons.Filled.Home,
            onClick = {},
            text = "Label",
          )
        }
      }
    }

  /**
   * Returns the stored variants lambda itself, so repeated calls give back the identical instance
   * and never build a new one.
   */
  fun getVariantsPreview(): @Composable () -> Unit = variantsPreview

  /**
   * Returns the stored icon-button grid lambda; like the other getters, it has no parameters and
   * no side effects.
   */
  fun getIconsPreview(): @Composable () -> Unit = iconsPreview

  /**
   * Returns the stored feature-button grid lambda, the same instance on every call.
   */
  fun getIconPositionsPreview(): @Composable () -> Unit = iconPositionsPreview
}
