package us.zoom.unite.delegate

import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ZmUniteEventChannelsTest {

    @Test
    fun aWebViewNotRegisteredHasNoCloseEvents() {
        assertNull(ZmUniteEventChannels.observeCloseEvents("no-such-web-view"))
        // sending to it does nothing
        ZmUniteEventChannels.sendCloseEvent("no-such-web-view")
        ShadowLooper.idleMainLooper()
    }
}
