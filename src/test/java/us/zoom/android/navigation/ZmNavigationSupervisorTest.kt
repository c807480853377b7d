package us.zoom.android.navigation

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import us.zoom.prism.badge.NotifierBadgeStyle
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.NavigationContainerBinding

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ZmNavigationSupervisorTest {

    class ChatsFragment : Fragment()
    class PhoneFragment : Fragment()

    private object NoLog : NavigationLogger {
        override fun error(message: String, tag: String, e: Throwable?) {}
        override fun debug(message: String, tag: String) {}
        override fun i(message: String, tag: String) {}
    }

    private fun startNavigation(): Pair<AppCompatActivity, ZmNavigationSupervisor> {
        val intent = Intent().putExtra(ZmNavigationViewModel.featureFlagKey, true)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java, intent).create()
        val activity = controller.get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        activity.setContentView(R.layout.navigation_container)
        val supervisor = ZmNavigationSupervisor(activity) { context ->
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
        register(supervisor, "chats", R.string.navigation_bar_more_content_description_901219) { ChatsFragment() }
        register(supervisor, "phone", R.string.navigation_bar_aic_content_description_901219) { PhoneFragment() }
        controller.start().resume().visible()
        return activity to supervisor
    }

    private fun register(supervisor: ZmNavigationSupervisor, id: String, name: Int, content: () -> Fragment) {
        supervisor.registerItem(id, name) { item, data ->
            data.isEnabled = { true }
            data.itemTab = BadgeItemBuilder.BadgeBuilder(item).setIcon(R.drawable.ic_navigation_more)
                .setBadgeStyle(NotifierBadgeStyle.NUMBER).build()
            data.itemPage = NavigationPage.PageBuilder(item).build { content() }
        }
    }

    @Test
    fun firstTabShowsItsPageAndPickingAnotherTabShowsThatOneAndTellsListeners() {
        val (activity, _) = startNavigation()
        val viewModel = ViewModelProvider(activity)[ZmNavigationViewModel::class.java]
        val selected = mutableListOf<String>()
        viewModel.registerOnTabSelectedListener(object : NavigationListener {
            override fun onSelected(uniqueId: String) { selected += uniqueId }
            override fun onUnSelect(uniqueId: String) {}
            override fun onReSelect(uniqueId: String) {}
        })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("chats", viewModel.getCurrentUniqueId())
        assertTrue(viewModel.getContentFragment("chats") is ChatsFragment)

        val bar = NavigationContainerBinding.bind(activity.findViewById(R.id.navigation_container)).navigationTabs
        bar.navigationItems[1].getViewRef()!!.get()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("phone", viewModel.getCurrentUniqueId())
        assertTrue(viewModel.getContentFragment("phone") is PhoneFragment)
        assertEquals(listOf("phone"), selected)
    }
}
