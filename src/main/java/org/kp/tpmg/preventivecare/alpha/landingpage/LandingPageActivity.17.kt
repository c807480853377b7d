package org.kp.tpmg.preventivecare.alpha.landingpage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.brilavo.mdo.epicmychart.feature.EpicFeatureCallback
import fireBaseServices.AnalyticsTracker
import org.kp.tpmg.preventivecare.alpha.KPBaseActivity
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.controller.FrontController
import org.kp.tpmg.preventivecare.alpha.google.GoogleApiCallback
import org.kp.tpmg.preventivecare.alpha.killswitch.KillSwitch2
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementCard
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementDataStore
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementListener
import org.kp.tpmg.preventivecare.alpha.landingpage.listener.CarouselListener
import org.kp.tpmg.preventivecare.alpha.landingpage.listener.LandingPageListener
import org.kp.tpmg.preventivecare.alpha.landingpage.todoSection.TodoSectionListener
import org.kp.tpmg.preventivecare.alpha.landingpage.todonewsection.listeners.TodoNewsListener
import org.kp.tpmg.preventivecare.alpha.persistence.DatabaseUtils
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.utilities.Utilities
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.preventivecare.alpha.view.CareTeamCardView
import org.kp.tpmg.preventivecare.alpha.view.KpUserMainActivity
import org.kp.tpmg.preventivecare.alpha.view.mycareteam.MyCareTeamListener

class LandingPageActivity : KPBaseActivity(), View.OnClickListener, CarouselListener,
    CareTeamCardView.CareTeamClickListener, TodoSectionListener, LandingPageListener,
    TodoNewsListener, GoogleApiCallback, MyCareTeamListener, AnnouncementListener, EpicFeatureCallback {
    companion object

    private var carouselFocusedIndex = 0


    lateinit var mFrontController: FrontController

    private var announcementCards: MutableList<AnnouncementCard> = ArrayList()


    private var announcementDataStore: AnnouncementDataStore? = null




    private val mTabPosition = 0


    private var drawerView: View? = null







    private var drawerLayout: DrawerLayout? = null

    lateinit var mContext: Context










    private lateinit var mResourceMap: Map<String, String>



    private fun launchEVisit() {
        var url: String? = ""
        var microSiteName: String? = ""
        // If MyChart migration or the kill switch applies to EVST, KillSwitch2 handles navigation
        // and no URL is resolved. The analytics events below are still logged on this path.
        if (KillSwitch2.isMyChartMigrationEnabled("EVST") || KillSwitch2.isFeatureDisabled("EVST")) {
            KillSwitch2.handleMyChartFeatureNavigation("EVST", this)
            if (drawerView != null) {
                drawerLayout?.closeDrawer((drawerView)!!)
            }
        } else {
            // A soft or hard upgrade only closes the drawer here. Execution continues to the
            // feature-level check below.
            if (Utilities.getModuleCodeForCheckIsSoftOrHardUpgrade(
                    mContext, "EVST"
                )
            ) {
                if (drawerView != null) {
                    drawerLayout?.closeDrawer((drawerView)!!)
                }
            }
            if (Utilities.getModuleCodeForFeatureLevelUpgrade(
                    mContext, "EVST",
                    getSupportFragmentManager()
                )
            ) {
                // When the feature-level upgrade check returns true, nothing is launched and no
                // error dialog is shown; only the analytics events follow.
                url = ""
            } else {
                // The switch value selects the source. "1" uses the AEM URL as stored, and "2"
                // uses the eVisit 3 URL rebuilt with the MRN. Any other value leaves url empty,
                // which shows the error dialog below.
                if (!Utils.isEmpty(Utils.getConfigValueForKey("AEMCFG", "evisit3AEMSwitch", mContext))) {
                    if (Utils.getConfigValueForKey("AEMCFG", "evisit3AEMSwitch", mContext)
                            .equals("1", ignoreCase = true)
                    ) url = Utils.getKeyValueFromConFigMapAppProfile("kpEVisitAEMUrl") else if (Utils.getConfigValueForKey(
                            "AEMCFG",
                            "evisit3AEMSwitch",
                            mContext
                        )
                            .equals("2", ignoreCase = true)
                    ) {
                        url = Utils.getKeyValueFromConFigMapAppProfile("kpEvisit3Url")
                        url = Utils.constructTileURLForWebViews(
                            url, mFrontController.getMRN(
                                mContext
                            ), mContext
                        )
                    }
                }

                // An empty URL, including the case where no switch value matched, shows the error
                // dialog instead of opening a browser or web view.
                if (Utils.handleStrNull(url).length == 0) {
                    Utils.showErrorDialog(this)
                } else {
                    if (Utils.isAEMExtBrowserFlagEnabled(
                            "AEMCFG",
                            "kpEVisitAEMExtBrowser",
                            mContext
                        )
                    ) {
                        Utils.loadExternalBrowser(mContext, url, "")
                    } else {
                        microSiteName = Utils.getStringOnKey(mContext, mResourceMap, "e_visit_title")

                        Utils.launchAEMPageInAppWebView(
                            mContext,
                            this,
                            microSiteName,
                            url,
                            mFrontController.getMRN(mContext),
                            true,
                            true,
                            true
                        )
                    }
                }
            }

        }
        // Two events are logged for one tap: a page view for the web page and a click from the
        // landing page menu.
        var data = AnalyticsTracker.getInstance()
        data?.logCJAEvent(
            mContext, "page_view", null, "",
            "AEMWebPageActivity",
            "Menu", null, "Menu - E-Visit",
            "E-Visit", "E-Visit",
            "Menu",
            ""
        )

        data = AnalyticsTracker.getInstance()
        data?.logCJAClickMartEvent(
            mContext, "click_mart_element", null,
            "", "LandingPage",
            "Menu",
            null, "Menu - E-Visit",
            "Homescreen",
            "E-Visit",
            "Menu",
            ""
        )

    }

    /**
     * Without a network connection this returns silently and the tip is not opened.
     */
    override fun openMainWithTipBundle(mTipDetailBundle: Bundle) {
        if (!Utils.checkNetworkAvailablity(this)) {
            return
        }
        val main = Intent(mContext, KpUserMainActivity::class.java)
        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // mTabPosition is a val that is always 0, so the main screen always opens on its first tab
        // and first row.
        main.putExtra("KPLandingPageTabPosition", mTabPosition)
        main.putExtra("KPLandingPageRowPosition", 0)
        // The tip bundle is marked as coming from the landing page, and the runtime flag is set
        // before the activity starts.
        mTipDetailBundle.putBoolean("isTipFromLandingPage", true)
        main.putExtras(mTipDetailBundle)
        RunTimeData.getInstance().setFromLandingPage(true)
        startActivity(main)
        Utils.doEntryScreenAnimation(this)
    }


    private fun launchImmunizations() {
        var imnzUrl = ""
        var microSiteName: String? = ""
        if (KillSwitch2.isMyChartMigrationEnabled("IMNZTN") || KillSwitch2.isFeatureDisabled("IMNZTN")) {
            KillSwitch2.handleMyChartFeatureNavigation(
                "IMNZTN",
                this
            )
            if (drawerView != null) {
                drawerLayout?.closeDrawer((drawerView)!!)
            }
        } else {
            if (Utilities.getModuleCodeForCheckIsSoftOrHardUpgrade(
                    mContext, "IMNZTN"
                )
            ) {
                if (drawerView != null) {
                    drawerLayout?.closeDrawer((drawerView)!!)
                }
            }
            if (!Utilities.getModuleCodeForFeatureLevelUpgrade(
                    mContext, "IMNZTN",
                    getSupportFragmentManager()
                )
            ) {

                // The data tile URL is always the base. The MRN is added through
                // constructTileURLForWebViews only when the AEM flag is "true".
                imnzUrl = Utils.getKeyValueFromConFigMapAppProfile("kpImmunizationDataTileUrl")
                if (Utils.getConfigValueForKey("AEM", "is_immunization_data_tile_url", mContext)
                        .equals("true", ignoreCase = true)
                ) {
                    imnzUrl =
                        Utils.constructTileURLForWebViews(imnzUrl, mFrontController.getMRN(mContext), mContext)
                }


                if (Utils.handleStrNull(imnzUrl).length == 0) {
                    Utils.showErrorDialog(this)
                } else {
                    if (Utils.isAEMExtBrowserFlagEnabled(
                            "AEMCFG",
                            "kpImmunizationAEMExtBrowser",
                            mContext
                        )
                    ) {
                        Utils.loadExternalBrowser(mContext, imnzUrl, "")
                    } else {
                        microSiteName = Utils.getStringOnKey(
                            mContext,
                            mResourceMap,
                            "tab_title_immunization"
                        )

                        // This call passes the activity as the context and false as the second
                        // flag, unlike the eVisit and letters launches.
                        Utils.launchAEMPageInAppWebView(
                            this, this, microSiteName, imnzUrl,
                            mFrontController.getMRN(
                                mContext
                            ), true, false, true
                        )
                    }
                }
            }

        }

        var data = AnalyticsTracker.getInstance()
        // The resolved URL is sent with the click event. It is empty when a kill switch or upgrade
        // stopped the launch.
        data?.logCJAClickMartEvent(
            mContext, "click_mart_element", null,
            imnzUrl, "LandingPage",
            "Sign In",
            null, "Menu - Immunizations",
            "Homescreen",
            "Immunizations",
            "Sign In", ""
        )

    }

    private fun launchLetters() {
        var lettersUrl: String? = ""
        var microSiteName: String? = ""
        if (KillSwitch2.isMyChartMigrationEnabled("LTR") || KillSwitch2.isFeatureDisabled("LTR")) {
            KillSwitch2.handleMyChartFeatureNavigation("LTR", this)
            if (drawerView != null) {
                drawerLayout?.closeDrawer((drawerView)!!)
            }
        } else {
            // The upgrade path clears the spinner MRN, closes the drawer and returns early, so no
            // letters analytics event is logged for it.
            if (Utilities.getModuleCodeForFeatureLevelUpgrade(
                    mContext, "LTR",
                    getSupportFragmentManager()
                )
            ) {
                RunTimeData.getInstance().setSpinnerMrn(null)
                if (drawerView != null) {
                    drawerLayout?.closeDrawer((drawerView)!!)
                }
                return
            }
            // The same switch values as eVisit apply: "1" uses the AEM URL, and "2" uses the data
            // tile URL with the MRN. Any other value leaves lettersUrl empty.
            if (!Utils.isEmpty(
                    Utils.getConfigValueForKey(
                        "AEMCFG",
                        "lettersDataTileAEMSwitch",
                        mContext
                    )
                )
            ) {
                if (Utils.getConfigValueForKey(
                        "AEMCFG", "lettersDataTileAEMSwitch",
                        mContext
                    ).equals("1", ignoreCase = true)
                ) {
                    lettersUrl = Utils.getKeyValueFromConFigMapAppProfile("kpLettersAEMUrl")
                } else if (Utils.getConfigValueForKey(
                        "AEMCFG", "lettersDataTileAEMSwitch",
                        mContext
                    )
                        .equals("2", ignoreCase = true)
                ) {
                    lettersUrl =
                        Utils.getKeyValueFromConFigMapAppProfile("kpLettersDataTileUrl")
                    lettersUrl = Utils.constructTileURLForWebViews(
                        lettersUrl,
                        mFrontController.getMRN(mContext), mContext
                    )
                }
            }

            if (Utils.handleStrNull(lettersUrl).length == 0) {
                Utils.showErrorDialog(this)
            } else {
                if (Utils.isAEMExtBrowserFlagEnabled(
                        "AEMCFG",
                        "kpLettersAEMExtBrowser",
                        mContext
                    )
                ) {
                    Utils.loadExternalBrowser(mContext, lettersUrl, "")
                } else {
                    microSiteName = Utils.getStringOnKey(mContext, mResourceMap, "nav_letters")

                    Utils.launchAEMPageInAppWebView(
                        mContext,
                        this,
                        microSiteName,
                        lettersUrl,
                        mFrontController.getMRN(mContext),
                        true,
                        true,
                        true
                    )
                }
            }
        }

        var data = AnalyticsTracker.getInstance()
        data?.logCJAClickMartEvent(
            mContext, "click_mart_element", null,
            lettersUrl, "LandingPage",
            "Sign In",
            null, "Menu - Letters",
            "Homescreen",
            "Letters",
            "Sign In", ""
        )

    }


    /**
     * The database result is returned so the caller can tell whether the dismissal was stored. A
     * failure is only logged here.
     */
    override fun dismissAnnouncementCard(announcementAlertId: Long): Boolean {
        val isDismissed =
            DatabaseUtils.getInstance(mContext).updateCardDismissedStatusInDb(announcementAlertId)
        if (isDismissed) {
            AppLogger.info("@@landing page - card dismissed status updated successfully")
        } else {
            AppLogger.info("@@landing page - unable to update card dismissed status")
        }
        return isDismissed
    }

    override fun onPrescriptionsClicked(position: Int) {
        // The tracker is asserted non-null here, and the event is logged before selectItem
        // navigates.
        val data = AnalyticsTracker.getInstance()!!
        data.logCJAClickMartEvent(
            mContext, "click_mart_element", null,
            "", "Menu",
            "Menu",
            null, "Menu - Prescriptions",
            "Homescreen",
            "Prescriptions",
            "Menu", ""
        )
        selectItem(position)
    }


    override fun removeAnnouncement(announcementAlertObj: AnnouncementCard) {
        if (!announcementCards.isEmpty()) {
            // The focus index must be read before the card is removed, because afterwards indexOf
            // no longer finds it. It moves the focus to the previous card: removing the card at
            // index 2 gives 1, the first card gives -1, and a card not in the list gives -2. In
            // that last case remove changes nothing, but the notify and refresh calls still run.
            carouselFocusedIndex = announcementCards.indexOf(announcementAlertObj) - 1
            announcementCards.remove(announcementAlertObj)
            announcementDataStore?.notifyDataSetChanged()
            refreshAnnouncementView()
        }


    }

}
