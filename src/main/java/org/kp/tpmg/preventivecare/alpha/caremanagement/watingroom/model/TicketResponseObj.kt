/*
 * Maps a ticket JSON reply by its @SerializedName keys; isAPIManagerFail lacks @Expose, so a Gson
 * limited to exposed fields neither reads nor writes it.
 */
package org.kp.tpmg.preventivecare.alpha.caremanagement.watingroom.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TicketResponseObj {
    var isAPIManagerFail: Boolean = false

    @Expose
    @SerializedName("url")
    var url: String? = null

    @Expose
    @SerializedName("isActive")
    var isActive: Boolean = false

    @Expose
    @SerializedName("ticketId")
    var ticketId: String? = null
}
