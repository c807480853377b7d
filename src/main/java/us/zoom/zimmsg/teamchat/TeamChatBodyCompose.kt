/*
 * Builds the team chat body around an activity, parent fragment and binding. Construction fetches
 * the navigation and team chat view models from the activity, binds the tab bar, sets up the pager
 * and only then registers tab bar listeners. Tab bar and pager view models come from the shared
 * store in TabBarExtension, not from the activity, while the tab control view model is
 * activity-scoped. As a PagerHost it forwards page and badge observers to the pager controller.
 * State saving, restoring, showing, hiding, tab refreshes and release each delegate to the
 * controllers and view models.
 */
package us.zoom.zimmsg.teamchat

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import us.zoom.android.navigation.ZmNavigationViewModel
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.databinding.ZmImTeamChatBinding
import us.zoom.zimmsg.teamchat.pager.BadgeListener
import us.zoom.zimmsg.teamchat.pager.IMPagerController
import us.zoom.zimmsg.teamchat.pager.PageObserver
import us.zoom.zimmsg.teamchat.pager.PagerHost
import us.zoom.zimmsg.teamchat.tab.IMTabBarController
import us.zoom.zimmsg.teamchat.viewmodel.IMTeamChatViewModel
import us.zoom.zimmsg.teamchat.viewmodel.IMTeamChatViewModelFactory
import us.zoom.zimmsg.teamchat.viewmodel.PagerViewModel
import us.zoom.zimmsg.teamchat.viewmodel.TabBarViewModel
import us.zoom.zmsg.list.TabControlViewModel

class TeamChatBodyCompose(
    val activity: ZMActivity,
    val parentFragment: Fragment,
    val binding: ZmImTeamChatBinding
) : PagerHost {
    var navigationViewModel: ZmNavigationViewModel? = null
    var teamChatViewModel: IMTeamChatViewModel? = null
    /**
     * Lazy, so it is first created inside initViewModels; it receives this body as its host.
     */
    val tabBarController: IMTabBarController by lazy {
        IMTabBarController(activity, parentFragment, this@TeamChatBodyCompose)
    }
    val tabBarViewModel: TabBarViewModel by lazy {
        getTabBarViewModel()
    }
    val pagerViewModel: PagerViewModel by lazy {
        getPagerViewModel()
    }
    val tabControllerViewModel: TabControlViewModel by lazy {
        ViewModelProvider(activity).get(TabControlViewModel::class.java)
    }
    val pagerController: IMPagerController by lazy {
        IMPagerController(activity, parentFragment, this@TeamChatBodyCompose)
    }

    /**
     * Runs after the property initializers, so the lazy controllers and view models are available
     * here.
     */
    init {
        initViewModels()
    }

    private fun initViewModels() {
        navigationViewModel = ViewModelProvider(activity).get(ZmNavigationViewModel::class.java)

        // navigationViewModel was assigned on the line above, so the non-null assertion holds.
        val factory = IMTeamChatViewModelFactory(navigationViewModel!!)
        teamChatViewModel = ViewModelProvider(activity, factory).get(IMTeamChatViewModel::class.java)

        // The tab bar is bound and the pager set up before listeners are registered on the tab bar
        // view model.
        tabBarController.bindTabBar()
        pagerController.setup()

        tabBarViewModel.registerListeners()
    }

    fun restoreState(savedInstanceState: Bundle?) {
        // Restores from the bundle held by teamChatViewModel; does nothing after release or when
        // that view model has no saved bundle.
        teamChatViewModel?.let {
            it.getSavedState()?.let { bundle ->
                tabBarController.restoreState(bundle)
                pagerController.onRestoreInstanceState(bundle)
            }
        }
    }

    private fun postBlock(block: () -> Unit) {
        // Whether and when the block runs is decided by tryInitNativeData.
        tabBarViewModel.tryInitNativeData(block)
    }

    fun saveState(outState: Bundle) {
        // Controllers write into outState first, then teamChatViewModel adds its own state.
        tabBarController.saveState(outState)
        pagerController.onSaveInstanceState(outState)
        teamChatViewModel?.let {
            it.onSaveInstanceState(outState)
        }
    }

    override fun removeObserver(observer: PageObserver) {
        pagerController.removePageObserver(observer)
    }

    override fun removeObserver(observer: BadgeListener) {
        pagerController.removeBadgeListener(observer)
    }

    override fun addObserver(observer: PageObserver) {
        pagerController.addPageObserver(observer)
    }

    override fun addObserver(observer: BadgeListener) {
        pagerController.addBadgeListener(observer)
    }

    /**
     * Calling without an argument passes 80.
     */
    fun setLevel(value: Int = 80) {
        pagerController.changeGCStrategy(value)
    }

    fun selectTab(tag: String?): Boolean {
        // Only reports whether tag matches the current tab; no selection is changed here.
        return tabBarController.isCurrentTag(tag)
    }

    fun hideTabBar() {
        tabBarController.chipTabLayout.isVisible = false
    }

    fun initData() {
        postBlock { selectDefaultTab() }
    }

    fun selectDefaultTab() {
        tabBarViewModel.onReminderUnreadChanged()
    }

    fun onShow() {
        tabBarViewModel.startUnreadUpdates()
    }

    fun onHide() {
        tabBarViewModel.stopUnreadUpdates()
    }

    fun release() {
        // Back events are cleared before the reference is dropped; afterwards restoreState and
        // saveState skip the team chat view model.
        teamChatViewModel?.clearBackEvents()
        navigationViewModel = null
        teamChatViewModel = null

        pagerController.detach()
    }

    fun refreshTabs() {
        tabBarController.clearTabs()
        // Posted to the root view's queue, so the unread update runs on the UI thread after
        // clearTabs has returned.
        binding.root.post {
            tabBarViewModel.onReminderUnreadChanged()
        }
    }

    fun showTabBar() {
        tabBarController.chipTabLayout.isVisible = true
    }
}
