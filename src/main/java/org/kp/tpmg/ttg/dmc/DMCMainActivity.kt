/*
 * Sets up the main screen by handing the current resource configuration to FontScaleHelper, then
 * applying AppTheme and inflating the main layout.
 */
package org.kp.tpmg.ttg.dmc

import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import org.kp.tpmg.ttg.tpmglocalization.utilities.FontScaleHelper

class DMCMainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /**Manually define & adjust font scaling between first load and configuration changes**/
        val configuration: Configuration = resources.configuration
        FontScaleHelper.adjustFontScale(this, configuration)
        // The theme must be set before setContentView so that the inflated views use it.
        setTheme(R.style.AppTheme)
        setContentView(R.layout.activity_main)
    }
}
