/*
 * Holds the activity, the view binding and the navigation controllers for one navigation
 * container, all built once in declaration order. The configure callback runs first and receives
 * this object before any controller is assigned. The NavigationConfig it returns feeds the top
 * bar, the settings and the log setup. postOnMainThread schedules work on the main looper and ties
 * it to a lifecycle owner.
 */
package us.zoom.android.navigation

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewmodel.CreationExtras
import us.zoom.videomeetings.databinding.NavigationContainerBinding

class ZmNavigationContext(
    val activity: FragmentActivity,
    private val navigationSupervisor: ZmNavigationSupervisor,
    val binding: NavigationContainerBinding,
    configure: (ZmNavigationContext) -> NavigationConfig
) {
    /**
     * The companion serves as a CreationExtras key, so this context can reach view model factories
     * through CreationExtras.
     */
    companion object : CreationExtras.Key<ZmNavigationContext>

    val navigationConfig = configure(this)
    /**
     * Must be created before tabsController, which takes it as an argument.
     */
    val moreSheetController = ZmNavigationMoreSheetController(
        activity, this, binding.moreSheetContainer
    )
    val tabsController = ZmNavigationTabsController(
        this,
        moreSheetController,
        binding.navigationTabs
    )
    val backController = NavigationPager(this)
    val topBarController = ZmNavigationTopBarController(
        this,
        navigationConfig.navigationFactory(this),
    )
    private val mainHandler =
        Handler(Looper.getMainLooper())

    val pageController = NavigationSettings(navigationConfig)
    val eventController = ZmNavigationEventController(this)
    /**
     * Runs after pageController and eventController exist, since initializers run from top to
     * bottom.
     */
    init {
        LogTags.init(navigationConfig.logConfig())
    }
    val supervisor: ZmNavigationSupervisor
        get() = navigationSupervisor

    /** The pager that holds the items' pages. */
    fun getHandler(): NavigationPager = backController

    /** The user's session: the settings know whether and who is signed in. */
    fun getUserSession(): NavigationSettings = pageController
    /**
     * Looks up the instance again on every read instead of storing it.
     */
    internal val internalViewModel get() = ZmNavigationInternalViewModel.getInstance()

    // Runs the runnable on the main thread after the delay, unless the lifecycle owner is destroyed first
    fun postOnMainThread(
        lifecycleOwner: LifecycleOwner,
        delay: Long = 0,
        runnable: Runnable
    ) {
        // Declared lateinit because the observer refers to the runnable before it is built; both
        // exist before anything is posted.
        lateinit var posted: Runnable
        val observer = object: DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // If the owner is destroyed first, the pending runnable is dropped and the
                // observer removes itself.
                mainHandler.removeCallbacks(posted)
                lifecycleOwner.lifecycle.removeObserver(this)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        posted = Runnable {
            runnable.run()
            // Removing the observer after the run keeps it from staying registered until the owner
            // is destroyed.
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
        // Even a delay of 0 is queued, so the runnable never runs inside this call.
        mainHandler.postDelayed(posted, delay)
    }
}
