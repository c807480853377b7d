package com.brivitra.patientengagement.core.ui.buttons

import android.widget.TextView
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.ui.ImageLoaderImageView

/**
 * What every [CoreButton] delegate offers: [CoreButton] keeps one delegate for its current
 * [CoreButton.ButtonType] and reads and writes the button's state through these members, so a
 * type change can carry the state over to the new delegate.
 */
interface ButtonContract {
    val buttonTextView: TextView
    val iconView: ImageLoaderImageView
    var buttonText: String
    var buttonTextSize: Float
    var iconSize: Int
    var iconColor: Int?
    var toneColor: Int
    var textColor: Int
    var buttonTone: ButtonTone
    var buttonPriority: ButtonPriority
    var buttonOrientation: ButtonOrientation
    var putIconAfterText: Boolean
    var isDisabled: Boolean
    var isLoading: Boolean
    var cornerRadius: Float
    var cornerRadii: FloatArray
    var theme: IPETheme?

    /** While set, a setting the delegate does not support is not logged. */
    var logStatementLock: Boolean
    val textIsEllipsized: Boolean
    val textIsMultiline: Boolean

    /** Shows or hides the icon for its current drawable, tinting it when asked. */
    fun configureIcon(shouldTintIcon: Boolean)

    /** A press starts on the button; a delegate with a pressed look shows it. */
    fun onTouchDown() {}

    /** The press ends; the pressed look is undone. */
    fun onTouchUp() {}
}
