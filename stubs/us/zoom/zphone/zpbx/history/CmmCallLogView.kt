// Stand-in for the native phone engine's filtered view of the call log (the engine is not part of
// this build): it only holds the engine's handle.
package us.zoom.zphone.zpbx.history

class CmmCallLogView(private val nativeHandle: Long)
