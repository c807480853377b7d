/*
 * Routes URLs and menu actions to native screens, in-app web views or the external browser, and
 * gates features behind kill-switch, migration and upgrade checks. handlePatternMatching picks the
 * matching pattern with the smallest priority number and dispatches on its type and value to a
 * navigateTo helper. Many of those helpers ask KillSwitch2 first, then call
 * getModuleCodeForFeatureLevelUpgrade, which may show an upgrade dialog, and launch only when no
 * dialog appeared. The object-wide softOrHardDialogShown flag is written by some helpers and read
 * or reset through a getter and setter. Further helpers build the drawer lists and handle images,
 * cookies, favorite facilities, insets, hosts, date formats and the locations database.
 */
package org.kp.tpmg.preventivecare.alpha.utilities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.android.volley.Response
import com.android.volley.toolbox.ImageRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brilavo.mdo.epicmychart.model.MDOMyChartMemberMessageCountData
import com.brilavo.mdo.epicmychart.ui.EpicMyChartActivity
import java.lang.reflect.Type
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import okhttp3.ResponseBody
import org.kp.tpmg.preventivecare.alpha.AppConfig2
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.controller.FrontController
import org.kp.tpmg.preventivecare.alpha.killswitch.KillSwitch2
import org.kp.tpmg.preventivecare.alpha.killswitch.KillSwitchCallBackListener
import org.kp.tpmg.preventivecare.alpha.killswitch.KillSwitchSoftHardCallBackTypes
import org.kp.tpmg.preventivecare.alpha.landingpage.LandingPageActivity
import org.kp.tpmg.preventivecare.alpha.landingpage.NavigationChildHome
import org.kp.tpmg.preventivecare.alpha.landingpage.NavigationHome
import org.kp.tpmg.preventivecare.alpha.model.CustomExpandableNavDrawerItem
import org.kp.tpmg.preventivecare.alpha.model.PatternsListData
import org.kp.tpmg.preventivecare.alpha.model.TTGCookie
import org.kp.tpmg.preventivecare.alpha.model.json.diabeticcare.DiabeticCareProductObj
import org.kp.tpmg.preventivecare.alpha.model.json.diabeticcare.DiabeticCareWrapperClass
import org.kp.tpmg.preventivecare.alpha.model.json.diabeticcare.HBA1C1
import org.kp.tpmg.preventivecare.alpha.mychart.util.MDOMyChartLauncher
import org.kp.tpmg.preventivecare.alpha.persistence.DatabaseUtils
import org.kp.tpmg.preventivecare.alpha.service.VolleySingleton
import org.kp.tpmg.preventivecare.alpha.view.CircularImage
import org.kp.tpmg.preventivecare.alpha.view.FeatureLevelUpgradeDialog
import org.kp.tpmg.preventivecare.alpha.view.KpUserMainActivity
import org.kp.tpmg.preventivecare.alpha.view.TransparentFrameActivity
import org.kp.tpmg.ttg.facility.model.tables.FavouriteFacAndDept
import org.kp.tpmg.ttg.facility.utils.FavoriteFacilityHelper
import org.kp.tpmg.ttg.facility.utils.FavoriteFacilityStore
import org.kp.tpmg.ttg.mdogenericdialog.listener.GenericDialogListener
import org.kp.tpmg.ttg.mdogenericdialog.ui.GenericDialogFragment
import org.kp.tpmg.ttg.networklib.gsonparser.GsonParser
import org.kp.tpmg.ttg.networklib.tpmg.NetworkConfig
import org.kp.tpmg.ttg.networklib.tpmg.controller.TpmgNetworkController
import org.kp.tpmg.ttg.p2c.models.AppointmentListWrapperClass
import org.kp.tpmg.ttg.p2c.view.booking.online.P2COnlineAppointmentBookingActivity
import org.kp.tpmg.ttg.p2c.view.booking.scripts.BumpBookingScriptsFragment
import org.kp.tpmg.ttg.tpmglocalization.utilities.LocaleLoader

public object Utilities {

    /**
     * getPatternMatched returns getValue() rather than the enum itself, so its callers receive the
     * int 1 for the in-app web view and the int 2 for the external browser.
     */
    public enum class LaunchModes(
        private val mValue: Int
    ) {
        SHOULD_LAUNCH_IN_INTERNAL_WEB(1),
        SHOULD_LAUNCH_IN_EXTERNAL_BROWSER(2);

        public fun getValue(): Int {
            return this.mValue
        }
    }

    // Routes a URL to a native screen, an in-app web view or the external browser based on the configured patterns
    public fun handlePatternMatching(
        activity: Activity?,
        context: Context?,
        mrn: String?,
        url: String,
        patternsListData: List<PatternsListData>?,
        comingFrom: String,
        iscomingFromLandingPage: Boolean,
        shouldShowUserSelection: Boolean,
        toolBarTitle: String
    ): Boolean {
        // Return contract: true whenever something was opened or routed, including a fallback to
        // the external browser. False is returned only for the eyd and shouldOverhideUrl callers.
        // They get it directly when nothing usable matched, or through doCheck on some fallbacks
        // inside a matched pattern. On the TAB fallback, eyd callers still get the email-doctors
        // item opened before false is reported.
        var doCheck: Boolean = true
        var mTitle: String = ""
        var shouldLaunchKPMobile: Boolean = false
        AppLogger.info("WEBVIEW URL :" + url)
        // The localized resource map is loaded once per call. With a null context it stays null,
        // and every route wrapped in mResourceMap?.let then does nothing at all, so a null context
        // drops those routes without any fallback.
        val mResourceMap: MutableMap<String?, String?>? =
            if (context != null) Utils.initializeLocale(context) else null
        // A pattern matches when Utils.findWordInStringArray finds one of its patternsList entries
        // in the URL and its patternValue is non-empty. Any match sets the launch flag, but only
        // matches that also carry a non-empty patternType are collected for dispatch.
        val filteredPatterns = ArrayList<PatternsListData>()
        if (patternsListData != null && patternsListData.isNotEmpty()) {
            for (patternListData in patternsListData) {
                val pType = patternListData.patternType
                val pValue = patternListData.patternValue
                val patternsList = patternListData.patternsList
                if (patternsList != null && pValue != null && pValue.isNotEmpty() && Utils.findWordInStringArray(patternsList, url)) {
                    if (pType != null && pType.isNotEmpty()) {
                        filteredPatterns.add(patternListData)
                    }
                    shouldLaunchKPMobile = true
                }
            }
            // No pattern matched. An eyd caller gets false and nothing is opened; any other caller
            // has the URL opened externally and then reaches the final return true.
            if (!shouldLaunchKPMobile) {
                if (comingFrom.isNotEmpty() && comingFrom.equals("eyd", true)) {
                    return false
                }
                Utils.loadExternalBrowser(context, url, comingFrom)
            } else {
                // Matches with no patternType leave this list empty and land in the else branch
                // further down. That branch acts like the no-match case, except that
                // shouldOverhideUrl callers also get false.
                if (!filteredPatterns.isEmpty()) {
                    // The sort is ascending, so the smallest priority wins: with matches at
                    // priority 3 and 1, the priority-1 pattern is dispatched and the others are
                    // ignored. sortWith is stable, so equal priorities keep their order in the
                    // configured list.
                    filteredPatterns.sortWith { first, second -> first.priority - second.priority }
                    // From here on only the winning pattern's type, value and list are used.
                    val firstPattern = filteredPatterns[0]
                    val pType = firstPattern.patternType
                    val pValue = firstPattern.patternValue
                    val patternsList = firstPattern.patternsList
                    // For TAB patterns, patternValue names a native destination. Each test ignores
                    // case, and the first test in this chain that passes decides, so a value that
                    // satisfies two tests reaches only the earlier branch.
                    if (pType.equals("TAB", true)) {
                        if (firstPattern.patternValue.equals("diabetes", true)) {
                            // The diabetes route runs only with a context; a null context skips it
                            // and still returns true.
                            context?.let {
                                navigateToDiabeticScreen(it, activity, url, comingFrom)
                            }
                        } else if (firstPattern.patternValue.equals("tresult", true)) {
                            // The context!! here cannot fail. mResourceMap is non-null only when
                            // context was non-null at the top of this call, and the same holds for
                            // every other context!! inside an mResourceMap?.let block.
                            mResourceMap?.let {
                                navigateToTestResultScreen(
                                    context!!,
                                    activity,
                                    it,
                                    mrn,
                                    shouldShowUserSelection,
                                    iscomingFromLandingPage,
                                    comingFrom,
                                    url
                                )
                            }
                        } else if (firstPattern.patternValue.equals("book", true)) {
                            // A TAB booking pattern always starts the online booking flow with
                            // empty extra fields and the false flag. It needs neither the context
                            // nor the resource map.
                            Utils.takeToOnlineBookingFlowScreen(activity, comingFrom, false, "", "", "", "")
                        } else if (firstPattern.patternValue.equals("appt", true)) {
                            mResourceMap?.let {
                                navigateToAppointmentsScreen(url, context!!, it, comingFrom, activity)
                            }
                        } else if (firstPattern.patternValue.equals("hrem", true)) {
                            // Health reminders are opened through Utils with the drawer ordinal
                            // and the URL, and the context may be null here.
                            Utils.navigateToHealthReminders(
                                activity,
                                context,
                                NavigationHome.HEALTH_REMINDERS.ordinal,
                                url,
                                comingFrom
                            )
                        } else if (firstPattern.patternValue.equals("eyd", true)) {
                            // The email-doctors destination receives comingFrom and the URL so its
                            // kill-switch fallbacks can reopen that URL.
                            context?.let {
                                navigateToEYDScreen(it, activity, comingFrom, url)
                            }
                        } else if (firstPattern.patternValue.equals("quest", true)) {
                            mResourceMap?.let {
                                navigateToQuestionnaireScreen(
                                    context!!,
                                    activity,
                                    it,
                                    mrn,
                                    shouldShowUserSelection,
                                    iscomingFromLandingPage,
                                    url,
                                    comingFrom
                                )
                            }
                        } else if (firstPattern.patternValue.equals("refill", true)) {
                            context?.let {
                                navigateToRefillPrescriptionScreen(it, activity)
                            }
                        } else if (firstPattern.patternValue.equals("pvisit", true)) {
                            mResourceMap?.let {
                                navigateToPastVisitScreen(
                                    context!!,
                                    activity,
                                    it,
                                    mrn,
                                    shouldShowUserSelection,
                                    iscomingFromLandingPage,
                                    comingFrom,
                                    url
                                )
                            }
                        } else if (firstPattern.patternValue.equals("evisit", true) ||
                            firstPattern.patternValue.equals("evisit_deeplinking", true)
                        ) {
                            // evisit and evisit_deeplinking share one route. The URL is passed on
                            // so the e-visit helper can open it instead of the configured page
                            // whenever it is non-empty.
                            mResourceMap?.let {
                                navigateToEVisitScreen(
                                    context!!,
                                    activity,
                                    it,
                                    mrn,
                                    shouldShowUserSelection,
                                    iscomingFromLandingPage,
                                    comingFrom,
                                    url
                                )
                            }
                        } else if (firstPattern.patternValue.contains("bookphp_", true)) {
                            // Any value containing bookphp_ goes to navigateToBookingFlowScreen,
                            // which reads the booking code after the first underscore: bookphp_wel
                            // books wel.
                            mResourceMap?.let {
                                navigateToBookingFlowScreen(
                                    patternValue = pValue,
                                    context = context!!,
                                    activity = activity,
                                    mResourceMap = it,
                                    comingFrom = comingFrom,
                                    url = url,
                                    mrn = mrn
                                )
                            }
                        } else if (firstPattern.patternValue.equals("covid", true)) {
                            mResourceMap?.let {
                                navigateToCovidScreen(context!!, activity, it, comingFrom, url)
                            }
                        } else if (firstPattern.patternValue.equals("gcare", true)) {
                            // Get care needs a real Activity; with a null activity nothing is
                            // opened.
                            activity?.let {
                                navigateToGetCareFeature(it, comingFrom, url)
                            }
                        } else if (firstPattern.patternValue.equals("immunization", true)) {
                            mResourceMap?.let {
                                navigateToImmunizationScreen(
                                    context!!,
                                    activity,
                                    it,
                                    mrn,
                                    shouldShowUserSelection,
                                    iscomingFromLandingPage,
                                    comingFrom,
                                    url
                                )
                            }
                        } else if (firstPattern.patternValue.equals("surgery", true)) {
                            mResourceMap?.let {
                                navigateToSurgeryScreen(context!!, activity, it, url)
                            }
                        } else if (firstPattern.patternValue.equals("notification", true)) {
                            mResourceMap?.let {
                                // Notifications open in the in-app web view titled from
                                // notifications_title, passing on the caller's user-selection
                                // choice and landing-page flag.
                                Utils.launchAEMPageInAppWebView(
                                    context,
                                    activity,
                                    Utils.getStringOnKey(context, it, "notifications_title"), url, mrn, shouldShowUserSelection, false, iscomingFromLandingPage
                                )
                            }
                        } else if (firstPattern.patternValue.equals("letter", true)) {
                            mResourceMap?.let {
                                navigateToLetterScreen(
                                    context!!,
                                    mrn,
                                    activity,
                                    it,
                                    shouldShowUserSelection,
                                    iscomingFromLandingPage,
                                    comingFrom,
                                    url
                                )
                            }
                        } else if (firstPattern.patternValue.equals("mdoapp", true)) {
                            // mdoapp values open in the external browser even though a pattern
                            // matched.
                            Utils.loadExternalBrowser(context, url, comingFrom)

                        } else if (firstPattern.patternValue.equals("bookphp_bump", true)) {
                            mResourceMap?.let {
                                navigateToBumpBookingFlowScreen(context!!, it, pValue, comingFrom, activity, mrn)
                            }
                        } else if (firstPattern.patternValue.equals("home", true)) {
                            // FLAG_ACTIVITY_CLEAR_TOP brings an existing landing page to the front
                            // and finishes the activities above it. With a null context the intent
                            // is built but never started.
                            val i = Intent(context, LandingPageActivity::class.java)
                            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            if (context != null) {
                                context.startActivity(i)
                            }
                        } else if (firstPattern.patternValue.equals("schedulemammo", true)) {
                            // A mammogram scheduling value goes to the PHP booking flow, either
                            // through the booking screen or straight to booking, depending on
                            // comingFrom.
                            mResourceMap?.let {
                                navigateToPHPBookingFlowForMammoScreen(
                                    context!!,
                                    it,
                                    comingFrom,
                                    activity,
                                    mrn
                                )
                            }

                        } else if (comingFrom.isNotEmpty() && comingFrom.equals("eyd", true)) {
                            // An unknown TAB value from the eyd caller opens the email-doctors
                            // drawer item and then reports false through doCheck. Any other caller
                            // has the URL opened externally.
                            doCheck = false
                            Utils.navigateSelectedItem(activity, context, NavigationHome.EMAIL_DOCTORS.ordinal)
                        } else {
                            Utils.loadExternalBrowser(context, url, comingFrom)
                        }

                    } else if (pType.equals("WEB", true)) {
                        // For WEB patterns, the pattern's list is compared with the fixed lists in
                        // AppConfig2 to choose the title and JavaScript mode. Each branch opens
                        // patternValue in place of the URL when it is non-empty. The health
                        // reminders and appointments branches do not call setEnableJavaScript, so
                        // they keep whatever mode was set last.
                        if (Utils.compareTwoStringArrays(AppConfig2.testResultsPatterns, patternsList)) {
                            RunTimeData.getInstance().setEnableJavaScript(4)
                            if (pValue != null && pValue.isNotEmpty()) {
                                Utils.launchWebView(context, R.string.nav_test_results, pValue)
                            } else {
                                Utils.launchWebView(context, R.string.nav_test_results, url)
                            }
                        } else if (Utils.compareTwoStringArrays(AppConfig2.eydSentMessagesPatterns, patternsList)) {
                            RunTimeData.getInstance()
                                .setEnableJavaScript(1)
                            if (pValue != null && pValue.isNotEmpty()) {
                                Utils.launchWebView(context, R.string.eyd_sent_messages_title, pValue)
                            } else {
                                Utils.launchWebView(context, R.string.eyd_sent_messages_title, url)
                            }
                        } else if (Utils.compareTwoStringArrays(AppConfig2.refillPrescriptionPatterns, patternsList)) {
                            RunTimeData.getInstance()
                                .setEnableJavaScript(2)
                            if (pValue != null && pValue.isNotEmpty()) {
                                Utils.launchWebView(context, R.string.refill_prescriptions, pValue)
                            } else {
                                Utils.launchWebView(context, R.string.refill_prescriptions, url)
                            }
                        } else if (Utils.compareTwoStringArrays(AppConfig2.healthRemindersPatterns, patternsList)) {
                            if (pValue != null && pValue.isNotEmpty()) {
                                Utils.launchWebView(context, R.string.nav_health_reminders, pValue)
                            } else {
                                Utils.launchWebView(context, R.string.nav_health_reminders, url)
                            }
                        } else if (Utils.compareTwoStringArrays(AppConfig2.appointmentPatterns, patternsList)) {
                            // Even when the list matches appointments, a URL that also matches an
                            // exclude pattern opens in the external browser.
                            if (Utils.findWordInStringArray(AppConfig2.appointmentExcludePatterns, url)) {
                                Utils.loadExternalBrowser(context, url, comingFrom)
                            } else if (pValue != null && pValue.isNotEmpty()) {
                                Utils.launchWebView(context, R.string.nav_appointments, pValue)
                            } else {
                                Utils.launchWebView(context, R.string.nav_appointments, url)
                            }
                        } else if (Utils.compareTwoStringArrays(AppConfig2.pastVisitPatterns, patternsList)) {
                            RunTimeData.getInstance().setEnableJavaScript(3)
                            if (pValue != null && pValue.isNotEmpty()) {
                                Utils.launchWebView(context, R.string.past_visits, pValue)
                            } else {
                                Utils.launchWebView(context, R.string.past_visits, url)
                            }
                        } else if (Utils.compareTwoStringArrays(AppConfig2.emailQuestPatterns, patternsList)) {
                            RunTimeData.getInstance().setEnableJavaScript(5)
                            if (pValue != null && pValue.isNotEmpty()) {
                                Utils.launchWebView(context, R.string.email_quest, pValue)
                            } else {
                                Utils.launchWebView(context, R.string.email_quest, url)
                            }
                        } else if (comingFrom.isNotEmpty() && comingFrom.equals("eyd", true)) {
                            doCheck = false
                        } else {
                            Utils.loadExternalBrowser(context, url, comingFrom)
                        }

                    } else if (pType.equals("mdo_web", true)) {
                        // For mdo_web patterns, the original URL, not patternValue, is shown in
                        // the in-app web view. Only the title depends on the checks below.
                        if (pValue != null && pValue.isNotEmpty()) {
                            // Only the page URL is lowercased, so the configured pattern it is
                            // searched for must itself be lower case to match.
                            val pageUrl = url.lowercase(Utils.getLocale(context))
                            val emmiURL: String = Utils.getConfigValueForKey("PTRMTC", "emmi_urlpattern", context)
                            if (pageUrl.contains(emmiURL)) {
                                // The title is chosen by the first rule that holds, in this order:
                                // configured URL pattern, Health Tips caller, php caller,
                                // healthreminder caller, patternValue containing covid, a
                                // non-empty toolBarTitle, and finally the application display
                                // name. With a null resource map every rule except the toolbar
                                // title leaves the title empty.
                                mTitle = mResourceMap?.let { Utils.getStringOnKey(context, it, "emmi_title") } ?: ""
                            } else if (comingFrom.equals("Health Tips", ignoreCase = true)) {
                                mTitle = mResourceMap?.let { Utils.getStringOnKey(context, it, "health_tips") } ?: ""
                            } else if (comingFrom.equals("php", ignoreCase = true)) {
                                mTitle = mResourceMap?.let { Utils.getStringOnKey(context, it, "health_reminder_title") } ?: ""
                            } else if (comingFrom.equals("healthreminder", ignoreCase = true)) {
                                mTitle = mResourceMap?.let { Utils.getStringOnKey(context, it, "nav_health_reminders") } ?: ""
                            } else if (pValue.contains("covid")) {
                                val covidtitle =
                                    mResourceMap?.let { Utils.getStringOnKey(context, it, "COVID19_title") }
                                if (covidtitle != null) {
                                    mTitle = covidtitle
                                }
                            } else if (!Utils.isEmpty(toolBarTitle)) {
                                mTitle = toolBarTitle
                            } else {
                                val title =
                                    mResourceMap?.let { Utils.getStringOnKey(context, it, "application_display_name") }
                                if (title != null) {
                                    mTitle = title
                                }
                            }
                            // The mdo_web page always opens with user selection off, whatever
                            // shouldShowUserSelection was passed in.
                            Utils.launchAEMPageInAppWebView(context, activity, mTitle, url, mrn, false, false, iscomingFromLandingPage)
                        } else if (comingFrom.isNotEmpty() && comingFrom.equals("eyd", true)) {
                            doCheck = false
                        } else {
                            Utils.loadExternalBrowser(context, url, comingFrom)
                        }
                    } else {
                        // A patternType other than TAB, WEB or mdo_web opens nothing for eyd and
                        // shouldOverhideUrl callers, who get false. Everyone else has the URL
                        // opened externally.
                        if (comingFrom.isNotEmpty() && comingFrom.equals("eyd", true)) {
                            doCheck = false
                        } else if (comingFrom.isNotEmpty() && comingFrom.equals(
                                "shouldOverhideUrl",
                                true
                            )
                        ) {
                            doCheck = false
                        } else {
                            Utils.loadExternalBrowser(context, url, comingFrom)
                        }
                        shouldLaunchKPMobile = true
                    }
                    if (!shouldLaunchKPMobile) {
                        if (comingFrom.isNotEmpty() && comingFrom.equals("eyd", true)) {
                            return false
                        } else if (comingFrom.isNotEmpty() && comingFrom.equals(
                                "shouldOverhideUrl",
                                true
                            )
                        ) {
                            return false
                        } else {
                            Utils.loadExternalBrowser(context, url, comingFrom)
                        }
                    }
                    return doCheck
                } else {
                    if (comingFrom.isNotEmpty() && comingFrom.equals("eyd", true)) {
                        return false
                    } else if (comingFrom.isNotEmpty() && comingFrom.equals("shouldOverhideUrl", true)) {
                        return false
                    } else {
                        Utils.loadExternalBrowser(context, url, comingFrom)
                    }
                }
            }
        } else {
            // A null or empty pattern list is handled exactly like a list with no match.
            if (comingFrom.isNotEmpty() && comingFrom.equals("eyd", true)) {
                return false
            } else if (comingFrom.isNotEmpty() && comingFrom.equals("shouldOverhideUrl", true)) {
                return false
            } else {
                Utils.loadExternalBrowser(context, url, comingFrom)
            }
        }
        return true
    }

    /**
     * Opens the appointments drawer item unless an APPT upgrade record shows a dialog first. The
     * activity must be a FragmentActivity: the cast that reads its fragment manager is
     * unconditional, so a null or plain Activity throws before anything opens.
     */
    public fun navigateToAppointmentsScreen(url: String, context: Context, mResourceMap: MutableMap<String?, String?>,  comingFrom: String,
                                             activity: Activity?){
        val mdoApptURL = Utils.getStringOnKey(context, mResourceMap, "mdoappt")
        if (url.contains(mdoApptURL) && !Utils.isEmpty(comingFrom)) {
            comingFrom.equals("eyd", true)
        }
        // This call can show the soft or hard upgrade dialog itself. It returns true when it did,
        // and the screen is then not opened.
        val mSoftOrHardDialogShown = getModuleCodeForFeatureLevelUpgrade(context,
            "APPT",
            (activity as FragmentActivity).supportFragmentManager
        )
        if (!mSoftOrHardDialogShown) {
            Utils.navigateSelectedItem(activity, context, NavigationHome.APPOINTMENTS.ordinal)
        }

    }

    /**
     * Decides between fetching care management data, opening the URL externally and going straight
     * to the care management screen.
     */
    public fun navigateToCovidScreen(context: Context, activity: Activity?, mResourceMap: MutableMap<String?, String?>, comingFrom: String, url: String){
        // When Utils.needDownload reports that this feature's data must be fetched, a
        // TransparentFrameActivity is started for result (only if an activity exists) and the care
        // management API is called. The token-fetching variant is used when no access token is
        // stored yet.
        if(Utils.needDownload(242, context)) {
            if (activity != null) {
                activity.startActivityForResult(Intent(context, TransparentFrameActivity::class.java), 0)
            }
            if (TextUtils.isEmpty(FrontController.getInstance().getAccessToken(context))) {
                Utils.callCareManagementApiWithToken(context, activity, mResourceMap)
            } else {
                Utils.callCareManagementApi(context, activity, mResourceMap)
            }
        }else if ("importantInfoScreen".equals(comingFrom, ignoreCase = true)) {
            Utils.loadExternalBrowser(context, url, comingFrom)
        }else {
            Utils.navigateToCareManagementScreen(activity, context, 21)
        }
    }

    /**
     * Get care checks run in this order: native screen when the feature is neither disabled nor
     * migrated, then the kill switch's own navigation if allowed, then the URL externally if it is
     * a valid network URL, and otherwise the fallback site launcher in Utils.
     */
    private fun navigateToGetCareFeature(mContext: Activity, comingFrom: String, url: String){
        if (!KillSwitch2.isFeatureDisabled("GETCAR") && !KillSwitch2.isMyChartMigrationEnabled("GETCAR")) {
            Utils.navigateToGetCare(mContext, mContext, NavigationHome.GET_CARE.ordinal)
        } else if (KillSwitch2.canNavigateForFeature("GETCAR")) {
            KillSwitch2.handleMyChartFeatureNavigation("GETCAR", mContext)
        }else if (Utils.isValidNetworkUrl(url)) {
            Utils.loadExternalBrowser(mContext, url, comingFrom)
        }else {
            Utils.launchKPorg(mContext)
        }
    }

    /**
     * Immunization follows the common kill-switch pattern: disabled features are redirected or
     * sent to the URL or fallback site, migrated features go to KillSwitch2's navigation, and
     * otherwise the upgrade checks gate the data tile page.
     */
    public fun navigateToImmunizationScreen(context: Context, activity: Activity?, mResourceMap: MutableMap<String?, String?>, mrn: String?, shouldShowUserSelection: Boolean, iscomingFromLandingPage: Boolean, comingFrom: String, mUrl: String){
        var module_code_for_feature_level_upgrade: Boolean
        // The tile URL is read up front so it can be rebuilt with the member's MRN when the
        // is_immunization_data_tile_url config value is "true". With any other value the
        // configured URL is opened as stored.
        var immuUrl: String? = Utils.getKeyValueFromConFigMapAppProfile("kpImmunizationDataTileUrl")
        // A disabled feature with no permitted redirect falls back to the caller's URL when it is
        // a valid network URL, and otherwise to the fallback site launcher.
        if (KillSwitch2.isFeatureDisabled("IMNZTN")) {
            if (KillSwitch2.canNavigateForFeature("IMNZTN")) {
                if (activity != null) {
                    KillSwitch2.handleMyChartFeatureNavigation("IMNZTN", activity)
                }
            } else if (Utils.isValidNetworkUrl(mUrl)) {
                Utils.loadExternalBrowser(context, mUrl, comingFrom)
            } else {
                Utils.launchKPorg(context)
            }
        } else if (KillSwitch2.isMyChartMigrationEnabled("IMNZTN")) {
            if (activity != null) {
                KillSwitch2.handleMyChartFeatureNavigation("IMNZTN", activity)
            }
        } else {
            // This writes the object-wide softOrHardDialogShown, not a local variable, so
            // afterwards getSoftOrHardDialogShown reports whether an immunization upgrade dialog
            // appeared. Both checks always run; the dialog check comes first here.
            softOrHardDialogShown =
                getModuleCodeForFeatureLevelUpgrade(context,  "IMNZTN", (activity as FragmentActivity).supportFragmentManager)
            // This is true when any immunization module code has a stored soft upgrade record.
            // Even with no dialog shown, such a record keeps the page from opening.
            module_code_for_feature_level_upgrade =
                getModuleCodeForCheckIsSoftOrHardUpgrade(context, "IMNZTN")
            if (!softOrHardDialogShown && !module_code_for_feature_level_upgrade) {
                if (Utils.getConfigValueForKey("AEM", "is_immunization_data_tile_url", context)
                        .equals("true", ignoreCase = true)
                ) {
                    immuUrl = Utils.constructTileURLForWebViews(
                        immuUrl,
                        FrontController.getInstance().getMRN(context), context
                    )
                }
                // The JavaScript mode is set before choosing between the external browser and the
                // in-app web view, so it is also set when the page ends up in the external
                // browser.
                RunTimeData.getInstance().setEnableJavaScript(7)
                if (Utils.isAEMExtBrowserFlagEnabled("AEMCFG", "kpImmunizationAEMExtBrowser", context)) {
                    Utils.loadExternalBrowser(
                        context, immuUrl, "")
                } else {
                    Utils.launchAEMPageInAppWebView(
                        context, activity, Utils.getStringOnKey(context, mResourceMap, "tab_title_immunization"), immuUrl, mrn, shouldShowUserSelection, false, iscomingFromLandingPage
                    )
                }
            }
        }
    }

    /**
     * Surgery has no disabled-feature fallback to a URL. Either KillSwitch2 redirects it, or the
     * upgrade dialog and data download checks decide.
     */
    public fun navigateToSurgeryScreen(context: Context, activity: Activity?, mResourceMap: MutableMap<String?, String?>, url: String){
        if (KillSwitch2.checkKillSwitchTypeNavigation("SRGCRE")) {
            if (activity != null) {
                KillSwitch2.handleMyChartFeatureNavigation("SRGCRE", activity)
            }
        } else {
            // The activity cast here is unconditional as well, so a null activity throws when the
            // surgery feature is not redirected.
            val mSoftOrHardDialogShown =
                getModuleCodeForFeatureLevelUpgrade(context, "SRGCRE", (activity as FragmentActivity).supportFragmentManager)
            if (!mSoftOrHardDialogShown) {
                // Here the context itself must be an AppCompatActivity for startActivityForResult,
                // separately from the activity parameter. The API call that follows uses the
                // token-fetching variant when no access token is stored.
                if (Utils.needDownload(229, context)) {
                    (context as AppCompatActivity).startActivityForResult(
                        Intent(context, TransparentFrameActivity::class.java),
                        0
                    )
                    if (TextUtils.isEmpty(FrontController.getInstance().getAccessToken(context))) {
                        activity.let {
                            Utils.callApiWithToken(context, it, 229, url)
                        }
                    } else {
                        Utils.callSurgeryPackagesApi(context, activity, url)
                    }
                } else {
                    // When no download is needed, Utils.handleTabNameSurgery receives the URL to
                    // pick the surgery destination.
                    Utils.handleTabNameSurgery(context, activity, url)
                }
            }
        }
    }

    /**
     * Test results go to the native screen when it is enabled. Otherwise the upgrade checks gate
     * the configured test-result page in the external browser or the in-app web view.
     */
    public fun navigateToTestResultScreen(context: Context, activity: Activity?, mResourceMap: MutableMap<String?, String?>, mrn: String?, shouldShowUserSelection: Boolean, iscomingFromLandingPage: Boolean, comingFrom: String, mUrl: String){
        var mSoftOrHardDialogShown: Boolean
        var module_code_for_feature_level_upgrade: Boolean
        // A disabled feature is redirected by KillSwitch2 when allowed, or else sent to the
        // caller's URL or the fallback site.
        if (KillSwitch2.isFeatureDisabled("TSTRSL")) {
            if (KillSwitch2.canNavigateForFeature("TSTRSL")) {
                if (activity != null) {
                    KillSwitch2.handleMyChartFeatureNavigation("TSTRSL", activity)
                }
            } else if (Utils.isValidNetworkUrl(mUrl)) {
                Utils.loadExternalBrowser(context, mUrl, comingFrom)
            } else {
                Utils.launchKPorg(context)
            }
        } else if (KillSwitch2.isMyChartMigrationEnabled("TSTRSL")) {
            if (activity != null) {
                KillSwitch2.handleMyChartFeatureNavigation("TSTRSL", activity)
            }
        } else {
            // The native screen is opened without running any upgrade check; those checks, and the
            // fragment manager cast, apply only to the web path.
            if (Utils.isTestResultNativeEnabled(context)) {
                Utils.navigateSelectedItem(activity, context, NavigationHome.TEST_RESULTS.ordinal)
            } else {
                // The soft-record check runs first here and the dialog check second, the reverse
                // of the immunization order. Both run every time.
                module_code_for_feature_level_upgrade =
                    getModuleCodeForCheckIsSoftOrHardUpgrade(context, "TSTRSL")
                mSoftOrHardDialogShown =
                    getModuleCodeForFeatureLevelUpgrade(context,  "TSTRSL", (activity as FragmentActivity).supportFragmentManager)
                // The page opens only when no soft record exists and no dialog was shown.
                if (!module_code_for_feature_level_upgrade && !mSoftOrHardDialogShown) {
                    // The external-browser flag and the in-app web view both take the page URL
                    // from the kpTestResultAEMUrl app-profile key, not from the caller's URL.
                    if (Utils.isAEMExtBrowserFlagEnabled("AEMCFG", "kpTestResultAEMExtBrowser", context)) {
                        Utils.loadExternalBrowser(
                            context,
                            Utils.getKeyValueFromConFigMapAppProfile("kpTestResultAEMUrl"),
                            ""
                        )
                    } else {
                        Utils.launchAEMPageInAppWebView(
                            context, activity, Utils.getStringOnKey(context, mResourceMap, "nav_test_results"), Utils.getKeyValueFromConFigMapAppProfile("kpTestResultAEMUrl"), mrn, shouldShowUserSelection, true, iscomingFromLandingPage
                        )
                    }
                }
            }
        }
    }

    /**
     * Past visits use the same gating as immunization, with JavaScript mode 3 and the past visit
     * summary URL from the app profile.
     */
    public fun navigateToPastVisitScreen(context: Context, activity: Activity?, mResourceMap: MutableMap<String?, String?>, mrn: String?, shouldShowUserSelection: Boolean, iscomingFromLandingPage: Boolean, comingFrom: String, mUrl: String){
        var module_code_for_feature_level_upgrade: Boolean
        // A disabled feature falls back to the caller's URL when it is valid, and otherwise to the
        // fallback site launcher.
        if (KillSwitch2.isFeatureDisabled("PSTVST")) {
            if (KillSwitch2.canNavigateForFeature("PSTVST")) {
                if (activity != null) {
                    KillSwitch2.handleMyChartFeatureNavigation("PSTVST", activity)
                }
            } else if (Utils.isValidNetworkUrl(mUrl)) {
                Utils.loadExternalBrowser(context, mUrl, comingFrom)
            } else {
                Utils.launchKPorg(context)
            }
        } else if (KillSwitch2.isMyChartMigrationEnabled("PSTVST")) {
            if (activity != null) {
                KillSwitch2.handleMyChartFeatureNavigation("PSTVST", activity)
            }
        } else {
            // This writes the shared softOrHardDialogShown flag, as immunization and e-visit do.
            softOrHardDialogShown =
                getModuleCodeForFeatureLevelUpgrade(context,  "PSTVST", (activity as FragmentActivity).supportFragmentManager)
            module_code_for_feature_level_upgrade =
                getModuleCodeForCheckIsSoftOrHardUpgrade(context, "PSTVST")
            if (!softOrHardDialogShown && !module_code_for_feature_level_upgrade) {
                // The mode is set only after both checks pass, so a shown dialog leaves the
                // previous JavaScript mode in place.
                RunTimeData.getInstance()
                    .setEnableJavaScript(3)
                if (Utils.isAEMExtBrowserFlagEnabled("AEMCFG", "kpPastVisitSummaryAEMExtBrowser", context)) {
                    Utils.loadExternalBrowser(
                        context,
                        Utils.getKeyValueFromConFigMapAppProfile("kpPastVisitSummaryUrl"),
                        ""
                    )
                } else {
                    Utils.launchAEMPageInAppWebView(
                        context, activity, Utils.getStringOnKey(context, mResourceMap, "past_visits"), Utils.getKeyValueFromConFigMapAppProfile("kpPastVisitSummaryUrl"), mrn, shouldShowUserSelection, true, iscomingFromLandingPage
                    )
                }
            }
        }
    }

    /**
     * E-visit tests the enabled path first, the reverse of the other helpers. When the feature is
     * neither disabled nor migrated, the upgrade checks gate the page; otherwise KillSwitch2, the
     * URL and the fallback site are tried in turn.
     */
    public fun navigateToEVisitScreen(context: Context, activity: Activity?, mResourceMap: MutableMap<String?, String?>, mrn: String?, shouldShowUserSelection: Boolean, iscomingFromLandingPage: Boolean, comingFrom: String, url: String){
        var mUrl = url
        var module_code_for_feature_level_upgrade: Boolean
        if (!KillSwitch2.isFeatureDisabled("EVST") && !KillSwitch2.isMyChartMigrationEnabled("EVST")) {
            softOrHardDialogShown =
                getModuleCodeForFeatureLevelUpgrade(context,  "EVST", (activity as FragmentActivity).supportFragmentManager)
            module_code_for_feature_level_upgrade =
                getModuleCodeForCheckIsSoftOrHardUpgrade(context, "EVST")
            if (!softOrHardDialogShown && !module_code_for_feature_level_upgrade) {
                // An empty incoming URL is replaced by the configured e-visit page, so a deep link
                // with a URL opens that URL instead.
                if (mUrl.isEmpty()) {
                    mUrl = Utils.getKeyValueFromConFigMapAppProfile("kpEVisitAEMUrl")
                }
                RunTimeData.getInstance().setEnableJavaScript(9)
                if (Utils.isAEMExtBrowserFlagEnabled("AEMCFG", "kpEVisitAEMExtBrowser", context)) {
                    Utils.loadExternalBrowser(context, mUrl, "")
                } else {
                    Utils.launchAEMPageInAppWebView(
                        context, activity, Utils.getStringOnKey(context, mResourceMap, "e_visit_title"), mUrl, mrn, shouldShowUserSelection, true, iscomingFromLandingPage
                    )
                }
            }
        } else if (KillSwitch2.canNavigateForFeature("EVST")) {
            // Reached only when the feature is disabled or migrated. A null activity skips the
            // redirect and opens nothing.
            if (activity != null) {
                KillSwitch2.handleMyChartFeatureNavigation("EVST", activity)
            }
        } else if (Utils.isValidNetworkUrl(url)) {
            // The validity check uses the original url parameter, not the possibly replaced mUrl.
            Utils.loadExternalBrowser(context, url, comingFrom)
        } else {
            Utils.launchKPorg(context)
        }
    }

    /**
     * Letters use the common gating with the letters tile URL from the app profile and the
     * nav_letters title.
     */
    public fun navigateToLetterScreen(context: Context, mrn: String?, activity: Activity?, mResourceMap: MutableMap<String?, String?>, shouldShowUserSelection: Boolean, iscomingFromLandingPage: Boolean, comingFrom: String, mUrl:String){
        var mSoftOrHardDialogShown: Boolean
        var module_code_for_feature_level_upgrade: Boolean
        if (KillSwitch2.isFeatureDisabled("LTR")) {
            if (KillSwitch2.canNavigateForFeature("LTR")) {
                if (activity != null) {
                    KillSwitch2.handleMyChartFeatureNavigation("LTR", activity)
                }
            } else if (Utils.isValidNetworkUrl(mUrl)) {
                Utils.loadExternalBrowser(context, mUrl, comingFrom)
            } else {
                Utils.launchKPorg(context)
            }
        } else if (KillSwitch2.isMyChartMigrationEnabled("LTR")) {
            if (activity != null) {
                KillSwitch2.handleMyChartFeatureNavigation("LTR", activity)
            }
        } else {
            // The soft-record check runs before the dialog check. Both results must be false for
            // the letters page to open.
            module_code_for_feature_level_upgrade = getModuleCodeForCheckIsSoftOrHardUpgrade(context, "LTR")
            mSoftOrHardDialogShown =
                getModuleCodeForFeatureLevelUpgrade(context,  "LTR", (activity as FragmentActivity).supportFragmentManager)
            if (!module_code_for_feature_level_upgrade && !mSoftOrHardDialogShown) {
                // The same app-profile URL is used for the external-browser path and the in-app
                // path.
                if (Utils.isAEMExtBrowserFlagEnabled("AEMCFG", "kpLettersAEMExtBrowser", context)) {
                    Utils.loadExternalBrowser(
                        context,
                        Utils.getKeyValueFromConFigMapAppProfile("lettersDataTileAEMSwitch"),
                        ""
                    )
                } else {
                    Utils.launchAEMPageInAppWebView(
                        context, activity, Utils.getStringOnKey(context, mResourceMap, "nav_letters"),
                        Utils.getKeyValueFromConFigMapAppProfile("lettersDataTileAEMSwitch"), mrn, shouldShowUserSelection, true, iscomingFromLandingPage
                    )
                }
            }
        }
    }

    /**
     * Opens the native diabetes screen only when a stored diabetic care record holds HbA1c data,
     * and otherwise opens the URL externally.
     */
    public fun navigateToDiabeticScreen(context: Context, activity: Activity?, url: String, comingFrom: String){
        // When checkKillSwitchTypeNavigation reports a redirect, the screen is handed to
        // KillSwitch2's navigation, provided an activity exists.
        if (KillSwitch2.checkKillSwitchTypeNavigation("DBTCRE")) {
            if (activity != null) {
                KillSwitch2.handleMyChartFeatureNavigation("DBTCRE", activity)
            }
        } else {
            // The upgrade dialog check needs a FragmentActivity. When it shows a dialog, nothing
            // else happens, not even the external fallback.
            val mSoftOrHardDialogShown =
                getModuleCodeForFeatureLevelUpgrade(context,  "DBTCRE", (activity as FragmentActivity).supportFragmentManager)
            if (!mSoftOrHardDialogShown) {
                // The records come from the local database; each one carries its product as a JSON
                // string that is parsed below.
                val diabeticCareList: List<DiabeticCareWrapperClass> =
                    DatabaseUtils.getInstance(context)
                        .getDiabeticCareList(context)
                if (!diabeticCareList.isEmpty()) {
                    for (d in diabeticCareList) {
                        // Each record's product JSON is parsed with GsonParser into a
                        // DiabeticCareProductObj before its HbA1c list is inspected.
                        val diabeticCarePdctObj: DiabeticCareProductObj =
                            GsonParser.getInstance().parseJsonWithGSON(
                                d.diabeticProduct,
                                DiabeticCareProductObj::class.java
                            )
                        if (diabeticCarePdctObj.hBA1C1 != null) {
                            val hba1cObj: List<HBA1C1?> =
                                diabeticCarePdctObj.hBA1C1 ?: listOf<HBA1C1>()
                            // The first record whose HbA1c list is non-empty decides, and the
                            // return below stops the search. A record with an empty list is
                            // skipped.
                            if (!hba1cObj.isEmpty()) {
                                // Inside KpUserMainActivity the diabetes screen opens in place.
                                // From any other screen a new KpUserMainActivity is started.
                                if (activity is KpUserMainActivity) {
                                    activity.launchDiabetesScreen()
                                } else {
                                    // The landing-page flag is set before the new activity starts,
                                    // and the diabetic_fragment extra is the string "true", not a
                                    // boolean.
                                    RunTimeData.getInstance().setFromLandingPage(true)
                                    val intent = Intent(
                                        context,
                                        KpUserMainActivity::class.java
                                    )
                                    intent.putExtra(
                                        "diabetic_fragment",
                                        "true"
                                    )
                                    context.startActivity(intent)
                                }
                                return
                            }
                        }
                    }
                    // Records exist but none had HbA1c data, so the URL opens externally, the same
                    // as when no records exist at all.
                    Utils.loadExternalBrowser(context, url, comingFrom)
                } else {
                    Utils.loadExternalBrowser(context, url, comingFrom)
                }
            }
        }
    }

    /**
     * Books a mammogram through the PHP booking flow, with the title taken from the mammogram
     * resource key.
     */
    public fun navigateToPHPBookingFlowForMammoScreen(context: Context, mResourceMap: MutableMap<String?, String?>, comingFrom: String, activity: Activity?, mrn: String?){
        val title = Utils.getStringOnKey(context, mResourceMap, "mammogram")
        // Health Tips callers go through the booking screen, which needs an activity; any other
        // caller books directly with the fixed code mammo, and the activity may then be null.
        if (!Utils.isEmpty(comingFrom) && comingFrom.equals("Health Tips", ignoreCase = true)) {
            activity?.let {
                Utils.takeToPHPBookingFlowScreen(
                    context,
                    it,
                    comingFrom,
                    "mammo",
                    title,
                    "php_booking"
                )
            }
        } else {
            Utils.performApptBooking(
                context, "mammo", mrn, title,  "php_booking", null, false, null
            )
        }
    }

    /**
     * Starts bump booking from a pattern value such as bookphp_bump, using the code after the
     * first underscore.
     */
    public fun navigateToBumpBookingFlowScreen(context: Context, mResourceMap: MutableMap<String?, String?>, patternValue: String?, comingFrom: String, activity: Activity?, mrn: String?){
            val title = Utils.getStringOnKey(context, mResourceMap, "bump_booking_title")
            // The value is split on underscores and trailing empty pieces are dropped:
            // bookphp_bump gives [bookphp, bump], while a value with no underscore gives one
            // piece, and then nothing happens.
            val patternPaths = patternValue?.split("_".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray() ?: emptyArray()
            comingFrom.equals("eyd", true)
            // Only patternPaths[1] is used; any further pieces, as in bookphp_bump_x, are ignored.
            if (patternPaths.size > 1) {
                if (activity != null) {
                    if (activity is P2COnlineAppointmentBookingActivity) {
                        // When the booking activity already shows the bump scripts fragment, that
                        // fragment restarts its flow in place instead of a new booking being
                        // launched.
                        if (activity.currentFragment != null && activity.currentFragment is BumpBookingScriptsFragment) {
                            (activity.currentFragment as BumpBookingScriptsFragment)
                                .startBumpBookingFlow(patternPaths[1])
                        } else {
                            Utils.performApptBooking(
                                context,
                                patternPaths[1],
                                mrn,
                                title,
                                "php_booking", null, false, null
                            )
                        }
                    } else {
                        Utils.performApptBooking(
                            context,
                            patternPaths[1],
                            mrn,
                            title,
                            "php_booking", null, false, null
                        )
                    }
                } else {
                    Utils.performApptBooking(
                        context,
                        patternPaths[1],
                        mrn,
                        title,
                        "php_booking", null, false, null
                    )
                }
            }

    }

    /**
     * Refill prescriptions open natively or on the web only when the feature is neither disabled
     * nor migrated and no upgrade check blocks it. A disabled feature is redirected only if
     * KillSwitch2 allows it, and otherwise nothing happens.
     */
    public fun navigateToRefillPrescriptionScreen(context: Context, activity: Activity?){
        if (!KillSwitch2.isFeatureDisabled("RFLRX") && !KillSwitch2.isMyChartMigrationEnabled("RFLRX")) {
            val isKillSwitchEnable =
                getModuleCodeForCheckIsSoftOrHardUpgrade(context, "RFLRX")
            val mSoftOrHardDialogShown =
                getModuleCodeForFeatureLevelUpgrade(context,  "RFLRX", (activity as FragmentActivity).supportFragmentManager)
            if (!isKillSwitchEnable && !mSoftOrHardDialogShown) {
                // The web path is used when refillNativeFl is blank or is not "true"; toBoolean
                // ignores case, so "TRUE" selects the native drawer item.
                if (Utils.isEmpty(Utils.getConfigValueForKey("RFLRX", "refillNativeFl", context)) ||
                    !Utils.getConfigValueForKey("RFLRX", "refillNativeFl", context).toBoolean()
                ) {
                    // JavaScript mode 2 is set before deciding between the external browser and
                    // Utils.refillPrescription.
                    RunTimeData.getInstance().setEnableJavaScript(2)
                    if (Utils.isAEMExtBrowserFlagEnabled("AEMCFG", "kpRefillPrescriptionAEMExtBrowser", context)) {
                        Utils.loadExternalBrowser(
                            context,
                            Utils.getKeyValueFromConFigMapAppProfile("kpAEMRefillPrescriptionUrl"),
                            ""
                        )
                    } else {
                        Utils.refillPrescription(context, activity)
                    }
                } else {
                    Utils.navigateSelectedItem(activity, context, NavigationHome.REFILL_PRESCRIPTIONS.ordinal)
                }
            }
        } else if (KillSwitch2.canNavigateForFeature("RFLRX")) {
            // The cast requires a non-null activity whenever a redirect is allowed.
            KillSwitch2.handleMyChartFeatureNavigation("RFLRX", activity as Activity)
        }
    }

    /**
     * Opens the message center (the e-mail doctors menu item), in place on the landing page or in
     * KpUserMainActivity from other screens.
     */
    @JvmStatic
    fun openMailReadyMainActivity(context: Context, activity: Activity) {
        Utils.navigateSelectedItem(activity, context, NavigationHome.EMAIL_DOCTORS.ordinal)
    }

    /**
     * Email-doctors navigation. A disabled or migrated feature is redirected, or sent to the URL
     * or fallback site. Otherwise, after the upgrade checks, it opens either the message center
     * drawer item or the compose screen.
     */
    public fun navigateToEYDScreen(context: Context, activity: Activity?, comingFrom: String, mUrl: String){
        // This local variable shadows the object-wide flag, so this helper never changes what
        // getSoftOrHardDialogShown reports.
        var softOrHardDialogShown: Boolean
        var module_code_for_feature_level_upgrade: Boolean
        // Disabled and migrated are handled alike here, unlike the other helpers, which treat them
        // separately.
        if (KillSwitch2.isFeatureDisabled("EMAIL") || KillSwitch2.isMyChartMigrationEnabled("EMAIL")) {
            if (KillSwitch2.canNavigateForFeature("EMAIL")) {
                KillSwitch2.handleMyChartFeatureNavigation("EMAIL", activity as Activity)
            } else if (Utils.isValidNetworkUrl(mUrl)) {
                Utils.loadExternalBrowser(context, mUrl, comingFrom)
            } else {
                Utils.launchKPorg(context)
            }
        } else {
            module_code_for_feature_level_upgrade =
                getModuleCodeForCheckIsSoftOrHardUpgrade(context, "EMAIL")
            // The activity must be a FragmentActivity once the feature is enabled; the cast does
            // not allow null.
            softOrHardDialogShown =
                getModuleCodeForFeatureLevelUpgrade(context,  "EMAIL", (activity as FragmentActivity).supportFragmentManager)
            if (!module_code_for_feature_level_upgrade && !softOrHardDialogShown) {
                // The launcher's feature check decides the target: enabled opens the email-doctors
                // drawer item, disabled opens the compose screen with comingFrom.
                val myChartMigrationEnabled =
                    MDOMyChartLauncher.getInstance().isMyChartFeatureEnabled(context)
                if (myChartMigrationEnabled) {
                    Utils.navigateSelectedItem(activity, context, NavigationHome.EMAIL_DOCTORS.ordinal)
                } else {
                    Utils.navigateToComposeMessage(context, activity, comingFrom)
                }
            }
        }
    }

    /**
     * Questionnaire routing follows the common kill-switch pattern and opens the questionnaire
     * page from the app profile once no upgrade check blocks it.
     */
    public fun navigateToQuestionnaireScreen(context: Context, activity: Activity?, mResourceMap: MutableMap<String?, String?>, mrn: String?, shouldShowUserSelection: Boolean, iscomingFromLandingPage: Boolean, url: String, comingFrom: String){
        var questionnaireSoftOrHardDialogShown: Boolean
        // The mode is set before any check, so it is changed even when the feature ends up
        // redirected or blocked.
        RunTimeData.getInstance().setEnableJavaScript(5)
        if (KillSwitch2.isFeatureDisabled("QSTNR")) {
            if (KillSwitch2.canNavigateForFeature("QSTNR")) {
                if (activity != null) {
                    KillSwitch2.handleMyChartFeatureNavigation("QSTNR", activity)
                }
            } else if (Utils.isValidNetworkUrl(url)) {
                Utils.loadExternalBrowser(context, url, comingFrom)
            } else {
                Utils.launchKPorg(context)
            }
        } else if (KillSwitch2.isMyChartMigrationEnabled("QSTNR")) {
            if (activity != null) {
                KillSwitch2.handleMyChartFeatureNavigation("QSTNR", activity)
            }
        } else {
            // This is true when any QSTNR module code has a soft upgrade record, which blocks the
            // page even if no dialog was shown.
            val isKillSwitchEnableForQuestearsy =
                getModuleCodeForCheckIsSoftOrHardUpgrade(context, "QSTNR")
            questionnaireSoftOrHardDialogShown = getModuleCodeForFeatureLevelUpgrade(context, "QSTNR", (activity as FragmentActivity).supportFragmentManager)
            if (!isKillSwitchEnableForQuestearsy && !questionnaireSoftOrHardDialogShown) {
                if (Utils.isAEMExtBrowserFlagEnabled("AEMCFG", "kpQuestionnaireAEMExtBrowser", context)) {
                    Utils.loadExternalBrowser(
                        context,
                        Utils.getKeyValueFromConFigMapAppProfile("kpQuestionnaireUrl"),
                        ""
                    )
                } else {
                    Utils.launchAEMPageInAppWebView(
                        context, activity, Utils.getStringOnKey(context, mResourceMap, "email_quest"), Utils.getKeyValueFromConFigMapAppProfile("kpQuestionnaireUrl"), mrn, shouldShowUserSelection, true,iscomingFromLandingPage
                    )
                }
            }
        }
    }

    /**
     * Java-friendly entry point. The empty toolbar title means mdo_web pages fall back to the
     * application display name unless an earlier title rule applies.
     */
    @JvmStatic
    public fun matchPatternsInURL(activity: Activity?, context: Context?, mrn: String?, url: String, patternsListData: List<PatternsListData>?, comingFrom: String, iscomingFromLandingPage:Boolean, shouldShowUserSelection: Boolean): Boolean {
        return handlePatternMatching(activity, context, mrn, url, patternsListData, comingFrom, iscomingFromLandingPage, shouldShowUserSelection, "")

    }

    /**
     * Shared across the object: set by the immunization, past-visit and e-visit helpers, and by
     * setSoftOrHardDialogShown. It stays at its last value until one of them writes it again.
     */
    private var softOrHardDialogShown = false

    /**
     * A blank module code returns null without opening the database; otherwise the stored message
     * for that code is returned, which may be null.
     */
    @JvmStatic
    public fun getMessageForFeatureUpdate(context: Context, moduleCode: String):String? {
        return if (Utils.isEmpty(moduleCode)) {
            null
        } else DatabaseUtils.getInstance(context).getMessageForFeatureUpdate(moduleCode)
    }

    /**
     * Same blank-code short-circuit. The returned map is expected to hold the isHardUpgrade and
     * featureUpdateMessage keys read below.
     */
    @JvmStatic
    public fun getDataForFeatureLevelAppUpdate(context: Context, moduleCode: String):Map<String, String>? {
        return if (Utils.isEmpty(moduleCode)) {
            null
        } else DatabaseUtils.getInstance(context).getFeatureUpdateType(moduleCode)
    }

    /**
     * Shows the upgrade prompt stored for one module code. It returns true when it launched a soft
     * dialog, a hard dialog or the hard frame, and false when no usable record exists or the
     * lookup throws.
     */
    @JvmStatic
    public fun checkForFeatureLevelUpgrade(context: Context, moduleCode: String, fragmentManager: FragmentManager? ): Boolean {
        try {
            var dataFetchFeatureLevelUpgrade = getDataForFeatureLevelAppUpdate(context, moduleCode)
            // A null result is replaced with an empty map, so "no record" and "empty record" both
            // end in the false return below.
            if(dataFetchFeatureLevelUpgrade==null)dataFetchFeatureLevelUpgrade= mutableMapOf()


            // isHardUpgrade is compared ignoring case. For example, {"isHardUpgrade":"FALSE"} goes
            // to the soft dialog and returns true, while "TRUE" goes to the hard path.
            if (dataFetchFeatureLevelUpgrade.isNotEmpty()) {
                if (dataFetchFeatureLevelUpgrade["isHardUpgrade"]
                        .equals("false", ignoreCase = true)
                ) {
                    val mMessage =
                        Utils.handleStrNull(dataFetchFeatureLevelUpgrade["featureUpdateMessage"])
                    handleSoftKillSwitchUpgrade(context, fragmentManager, moduleCode,mMessage)
                } else if (dataFetchFeatureLevelUpgrade["isHardUpgrade"]
                        .equals("true", ignoreCase = true)
                ) {
                    // Inside the imported chart activity the hard prompt is a
                    // TransparentFrameActivity launch with type "hard"; anywhere else it is a
                    // FeatureLevelUpgradeDialog on the given fragment manager.
                    if (context is EpicMyChartActivity) {
                        val mMessage =
                            Utils.handleStrNull(dataFetchFeatureLevelUpgrade["featureUpdateMessage"])
                        launchUpgradeFrame(
                            context,
                            moduleCode,
                            mMessage,
                            "hard"
                        )
                    } else {
                        handleFeatureLevelUpgrade(fragmentManager, moduleCode)
                    }
                } else {
                    // A record whose isHardUpgrade is missing or has any other value shows nothing
                    // and returns false, the same as having no record.
                    return false
                }
                // True is returned even when the fragment manager was null and the dialog helper
                // therefore showed nothing.
                return true
            }
            return false
        } catch (e: Exception) {
            AppLogger.error(e.message)
        }
        return false
    }

    /**
     * Same decision as the overload above, but the callback is passed on so the caller learns
     * which button the user pressed.
     */
    @JvmStatic
    public fun checkForFeatureLevelUpgrade(
        context: Context,
        moduleCode: String,
        fragmentManager: FragmentManager?,
        callBack: (KillSwitchSoftHardCallBackTypes) -> Unit
    ): Boolean {
        try {
            var dataFetchFeatureLevelUpgrade = getDataForFeatureLevelAppUpdate(context, moduleCode)
            if(dataFetchFeatureLevelUpgrade==null)dataFetchFeatureLevelUpgrade= mutableMapOf()

            if (dataFetchFeatureLevelUpgrade.isNotEmpty()) {
                if (dataFetchFeatureLevelUpgrade["isHardUpgrade"]
                        .equals("false", ignoreCase = true)
                ) {
                    val mMessage =
                        Utils.handleStrNull(dataFetchFeatureLevelUpgrade["featureUpdateMessage"])
                    // The callback receives SOFT_NEGATIVE or SOFT_POSITIVE from the soft dialog's
                    // buttons.
                    handleSoftKillSwitchUpgrade(context, fragmentManager, moduleCode, mMessage, callBack)
                } else if (dataFetchFeatureLevelUpgrade["isHardUpgrade"]
                        .equals("true", ignoreCase = true)
                ) {
                    if (context is EpicMyChartActivity) {
                        val mMessage =
                            Utils.handleStrNull(dataFetchFeatureLevelUpgrade["featureUpdateMessage"])
                        launchUpgradeFrame(
                            context,
                            moduleCode,
                            mMessage,
                            "hard",
                            callBack
                        )
                    } else {
                        handleFeatureLevelUpgrade(fragmentManager, moduleCode, callBack)
                    }
                } else {
                    return false
                }
                return true
            }
            return false
        } catch (e: Exception) {
            AppLogger.error(e.message)
        }
        return false
    }

    /**
     * Compares the upper-cased text with YES, so "yes" and "Yes" give true while "y" and null give
     * false. The nullable return type is never actually null.
     */
    @JvmStatic
    fun String?.toBooleanValue(): Boolean? = this?.uppercase(Locale.ROOT) == "YES"

    /**
     * Only the first character is upper-cased and the rest is kept as is: "hELLO" becomes "HELLO",
     * and "" stays "".
     */
    @JvmStatic
    fun String.capitalizeFirstLetter(): String {
        var result = this
        if (result.isNotEmpty()) {
            result = result[0].toString().uppercase(Locale.ROOT) + result.substring(1)
        }
        return result
    }

    /**
     * Shows the hard upgrade dialog with the feature code under the featurelevelactionid argument
     * and the tag MyCustomDialog. A null fragment manager shows nothing.
     */
    @JvmStatic
    fun handleFeatureLevelUpgrade(fragmentManager: FragmentManager?, featureActionID: String) {
        if (fragmentManager != null) {
            val featureLevelUpgradeDialog = FeatureLevelUpgradeDialog()
            val args = Bundle()
            args.putString("featurelevelactionid", featureActionID)
            featureLevelUpgradeDialog.arguments = args
            featureLevelUpgradeDialog.show(fragmentManager, "MyCustomDialog")
        }
    }

    /**
     * Same dialog, with the callback wired to both of its buttons.
     */
    @JvmStatic
    fun handleFeatureLevelUpgrade(
        fragmentManager: FragmentManager?,
        featureActionID: String,
        callBack: (KillSwitchSoftHardCallBackTypes) -> Unit
    ) {
        if (fragmentManager != null) {
            val featureLevelUpgradeDialog = FeatureLevelUpgradeDialog()
            val args = Bundle()
            args.putString("featurelevelactionid", featureActionID)
            featureLevelUpgradeDialog.arguments = args
            featureLevelUpgradeDialog.show(fragmentManager, "MyCustomDialog")
            // The listener is attached right after show(). Both buttons forward the type the
            // dialog reports, unchanged, to the callback.
            featureLevelUpgradeDialog.setSoftHardKillSwitchCallBackListener(object : KillSwitchCallBackListener {
                override fun negative(type: KillSwitchSoftHardCallBackTypes) {
                    callBack.invoke(type)
                }

                override fun positive(type: KillSwitchSoftHardCallBackTypes) {
                    callBack.invoke(type)
                }
            })
        }
    }


    /**
     * Soft upgrade prompt. It builds a one-button GenericDialogFragment with the localized title
     * and OK text, or, inside the imported chart activity, launches the transparent frame with
     * type "soft" instead.
     */
    @JvmStatic
    fun handleSoftKillSwitchUpgrade(
        context: Context?,
        fragmentManager: FragmentManager?,
        featureActionID: String,
        message: String
    ) {
        // Without a fragment manager neither the dialog nor the frame is shown, even though the
        // frame path would not need one.
        if (fragmentManager != null) {
            var resourceMap: Map<String, String>? = null
            if (context != null)
                resourceMap = Utils.initializeLocale(context)
            // With a null context no dialog can be built, and since a null context is never the
            // chart activity, nothing is shown.
            val genericDialog: GenericDialogFragment? =
                if (context != null) {
                    GenericDialogFragment(
                        context,
                        object : GenericDialogListener {
                            override fun onNegativeButtonOfNetworkErrorClick() {
                                AppLogger.info("onNegativeButtonOfNetworkErrorClick...handleSoftKillSwitchUpgrade")
                            }

                            // The positive button clears the shared click flag in RunTimeData; the
                            // negative button only logs.
                            override fun onPositiveButtonOfNetworkErrorClick() {
                                RunTimeData.getInstance().setClickFlg(false)
                            }
                        },
                        resourceMap?.let { Utils.getStringOnKey(context, it, "feature_update_title") }
                            ?: "",
                        message,
                        resourceMap?.let { Utils.getStringOnKey(context, it, "ok_text") }
                            ?: "",
                        "",
                        Utils.setFontStyle(context, "Roboto-Bold.ttf"),
                        Utils.setFontStyle(context, "Roboto-Regular.ttf"),
                        Utils.setFontStyle(context, "Roboto-Medium.ttf"),
                        R.drawable.ic_alert_yellow,
                        true
                    )

                } else {
                    null
                }
            // On the chart activity path the dialog built above is discarded and the frame is
            // started instead.
            if (context is EpicMyChartActivity) {
                launchUpgradeFrame(
                    context,
                    featureActionID,
                    message,
                    "soft"
                )
            } else {
                genericDialog?.show(fragmentManager, featureActionID)
            }

        }
    }

    /**
     * Same soft prompt, but the dialog buttons also report SOFT_NEGATIVE or SOFT_POSITIVE to the
     * callback.
     */
    @JvmStatic
    fun handleSoftKillSwitchUpgrade(
        context: Context?,
        fragmentManager: FragmentManager?,
        featureActionID: String,
        message: String,
        callBack: (KillSwitchSoftHardCallBackTypes) -> Unit
    ) {
        if (fragmentManager != null) {
            var resourceMap: Map<String, String>? = null
            if (context != null)
                resourceMap = Utils.initializeLocale(context)
            val genericDialog: GenericDialogFragment? =
                if (context != null) {
                    GenericDialogFragment(
                        context,
                        object : GenericDialogListener {
                            // The callback runs after logging, so the caller is told about the
                            // dismissal.
                            override fun onNegativeButtonOfNetworkErrorClick() {
                                AppLogger.info("onNegativeButtonOfNetworkErrorClick...handleSoftKillSwitchUpgrade")
                                callBack.invoke(KillSwitchSoftHardCallBackTypes.SOFT_NEGATIVE)
                            }

                            // The click flag is cleared before the callback runs, so the callback
                            // already sees it cleared.
                            override fun onPositiveButtonOfNetworkErrorClick() {
                                RunTimeData.getInstance().setClickFlg(false)
                                callBack.invoke(KillSwitchSoftHardCallBackTypes.SOFT_POSITIVE)
                            }
                        },
                        resourceMap?.let { Utils.getStringOnKey(context, it, "feature_update_title") }
                            ?: "",
                        message,
                        resourceMap?.let { Utils.getStringOnKey(context, it, "ok_text") }
                            ?: "",
                        "",
                        Utils.setFontStyle(context, "Roboto-Bold.ttf"),
                        Utils.setFontStyle(context, "Roboto-Regular.ttf"),
                        Utils.setFontStyle(context, "Roboto-Medium.ttf"),
                        R.drawable.ic_alert_yellow,
                        true
                    )

                } else {
                    null
                }
            if (context is EpicMyChartActivity) {
                launchUpgradeFrame(
                    context,
                    featureActionID,
                    message,
                    "soft"
                )
            } else {
                genericDialog?.show(fragmentManager, featureActionID)
            }

        }
    }

    /**
     * Despite its name, this returns true only for a stored soft upgrade (isHardUpgrade equal to
     * "false" ignoring case). A hard record, a missing key, no record or an exception all give
     * false.
     */
    @JvmStatic
    public fun checkIsSoftOrHardUpgrade(context: Context, moduleCode: String):Boolean {
        return try {
            val dataFetchFeatureLevelUpgrade = getDataForFeatureLevelAppUpdate(context, moduleCode)
            dataFetchFeatureLevelUpgrade?.get("isHardUpgrade")
                ?.equals("false", ignoreCase = true) ?: false
        } catch (e: Exception) {
            AppLogger.exception(e.message?:"")
            false
        }
    }

    /**
     * Reads the shared flag that the navigation helpers set.
     */
    @JvmStatic
    public fun getSoftOrHardDialogShown(): Boolean {
        return softOrHardDialogShown
    }

    /**
     * Lets callers reset or set the shared flag, for example before the next navigation.
     */
    @JvmStatic
    public fun setSoftOrHardDialogShown(b: Boolean) {
        softOrHardDialogShown = b
    }

    // Kill switch module codes to check for a feature, including its upgrade module code
    fun getModuleCodeListForKillSwitch(moduleCode: String): List<String> {
        // Four codes carry a second upgrade code: TSTRSL with TRUPG, EMAIL with EYDUPG, GETCAR
        // with GCNUPG and HLTRMD with HRUPG. An unknown code yields an empty list, so both helpers
        // below return false without any lookup.
        return when (moduleCode) {
            "IMNZTN" -> mutableListOf("IMNZTN")
            "PRMBOK" -> mutableListOf("PRMBOK")
            "PSTVST" -> mutableListOf("PSTVST")
            "SRGCRE" -> mutableListOf("SRGCRE")
            "TSTRSL" -> mutableListOf("TSTRSL", "TRUPG")
            "DMC" -> mutableListOf("DMC")
            "ECI" -> mutableListOf("ECI")
            "LTR" -> mutableListOf("LTR")
            "APPT" -> mutableListOf("APPT")
            "EVST" -> mutableListOf("EVST")
            "ROMI" -> mutableListOf("ROMI")
            "EMAIL" -> mutableListOf("EMAIL", "EYDUPG")
            "HCBOK" -> mutableListOf("HCBOK")
            "QSTNR" -> mutableListOf("QSTNR")
            "RFLRX" -> mutableListOf("RFLRX")
            "APTDTL" -> mutableListOf("APTDTL")
            "CHMCRE" -> mutableListOf("CHMCRE")
            "CSTBOK" -> mutableListOf("CSTBOK")
            "DBTCRE" -> mutableListOf("DBTCRE")
            "GETCAR" -> mutableListOf("GETCAR", "GCNUPG")
            "HLTRMD" -> mutableListOf("HLTRMD", "HRUPG")
            else -> ArrayList()
        }
    }

    /**
     * Asks whether any module code for the feature has a soft upgrade record. For example, TSTRSL
     * with no record of its own but a soft TRUPG record gives true.
     */
    @JvmStatic
    fun getModuleCodeForCheckIsSoftOrHardUpgrade(
        context: Context,
        moduleCode: String
    ): Boolean {
        val moduleCodeList = getModuleCodeListForKillSwitch(moduleCode)
        // The loop stops at the first code that reports a soft record.
        moduleCodeList.forEach {
            if (checkIsSoftOrHardUpgrade(context, it)) {
                return true
            }
        }
        return false
    }

    /**
     * Shows at most one upgrade prompt for the feature: codes are tried in list order, and the
     * first one that shows something ends the loop with true.
     */
    @JvmStatic
    fun getModuleCodeForFeatureLevelUpgrade(
        context: Context,
        moduleCode: String,
        fragmentManager: FragmentManager?
    ): Boolean {
        val moduleCodeList = getModuleCodeListForKillSwitch(moduleCode)
        moduleCodeList.forEach {
            // Codes that KillSwitch2 marks as migrated are skipped, so their upgrade records never
            // produce a dialog.
            val bypassKillSwitch = KillSwitch2.isMyChartMigrationEnabled(it)
            if (!bypassKillSwitch) {
                if (checkForFeatureLevelUpgrade(context, it, fragmentManager)) {
                    return true
                }
            }

        }
        return false
    }

    /**
     * Same loop as getModuleCodeForFeatureLevelUpgrade, but the callback reaches whichever dialog
     * is shown.
     */
    @JvmStatic
    fun isSoftHardKillSwitchFeatureHandled(
        context: Context,
        moduleCode: String,
        fragmentManager: FragmentManager?,
        callBack: (KillSwitchSoftHardCallBackTypes) -> Unit
    ): Boolean {
        val moduleCodeList = getModuleCodeListForKillSwitch(moduleCode)
        moduleCodeList.forEach {
            val bypassKillSwitch = KillSwitch2.isMyChartMigrationEnabled(it)
            if (!bypassKillSwitch) {
                if (checkForFeatureLevelUpgrade(context, it, fragmentManager, callBack)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Chooses between a placeholder drawable and a network photo for an appointment's provider,
     * then shows either the default view or the network view.
     */
    public fun setDefaultProviderImage(appointmentType:String?, defaultImageView: ImageView, isHuman: Boolean, providerUrl: String?, doctorNetworkImage: CircularImage?, context: Context) {
        var setDefaultImage = true
        // Class, group and webinar types always get a fixed drawable. Only surgery and phone,
        // video or office visits with a human provider and a non-empty URL load a photo; a null or
        // unknown type sets a background instead of an image.
        when (appointmentType) {
            "ZOOM_GROUP" -> {
                defaultImageView.setImageResource(R.drawable.vve_online_class)
            }
            "ZOOM_CLASS" -> {
                defaultImageView.setImageResource(R.drawable.vve_online_class)
            }
            "SURGERY_VISIT" -> {
                // For surgery visits a non-human provider is treated like a missing URL and gets
                // the no-photo placeholder.
                if (isHuman && providerUrl != null && !providerUrl.isNullOrEmpty()) {
                    // The photo goes into doctorNetworkImage, or into the default view when no
                    // network view was passed.
                    retrieveImageUsingVolley(context, doctorNetworkImage?:defaultImageView, providerUrl)
                    setDefaultImage = false
                } else {
                    defaultImageView.setImageResource(R.drawable.person_no_pic)
                }
            }
            "WEBINAR_VISIT" ->{
                defaultImageView.setImageResource(R.drawable.vve_online_class)
            }
            "PHONE_VISIT", "VIDEO_VISIT",
            "OFFICE_VISIT" -> {
                // Phone, video and office visits with a non-human provider get the non-physician
                // drawable, whatever URL is given.
                if (!isHuman) {
                    defaultImageView.setImageResource(R.drawable.non_physician)
                } else {
                    if (providerUrl == null || providerUrl.isNullOrEmpty()) {
                        defaultImageView.setImageResource(R.drawable.person_no_pic)
                    } else {
                        retrieveImageUsingVolley(context, doctorNetworkImage?:defaultImageView, providerUrl)
                        setDefaultImage = false
                    }
                }
            }
            "OFFICE_GROUP", "OFFICE_CLASS" -> {
                defaultImageView.setImageResource(R.drawable.inperson_class)
            }
            else -> {
                // Unknown types set a background resource; any image already set on the view is
                // left in place.
                defaultImageView.setBackgroundResource(R.drawable.stethoscope_rounded_with_background)
            }
        }
        // The network view is made visible only after a load was started; otherwise the default
        // view is shown and the network view hidden.
        if (setDefaultImage) {
            defaultImageView.visibility = View.VISIBLE
            doctorNetworkImage?.visibility = View.GONE
        } else {
            defaultImageView.visibility = View.GONE
            doctorNetworkImage?.visibility = View.VISIBLE
        }
    }

    /**
     * Builds the drawer's twelve parent items in a fixed order. Each item is added whatever the
     * feature's state; hidden features are only reported by position to KillSwitch2.
     */
    public fun fetchParentItemsForNavigationDrawer(
        context: Context?,
        apptLandingPageItems: List<AppointmentListWrapperClass>?
    ): ArrayList<CustomExpandableNavDrawerItem> {

        val parentItems: ArrayList<CustomExpandableNavDrawerItem> = ArrayList()
        var navigationParentItemList: MutableMap<String, String>? = null
         // With a null context the map stays null and every label and description passed below is
         // null.
         if (context != null) navigationParentItemList = Utils.initializeLocale(context)
        parentItems.add(
            CustomExpandableNavDrawerItem(
                navigationParentItemList?.let { Utils.getStringOnKey(context, it, "nav_home") },
                "",
                0,
                0,
                false,
                false,
                false
            )
        )

        // killSwitchEnabled carries a value from one item to the next and is passed as the last
        // argument of several items.
        var killSwitchEnabled: Boolean
        val isHideGrayLine = false

        // The menu-visual flag is looked up per module code before each item that uses it and is
        // passed to that item.
        var isMyChartMigrationMenuVisible = isMyChartMigrationMenuVisible(
            context,
            "GETCAR"
        )
        parentItems.add(
            CustomExpandableNavDrawerItem(
                navigationParentItemList?.let {
                    Utils.getStringOnKey(
                        context,
                        it,
                        "nav_get_care_text"
                    )
                },
                navigationParentItemList?.let {
                    Utils.getStringOnKey(
                        context,
                        it,
                        "getcare_menu_description"
                    )
                }
                    ?: "",
                0,
                0,
                isMyChartMigrationMenuVisible,
                isHideGrayLine,
                true
            )
        )
        val modelGetCarePair =
            KillSwitch2.checkFeatureVisibilityStatus("GETCAR")

        // A false second value means the feature is hidden. For example, hidden GETCAR sets the
        // flag to true and registers the Get Care position, and the Appointments item then
        // receives true.
        killSwitchEnabled = !modelGetCarePair.second
        if (killSwitchEnabled) {
            KillSwitch2.setHiddenParentMenus(NavigationHome.GET_CARE.position)
        }

        isMyChartMigrationMenuVisible = isMyChartMigrationMenuVisible(
            context,
            "APPT"
        )
        parentItems.add(
            CustomExpandableNavDrawerItem(
                navigationParentItemList?.let {
                    Utils.getStringOnKey(
                        context,
                        it,
                        "nav_appointments"
                    )
                },
                "",
                Utils.getAppntBadgeCount(apptLandingPageItems),
                0,
                isMyChartMigrationMenuVisible,
                isHideGrayLine,
                killSwitchEnabled
            )
        )
        // After each visibility check the flag keeps its previous value if the feature is hidden,
        // and becomes false if it is visible. With GETCAR hidden and APPT visible, Appointments
        // gets true and E-visit gets false.
        val modelApptPair =
            KillSwitch2.checkFeatureVisibilityStatus("APPT")

        if (!modelApptPair.second) {
            KillSwitch2.setHiddenParentMenus(NavigationHome.APPOINTMENTS.position)
        } else {
            killSwitchEnabled = false
        }

        isMyChartMigrationMenuVisible = isMyChartMigrationMenuVisible(
            context,
            "EVST"
        )
        parentItems.add(
            CustomExpandableNavDrawerItem(
                navigationParentItemList?.let {
                    Utils.getStringOnKey(
                        context,
                        it,
                        "e_visit_title"
                    )
                },
                "",
                0,
                0,
                isMyChartMigrationMenuVisible,
                isHideGrayLine,
                killSwitchEnabled
            )
        )
        val modelEVisitPair =
            KillSwitch2.checkFeatureVisibilityStatus("EVST")

        if (!modelEVisitPair.second) {
            KillSwitch2.setHiddenParentMenus(NavigationHome.E_VISIT.position)
        } else {
            killSwitchEnabled = false
        }


        // The advice line item receives the flag as left by the E-visit check and runs no
        // visibility check of its own.
        parentItems.add(
            CustomExpandableNavDrawerItem(
                navigationParentItemList?.let {
                    Utils.getStringOnKey(
                        context,
                        it,
                        "menu_advice_line"
                    )
                },
                "",
                0,
                0,
                false,
                false,
                killSwitchEnabled
            )
        )

        // Facility locations never receive the flag and always pass false.
        parentItems.add(
            CustomExpandableNavDrawerItem(
                navigationParentItemList?.let {
                    Utils.getStringOnKey(
                        context,
                        it,
                        "nav_facility_locations"
                    )
                },
                "",
                0,
                0,
                false,
                false,
                false
            )
        )

        isMyChartMigrationMenuVisible =
            isMyChartMigrationMenuVisible(context, "EMAIL")
        parentItems.add(
            CustomExpandableNavDrawerItem(
                navigationParentItemList?.let {
                    Utils.getStringOnKey(
                        context,
                        it,
                        "menu_eyd_new"
                    )
                },
                "",
                Utils.getEmailBadgeCount(context),
                0,
                isMyChartMigrationMenuVisible,
                false,
                true
            )
        )
        // The flag is recomputed from EMAIL alone, dropping any value carried from the earlier
        // items.
        val modelEmailedDrPair =
            KillSwitch2.checkFeatureVisibilityStatus("EMAIL")

        killSwitchEnabled = !modelEmailedDrPair.second
        if (killSwitchEnabled) {
            KillSwitch2.setHiddenParentMenus(NavigationHome.EMAIL_DOCTORS.position)
        }

        isMyChartMigrationMenuVisible =
            isMyChartMigrationMenuVisible(context, "RFLRX")
        parentItems.add(
            CustomExpandableNavDrawerItem(
                navigationParentItemList?.let {
                    Utils.getStringOnKey(
                        context,
                        it,
                        "refill_prescriptions"
                    )
                },
                "",
                0,
                0,
                isMyChartMigrationMenuVisible,
                false,
                killSwitchEnabled
            )
        )
        val modelRefillPrescriptionPair =
            KillSwitch2.checkFeatureVisibilityStatus("RFLRX")

        if (!modelRefillPrescriptionPair.second) {
            KillSwitch2.setHiddenParentMenus(NavigationHome.REFILL_PRESCRIPTIONS.position)
        } else {
            killSwitchEnabled = false
        }

        isMyChartMigrationMenuVisible =
            isMyChartMigrationMenuVisible(context, "HLTRMD")
        parentItems.add(
            CustomExpandableNavDrawerItem(
                navigationParentItemList?.let {
                    Utils.getStringOnKey(
                        context,
                        it,
                        "nav_health_reminders"
                    )
                },
                "",
                Utils.getPhpBadgeCount(context),
                0,
                isMyChartMigrationMenuVisible,
                false,
                killSwitchEnabled
            )
        )
        val modelHealthRemindersPair =
            KillSwitch2.checkFeatureVisibilityStatus("HLTRMD")

        if (!modelHealthRemindersPair.second) {
            KillSwitch2.setHiddenParentMenus(NavigationHome.HEALTH_REMINDERS.position)
        } else {
            killSwitchEnabled = false
        }

        // The medical records item reads its menu-visual flag from a separate config module code
        // rather than from a feature code checked here.
        isMyChartMigrationMenuVisible =
            isMyChartMigrationMenuVisible(context, "AEMCFG")
        parentItems.add(
            CustomExpandableNavDrawerItem(
                navigationParentItemList?.let {
                    Utils.getStringOnKey(
                        context,
                        it,
                        "menu_medical_records"
                    )
                },
                "",
                0,
                6,
                isMyChartMigrationMenuVisible,
                isHideGrayLine,
                killSwitchEnabled
            )
        )

        isMyChartMigrationMenuVisible =
            isMyChartMigrationMenuVisible(context, "SETNG")
        parentItems.add(
            CustomExpandableNavDrawerItem(
                navigationParentItemList?.let { Utils.getStringOnKey(context, it, "tab_title_settings") },
                "",
                0,
                0,
                isMyChartMigrationMenuVisible,
                isHideGrayLine,
                false
            )
        )
        // The last item passes true for the gray-line argument, unlike every other parent item.
        parentItems.add(
            CustomExpandableNavDrawerItem(
                navigationParentItemList?.let { Utils.getStringOnKey(context, it, "tab_kp_branding") },
                "",
                0,
                0,
                false,
                true,
                false
            )
        )
        // The list always has twelve entries, whatever the kill switches say.
        return parentItems
    }

    /**
     * True only when the module's showMyChartMigrationMenuVisual config value equals "true"
     * ignoring case. Any other value, or an empty one, gives false.
     */
    @JvmStatic
     fun isMyChartMigrationMenuVisible(
        mContext: Context?,
        moduleCode: String?
    ): Boolean {
        return (Utils.getConfigValueForKey(
            moduleCode,
            "showMyChartMigrationMenuVisual",
            mContext
        ).equals("true", ignoreCase = true))
    }

    /**
     * Builds the six child labels in a fixed order, registering each hidden child position with
     * KillSwitch2 before adding its label.
     */
    public fun fetchChildItemsForNavigationDrawer(context: Context?): List<String> {
        val childItems: MutableList<String> = ArrayList()

        var navigationChildItemList: MutableMap<String, String>? = null
        if (context != null) navigationChildItemList = Utils.initializeLocale(context)
        // As with the parent items, a false second value means hidden; children are never removed
        // from the list.
        var modelChildPair =
            KillSwitch2.checkFeatureVisibilityStatus("TSTRSL")
        var killSwitchEnabled: Boolean = !modelChildPair.second
        if (killSwitchEnabled) {
            KillSwitch2
                .setHiddenChildMenus(NavigationChildHome.TEST_RESULTS.position)
        }

        // toString() on a null result gives the text "null", so with a null context every child
        // label is that text.
        childItems.add(navigationChildItemList?.let { Utils.getStringOnKey(context, it, "nav_test_results") }.toString())
        modelChildPair =
            KillSwitch2.checkFeatureVisibilityStatus("IMNZTN")

        killSwitchEnabled = !modelChildPair.second
        if (killSwitchEnabled) {
            KillSwitch2
                .setHiddenChildMenus(NavigationChildHome.IMMUNIZATION.position)
        }

        childItems.add(navigationChildItemList?.let { Utils.getStringOnKey(context, it, "tab_title_immunization") }.toString())

        modelChildPair =
            KillSwitch2.checkFeatureVisibilityStatus("PSTVST")

        killSwitchEnabled = !modelChildPair.second
        if (killSwitchEnabled) {
            KillSwitch2
                .setHiddenChildMenus(NavigationChildHome.PAST_VISITS.position)
        }

        childItems.add(navigationChildItemList?.let { Utils.getStringOnKey(context, it, "past_visits") }.toString())
        modelChildPair =
            KillSwitch2.checkFeatureVisibilityStatus("LTR")

        killSwitchEnabled = !modelChildPair.second
        if (killSwitchEnabled) {
            KillSwitch2.setHiddenChildMenus(NavigationChildHome.LETTERS.position)
        }

        childItems.add(navigationChildItemList?.let { Utils.getStringOnKey(context, it, "nav_letters") }.toString())
        modelChildPair =
            KillSwitch2.checkFeatureVisibilityStatus("QSTNR")

        killSwitchEnabled = !modelChildPair.second
        if (killSwitchEnabled) {
            KillSwitch2
                .setHiddenChildMenus(NavigationChildHome.QUESTIONNAIRE.position)
        }

        childItems.add(navigationChildItemList?.let { Utils.getStringOnKey(context, it, "email_quest") }.toString())
        modelChildPair =
            KillSwitch2.checkFeatureVisibilityStatus("ROMI")

        killSwitchEnabled = !modelChildPair.second
        if (killSwitchEnabled) {
            KillSwitch2
                .setHiddenChildMenus(NavigationChildHome.MEDICAL_FORMS.position)
        }

        childItems.add(
            navigationChildItemList?.let {
                Utils.getStringOnKey(
                    context,
                    it,
                    "menu_medical_records_and_forms"
                )
            }.toString()
        )
        return childItems
    }

    /**
     * Formats a copay amount as money, or gives the default copay text.
     */
    public fun formatCoPayValueMoney(copayValueMoney: String?, context: Context): String {
        var copayValueMoney = copayValueMoney
        // "25" becomes "$25". Null, blank or exactly "0" gives the default string, while "0.00"
        // becomes "$0.00".
        copayValueMoney = if ((copayValueMoney != null) && !Utils.isEmpty(copayValueMoney) &&
            copayValueMoney != "0"
        ) {
            "$$copayValueMoney"
        } else {
            context.getString(R.string.default_copay_value)
        }
        return copayValueMoney
    }

    /**
     * Opens the questionnaire page when the feature is neither migrated nor disabled and no
     * upgrade check blocks it. In every other case KillSwitch2's navigation takes over, provided
     * an activity exists.
     */
    public fun handleLaunchQuestionnaire(activity: FragmentActivity?, mContext: Context, mResourceMap: MutableMap<String?, String?>, mrn:String?) {
        // Unlike navigateToQuestionnaireScreen, this does not set a JavaScript mode and accepts a
        // null activity.
        if (!KillSwitch2.isMyChartMigrationEnabled("QSTNR") && !KillSwitch2.isFeatureDisabled("QSTNR")) {
            val killSwitchEnableForQuestearsy =
                getModuleCodeForCheckIsSoftOrHardUpgrade(
                    mContext,
                    "QSTNR"
                )
            // With a null activity the fragment manager is null, so no dialog appears, yet a
            // stored upgrade record still makes this true and stops the launch.
            val mSoftOrHardDialogShown = getModuleCodeForFeatureLevelUpgrade(
                mContext,
                "QSTNR",
                activity?.supportFragmentManager
            )
            if (!killSwitchEnableForQuestearsy && !mSoftOrHardDialogShown) {
                if (Utils.isAEMExtBrowserFlagEnabled(
                        "AEMCFG",
                        "kpQuestionnaireAEMExtBrowser",
                        mContext
                    )
                ) {
                    Utils.loadExternalBrowser(
                        mContext,
                        Utils.getKeyValueFromConFigMapAppProfile("kpQuestionnaireUrl"),
                        ""
                    )
                } else if (activity != null) {
                    Utils.launchAEMPageInAppWebView(
                        mContext,
                        activity,
                        Utils.getStringOnKey(mContext, mResourceMap, "email_quest"),
                        Utils.getKeyValueFromConFigMapAppProfile("kpQuestionnaireUrl"),
                        mrn,
                        true,
                        true, false
                    )
                }
            }
            // This return keeps the enabled path from also running the migration navigation below.
            return
        }
        activity?.let {
            KillSwitch2.handleMyChartFeatureNavigation(
                "QSTNR",
                it
            )
        }
    }

    /**
     * Opens one questionnaire's detail page, built from the questionnaire, CSN and deployment IDs,
     * in the in-app web view. It never uses the external browser.
     */
    public fun handleLaunchQuestionnaireWithCsnID(quetID: String, deploymentID: String, activity: FragmentActivity?, mResourceMap: MutableMap<String?, String?>, mContext: Context, csnID: String, mrn: String?) {
        if (!KillSwitch2.isMyChartMigrationEnabled("QSTNR") && !KillSwitch2.isFeatureDisabled("QSTNR")) {
            val killSwitchEnableForQuestearsy =
                getModuleCodeForCheckIsSoftOrHardUpgrade(
                    mContext,
                    "QSTNR"
                )
            val mSoftOrHardDialogShown = getModuleCodeForFeatureLevelUpgrade(
                mContext,
                "QSTNR",
                activity?.supportFragmentManager
            )
            // The detail page needs an activity; with a null activity nothing opens, even when
            // every check passed.
            if (!killSwitchEnableForQuestearsy && !mSoftOrHardDialogShown && activity != null ) {
                    Utils.launchAEMPageInAppWebView(
                        mContext,
                        activity,
                        Utils.getStringOnKey(mContext, mResourceMap, "email_quest"),
                        Utils.prepareQuestionnaireDetailURL(quetID, csnID, deploymentID),
                        mrn,
                        false,
                        true, false
                    )
            }
            return
        }
        activity?.let {
            KillSwitch2.handleMyChartFeatureNavigation(
                "QSTNR",
                it
            )
        }
    }

    /**
     * Dispatches a bookphp_ pattern on the code after the first underscore: covid, the configured
     * mammogram and pap codes, wel, DiabetesEye, bump, or any other code with a generic title.
     */
    fun navigateToBookingFlowScreen(
        patternValue: String?,
        context: Context,
        activity: Activity?,
        mResourceMap: MutableMap<String?, String?>,
        comingFrom: String,
        url: String,
        mrn: String?
    ) {
        // Same split as in bump booking: bookphp_wel gives [bookphp, wel], and only index 1 is
        // read.
        val patternPaths = patternValue?.split("_".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray() ?: emptyArray()
        // A value without a code after the underscore shows the generic covid alert dialog
        // instead.
        if (patternPaths.size > 1) {
            // The covid test uses contains after lowercasing, so bookphp_Covid19 also routes to
            // the covid screen.
            if (patternPaths[1].lowercase(Utils.getLocale(context)).contains("covid")) {
                navigateToCovidScreen(
                    context, activity, mResourceMap,
                    comingFrom, url
                )
            } else if (patternPaths[1].equals(Utils.getConfigValueForKey("APPT", "booking_code_mammo", context), ignoreCase = true)) {
                val title = Utils.getStringOnKey(context, mResourceMap, "mammogram")
                patternPaths[1] = patternPaths[1].uppercase(Utils.getLocale(context))
                // Health Tips callers book through the PHP booking screen, which needs an
                // activity; other callers book directly.
                if (comingFrom.equals("Health Tips", ignoreCase = true)) {
                    activity?.let {
                        Utils.takeToPHPBookingFlowScreen(
                            context, it,
                            comingFrom, patternPaths[1], title, "php_booking"
                        )
                    }
                } else {
                    Utils.performApptBooking(
                        context, patternPaths[1], mrn, title,
                        "php_booking", null, false, null
                    )
                }
            } else if (patternPaths[1].equals(Utils.getConfigValueForKey("APPT", "booking_code_pap", context), ignoreCase = true)) {
                val cervicalCanSrngTitle =
                    context.getString(R.string.cervical_cancer_screening)
                patternPaths[1] = patternPaths[1].uppercase(Utils.getLocale(context))
                if (comingFrom.equals("Health Tips", ignoreCase = true)) {
                    activity?.let {
                        Utils.takeToPHPBookingFlowScreen(
                            context, it,
                            comingFrom, patternPaths[1], cervicalCanSrngTitle, "php_booking"
                        )
                    }
                } else {
                    Utils.performApptBooking(
                        context,
                        patternPaths[1],
                        mrn,
                        cervicalCanSrngTitle,
                        "php_booking", null, false, null
                    )
                }
            } else if (patternPaths[1].equals("wel", ignoreCase = true)) {
                // wel is passed to booking exactly as it appeared in the pattern value.
                val wellChildTitle = context.getString(R.string.well_child_title)
                if (comingFrom.equals("Health Tips", ignoreCase = true)) {
                    activity?.let {
                        Utils.takeToPHPBookingFlowScreen(
                            context, it,
                            comingFrom, patternPaths[1], wellChildTitle, "php_booking"
                        )
                    }
                } else {
                    Utils.performApptBooking(
                        context,
                        patternPaths[1],
                        mrn,
                        wellChildTitle,
                        "php_booking", null, false, null
                    )
                }
            } else if (patternPaths[1].equals("DiabetesEye", ignoreCase = true)) {
                // The diabetic eye title comes from the localized resource map.
                val diabeticTitle = Utils.getStringOnKey(
                    context,
                    mResourceMap,
                    "diabetic_eye_screening"
                )
                if (comingFrom.equals("Health Tips", ignoreCase = true)) {
                    activity?.let {
                        Utils.takeToPHPBookingFlowScreen(
                            context,
                            it,
                            comingFrom,
                            patternPaths[1],
                            diabeticTitle,
                            "php_booking"
                        )
                    }
                } else {
                    Utils.performApptBooking(
                        context,
                        patternPaths[1],
                        mrn,
                        diabeticTitle,
                        "php_booking", null, false, null
                    )
                }
            } else if (patternPaths[1].equals("bump", ignoreCase = true)) {
                // The relationship ID for the MRN is needed only for the custom booking
                // kill-switch check below.
                val relationshipId =
                    FrontController.getInstance().getRelIDForMrn(context, mrn)
                // Only prenatal care start URLs run the custom booking check, and that check
                // requires the context to be a FragmentActivity.
                if (!Utils.isEmpty(url) && url.contains("/startprenatalcare")) {
                    val killswitchEnabled = AppointmentUtils.isCustomBookingKillSwitchHandled(
                        patternPaths[1],
                        "CSTBOK",
                        context as FragmentActivity,
                        relationshipId
                    )
                    // When the custom booking check reports that it handled the kill switch, bump
                    // booking does not start.
                    if (killswitchEnabled) return
                }
                val title = Utils.getStringOnKey(context, mResourceMap, "bump_booking_title")
                comingFrom.equals(
                    "eyd",
                    ignoreCase = true
                )
                // Same routing as navigateToBumpBookingFlowScreen: reuse the bump scripts fragment
                // when it is showing, and otherwise book directly. With a null activity the elvis
                // branch books directly.
                activity?.let {
                    if (activity is P2COnlineAppointmentBookingActivity) {
                        if (activity.currentFragment != null && activity.currentFragment is BumpBookingScriptsFragment) {
                            (activity.currentFragment as BumpBookingScriptsFragment)
                                .startBumpBookingFlow(patternPaths[1])
                        } else {
                            Utils.performApptBooking(
                                context,
                                patternPaths[1],
                                mrn,
                                title,
                                "php_booking", null, false, null
                            )
                        }
                    } else {
                        Utils.performApptBooking(
                            context,
                            patternPaths[1],
                            mrn,
                            title,
                            "php_booking", null, false, null
                        )
                    }
                } ?: Utils.performApptBooking(
                    context,
                    patternPaths[1],
                    mrn,
                    title,
                    "php_booking", null, false, null
                )
            } else {
                // Any other code books with the fixed title "Schedule an Appointment" instead of a
                // localized one.
                if (comingFrom.equals("Health Tips", ignoreCase = true)) {
                    activity?.let {
                        Utils.takeToPHPBookingFlowScreen(
                            context,
                            it,
                            comingFrom,
                            patternPaths[1],
                            "Schedule an Appointment",
                            "php_booking"
                        )
                    }
                } else {
                    Utils.performApptBooking(
                        context, patternPaths[1], mrn, "Schedule an Appointment",
                        "php_booking", null, false, null
                    )
                }
            }
        } else {
            Utils.genericAlertDialogForCovid(context, activity, mResourceMap)
        }
    }

    /**
     * Removes at most one trailing dot: "Done.." becomes "Done.", and "" or text without a final
     * dot is returned unchanged.
     */
    @JvmStatic
    public fun String.removeLastDotCharacter(): String {
        return if (this.isNotEmpty()) {
            if (this[this.length - 1] == '.') this.substring(
                0,
                this.length - 1
            ) else this
        } else {
            this
        }

    }

    /**
     * Loads a provider photo as a circular bitmap through the shared Volley queue. A null URL, a
     * null bitmap or a request error all show the no-photo placeholder.
     */
    public fun retrieveImageUsingVolley(mContext: Context, imageView: ImageView, imgUrl: String?) {
        if (imgUrl == null) {
            imageView.setImageResource(R.drawable.person_no_pic)
        } else {
            // Volley delivers this listener on the main thread, so the view can be updated
            // directly.
            val successListener = Response.Listener<Bitmap> { bitmap ->
                if (bitmap != null) {
                    imageView.setImageBitmap(Utils.getCircleBitmap(bitmap))
                    imageView.visibility = View.VISIBLE
                } else {
                    imageView.setImageResource(R.drawable.person_no_pic)
                }
            }

            val errorListener = Response.ErrorListener { imageView.setImageResource(R.drawable.person_no_pic) }

            // The image is requested at 40 dp on each side with CENTER_CROP and RGB_565.
            val request = ImageRequest(
                imgUrl, successListener, Utils.convertToDp(40, mContext),
                Utils.convertToDp(40, mContext), ImageView.ScaleType.CENTER_CROP, Bitmap.Config.RGB_565, errorListener
            )
            // The request is only queued; this method returns before the image arrives.
            VolleySingleton.getInstance(mContext).requestQueue.add(request)
        }
    }

    fun getUserEmailId(context: Context): String {
        return FrontController.getInstance().getUserEmail(context)
    }

    /**
     * Uses the APPT default_online_booking_type config value when present, and otherwise the
     * localized string under the same key.
     */
    @JvmStatic
    public fun getDefaultOnlineBookingType(mContext: Context, mResourceMap: Map<String, String>): String {
        val onlineBookingType = Utils.getConfigValueForKey("APPT", "default_online_booking_type", mContext)
        return if (onlineBookingType != null && !Utils.isEmpty(onlineBookingType))
            onlineBookingType
        else
            Utils.getStringOnKey(mContext, mResourceMap, "default_online_booking_type")
    }

    /**
     * Copies the keep-alive session cookies from the network controller into TTGCookie objects,
     * keeping order. A null or empty store gives an empty list.
     */
    public fun getKeepAliveSavedSessionCookies(): ArrayList<TTGCookie> {
        val ttgCookies = ArrayList<TTGCookie>()
        val savedCookies =
            TpmgNetworkController.getInstance().keepAliveSavedSessionCookies
        if (savedCookies != null && !savedCookies.isEmpty()) {
            for (keepAliveSavedCookie in savedCookies) {
                val ckObj = TTGCookie()
                // The language cookie is replaced by the device language when the two differ
                // ignoring case: a stored "en" with device language "es" becomes "es". A match
                // keeps the stored spelling.
                if (keepAliveSavedCookie.cookieName == "kpLanguage") {
                    val strLanguage =
                        LocaleLoader().userDeviceLanguage(NetworkConfig.LOCAL_LANGUAGE_CODE)
                    if (!keepAliveSavedCookie.cookieValue.equals(strLanguage, true)) {
                        ckObj.setValue(strLanguage)
                    } else {
                        ckObj.setValue(keepAliveSavedCookie.cookieValue)
                    }
                } else {
                    ckObj.setValue(keepAliveSavedCookie.cookieValue)
                }
                // Name, domain, path and secure flag are copied unchanged for every cookie.
                ckObj.setName(keepAliveSavedCookie.cookieName)
                ckObj.setDomain(keepAliveSavedCookie.cookieDomain)
                ckObj.setPath(keepAliveSavedCookie.cookiePath)
                ckObj.setSecure(keepAliveSavedCookie.isCookieSecured)
                ttgCookies.add(ckObj)
            }
        }
        return ttgCookies
    }

    public fun getMemberMessageCountList(context: Context): List<MDOMyChartMemberMessageCountData> {
        return DatabaseUtils.getInstance(context).memberMessageCountList
    }

    /**
     * Starts the transparent frame with the upgrade type ("soft" or "hard"), the feature code and
     * the message as extras.
     */
    private fun launchUpgradeFrame(
        context: EpicMyChartActivity,
        featureID: String,
        message: String,
        type: String
    ) {
        val intent = Intent(context, TransparentFrameActivity::class.java)
        intent.putExtra("updated_type", type)
        intent.putExtra("featureId", featureID)
        intent.putExtra("message", message)
        context.startActivity(intent)
    }

    private fun launchUpgradeFrame(
        context: EpicMyChartActivity,
        featureID: String,
        message: String,
        type: String,
        callBack: (KillSwitchSoftHardCallBackTypes) -> Unit
    ) {
        val intent = Intent(context, TransparentFrameActivity::class.java)
        intent.putExtra("updated_type", type)
        intent.putExtra("featureId", featureID)
        intent.putExtra("message", message)
        context.startActivity(intent)
    }

    /**
     * Puts the access token into the template. Every %s is replaced; when there is none, a URL
     * containing AccessToken= has its <AccessToken_value> placeholder replaced. Any other template
     * is returned unchanged.
     */
    public fun getExternalMyChartUrl(accessToken: String, url: String): String {
        var externalUrl: String = url
        if (externalUrl.contains("%s")) {
            externalUrl = externalUrl.replace("%s", accessToken)
        } else if (externalUrl.contains("AccessToken=")) {
            externalUrl = externalUrl.replace("<AccessToken_value>", accessToken)
        }
        // The template URL is logged so the access token never reaches the log
        AppLogger.info("MyChart External Browser --- $url")
        return externalUrl
    }

    public fun setInsets(activity: AppCompatActivity){
        // Applies only above API 34; on older releases the window is left as it is.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Status and navigation bars both get the same dark blue, for light and dark themes
            // alike.
            activity.enableEdgeToEdge(SystemBarStyle.auto(
                ContextCompat.getColor(activity, R.color.dark_blue_lp),
                ContextCompat.getColor(activity, R.color.dark_blue_lp)
            ),SystemBarStyle.auto(
                ContextCompat.getColor(activity, R.color.dark_blue_lp),
                ContextCompat.getColor(activity, R.color.dark_blue_lp)
            ))
            // The content view is padded by the system bar and cutout insets so nothing is drawn
            // under them.
            ViewCompat.setOnApplyWindowInsetsListener(activity.findViewById(android.R.id.content)) { v, insets ->
                val systemBarsAndCutout = insets.getInsets(
                    WindowInsetsCompat.Type.systemBars()
                            or WindowInsetsCompat.Type.displayCutout()
                )
                v.setPadding(
                    systemBarsAndCutout.left,
                    systemBarsAndCutout.top,
                    systemBarsAndCutout.right,
                    systemBarsAndCutout.bottom
                )
                // Returning CONSUMED stops these insets from being passed on to child views, so
                // they are not applied twice.
                WindowInsetsCompat.CONSUMED
            }

            val windowInsetsController =
                WindowInsetsControllerCompat(
                    activity.window,
                    activity.window.decorView
                )
            activity.window.decorView.setBackgroundColor(ContextCompat.getColor(activity.window.context, R.color.new_status_color))

            // false selects light status bar icons, which suit the colored background set just
            // above.
            windowInsetsController.isAppearanceLightStatusBars = false
        }
    }

    /**
     * Opens the URL through a browser chooser. Exceptions are logged and rethrown, so callers must
     * handle them.
     */
    @JvmStatic
    public fun openUrlInBrowser(url: String, mContext: Context) {
        try {
            // The token refresh flag is set before anything else, so it stays set even if starting
            // the browser fails.
            RunTimeData.getInstance().setTokenRefreshRequired(true)
            var mResourceMap: MutableMap<String, String>? =null
            mResourceMap = Utils.initializeLocale(mContext)
            val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // NEW_TASK lets this start from a non-activity context.
            webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            val chooserIntent = Intent.createChooser(webIntent, Utils.getStringOnKey(mContext, mResourceMap, "choose_browser"))

            // When the chooser cannot be resolved, the plain view intent is started directly.
            if (chooserIntent.resolveActivity(mContext.packageManager) != null) {
                mContext.startActivity(chooserIntent)
            } else {
                mContext.startActivity(webIntent)
            }

        } catch (e: Exception) {
            AppLogger.info("Utilities OpenUrlInBrowser : " + e.message)
            throw e
        }
    }

    /**
     * Same edge-to-edge and inset handling as setInsets, but with default bar styles and a
     * transparent window background.
     */
    public fun setInsetsTransparent(activity: AppCompatActivity){
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            activity.enableEdgeToEdge()
            ViewCompat.setOnApplyWindowInsetsListener(activity.findViewById(android.R.id.content)) { v, insets ->
                val systemBarsAndCutout = insets.getInsets(
                    WindowInsetsCompat.Type.systemBars()
                            or WindowInsetsCompat.Type.displayCutout()
                )
                v.setPadding(
                    systemBarsAndCutout.left,
                    systemBarsAndCutout.top,
                    systemBarsAndCutout.right,
                    systemBarsAndCutout.bottom
                )
                WindowInsetsCompat.CONSUMED
            }
            val windowInsetsController =
                WindowInsetsControllerCompat(
                    activity.window,
                    activity.window.decorView
                )
            activity.window.decorView.setBackgroundColor(ContextCompat.getColor(activity.window.context, android.R.color.transparent))
            windowInsetsController.isAppearanceLightStatusBars = false
        }
    }

    /**
     * Only the exact codes "es" and "ES" select the Spanish file path; "Es" and every other code
     * get the English one.
     */
    public fun getDownloadContentManagementFileUrl(): String {
        if (NetworkConfig.LOCAL_LANGUAGE_CODE == "es" || NetworkConfig.LOCAL_LANGUAGE_CODE == "ES") {
            return "localeFile/ES"
        }
        return "localeFile/EN"
    }

    /**
     * The receiver is not used; any context answers from the global language code, ignoring case.
     */
    @JvmStatic
    fun Context.isLocaleSpanish(): Boolean {
        return NetworkConfig.LOCAL_LANGUAGE_CODE.equals("es", true)
    }

    /**
     * True when the URL's host is one of three fixed domains or a subdomain of one. A URL without
     * a host gives false.
     */
    @JvmStatic
    fun isRequiredHostFound(url: String): Boolean {
        // The host is lowercased first, so a mixed-case host still matches.
        val host = Uri.parse(url).host?.lowercase(Locale.ROOT) ?: return false
        return isHostOrSubdomainOf(host, "carehub.example") ||
                isHostOrSubdomainOf(host, "carenetwork.example") ||
                isHostOrSubdomainOf(host, "caredocs.example")
    }

    /**
     * For domain d, d and x.d match, while xd does not, because a subdomain must end with a dot
     * followed by d.
     */
    private fun isHostOrSubdomainOf(host: String, domain: String): Boolean {
        return host == domain || host.endsWith(".$domain")
    }

    /**
     * URLs outside the required hosts always go to the external browser. Inside them, a URL
     * containing any comma-separated ignorable pattern goes external, and otherwise it goes to the
     * in-app web view.
     */
    @JvmStatic
    fun getPatternMatched(url: String, ignorablePatternsList: String): Int {
        if (isRequiredHostFound(url)) {
            // Entries are not trimmed, so a list written as "a, b" checks for " b" with its
            // leading space.
            for (pattern in ignorablePatternsList.split(",")) {
                if (url.contains(pattern)) {
                    return LaunchModes.SHOULD_LAUNCH_IN_EXTERNAL_BROWSER.getValue()
                }
            }
            return LaunchModes.SHOULD_LAUNCH_IN_INTERNAL_WEB.getValue()
        }
        return LaunchModes.SHOULD_LAUNCH_IN_EXTERNAL_BROWSER.getValue()
    }

    /**
     * Matches any title containing e-visit in any case, such as "E-Visit Summary"; "evisit"
     * without the hyphen does not match.
     */
    fun isEVisitTitle(title: String?): Boolean {
        if (title != null && title.isNotEmpty()) {
            if (title.lowercase(Locale.ROOT).contains("e-visit", true)) {
                return true
            }
        }
        return false
    }

    /**
     * Both values must match exactly and are case-sensitive: eydFlag must be "2" and the stored
     * card flag must be "true".
     */
    fun isKanaMessageTODOCardEnabled(mContext: Context): Boolean {
        return Utils.getConfigValueForKey("MCHRT", "eydFlag", mContext).equals("2") &&
                FrontController.getInstance().isKANAMessageTODOCardShown(mContext).equals("true")
    }

    /**
     * Dismisses the first terms-and-conditions announcement on a new background thread. The caller
     * returns at once, and nothing happens when no such announcement is stored.
     */
    @JvmStatic
    fun dismissTermsAndConditionsAnnouncementCard(mContext: Context?) {
        Thread {
            val announcements = FrontController.getInstance()
                .getAppAlertsBasedOnActionIdAndAlertType(mContext, "2", "Announcement")
            if (announcements.isNotEmpty()) {
                val banner = announcements[0]
                // The dismissal is recorded in the announcements table before the card's own
                // status is updated.
                FrontController.getInstance().insertDataIntoDismissAnnouncementsTable(
                    mContext, banner.actionId, banner.title, "Announcement", banner.sentDate
                )
                // A null banner id skips the update, so the failure message is logged.
                val isDismissed = banner.id?.let {
                    DatabaseUtils.getInstance(mContext).updateCardDismissedStatusInDb(it)
                }
                if (isDismissed == true) {
                    AppLogger.info("T&C Announcement card dismissed status updated successfully")
                } else {
                    AppLogger.info("Unable to update T&C Announcement card  dismissed status")
                }
                // The shown flag is cleared whether or not the status update succeeded.
                FrontController.getInstance().setTermsAndConditionsAnnouncementCardShown(mContext, false)
            }
        }.start()
    }

    /**
     * Clears the in-memory list first and then the stored preferences; a null context clears
     * neither.
     */
    @JvmStatic
    fun clearFavFacilitySavedData(context: Context?) {
        if (context != null) {
            FavoriteFacilityStore.lastSavedFavList = emptyList()
            PreferenceStore.getInstance(context, "favFacilityPref").clearPreferences()
        }
    }

    /**
     * Reads the favorites saved as JSON in preferences. Missing, empty or unreadable data gives an
     * empty list, never null.
     */
    @JvmStatic
    fun getFavFacilityFromSharePref(context: Context): List<FavouriteFacAndDept> {
        val favFacilityList: List<FavouriteFacAndDept>?
        try {
            val favFacilityJson = PreferenceStore.getInstance(context, "favFacilityPref").getString("favFacilityKey", "")
            AppLogger.info("FAVORITE_FACILITY_PREF_NAME stored : $favFacilityJson")
            val listType: Type = object : TypeToken<List<FavouriteFacAndDept>>() {}.type
            // Gson returns null for the empty default string, which the null check below turns
            // into an empty list. Malformed JSON throws and is caught above.
            favFacilityList = Gson().fromJson(favFacilityJson, listType)
        } catch (e: Exception) {
            AppLogger.info(e.message)
            return emptyList()
        }
        if (favFacilityList != null && favFacilityList.isNotEmpty()) {
            AppLogger.info("FAVORITE_FACILITY_PREF_NAME retrieved: $favFacilityList")
            return favFacilityList
        }
        return emptyList()
    }

    /**
     * Prefers the database favorites and writes them back to preferences; when the database has
     * none, the preference copy is used. Either way the result becomes the in-memory list.
     */
    @JvmStatic
    fun retrieveFavFacilityData(context: Context) {
        try {
            var favFacilityList = FavoriteFacilityHelper.getFavListFromDbIfExist(context)
            if (favFacilityList.isNotEmpty()) {
                val preferences = PreferenceStore.getInstance(context, "favFacilityPref")
                // The old entry is removed before the fresh JSON is written.
                preferences.remove("favFacilityKey")
                val favFacilityJson = Gson().toJson(favFacilityList)
                AppLogger.info("FAVORITE_FACILITY_PREF_NAME json: $favFacilityJson")
                preferences.putString("favFacilityKey", favFacilityJson, false)
            } else {
                favFacilityList = getFavFacilityFromSharePref(context)
            }
            FavoriteFacilityStore.lastSavedFavList = favFacilityList
        } catch (e: Exception) {
            AppLogger.info(e.message)
            // Any failure leaves the in-memory list empty rather than stale.
            FavoriteFacilityStore.lastSavedFavList = emptyList()
        }
    }

    /**
     * Upper-cases the formatter's full month names with the app locale.
     */
    @JvmStatic
    fun SimpleDateFormat.setAllCapitalizedMonths() {
        // The symbols are edited and set back on the formatter, so the formatter uses the
        // upper-case names from then on.
        val symbols = this.dateFormatSymbols
        val months = this.dateFormatSymbols.months
        months.forEachIndexed { index, _ ->
            months[index] = months[index].uppercase(Utils.getLocale(RunTimeData.getInstance().context))
        }
        symbols.months = months
        this.dateFormatSymbols = symbols
    }

    /**
     * Same treatment for the short weekday names.
     */
    @JvmStatic
    fun SimpleDateFormat.setAllCapitalizedShortDays() {
        val symbols = this.dateFormatSymbols
        val shortWeekdays = this.dateFormatSymbols.shortWeekdays
        shortWeekdays.forEachIndexed { index, _ ->
            shortWeekdays[index] = shortWeekdays[index].uppercase(Utils.getLocale(RunTimeData.getInstance().context))
        }
        symbols.shortWeekdays = shortWeekdays
        this.dateFormatSymbols = symbols
    }

    /**
     * Same treatment for the short month names.
     */
    @JvmStatic
    fun SimpleDateFormat.setAllCapitalizedShortMonths() {
        val symbols = this.dateFormatSymbols
        val shortMonths = this.dateFormatSymbols.shortMonths
        shortMonths.forEachIndexed { index, _ ->
            shortMonths[index] = shortMonths[index].uppercase(Utils.getLocale(RunTimeData.getInstance().context))
        }
        symbols.shortMonths = shortMonths
        this.dateFormatSymbols = symbols
    }

    // Turns every http(s) link in the text into a clickable span
    @JvmStatic
    fun setLinkClickEvent(tv: TextView, clickInterface: LinkClickInterface) {
        // The matcher runs on the view's text, and the substring for each link is taken from the
        // same text, so the offsets line up.
        val text = tv.text.toString()
        // The scheme matches in any case, with an optional s. The link runs until a space, comma,
        // quote, >, ] or ), and its last character cannot be a dot, so a sentence-ending period
        // stays outside the link.
        val pattern = Pattern.compile("([Hh][tT][tT][pP][sS]?:\\/\\/[^ ,'\">\\]\\)]*[^\\. ,'\">\\]\\)])")
        val matcher = pattern.matcher(tv.text)
        // Each pass wraps the view's current text in a new SpannableString, adds one span and sets
        // it back.
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            val spannableText = SpannableString(tv.text)
            val linkSpan = LinkClickableSpan()
            linkSpan.text = text.substring(start, end)
            linkSpan.clickInterface = clickInterface
            spannableText.setSpan(linkSpan, start, end, 33)
            tv.text = spannableText
        }
        // LinkMovementMethod is what makes the spans respond to taps; the view is then made
        // non-focusable.
        tv.linksClickable = true
        tv.movementMethod = LinkMovementMethod.getInstance()
        tv.isFocusable = false
    }

    /**
     * Deletes the old locations database and forgets its stored name. It does nothing when the
     * context is null or the file is missing.
     */
    fun deleteOldLocationsDB(mContext: Context?) {
        if (mContext != null) {
            val databasePath = mContext.getDatabasePath("kp-locations.db")
            if (databasePath != null && databasePath.exists()) {
                // The database is opened and closed before deletion; the file is then deleted
                // directly and through deleteDatabase.
                val database = mContext.openOrCreateDatabase("kp-locations.db", 0, null)
                AppLogger.info("facDB: closing the database " + databasePath.absolutePath)
                database?.close()
                AppLogger.info("facDB: deleting the database " + databasePath.absolutePath)
                AppLogger.info("File or Directory Deleted: " + databasePath.delete())
                mContext.deleteDatabase("kp-locations.db")
                // Removing the stored database name keeps preferences from pointing at the deleted
                // file.
                PreferenceStore.getInstance(mContext, "authcodePref").remove("KPLocationDBName")
            }
        }
    }

    /**
     * Decides whether the locations database must be downloaded today. A missing file or a null
     * context gives true.
     */
    fun needLocationsDBDownloadedForTheDay(mContext: Context?, mFrontController: FrontController): Boolean {
        val databasePath = mContext?.getDatabasePath("kp-locations.db")
        if (databasePath == null || !databasePath.exists()) {
            return true
        }
        // The stored timestamp is parsed as yyyy-MM-dd; an unparsable value makes parse throw out
        // of this method.
        val locationsDownloadTimeStamp = mFrontController.getLocationsDownloadTimeStamp(mContext, "")
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        if (!Utils.isEmpty(locationsDownloadTimeStamp)) {
            val downloadDate = locationsDownloadTimeStamp?.let { format.parse(it) }
            val currentDate = Date()
            currentDate.time = Calendar.getInstance().timeInMillis
            // Formatting and reparsing today's date drops the time, so both sides compare at
            // midnight.
            val today = format.parse(format.format(currentDate))
            // A download from today or a later day gives false; a download from yesterday or
            // earlier gives true.
            if (today == null || today.compareTo(downloadDate) <= 0) {
                return false
            }
            AppLogger.info("facDB: Need to download Northwind Locations DB")
        } else {
            AppLogger.info("facDB: DownloadTimeStamp is empty. Need to download Northwind Locations DB")
            // With no timestamp, the old database is deleted, today's timestamp is saved and the
            // last-modified date is cleared, all before true is returned.
            if (databasePath.exists()) {
                deleteOldLocationsDB(mContext)
            }
            mFrontController.updateLocationsDownLoadTimeStamp(mContext)
            mFrontController.saveLocationsLastModifiedDate(mContext, "")
        }
        return true
    }

    /**
     * Stores the response's Last-Modified header, or an empty string when the response or header
     * is missing.
     */
    fun saveKPLocationsDBLastModified(context: Context?, response: retrofit2.Response<ResponseBody>?) {
        AppLogger.info("facDB: saving Last-Modified :" + (response?.headers()?.get("Last-Modified") ?: ""))
        FrontController.getInstance().saveLocationsLastModifiedDate(
            context,
            response?.headers()?.get("Last-Modified") ?: ""
        )
    }

}
