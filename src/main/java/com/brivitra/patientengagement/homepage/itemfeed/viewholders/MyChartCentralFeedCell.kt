/*
 * Feed cell that fills four text views from a MyChartCentralFeedItem: a header, a summary, and two
 * point lines taken from oneLoginHeader and autoUpdateHeader. bindViews must run before bind,
 * because bind writes into lateinit fields that bindViews looks up by id.
 */
package com.brivitra.patientengagement.homepage.itemfeed.viewholders

import android.content.Context
import android.util.AttributeSet
import com.brivitra.patientengagement.core.ui.MyChartTextView
import com.brivitra.patientengagement.homepage.R
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.MyChartCentralFeedItem

class MyChartCentralFeedCell : FeedCell {
    /**
     * Reading any of these before bindViews assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _headerText: MyChartTextView
    private lateinit var _summaryText: MyChartTextView
    private lateinit var _pointOneText: MyChartTextView
    private lateinit var _pointTwoText: MyChartTextView

    /**
     * The base bind always runs, but for an item of another type the four texts keep whatever an
     * earlier bind set.
     */
    override fun bind(item: AbstractFeedItem) {
        super.bind(item)
        if (item !is MyChartCentralFeedItem) {
            return
        }

        _headerText.text = item.headerText
        _summaryText.text = item.summaryText
        _pointOneText.text = item.oneLoginHeader
        _pointTwoText.text = item.autoUpdateHeader
    }

    /**
     * super.bindViews runs first so that the base cell's own views are found before these four.
     */
    override fun bindViews() {
        super.bindViews()
        _headerText = findViewById(R.id.wp_feed_mychart_central_header_text)
        _summaryText = findViewById(R.id.wp_feed_mychart_central_summary_text)
        _pointOneText = findViewById(R.id.wp_feed_mychart_central_point_one_text)
        _pointTwoText = findViewById(R.id.wp_feed_mychart_central_point_two_text)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
