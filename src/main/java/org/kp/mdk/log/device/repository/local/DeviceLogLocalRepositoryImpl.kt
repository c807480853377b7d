package org.kp.mdk.log.device.repository.local

import io.reactivex.o
import org.kp.mdk.log.device.repository.local.model.DeviceLogEntity

/**
 * Declared as an object, so every caller shares one instance and any state it holds.
 */
object DeviceLogLocalRepositoryImpl : DeviceLogLocalRepository{
    override fun saveToDB(tag: String, msg: String, logLevel: String, timestamp: Long?) {
        TODO("Not yet implemented")
    }

    override fun getAllDeviceLogs(): o<List<DeviceLogEntity>> {
        TODO("Not yet implemented")
    }

    override fun getDeviceLogsByKeywordQuery(query: String): o<List<DeviceLogEntity>> {
        TODO("Not yet implemented")
    }

    override fun getErrorDeviceLogs(): o<List<DeviceLogEntity>> {
        TODO("Not yet implemented")
    }

    override fun getDebugAndHigherDeviceLogs(): o<List<DeviceLogEntity>> {
        TODO("Not yet implemented")
    }

    override fun getLifecycleAndHigherDeviceLogs(): o<List<DeviceLogEntity>> {
        TODO("Not yet implemented")
    }

    override fun getInfoAndHigherDeviceLogs(): o<List<DeviceLogEntity>> {
        TODO("Not yet implemented")
    }

    override fun getWarnAndHigherDeviceLogs(): o<List<DeviceLogEntity>> {
        TODO("Not yet implemented")
    }

    override fun deleteAllLogs(): o<Int> {
        TODO("Not yet implemented")
    }
}
