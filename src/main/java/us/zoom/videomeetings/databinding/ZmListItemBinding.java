/*
 * Gives typed access to the views of the zm_list_item layout: a RelativeLayout root holding a
 * select ImageView and two text views. Both inflate overloads create the layout and hand it to
 * bind, which looks up every required child by ID and only then builds the holder through the
 * private constructor, so a holder exists only when all three children were found. Callers then
 * read the public final fields or getRoot.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final ZMCommonTextView txtLabel;

    @NonNull
    public final ZMCommonTextView txtSubLabel;

    @NonNull
    public static ZmListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no parent LayoutParams and nothing is
        // attached.
        return inflate(layoutInflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ZmListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false even when z is true, so the parent here only supplies LayoutParams
        // and attaching is left to addView below; z true with a null viewGroup therefore fails at
        // that call.
        View view = layoutInflater.inflate(R.layout.zm_list_item, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }

        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    private ZmListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSelect, @NonNull ZMCommonTextView txtLabel, @NonNull ZMCommonTextView txtSubLabel) {
        this.rootView = rootView;
        this.ivSelect = ivSelect;
        this.txtLabel = txtLabel;
        this.txtSubLabel = txtSubLabel;
    }

    @NonNull
    public static ZmListItemBinding bind(@NonNull View view) {
        String resourceName;
        // id tracks the lookup in progress, so when a lookup returns null the exception below
        // names that view; for example, if ivSelect is found but txtLabel is not, the message
        // carries txtLabel's resource name and txtSubLabel is never searched.
        int id = R.id.ivSelect;
        ImageView ivSelect = (ImageView)ViewBindings.findChildViewById(view, id);
        if (ivSelect != null) {
            id = R.id.txtLabel;
            ZMCommonTextView txtLabel = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
            if (txtLabel != null) {
                id = R.id.txtSubLabel;
                ZMCommonTextView txtSubLabel = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
                if (txtSubLabel != null) {
                    // The cast assumes the root passed in is a RelativeLayout; any other root type
                    // throws ClassCastException here.
                    return new ZmListItemBinding((RelativeLayout)view, ivSelect, txtLabel, txtSubLabel);
                }

            }

        }

        resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
