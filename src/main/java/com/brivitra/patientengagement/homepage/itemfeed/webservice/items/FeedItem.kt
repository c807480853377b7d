package com.brivitra.patientengagement.homepage.itemfeed.webservice.items

import android.content.Context
import com.brivitra.patientengagement.core.images.ImageSource
import com.brivitra.patientengagement.homepage.ImageSources
import com.brivitra.patientengagement.homepage.itemfeed.views.FeedActionButtonsControl
import com.google.gson.annotations.SerializedName

/**
 * An item of the home page's feed as the server sends it; [FeedItemAdapter] reads each into the
 * subclass that its type names. Each kind names the layout of its cell, and what tapping it does.
 * Its up to three actions show as the cell's buttons.
 */
open class FeedItem : AbstractFeedItem(), FeedActionButtonsControl.ActionSource {

    @SerializedName("Identifier")
    private var _identifier: String? = null

    @SerializedName("TopicId")
    private var _topicId: Int = 0

    @SerializedName("DisplayText")
    private var _displayText: String? = null

    @SerializedName("IconKey")
    private var _iconKey: String? = null

    @SerializedName("SubiconKey")
    private var _subiconKey: String? = null

    @SerializedName("ShowWatermark")
    private var _showWatermark: Boolean = false

    @SerializedName("ActionAuditId")
    private var _actionAuditId: String? = null

    @SerializedName("ActionAuditExtras")
    private var _actionAuditExtras: String? = null

    @JvmField
    @SerializedName("PrimaryAction")
    protected var _primaryAction: Action? = null

    @SerializedName("SecondaryAction")
    private var _secondaryAction: Action? = null

    @SerializedName("TertiaryAction")
    private var _tertiaryAction: Action? = null

    @SerializedName("CareEverywhereInformation")
    private var _careEverywhereInformation: CareEverywhereInformation? = null

    fun getIdentifier(): String? = _identifier

    /**
     * The server's topic of the item (99: a payer's item, whose logo stands as its icon).
     */
    fun getTopicId(): Int = _topicId

    open fun getDisplayText(): String? = _displayText

    open fun getIcon(context: Context): ImageSource? = ImageSources.getIconForKey(context, _iconKey)

    open fun getSubicon(context: Context): ImageSource? = ImageSources.getIconForKey(context, _subiconKey)

    open fun shouldShowWatermark(): Boolean = _showWatermark

    /**
     * What the server audits when one of the item's actions is taken.
     */
    fun getActionAuditId(): String? = _actionAuditId

    fun getActionAuditExtras(): String? = _actionAuditExtras

    /**
     * What tapping the item does; null when it does nothing.
     */
    override fun getPrimaryAction(): Action? = _primaryAction

    override fun getSecondaryAction(): Action? = _secondaryAction

    override fun getTertiaryAction(): Action? = _tertiaryAction

    /**
     * The other organization the item's record comes from; null for the user's own organization.
     */
    fun getCareEverywhereInformation(): CareEverywhereInformation? = _careEverywhereInformation

    /**
     * Whether the item's cell shows the coloured side bar of its person.
     */
    open fun shouldShowSideBar(): Boolean = true
}
