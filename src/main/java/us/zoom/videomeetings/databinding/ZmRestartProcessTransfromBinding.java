/*
 * Binds a layout with a FrameLayout root to two ImageViews, a LinearLayout and two TextViews held
 * in final public fields. Both inflate overloads end in bind, which resolves the five children in
 * sequence. bind builds an instance through the private constructor only when none of them is
 * missing; otherwise it throws and names the first absent id. getRoot returns the FrameLayout that
 * bind received.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmRestartProcessTransfromBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView arrowImgView;

    @NonNull
    public final ImageView transformImgView;

    @NonNull
    public final LinearLayout transformLayout;

    @NonNull
    public final TextView transformText;

    @NonNull
    public final TextView transformTextTips;

    @NonNull
    public static ZmRestartProcessTransfromBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with no parent and attachToParent false, leaving the root detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmRestartProcessTransfromBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false keeps the returned view the layout root rather than the parent, which bind
        // needs. The parent, when given, only supplies layout parameters.
        View root = layoutInflater.inflate(R.layout.zm_restart_process_transfrom, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmRestartProcessTransfromBinding bind(@NonNull View view) {
        // The lookups follow the field order, so a missing arrowImgView is reported first even if
        // later views are also absent.
        int id = R.id.arrowImgView;
        ImageView arrowImgView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (arrowImgView != null) {
            id = R.id.transformImgView;
            ImageView transformImgView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (transformImgView != null) {
                id = R.id.transformLayout;
                LinearLayout transformLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (transformLayout != null) {
                    id = R.id.transformText;
                    TextView transformText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (transformText != null) {
                        id = R.id.transformTextTips;
                        TextView transformTextTips = (TextView) ViewBindings.findChildViewById(view, id);
                        if (transformTextTips != null) {
                            // The root cast requires the view to be a FrameLayout, which matches
                            // the type getRoot returns.
                            return new ZmRestartProcessTransfromBinding((FrameLayout) view, arrowImgView, transformImgView, transformLayout, transformText, transformTextTips);
                        }
                    }
                }
            }
        }
        // id holds the last id tried. For example, it is R.id.transformText when the first three
        // views are found and that one is not.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    private ZmRestartProcessTransfromBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrowImgView, @NonNull ImageView transformImgView, @NonNull LinearLayout transformLayout, @NonNull TextView transformText, @NonNull TextView transformTextTips) {
        this.rootView = rootView;
        this.arrowImgView = arrowImgView;
        this.transformImgView = transformImgView;
        this.transformLayout = transformLayout;
        this.transformText = transformText;
        this.transformTextTips = transformTextTips;
    }
}
