/*
 * Wraps the zm_livestream_reminder_dialog layout, a ConstraintLayout root with one FrameLayout
 * child, livestream_webViewPage, exposed so callers can fill it. inflate builds the view and hands
 * it to bind, which resolves that single child or throws.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmLivestreamReminderDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout livestreamWebViewPage;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static ZmLivestreamReminderDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmLivestreamReminderDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent supply layout params without adding
        // the view; the addView below attaches it only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.zm_livestream_reminder_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmLivestreamReminderDialogBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout livestreamWebViewPage) {
        this.rootView = rootView;
        this.livestreamWebViewPage = livestreamWebViewPage;
    }

    @NonNull
    public static ZmLivestreamReminderDialogBinding bind(@NonNull View rootView) {
        int id = R.id.livestream_webViewPage;
        // findChildViewById searches the root's descendants, so the FrameLayout must sit below the
        // root, not be the root itself.
        FrameLayout livestreamWebViewPage = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (livestreamWebViewPage != null) {
            return new ZmLivestreamReminderDialogBinding((ConstraintLayout) rootView, livestreamWebViewPage);
        }
        // The message carries the resource name of livestream_webViewPage, the only id checked
        // here.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
