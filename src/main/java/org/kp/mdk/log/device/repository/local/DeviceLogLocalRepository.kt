/*
 * Declares the contract for local device-log storage: one write that takes tag, message, level and
 * an optional timestamp, reads that return RxJava Observables of DeviceLogEntity lists, and a
 * delete that emits an Int.
 */
package org.kp.mdk.log.device.repository.local

import org.kp.mdk.log.device.repository.local.model.DeviceLogEntity

interface DeviceLogLocalRepository {
    fun saveToDB(tag: String, msg: String, logLevel: String, timestamp: Long?)
    fun getAllDeviceLogs():io.reactivex.Observable<List<DeviceLogEntity>>
    /**
     * query is a plain String, and the matching rule is left to each implementation.
     */
    fun getDeviceLogsByKeywordQuery(query: String): io.reactivex.Observable<List<DeviceLogEntity>>
    fun getErrorDeviceLogs():io.reactivex.Observable<List<DeviceLogEntity>>
    fun getDebugAndHigherDeviceLogs():io.reactivex.Observable<List<DeviceLogEntity>>
    fun getLifecycleAndHigherDeviceLogs():io.reactivex.Observable<List<DeviceLogEntity>>
    fun getInfoAndHigherDeviceLogs():io.reactivex.Observable<List<DeviceLogEntity>>
    fun getWarnAndHigherDeviceLogs():io.reactivex.Observable<List<DeviceLogEntity>>
    fun deleteAllLogs():io.reactivex.Observable<Int>

}
