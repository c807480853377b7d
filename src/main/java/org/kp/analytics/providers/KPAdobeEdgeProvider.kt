package org.kp.analytics.providers

/**
 * What the Adobe Edge provider shares: the log levels of its SDK log.
 */
open class KPAdobeEdgeProvider {
    class LogLevel {
        enum class AdobeEdgeLogLevelEnum { ERROR, WARNING, DEBUG, VERBOSE }
    }
}
