/*
 * Accessibility checks and announcements, all gated on the AccessibilityManager that manager
 * resolves from a context. isAccessibilityEnabled decides whether announcements and events go out.
 * Touch-exploration callers, including both TalkBack spellings and shouldDisableItemAnimation,
 * need the service enabled and touch exploration on. The delayed variants post to the view's
 * message queue, so they run later on that view's thread.
 */
package us.zoom.libtools.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

/**
 * Accessibility checks and announcements of the meeting library's screens.
 */
public class ZmDeviceUtils2 {

    private ZmDeviceUtils2() {
    }

    @Nullable
    private static AccessibilityManager manager(@Nullable Context context) {
        // A null context gives a null manager, and every caller reads a null manager as disabled.
        return context == null ? null : (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    public static boolean isAccessibilityEnabled(@Nullable Context context) {
        AccessibilityManager am = manager(context);
        return am != null && am.isEnabled();
    }

    public static boolean isTouchExplorationEnabled(@Nullable Context context) {
        AccessibilityManager am = manager(context);
        // Both the service and touch exploration must be on.
        return am != null && am.isEnabled() && am.isTouchExplorationEnabled();
    }

    /**
     * Both spellings forward to isTouchExplorationEnabled.
     */
    public static boolean isTalkbackEnabled(@Nullable Context context) {
        return isTouchExplorationEnabled(context);
    }

    public static boolean isTalkBackEnabled(@Nullable Context context) {
        return isTouchExplorationEnabled(context);
    }

    public static void announceForAccessibility(@Nullable View view, @Nullable CharSequence text) {
        // Nothing is announced for a null text or while accessibility is off.
        if (view != null && text != null && isAccessibilityEnabled(view.getContext())) {
            view.announceForAccessibility(text);
        }
    }

    public static void announceForAccessibility(@Nullable View view, @StringRes int textResId) {
        if (view != null) {
            // The string is resolved before the enabled check runs in the overload it calls. An
            // unknown resource id makes getString throw.
            announceForAccessibility(view, view.getContext().getString(textResId));
        }
    }

    public static void announceForAccessibility(@Nullable Activity activity, @Nullable CharSequence text, boolean force) {
        if (activity != null && (force || isAccessibilityEnabled(activity))) {
            // The announcement goes out through the window's decor view by way of the View
            // overload.
            announceForAccessibility(activity.getWindow().getDecorView(), text);
        }
    }

    public static void sendAccessibilityFocusEvent(@Nullable View view) {
        if (view != null && isAccessibilityEnabled(view.getContext())) {
            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    /** The focus event, sent after the delay. */
    public static void sendAccessibilityFocusEvent(@Nullable final View view, long delayMs) {
        if (view != null) {
            // The enabled check runs when the posted task runs, so the state at that moment
            // decides.
            view.postDelayed(() -> sendAccessibilityFocusEvent(view), delayMs);
        }
    }

    public static void sendAccessibilityEvent(@Nullable View view, int eventType) {
        if (view != null && isAccessibilityEnabled(view.getContext())) {
            view.sendAccessibilityEvent(eventType);
        }
    }

    public static void requestAccessibilityFocus(@Nullable View view) {
        // A zero delay still posts, so the event fires after the current message, not inline.
        requestAccessibilityFocus(view, 0);
    }

    public static void requestAccessibilityFocus(@Nullable final View view, long delayMs) {
        if (view == null) {
            return;
        }
        // Unlike sendAccessibilityFocusEvent, this sends TYPE_VIEW_FOCUSED without checking
        // whether accessibility is enabled.
        view.postDelayed(() -> view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED), delayMs);
    }

    public static void requestFocusDelayed(@Nullable final View view, long delayMs) {
        if (view != null) {
            // The boolean that requestFocus returns is dropped.
            view.postDelayed(view::requestFocus, delayMs);
        }
    }

    public static boolean shouldDisableItemAnimation(@Nullable Context context) {
        // Item animation is disabled exactly when touch exploration is on.
        return isTouchExplorationEnabled(context);
    }

    public static void relayout(@Nullable View view) {
        if (view != null) {
            view.requestLayout();
        }
    }
}
