/*
 * Turns a navigation context into a NavigationConfig. It combines the injected settings, user name
 * provider, activity starter and status bar callback with the AIC switch and the shared logger.
 * The config's navigationFactory builds the global top bar on demand. That top bar loads images
 * through Glide into the configure object's activity and routes clicks to NavigationCallback. Both
 * helpers live in the companion object and get their state only through parameters.
 */
package com.belrozo.videobox

import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import java.io.File
import us.zoom.android.navigation.ActivityStarter
import us.zoom.android.navigation.NavigationConfig
import us.zoom.android.navigation.ZmNavigationContext
import us.zoom.android.navigation.ZmNavigationSettings
import us.zoom.android.navigation.ZmNavigationGlobalTopBar

/**
 * 顶部栏配置生成
 */
class NavigationConfigFactory(
    private val sharedPreferenceProvider: ZmNavigationSettings,
    private val userProfileProvider: UserNameProvider,
    private val activityStarter: ActivityStarter,
    private val statusBarController: NavigationBarColorCallback,
    private val configure: ZmNavigationBarConfigure,
) : (ZmNavigationContext) -> NavigationConfig {

    override fun invoke(navigationContext: ZmNavigationContext): NavigationConfig {
        // isAicEnabled receives the provider object itself, so the config can re-check the AIC
        // switch each time rather than capturing one value.
        return NavigationConfig(
            isAicEnabled = AicEnabledProvider,
            zmNavigationSettings = sharedPreferenceProvider,
            userNameProvider = userProfileProvider,
            activityStarter = activityStarter,
            statusBarController = statusBarController,
            logger = ZmNavigationBarConfigure.ZmNavigationLogger,
            navigationFactory = { zmNavigationContext ->
                buildNavigation(navigationContext, configure, zmNavigationContext)
            },
        )
    }

    companion object {

        /**
         * 构建顶部导航栏
         *
         * @param configure 导航管理
         * @param zmNavigationContext 导航上下文, 用以构建点击功能模块项参数
         * @param navigationContext 导航上下文
         * @return 顶部栏工厂
         */
        private fun buildNavigation(
            zmNavigationContext: ZmNavigationContext,
            configure: ZmNavigationBarConfigure,
            navigationContext: ZmNavigationContext,
        ): ZmNavigationGlobalTopBar {
            // build receives the first parameter, which at the call site above is the context
            // originally passed to invoke.
            return ZmNavigationGlobalTopBar.Builder()
                // 通过Glide加载图片
                .setImageLoader { path, callback ->
                    loadImageInto(configure, path, callback)
                }
                .setCallback(NavigationCallback(configure))
                .build(zmNavigationContext)
        }

        /**
         * Glide加载图片
         *
         * @param configure 导航管理
         * @param it 图片路径
         */
        private fun loadImageInto(
            configure: ZmNavigationBarConfigure,
            it: String,
            cb: (Drawable) -> Unit,
        ) {
            // The File is used only for its last-modified time. Glide's ObjectKey signature then
            // changes whenever the file at the same path is rewritten, so a replaced image is
            // reloaded instead of served from cache. A missing file gives 0, which keeps one
            // constant key.
            val file = File(it)
            // Binding Glide to the activity ties the request to that activity's lifecycle.
            Glide.with(configure.activity)
                .asDrawable()
                .load(it)
                .signature(ObjectKey(file.lastModified()))
                .into(DrawableTarget(cb))
        }
    }
}
