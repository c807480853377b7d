/*
 * Supplies ready-made composable lambdas that show the menu in use. One fills a menu column with
 * sample items, another pairs a button with a menu whose open state it owns, and the rest draw 16
 * dp icons that the items take as leading or trailing slots. menuWithButton hands menuContent to
 * menu as its content, and that content reads the icon lambdas. Each property is a lambda, so
 * these reads happen only when the lambda runs, after the object is fully initialized, and the
 * order of declarations inside the object does not matter.
 */
package us.zoom.prism.compose.widgets.menu

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import us.zoom.prism.compose.widgets.button.ButtonStyle
import us.zoom.prism.compose.widgets.button.ZMPrismButtonVariation
import us.zoom.prism.compose.widgets.button.ZmBasicButton
import us.zoom.prism.compose.widgets.divider.divider

/**
 * Composable content lambdas used with the menu
 */
internal object ComposableSingletonsZMPrismMenu {
    /**
     * Runs with the menu's ColumnScope as receiver and emits, in order: three plain items, a
     * divider, items with a trailing icon only, a leading icon only, and both, then a second
     * divider and a disabled item with both icons. Every onClick is empty, so selecting an item
     * changes nothing.
     */
    val menuContent: @Composable ColumnScope.() -> Unit = {
        for (i in 0..2) {
            // The range 0..2 is inclusive, so this emits three items titled "Title 0", "Title 1"
            // and "Title 2".
            menuItem(
                text = "Title $i",
                onClick = {}
            )
        }
        divider(Modifier.fillMaxWidth())
        menuItem(
            text = "Title Trailing",
            trailingIcon = checkIcon,
            onClick = {}
        )
        menuItem(text = "Title Leading", leadingIcon = starIcon, onClick = {})
        menuItem(
            text = "Title Both",
            leadingIcon = leadingStarIcon,
            trailingIcon = leadingCheckIcon,
            onClick = {}
        )
        divider(Modifier.fillMaxWidth())
        menuItem(
            text = "Title Disable",
            leadingIcon = disabledStarIcon,
            trailingIcon = arrowIcon,
            enabled = false,
            onClick = {}
        )
    }
    val menuWithButton: @Composable () -> Unit = {
        var expanded: Boolean by remember {
            // Starting at true shows the menu open on first composition. remember keeps the value
            // across recompositions, and because it is Compose state, each write from the
            // callbacks below triggers recomposition.
            mutableStateOf(true)
        }
        Box(contentAlignment = Alignment.TopStart) {
            ZmBasicButton(
                variation = ZMPrismButtonVariation.Filled,
                buttonStyle = ButtonStyle.Primary,
                text = "Open Menu",
                onClick = { expanded =  true }
            )
            // The button sets expanded to true and the dismiss request sets it to false. Each
            // recomposition passes the current value here.
            menu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                content = menuContent
            )
        }
    }
    /**
     * Each icon lambda draws one Icon at 16 dp. starIcon, leadingStarIcon and disabledStarIcon
     * draw the same vector, and checkIcon and leadingCheckIcon also draw the same vector.
     */
    val checkIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Check,
            contentDescription = "",
            modifier = Modifier.size(16.dp),
        )
    }
    val starIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Star,
            contentDescription = "",
            modifier = Modifier.size(16.dp),
        )
    }
    val leadingStarIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Star,
            contentDescription = "",
            modifier = Modifier.size(16.dp),
        )
    }
    val leadingCheckIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Check,
            contentDescription = "",
            modifier = Modifier.size(16.dp),
        )
    }
    val disabledStarIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Star,
            contentDescription = "",
            modifier = Modifier.size(16.dp),
        )
    }
    val arrowIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.KeyboardArrowRight,
            contentDescription = "",
            modifier = Modifier.size(16.dp),
        )
    }
}
