/*
 * Defines composable content that shows Prism text fields in each of their states, once for each
 * of three variations. Six of the lambdas draw the same 20dp tinted sample icon. The other three
 * build a padded, themed column of eight text fields that differ only in the variation they pass.
 * Each column uses two of the icon lambdas as leading icons for its active-state fields. The
 * fields get constant values and callbacks that do nothing, so the content never changes after it
 * is first composed.
 */
package us.zoom.prism.compose.widgets.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import us.zoom.prism.compose.icons.PrismIcons
import us.zoom.prism.compose.icons.outlined.SampleIcon
import us.zoom.prism.compose.theme.PrismTheme

/**
 * Shared composable lambdas: a 20dp leading icon, and sample columns that show
 * every text field state for one variation each.
 */
internal object ComposableSingletonsZMPrismTextFieldKt {
  /**
   * Draws the outlined sample icon at a fixed 20dp, tinted with the theme's icon color, so it
   * follows the active PrismTheme. The filled-variation column uses it as the leading icon of its
   * unlabeled active field.
   */
  val `lambda-1`: @Composable () -> Unit =
      {
        Icon(
            PrismIcons.Outlined.SampleIcon,
            contentDescription = "",
            modifier = Modifier.size(
                20.dp),
            tint = PrismTheme.colors.iconColor
        )
      }

  /**
   * Identical to lambda-1. It is kept separate because the filled column passes it only to the
   * labeled active field, while lambda-1 serves the unlabeled one.
   */
  val `lambda-2`: @Composable () -> Unit =
      {
        Icon(
            PrismIcons.Outlined.SampleIcon,
            contentDescription = "",
            modifier = Modifier.size(
                20.dp),
            tint = PrismTheme.colors.iconColor
        )
      }

  /**
   * Builds the filled-variation column. It has four unlabeled fields (idle, active, success,
   * error), a 50dp gap, then the same four states with a label and supporting text. The background
   * is drawn before the 10dp padding is applied, so the theme background also fills the padded
   * margin.
   */
  val `lambda-3`: @Composable () -> Unit =
      {
        Column(
            modifier = Modifier.background(PrismTheme.colors.background)
                .padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
          // Of the unlabeled fields, only the idle one sets a hint. Its onValueChange does nothing
          // and value is a literal, so typed input is dropped and the field keeps showing this
          // state.
          PrismTextField(
              modifier = Modifier.fillMaxWidth(),
              value = "",
              onValueChange = {  },
              hint = "Outlined Hint",
              size = PrismTextFieldSize.Regular,
              style = PrismTextFieldStyle.TextFieldStateIdle,
              variation = TextFieldVariation.TextFieldVariationFilled,
          )
          // A 10dp spacer separates neighbouring fields within a group. The layout relies on
          // Arrangement.Top with these spacers rather than on spacedBy.
          Spacer(
              modifier = Modifier.height(10.dp),
          )

          // The active state is the only one with a leading icon. The column reads lambda-1 only
          // when it composes, so the order in which the object's vals are declared does not affect
          // this reference.
          PrismTextField(
              modifier = Modifier.fillMaxWidth(),
              value = "Outlined",
              onValueChange = {  },
              size = PrismTextFieldSize.Regular,
              style = PrismTextFieldStyle.TextFieldStateActive,
              variation = TextFieldVariation.TextFieldVariationFilled,
              leadingIcon = `lambda-1`,
          )
          Spacer(
              modifier = Modifier.height(10.dp),
          )
          // The success state with a fixed value, no hint and no icon. This lets its styling be
          // compared directly with the active and error fields next to it.
          PrismTextField(
              modifier = Modifier.fillMaxWidth(),
              value = "Outlined Success",
              onValueChange = {  },
              size = PrismTextFieldSize.Regular,
              style = PrismTextFieldStyle.TextFieldStateSuccess,
              variation = TextFieldVariation.TextFieldVariationFilled,
          )
          Spacer(
              modifier = Modifier.height(10.dp),
          )
          // The error state ends the unlabeled group. Like the others, it relies on the style
          // parameter alone to show the state.
          PrismTextField(
              modifier = Modifier.fillMaxWidth(),
              value = "Outlined Error",
              onValueChange = {  },
              size = PrismTextFieldSize.Regular,
              style = PrismTextFieldStyle.TextFieldStateError,
              variation = TextFieldVariation.TextFieldVariationFilled,
          )

          // The 50dp gap is five times the usual 10dp spacing. It marks the line between the
          // unlabeled group and the labeled group.
          Spacer(modifier = Modifier.height(
                50.dp)
          )

          // The labeled group starts here. It repeats the same four states and values as above but
          // adds a label and supporting text, so each state can be seen with and without them.
          PrismTextField(
              modifier = Modifier.fillMaxWidth(),
              value = "",
              onValueChange = {  },
              hint = "Outlined Hint",
              label = "Label",
              supportingText = "Supporting Text",
              size = PrismTextFieldSize.Regular,
              style = PrismTextFieldStyle.TextFieldStateIdle,
              variation = TextFieldVariation.TextFieldVariationFilled,
          )
          Spacer(
              modifier = Modifier.height(10.dp),
          )

          // The labeled active field takes lambda-2 rather than lambda-1. Each column therefore
          // uses its own pair of icon lambdas.
          PrismTextField(
              modifier = Modifier.fillMaxWidth(),
              value = "Outlined",
              onValueChange = {  },
              label = "Label",
              supportingText = "Supporting Text",
              size = PrismTextFieldSize.Regular,
              style = PrismTextFieldStyle.TextFieldStateActive,
              variation = TextFieldVariation.TextFieldVariationFilled,
              leadingIcon = `lambda-2`,
          )
          Spacer(
              modifier = Modifier.height(10.dp),
          )
          // The labeled success field differs from the unlabeled one at 81 only by its label and
          // supporting text.
          PrismTextField(
              modifier = Modifier.fillMaxWidth(),
              value = "Outlined Success",
              onValueChange = {  },
              label = "Label",
              supportingText = "Supporting Text",
              size = PrismTextFieldSize.Regular,
              style = PrismTextFieldStyle.TextFieldStateSuccess,
              variation = TextFieldVariation.TextFieldVariationFilled,
          )
          Spacer(
              modifier = Modifier.height(10.dp),
          )
          // The labeled error field is the last child of the filled column, so no spacer follows
          // it.
          PrismTextField(
              modifier = Modifier.fillMaxWidth(),
              value = "Outlined Error",
              onValueChange = {  },
              label = "Label",
              supportingText = "Supporting Text",
              size = PrismTextFieldSize.Regular,
              style = PrismTextFieldStyle.TextFieldStateError,
              variation = TextFieldVariation.TextFieldVariationFilled,
          )
        }
      }

  /**
   * Same icon as lambda-1. It serves the outlined column's unlabeled active field.
   */
  val `lambda-4`: @Composable () -> Unit =
      {
        Icon(
            PrismIcons.Outlined.SampleIcon,
            contentDescription = "",
            modifier = Modifier.size(
                20.dp),
            tint = PrismTheme.colors.iconColor
        )
      }

  /**
   * Same icon again, used for the outlined column's labeled active field. Each column has its own
   * two copies, so changing the icon for all three variations means editing six lambdas.
   */
  val `lambda-5`: @Composable () -> Unit =
      {
        Icon(
            PrismIcons.Outlined.SampleIcon,
            contentDescription = "",
            modifier = Modifier.size(
                20.dp),
            tint = PrismTheme.colors.iconColor
        )
      }

  /**
   * The outlined-variation column repeats lambda-3 exactly except for the variation argument. The
   * three columns are written out separately, so a layout change made to one must be copied into
   * the others by hand.
   */
  val `lambda-6`: @Composable () -> Unit =
      {
        Column(
            modifier = Modifier.background(PrismTheme.colors.background)
                .padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
          // The idle outlined field, the only one in its group with a hint.
          PrismTextField(
              modifier = Modifier.fillMaxWidth(),
              value = "",
              onValueChange = {  },
              hint = "Outlined Hint",
              size = PrismTextFieldSize.Regular,
              style = PrismTextFieldStyle.TextFieldStateIdle,
              variation = TextFieldVariation.TextFieldVariationOutlined,
          )
          Spacer(
              modifier = Modifier.height(10.dp),
          )

          // The active outlined field, drawn with the lambda-4 icon.
          PrismTextField(
              modifier = Modifier.fillMaxWidth(),
              value = "Outlined",
              onValueChange = {  },
              size = PrismTextFieldSize.Regular,
              style = PrismTextFieldStyle.TextFieldStateActive,
              variation = TextFieldVariation.TextFieldVariationOutlined,
              leadingIcon = `lambda-4`,
          )
          Spacer(
              modifier = Modifier.height(10.dp),
          )
          PrismTextField(
              modifier = Modifier.fillMaxWidth(),
              value = "Outlined Success",
              onValueChange = {  },
              size = PrismTextFieldSize.Regular,
              style = PrismTextFieldStyle.TextFieldStateSuccess,
              variation = TextFieldVariation.TextFieldVariationOutlined,
          )
          Spacer(
              modifier = Modifier.height(10.dp),
          )
          // The error outlined field, the last of the unlabeled outlined group.
          PrismTextField(
              modifier = Modifier.fillMaxWidth(),
              value = "Outlined Error",
              onValueChange = {  },
              size = PrismTextFieldSize.Regular,
              style = PrismTextFieldStyle.TextFieldStateError,
              variation = TextFieldVariation.TextFieldVariationOutlined,
          )

          // The same 50dp group break as in the filled column.
          Spacer(modifier = Modifier.height(
                50.dp)
          )

          // The labeled outlined group starts here, with the same label and supporting text as the
          // filled column.
          PrismTextField(
              modifier = Modifier.fillMaxWidth(),
              value = "",
              onValueChange = {  },
              hint = "Outlined Hint",
              label = "Label",
              supportingText = "Supporting Text",
              size = PrismTextFieldSize.Regular,
              style = PrismTextFieldStyle.TextFieldStateIdle,
              variation = TextFieldVariation.TextFieldVariationOutlined,
          )
          Spacer(
              modifier = Modifier.height(10.dp),
          )

          // The labeled active outlined field takes lambda-5, its column's second icon.
          PrismTextField(
              modifier = Modifier.fillMaxWidth(),
              value = "Outlined",
              onValueChange = {  },
              label = "Label",
              supportingText = "Supporting Text",
              size = PrismTextFieldSize.Regular,
              style = PrismTextFieldStyle.TextFieldStateActive,
              variation = TextFieldVariation.TextFieldVariationOutlined,
              leadingIcon = `lambda-5`,
          )
          Spacer(
              modifier = Modifier.height(10.dp),
          )
          PrismTextField(
              modifier = Modifier.fillMaxWidth(),
              value = "Outlined Success",
              onValueChange = {  },
              label = "Label",
              supportingText = "Supporting Text",
              size = PrismTextFieldSize.Regular,
              style = PrismTextFieldStyle.TextFieldStateSuccess,
              variation = TextFieldVariation.TextFieldVariationOutlined,
          )
          Spacer(
              modifier = Modifier.height(10.dp),
          )
          // The labeled error field closes the outlined column.
          PrismTextField(
              modifier = Modifier.fillMaxWidth(),
              value = "Outlined Error",
              onValueChange = {  },
              label = "Label",
              supportingText = "Supporting Text",
              size = PrismTextFieldSize.Regular,
              style = PrismTextFieldStyle.TextFieldStateError,
              variation = TextFieldVariation.TextFieldVariationOutlined,
          )
        }
      }

  /**
   * Sample icon for the plain column's unlabeled active field.
   */
  val `lambda-7`: @Composable () -> Unit =
      {
        Icon(
            PrismIcons.Outlined.SampleIcon,
            contentDescription = "",
            modifier = Modifier.size(
                20.dp),
            tint = PrismTheme.colors.iconColor
        )
      }

  /**
   * Sample icon for the plain column's labeled active field.
   */
  val `lambda-8`: @Composable () -> Unit =
      {
        Icon(
            PrismIcons.Outlined.SampleIcon,
            contentDescription = "",
            modifier = Modifier.size(
                20.dp),
            tint = PrismTheme.colors.iconColor
        )
      }

  /**
   * The plain-variation column has the same eight-field, two-group layout and spacing as the other
   * two columns. It passes TextFieldVariationPlain to every field.
   */
  val `lambda-9`: @Composable () -> Unit =
      {
        Column(
            modifier = Modifier.background(PrismTheme.colors.background)
                .padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
          // The idle plain field carries the hint; its state comes only from the style argument.
          PrismTextField(
              modifier = Modifier.fillMaxWidth(),
              value = "",
              onValueChange = {  },
              hint = "Outlined Hint",
              size = PrismTextFieldSize.Regular,
              style = PrismTextFieldStyle.TextFieldStateIdle,
              variation = TextFieldVariation.TextFieldVariationPlain,
          )
          Spacer(
              modifier = Modifier.height(10.dp),
          )

          // The active plain field, drawn with the lambda-7 icon.
          PrismTextField(
              modifier = Modifier.fillMaxWidth(),
              value = "Outlined",
              onValueChange = {  },
              size = PrismTextFieldSize.Regular,
              style = PrismTextFieldStyle.TextFieldStateActive,
              variation = TextFieldVariation.TextFieldVariationPlain,
              leadingIcon = `lambda-7`,
          )
          Spacer(
              modifier = Modifier.height(10.dp),
          )
          PrismTextField(
              modifier = Modifier.fillMaxWidth(),
              value = "Outlined Success",
              onValueChange = {  },
              size = PrismTextFieldSize.Regular,
              style = PrismTextFieldStyle.TextFieldStateSuccess,
              variation = TextFieldVariation.TextFieldVariationPlain,
          )
          Spacer(
              modifier = Modifier.height(10.dp),
          )
          PrismTextField(
              modifier = Modifier.fillMaxWidth(),
              value = "Outlined Error",
              onValueChange = {  },
              size = PrismTextFieldSize.Regular,
              style = PrismTextFieldStyle.TextFieldStateError,
              variation = TextFieldVariation.TextFieldVariationPlain,
          )

          // The same 50dp group break as in the filled and outlined columns.
          Spacer(modifier = Modifier.height(
                50.dp)
          )

          // The labeled plain group starts here; label and supporting text match the other
          // columns.
          PrismTextField(
              modifier = Modifier.fillMaxWidth(),
              value = "",
              onValueChange = {  },
              hint = "Outlined Hint",
              label = "Label",
              supportingText = "Supporting Text",
              size = PrismTextFieldSize.Regular,
              style = PrismTextFieldStyle.TextFieldStateIdle,
              variation = TextFieldVariation.TextFieldVariationPlain,
          )
          Spacer(
              modifier = Modifier.height(10.dp),
          )

          // The labeled active plain field takes lambda-8.
          PrismTextField(
              modifier = Modifier.fillMaxWidth(),
              value = "Outlined",
              onValueChange = {  },
              label = "Label",
              supportingText = "Supporting Text",
              size = PrismTextFieldSize.Regular,
              style = PrismTextFieldStyle.TextFieldStateActive,
              variation = TextFieldVariation.TextFieldVariationPlain,
              leadingIcon = `lambda-8`,
          )
          Spacer(
              modifier = Modifier.height(10.dp),
          )
          PrismTextField(
              modifier = Modifier.fillMaxWidth(),
              value = "Outlined Success",
              onValueChange = {  },
              label = "Label",
              supportingText = "Supporting Text",
              size = PrismTextFieldSize.Regular,
              style = PrismTextFieldStyle.TextFieldStateSuccess,
              variation = TextFieldVariation.TextFieldVariationPlain,
          )
          Spacer(
              modifier = Modifier.height(10.dp),
          )
          // The labeled error field is the final child of the plain column and of the object.
          PrismTextField(
              modifier = Modifier.fillMaxWidth(),
              value = "Outlined Error",
              onValueChange = {  },
              label = "Label",
              supportingText = "Supporting Text",
              size = PrismTextFieldSize.Regular,
              style = PrismTextFieldStyle.TextFieldStateError,
              variation = TextFieldVariation.TextFieldVariationPlain,
          )
        }
      }
}
