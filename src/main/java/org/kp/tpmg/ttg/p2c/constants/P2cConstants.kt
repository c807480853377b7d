package org.kp.tpmg.ttg.p2c.constants

/**
 * Retry counters of the sign-in and video-visit service calls: each starts at 1 and is set back
 * to 1 when a new session or join begins.
 */
object P2cConstants {
    @JvmField
    var API_MANAGER_HIT_TIME = 1

    @JvmField
    var REGISTER_MEMBER_DEVICE_HIT_TIME = 1

    @JvmField
    var AUDIT_JOIN_API_HIT_TIMES = 1
}
