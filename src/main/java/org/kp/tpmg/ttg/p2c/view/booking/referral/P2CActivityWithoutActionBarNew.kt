/*
 * Hosts the referral booking screens in one fragment container and picks the first screen from the
 * integer "fragment" code in the launching intent's extras. Dispatcher back presses go to
 * onBackPressed, and the toolbar home button goes to handleHomeNavigation. Each path first lets
 * the compose, IFYD detail or referral slot fragment consume the event, then falls back to
 * loadPreviousScreen. That method pops the back stack or, at the root, sends any stored terminate
 * data to the terminate API and finishes. The backPressed flag is set on system back and cleared
 * in onResume, and it selects the exit animation.
 */
package org.kp.tpmg.ttg.p2c.view.booking.referral

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider

import org.kp.tpmg.preventivecare.alpha.AppConfig2
import org.kp.tpmg.preventivecare.alpha.KPBaseActivity
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.databinding.MainLayoutNotabsBinding
import org.kp.tpmg.preventivecare.alpha.utilities.AlertDialogHelper
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.preventivecare.alpha.view.ComposeMessageFragment
import org.kp.tpmg.preventivecare.alpha.view.ifyd.IFYDDetailFragment
import org.kp.tpmg.ttg.p2c.callbacks.P2CCallbacks
import org.kp.tpmg.ttg.p2c.constants.AppConstants
import org.kp.tpmg.ttg.p2c.constants.AppointmentSchedulingSource
import org.kp.tpmg.ttg.p2c.models.TerminateDataClass
import org.kp.tpmg.ttg.p2c.utils.TerminateDataManager
import org.kp.tpmg.ttg.p2c.view.referral.P2CAppointmentReferralFragment
import org.kp.tpmg.ttg.p2c.viewmodel.AppointmentViewModel

class P2CActivityWithoutActionBarNew : KPBaseActivity(), P2CCallbacks {

    /**
     * Created in onCreate and receives every permission result through onRequestPermissionsResult.
     */
    lateinit var mViewModel: ReferralViewModel
    private lateinit var mP22ViewModel: AppointmentViewModel
    private lateinit var binding: MainLayoutNotabsBinding
    /**
     * Stays null until the end of initViews. While it is null, every title comparison below is
     * false and showDiscardDialog shows nothing.
     */
    private var localeStrings: Map<String, String>? = null
    /**
     * True only between a system back press and the next onResume, so loadPreviousScreen uses the
     * slide exit for back and the fade exit for toolbar or dialog exits.
     */
    var backPressed: Boolean = false

    /**
     * Registered with the dispatcher in onCreate and removed in onDestroy, so it must be assigned
     * before onDestroy can run.
     */
    lateinit var callback: OnBackPressedCallback
    /**
     * Hides the keyboard first so the dialog is not covered. OK marks the result as cancelled and
     * leaves through loadPreviousScreen, which may finish the activity. Cancel only closes the
     * dialog.
     */
    private fun showDiscardDialog() {
        val layoutContainer = findViewById<LinearLayout>(R.id.layout_container)
        Utils.hideKeyboard(this@P2CActivityWithoutActionBarNew, layoutContainer)

        val discardDialog = localeStrings?.let {
            AlertDialogHelper(
                this@P2CActivityWithoutActionBarNew,
                Utils.getStringOnKey(this@P2CActivityWithoutActionBarNew, it, "msg_discard_title"),
                Utils.getStringOnKey(this@P2CActivityWithoutActionBarNew, it, "msg_discard_msg"),
                Utils.getStringOnKey(this@P2CActivityWithoutActionBarNew, it, "ok_text"),
                { _, _ ->
                    setResult(Activity.RESULT_CANCELED)
                    loadPreviousScreen()
                },
                Utils.getStringOnKey(this@P2CActivityWithoutActionBarNew, it, "cancel_text"),
                { dialog, _ ->
                    dialog.dismiss()
                }
            )
        }
        discardDialog?.showDialog()
    }

    /**
     * Matches the current toolbar title, ignoring case, against localized titles. For example, a
     * title equal to the "actionbar_title_email_reply" string opens the discard dialog. Any title
     * that matches none of them goes straight to loadPreviousScreen.
     */
    private fun handleHomeNavigation() {
        if (localeStrings?.let {
            Utils.getStringOnKey(
                this, it,
                "actionbar_title_email_compose"
            )
        }.equals(supportActionBar?.title.toString(), ignoreCase = true)
        ) {
            showDiscardDialog()
        } else if (localeStrings?.let {
            Utils.getStringOnKey(
                this, it,
                "actionbar_title_email_reply"
            )
        }.equals(supportActionBar?.title.toString(), ignoreCase = true)
        ) {
            showDiscardDialog()
        } else if (localeStrings?.let {
            Utils.getStringOnKey(
                this, it,
                "nav_app_name"
            )
        }.equals(supportActionBar?.title.toString(), ignoreCase = true)
        ) {
            // The title shows the app name here, so it is set back to the reply or compose title
            // depending on ComposeMessageFragment.isReplyMessage.
            if (ComposeMessageFragment.isReplyMessage) {
                if (supportActionBar != null) supportActionBar!!.setTitle(
                    if (localeStrings != null) localeStrings!!.let {
                        Utils.getStringOnKey(
                            this, it,
                            "actionbar_title_email_reply"
                        )
                    } else null
                )
            } else {
                if (supportActionBar != null) supportActionBar!!.setTitle(
                    if (localeStrings != null) localeStrings!!.let {
                        Utils.getStringOnKey(
                            this, it,
                            "actionbar_title_email_compose"
                        )
                    } else null
                )
            }
            supportActionBar?.setDisplayShowTitleEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            // Pops a single entry directly instead of calling loadPreviousScreen, so this branch
            // never finishes the activity or calls the terminate API.
            supportFragmentManager.popBackStack()
        } else {
            loadPreviousScreen()
        }
    }

    private fun loadFragmentForBundle(bundle: Bundle) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // A missing key reads as 0 and falls to the empty else branch.
        val fragmentType = bundle.getInt("fragment")
        when (fragmentType) {
            // No tag is given, so this fragment cannot be found by tag later.
            105 -> replaceFragment(
                P2CAppointmentReferralFragment(), bundle, fragmentTransaction, ""
            )

            106 -> {
                RunTimeData.getInstance().setReferralFromLanding(true)
                replaceFragment(
                    P2CAppointmentReferralFragment(),
                    bundle,
                    fragmentTransaction,
                    ""
                )
            }

            // The "Referral_slot" tag is what loadPreviousScreen and onErrorCode99CallBack use to
            // find this fragment.
            107 -> {
                RunTimeData.getInstance().setBannerCurrentTimeStamp(0L)
                RunTimeData.getInstance().setComingFromConfirmScreen(false)
                RunTimeData.getInstance().setAppointmentSchedulingSource(AppointmentSchedulingSource.Referral)
                replaceFragment(
                    P2CReferralSlotsFragment(), bundle, fragmentTransaction,
                    "Referral_slot"
                )
            }

            // Tagged "ifyd_detail" so onBackPressed can offer it the back press first.
            109 -> {
                replaceFragment(
                    IFYDDetailFragment(), bundle, fragmentTransaction,
                    "ifyd_detail"
                )
            }

            else -> {}
        }
        // Added for every code, including an empty transaction for unknown codes. After launch the
        // count is therefore 1, and loadPreviousScreen treats that first entry as the root.
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }

    /**
     * With more than one back stack entry it only pops. At the root it gives the slot fragment a
     * chance to consume the event, cancels any stored booking through the terminate API, resets
     * shared search state and finishes the activity.
     */
    private fun loadPreviousScreen() {
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {

            // The referral slots screen gets the first chance to handle back
            val fragment: Fragment? =
                supportFragmentManager.findFragmentByTag("Referral_slot")
            if (fragment is P2CReferralSlotsFragment) {
                val referralSlotFragment: P2CReferralSlotsFragment = fragment
                if (referralSlotFragment.handleOnBackPress()) {
                    return
                }
            }
            val manager = TerminateDataManager
            // Terminate data exists only if some other screen stored it. Each nullable string
            // field goes through Utils.handleStrNull before reaching the call.
            if (manager.retrieveTerminateDateFromSharedPref(this) != null) {
                val terminateData: TerminateDataClass? = manager.retrieveTerminateDateFromSharedPref(this)
                manager.callTerminateApi(
                    this, Utils.getConfigValueForKey(
                        "APPT",
                        "default_referral_booking_type", this
                    ),
                    Utils.handleStrNull(terminateData?.mrn),
                    Utils.handleStrNull(terminateData?.facilityID), terminateData?.terminateReferral,
                    terminateData?.stateHolderObj, terminateData?.isBookForSomeoneElse == true,
                    Utils.handleStrNull(terminateData?.bookForSomeoneMrn),
                    Utils.handleStrNull(terminateData?.eConsultJsessionId),
                    Utils.handleStrNull(terminateData?.contextId),
                    Utils.handleStrNull(terminateData?.slotState)
                )
            }
            Utils.resetTgtMrnAndSessionContextId()
            RunTimeData.getInstance().resetSearchFilterDays()
            finish()
            // Read after finish(), so the animation applies to this activity's exit.
            if (backPressed) {
                Utils.doExitScreenAnimation(this@P2CActivityWithoutActionBarNew)
            } else {
                Utils.fadeExitScreenAnimation(this@P2CActivityWithoutActionBarNew)
            }

        }
    }

    /**
     * Depends on binding already being set, because the toolbar comes from it. The action bar is
     * configured only after setSupportActionBar, and localeStrings is loaded after the first
     * fragment transaction is committed.
     */
    fun initViews() {
        if (AppConfig2.isSecureFlagEnabled) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        setSupportActionBar(binding.toolBar)
        RunTimeData.getInstance().setHomeButtonPressed(0)
        // A transparent color resource is passed as the icon, so the home button stays enabled
        // with no visible icon.
        val homeIcon = android.R.color.transparent
        supportActionBar?.setIcon(homeIcon)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val bundle = intent.extras
        if (bundle != null) {
            loadFragmentForBundle(bundle)
        }
        localeStrings = Utils.initializeLocale(this)
    }

    /**
     * Only adds the replace step to the caller's transaction; the caller must commit it. An empty
     * tag replaces without a tag, and a null bundle leaves the fragment's arguments unchanged.
     */
    fun replaceFragment(
        fragment: Fragment, bundle: Bundle?,
        mFragmentTransaction: FragmentTransaction, fragmentTag: String
    ) {
        bundle?.let {
            fragment.arguments = bundle
        }
        if (fragmentTag.isNotEmpty()) {
            mFragmentTransaction.replace(R.id.fragment_container, fragment, fragmentTag)
        } else {
            mFragmentTransaction.replace(R.id.fragment_container, fragment)
        }

    }

    /**
     * The fragment now in the container, or null when the container is empty.
     */
    val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.fragment_container)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        AppLogger.info("On Activity Result----- P2CActivityWIthoutActionBar")
    }

    /**
     * The compose fragment can consume the press first, then the IFYD detail fragment. If the IFYD
     * detail fragment declines, the up arrow is hidden. When no IFYD detail fragment is present,
     * the arrow is shown.
     */
    override fun onBackPressed() {
        backPressed = true
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        val fragment: Fragment? = supportFragmentManager.findFragmentByTag(
            "TAG_COMPOSE"
        )
        if (fragment is ComposeMessageFragment) {
            val composeMsgFragment: ComposeMessageFragment = fragment
            if (composeMsgFragment.handleOnBackPress()) {
                return
            }
        }

        val fragmentIfydDetail: Fragment? = supportFragmentManager.findFragmentByTag(
            "ifyd_detail"
        )
        if (fragmentIfydDetail is IFYDDetailFragment) {
            val ifydDetailFragment: IFYDDetailFragment = fragmentIfydDetail
            if (ifydDetailFragment.handleOnBackPress()) {
                return
            } else {
                supportActionBar?.setDisplayHomeAsUpEnabled(false)
            }

        } else {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        // On the appointment confirmation title, back is ignored completely and neither pops nor
        // finishes.
        if (localeStrings?.let {
            Utils.getStringOnKey(
                this, it,
                "appointment_confirmation"
            )
        }.equals(supportActionBar?.title.toString(), ignoreCase = true)) {
            return
        } else {
            loadPreviousScreen()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast assumes the kp_main_layout_notabs_new layout generates MainLayoutNotabsBinding.
        binding = DataBindingUtil.setContentView<ViewDataBinding>(
            this@P2CActivityWithoutActionBarNew,
            R.layout.kp_main_layout_notabs_new
        ) as MainLayoutNotabsBinding
        mViewModel = ViewModelProvider(this)[ReferralViewModel::class.java]
        mP22ViewModel = ViewModelProvider(this)[AppointmentViewModel::class.java]

        // Must run after binding is assigned, because initViews reads binding.toolBar.
        initViews()
        // Enabled from the start, so every dispatcher back press is routed to this activity's
        // onBackPressed.
        callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this@P2CActivityWithoutActionBarNew.onBackPressed()
            }

        }
        onBackPressedDispatcher.addCallback(
            this@P2CActivityWithoutActionBarNew,
            callback
        )
    }

    /**
     * Clears the stored terminate data, so a later instance of this screen will not send it again.
     * It also detaches the referral search call and resets the shared booking state before the
     * callback is removed.
     */
    override fun onDestroy() {
        val referralManager =
            TerminateDataManager
        referralManager.clearTerminateDateFromSharedPref(this)
        mP22ViewModel.unregisterSearchByReferalIApiCall()

        AppConstants.resetBookingFlowContents()
        callback.remove()
        super.onDestroy()
    }

    override fun onErrorCode99CallBack(isFromLockApi: Boolean) {
        // The cast throws if a fragment of another type holds the "Referral_slot" tag. In this
        // file, only P2CReferralSlotsFragment gets that tag.
        val fragment: P2CReferralSlotsFragment? = supportFragmentManager.findFragmentByTag(
            "Referral_slot"
        ) as P2CReferralSlotsFragment?
        fragment?.errorRefereshSlots(isFromLockApi)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Home always returns true after handleHomeNavigation. Other items still reach super, but
        // this method returns false for them whatever super returns.
        if (item.itemId == android.R.id.home) {
            handleHomeNavigation()
            return true
        }
        super.onOptionsItemSelected(item)
        return false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes this activity along so the view model can act on the result.
        mViewModel.handleOnPermissionResult(requestCode, permissions, grantResults, this)
    }

    override fun onResume() {
        super.onResume()
        // Passes this activity to RunTimeData each time it comes to the front.
        RunTimeData.getInstance().setmContextForSendMsgFailed(this)
        if (AppConfig2.isSecureFlagEnabled) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        // Reloads the strings only when Utils reports a locale change, so title comparisons use
        // the current language.
        if (Utils.isLocaleChanged()) {
            localeStrings = Utils.initializeLocale(this)
        }
        // Cleared here so that a later exit not started by system back uses the fade animation.
        backPressed = false
    }

    override fun onStop() {
        super.onStop()
        // mAlertDialog comes from KPBaseActivity and is dismissed only if it is showing when the
        // activity stops.
        mAlertDialog?.let {
            if (it.isShowing) {
                it.dismissDialog()
            }
        }
    }
}
