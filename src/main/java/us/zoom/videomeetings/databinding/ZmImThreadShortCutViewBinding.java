/*
 * Wraps a layout whose root view is itself a ThreadShortcutView, so no child lookup is needed. The
 * inflate methods inflate that layout and pass its root to bind, which exposes the same view both
 * as the root and as shortCutView.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.ThreadShortcutView;

public final class ZmImThreadShortCutViewBinding implements ViewBinding {
    @NonNull
    private final ThreadShortcutView rootView;
    @NonNull
    public final ThreadShortcutView shortCutView;

    @NonNull
    public static ZmImThreadShortCutViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmImThreadShortCutViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's root; when attachToParent is
        // true, addView attaches it afterwards.
        View inflate = layoutInflater.inflate(R.layout.zm_im_thread_short_cut_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ThreadShortcutView getRoot() {
        return this.rootView;
    }

    private ZmImThreadShortCutViewBinding(@NonNull ThreadShortcutView threadShortcutView, @NonNull ThreadShortcutView threadShortcutView2) {
        this.rootView = threadShortcutView;
        this.shortCutView = threadShortcutView2;
    }

    @NonNull
    public static ZmImThreadShortCutViewBinding bind(@NonNull View view) {
        // A null view is rejected here with the message "rootView" before the cast is reached.
        if (view != null) {
            ThreadShortcutView threadShortcutView = (ThreadShortcutView) view;
            // The same instance fills both fields, so getRoot() and shortCutView always refer to
            // one view.
            return new ZmImThreadShortCutViewBinding(threadShortcutView, threadShortcutView);
        }
        throw new NullPointerException("rootView");
    }
}
