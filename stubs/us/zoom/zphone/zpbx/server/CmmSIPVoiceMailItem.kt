// Stand-in for the native phone engine's voicemail item (the engine is not part of this build): it
// only holds the engine's handle; the voicemail service hands one out for a handle the engine gives.
package us.zoom.zphone.zpbx.server

class CmmSIPVoiceMailItem(private val nativeHandle: Long)
