/*
 * Binds the backstage host-will-be-back layout to typed fields. inflate expands the layout and
 * passes its root to bind. bind requires dynamicLL, tvNotice and tvNoticePip beneath that root,
 * then builds the instance. constraintContent is never looked up: it is the root view itself, so
 * it and rootView refer to the same object.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmBackstageHostWillBeBackViewBinding implements ViewBinding {

    @NonNull
    public final View constraintContent;

    @NonNull
    public final LinearLayout dynamicLL;

    @NonNull
    private final View rootView;

    @NonNull
    public final View tvNotice;

    @NonNull
    public final View tvNoticePip;

    @NonNull
    public static ZmBackstageHostWillBeBackViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmBackstageHostWillBeBackViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params here, and attaching happens below. A true
        // attachToParent therefore needs a non-null parent.
        View view = layoutInflater.inflate(R.layout.zm_backstage_host_will_be_back_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmBackstageHostWillBeBackViewBinding bind(@NonNull View view) {
        // Lookups run dynamicLL, then tvNotice, then tvNoticePip, and id is updated before each
        // one. If only dynamicLL exists, the exception names tvNotice.
        int id = R.id.dynamicLL;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.tvNotice;
            View findChildViewById = ViewBindings.findChildViewById(view, id);
            if (findChildViewById != null) {
                id = R.id.tvNoticePip;
                View findChildViewById2 = ViewBindings.findChildViewById(view, id);
                if (findChildViewById2 != null) {
                    // view is passed twice, so both the rootView and constraintContent parameters
                    // receive the root.
                    return new ZmBackstageHostWillBeBackViewBinding(view, view, linearLayout, findChildViewById, findChildViewById2);
                }
            }
        }
        // Only reached when one of the three lookups returned null; the message carries the
        // resource name of the id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    private ZmBackstageHostWillBeBackViewBinding(@NonNull View view, @NonNull View view2, @NonNull LinearLayout linearLayout, @NonNull View view3, @NonNull View view4) {
        this.rootView = view;
        this.constraintContent = view2;
        this.dynamicLL = linearLayout;
        this.tvNotice = view3;
        this.tvNoticePip = view4;
    }
}
