/*
 * Feed cell for a VideoVisitFeedItem that shows the visit type in semi-bold, the visit details in
 * a FeedVisitDetailsControl, and a watermark toggled per item. Both view fields stay null until
 * bindViews fills them, and bind dereferences them with !!, so bind needs bindViews to have run
 * and found both ids.
 */
package com.brivitra.patientengagement.homepage.itemfeed.viewholders

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.brivitra.patientengagement.homepage.R
import com.brivitra.patientengagement.homepage.itemfeed.views.FeedVisitDetailsControl
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.VideoVisitFeedItem

class VideoVisitFeedCell : FeedCell {
    /**
     * Null until bindViews assigns it, and internal, so code elsewhere in the module can reach it.
     */
    internal var visitDetails: FeedVisitDetailsControl? = null
    internal var waterMark: ImageView? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun bind(item: AbstractFeedItem) {
        super.bind(item)
        // Other item types return after the base bind and leave the details and watermark
        // unchanged.
        if (item !is VideoVisitFeedItem) {
            return
        }
        displayTextControl.setSemiBoldText(item.visitTypeDisplayText)
        this.visitDetails!!.setVisitDetails(item.visitDetails)
        // The visibility is set in both branches, so a recycled cell never keeps the earlier
        // item's watermark state.
        if (!item.shouldShowWatermark()) {
            waterMark!!.visibility = View.GONE
        } else {
            waterMark!!.visibility = View.VISIBLE
        }
    }

    /**
     * super.bindViews runs first so that the base views, including displayTextControl, are found
     * before these two.
     */
    override fun bindViews() {
        super.bindViews()
        this.visitDetails = findViewById(R.id.wp_hmp_visit_display)
        this.waterMark = findViewById(R.id.wp_watermark)
    }
}
