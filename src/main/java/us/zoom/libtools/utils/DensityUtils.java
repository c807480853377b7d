package us.zoom.libtools.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import us.zoom.core.helper.AppContextHelper;

/**
 * Sizes, screen shape and the owners of a view, for the meeting library's screens.
 */
public class DensityUtils {

    private static final int TABLET_SMALLEST_WIDTH_DP = 600;

    private DensityUtils() {
    }

    public static DisplayMetrics getDisplayMetrics(@Nullable Context context) {
        if (context == null) {
            context = AppContextHelper.getAppContext();
        }
        return context != null ? context.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }

    public static int dip2px(float dp) {
        return dip2px(null, dp);
    }

    public static int dip2px(@Nullable Context context, float dp) {
        return (int) (dp * getDisplayMetrics(context).density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dip2px(null, dp);
    }

    public static int dpToPx(@Nullable Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dp2px(float dp) {
        return dip2px(null, dp);
    }

    public static int getDisplayWidth(@Nullable Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    public static int getDisplayHeight(@Nullable Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    public static int getScreenWidth(@Nullable Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    public static float getDisplayWidthInDp(@Nullable Context context) {
        DisplayMetrics m = getDisplayMetrics(context);
        return m.widthPixels / m.density;
    }

    public static float getScreenWidthDp(@Nullable Context context) {
        return getDisplayWidthInDp(context);
    }

    public static boolean isPortraitMode(@Nullable Context context) {
        DisplayMetrics m = getDisplayMetrics(context);
        return m.heightPixels >= m.widthPixels;
    }

    public static boolean isLandscape(@Nullable Context context) {
        return !isPortraitMode(context);
    }

    public static boolean isLandscapeMode(@Nullable Context context) {
        return !isPortraitMode(context);
    }

    public static boolean isSquareScreen(@Nullable Context context) {
        DisplayMetrics m = getDisplayMetrics(context);
        int big = Math.max(m.widthPixels, m.heightPixels);
        int small = Math.min(m.widthPixels, m.heightPixels);
        return small > 0 && big * 10 < small * 13;
    }

    public static boolean isTablet() {
        return isTablet(null);
    }

    public static boolean isTablet(@Nullable Context context) {
        DisplayMetrics m = getDisplayMetrics(context);
        return Math.min(m.widthPixels, m.heightPixels) / m.density >= TABLET_SMALLEST_WIDTH_DP;
    }

    public static boolean isLargeScreen() {
        return isTablet(null);
    }

    public static boolean isLargeScreen(@Nullable Context context) {
        return isTablet(context);
    }

    /** Colours the status bar of the activity {@code context} is; nothing for another context. */
    public static void applyStatusBarColor(@Nullable Context context, int color) {
        if (context instanceof android.app.Activity) {
            ((android.app.Activity) context).getWindow().setStatusBarColor(color);
        }
    }

    /** True when the activity shares the screen side by side with another (multi-window, landscape). */
    public static boolean isHorizontalSplitMode(@Nullable Context context) {
        return context instanceof android.app.Activity && ((android.app.Activity) context).isInMultiWindowMode()
                && isLandscapeMode(context);
    }

    /** Whether a view stub can still be inflated: it is there and still stands in its parent. */
    public static boolean canInflate(@Nullable android.view.ViewStub viewStub) {
        return viewStub != null && viewStub.getParent() != null;
    }

    public static boolean isDarkMode() {
        Context context = AppContextHelper.getAppContext();
        if (context == null) {
            return false;
        }
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES;
    }

    @Nullable
    public static FragmentActivity getFragmentActivity(@Nullable View view) {
        Context context = view == null ? null : view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Nullable
    public static LifecycleOwner getLifecycleOwner(@Nullable View view) {
        if (view == null) {
            return null;
        }
        LifecycleOwner owner = ViewTreeLifecycleOwner.get(view);
        return owner != null ? owner : getFragmentActivity(view);
    }

    public static void openUrl(@Nullable Context context, @Nullable String url) {
        if (context == null || url == null || url.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (RuntimeException ignored) {
            // no browser on this device
        }
    }

    /** The same padding on all four sides of the view. */
    public static void setViewPadding(@Nullable View view, int padding) {
        if (view != null) {
            view.setPadding(padding, padding, padding, padding);
        }
    }

    /** A fragment's owner: its view's lifecycle while it has a view, else the fragment's own. */
    @Nullable
    public static LifecycleOwner getLifecycleOwner(@Nullable Fragment fragment) {
        if (fragment == null) {
            return null;
        }
        return fragment.getView() != null ? fragment.getViewLifecycleOwner() : fragment;
    }

    /** The view takes touches within its own bounds only: no touch delegate widens or passes them. */
    public static void applyDisableTouchDelegate(@Nullable View view) {
        if (view != null) {
            view.setTouchDelegate(null);
        }
    }

    /** The view's height: as laid out, else as measured, else as its layout asks (0 when it asks none). */
    public static int getViewHeight(@Nullable View view) {
        if (view == null) {
            return 0;
        }
        if (view.getHeight() > 0) {
            return view.getHeight();
        }
        if (view.getMeasuredHeight() > 0) {
            return view.getMeasuredHeight();
        }
        android.view.ViewGroup.LayoutParams params = view.getLayoutParams();
        return params != null && params.height > 0 ? params.height : 0;
    }

    /**
     * Readies a tapped row for the announcement that follows: the row takes the accessibility
     * focus event, so the spoken selection is read for it.
     */
    public static void prepareView(@Nullable View view) {
        if (view != null) {
            view.sendAccessibilityEvent(android.view.accessibility.AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    /** Whether the device's lock screen is showing (the keyguard is locked). */
    public static boolean isScreenLocked(@Nullable Context context) {
        if (context == null) {
            return false;
        }
        android.app.KeyguardManager keyguard =
            (android.app.KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguard != null && keyguard.isKeyguardLocked();
    }
}
