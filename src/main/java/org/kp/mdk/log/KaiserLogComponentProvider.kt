package org.kp.mdk.log

import android.app.Application
import org.kp.mdk.log.api.repository.local.ApiLogLocalRepository
import org.kp.mdk.log.api.repository.local.ApiLogLocalRepositoryImpl
import org.kp.mdk.log.config.LogConfig
import org.kp.mdk.log.device.repository.local.DeviceLogLocalRepository
import org.kp.mdk.log.device.repository.local.DeviceLogLocalRepositoryImpl

object KaiserLogComponentProvider {

    /** The Application class should initialize the [KaiserDeviceLog] */
    @JvmStatic
    fun init(application: Application, logConfig: LogConfig) {
        // Both this method and changeLogConfiguration map analyticsLogLevel to logFilter and
        // analyticsModuleFilter to analyticsFilter. Keep the two mappings in step.
        val logger = AppLogger(
            logFilter = logConfig.analyticsLogLevel,
            analyticsFilter = logConfig.analyticsModuleFilter
        )

        KaiserDeviceLogHolder.kaiserDeviceLog.initLogger(logger)
    }

    /** Change the log filter from the input [logConfig] */
    @JvmStatic
    fun changeLogConfiguration(logConfig: LogConfig) {
        val logger = AppLogger(
            logFilter = logConfig.analyticsLogLevel,
            analyticsFilter = logConfig.analyticsModuleFilter
        )

        // This calls setKaiserLogFilter rather than initLogger, on the same holder instance that
        // init configured.
        KaiserDeviceLogHolder.kaiserDeviceLog.setKaiserLogFilter(logger)
    }

    /** Provide to get an instance of [KaiserDeviceLog] */
    @JvmStatic
    fun getKaiserDeviceLog(): KaiserDeviceLog {
        // Every call returns the one instance kept in KaiserDeviceLogHolder, so changes made
        // through init or changeLogConfiguration apply to all callers.
        return KaiserDeviceLogHolder.kaiserDeviceLog
    }

    /** Provide to get instance of [KaiserAPILog]*/
    @JvmStatic
    fun getKaiserAPILog(): KaiserAPILog {
        return KaiserAPILogHolder.kaiserAPILog
    }

    /** Provide instance of [ApiLogLocalRepository] */
    @JvmStatic
    fun provideApiLogLocalRepository(): ApiLogLocalRepository {
        // Returns the object itself, so every caller shares one repository.
        return ApiLogLocalRepositoryImpl
    }

    /** Provide instance of [DeviceLogLocalRepository] */
    @JvmStatic
    fun provideDeviceLogLocalRepository(): DeviceLogLocalRepository {
        // Returns the same instance on every call.
        return DeviceLogLocalRepositoryImpl
    }

}
