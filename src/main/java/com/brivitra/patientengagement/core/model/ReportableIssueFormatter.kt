package com.brivitra.patientengagement.core.model

import android.content.Context
import android.content.res.Resources
import com.brivitra.patientengagement.core.R
import com.brivitra.patientengagement.core.utilities.LayoutDirectionUtil

/**
 * A reportable issue as text for support: a header naming the app, then the issue's details (when,
 * which organization and address, the device, the connection and the error). With localize false
 * the labels are English, whatever the device's language, so support always reads the same wording.
 */
object ReportableIssueFormatter {

    @JvmStatic
    fun getHeader(issue: ReportableIssue, context: Context, localize: Boolean): String =
        resources(context, localize).getString(R.string.wp_issue_report_header, issue.getAppID(), issue.getAppVersion())

    @JvmStatic
    fun toString(issue: ReportableIssue, context: Context, localize: Boolean): String =
        resources(context, localize).getString(
            R.string.wp_issue_report_details,
            issue.timestamp.toString(),
            issue.getOrgName(),
            issue.getOrgID(),
            issue.getUrl(),
            issue.getDeviceModel(),
            issue.getOSVersion(),
            issue.connectionType,
            issue.errorType.toString(),
            issue.getStatusCode(),
            issue.httpStatusMessage,
            issue.customDescription
        )

    private fun resources(context: Context, localize: Boolean): Resources =
        if (localize) context.resources else LayoutDirectionUtil.getEnglishResources(context)
}
