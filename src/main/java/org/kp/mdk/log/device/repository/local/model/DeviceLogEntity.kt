/*
 * Immutable log row; as a data class, its equality, hashCode and copy cover all five fields,
 * including id.
 */
package org.kp.mdk.log.device.repository.local.model

data class DeviceLogEntity(
    val id: Long,
    val tag: String,
    val timeStamp: String,
    val logLevel: String,
    val message: String
){

    fun fetchRequestUrlFromMessage():String?{
        return null
    }
}
