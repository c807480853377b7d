package us.zoom.android.navigation

/*
 * The navigation page (ZmNavigationParentFragment) under the names the hybrid navigation handlers
 * give it: the holder of its search bar, its top bar, and the page with its floating action button.
 */

typealias NavigationHolder = ZmNavigationParentFragment

typealias Toolbar = ZmNavigationParentFragment

typealias Page = ZmNavigationParentFragment
