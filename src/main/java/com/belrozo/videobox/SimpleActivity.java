/*
 * Hosts a single fragment, named by its class, in the activity's content view. Callers use the
 * static show overloads, which all funnel into start: it picks the host activity, builds the
 * intent with the fragment class, its arguments and display options, starts it, for a result when
 * needed, and sets the transition. onCreate instantiates the fragment from those extras only on a
 * fresh start. The back and search keys are then offered to the hosted fragment, found again by
 * its tag, before the default handling runs.
 */
package com.belrozo.videobox;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.interfaces.BackPressedHandler;

/**
 * Shows one fragment, named by its class, full screen. Screens open each other through
 * {@link #show}: the caller's request code comes back to it in onActivityResult.
 */
public class SimpleActivity extends ZMActivity {

    /**
     * These are the keys of the extras that intent writes. onCreate reads the fragment class and
     * its arguments back under the first two.
     */
    public static final String ARG_FRAGMENT_CLASS = "fragmentClass";
    public static final String ARG_FRAGMENT_ARGUMENTS = "fragmentArguments";
    public static final String ARG_ANIM_TYPE = "animType";
    public static final String ARG_HIDE_KEYBOARD = "hideKeyboard";
    public static final String ARG_SHOW_IN_DIALOG_MODE = "showInDialogMode";
    public static final String ARG_WINDOW_MODE = "windowMode";

    /** Transitions of {@link #show}'s animType. */
    public static final int ANIM_NONE = 0;
    /**
     * In applyEnterAnimation this value maps to the platform's slide_in_left paired with fade_out.
     * ANIM_SLIDE_IN_BOTTOM gets no transition, just like ANIM_NONE.
     */
    public static final int ANIM_SLIDE_IN_RIGHT = 1;
    public static final int ANIM_SLIDE_IN_BOTTOM = 2;
    public static final int ANIM_FADE = 3;

    /**
     * onCreate adds the fragment under this tag and hosted looks it up by the same tag. If the two
     * differed, back and search would no longer reach the fragment.
     */
    private static final String TAG_FRAGMENT = "SimpleActivity.fragment";

    /** A hosted fragment that handles the keys and keyboard of its activity. */
    public interface FragmentCallback {
        /**
         * The activity's onSearchRequested returns this result in place of the default handling.
         */
        boolean onSearchRequested();

        void onKeyboardOpen();

        void onKeyboardClosed();

        default boolean onTipLayerTouched() {
            return false;
        }

        /**
         * onBackPressed checks this interface before the other handler interfaces. The default
         * false lets back go on to the default handling.
         */
        default boolean onBackPressed() {
            return false;
        }
    }

    /** A hosted fragment that takes the back key first. */
    public interface FragmentListener {
        /**
         * It is asked only when the fragment is not a FragmentCallback; returning true keeps the
         * activity open.
         */
        boolean onBackPressed();
    }

    /** A hosted fragment that may keep the activity open on back. */
    public interface BackPressHandler {
        boolean onBackPressed();
    }

    /**
     * The arguments may be null, in which case the fragment receives null arguments in onCreate.
     * The animation, keyboard, dialog and window options are stored as extras only.
     */
    @NonNull
    static Intent intent(@NonNull Activity activity, @NonNull String fragmentClass, @Nullable Bundle args,
                         int animType, boolean hideKeyboard, boolean showInDialogMode, int windowMode) {
        Intent intent = new Intent(activity, SimpleActivity.class);
        intent.putExtra(ARG_FRAGMENT_CLASS, fragmentClass);
        intent.putExtra(ARG_FRAGMENT_ARGUMENTS, args);
        intent.putExtra(ARG_ANIM_TYPE, animType);
        intent.putExtra(ARG_HIDE_KEYBOARD, hideKeyboard);
        intent.putExtra(ARG_SHOW_IN_DIALOG_MODE, showInDialogMode);
        intent.putExtra(ARG_WINDOW_MODE, windowMode);
        return intent;
    }

    /**
     * Every show overload ends here. A fragment takes precedence: its activity is the host and the
     * result goes back to the fragment whatever the request code, even 0. Without a fragment, the
     * activity starts for a result only when requestCode is nonzero, so 0 means a plain start. If
     * the fragment is detached, or both fragment and activity are null, nothing starts and no
     * animation is applied.
     */
    private static void start(@Nullable Fragment fragment, @Nullable Activity activity, @NonNull String fragmentClass,
                              @Nullable Bundle args, int requestCode, int animType, boolean hideKeyboard,
                              boolean showInDialogMode, int windowMode) {
        Activity host = fragment != null ? fragment.getActivity() : activity;
        if (host == null) {
            return;
        }
        Intent intent = intent(host, fragmentClass, args, animType, hideKeyboard, showInDialogMode, windowMode);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else if (requestCode != 0) {
            host.startActivityForResult(intent, requestCode);
        } else {
            host.startActivity(intent);
        }
        // This runs after the start call, because overridePendingTransition applies to the
        // transition that was just started.
        applyEnterAnimation(host, animType);
    }

    /**
     * Sets the enter/exit animation pair on host. For example, ANIM_FADE (3) gives fade_in with
     * fade_out. ANIM_SLIDE_IN_BOTTOM, ANIM_NONE and any unknown value such as 7 all set 0 and 0,
     * which turns the transition off.
     */
    static void applyEnterAnimation(@NonNull Activity host, int animType) {
        switch (animType) {
            case ANIM_SLIDE_IN_RIGHT:
                host.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
                break;
            case ANIM_FADE:
                host.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case ANIM_SLIDE_IN_BOTTOM:
            case ANIM_NONE:
            default:
                host.overridePendingTransition(0, 0);
                break;
        }
    }

    /**
     * The overloads differ only in which options they fix. Options a caller leaves out default to
     * ANIM_NONE, no keyboard hiding, no dialog mode and window mode 0.
     */
    public static void show(@Nullable Fragment fragment, @NonNull String fragmentClass, @Nullable Bundle args, int requestCode) {
        start(fragment, null, fragmentClass, args, requestCode, ANIM_NONE, false, false, 0);
    }

    public static void show(@NonNull Activity activity, @NonNull String fragmentClass, @Nullable Bundle args, int requestCode) {
        start(null, activity, fragmentClass, args, requestCode, ANIM_NONE, false, false, 0);
    }

    public static void show(@Nullable Fragment fragment, @NonNull String fragmentClass, @Nullable Bundle args, int requestCode, int animType) {
        start(fragment, null, fragmentClass, args, requestCode, animType, false, false, 0);
    }

    public static void show(@NonNull Activity activity, @NonNull String fragmentClass, @Nullable Bundle args, int requestCode, int animType) {
        start(null, activity, fragmentClass, args, requestCode, animType, false, false, 0);
    }

    public static void show(@Nullable Fragment fragment, @NonNull String fragmentClass, @Nullable Bundle args, int requestCode, int animType, int windowMode) {
        start(fragment, null, fragmentClass, args, requestCode, animType, false, false, windowMode);
    }

    /**
     * A boolean fifth argument picks this overload over the animType one. So show(f, cls, args, 1,
     * true) sets the hide-keyboard extra, while show(f, cls, args, 1, 1) asks for the slide-in
     * transition.
     */
    public static void show(@NonNull Fragment fragment, @NonNull String fragmentClass, @Nullable Bundle args, int requestCode, boolean hideKeyboard) {
        start(fragment, null, fragmentClass, args, requestCode, ANIM_NONE, hideKeyboard, false, 0);
    }

    public static void show(@NonNull Activity activity, @NonNull String fragmentClass, @Nullable Bundle args, int requestCode, boolean hideKeyboard) {
        start(null, activity, fragmentClass, args, requestCode, ANIM_NONE, hideKeyboard, false, 0);
    }

    public static void show(@NonNull Fragment fragment, @NonNull String fragmentClass, @Nullable Bundle args, int requestCode, boolean hideKeyboard, boolean showInDialogMode) {
        start(fragment, null, fragmentClass, args, requestCode, ANIM_NONE, hideKeyboard, showInDialogMode, 0);
    }

    public static void show(@NonNull Fragment fragment, @NonNull String fragmentClass, @Nullable Bundle args, int requestCode, int animType, boolean hideKeyboard, int windowMode) {
        start(fragment, null, fragmentClass, args, requestCode, animType, hideKeyboard, false, windowMode);
    }

    public static void show(@NonNull Activity activity, @NonNull String fragmentClass, @Nullable Bundle args, int requestCode, int animType, boolean hideKeyboard, int windowMode) {
        start(null, activity, fragmentClass, args, requestCode, animType, hideKeyboard, false, windowMode);
    }

    public static void show(@NonNull Activity activity, @NonNull String fragmentClass, @Nullable Bundle args, int requestCode, boolean hideKeyboard, boolean showInDialogMode, int windowMode) {
        start(null, activity, fragmentClass, args, requestCode, ANIM_NONE, hideKeyboard, showInDialogMode, windowMode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the hosted fragment by itself, so adding it
        // again would create a second copy under the same tag.
        if (savedInstanceState != null) {
            return;
        }
        String fragmentClass = getIntent().getStringExtra(ARG_FRAGMENT_CLASS);
        // Without a class name there is nothing to host, so the activity closes at once.
        if (fragmentClass == null) {
            finish();
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        // The fragment factory creates the fragment from its class name; a name that is not a
        // loadable Fragment fails here with an exception.
        Fragment fragment = fm.getFragmentFactory().instantiate(getClassLoader(), fragmentClass);
        // The arguments are set before the fragment is added, so the fragment sees them from its
        // own onCreate onward.
        fragment.setArguments(getIntent().getBundleExtra(ARG_FRAGMENT_ARGUMENTS));
        // commitNow adds the fragment synchronously, so hosted finds it as soon as onCreate
        // returns.
        fm.beginTransaction().add(android.R.id.content, fragment, TAG_FRAGMENT).commitNow();
    }

    @Nullable
    private Fragment hosted() {
        return getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENT);
    }

    @Override
    public void onBackPressed() {
        // The fragment is asked through the first of the four interfaces it implements, in this
        // order. A fragment that implements both FragmentCallback and FragmentListener is asked
        // only as a FragmentCallback. If no interface matches, or the handler returns false, the
        // default back handling runs.
        Fragment fragment = hosted();
        boolean handled = false;
        if (fragment instanceof FragmentCallback) {
            handled = ((FragmentCallback) fragment).onBackPressed();
        } else if (fragment instanceof FragmentListener) {
            handled = ((FragmentListener) fragment).onBackPressed();
        } else if (fragment instanceof BackPressHandler) {
            handled = ((BackPressHandler) fragment).onBackPressed();
        } else if (fragment instanceof BackPressedHandler) {
            handled = ((BackPressedHandler) fragment).onbackpressed();
        }
        if (!handled) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onSearchRequested() {
        // When the fragment is not a FragmentCallback, or no fragment is found, the activity falls
        // back to the inherited search handling.
        Fragment fragment = hosted();
        if (fragment instanceof FragmentCallback) {
            return ((FragmentCallback) fragment).onSearchRequested();
        }
        return super.onSearchRequested();
    }
}
