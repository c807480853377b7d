/*
 * Receives the details of a video visit as intent extras, stores them in a MeetingViewModel and in
 * fields, and starts Zoom SDK initialization through SdkInitializer. When initialization succeeds,
 * onZoomSDKInitializeResult configures the SDK, registers this activity as meeting listener and
 * joins the meeting. Meeting status changes then lead to openMyMeeting, which hands the same
 * extras to MyMeetingActivity and finishes this screen. The in-meeting notification handle uses
 * returnToMeeting to rebuild those extras. Errors raise a dialog whose OK button broadcasts a
 * leaving event and closes the activity.
 */
package org.kp.tpmg.ttg.mdozoomsdk.ui

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.webkit.URLUtil
import android.widget.Toast
import androidx.activity.viewModels
import org.kp.tpmg.ttg.mdozoomsdk.callbacks.ZoomAuthCallbacks
import org.kp.tpmg.ttg.mdozoomsdk.callbacks.ZoomAuthCallbacks.AuthCallbackListener
import org.kp.tpmg.ttg.mdozoomsdk.databinding.InitializeZoomMeetingBinding
import fireBaseServices.AnalyticsTracker
import org.kp.tpmg.ttg.mdozoomsdk.firebase.CjaEventProperties
import org.kp.tpmg.ttg.mdozoomsdk.firebase.SignInHolder
import org.kp.tpmg.ttg.mdozoomsdk.helpers.PreferenceHolder
import org.kp.tpmg.ttg.mdozoomsdk.helpers.WindowHelper
import org.kp.tpmg.ttg.mdozoomsdk.initsdk.SdkInitCallback
import org.kp.tpmg.ttg.mdozoomsdk.initsdk.SdkInitializer
import org.kp.tpmg.ttg.mdozoomsdk.ui.viewmodel.MeetingViewModel
import app.common.util2.AlertDialogHelper
import org.kp.tpmg.ttg.mdozoomsdk.utils.AppUtils
import app.common.util2.DebugLog as LogUtils
import app.common.util2.AuditLog
import java.io.IOException
import java.net.URI
import us.zoom.sdk.CustomizedMiniMeetingViewSize
import us.zoom.sdk.InMeetingNotificationHandle
import us.zoom.sdk.JoinMeetingOptions
import us.zoom.sdk.JoinMeetingParams
import us.zoom.sdk.MeetingParameter
import us.zoom.sdk.MeetingServiceListener
import us.zoom.sdk.MeetingStatus
import us.zoom.sdk.SimpleZoomUIDelegate
import us.zoom.sdk.ZoomError
import us.zoom.sdk.ZoomSDK

/**
 * Takes three listener roles: SdkInitCallback for the init result, MeetingServiceListener for
 * meeting status, and AuthCallbackListener for login and identity events.
 */
class InitializeZoomMeetingActivity :
    BaseFragmentActivity(),
    SdkInitCallback,
    MeetingServiceListener,
    AuthCallbackListener {

    /**
     * Set in onCreate only after the early exits for a logged-in or disconnecting SDK; it is
     * lateinit, so reading it before that throws.
     */
    lateinit var binding: InitializeZoomMeetingBinding
    /**
     * Assigned once in onCreate from ZoomSDK.getInstance(); the rest of the class mixes this field
     * with direct getInstance() calls.
     */
    var zoomSdk: ZoomSDK? = null
    /**
     * Copied from customerKey in onCreate and always forwarded as the "inMeetingUniqueId" extra.
     */
    var meetingUniqueId: String? = null
    /**
     * These three name fields mirror the view model values set in onCreate; handleDialogOk reads
     * them from here for its broadcast.
     */
    var displayName: String? = null
    var memberDisplayName: String? = null
    var preferredDisplayName: String? = null
    var hostPin: String? = null
    /**
     * Read from the "inMeetingUniqueId" extra and passed to the join call as
     * JoinMeetingOptions.customer_key.
     */
    var customerKey: String? = null
    /**
     * Loaded in onCreate; showErrorDialog looks up its title, message and button text in it by
     * key.
     */
    private var localeStrings: Map<String, String>? = null
    /**
     * Built in init, handed to the SDK in onZoomSDKInitializeResult, and cleared again in
     * onDestroy.
     */
    private var m_notificationHandle: InMeetingNotificationHandle? = null
    /**
     * True between onStart and onStop; showErrorDialog shows a dialog only while it is true.
     */
    var isActivityVisible: Boolean = false
    /**
     * JvmName gives the property getter a JVM name apart from the explicit getViewModel() below,
     * so the two do not clash on the JVM.
     */
    @get:JvmName("viewModelValue")
    private val viewModel: MeetingViewModel by viewModels()

    /**
     * Lets the companion functions, which get the activity as a parameter, read the private view
     * model.
     */
    fun getViewModel(): MeetingViewModel = viewModel

    /**
     * The lambda captures this activity, so returnToMeeting reads the view model values at the
     * moment the notification fires, not when the handle is built.
     */
    init {
        m_notificationHandle =
            InMeetingNotificationHandle { context, intent ->
                returnToMeeting(this, context, intent)
            }
    }

    companion object {
        /**
         * Builds and starts the intent back to MyMeetingActivity when the in-meeting notification
         * is used; it always returns true.
         */
        private fun returnToMeeting(
            activity: InitializeZoomMeetingActivity,
            context: Context,
            intent: Intent,
        ): Boolean {
            val returnIntent = Intent(context, MyMeetingActivity::class.java)
            // REORDER_TO_FRONT brings an existing MyMeetingActivity forward instead of stacking a
            // new one.
            returnIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK
            // throws, so the flag is added only in that case.
            if (context !is Activity) {
                returnIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // Optional values are attached only when non-empty, so the receiver finds the extra
            // missing rather than empty.
            if (!AppUtils.isEmpty(activity.getViewModel().mRunningLateMessage)) {
                returnIntent.putExtra("runningLateMessage", activity.getViewModel().mRunningLateMessage)
            }
            if (!AppUtils.isEmpty(activity.getViewModel().vvEventsMeetingId)) {
                returnIntent.putExtra("vv_events_meeting_id", activity.getViewModel().vvEventsMeetingId)
            }
            if (!AppUtils.isEmpty(activity.getViewModel().vvEventsLaunchUrl)) {
                returnIntent.putExtra("event_launch_url", activity.getViewModel().vvEventsLaunchUrl)
            }
            if (!AppUtils.isEmpty(activity.getViewModel().displayName)) {
                returnIntent.putExtra("display_name", activity.getViewModel().displayName)
            }
            if (!AppUtils.isEmpty(activity.getViewModel().preferredDisplayName)) {
                returnIntent.putExtra("preferred_display_name", activity.getViewModel().preferredDisplayName)
            }
            if (!AppUtils.isEmpty(activity.getViewModel().memberDisplayName)) {
                returnIntent.putExtra("member_display_name", activity.getViewModel().memberDisplayName)
            }
            // Unlike the optional extras above, the unique id is always put, passed through
            // handleStrNull.
            returnIntent.putExtra("inMeetingUniqueId", AppUtils.handleStrNull(activity.meetingUniqueId))
            // The guest flag travels as the string "true" or "false", which is the form onCreate
            // and handleDialogOk expect.
            returnIntent.putExtra("isFromGuestLogin", if (activity.getViewModel().isGuestLogin) "true" else "false")
            if (!AppUtils.isEmpty(activity.getViewModel().sdkToken)) {
                returnIntent.putExtra("client_sdk_token", activity.getViewModel().sdkToken)
            }
            // This action marks the intent as a return; the intent from openMyMeeting carries no
            // action and uses the extra "from" = 1 instead.
            returnIntent.action = "action.RETURN_TO_CONF"
            context.startActivity(returnIntent)
            return true
        }

        /**
         * OK handler of the error dialog: dismisses it, broadcasts that the conference is being
         * left, and finishes the activity.
         */
        private fun handleDialogOk(
            activity: InitializeZoomMeetingActivity,
            di: DialogInterface,
            i: Int,
        ) {
            di.dismiss()
            // Tell the host app that the video conference is being left
            if (activity.intent != null &&
                activity.intent?.getStringExtra("isFromGuestLogin") != null &&
                java.lang.Boolean.parseBoolean(activity.intent?.getStringExtra("isFromGuestLogin"))
            ) {
                val intent = Intent("BROADCAST_TEMP_VV_ACTION")
                intent.putExtra("VV_ACTION_VIDEO_VISIT", "VV_ACTION_VIDEO_CONF_LEAVING")
                intent.putExtra("display_name", activity.displayName)
                intent.putExtra("member_display_name", activity.memberDisplayName)
                intent.putExtra("preferred_display_name", activity.preferredDisplayName)
                intent.putExtra("guest_meeting_id", activity.intent.getStringExtra("meeting_id"))
                // setPackage limits delivery to receivers inside this app's own package.
                intent.setPackage(activity.packageName)
                activity.sendBroadcast(intent)
            } else {
                val intent = Intent("BROADCAST_VV_ACTION")
                intent.putExtra("VV_ACTION_VIDEO_VISIT", "VV_ACTION_VIDEO_CONF_LEAVING")
                intent.putExtra("display_name", activity.displayName)
                intent.putExtra("member_display_name", activity.memberDisplayName)
                intent.putExtra("preferred_display_name", activity.preferredDisplayName)
                intent.putExtra("guest_meeting_id", activity.intent.getStringExtra("meeting_id"))
                intent.setPackage(activity.packageName)
                activity.sendBroadcast(intent)
            }
            activity.finish()
        }
    }

    /**
     * Called after a successful init result. If the SDK reports it is not initialized, it shows a
     * toast and starts init again, and the next init result calls this method again.
     */
    private fun joinMeeting() {
        // A null zoomSdk makes this comparison false, so the join path below runs anyway.
        if ((zoomSdk?.isInitialized == false)) {
            Toast.makeText(this, "Init SDK First", Toast.LENGTH_SHORT).show()
            if (getViewModel().sdkJwtToken != null) {
                val domain = viewModel.webDomain
                if (domain != null) {
                    SdkInitializer.getInstance()?.initSDK(this, this, domain, getViewModel().sdkJwtToken.toString())
                }
            }
            return
        }

        // Show the real name auth UI only when the default meeting UI is in use.
        if (ZoomSDK.getInstance().meetingSettingsHelper.isCustomizedMeetingUIEnabled) {
            // This reads the customized-UI setting before the assignment below forces it to true,
            // so it reflects the earlier value.
            ZoomSDK.getInstance().smsService.enableZoomAuthRealNameMeetingUIShown(false)
        } else {
            ZoomSDK.getInstance().smsService.enableZoomAuthRealNameMeetingUIShown(true)
        }

        // Unmutes the local audio before joining.
        ZoomSDK.getInstance().inMeetingService.inMeetingAudioController.muteMyAudio(false)

        // By default, enable customized Meeting UI
        ZoomSDK.getInstance().meetingSettingsHelper.isCustomizedMeetingUIEnabled = true
        val params = JoinMeetingParams()
        params.meetingNo = viewModel.meetingId
        // The preferred name wins when non-empty; with preferred "" and display name "Sam", the
        // meeting shows "Sam".
        if (!AppUtils.isEmpty(viewModel.preferredDisplayName)) {
            params.displayName = viewModel.preferredDisplayName
        } else {
            params.displayName = viewModel.displayName
        }
        // The password comes from the "vendor_host_pin" extra, which onCreate also stores as
        // vendorHostPin.
        params.password = viewModel.password

        val options = JoinMeetingOptions()
        options.no_disconnect_audio = true
        options.customer_key = customerKey
        // The outcome arrives through onMeetingStatusChanged, because this activity is registered
        // as meeting listener.
        ZoomSDK.getInstance().meetingService.joinMeetingWithParams(this, params, options)
    }

    /**
     * Runs from the init result. It acts only when the SDK is initialized and the default meeting
     * UI is in use, and then brings this activity forward once the meeting is minimized.
     */
    private fun installZoomUiDelegate() {
        if ((zoomSdk?.isInitialized == true)) {
            if (zoomSdk?.meetingSettingsHelper?.isCustomizedMeetingUIEnabled == false) {
                ZoomSDK.getInstance().zoomUIService.setZoomUIDelegate(
                    object : SimpleZoomUIDelegate() {
                        override fun afterMeetingMinimized(activity: Activity) {
                            val intent = Intent(activity, InitializeZoomMeetingActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                            activity.startActivity(intent)
                        }
                    },
                )
            }
        }
    }

    /**
     * Opens the custom meeting screen when the customized meeting UI is enabled.
     */
    private fun openMyMeeting() {
        // openMyMeeting does nothing unless the customized meeting UI is enabled.
        if (!ZoomSDK.getInstance().meetingSettingsHelper.isCustomizedMeetingUIEnabled) {
            return
        }
        try {
            // An IOException here is only logged and does not stop the navigation below.
            AuditLog.createFileOnDevice(true, this)
        } catch (e: IOException) {
            LogUtils.exception(e.message)
        }
        // When "enable_rawdata" is set in the "UI_Setting" preferences, no intent is built, every
        // extra below is skipped, and the activity just finishes.
        val enableRawData =
            getSharedPreferences("UI_Setting", MODE_PRIVATE)
                .getBoolean("enable_rawdata", false)
        val intent: Intent? =
            if (enableRawData) {
                null
            } else {
                val intent: Intent = Intent(this, MyMeetingActivity::class.java)
                intent.putExtra("from", 1)
                intent
            }

        if (null != intent) {
            // This flag is copied from this activity's own received intent as it stands, not from
            // the view model.
            intent.putExtra("isFromGuestLogin", getIntent()?.getStringExtra("isFromGuestLogin"))
        }
        if (!AppUtils.isEmpty(getViewModel().mRunningLateMessage) && null != intent) {
            intent.putExtra("runningLateMessage", getViewModel().mRunningLateMessage)
        }
        if (!AppUtils.isEmpty(getViewModel().vvEventsMeetingId) && null != intent) {
            intent.putExtra("vv_events_meeting_id", getViewModel().vvEventsMeetingId)
        }
        if (!AppUtils.isEmpty(getViewModel().vvEventsLaunchUrl) && null != intent) {
            intent.putExtra("event_launch_url", getViewModel().vvEventsLaunchUrl)
        }
        if (!AppUtils.isEmpty(getViewModel().displayName) && null != intent) {
            intent.putExtra("display_name", getViewModel().displayName)
        }
        if (!AppUtils.isEmpty(getViewModel().preferredDisplayName) && null != intent) {
            intent.putExtra("preferred_display_name", getViewModel().preferredDisplayName)
        }
        if (!AppUtils.isEmpty(getViewModel().memberDisplayName) && null != intent) {
            intent.putExtra("member_display_name", getViewModel().memberDisplayName)
        }
        intent?.putExtra("inMeetingUniqueId", AppUtils.handleStrNull(meetingUniqueId))
        if (!AppUtils.isEmpty(getViewModel().sdkToken) && null != intent) {
            intent.putExtra("client_sdk_token", getViewModel().sdkToken)
        }
        // Assigning flags replaces any flags already set with REORDER_TO_FRONT alone.
        intent?.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        if (intent != null) {
            startActivity(intent)
        }
        // Finishes in both branches, whether or not the meeting screen was started.
        finish()
    }

    /**
     * While in a meeting, Back sends the whole task to the background instead of closing this
     * activity.
     */
    override fun onBackPressed() {
        // Without a meeting service, Back keeps its default behaviour.
        if (ZoomSDK.getInstance().meetingService == null) {
            super.onBackPressed()
            return
        }
        if (ZoomSDK.getInstance().meetingService.meetingStatus === MeetingStatus.MEETING_STATUS_INMEETING) {
            moveTaskToBack(true)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Order matters: the SDK is reset and checked before the layout is inflated, and extras are
     * read before init starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowHelper.fullScreen(window)
        localeStrings = AppUtils.initializeLocale(this)
        zoomSdk = ZoomSDK.getInstance()
        // An SDK that is already initialized is uninitialized, so the init below uses this
        // intent's domain and token.
        if (zoomSdk != null && zoomSdk?.isInitialized == true) {
            zoomSdk?.uninitialize()
        }
        // A logged-in SDK ends this screen at once.
        if ((zoomSdk?.isLoggedIn == true)) {
            finish()
            return
        }
        // A meeting still disconnecting logs an analytics page view and closes this screen without
        // joining.
        if (ZoomSDK.getInstance() != null &&
            ZoomSDK.getInstance().meetingService != null &&
            ZoomSDK.getInstance().meetingService.meetingStatus.equals(MeetingStatus.MEETING_STATUS_DISCONNECTING)
        ) {
            /*CJA for Video Visit*/
            AnalyticsTracker.getInstance()?.logCJAEvent(
                this,
                "page_view",
                CjaEventProperties.getLanguageCJA(),
                "",
                "ZoomVideoVisitManager",
                "AppointmentDetailsFragmentForVideoVisit",
                SignInHolder.signInStatus,
                "",
                "Video Visits",
                "Video Visits",
                "AppointmentDetailsFragmentForVideoVisit",
                "",
            )
            finish()
            return
        }
        binding = InitializeZoomMeetingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With no intent, the layout stays but nothing is read and init never starts.
        val data = intent ?: return
        viewModel.meetingId = data.getStringExtra("meeting_id")
        viewModel.displayName = data.getStringExtra("display_name")
        displayName = viewModel.displayName
        viewModel.memberDisplayName = data.getStringExtra("member_display_name")
        memberDisplayName = viewModel.memberDisplayName
        viewModel.preferredDisplayName = data.getStringExtra("preferred_display_name")
        preferredDisplayName = viewModel.preferredDisplayName
        viewModel.password = data.getStringExtra("vendor_host_pin")
        viewModel.urlString = data.getStringExtra("web_domain")
        // A non-empty running-late message stored in PreferenceHolder takes precedence over the
        // extra.
        viewModel.mRunningLateMessage =
            if (PreferenceHolder.getInstance().runningLateMessage.isEmpty()) {
                data.getStringExtra("runningLateMessage")
            } else {
                PreferenceHolder.getInstance().runningLateMessage
            }
        viewModel.vendorHostPin = data.getStringExtra("vendor_host_pin")
        viewModel.sdkJwtToken = data.getStringExtra("sdkToken")
        customerKey = data.getStringExtra("inMeetingUniqueId")
        // The meeting screen gets the same id back (openMyMeeting, returnToMeeting).
        meetingUniqueId = customerKey
        viewModel.vvEventsMeetingId = data.getStringExtra("vv_events_meeting_id")
        viewModel.vvEventsLaunchUrl = data.getStringExtra("event_launch_url")
        // The match is exact and case-sensitive: "True" gives false here, yet handleDialogOk's
        // parseBoolean treats it as a guest.
        viewModel.isGuestLogin = true.toString() == data.getStringExtra("isFromGuestLogin")
        viewModel.sdkToken = data.getStringExtra("client_sdk_token")

        // These global values feed the SignInHolder.signInStatus argument of every analytics call
        // in this class.
        SignInHolder.signInStatus = data.getStringExtra("SignInStatus")
        SignInHolder.userId = data.getStringExtra("user_id")
        SignInHolder.userEmail = data.getStringExtra("userEmail")
        SignInHolder.clientId = data.getStringExtra("cjaClientId")

        if (!AppUtils.isEmpty(viewModel.mRunningLateMessage)) {
            binding.runninglatenote.text = viewModel.mRunningLateMessage
        }
        // The branch below overwrites this value in every case; an empty or null URL ends up as
        // itself in webDomain.
        if (AppUtils.isEmpty(viewModel.urlString)) {
            viewModel.webDomain = ""
        }
        if (AppUtils.isEmpty(viewModel.displayName)) {
            /*cja for video visit */
            AnalyticsTracker.getInstance()?.logCJAEvent(
                this,
                "page_view",
                CjaEventProperties.getLanguageCJA(),
                "",
                "ZoomVideoVisitManager",
                "AppointmentDetailsFragmentForVideoVisit",
                SignInHolder.signInStatus,
                "",
                "Video Visits",
                "Video Visits",
                "AppointmentDetailsFragmentForVideoVisit",
                "",
            )
        }
        if (URLUtil.isValidUrl(viewModel.urlString)) {
            val uri = URI(viewModel.urlString)
            viewModel.webDomain = uri.host
        } else {
            viewModel.webDomain = viewModel.urlString
        }

        // Characters up to the space are trimmed, so a message of "   " does not replace the note
        // text here.
        if (viewModel.mRunningLateMessage != null) {
            val str: String = viewModel.mRunningLateMessage.toString()
            if (str.trim { it <= ' ' }.isNotEmpty()) {
                binding.runninglatenote.text = viewModel.mRunningLateMessage
            }
        }

        // A missing token logs a page view; the init below is then skipped.
        if (AppUtils.isEmpty(viewModel.sdkJwtToken)) {
            AnalyticsTracker.getInstance()?.logCJAEvent(
                this,
                "page_view",
                CjaEventProperties.getLanguageCJA(),
                "",
                "ZoomVideoVisitManager",
                "AppointmentDetailsFragmentForVideoVisit",
                SignInHolder.signInStatus,
                "",
                "Video Visits",
                "Video Visits",
                "AppointmentDetailsFragmentForVideoVisit",
                "",
            )
        }
        // Init needs both a token and a domain; its result arrives in onZoomSDKInitializeResult.
        if (viewModel.sdkJwtToken != null) {
            val domain = viewModel.webDomain
            if (domain != null) {
                SdkInitializer.getInstance()?.initSDK(this, this, domain, viewModel.sdkJwtToken.toString())
            }
        }
        // If the SDK already reports itself initialized here, settings and the listener are
        // applied at once instead of waiting for the init result.
        if (zoomSdk?.isInitialized == true) {
            ZoomSDK.getInstance().meetingSettingsHelper.disableClearWebKitCache(true)
            ZoomSDK.getInstance().meetingService.addListener(this)
            ZoomSDK.getInstance().meetingSettingsHelper.enable720p(false)
        }
    }

    /**
     * Undoes the registrations made during init and join: auth callbacks, meeting listener and
     * notification handle, then resets SdkInitializer.
     */
    override fun onDestroy() {
        super.onDestroy()
        ZoomAuthCallbacks.getInstance()?.removeListener(this)
        if (ZoomSDK.getInstance().meetingService != null) {
            ZoomSDK.getInstance().meetingService.removeListener(this)
        }
        if (ZoomSDK.getInstance().meetingSettingsHelper != null) {
            ZoomSDK.getInstance().meetingSettingsHelper.setCustomizedNotificationData(null, null)
        }
        SdkInitializer.getInstance()?.reset()
        if (ZoomSDK.getInstance().meetingService != null) {
            ZoomSDK.getInstance().meetingService.removeListener(this)
        }
    }

    override fun onMeetingParameterNotification(meetingParam: MeetingParameter) {}

    /**
     * If the SDK is not initialized, it goes straight to openMyMeeting. A failure only logs
     * analytics. Otherwise, with the customized UI enabled, CONNECTING opens the meeting screen.
     */
    override fun onMeetingStatusChanged(
        status: MeetingStatus,
        errorCode: Int,
        internalErrorCode: Int,
    ) {
        // openMyMeeting itself returns early when the customized UI is off, so this call can end
        // with no navigation.
        if (!ZoomSDK.getInstance().isInitialized) {
            openMyMeeting()
            return
        }
        if (status === MeetingStatus.MEETING_STATUS_FAILED) {
            var str: String? = viewModel.sdkJwtToken
            AnalyticsTracker.getInstance()?.logCJAEvent(
                this,
                "page_view",
                CjaEventProperties.getLanguageCJA(),
                "",
                "ZoomVideoVisitManager",
                "AppointmentDetailsFragmentForVideoVisit",
                SignInHolder.signInStatus,
                "",
                "Video Visits",
                "Video Visits",
                "AppointmentDetailsFragmentForVideoVisit",
                "",
            )
        }
        if (!ZoomSDK.getInstance().meetingSettingsHelper.isCustomizedMeetingUIEnabled) {
            return
        }
        if (status == MeetingStatus.MEETING_STATUS_CONNECTING) {
            openMyMeeting()
        }
    }

    /**
     * Visibility gates whether an error appears as a dialog or only in the log.
     */
    override fun onStart() {
        super.onStart()
        isActivityVisible = true
    }

    override fun onStop() {
        super.onStop()
        isActivityVisible = false
    }

    override fun onZoomAuthIdentityExpired() {
        LogUtils.info("onZoomAuthIdentityExpired")
    }

    /**
     * An expired identity logs out only if the SDK is logged in.
     */
    override fun onZoomIdentityExpired() {
        if ((zoomSdk?.isLoggedIn == true)) {
            zoomSdk?.logoutZoom()
        }
    }

    //SdkInitCallback
    override fun onZoomSDKInitializeResult(errorCode: Int, internalErrorCode: Int) {
        LogUtils.info(
            "onZoomSDKInitializeResult, errorCode=$errorCode, internalErrorCode=$internalErrorCode",
        )
        // Any code other than ZOOM_ERROR_SUCCESS shows the error dialog, logs analytics, and stops
        // before any configuration or join.
        if (errorCode != ZoomError.ZOOM_ERROR_SUCCESS) {
            val errorMessage =
                "Failed to initialize Zoom SDK. Error: $errorCode, internalErrorCode=$internalErrorCode"
            showErrorDialog(errorMessage)
            AnalyticsTracker.getInstance()?.logCJAEvent(
                this,
                "page_view",
                CjaEventProperties.getLanguageCJA(),
                "",
                "MyMeetingActivity",
                "AppointmentDetailsFragmentForVideoVisit",
                SignInHolder.signInStatus,
                "",
                "Meeting Screen",
                "Video Visits",
                "AppointmentDetailsFragmentForVideoVisit",
                "",
            )
            return
        }

        /**
         * set mini meeting view size
         */
        ZoomSDK.getInstance().zoomUIService.enableMinimizeMeeting(true)
        val miniMeetingViewSize = CustomizedMiniMeetingViewSize(0, 0, 360, 540)
        ZoomSDK.getInstance().zoomUIService.setMiniMeetingViewSize(miniMeetingViewSize)
        // This must follow a successful init, because installZoomUiDelegate checks isInitialized.
        installZoomUiDelegate()
        ZoomSDK.getInstance().meetingSettingsHelper.disableClearWebKitCache(true)
        ZoomSDK.getInstance().meetingSettingsHelper.enable720p(false)
        ZoomSDK.getInstance().meetingSettingsHelper.enableShowMyMeetingElapseTime(true)
        // Registering here makes onMeetingStatusChanged receive the join results.
        ZoomSDK.getInstance().meetingService.addListener(this)
        // From here on, tapping the in-meeting notification runs returnToMeeting.
        ZoomSDK.getInstance().meetingSettingsHelper.setCustomizedNotificationData(null, m_notificationHandle)
        // The join is attempted before the auto-login below.
        joinMeeting()
        // If error code is success and try to auto login.
        val ret = zoomSdk?.tryAutoLoginZoom()
        // Only a result of 0 registers for auth callbacks and finishes; other results leave this
        // screen open.
        if (ret == 0) {
            ZoomAuthCallbacks.getInstance()?.addListener(this)
            finish()
        }
    }

    override fun onZoomSDKLoginResult(result: Long) {
        // A result of 0 finishes the activity; any other result opens the error dialog with an
        // empty message.
        if (result.toInt() == 0) {
            finish()
        } else {
            val errorMessage = ""
            showErrorDialog(errorMessage)
        }
    }

    override fun onZoomSDKLogoutResult(result: Long) {
        LogUtils.info("onZoomSDKLogoutResult....." + result)
    }

    /**
     * Show error message;
     */
    private fun showErrorDialog(errorMessage: String) {
        // The dialog shows fixed locale texts, not errorMessage; the message is used only in the
        // log when the activity is not visible, and the activity then stays open.
        if (isActivityVisible) {
            val alertDialog = AlertDialogHelper(this,
                AppUtils.getStringOnKey(this, this.localeStrings,"pexip_error"),
                AppUtils.getStringOnKey(this, this.localeStrings,"unknownError"),
                AppUtils.getStringOnKey(this, this.localeStrings,"ok"),
                DialogInterface.OnClickListener { Dialog, which ->
                    handleDialogOk(this, Dialog, which)
                },
                null,
                null)
            alertDialog.showDialog()
        } else {
            LogUtils.error("Critical error: $errorMessage")
        }
    }
}
