/*
 * Lists six waiting-room states, each tagged with a camel-case string given to the constructor.
 */
package org.kp.tpmg.preventivecare.alpha.caremanagement.watingroom

enum class WaitingRoomStatus(status: String) {
    PREACTIVE("preactive"),
    ACTIVE("active"),
    QUEUED("queued"),
    EXPIRED_PREACTIVE("expiredPreactive"),
    EXPIRED_ACTIVE("expiredActive"),
    DONE("done")
}
