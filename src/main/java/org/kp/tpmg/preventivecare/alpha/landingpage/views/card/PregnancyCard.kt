/*
 * Card view that inflates a layout into itself and fills its title, subtitle and call-to-action
 * text from XML attribute keys resolved through a locale map. It later overwrites that text from a
 * CardModel. Construction runs init, then bindAttributes, then inflateView, so the lateinit views
 * exist before any attribute or the showMoreIcon setter touches them. Subclasses change the layout
 * by overriding layoutId.
 */
package org.kp.tpmg.preventivecare.alpha.landingpage.views.card

import android.content.Context
import android.content.res.TypedArray
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.landingpage.MemberIconStacker
import org.kp.tpmg.preventivecare.alpha.utilities.Utils

open class PregnancyCard(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    private lateinit var tvTitle: TextView
    private lateinit var tvSubTitle: TextView
    private lateinit var tvCTA: TextView
    private lateinit var ivShowMoreFrame: FrameLayout
    private lateinit var flMemberThumbnails: FrameLayout
    private lateinit var rlContainer: RelativeLayout
    private lateinit var cardView: MaterialCardView
    /**
     * Declared above the init block so it is already filled when bindAttributes calls localize
     * during construction.
     */
    private var localeStrings: Map<String, String> = Utils.initializeLocale(context)

    /**
     * Setting this needs rlContainer bound. When shown, the container gets no end margin; when
     * hidden, it gets dimen16dp and the dismiss frame is GONE. The cast assumes rlContainer's
     * parent yields FrameLayout layout params.
     */
    private var showMoreIcon: Boolean = false
        set(showMore) {
            field = showMore
            val params = rlContainer.layoutParams as LayoutParams

            val marginEnd = if (showMore) {
                0
            } else {
                resources.getDimensionPixelSize(R.dimen.dimen16dp)
            }

            params.marginEnd = marginEnd
            ivShowMoreFrame.visibility = if (!showMore) View.GONE else View.VISIBLE
        }

    init {
        bindAttributes(attrs)
    }

    /**
     * With null attrs only the layout is inflated, and the texts stay as the layout defines them.
     * An absent key becomes an empty string before localize.
     */
    private fun bindAttributes(attrs: AttributeSet?) {
        inflateView()
        attrs?.let {
            val typedArray: TypedArray = context.obtainStyledAttributes(
                it, R.styleable.HomeScreenCard
            )
            showMoreIcon = typedArray.getBoolean(R.styleable.HomeScreenCard_showMoreIcon, false)
            tvTitle.text = localize(typedArray.getString(R.styleable.HomeScreenCard_title_key) ?: "")
            tvTitle.contentDescription = tvTitle.text
            tvSubTitle.text = localize(typedArray.getString(R.styleable.HomeScreenCard_subTitle_key) ?: "")
            tvSubTitle.contentDescription = tvSubTitle.text
            tvCTA.text = localize(typedArray.getString(R.styleable.HomeScreenCard_ctaText_key) ?: "")
            tvCTA.contentDescription = tvCTA.text
            typedArray.recycle()
        }
    }

    /**
     * Localize the content based on the germaneKey passed in
     */
    private fun localize(germaneKey: String): String {
        return Utils.getStringOnKey(context, localeStrings, germaneKey)
    }

    /**
     * Inflated with attachToRoot true so the views become children of this card. Any layout
     * returned by layoutId must contain all seven ids, since each lookup is stored in a non-null
     * property.
     */
    open fun inflateView() {
        LayoutInflater.from(context).inflate(layoutId(), this, true)
        tvTitle = findViewById(R.id.tvTitle)
        tvSubTitle = findViewById(R.id.tvSubtitle)
        tvCTA = findViewById(R.id.tvCTA)
        ivShowMoreFrame = findViewById(R.id.ivShowMoreFrame)
        flMemberThumbnails = findViewById(R.id.profileIconContainer)
        rlContainer = findViewById(R.id.cardChildContainer)
        cardView = findViewById(R.id.card)
    }

    /**
     * Called from the superclass constructor, so an override must not depend on subclass fields.
     */
    open fun layoutId(): Int = R.layout.home_screen_card

    /**
     * The subtitle is hidden when null or empty, while the title and CTA stay visible whatever
     * their text. Member icons are added only when hasMembers is true and are not cleared here
     * otherwise.
     */
    fun refreshCard(model: CardModel) {
        tvSubTitle.text = model.subTitle
        tvSubTitle.contentDescription = model.subTitle
        tvSubTitle.visibility = if (TextUtils.isEmpty(model.subTitle)) View.GONE else View.VISIBLE

        tvTitle.text = model.title
        tvTitle.contentDescription = model.title

        tvCTA.text = model.ctaText
        tvCTA.contentDescription = model.ctaText

        showMoreIcon = model.showMoreIcon

        // If the model has members, build and set the stacked member icons view
        model.run {
            if (hasMembers) MemberIconStacker.createStackedMembersIcon(mrns, flMemberThumbnails)
        }
    }

    /**
     * Each register method replaces any earlier listener on its view and forwards the clicked view
     * to onClick.
     */
    fun registerClickListener(onClick: (v: View) -> Unit) {
        cardView.setOnClickListener { v ->
            onClick.invoke(v)
        }
    }

    fun registerCtaButtonClickListener(onClick: (v: View) -> Unit) {
        tvCTA.setOnClickListener { v ->
            onClick.invoke(v)
        }
    }

    fun registerDismissClickListener(onClick: (v: View) -> Unit) {
        ivShowMoreFrame.setOnClickListener {
            v -> onClick.invoke(v)
        }
    }

}
