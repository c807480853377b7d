/*
 * Holds a ticket-validation JSON reply, each key bound by @SerializedName to a nullable string, so
 * absent keys stay null; isAPIManagerFail lacks @Expose, so a Gson requiring @Expose leaves it
 * false.
 */
package org.kp.tpmg.preventivecare.alpha.caremanagement.watingroom.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TicketValidResponseObj {
    var isAPIManagerFail: Boolean = false

    @Expose
    @SerializedName("status")
    var status: String? = null

    @Expose
    @SerializedName("ticketId")
    var ticketId: String? = null

    /**
     * ttl is kept as text, so any time arithmetic needs an explicit parse first.
     */
    @Expose
    @SerializedName("ttl")
    var ttl: String? = null

    @Expose
    @SerializedName("clientName")
    var clientName: String? = null

    @Expose
    @SerializedName("queueName")
    var queueName: String? = null

    @Expose
    @SerializedName("expiredUrl")
    var expiredUrl: String? = null

    @Expose
    @SerializedName("callbackUrl")
    var callbackUrl: String? = null

    @Expose
    @SerializedName("userId")
    var userId: String? = null
}
