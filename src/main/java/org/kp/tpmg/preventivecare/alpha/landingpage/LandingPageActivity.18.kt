package org.kp.tpmg.preventivecare.alpha.landingpage

import android.content.Context
import android.os.Handler
import android.view.View
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentContainerView
import fireBaseServices.AnalyticsTracker
import org.kp.tpmg.preventivecare.alpha.KPBaseActivity
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.google.GoogleApiCallback
import org.kp.tpmg.preventivecare.alpha.killswitch.KillSwitch2
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementCard2
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementListener
import org.kp.tpmg.preventivecare.alpha.landingpage.listener.CarouselListener
import org.kp.tpmg.preventivecare.alpha.landingpage.listener.LandingPageListener
import org.kp.tpmg.preventivecare.alpha.landingpage.todoSection.TodoSectionListener
import org.kp.tpmg.preventivecare.alpha.landingpage.todonewsection.listeners.TodoNewsListener
import org.kp.tpmg.preventivecare.alpha.landingpage.upcomingappt.UpcomingAppointmentsFragment
import org.kp.tpmg.preventivecare.alpha.model.CustomExpandableNavDrawerItem
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.viewmodel.PregnancySubscriptionViewModel
import org.kp.tpmg.preventivecare.alpha.utilities.AlertDialogHelper
import org.kp.tpmg.preventivecare.alpha.utilities.Utilities
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.preventivecare.alpha.view.CareTeamCardView
import org.kp.tpmg.preventivecare.alpha.view.FragmentHolder
import org.kp.tpmg.preventivecare.alpha.view.mycareteam.MyCareTeamListener
import org.kp.tpmg.preventivecare.alpha.viewmodel.ifyd.IfydViewModel
import com.brilavo.mdo.epicmychart.feature.EpicFeatureCallback
import androidx.appcompat.app.a

class LandingPageActivity : KPBaseActivity(), View.OnClickListener, CarouselListener,
    CareTeamCardView.CareTeamClickListener, TodoSectionListener, LandingPageListener,
    TodoNewsListener, GoogleApiCallback, MyCareTeamListener, AnnouncementListener,
    EpicFeatureCallback {
    lateinit var upcomingAppointmentsFragment: UpcomingAppointmentsFragment
    lateinit var fragmentContainer: FragmentContainerView
    lateinit var subtitleTextView: TextView
    var isActive = false
    var fragmentHolder: FragmentHolder? = null
    var drawerLayout: DrawerLayout? = null
    var expandableListView: ExpandableListView? = null
    lateinit var drawerToggle: a
    lateinit var pregnancyViewModel: PregnancySubscriptionViewModel
    lateinit var headerImage: ImageView
    var drawerView: View? = null
    lateinit var dialog: AlertDialogHelper
    lateinit var ifydViewModel: IfydViewModel
    lateinit var announcementViewModel: AnnouncementCard2
    lateinit var mContext: Context
    val presetValueOne: Int
    val presetValueTwo: Int
    val presetValueThree: Int
    // Delay before a tapped menu entry is handled
    val menuActionDelayMillis: Int
    val presetValueFour: Int
    val presetValueFive: Int
    val presetValueSix: Int

    companion object

    inner class GroupClickListener : ExpandableListView.OnGroupClickListener {
        private fun navigateToGroup(groupPosition: Int, activity: LandingPageActivity) {
            // The flag is set before the branch is chosen, so every destination runs with it
            // already true.
            RunTimeData.getInstance().isFromLandingPage_Menu = true
            // Group positions must follow the declaration order of NavigationHome. A position past
            // the last constant throws.
            val home = NavigationHome.values()[groupPosition]
            when (home) {
                NavigationHome.CONTACT -> showAppointmentAdviceDialog()
                NavigationHome.REFILL_PRESCRIPTIONS -> openPrescriptions()
                NavigationHome.LOCATIONS -> openLocations(groupPosition)
                NavigationHome.HEALTH_REMINDERS -> {
                    // Health Reminders opens natively only when its feature code is neither
                    // migrated nor disabled. Otherwise KillSwitch2 decides the navigation.
                    if (!KillSwitch2.isMyChartMigrationEnabled("HLTRMD")
                        && !KillSwitch2.isFeatureDisabled("HLTRMD")
                    ) {
                        // The drawer is closed only when this module check returns true. Otherwise
                        // it stays open while Health Reminders opens.
                        if (Utilities.getModuleCodeForCheckIsSoftOrHardUpgrade(mContext, "HLTRMD")) {
                            drawerView?.let { drawerLayout?.closeDrawer(it) }
                        }
                        AnalyticsTracker.getInstance()?.logCJAClickMartEvent(
                            mContext,
                            "click_mart_element",
                            null as MutableMap<String, Any?>?,
                            "",
                            "LandingPage",
                            "Menu",
                            null as Map<String?, Any?>?,
                            "Menu - Health Reminders",
                            "Menu",
                            "Health Reminders",
                            "Homescreen | Sign In",
                            ""
                        )
                        openHealthReminders(groupPosition)
                    } else {
                        KillSwitch2.handleMyChartFeatureNavigation(
                            "HLTRMD",
                            activity
                        )
                        // The drawer closes after KillSwitch2 has handled the navigation.
                        drawerView?.let { drawerLayout?.closeDrawer(it) }
                    }
                }
                NavigationHome.E_VISIT -> openEVisit()

                else -> {
                    // Entries with no case of their own share one analytics event and selectItem.
                    // Adding a NavigationHome constant sends it here unless a case is added.
                    val navigationItemName = getNavigationItemName(home)
                    AnalyticsTracker.getInstance()?.logCJAClickMartEvent(
                        mContext,
                        "click_mart_element",
                        null as MutableMap<String, Any?>?,
                        "",
                        "LandingPage",
                        "Menu",
                        null as Map<String?, Any?>?,
                        getNavigationTitle(home),
                        "Homescreen",
                        navigationItemName,
                        "LandingPage",
                        ""
                    )
                    selectItem(groupPosition)
                }
            }
        }

        override fun onGroupClick(
            parent: ExpandableListView, v: View?,
            groupPosition: Int, id: Long,
        ): Boolean {
            // The group view's tag must hold a CustomExpandableNavDrawerItem. A null view or any
            // other tag makes this cast throw.
            val drawerItem = v?.tag as CustomExpandableNavDrawerItem
            val groupCount = drawerItem.children
            // Only leaf groups with zero children navigate. Groups with children, or a null child
            // count, are left to the list to expand or collapse.
            if (groupCount != null && groupCount == 0) {
                // Past Visits is not highlighted as the selected group, but it still gets the
                // delayed navigation below.
                if (groupPosition != NavigationHome.PAST_VISITS.position) {
                    selectDrawerItem(groupPosition)
                    // The -1, -1 pair clears any child selection, so a group and a child are never
                    // highlighted together.
                    fragmentHolder?.setSelectedChildItem(-1, -1)
                    toggleMenuIconVisibility(false)

                }

                val handler = Handler()
                val activity = this@LandingPageActivity
                handler.postDelayed(
                    {
                        navigateToGroup(groupPosition, activity)

                    },
                    menuActionDelayMillis.toLong()
                )

                // Only Home, Contact and Locations close the drawer here. Health Reminders closes
                // it inside navigateToGroup, and the other entries do not close it in this
                // listener.
                if (groupPosition == NavigationHome.HOME.position || groupPosition == NavigationHome.CONTACT.position || groupPosition == NavigationHome.LOCATIONS.position) {
                    drawerView?.let { drawerLayout?.closeDrawer(it) }
                }
            }
            // Returning false lets ExpandableListView run its default group handling as well.
            return false
        }
    }

    inner class ChildClickListener : ExpandableListView.OnChildClickListener {
        private fun navigateToChild(
            childPosition: Int,
            activity: LandingPageActivity,
            groupPosition: Int,
        ) {

            RunTimeData.getInstance().isFromLandingPage_Menu = true

            // The child enum is indexed by childPosition alone. The same child position under
            // different groups resolves to the same NavigationChildHome entry.
            val home = NavigationChildHome.values()[childPosition]
            when (home) {


                NavigationChildHome.TEST_RESULTS -> {
                    // Test Results is the only child that receives the group position.
                    activity.navigateToTestResults(groupPosition)
                }
                NavigationChildHome.QUESTIONNAIRE -> openQuestionnaires()
                NavigationChildHome.PAST_VISITS -> openPastVisits()
                NavigationChildHome.IMMUNIZATION -> launchImmunizations()
                NavigationChildHome.LETTERS -> launchLetters()
                NavigationChildHome.MEDICAL_FORMS -> openMedicalRecordsForms()
                else -> {
                    AnalyticsTracker.getInstance()?.logCJAClickMartEvent(
                        mContext,
                        "click_mart_element",
                        null as MutableMap<String, Any?>?,
                        "",
                        "LandingPage",
                        "Sign In",
                        null as Map<String?, Any?>?,
                        getChildNavigationTitle(home),
                        "Homescreen",
                        getChildNavigationItemName(home),
                        "Sign In",
                        ""
                    )
                    selectItem(groupPosition)
                }
            }
        }

        override fun onChildClick(
            parent: ExpandableListView, v: View?, groupPosition: Int,
            childPosition: Int, id: Long,
        ): Boolean {
            // The child view's tag must be a String. An empty path makes the tap do nothing except
            // return false.
            val path = v?.tag as String
            if (!Utils.isEmpty(path)) {
                toggleMenuIconVisibility(false)
                // Choices are cleared before the child is marked, so only the tapped child stays
                // highlighted.
                expandableListView?.clearChoices()
                fragmentHolder?.setSelectedChildItem(childPosition, groupPosition)
                val handler = Handler()
                val activity = this@LandingPageActivity
                // The same menuActionDelayMillis delay applies here as for groups, and navigation
                // runs on the thread that created the Handler.
                handler.postDelayed(
                    {
                        navigateToChild(
                            childPosition,
                            activity,
                            groupPosition
                        )

                    },
                    menuActionDelayMillis.toLong()
                )
            }
            // Returning false leaves the click unconsumed by this listener.
            return false
        }
    }
}
