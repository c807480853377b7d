/**
 * Stand-in for the client engine's app property data (no engine runs here): the meeting lifecycle
 * tells it the mainboard is up; nothing else reads it without the engine.
 */
package com.belrozo.cmmlib

object ZoomAppPropData {
    @JvmStatic
    fun setIsReady(ready: Boolean) {
    }
}
