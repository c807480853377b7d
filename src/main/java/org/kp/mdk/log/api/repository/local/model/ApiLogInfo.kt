package org.kp.mdk.log.api.repository.local.model

/** @suppress
 */
data class ApiLogInfo(
        val id: Long,
        val requestUrl: String,
        val responseStatus: Int,
        val tag: String,
        val timeStamp: String
)
