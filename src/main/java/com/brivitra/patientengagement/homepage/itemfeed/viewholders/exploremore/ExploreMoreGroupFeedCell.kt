/*
 * Shows a group of explore-more entries as a paged feed cell, filling the generic pager from an
 * ExploreMoreGroupItem: its entry list gives the pages and their count, its image descriptor gives
 * the header image and its display text gives the header title. Each page gets an
 * ExploreMoreViewHolder, built from the explore-more item layout and bound with the container's
 * feed actions. Feature and link requests from the pages come back to this cell and are passed
 * unchanged to the container's action source, so a container view holder must be attached before
 * any click is handled.
 */
package com.brivitra.patientengagement.homepage.itemfeed.viewholders.exploremore

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.brivitra.patientengagement.core.images.ImageSource
import com.brivitra.patientengagement.core.session.Person
import com.brivitra.patientengagement.homepage.FeedCell
import com.brivitra.patientengagement.homepage.ImageSources
import com.brivitra.patientengagement.homepage.R
import com.brivitra.patientengagement.homepage.itemfeed.viewholders.viewpager.ViewPagerFeedCell
import com.brivitra.patientengagement.homepage.itemfeed.webservice.exploremore.ExploreMoreGroupItem
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem
import com.brivitra.patientengagement.homepage.menu.MenuFeature

class ExploreMoreGroupFeedCell : ViewPagerFeedCell, FeedCell {

    /**
     * The three standard View constructors, so the cell can be built in code or inflated from XML
     * with attributes and a default style.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun handleFeature(context: Context?, person: Person?, feature: MenuFeature?) {
        containerViewHolder!!.actionSource.handleFeature(context, person, feature)
    }

    override fun handleLink(context: Context?, person: Person?, link: String?, organizationInternalId: String?) {
        containerViewHolder!!.actionSource.handleLink(context, person, link, organizationInternalId)
    }

    override fun createViewHolder(view: View): ViewHolder {
        return ExploreMoreViewHolder(view)
    }

    /**
     * Hands the view holder the page item, the container's feed actions (null when no container is
     * attached) and this cell as the handler for feature and link requests.
     */
    override fun bindViewHolder(viewHolder: ViewHolder, item: FeedItem2) {
        (viewHolder as ExploreMoreViewHolder).bind(item, containerViewHolder?.feedActions, this)
    }

    /**
     * The item passed in must be an ExploreMoreGroupItem, because the cast fails on any other type
     * or on null.
     */
    override fun itemCount(item: AbstractFeedItem?): Int {
        return (item as ExploreMoreGroupItem).exploreMoreItems.size
    }

    override fun items(item: AbstractFeedItem?): List<*> {
        return (item as ExploreMoreGroupItem).exploreMoreItems
    }

    override fun imageSource(item: AbstractFeedItem?): ImageSource {
        return ImageSources.getImageDataSourceFromImageDescriptor(context, (item as ExploreMoreGroupItem).imageDescriptor)
    }

    override fun headerText(item: AbstractFeedItem?): String {
        return (item as ExploreMoreGroupItem).headerDisplayText
    }

    override val itemLayoutId: Int
        get() = R.layout.wp_hmp_explore_more_item
}
