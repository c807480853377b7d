/*
 * Gson-mapped feed item for a result group with three optional texts. It is drawn with the result
 * group layout, and the view can ask whether to show the new-comment line.
 */
package com.brivitra.patientengagement.homepage.itemfeed.webservice.items

import com.brivitra.patientengagement.core.utilities.StringUtils2
import com.brivitra.patientengagement.homepage.R
import com.google.gson.annotations.SerializedName

internal data class ResultGroupFeedItem(
        @SerializedName("TitleDisplayText") val titleDisplayText: String? = null,
        @SerializedName("ResultGroupDetailsText") val resultGroupDetailsText: String? = null,
        @SerializedName("NewCommentText") val newCommentText: String? = null
): FeedItem() {

    /**
     * Negates StringUtils2.isNullOrWhiteSpace, so the new-comment line is hidden whenever that
     * check holds for the text.
     */
    fun shouldShowNewCommentText(): Boolean {
        return !StringUtils2.isNullOrWhiteSpace(newCommentText)
    }

    override val viewHolderLayoutId: Int
        get() = R.layout.wp_hmp_feed_result_group
}
