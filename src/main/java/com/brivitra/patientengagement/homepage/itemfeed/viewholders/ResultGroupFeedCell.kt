/*
 * Feed cell for a ResultGroupFeedItem that shows the title in semi-bold, an optional details line,
 * an optional new-comment chip tinted with the organization's branded colour, and an optional
 * watermark. bindViews must run first to resolve the lateinit views. bind then sets text and
 * visibility for each part, hiding parts with GONE so that they take no space.
 */
package com.brivitra.patientengagement.homepage.itemfeed.viewholders

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.SessionManager
import com.brivitra.patientengagement.core.ui.MyChartTextView
import com.brivitra.patientengagement.core.utilities.StringUtils2
import com.brivitra.patientengagement.homepage.R
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.ResultGroupFeedItem

class ResultGroupFeedCell : FeedCell {
    private lateinit var _resultGroupText: MyChartTextView
    private lateinit var _waterMark: ImageView
    private lateinit var _chipHolder: FrameLayout
    private lateinit var _chipText: MyChartTextView

    /**
     * Colours the chip only when a theme exists for the current organization and the chip
     * background is a GradientDrawable; otherwise it returns and leaves the background as it was.
     */
    private fun applyChipColor() {
        val theme: IPETheme = SessionManager.getThemeForCurrentOrganization() ?: return

        // Set the background color
        val bg: GradientDrawable = _chipHolder.background as? GradientDrawable ?: return
        // The fill comes from the theme's informational background colour, looked up with this
        // cell's context.
        bg.setColor(theme.getBrandedColor(context, IPETheme.BrandedColor.INFORMATIONAL_BACKGROUND_COLOR))
    }

    override fun bind(item: AbstractFeedItem) {
        super.bind(item)
        // For another item type, the cell keeps only what the base bind set.
        if (item !is ResultGroupFeedItem) {
            return
        }

        // displayTextControl belongs to the base FeedCell.
        displayTextControl.setSemiBoldText(item.titleDisplayText)

        // When StringUtils2 reports the details null or whitespace, the line is hidden and its
        // text is cleared, so a recycled cell shows none of an earlier item's details.
        val isWhitespace: Boolean = StringUtils2.isNullOrWhiteSpace(item.resultGroupDetailsText)
        if (!isWhitespace) {
            _resultGroupText.text = item.resultGroupDetailsText
            _resultGroupText.visibility = View.VISIBLE
        } else {
            _resultGroupText.text = null
            _resultGroupText.visibility = View.GONE
        }

        // Show chip text if applicable
        if (item.shouldShowNewCommentText()) {
            // The colour is reapplied on every bind that shows the chip, after its text is set.
            _chipHolder.visibility = View.VISIBLE
            _chipText.text = item.newCommentText
            applyChipColor()
        } else {
            _chipHolder.visibility = View.GONE
        }

        // The item decides whether the watermark shows; the visibility is set in both branches, so
        // a recycled cell never carries over the earlier state.
        if (item.shouldShowWatermark()) {
            _waterMark.visibility = View.VISIBLE
        } else {
            _waterMark.visibility = View.GONE
        }
    }

    /**
     * super.bindViews runs first, then the four ids are resolved into the lateinit fields.
     */
    override fun bindViews() {
        super.bindViews()
        _resultGroupText = findViewById(R.id.wp_hmp_feed_result_group_text)
        _waterMark = findViewById(R.id.wp_watermark)
        _chipHolder = findViewById(R.id.wp_hmp_feed_result_group_chip)
        _chipText = findViewById(R.id.wp_hmp_feed_result_group_chip_text)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
