/*
 * Describes one resource entry of a care path, with its title, type, subtitle lines, display order
 * and icon type.
 */
package org.kp.tpmg.preventivecare.alpha.model.json

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CarePathResource {

    @SerializedName("title")
    @Expose
    var title: String = ""

    @SerializedName("type")
    @Expose
    var type: String = ""

    @SerializedName("subTitleList")
    @Expose
    var subTitleList: List<String> = listOf()

    @SerializedName("displayOrder")
    @Expose
    var displayOrder: String = ""

    @SerializedName("iconType")
    @Expose
    var iconType: String = ""

    /**
     * Uses the same CareManagementNavigation type as the card itself, and defaults to an empty
     * type and typeData when the key is absent.
     */
    @SerializedName("navigation")
    @Expose
    var navigation: CareManagementNavigation = CareManagementNavigation()
}
