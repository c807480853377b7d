package org.kp.mdk.log

/**
 * The device log of the library. Until a logger is set (KaiserLogComponentProvider.init) every
 * level down to DEBUG goes to the system log.
 */
class KaiserDeviceLog {

    @Volatile
    private var logger: AppLogger = AppLogger(EnabledLogLevel.DEBUG, emptyList())

    fun initLogger(appLogger: AppLogger) {
        logger = appLogger
    }

    fun setKaiserLogFilter(appLogger: AppLogger) {
        logger = appLogger
    }

    fun v(tag: String, msg: String) = logger.log(EnabledLogLevel.VERBOSE, tag, msg)

    fun d(tag: String, msg: String) = logger.log(EnabledLogLevel.DEBUG, tag, msg)

    fun e(tag: String, msg: String) = logger.log(EnabledLogLevel.ERROR, tag, msg)
}
