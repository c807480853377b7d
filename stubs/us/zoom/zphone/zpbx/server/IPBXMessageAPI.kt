// Stand-in for the native phone engine's SMS message API (the engine is not part of this build): a wrapper
// over the engine's handle. The PBX module that hands it out is never created here, so the
// program holds none. Without the engine it knows no member names and sends no request.
package us.zoom.zphone.zpbx.server

class IPBXMessageAPI(val nativeHandle: Long) {

    fun queryMemberName(sessionId: String?, jid: String?): String? = null

    fun requestGroupMembers(sessionId: String?): Boolean = false
}
