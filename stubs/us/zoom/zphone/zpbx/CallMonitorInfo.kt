// Stand-in for the native phone engine's monitor info of a call (what the engine reports of a call
// the user monitors; the engine is not part of this build). No call is monitored here, so none is
// made; it holds how many take part in the monitored call.
package us.zoom.zphone.zpbx

class CallMonitorInfo(private val participantCount: Int) {
    fun getParticipantCount(): Int = participantCount
}
