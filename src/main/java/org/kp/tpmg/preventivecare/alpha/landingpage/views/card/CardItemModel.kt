package org.kp.tpmg.preventivecare.alpha.landingpage.views.card

/**
 * A home screen card's item as the dated cards (flu, announcement) receive it: the card's texts
 * and members, and the date that those cards show.
 */
data class CardItemModel(
    var title: String? = null,
    var subTitle: String? = null,
    var ctaText: String? = null,
    var date: String? = null,
    var showMoreIcon: Boolean = false,
    var mrns: List<String> = emptyList()
) {
    fun toCardModel(): CardModel = CardModel(title, subTitle, ctaText, showMoreIcon, mrns)
}
