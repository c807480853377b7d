/*
 * Tests the ZMSpacesZRMgr singleton with a fake IZmZRService registered in ServiceBridge, which
 * logs each forwarded callback as a string in calls. With the rooms engine never initialised, the
 * manager's own calls return false, and a content resize that finds no rooms sheet is stored in
 * ZRCFragment.cachedHeight. tearDown unregisters the service and zeroes cachedHeight, because both
 * are shared across tests.
 */
package us.zoom.zspaces.jni

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import us.zoom.bridge.ServiceBridge
import us.zoom.module.api.zr.IZmZRService
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.zspaces.view.ZRCFragment

/** The rooms engine's callbacks reach the Zoom Rooms service; its calls wait for the engine. */
@RunWith(RobolectricTestRunner::class)
class ZMSpacesZRMgrTest {

    private val calls = mutableListOf<String>()

    private fun register() {
        ServiceBridge.getInstance().register(IZmZRService::class.java, object : IZmZRService {
            override fun scanQRCode(activity: FragmentActivity, fragment: Fragment,
                                    launcher: ActivityResultLauncher<Intent>?) = false

            override fun handleScanResult(fragment: Fragment, resultCode: Int, data: Intent?) {}

            override fun onPairStatusChanged(status: Int) { calls.add("status:$status") }

            override fun onUnpair(reason: String?) { calls.add("unpair:$reason") }

            override fun onSaveWBResult(title: String?, tip: String?) { calls.add("wb:$title|$tip") }
        })
    }

    @After
    fun tearDown() {
        ServiceBridge.getInstance().unregister(IZmZRService::class.java)
        // This reset keeps a height cached by one test from satisfying another test's assertion.
        ZRCFragment.cachedHeight = 0
    }

    @Test
    fun engineCallbacksGoToTheService() {
        register()
        val mgr = ZMSpacesZRMgr.getInstance()
        mgr.onPairStatusChanged(2)
        mgr.onUnpair("room left")
        // With no front activity the engine's string keys stay as they are.
        mgr.onSaveWBResult("zm_title_key", "saved %s", true, "Board", "doc1")
        // The tip "saved %s" is filled with the fourth argument, giving "saved Board"; the true
        // flag and "doc1" appear in neither forwarded string.
        assertEquals(listOf("status:2", "unpair:room left", "wb:zm_title_key|saved Board"), calls)
    }

    @Test
    fun withoutAnEngineItsCallsDoNothingAndAResizeWithNoSheetIsCached() {
        val mgr = ZMSpacesZRMgr.getInstance()
        // The engine is never started in these tests, and unpair then answers false.
        assertFalse(mgr.isInitialized())
        assertFalse(mgr.unpair())
        Robolectric.buildActivity(ZMActivity::class.java).setup()
        // A ZMActivity is in front but shows no rooms sheet: the height waits for the next sheet.
        mgr.onResizeContentSize("web1", 0, 300)
        // The third resize argument, 300, is the value that ends up cached.
        assertEquals(300, ZRCFragment.cachedHeight)
    }
}
