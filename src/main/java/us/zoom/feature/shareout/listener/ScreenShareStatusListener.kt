package us.zoom.feature.shareout.listener

import android.content.res.Configuration

/**
 * What the screen share tells the meeting screen while it runs (ShareScreenHelper calls it):
 * started and stopped with the screen's lifecycle, prepared and started capturing, the screen
 * turned off or rotated, the orientation, locale or display density changed, or a custom share
 * handler started.
 */
interface ScreenShareStatusListener {
    fun onStart()
    fun onStop()
    fun onPrepare()
    fun onStarted()
    fun onScreenOff()
    fun onScreenRotated()
    fun onOrientationChanged()
    fun onLocalChanged(config: Configuration)
    fun onDisplayHdpiStatusChanged(isHdpi: Boolean)
    fun onCustomShareStart(handlerClass: String)
}
