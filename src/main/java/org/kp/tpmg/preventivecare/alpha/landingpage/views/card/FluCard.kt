/*
 * Shows a pregnancy-style flu card that hides its call-to-action and date views when the model has
 * no text for them. inflateView binds both views and must run before refreshCard.
 */
package org.kp.tpmg.preventivecare.alpha.landingpage.views.card

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import org.kp.tpmg.preventivecare.alpha.R

class FluCard : PregnancyCard {

    lateinit var tvDate : TextView
    lateinit var tvCTA : TextView

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    override fun inflateView() {
        super.inflateView()
        tvDate = findViewById(R.id.tvDate)
        tvCTA = findViewById(R.id.tvCTA)
    }

    override fun layoutId() = R.layout.home_screen_flu_card

    fun refreshCard(model : CardItemModel) {
        super.refreshCard(model.toCardModel())
        // Only visibility changes here; the CTA text itself is not assigned. A null or empty
        // ctaText gives GONE.
        tvCTA.visibility = if (TextUtils.isEmpty(model.ctaText)) View.GONE else View.VISIBLE
        tvDate.visibility = if (TextUtils.isEmpty(model.date)) View.GONE else View.VISIBLE
        // The date also serves as the accessibility description, and both are set even when the
        // view is hidden.
        tvDate.text = model.date
        tvDate.contentDescription = model.date
    }

}
