/*
 * Models a waiting-queue status reply bound by @SerializedName keys; isAPIManagerFail and
 * statusCode lack @Expose, so a Gson requiring @Expose skips both.
 */
package org.kp.tpmg.preventivecare.alpha.caremanagement.watingroom.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WaitingQueueResponseObj {
    var isAPIManagerFail: Boolean = false
    var statusCode = 0

    @Expose
    @SerializedName("ticketId")
    var ticketId: String? = null

    @Expose
    @SerializedName("queueName")
    var queueName: String? = null

    @Expose
    @SerializedName("estimatedTimeInMinutes")
    var estimatedTimeInMinutes: String? = null

    /**
     * Defaults to the text "0", so a missing key still parses to zero.
     */
    @Expose
    @SerializedName("position")
    var position: String = "0"

    @Expose
    @SerializedName("isDeleted")
    var isDeleted: Boolean = false
}
