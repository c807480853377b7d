/*
 * Acts as a navigation filter that reports the login app as enabled through the IZmSignService
 * looked up from ServiceBridge, and supplies two fixed tab title string resources.
 */
package com.belrozo.videobox

import us.zoom.android.navigation.NavigationFilter
import us.zoom.bridge.ServiceBridge
import us.zoom.module.api.sign.IZmSignService
import us.zoom.videomeetings.R

class ZmNavigationBarSignTabs : NavigationFilter {
    override fun isLoginAppEnabled(): Boolean {
        val service = ServiceBridge.getInstance().getService(IZmSignService::class.java)
        // A missing service or login app gives null, and comparing with true turns that into
        // false.
        return service?.loginApp?.isEnabled == true
    }

    override fun getTabTitleIds(): List<Int> {
        return arrayListOf(R.string.zm_tab_sip_14480, R.string.zm_tab_content_contact_52777)
    }
}
