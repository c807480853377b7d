package org.kp.tpmg.preventivecare.alpha.landingpage

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.d0
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import fireBaseServices.AnalyticsTracker
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import org.kp.tpmg.preventivecare.alpha.AppConfig2
import org.kp.tpmg.preventivecare.alpha.KPBaseActivity
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.controller.ErrorDetailsProvider
import org.kp.tpmg.preventivecare.alpha.controller.FrontController
import org.kp.tpmg.preventivecare.alpha.google.GoogleApiCallback
import org.kp.tpmg.preventivecare.alpha.google.GoogleAppUpdateType
import org.kp.tpmg.preventivecare.alpha.killswitch.KillSwitch2
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementCard2
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementListener
import org.kp.tpmg.preventivecare.alpha.landingpage.appalerts.AppAlertsLandingPageFragment
import org.kp.tpmg.preventivecare.alpha.landingpage.listener.CarouselListener
import org.kp.tpmg.preventivecare.alpha.landingpage.listener.LandingPageListener
import org.kp.tpmg.preventivecare.alpha.landingpage.todoSection.TodoSectionListener
import org.kp.tpmg.preventivecare.alpha.landingpage.todonewsection.listeners.TodoNewsListener
import org.kp.tpmg.preventivecare.alpha.model.CustomExpandableNavDrawerItem
import org.kp.tpmg.preventivecare.alpha.model.HealthTipsWrapper
import org.kp.tpmg.preventivecare.alpha.model.PackageData
import org.kp.tpmg.preventivecare.alpha.model.json.TipsJsonObj
import org.kp.tpmg.preventivecare.alpha.model.json.cancercaresummary.CancerCareSummaryWrapperClass
import org.kp.tpmg.preventivecare.alpha.model.json.diabeticcare.DiabeticCareProductObj
import org.kp.tpmg.preventivecare.alpha.persistence.DatabaseUtils
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.PregnancyAndNewBabySubscriptionWrapperObject
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.viewmodel.PregnancySubscriptionViewModel
import org.kp.tpmg.preventivecare.alpha.utilities.AlertDialogHelper
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.utilities.DateUtils
import org.kp.tpmg.preventivecare.alpha.utilities.Utilities
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.preventivecare.alpha.view.CareTeamCardView
import org.kp.tpmg.preventivecare.alpha.view.FragmentHolder
import org.kp.tpmg.preventivecare.alpha.view.KpUserMainActivity
import org.kp.tpmg.preventivecare.alpha.view.mycareteam.MyCareTeamListener
import org.kp.tpmg.preventivecare.alpha.view.pregnancy.models.PregnancyWeightGainData
import org.kp.tpmg.ttg.networklib.gsonparser.GsonParser
import org.kp.tpmg.ttg.p2c.models.AppointmentListWrapperClass
import org.kp.tpmg.ttg.p2c.viewmodel.AppointmentViewModel
import com.brilavo.mdo.epicmychart.feature.EpicFeatureCallback

// Landing page: on resume it checks for app updates, refreshes the greeting and drawer,
// and routes a push notification or universal link to its tab.
class LandingPageActivity : KPBaseActivity(), View.OnClickListener,
    CarouselListener, CareTeamCardView.CareTeamClickListener, TodoSectionListener, LandingPageListener, TodoNewsListener, GoogleApiCallback, MyCareTeamListener, AnnouncementListener, EpicFeatureCallback {
    lateinit var loadingContainer: FrameLayout
    lateinit var mResourceMap: Map<String, String>
    var apptViewModel: AppointmentViewModel? = null
    lateinit var mSurgeryPackageArrList: List<PackageData>
    var isDownloadStarted = false
    var isAppAlertsVisible = false
    var isAppAlertsPending = false
    var appUpdateType: Int = 0
    var appUpdateManager: AppUpdateManager? = null
    lateinit var appointmentListWrapper: AppointmentListWrapperClass
    lateinit var mAppointmentView: CardView
    var titleTextView: TextView? = null
    var navDrawerItems: ArrayList<CustomExpandableNavDrawerItem> = ArrayList()
    var navDrawerChildItems: HashMap<CustomExpandableNavDrawerItem, List<String>> = HashMap()
    lateinit var backPressedCallback: d0
    var screenName: String? = null
    var progressBar: ProgressBar? = null
    var isActive = false
    lateinit var mContext: Context
    lateinit var mFrontController: FrontController
    var fragmentHolder: FragmentHolder? = null
    lateinit var digitalMemberNameTextView: TextView
    var drawerLayout: DrawerLayout? = null
    var expandableListView: ExpandableListView? = null
    lateinit var boldTypeface: Typeface
    var pregnancyViewModel: PregnancySubscriptionViewModel? = null
    lateinit var headerImage: ImageView
    var drawerView: View? = null
    var isAllApiPending = false
    var isAnnouncementCardShowing = false
    var isApiCallInProgress = false
    var toolbar: Toolbar? = null
    var appointmentList: List<AppointmentListWrapperClass>? = null
    lateinit var typeface: Typeface
    var handler: Handler? = null
    lateinit var announcementViewModel: AnnouncementCard2
    var appAlertsFragment: AppAlertsLandingPageFragment? = null
    var appointmentBadgeCount: Int = 0
    val cardMarginSmall: Int
    val refillTabPosition: Int
    val firstTabIndex: Int
    val appointmentTabPosition: Int
    var indicatorImages: Array<ImageView>? = null
    var mTabPosition: Int = 0

    companion object {
        @JvmField
        var isLandingPageVisible = false
    }

    override fun onResume() {
        super.onResume()
        DatabaseUtils.getInstance(mContext).countTestDBINsertion
        // This is cleared as soon as it is seen, and the secure flag is then set or cleared again
        // for this activity.
        if (RunTimeData.getInstance().isLoadMoreMsgInProgress) {
            RunTimeData.getInstance().isLoadMoreMsgInProgress = false
            Utils.setOrClearActivitySecureFlag(this@LandingPageActivity)
        }
        if (AppConfig2.contextMenuClosed) {
            // FLAG_SECURE blocks screenshots and hides the window's content in the recent-apps
            // list.
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
        // A soft update only needs the snackbar once its download has finished. Any other update
        // type resumes an immediate update that Play reports as developer-triggered and still in
        // progress, so a restart cannot skip it.
        if (appUpdateType == GoogleAppUpdateType.SOFT_UPDATE.ordinal) {
            appUpdateManager?.appUpdateInfo?.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    showAppUpdateSnackbar()
                }
            }
        } else {
            appUpdateManager?.appUpdateInfo?.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    try {
                        // The request code comes back to onActivityResult. Failures to start the
                        // flow are only logged, and the rest of onResume still runs.
                        getAppUpdateManager()?.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.IMMEDIATE,
                            this,
                            50002
                        )
                    } catch (e: Exception) {
                        AppLogger.info(e.message)
                    }
                }
            }
        }
        // Both menu-origin flags are reset on every resume, so they only describe the navigation
        // that just happened.
        RunTimeData.getInstance().isFromLandingPage_Menu = false
        RunTimeData.getInstance().isKPUserMainActivity_Menu = false

        RunTimeData.getInstance().setLandingPageFadeClick(false)
        // The greeting is recomputed from the current time on each resume, so it changes as the
        // day goes on.
        digitalMemberNameTextView.text = Utils.setSalutation(mContext, Date())
        if (Utils.isLocaleChanged()) {
            // The resource map is rebuilt only when the locale has changed, so the strings used
            // below match the new language.
            mResourceMap = Utils.initializeLocale(mContext)
        }

        RunTimeData.getInstance().setAppVisibleFlg(true)
        RunTimeData.getInstance().setmContextForSendMsgFailed(this)
        // Touch input is enabled again in case the window was left non-touchable.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        RunTimeData.getInstance().setAppPausedFlg(true)
        appointmentList = apptViewModel?.retrieveApptsFromDB(mContext, false)
        // This must follow the load above, because the next due appointment is picked from the
        // list just read.
        appointmentListWrapper = DateUtils.getNextDueAppntInPST(appointmentList)
        // The drawer is rebuilt on every resume and gets a new adapter. The first item is
        // selected, and -1, -1 clears any selected child.
        initNavigationDrawer()
        fragmentHolder =
            FragmentHolder(this, navDrawerItems, navDrawerChildItems)
        expandableListView?.setAdapter(fragmentHolder)
        selectDrawerItem(0)
        fragmentHolder?.setSelectedChildItem(-1, -1)

        // The flag is cleared before updateInterrupts runs, so each request is handled once.
        if (RunTimeData.getInstance().canUpdateInterrupts()) {
            RunTimeData.getInstance().setUpdateInterrupts(false)
            updateInterrupts()
        }
        // The dialog's only button logs the user out. Routing and data loading are skipped, but
        // the refresh calls after this if/else still run.
        if (isAnnouncementCardShowing) {
            val errorDetailsProvider = ErrorDetailsProvider()
            val errorCode = 20
            val errorDetails = errorDetailsProvider.getErrorDetails(errorCode, mContext)

            AlertDialogHelper(
                this@LandingPageActivity,
                errorDetails.title,
                errorDetails.message,
                "OK",
                { dialog, which ->
                    logoutAndRedirectToLogin(this@LandingPageActivity, dialog, which)
                },
                null,
                null
            ).showDialog()
        } else {
            // Cleared by any route that handles the link itself instead of opening the main screen
            var shouldStartMainActivity = true
            // A full API reload takes precedence. Otherwise, with only the IFYD refresh pending,
            // the refresh runs on a worker thread.
            if (RunTimeData.getInstance().isShouldCallAllAPIForIFYD()) {
                checkNetworkAndLoad()
            } else if (RunTimeData.getInstance().isShouldCallOnlyIFYD()) {
                // Handler() binds to the looper of the calling thread, here the main thread, so
                // the worker can post UI updates back.
                handler = Handler()
                // The spinner is shown before the thread starts, so the worker is responsible for
                // hiding it.
                showHideProgressBar(true)
                val t = Thread { refreshLandingPageData(this@LandingPageActivity) }
                t.start()
            }
            AppLogger.info("Universal linking mDownloadDoneFlg $isActive")
            AppLogger.info("Universal linking isFromPushNotification ${RunTimeData.getInstance().isFromPushNotification}")
            AppLogger.info("Universal linking isFromNotification ${RunTimeData.getInstance().isFromNotification}")

            // Routing needs the notification flag plus either isActive or a push origin. Without
            // them, only the loading below runs.
            if ((isActive || RunTimeData.getInstance().isFromPushNotification)
                && RunTimeData.getInstance().isFromNotification
            ) {
                var tabName = getTabName()
                // When the HLTRMD check returns true, all notification state is cleared and the
                // tab becomes "notab", so nothing is opened.
                if ("php".equals(tabName, ignoreCase = true)) {
                    if (Utilities.getModuleCodeForFeatureLevelUpgrade(
                            mContext,
                            "HLTRMD",
                            getSupportFragmentManager()
                        )
                    ) {
                        RunTimeData.getInstance().setSpinnerMrn(null)
                        RunTimeData.getInstance().setIsFromPushNotification(false)
                        RunTimeData.getInstance().setFromNotificationFlg(false)
                        RunTimeData.getInstance().setTabName(null)
                        tabName = "notab"
                    }
                }
                val myIntent: Intent

                myIntent = Intent(this, KpUserMainActivity::class.java)
                AppLogger.info("Universal linking tab name $tabName")

                // Each branch either puts the target into myIntent or clears
                // shouldStartMainActivity. Branches that clear it open their own screen or stay on
                // the landing page.
                when (tabName) {
                    "surgery" -> {
                        mSurgeryPackageArrList =
                            mFrontController.getSurgeryPackageData(mContext)
                        var toDoSectionSurgeryData =
                            mFrontController.getSurgeryPackageDataForToDoSection(
                                mContext
                            )
                        // A null to-do list is treated like an empty one, so the full package list
                        // is scanned instead.
                        if (toDoSectionSurgeryData == null) {
                            toDoSectionSurgeryData = ArrayList()
                        }
                        if (toDoSectionSurgeryData.isEmpty()) {
                            if (mSurgeryPackageArrList.isNotEmpty()) {
                                val surgeryPackageDataList: ArrayList<PackageData> = ArrayList()
                                for (i in mSurgeryPackageArrList.indices) {
                                    val dueDate: Date? = DateUtils.getSurgeryDueDateInDateFormat(
                                        mSurgeryPackageArrList.get(i).getDueDate()
                                    )
                                    // This keeps packages whose due date is missing or not after
                                    // the current date. A date equal to the current date is left
                                    // out, because Kotlin's != uses Date.equals, which compares
                                    // milliseconds. A null date passes both tests and is kept.
                                    if ((dueDate == null || !dueDate.after(DateUtils.getCurrentDateInDateFormat())) && dueDate != DateUtils.getCurrentDateInDateFormat()) {
                                        surgeryPackageDataList.add(
                                            mSurgeryPackageArrList.get(
                                                i
                                            )
                                        )
                                    }
                                }
                                if (surgeryPackageDataList.isNotEmpty())
                                {
                                    // Exactly one past-due package opens its details. Two or more
                                    // send the user to the main screen's tab instead.
                                    if (surgeryPackageDataList.size == 1) // one non-due surgery card --> show surgery details
                                    {
                                        putSurgeryExtras(
                                            myIntent,
                                            surgeryPackageDataList.get(0)
                                        )
                                    } else // non due surgery list --> open surgery list
                                    {
                                        RunTimeData.getInstance().setFromNotificationFlg(false)
                                        openMainScreenAtTab()
                                        RunTimeData.getInstance().setFromHealthLibraryFragment(true)
                                    }
                                } else if (surgeryPackageDataList.isEmpty()) {
                                    // With no past-due package, the notification flag is cleared
                                    // and the user stays on the landing page.
                                    RunTimeData.getInstance().setFromNotificationFlg(false)
                                    shouldStartMainActivity = false
                                } else {
                                    RunTimeData.getInstance().setFromNotificationFlg(false)
                                    openMainScreenAtTab()
                                    RunTimeData.getInstance().setFromHealthLibraryFragment(true)
                                }
                            }
                        } else if (toDoSectionSurgeryData.size == 1) {
                            // Tab position 2 is recorded for the surgery details about to open.
                            mTabPosition = 2
                            putSurgeryExtras(
                                myIntent,
                                toDoSectionSurgeryData.get(0)
                            )
                        } else {
                            RunTimeData.getInstance().setFromNotificationFlg(false)
                            shouldStartMainActivity = false
                        }
                    }
                    "pregnancy" -> {
                        val pregnancyRepliedData: LiveData<List<PregnancyAndNewBabySubscriptionWrapperObject>?>? =
                            pregnancyViewModel?.getNewSubScribtionData(mContext, "20")
                        if (pregnancyRepliedData != null) {
                            // LiveData calls an active observer at once only if it already holds a
                            // value. Otherwise the callback runs later, after the launch decision
                            // near the end of this block has been made.
                            pregnancyRepliedData.observe(this,
                                Observer<List<PregnancyAndNewBabySubscriptionWrapperObject>?> { pregnancySubscriptionObjectsList ->
                                    for (pregnancySubscriptionObject in pregnancySubscriptionObjectsList!!) {
                                        // Only the string "true", in any case, counts as pregnant.
                                        // Any other value, or an empty one, clears
                                        // shouldStartMainActivity.
                                        if (!Utils.isEmpty(pregnancySubscriptionObject.isPregnant) && "true".equals(
                                                pregnancySubscriptionObject.isPregnant,
                                                ignoreCase = true
                                            )
                                        ) {
                                            if (RunTimeData.getInstance()
                                                    .getPregnancyWeightGainResponse() != null
                                            ) {
                                                // The week stays 0 when the weight-gain data or its
                                                // gestational weeks are null, and that sends the
                                                // user to the web page below.
                                                var pregnancyWeek: Int = 0
                                                var gestationalWeeks: Int? = null
                                                val pregnancyWeightGainData: PregnancyWeightGainData? =
                                                    RunTimeData.getInstance()
                                                        .getPregnancyWeightGainResponse().pregnancyWeightGainDetails.pregnancyWeightGainData
                                                if (pregnancyWeightGainData != null) {
                                                    gestationalWeeks =
                                                        pregnancyWeightGainData.currentGestationalAgeWeeks
                                                    if (gestationalWeeks != null) {
                                                        pregnancyWeek = gestationalWeeks
                                                    }
                                                }
                                                // Load Your Pregnancy  page from website
                                                if (pregnancyWeek == 0) {
                                                    Utils.launchAEMPageInAppWebView(
                                                        mContext,
                                                        this@LandingPageActivity,
                                                        Utils.getStringOnKey(
                                                            mContext,
                                                            mResourceMap,
                                                            "your_pregnancy"
                                                        ),
                                                        pregnancySubscriptionObject.pageUrl,
                                                        pregnancySubscriptionObject.mrn, false, true, true
                                                    )
                                                } else {

                                                    // Navigate to  Your Pregnancy  page if have user has pregnancy response

                                                    openPregnancyDashboardFragment(
                                                        pregnancySubscriptionObject.mrn,
                                                        pregnancySubscriptionObject.weekNumber,
                                                        pregnancySubscriptionObject.pageUrl, Utils.getStringOnKey(
                                                            this, mResourceMap,
                                                            "your_pregnancy"
                                                        )
                                                    )
                                                }
                                            } else {
                                                // Load default page if pregnancy pages are unavailable

                                                myIntent.putExtra(
                                                    "KPLandingPageTabPosition",
                                                    101
                                                )
                                                myIntent.putExtra(
                                                    "mrn",
                                                    pregnancySubscriptionObject.mrn
                                                )
                                                myIntent.putExtra(
                                                    "pageURL",
                                                    pregnancySubscriptionObject.pageUrl
                                                )
                                            }
                                        } else {
                                            shouldStartMainActivity = false
                                        }
                                    }
                                })
                        }
                    }
                    "php" ->
                        myIntent.putExtra("KPLandingPageTabPosition", firstTabIndex)

                    "appt" -> {
                        mTabPosition = 2
                        myIntent.putExtra(
                            "KPLandingPageTabPosition",
                            appointmentTabPosition
                        )
                        // The appointment list type is set, and a refresh is flagged, before the
                        // main screen opens on the appointments tab.
                        RunTimeData.getInstance().setApptListType(1)
                        RunTimeData.getInstance().setAppointmentRefreshStatusFlg(true)
                    }

                    "getcare" ->
                        if (!Utilities.getModuleCodeForFeatureLevelUpgrade(
                                mContext,
                                "GETCAR",
                                getSupportFragmentManager()
                            )
                        ) {
                            myIntent.putExtra("KPLandingPageTabPosition", refillTabPosition)
                        } else {
                            shouldStartMainActivity = false
                        }

                    "tip" -> {
                        mTabPosition = 2
                        val healthTipsList: MutableList<TipsJsonObj>? =
                            mFrontController.getTipsList(mContext)
                        // Only the first tip is opened. A null or empty list opens nothing, but
                        // the health-library flag is still set.
                        if (healthTipsList != null && healthTipsList.isNotEmpty()) {
                            val tipsWrapperObj = HealthTipsWrapper()
                            tipsWrapperObj.sentDate = healthTipsList.get(0).getSentDate()
                            tipsWrapperObj.publishDate = healthTipsList.get(0).getPublishDate()
                            tipsWrapperObj.title = healthTipsList.get(0).title
                            tipsWrapperObj.contentUrl = healthTipsList.get(0).getContentUrl()
                            tipsWrapperObj.tipId = healthTipsList.get(0).getTipId()
                            tipsWrapperObj.read = healthTipsList.get(0).isRead()
                            tipsWrapperObj.isDeletable = healthTipsList.get(0).isDeletable()

                            // Images are copied only when the first image has a URL.
                            if (healthTipsList.get(0).getTipImages() != null && healthTipsList.get(
                                    0
                                ).getTipImages().isNotEmpty()
                                && healthTipsList
                                    .get(0).getTipImages()[0].getImageUrl() != null
                            ) {
                                tipsWrapperObj.setImages(healthTipsList.get(0).getTipImages())
                            }
                            openHealthTip(tipsWrapperObj)
                        }
                        RunTimeData.getInstance().setFromHealthLibraryFragment(true)
                    }

                    "ealert" -> {
                        // An e-alert opens tab 2, row 0, in its detail view, and the notification
                        // flags are set again for the main screen to read.
                        myIntent.putExtra(
                            "KPLandingPageTabPosition",
                            2
                        )
                        myIntent.putExtra("KPLandingPageRowPosition", 0)
                        myIntent.putExtra("php_detail_fragment", "true")
                        RunTimeData.getInstance().setIsFromNotificationAlert(true)
                        RunTimeData.getInstance().setFromNotificationFlg(true)
                        RunTimeData.getInstance().setIsEAlertNotification(true)
                    }

                    "newmessage" -> {
                        AnalyticsTracker.getInstance()?.logCJAClickMartEvent(
                            mContext, "click_mart_element", null, "",
                            "LandingPage", "Sign In", null, "Menu - Message Center",
                            "Message Center", "Message Center", "Sign In", ""
                        )
                        if (!Utilities.getModuleCodeForFeatureLevelUpgrade(
                                mContext,
                                "EMAIL",
                                getSupportFragmentManager()
                            )
                        ) {
                            RunTimeData.getInstance().setFromKPPageForEmail(true)

                            myIntent.putExtra("KPLandingPageTabPosition", cardMarginSmall)
                            myIntent.putExtra("KPLandingPageRowPosition", 0)
                            myIntent.putExtra("comingFrom", "universallink")
                            // This branch starts the activity itself, so shouldStartMainActivity
                            // is cleared to avoid a second launch.
                            startActivity(myIntent)
                            shouldStartMainActivity = false
                        } else {
                            RunTimeData.getInstance().setSpinnerMrn(null)
                            // This return skips clearing the push flag, the data load and every
                            // refresh call at the end of onResume.
                            return
                        }
                    }

                    "ifyd" -> {
                        shouldStartMainActivity = false
                        openIfydScreen()
                    }

                    "hrem" -> {
                        if (KillSwitch2.isMyChartMigrationEnabled("HLTRMD") || KillSwitch2.isFeatureDisabled(
                                "HLTRMD"
                            )
                        ) {
                            // redirecting user to myChart flow when performing deeplink
                            KillSwitch2.handleMyChartFeatureNavigation(
                                "HLTRMD", this
                            )
                            drawerView?.let { drawerLayout?.closeDrawer(it) }
                            // This return also skips the rest of onResume, like the message-center
                            // path without access.
                            return
                        } else {
                            if (!Utilities.getModuleCodeForFeatureLevelUpgrade(
                                    mContext, "HLTRMD", getSupportFragmentManager()
                                )
                            ) {
                                myIntent.putExtra("KPLandingPageTabPosition", firstTabIndex)
                            } else {
                                shouldStartMainActivity = false
                            }
                        }
                    }

                    "default" -> myIntent.putExtra("KPLandingPageTabPosition", firstTabIndex)

                    "notab" -> {
                        shouldStartMainActivity = false
                    }

                    "ssb" -> if (RunTimeData.getInstance().isFromPushNotification
                    ) {
                        handlePushNotification()
                    } else {
                        putReferralExtras(myIntent)
                    }

                    "covid" -> {
                        shouldStartMainActivity = false
                        openCovidScreen()
                    }

                    "lablocator" -> {
                        AppLogger.info("Universal linking TAB_NAME_LAB_LOCATOR_UNIVERSAL_LINKING")
                        var isScheduleIndicatorFound = false
                        // The first record with non-empty product JSON whose indicator equals 2
                        // selects tab 100 and ends the scan. Empty product strings are skipped
                        // without being parsed.
                        for (diabeticCare in DatabaseUtils.getInstance(mContext).getDiabeticCareList(mContext)) {
                            if (diabeticCare.diabeticProduct.length > 0
                                && GsonParser.getInstance()
                                    .parseJsonWithGSON(diabeticCare.diabeticProduct, DiabeticCareProductObj::class.java)
                                    .scheduleLinkOrGraphIndicator == 2
                            ) {
                                AppLogger.info("Universal linking isScheduleIndicatorFound")
                                myIntent.putExtra("KPLandingPageTabPosition", 100)
                                AppLogger.info("Universal linking isScheduleIndicatorFound")
                                isScheduleIndicatorFound = true
                                break
                            }
                        }
                        // Without a matching record, the notification is dropped and the user
                        // stays here.
                        if (!isScheduleIndicatorFound) {
                            AppLogger.info("Universal linking error case TAB_NAME_LAB_LOCATOR_UNIVERSAL_LINKING")
                            RunTimeData.getInstance().setFromNotificationFlg(false)
                            shouldStartMainActivity = false
                        }
                    }


                    "maternity" -> {
                        shouldStartMainActivity = false
                    }

                    "ifyd_uni_link" -> {
                        shouldStartMainActivity = false
                        RunTimeData.getInstance().setRefreshKpLandingPage(true)
                        checkNetworkAndLoad()
                        // The tab name is cleared so this link is handled only once.
                        RunTimeData.getInstance().setTabName(null)
                    }

                    "cancercare" -> {
                        mTabPosition = 2
                        shouldStartMainActivity = false
                        val cancerCareSummaryDataToDoList: List<CancerCareSummaryWrapperClass> =
                            DatabaseUtils.getInstance(
                                mContext
                            ).getCancerCareSummaryDataListForToDoSection(
                                mContext
                            )
                        // One to-do summary opens directly, and several keep the user here. With
                        // none, the full summary list decides: empty stays, one opens directly,
                        // and more go to the main screen.
                        if (cancerCareSummaryDataToDoList.size == 1) {
                            openCancerCare(
                                Utils.handleStrNull(
                                    cancerCareSummaryDataToDoList.get(
                                        0
                                    ).getMrn()
                                )
                            )
                        } else if (cancerCareSummaryDataToDoList.size > 1) {
                            RunTimeData.getInstance().setFromNotificationFlg(false)
                            shouldStartMainActivity = false
                        } else {
                            val cancerCareSummaryDataList: List<CancerCareSummaryWrapperClass> =
                                DatabaseUtils.getInstance(mContext).getCancerCareSummaryDataList(
                                    mContext
                                )
                            if (cancerCareSummaryDataList.isEmpty()) {
                                RunTimeData.getInstance().setFromNotificationFlg(false)
                                shouldStartMainActivity = false
                            } else {
                                if (cancerCareSummaryDataList.size == 1) {
                                    openCancerCare(
                                        Utils.handleStrNull(
                                            cancerCareSummaryDataList.get(
                                                0
                                            ).getMrn()
                                        )
                                    )
                                } else {
                                    openMainScreenAtTab()
                                }
                            }
                        }
                        // The tab name is cleared so a later resume does not route to this screen
                        // again.
                        RunTimeData.getInstance().setTabName(null)
                    }

                    "diabetes" -> { // Goes to diabetes cards
                        mTabPosition = 2
                        shouldStartMainActivity = false
                        openDiabetesCare()
                        RunTimeData.getInstance().setTabName(null)
                    }

                    else -> {
                        shouldStartMainActivity = false
                    }
                }
                // The push flag is cleared on every routed path that reaches here, so the next
                // resume does not route again.
                RunTimeData.getInstance().setIsFromPushNotification(false)
                if (shouldStartMainActivity) {
                    RunTimeData.getInstance().setFromLandingPage(true)
                    startActivity(myIntent)
                    Utils.doEntryScreenAnimation(this)
                }
            }
            // The ECI flag is cleared as soon as it is seen, so only one resume after ECI skips
            // the full load.
            if (RunTimeData.getInstance().isECILaunched) {
                RunTimeData.getInstance().setECILaunched(false)
                refreshAppointmentRelatedApis()
            } else if (isLandingPageVisible) {
                refreshAppointmentRelatedApis()
            } else {
                loadData()
            }
        }
        // These refreshes run on every resume, including the announcement case, but not after the
        // early returns above.
        refreshFeatureAvailability()
        updateAppointmentBadge()
        showMyCareTeamFragment()
        // This only starts the soft-update check. Its downloaded result is picked up by the
        // snackbar check at the top of a later resume.
        checkIfAppUpdateIsAvailableFromGooglePlayStore(GoogleAppUpdateType.SOFT_UPDATE)
        refreshLandingPageViews()
        refreshAppAlerts()
        // Any animation left on the appointment card is cleared so it does not replay on every
        // resume.
        mAppointmentView.clearAnimation()
        if (AppConfig2.showInAppRating) {
            Utils.showInAppRatingPrompt(this@LandingPageActivity, "appointment")
        }
    }
}
