/*
 * Service for the ZRA module, registered under the route "/zra/ZRAService". It builds the main-tab
 * fragment and checks whether a URL is a ZRA link, picking a staging or production pattern from
 * the sign service. It opens the fragment for a chat URL in the front activity. createModule
 * returns null and incoming messages are only logged.
 */
package us.zoom.revenueaccelerator

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.belrozo.videobox.SimpleActivity
import java.util.regex.Pattern
import us.zoom.annotation.ZmRoute
import us.zoom.bridge.ServiceBridge
import us.zoom.bridge.template.ZmMessage
import us.zoom.core.helper.Logger2
import us.zoom.core.interfaces.ZmModule
import us.zoom.core.model.ZmMainboardType
import us.zoom.module.api.sign.IZmSignService
import us.zoom.module.api.zra.IZRAService
import us.zoom.revenueaccelerator.ui.ZoomRevenueAcceleratorFragment
import us.zoom.uicommon.activity.ZMActivity

@ZmRoute(group = "zra", name = "IZRAService", path = "/zra/ZRAService")
class ZRAServiceImpl : IZRAService {
    companion object {
        private const val TAG = "ZRAServiceImpl"
        /**
         * Chosen when the sign service reports a dev URL: https, any subdomains, the staging host,
         * an optional port, then /iq/ and one of the listed segments; only the start is anchored,
         * so any path may follow.
         */
        private val devregex =
            "^https://([a-z0-9-]+\\.)*(" + "staging\\.example" + ")(:[0-9]+)?/iq/(${"conversation"}|${
                "dialer"
            }|${"deals"}|${"coaching"}|${"teams"}|${"teams#"}|${"share"}|${"playlist-detail"}|${
                "client"
            }|${"mobile"})"
        private val regex =
            "^https://([a-z0-9-]+\\.)*(" + "zoom\\.us|zoom\\.com" + ")(:[0-9]+)?/iq/(${"conversation"}|${
                "dialer"
            }|${"deals"}|${"coaching"}|${"teams"}|${"teams#"}|${"share"}|${"playlist-detail"}|${
                "client"
            }|${"mobile"})"
    }

    override fun createModule(mainboardType: ZmMainboardType): ZmModule? {
        Logger2.e(TAG, "createModule => ")
        return null
    }

    override fun getModuleName(): String {
        return "MODULE_ZRA"
    }

    override fun getZRATabFragment(): Fragment {
        val bundle = Bundle()
        // The source type is stored as the enum ordinal, an int.
        bundle.putInt("ZRA_SourceType", IZRAService.SourceType.MainTab.ordinal)
        val zraFragment = ZoomRevenueAcceleratorFragment()
        zraFragment.arguments = bundle
        return zraFragment
    }

    override fun isZRAUrlLink(url: String): Boolean {
        val zmSignService: IZmSignService? = ServiceBridge.getInstance().getService(IZmSignService::class.java)
        // False when the service or loginApp is null, which selects the production pattern.
        val isDEV = zmSignService?.loginApp?.isDevUrl(url) == true
        val urlRegex = if (isDEV) {
            devregex
        } else {
            regex
        }
        // Compiled on each call; find with the ^ anchor tests only a prefix of the URL.
        val matcher = Pattern.compile(urlRegex, Pattern.CASE_INSENSITIVE)
            .matcher(url)
        return if (matcher.find()) {
            Logger2.e(TAG, "isZRAUrlLink => true")
            true
        } else {
            Logger2.e(TAG, "isZRAUrlLink => false")
            false
        }
    }

    override fun jumpToZRAFragmentWithUrl(url: String) {
        val activity: ZMActivity? = ZMActivity.getFrontActivity()
        // Without a front activity the call does nothing.
        if (activity != null) {
            val bundle = Bundle()
            // Marks the source as Chat and passes the URL along to the fragment.
            bundle.putInt("ZRA_SourceType", IZRAService.SourceType.Chat.ordinal)
            bundle.putString("ZRA_SourceUrl", url)
            SimpleActivity.show(
                activity,
                ZoomRevenueAcceleratorFragment::class.java.name,
                bundle,
                -1,
                3,
                false,
                1
            )
        }
    }

    /**
     * Messages are only logged; no other action is taken.
     */
    override fun <T> onMessageReceived(msg: ZmMessage<T>) {
        Logger2.e(TAG, "onMessageReceived => ")
    }
}
