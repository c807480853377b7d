/*
 * Supplies the ApiLogLocalRepository implementation as a singleton object, so every caller of
 * KaiserLogComponentProvider.provideApiLogLocalRepository receives this same instance, typed as
 * the interface.
 */
package org.kp.mdk.log.api.repository.local

import io.reactivex.Observable
import org.kp.mdk.log.api.repository.local.model.ApiLogEntity
import org.kp.mdk.log.api.repository.local.model.ApiLogInfo

/**
 * Being internal, the object cannot be named outside its module, so other modules reach it only
 * through the public provider and the ApiLogLocalRepository type.
 */
internal object ApiLogLocalRepositoryImpl : ApiLogLocalRepository {
    /**
     * Parameter types and nullability must match the interface's saveLog exactly for this override
     * to compile, including Map<String, String?> for params and Map<String, MutableList<String>>
     * for response headers.
     */
    override fun saveLog(
        url: String,
        requestHeader: Map<String, String>?,
        requestType: String,
        requestParams: Map<String, String?>?,
        requestBody: String?,
        responseHeader: Map<String, MutableList<String>>?,
        response: String,
        statusCode: Int,
        timestamp: Long?,
        fileName: String
    ) {
        TODO("Not yet implemented")
    }

    override fun getLogsByKeywordQuery(query: String): Observable<List<ApiLogInfo>> {
        TODO("Not yet implemented")
    }

    override fun getLogsByQuery(query: String): Observable<List<ApiLogInfo>> {
        TODO("Not yet implemented")
    }

    override fun getRequestUrlAndIdList(): Observable<List<ApiLogInfo>> {
        TODO("Not yet implemented")
    }

    override fun getLogById(id: Long): Observable<ApiLogEntity> {
        TODO("Not yet implemented")
    }

    override fun getApiLogId(requestUrl: String, timestamp: String): Observable<ApiLogInfo> {
        TODO("Not yet implemented")
    }

    override fun getUnknownErrorApiLogs(): Observable<List<ApiLogInfo>> {
        TODO("Not yet implemented")
    }

    override fun getAllErrorApiLogs(): Observable<List<ApiLogInfo>> {
        TODO("Not yet implemented")
    }

    override fun deleteAllLogs(): Observable<Int?> {
        TODO("Not yet implemented")
    }
}
