/*
 * Turns sensor readings into a landscape flag by checking each event's second value against a
 * fixed band, and tells DeviceOrientationManager only when the result changes.
 */
package org.kp.tpmg.ttg.dmc.common.view.fragment

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import org.kp.tpmg.ttg.dmc.utils.DeviceOrientationManager

class OrientationListener : SensorEventListener {

    /**
     * -1 matches neither state, so the first event always reports.
     */
    private var lastLandscapeState: Int = -1

    override fun onSensorChanged(event: SensorEvent) {

        val lowerLimit = 6.5f
        val upperLimit = -6.5f
        val y = event.values[1]

        // Landscape means strictly between -6.5 and 6.5: y = 2.0 is landscape, while 9.8 or
        // exactly -6.5 is not.
        if (y < lowerLimit && y > upperLimit) {
            if (lastLandscapeState != 1) {
                DeviceOrientationManager.getInstance().setLandscapeMode(true)
            }
            lastLandscapeState = 1
        } else {
            if (lastLandscapeState != 0) {
                DeviceOrientationManager.getInstance().setLandscapeMode(false)
            }
            lastLandscapeState = 0
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // nothing to be done here
    }
}
