/*
 * Hosts the driver scene as a Fragment inside Compose through ZmAbsFragmentComposePage: the
 * overrides supply the fragment, taken from DriverContextProvider, and a fixed tag, and MainPage
 * fills the page with fragmentContent.
 */
package us.zoom.component.businessline.meeting.layout.phone.page.scene

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import us.zoom.component.businessline.meeting.layout.phone.controller.scene.DriverPageController
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.component.clientbase.uicore.compose.ZmAbsFragmentComposePage
import us.zoom.component.features.driver.DriverContextProvider

public class ZmDriverScenePage public constructor(
    private val controller: DriverPageController,
    private val host: ComposeHost,
    private val parent: ZmAbsComposePage?,
) : ZmAbsFragmentComposePage(controller, host, parent) {

    @Composable
    override fun MainPage() {
        super.MainPage()
        fragmentContent(modifier = Modifier.fillMaxSize())
    }

    override fun createFragment(): Fragment {
        // The fragment comes from DriverContextProvider rather than being built here, so what the
        // driver scene shows is decided by that provider.
        return DriverContextProvider.provideFragment()
    }

    override fun getFragmentTag(): String {
        // Fixed tag string, the same for every instance of this page.
        return "ZmDriverFragmentTag"
    }

    public companion object {
        private const val TAG = "ZmDriverScenePage"
    }
}
