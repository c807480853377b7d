/*
 * Exercises the navigation supervisor end to end. Items are registered on a fresh host before its
 * activity starts, tabs are clicked on the real bar, and state is read from the activity's
 * navigation view model. The tests check which page is current and which content fragment each id
 * holds. They also check how many tabs fit beside the more entry, how the internal view model's
 * reorderTo reshapes the bar, and which pages a release-after-left cache strategy gives up. Every
 * click or reorder is followed by idling the main looper before anything is read.
 */
package us.zoom.android.navigation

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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import us.zoom.prism.badge.NotifierBadgeStyle
import us.zoom.prism.navigationbar.ZMPrismNavigationBar
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class ZmNavigationSupervisorTest {

    /**
     * Distinct fragment classes let the asserts tell the two tabs' pages apart by type.
     */
    class ChatsFragment : Fragment()
    class PhoneFragment : Fragment()

    private fun host(): Pair<ActivityController<AppCompatActivity>, ZmNavigationSupervisor> = NavigationTestHost.create()

    /**
     * Registers an always-enabled item with a number badge and a page whose builder the caller may
     * adjust and whose content comes from the given factory. Every item shares one label and icon,
     * so only the ids differ.
     */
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

    private fun bar(activity: AppCompatActivity): ZMPrismNavigationBar = NavigationTestHost.bar(activity)

    @Test
    fun firstTabShowsItsPageAndPickingAnotherTabShowsThatOneAndTellsListeners() {
        val (controller, supervisor) = host()
        register(supervisor, "chats", content = { ChatsFragment() })
        register(supervisor, "phone", content = { PhoneFragment() })
        // Both items are registered on the created activity before the lifecycle is moved on to
        // visible.
        val activity = controller.start().resume().visible().get()
        val viewModel = ViewModelProvider(activity)[ZmNavigationViewModel::class.java]
        val selected = mutableListOf<String>()
        // The listener is added after the first tab is already current, so the list checked below
        // holds phone only.
        viewModel.registerOnTabSelectedListener(object : NavigationListener {
            override fun onSelected(uniqueId: String) { selected += uniqueId }
            override fun onUnSelect(uniqueId: String) {}
            override fun onReSelect(uniqueId: String) {}
        })
        shadowOf(Looper.getMainLooper()).idle()

        // With no tab picked yet, the first registered item is current.
        assertEquals("chats", viewModel.getCurrentUniqueId())
        assertTrue(viewModel.getContentFragment("chats") is ChatsFragment)

        // The entry's view is reached through a reference; the two !! operators assert it is still
        // there before it is clicked.
        bar(activity).navigationItems[1].getViewRef()!!.get()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("phone", viewModel.getCurrentUniqueId())
        assertTrue(viewModel.getContentFragment("phone") is PhoneFragment)
        assertEquals(listOf("phone"), selected)
    }

    @Test
    fun barHoldsFourTabsAndTheReorderScreensOrderMovesATabFromTheMoreSheetIntoTheBar() {
        val (controller, supervisor) = host()
        // Six items plus the more entry: the bar shows four of them, and the rest sit behind more.
        listOf("a", "b", "c", "d", "e", "f").forEach { register(supervisor, it) }
        supervisor.addMoreItem(R.string.navigation_bar_more_content_description_901219, R.drawable.ic_navigation_more)
        val activity = controller.start().resume().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        val barIds = { NavigationTestHost.barIds(activity) }
        // e and f sit behind the more entry.
        assertEquals(listOf("a", "b", "c", "d", "more"), barIds())

        // The reorder screen's "done" hands the new order (highest priority first) to the view model.
        val order = listOf("f", "a", "b", "c", "d", "e").mapIndexed { i, id ->
            NavItem(id, R.string.navigation_bar_aic_content_description_901219, 0, 255 - i, true)
        }
        // The order's priorities fall from 255 for f to 250 for e; after the reorder f leads the
        // bar and d drops behind more.
        ZmNavigationInternalViewModel.getInstance().reorderTo(4, order)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("f", "a", "b", "c", "more"), barIds())
    }

    @Test
    fun aPageLeftIsReleasedUnderReleaseAfterLeftUnlessItIsKeptOnTheBackStack() {
        val (controller, supervisor) = host()
        // Sets the release-after-left cache strategy on a page builder; both notes and docs get
        // it.
        val releaseAfterLeft = { b: NavigationPage.PageBuilder -> b.setCacheStrategy(PageCacheStrategy.RELEASE_AFTER_LEFT) }
        // notes also keeps its page on the back stack, and the asserts below show this wins over
        // release after left.
        register(supervisor, "notes", page = { releaseAfterLeft(it).hideTopBar().keepOnBackStack().showOnTabs() })
        register(supervisor, "docs", page = releaseAfterLeft)
        register(supervisor, "chats")
        val activity = controller.start().resume().visible().get()
        val viewModel = ViewModelProvider(activity)[ZmNavigationViewModel::class.java]
        // Clicks the bar entry at the given index and idles the looper so the switch completes.
        val pick = { index: Int ->
            bar(activity).navigationItems[index].getViewRef()!!.get()!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()
        // notes is first and therefore current at start; its fragment is saved to compare identity
        // later.
        val notes = viewModel.getContentFragment("notes")

        pick(1)
        // Leaving notes for docs keeps the very same notes fragment, because it is kept on the
        // back stack.
        assertSame(notes, viewModel.getContentFragment("notes"))
        assertNotNull(viewModel.getContentFragment("docs"))

        pick(2)
        // Leaving docs for chats releases the docs fragment, since nothing keeps it.
        assertNull(viewModel.getContentFragment("docs"))
        assertSame(notes, viewModel.getContentFragment("notes"))
    }

    @Test
    fun theReorderScreenIsHandedTheUsersOrderAlsoForAnItemOfHigherPriority() {
        val (controller, supervisor) = host()
        // top gets the top-priority sort strategy, yet the user's order below still places it
        // last.
        register(supervisor, "top", SortStrategy.topPriority().build())
        listOf("a", "b").forEach { register(supervisor, it) }
        controller.start().resume().visible()
        shadowOf(Looper.getMainLooper()).idle()

        val order = listOf("a", "b", "top").mapIndexed { i, id ->
            NavItem(id, R.string.navigation_bar_aic_content_description_901219, 0, 255 - i, true)
        }
        // The user's order ranks a, b, top with priorities 255, 254 and 253.
        ZmNavigationInternalViewModel.getInstance().reorderTo(4, order)
        shadowOf(Looper.getMainLooper()).idle()

        // What the more sheet's reorder button hands the reorder screen, which sorts it by priority.
        val handed = supervisor.getItems().map { NavigationItemMapper.toNavItem(it) }.sortedByDescending { it.priority }
        // After the items are mapped and sorted highest priority first, top is still last, so the
        // user's order wins over its strategy.
        assertEquals(listOf("a", "b", "top"), handed.map { it.uniqueId })
    }
}
