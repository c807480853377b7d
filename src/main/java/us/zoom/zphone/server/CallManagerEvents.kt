package us.zoom.zphone.server

/**
 * What the call manager tells the screens that watch it (CmmSIPCallManager.addListener): the first
 * call starting and the last call ending.
 */
class CallManagerEvents {

    open class Listener {
        open fun onCallStarted() {}

        open fun onCallEnded() {}
    }
}
