/*
 * Orders announcement cards by ascending cardPriority, so lower values come first.
 */
package org.kp.tpmg.preventivecare.alpha.landingpage

import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementCard

/**
 * Compare card priorities.
 */
internal class CardPriorityComparator : Comparator<AnnouncementCard> {
    override fun compare(left: AnnouncementCard, right: AnnouncementCard): Int {
        // compareValues puts a null priority before any non-null one.
        return compareValues(left.cardPriority, right.cardPriority)
    }
}
