/*
 * Hosts the change-password screen and hands the launching intent's extras to the fragment as its
 * arguments. A back press is reported to the shared change-password handler as a cancellation.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.handler.HandlerPool

class ChangePasswordActivity : BaseActivity() {

    private val TAG: String = "ChangePasswordActivity"

    override fun onBackPressed() {
        super.onBackPressed()
        val handler = HandlerPool.changePasswordHandler
        // With no handler registered, the back press only closes the screen.
        handler?.onCanceled()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val extras = intent.extras
        val fragment: Fragment = ChangePasswordFragment()
        fragment.arguments = extras

        setContentView(R.layout.kpca_change_password_activity)
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate. commitNow attaches it before onCreate returns.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.change_password_fragment_container, fragment)
                .commitNow()
        }
    }

}
