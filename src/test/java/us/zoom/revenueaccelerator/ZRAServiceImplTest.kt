/*
 * Looks up IZRAService through ServiceBridge and checks opening a link, recognising links, and the
 * main-tab page. Opening is followed through the intent the front activity started: the test
 * builds SimpleActivity from that intent and takes its single fragment. That fragment's arguments
 * hold the source-type ordinal, and its WebView has loaded the link. Recognition ignores case in
 * the scheme, host and path and accepts subdomains and a port. It refuses other paths and hosts
 * that only begin with an allowed domain. A tab page loads no URL, and with no activity in front,
 * a jump starts nothing.
 */
package us.zoom.revenueaccelerator

import android.os.Looper
import android.webkit.WebView
import com.belrozo.videobox.SimpleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.bridge.ServiceBridge
import us.zoom.module.api.zra.IZRAService
import us.zoom.revenueaccelerator.ui.ZoomRevenueAcceleratorFragment
import us.zoom.uicommon.activity.ZMActivity

/** The revenue accelerator service, found through its route: its links and its page. */
@RunWith(RobolectricTestRunner::class)
class ZRAServiceImplTest {

    /**
     * Fetched again on every access; if no service is registered, the !! makes the test fail at
     * once.
     */
    private val service: IZRAService
        get() = ServiceBridge.getInstance().getService(IZRAService::class.java)!!

    @Test
    fun aRevenueAcceleratorLinkFromChatOpensItsPageOnTheLink() {
        val link = "https://us05web.zoom.us/iq/conversation/4711"
        // setup resumes this activity, which makes it the front activity that the service starts
        // the next screen from.
        val host = Robolectric.buildActivity(ZMActivity::class.java).setup().get()

        service.jumpToZRAFragmentWithUrl(link)

        // The intent the host passed to startActivity, which Robolectric records instead of
        // launching it.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(SimpleActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(SimpleActivity::class.java, intent).also {
            // The theme is set before setup, so it is already in place when the activity creates
            // its views.
            it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        }.setup().get()
        // Lets the fragment transaction that SimpleActivity queued commit.
        shadowOf(Looper.getMainLooper()).idle()
        val page = screen.supportFragmentManager.fragments.single() as ZoomRevenueAcceleratorFragment
        // The source type is stored as its enum ordinal under "ZRA_SourceType", so Chat reads back
        // as Chat.ordinal.
        assertEquals(IZRAService.SourceType.Chat.ordinal, page.requireArguments().getInt("ZRA_SourceType"))
        // The page's root view is the WebView itself, and it has already loaded the chat link.
        assertEquals(link, shadowOf(page.requireView() as WebView).lastLoadedUrl)
    }

    @Test
    fun onlyRevenueAcceleratorPathsOnTheZoomHostsAreItsLinks() {
        // Upper-case scheme, host and path still count, so the match ignores case.
        assertTrue(service.isZRAUrlLink("HTTPS://Zoom.com/IQ/deals?id=1"))
        // Subdomains and an explicit port are accepted as long as the path starts with the same
        // segment.
        assertTrue(service.isZRAUrlLink("https://a.b.zoom.us:443/iq/playlist-detail/9"))
        assertFalse(service.isZRAUrlLink("https://zoom.us/meeting/123"))
        // The allowed domain followed by more labels is a different host, so it is refused.
        assertFalse(service.isZRAUrlLink("https://zoom.us.evil.example/iq/deals"))
        // The staging host counts only when the sign-in app says the link is a development one.
        assertFalse(service.isZRAUrlLink("https://staging.example/iq/deals"))
    }

    @Test
    fun theMainTabPageHasNoLinkToOpenAndNoFrontActivityOpensNothing() {
        val tab = service.getZRATabFragment()
        assertEquals(IZRAService.SourceType.MainTab.ordinal, tab.requireArguments().getInt("ZRA_SourceType"))
        val host = Robolectric.buildActivity(ZMActivity::class.java).setup().get()
        // commitNow creates the fragment's view at once, so requireView below does not throw.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // A tab page is created without a link, so nothing has been loaded.
        assertNull(shadowOf(tab.requireView() as WebView).lastLoadedUrl)

        // The last resumed activity is gone, so no activity is in front.
        val gone = Robolectric.buildActivity(ZMActivity::class.java).setup()
        // This activity was the last one resumed, and once it is destroyed no activity is in
        // front, not even the earlier host.
        gone.pause().stop().destroy()
        service.jumpToZRAFragmentWithUrl("https://zoom.us/iq/deals")
        // Neither activity receives an intent, so the jump is dropped when no activity is in
        // front.
        assertNull(shadowOf(host).nextStartedActivity)
        assertNull(shadowOf(gone.get()).nextStartedActivity)
    }
}
