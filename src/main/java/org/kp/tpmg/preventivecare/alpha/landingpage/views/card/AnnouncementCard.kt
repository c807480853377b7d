/*
 * Shows a pregnancy-style card whose title, subtitle and call-to-action text come from locale
 * resource lookups rather than from the model, which only feeds the base card's refresh.
 * inflateView binds the views and builds the resource map that refreshCard reads, so it must run
 * first.
 */
package org.kp.tpmg.preventivecare.alpha.landingpage.views.card

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.utilities.Utils

class AnnouncementCard(context: Context, attributeSet: AttributeSet?) : PregnancyCard(context, attributeSet) {

    lateinit var mResourceMap : Map<String, String>

    lateinit var tvDate : TextView
    lateinit var tvCTA : TextView
    lateinit var tvTitle : TextView
    lateinit var tvSubtitle : TextView

    override fun inflateView() {
        super.inflateView()
        tvDate = findViewById(R.id.tvDate)
        tvCTA = findViewById(R.id.tvCTA)
        tvTitle = findViewById(R.id.tvTitle)
        tvSubtitle = findViewById(R.id.tvSubtitle)
        // Built on each inflation; calling refreshCard before this line has run throws, because
        // the lateinit map is still unset.
        mResourceMap = Utils.initializeLocale(context)
    }

    override fun layoutId() = R.layout.home_screen_announcement_card

    /**
     * The three texts use fixed keys, so every call shows the same strings whatever the model
     * holds; tvDate is bound but never set here.
     */
    fun refreshCard(model : CardItemModel) {
        super.refreshCard(model.toCardModel())
        tvTitle.text = Utils.getStringOnKey(context, mResourceMap, "transition_announcement_title")
        tvSubtitle.text = Utils.getStringOnKey(context, mResourceMap, "transition_announcement_subTitle")
        tvCTA.text = Utils.getStringOnKey(context, mResourceMap, "transition_announcement_ctaText")
    }
}
