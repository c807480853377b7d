/*
 * Gson response that splits linked organizations into active and failed lists; either list may be
 * null.
 */
package com.brivitra.patientengagement.homepage.itemfeed.webservice.linkedaccounts

import com.google.gson.annotations.SerializedName

internal data class LinkedAccountsResponse (
        @SerializedName("ActiveLinks")
        val activeLinks: List<ActiveLink>?,
        @SerializedName("FailedLinks")
        val failedLinks: List<FailedLink>?
)
