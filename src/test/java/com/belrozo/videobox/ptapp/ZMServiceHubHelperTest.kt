/*
 * Checks that the service hub helper singleton, with no native hub behind it under Robolectric,
 * answers each query here with its empty value (null, false or an empty string). The two getters
 * that take an item return the same instance they were given.
 */
package com.belrozo.videobox.ptapp

import com.belrozo.videobox.view.PairedZRConfView
import com.belrozo.videobox.zr.model.ZRMeetingItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZMServiceHubHelperTest {

    private val hub = ZMServiceHubHelper.getInstance()

    @Test
    fun withoutTheNativeHubEveryRoomQueryAnswersNoRoom() {
        // An empty action byte array gets null back, not an empty array.
        assertNull(hub.executeServiceHubAction(ByteArray(0)))
        assertFalse(hub.isPaired())
        assertFalse(hub.isPZR())
        assertFalse(hub.isZrInMeeting())
        assertFalse(hub.isPairEnabledOnWeb())
        assertEquals("", hub.getRoomName())
        assertEquals("", hub.getSharingKey())
        assertEquals("", hub.getRoomDeviceId())
        // Even with a name, title and flags given, opening an app on the room reports false.
        assertFalse(hub.openZoomAppOnZR("app", "App", 1, null, false))

        // The items handed in come back as they were.
        val action = PairedZRConfView.ConfAction()
        assertSame(action, hub.getPairedZRConfAction(action))
        val item = ZRMeetingItem()
        assertSame(item, hub.getTransferZRMeetingItem(item))
    }
}
