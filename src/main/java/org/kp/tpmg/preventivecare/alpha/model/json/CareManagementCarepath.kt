/*
 * Holds one care path card as Gson reads it from JSON, with each field bound to its JSON key
 * through SerializedName. Nested objects and lists start as empty instances. A card whose JSON
 * leaves them out still has non-null navigation, vaccine, vaccineOptions and lists for callers to
 * read.
 */
package org.kp.tpmg.preventivecare.alpha.model.json

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.kp.tpmg.preventivecare.alpha.caremanagement.model.VaccineOptions

class CareManagementCarepath {

    @SerializedName("guid")
    @Expose
    var guid: String = ""

    @SerializedName("riskLevelId")
    @Expose
    var riskLevelId: String = ""

    @SerializedName("riskLevel")
    @Expose
    var riskLevel: String = ""

    @SerializedName("dxDate")
    @Expose
    var dxDate: String = ""

    @SerializedName("title")
    @Expose
    var title: String = ""

    @SerializedName("subTitle")
    @Expose
    var subTitle: String = ""

    /**
     * displayOrder and showCard arrive as strings, so any ordering or visibility check has to
     * parse them.
     */
    @SerializedName("displayOrder")
    @Expose
    var displayOrder: String = ""

    @SerializedName("showCard")
    @Expose
    var showCard: String = ""

    @SerializedName("navigation")
    @Expose
    var navigation: CareManagementNavigation = CareManagementNavigation()

    /**
     * Bound to the JSON key relIds: the Kotlin name is singular, but the field holds the whole
     * list.
     */
    @SerializedName("relIds")
    @Expose
    var relId: List<CareManagementRelId> = listOf()

    @SerializedName("cardType")
    @Expose
    var cardType: String = ""

    @SerializedName("vaccine")
    @Expose
    var vaccine: CareManagementVaccine = CareManagementVaccine()

    @SerializedName("vaccineOptions")
    @Expose
    var vaccineOptions: VaccineOptions = VaccineOptions()

    /**
     * The field name is all lower case (headertext), while the JSON key is headerText.
     */
    @SerializedName("headerText")
    @Expose
    var headertext: String = ""

    @SerializedName("subTitleList")
    @Expose
    var subTitleList: List<String> = listOf()

    @SerializedName("actionTitle")
    @Expose
    var actionTitle: String = ""

    @SerializedName("resources")
    @Expose
    var resources: List<CarePathResource> = listOf()
}
