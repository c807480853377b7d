/*
 * Declares the store for logged API calls. saveLog records one request and response pair, and the
 * queries return RxJava Observables of either the short ApiLogInfo summaries or, by id, the full
 * ApiLogEntity.
 */
package org.kp.mdk.log.api.repository.local

import io.reactivex.Observable
import org.kp.mdk.log.api.repository.local.model.ApiLogEntity
import org.kp.mdk.log.api.repository.local.model.ApiLogInfo

interface ApiLogLocalRepository {

    /**
     * Headers and params arrive here as maps and the timestamp as a nullable Long, while
     * ApiLogEntity holds all of them as strings.
     */
    fun saveLog(
        url: String,
        requestHeader: Map<String, String>?,
        requestType: String,
        requestParams: Map<String,String?>?,
        requestBody: String?,
        responseHeader: Map<String, MutableList<String>>?,
        response: String,
        statusCode: Int,
        timestamp: Long?,
        fileName: String
    )

    fun getLogsByKeywordQuery(query: String): Observable<List<ApiLogInfo>>

    fun getLogsByQuery(query:String) : Observable<List<ApiLogInfo>>

    fun getRequestUrlAndIdList(): Observable<List<ApiLogInfo>>

    fun getLogById(id: Long): Observable<ApiLogEntity>

    fun getApiLogId(requestUrl: String, timestamp: String): Observable<ApiLogInfo>

    fun getUnknownErrorApiLogs(): Observable<List<ApiLogInfo>>

    fun getAllErrorApiLogs(): Observable<List<ApiLogInfo>>

    fun deleteAllLogs(): Observable<Int?>

}
