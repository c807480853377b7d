/*
 * Base activity that passes itself to AppUtils.setInsets before the framework's onCreate runs, so
 * each subclass gets that setup first.
 */
package org.kp.tpmg.ttg.mdozoomsdk.ui

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import org.kp.tpmg.ttg.mdozoomsdk.utils.AppUtils

open class BaseFragmentActivity : FragmentActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        AppUtils.setInsets(this)
        super.onCreate(savedInstanceState)
    }
}
