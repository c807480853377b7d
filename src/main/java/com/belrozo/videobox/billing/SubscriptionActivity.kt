package com.belrozo.videobox.billing

import android.os.Bundle
import us.zoom.uicommon.activity.ZMActivity

/** The subscription plans screen (route /zsignin/activity/subscriptionplan). */
class SubscriptionActivity : ZMActivity() {
    companion object {
        /** The arguments an upgrade opens the plans with: none beyond the route's own. */
        @JvmStatic
        fun getParams(): Bundle = Bundle()
    }
}
