package com.brivitra.patientengagement.core.ui.buttons

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.brivitra.patientengagement.core.R
import com.brivitra.patientengagement.core.session.IPETheme

/**
 * A button used within an action strip.
 * See [LinkButton]
 *
 * @property buttonOrientation See [LinkButton.buttonOrientation]
 * @property putIconAfterText See [LinkButton.putIconAfterText]
 * @param context The context.
 * @param attrs The attribute set.
 * @param defStyleAttr The default style attributes.
 */
internal class ActionStripButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinkButton(context, attrs, defStyleAttr, R.layout.wp_core_action_strip_button) {

    /**
     * Runs before the two overrides below are assigned, so anything called from here that reads
     * buttonOrientation or putIconAfterText sees them unset.
     */
    init {
        // Falls back to black when neither a link theme color nor a branded tint is available
        toneColor = linkThemeColor ?: theme?.getBrandedColor(context, IPETheme.BrandedColor.TINT_COLOR) ?: Color.BLACK
    }
    /**
     * Action strip buttons always lay out horizontally, with the icon before the text.
     */
    override var buttonOrientation: ButtonOrientation = ButtonOrientation.HORIZONTAL
    override var putIconAfterText: Boolean = false
    override fun onTouchDown() {
        // Without a branded background color, the pressed highlight uses the grey resource.
        containingLinearLayout.setBackgroundColor( theme?.getBrandedColor(context, IPETheme.BrandedColor.BACKGROUND_COLOR) ?: ContextCompat.getColor(context, R.color.wp_Grey69))
    }
    override fun onTouchUp() {
        // Release clears to transparent instead of restoring a prior background.
        containingLinearLayout.setBackgroundColor(Color.TRANSPARENT)
    }
}
