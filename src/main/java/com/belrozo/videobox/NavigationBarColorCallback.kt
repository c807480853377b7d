package com.belrozo.videobox

import us.zoom.android.navigation.NavigationBarColorListener
import us.zoom.libtools.utils.DensityUtils
import us.zoom.libtools.utils.StatusBarUtil

/**
 * 导航栏颜色变化时同步设置系统栏颜色
 */
class NavigationBarColorCallback(private val configure: ZmNavigationBarConfigure) : NavigationBarColorListener {

    override fun setNavigationBarColor(color: Int) {
        // The second argument is true only on screens that are not large. The color is a value,
        // not a resource. Dark mode is the app's (DensityUtils.isDarkMode).
        StatusBarUtil.setSystemBarColorValue(configure.activity, !DensityUtils.isLargeScreen(), color, DensityUtils.isDarkMode())
    }
}
