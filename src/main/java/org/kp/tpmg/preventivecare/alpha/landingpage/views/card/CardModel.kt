package org.kp.tpmg.preventivecare.alpha.landingpage.views.card

/**
 * What a home screen card shows: its texts, whether its show-more (dismiss) icon is on, and the
 * members it is about, whose icons it stacks.
 */
data class CardModel(
    var title: String? = null,
    var subTitle: String? = null,
    var ctaText: String? = null,
    var showMoreIcon: Boolean = false,
    var mrns: List<String> = emptyList()
) {
    val hasMembers: Boolean
        get() = mrns.isNotEmpty()
}
