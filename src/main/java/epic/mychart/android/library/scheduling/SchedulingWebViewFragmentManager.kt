/*
 * Opens scheduling pages in a MyChartWebViewFragment and reacts to where those pages navigate. The
 * companion builds the launching Intent from the session's user and patient contexts, the
 * scheduling mode, extra query parameters and organization info, and attaches a new manager to the
 * fragment. The manager keeps the scheduling type, and optionally a csn, in its args Bundle, and
 * shouldOverrideAllowedPageLoad reads the type back when a page finishes the workflow. On a
 * workflow-complete URL it builds JustScheduledDetails and broadcasts them, then deep-links to one
 * appointment or to visits, or shows a toast, and logs out and closes. Provider-bio banner links
 * are passed to a deep link, and closing the view broadcasts a refresh of future appointments.
 */
package epic.mychart.android.library.scheduling

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.brivitra.patientengagement.authentication.login.models.MyChartPerson
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier
import com.brivitra.patientengagement.core.model.PEOrganizationInfo
import com.brivitra.patientengagement.core.mychartweb.MyChartWebArgs
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragmentManager
import com.brivitra.patientengagement.core.mychartweb.Parameter
import com.brivitra.patientengagement.core.mychartweb.WebViewReloader
import com.brivitra.patientengagement.core.session.SessionManager
import com.brivitra.patientengagement.core.utilities.StringUtils2
import com.brivitra.patientengagement.core.utilities.ToastUtil
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager
import epic.mychart.android.library.R
import epic.mychart.android.library.appointments.DisplayManagers.AppointmentDisplayManager
import epic.mychart.android.library.appointments.Models.JustScheduledDetails
import epic.mychart.android.library.components.ComponentActivity
import epic.mychart.android.library.general.AppEnvironment
import epic.mychart.android.library.general.DeepLinkManager
import epic.mychart.android.library.location.AppointmentLocationManager
import epic.mychart.android.library.prelogin.WebServer
import epic.mychart.android.library.sharedmodel.OrganizationInfo
import epic.mychart.android.library.springboard.BaseFeatureType
import com.brivitra.patientengagement.core.utilities.ApplicationUrlUtils
import java.util.ArrayList

/**
 * A custom [MyChartWebViewFragmentManager] for managing web views related to scheduling.
 */
class SchedulingWebViewFragmentManager : MyChartWebViewFragmentManager {
    /**
     * Creates a new [SchedulingWebViewFragmentManager] without any arguments.
     */
    constructor()

    /**
     * Creates a new [SchedulingWebViewFragmentManager]
     *
     * @param schedulingType The [SchedulingType] being performed.
     */
    constructor(schedulingType: SchedulingType) {
        val args = Bundle()
        // The type is stored as its int value under "schedulingType", and
        // shouldOverrideAllowedPageLoad reads it back through SchedulingType.fromValue.
        args.putInt("schedulingType", schedulingType.value)
        setArgs(args)
    }

    /**
     * Creates a new [SchedulingWebViewFragmentManager]
     *
     * @param schedulingType The [SchedulingType] being performed.
     * @param csn            A webschedule csn to pass for specific actions.
     */
    constructor(schedulingType: SchedulingType, csn: String?) {
        val args = Bundle()
        args.putInt("schedulingType", schedulingType.value)
        // A null or blank csn is not stored, so the "csn" key is simply absent from the Bundle.
        if (!StringUtils2.isNullOrWhiteSpace(csn)) {
            args.putString("csn", csn)
        }
        setArgs(args)
    }

    override fun onWebViewWillClose(
        fragment: MyChartWebViewFragment,
        callback: MyChartWebViewFragment.ActionCallback?
    ) {
        // Before we finish, refresh the future appointments
        val context: Context = fragment.requireContext()
        // The refresh broadcast goes out before super runs, so appointment lists refresh even when
        // the user closes the page without finishing the workflow.
        BroadcastManager.sendLocalBroadcast(
            context,
            "epic.mychart.android.library.broadcast.AppointmentListFragment#ACTION_REFRESH_FUTURE_APPOINTMENTS"
        )
        super.onWebViewWillClose(fragment, callback)
    }

    override fun shouldOverrideAllowedPageLoad(
        fragment: MyChartWebViewFragment,
        uri: Uri?,
        isRedirect: Boolean
    ): Boolean {
        // Only the "providerbio" query parameter is checked, and it is null whenever uri is null,
        // so the branch below never sees a null uri.
        val bannerLinkParam =
            if (uri != null) uri.getQueryParameter("providerbio") else null
        // The match is exact and case-sensitive: "true" takes this branch, while "True" or "1"
        // falls through to the checks below.
        if ("true" == bannerLinkParam) {
            var newUri = uri
            if (uri != null) {
                // The URL is rebuilt through ApplicationUrlUtils with providerbio set to "true"
                // before it is handed to the deep link.
                newUri = Uri.parse(ApplicationUrlUtils.addOrUpdateQueryParamInUrl(uri.toString(), "providerbio", "true"))
            }
            // The deep link carries the full URL and mode "mychart" to the OPEN_URL feature, which
            // opens the page outside this scheduling view.
            val deepLinkParameters: MutableMap<String, String> = HashMap()
            deepLinkParameters["url"] = newUri.toString()
            deepLinkParameters["mode"] = "mychart"
            val dlm = DeepLinkManager.Companion
            dlm.executeUrl(
                fragment.requireContext(),
                dlm.buildDeepLinkUrl(
                    "epichttp://",
                    DeepLinkFeatureIdentifier.OPEN_URL,
                    deepLinkParameters
                )
            )

            // Returning true marks the load as handled here, so the banner link does not navigate
            // inside this web view.
            return true
        }
        // The match is a case-insensitive substring test on the whole URL, so "workflowcomplete"
        // anywhere, including in the query string, triggers completion.
        if (uri != null && uri.toString()
                .contains("workflowcomplete", ignoreCase = true)
        ) {
            val args = args
            // Bundle.getInt returns 0 for a missing key, and 0 matches Unknown, so a manager built
            // with no arguments reads Unknown here.
            val schedulingType = SchedulingType.fromValue(args.getInt("schedulingType"))
            val mode = uri.getQueryParameter("mode")
            // A missing apptcount counts as one appointment; "3" gives 3, while a non-numeric
            // value such as "abc" keeps the default of 1.
            val apptCountString = uri.getQueryParameter("apptcount") ?: "1"
            var apptCount = 1
            try {
                apptCount = apptCountString.toInt()
            } catch (ignored: NumberFormatException) {
            }
            val ecsn = uri.getQueryParameter("eCSN")
            val xorgid = uri.getQueryParameter("xorgid")
            // A page counts as quick schedule when mode equals "OnDemandTelehealth" ignoring case,
            // or when the URL contains "ondemandvideovisits" (case-sensitive).
            val isQuickSchedule = "OnDemandTelehealth".equals(
                mode,
                ignoreCase = true
            ) || uri.toString().contains("ondemandvideovisits")
            val resultMode =
                getScheduleWebViewMode(mode, schedulingType, isQuickSchedule)
            val justScheduledDetails = JustScheduledDetails(true, resultMode, apptCount)
            // The details are broadcast to the appointment list first, and only then does
            // handleScheduleResult stop loading and close the fragment.
            finishJustScheduled(fragment, justScheduledDetails)
            handleScheduleResult(fragment, ecsn, xorgid, justScheduledDetails)
            return true
        }
        return super.shouldOverrideAllowedPageLoad(fragment, uri, isRedirect)
    }

    private fun finishJustScheduled(
        fragment: MyChartWebViewFragment,
        justScheduledDetails: JustScheduledDetails
    ) {
        AppointmentLocationManager.setLocationEnabled(false)
        val context: Context = fragment.requireContext()
        // Web views are reloaded with this fragment's context before the just-scheduled details
        // are broadcast.
        WebViewReloader.reloadWebViews(context)
        val broadcastIntent =
            Intent("epic.mychart.android.library.broadcast.AppointmentListFragment#ACTION_SET_JUST_SCHEDULED_DETAILS")
        broadcastIntent.putExtra(
            "JustScheduledDetails#EXTRA_JUST_SCHEDULED_DETAILS",
            justScheduledDetails
        )
        BroadcastManager.sendLocalBroadcast(context, broadcastIntent)
    }

    private fun handleScheduleResult(
        fragment: MyChartWebViewFragment,
        ecsn: String?,
        h2gOrgId: String?,
        justScheduledDetails: JustScheduledDetails
    ) {
        // Loading stops first, so the completion page is not displayed while the app moves on to
        // the result screens.
        fragment.stopLoading()
        val deepLinkPayload = justScheduledDetails.toMap()

        // Branches are tried in order: a non-blank ecsn plus APPTDETAILS opens that appointment;
        // otherwise APPTREVIEW opens the visit list; otherwise only a toast may appear. For
        // example, a blank ecsn with both security points still goes to the visit list.
        if (!StringUtils2.isNullOrWhiteSpace(ecsn) && MyChartPerson.hasSecurityPoint(
                "APPTDETAILS",
                AppEnvironment.getEnvironmentId()
            )
        ) {
            val context: Context = fragment.requireContext()
            // close out the FutureAppointmentFragment
            BroadcastManager.sendLocalBroadcast(
                context,
                "epic.mychart.android.library.broadcast.FutureAppointmentFragment#ACTION_CLOSE_APPOINTMENT_DETAILS"
            )
            // ecsn is non-null here because the branch required it to be non-blank; h2g_org_id is
            // added only when xorgid is non-blank.
            deepLinkPayload["ecsn"] = ecsn!!
            if (!StringUtils2.isNullOrWhiteSpace(h2gOrgId)) {
                deepLinkPayload["h2g_org_id"] = h2gOrgId!!
            }
            val dlm = DeepLinkManager.Companion
            dlm.executeUrl(
                fragment.requireContext(), dlm.buildDeepLinkUrl(
                    "epichttp://",
                    DeepLinkFeatureIdentifier.FUTURE_APPOINTMENT,
                    deepLinkPayload
                )
            )
        } else if (MyChartPerson.hasSecurityPoint(
                "APPTREVIEW",
                AppEnvironment.getEnvironmentId()
            )
        ) {
            val context: Context = fragment.requireContext()
            BroadcastManager.sendLocalBroadcast(
                context,
                "epic.mychart.android.library.broadcast.AppointmentListFragment#ACTION_CLOSE_APPOINTMENT_LIST"
            )
            // The VISITS deep link carries only the JustScheduledDetails payload, with no ecsn or
            // organization id.
            val dlm = DeepLinkManager.Companion
            dlm.executeUrl(
                fragment.requireContext(), dlm.buildDeepLinkUrl(
                    "epichttp://",
                    DeepLinkFeatureIdentifier.VISITS,
                    deepLinkPayload
                )
            )
        } else {
            // The toast appears only when the returned element2 exists and its message for this
            // context is not blank.
            val result = AppointmentDisplayManager.setContextForJustScheduledDetails(
                justScheduledDetails,
                false
            )
            if (result.element2 != null && !StringUtils2.isNullOrWhiteSpace(
                    result.element2!!.getMessage(fragment.requireContext())
                )
            ) {
                ToastUtil.makeText(
                    fragment.requireContext(),
                    result.element2!!.getMessage(fragment.requireContext()),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
        // Every branch above ends here, so the fragment is always logged out and closed after a
        // completed workflow.
        fragment.logoutAndClose()
    }

    /**
     * Get the schedule web view mode.
     *
     * @param mode         The mode in the uri params.
     * @param schedulingType   The [SchedulingType] being performed.
     * @param isQuickSchedule  True if the url is for a quick schedule.
     * @return The [JustScheduledDetails.ScheduleWebViewMode]
     */
    private fun getScheduleWebViewMode(
        mode: String?,
        schedulingType: SchedulingType?,
        isQuickSchedule: Boolean
    ): JustScheduledDetails.ScheduleWebViewMode {
        // The checks run in order, so mode "apptsched" on a non-quick page gives ApptRequest even
        // for Reschedule. With quick schedule the apptsched check fails and Reschedule or Schedule
        // follows from the type. A null mode never equals "apptsched".
        return if (mode.equals("apptsched", ignoreCase = true) && !isQuickSchedule) {
            JustScheduledDetails.ScheduleWebViewMode.ApptRequest
        } else if (schedulingType == SchedulingType.Reschedule) {
            JustScheduledDetails.ScheduleWebViewMode.Reschedule
        } else {
            JustScheduledDetails.ScheduleWebViewMode.Schedule
        }
    }

    companion object {
        /**
         * Creates an [Intent] to start the [SchedulingWebViewFragmentManager].
         *
         * @param context          The [Context].
         * @param schedulingType   The [SchedulingType] being performed.
         * @param featureArguments List of [Parameter] items to add to the request.
         * @param organizationInfo The [OrganizationInfo] if scheduling for a different facility.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            schedulingType: SchedulingType,
            featureArguments: List<Parameter>?,
            organizationInfo: OrganizationInfo?
        ): Intent {
            // Passes a null urlFragment, so the manager it creates stores no csn.
            return createIntent(context, schedulingType, featureArguments, null, organizationInfo)
        }

        /**
         * Creates an [Intent] to start the [SchedulingWebViewFragmentManager].
         *
         * @param context          The [Context].
         * @param schedulingType   The [SchedulingType] being performed.
         * @param featureArguments List of [Parameter] items to add to the request.
         * @param urlFragment The csn passed on to the created manager.
         * @param organizationInfo The [OrganizationInfo] if scheduling for a different facility.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            schedulingType: SchedulingType,
            featureArguments: List<Parameter>?,
            urlFragment: String?,
            organizationInfo: OrganizationInfo?
        ): Intent {
            // Requires a session context with an organization and at least one user, and uses the
            // first user; a missing one throws.
            val userContext = SessionManager.get().getContext(
                SessionManager.get().context!!.organization!!,
                SessionManager.get().context!!.users!![0]
            )
            // The patient context comes from the current web server and the patient selected in
            // AppEnvironment.
            val patientContext = SessionManager.get().getContext(
                WebServer.currentServer,
                AppEnvironment.getSelectedPatientId(),
                AppEnvironment.getSelectedPatientName()
            )
            // The OrganizationInfo fields are copied one by one into a PEOrganizationInfo; without
            // one, the no-argument PEOrganizationInfo is used.
            val orgInfo =
                if (organizationInfo != null) PEOrganizationInfo(
                    organizationInfo.organizationID,
                    organizationInfo.organizationName,
                    organizationInfo.imageURL,
                    organizationInfo.linkStatus,
                    organizationInfo.isExternal
                ) else PEOrganizationInfo()

            // The mode comes from the enum, so Unknown passes an empty string and several types
            // share "Scheduling".
            val mode = schedulingType.mode
            val args = MyChartWebArgs(
                userContext!!,
                patientContext,
                mode,
                withDefaultParameters(featureArguments),
                orgInfo
            )

            val viewTitle = schedulingType.getViewTitle(context)

            // The fragment is built with the args, a new manager holding the type and csn, the
            // view title and the CLOSE button style, then wrapped in a ComponentActivity Intent.
            val intent = ComponentActivity.createIntent(
                context,
                MyChartWebViewFragment.newInstance(
                    args,
                    SchedulingWebViewFragmentManager(schedulingType, urlFragment),
                    viewTitle,
                    MyChartWebViewFragment.ButtonStyle.CLOSE,
                    true,
                    true
                )
            )
            return intent
        }

        private fun withDefaultParameters(arguments: List<Parameter>?): MutableList<Parameter> {
            // The caller's list is copied, so appending below never changes it; passing null
            // starts from an empty list.
            val mutableParameters: MutableList<Parameter> = if (arguments != null) {
                ArrayList(arguments)
            } else {
                ArrayList()
            }
            // Both defaults are appended after the caller's entries and no duplicates are removed,
            // so a caller passing "skipmobilelogout" ends up with two such entries.
            mutableParameters.add(
                Parameter(
                    "supportsmobilebannerlinks",
                    "1"
                )
            )
            mutableParameters.add(
                Parameter(
                    "skipmobilelogout",
                    "1"
                )
            )

            return mutableParameters
        }
    }

    /**
     * value is what the Bundle stores and fromValue matches; mode is the text passed to
     * MyChartWebArgs, and Unknown defaults it to an empty string.
     */
    enum class SchedulingType(val value: Int, val mode: String = "") {
        Unknown(0),
        Scheduling(1, "Scheduling"),
        Reschedule(2, "Reschedule"),
        CareTeamDirectScheduling(3, "CareTeamDirectScheduling"),
        CareTeamApptRequest(4, "CareTeamApptRequest"),
        MessageScheduling(5, "MessageAppointmentMake"),
        OnDemandTelehealth(6, "Scheduling"),
        CampaignsScheduling(7, "Scheduling"),
        TicketScheduling(8, "Ticket");

        /**
         * Reschedule uses its own string resource and OnDemandTelehealth the quick-schedule
         * feature name; all other types share the web-schedule feature name.
         */
        fun getViewTitle(context: Context): String {
            return when (this) {
                Reschedule -> context.getString(R.string.wp_scheduling_reschedule_title)
                OnDemandTelehealth -> BaseFeatureType.QUICKSCHEDULE.getName(context)
                else -> BaseFeatureType.WEB_SCHEDULE_APPOINTMENT.getName(context)
            }
        }

        companion object {
            /**
             * Entries are scanned in declaration order for a matching value; 0 gives Unknown,
             * while an unmatched value such as 9 falls back to Scheduling.
             */
            fun fromValue(value: Int): SchedulingType {
                for (schedulingType in entries) {
                    if (schedulingType.value == value) return schedulingType
                }
                return Scheduling
            }
        }
    }
}
