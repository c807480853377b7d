/*
 * Prompts the user to sign in again. onCreate binds the layout, loads the locale map and fills the
 * labels and fonts. The layout's handler calls closeActivity, launchSignInActivity or
 * rejoinVideoVisit. onResume redoes the labels only after a locale change.
 */
package org.kp.tpmg.preventivecare.alpha.view

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.ciam.view.LoginActivity
import org.kp.tpmg.preventivecare.alpha.databinding.RejoinVvBinding
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.ttg.tpmglocalization.utilities.FontScaleHelper

class PromoteAppSignInActivity : AppCompatActivity() {
    lateinit var binding: RejoinVvBinding
    lateinit var mResourceMap: Map<String, String>
    fun updateUIStrings() {
        binding.rejoinText.text = Utils.getStringOnKey(this, mResourceMap, "rejoin_text")
        binding.rejoinVideoVisitText.text = Utils.getStringOnKey(this, mResourceMap, "rejoin_vv")
        binding.signInText.text = Utils.getStringOnKey(this, mResourceMap, "sign_in")

        // The typefaces are handed to the layout as binding variables instead of being set on each
        // view.
        binding.robotoBold = Utils.setFontStyle(this, "Roboto-Bold.ttf" )
        binding.robotoRegular = Utils.setFontStyle(this, "Roboto-Regular.ttf")
    }

    fun closeActivity() {
        finish()
    }

    fun launchSignInActivity() {
        val intent = Intent(this, LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // This assignment replaces the previous one, so only NEW_TASK and CLEAR_TASK apply, and
        // the login screen starts a fresh task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before the layout is inflated, so the inflated views get the adjusted
        // configuration.
        FontScaleHelper.adjustFontScale(this, resources.configuration)
        binding = DataBindingUtil.setContentView(this, R.layout.rejoin_vv)
        // The binding is set before updateUIStrings, so the layout's click handlers can call back
        // into this activity.
        binding.myHandler = this
        mResourceMap = Utils.initializeLocale(this)
        updateUIStrings()
    }

    override fun onResume() {
        super.onResume()
        if (Utils.isLocaleChanged()) {
            mResourceMap = Utils.initializeLocale(this)
            updateUIStrings()
        }
    }

    /**
     * This only finishes the activity, exactly like closeActivity.
     */
    fun rejoinVideoVisit(){
        finish()
    }

}
