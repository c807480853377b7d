/*
 * Wraps a navigation context in a ViewModel and gates most calls behind a feature flag and an
 * attached context. The flag comes from the SavedStateHandle, and the context arrives through
 * attachContext. Most public members run through runIfEnabled, which returns null while gated, so
 * callers turn that null into false, an empty collection or no action. The controllers,
 * supervisor, pager and session are looked up from navigationContext on every access, so attaching
 * a different context redirects every later call. Listener registration for the more sheet,
 * postAction, migrateSupervisor and topBarModel skip the gate and need only a non-null context.
 */
package us.zoom.android.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class ZmNavigationViewModel(
    private val stateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Assigning this directly leaves contextAttached false, so gated calls keep returning null
     * until attachContext runs.
     */
    var navigationContext: ZmNavigationContext? = null
    private var contextAttached = false

    /**
     * The flag is read once on first access and then cached, so later writes to the handle are not
     * seen. A missing key counts as disabled.
     */
    private val featureEnabled = lazy {
        stateHandle.get<Boolean>(featureFlagKey) ?: false
    }

    val isFeatureEnabled: Boolean
        get() = featureEnabled.value


    fun setCurrentTab(itemTab: NavigationBadge): Unit? = runIfEnabled {
        // Callers must pass a ZmNavigationTab, or this cast throws ClassCastException.
        val tab = itemTab as ZmNavigationTab
        if (tab.item.isEnabled) {
            tabsController?.selectTab(itemTab)
        } else {
            NavigationLog.i("${tab.item.uniqueId} tab is not enabled")
        }
    }

    val selectedTab: NavigationBadge?
        get() = tabsController?.getMoreTab()

    val resumingFragment: Fragment?
        get() = withCurrentTab("getResumingFragment") {
            item.page.getFragment()
        }

    fun setCurrentTabIndex(index: Int): Unit? = runIfEnabled {
        tabsController?.setSelectedIndex(index)
    }

    fun setCurrentTab(uniqueId: String): Unit? = runIfEnabled {
        // The lookup is itself gated, but it runs under the same conditions as this block, so null
        // here means no item carries that id.
        val navigationItem = getNavigationItemByUniqueId(uniqueId)
        if (navigationItem == null) {
            NavigationLog.i("ZmNavigationViewModel.setCurrentTab: navigation item is not found. $uniqueId")
            return@runIfEnabled Unit
        }

        setCurrentTab(navigationItem.tab)
    }

    fun migrateSupervisor(migrator: ZmNavigationSupervisor.() -> Unit) {
        val supervisor = supervisor ?: return
        // The migrator is not called here. It is handed over as an observer callback, so it runs
        // whenever the supervisor invokes that observer.
        supervisor.addObserver { migrator(supervisor) }
    }

    val currentPage: NavigationPage?
        get() = withCurrentTab("getCurrentPage") {
            item.page
        }

    val currentTopBar: ZmNavigationTopBar?
        get() = withCurrentTab("getCurrentTopBar") {
            item.topBar
        }

    fun hideTabBar() = runIfEnabled {
        tabsController?.hideNavigationBar()
    }

    fun showTabBar() = runIfEnabled {
        tabsController?.showNavigationBar()
    }
    
    fun getCurrentUniqueId(): String? {
        return withCurrentTab("getCurrentUniqueId") {
            item.uniqueId
        }
    }

    fun onSaveInstanceState(outState: Bundle): Unit? {
        return runIfEnabled {
            supervisor?.saveState(outState)
        }
    }

    val activeFragments: List<Fragment>
        get() = runIfEnabled {
            // A null result, from the gate or a missing pager, becomes an empty list.
            pager?.getFragments()
        } ?: emptyList()

    fun registerMoreSheetListener(listener: MoreSheetListener) {
        // Unlike tab listeners, these register even with the flag off, provided a context exists.
        moreSheetController?.addListener(listener)
    }

    fun unregisterMoreSheetListener(listener: MoreSheetListener) {
        moreSheetController?.removeListener(listener)
    }

    fun registerOnTabSelectedListener(listener: NavigationListener): Unit? {
        return runIfEnabled {
            tabsController?.addListener(listener)
        }
    }

    fun registerOnTabSelectedListenerWithLifecycle(
        listener: NavigationListener,
        lifecycleOwner: LifecycleOwner = navigationContext?.activity
            ?: ZmNavigationInternalViewModel.getInstance().tabState,
    ): Unit? {
        return runIfEnabled {
            tabsController?.addListenerWithLifecycle(lifecycleOwner, listener)
        }
    }

    fun unregisterOnTabSelectedListener(listener: NavigationListener): Unit? {
        return runIfEnabled {
            tabsController?.removeListener(listener)
        }
    }

    fun getContentFragment(uniqueId: String): Fragment? {
        return runIfEnabled {
            getNavigationItemByUniqueId(uniqueId)?.page?.getFragment()
        }
    }

    fun onRestoreInstanceState(savedInstanceState: Bundle): Unit? {
        return runIfEnabled {
            supervisor?.restoreState(savedInstanceState)
        }
    }

    fun getNavigationItemByUniqueId(uniqueId: String): NavigationItem? {
        return runIfEnabled {
            supervisor?.findItem(uniqueId)
        }
    }

    fun getNavigationItemByFragment(fragment: Fragment): NavigationItem? {
        return runIfEnabled {
            val bundle = fragment.arguments
                ?: throw IllegalArgumentException("fragment should never be null.")
            // Fragments are matched to items by the "unique.id" string in their arguments. Without
            // it there is nothing to look up.
            val uniqueId = bundle.getString("unique.id") ?: return@runIfEnabled null
            supervisor?.findItem(uniqueId)
        }
    }

    fun <T> withNavigationContext(block: ZmNavigationContext.() -> T): T? {
        return runIfEnabled {
            navigationContext?.let(block)
        }
    }

    fun addItemFilter(itemFilter: NavigationFilter): Unit? {
        return runIfEnabled {
            supervisor?.addFilter(itemFilter)
        }
    }

    fun postAction(action: () -> Unit) {
        val context = navigationContext ?: return
        // Not gated: the action is deferred through the page controller until it is ready for the
        // activity, and dropped if no context is set.
        context.pageController.postWhenReady(context.activity) { action() }
    }

    fun onUserLoggedIn(userData: NavigationUserInfo): Unit? {
        return runIfEnabled {
            userSession?.onUserLoggedIn(userData)
        }
    }

    fun isUserLoggedIn(): Boolean {
        // Only the flag is checked here, not contextAttached, so a context assigned directly to
        // navigationContext is still consulted.
        if (!isFeatureEnabled) {
            return false
        }
        return userSession?.isLoggedIn() ?: false
    }

    fun onUserLoggedOut(): Unit? {
        return runIfEnabled {
            userSession?.onUserLoggedOut()
        }
    }

    val unmodifiableItems: Set<NavigationItem>
        get() {
            return runIfEnabled {
                supervisor?.getItems()
            } ?: emptySet()
        }

    fun getCurrentTab(): NavigationBadge? {
        return runIfEnabled {
            tabsController?.getCurrentTab()
        }
    }

    fun attachContext(navigationContext: ZmNavigationContext) {
        this.navigationContext = navigationContext
        contextAttached = true
    }

    val topBarModel: ZmNavigationGlobalTopBar?
        get() = topBarController?.navigationTopBar

    fun openPage(uniqueId: String): Unit? {
        return runIfEnabled {
            pager?.openPage(uniqueId)
        }
    }

    fun onBackPressed(): Boolean {
        return runIfEnabled {
            // While the tab bar is visible the press is consumed and the page is never asked.
            // Otherwise the current page decides. With no current page the press is not consumed.
            if (supervisor?.isTabsVisible() == true) {
                true
            } else {
                currentPage?.onBackPressed() ?: false
            }
        } ?: false
    }

    fun isFragmentIn(fragment: Fragment): Boolean {
        return runIfEnabled {
            val bundle = fragment.arguments ?: return@runIfEnabled false
            // This returns true for any fragment carrying a non-null "unique.id", whether or not
            // the supervisor knows that id.
            bundle.getString("unique.id", null) != null
        } ?: false
    }

    // Runs the action only when the feature is enabled and a context has been attached.
    internal fun <T> runIfEnabled(action: () -> T): T? {
        // Both conditions are needed: a flag-enabled instance still returns null until
        // attachContext has run.
        if (isFeatureEnabled && contextAttached) {
            return action()
        }
        return null
    }

    private val userSession: NavigationSettings?
        get() = navigationContext?.pageController

    private val supervisor: ZmNavigationSupervisor?
        get() = navigationContext?.supervisor

    private val pager: NavigationPager?
        get() = navigationContext?.backController

    private val topBarController: ZmNavigationTopBarController?
        get() = navigationContext?.topBarController

    private val tabsController: ZmNavigationTabsController?
        get() = navigationContext?.tabsController

    private val moreSheetController: ZmNavigationMoreSheetController?
        get() = navigationContext?.moreSheetController

    private fun <T> withCurrentTab(
        callerMethod: String,
        callback: ZmNavigationTab.() -> T
    ): T? = runIfEnabled {
        // A tab of another type makes this cast throw, while a null tab falls through to the log
        // below.
        val currentTab = getCurrentTab() as ZmNavigationTab?
        if (currentTab == null) {
            // The caller's name goes into the log so the accessor that found no tab can be
            // identified.
            NavigationLog.i("$callerMethod: current tab is null.")
            return@runIfEnabled null
        }
        currentTab.callback()
    }

    companion object {
        const val featureFlagKey = "new_nav_framework_enabled"
    }

}
