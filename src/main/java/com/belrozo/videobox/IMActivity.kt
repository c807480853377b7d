package com.belrozo.videobox

import android.os.Bundle
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R

/**
 * The meeting library's home screen: the navigation bar and the page of its selected item. The bar is
 * made and filled by [ZmNavigationBarConfigure], which needs the layout's navigation_container.
 */
class IMActivity : ZMActivity() {

    private lateinit var navigationBarConfigure: ZmNavigationBarConfigure

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.navigation_container)
        navigationBarConfigure = ZmNavigationBarConfigure(this)
        navigationBarConfigure.configure()
        savedInstanceState?.let { navigationBarConfigure.restoreState(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        navigationBarConfigure.saveState(outState)
    }

    override fun onDestroy() {
        navigationBarConfigure.release()
        super.onDestroy()
    }
}
