// Stand-in for the native phone engine's call configuration (the engine is not part of this
// build): it keeps the one switch the screens set and read, whether call-out ("call me") is on,
// for as long as the app runs.
package us.zoom.zphone.zpbx.server

class ISIPCallConfigration {
    private var callOutEnabled = false

    fun isCallOutEnabled(): Boolean = callOutEnabled

    fun setCallOutEnabled(enabled: Boolean) {
        callOutEnabled = enabled
    }
}
