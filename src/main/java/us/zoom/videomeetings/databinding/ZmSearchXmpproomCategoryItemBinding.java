/*
 * Binds the zm_search_xmpproom_category_item layout, a LinearLayout root holding one
 * ZMSimpleEmojiTextView with id txtCategoryItem. Inflating creates the view tree and hands it to
 * bind, which looks up the child and builds the binding, so the public field is set for every
 * instance.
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
import us.zoom.zmsg.view.ZMSimpleEmojiTextView;

public final class ZmSearchXmpproomCategoryItemBinding implements ViewBinding {
    @NonNull
    public final ZMSimpleEmojiTextView txtCategoryItem;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public static ZmSearchXmpproomCategoryItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmSearchXmpproomCategoryItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used here only for layout params; the view is not attached until the check
        // below, and only when attachToParent is true, which then requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.zm_search_xmpproom_category_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmSearchXmpproomCategoryItemBinding(@NonNull LinearLayout rootView, @NonNull ZMSimpleEmojiTextView txtCategoryItem) {
        this.rootView = rootView;
        this.txtCategoryItem = txtCategoryItem;
    }

    @NonNull
    public static ZmSearchXmpproomCategoryItemBinding bind(@NonNull View view) {
        // If a view with id txtCategoryItem exists but is of another class, this cast throws
        // ClassCastException instead of reaching the NullPointerException below.
        ZMSimpleEmojiTextView txtCategoryItem = (ZMSimpleEmojiTextView) ViewBindings.findChildViewById(view, R.id.txtCategoryItem);
        if (txtCategoryItem != null) {
            return new ZmSearchXmpproomCategoryItemBinding((LinearLayout) view, txtCategoryItem);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.txtCategoryItem)));
    }
}
