/*
 * Builds the URL-encoded issue header and body for a support report, or returns an empty string
 * when there is no context.
 */
package com.brivitra.patientengagement.authentication.login.fragments

import com.brivitra.patientengagement.core.model.ReportableIssue
import com.brivitra.patientengagement.core.model.ReportableIssueFormatter
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

internal fun SupportOptionsFragment.issueInfoMnemonic(localize: Boolean = false): String {
    val context = context ?: return ""

    // When no issue was supplied, a new ReportableIssue is built from the organization's phonebook
    // entry.
    val reportableIssueToSupplyWithReport = reportableIssue ?: ReportableIssue(
        organization?.phonebookEntry, context
    )

    val mnemonic = "\n" +
        ReportableIssueFormatter.getHeader(reportableIssueToSupplyWithReport, context, localize) + "\n" +
        ReportableIssueFormatter.toString(reportableIssueToSupplyWithReport, context, localize) + "\n"
    return URLEncoder.encode(
        mnemonic,
        StandardCharsets.UTF_8.toString()
    )
}
