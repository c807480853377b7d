/*
 * Maps a device type code to the icon and label shown for a switchable call. The Int code is
 * compared with the ordinals of SwitchCallDevice, so the order of the constants fixes each
 * device's code. Reordering constants, or inserting one, changes every mapping after that point.
 * Codes outside the enum get the mobile icon and the generic unknown-device label.
 */
package us.zoom.zphone.zpbx.ui.switchcall

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import us.zoom.core.helper.Logger2
import us.zoom.videomeetings.R

object SwitchCallUtils {

    private const val TAG = "SwitchCallUtils"

    /**
     * Constant order is the contract: DEVICE_UNKNOWN is 0, DEVICE_WEB is 5, DEVICE_ROOMS-style
     * entries run from 11 to 14, and DEVICE_YEALINK is 16.
     */
    enum class SwitchCallDevice {
        DEVICE_UNKNOWN,
        DEVICE_ZPA,
        DEVICE_WINDOWS,
        DEVICE_MAC,
        DEVICE_LINUX,
        DEVICE_WEB,
        DEVICE_ANDROID,
        DEVICE_IOS,
        DEVICE_ANDROID_PAD,
        DEVICE_IOS_PAD,
        DEVICE_IPAD,
        DEVICE_WINDOWS_ZR,
        DEVICE_MAC_ZR,
        DEVICE_IPAD_ZR,
        DEVICE_ANDROID_PAD_ZR,
        DEVICE_POLYCOM,
        DEVICE_YEALINK,
    }

    /**
     * Groups the devices into five icons. For example, code 5 gives the web icon, 12 gives the
     * room icon, and 20 falls through to the mobile icon. Returns null when there is no context.
     */
    fun getDeviceIcon(deviceType: Int, context: Context?): Drawable? {
        Logger2.log(TAG, "getDeviceIcon : type ->>>> $deviceType")
        // The type is logged even when no context is given.
        context ?: return null
        val drawable = when (deviceType) {
            SwitchCallDevice.DEVICE_UNKNOWN.ordinal,
            SwitchCallDevice.DEVICE_ANDROID.ordinal,
            SwitchCallDevice.DEVICE_IOS.ordinal,
            SwitchCallDevice.DEVICE_ANDROID_PAD.ordinal,
            SwitchCallDevice.DEVICE_IOS_PAD.ordinal,
            SwitchCallDevice.DEVICE_IPAD.ordinal -> AppCompatResources.getDrawable(context, R.drawable.zm_pbx_switch_call_mobile)
            SwitchCallDevice.DEVICE_ZPA.ordinal,
            SwitchCallDevice.DEVICE_POLYCOM.ordinal,
            SwitchCallDevice.DEVICE_YEALINK.ordinal -> AppCompatResources.getDrawable(context, R.drawable.zm_pbx_switch_call_zpa)
            SwitchCallDevice.DEVICE_LINUX.ordinal,
            SwitchCallDevice.DEVICE_WINDOWS.ordinal,
            SwitchCallDevice.DEVICE_MAC.ordinal -> AppCompatResources.getDrawable(context, R.drawable.zm_pbx_switch_call_laptop)
            SwitchCallDevice.DEVICE_WEB.ordinal -> AppCompatResources.getDrawable(context, R.drawable.zm_pbx_switch_call_web)
            SwitchCallDevice.DEVICE_WINDOWS_ZR.ordinal,
            SwitchCallDevice.DEVICE_MAC_ZR.ordinal,
            SwitchCallDevice.DEVICE_IPAD_ZR.ordinal,
            SwitchCallDevice.DEVICE_ANDROID_PAD_ZR.ordinal -> AppCompatResources.getDrawable(context, R.drawable.zm_pbx_switch_call_room)
            else -> AppCompatResources.getDrawable(context, R.drawable.zm_pbx_switch_call_mobile)
        }
        return drawable
    }

    /**
     * Code 0 is the only label read from resources, so it is the only one that needs the context.
     * A null context gives null for code 0, but every other code still returns its fixed text; for
     * example, 15 gives "On IP Phone".
     */
    fun getDeviceText(deviceType: Int, context: Context?): String? {
        Logger2.log(TAG, "getDeviceText : type ->>>> $deviceType")
        return when (deviceType) {
            SwitchCallDevice.DEVICE_UNKNOWN.ordinal -> {
                context?.getString(R.string.zm_single_switch_call_switch_type_unknown_247529)
            }
            SwitchCallDevice.DEVICE_ZPA.ordinal -> "On ZPA"
            SwitchCallDevice.DEVICE_WINDOWS.ordinal -> "On Windows"
            SwitchCallDevice.DEVICE_MAC.ordinal -> "On Mac"
            SwitchCallDevice.DEVICE_LINUX.ordinal -> "On Linux"
            SwitchCallDevice.DEVICE_WEB.ordinal -> "On Web App"
            SwitchCallDevice.DEVICE_ANDROID.ordinal -> "On Android"
            SwitchCallDevice.DEVICE_IOS.ordinal -> "On iPhone"
            // Android and iOS tablets share one label, while DEVICE_IPAD has its own.
            SwitchCallDevice.DEVICE_ANDROID_PAD.ordinal,
            SwitchCallDevice.DEVICE_IOS_PAD.ordinal -> "On Pad"
            SwitchCallDevice.DEVICE_IPAD.ordinal -> "On iPad"
            SwitchCallDevice.DEVICE_WINDOWS_ZR.ordinal,
            SwitchCallDevice.DEVICE_MAC_ZR.ordinal,
            SwitchCallDevice.DEVICE_IPAD_ZR.ordinal,
            SwitchCallDevice.DEVICE_ANDROID_PAD_ZR.ordinal -> "On Zoom Rooms"
            // Codes past DEVICE_YEALINK, and negative codes, reach the generic label in the else
            // branch below.
            SwitchCallDevice.DEVICE_POLYCOM.ordinal,
            SwitchCallDevice.DEVICE_YEALINK.ordinal -> "On IP Phone"
            else -> "On an unknown device"
        }
    }
}
