package org.kp.mdk.kpconsumerauth.ui

import android.os.Bundle
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.SessionController

/**
 * Shows the front door (FrontDoorFragment) with the FrontDoorConfig given to
 * SessionController.showFrontDoor, and tells SessionController each time it is in front.
 */
class FrontDoorActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.kpca_fragment_host_activity)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, FrontDoorFragment.newInstance(SessionController.frontDoorConfig))
                .commit()
        }
    }

    override fun onResume() {
        super.onResume()
        SessionController.frontDoorActivityReady(this)
    }
}
