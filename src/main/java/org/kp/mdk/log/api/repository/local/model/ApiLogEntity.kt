/*
 * Holds one logged API call in full, with headers, params and bodies as strings, and getLogById
 * emits it for a given id.
 */
package org.kp.mdk.log.api.repository.local.model

data class ApiLogEntity (
        val id: Long,
        val requestUrl: String,
        val requestHeader: String,
        val requestType: String,
        val requestParams: String,
        val requestBody: String,
        val responseHeader: String,
        val responseBody: String,
        val responseStatus: Int,
        val tag: String,
        val timestamp: String)
