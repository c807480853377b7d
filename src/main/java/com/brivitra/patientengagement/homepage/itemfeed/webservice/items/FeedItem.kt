package com.brivitra.patientengagement.homepage.itemfeed.webservice.items

import com.google.gson.annotations.SerializedName

/**
 * An item of the home page's feed as the server sends it; [FeedItemAdapter] reads each into the
 * subclass that its type names. Each kind names the layout of its cell, and what tapping it does.
 */
open class FeedItem {

    @JvmField
    @SerializedName("PrimaryAction")
    protected var _primaryAction: Action? = null

    @SerializedName("CareEverywhereInformation")
    private var _careEverywhereInformation: CareEverywhereInformation? = null

    /**
     * The layout of the item's cell; 0 for an item of no kind the app shows.
     */
    open val viewHolderLayoutId: Int
        get() = 0

    /**
     * What tapping the item does; null when it does nothing.
     */
    open fun getPrimaryAction(): Action? = _primaryAction

    /**
     * The other organization the item's record comes from; null for the user's own organization.
     */
    fun getCareEverywhereInformation(): CareEverywhereInformation? = _careEverywhereInformation

    /**
     * Whether the item's cell shows the coloured side bar of its person.
     */
    open fun shouldShowSideBar(): Boolean = true
}
