/*
 * Binds the auto-reply detail dialog content, whose root is a FrameLayout holding a title
 * TextView, a RecyclerView and a NestedScrollView. inflate builds the view tree, then bind looks
 * up the three children in a fixed order and stops at the first that is absent. The result gives
 * callers typed fields instead of repeated findViewById calls.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmPbxSmsAutoReplyDetailDialogContentBinding implements ViewBinding {
    @NonNull
    public final TextView alertTitleInbound;
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RecyclerView rvInbound;
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public static ZmPbxSmsAutoReplyDetailDialogContentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmPbxSmsAutoReplyDetailDialogContentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false lets bind run on the new root itself rather than on
        // the parent that inflate would otherwise return.
        View inflate = layoutInflater.inflate(R.layout.zm_pbx_sms_auto_reply_detail_dialog_content, viewGroup, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, or this line throws
            // NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private ZmPbxSmsAutoReplyDetailDialogContentBinding(@NonNull FrameLayout frameLayout, @NonNull TextView textView, @NonNull RecyclerView recyclerView, @NonNull NestedScrollView nestedScrollView) {
        this.rootView = frameLayout;
        this.alertTitleInbound = textView;
        this.rvInbound = recyclerView;
        this.scrollView = nestedScrollView;
    }

    @NonNull
    public static ZmPbxSmsAutoReplyDetailDialogContentBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so after a failed branch it holds the id of the
        // first missing view.
        int id = R.id.alertTitle_inbound;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.rv_inbound;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                // Reached only when the title and the list were both found. For example, if
                // rv_inbound is absent, id stays R.id.rv_inbound, this lookup never runs, and the
                // message names rv_inbound.
                id = R.id.scrollView;
                NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
                if (nestedScrollView != null) {
                    // The root cast assumes the layout's top element is a FrameLayout.
                    return new ZmPbxSmsAutoReplyDetailDialogContentBinding((FrameLayout) view, textView, recyclerView, nestedScrollView);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
