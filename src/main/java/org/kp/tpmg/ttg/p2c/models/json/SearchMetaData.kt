/*
 * Correlation and integration ids, both nullable strings mapped by Gson.
 */
package org.kp.tpmg.ttg.p2c.models.json

import com.google.gson.annotations.SerializedName

class SearchMetaData {
    @SerializedName("correlationId")
    var correlationId: String? = null

    @SerializedName("integrationId")
    var integrationId: String? = null
}
