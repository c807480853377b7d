/*
 * Gson-mapped home feed item with four optional texts, each null unless the JSON supplies it;
 * every instance uses the MyChart central feed layout.
 */
package com.brivitra.patientengagement.homepage.itemfeed.webservice.items

import com.brivitra.patientengagement.homepage.R
import com.google.gson.annotations.SerializedName

internal data class MyChartCentralFeedItem(
    @SerializedName("HeaderText") val headerText: String? = null,
    @SerializedName("SummaryText") val summaryText: String? = null,
    @SerializedName("OneLoginHeader") val oneLoginHeader: String? = null,
    @SerializedName("AutoUpdateHeader") val autoUpdateHeader: String? = null
) : FeedItem() {
    /**
     * The layout is fixed for this type, not chosen per instance.
     */
    override val viewHolderLayoutId: Int
        get() {
            return R.layout.wp_hmp_feed_mychart_central
        }
}
