/*
 * Gson-mapped organization whose link failed, with a sign-up permission flag and an integer user
 * status code.
 */
package com.brivitra.patientengagement.homepage.itemfeed.webservice.linkedaccounts

import com.google.gson.annotations.SerializedName

data class FailedLink(
    @SerializedName("Organization")
    val organization: LinkedOrganization,
    @SerializedName("IsSignupAllowed")
    val isSignupAllowed: Boolean,
    @SerializedName("UserMyChartStatus")
    val userMyChartStatus: Int,
)
