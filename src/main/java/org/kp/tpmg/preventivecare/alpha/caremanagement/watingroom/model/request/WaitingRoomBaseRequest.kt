/*
 * Open base request holding client and queue names, null until assigned.
 */
package org.kp.tpmg.preventivecare.alpha.caremanagement.watingroom.model.request

import java.io.Serializable

open class WaitingRoomBaseRequest : Serializable {
    var clientName: String? = null
    var queueName: String? = null
}
