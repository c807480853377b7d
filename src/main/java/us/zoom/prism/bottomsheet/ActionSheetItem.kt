package us.zoom.prism.bottomsheet

import androidx.annotation.DrawableRes

/**
 * One action of a [ZMPrismActionSheet]: the row's label and, when not 0, its leading icon.
 */
data class ActionSheetItem @JvmOverloads constructor(
    val text: CharSequence,
    @DrawableRes val icon: Int = 0,
)
