/*
 * Gson model of one surgery detail product, holding its name, status, date, care team, facility,
 * sections and child items. Every property has a default, so Kotlin emits a no-argument
 * constructor. Keys missing from the JSON keep their defaults. An explicit JSON null still stores
 * null, so readers must null-check.
 */
package org.kp.tpmg.preventivecare.alpha.view.surgery.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import org.kp.tpmg.preventivecare.alpha.model.json.CareTeam
import org.kp.tpmg.preventivecare.alpha.model.json.Facility

data class SurgeryDetailProducts(

    @SerializedName("name")
    @Expose
    var name: String? = "",

    @SerializedName("contentIndicator")
    @Expose
    var contentIndicator: String? = "",

    @SerializedName("sections")
    @Expose
    var sections: List<Sections>? = emptyList(),

    @SerializedName("procId")
    @Expose
    var procId: String? = "",

    @SerializedName("careTeam")
    @Expose
    var careTeam: CareTeam? = CareTeam(),

    @SerializedName("facility")
    @Expose
    var facility: Facility? = Facility(),

    @SerializedName("status")
    @Expose
    var status: String? = "",

    @SerializedName("mrn")
    @Expose
    var mrn: String? = "",

    @SerializedName("date")
    @Expose
    var date: String? = "",

    @SerializedName("title")
    @Expose
    var title: String? = "",

    @SerializedName("productType")
    @Expose
    var productType: String? = "",

    @SerializedName("children")
    @Expose
    var children: List<SurgeryChildren>? = emptyList()

) : Serializable {
    /**
     * Serializing succeeds only if the nested CareTeam, Facility, Sections and SurgeryChildren
     * values are serializable too. The fixed serialVersionUID lets saved instances load again
     * after compatible field changes.
     */
    companion object {
        private const val serialVersionUID = 1L
    }
}
