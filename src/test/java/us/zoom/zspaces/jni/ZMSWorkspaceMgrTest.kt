package us.zoom.zspaces.jni

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import us.zoom.zspaces.interfaces.WorkspaceSink

/** The workspace engine's requests reach the sink; its header callbacks answer what was set. */
@RunWith(RobolectricTestRunner::class)
class ZMSWorkspaceMgrTest {

    @After
    fun tearDown() {
        ZMSWorkspaceMgr.getInstance().setSink(null)
    }

    @Test
    fun scanDeliveryRequestGoesToTheSinkAndHeadersAnswerWhatWasSet() {
        val mgr = ZMSWorkspaceMgr.getInstance()
        var scans = 0
        mgr.onScanDelivery() // no sink yet: dropped
        mgr.setSink(WorkspaceSink { scans++ })
        mgr.onScanDelivery()
        assertEquals(1, scans)

        mgr.setEin("ein-1")
        mgr.setJumpCode(null)
        assertEquals("ein-1", mgr.onGetRequestHeaders())
        assertEquals("", mgr.onGetJumpCodeHeader())
        // Without the rooms engine a reload is dropped and no native call is made.
        mgr.onReloadMainPage()
    }
}
