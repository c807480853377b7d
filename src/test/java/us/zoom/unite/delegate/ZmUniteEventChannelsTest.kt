package us.zoom.unite.delegate

import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.unifywebview.UnifyWebView
import us.zoom.unifywebview.UnifyWebViewController

@RunWith(RobolectricTestRunner::class)
class ZmUniteEventChannelsTest {

    private fun registeredWebViewId(): String {
        val controller = UnifyWebViewController()
        controller.setupApp(1, "docs")
        UnifyWebView(RuntimeEnvironment.getApplication()).bindController(controller)
        return controller.getCurrentUrl()
    }

    @Test
    fun aCloseSentForAWebViewReachesTheScreenThatShowsIt() {
        val id = registeredWebViewId()
        val received = mutableListOf<Boolean>()
        val flow = ZmUniteEventChannels.observeCloseEvents(id)!!
        CoroutineScope(Dispatchers.Main).launch { flow.collect { received += it } }

        ZmUniteEventChannels.sendCloseEvent(id)
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(true), received)
        ZmUniteEventChannels.removeChannel(id)
    }

    @Test
    fun aWebViewNotRegisteredHasNoCloseEvents() {
        assertNull(ZmUniteEventChannels.observeCloseEvents("no-such-web-view"))
        // sending to it does nothing
        ZmUniteEventChannels.sendCloseEvent("no-such-web-view")
        ShadowLooper.idleMainLooper()
    }
}
