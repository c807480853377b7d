package org.kp.tpmg.preventivecare.alpha.landingpage

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentContainerView
import com.brilavo.mdo.epicmychart.feature.EpicFeatureCallback
import fireBaseServices.AnalyticsTracker
import org.kp.tpmg.preventivecare.alpha.KPBaseActivity
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.controller.FrontController
import org.kp.tpmg.preventivecare.alpha.download.viewmodel.DownloadViewModel
import org.kp.tpmg.preventivecare.alpha.google.GoogleApiCallback
import org.kp.tpmg.preventivecare.alpha.killswitch.KillSwitch2
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementListener
import org.kp.tpmg.preventivecare.alpha.landingpage.listener.CarouselListener
import org.kp.tpmg.preventivecare.alpha.landingpage.listener.LandingPageListener
import org.kp.tpmg.preventivecare.alpha.landingpage.todoSection.TodoSectionListener
import org.kp.tpmg.preventivecare.alpha.landingpage.todonewsection.listeners.TodoNewsListener
import org.kp.tpmg.preventivecare.alpha.landingpage.upcomingappt.UpcomingAppointmentsFragment
import org.kp.tpmg.preventivecare.alpha.model.QuestionnaireData
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.viewmodel.PregnancySubscriptionViewModel
import org.kp.tpmg.preventivecare.alpha.utilities.AlertDialogHelper
import org.kp.tpmg.preventivecare.alpha.utilities.Utilities
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.preventivecare.alpha.view.CareTeamCardView
import org.kp.tpmg.preventivecare.alpha.view.KpUserMainActivity
import org.kp.tpmg.preventivecare.alpha.view.mycareteam.MyCareTeamListener
import org.kp.tpmg.ttg.networklib.gsonparser.GsonParser
import org.kp.tpmg.ttg.p2c.models.json.Identifier

/**
 * Landing screen that routes menu and card taps to other screens, handling kill-switch and upgrade
 * checks before opening each feature.
 */
class LandingPageActivity : KPBaseActivity(), View.OnClickListener, CarouselListener,
   CareTeamCardView.CareTeamClickListener, TodoSectionListener, LandingPageListener, TodoNewsListener,
   GoogleApiCallback, MyCareTeamListener, AnnouncementListener, EpicFeatureCallback {

   private lateinit var pregnancyViewModel: PregnancySubscriptionViewModel
   private var downloadViewModel: DownloadViewModel? = null

   private lateinit var mContext: Context
   private lateinit var mFrontController: FrontController
   private var navigationHome: NavigationHome? = null
   private var isApiCallPending = false
   private var isDownloadStarted = false

   private var fragmentContainer: FragmentContainerView? = null
   private var contentLayout: LinearLayout? = null
   private var apptHremContainer: LinearLayout? = null


   private var drawerLayout: DrawerLayout? = null
   private var drawerView: View? = null

   private var upcomingAppointmentsFragment: UpcomingAppointmentsFragment? = null

   private var isAppAlertsVisible: Boolean = false

   private lateinit var mResourceMap: Map<String, String>

   private var dialog2: AlertDialogHelper? = null
   private var isDiabetesFlowPending = false

   fun openPastVisits() {
      AnalyticsTracker.getInstance()?.logCJAClickMartEvent(mContext, "click_mart_element", null,
         "", "LandingPage", "Sign In", null,
         "Menu - Past Visits",
         "Homescreen", "Past Visits", "Sign In", "")
      // A feature that is migrated or disabled is handed to the kill-switch navigation, which
      // bypasses the upgrade checks and the URL lookup below.
      if (KillSwitch2.isMyChartMigrationEnabled("PSTVST") || KillSwitch2.isFeatureDisabled(
            "PSTVST"
         )
      ) {
         KillSwitch2.handleMyChartFeatureNavigation("PSTVST", this)
         drawerView?.let { drawerLayout?.closeDrawer(it) }
      } else {
         // This first check only decides whether to close the drawer. The flow goes on either way,
         // and the result is overwritten by the next check.
         var upgradeBannerMessage =
            Utilities.getModuleCodeForCheckIsSoftOrHardUpgrade(mContext, "PSTVST")
         if (upgradeBannerMessage) drawerView?.let { drawerLayout?.closeDrawer(it) }
         upgradeBannerMessage =
            Utilities.getModuleCodeForFeatureLevelUpgrade(
               mContext,
               "PSTVST",
               supportFragmentManager
            )
         // Only a feature-level upgrade stops the flow. The selected member MRN is cleared so the
         // next screen does not reuse it.
         if (upgradeBannerMessage) {
            RunTimeData.getInstance().spinnerMrn = null
            drawerView?.let { drawerLayout?.closeDrawer(it) }
            return
         }
         val pastVisitsUrl =
            Utils.getKeyValueFromConFigMapAppProfile("kpPastVisitSummaryUrl")
         // A null or empty configured URL shows an error dialog instead of opening a blank page or
         // browser.
         if (Utils.handleStrNull(pastVisitsUrl).isEmpty()) {
            Utils.showErrorDialog(this)
            return
         }
         if (Utils.isAEMExtBrowserFlagEnabled(
               "AEMCFG",
               "kpPastVisitSummaryAEMExtBrowser", mContext
            )
         ) Utils.loadExternalBrowser(mContext, pastVisitsUrl, "") else {
            val title = Utils.getStringOnKey(mContext, mResourceMap, "past_visits")
            Utils.launchAEMPageInAppWebView(
               mContext, this, title, pastVisitsUrl,
               mFrontController.getMRN(mContext), true,
               true, true
            )
         }
      }
   }

   fun openQuestionnaires() {
      RunTimeData.getInstance().setEnableJavaScript(5)
      AnalyticsTracker.getInstance()?.logCJAClickMartEvent(mContext, "click_mart_element", null,
               "", "LandingPage", "Sign In", null,
               "Menu - Questionnaires",
               "Homescreen", "Questionnaires", "Sign In", "")
      if (KillSwitch2.isMyChartMigrationEnabled("QSTNR") || KillSwitch2.isFeatureDisabled("QSTNR")) {
         KillSwitch2.handleMyChartFeatureNavigation("QSTNR", this)
         drawerView?.let { drawerLayout?.closeDrawer(it) }
      } else {
         var upgradeBannerMessage = Utilities.getModuleCodeForCheckIsSoftOrHardUpgrade(mContext, "QSTNR")
         if (upgradeBannerMessage) drawerView?.let { drawerLayout?.closeDrawer(it) }
         upgradeBannerMessage = Utilities.getModuleCodeForFeatureLevelUpgrade(mContext, "QSTNR", supportFragmentManager)
         if (upgradeBannerMessage) {
            drawerView?.let { drawerLayout?.closeDrawer(it) }
            return
         }
         if (Utils.isAEMExtBrowserFlagEnabled("AEMCFG",
                        "kpQuestionnaireAEMExtBrowser", mContext)) {
            Utils.loadExternalBrowser(mContext, Utils.getKeyValueFromConFigMapAppProfile("kpQuestionnaireUrl"), "")
         } else {
            val title = Utils.getStringOnKey(mContext, mResourceMap, "email_quest")
            val url = Utils.getKeyValueFromConFigMapAppProfile("kpQuestionnaireUrl")
            Utils.launchAEMPageInAppWebView(this, this, title,
                        url,
             mFrontController.getMRN(mContext),
              true, true, true)
         }
      }
   }

   fun openMainScreenAtTab() {
      Utils.closeNavigationDrawerIfOpen()
      val intent = Intent(this, KpUserMainActivity::class.java)
      // KpUserMainActivity reads these extras to choose which tab and row to show.
      intent.putExtra("KPLandingPageTabPosition", 22)
      intent.putExtra("KPLandingPageRowPosition", 0)
      // Resets the pending home navigation so that returning to this screen does not replay an
      // earlier one.
      navigationHome = NavigationHome.EMPTY
      RunTimeData.getInstance().setFromLandingPage(true)
      startActivity(intent)
      // Set only after startActivity, together with the entry animation below.
      RunTimeData.getInstance().setLandingPageFadeClick(true)
      Utils.doEntryScreenAnimation(this)
   }

   fun openCancerCare(memberMRN: String) {
      RunTimeData.getInstance().setFromLandingPage(true)
      val intent = Intent(this, KpUserMainActivity::class.java)
      intent.putExtra("cancer_care_from_landing_page", "true")
      intent.putExtra("mrn", memberMRN)
      startActivity(intent)
      Utils.doEntryScreenAnimation(this)
   }

   fun openDiabetesCare() {
      AnalyticsTracker.getInstance()?.logCJAClickMartEvent(mContext, "click_mart_element", null,
         "", "LandingPage", "Sign In", null,
         "Diabetes",
         "Homescreen", "Diabetes Care Guide", "Sign In", "")
      RunTimeData.getInstance().setFromLandingPage(true)
      val diabeticIntent = Intent(this, KpUserMainActivity::class.java)
      diabeticIntent.putExtra("diabetic_fragment", "true")
      startActivity(diabeticIntent)
   }

   fun openPrescriptions() {
      AnalyticsTracker.getInstance()!!.logCJAClickMartEvent(mContext, "click_mart_element", null,
         "", "Menu", "Menu", null,
         "Menu - Prescriptions",
         "Homescreen", "Prescriptions", "Menu", "")
      if (KillSwitch2.isMyChartMigrationEnabled("RFLRX") || KillSwitch2.isFeatureDisabled("RFLRX")) {
         KillSwitch2.handleMyChartFeatureNavigation("RFLRX", this)
         drawerView?.let { drawerLayout?.closeDrawer(it) }
      } else {
         var upgradeBannerMessage = Utilities.getModuleCodeForCheckIsSoftOrHardUpgrade(mContext, "RFLRX")
         if (upgradeBannerMessage) drawerView?.let { drawerLayout?.closeDrawer(it) }
         upgradeBannerMessage = Utilities.getModuleCodeForFeatureLevelUpgrade(mContext, "RFLRX", supportFragmentManager)
         if (upgradeBannerMessage) {
            RunTimeData.getInstance().spinnerMrn = null
            drawerView?.let { drawerLayout?.closeDrawer(it) }
            return
         }
         if (Utils.isAEMExtBrowserFlagEnabled("AEMCFG",
                        "kpRefillPrescriptionAEMExtBrowser", mContext)) {
            Utils.loadExternalBrowser(mContext,
               Utils.getKeyValueFromConFigMapAppProfile("kpAEMRefillPrescriptionUrl"), "")
         } else {
            Utils.refillPrescription(mContext, this)
         }
         // Set after either the external browser or the in-app refill path. It is not set on the
         // kill-switch path or when the upgrade check returns early.
         RunTimeData.getInstance().setFromTestResultOrRefill(true)
      }
   }


   fun showExitDialog() {
      // A new dialog is built only when none is showing, so repeated back presses never stack exit
      // dialogs.
      if (dialog2 == null || dialog2?.isShowing == false) {
         dialog2 = AlertDialogHelper(this, Utils.getStringOnKey(mContext, mResourceMap, "exit_text"),
                  Utils.getStringOnKey(mContext, mResourceMap, "exit_msg"),
                  Utils.getStringOnKey(mContext, mResourceMap, "yes_text"),
                  { dialog, which ->
                     signOutForDownloadScreen(
                        this@LandingPageActivity,
                        dialog, which
                     )
                  },
                  Utils.getStringOnKey(mContext, mResourceMap, "no_text"),
                  { dialog, which ->
                     onDialogCancelled(
                        this@LandingPageActivity,
                        dialog, which
                     )
                  })

         dialog2?.showDialog()
      }
   }

   /**
    * The flag is read and then cleared before acting on it, so the return from the temporary web
    * view triggers selectItem(2) only once.
    */
   fun handleTempVVWebReturn() {
      val isFromTempVVWeb = RunTimeData.getInstance().isFromTempVVWeb
      RunTimeData.getInstance().isFromTempVVWeb = false
      if (isFromTempVVWeb) {
         selectItem(2)
      }
   }

   override fun openQuestionnaire(memberMRN: String, questionniareItem: QuestionnaireData) {
      // The click flags are reset first. isClicked turns true only once the upgrade checks below
      // have passed.
      isClicked = false
      isLandingPageVisible = true
      RunTimeData.getInstance().setEnableJavaScript(5)
      AnalyticsTracker.getInstance()?.logCJAClickMartEvent(mContext, "click_mart_element", null,
               "", "LandingPage", "Sign In", null,
               "Questionnaires",
               "Homescreen", "Questionnaires", "Sign In", "")
      if (KillSwitch2.checkKillSwitchTypeNavigation("QSTNR")) {
         KillSwitch2.handleMyChartFeatureNavigation("QSTNR", this)
         drawerView?.let { drawerLayout?.closeDrawer(it) }
      } else {
         // Both checks always run before either is tested, so each can show its own prompt. The
         // drawer is left open on this path.
         val checkSoftOrHardUpgrade = Utilities.getModuleCodeForCheckIsSoftOrHardUpgrade(mContext, "QSTNR")
         val upgradeModuleCode = Utilities.getModuleCodeForFeatureLevelUpgrade(mContext, "QSTNR", supportFragmentManager)
         if (checkSoftOrHardUpgrade || upgradeModuleCode) {
            return
         }
         isClicked = true
         // Only "General" questionnaires, matched case-insensitively, can open a detail page. All
         // other types use the general questionnaire screen.
         if (questionniareItem.type.equals("General", ignoreCase = true)) {
            val key = Utils.getDeploymentIDPerMember(memberMRN, mContext)
            var csnValue = ""
            var deploymentId = ""
            val identifiersArray =
               GsonParser.getInstance()
                  .convertFromJsonArray<Identifier>(questionniareItem.identifiers, Identifier::class.java)
            if (identifiersArray != null && identifiersArray.isNotEmpty()) {
               // The deployment ID is the value of the first identifier with a non-empty value,
               // whatever its type.
               for (identifier in identifiersArray) {
                  if (!identifier.value.isNullOrEmpty()) {
                     deploymentId = identifier.value.toString()
                     break
                  }
               }
               // The type must match "CSN" exactly, including case. There is no break, so the last
               // matching identifier's id wins.
               for (identifier in identifiersArray) {
                  if (identifier.type != null && identifier.type.equals("CSN", ignoreCase = false)) {
                     csnValue = Utils.handleStrNull(identifier.id)
                  }
               }
               // The detail URL needs both a CSN and a deployment ID. If either is empty, the flow
               // falls back to the general questionnaire screen for this member.
               if (csnValue.isNotEmpty() && deploymentId.isNotEmpty()) {
                  val title = Utils.getStringOnKey(mContext, mResourceMap, "email_quest")
                  Utils.launchAEMPageInAppWebView(this, this, title,
                     Utils.prepareQuestionnaireDetailURL(deploymentId, csnValue, key),
                     memberMRN, true, true, true)
               } else {
                  openQuestionnaire(memberMRN)
               }
            } else {
               openQuestionnaire(memberMRN)
            }
         } else {
            openQuestionnaire(memberMRN)
         }
      }
   }

   companion object {
      /**
       * Exposed as a static field so Java callers can read it without the Companion qualifier.
       */
      @JvmField var isLandingPageVisible = false
   }
}
