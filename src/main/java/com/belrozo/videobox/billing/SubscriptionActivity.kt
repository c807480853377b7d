package com.belrozo.videobox.billing

import android.os.Bundle
import us.zoom.uicommon.activity.ZMActivity

/**
 * The subscription plans screen. Nothing routes to it in this build: the route its callers name
 * (/zsignin/activity/subscriptionplan) is not in RouteTable and the manifest does not declare it.
 */
class SubscriptionActivity : ZMActivity() {
    companion object {
        /** The arguments an upgrade opens the plans with: none beyond the route's own. */
        @JvmStatic
        fun getParams(): Bundle = Bundle()

        /** The argument that marks the purchase page opened to upgrade a plan the account holds. */
        @JvmStatic
        fun getUpgradeArgKey(): String = "is_upgrade"
    }
}
