package org.kp.tpmg.preventivecare.alpha.model.json

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**

Root response
 */
class CareManagementCardRootResponse(@SerializedName("response")
                                     @Expose
                                     var response: CareManagementCardBaseResponse? = null)
