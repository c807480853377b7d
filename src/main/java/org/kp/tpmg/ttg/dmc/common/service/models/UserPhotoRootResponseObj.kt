/*
 * Root Gson model whose "photoServiceResponse" object carries the image details list.
 */
package org.kp.tpmg.ttg.dmc.common.service.models

import com.google.gson.annotations.SerializedName

data class UserPhotoRootResponseObj(
    @SerializedName("photoServiceResponse")
    val photoServiceResponse: PhotoServiceResponse
)
