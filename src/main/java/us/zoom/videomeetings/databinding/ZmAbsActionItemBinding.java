/*
 * Binds the zm_abs_action_item layout: a ConstraintLayout root with two ImageViews and a TextView.
 * Inflation goes through bind, which requires all three children and then builds the binding. The
 * root is stored twice, in the private root field returned by getRoot and in the public rootView
 * field, so both refer to the same object.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmAbsActionItemBinding implements ViewBinding {
    /**
     * Backing field for getRoot; the public rootView field below points to this same view.
     */
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final ImageView ivNextArrow;
    @NonNull
    public final ImageView ivSelectedLanguage;
    /**
     * Despite the name, this is not a separate child: bind passes the root itself here.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView tvItem;

    @NonNull
    public static ZmAbsActionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmAbsActionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_abs_action_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * bind passes the same root view as the first and fourth arguments; each fills its own field.
     */
    private ZmAbsActionItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNextArrow,
            @NonNull ImageView ivSelectedLanguage, @NonNull ConstraintLayout rootView2,
            @NonNull TextView tvItem) {
        this.root = rootView;
        this.ivNextArrow = ivNextArrow;
        this.ivSelectedLanguage = ivSelectedLanguage;
        this.rootView = rootView2;
        this.tvItem = tvItem;
    }

    /**
     * id tracks the lookup just tried, so the exception names the first of ivNextArrow,
     * ivSelectedLanguage and tvItem that is absent.
     */
    @NonNull
    public static ZmAbsActionItemBinding bind(@NonNull View rootView) {
        int id = R.id.ivNextArrow;
        ImageView ivNextArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivNextArrow != null) {
            id = R.id.ivSelectedLanguage;
            ImageView ivSelectedLanguage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSelectedLanguage != null) {
                // The cast happens before tvItem is looked up, so a root that is not a
                // ConstraintLayout throws ClassCastException even when tvItem is missing.
                ConstraintLayout rootView2 = (ConstraintLayout) rootView;
                id = R.id.tvItem;
                TextView tvItem = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvItem != null) {
                    return new ZmAbsActionItemBinding((ConstraintLayout) rootView, ivNextArrow,
                            ivSelectedLanguage, rootView2, tvItem);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
