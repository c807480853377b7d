/*
 * Builds the login screen's help link and tints its header. launchGetHelp opens a browser on a
 * support page whose query carries a decision-tree flag and a Base64 diagnostic payload. That
 * payload joins the user's favorited organizations, labeled through English resources, with the
 * text of a new ReportableIssue. setStatusBarColor takes a tint from the given organization's
 * login theme, or from the fragment's default theme when none is given, and applies it to the
 * system bars and the header view.
 */
@file:JvmName("LoginFragmentKt")

package com.brivitra.patientengagement.authentication.login.fragments

import com.brivitra.patientengagement.authentication.R
import com.brivitra.patientengagement.authentication.login.activities.PreloginActivity
import com.brivitra.patientengagement.authentication.login.models.OrganizationLogin
import com.brivitra.patientengagement.core.extensions.TextFormatting
import com.brivitra.patientengagement.core.locales.PELocale
import com.brivitra.patientengagement.core.model.ReportableIssue
import com.brivitra.patientengagement.core.model.ReportableIssueFormatter
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.utilities.ApplicationUrlUtils
import com.brivitra.patientengagement.core.utilities.EdgeToEdgeHelper
import com.brivitra.patientengagement.core.utilities.LayoutDirectionUtil
import java.util.Base64

fun LoginFragment.launchGetHelp() {
    val baseUrl = "https://www.support-portal.example/"
    // The parameters are added by nested calls, so the inner URL already holds
    // decisionTreeExpanded=1 when diagnosticData is appended.
    val fullUrl = ApplicationUrlUtils.addQueryParamToUrl(
        ApplicationUrlUtils.addQueryParamToUrl(
            baseUrl, "decisionTreeExpanded", "1"
        ), "diagnosticData", buildEncodedDiagnosticData()
    )
    ApplicationUrlUtils.launchBrowser(requireActivity(), fullUrl)
}

private fun LoginFragment.buildEncodedDiagnosticData(): String {
    val loginMethod = buildLabeledListOfFavoriteOrgs()
    val context = context
    val reportableIssue = context?.let { ReportableIssueFormatter.toString(ReportableIssue(), it, false) }
    val fullString = "\n$loginMethod\n$reportableIssue"
    // Kotlin's toByteArray uses UTF-8, and the standard Base64 alphabet, unlike the URL-safe one,
    // can produce '+', '/' and '=' characters.
    return Base64.getEncoder().encodeToString(fullString.toByteArray())
}

private fun LoginFragment.buildLabeledListOfFavoriteOrgs(): String {
    val context = context ?: return ""
    val favoritedOrgs = _loginModel.getFavoritedOrgs(context)
    // English resources keep the support text in English whatever the device locale is.
    if (favoritedOrgs.isEmpty()) return LayoutDirectionUtil.getEnglishResources(context)
        .getString(R.string.wp_login_email_help_no_favorite_orgs)

    fun formatOrgName(org: OrganizationLogin): String {
        return "${org.orgName}(${org.orgId})"
    }

    // Each org on its own line, prefixed as a bullet
    val fullString = favoritedOrgs.joinToString(separator = "\n") { formatOrgName(it) }.prependIndent("    - ")
    val prepend = TextFormatting.prepending(fullString, "\n")
    return TextFormatting.labeledWith(
        prepend, context, R.string.wp_login_email_help_favorite_orgs_label, PELocale.getEnglishUS()
    )
}

internal fun LoginFragment.setStatusBarColor(org: OrganizationLogin?) {
    val preloginActivity = activity as? PreloginActivity ?: return

    // Both branches apply the tint to the system bars first, then return it for the header
    // background.
    val userLogomarkColor = if (org != null) {
        org.getLoginTheme(activity).getBrandedColor(
            context, IPETheme.BrandedColor.STATUS_BAR_TINT_COLOR
        )
            .also { EdgeToEdgeHelper.applyColorToSystemBars(preloginActivity, it) }
    } else {
        defaultTheme.getBrandedColor(
            context, IPETheme.BrandedColor.STATUS_BAR_TINT_COLOR
        )
            .also { EdgeToEdgeHelper.applyColorToSystemBars(preloginActivity, it) }
    }

    headerView?.setBackgroundColor(userLogomarkColor)
}
