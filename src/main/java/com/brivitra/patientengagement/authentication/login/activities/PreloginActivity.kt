package com.brivitra.patientengagement.authentication.login.activities

import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.brivitra.patientengagement.core.general.CoreActivity

/**
 * Base of the screens shown before sign-in (sign-in, SAML sign-in, the pages shown before sign-in):
 * a CoreActivity whose bar takes the organization's sign-in colors.
 */
open class PreloginActivity : CoreActivity() {

    private var barTextColor: Int? = null

    /**
     * Colors the action bar, and its title from now on (a title set later takes the color too).
     */
    fun setActionBarColor(barColor: Int, textColor: Int) {
        barTextColor = textColor
        supportActionBar?.setBackgroundDrawable(ColorDrawable(barColor))
        onTitleChanged(title, textColor)
    }

    override fun onTitleChanged(title: CharSequence?, color: Int) {
        val textColor = barTextColor
        if (title == null || textColor == null) {
            super.onTitleChanged(title, color)
            return
        }
        val coloredTitle = SpannableString(title)
        coloredTitle.setSpan(ForegroundColorSpan(textColor), 0, coloredTitle.length, 0)
        super.onTitleChanged(coloredTitle, color)
    }
}
