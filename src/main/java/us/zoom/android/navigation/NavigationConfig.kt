package us.zoom.android.navigation

/**
 * What the app hands the navigation framework: whether the AI Companion button may show, where the
 * settings are stored, who the user is, what opens the screen of an item without a page, how to
 * colour the system navigation bar, where log lines go and how to build the global top bar.
 */
class NavigationConfig(
    val isAicEnabled: () -> Boolean,
    val zmNavigationSettings: ZmNavigationSettings,
    val userNameProvider: NavigationUserProvider,
    val activityStarter: ActivityStarter,
    val statusBarController: NavigationBarColorListener,
    val logger: NavigationLogger,
    val navigationFactory: (ZmNavigationContext) -> ZmNavigationGlobalTopBar,
) {
    fun logConfig(): NavigationLogger = logger
}
