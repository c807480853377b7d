package org.kp.tpmg.ttg.dmc.common.service.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/*
* POJO class for misc card attribute details
*  */
data class MiscCardAttributes(@Expose
                              @SerializedName("coBerthoundSleeveInd")
                              var coBerthoundSleeveInd: Any?,
                              @Expose
                              @SerializedName("coDependentSleeveInd")
                              var coDependentSleeveInd: Any?,
                              var issuerId: String?,
                              var miscText1: String?,
                              @Expose
                              @SerializedName("miscText2")
                              var miscText2: Any?,
                              @Expose
                              @SerializedName("payerId")
                              var payerId: Any?) : Serializable
