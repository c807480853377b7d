package us.zoom.prism.presencestatus

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import us.zoom.videomeetings.R

/**
 * A person's presence, as an avatar shows it: the colour of the ring at its corner and the words
 * read out for it.
 */
sealed class PrismVariation(
    @ColorRes private val ringColorRes: Int,
    @StringRes private val descriptionResId: Int,
    private val descriptionText: String? = null,
) {
    @ColorRes
    fun getRingColorRes(): Int = ringColorRes

    @StringRes
    fun getDescriptionResId(): Int = descriptionResId

    fun getDescriptionText(): String? = descriptionText

    object NoPresence : PrismVariation(0, 0)
    object Available : PrismVariation(R.color.zm_prism_presence_available, R.string.zm_prism_presence_available)
    object Away : PrismVariation(R.color.zm_prism_presence_away, R.string.zm_prism_presence_away)
    object Busy : PrismVariation(R.color.zm_prism_presence_busy, R.string.zm_prism_presence_busy)
    object Offline : PrismVariation(R.color.zm_prism_presence_offline, R.string.zm_prism_presence_offline)
}

/** The name the navigation screens use for [PrismVariation]. */
typealias PresenceStatus = PrismVariation
