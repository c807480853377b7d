/*
 * Checks the push-to-talk channel loading and button receivers against the state CmmPttManager
 * keeps on the class. Each test seeds `jsCallId` or a channel, drives a loader, callback or
 * receiver directly, and then reads that state back. `tearDown` unregisters the receiver, clears
 * the channels and drops the call id, so no test depends on what another left behind.
 */
package us.zoom.zphone.zpbx.ptt

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CmmPttReceiversTest {

    /**
     * The application context is used both to register receivers and, through its shadow, to list
     * the receivers that are registered.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // A receiver left registered would raise the count that
        // `theDisconnectReceiverIsRegisteredOnce` checks.
        CmmPttReceiver.unregisterReceiver(context)
        CmmPttManager.clearChannels()
        CmmPttManager.jsCallId = null
    }

    /**
     * Both media-button paths read the key from `EXTRA_KEY_EVENT`, so only the action and the key
     * code vary between calls.
     */
    private fun mediaKey(action: Int, keyCode: Int) =
        Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(action, keyCode))

    @Test
    fun loadingWithoutAServiceLeavesOnlyThePlaceholderChannel() {
        // The stale channel "old", with mode 2, lets the test see that loading replaces the map
        // rather than adding to it.
        CmmPttManager.putChannelBeanOf(PTTChannelData("old", "Old", "", 2, false, null))

        // The load runs when the action is constructed, since nothing else is called before the
        // map is read.
        LoadChannelsAction()

        val channels = CmmPttManager.getChannelMap()
        assertEquals(setOf(CmmPttManager.PLACEHOLDER_CHANNEL_ID), channels.keys)
        assertEquals(0, channels.getValue(CmmPttManager.PLACEHOLDER_CHANNEL_ID).mode)
    }

    @Test
    fun aHeadsetKeyReleaseEndsTheHeldJsCallButOtherKeysDoNot() {
        // The callback is called directly, with no media session around it.
        val callback = MediaSessionCallback()
        CmmPttManager.jsCallId = "js-1"

        // A volume key release must leave the held call id alone.
        callback.onMediaButtonEvent(mediaKey(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP))
        assertEquals("js-1", CmmPttManager.jsCallId)

        callback.onMediaButtonEvent(mediaKey(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK))
        assertNull(CmmPttManager.jsCallId)
    }

    @Test
    fun theStaticButtonDoesNothingWhilePushToTalkIsOff() {
        CmmPttManager.jsCallId = "js-1"

        // Nothing in this test turns push-to-talk on, so the same headset release that clears the
        // id through the callback leaves it here.
        StaticPttButtonReceiver().onReceive(context, mediaKey(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK))

        assertEquals("js-1", CmmPttManager.jsCallId)
    }

    @Test
    fun theDisconnectReceiverIsRegisteredOnce() {
        CmmPttReceiver.registerReceiver(context)
        // The second call must not add a second receiver for the disconnect action.
        CmmPttReceiver.registerReceiver(context)
        val registered = shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers
            .filter { it.intentFilter.hasAction(CmmPttReceiver.ACTION_PTT_DISCONNECT) }
        assertEquals(1, registered.size)

        CmmPttReceiver.unregisterReceiver(context)
        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers
            .count { it.intentFilter.hasAction(CmmPttReceiver.ACTION_PTT_DISCONNECT) })
    }
}
