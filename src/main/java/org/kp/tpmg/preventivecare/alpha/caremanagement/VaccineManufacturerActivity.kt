/*
 * Shows a list of vaccine manufacturer choices for one member and sends a tap on a manufacturer
 * into the care-management navigation. onCreate binds the layout and reads the intent extras into
 * lateinit fields. setupAdapter then turns the passed VaccineOptions into a flat list of wrapper
 * rows and hands it to CovidVaccinesAdapter. The adapter reports manufacturer and footer taps back
 * through VaccineOptionListener. The RunTimeData singleton marks entry into the vaccine flow, and
 * its booking-close flag makes onResume close this screen.
 */
package org.kp.tpmg.preventivecare.alpha.caremanagement

import android.app.Application
import android.os.Bundle
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import org.kp.tpmg.preventivecare.alpha.KPApplication
import org.kp.tpmg.preventivecare.alpha.KPBaseActivity
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.caremanagement.model.CovidVaccineManufacturerWrapperClass
import org.kp.tpmg.preventivecare.alpha.caremanagement.model.Manufacturer
import org.kp.tpmg.preventivecare.alpha.caremanagement.model.VaccineOptions
import org.kp.tpmg.preventivecare.alpha.controller.FrontController
import org.kp.tpmg.preventivecare.alpha.databinding.FragmentVaccineLayoutBinding
import org.kp.tpmg.preventivecare.alpha.model.json.CarePathManagementVaccineObject
import org.kp.tpmg.preventivecare.alpha.utilities.Utils

class VaccineManufacturerActivity : KPBaseActivity(),
    VaccineOptionListener {

    lateinit var binding: FragmentVaccineLayoutBinding
    lateinit var extras: Bundle
    lateinit var resourceMap: Map<String, String>
    lateinit var frontController: FrontController
    lateinit var adapter: CovidVaccinesAdapter
    lateinit var mrn: String
    lateinit var navigationType: String
    lateinit var navigationTypeData: String
    lateinit var pageTitle: String
    lateinit var vaccineObject: CarePathManagementVaccineObject
    lateinit var vaccineOptions: VaccineOptions
    lateinit var covidVaccinesList: MutableList<CovidVaccineManufacturerWrapperClass>


    /**
     * Requires the extras field to have been assigned in onCreate; if the intent carried no
     * extras, the first read here throws because the lateinit field is still uninitialized.
     */
    private fun readIntentExtras() {
        // A missing key gives the text "null" rather than a Kotlin null, because toString is
        // called on the nullable result.
        mrn = (extras.getString("mrn").toString())
        // If the key is absent or null, vaccineObject stays uninitialized, and
        // onVaccineManufacturerClick, which reads it, would throw.
        if (extras.containsKey("vaccine")) {
            if (extras.getSerializable("vaccine") != null) {
                vaccineObject =
                    extras.getSerializable("vaccine") as CarePathManagementVaccineObject
            }
        }
        // setupAdapter always reads vaccineOptions, so this extra must be present for the screen
        // to build.
        if (extras.containsKey("vaccine_options_data")) {
            if (extras.getSerializable("vaccine_options_data") != null) {
                vaccineOptions =
                    extras.getSerializable("vaccine_options_data") as VaccineOptions
            }
        }
        // Missing string keys fall back to an empty string instead of null.
        pageTitle = extras.getString("title", "")
        navigationType = extras.getString("navigationType", "")
        navigationTypeData = extras.getString("navigationTypeData", "")
    }

    /**
     * The three trailing booleans pick the row kind: the first marks the member header carrying
     * names, the second the footer, the third the intro with title and description; all false
     * means a manufacturer row. For example, two manufacturers give five rows: header, intro, two
     * manufacturers and footer.
     */
    fun buildCovidVaccinesList(vaccineOptions: VaccineOptions): MutableList<CovidVaccineManufacturerWrapperClass> {

        // Clearing first lets a repeated call rebuild the rows without duplicating them.
        covidVaccinesList.clear()
        covidVaccinesList.add(
            CovidVaccineManufacturerWrapperClass(
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "", mrn,
                frontController.getMemberFirstName(this, mrn),
                frontController.getMemberLastName(this, mrn),
                true, false, false
            )
        )

        covidVaccinesList.add(
            CovidVaccineManufacturerWrapperClass(
                (Utils.handleStrNull(vaccineOptions.title)),
                (Utils.handleStrNull(vaccineOptions.description)),
                "",
                "",
                "",
                "",
                "",
                "",
                "", mrn,
                frontController.getMemberFirstName(this, mrn),
                frontController.getMemberLastName(this, mrn),
                false, false, true
            )
        )

        if (vaccineOptions.manufacturers.isNotEmpty()) {
            // Sort the list of manufacturers in ascending order of their name
            val comparator = { first: Manufacturer, second: Manufacturer -> first.name.compareTo(second.name) }
            // The sort happens in place, so the caller's VaccineOptions is reordered too.
            // compareTo is case-sensitive, so "Bravo" comes before "alpha".
            vaccineOptions.manufacturers.sortWith(Comparator(comparator))
            for (manufacturer in vaccineOptions.manufacturers) {
                covidVaccinesList.add(
                    CovidVaccineManufacturerWrapperClass(
                        "",
                        "",
                        "",
                        "",
                        "",
                        (Utils.handleStrNull(manufacturer.name)),
                        (Utils.handleStrNull(manufacturer.description)),
                        (Utils.handleStrNull(manufacturer.navigation.type)),
                        (Utils.handleStrNull(manufacturer.navigation.typeData)),
                        mrn, frontController.getMemberFirstName(
                            this,
                            mrn
                        ),
                        frontController.getMemberLastName(this, mrn),
                        false, false, false
                    )
                )
            }
        }
        // Besides the footer fields, the footer row also repeats the options title and
        // description.
        covidVaccinesList.add(
            CovidVaccineManufacturerWrapperClass(
                (Utils.handleStrNull(vaccineOptions.title)),
                (Utils.handleStrNull(vaccineOptions.description)),
                (Utils.handleStrNull(vaccineOptions.footerTitle)),
                (Utils.handleStrNull(vaccineOptions.footerUrl)),
                (Utils.handleStrNull(vaccineOptions.footerSubtitle)),
                "",
                "",
                "",
                "", mrn,
                frontController.getMemberFirstName(this, mrn),
                frontController.getMemberLastName(this, mrn),
                false, true, false
            )
        )
        // Returns the field itself, so the adapter and this activity hold the same list instance.
        return covidVaccinesList
    }

    /**
     * Setup the UI for the adapter
     */
    fun setupAdapter() {
        val covidVaccinesDataList = buildCovidVaccinesList(vaccineOptions)
        // The activity is passed twice: once as the context and once as the click listener.
        adapter = CovidVaccinesAdapter(this, covidVaccinesDataList, this)
        binding.covidVaccinesAdapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.fragment_vaccine_layout
        )
        frontController = FrontController.getInstance()
        resourceMap = Utils.initializeLocale(this)
        // This local shadows the field; the field is only set when the intent has extras.
        val extras = intent.extras
        if (null != extras) {
            this.extras = extras
        }
        readIntentExtras()
        applyStatusBarColor(R.color.colorPrimaryDark_appt_referral)
        binding.tvTitle.text =
            Utils.getStringOnKey(this, resourceMap, "waiting_room_title")
        binding.tvTitle.typeface = Utils.setFontStyle(
            this,
            "Roboto-Bold.ttf"
        )
        binding.btnClose.setOnClickListener { finish() }
        // Must be created before setupAdapter, because buildCovidVaccinesList clears and fills
        // this list.
        covidVaccinesList = ArrayList<CovidVaccineManufacturerWrapperClass>()
        setupAdapter()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Restores the default status bar colour that onCreate replaced with the vaccine-flow
        // colour.
        applyStatusBarColor(R.color.colorPrimaryDark)
    }

    /**
     * Method to launch the external browser for Footer Item
     */
    override fun onFooterItemClick(url: String) {
        Utils.launchExternalBrowser(this, url, "")
    }

    override fun onResume() {
        super.onResume()

        // Another screen in the flow sets this flag; it is consumed here by resetting both flags
        // before finishing, so this screen closes once when the user returns.
        if (RunTimeData.getInstance().isBookingCloseButtonClicked) {
            RunTimeData.getInstance().isBookingCloseButtonClicked = false
            RunTimeData.getInstance().setComingFromCovidVaccineOptions(false)
            finish()
        }

    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Any touch or key event restarts the application-wide timer task.
        val application: Application = application
        (application as KPApplication).restartTimerTask()
    }

    override fun onVaccineManufacturerClick(vaccineOptions: CovidVaccineManufacturerWrapperClass) {
        // Marks that navigation started from this list; onResume clears the mark again.
        RunTimeData.getInstance().setComingFromCovidVaccineOptions(true)
        // The parameter shadows the vaccineOptions field and is a single row. Navigation uses that
        // row's type and data, not the navigationType fields read from the extras.
        val navigationType = (Utils.handleStrNull(vaccineOptions.vaccineNavigationType))
        val navigationTypeData = (Utils.handleStrNull(vaccineOptions.vaccineNavigationTypeData))
        Utils.matchPatternsForCareManagement(
            this,
            this,
            mrn,
            navigationType,
            navigationTypeData,
            pageTitle,
            vaccineObject,
            false
        )
    }

    @Suppress("DEPRECATION")
    fun applyStatusBarColor(colorCode: Int) {
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for the window to apply statusBarColor.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, colorCode)
    }
}
