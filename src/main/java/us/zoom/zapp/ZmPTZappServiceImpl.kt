package us.zoom.zapp

import androidx.fragment.app.Fragment
import us.zoom.annotation.ZmRoute
import us.zoom.module.api.zapp.IZmPTZappService
import us.zoom.zapp.data.ZappStartArguments
import us.zoom.zapp.data.ZappStartPageInfo
import us.zoom.zapp.data.ZappStartPageType
import us.zoom.zapp.fragment.ZappLauncherFragment

/** The apps module's service in the client process: it gives the navigation bar the apps page. */
@ZmRoute(group = "zapp", name = "IZmPTZappService", path = "/zapp/ZmPTZappService")
class ZmPTZappServiceImpl : IZmPTZappService {

    /** The apps launcher page, started on the launcher; [inTab] is not read. */
    override fun getZappFragment(inTab: Boolean): Fragment {
        val arguments = ZappStartArguments(startPageInfo = ZappStartPageInfo(pageType = ZappStartPageType.LAUNCHER_PAGE))
        return ZappLauncherFragment().apply { this.arguments = arguments.toBundle() }
    }
}
