/*
 * Checks how SwitchCallUtils turns a device ordinal into a label and an icon. It covers both calls
 * made with a Context and calls made with null in its place.
 */
package us.zoom.zphone.zpbx.ui.switchcall

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import us.zoom.videomeetings.R
import us.zoom.zphone.zpbx.ui.switchcall.SwitchCallUtils.SwitchCallDevice

@RunWith(RobolectricTestRunner::class)
class SwitchCallUtilsTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun eachDeviceTypeNamesWhereTheCallCanMove() {
        // The device argument is the enum's ordinal, not the enum itself. These first three labels
        // come back even with a null Context.
        assertEquals("On Zoom Rooms", SwitchCallUtils.getDeviceText(SwitchCallDevice.DEVICE_MAC_ZR.ordinal, null))
        assertEquals("On Pad", SwitchCallUtils.getDeviceText(SwitchCallDevice.DEVICE_IOS_PAD.ordinal, null))
        assertEquals("On iPad", SwitchCallUtils.getDeviceText(SwitchCallDevice.DEVICE_IPAD.ordinal, null))
        // The ordinal 17, given with a Context, comes back as the fixed unknown-device text.
        assertEquals("On an unknown device", SwitchCallUtils.getDeviceText(17, context))
        assertEquals(
            context.getString(R.string.zm_single_switch_call_switch_type_unknown_247529),
            SwitchCallUtils.getDeviceText(SwitchCallDevice.DEVICE_UNKNOWN.ordinal, context)
        )
        // DEVICE_UNKNOWN yields a resource string when given a Context and null without one.
        assertNull(SwitchCallUtils.getDeviceText(SwitchCallDevice.DEVICE_UNKNOWN.ordinal, null))
    }

    @Test
    fun anIconNeedsAContext() {
        assertNull(SwitchCallUtils.getDeviceIcon(SwitchCallDevice.DEVICE_WEB.ordinal, null))
        // Even -1 gets an icon once a Context is supplied.
        assertEquals(true, SwitchCallUtils.getDeviceIcon(-1, context) != null)
    }
}
