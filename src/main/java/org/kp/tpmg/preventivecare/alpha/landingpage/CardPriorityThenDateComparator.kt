package org.kp.tpmg.preventivecare.alpha.landingpage

import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementCard

/**
 * Compare cards left and right with the given comparator and then by date sent, newest first.
 *
 * @param comparator The originating card priority comparator.
 */
internal class CardPriorityThenDateComparator(

    /** Comparator instance used to compare cards first. */
    private val comparator: Comparator<AnnouncementCard>) : Comparator<AnnouncementCard> {

    override fun compare(left: AnnouncementCard, right: AnnouncementCard): Int {
        val result = comparator.compare(left, right)
        // The arguments are swapped so newer dates sort first. With this reversal, null dates come
        // after dated cards.
        return if (result != 0) result else compareValues(right.cardSentDate, left.cardSentDate)
    }

}
