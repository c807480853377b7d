/*
 * Hosts the account deactivation screen. On create it sets the layout, logs a view analytics event
 * and places a DeactivateAccountFragment in its container only on first creation, since after
 * recreation the fragment manager restores the fragment itself.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.os.Bundle
import org.kp.analytics.core.KPAnalytics
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.util.AccessibilityUtil
import org.kp.mdk.log.KaiserDeviceLog

class DeactivateAccountActivity : BaseActivity() {
    private val TAG = DeactivateAccountActivity::class.java.simpleName
    internal lateinit var deviceLog: KaiserDeviceLog

    internal fun deactivateAccountActivityinit() {
        val component = DaggerWrapper.getComponent(this)
        // The label gets the "_ADA" suffix only while accessibility is on; otherwise null is
        // passed.
        component.getLibUtil().createAnalyticsEntry(this, "Deactivate Account Activity Created", if(AccessibilityUtil.isAccessibilityEnabled(this)) "_ADA" else null, KPAnalytics.EventType.VIEW)
    }

    override fun onBackPressed() {
        // Back first pops fragment transactions; the activity closes only once the back stack is
        // empty.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.kpca_deactivate_account_activity)
        deactivateAccountActivityinit()
        if (savedInstanceState == null) {
            showDeactivateAccount()
        }
    }

    internal fun showDeactivateAccount() {
            val deactivateAccountFragment = DeactivateAccountFragment.newInstance()
            // Added without addToBackStack, so this first fragment is not popped by a back press.
            supportFragmentManager.beginTransaction()
                    .add(R.id.deactivate_account_container, deactivateAccountFragment)
                    .commit()
    }
}
