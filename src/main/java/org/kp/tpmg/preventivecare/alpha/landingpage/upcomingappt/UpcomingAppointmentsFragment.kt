/*
 * Shows the signed-in member's upcoming appointments as swipeable cards with dot page indicators,
 * and routes each card action to details, check-in, video-visit join, the Zoom app, app update or
 * MyChart. loadData observes the appointment view model, fills an adapter and a pager, then picks
 * the page to show. The video-visit join runs fetchVideoAppointmentDetails, then
 * handleVideoApptDetails, then launchVideoVisit (camera, network and permission checks), then
 * joinVideoMeeting, which starts InitializeZoomMeetingActivity. The join path shares
 * clickedAppointment and videoApptDetails, which the broadcast receivers also read to report
 * meeting events and restart the app's timers. onAttach must set mContext before onCreate loads
 * strings and the view model, and onCreateView registers the receivers that onDestroyView removes.
 */
package org.kp.tpmg.preventivecare.alpha.landingpage.upcomingappt

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.kp.tpmg.preventivecare.alpha.AppConfig2
import org.kp.tpmg.preventivecare.alpha.KPApplication
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.apimanagerservice.TokenService
import org.kp.tpmg.preventivecare.alpha.controller.FrontController
import org.kp.tpmg.preventivecare.alpha.controller.SessionController2
import org.kp.tpmg.preventivecare.alpha.databinding.UpcomingAppointmentsBinding
import org.kp.tpmg.preventivecare.alpha.google.GoogleUpdateActivity
import org.kp.tpmg.preventivecare.alpha.killswitch.KillSwitch2
import org.kp.tpmg.preventivecare.alpha.landingpage.listener.AppointmentActionListener
import org.kp.tpmg.preventivecare.alpha.model.TTGCookie
import org.kp.tpmg.preventivecare.alpha.model.TTGSecureWebViewModel
import org.kp.tpmg.preventivecare.alpha.model.json.VideoAppointmentResponse
import org.kp.tpmg.preventivecare.alpha.model.json.VideoApptJsonResp
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.utilities.AppointmentNavigation
import org.kp.tpmg.preventivecare.alpha.utilities.AppointmentStatusHelper
import org.kp.tpmg.preventivecare.alpha.utilities.AppointmentTypeChecker
import org.kp.tpmg.preventivecare.alpha.utilities.AppointmentUtils
import org.kp.tpmg.preventivecare.alpha.utilities.AlertDialogHelper
import app.common.util.DateUtils
import app.common.util.PermissionUtils
import org.kp.tpmg.preventivecare.alpha.utilities.RecyclerViewPager
import org.kp.tpmg.preventivecare.alpha.utilities.Utilities
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.preventivecare.alpha.utilities.Utils.getStringOnKey
import org.kp.tpmg.preventivecare.alpha.utilities.Utils.handleStrNull
import app.common.util.VideoVisitAudit
import org.kp.tpmg.preventivecare.alpha.view.CheckinWebActivity
import org.kp.tpmg.preventivecare.alpha.view.KpUserMainActivity
import org.kp.tpmg.preventivecare.alpha.view.TermsAndConditionsForVVEActivity
import org.kp.tpmg.ttg.mdogenericdialog.listener.GenericDialogListener
import org.kp.tpmg.ttg.mdogenericdialog.ui.GenericDialogFragment
import org.kp.tpmg.ttg.mdozoomsdk.helpers.PreferenceHolder
import org.kp.tpmg.ttg.mdozoomsdk.ui.InitializeZoomMeetingActivity
import org.kp.tpmg.ttg.pexipsdk.common.service.models.IceServer
import org.kp.tpmg.ttg.networklib.gsonparser.GsonParser
import org.kp.tpmg.ttg.networklib.tpmg.NetworkConfig
import org.kp.tpmg.ttg.p2c.constants.P2cConstants
import org.kp.tpmg.ttg.p2c.models.AppointmentListWrapperClass
import org.kp.tpmg.ttg.p2c.models.json.AppointmentProvider
import org.kp.tpmg.ttg.p2c.models.json.Identifier
import org.kp.tpmg.ttg.p2c.models.json.VVLinkResponse
import org.kp.tpmg.ttg.p2c.viewmodel.AppointmentViewModel
import fireBaseServices.AnalyticsTracker

/**
 * Appointment card fragment; the adapter calls back into it through AppointmentActionListener
 * (onAppointmentClick, onCardClick, onConsolidatedCardClick, onLinkClick), and each of these first
 * stores the tapped appointment in clickedAppointment.
 */
class UpcomingAppointmentsFragment : Fragment(), AppointmentActionListener {
    /**
     * Singleton controller assigned in onCreate; supplies the member's MRN, chart id, SSO session
     * id, GUID and relationship ids used in requests and events.
     */
    lateinit var mFrontController: FrontController
    /**
     * View binding that exists only between onCreateView and onDestroyView; every later access
     * goes through a safe call, so UI updates after the view is gone are skipped.
     */
    private var binding: UpcomingAppointmentsBinding? = null
    /**
     * Config value read from the APPT group in loadData and passed to the adapter with
     * zoomGroupAndClassUpdate; both stay null until the first non-empty list arrives.
     */
    private var videoVisitOneOnOneUpdate: String? = null
    private var zoomGroupAndClassUpdate: String? = null
    /**
     * Set by each adapter callback before anything else runs; permissionsCallback reads it, so a
     * permission result that arrives before any click throws UninitializedPropertyAccessException.
     */
    lateinit var clickedAppointment: AppointmentListWrapperClass
    /**
     * Same view as binding.viewPager, cached in onCreateView so loadData and
     * scrollToCurrentAppointment can set the adapter and current item.
     */
    private var viewPager: RecyclerViewPager? = null
    private var indicatorLayout: LinearLayout? = null
    /**
     * Number of adapter pages, set in loadData; it is the length of indicatorViews and the loop
     * bound in updatePageIndicator.
     */
    private var pageCount = 0
    /**
     * Host context captured in onAttach; onCreate, the receivers and every dialog use it.
     */
    lateinit var mContext: Context
    /**
     * Localized string table from Utils.initializeLocale; every getStringOnKey call in this class
     * looks its key up here.
     */
    private lateinit var mResourceMap: Map<String, String>
    private lateinit var regularTypeface: Typeface
    private lateinit var boldTypeface: Typeface

    /**
     * Never changed in this class, so loadData marks indicator 0 as selected; any other value must
     * stay below pageCount to index indicatorViews.
     */
    private var currentPage = 0
    /**
     * Fragment-scoped view model that supplies the two-day appointment list, the video appointment
     * details and the video link.
     */
    private lateinit var mP2cApptViewModel: AppointmentViewModel
    /**
     * Posted true when the observed list is null or empty; nothing here sets it back to false.
     */
    var noAppointmentsLiveData = MutableLiveData<Boolean>(false)
    /**
     * Body of the last video appointment details response; set in fetchVideoAppointmentDetails and
     * read by the receivers, isMeetingEnded, isWithinJoinWindow, launchVideoVisit and
     * joinVideoMeeting. It is null before any fetch and when a response has no body.
     */
    private var videoApptDetails : VideoApptJsonResp? = null
    /**
     * Minute difference last computed by isVVMeetingStarted, in whichever branch ran.
     */
    private var timeDiffMinutes: Long = 0

    /**
     * Created in onCreateView; the event receiver forwards conference joined and leaving events to
     * it.
     */
    private var videoCallHandler: VideoVisitAudit? = null

    /**
     * One ImageView per page, rebuilt in loadData; entries stay null when pageCount is 1 or less,
     * which is why every access uses a safe call.
     */
    private var indicatorViews: Array<ImageView?> = arrayOf()
    /**
     * Copy of the latest observed list, cleared and refilled on each emission.
     */
    private val appointmentList: ArrayList<UpcomingAppointment> = ArrayList()


    /**
     * Handles both BROADCAST_VV_ACTION and BROADCAST_VV_EVENT_ACTION. The session id is chosen in
     * order: the stored launch URL, the vendor host pin, the meeting_id extra, else empty. If that
     * is still empty, the VV_MEETING_ID_VIDEO_VISIT extra is used. Event-action intents go to the
     * server; other intents are checked for joined or leaving actions.
     */
    private val vvEventReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {

            // Broadcasts that arrive before any details were fetched are ignored, because every
            // branch needs the MRN or the launch URL.
            val app = videoApptDetails ?: return

            var sessionId: String?

            if (!Utils.isEmpty(app.launchUrl)) {
                sessionId = app.launchUrl
            } else if (!Utils.isEmpty(app.getVendorHostPin())) {
                sessionId = app.getVendorHostPin()
            } else if (!Utils.isEmpty(intent?.getStringExtra("meeting_id"))) {
                val id = intent?.getStringExtra("meeting_id")
                sessionId = id ?: ""
            } else {
                sessionId = ""
            }

            // The fallback to VV_MEETING_ID_VIDEO_VISIT applies only when no earlier source gave a
            // session id. For example, with no launch URL, no host pin and no meeting_id extra, an
            // extra of "M1" becomes the session id.
            val sessionIdText = Utils.handleStrNull(sessionId)
            val vvSessionId =
                intent?.getStringExtra("VV_MEETING_ID_VIDEO_VISIT")
            if ((sessionIdText == null || sessionIdText.isEmpty()) && !Utils.isEmpty(vvSessionId) && vvSessionId != null) {
                sessionId = vvSessionId
            }
            val userDisplayName =
                intent?.getStringExtra("display_name")
            val userPreferredDisplayName =
                intent?.getStringExtra("preferred_display_name")

            // Event intents are forwarded to the server with the SSO session id, GUID and the
            // relationship id for the details' MRN, then handling stops; the session id worked out
            // above is not used for them.
            if (null != intent && null != intent.action && "BROADCAST_VV_EVENT_ACTION" == intent.action) {
                val ssoSessionId = mFrontController.getSsoSessionId(mContext)
                val guid = mFrontController.getGuid(mContext)

                Utils.updateVVEventsBackToServer(
                    mContext,
                    intent,
                    false,
                    ssoSessionId,
                    guid,
                    Utils.handleStrNull(
                        mFrontController.getRelIDForMrn(
                            mContext,
                            videoApptDetails?.mrn
                        )
                    ),
                    "",
                    true
                )
                return
            }
            // Read from the untyped extras, so the comparisons below match only a String value
            // that equals the action exactly.
            val action = intent?.extras?.get("VV_ACTION_VIDEO_VISIT")
            if ("VV_ACTION_VIDEO_CONF_JOINED" == action) {
                // Sets the shared join audit counter to 1 before reporting the call start with the
                // member's display name, or an empty string when the name is missing.
                P2cConstants.AUDIT_JOIN_API_HIT_TIMES = 1
                videoCallHandler?.handleCallStartedCallBack(
                    videoApptDetails?.mrn,
                    sessionId,
                    false,
                    if (userDisplayName == null || Utils.isEmpty(userDisplayName)) "" else userDisplayName
                )
                return
            }
            // Leaving also passes the stored launch URL, so the audit handler gets both the
            // resolved session id and the raw URL.
            if ("VV_ACTION_VIDEO_CONF_LEAVING" == action) {
                videoCallHandler?.handleCallEndCallBack(
                    videoApptDetails?.mrn,
                    sessionId,
                    videoApptDetails?.launchUrl,
                    if (userDisplayName == null || Utils.isEmpty(userDisplayName)) "" else userDisplayName)
                return
            }
        }
    }

    /**
     * Tracks when the video-visit screen starts and is destroyed. On start, the joined flag is
     * set, the app timer task is reset and the lock time is pushed to Long.MAX_VALUE so the
     * time-based lock cannot trigger during the call. On destroy, the timer task is restarted, the
     * flag cleared, and the keepalive and API manager timers are each stopped and then started
     * again.
     */
    private val vvTimeoutReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The action is checked again inside onReceive even though the filter already limits
            // it; other actions only log.
            if ("BROADCAST_VV_TIMEOUT_RECIEVER" == intent.action) {
                // The status is read as an untyped extra and matched only by exact string
                // equality; any other status value does nothing.
                if (intent.extras != null
                    && "vv_activity_started" == intent.extras!!["vv_activity_status"]
                ) {
                    RunTimeData.getInstance().setUserAlreadyJoinedVVMeeting(true)
                    val applicationVideoVisit =
                        mContext.applicationContext as KPApplication
                    applicationVideoVisit.resetTimerTask()
                    RunTimeData.getInstance().setNewLockTime(Long.MAX_VALUE)
                } else if (intent.extras != null
                    && "vv_activity_destroyed" == intent.extras!!["vv_activity_status"]
                ) {
                    val application = mContext.applicationContext as KPApplication
                    application.startTimerTask(mContext)
                    RunTimeData.getInstance().setUserAlreadyJoinedVVMeeting(false)

                    // Restart the keepalive timer
                    (mContext.applicationContext as KPApplication).stopKeepAliveTimer()
                    (mContext.applicationContext as KPApplication).startKeepAliveTimer()

                    // Restart the API manager timer
                    (mContext.applicationContext as KPApplication).stopAPIManagerTimer()
                    (mContext.applicationContext as KPApplication).startAPIManagerTimer(mContext)
                }
            } else {
                AppLogger.info("Received unintended Action")
            }
        }
    }


    /**
     * Read on each access, so it always reflects the current videoApptDetails rather than a cached
     * result.
     */
    private val isMeetingEnded: Boolean
        /**
         * Helper method to determine if a meeting has ended based on meeting status code.
         *
         * This method checks if the meeting status code indicates the meeting has finished,
         * been cancelled, or ended by the host. It performs case-insensitive comparisons
         * for various termination status codes.
         *
         * @return true if the meeting has ended or been cancelled, false if the meeting is still active
         */
        get() {
            // No details counts as ended, so callers take the end-of-meeting path instead of
            // trying to join.
            if (null == videoApptDetails) return true

            // A null status code also counts as ended; showMeetingStatusDialog then uses the
            // is_not_available text for it.
            return (("finished".equals(videoApptDetails!!.meetingStatusCode, true))
                    || ("cancelled".equals(videoApptDetails!!.meetingStatusCode, true))
                    || ("Host ended".equals(videoApptDetails!!.meetingStatusCode, true))
                    || ("host_ended".equals(videoApptDetails!!.meetingStatusCode, true))
                    || (null == videoApptDetails!!.meetingStatusCode))
        }

    /**
     * Checks if proxy access is enabled for the specified member MRN.
     *
     * @param memberMRN The Medical Record Number of the member
     * @return true if proxy access is enabled for the member, false otherwise
     */
    private fun isProxyAccessEnabledFor(memberMRN: String): Boolean {
        // Proxy access decides which detail screen navigateToAppointmentDetail opens for video and
        // Zoom group or class visits.
        return mFrontController.isProxyAccessEnabled(mContext, memberMRN)
    }

    /**
     * Centralized CJA event for appointment button clicks
     * @param btnName The button name to be tracked
     */
    private fun trackAppointmentButtonClick(btnName: String) {
        // Every appointment button logs the same click event with fixed page and section labels;
        // only btnName changes. No event is logged when the tracker instance is null.
        val cjaInstance = AnalyticsTracker.getInstance()
        cjaInstance?.logCJAClickMartEvent(
            mContext,
            "click_mart_element",
            null,
            "",
            "LandingPage",
            "Sign In",
            null,
            btnName,
            "Homescreen",
            "Appointments",
            "Sign In",
            ""
        )
    }

    // Callback for the camera and audio permission request
    fun permissionsCallback(shouldJoin: Boolean, requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {
        // Joins only when every tracked permission is granted and the request came from a join
        // action; areAllPermissionsGranted also clears the fragment registration in RunTimeData
        // and may show the settings dialog.
        if (areAllPermissionsGranted(requestCode, permissions, grantResults)) {
            if (shouldJoin) {
                fetchVideoAppointmentDetails(clickedAppointment)
            }
        }
    }

    /**
     * Helper method to launch video link BE call with specified consent flag
     * @param consentFlag The consent flag to be passed to the API
     * @param mAppntDetailsInfo The appointment details wrapper
     */
    private fun launchVideoLinkWithConsent(consentFlag: String, mAppntDetailsInfo: AppointmentListWrapperClass) {
        // Blocks touches with the progress bar until the response arrives; hideProgressBar runs
        // first in the observer so the window is usable again before any error sheet.
        showProgressBar()
        // The chart id belongs to the signed-in member's own MRN, while the appointment's MRN goes
        // in as a separate argument; the not-null assertion throws if no chart id is found.
        val mChartId = mFrontController.getChartId(mContext, mFrontController.getMRN(mContext))
        val mResponse = mP2cApptViewModel.callVVELinkAppointment(
            mContext,
            mChartId!!,
            mAppntDetailsInfo.appointmentKey.toString(),
            mAppntDetailsInfo.appointmentState.toString(),
            mAppntDetailsInfo.mrn.toString(),
            consentFlag
        )
        // Observed against the fragment lifecycle rather than the view lifecycle, so a response
        // that arrives while the view is gone still runs the callback, while the binding is null.
        mResponse.observe(this) { vVLinkResponse ->
            hideProgressBar()
            val vvLinkResponse = vVLinkResponse
            // A null response shows the generic error sheet; a non-null one goes on to the URL
            // checks in launchVVLink.
            if (null != vvLinkResponse) {
                launchVVLink(vvLinkResponse)
            } else {
                showGenericErrorSheet()
            }
        }
    }

    private val isWithinJoinWindow: Boolean
        /**
         * Checks whether the current time is within the join window for a video visit.
         * [getMeetingTime] holds the meeting start time as epoch milliseconds.
         *
         * The time calculation follows [isVVMeetingStarted] but uses
         * [getMeetingTime] instead of the appointment start time.
         *
         * @return true if the minute difference is at most 15, false otherwise.
         */
        get() {
            val currentPSTTime = DateUtils.getCurrentPSTTime()
            // A missing meeting time falls back to "0", which is epoch 0; a non-numeric value
            // makes toLong throw NumberFormatException.
            val timeStamp = videoApptDetails?.meetingTime ?: "0"

            val meetingTime = timeStamp.toLong()

            val meetingTimeCalendar = Calendar.getInstance()
            meetingTimeCalendar.timeInMillis = meetingTime

            val calendarCurrentDate = DateUtils.setCalendarData(currentPSTTime)

            val meetingDateTime = Date(meetingTimeCalendar.timeInMillis)
            val currentDateTime = Date(calendarCurrentDate.timeInMillis)

            val calculateMinDifference = DateUtils.calculateMinDifference(
                meetingTimeCalendar.timeInMillis,
                calendarCurrentDate.timeInMillis
            )

            // The bound is inclusive, so a difference of exactly 15 minutes still counts as inside
            // the window.
            if (calculateMinDifference <= 15) {
                AppLogger.info("TimeDiff is : $calculateMinDifference")
                return true
            }
            return false
        }

    /**
     * Helper method to launch the video visit link using appropriate logic
     * based on whether Zoom is installed.
     *
     * @param vvLinkResponse Response containing the video visit URL
     */
    private fun launchVVLink(vvLinkResponse: VVLinkResponse) {
        // An empty URL shows the error dialog. If the Zoom app package is installed, the URL opens
        // through AppointmentTypeChecker.launchZoomUrl; otherwise it opens in an external browser.
        if (Utils.isEmpty(vvLinkResponse.url)) {
            Utils.showErrorDialog(mContext)
        } else {
            if (Utils.is_AppInstalled(mContext, "us.zoom.videomeetings")) {
                if (null != vvLinkResponse.url) {
                    AppointmentTypeChecker.launchZoomUrl(mContext, vvLinkResponse.url!!)
                } else {
                    Utils.showErrorDialog(mContext)
                }
            } else {
                Utils.launchExternalBrowser(mContext, vvLinkResponse.url, "")
            }
        }
    }

    /**
     * Navigate to Appointment Detail Screen
     *
     * @param apptdata Clicked Appointment Data
     */
    private fun navigateToAppointmentDetail(apptdata: AppointmentListWrapperClass) {
        // The whole appointment is serialized into the bundle under appDetailObj. The kill-switch
        // helper then chooses between the detail screen, the appointment list, or nothing, which
        // only logs.
        val bundle = Bundle()
        bundle.putSerializable("appDetailObj", apptdata)
        val navigationType =
            AppointmentUtils.handleKillSwitchForAppointmentDetails(apptdata, getActivity())

        when (navigationType) {
            AppointmentNavigation.AppointmentDetails -> {
                // Video and Zoom group or class visits open the video detail screen only when
                // proxy access is enabled for the appointment's MRN, where a null MRN is checked
                // as an empty string; all other cases open the normal detail screen.
                val isVV =
                    AppointmentTypeChecker.isVideoAppointment(handleStrNull(apptdata.appointmentType))
                val isZoomGroupOrClass =
                    AppointmentTypeChecker.isZoomGroupOrClass(handleStrNull(apptdata.appointmentType))
                if (isVV || isZoomGroupOrClass) {
                    if (isProxyAccessEnabledFor(apptdata.mrn ?: "")) {
                        AppLogger.info("launch Video visit fragment")
                        // Clears the shared running-late flag so the next details response can
                        // show the running-late alert again.
                        AppConfig2.isRunningLateAlertShown = false
                        bundle.putBoolean(
                            "GOTO_P2CAppointmentDetailFragmentForVV",
                            true
                        ) //Navigate to Video Visit Appnt Details Fragment
                    } else {
                        AppLogger.info("Launch 1 Appnt detail fragement")
                        bundle.putBoolean(
                            "GOTO_P2CAppointmentDetailFragment",
                            true
                        ) // Navigate To Normal Appnt Details Fragment
                    }
                } else {
                    // Only non-video appointments carry the surgery flag, and a null flag is sent
                    // as false.
                    bundle.putBoolean("appt_has_surgery", apptdata.appointmentTypeDetailSurgery ?: false)
                    AppLogger.info("Launch 2 Appnt detail fragement")
                    bundle.putBoolean(
                        "GOTO_P2CAppointmentDetailFragment",
                        true
                    ) // Navigate To Normal Appnt Details Fragment
                }
                // Dirty only when the value is exactly "1"; null becomes a non-matching string
                // through handleStrNull.
                bundle.putBoolean("isDirtyAppointment", Utils.handleStrNull(apptdata.isDirtyAppointment).equals("1"))
                val intent = Intent(mContext, KpUserMainActivity::class.java)
                intent.putExtras(bundle)
                // Both landing-page flags are set in RunTimeData before the activity starts, so
                // KpUserMainActivity can read them when it opens.
                RunTimeData.getInstance().setApptDetailsCalledFromLandingPage(true)
                RunTimeData.getInstance().setFromLandingPage(true)
                mContext.startActivity(intent)
                Utils.doEntryScreenAnimation(getActivity())
            }
            AppointmentNavigation.AppointmentList -> {
                navigateToAppointmentList()
            }
            AppointmentNavigation.NULL -> {
                AppLogger.info("Migrated to External Browser")
            }
            else -> {}
        }
    }

    /**
     * Method to check whether all permissions are enabled or not
     * @return true if all permissions are granted else returns false
     */
    private fun checkPermissionForVideoCall(context: Context?): Boolean {
        // Returns false when the context is null. Below Android S the Bluetooth check is replaced
        // by 0, which equals PERMISSION_GRANTED, so only camera and audio decide the result.
        val pCamera =
            context?.let { ContextCompat.checkSelfPermission(it, Manifest.permission.CAMERA) }
        val pRecordAudio =
            context?.let { ContextCompat.checkSelfPermission(it, Manifest.permission.RECORD_AUDIO) }
        val pPhoneState =
            context?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    ContextCompat.checkSelfPermission(it, Manifest.permission.BLUETOOTH_CONNECT)
                } else {
                    0
                }
            }

        return pCamera != null && pCamera == PackageManager.PERMISSION_GRANTED && pRecordAudio != null && pRecordAudio == PackageManager.PERMISSION_GRANTED && pPhoneState != null && pPhoneState == PackageManager.PERMISSION_GRANTED
    }

    private fun showGenericErrorSheet() {
        // All four strings are resource keys that showBottomSheetError resolves; the two log texts
        // are written when the sheet's buttons are tapped.
        val errorFrag2 = AppConfig2.APPOINTMENT_GENERIC_BOTTOM_SHEET_DIALOG_FRAGMENT_TAG
        showBottomSheetError(
            "error_title",
            "error_status_20_v_8_2",
            "ok_text",
            "onNegativeButtonOfNetworkErrorClick...showBottomSheetError",
            "onPositiveButtonOfNetworkErrorClick...showBottomSheetError",
            errorFrag2
        )
    }

    private fun hideProgressBar() {
        // Clearing FLAG_NOT_TOUCHABLE lets touches reach the window again; every showProgressBar
        // or equivalent call needs a matching call here, or the whole window stays unresponsive.
        binding?.progressBar?.visibility = View.GONE
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * Shows dialog for network error.
     *
     */
    private fun showNetworkErrorDialog() {
        // Plain alert with no title and a single OK button that only closes it.
        val subStringOfNetworkError = getStringOnKey(mContext, mResourceMap, "latest_network_error_string")
        val btnSubStringOfNetworkError = getStringOnKey(mContext, mResourceMap, "ok_text")
        AlertDialogHelper(mContext, "", subStringOfNetworkError, btnSubStringOfNetworkError, null, null, null).showDialog()
    }

    /**
     * Builds the text for an ended, cancelled or unavailable meeting. Host-ended statuses also
     * clear the VV session-end flag in RunTimeData. The text joins the vv_end_alert string with a
     * status suffix and is then passed through getStringOnKey once more as a key. An unrecognised
     * non-null status leaves the text empty.
     */
    private fun showMeetingStatusDialog(mMeetingStatusCode: String?) {
        var meetingAlert: String = ""
        if ("Host ended".equals(mMeetingStatusCode, true) || "host_ended".equals(mMeetingStatusCode, true)) {
            RunTimeData.getInstance().setVVSessionEnd(false)
        }
        if ("Host ended".equals(mMeetingStatusCode, true) || "host_ended".equals(mMeetingStatusCode, true)
            || "finished".equals(mMeetingStatusCode, true)
        ) {
            meetingAlert = (getStringOnKey(mContext, mResourceMap, "vv_end_alert")
                    + getStringOnKey(mContext, mResourceMap, "has_ended"))
        } else if ("cancelled".equals(mMeetingStatusCode, true)) {
            meetingAlert = (getStringOnKey(mContext, mResourceMap, "vv_end_alert")
                    + getStringOnKey(mContext, mResourceMap, "has_been_cancelled"))
        } else if (null == mMeetingStatusCode) {
            meetingAlert = (getStringOnKey(mContext, mResourceMap, "vv_end_alert")
                    + getStringOnKey(mContext, mResourceMap, "is_not_available"))
        }
        val btnStringTitle = getStringOnKey(mContext, mResourceMap, "vv_unable_to_join_vv_title")
        val subStringOfNetworkError = getStringOnKey(mContext, mResourceMap, meetingAlert)
        val btnSubStringOfNetworkError = getStringOnKey(mContext, mResourceMap, "ok_text")
        AlertDialogHelper(mContext, btnStringTitle, subStringOfNetworkError, btnSubStringOfNetworkError, null, null, null).showDialog()
    }

    /**
     * Registers this fragment in RunTimeData before requesting permissions, and
     * areAllPermissionsGranted clears it again. Join requests use request code 109 and the
     * preparation link uses 115. From Android S, BLUETOOTH_CONNECT is requested with camera and
     * audio. The results go to the host activity, because the request is made through it.
     */
    private fun requestPermissionForCameraAndAudio(joinButton: Boolean) {
        RunTimeData.getInstance().permissionWebViewFragment = this
        if (joinButton){
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S)ActivityCompat.requestPermissions(requireActivity(), arrayOf<String?>("android.permission.CAMERA", "android.permission.RECORD_AUDIO"), 109
            )
            else ActivityCompat.requestPermissions(requireActivity(), arrayOf<String?>("android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.BLUETOOTH_CONNECT"), 109
            )
        }
        else{
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S)ActivityCompat.requestPermissions(requireActivity(), arrayOf<String?>("android.permission.CAMERA", "android.permission.RECORD_AUDIO"), 115
            )
            else ActivityCompat.requestPermissions(requireActivity(), arrayOf<String?>("android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.BLUETOOTH_CONNECT"), 115
            )
        }
    }

    private fun showProgressBar() {
        // Sets FLAG_NOT_TOUCHABLE on the host window, so no view accepts touches while the
        // progress bar shows, until hideProgressBar or a response observer clears the flag.
        binding?.progressBar?.visibility = View.VISIBLE
        requireActivity().window
            .setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
    }

    // Getter method for binding
    fun getBinding(): UpcomingAppointmentsBinding? {
        // Returns null before onCreateView and after onDestroyView; callers must handle that.
        return binding
    }

    /**
     * fetches video appointment details
     *
     * @param appointment appointment details
     */
    fun fetchVideoAppointmentDetails(appointment: AppointmentListWrapperClass) {
        // With no network, shows an alert and returns before any request or progress bar.
        if (!Utils.isNetworkAvailable(mContext)) {
            val subStringOfNetworkError = getStringOnKey(mContext, mResourceMap, "vv_network_alert")
            val btnSubStringOfNetworkError = getStringOnKey(mContext, mResourceMap, "ok_not_caps")
            AlertDialogHelper(mContext, "", subStringOfNetworkError, btnSubStringOfNetworkError, null, null, null).showDialog()
            return
        }
        var resourceId = ""
        val appointmentProviderList: List<AppointmentProvider>?
        appointmentProviderList = if (null != appointment.providers) GsonParser.getInstance()
            .convertFromJsonArray(appointment.providers!!, AppointmentProvider::class.java) else null
        if (null != appointmentProviderList && appointmentProviderList.isNotEmpty()) {
            // For example, a first provider with an empty NUID and a resourceId of "R9" sends
            // "R9".
            resourceId = handleStrNull(appointmentProviderList[0].nuid)
            if (Utils.isEmpty(resourceId)) {
                resourceId = handleStrNull(appointmentProviderList[0].resourceId)
            }
        }

        // Does the same as showProgressBar, inlined; the observer below reverses it.
        binding?.progressBar?.visibility = View.VISIBLE
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        // The request carries the signed-in member's MRN, the appointment's MRN (or empty), start
        // time and date split out by DateUtils, the resource id, the appointment key and the
        // appointment's own video meeting id.
        val responseLiveData: LiveData<VideoAppointmentResponse?> = mP2cApptViewModel.getVideoAppointmentDetailsSecureApi(
            mContext,
            mFrontController.getMRN(mContext),
            appointment.mrn ?: "",
            DateUtils.getApptTimeHHmmNew(appointment.start),
            handleStrNull(resourceId), handleStrNull(appointment.appointmentKey), DateUtils.getApptDateNew(appointment.start),
            appointment.videoVisitVvMeetingId
        )
        // Observes against the view lifecycle, so emissions after onDestroyView are dropped. Each
        // emission replaces videoApptDetails, which becomes null when the response or its body is
        // null, before handing it on.
        responseLiveData.observe(viewLifecycleOwner) {
            binding?.progressBar?.visibility = View.GONE
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            videoApptDetails = it?.response
            handleVideoApptDetails(videoApptDetails, appointment)
        }
    }

    /**
     * Method to handle video appointment details
     *
     * @param mVideoApptDetails [VideoApptJsonResp]
     * @param apptdata          [AppointmentListWrapperClass]
     */
    fun handleVideoApptDetails(mVideoApptDetails: VideoApptJsonResp?, apptdata: AppointmentListWrapperClass) {
        // Finishes any activity this activity started with request code 0 before showing the
        // outcome. Every branch checks the activity and the fragment manager first, so no dialog
        // is shown once the fragment is detached.
        activity?.finishActivity(0)
        if (null == mVideoApptDetails) {
            if (getActivity() != null) {
                val fm: FragmentManager = requireActivity().supportFragmentManager
                if (!AppointmentStatusHelper.isFragmentManagerNull(fm, mContext)) {
                    showNetworkErrorDialog()
                }
            }
        } else {
            if (getActivity() != null) {
                val fm: FragmentManager = requireActivity().supportFragmentManager
                if (!AppointmentStatusHelper.isFragmentManagerNull(fm, mContext)) {
                    // Status 105 ends the flow with a dialog. When the join button would not be
                    // valid yet and the user is not already in the meeting, the early-visit text
                    // is shown in the generic dialog. Otherwise, for example when the user is
                    // already in the meeting, the network alert is shown as a plain dialog.
                    if (mVideoApptDetails.getStatusCode() == 105) {
                        var isUserInMeeting = false
                        // isUserInMeeting is true only for a case-insensitive "true"; null or any
                        // other value keeps it false.
                        if (mVideoApptDetails.getIsUserInMeeting() != null) isUserInMeeting =
                            "true".equals(mVideoApptDetails.getIsUserInMeeting(), true)

                        if (!AppointmentUtils.isValidToShowJoinButtonNew(apptdata) && !isUserInMeeting) {
                            val surveyTitle: String = getStringOnKey(
                                mContext, mResourceMap,
                                "youre_early_alert_title"
                            )
                            val surveyText: String = getStringOnKey(
                                mContext, mResourceMap,
                                "early_vv_alert_v_8_2"
                            )
                            showVideoVisitErrorDialog(
                                surveyTitle,
                                surveyText,
                                true,
                                "Video_Visits_Fail",
                                "Type",
                                "Fail meeting vendor id is empty"
                            )
                        } else {
                            val surveyText: String = getStringOnKey(
                                mContext, mResourceMap,
                                "vv_network_alert"
                            )
                            showVideoVisitErrorDialog(
                                "", surveyText,
                                true,
                                "Video_Visits_Fail",
                                "Type",
                                "Fail meeting vendor id is empty",true
                            )
                        }
                    } else if ("pexip".equals(
                            handleStrNull(mVideoApptDetails.vendor),
                            true
                        ) || "zoom".equals(handleStrNull(mVideoApptDetails.vendor), true)
                    ) {
                        // Resets the shared flag whenever this response is not running late, so a
                        // later running-late response shows the alert again.
                        if (!"true".equals(mVideoApptDetails.getIsRunningLate(), true)) {
                            AppConfig2.isRunningLateAlertShown = false
                        }
                        // The running-late alert is shown at most once while
                        // AppConfig2.isRunningLateAlertShown stays true; that flag lives in
                        // AppConfig2, so other screens can reset it, and joinVideoMeeting later
                        // reads it to add the running-late message.
                        if (!isMeetingEnded && "true".equals(mVideoApptDetails.getIsRunningLate(), true) && !AppConfig2.isRunningLateAlertShown) {
                            AppConfig2.isRunningLateAlertShown = true
                            AppLogger.info("Clinician is running late : display alert")
                            var time = DateUtils.getApptTime(
                                DateUtils.convertDateStringToLong(apptdata.start).toString()
                            )


                            // The displayed time is the running-late meeting time converted to
                            // PST, which replaces the value computed from the appointment start.
                            time = DateUtils.convertTimestampToPST(mVideoApptDetails.getRunLateMeetingTime())
                            val localTime: String?
                            localTime = if ("es".equals(NetworkConfig.LOCAL_LANGUAGE_CODE, true)) {
                                time?.lowercase(Utils.getLocale(mContext))
                            } else {
                                time?.uppercase(Utils.getLocale(mContext))
                            }


                            val scheduledTime = SpannableStringBuilder()
                                .append(getStringOnKey(mContext, mResourceMap, "your_video_visit_will_now_start_at_"))
                            val timeBold =
                                SpannableStringBuilder().append(localTime)
                            val runningLateAlert = SpannableStringBuilder()
                                .append(scheduledTime)
                                .append(timeBold)
                                .append(" ")
                                .append(Utils.getConfigValueForKey("APPT", "vvrunninglate_pushnotify_time_zone", mContext))
                            // Adds a closing period unless the text already ends with one. For
                            // example, "…start at 10:30 AM PT" becomes "…start at 10:30 AM PT.",
                            // while a time zone value that already ends in "." gets no second
                            // period.
                            if (runningLateAlert.isNotEmpty()) {
                                var value = runningLateAlert.toString()
                                value = value.substring(runningLateAlert.length - 1)
                                val isConsistToPeriod = ".".equals(value, true)
                                if (!isConsistToPeriod) {
                                    runningLateAlert.append(".")
                                }
                            }
                            // Stores the assembled running-late text in the meeting SDK's
                            // PreferenceHolder.
                            if ("true".equals(mVideoApptDetails.getIsRunningLate(), true)) PreferenceHolder.getInstance().setRunningLateMessage(
                                runningLateAlert.toString()
                            )
                            // The blocking dialog is shown only before the meeting counts as
                            // started by isVVMeetingStarted; it cannot be cancelled and closes
                            // only with OK.
                            val isHostJoinedMeeting = isVVMeetingStarted(apptdata)
                            if (!isHostJoinedMeeting) {
                                val builder =
                                    AlertDialog.Builder(mContext, R.style.AppCompatAlertDialogStyleForVV)
                                builder.setTitle(runningLateAlert)
                                builder.setMessage(
                                    getStringOnKey(
                                        mContext, mResourceMap,
                                        "your_doctor_late"
                                    )
                                )
                                builder.setPositiveButton(
                                    getStringOnKey(
                                        mContext, mResourceMap, "ok"
                                    )
                                ) { dialog, which ->
                                    dismissDialogOk(dialog, which)
                                }
                                builder.setCancelable(false)
                                val alert = builder.create()
                                alert.show()
                            }
                        }

                        // Ended or cancelled meetings show the status dialog. A started meeting
                        // with an empty auth token shows the no-room-key sheet. Anything else goes
                        // on to launchVideoVisit.
                        if (isMeetingEnded) {
                            showMeetingStatusDialog(mVideoApptDetails.getMeetingStatusCode())
                        } else if (isVVMeetingStarted(apptdata)
                            && "".equals(
                                handleStrNull(
                                    mVideoApptDetails.getAuthToken()
                                ), true
                            )
                        ) {
                            val errorFrag2 = AppConfig2.APPOINTMENT_GENERIC_BOTTOM_SHEET_DIALOG_FRAGMENT_TAG
                            showBottomSheetError(
                                "unable_to_join_alert_title",
                                "error_vv_when_no_room_key_v_8_2",
                                "try_again_v_8_2",
                                "onNegativeButtonOfNetworkErrorClick.....VV",
                                "onPositiveButtonOfNetworkErrorClick.....VV",
                                errorFrag2
                            )
                        } else {
                            // Status 105 was handled in the first branch, so any other code, 0
                            // included, is passed through unchanged for joinVideoMeeting to check.
                            if (mVideoApptDetails.getStatusCode() == 0) {
                                launchVideoVisit(apptdata, 0)
                            } else {
                                launchVideoVisit(apptdata, mVideoApptDetails.getStatusCode())
                            }

                        }
                    }
                }
            }
        }
    }


    /**
     * Opens the check-in web page for an appointment. The location segment comes from the
     * appointment's identifiers, the URL and two cookies come from config, and a proxy member's
     * relationship id is appended to the path. Missing network shows a network dialog; any missing
     * config value shows the generic error dialog.
     */
    fun openCheckIn(appointmentObj: UpcomingAppointment) {
        val cjaInstance = AnalyticsTracker.getInstance()
        cjaInstance?.logCJAClickMartEvent(
            mContext,
            "click_mart_element",
            null, "", "LandingPage",
            "Sign In", null,
            "ECI", "Check In",
            "Appointments",
            "Sign In", ""
        )
        var loc: String = ""
        if (appointmentObj.identifiers != null) {
            val mIdentifierList = GsonParser.getInstance()
                .convertFromJsonArray(appointmentObj.identifiers ?: "", Identifier::class.java)
            if (null != mIdentifierList && mIdentifierList.isNotEmpty()) {
                // Pick the DAT identifier
                for (identifier in mIdentifierList) {
                    if (null != identifier.type) {
                        // The type match is case-sensitive and the loop does not stop at the first
                        // match, so the last DAT identifier wins; with none, loc stays empty.
                        if (identifier.type.equals("DAT", false))
                            loc = handleStrNull(identifier.id)
                    }
                }
            }
        }
        if (Utils.isNetworkAvailable(mContext)) {
            // Sets a RunTimeData JavaScript setting to 6 before the check-in web activity starts.
            RunTimeData.getInstance().setEnableJavaScript(6)
            val intent = Intent(mContext, CheckinWebActivity::class.java)
            val ttgSecureWebViewModel = TTGSecureWebViewModel()
            ttgSecureWebViewModel.closeImageViewId = R.drawable.close_icon
            ttgSecureWebViewModel.refreshImageViewId = 0
            ttgSecureWebViewModel.setTitle(
                getStringOnKey(
                    mContext, mResourceMap, "actionbar_title_checkin"
                )
            )
            val checkinBaseURL =
                Utils.getKeyValueFromConFigMapAppProfile("kpCheckInUrl")
            val cookieName = Utils.getConfigValueForKey("COOKIE", "keepAliveCookieName", mContext)
            val cookieDomain = Utils.getConfigValueForKey("COOKIE", "keepAliveCookieDomain", mContext)

            val cookiePath = Utils.getConfigValueForKey("COOKIE", "keepAliveCookiePath", mContext)

            val cookieIsSecure = Utils.getConfigValueForKey("COOKIE", "keepAliveCookieIsSecure", mContext)
            // All five values (the cookie name, domain, path, secure flag and the check-in base
            // URL) must be non-empty before the page opens.
            if (!(Utils.isEmpty(cookieName) || Utils.isEmpty(cookieDomain) || Utils.isEmpty(cookiePath) || Utils.isEmpty(
                    cookieIsSecure
                ) || Utils.isEmpty(
                    checkinBaseURL
                ))
            ) {
                // For a proxy, the path ends with the relationship id. For example, base "B",
                // location "L", app version "V" and relationship id "7" give "BL/kppc/vV/7", while
                // the member's own appointment gives "BL/kppc/vV".
                if (!FrontController.getInstance().isPrimaryMember(
                        mContext, appointmentObj.mrn
                    )
                ) {
                    ttgSecureWebViewModel.url = checkinBaseURL + loc + "/kppc/v" + Utils.getAppVersion(
                        mContext
                    ) + "/" + FrontController.getInstance()
                        .getRelIDForMrn(mContext, appointmentObj.mrn)
                } else {
                    ttgSecureWebViewModel.url = checkinBaseURL + loc + "/kppc/v" + Utils.getAppVersion(
                        mContext
                    )
                }

                // The first cookie carries the SSO session id under the configured keepalive
                // cookie name; the second names the calling app. Both share the configured path,
                // domain and secure flag.
                val cookies: MutableList<TTGCookie> = ArrayList()
                val cookieWebView = TTGCookie()
                cookieWebView.name = cookieName
                cookieWebView.value =
                    FrontController.getInstance().getSsoSessionId(mContext)
                cookieWebView.path = cookiePath
                // Kotlin's toBoolean is true only for "true" in any letter case; any other config
                // text makes the cookie non-secure.
                cookieWebView.isSecure = cookieIsSecure.toBoolean()
                cookieWebView.domain = cookieDomain
                cookies.add(cookieWebView)


                val cookieWebView1 = TTGCookie()
                cookieWebView1.name = "x-appName"
                cookieWebView1.value = "MDOApp"
                cookieWebView1.path = cookiePath
                cookieWebView1.domain = cookieDomain
                cookieWebView1.isSecure = cookieIsSecure.toBoolean()
                cookies.add(cookieWebView1)

                ttgSecureWebViewModel.setCookies(cookies)
                intent.putExtra("webData", ttgSecureWebViewModel)
                intent.putExtra("checkinBaseURL", ttgSecureWebViewModel.url)
                // Started for result with request code 1; this fragment defines no result handling
                // for it.
                startActivityForResult(intent, 1)
                Utils.doEntryScreenAnimation(activity)
            } else {
                Utils.showErrorDialog(mContext)
            }
        } else {
            val btnStringTitle: String = getStringOnKey(
                mContext, mResourceMap, "network_error"
            )
            val subStringOfNetworkError: String =
                getStringOnKey(mContext, mResourceMap, "alert_network_error")
            val btnSubStringOfNetworkError: String =
                getStringOnKey(mContext, mResourceMap, "ok_text")
            // Dismissing the network dialog only closes it; check-in is not retried.
            val dialogClickListener = DialogInterface.OnClickListener { dialog, which ->
                dismissDialogCancel(
                    dialog,
                    which
                )
            }
            AlertDialogHelper(
                mContext,
                btnStringTitle,
                subStringOfNetworkError,
                btnSubStringOfNetworkError,
                dialogClickListener,
                null,null
            ).showDialog()
        }
    }

    /**
     * Clears the fragment registration in RunTimeData, then decides whether every tracked
     * permission is granted. An empty result (a cancelled request) or a denied first permission
     * returns false, and when the system would not show a rationale for any requested permission,
     * the settings dialog appears. Otherwise each result overwrites a map that defaults all four
     * permissions to granted.
     */
    fun areAllPermissionsGranted(
        requestCode: Int, permissions: Array<out String?>, grantResults: IntArray
    ): Boolean {
        RunTimeData.getInstance().permissionWebViewFragment = null
        var allPermissionsGranted = false
        if (!grantResults.isNotEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // The settings dialog appears only when none of the permissions would show a
                // rationale; if any still would, the method returns false silently.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        Manifest.permission.CAMERA
                    ) && !ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        Manifest.permission.RECORD_AUDIO
                    ) && !ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        Manifest.permission.BLUETOOTH_CONNECT
                    )
                ) {
                    showPermissionDeniedDialog(requestCode)
                }
            } else {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        Manifest.permission.CAMERA
                    ) && !ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        Manifest.permission.RECORD_AUDIO
                    )
                ) {
                    showPermissionDeniedDialog(requestCode)
                }
            }
        } else {
            // Permissions not in the request keep their default of granted. For example, below
            // Android S a request for camera and audio answered [0, 0] leaves READ_PHONE_STATE and
            // BLUETOOTH_CONNECT at their defaults, so the result is true.
            val resultPermissions: MutableMap<String?, Int?> = HashMap()
            resultPermissions[Manifest.permission.CAMERA] = PackageManager.PERMISSION_GRANTED
            resultPermissions[Manifest.permission.RECORD_AUDIO] = PackageManager.PERMISSION_GRANTED
            resultPermissions[Manifest.permission.READ_PHONE_STATE] =
                PackageManager.PERMISSION_GRANTED
            resultPermissions[Manifest.permission.BLUETOOTH_CONNECT] =
                PackageManager.PERMISSION_GRANTED
            for (i in permissions.indices) {
                resultPermissions[permissions[i]] = grantResults[i]
            }
            val cameraPermission: Int? = resultPermissions[Manifest.permission.CAMERA]
            val recordAudioPermission: Int? = resultPermissions[Manifest.permission.RECORD_AUDIO]
            val readPhoneStatePermission: Int? = resultPermissions[Manifest.permission.READ_PHONE_STATE]
            val bt_connectPermission: Int? = resultPermissions[Manifest.permission.BLUETOOTH_CONNECT]
            // With camera granted but audio denied ([0, -1]), the first result passes the initial
            // check, so no dialog appears, but audio fails here and the method returns false.
            if (cameraPermission == PackageManager.PERMISSION_GRANTED && recordAudioPermission == PackageManager.PERMISSION_GRANTED && readPhoneStatePermission == PackageManager.PERMISSION_GRANTED && bt_connectPermission == PackageManager.PERMISSION_GRANTED) {
                allPermissionsGranted = true
            }
        }
        return allPermissionsGranted
    }

    /**
     * check if VV meeting is started.
     *
     * @param appt
     * @return
     */
    fun isVVMeetingStarted(appt: AppointmentListWrapperClass): Boolean {
        // Treats the visit as started from 15 minutes before its start until 120 minutes after it,
        // measured against the current PST time. For example, a start 90 minutes ago gives a
        // difference of 90 and returns true, a start 150 minutes ago returns false, and a start 10
        // minutes ahead returns true.
        val currentPSTTime = DateUtils.getCurrentPSTTime()
        val appointmentStartTime = DateUtils.convertDateStringToLong(appt.start)
        val apptDateCalendar = Calendar.getInstance()
        apptDateCalendar.timeInMillis = appointmentStartTime
        val calendarCurrentDate = DateUtils.setCalendarData(currentPSTTime)
        val currentDateTime = Date(calendarCurrentDate.timeInMillis)
        val apptDate = Date(apptDateCalendar.timeInMillis)
        // The helper takes the later time first in both branches, so the difference is measured
        // forward in time either way; both branches store it in timeDiffMinutes.
        if (apptDate.before(currentDateTime)) {
            val calculateMinDifference = DateUtils.calculateMinDifference(
                calendarCurrentDate.timeInMillis, apptDateCalendar.timeInMillis
            )
            timeDiffMinutes = calculateMinDifference
            if (calculateMinDifference <= 120) {
                AppLogger.info("isVVMeetingStarted : min diff $calculateMinDifference")
                return true
            }
        } else {
            val calculateMinDifference = DateUtils.calculateMinDifference(
                apptDateCalendar.timeInMillis, calendarCurrentDate.timeInMillis
            )
            AppLogger.info("TimeDiff is : $calculateMinDifference")
            timeDiffMinutes = calculateMinDifference
            if (calculateMinDifference <= 15) {
                AppLogger.info("isVVMeetingStarted : min diff $calculateMinDifference")
                return true
            }
        }
        return false
    }

    /**
     * Launches video visit activity.
     *
     * @param appointmentDetailsInfo
     */
    fun launchVideoVisit(appointmentDetailsInfo: AppointmentListWrapperClass, status_code: Int) {
        // A user who is already in the meeting gets an alert and the launch stops; parseBoolean
        // accepts only "true" in any letter case.
        if (null != videoApptDetails && videoApptDetails!!.getIsUserInMeeting() != null) {
            val isUserInMeeting: Boolean = java.lang.Boolean.parseBoolean(videoApptDetails!!.getIsUserInMeeting())
            if (isUserInMeeting) {
                val btnStringTitle: String = getStringOnKey(
                    mContext, mResourceMap,
                    "vv_unable_to_join_vv_title"
                )
                val subStringOfNetworkError: String = getStringOnKey(
                    mContext, mResourceMap,
                    "already_joined_vv_alert_msg"
                )
                val btnSubStringOfNetworkError: String =
                    getStringOnKey(mContext, mResourceMap, "ok_text")
                AlertDialogHelper(
                    mContext,
                    btnStringTitle,
                    subStringOfNetworkError,
                    btnSubStringOfNetworkError, null, null,null
                ).showDialog()
                return
            }
        }
        // Logs the tempaccess-success API event before the camera check, so it is logged even when
        // the launch stops on the camera or network checks.
        val cjaInstance: AnalyticsTracker? = AnalyticsTracker.getInstance()
        if (cjaInstance != null) cjaInstance.logAPICJAEvent(
            this.context,
            "api_call",
            Utils.getLanguageCDGA4(),
            "LandingPage",
            Utils.getSignedInStatusGA4(this.context),
            "SSO",
            "Appt_vv_tempaccess_Success",
            "videovisit", "", "", "", "", "",
            "No Response"
        )

        // A device without a front camera gets an alert whose OK also resets the RunTimeData click
        // flag.
        if (!Utils.checkfrontCamera(mContext)) {
            val btnStringTitle: String = getStringOnKey(
                mContext, mResourceMap,
                "vv_unable_to_join_vv_title"
            )
            val subStringOfNetworkError: String = getStringOnKey(
                mContext, mResourceMap,
                "vv_nofront_camera_msg"
            )
            val btnSubStringOfNetworkError: String =
                getStringOnKey(mContext, mResourceMap, "ok_text")
            val dialogClickListener = DialogInterface.OnClickListener { dialog, which ->
                dismissDialogAndResetClickFlag(
                    dialog,
                    which
                )
            }
            AlertDialogHelper(
                mContext,
                btnStringTitle,
                subStringOfNetworkError,
                btnSubStringOfNetworkError,
                dialogClickListener,
                null,null
            ).showDialog()
        } else {
            // The rest runs only with a network connection. When PermissionUtils.checkVersionCode
            // is true, the join waits for camera, audio and, from Android S, Bluetooth permission;
            // otherwise it joins at once.
            if (Utils.checkNetworkAvailablity(mContext)) {
                if (PermissionUtils.checkVersionCode()) {
                    // Registers this fragment in RunTimeData before the permission check, even
                    // when the permissions are already granted.
                    RunTimeData.getInstance().permissionWebViewFragment = this
                    if (checkPermissionForVideoCall(mContext)) {
                        joinVideoMeeting(appointmentDetailsInfo, status_code)

                    } else {
                        // Passing true requests permissions with code 109; the grant is later
                        // routed to permissionsCallback, which fetches the details again rather
                        // than calling joinVideoMeeting directly.
                        requestPermissionForCameraAndAudio(true)
                    }
                } else {
                    joinVideoMeeting(appointmentDetailsInfo, status_code)
                }
            }
        }
    }

    /**
     * Checks the details in order (present, vendor meeting id and status, guest pin, TURN servers)
     * and stops at the first failure with a dialog. It then builds the Zoom launch intent from
     * videoApptDetails and the appointment.
     */
    fun joinVideoMeeting(appointmentDetailsInfo: AppointmentListWrapperClass, status_code: Int) {

        // With no details, offers a retry that calls fetchVideoAppointmentDetails again for the
        // same appointment.
        if (null == videoApptDetails) {
            showNetworkErrorRetryDialog(appointmentDetailsInfo)
            return
        }

        var isUserInMeeting = false
        // Status 105 enters this branch even when a vendor meeting id exists. Outside the join
        // window and not already in the meeting, the user gets the early-visit dialog. Otherwise
        // an empty vendor id shows the network alert, and a present one shows a connection-failed
        // dialog with a reconnect button.
        if (Utils.isEmpty(videoApptDetails!!.getMeetingVendorId()) || status_code == 105) {
            if (videoApptDetails!!.getIsUserInMeeting() != null) {
                isUserInMeeting = "true".equals(videoApptDetails!!.getIsUserInMeeting(), true)
            }
            if (!(isWithinJoinWindow || isUserInMeeting)) {
                val btnStringTitle: String = getStringOnKey(
                    mContext, mResourceMap,
                    "youre_early_alert_title"
                )
                val subStringOfNetworkError: String = getStringOnKey(
                    mContext, mResourceMap,
                    "early_vv_alert_v_8_2"
                )
                showVideoVisitErrorDialog(
                    btnStringTitle,
                    subStringOfNetworkError,
                    true,
                    "Video_Visits_Fail",
                    "Type",
                    "Fail meeting vendor id is empty",
                    false
                )
            } else {
                val btnStringTitle: String = getStringOnKey(
                    mContext, mResourceMap,
                    "connection_failed_alert_title"
                )
                val subStringOfNetworkError: String = getStringOnKey(
                    mContext, mResourceMap,
                    "vv_trouble_in_join_vv__alert_msg_v_8_2"
                )
                if (Utils.isEmpty(videoApptDetails!!.getMeetingVendorId())) {
                    val subStringOfNetworkError: String = getStringOnKey(
                        mContext, mResourceMap,
                        "vv_network_alert"
                    )
                    showVideoVisitErrorDialog(
                        "", subStringOfNetworkError,
                        true,
                        "Video_Visits_Fail",
                        "Type",
                        "Fail meeting vendor id is empty", true
                    )
                } else {
                    val btnSubStringOfNetworkError: String = getStringOnKey(
                        mContext, mResourceMap,
                        "reconnect"
                    )
                    showVideoVisitErrorDialog(
                        btnStringTitle,
                        subStringOfNetworkError,
                        true,
                        "Video_Visits_Fail",
                        "Type",
                        "Fail meeting vendor id is empty",
                        false,
                        btnSubStringOfNetworkError
                    )
                }
            }
            return
        }
        // An empty guest pin stops the join with the same connection-failed text, logged as a
        // guest-pin failure.
        if (Utils.isEmpty(videoApptDetails!!.getVendorGuestPin())) {
            val btnStringTitle: String = getStringOnKey(
                mContext, mResourceMap,
                "connection_failed_alert_title"
            )
            val subStringOfNetworkError: String = getStringOnKey(
                mContext, mResourceMap,
                "vv_trouble_in_join_vv__alert_msg_v_8_2"
            )
            val btnSubStringOfNetworkError: String = getStringOnKey(
                mContext, mResourceMap,
                "reconnect"
            )
            showVideoVisitErrorDialog(
                btnStringTitle,
                subStringOfNetworkError,
                true,
                "Video_Visits_Fail",
                "Type",
                "Fail vendor guest pin is empty",
                false,
                btnSubStringOfNetworkError
            )
            return
        }

        // Missing vendor config or TURN server list stops the join with no analytics event
        // (isFirebaseEventRequired is false).
        if (null == videoApptDetails!!.getVendorConfig()
            || null == videoApptDetails!!.getVendorConfig()!!
                .getTurnServers()
        ) {
            val btnStringTitle: String = getStringOnKey(
                mContext, mResourceMap,
                "connection_failed_alert_title"
            )
            val subStringOfNetworkError: String = getStringOnKey(
                mContext, mResourceMap,
                "vv_trouble_in_join_vv__alert_msg_v_8_2"
            )
            val btnSubStringOfNetworkError: String = getStringOnKey(
                mContext, mResourceMap,
                "reconnect"
            )
            showVideoVisitErrorDialog(
                btnStringTitle,
                subStringOfNetworkError,
                false,
                null, null, null, false, btnSubStringOfNetworkError
            )
            return
        }
        // A null vendor is set to "zoom" on the shared details object, so later reads, including
        // the receivers, see zoom.
        if (null == videoApptDetails!!.vendor) {
            videoApptDetails!!.vendor = "zoom"
        }
        val vendorName = videoApptDetails!!.vendor
        // Only the zoom vendor launches; starts the access-token refresh service first.
        if ("zoom".equals(handleStrNull(vendorName), true)) {
            TokenService.startRefreshAccessTokenService(mContext)
            val iceServerArrayList = ArrayList<IceServer>()
            var vvEventsMeetingId = ""
            // The events meeting id is the details' meeting id, else its launch URL, else the
            // appointment's own video meeting id. For example, an empty meeting id and a launch
            // URL of "U" give "U".
            if (!"".equals(
                    handleStrNull(
                        videoApptDetails!!.getMeetingId()
                    ), true
                )
            ) {
                vvEventsMeetingId = handleStrNull(videoApptDetails!!.getMeetingId())
            } else if (!"".equals(
                    handleStrNull(videoApptDetails!!.getLaunchUrl()),
                    true
                )
            ) {
                vvEventsMeetingId = handleStrNull(videoApptDetails!!.getLaunchUrl())
            } else {
                vvEventsMeetingId = handleStrNull(
                    appointmentDetailsInfo.videoVisitVvMeetingId
                )
            }
            if (null != videoApptDetails!!.getVendorConfig()
                && null != videoApptDetails!!.getVendorConfig()!!
                    .getTurnServers()
            ) {
                // Each TURN URL becomes its own IceServer that carries the same shared username
                // and password from the vendor config.
                for (addr in videoApptDetails!!.getVendorConfig()!!.getTurnServers()
                    ?: emptyList()) {
                    val iceServer = IceServer()
                    iceServer.url = addr
                    iceServer.username = videoApptDetails!!.getVendorConfig()?.getTurnUserName()
                    iceServer.password = videoApptDetails!!.getVendorConfig()?.getTurnPassword()
                    iceServerArrayList.add(iceServer)
                }
            }

            // The preferred name is decoded by Utils.decodeString before the display names are
            // derived with the in-meeting display name.
            var preferredName = videoApptDetails!!.getMember()?.getPreferredName()
            preferredName = Utils.decodeString(preferredName)
            val displayName = AppointmentUtils.getDisplayName(videoApptDetails!!.getMember()?.getInMeetingDisplayName(), mFrontController, getContext())
            val preferredDisplayName = AppointmentUtils.getPreferredDisplayName(
                preferredName,
                videoApptDetails!!.getMember()?.getInMeetingDisplayName(),
                mFrontController,
                getContext()
            )
            if ("zoom".equals(
                    handleStrNull(videoApptDetails!!.vendor),
                    true
                )
            ) {
                val zoomIntent = Intent(getActivity(), InitializeZoomMeetingActivity::class.java)
                // Primary members send their own in-meeting unique id; the proxy branch below
                // builds the id from the launch URL.
                if (FrontController.getInstance()
                        .isPrimaryMember(mContext, videoApptDetails!!.mrn)
                ) {
                    zoomIntent.putExtra(
                        "inMeetingUniqueId",
                        handleStrNull(videoApptDetails!!.getMember()?.getInMeetingUniqueId())
                    )
                } else {
                    // Proxy user: meeting unique id is built as "p" + launch URL + "x1"
                    zoomIntent.putExtra(
                        "inMeetingUniqueId",
                        "p" + videoApptDetails!!.launchUrl + "x1"
                    )
                }

                // The tracker id is looked up for the signed-in member's MRN, not for the
                // appointment's MRN.
                zoomIntent.putExtra(
                    "user_id",
                    FrontController.getInstance().getTrackerId(
                        mContext, FrontController.getInstance().getMRN(mContext)
                    )
                )

                val sessionController2 = SessionController2()
                // Sent as the text "Signed In" or "Signed Out" based on whether the session is
                // active right now.
                val isSignedIn = sessionController2.isSessionActive(mContext)
                var signedInStatus = "Signed Out"
                if (isSignedIn) signedInStatus = "Signed In"
                zoomIntent.putExtra("SignInStatus", signedInStatus)

                zoomIntent.putExtra("cjaClientId", "YOUR_CJA_CLIENT_ID.apps.googleusercontent.com")

                zoomIntent.putExtra("userEmail", Utilities.getUserEmailId(mContext))
                // The same events meeting id is also sent as meeting_id below, but for zoom that
                // key is overwritten later with the vendor meeting id.
                zoomIntent.putExtra("vv_events_meeting_id", vvEventsMeetingId)
                zoomIntent.putExtra("host_name", videoApptDetails!!.roomJoinUrl)
                zoomIntent.putExtra("display_name", displayName)
                zoomIntent.putExtra("preferred_display_name", preferredDisplayName)
                var isPrimaryMember = false
                // A null appointment MRN leaves the member treated as not primary.
                if (null != appointmentDetailsInfo.mrn) {
                    isPrimaryMember = mFrontController.isPrimaryMember(
                        mContext, appointmentDetailsInfo.mrn
                    )
                }
                zoomIntent.putExtra("is_primary_member", isPrimaryMember)
                zoomIntent.putExtra(
                    "meeting_alias",
                    handleStrNull(videoApptDetails!!.getMeetingVendorId())
                )
                zoomIntent.putExtra(
                    "pin",
                    handleStrNull(videoApptDetails!!.getVendorGuestPin())
                )
                // vendor_host_pin is replaced later in the zoom block with the guest pin, because
                // a second putExtra with the same key overwrites the first.
                zoomIntent.putExtra(
                    "vendor_host_pin",
                    handleStrNull(videoApptDetails!!.getVendorHostPin())
                )
                zoomIntent.putExtra("meeting_id", vvEventsMeetingId)
                zoomIntent.putExtra("vvCodec", Utils.getConfigValueForKey("APTVV", "vvCodec", mContext))

                // The four refresh and timeout intervals are sent only when the vendor config has
                // a client API block; otherwise the meeting screen receives none of them.
                if (videoApptDetails!!.getVendorConfig() != null) {
                    if (null != videoApptDetails!!.getVendorConfig()!!
                            .getClientAPI()
                    ) {
                        zoomIntent.putExtra(
                            "vv_ref_default_interval",
                            videoApptDetails!!.getVendorConfig()!!.getClientAPI()!!
                                .getRefDefaultInterval()
                        )
                        zoomIntent.putExtra(
                            "vv_ref_retry_interval",
                            videoApptDetails!!.getVendorConfig()!!.getClientAPI()!!
                                .getRefRetryInterval()
                        )
                        zoomIntent.putExtra(
                            "vv_ref_token_timeOut",
                            videoApptDetails!!.getVendorConfig()!!.getClientAPI()!!
                                .getRefTokenTimeOut()
                        )
                        zoomIntent.putExtra(
                            "vv_req_token_timeOut",
                            videoApptDetails!!.getVendorConfig()!!.getClientAPI()!!
                                .getReqTokenTimeOut()
                        )
                    }

                }

                zoomIntent.putParcelableArrayListExtra("ice_servers", iceServerArrayList)

                // Running late message for the meeting screen
                if (AppConfig2.isRunningLateAlertShown) {
                    val time = DateUtils.convertTimestampToPST(videoApptDetails!!.getRunLateMeetingTime())

                    val localTime: String?
                    localTime = if ("es".equals(NetworkConfig.LOCAL_LANGUAGE_CODE, true)) {
                        time?.lowercase(Utils.getLocale(mContext))
                    } else {
                        time?.uppercase(Utils.getLocale(mContext))
                    }
                    val runningLateAlert = java.lang.StringBuilder()
                        .append(getStringOnKey(mContext, mResourceMap, "your_video_visit_will_now_start_at_"))
                        .append(localTime)
                        .append(" ")
                        .append(getStringOnKey(mContext, mResourceMap, "pt"))
                    if (runningLateAlert.isNotEmpty()) {
                        var value = runningLateAlert.toString()
                        value = value.substring(runningLateAlert.length - 1)
                        val isConsistToPeriod = ".".equals(value, true)
                        if (!isConsistToPeriod) {
                            runningLateAlert.append(".")
                        }
                    }
                    // trimIndent strips the shared indentation and the blank first and last lines,
                    // leaving two lines: the start-time sentence, then the doctor-late text.
                    zoomIntent.putExtra("runningLateMessage", java.lang.StringBuilder().append("\n     ").append(runningLateAlert).append("\n     ").append(getStringOnKey(mContext, mResourceMap, "your_doctor_late"))
                        .append("\n     ").toString().trimIndent())
                    // Stores the same message in PreferenceHolder only when the current details
                    // still say running late.
                    if ("true".equals(videoApptDetails?.getIsRunningLate(), true)) PreferenceHolder.getInstance().setRunningLateMessage(java.lang.StringBuilder().append("\n     ").append(runningLateAlert).append("\n     ").append(getStringOnKey(mContext, mResourceMap, "your_doctor_late"))
                        .append("\n     ").toString().trimIndent())
                }

                // These puts replace earlier values for vendor_host_pin and meeting_id. The
                // meeting screen therefore gets the guest pin and the vendor meeting id under
                // those keys, along with the SDK token and web domain.
                if ("zoom".equals(
                        handleStrNull(videoApptDetails!!.vendor),
                        true
                    )
                ) {
                    zoomIntent.putExtra("sdkToken", videoApptDetails!!.getVendorConfig()?.sdkToken)
                    zoomIntent.putExtra("web_domain", videoApptDetails!!.roomJoinUrl)
                    zoomIntent.putExtra("vendor_host_pin", videoApptDetails!!.vendorGuestPin)
                    zoomIntent.putExtra(
                        "meeting_id",
                        videoApptDetails!!.meetingVendorId
                    )
                }
                // Fragment.startActivity throws IllegalStateException when the fragment is not
                // attached to a host, so the fallback starts the meeting through the stored
                // context; any other failure is only logged.
                try {
                    startActivity(zoomIntent)
                    Utils.doEntryScreenAnimation(getActivity())
                } catch (e: IllegalStateException) {
                    mContext.startActivity(zoomIntent)
                    Utils.doEntryScreenAnimation(getActivity())
                } catch (e: Exception) {
                    AppLogger.exception("Can't load the view")
                }
            }
        } else if (null == videoApptDetails!!.vendor) {
            videoApptDetails!!.vendor = "zoom"
        }
    }

    /**
     * Navigate to Appointment List screen (1st Tab of Appointments Bottom Navigation)
     *
     */
    fun navigateToAppointmentList(): Boolean {
        // Opens the main activity on landing tab position 3, row 0, with appointment list type 1,
        // and clears AppConfig2.appointmentListFlag first. Pull-to-refresh is requested only when
        // Utils.needDownload(201) says so. Always returns true.
        val updatedApptListCall = Intent(mContext, KpUserMainActivity::class.java)
        AppConfig2.appointmentListFlag = false
        updatedApptListCall.putExtra("KPLandingPageTabPosition", 3)
        updatedApptListCall.putExtra("KPLandingPageRowPosition", 0)
        RunTimeData.getInstance().setApptListType(1)
        if (Utils.needDownload(201, mContext)) {
            RunTimeData.getInstance().pullToRefreshFlag = true
        }
        RunTimeData.getInstance().setFromLandingPage(true)
        startActivity(updatedApptListCall)
        Utils.doEntryScreenAnimation(getActivity())
        return true
    }

    /**
     * Scroll to Active Appointment
     *
     * @param appointmentList
     */
    fun scrollToCurrentAppointment(appointmentList: ArrayList<UpcomingAppointment>?) {
        // Chooses the pager page. A surgery appointment on today's day of month wins at once. A
        // video visit that started within the last 120 minutes is chosen if nothing was picked
        // before. After a past appointment has been seen, a later future appointment is chosen.
        // When no appointment starts after now, the last page is chosen instead.
        if(null == appointmentList) return

        var index = -1 // No position selected yet
        var isDateMisMatch = false
        // Define the format for the date-time strings
        val locale = Utils.getLocale(mContext)
        // Start strings are parsed as Los Angeles time, so the after and before checks against now
        // compare real instants.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale)
        format.timeZone = TimeZone.getTimeZone("America/Los_Angeles")
        val currentDate = Date() // Current date
        var isNoItemAfterCurrentDate = true
        for ((position, apptData) in appointmentList.withIndex()) {

            val dateNew = apptData.start?.let { format.parse(it) }

            if (dateNew != null && dateNew.after(currentDate)) {
                isNoItemAfterCurrentDate = false
            }
            val convertedDate = DateUtils.convertDateStringToLong(apptData.start)
            val apptDateCalendar = Calendar.getInstance()
            apptDateCalendar.timeInMillis = convertedDate
            AppLogger.info("Appt Date is : $apptDateCalendar")
            val apptDateCal = DateUtils.setCalendarData(apptDateCalendar)
            val apptDateOfTheMonth = apptDateCal.get(Calendar.DAY_OF_MONTH)
            val currentDateTime = Calendar.getInstance()
            val currentDateOfMonth = currentDateTime.get(Calendar.DAY_OF_MONTH)
            currentDateTime.timeZone = DateUtils.setTimeZoneToPST()
            currentDateTime.timeInMillis = System.currentTimeMillis()
            val calendarCurrentDate = DateUtils.setCalendarData(currentDateTime)
            AppLogger.info("currentDateTime Date is : $currentDateTime")
            val apptDate = apptDateCal.timeInMillis
            val currDate = calendarCurrentDate.timeInMillis
            val mAppointmentType: String? = handleStrNull(apptData.appointmentType)
            // For surgery, a matching day of month selects it and returns. A future surgery
            // returns too, keeping any page already picked, or leaving the current page when none
            // was.
            if ("SURGERY_VISIT".equals(mAppointmentType, true) || apptData.appointmentTypeDetailSurgery == true) {
                if (apptDateOfTheMonth == currentDateOfMonth) {
                    viewPager?.currentItem = position
                    return
                }
                if (apptDateCalendar
                        .compareTo(currentDateTime) > 0
                ) {
                    if (index != -1) viewPager?.currentItem = index
                    return
                }
            } else if (AppointmentTypeChecker.isVideoAppointment(handleStrNull(apptData.appointmentType))) {
                // Video visits are checked only until a page is picked. For example, a video visit
                // that started 30 minutes ago is picked, and a later regular appointment does not
                // replace it because no past appointment was seen before it.
                if (index == -1) {
                    if (apptDateCalendar.before(currentDateTime)) {
                        val calculateMinDifference = TimeUnit.MILLISECONDS.toMinutes(currDate - apptDate)
                        AppLogger.info("TimeDiff is : $calculateMinDifference")
                        if (calculateMinDifference <= 120) {
                            index = position
                        }
                    } else {
                        if (!isDateMisMatch && currentDate.after(dateNew)) {
                            isDateMisMatch = true
                        }
                        if (isDateMisMatch && currentDate.before(dateNew)) {
                            index = position
                        }
                    }
                }
            } else {
                // The first appointment whose start is before now sets isDateMisMatch. After that,
                // each later appointment that starts after now sets index, and this branch does
                // not check whether index is already set.
                if (!isDateMisMatch && currentDate.after(dateNew)) {
                    isDateMisMatch = true
                }
                if (isDateMisMatch && currentDate.before(dateNew)) {
                    index = position
                }
            }
        }
        if (index != -1) {
            viewPager?.currentItem = index
        }
        // Runs after the index selection, so when every start is in the past the last page
        // replaces any index found above.
        if (isNoItemAfterCurrentDate) {
            viewPager?.currentItem = appointmentList.size - 1
        }
    }

    /**
     * update page indicator
     *
     * @param selectedIndex selected page index
     */
    fun updatePageIndicator(selectedIndex: Int) {
        // Resets every indicator to unselected and then selects one; selectedIndex must be below
        // pageCount or the array access throws.
        for (i in 0 until pageCount) {
            indicatorViews[i]?.setImageDrawable(
                ContextCompat.getDrawable(requireActivity(), R.drawable.upcoming_appointment_unselected_page_indicator)
            )
        }

        indicatorViews[selectedIndex]?.setImageDrawable(
            ContextCompat.getDrawable(requireActivity(), R.drawable.upcoming_appointment_selected_page_indicator)
        )
    }

    /**
     * update next appointment label
     *
     * @param appointmentList appointment List
     */
    fun updateNextAppointmentHeader(appointmentList: ArrayList<UpcomingAppointment>) {
        // No appointments hides the header. One appointment shows the singular text and turns the
        // indicator layout into an empty spacer below the pager, with zero height and a bottom
        // margin from Utils.getMargin for 24. More than one shows the count text, so a list of 3
        // formats next_appointment_with_count with 3.
        if (appointmentList.size == 0) {
            getBinding()?.nextAppointmentHeader?.setVisibility(View.GONE)
        } else if (appointmentList.size == 1) {
            getBinding()?.nextAppointmentHeader?.setText(getStringOnKey(mContext, mResourceMap, "next_appointment"))

            // Ensure the layout visibility is set to VISIBLE when there's an appointment
            getBinding()?.pageIndicatorLayout?.setVisibility(View.VISIBLE)

            // Calculate margin dynamically for one item
            val margin: Int = Utils.getMargin(mContext, 24)

            // Set layout params dynamically for one item
            val params: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(getBinding()?.pageIndicatorLayout?.layoutParams)
            params.addRule(RelativeLayout.BELOW, R.id.viewPager) // Below the ViewPager
            params.height = 0
            params.topMargin = 0
            params.bottomMargin = margin
            getBinding()?.pageIndicatorLayout?.layoutParams = params // Apply the params to the binding
        } else {
            getBinding()?.nextAppointmentHeader?.setVisibility(View.VISIBLE)
            getBinding()?.nextAppointmentHeader?.setText(String.format(getStringOnKey(mContext, mResourceMap, "next_appointment_with_count"), appointmentList.size))
        }
    }

    /**
     * Shows dialog for any video visit error with different conditions.
     * @param title        - The title of the alert dialog.
     * @param message      - The message to be displayed in the alert dialog.
     * @param isFirebaseEventRequired     - A boolean value indicating whether the analytics event is logged.
     * @param gaLogEventName - The name of the analytics event.
     * @param gaLogEventParamName - The name of the parameter for the analytics event.
     * @param gaLogEventParamValue - The value of the parameter for the analytics event.
     * @param isNormalScreenNeeded shows the plain alert dialog instead of the generic dialog fragment
     * @param okText text of the positive button
     */
    fun showVideoVisitErrorDialog(
        title: String,
        message: String,
        isFirebaseEventRequired: Boolean,
        gaLogEventName: String?,
        gaLogEventParamName: String?,
        gaLogEventParamValue: String?,
        isNormalScreenNeeded: Boolean = false,
        okText : String= getStringOnKey(mContext, mResourceMap, "ok_text")

    ) {
        // Logs a page_view event whose parameter name fills two slots and whose parameter value
        // fills the section slot; gaLogEventName is not passed to the tracker.
        if (isFirebaseEventRequired) {
            val cjaInstance = AnalyticsTracker.getInstance()
            cjaInstance?.logCJAEvent(
                mContext,
                "page_view",
                null,
                "",
                "LandingPage",
                gaLogEventParamName,
                null,
                gaLogEventParamName,
                "Homescreen",
                gaLogEventParamValue,  // Set the parameter value
                "Sign In",""
            )
        }

        // The plain dialog and the generic sheet both use okText, whose default is looked up when
        // the call is made. The sheet uses NetworkErrorLogListener, so its buttons only close it,
        // and it is shown under the shared appointment bottom-sheet tag.
        if (isNormalScreenNeeded) {
            AlertDialogHelper(
                mContext,
                title,
                message,
                okText,
                null,
                null,null
            ).showDialog()
        } else {
            val errorFragment: GenericDialogFragment =
                GenericDialogFragment(
                    mContext, NetworkErrorLogListener(),
                    title,
                    message,
                    okText,
                    "",
                    Utils.setFontStyle(
                        mContext,
                        "Roboto-Bold.ttf"
                    ),
                    Utils.setFontStyle(
                        mContext,
                        "Roboto-Regular.ttf"
                    ), Utils
                        .setFontStyle(
                            mContext,
                            "Roboto-Medium.ttf"
                        ),
                    R.drawable.ic_alert_yellow,true
                )
            errorFragment.show(
                requireActivity().supportFragmentManager,
                AppConfig2.APPOINTMENT_GENERIC_BOTTOM_SHEET_DIALOG_FRAGMENT_TAG
            )
        }
    }

    fun showBottomSheetError(
        title: String,
        key: String,
        positiveButtonKey: String,
        negativeMsg: String,
        positiveMsg: String,
        errorFrag: String
    ) {
        // Title, message and button text are resource keys resolved here;
        // NetworkErrorMessageListener logs negativeMsg or positiveMsg when the matching button is
        // tapped.
        val errorFragment: GenericDialogFragment = GenericDialogFragment(
            mContext, NetworkErrorMessageListener(negativeMsg, positiveMsg),
            getStringOnKey(mContext, mResourceMap, title),
            getStringOnKey(mContext, mResourceMap, key),
            getStringOnKey(mContext, mResourceMap, positiveButtonKey),
            "",
            Utils.setFontStyle(mContext, "Roboto-Bold.ttf"),
            Utils.setFontStyle(mContext, "Roboto-Regular.ttf"),
            Utils.setFontStyle(mContext, "Roboto-Medium.ttf"),
            R.drawable.ic_alert_yellow,true
        )
        errorFragment.show(requireActivity().supportFragmentManager, errorFrag)
    }

    fun showPermissionDeniedDialog(requestCode: Int) {
        // The message comes from PermissionUtils for the request code (109 or 115) followed by the
        // settings hint. OK opens the app's settings page through permissionDeniedListener, and
        // the cancel text has no listener.
        val permissionDeniedMessage = PermissionUtils.permissionDeniedMessage(requestCode, mContext)
        val permissionDenied: String =
            getStringOnKey(mContext, mResourceMap, "permission_denied")
        val openAppSettings =
            permissionDeniedMessage + " " + getStringOnKey(
                mContext, mResourceMap,
                "permission_denied_settings"
            )
        val okText: String =
            getStringOnKey(mContext, mResourceMap, "ok_text")
        val positiveListener = permissionDeniedListener
        val cancelText: String =
            getStringOnKey(mContext, mResourceMap, "cancel_text")
        AlertDialogHelper(
            mContext,
            permissionDenied,
            openAppSettings,
            okText,
            positiveListener,
            cancelText,null
        ).showDialog()
    }

    /**
     * Shows a dialog with a network error message and a retry option.
     * @param appointment - The appointment whose video details are fetched again on retry.
     */
    fun showNetworkErrorRetryDialog(appointment: AppointmentListWrapperClass) {
        // Retry fetches the same appointment's details again through the normal fetch path; cancel
        // only logs.
        val retryAppt: GenericDialogListener = object : GenericDialogListener {
            override fun onNegativeButtonOfNetworkErrorClick() {
                AppLogger.info("onNegativeButtonOfNetworkErrorClick...Retry")
            }

            override fun onPositiveButtonOfNetworkErrorClick() {
                fetchVideoAppointmentDetails(appointment)
            }
        }
        val errorFragment: GenericDialogFragment
        errorFragment = GenericDialogFragment(
            mContext,
            retryAppt,
            getStringOnKey(mContext, mResourceMap, "error_title"),
            getStringOnKey(mContext, mResourceMap, "error_status_20_v_8_2"),
            getStringOnKey(mContext, mResourceMap, "btn_txt_retry"),
            getStringOnKey(mContext, mResourceMap, "cancel_text"),
            Utils.setFontStyle(mContext, "Roboto-Bold.ttf"),
            Utils.setFontStyle(mContext, "Roboto-Regular.ttf"),
            Utils.setFontStyle(mContext, "Roboto-Medium.ttf"),
            R.drawable.ic_alert_yellow,true
        )
        errorFragment.show(requireActivity().supportFragmentManager, AppConfig2.APPOINTMENT_GENERIC_BOTTOM_SHEET_DIALOG_FRAGMENT_TAG)
    }

    /**
     * Load Upcoming Appointments into ViewPager
     *
     */
    fun loadData() {
        // Each emission clears and refills appointmentList. An empty or null list hides the pager,
        // indicators and container and posts true. Otherwise it logs a page view, splits the list
        // for the adapter, builds the page indicators and sets the adapter. Both branches then
        // pick the page and update the header.
        val response: LiveData<ArrayList<UpcomingAppointment>> = mP2cApptViewModel.getAppointmentsForTwoDays(mContext)

        response.observe(viewLifecycleOwner) { mOnlineUpcomingAppointments ->
            appointmentList.clear()
            appointmentList.addAll(mOnlineUpcomingAppointments ?: arrayListOf())
            if (mOnlineUpcomingAppointments == null || mOnlineUpcomingAppointments.isEmpty()) {
                noAppointmentsLiveData.postValue(true)
                viewPager?.visibility = View.GONE
                binding?.pageIndicatorLayout?.visibility = View.GONE
                binding?.upcomingAppointmentsContainer?.visibility = View.GONE
            } else {
                // Sets the RunTimeData tracking flag to true when it is not yet tracked.
                if (!RunTimeData.getInstance().isUpcomingApptsCardTracked()) {
                    RunTimeData.getInstance().trackUpcomingApptsCard = true
                }

                val instance = AnalyticsTracker.getInstance()
                instance?.logCJAEvent(
                    mContext,
                    "page_view",
                    null,
                    "",
                    "LandingPage",
                    "Sign In",
                    null,
                    "",
                    "Homescreen",
                    "Appointments",
                    "Sign In",
                    ""
                )

                // VV update config values passed to the adapter
                videoVisitOneOnOneUpdate = Utils.getConfigValueForKey("APPT", "VideoVisitOneOnOneUpdate", mContext)
                zoomGroupAndClassUpdate = Utils.getConfigValueForKey("APPT", "ZoomGroupAndClassUpdate", mContext)
                // When the APPT feature is not visible the container is hidden, but the adapter is
                // still built and set.
                val cjaInstance = KillSwitch2.checkFeatureVisibilityStatus("APPT")
                if (!cjaInstance.first) {
                    binding?.upcomingAppointmentsContainer?.visibility = View.GONE
                }

                val otherAppointmentList = ArrayList(mOnlineUpcomingAppointments)
                val appointmentHeader = UpcomingAppointment()
                val primaryTypeApptList: MutableList<UpcomingAppointment> = mutableListOf()
                for (upcomingAppointment in otherAppointmentList) {
                    // Video, webinar, Zoom group and Zoom class visits form the primary list.
                    // VIDEO_VISIT is matched case-sensitively and the others ignore case. For
                    // example, [video visit, office visit, Zoom class] gives a primary list of
                    // [blank header, video visit, Zoom class] and an other list of [office visit].
                    if (("VIDEO_VISIT".equals(upcomingAppointment.appointmentType, false)||
                                "WEBINAR_VISIT".equals(upcomingAppointment.appointmentType, true)||
                                ("ZOOM_GROUP".equals(upcomingAppointment.appointmentType, true))||
                                ("ZOOM_CLASS".equals(upcomingAppointment.appointmentType, true)))
                    ) primaryTypeApptList.add(upcomingAppointment)
                }

                // removeAll matches by equals, so every element equal to a primary appointment
                // also leaves the other list.
                otherAppointmentList.removeAll(primaryTypeApptList)
                AppLogger.info("other list count" + otherAppointmentList.size)
                if (otherAppointmentList.isNotEmpty())
                    // A blank UpcomingAppointment is inserted as a header at position 0 only when
                    // other appointments exist.
                    primaryTypeApptList.add(0, appointmentHeader)
                AppLogger.info("VV and online list count" + primaryTypeApptList.size)

                // MyChart migration kill switch for appointments
                val isMyChartMigrated = KillSwitch2.isMyChartMigrationEnabled("APPT")

                // Populate adapter
                val upcomingAppointmentsAdapter = UpcomingAppointmentsAdapter(
                    mContext,
                    mOnlineUpcomingAppointments,
                    this,
                    videoVisitOneOnOneUpdate,
                    zoomGroupAndClassUpdate,
                    otherAppointmentList,
                    primaryTypeApptList,
                    isMyChartMigrated
                )
                // The adapter count, not the list size, sets how many indicators are built.
                pageCount = upcomingAppointmentsAdapter.count

                // Create page indicators
                indicatorViews = arrayOfNulls(pageCount) // Create array with current page count

                // With one page or none, the indicator row is INVISIBLE, so it keeps its space in
                // the layout, and indicatorViews stays all null.
                if (pageCount <= 1) {
                    indicatorLayout?.visibility = View.INVISIBLE
                } else {
                    indicatorLayout?.visibility = View.VISIBLE
                    indicatorLayout?.removeAllViews()

                    // Calculate margin dynamically
                    val margin: Int = Utils.getMargin(mContext, 8)

                    for (i in 0 until pageCount) {
                        indicatorViews[i] =
                            ImageView(requireActivity()) // Assign ImageView to array

                        // Set initial state
                        indicatorViews[i]?.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireActivity(),
                                R.drawable.upcoming_appointment_unselected_page_indicator
                            )
                        )

                        val params = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )

                        // Apply margin between indicators
                        if (i != pageCount - 1) {
                            params.setMargins(0, 0, margin, 0)
                        }

                        indicatorLayout?.addView(indicatorViews[i], params)
                    }

                    // Mark the current page indicator as selected
                    if (currentPage == 0) {
                        indicatorViews[0]?.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireActivity(),
                                R.drawable.upcoming_appointment_selected_page_indicator
                            )
                        )
                    } else {
                        indicatorViews[currentPage]?.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireActivity(),
                                R.drawable.upcoming_appointment_selected_page_indicator
                            )
                        )
                    }
                }

                // Set adapter to viewPager
                viewPager?.apply {
                    adapter = upcomingAppointmentsAdapter
                    setAnimationEnabled(false)
                    setFadeEnabled(false)
                    setClipToPadding(false)
                    // The offscreen limit equals the list size, so the pager keeps every page
                    // alive instead of recreating pages on swipe.
                    setOffscreenPageLimit(mOnlineUpcomingAppointments.size)
                }

            }

            // Runs for empty lists too; a null list makes scrollToCurrentAppointment return at
            // once and gives the header an empty list.
            scrollToCurrentAppointment(mOnlineUpcomingAppointments)
            updateNextAppointmentHeader(mOnlineUpcomingAppointments ?: arrayListOf())
        }

        // A new page listener is added on every loadData call; it moves the selected indicator to
        // the page being shown.
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                AppLogger.info("onPageScrollStateChanged")
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                AppLogger.info("onPageScrolled")
            }

            override fun onPageSelected(position: Int) {
                updatePageIndicator(position)
            }
        })
    }

    override fun onAppointmentClick(appointmentObj: UpcomingAppointment, selectedTagName: String) {
        // The not-null assertion throws NullPointerException if the tag has no CJA button name.
        val secondaryItemCJAEventName = AppointmentUtils.getButtonNameForCJABasedOnTag(selectedTagName)!!
        trackAppointmentButtonClick(secondaryItemCJAEventName)

        // Setting Clicked Appointment object
        clickedAppointment = AppointmentMapper.toAppointmentListWrapperClass(appointmentObj)

        val actionName = selectedTagName == UpComingApptTags.VIEW_DETAILS.action
        when {
            actionName -> {
                // Navigating to Appointment Details Screen
                navigateToAppointmentDetail(clickedAppointment)
            }

            selectedTagName == UpComingApptTags.CHECK_IN_NOW.action -> {
                // When ECI is migrated to MyChart or disabled, check-in goes through MyChart with
                // the appointment's encCSN, and nothing happens when encCSN is null. Otherwise a
                // required feature upgrade stops the flow before the web check-in opens.
                if (KillSwitch2.isMyChartMigrationEnabled("ECI") || KillSwitch2.isFeatureDisabled("ECI")) {
                    val encCSN: String? = appointmentObj.encCSN
                    if (encCSN != null) {
                        KillSwitch2.handleMyChartFeatureNavigation("ECI", requireActivity(),"encCSN",encCSN)
                    }
                } else {
                    if(Utilities.getModuleCodeForFeatureLevelUpgrade(requireContext(), "ECI", requireActivity().supportFragmentManager)){
                        return
                    }
                    // Launch normal Checkin flow
                    openCheckIn(appointmentObj)
                }
            }

            // Both join tags let the kill-switch helper choose first; only the details outcome
            // starts the video-visit fetch and join flow.
            selectedTagName == UpComingApptTags.JOIN_NOW.action
                    || selectedTagName == UpComingApptTags.JOIN_NOW_WITH_SOFT_UPDATE.action -> {
                val navigationType =
                    AppointmentUtils.handleKillSwitchForAppointmentDetails(clickedAppointment, getActivity())
                when (navigationType) {
                    AppointmentNavigation.AppointmentDetails -> {
                        // Join and start video visit
                        fetchVideoAppointmentDetails(clickedAppointment)
                    }

                    AppointmentNavigation.AppointmentList ->{
                        navigateToAppointmentList()
                    }

                    AppointmentNavigation.NULL ->{
                        AppLogger.info("Soft/Hard Kill Switch type is enabled")
                    }

                    else -> {}
                }
            }

            selectedTagName == UpComingApptTags.APP_UPDATE.action -> {
                // Open the app update screen
                val intent = Intent(mContext, GoogleUpdateActivity::class.java)
                intent.putExtra("COMING_FROM_APP_UPGRADE_DIALOG_SCREEN", false)
                intent.putExtra("UPDATE_MESSAGE", getStringOnKey(mContext, mResourceMap, "app_update_msg"))
                // Opens the update screen with update type 50002 and the localized update message,
                // marked as not opened from the upgrade dialog.
                intent.putExtra("AppUpdateType", 50002)
                mContext.startActivity(intent)
            }

            selectedTagName == UpComingApptTags.INSTALL_ZOOM_APP.action -> {
                // Handle New Kill Switch Type
                val navigationType =
                    AppointmentUtils.handleKillSwitchForAppointmentDetails(clickedAppointment, getActivity())
                when (navigationType) {
                    // The details outcome opens the Zoom app's store page in a browser or store
                    // app through ACTION_VIEW.
                    AppointmentNavigation.AppointmentDetails -> {
                        // Navigate to Play Store
                        val uri =
                            Uri.parse("https://play.google.com/store/apps/details?id=us.zoom.videomeetings")

                        val webIntent = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(webIntent)
                    }

                    AppointmentNavigation.AppointmentList ->{
                        navigateToAppointmentList()
                    }

                    AppointmentNavigation.NULL ->{
                        AppLogger.info("Soft/Hard Kill Switch type is enabled")
                    }

                    else -> {}
                }
            }

            selectedTagName == UpComingApptTags.JOIN_USING_ZOOM_APP.action ||
            selectedTagName == UpComingApptTags.JOIN_USING_ZOOM_APP_WITH_SOFT_UPDATE.action-> {
                // Handle New Kill Switch Type
                val navigationType =
                    AppointmentUtils.handleKillSwitchForAppointmentDetails(clickedAppointment, getActivity())
                when (navigationType) {
                    AppointmentNavigation.AppointmentDetails -> {
                        val consentFlag =
                            AppointmentTypeChecker.getValue(clickedAppointment.appointmentAdditionalInfoList, "consentFlag")
                        // Consent flag "A" requests the video link directly with that consent; any
                        // other or missing flag opens the terms screen with the appointment
                        // serialized under appDetailObj.
                        if(null!= consentFlag && consentFlag== "A"){
                            launchVideoLinkWithConsent("A", clickedAppointment)
                        }else{
                            val goTermsCondition = Intent(activity, TermsAndConditionsForVVEActivity::class.java)
                            val bundle = Bundle()
                            bundle.putSerializable("appDetailObj", clickedAppointment)
                            goTermsCondition.putExtras(bundle)
                            startActivity(goTermsCondition)
                        }
                    }

                    AppointmentNavigation.AppointmentList ->{
                        navigateToAppointmentList()
                    }

                    AppointmentNavigation.NULL ->{
                        AppLogger.info("Soft/Hard Kill Switch type is enabled")
                    }

                    else -> {}
                }
            }
            selectedTagName == UpComingApptTags.GO_TO_MY_CHART.action ->{
                activity?.let {
                    KillSwitch2.handleMyChartFeatureNavigation(
                        "APPT",
                        it,"","")
                }
            }

            else -> navigateToAppointmentDetail(clickedAppointment)
        }
    }


    /**
     * mContext must be set here before onCreate, which reads it for strings, fonts and the view
     * model.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * A tap on the card itself logs a card click and always opens the appointment details path.
     */
    override fun onCardClick(appointmentObj: UpcomingAppointment) {
        // Setting Clicked Appointment object
        clickedAppointment = AppointmentMapper.toAppointmentListWrapperClass(appointmentObj)
        val cjaInstance = AnalyticsTracker.getInstance()
        cjaInstance?.logCJAClickMartEvent(
            mContext,
            "click_mart_element",
            null,
            "",
            "LandingPage",
            "Sign In",
            null,
            "Upcoming Appointment Card",
            "Homescreen",
            "Appointments",
            "Sign In",
            ""
        )
        navigateToAppointmentDetail(clickedAppointment)
    }
    /**
     * Consolidated cards always go to MyChart for appointments, and do nothing when the fragment
     * has no activity.
     */
    override fun onConsolidatedCardClick(appointmentObj: UpcomingAppointment) {
        activity?.let {
            KillSwitch2.handleMyChartFeatureNavigation(
                "APPT",
                it,"","")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mResourceMap = Utils.initializeLocale(mContext)
        regularTypeface = Utils.setFontStyle(mContext, "Roboto-Regular.ttf")
        boldTypeface = Utils.setFontStyle(mContext, "Roboto-Bold.ttf")
        mFrontController = FrontController.getInstance()
        // Using this fragment as the ViewModelStoreOwner keeps the view model for the fragment's
        // whole life, not just for one view.
        mP2cApptViewModel = ViewModelProvider(this).get(AppointmentViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The pager and indicator layout are cached before loadData, which needs them to set the
        // adapter and build the indicators.
        binding = UpcomingAppointmentsBinding.inflate(inflater, container, false)
        val view = binding!!.root
        viewPager = binding?.viewPager
        indicatorLayout = binding?.pageIndicatorLayout

        videoCallHandler = VideoVisitAudit(
            mContext
        )

        // One receiver is registered under two separate filters; RECEIVER_NOT_EXPORTED keeps other
        // apps from delivering these broadcasts.
        ContextCompat.registerReceiver(
            mContext,
            vvEventReceiver,
            IntentFilter("BROADCAST_VV_ACTION"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        ContextCompat.registerReceiver(
            mContext,
            vvEventReceiver,
            IntentFilter("BROADCAST_VV_EVENT_ACTION"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        ContextCompat.registerReceiver(
            mContext,
            vvTimeoutReceiver,
            IntentFilter("BROADCAST_VV_TIMEOUT_RECIEVER"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        // Called on every view creation, so each new view observes the list again and adds its own
        // page listener.
        loadData()
        return view
    }
    override fun onDestroyView() {
        // The binding is dropped before the receivers are removed, so any late callbacks find a
        // null binding.
        binding = null
        super.onDestroyView()
        try {
            // One unregisterReceiver call removes every filter registered for that receiver. An
            // exception, such as for a receiver that is not registered, is caught and logged so
            // onDestroyView still completes.
            mContext.unregisterReceiver(vvEventReceiver)
            mContext.unregisterReceiver(vvTimeoutReceiver)
        } catch (e: Exception) {
           AppLogger.exception("Can't load the view")
        }
    }

    override fun onLinkClick(appointmentObj: UpcomingAppointment, selectedTagName: String) {
        // Setting Clicked Appointment object
        clickedAppointment = AppointmentMapper.toAppointmentListWrapperClass(appointmentObj)
        // Tags are compared case-insensitively with localized strings. The preparation link
        // requests permissions with code 115, so a later grant does not join. The pre-visit link
        // opens details only when the appointment has questionnaire data; otherwise nothing
        // happens.
        if (selectedTagName.equals(
                getStringOnKey(mContext, mResourceMap, "prepare_for_your_video_visit"),
                true
            )
        ) {
            trackAppointmentButtonClick("Prepare for your Video Visit")
            requestPermissionForCameraAndAudio(false)
        } else if(selectedTagName.equals(
                getStringOnKey(mContext, mResourceMap, "review_pre_visit_instructions"),
                true
            )){
            if(appointmentObj.listOfQuestionnaireData.isNotEmpty()) {
                trackAppointmentButtonClick("Complete Pre-Visit Tasks")
                navigateToAppointmentDetail(clickedAppointment)
            }
        }
    }

    companion object {
        fun dismissDialogOk(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        fun dismissDialogCancel(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        /**
         * Also resets the RunTimeData click flag, so the join action can be tapped again after the
         * no-front-camera alert.
         */
        fun dismissDialogAndResetClickFlag(dialog: DialogInterface, which: Int) {
            RunTimeData.getInstance().setClickFlg(false)
            dialog.dismiss()
        }

        /**
         * Clears the permission registration and the click flag, closes the dialog, then opens
         * this app's system settings page built from the activity's package name.
         */
        fun openAppSettings(
            fragment: UpcomingAppointmentsFragment,
            dialog: DialogInterface,
            which: Int
        ) {
            RunTimeData.getInstance().permissionWebViewFragment = null
            RunTimeData.getInstance().setClickFlg(false)
            // Navigate user to app settings
            dialog.dismiss()
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.setData(Uri.fromParts("package", fragment.requireActivity().packageName, null))
            fragment.startActivity(intent)
        }
    }

    /**
     * Listener for the generic error sheet; both buttons do nothing beyond the sheet's own
     * dismissal.
     */
    class NetworkErrorLogListener : GenericDialogListener {
        override fun onNegativeButtonOfNetworkErrorClick() {
        }

        override fun onPositiveButtonOfNetworkErrorClick() {
        }
    }

    /**
     * Logs the given message for whichever button is tapped, so the log shows which error sheet
     * was closed and how.
     */
    class NetworkErrorMessageListener(
        private val negativeMessage: String,
        private val positiveMessage: String
    ) : GenericDialogListener {
        override fun onNegativeButtonOfNetworkErrorClick() {
            AppLogger.info(negativeMessage)
        }

        override fun onPositiveButtonOfNetworkErrorClick() {
            AppLogger.info(positiveMessage)
        }
    }

    /**
     * Built when the fragment is constructed and bound to this instance;
     * showPermissionDeniedDialog uses it as the OK action that opens app settings.
     */
    private val permissionDeniedListener = DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
        openAppSettings(
            this,
            dialog,
            which
        )
    }
}
