/*
 * Wraps a single relId string, so each object in the relIds JSON list maps to one item.
 */
package org.kp.tpmg.preventivecare.alpha.model.json

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CareManagementRelId {

    @SerializedName("relId")
    @Expose
    var relId: String = ""
}
