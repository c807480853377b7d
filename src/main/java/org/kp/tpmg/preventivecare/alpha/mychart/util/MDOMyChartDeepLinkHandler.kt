package org.kp.tpmg.preventivecare.alpha.mychart.util

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.controller.FrontController
import org.kp.tpmg.preventivecare.alpha.killswitch.KillSwitch2
import org.kp.tpmg.preventivecare.alpha.model.PatternsListData
import org.kp.tpmg.preventivecare.alpha.persistence.DatabaseUtils
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.utilities.Utilities
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.ttg.p2c.constants.AppointmentSchedulingSource
import org.kp.tpmg.ttg.p2c.view.booking.online.P2COnlineAppointmentBookingActivity

object MDOMyChartDeepLinkHandler {

    /**
     * This method checks the url which comes from the epic service and routes the flow accordingly.
     */
    fun handleDeepLink(url: String, wprid: String?, activity: FragmentActivity) {

        AppLogger.info("handle DeepLink: $url")
        when (url) {
            "epichttp://flagship.schedule" -> {
                launchAppointments(activity, wprid)
                return
            }
            "epichttp://flagship.pharmacycenter" -> {
                launchNativeFeature("refill", activity, wprid)
                return
            }
            "epichttp://flagship.evisit" -> {
                launchNativeFeature("evisit", activity, wprid)
                return
            }
            "epichttp://flagship.romi" -> {
                launchRecordForms(activity, wprid)
                return
            }
            "epichttp://flagship.messagemembersupport" -> {
                // Opens the member support page in the external browser
                try {
                    val supportUrl = Utils.getKeyValueFromConFigMapAppProfile("messageCenterSupportUrl")
                    // Falls back to the built-in support address when the configured value is
                    // empty. Any exception, from the lookup or from the browser launch, is only
                    // logged.
                    Utils.launchExternalBrowser(activity, if (Utils.isEmpty(supportUrl)) "https://healthcare.example/northern-california/support#my-support" else supportUrl, "MyChart")
                } catch (e: Exception) {
                    AppLogger.exception("Can't load the view")
                }
                return
            }
        }

        when {
            url.contains("epichttp://apptmake") -> {
                launchAppointments(activity, wprid)
            }
            url.contains("epichttp://histques") ||
                    url.contains("epichttp://questionnaire") -> {
                // Opens the Health Assessment questionnaire in web view
                val myChartUrl = Utils.getKeyValueFromConFigMapAppProfile("kpQuestionnaireUrl")
                val kpCarequestUrl = Utils.handleStrNull(myChartUrl)
                if (kpCarequestUrl.isNotEmpty()) {
                    // The raw config value is passed, not the handled copy, together with the
                    // questionnaire marker. That marker makes launchNativeFeature reset the target
                    // MRN and session context first. When kpQuestionnaireUrl is empty, nothing
                    // opens.
                    launchNativeFeature(myChartUrl!!, activity, wprid, "epichttp://questionnaire")
                }
            }
            url.contains("epichttp://") || url.contains("epichttps://") -> {
                // Opens the websites according to the url pattern matches
                val frontController = FrontController.getInstance()
                var tgtMrn: String? = null
                if (null != wprid) {
                    tgtMrn = getMRNFromSelectedProxyList(activity, wprid)
                }
                val patternsListDatas: List<PatternsListData>? = frontController.getPatternsDataFromDB(activity)
                Utilities.matchPatternsInURL(activity, activity, tgtMrn, url.replace("epichttps", "https").replace("epichttp", "https"), patternsListDatas, "mychart", false, false)
            }
        }
    }

    /**
     * This method will open the RecordForms feature
     */
    private fun launchRecordForms(activity: FragmentActivity, wprid: String?) {
        val romi: String = "ROMI"
        // When the kill switch reports ROMI as migrated, navigation is handed to KillSwitch2 and
        // the web page below is skipped.
        val epicMyChartMigration = KillSwitch2.isMyChartMigrationEnabled(romi)

        if (epicMyChartMigration) {
            KillSwitch2.handleMyChartFeatureNavigation(romi, activity)
            return
        }

        val keyValue = Utilities.getModuleCodeForFeatureLevelUpgrade(activity, romi, activity.supportFragmentManager)
        // The forms page opens only when the feature-upgrade check returns false, and only if
        // romiPageUrl is configured.
        if (!keyValue) {
            var tgtMrn: String? = null
            if (null != wprid) {
                tgtMrn = getMRNFromSelectedProxyList(activity, wprid)
            }

            val resourceMap: Map<String, String?> = Utils.initializeLocale(activity)

            val myChartUrl = Utils.getKeyValueFromConFigMapAppProfile("romiPageUrl")
            val finalUrl = Utils.handleStrNull(myChartUrl)

            if (finalUrl.isNotEmpty()) {
                Utils.launchAEMPageInAppWebView(activity,
                        activity,
                        Utils.getStringOnKey(activity, resourceMap, "tab_title_medical_forms"),
                        myChartUrl,
                        tgtMrn,
                        true,
                        true,
                        false)
            }
        }
    }

    /**
     * This method will open the launch the Appointment feature
     */
    private fun launchAppointments(activity: FragmentActivity, wprid: String?) {
        val bundle = Bundle()
        val intent = Intent(activity, P2COnlineAppointmentBookingActivity::class.java)
        RunTimeData.getInstance().appointmentSchedulingSource =
                AppointmentSchedulingSource.Online
        AppLogger.info("MDOMyChartEvents.handleDeepLink : $wprid")
        // wprid is passed on unchanged here; no MRN lookup is done for appointments.
        bundle.putString("wprid", wprid)
        bundle.putInt("fragment", 110)
        intent.putExtras(bundle)
        activity.startActivity(intent)
        Utils.doEntryScreenAnimation(activity)
    }

    /**
     * This method will open the launch the native kp features
     */
    private fun launchNativeFeature(url: String, activity: FragmentActivity, wprid: String?, featureName: String = "") {
        // Only the questionnaire route resets the target MRN and session context before matching.
        if (featureName == "epichttp://questionnaire") {
            Utils.resetTgtMrnAndSessionContextId()
        }
        val frontController = FrontController.getInstance()
        var tgtMrn: String? = null
        if (null != wprid) {
            tgtMrn = getMRNFromSelectedProxyList(activity, wprid)
        }
        val patternsListDatas: List<PatternsListData>? = frontController.getPatternsDataFromDB(activity)
        // A missing MRN is sent here as an empty string, while the generic deep-link branch passes
        // null.
        Utilities.matchPatternsInURL(activity, activity.applicationContext, tgtMrn ?: "", url, patternsListDatas, "MyChart", false, true)
    }

    /**
     * This method will return the mrn from selected proxy list
     * @param wprid is a WPRID
     * @return MRN of current role
     */
    private fun getMRNFromSelectedProxyList(activity: FragmentActivity, wprid: String): String? {
        var tgtMrn: String? = null
        var internalID = wprid
        // Keeps only the leading digits of wprid. For example, "12345AB" gives "12345", and an
        // all-digit wprid is kept whole. If the first character is not a digit the prefix is
        // empty, and no member is matched.
        for (i in wprid.indices) {
            if (!Character.isDigit(wprid[i])) {
                internalID = wprid.substring(0, i)
                break
            }
        }
        if (internalID.isEmpty()) {
            return null
        }

        // Members are scanned in stored order and the first hit wins; for each member,
        // wprInternalId is tried before myChartId. The test is a substring match, so an internalID
        // of "12" also matches an id such as "4123".
        for (members in DatabaseUtils.getInstance(activity).profileListData) {
            if (members.wprInternalId != null && members.wprInternalId!!.contains(internalID)) {
                tgtMrn = members.mrn
                break
            } else if (members.myChartId != null && members.myChartId!!.contains(internalID)) {
                tgtMrn = members.mrn
                break
            }
        }

        // Null when wprid has no leading digits or no member matches.
        return tgtMrn
    }
}
