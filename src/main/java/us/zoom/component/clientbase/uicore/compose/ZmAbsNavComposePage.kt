/*
 * Hosts a set of child pages behind a Compose navigation graph, one page per route string. The
 * start route is loaded when first composed, and after that each new value of routeFlow unloads
 * the page of the current destination, loads the page for the new route and navigates to it.
 * Loaded pages live in the base class's children map, filled by loadRoute and emptied by
 * unloadRoute. Every destination change is reported through setCurrentRoute, and null is reported
 * when the composition leaves.
 */
package us.zoom.component.clientbase.uicore.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.flow.StateFlow
import us.zoom.core.helper.Logger2

abstract class ZmAbsNavComposePage(
    private val controller: ZmAbsComposePageController,
    private val host: ComposeHost,
    private val parent: ZmAbsComposePage?,
) : ZmAbsComposePage(controller, host, parent) {

    companion object {
        private const val TAG = "ZmAbsNavComposePage"
    }

    // 这个Flow用来实现应用切换页面从外部驱使Nav页面跳转到其目标页面
    abstract val routeFlow: StateFlow<String>

    // 这是起始时Nav页面所显示的内容，在你的页面实现里它应该是一个有效的值
    abstract val startRoute: String

    // 这是这个Nav页面所支持跳转的内容列表，在你的页面实现里它应该是一个有效的值
    abstract val routes: List<String>

    abstract fun setCurrentRoute(value: String?)

    abstract fun createPage(route: String): ZmAbsComposePage?

    abstract fun removePage(route: String)

    /** The loaded routes' pages: the base's children, kept here in the mutable form this page fills. */
    private var pages: MutableMap<String, ZmAbsComposePage>?
        get() = children as? MutableMap<String, ZmAbsComposePage>
        set(value) {
            children = value
        }

    @Composable
    override fun MainPage() {
        super.MainPage()
        val navCtrl = rememberNavController()
        // remember runs this block once per composition, so the start page is created and added
        // before NavHost first draws it.
        val firstRoute = remember {
            startRoute.also {
                loadRoute(it)
            }
        }

        NavHost(
            navController = navCtrl,
            startDestination = firstRoute,
        ) {
            // Every route gets a destination, but it draws something only while loadRoute has put
            // a page under that key.
            routes.forEach { route ->
                composable(route) {
                    pages?.get(route)?.MainPage()
                }
            }
        }

        FloatingContent()

        LaunchedEffect(true) {
            routeFlow.collect { route ->
                val currentRoute = navCtrl.currentDestination?.route
                // Example: with "a" shown and "b" emitted, the "a" page is removed from screen and
                // dropped, then "b" is created, added and navigated to; emitting "a" while on "a"
                // does nothing.
                if (route != currentRoute) {
                    if (currentRoute != null) {
                        unloadRoute(currentRoute)
                    }
                    loadRoute(route)
                    navCtrl.navigate(route)
                }
            }
        }

        // 观测目的地变化的回调，它用来通知应用层当前页面的变化情况
        DisposableEffect(key1 = navCtrl) {
            val listener = NavController.OnDestinationChangedListener { _, dest, _ ->
                Logger2.log(TAG, "onDestinationChanged called, route=${dest.route}")
                setCurrentRoute(dest.route)
            }
            navCtrl.addOnDestinationChangedListener(listener)

            onDispose {
                // Reporting null tells the app layer that no page is current once this composition
                // is gone.
                setCurrentRoute(null)
                navCtrl.removeOnDestinationChangedListener(listener)
            }
        }
    }

    @Composable
    open fun FloatingContent() {
        // 浮动页面，这里可以放置浮动UI元素
    }

    private fun unloadRoute(route: String) {
        val pages = pages ?: return
        pages[route]?.let {
            it.onRemoveFromScreen()
            removePage(route)
            pages.remove(route)
        }
    }

    private fun loadRoute(route: String) {
        // The map is created on first load and stored through the pages setter, so it becomes the
        // base's children.
        val pages = pages ?: LinkedHashMap<String, ZmAbsComposePage>().also {
            this.pages = it
        }
        var page = pages[route]
        // A page already loaded is reused, yet onAddToScreen still runs on every load.
        if (page == null) {
            page = createPage(route)
        }

        if (page != null) {
            pages[route] = page
            page.onAddToScreen()
        }
    }

    private fun unloadAllRoutes() {
        // Only keys listed in routes are unloaded here.
        for (route in routes) {
            unloadRoute(route)
        }
    }

    override fun onRequestClear() {
        super.onRequestClear()
        // Loaded pages are cleared first, since unloading empties the children the base walks next.
        pages?.values?.forEach { it.requestClear() }
        unloadAllRoutes()
    }

}
