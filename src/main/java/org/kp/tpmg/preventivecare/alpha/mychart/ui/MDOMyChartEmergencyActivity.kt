/*
 * Shows the medical emergency screen by hosting EmergencyFragment inside this activity's fragment
 * container, under a toolbar with an up arrow. onCreate applies FLAG_SECURE when AppConfig2
 * enables it, inflates the binding and wires the toolbar. It adds the fragment last, because the
 * container must already be in the content view. onResume applies the same flag again.
 */
package org.kp.tpmg.preventivecare.alpha.mychart.ui

import android.os.Bundle
import android.view.WindowManager

import org.kp.tpmg.preventivecare.alpha.AppConfig2
import org.kp.tpmg.preventivecare.alpha.KPBaseActivity
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.databinding.ActivityMyChartEmergencyBinding
import app.appointment.booking.ui.EmergencyFragment

/**
 * This activity launches the Medical Emergency screen from the MyChart library
 */
class MDOMyChartEmergencyActivity : KPBaseActivity() {

    var binding: ActivityMyChartEmergencyBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (AppConfig2.isSecureFlagEnabled) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }

        binding = ActivityMyChartEmergencyBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        setSupportActionBar(binding?.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)


        // The up arrow just finishes the activity, going back to whatever started it.
        binding?.toolbar?.setNavigationOnClickListener {
            finish()
        }

        addMedicalEmergencyScreen()
    }

    private fun addMedicalEmergencyScreen() {
        val fragmentManager = supportFragmentManager
        val ft = fragmentManager.beginTransaction()
        val fragment = EmergencyFragment()
        // replace removes any fragment already in the container, such as one restored after
        // recreation, so fragments do not stack. With no back-stack entry, Back closes the whole
        // activity.
        ft.replace(R.id.fragment_container, fragment, "TAG_MEDICAL_EMERGENCY")
        ft.commit()
    }

    override fun onResume() {
        super.onResume()
        if (AppConfig2.isSecureFlagEnabled) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
    }
}
