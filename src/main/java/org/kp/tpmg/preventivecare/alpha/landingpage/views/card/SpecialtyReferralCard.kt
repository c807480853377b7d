/*
 * Reuses all of PregnancyCard's binding and behaviour with another layout, which must hold the
 * same view ids.
 */
package org.kp.tpmg.preventivecare.alpha.landingpage.views.card

import android.content.Context
import android.util.AttributeSet
import org.kp.tpmg.preventivecare.alpha.R

class SpecialtyReferralCard(context: Context, attrs: AttributeSet?) : PregnancyCard(context, attrs) {

    override fun layoutId(): Int = R.layout.home_screen_specialty_referral_card
}
