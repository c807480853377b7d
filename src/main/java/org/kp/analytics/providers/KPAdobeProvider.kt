package org.kp.analytics.providers

/**
 * What the Adobe provider shares: the log levels of its SDK log.
 */
open class KPAdobeProvider {
    class LogLevel {
        enum class AdobeLogLevelEnum { error, warning, debug, verbose }
    }
}
