package org.kp.tpmg.preventivecare.alpha.landingpage

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.brilavo.mdo.epicmychart.feature.EpicFeatureCallback
import fireBaseServices.AnalyticsTracker
import org.kp.tpmg.preventivecare.alpha.KPBaseActivity
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.google.GoogleApiCallback
import org.kp.tpmg.preventivecare.alpha.google.GoogleAppUpdateType
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementListener
import org.kp.tpmg.preventivecare.alpha.landingpage.listener.CarouselListener
import org.kp.tpmg.preventivecare.alpha.landingpage.listener.LandingPageListener
import org.kp.tpmg.preventivecare.alpha.landingpage.todoSection.TodoSectionListener
import org.kp.tpmg.preventivecare.alpha.landingpage.todonewsection.listeners.TodoNewsListener
import org.kp.tpmg.preventivecare.alpha.landingpage.upcomingappt.UpcomingAppointmentsFragment
import org.kp.tpmg.preventivecare.alpha.model.CustomExpandableNavDrawerItem
import org.kp.tpmg.preventivecare.alpha.model.PHPListData
import org.kp.tpmg.preventivecare.alpha.model.QuestionnaireData
import org.kp.tpmg.preventivecare.alpha.utilities.AlertDialogHelper
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.utilities.CallDialogEnum
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.preventivecare.alpha.view.CareTeamCardView
import org.kp.tpmg.preventivecare.alpha.view.mycareteam.MyCareTeamListener
import org.kp.tpmg.preventivecare.alpha.viewmodel.ifyd.IfydViewModel

class LandingPageActivity : KPBaseActivity(), View.OnClickListener,
        CarouselListener, CareTeamCardView.CareTeamClickListener, TodoSectionListener, LandingPageListener,
        TodoNewsListener, GoogleApiCallback, MyCareTeamListener, AnnouncementListener, EpicFeatureCallback {

    var appUpdateManager: AppUpdateManager? = null
    private var appUpdateInfoTask: Task<AppUpdateInfo>? = null
    var navDrawerChildItems = hashMapOf<CustomExpandableNavDrawerItem, List<String>>()
    lateinit var mContext: Context
    lateinit var mResourceMap: Map<String, String>
    var preferences: PreferenceStore? = null
    lateinit var mLPScrollView: NestedScrollView
    var drawerLayout: DrawerLayout? = null
    var dialog: AlertDialogHelper? = null
    var typeface: Typeface? = null
    private var ifydViewModel: IfydViewModel? = null
    private var handler: Handler? = null

    /* Google API related */
    private var appUpdateRequestCode = 0
    private var installStateListener: InstallStateUpdatedListener? = null

    fun performUpdateFromGooglePlayStore(appUpdateType: GoogleAppUpdateType) {
        appUpdateInfoTask = appUpdateManager?.getAppUpdateInfo()
        // The install state listener is registered on every call, before the update info task
        // completes.
        appUpdateManager?.registerListener(installStateListener)
        // Every update type other than SOFT_UPDATE takes the immediate path. For enum constants,
        // `!==` gives the same result as `!=`.
        if (appUpdateType !== GoogleAppUpdateType.SOFT_UPDATE) {
            val appUpdateInfoTask = appUpdateInfoTask
            appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    try {
                        appUpdateManager?.startUpdateFlowForResult(
                                appUpdateInfo,
                                AppUpdateType.IMMEDIATE,
                                this@LandingPageActivity,
                                50002)
                    } catch (ex: Exception) {
                        // A failure to launch the update flow is only logged, and no update
                        // starts.
                        AppLogger.info(ex.message)
                    }
                }
            }
        } else {
            val appUpdateInfoTask = appUpdateInfoTask
            appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    AppLogger.info("@@landing page - performing the actual app update")
                    try {
                        appUpdateManager?.startUpdateFlowForResult(
                                appUpdateInfo,
                                AppUpdateType.FLEXIBLE,
                                this,
                                50001)
                    } catch (ex: Exception) {
                        AppLogger.info(ex.message)
                    }
                }
            }
        }
    }

    /**
     * Method to display the upcoming appointments screen.
     */
    fun showUpcomingAppointments() {
        // With no network, the method returns without adding the fragment.
        if (!Utils.checkNetworkAvailablity(this)) {
            return
        }
        try {
            val ft = supportFragmentManager.beginTransaction()
            val fragment = UpcomingAppointmentsFragment()
            ft.replace(R.id.upcomingAppointmentsFragment, fragment, "TODO_Container")
            ft.addToBackStack(null)
            ft.commit()
        } catch (e: Exception) {
            // A failed fragment transaction is only logged.
            AppLogger.info("Exception : " + e.message)
        }
    }

    override fun questionnaireItemClicked(memberMrn: String, questionnaireItem: QuestionnaireData) {
        // view_all_clicked is reset before the questionnaire opens.
        preferences?.putBoolean("view_all_clicked", false, true)
        openQuestionnaire(memberMrn, questionnaireItem)
    }

    /**
     * Method to show appointemnt advise call dialog
     */
    fun showAppointmentAdviceDialog() {
        // The click is logged for analytics before the call dialog is shown.
        AnalyticsTracker.getInstance()?.logCJAClickMartEvent(mContext, "click_mart_element", null, "", "LandingPage", "Sign In", null,
                "Menu - 24/7 Advice Line", "Homescreen", "Homescreen", "Sign In", "")
        val title = CallDialogEnum.APPT_ADVICE_TITLE.title
        Utils.showCallDialog(title, Utils.getStringOnKey(mContext, mResourceMap, "appt_advice_number"), this, "Call AACC")
    }

    /**
     * Refresh Landing Page data
     */
    fun refreshLandingData() {
        showNotificationAlertCard()
    }

    /**
     * Delay before the network error dialog is shown
     */
    private val networkRetryDelay = 1000

    /* Dialog click listner */
    private val dialogClickListener = DialogInterface.OnClickListener { _: DialogInterface?, which: Int ->
        val n = if (which == -1) DialogInterface.BUTTON_POSITIVE else 0
        // Only the positive button opens the notification screen. `which` is -1 for it, the same
        // value as BUTTON_POSITIVE, and every other button maps to 0 and does nothing.
        when (n) {
            DialogInterface.BUTTON_POSITIVE -> {
                val intent = Intent(mContext, NotificationAppointmentActivity::class.java)
                intent.putExtra("intent_from_title_bar_notifications", false)
                startActivity(intent)
            }
        }
    }

    /**
     * Refresh appt related data
     */
    fun refreshAppointmentRelatedApis() {
        if (Utils.isNetworkAvailable(this)) {
            // These flags are set before the worker thread starts, so the refresh already reads as
            // pending while refreshAllApis runs.
            RunTimeData.getInstance().appointmentRefreshRequested = true
            // Handler() binds to the looper of the thread calling this method.
            handler = Handler()
            RunTimeData.getInstance().setAppointmentRefreshStatusFlg(false)
            showHideProgressBar(true)
            // refreshAllApis runs on a new thread, not on the calling thread.
            object : Thread() {
                override fun run() {
                    refreshAllApis(this@LandingPageActivity)
                }
            }.start()
        } else {
            try {
                // Waits networkRetryDelay (1000 ms) on the calling thread before the network error
                // dialog is built and shown.
                Thread.sleep(networkRetryDelay.toLong())
                val errorMessage = Utils.getStringOnKey(mContext, mResourceMap, "alert_network_error")
                val okCaps = Utils.getStringOnKey(mContext, mResourceMap, "ok_not_caps")
                dialog = AlertDialogHelper(mContext, "", errorMessage, okCaps, dialogClickListener, null, null)
                dialog?.showDialog()
            } catch (ex: InterruptedException) {
                AppLogger.exception(ex.message)
            }
        }
    }

    /**
     * Method to build PHP item bundle from Phplistdata
     */
    fun buildPhpItemBundle(phpListData: PHPListData): Bundle {
        val phpItemdata = Bundle()
        // The comparison ignores case. A primary member's first name gets the "you" text appended,
        // for example "Ann" plus the resolved text.
        if ("primary".equals(phpListData.memberType, ignoreCase = true)) {
            phpItemdata.putString("php_member_name", (phpListData.memberFname
                    + Utils.getStringOnKey(mContext, mResourceMap, Utils.getConfigValueForKey("HLTRMD", "you_text", mContext))))
        } else {
            phpItemdata.putString("php_member_name", phpListData.memberFname)
        }
        phpItemdata.putInt("php_member_id", phpListData.memberId)
        phpItemdata.putString("php_member_mrn", phpListData.mrn)
        // Null values for these keys are stored as "", so readers of the bundle get a non-null
        // string.
        phpItemdata.putString("php_item_statusstr", if (phpListData.status != null) phpListData.status else "")
        phpItemdata.putString("php_care_path_name", if (phpListData.carepathName != null) phpListData.carepathName else "")
        phpItemdata.putInt("php_item_statusid", phpListData.statusId)
        phpItemdata.putString("php_item_due_date", if (phpListData.dueDate != null) phpListData.dueDate else "")
        phpItemdata.putString("php_item_status_short", if (phpListData.statusShort != null) phpListData.statusShort else "")
        phpItemdata.putString("php_item_status_long", if (phpListData.statusLong != null) phpListData.statusLong else "")
        phpItemdata.putString("php_item_original_date", if (phpListData.originalDueDate != null) phpListData.originalDueDate else "")
        phpItemdata.putString("php_item_last_received", if (phpListData.lastServiceDateString != null) phpListData.lastServiceDateString else "")
        phpItemdata.putString("php_item_due_date_string", if (phpListData.dueDateString != null) phpListData.dueDateString else "")
        // This key holds statusLong unchanged, so it may be null, unlike php_item_status_long. The
        // keys below also store their values without a null fallback.
        phpItemdata.putString("php_item_conten_url", phpListData.statusLong)
        phpItemdata.putString("php_item_appointment_book_date", phpListData.appointmentBookedDate)
        phpItemdata.putString("php_itemId", phpListData.phpItemId)
        phpItemdata.putString("php_item_group", phpListData.group)
        phpItemdata.putString("ealert_content", phpListData.ealertContent)
        phpItemdata.putString("ealert_ID", phpListData.ealertId)
        phpItemdata.putString("eAlert_ReadDate", phpListData.ealertReadDate)
        phpItemdata.putString("eAlert_Suppressed", phpListData.ealertSuppressed)
        phpItemdata.putString("uiHint", phpListData.uiHint)
        phpItemdata.putString("php_carepath_code", phpListData.carepathCode)
        return phpItemdata
    }

    override fun scrollRVtoBottom() {
        // The scroll is posted to the view's message queue, so it runs after pending layout and
        // reaches the real bottom.
        mLPScrollView.post { scrollToBottom(this) }
    }

    companion object
}
