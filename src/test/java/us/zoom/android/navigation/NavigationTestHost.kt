/*
 * Builds an activity that is created but not started, with the navigation container layout and a
 * supervisor wired to it. The navigation tests register items on it before they start the
 * activity. The controller is returned still at create, so callers can register first and then
 * move it on through start, resume and visible. The bar helpers read the tab view out of the
 * container and map each bar entry back to its tab's unique id.
 */
package us.zoom.android.navigation

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import us.zoom.prism.navigationbar.ZMPrismNavigationBar
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.NavigationContainerBinding

/** An activity laid out as the navigation's host, with the supervisor made the way its host makes it. */
object NavigationTestHost {

    /**
     * A logger that drops every message, so supervisor logging has no effect on the tests.
     */
    private object NoLog : NavigationLogger {
        override fun error(message: String, tag: String, e: Throwable?) {}
        override fun debug(message: String, tag: String) {}
        override fun i(message: String, tag: String) {}
    }

    fun create(): Pair<ActivityController<AppCompatActivity>, ZmNavigationSupervisor> {
        // Puts the navigation view model's feature flag key into the launching intent with the
        // value true.
        val intent = Intent().putExtra(ZmNavigationViewModel.featureFlagKey, true)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java, intent).create()
        val activity = controller.get()
        // The Material theme is set before setContentView, because Material widgets in the layout
        // need it to inflate.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        activity.setContentView(R.layout.navigation_container)
        val supervisor = ZmNavigationSupervisor(activity) {
            // Every config callback does nothing, except settings, which come from the activity's
            // private shared preferences under the given name, and the top bar factory.
            NavigationConfig(
                isAicEnabled = { false },
                zmNavigationSettings = { name -> activity.getSharedPreferences(name, Context.MODE_PRIVATE) },
                userNameProvider = object : NavigationUserProvider {
                    override fun getUserId(): String = "u1"
                    override fun getUserName(): String = "Ann"
                },
                activityStarter = {},
                statusBarController = object : NavigationBarColorListener {
                    override fun setNavigationBarColor(color: Int) {}
                },
                logger = NoLog,
                navigationFactory = { ZmNavigationGlobalTopBar.Builder().build(it) },
            )
        }
        // Still at create; callers register items and then drive the lifecycle onward.
        return controller to supervisor
    }

    fun bar(activity: AppCompatActivity): ZMPrismNavigationBar =
        NavigationContainerBinding.bind(activity.findViewById(R.id.navigation_container)).navigationTabs

    /** The unique ids of the tabs the bar shows, in order. */
    fun barIds(activity: AppCompatActivity): List<String> =
        bar(activity).navigationItems.map { (it.tag as ZmNavigationTab).item.uniqueId }
}
