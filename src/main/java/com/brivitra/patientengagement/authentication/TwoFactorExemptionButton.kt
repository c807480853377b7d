/*
 * A link-type CoreButton with a label from a string resource, tinted from the organization theme
 * in the current session. The init block sets the type and text, then calls applyTheme with that
 * theme, which may be null. applyTheme can also be called again later to retint the button.
 */
package com.brivitra.patientengagement.authentication

import android.content.Context
import android.util.AttributeSet

import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.SessionManager
import com.brivitra.patientengagement.core.ui.buttons.ButtonTone
import com.brivitra.patientengagement.core.ui.buttons.CoreButton

/**
 * Link-style button for the two-factor exemption option, tinted with the organization's negative text color
 */
class TwoFactorExemptionButton(
    context: Context,
    attrs: AttributeSet?
) : CoreButton(context, attrs) {

    init {
        type = CoreButton.ButtonType.LINK
        text = context.getString(R.string.wp_two_factor_exemption_label)
        applyTheme(SessionManager.get().context?.organization?.theme)
    }

    fun applyTheme(theme: IPETheme?) {
        // A null theme leaves tone and color unchanged, so the button keeps CoreButton's default
        // look.
        theme?.let {
            tone = ButtonTone.CUSTOM
            toneColorOverride = it.getBrandedColor(context, IPETheme.BrandedColor.NEGATIVE_TEXT_COLOR)
        }
    }
}
