/*
 * Shows the COVID actions screen: a list of care-path cards plus a block of "detail" rows built
 * from each item's JSON resources, with a swipe-to-refresh reload from the care-management API.
 * Data comes in through onCreateView or onRefresh, which hands off to the download view model;
 * onDBEventComplete then either draws the screen through populateCovidActions or offers a
 * cancel/retry dialog. Taps on rows and cards go to openGeneric, then routeCovidNavigation, then
 * handleCareNavigation, which may call fetchTicket for a waiting-room ticket first. State is
 * shared with other screens through RunTimeData flags and a saved navigation object, and the retry
 * count lives in the companion object.
 */
package org.kp.tpmg.preventivecare.alpha.caremanagement

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.DialogInterface.OnClickListener
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.caremanagement.model.VaccineOptions
import org.kp.tpmg.preventivecare.alpha.caremanagement.watingroom.WaitingRoomFragment
import org.kp.tpmg.preventivecare.alpha.caremanagement.watingroom.WaitingRoomViewModel
import org.kp.tpmg.preventivecare.alpha.caremanagement.watingroom.model.CovidActionLastUsedIndexWrapperObject
import org.kp.tpmg.preventivecare.alpha.caremanagement.watingroom.model.TicketResponseObj
import org.kp.tpmg.preventivecare.alpha.controller.FrontController
import org.kp.tpmg.preventivecare.alpha.databinding.FragmentCovidActionsBinding
import org.kp.tpmg.preventivecare.alpha.download.viewmodel.DownloadViewModel
import org.kp.tpmg.preventivecare.alpha.download.viewmodelfactory.DownloadViewModelFactory
import org.kp.tpmg.preventivecare.alpha.killswitch.KillSwitch2
import org.kp.tpmg.preventivecare.alpha.model.CarePathManagementObject
import org.kp.tpmg.preventivecare.alpha.model.json.CarePathManagementVaccineObject
import org.kp.tpmg.preventivecare.alpha.model.json.CarePathResource
import org.kp.tpmg.preventivecare.alpha.utilities.AlertDialogHelper
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.utilities.Utilities
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.preventivecare.alpha.view.KpUserMainActivity
import app.getcare.detail.BaseFragment
import org.kp.tpmg.ttg.tpmglocalization.callbacks.SignOutCallbackListener
import fireBaseServices.AnalyticsTracker

/**
 * Implements the refresh, data-complete, card-click and drawer-state callbacks, so the swipe
 * layout, FrontController, the adapter and the host activity all call back into this one fragment.
 */
class COVIDActionFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, FrontController.FrontControllerCallback, CardsClickListener, KpUserMainActivity.DrawerStateListener {
    /**
     * These are set in onAttach and shadow the Fragment getters of the same names, so code here
     * that uses the bare names reads these fields and not the current host.
     */
    private lateinit var context: Context
    private lateinit var activity: Activity
    private lateinit var kpUserMainActivity: KpUserMainActivity
    private lateinit var binding: FragmentCovidActionsBinding
    /**
     * Localized strings keyed by name; filled in onCreateView and read by almost every method, so
     * none of them may run before the view is created.
     */
    private lateinit var resourceMap: Map<String, String>
    private lateinit var covidActionList: MutableList<CarePathManagementObject>
    private lateinit var downloadViewModel: DownloadViewModel
    private lateinit var frontController: FrontController
    private lateinit var covidActionAdapter: CovidActionAdapter
    /**
     * Null until onCreateOptionsMenu runs; updateMenuItems does nothing while it is null.
     */
    private var menu: Menu? = null
    /**
     * Holds only the "you are in line" dialog, so onPause can dismiss it; the other dialogs are
     * not kept.
     */
    private var alertDialog: AlertDialogHelper? = null
    private lateinit var signOutCallBackListener: SignOutCallbackListener
    /**
     * Cancel on the load-error dialog: when the care-management API failed, the whole screen
     * closes with a fade; otherwise the list is redrawn from the data already stored.
     */
    private val cancelListener = OnClickListener { dialog, _ ->
        dialog.dismiss()
        // Clears the shared click flag so that another tap is handled after the dialog closes.
        RunTimeData.getInstance().isClickFlg = false
        if (RunTimeData.getInstance().careManagementAPIFailedStatus) {
            getActivity()?.apply {
                finish()
                Utils.fadeExitScreenAnimation(this)
            }
        } else {
            populateCovidActions(loadCovidActionList())
        }
    }
    /**
     * Retry on the load-error dialog starts the download again through onRefresh, whose result
     * comes back in onDBEventComplete.
     */
    private val retryListener = OnClickListener { dialog, _ ->
        dialog.dismiss()
        RunTimeData.getInstance().isClickFlg = false
        onRefresh()
    }

    private lateinit var viewModel: WaitingRoomViewModel

    /**
     * The casts below require the host to be a KpUserMainActivity that also implements
     * SignOutCallbackListener; any other host throws a ClassCastException when the fragment
     * attaches.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        frontController = FrontController.getInstance()
        activity = requireActivity()
        kpUserMainActivity = getActivity() as KpUserMainActivity
        signOutCallBackListener = this.context as SignOutCallbackListener
    }

    /**
     * Drawer callback from the host activity; the open/closed state decides which of the two menu
     * items is visible.
     */
    override fun onClick(isOpen: Boolean) {
        updateMenuItems(isOpen)
    }

    /**
     * Depends on resourceMap, which onCreateView sets, for the localized sign-out title and its
     * accessibility description.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        this.menu = menu
        inflater.inflate(R.menu.kp_search_cancel, menu)
        val item = menu.findItem(org.kp.tpmg.ttg.dmc.R.id.signOut)
        item.title = Utils.getStringOnKey(context, resourceMap, "sign_off_text")
        item.contentDescription = Utils.getStringOnKey(context, resourceMap, "sign_off_text")
        val cancel = menu.findItem(R.id.menu_close)
        // The close item may be absent, so it is tinted white only when it is found.
        cancel?. let { Utils.menuIconColor(it, Color.WHITE) }
    }

    /**
     * Drawer open shows sign-out and hides close; drawer closed does the reverse. Nothing changes
     * unless both items are present in the menu.
     */
    private fun updateMenuItems(isOpened: Boolean) {
        menu?.let { menu ->
            val signOutMenu = menu.findItem(R.id.signOut)
            val cancelMenu = menu.findItem(R.id.menu_close)
            if (signOutMenu != null && cancelMenu != null) {
                if (!isOpened) {
                    cancelMenu.isVisible = true
                    signOutMenu.isVisible = false
                } else {
                    cancelMenu.isVisible = false
                    signOutMenu.isVisible = true
                }
            }
        }
    }

    /**
     * The locale map and both view models are set up before the first load, because onRefresh and
     * populateCovidActions use them straight away.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_covid_actions, container, false)
        resourceMap = Utils.initializeLocale(context)
        viewModel = ViewModelProvider(this)[WaitingRoomViewModel::class.java]

        //set the action bar Title
        setTitle(Utils.getStringOnKey(context, resourceMap, "covid_screen_title"))
        covidActionList = ArrayList()
        binding.swipeRefresh.setOnRefreshListener(this)
        val downloadViewModelFactory = DownloadViewModelFactory(this, context)
        downloadViewModel = ViewModelProvider(this, downloadViewModelFactory)[DownloadViewModel::class.java]
        // Turns on the options menu, which triggers onCreateOptionsMenu and, later, the
        // drawer-driven updateMenuItems.
        setHasOptionsMenu(true)

        // When Utils.needDownload reports that fresh data is needed, the list is fetched and drawn
        // later in onDBEventComplete; otherwise the stored list is drawn right away.
        if (Utils.needDownload(242, context)) {
            onRefresh()
        } else {
            populateCovidActions(loadCovidActionList())
        }
        return binding.root
    }

    /**
     * This is override method will be called when API responder data from server is success response or fail response
     */
    override fun onDBEventComplete(status: Boolean) {
        // Reverses everything onRefresh set up: it hides the spinner, lets the window take touches
        // again and re-enables swipe, on both success and failure.
        binding.progressCircular.visibility = View.GONE
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        binding.swipeRefresh.isEnabled = true
        binding.swipeRefresh.isRefreshing = false
        if (status) {
            populateCovidActions(loadCovidActionList())
        } else {
            val title: String = Utils.getStringOnKey(context, resourceMap, "error_title")
            val message: String = Utils.getStringOnKey(context, resourceMap, "error_status_20")
            showErrorDialog(title, message)
        }
    }

    /**
     * Close ends the host activity with a fade. Sign-out asks the host to show its sign-out flow
     * and, when an analytics provider exists, logs a click event. Every item is reported as
     * handled, because the method always returns true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_close -> {
                requireActivity().finish()
                Utils.fadeExitScreenAnimation(requireActivity())
            }
            R.id.signOut -> {
                signOutCallBackListener.shouldShowSignout(true)
                val analyticsTrackerProvider = AnalyticsTracker.AnalyticsTrackerProvider.getInstance()
                if (analyticsTrackerProvider != null) {
                    val languageCD = Utils.getLanguageCDGA4()
                    analyticsTrackerProvider.logCJAClickMartEvent(
                        context,
                        "click_mart_element",
                        languageCD,
                        "",
                        "CovidActionFragment",
                        "",
                        Utils.getSignedInStatusGA4(context),
                        "Sign Out",
                        "Covid Action",
                        "COVID-19",
                        "",
                        ""
                    )
                }
            }
        }
        return true
    }

    /**
     * Dismisses the "you are in line" dialog when the fragment pauses, so it is not left open over
     * a screen that is going away.
     */
    override fun onPause() {
        super.onPause()
        alertDialog?.let {
            if (it.isShowing) it.dismissDialog()
        }
    }

    /**
     * The swipe spinner is switched off and the fragment's own progress circle is shown instead;
     * the window ignores touches until onDBEventComplete clears the flag.
     */
    override fun onRefresh() {
        binding.swipeRefresh.isEnabled = true
        binding.swipeRefresh.isRefreshing = false
        binding.progressCircular.visibility = View.VISIBLE
        requireActivity().window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        downloadViewModel.callCareManagementApi(context, false)
    }

    /**
     * This is overrided method resume the actions on home button
     */
    override fun onResume() {
        super.onResume()
        val actionBar = (context as AppCompatActivity).supportActionBar
        actionBar?.setHomeAsUpIndicator(R.drawable.drawable_hamburger_white_vector)

        // After return from the transparent activity, the flag is consumed once and any saved
        // navigation with vaccine options is replayed into the manufacturer screen.
        if (RunTimeData.getInstance().isComingFromTransparentActivity) {
            RunTimeData.getInstance().isComingFromTransparentActivity = false
            val covidActionLastUsedIndexWrapperObject: CovidActionLastUsedIndexWrapperObject? = RunTimeData.getInstance().covidActionLastUsedIndexWrapperObject
            covidActionLastUsedIndexWrapperObject?.let {
                if (covidActionLastUsedIndexWrapperObject.vaccineOptions != null) {
                    startVaccineManufacturerActivity(
                        context, createArgumentsBundle(
                            covidActionLastUsedIndexWrapperObject.mrn,
                            covidActionLastUsedIndexWrapperObject.type,
                            covidActionLastUsedIndexWrapperObject.typeData,
                            covidActionLastUsedIndexWrapperObject.title,
                            covidActionLastUsedIndexWrapperObject.vaccine,
                            covidActionLastUsedIndexWrapperObject.vaccineOptions
                        )
                    )
                    // The saved navigation is cleared only on this path; when vaccineOptions is
                    // null it stays stored, and handleCareNavigation will not overwrite it.
                    RunTimeData.getInstance().covidActionLastUsedIndexWrapperObject = null
                }
            }
        }
    }

    /**
     * Only the row whose title equals the localized "covid_vaccines_and_tests" string goes through
     * the kill switch and feature-upgrade checks; any other title goes straight to
     * routeCovidNavigation.
     */
    override fun openGeneric(activity: Activity, context: Context, mrn: String, type: String, typeData: String, title: String, vaccine: CarePathManagementVaccineObject?, vaccineOptions: VaccineOptions?) {
        var covidVaccineTitles: String = Utils.getStringOnKey(this.context, resourceMap, "covid_vaccines_and_tests")
        if (title.equals(covidVaccineTitles)) {
            if (KillSwitch2.checkKillSwitchTypeNavigation("IMNZTN")) {
                KillSwitch2.handleCovidVaccineNavigation(activity)
            } else {
                // When Utilities.getModuleCodeForFeatureLevelUpgrade returns true, navigation
                // stops here.
                if (Utilities.getModuleCodeForFeatureLevelUpgrade(context, "IMNZTN", (activity as FragmentActivity).supportFragmentManager)) return
                routeCovidNavigation(activity, context, mrn, type, typeData, title, vaccine, vaccineOptions)
            }
        } else {
            routeCovidNavigation(activity, context, mrn, type, typeData, title, vaccine, vaccineOptions)
        }
    }

    /**
     * Show error dialog...
     */
    fun showErrorDialog(title: String, message: String) {
        val status = Utils.getStringOnKey(context, resourceMap, "cancel")
        val retry = Utils.getStringOnKey(context, resourceMap, "retry")
        val dialogHelper = AlertDialogHelper(context, title, message, status, cancelListener, retry, retryListener)
        dialogHelper.showDialog()
    }

    /**
     * Builds its own locale map from the context it is given instead of using the resourceMap
     * field, and shows a single OK button that only closes the dialog.
     */
    fun showGenericAlertForWaitingApi(context: Context) {
        val resourceMap1 = Utils.initializeLocale(context)
        val dialogHelper = AlertDialogHelper(
            context,
            Utils.getStringOnKey(context, resourceMap1, "error_title"),
            Utils.getStringOnKey(context, resourceMap1, "error_status_20"),
            Utils.getStringOnKey(context, resourceMap1, "ok_text"),
            OnClickListener { dialog, _ ->
                dialog.dismiss()
            }, null, null
        )
        dialogHelper.showDialog()
    }

    /**
     * @param context -> Application related information
     * @param activity -> Activity related information
     * @param mrn -> Member related information
     * @param type -> Navigation type information
     * @param typeData -> Navigation typeData information
     * @param title -> Page title information
     * @param vaccine -> Vaccine related information
     * @param vaccineOptions -> Vaccine options related information
     * This function is used to have single function to handle navigation
     */
    fun routeCovidNavigation(activity: Activity, context: Context, mrn: String, type: String, typeData: String, title: String, vaccine: CarePathManagementVaccineObject?, vaccineOptions: VaccineOptions?) {
        if (typeData.startsWith("bookphp")) {
            if (typeData.lowercase(Utils.getLocale(context)).contains("bookphp_covid_dose1")) {
                // If the member's age cannot be read or parsed, age stays 0, so it counts as below
                // the teen range whenever the configured minimum is above 0.
                var age = 0
                try {
                    val patientAge: String = frontController.getMemberAgeOnMRN(this.context, mrn)
                    age = patientAge.toInt()
                } catch (e: Exception) {
                    // Do nothing if member age is not available
                }
                val ageRangeTeen: String? = Utils.getConfigValueForKey("COVID", "covid_kaiser_alert_min_age", this.context)
                val ageRangeAdult: String? = Utils.getConfigValueForKey("COVID", "covid_kaiser_alert_max_age", this.context)
                // When either age bound is missing from the config, the age check is skipped
                // entirely. A non-numeric value would make toInt throw here.
                if (!Utils.isEmpty(ageRangeTeen) && !Utils.isEmpty(ageRangeAdult)) {
                    val teenAge = ageRangeTeen!!.toInt()
                    val adultAge = ageRangeAdult!!.toInt()

                    // Teen means minAge <= age < maxAge. With a min of 12 and a max of 18, age 15
                    // is a teen, age 18 is an adult and age 11 falls to the last branch.
                    if (teenAge <= age && age < adultAge) { // Teen Age group
                        if (isExternalDoseBookingEnabled("Teen")) {
                            fetchTicketOrHandle(activity, context, mrn, type, typeData, title, vaccine, vaccineOptions)
                        } else {
                            handleCareNavigation(activity, this.context, mrn, type, typeData, title, vaccine, vaccineOptions)
                        }
                    } else if (age >= adultAge) { // Adult age group , senior citizens also.
                        if (isExternalDoseBookingEnabled("Adult")) {
                            fetchTicketOrHandle(activity, context, mrn, type, typeData, title, vaccine, vaccineOptions)
                        } else {
                            // When adult external booking is off and type is exactly "Internal"
                            // (case-sensitive), no navigation takes place.
                            if (!type.equals("Internal", ignoreCase = false))
                                handleCareNavigation(activity, this.context, mrn, type, typeData, title, vaccine, vaccineOptions)
                        }
                    } else { // Less than teen Age
                        handleCareNavigation(activity, this.context, mrn, type, typeData, title, vaccine, vaccineOptions)
                    }
                } else {
                    handleCareNavigation(activity, this.context, mrn, type, typeData, title, vaccine, vaccineOptions)
                }
            } else {
                handleCareNavigation(activity, context, mrn, type, typeData, title, vaccine, vaccineOptions)
            }
        } else {
            handleCareNavigation(activity, context, mrn, type, typeData, title, vaccine, vaccineOptions)
        }
    }


    /**
     * This function is used to check whether booking the dose outside the member's own facilities is enabled
     * @param ageGroup -> Age group information
     */
    fun isExternalDoseBookingEnabled(ageGroup: String): Boolean {
        if (ageGroup == "Adult") {
            if (Utils.isEmpty(Utils.getConfigValueForKey("COVID", "covidDoseNonKaiserForAdult", context))) {
                return false
            } else if (!(Utils.getConfigValueForKey(
                    "COVID",
                    "covidDoseNonKaiserForAdult",
                    context
                ).toBoolean())
            ) return false
        } else {
            if (Utils.isEmpty(Utils.getConfigValueForKey("COVID", "covidDoseNonKaiserForTeen", context))) {
                return false
            } else if (!(Utils.getConfigValueForKey(
                    "COVID",
                    "covidDoseNonKaiserForTeen",
                    context
                ).toBoolean())
            ) return false
        }
        return true
    }

    /**
     * This function returns the web booking URL for the dose, from the app profile or else
     * from the resources of the build configuration.
     */
    fun getWebBookingUrl(): String {
        var webBookingUrl = ""
        if (!Utils.isEmpty(Utils.getKeyValueFromConFigMapAppProfile("covidDoseWebBookingUrl"))) {
            webBookingUrl = Utils.getKeyValueFromConFigMapAppProfile("covidDoseWebBookingUrl")
        } else {
            // The build configuration is "prod"
            webBookingUrl = if ("prod".equals("prod", ignoreCase = true) || "prod".equals("pp", ignoreCase = true)) {
                Utils.getStringOnKey(context, resourceMap, "covidDoseNonKaiser_prod_url")
            } else {
                Utils.getStringOnKey(context, resourceMap, "covidDoseNonKaiser_QA_url")
            }
        }
        return webBookingUrl
    }

    /**
     * Asks whether the first dose was already received: yes opens the web booking page,
     * no continues with the regular navigation.
     */
    fun fetchTicketOrHandle(activity: Activity, context: Context, mrn: String, type: String, typeData: String, title: String, vaccine: CarePathManagementVaccineObject?, vaccineOptions: VaccineOptions?) {
        val dialogTitle = Utils.getStringOnKey(this.context, resourceMap, "first_dose_already_received_title")
        val message = Utils.getStringOnKey(this.context, resourceMap, "first_dose_already_received_msg")
        val positiveButton = Utils.getStringOnKey(this.context, resourceMap, "yes_text")
        val positiveListener = OnClickListener { dialog: DialogInterface, which: Int ->
            dialog.dismiss()
            // This call uses the context parameter, while the strings use the fragment's own
            // context field.
            Utils.launchAEMPageInAppWebView(context, activity, Utils.getStringOnKey(this.context, resourceMap, "COVID19_title"), getWebBookingUrl(), mrn, false, false, false)
        }
        val negativeButton = Utils.getStringOnKey(this.context, resourceMap, "no_text")
        val negativeListener = OnClickListener { dialog: DialogInterface, which: Int ->
            dialog.dismiss()
            handleCareNavigation(activity, this.context, mrn, type, typeData, title, vaccine, vaccineOptions)
        }
        val ageDialogHelper = AlertDialogHelper(this.context, dialogTitle, message, positiveButton, positiveListener, negativeButton, negativeListener)
        ageDialogHelper.showDialog()
    }


    /**
     * This function is used to reload the covid action list from the local data
     */
    fun loadCovidActionList(): List<CarePathManagementObject> {
        covidActionList.clear()
        covidActionList = Utils.prepareCovidActionsList(context)
        return covidActionList
    }

    /**
     * This function is used to instantiate and attach the adapter to the layout and
     * show the content on screen filled with received data
     * @param carePathList  ->  List of CarePathManagementObjects.
     */
    fun setupAdapter(carePathList: List<CarePathManagementObject>) {
        val careManagementObjects: MutableList<CarePathManagementObject> = ArrayList()
        for (careManagementObject in carePathList) {
            if (careManagementObject.mrn.isNotEmpty()) {
                careManagementObjects.add(careManagementObject)
            }
        }
        covidActionAdapter = CovidActionAdapter(requireActivity(), kpUserMainActivity, careManagementObjects, this)
        binding.covidActionAdapter = covidActionAdapter
        showYouAreInLineDialog()
    }

    /**
     * This function is used to populate the values on activity screen
     * @param carePathList List of CarePathManagementObjects.
     */
    fun populateCovidActions(carePathList: List<CarePathManagementObject>) {
        if (RunTimeData.getInstance().isVaccineBookingAPICalledFlag) {
            RunTimeData.getInstance().isVaccineBookingAPICalledFlag = false
            onRefresh()
        } else {
            renderTopViews(carePathList)
            setupAdapter(carePathList)
        }
    }

    /**
     * This function is used to make top layout of the screen with covid dynamic data
     * @param carePathList ->  List of CarePathManagementObjects that detail node.
     */
    fun renderTopViews(carePathList: List<CarePathManagementObject>) {
        binding.topViewContainer.removeAllViews()
        val topViewListItem: MutableList<CarePathResource> = ArrayList()
        // The list was just created, so this clear has no effect.
        topViewListItem.clear()
        val covidActionFragment = this
        for (careManagementObject in carePathList) {
            if (careManagementObject.resources.isNotEmpty()) {
                collectDetailResources(resourcesList = careManagementObject.resources, topViewListItem = topViewListItem)
            }
        }
        for (i in 0 until topViewListItem.size) {
            val inflater = layoutInflater
            val rootLayout = inflater.inflate(R.layout.covid_actions_top_layout, binding.topViewContainer, false)
            val iconImg = rootLayout.findViewById<ImageView>(R.id.icon)
            val titleTv = rootLayout.findViewById<TextView>(R.id.vaccine_info_tv)
            val tvExternalLink = rootLayout.findViewById<ImageView>(R.id.external_link_icon)
            val divider = rootLayout.findViewById<View>(R.id.divider)
            val subTitle = rootLayout.findViewById<TextView>(R.id.subTitlesText)
            val container = rootLayout.findViewById<LinearLayout>(R.id.covid_action_layout)
            val subTitles = topViewListItem[i].subTitleList
            // Each subtitle is placed on its own line; trim removes the trailing newline, so two
            // subtitles "A" and "B" show as "A\nB".
            if (subTitles.isEmpty()) {
                subTitle.visibility = View.GONE
            } else {
                subTitle.visibility = View.VISIBLE
                val subTitlesBuilder = StringBuilder()
                for (subTitlesIndex in subTitles) {
                    subTitlesBuilder.append(subTitlesIndex).append("\n")
                }
                val titles = subTitlesBuilder.toString()
                subTitle.text = titles.trim()
            }
            // Only the last row has its divider hidden, so no line appears below the final entry.
            if (i == topViewListItem.size - 1) {
                divider.visibility = View.GONE
            }

            //set titlesKey
            titleTv.text = topViewListItem[i].title
            titleTv.typeface = Utils.setFontStyle(context, "Roboto-Medium.ttf")

            //set iconTypeKey
            if (topViewListItem[i].iconType.equals("1", ignoreCase = true)) {
                iconImg.setImageResource(R.drawable.ic_covid)
            } else {
                if (topViewListItem[i].iconType.equals("2", ignoreCase = true)) {
                    iconImg.setImageResource(R.drawable.ic_covid_testing)
                } else {
                    iconImg.visibility = View.GONE
                    container.setPadding(48, 0, 48, 0)
                }
            }
            //set navigationType
            if (topViewListItem[i].navigation.type.equals("External", ignoreCase = true)) {
                tvExternalLink.visibility = View.VISIBLE
            } else {
                tvExternalLink.visibility = View.GONE
            }
            // Each click listener keeps its own row index.
            val finalI = i
            rootLayout.setOnClickListener { view: View? ->
                val covid_testing_title: String = Utils.getStringOnKey(context, resourceMap, "covid_report_at_home_test_results")
                // The at-home test results row is sent to the kill-switch e-visit flow when EVST
                // is migrated or disabled, unless the feature-upgrade check takes over; only in
                // that case does the click return early.
                if (topViewListItem[finalI].title == covid_testing_title && (KillSwitch2.isMyChartMigrationEnabled("EVST") || KillSwitch2.isFeatureDisabled("EVST"))) {
                    if (!Utilities.getModuleCodeForFeatureLevelUpgrade(context, "EVST", requireActivity().supportFragmentManager)) {
                        KillSwitch2.handleCovidResultEVisitNavigation(context)
                        return@setOnClickListener
                    }
                }
                // Clicks on the top rows always use the signed-in member's mrn from
                // FrontController and pass no vaccine data, so they never reach the manufacturer
                // screen with options.
                covidActionFragment.openGeneric(requireActivity(), context, frontController.getMRN(context), topViewListItem[finalI].navigation.type, topViewListItem[finalI].navigation.typeData, topViewListItem[finalI].title, null, null)
            }
            binding.topViewContainer.addView(rootLayout)
        }
    }

    /**
     * Parses the resources, sorts them by display order and adds the detail nodes to the given list
     * @param resourcesList -> Resource list
     * @param topViewListItem -> Detailed node list
     */
    fun collectDetailResources(resourcesList: String, topViewListItem: MutableList<CarePathResource>) {
        val carePathResources: List<CarePathResource> = Gson().fromJson(resourcesList, object : TypeToken<List<CarePathResource?>?>() {}.type)
        if (carePathResources.isNotEmpty()) {
            val sortedResources = carePathResources.sortedBy { it.displayOrder }
            for (j in sortedResources.indices) {
                if (sortedResources[j].type.equals("detail", ignoreCase = true)) {
                    topViewListItem.add(sortedResources[j])
                }
            }
        }
    }

    /**
     * This function is used to direct callback when performed on back button
     * Check for progress visibility and return true/false based on progress bar visibility
     */
    fun handleOnBackPress(): Boolean {
        return binding.progressCircular.visibility == View.VISIBLE
    }

    /**
     * @param activity -> Activity related information
     * @param context -> Application related information
     * @param mrn -> Member related information
     * @param type -> Navigation type information
     * @param typeData -> Navigation typeData information
     * @param title -> Page title information
     * @param vaccine -> Vaccine related information
     * @param vaccineOptions -> Vaccine options related information
     * This function is used to handle navigation based on module configuration
     */
    fun handleCareNavigation(activity: Activity, context: Context, mrn: String, type: String, typeData: String, title: String, vaccine: CarePathManagementVaccineObject?, vaccineOptions: VaccineOptions?) {
        if (Utils.isBookingWaitingRoomEnabled(context)) {
            if (typeData.startsWith("bookphp")) {
                if (typeData.contains("covid")) {
                    // Each new covid booking attempt resets the shared retry budget to 3 before
                    // fetchTicket runs.
                    RETRY_CONSTANT_FOR_POST_API = 3
                    val covidActionLastUsedIndexWrapperObject = CovidActionLastUsedIndexWrapperObject()
                    covidActionLastUsedIndexWrapperObject.mrn = mrn
                    covidActionLastUsedIndexWrapperObject.title = title
                    covidActionLastUsedIndexWrapperObject.type = type
                    covidActionLastUsedIndexWrapperObject.typeData = typeData
                    vaccine?. let { covidActionLastUsedIndexWrapperObject.vaccine = it }
                    vaccineOptions?. let { covidActionLastUsedIndexWrapperObject.vaccineOptions = it }
                    // Saves the navigation only when none is stored yet, so the first saved target
                    // stays until onResume clears it; the "View" button in the in-line dialog and
                    // the replay in onResume both read it.
                    if (RunTimeData.getInstance().covidActionLastUsedIndexWrapperObject == null) RunTimeData.getInstance().covidActionLastUsedIndexWrapperObject = covidActionLastUsedIndexWrapperObject
                    fetchTicket(activity, context, mrn, type, typeData, title, vaccine, vaccineOptions)
                } else {
                    if (vaccineOptions != null && !vaccineOptions.manufacturers.isEmpty())
                        startVaccineManufacturerActivity(context, createArgumentsBundle(mrn, type, typeData, title, vaccine, vaccineOptions))
                    else Utils.matchPatternsForCareManagement(activity, context, mrn, type, typeData, title, vaccine, false)
                }
            } else {
                // On this path the retry counter is not reset, so it keeps whatever value the last
                // covid attempt left.
                if (vaccineOptions != null && !vaccineOptions.manufacturers.isEmpty()) {
                    val covidActionLastUsedIndexWrapperObject = CovidActionLastUsedIndexWrapperObject()
                    covidActionLastUsedIndexWrapperObject.mrn = mrn
                    covidActionLastUsedIndexWrapperObject.title = title
                    covidActionLastUsedIndexWrapperObject.type = type
                    covidActionLastUsedIndexWrapperObject.typeData = typeData
                    vaccine?. let { covidActionLastUsedIndexWrapperObject.vaccine = it }
                    covidActionLastUsedIndexWrapperObject.vaccineOptions = vaccineOptions
                    if (RunTimeData.getInstance().covidActionLastUsedIndexWrapperObject == null) RunTimeData.getInstance().covidActionLastUsedIndexWrapperObject = covidActionLastUsedIndexWrapperObject
                    fetchTicket(activity, context, mrn, type, typeData, title, vaccine, vaccineOptions)
                } else Utils.matchPatternsForCareManagement(activity, context, mrn, type, typeData, title, vaccine, false)
            }
        } else {
            if (vaccineOptions != null && !vaccineOptions.manufacturers.isEmpty()) startVaccineManufacturerActivity(
                context, createArgumentsBundle(mrn, type, typeData, title, vaccine, vaccineOptions)
            ) else Utils.matchPatternsForCareManagement(activity, context, mrn, type, typeData, title, vaccine, false)
        }
    }

    /**
     * Keys read by the receiving screens. The vaccine objects are added only when non-null, and
     * putSerializable needs them to be Serializable.
     */
    fun createArgumentsBundle(mrn: String, type: String, typeData: String, title: String, vaccine: CarePathManagementVaccineObject?, vaccineOptions: VaccineOptions?): Bundle {
        val bundle = Bundle()
        bundle.putString("mrn", mrn)
        bundle.putString("navigationType", type)
        bundle.putString("navigationTypeData", typeData)
        bundle.putString("title", title)
        vaccine?.let { bundle.putSerializable("vaccine", it) }
        vaccineOptions?.let { bundle.putSerializable("vaccine_options_data", it) }
        return bundle
    }


    /**
     * Shows the "you are in line" dialog unless it has already been shown
     */
    fun showYouAreInLineDialog() {
        if (!RunTimeData.getInstance().isYouAreInDialogShown) {
            val title = Utils.getStringOnKey(context, resourceMap, "you_are_in_line_title")
            val message = Utils.getStringOnKey(context, resourceMap, "your_are_in_line_msg")
            val viewText = Utils.getStringOnKey(context, resourceMap, "view")
            val viewListener = OnClickListener { dialog, _ ->
                dialog.dismiss()
                RunTimeData.getInstance().isClickFlg = false
                val index: CovidActionLastUsedIndexWrapperObject? = RunTimeData.getInstance().covidActionLastUsedIndexWrapperObject
                // View opens the waiting room for the saved navigation; when nothing is saved, the
                // button only closes the dialog.
                index?. let {
                    replaceFragment(
                        getActivity() as AppCompatActivity, WaitingRoomFragment(),
                        createArgumentsBundle(it.mrn, it.type, it.typeData, it.title, it.vaccine, it.vaccineOptions), R.id.fragment_container, "Waiting room", true
                    )
                }
            }
            val okeyText = Utils.getStringOnKey(context, resourceMap, "ok_text")
            val okayListener = OnClickListener { dialog, _ ->
                dialog.dismiss()
                RunTimeData.getInstance().isClickFlg = false
            }
            alertDialog = AlertDialogHelper(context, title, message, viewText, viewListener, okeyText, okayListener)
            // Kept in the alertDialog field so onPause can dismiss it.
            alertDialog!!.showDialog()
        }
    }

    /**
     * @param context -> Context related information
     * @param activity -> Activity related information
     * @param mrn -> Member related information
     * @param type -> Navigation type information
     * @param typeData -> Navigation typeData information
     * @param title -> Page title information
     * @param vaccine -> Vaccine related information
     * @param vaccineOptions -> Vaccine options related information
     * This function is used to fetch the waiting room ticket from the booking API
     */
    fun fetchTicket(activity: Activity, context: Context, mrn: String, type: String, typeData: String, title: String, vaccine: CarePathManagementVaccineObject?, vaccineOptions: VaccineOptions?) {
        if (Utils.checkNetworkAvailablity(this.context)) {
            binding.progressCircular.visibility = View.VISIBLE
            requireActivity().window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            val bookingResponseImpl: LiveData<TicketResponseObj> = viewModel.getTicket(context, false)
            bookingResponseImpl.observe(viewLifecycleOwner) { ticketResponseObj: TicketResponseObj? ->
                binding.progressCircular.visibility = View.GONE
                requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                if (ticketResponseObj != null) {
                    handleTicketResponse(ticketResponseObj, activity, context, mrn, type, typeData, title, vaccine, vaccineOptions)
                } else {
                    // A failed fetch marks the in-line dialog as shown, so a later setupAdapter
                    // does not show it again.
                    RunTimeData.getInstance().isYouAreInDialogShown = true
                    binding.progressCircular.visibility = View.GONE
                    requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    // The counter starts at 3 and each Retry lowers it by 1. After the first try
                    // and three failed retries it reaches 0, and the next failure shows the
                    // one-button generic alert instead of Retry.
                    if (RETRY_CONSTANT_FOR_POST_API == 0) {
                        showGenericAlertForWaitingApi(this.context)
                    } else {
                        val title1 = Utils.getStringOnKey(this.context, resourceMap, "error")
                        val message1 = Utils.getStringOnKey(this.context, resourceMap, "waiting_room_api_error_msg")
                        val okButton = Utils.getStringOnKey(this.context, resourceMap, "retry")
                        val positiveListener = OnClickListener { dialog: DialogInterface, _: Int ->
                            dialog.dismiss()
                            RETRY_CONSTANT_FOR_POST_API = RETRY_CONSTANT_FOR_POST_API - 1
                            RunTimeData.getInstance().isClickFlg = false
                            fetchTicket(activity, context, mrn, type, typeData, title, vaccine, vaccineOptions)
                        }
                        val cancelButton = Utils.getStringOnKey(this.context, resourceMap, "cancel")
                        val negativeListener = OnClickListener { dialog: DialogInterface, _: Int ->
                            dialog.dismiss()
                            // Cancel restores the full budget of 3 for the next attempt.
                            RETRY_CONSTANT_FOR_POST_API = 3
                            RunTimeData.getInstance().isClickFlg = false
                        }
                        val alertDialogHelper = AlertDialogHelper(this.context, title1, message1, okButton, positiveListener, cancelButton, negativeListener)
                        alertDialogHelper.showDialog()
                    }
                }
            }
        }
    }

    /**
     * On an API-manager failure, a generic alert is shown. An active ticket is stored in
     * RunTimeData and navigation continues. An inactive ticket opens the waiting room, with the
     * in-line dialog allowed again.
     */
    fun handleTicketResponse(ticketResponseObj: TicketResponseObj, activity: Activity, context: Context, mrn: String, type: String, typeData: String, title: String, vaccine: CarePathManagementVaccineObject?, vaccineOptions: VaccineOptions?) {
        if (ticketResponseObj.isAPIManagerFail) {
            RunTimeData.getInstance().isYouAreInDialogShown = true
            // finishActivity(0) closes any activity this one started for a result with request
            // code 0.
            activity.finishActivity(0)
            showGenericAlertForWaitingApi(this.context)
        } else {
            RunTimeData.getInstance().ticketResponseObj = ticketResponseObj
            if (ticketResponseObj.isActive) {
                RunTimeData.getInstance().isYouAreInDialogShown = true
                activity.finishActivity(0)
                if (vaccineOptions != null && !vaccineOptions.manufacturers.isEmpty()) startVaccineManufacturerActivity(
                    context, createArgumentsBundle(mrn, type, typeData, title, vaccine, vaccineOptions)
                ) else Utils.matchPatternsForCareManagement(activity, context, mrn, type, typeData, title, vaccine, false)
            } else {
                activity.finishActivity(0)
                RunTimeData.getInstance().isYouAreInDialogShown = false
                replaceFragment(activity as AppCompatActivity, WaitingRoomFragment(), createArgumentsBundle(mrn, type, typeData, title, vaccine, vaccineOptions), R.id.fragment_container, "Waiting room", true)
            }
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the context given is not an
     * Activity.
     */
    fun startVaccineManufacturerActivity(context: Context, bundle: Bundle) {
        val intent = Intent(context, VaccineManufacturerActivity::class.java)
        intent.putExtras(bundle)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    companion object {
        /**
         * Lives in the companion object, so all instances of this fragment share the one count.
         */
        var RETRY_CONSTANT_FOR_POST_API = 3
    }

    /**
     * Progress updates from the controller are only logged.
     */
    override fun updateMaxProgress(maxCount: Int) {
        AppLogger.info("Updated MaxProgress...$maxCount")
    }
}
