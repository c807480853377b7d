package us.zoom.business.model

import java.io.Serializable

/**
 * What the select contacts page offers and how it looks: its title, search hint and OK button
 * text, which contacts it lists and whether one or several may be picked.
 */
class SelectContactsParamter : Serializable {
    var title: String? = null
    var editHint: String? = null
    var btnOkText: String? = null
    var isAnimBottomTop = false
    var isOnlySameOrganization = false
    var includeRobot = false
    var isSingleChoice = false
    var includeMe = false
    var showPresence = false

    companion object {
        private const val serialVersionUID = 1L
    }
}
