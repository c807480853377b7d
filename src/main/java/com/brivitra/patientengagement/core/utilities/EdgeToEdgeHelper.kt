package com.brivitra.patientengagement.core.utilities

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.SessionThemes

/**
 * Lays screens out edge to edge: system bar colors from the theme, and padding for the system
 * bars on the sides that ask for it.
 */
object EdgeToEdgeHelper {

    /**
     * From Android 15 apps are always drawn edge to edge.
     */
    @JvmStatic
    fun isEdgeToEdgeEnabled(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM

    /**
     * Colors the system bars with the theme's status bar tint; without a theme they stay as they are.
     */
    @JvmStatic
    fun applyThemeToSystemBars(activity: Activity, theme: IPETheme?) {
        theme ?: return
        applyColorToSystemBars(activity, theme.getBrandedColor(activity, IPETheme.BrandedColor.STATUS_BAR_TINT_COLOR))
    }

    /**
     * Colors the system bars, with dark icons on a light color and light icons on a dark one.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun applyColorToSystemBars(activity: Activity, color: Int) {
        val window = activity.window
        window.statusBarColor = color
        window.navigationBarColor = color
        val light = ColorUtils.calculateLuminance(color or Color.BLACK) > 0.5
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = light
            isAppearanceLightNavigationBars = light
        }
    }

    /**
     * Pads the view by the system bars' insets on the chosen sides, above its own padding; with
     * [ime] the bottom takes the keyboard's inset when that is larger.
     */
    @JvmStatic
    fun applyEdgeToEdgePadding(view: View?, left: Boolean, top: Boolean, right: Boolean, bottom: Boolean, ime: Boolean) {
        view ?: return
        val start = intArrayOf(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
            val bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
            val bottomInset = if (ime) maxOf(bars.bottom, windowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom) else bars.bottom
            v.setPadding(
                start[0] + if (left) bars.left else 0,
                start[1] + if (top) bars.top else 0,
                start[2] + if (right) bars.right else 0,
                start[3] + if (bottom) bottomInset else 0
            )
            windowInsets
        }
        ViewCompat.requestApplyInsets(view)
    }

    @JvmStatic
    fun applyEdgeToEdgePaddingAll(view: View?) = applyEdgeToEdgePadding(view, true, true, true, true, false)

    /**
     * Lays a library screen out edge to edge: the stand-in status bar view takes the height of the
     * status bar (and the status bar tint of the theme given, else of the session's theme), the
     * stand-in action bar and the content
     * container keep clear of the side bars, and the content container of the navigation bar and
     * keyboard below. The root and main layout views are drawn under the system bars.
     */
    @JvmStatic
    @JvmOverloads
    fun configureEdgeToEdge(activity: Activity, statusBar: View?, actionBar: View?, rootComponentView: View?, mainLayoutView: View?, contentContainer: View?,
                            theme: IPETheme? = SessionThemes.getCurrentPETheme()) {
        if (statusBar != null) {
            theme?.let {
                statusBar.setBackgroundColor(it.getBrandedColor(activity, IPETheme.BrandedColor.STATUS_BAR_TINT_COLOR))
            }
            ViewCompat.setOnApplyWindowInsetsListener(statusBar) { v, windowInsets ->
                val top = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.displayCutout()).top
                if (v.layoutParams != null && v.layoutParams.height != top) {
                    v.layoutParams = v.layoutParams.apply { height = top }
                }
                windowInsets
            }
            ViewCompat.requestApplyInsets(statusBar)
        }
        applyEdgeToEdgePadding(actionBar, true, false, true, false, false)
        applyEdgeToEdgePadding(contentContainer, true, false, true, true, true)
    }

    /**
     * Pads a Compose element for the system bars (and display cutout) on the sides asked for, or
     * for the given insets instead; nothing where the app does not draw edge to edge.
     */
    @Composable
    fun Modifier.addEdgeToEdgePadding(
        insets: WindowInsets? = null,
        top: Boolean = true,
        bottom: Boolean = true,
        start: Boolean = true,
        end: Boolean = true
    ): Modifier {
        if (!isEdgeToEdgeEnabled()) {
            return this
        }
        val chosen = listOfNotNull(
            WindowInsetsSides.Top.takeIf { top },
            WindowInsetsSides.Bottom.takeIf { bottom },
            WindowInsetsSides.Start.takeIf { start },
            WindowInsetsSides.End.takeIf { end }
        )
        if (chosen.isEmpty()) {
            return this
        }
        val sides = chosen.reduce { sum, side -> sum + side }
        val barInsets = insets ?: WindowInsets.systemBars.union(WindowInsets.displayCutout)
        return this.windowInsetsPadding(barInsets.only(sides))
    }

    /** The same padding, called with the element's modifier as its first argument. */
    @Composable
    fun addEdgeToEdgePadding(modifier: Modifier, insets: WindowInsets?, top: Boolean, bottom: Boolean, start: Boolean, end: Boolean): Modifier =
        modifier.addEdgeToEdgePadding(insets, top, bottom, start, end)
}
