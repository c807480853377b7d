/*
 * Binds R.layout.zm_quick_search_list_items_header, a LinearLayout holding an ImageView and a
 * TextView, to typed fields. bind looks up starredIcon, then txtHeader, and returns a new binding
 * only when both exist; otherwise it throws with the name of the first one missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmQuickSearchListItemsHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView starredIcon;
    @NonNull
    public final TextView txtHeader;

    /**
     * Private; bind passes in the two views only after both lookups return non-null.
     */
    private ZmQuickSearchListItemsHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView starredIcon, @NonNull TextView txtHeader) {
        this.rootView = rootView;
        this.starredIcon = starredIcon;
        this.txtHeader = txtHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmQuickSearchListItemsHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ZmQuickSearchListItemsHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The attach flag is not forwarded to the inflater; the optional addView below does the
        // attaching and requires viewGroup when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.zm_quick_search_list_items_header, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmQuickSearchListItemsHeaderBinding bind(@NonNull View rootView) {
        String missingId;
        // If starredIcon is missing, id is still R.id.starredIcon when control falls through to
        // the throw, so txtHeader is never searched and the message names starredIcon.
        int id = R.id.starredIcon;
        ImageView starredIcon = ViewBindings.findChildViewById(rootView, id);
        if (starredIcon != null) {
            id = R.id.txtHeader;
            TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
            if (txtHeader != null) {
                return new ZmQuickSearchListItemsHeaderBinding((LinearLayout) rootView, starredIcon, txtHeader);
            }
        }
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
