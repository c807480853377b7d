// Stand-in for the native phone engine's call log entry (the engine is not part of this build): it
// only holds the engine's handle, which the call log service hands back to the engine.
package us.zoom.zphone.zpbx.history

class CmmCallLog(private val nativeHandle: Long) {

    fun getNativeHandle(): Long = nativeHandle
}
