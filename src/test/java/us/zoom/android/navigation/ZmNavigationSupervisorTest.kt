package us.zoom.android.navigation

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import us.zoom.prism.badge.NotifierBadgeStyle
import us.zoom.prism.navigationbar.ZMPrismNavigationBar
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.NavigationContainerBinding

@RunWith(RobolectricTestRunner::class)
class ZmNavigationSupervisorTest {

    class ChatsFragment : Fragment()
    class PhoneFragment : Fragment()

    private object NoLog : NavigationLogger {
        override fun error(message: String, tag: String, e: Throwable?) {}
        override fun debug(message: String, tag: String) {}
        override fun i(message: String, tag: String) {}
    }

    /** An activity laid out as the navigation's host, with the supervisor made the way its host makes it. */
    private fun host(): Pair<ActivityController<AppCompatActivity>, ZmNavigationSupervisor> {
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
        return controller to supervisor
    }

    private fun register(
        supervisor: ZmNavigationSupervisor,
        id: String,
        strategy: SortStrategy = SortStrategy.defaultStrategy(),
        page: (NavigationPage.PageBuilder) -> NavigationPage.PageBuilder = { it },
        content: () -> Fragment = { Fragment() },
    ) {
        supervisor.registerItem(id, R.string.navigation_bar_aic_content_description_901219, strategy) { item, data ->
            data.isEnabled = { true }
            data.itemTab = BadgeItemBuilder.BadgeBuilder(item).setIcon(R.drawable.ic_navigation_more)
                .setBadgeStyle(NotifierBadgeStyle.NUMBER).build()
            data.itemPage = page(NavigationPage.PageBuilder(item)).build { content() }
        }
    }

    private fun bar(activity: AppCompatActivity): ZMPrismNavigationBar =
        NavigationContainerBinding.bind(activity.findViewById(R.id.navigation_container)).navigationTabs

    @Test
    fun firstTabShowsItsPageAndPickingAnotherTabShowsThatOneAndTellsListeners() {
        val (controller, supervisor) = host()
        register(supervisor, "chats", content = { ChatsFragment() })
        register(supervisor, "phone", content = { PhoneFragment() })
        val activity = controller.start().resume().visible().get()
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

        bar(activity).navigationItems[1].getViewRef()!!.get()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("phone", viewModel.getCurrentUniqueId())
        assertTrue(viewModel.getContentFragment("phone") is PhoneFragment)
        assertEquals(listOf("phone"), selected)
    }

    @Test
    fun barHoldsFourTabsAndTheReorderScreensOrderMovesATabFromTheMoreSheetIntoTheBar() {
        val (controller, supervisor) = host()
        listOf("a", "b", "c", "d", "e", "f").forEach { register(supervisor, it) }
        supervisor.addMoreItem(R.string.navigation_bar_more_content_description_901219, R.drawable.ic_navigation_more)
        val activity = controller.start().resume().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        val barIds = { bar(activity).navigationItems.map { (it.tag as ZmNavigationTab).item.uniqueId } }
        assertEquals(listOf("a", "b", "c", "d", "more"), barIds())

        // The reorder screen's "done" hands the new order (highest priority first) to the view model.
        val order = listOf("f", "a", "b", "c", "d", "e").mapIndexed { i, id ->
            NavItem(id, R.string.navigation_bar_aic_content_description_901219, 0, 255 - i, true)
        }
        ZmNavigationInternalViewModel.getInstance().reorderTo(4, order)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("f", "a", "b", "c", "more"), barIds())
    }

    @Test
    fun aPageLeftIsReleasedUnderReleaseAfterLeftUnlessItIsKeptOnTheBackStack() {
        val (controller, supervisor) = host()
        val releaseAfterLeft = { b: NavigationPage.PageBuilder -> b.setCacheStrategy(PageCacheStrategy.RELEASE_AFTER_LEFT) }
        register(supervisor, "notes", page = { releaseAfterLeft(it).hideTopBar().keepOnBackStack().showOnTabs() })
        register(supervisor, "docs", page = releaseAfterLeft)
        register(supervisor, "chats")
        val activity = controller.start().resume().visible().get()
        val viewModel = ViewModelProvider(activity)[ZmNavigationViewModel::class.java]
        val pick = { index: Int ->
            bar(activity).navigationItems[index].getViewRef()!!.get()!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()
        val notes = viewModel.getContentFragment("notes")

        pick(1)
        assertSame(notes, viewModel.getContentFragment("notes"))
        assertNotNull(viewModel.getContentFragment("docs"))

        pick(2)
        assertNull(viewModel.getContentFragment("docs"))
        assertSame(notes, viewModel.getContentFragment("notes"))
    }

    @Test
    fun theReorderScreenIsHandedTheUsersOrderAlsoForAnItemOfHigherPriority() {
        val (controller, supervisor) = host()
        register(supervisor, "top", SortStrategy.topPriority().build())
        listOf("a", "b").forEach { register(supervisor, it) }
        controller.start().resume().visible()
        shadowOf(Looper.getMainLooper()).idle()

        val order = listOf("a", "b", "top").mapIndexed { i, id ->
            NavItem(id, R.string.navigation_bar_aic_content_description_901219, 0, 255 - i, true)
        }
        ZmNavigationInternalViewModel.getInstance().reorderTo(4, order)
        shadowOf(Looper.getMainLooper()).idle()

        // What the more sheet's reorder button hands the reorder screen, which sorts it by priority.
        val handed = supervisor.getItems().map { NavigationItemMapper.toNavItem(it) }.sortedByDescending { it.priority }
        assertEquals(listOf("a", "b", "top"), handed.map { it.uniqueId })
    }
}
