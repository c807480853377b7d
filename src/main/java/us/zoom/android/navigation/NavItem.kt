package us.zoom.android.navigation

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * One navigation entry as the reorder screens and the saved order see it: its id, label and icon,
 * its priority (higher sorts first), whether it is shown, and whether the user may move it.
 */
@Parcelize
class NavItem(
    val uniqueId: String,
    @StringRes val nameResId: Int,
    @DrawableRes val iconRes: Int,
    var priority: Int,
    var isEnabled: Boolean,
    val isOrderChangeable: Boolean = true,
) : Parcelable {
    override fun toString(): String = "NavItem($uniqueId, priority=$priority, enabled=$isEnabled)"
}
