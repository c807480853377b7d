package org.kp.tpmg.preventivecare.alpha.landingpage.listener

import android.os.Bundle

/**
 * The home screen's own moves: to messages, appointments, the preventive-care list, a tip.
 */
interface LandingPageListener {
    fun launchMessageCenter()
    fun openApptScreen()
    fun openPHPListScreen()
    fun openPhpListScreen()
    fun openMainWithTipBundle(mTipDetailBundle: Bundle)
    fun scrollRVtoBottom()
}
