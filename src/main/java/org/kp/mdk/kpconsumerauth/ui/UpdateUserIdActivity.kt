/*
 * Hosts UpdateUserIdFragment, passing it the USER_ID intent extra, and reports cancellation to the
 * update-user-id handler on back press.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.os.Bundle
import android.util.Log
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper

class UpdateUserIdActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.kpca_update_user_id_activity)
        // After recreation, the fragment manager restores the existing fragment, so this runs only
        // on first creation.
        if (savedInstanceState == null) {
            val bundle = Bundle()
            bundle.putString("USER_ID", intent.getStringExtra("USER_ID"))
            supportFragmentManager.beginTransaction()
                .replace(R.id.update_user_id_fragment_container, UpdateUserIdFragment().apply { arguments = bundle })
                .commitNow()

        }
    }

    private val TAG = "UpdateUserIdActivity"

    override fun onBackPressed() {
        super.onBackPressed()
        try {
            // A null controller or handler skips the call, and any exception is only logged.
            DaggerWrapper.updateUserIdController?.handler?.onCanceled()
        } catch (e: Exception){ Log.e(TAG, "Error accessing DaggerWrapper.updateUserIdController") }
    }
}
