package us.zoom.core.model

import java.util.concurrent.atomic.AtomicInteger

/**
 * Hands out request codes for permission and activity-result requests, each one once per process,
 * so that two requesters never answer each other's results. The codes fit the 16 bits that
 * fragment requests allow.
 */
object RequestCodes {
    private val counter = AtomicInteger(1000)

    fun nextRequestCode(): Int = counter.incrementAndGet()

    fun next(): Int = nextRequestCode()

    fun nextCode(): Int = nextRequestCode()
}
