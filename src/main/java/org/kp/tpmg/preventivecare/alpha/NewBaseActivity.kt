/*
 * Base activity that runs Utilities.setInsets on itself before AppCompatActivity.onCreate.
 * Subclasses that override onCreate must call super to keep that step.
 */
package org.kp.tpmg.preventivecare.alpha

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import org.kp.tpmg.preventivecare.alpha.utilities.Utilities

open class NewBaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        Utilities.setInsets(this)
        super.onCreate(savedInstanceState)
    }
}
