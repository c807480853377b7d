package org.kp.tpmg.preventivecare.alpha.landingpage

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.RequiresApi
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import fireBaseServices.AnalyticsTracker
import com.brilavo.mdo.epicmychart.feature.EpicFeatureCallback
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import org.kp.tpmg.preventivecare.alpha.BuildConfig
import org.kp.tpmg.preventivecare.alpha.KPBaseActivity
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.apimanagerservice.TokenService
import org.kp.tpmg.preventivecare.alpha.controller.FrontController
import org.kp.tpmg.preventivecare.alpha.google.GoogleApiCallback
import org.kp.tpmg.preventivecare.alpha.killswitch.KillSwitch2
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementListener
import org.kp.tpmg.preventivecare.alpha.landingpage.listener.CarouselListener
import org.kp.tpmg.preventivecare.alpha.landingpage.listener.LandingPageListener
import org.kp.tpmg.preventivecare.alpha.landingpage.todoSection.TodoSectionListener
import org.kp.tpmg.preventivecare.alpha.landingpage.todonewsection.listeners.TodoNewsListener
import org.kp.tpmg.preventivecare.alpha.model.PHPListData
import org.kp.tpmg.preventivecare.alpha.model.PackageData
import org.kp.tpmg.preventivecare.alpha.utilities.AlertDialogHelper
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.utilities.AppointmentUtils
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore
import org.kp.tpmg.preventivecare.alpha.utilities.RecyclerViewPager
import org.kp.tpmg.preventivecare.alpha.utilities.Utilities
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.preventivecare.alpha.view.CareTeamCardView
import org.kp.tpmg.preventivecare.alpha.view.KpUserMainActivity
import org.kp.tpmg.preventivecare.alpha.view.mycareteam.MyCareTeamListener
import org.kp.tpmg.preventivecare.alpha.viewmodel.ifyd.IfydViewModel
import org.kp.tpmg.ttg.p2c.constants.AppointmentSchedulingSource
import org.kp.tpmg.ttg.p2c.models.ReferralsListWrapperClass
import org.kp.tpmg.ttg.p2c.view.booking.php.P2CPhpAndCustomBookingActivity

/**
 * This activity requires API level 33 or higher.
 */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
class LandingPageActivity :

    KPBaseActivity(), View.OnClickListener, CarouselListener, CareTeamCardView.CareTeamClickListener,
    TodoSectionListener, LandingPageListener, TodoNewsListener, GoogleApiCallback,
    MyCareTeamListener, AnnouncementListener, EpicFeatureCallback {

    companion object{
        /**
         * This is the screen name sent with the click analytics events from this screen.
         */
        private const val KP_CJA_LANDING_PAGE_HOME = "LandingPage"
    }

    var dialog: AlertDialogHelper? = null
    var preferences: PreferenceStore? = null
    var packageDataList: List<PackageData>? = null
    lateinit var mContext: Context
    lateinit var mFrontController: FrontController
    var isDownloadActivityStarted = false
    var drawerLayout: DrawerLayout? = null
    lateinit var mUnreadEmailImage: ImageView
    var drawerView: View? = null
    lateinit var mResourceMap: Map<String, String>
    var ifydViewModel: IfydViewModel? = null
    var announcementPager: RecyclerViewPager? = null
    var carouselContainer: LinearLayout? = null


    override fun onStartAnimationForDismissedCardListener(status: Boolean) {
        // On a thread with no Looper nothing is posted, and the activity is not recreated.
        // Otherwise recreation runs 500 ms later on the calling thread's looper.
        Looper.myLooper()?.let { looper ->
            Handler(looper).postDelayed({
                recreateActivity(this)
            }, 500L)
        }
    }


    /*
     * Method called to open the PHP details screen
     * @param phpListData  : PHP list object.
     */
    override fun openPHPDetailsScreen(phpListData: PHPListData) {

        // When HLTRMD is migrated or disabled, navigation is handed to KillSwitch2 and the drawer
        // is closed. The details screen is never opened.
        if (KillSwitch2.isMyChartMigrationEnabled("HLTRMD")
            || KillSwitch2.isFeatureDisabled("HLTRMD")
        ) {
            KillSwitch2.handleMyChartFeatureNavigation("HLTRMD", this)
            if(drawerView != null) {
                drawerLayout?.closeDrawer(drawerView!!)
            }
            return
        }


        //Feature Level upgrde kill switch if turned
        if(Utilities.getModuleCodeForFeatureLevelUpgrade(mContext,
                "HLTRMD",
                supportFragmentManager)) {
            return
        }

        KPBaseActivity.isClicked = false
        val kpUserMainActivityIntent = Intent(this, KpUserMainActivity::class.java)
        // view_all_clicked is stored before the details screen is launched.
        preferences?.putBoolean("view_all_clicked", true, true)
        kpUserMainActivityIntent.putExtra("php_detail_fragment", "true")
        val hashMapBundle = buildPhpItemBundle(phpListData)
        kpUserMainActivityIntent.putExtras(hashMapBundle)
        startActivity(kpUserMainActivityIntent)
    }

    /*
 * Method called to open the PHP list screen
 * @param -
 */
    override fun openPHPListScreen() {
        AppLogger.info("LandingPage openPHPListScreen triggered")
    }

    /*
    * Method called to show Health reminder Hints
    * @param -
    */
    fun showHideHealthTips() {
        AppLogger.info("LandingPage showHideHealthTips triggered")
    }

    /*
    * Method called to show the Surgery detail
    * @param - surgery object
    * @param -  if content indicator clicked
    */
    override fun openSurgeryDetail(surgeryData: PackageData, isContentIndicatorClick: Boolean) {
        AppLogger.info("LandingPage openSurgeryDetail triggered")
    }

    /*
    * Method called to show Appointment details screen
    * @param -
    */
    override fun openApptScreen() {
        AppLogger.info("LandingPage openApptScreen triggered")
    }

    /*
    * Method called to show covid screen.
    * @param -
    */
    override fun openCovidCard() {
        // view_all_clicked is stored before the covid fragment is shown.
        preferences?.putBoolean("view_all_clicked", true, true)
        showCovidFragment()
    }

    /*
   * Method called to show PHP fragment
   * @param -
   */
    override fun openPhpListScreen() {
        AppLogger.info("LandingPage openPhpList triggered")
    }

    /*
  * Method called to show Cancer Carte Plan
  * @param -
  */
    override fun openCancerCareSummaryTODOFragment(memberMrn: String) {
        AppLogger.info("LandingPage openCancerCareSummaryTODOFragment triggered")
    }

    override fun openDiabeticCareFragmentTODO(title: String) {
        AppLogger.info("LandingPage openDiabeticCareFragmentTODO triggered")
    }

    override fun openPregnancyDashboardFragment(memberMrn: String, weekNumber : String, pageURL: String, pageTitle: String) {
        // fromLandingPage is set before launching, so it is already in place when
        // KpUserMainActivity starts.
        RunTimeData.getInstance().fromLandingPage = true
        val kpUserMainActivityIntent = Intent(this, KpUserMainActivity::class.java)
        kpUserMainActivityIntent.putExtra("pregnancy_dashboard", true)
        kpUserMainActivityIntent.putExtra("mrn", memberMrn)
        kpUserMainActivityIntent.putExtra("pageURL", pageURL)
        startActivity(kpUserMainActivityIntent)
        Utils.todoSectionClickTransition(this)
    }

    override fun onScheduleClick(referralsListWrapperClass: ReferralsListWrapperClass) {
        AppLogger.info("LandingPage onScheduleClick triggered")
    }

    override fun onClick(v: View?) {
        // Clicks rejected by clickCheck are dropped. Of the remaining clicks, only the medical
        // records view id is handled.
        if(clickCheck())
            return
        // The view must be non-null here.
        when (v!!.id) {
            R.id.compose_linear_Medical_records_forms -> {
                openMedicalRecordsForms()
            }
        }
    }

    /*
    * Method called on click of the medical records and forms
    */
    fun openMedicalRecordsForms() {

        if (KillSwitch2.isMyChartMigrationEnabled("ROMI")
            || KillSwitch2.isFeatureDisabled("ROMI")
        ) {
            KillSwitch2.handleMyChartFeatureNavigation("ROMI", this)
            if(drawerView != null) {
                drawerLayout?.closeDrawer(drawerView!!)
            }
            return
        }

        // The soft or hard upgrade check only closes the drawer. The flow still continues to the
        // feature-level check below.
        if(Utilities.getModuleCodeForCheckIsSoftOrHardUpgrade(mContext,"ROMI")){
            if(drawerView != null) {
                drawerLayout?.closeDrawer(drawerView!!)
            }
        }

        //Feature Level upgrde kill switch if turned
        if(!Utilities.getModuleCodeForFeatureLevelUpgrade(mContext,
                "ROMI",
                supportFragmentManager)) {
            val pageUrl: String = Utils.getKeyValueFromConFigMapAppProfile("romiPageUrl")
            // A null or empty romiPageUrl from the app profile config shows an error dialog
            // instead of opening the web view.
            if (Utils.handleStrNull(pageUrl).isEmpty()) {
                Utils.showErrorDialog(this)
            } else {
                val pageTitle = mContext.getString(R.string.tab_title_medical_forms)
                val pageTitleResKey = Utils.getStringOnKey(mContext, mResourceMap, "tab_title_medical_forms")
                Utils.launchAEMPageInAppWebView(mContext, this, pageTitleResKey, pageUrl, mFrontController.getMRN(mContext), true, true, true)
            }
        }
        // This event is logged whether or not the page was opened. It is skipped only when the
        // ROMI kill switch returned early.
        AnalyticsTracker.AnalyticsTrackerProvider.getInstance()?.logCJAClickMartEvent(mContext, "click_mart_element", null, "", KP_CJA_LANDING_PAGE_HOME, "Sign In",
            null, "Menu - Request Records and Forms", "Homescreen", "Medical Records & Forms", "Sign In","")
    }

    override fun onViewAllLessAnimationClicked(isClicked: Boolean) {
        if (isClicked){
            val linearLayout = findViewById<LinearLayout>(R.id.compose_linear_all_container)
            // The container starts shifted down by its own height and slides up to its resting
            // place. fillAfter keeps the final position once the 500 ms run ends.
            val k = linearLayout.height.toFloat()
            val animation = TranslateAnimation(
                0f, 0f,  //X from, X to
                k, 0f //Y from, Y to
            )

            animation.duration = 500
            animation.fillAfter = true
            linearLayout.startAnimation(animation)
        }
    }

    override fun onEmailIconClicked() {
        AppLogger.info("Other providers care team listener working")
    }

    /*
   * Method called onScheduleButtonClick
   * @para m phpListData
   */
    override fun onScheduleButtonClick(phpListData: PHPListData) {
        if (!Utils.isNetworkAvailable(mContext)) {
            Utils.showNetworkAlertWithLatestString(mContext)
        } else {
            var actionCode: String? = null
            var mrn: String? = null

            // Only the first action supplies the booking code and mrn. With a null or empty list
            // both stay null, the region is looked up with a null mrn, and the custom booking
            // check is skipped.
            if (!phpListData.actionList.isNullOrEmpty()) {
                actionCode = phpListData.actionList?.get(0)?.value
                mrn = phpListData.actionList?.get(0)?.mrn
            }

            var regionId = FrontController.getInstance().getRelIDForMrn(mContext, mrn)
            actionCode?.let {
                // If the custom booking kill switch handled the action, scheduling stops before
                // the access check.
                if (AppointmentUtils.isCustomBookingKillSwitchHandled(
                        actionCode,
                        "CSTBOK",
                        mContext as FragmentActivity,
                        regionId
                    )
                ) {
                    return
                }
            }

            // Access is checked with the item's own mrn, not the mrn taken from the first action.
            val isUserCanSchedule: Boolean = mFrontController.isUserCanAccessOnlineBooking(mContext, phpListData.mrn)
            if (isUserCanSchedule) {
                preferences?.putBoolean("view_all_clicked", true, true)
               Utils.logGATrackingForPhp(phpListData.carepathCode, phpListData.uiHint, "Schedule", this)
                AnalyticsTracker.AnalyticsTrackerProvider.getInstance()
                    ?.logCJAClickMartEvent(mContext, "click_mart_element", null, "", "LandingPage", "Sign In",
                        null, "Appointment Booking", "Homescreen", "Appointments", "Sign In",
                        "")
                val bundle = Bundle()
                bundle.putString("php_item_conten_url", phpListData.longDescription)
                bundle.putInt("php_member_id", phpListData.memberId) // member id
                bundle.putString("php_member_name", phpListData.memberFname) // member name
                bundle.putString("php_member_mrn", phpListData.mrn) // member mrn
                bundle.putString("php_booking_type", "php_booking")
                bundle.putString("php_itemId", phpListData.phpItemId) // php item id
                bundle.putString("uiHint", phpListData.uiHint)
                bundle.putString("php_carepath_code", phpListData.carepathCode)
                // The same first-action value is passed under both booking code keys.
                bundle.putString("php_bookingcode", phpListData.actionList?.get(0)?.value)
                bundle.putString("imp_info_booking_code", phpListData.actionList?.get(0)?.value)
                bundle.putString("php_care_path_title", phpListData.carepathName)
                bundle.putString("php_carepath_code", phpListData.carepathCode)
                // The scheduling source is set before the booking activity starts.
                RunTimeData.getInstance().appointmentSchedulingSource =  AppointmentSchedulingSource.HealthReminder
                val myIntent = Intent(mContext, P2CPhpAndCustomBookingActivity::class.java)
                myIntent.putExtras(bundle)
                startActivity(myIntent)
                Utils.doEntryScreenAnimation(this)
            } else {
                val accessDeniedTitle = Utils.getStringOnKey(mContext, mResourceMap, "access_denied_title")
                val accessDeniedMsg = Utils.getStringOnKey(mContext, mResourceMap, "access_denied_msg")
                Utils.showAccessDeniedAlert(
                    mContext, this,
                    accessDeniedTitle,
                    accessDeniedMsg
                )
            }
        }
    }
    private fun onEmailClick(context: Context?, view: View?) {
        Utilities.openMailReadyMainActivity(context!!, this)
    }
    fun printKeyHash() {
        try {
            val info: PackageInfo = this.packageManager.getPackageInfo(
                BuildConfig.APPLICATION_ID,
                PackageManager.GET_SIGNING_CERTIFICATES
            )
            // Each current signer's certificate is hashed with SHA and Base64-encoded. Any
            // exception during the lookup or hashing is swallowed.
            for (signature in info.signingInfo.apkContentsSigners) {
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                val currentSignature: String = Base64.encodeToString(md.digest(), Base64.DEFAULT)
            }
        } catch (ignored: Exception) {
        }
    }
    /*
    *set the email status on email icon
    */

     fun updateUnreadEmailIcon() {
        val emailFeatureStatus = KillSwitch2.checkFeatureVisibilityStatus("EMAIL")
        // Only the first element of the visibility pair decides whether the icon shows.
        if (!emailFeatureStatus.first) {
            mUnreadEmailImage.visibility = View.GONE
        } else {
            mUnreadEmailImage.visibility = View.VISIBLE
        }

        mUnreadEmailImage.contentDescription = Utils.getStringOnKey(mContext, mResourceMap, "unread_emails")
        // Setting the listener replaces any earlier one, so repeated calls don't stack handlers.
        mUnreadEmailImage.setOnClickListener { onEmailClick(this, it) }
    }

    override fun onStart() {
        super.onStart()
        mKPApplication!!.appRunningFlg = true
        // The session timers are set up only after isDownloadActivityStarted is true. Until then
        // onStart only sets the flags.
        if (isDownloadActivityStarted) {
            AppLogger.info("$localClassName timer started")
            // The timer task is started only when no worker exists, so repeated starts don't
            // create a second one. The keep-alive timer below is started on every start.
            if (mKPApplication!!.worker == null) {
                mKPApplication!!.startTimerTask(this)
            }
            mKPApplication!!.startKeepAliveTimer()
            if (!Utils.isEmpty(PreferenceStore.getInstance(this,
                    "authcodePref").getString("expiry_time",
                    "")) ) {
                // A stored expiry that is not a number makes toInt throw. The catch only logs it,
                // so neither the token refresh nor the API manager timer is started on this start.
                try {
                    val expiryTime: Int = PreferenceStore.getInstance(this,
                        "authcodePref")
                        .getString(
                            "expiry_time",
                            "3600"
                        ).toInt()
                    AppLogger.info("Landing pageAPI MANAGER expire time : $expiryTime")
                    // TimeUnit truncates to whole minutes, so any expiry under 360 seconds counts
                    // as 5 minutes or less. For example, 359 s gives 5 and refreshes the token
                    // now, while 360 s gives 6 and starts the API manager timer.
                    val timerDuration = TimeUnit.SECONDS.toMinutes(expiryTime.toLong())
                    if (timerDuration <= 5L) {
                        TokenService.startRefreshAccessTokenService(this)
                    } else {
                        mKPApplication!!.startAPIManagerTimer(mContext)
                    }
                } catch (e: NumberFormatException) {
                    AppLogger.info(e.message)
                }
            }
        }
        // The timeout flag is cleared on every start, whether or not the timers were set up.
        RunTimeData.getInstance().timeOutNotReqFlg = false
        RunTimeData.getInstance().landingPageAppInstance = LandingPageActivity()
    }

    override fun onStop() {
        super.onStop()
        // removedByAndroid is set only when a dialog was actually showing and got dismissed here.
        if (dialog != null && dialog!!.isShowing) {
            dialog?.dismissDialog()
            removedByAndroid = true
        }
        // The drawer is closed on stop, so it is not left open when the screen returns.
        if(drawerView != null) {
            drawerLayout?.closeDrawer(drawerView!!)
        }
    }

    override fun onTrimMemory(level: Int) {
        // Only TRIM_MEMORY_UI_HIDDEN marks the app as paused; other trim levels are ignored. The
        // flag is not cleared here.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
            RunTimeData.getInstance().appPausedFlg = true
    }

}
