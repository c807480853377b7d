/*
 * Implements DeviceLogLocalRepository as a Kotlin object, so the process shares one instance and
 * callers reach it by name without constructing anything. It declares no fields, so no state
 * carries over between calls.
 */
package org.kp.mdk.log.device.repository.local

import io.reactivex.Observable
import org.kp.mdk.log.device.repository.local.model.DeviceLogEntity

/**
 * Overrides every member of the interface, so any method added there must be added here too or
 * this object will not compile.
 */
object DeviceLogLocalRepositoryImpl : DeviceLogLocalRepository{
    override fun saveToDB(tag: String, msg: String, logLevel: String, timestamp: Long?) {
        TODO("Not yet implemented")
    }

    override fun getAllDeviceLogs(): Observable<List<DeviceLogEntity>> {
        TODO("Not yet implemented")
    }

    override fun getDeviceLogsByKeywordQuery(query: String): Observable<List<DeviceLogEntity>> {
        TODO("Not yet implemented")
    }

    override fun getErrorDeviceLogs(): Observable<List<DeviceLogEntity>> {
        TODO("Not yet implemented")
    }

    override fun getDebugAndHigherDeviceLogs(): Observable<List<DeviceLogEntity>> {
        TODO("Not yet implemented")
    }

    override fun getLifecycleAndHigherDeviceLogs(): Observable<List<DeviceLogEntity>> {
        TODO("Not yet implemented")
    }

    override fun getInfoAndHigherDeviceLogs(): Observable<List<DeviceLogEntity>> {
        TODO("Not yet implemented")
    }

    override fun getWarnAndHigherDeviceLogs(): Observable<List<DeviceLogEntity>> {
        TODO("Not yet implemented")
    }

    override fun deleteAllLogs(): Observable<Int> {
        TODO("Not yet implemented")
    }
}
