/*
 * Routes a navigation request either to an in-app activity open or to a jump, and hands every
 * other router operation to the wrapped router service. navigate first asks NavigationUtils
 * whether the path can be opened internally. If it can, navigate builds a SimpleActivityNavParam;
 * if not, it builds a JumpNavParam whose bundle carries the path. Every branch forwards the
 * request code, flags, animation and listener callbacks from the incoming NavigationData.
 */
package com.belrozo.videobox.provider.deeplink2

import android.os.Bundle
import com.belrozo.videobox.provider.utils.NavigationUtils
import us.zoom.module.api.navigation.INavBarRouterService
import us.zoom.module.api.navigation.IUiNavigationService
import us.zoom.module.data.model.NavigationData
import us.zoom.module.data.model.navigation.JumpNavParam
import us.zoom.module.data.model.navigation.SimpleActivityNavParam

/**
 * 导航服务 v2
 */
internal class NavigationServiceProcessorV2(
    newNavigationService: INavBarRouterService
) : INavBarRouterService by newNavigationService, IUiNavigationService {
    override fun navigate(path: String, param: NavigationData) {
        if (NavigationUtils.canOpenInternally(path, param, param.context)) {
            // In the new-activity case the target goes only through the intent's bridge extras, so
            // fragmentName stays empty and fragment reuse is on.
            if (param.isNewActivity) {
                // 将 path 和原参数写入 intent 中
                param.intent?.apply {
                    putExtra("bridgeCore/fragmentPath", path)
                    // extras is read after the path was put, so the nested argument bundle holds
                    // the original extras plus the path. If the intent is null, nothing is written
                    // and an empty Bundle is sent.
                    putExtra("bridgeCore/fragmentArgument", extras)
                }

                val navParam = SimpleActivityNavParam(
                    context = param.context,
                    fragmentName = "", // 此处参数不设置值
                    navTag = path,
                    extras = param.intent?.extras ?: Bundle(),
                    requestCode = param.requestCode,
                    flags = param.flags,
                    onArrival = {
                        param.listener?.onArrival()
                    },
                    onError = {
                        param.listener?.onError(it)
                    },
                    isReuseFragment = true
                ).apply {
                    setAnimation(param.animation)
                }

                openNewActivity(navParam)
            } else {
                // In the same-activity case the path itself names the fragment, and reuse is off.
                val navParam = SimpleActivityNavParam(
                    context = param.context,
                    fragmentName = path,
                    navTag = path,
                    extras = param.intent?.extras ?: Bundle(),
                    requestCode = param.requestCode,
                    flags = param.flags,
                    onArrival = {
                        param.listener?.onArrival()
                    },
                    onError = {
                        param.listener?.onError(it)
                    },
                    isReuseFragment = false
                ).apply {
                    setAnimation(param.animation)
                }

                openNewActivity(navParam)
            }
        } else {
            // The jump carries a new bundle instead of the intent, and whether a new activity is
            // wanted is passed along unchanged.
            val navParam = JumpNavParam(
                context = param.context,
                targetBundle = Bundle().apply {
                    // 写入 path，并合并原 intent 中的参数
                    putString("bridgeCore/fragmentPath", path)
                    // putAll runs after the path is set, so an original extra under the same key
                    // wins. For example, extras holding "/a" for that key and path "/b" end with
                    // "/a".
                    param.intent?.extras?.let {
                        putAll(it)
                    }
                },
                requestCode = param.requestCode,
                flags = param.flags,
                onArrival = {
                    param.listener?.onArrival()
                },
                onError = {
                    param.listener?.onError(it)
                },
                isNewActivity = param.isNewActivity
            ).apply {
                setAnimation(param.animation)
            }
            jump(navParam)
        }
    }
}
