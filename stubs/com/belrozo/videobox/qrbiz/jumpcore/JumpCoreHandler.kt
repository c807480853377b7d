// Stand-in for the QR-code service's dispatcher (what a scanned code holds and where it leads is
// the service's, and no file of this build tells it): a scanner's result is taken and leads nowhere.
package com.belrozo.videobox.qrbiz.jumpcore

import android.content.Intent
import androidx.fragment.app.Fragment

class JumpCoreHandler private constructor() {

    fun handleActivityResult(fragment: Fragment, data: Intent) {}

    companion object {
        private val INSTANCE = JumpCoreHandler()

        @JvmStatic
        fun getInstance(): JumpCoreHandler = INSTANCE
    }
}
