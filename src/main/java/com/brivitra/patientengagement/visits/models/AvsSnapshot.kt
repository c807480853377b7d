package com.brivitra.patientengagement.visits.models

import com.google.gson.annotations.SerializedName

/**
 * A data class representing an AvsSnapshot object
 * Automatically parsed from response JSON by Gson
 */
data class AvsSnapshot(
    @SerializedName("DcsID")
    val dcsID: String?,
    @SerializedName("OrgID")
    val orgID: String?,
    @SerializedName("File")
    val file: String?,
    @SerializedName("FileToken")
    val fileToken: String?,
    @SerializedName("FileTokenUserID")
    val fileTokenUserID: String?,
    @SerializedName("Title")
    val title: String?,
    @SerializedName("IsUnread")
    val isUnread: Boolean?
)
