package com.brivitra.patientengagement.homepage.itemfeed.webservice.items

/**
 * Anything the home page's feed lists: the server's items ([FeedItem] and its kinds) and the rows
 * the app adds itself. Each names the layout of the cell that shows it.
 */
abstract class AbstractFeedItem {

    /**
     * The layout of the item's cell; 0 for an item of no kind the app shows.
     */
    open val viewHolderLayoutId: Int
        get() = 0

    /**
     * Set by the app while an item waits on the server (a posted offer), so its cell hides; never
     * read from the server's answer.
     */
    @Transient
    var isHidden: Boolean = false
}
