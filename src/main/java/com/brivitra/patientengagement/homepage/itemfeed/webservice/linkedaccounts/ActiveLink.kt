/*
 * Gson-mapped organization whose link is active, with a flag for pending alerts.
 */
package com.brivitra.patientengagement.homepage.itemfeed.webservice.linkedaccounts

import com.google.gson.annotations.SerializedName

data class ActiveLink(
    @SerializedName("Organization")
    val organization: LinkedOrganization,
    @SerializedName("HasAlerts")
    val hasAlerts: Boolean,
)
