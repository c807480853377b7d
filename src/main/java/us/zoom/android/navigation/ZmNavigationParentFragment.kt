/*
 * Hosts one navigation page: it finds its NavigationPage by the unique id in its arguments,
 * inflates a top bar, chip layout, fab and content container, and puts the page's content fragment
 * into that container. After each swap it checks which handler interfaces the content fragment
 * implements (top bar, search, more menu, floating action, login, back). From that it decides
 * which top bar icons, search bar and fab to show, and where their clicks go. The binding exists
 * only between onCreateView and onDestroyView, so view updates go through withBinding and do
 * nothing without a view. The content fragment can call the public refresh methods to run those
 * updates again; onResume and onPause switch back handling on and off and may release the page
 * once its tab is unchecked.
 */
package us.zoom.android.navigation

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import us.zoom.prism.avatar.ZMPrismAvatarView
import us.zoom.prism.badge.NotifierBadge
import us.zoom.prism.button.ZMPrismButton
import us.zoom.prism.chip.tab.ZMPrismChipTabLayout
import us.zoom.prism.drawable.attachBadge
import us.zoom.prism.menu.PrismMenu
import us.zoom.prism.navigationbar.ZMPrismNavigationBar
import us.zoom.prism.presencestatus.PresenceStatus
import us.zoom.prism.searchbar.ZMPrismSearchBar
import us.zoom.prism.skeleton.SkeletonHelper
import us.zoom.prism.topbar.ZMPrismMainScreenTopBar
import us.zoom.libtools.utils.DensityUtils as DisplayUtils
import us.zoom.uicommon.fragment.LazyLoadHelper
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.NavigationParentFragmentBinding

class ZmNavigationParentFragment : Fragment() {

    /**
     * Holds the watcher last added to the search field, so updateSearchBar can remove it before
     * adding a new one; without it, every refresh would add another watcher and each keystroke
     * would be reported several times.
     */
    private var searchTextWatcher: SearchTextListener? = null
    /**
     * The more-menu popup now on screen, or null. updateMoreMenu dismisses it before rebuilding
     * the menu, and the popup's dismiss listener clears this field.
     */
    private var popupMenu: PrismMenu? = null

    /**
     * Argument keys. UNIQUE_ID selects the page, CHILD_NAME is shown by toString, and
     * replaceFragment writes CHILD_TYPE and ITEM_TYPE into the content fragment's own arguments.
     */
    companion object {
        const val CHILD_TYPE = "child.type"
        const val ITEM_TYPE = "item.type"
        const val UNIQUE_ID = "unique.id"
        const val CHILD_NAME = "child.name"
    }

    private var binding: NavigationParentFragmentBinding? = null
    /**
     * Read from the arguments on every access, so it is null when there are no arguments or the
     * key is absent; findPage then receives null.
     */
    private val uniqueId: String? get() = arguments?.getString(UNIQUE_ID)

    /**
     * The helper is built only on first use, so a page whose skeleton is never shown never creates
     * it.
     */
    private val skeletonLazy = lazy {
        SkeletonHelper(
            R.layout.navigation_skeleton_container
        )
    }

    private val skeleton: SkeletonHelper
        get() = skeletonLazy.value

    /**
     * Runs action on this fragment's page and returns its result. It returns null when there is no
     * activity, when the fragment is not added, or when no page matches uniqueId, and it logs a
     * warning with methodName only in the last case. Callers that need a Boolean must therefore
     * supply their own default.
     */
    private fun <T> withNavigationPage(methodName: String, action: NavigationPage.() -> T): T? {
        return withNavigationContext {
            if (isAdded) {
                val navigationPage = getHandler().findPage(uniqueId)
                if (navigationPage == null) {
                    NavigationLog.logWarn("$methodName: navigationPage is not found!!")
                    null
                } else {
                    action(navigationPage)
                }
            } else {
                null
            }
        }
    }

    /**
     * Lets the content fragment ask for the Aic icon to be re-evaluated; nothing happens when the
     * page or the content fragment can't be found.
     */
    fun refreshAic() {
        updateAic()
    }

    /**
     * Forwards a back press to the child found under uniqueId as its tag and returns the child's
     * own result. A false result tells the caller that back was not consumed here.
     */
    fun handleBackPressed(): Boolean {
        if (isAdded) {
            val fragment = childFragmentManager.findFragmentByTag(uniqueId)
            if (fragment == null) {
                NavigationLog.logInfo("child fragment is not found: $uniqueId")
                return false
            }
            // The handler is the child fragment itself. Returns false when the fragment is not
            // added, there is no child, or the child is no ChildBackHandler.
            val handler: ChildBackHandler? = when (fragment) {
                is ChildBackHandler -> fragment
                else -> null
            }
            // The return inside run exits with the child's answer; the false below is reached only
            // when the child is no ChildBackHandler.
            handler?.run {
                return onBackPressed()
            }
            return false
        }
        NavigationLog.logInfo("parent fragment is not added: $uniqueId")
        return false
    }

    /**
     * Re-applies the fab's visibility, description and click listener from the content fragment's
     * FloatingActionHandler.
     */
    fun refreshFloatingActionButton() {
        updateFloatingActionButton()
    }

    /**
     * Created disabled; onResume enables it and onPause disables it, so it acts only while this
     * fragment is resumed. Unlike handleBackPressed, it drops the child's Boolean result, because
     * a callback that is enabled has already consumed the press.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {

        override fun handleOnBackPressed() {
            if (isAdded) {
                val fragment = childFragmentManager.findFragmentByTag(uniqueId)
                if (fragment == null) {
                    NavigationLog.logInfo("child fragment is not found: $uniqueId")
                    return
                }
                val handler: ChildBackHandler? = when (fragment) {
                    is ChildBackHandler -> fragment
                    else -> null
                }
                handler?.onBackPressed()
            } else {
                NavigationLog.logInfo("parent fragment is not added: $uniqueId")
            }
        }
    }

    /**
     * Each search method acts on the search bar inside the top bar. The return inside run ends the
     * method once the bar is used, so the log line below runs only when the binding or the search
     * bar is null.
     */
    fun activeSearch() {
        binding?.topBar?.searchBar?.run {
            enterSearchMode()
            return
        }
        NavigationLog.logInfo("activeSearch: search bar is not found")
    }

    fun cancelSearch() {
        binding?.topBar?.searchBar?.run {
            exitSearchMode()
            return
        }
        NavigationLog.logInfo("cancelSearch: search bar is not found")
    }

    fun setSearchText(text: CharSequence) {
        binding?.topBar?.searchBar?.run {
            getEditText().setText(text)
            return
        }
        NavigationLog.logInfo("setSearchText: search bar is not found")
    }

    /**
     * Returns null before the fragment is added or after it is removed, when childFragmentManager
     * should not be used.
     */
    fun getChildFragment(): Fragment? {
        return if (isAdded) {
            childFragmentManager.findFragmentByTag(uniqueId)
        } else {
            null
        }
    }

    fun setAvatarName(name: String, colorSeed: String) {
        binding?.topBar?.avatarView?.run {
            setName(name, colorSeed)
            return
        }
        NavigationLog.logInfo("setSearchText: search bar is not found")
    }

    /**
     * GONE also frees the chip layout's space, so the content below moves up.
     */
    fun hideChipLayout() {
        withBinding {
            chipLayout.visibility = View.GONE
        }
    }

    fun showChipLayout() {
        withBinding {
            chipLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Null while no view exists, that is, before onCreateView or after onDestroyView.
     */
    fun getChipLayout(): ZMPrismChipTabLayout? {
        return binding?.chipLayout
    }

    /**
     * The badge is the NotifierBadge that onCreateView stored in this button's tag. The count
     * becomes 1 when visible is true and 0 otherwise, with the max count of -1 used when the badge
     * was created.
     */
    fun setIconMenuRedDotVisible(visible: Boolean) {
        val iconMenu =
            binding?.topBar?.findViewById<ZMPrismButton>(R.id.navigation_top_bar_icon)
        if (iconMenu == null) {
            NavigationLog.logWarn("setIconMenuRedDotVisible: iconMenu is not found!!")
            return
        }
        // The safe cast yields null when the tag holds anything else, and then the call changes
        // nothing.
        val redDot =
            iconMenu.tag as? NotifierBadge
        redDot?.run {
            setMaxCount(-1)
            setCount(if (visible) 1 else 0)
        }
    }

    fun setMoreMenuRedDotVisible(visible: Boolean) {
        val moreMenu =
            binding?.topBar?.findViewById<ZMPrismButton>(R.id.navigation_top_bar_more_menu)
        if (moreMenu == null) {
            NavigationLog.logWarn("setMoreMenuRedDotVisible: moreMenu is not found!!")
            return
        }
        val redDot =
            moreMenu.tag as? NotifierBadge
        redDot?.run {
            setMaxCount(-1)
            setCount(if (visible) 1 else 0)
        }
    }

    /**
     * Clearing iconTint lets the given drawable keep its own colours instead of the button's tint.
     */
    fun setFloatingActionButtonIcon(drawable: Drawable) {
        withBinding {
            fab.run {
                icon = drawable
                iconTint = null
            }
        } ?: run {
            NavigationLog.logWarn("setFloatingActionButtonStyle: fab is not found!!!")
        }
    }

    fun refreshMoreMenu() {
        updateMoreMenu()
    }

    fun refreshSearchBar() {
        updateSearchBar()
    }

    fun getAvatarView(): ZMPrismAvatarView? {
        return binding?.topBar?.avatarView
    }

    /**
     * Returns early when the fragment is not attached to a context. The drawable is resolved
     * before the binding is checked and is passed on even if it is null.
     */
    fun setAvatarResource(resId: Int) {
        val context = context ?: return
        val drawable = AppCompatResources.getDrawable(context, resId)
        withBinding {
            topBar.avatarView?.run {
                setProfilePicture(drawable)
            }
        }
    }

    fun setAvatar(drawable: Drawable) {
        withBinding {
            topBar.avatarView?.run {
                setProfilePicture(drawable)
            }
        }
    }

    fun setTitle(title: String) {
        withBinding {
            topBar.setTitle(title)
        }
    }

    fun setPresenceStatus(presence: PresenceStatus) {
        withBinding {
            topBar.avatarView?.run {
                setPresenceStatus(presence)
            }
        }
    }

    fun hideTopBar() {
        withBinding {
            topBar.run {
                visibility = View.GONE
            }
        }
    }

    /**
     * The view is handed to the top bar as its banner; the elvis branch logs only when no binding
     * exists.
     */
    fun setBannerView(typingLayout: View) {
        withBinding {
            topBar.run {
                setBanner(typingLayout)
            }
        } ?: run {
            NavigationLog.logWarn("addBannerView: topBar is not found!!")
        }
    }

    fun showTopBar() {
        withBinding {
            topBar.run {
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Asks the page's fragmentProvider for a fresh fragment and swaps it in only when its class
     * differs from the current child's. For example, if the provider now returns a different
     * class, the container is replaced; if it returns the same class again, the new instance is
     * dropped and nothing changes. The result is null when there is no activity.
     */
    fun notifyChangeContentFragment(): Unit? {
        return withNavigationContext {
            if (!isAdded) {
                NavigationLog.logWarn("notifyChangeContentFragment: parent fragment is not added!!")
                return@withNavigationContext
            }
            val navigationPage = getHandler().findPage(uniqueId)
            if (navigationPage == null) {
                NavigationLog.logWarn("notifyChangeContentFragment: navigationPage is not found!!")
                return@withNavigationContext
            }
            // A new instance is created on every call, even when the class check below leaves it
            // unused.
            val newFragment = navigationPage.fragmentProvider.create()
            val oldFragment = childFragmentManager.findFragmentByTag(uniqueId)
            // When there is no child yet, oldFragment?.javaClass is null and never matches, so the
            // new fragment is always placed.
            if (newFragment::class.java != oldFragment?.javaClass) {
                withBinding {
                    replaceFragment(navigationPage, this, newFragment)
                }
            }
        }
    }

    /**
     * Inflates the layout and stores the binding. When the page is found, it also adds three
     * hidden top bar buttons (more menu, icon menu and Aic), sets the avatar, title and scroll
     * behaviour, and places the content fragment either now or after sign-in. It returns null when
     * there is no activity, because withNavigationContext then does not run the block.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = withNavigationContext {
        // If the page is missing, the view is still inflated, but only the fab accessibility setup
        // below is applied to it.
        val navigationPage = getHandler().findPage(uniqueId)
        if (navigationPage == null) {
            NavigationLog.logWarn("onCreateView: navigationPage is not found!!")
        } else {
            // A parent that the fragment manager restored was not made by the pager's createFragment.
            navigationPage.setParentFragment(this@ZmNavigationParentFragment)
        }
        // The field is set first because updateUser and the update methods that run from
        // replaceFragment read it through withBinding.
        NavigationParentFragmentBinding.inflate(inflater, container, false).run {
            this@ZmNavigationParentFragment.binding = this
            val globalTopBar = topBarController.navigationTopBar
            appBar.setExpanded(false)
            if (navigationPage != null) {
                root.setBackgroundColor(navigationPage.backgroundColor)
                // HIDE_TOP_BAR hides the bar from the start, but the buttons below are still built
                // so the later update methods find them by id.
                if (navigationPage.hasFlag(NavigationPage.HIDE_TOP_BAR)) topBar.visibility = View.GONE
                topBar.run {
                    // Each button gets a fixed id so the update methods and the red dot setters
                    // can find it with findViewById. It starts GONE until updateMoreMenu or
                    // updateAic decides on its visibility.
                    val moreMenu = addIcon(R.drawable.ic_navigation_more)
                    moreMenu.id = R.id.navigation_top_bar_more_menu
                    moreMenu.contentDescription =
                        AppResources.getContext().getString(R.string.navigation_bar_more_content_description_901219)
                    moreMenu.iconTint = null
                    moreMenu.visibility = View.GONE
                    val activityOwner = requireActivity()
                    val redDot = NotifierBadge(activityOwner).apply {
                        setMaxCount(-1)
                        setCount(0)
                    }
                    // The offset lambda moves the badge 9 dp left of the button's right edge and
                    // puts it at 0 dp from the top; baseT is ignored. For example, at a density of
                    // 2, a base right of 100 px gives an x of about 82 px and a y of 0.
                    attachBadge(
                        redDot,
                        moreMenu
                    ) { baseR: Int, baseT: Int ->
                        intArrayOf(
                            baseR - DisplayUtils.dpToPx(activityOwner, 9.0f),
                            DisplayUtils.dpToPx(activityOwner, 0.0f)
                        )
                    }
                    // Storing the badge in the tag is how setMoreMenuRedDotVisible and
                    // setIconMenuRedDotVisible find it later.
                    moreMenu.tag = redDot

                    // Starts with the same drawable as the more menu; updateMoreMenu replaces the
                    // icon when the content fragment's handler supplies one.
                    val iconMenu = addIcon(R.drawable.ic_navigation_more)
                    iconMenu.id = R.id.navigation_top_bar_icon
                    iconMenu.visibility = View.GONE
                    val iconMenuRedDot = NotifierBadge(activityOwner).apply {
                        setMaxCount(-1)
                        setCount(0)
                    }
                    attachBadge(
                        iconMenuRedDot,
                        iconMenu
                    ) { baseR: Int, baseT: Int ->
                        intArrayOf(
                            baseR - DisplayUtils.dpToPx(activityOwner, 9.0f),
                            DisplayUtils.dpToPx(activityOwner, 0.0f)
                        )
                    }
                    iconMenu.tag = iconMenuRedDot

                    val aic = addIcon(R.drawable.ic_navigation_aic)
                    aic.id = R.id.navigation_top_bar_aic
                    aic.contentDescription =
                        AppResources.getContext().getString(R.string.navigation_bar_aic_content_description_901219)
                    aic.iconTint = null
                    aic.visibility = View.GONE
                    // Sends the page item's uniqueId to the global top bar's actionCallback;
                    // nothing happens while that callback is null.
                    aic.setOnClickListener {
                        val actionCallback = globalTopBar.actionCallback
                        actionCallback?.openAic(navigationPage.item.uniqueId)
                    }

                    // A first listener that replaceFragment later replaces. Here an avatar click
                    // opens the profile only when the global top bar is used. The cast requires
                    // item.topBar to be a ZmNavigationTopBar.
                    actionListener = (object : ZMPrismMainScreenTopBar.ActionListener {
                        override fun onAvatarClick() {
                            val rootPage = navigationPage.item.topBar as ZmNavigationTopBar
                            if (rootPage.useGlobalTopBar) {
                                globalTopBar.actionCallback?.openProfile(navigationPage.item.uniqueId)
                            }
                        }
                    })
                    val topBarConfig = navigationPage.item.topBar as ZmNavigationTopBar
                    // With the global top bar, hide-on-scroll comes from the page; otherwise it
                    // comes from the top bar's own search bar configuration.
                    searchBarHideOnScroll = (
                        if (topBarConfig.useGlobalTopBar) {
                            navigationPage.searchBarHideOnScroll
                        } else {
                            topBarConfig.searchBarConfig.hideOnScroll
                        }
                    )
                }
                updateUser()
                // Only a positive bottomPadding is applied; zero or a negative value keeps the
                // container's layout padding.
                if (navigationPage.bottomPadding > 0) {
                    fragmentContainer.setPadding(0, 0, 0, navigationPage.bottomPadding)
                }
                if (!getUserSession().isSignedIn && navigationPage.requiresLogin) {
                    // The content fragment is only shown once the user has signed in.
                    getUserSession().postAfterLogin(viewLifecycleOwner) {
                        if (isAdded) {
                            // Reuses a child that the manager already holds under the item's tag,
                            // such as one restored after recreation, and creates a new one only
                            // when none exists.
                            val fragment = childFragmentManager.findFragmentByTag(navigationPage.item.tag)
                                ?: navigationPage.fragmentProvider.create()
                            NavigationLog.logInfo("postAfterLogin.replaceFragment ${uniqueId}")
                            replaceFragment(navigationPage, this, fragment)
                        }
                    }
                } else {
                    if (isAdded) {
                        val fragment =
                            childFragmentManager.findFragmentByTag(navigationPage.item.tag)
                                ?: navigationPage.fragmentProvider.create()
                        replaceFragment(navigationPage, this, fragment)
                    }
                }
            }
            // Have the fab traversed before the first tab of the bottom navigation.
            fab.accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    // The lookup goes through the root view, so it finds the bottom navigation
                    // anywhere in the window. The order is set only when that bar has exactly one
                    // child, the child is a ViewGroup, and it holds at least one tab; otherwise
                    // the default order stays.
                    when (val bottomNavigation = host.rootView.findViewById<View>(R.id.navigationTabs)) {
                        is ZMPrismNavigationBar -> {
                            if (bottomNavigation.childCount == 1) {
                                when (val tabs = bottomNavigation.getChildAt(0)) {
                                    is ViewGroup -> {
                                        if (tabs.childCount > 0) {
                                            info.setTraversalBefore(tabs.getChildAt(0))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            root
        }
    }

    /**
     * Copies this fragment's arguments into the child's arguments, where keys from the parent
     * overwrite keys of the same name, and records the child and item classes. It then commits the
     * swap synchronously, installs the final top bar listener and refreshes every top bar part.
     * The commit must come first: the update methods find the child through withContentFragment,
     * which would miss a fragment still waiting in a pending transaction.
     */
    private fun replaceFragment(
        navigationPage: NavigationPage,
        binding: NavigationParentFragmentBinding,
        fragment: Fragment
    ) {
        if (isAdded) {
            NavigationLog.logInfo("replaceFragment ${fragment::class.java}: ${uniqueId}")
            val args = fragment.arguments ?: Bundle()
            args.putAll(arguments)
            args.putSerializable(CHILD_TYPE, fragment::class.java)
            args.putSerializable(ITEM_TYPE, navigationPage.item::class.java)
            fragment.arguments = args
            // Lazy loading is switched on before the commit, and deferral is cleared only at the
            // end, after the top bar state has been refreshed.
            if (fragment is LazyLoadHelper.LazyLoadable) {
                fragment.lazyLoadHelper.setLazyLoad(true)
            }
            // commitNowAllowingStateLoss runs the swap at once and does not throw if state was
            // already saved. The replace removes whatever fragment was in the container.
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.navigation_fragment,
                    fragment,
                    navigationPage.item.tag
                )
                .commitNowAllowingStateLoss()
            // LifecycleRegistry ignores an observer that is already registered, so repeated swaps
            // do not add it twice.
            viewLifecycleOwner.lifecycle.addObserver(loginObserver)
            withNavigationContext {
                val globalTopBar = topBarController.navigationTopBar
                binding.topBar.run {
                    // Replaces the listener set in onCreateView. With the global top bar, an
                    // avatar click goes to the global callback; otherwise it goes to the child's
                    // TopBarHandler (the fragment itself).
                    actionListener = (object : ZMPrismMainScreenTopBar.ActionListener {
                        override fun onAvatarClick() {
                            val topBarPage = navigationPage.item.topBar as ZmNavigationTopBar
                            if (topBarPage.useGlobalTopBar) {
                                globalTopBar.actionCallback?.openProfile(navigationPage.item.uniqueId)
                            } else {
                                val handler: TopBarHandler? = when (fragment) {
                                    is TopBarHandler -> fragment
                                    else -> null
                                }
                                handler?.onAvatarClick()
                            }
                        }

                        override fun onFakeSearchClick() {
                            val handler: SearchHandler? = when (fragment) {
                                is SearchHandler -> fragment
                                else -> null
                            }
                            handler?.onSearch(navigationPage.item.tag)
                        }
                    })
                }
                // Each part is refreshed now for the new child and again through postAfterLogin,
                // so icons, search bar, user and skeleton follow the signed-in state.
                updateAic()
                updateSearchBar()
                updateMoreMenu()
                updateUser()
                updateFloatingActionButton()
                updateSkeletonStatus()
                getUserSession().postAfterLogin(viewLifecycleOwner) {
                    updateAic()
                    updateSearchBar()
                    updateMoreMenu()
                    updateUser()
                    updateFloatingActionButton()
                    updateSkeletonStatus()
                }
                if (fragment is LazyLoadHelper.LazyLoadable) {
                    fragment.lazyLoadHelper.setLoadDeferred(false)
                }
            }
        }
    }

    /**
     * Added to the view lifecycle in replaceFragment. Because it joins after the view is created,
     * the registry replays ON_CREATE to it, so the child's LoginHandler gets onLoggedIn right
     * after being placed. On ON_DESTROY it gets onLoggedOut, and the observer removes itself. All
     * other events are ignored.
     */
    private val loginObserver: LifecycleEventObserver = LifecycleEventObserver { source, event ->
        if (event != Lifecycle.Event.ON_CREATE && event != Lifecycle.Event.ON_DESTROY) {
            return@LifecycleEventObserver
        }
        withNavigationContext {
            val navigationPage = getHandler().findPage(uniqueId)
            if (navigationPage == null) {
                NavigationLog.logInfo("loginObserver.onStateChanged:page is not found: ${uniqueId}")
                return@withNavigationContext
            }
            if (isAdded) {
                // The child is looked up under the item's tag, the same tag that replaceFragment
                // used for the commit.
                val fragment = childFragmentManager.findFragmentByTag(navigationPage.item.tag)
                if (fragment == null) {
                    NavigationLog.logInfo("child fragment is not found: ${navigationPage.item.name}")
                    return@withNavigationContext
                }
                val handler: LoginHandler? = when (fragment) {
                    is LoginHandler -> fragment
                    else -> null
                }
                if (event == Lifecycle.Event.ON_CREATE) {
                    handler?.onLoggedIn()
                } else {
                    handler?.onLoggedOut()
                    source.lifecycle.removeObserver(loginObserver)
                }
            } else {
                NavigationLog.logInfo("parent fragment is not added: ${navigationPage.item.name}")
            }
        }
    }

    /**
     * Clears the page's reference so it does not keep pointing at a destroyed fragment;
     * onCreateView sets it again on the next instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        withNavigationContext {
            getHandler().findPage(uniqueId)?.setParentFragment(null)
        }
        NavigationLog.logWarn("$this onDestroy")
    }

    /**
     * Removes the observer and detaches the top bar listener, which captures the child and the
     * binding, then drops the binding. After this, every withBinding call does nothing until the
     * next onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewLifecycleOwner.lifecycle.removeObserver(loginObserver)
        binding?.run {
            topBar.actionListener = (null)
        }
        binding = null
    }

    /**
     * When the page's tab is no longer checked and the page uses RELEASE_AFTER_LEFT, the release
     * is posted to the main thread, tied to the view lifecycle, instead of running inside onPause.
     */
    override fun onPause() {
        super.onPause()
        backPressedCallback.isEnabled = false
        if (checkPageLeft()) {
            NavigationLog.logInfo("page $uniqueId has left")
            withNavigationPage("page left") {
                if (cacheStrategy == PageCacheStrategy.RELEASE_AFTER_LEFT) {
                    val navigationPage = this
                    withNavigationContext {
                        postOnMainThread(viewLifecycleOwner) {
                            navigationPage.release()
                        }
                    }
                }
            }
        }
    }

    /**
     * A null result (no activity, not added, or no page) becomes false, so in those cases the page
     * is not treated as left.
     */
    private fun checkPageLeft(): Boolean {
        return withNavigationPage("checkPageLeft") {
            !item.tab.isChecked
        } ?: false
    }

    /**
     * The skeleton is checked on every resume, so a sign-in that happened while paused hides it.
     */
    override fun onResume() {
        super.onResume()
        updateSkeletonStatus()
        backPressedCallback.isEnabled = true
    }

    /**
     * Appears in the onDestroy log; it shows null when CHILD_NAME is absent.
     */
    override fun toString(): String {
        return "ZmNavigationFragment(${arguments?.getString(CHILD_NAME)})"
    }

    /**
     * Runs action only when a binding exists and returns that binding, or null. Callers use the
     * null with ?: to log a missing view.
     */
    private fun withBinding(action: NavigationParentFragmentBinding.() -> Unit): NavigationParentFragmentBinding? {
        return this.binding?.apply {
            action(this)
        }
    }

    /**
     * ViewModelProvider on the activity returns the same activity-scoped ZmNavigationViewModel
     * each time, so every call shares one navigation context. It returns null when the fragment
     * has no activity.
     */
    private fun <T> withNavigationContext(action: ZmNavigationContext.() -> T?): T? {
        val activity = activity ?: return null
        return ViewModelProvider(activity)[ZmNavigationViewModel::class.java].withNavigationContext {
            action()
        }
    }

    /**
     * Finds the content fragment under the page item's tag and runs action on it, logging when it
     * is missing. Nothing runs when the page itself can't be found.
     */
    private fun withContentFragment(methodName: String, action: Fragment.() -> Unit) {
        withNavigationPage(methodName) {
            childFragmentManager.findFragmentByTag(item.tag)?.let {
                action(it)
            } ?: run {
                NavigationLog.logWarn("$methodName: fragment(${item.tag}) is not found!!")
            }
        }
    }

    /**
     * Only pages with skeletonEnabled are touched. Signed out, the skeleton is shown in
     * skeletonContainer; signed in, it is hidden. Other pages keep the container as it is.
     */
    private fun updateSkeletonStatus() {
        withNavigationContext {
            withBinding {
                val navigationPage = getHandler().findPage(uniqueId)
                if (navigationPage == null) {
                    NavigationLog.logWarn("onCreateView: navigationPage is not found!!")
                    return@withBinding
                }
                if (navigationPage.skeletonEnabled) {
                    NavigationLog.logInfo("updateSkeletonStatus $uniqueId, signIn: ${getUserSession().isSignedIn}")
                    if (getUserSession().isSignedIn) {
                        skeleton.hide()
                    } else {
                        skeleton.show(skeletonContainer)
                    }
                }
            }
        }
    }

    /**
     * Sets the title, avatar name, picture and presence from the page's top bar model and the user
     * session. The avatar name is set only when the session has a user name.
     */
    private fun updateUser() {
        withNavigationContext {
            val navigationPage = getHandler().findPage(uniqueId)
            if (navigationPage == null) {
                NavigationLog.logWarn("updateUser: navigationPage is not found!!")
                return@withNavigationContext
            }
            withBinding {
                val session = getUserSession()
                topBar.run {
                    val topBarModel = navigationPage.item.topBar as ZmNavigationTopBar
                    setTitle(topBarModel.getTitle())
                    session.userName?.let {
                        topBar.avatarView.setName(it, session.avatarColorSeed)
                    }
                    val globalTopBar = topBarController.navigationTopBar
                    // A positive resource id from the model takes priority. Otherwise the
                    // session's avatarUrl is handed to the global imageLoader, whose callback sets
                    // the picture. If the URL or the loader is null, the picture stays unchanged.
                    if (topBarModel.getAvatar() > 0) {
                        topBar.avatarView.setProfilePicture(
                            AppCompatResources.getDrawable(
                                AppResources.getContext(),
                                topBarModel.getAvatar()
                            )
                        )
                    } else {
                        session.avatarUrl?.let { avatarUrl ->
                            globalTopBar.imageLoader?.invoke(avatarUrl) {
                                topBar.avatarView.setProfilePicture(it)
                            }
                        }
                    }
                    // With the global top bar, presence comes from it; otherwise it comes from the
                    // page's own top bar model.
                    val presence = if (topBarModel.useGlobalTopBar) {
                        globalTopBar.presence
                    } else {
                        topBarModel.getPresence()
                    }
                    topBar.avatarView.setPresenceStatus(presence)
                }
            }
        }
    }

    /**
     * The Aic button is shown only when the navigation config enables it and the child is a
     * TopBarHandler whose shouldShowAic returns true. Any other child hides it.
     */
    private fun updateAic() {
        withContentFragment("updateAic") {
            binding?.topBar?.run {
                val aic = findViewById<View>(R.id.navigation_top_bar_aic)
                if (aic == null) {
                    NavigationLog.logWarn("updateAic: aic is not found!!")
                    return@run
                }
                val config: TopBarHandler? =
                    when (val fragment = this@withContentFragment) {
                        is TopBarHandler -> fragment
                        else -> null
                    }
                withNavigationContext {
                    aic.visibility =
                        if (navigationConfig.isAicEnabled() && config?.shouldShowAic() == true) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }
            }
        }
    }

    /**
     * The icon menu and the more menu exclude each other. If the handler's icon menu has an icon,
     * the icon menu is shown and the more menu is hidden; if it returns null, the icon menu is
     * hidden and the more menu follows shouldShowMoreMenu. A child that is no MoreMenuHandler
     * hides both.
     */
    private fun updateMoreMenu() {
        withContentFragment("updateMoreMenu") {
            val moreMenu = binding?.topBar?.findViewById<View>(R.id.navigation_top_bar_more_menu)
            if (moreMenu == null) {
                NavigationLog.logWarn("updateMoreMenu: moreMenu is not found!!")
                return@withContentFragment
            }
            val iconMenu =
                binding?.topBar?.findViewById<ZMPrismButton>(R.id.navigation_top_bar_icon)
            if (iconMenu == null) {
                NavigationLog.logWarn("updateMoreMenu: iconMenu is not found!!")
                return@withContentFragment
            }
            // An open popup is dismissed because its items came from the previous handler.
            popupMenu?.dismiss()
            val config: MoreMenuHandler? = when (this) {
                is MoreMenuHandler -> this
                else -> null
            }
            if (config == null) {
                moreMenu.visibility = View.GONE
                iconMenu.visibility = View.GONE
                return@withContentFragment
            }
            val menu = config.onCreateIconMenu(iconMenu)
            iconMenu.contentDescription = menu?.icon?.contentDescription
            // A drawable wins over iconRes. If the icon has neither, the button keeps its previous
            // image but still becomes visible.
            menu?.icon?.let {
                if (it.drawable != null) {
                    iconMenu.icon = it.drawable
                } else if (it.iconRes > 0) {
                    iconMenu.setIconResource(it.iconRes)
                }
            }
            val iconMenuVisible = menu?.icon != null
            iconMenu.visibility = if (iconMenuVisible) View.VISIBLE else View.GONE
            moreMenu.visibility = if (iconMenuVisible) View.GONE else {
                if (config.shouldShowMoreMenu()) View.VISIBLE else View.GONE
            }
            iconMenu.setOnClickListener {
                menu?.run {
                    config.onMenuItemClick(this@withContentFragment, this)
                }
            }
            // The popup is built on each click, so its items and width reflect the handler at that
            // moment. The width is set only when positive. The dismiss listener clears popupMenu.
            moreMenu.setOnClickListener {
                withNavigationContext {
                    popupMenu = PrismMenu.show(activity, moreMenu) {
                        setMenuItems(config.onCreateMenuItems(this@withContentFragment, this))
                        setGravity(Gravity.END)
                        setHorizontalOffset(AppResources.dpToPx(4))
                        setVerticalOffset(AppResources.dpToPx(4))
                        if (config.moreMenuWindowWidth() > 0) {
                            setWidth(config.moreMenuWindowWidth())
                        }
                        setFocusable(true)
                        setOnMenuItemClickListener { menuItem ->
                            config.onMenuItemClick(this@withContentFragment, menuItem)
                        }
                    }.apply {
                        setOnDismissListener {
                            this@ZmNavigationParentFragment.popupMenu = null
                        }
                    }
                }
            }
        }
    }

    /**
     * There are three outcomes. A SearchHandler that asks for it gets the fake search bar, whose
     * click reaches onFakeSearchClick through the listener set in replaceFragment. A
     * SearchListener that asks for it gets the real search bar, wired to its callbacks. Any other
     * child gets no search bar.
     */
    private fun updateSearchBar() {
        withBinding {
            topBar.run {
                withContentFragment("updateSearchBar") {
                    val config: SearchHandler? = when (this) {
                        is SearchHandler -> this
                        else -> null
                    }
                    if (config != null && config.shouldShowFakeSearchBar()) {
                        setSearchBarVisible()
                    } else {
                        hideSearchViews()
                        val listener: SearchListener? = when (this) {
                            is SearchListener -> this
                            else -> null
                        }
                        if (listener != null && listener.shouldShowSearchBar()) {
                            setSearchBarVisible(true)
                            searchBar.searchModeStateListener = (
                                object : ZMPrismSearchBar.SearchModeStateListener {
                                    override fun onSearchModeEntered() {
                                        listener.onSearchBegin()
                                    }

                                    override fun onSearchModeExited() {
                                        listener.onSearchCancel()
                                    }
                                }
                            )
                            // The previous watcher is removed first, so only one watcher reports
                            // text changes.
                            val textChangeListener = searchTextWatcher
                            if (textChangeListener != null) {
                                searchBar.getEditText().removeTextChangedListener(textChangeListener)
                            }
                            val newTextWatcher = object : SearchTextListener {
                                override fun onTextChanged(
                                    s: CharSequence,
                                    start: Int,
                                    before: Int,
                                    count: Int
                                ) {
                                    listener.onSearchTextChanged(s)
                                }
                            }
                            searchBar.getEditText().addTextChangedListener(newTextWatcher)
                            searchTextWatcher = newTextWatcher
                            searchBar.getEditText().run {
                                // Search and Done pass the current text, or an empty one when the
                                // text is null, to onSearchDone, hide the keyboard and consume the
                                // action. Other actions return false so the default handling runs.
                                setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
                                    when (actionId) {
                                        EditorInfo.IME_ACTION_SEARCH,
                                        EditorInfo.IME_ACTION_DONE -> {
                                            val text =
                                                searchBar.getEditText().getText() ?: ""
                                            listener.onSearchDone(text)
                                            val imInput =
                                                AppResources.getContext().getSystemService(
                                                    Context.INPUT_METHOD_SERVICE
                                                ) as InputMethodManager?
                                            imInput?.hideSoftInputFromWindow(
                                                searchBar.getEditText().getWindowToken(),
                                                0
                                            )
                                            return@OnEditorActionListener true
                                        }

                                        else -> return@OnEditorActionListener false
                                    }
                                })
                            }
                        } else {
                            hideSearchViews()
                        }
                    }
                }
            }
        }
    }

    /**
     * The content description is always set, so it is null without a handler. The fab is visible
     * with a click listener only when the handler asks for it; otherwise the listener is cleared
     * so the hidden fab holds no reference to an old handler.
     */
    private fun updateFloatingActionButton() {
        withBinding {
            fab.run {
                withContentFragment("updateFloatingActionButton") {
                    val handler: FloatingActionHandler? = when (this) {
                        is FloatingActionHandler -> this
                        else -> null
                    }
                    contentDescription = handler?.fabContentDescription()
                    if (handler != null && handler.shouldShowFloatingActionButton()) {
                        visibility = View.VISIBLE
                        setOnClickListener {
                            handler.onFloatingActionClicked()
                        }
                    } else {
                        visibility = View.GONE
                        setOnClickListener(null)
                    }
                }
            }
        } ?: run {
            NavigationLog.logWarn("updateFloatingActionButton: fab is not found!!!")
        }
    }
}
