/*
 * Binds the layout of one tab row in a more-tabs list: a ConstraintLayout root with an arrow
 * image, a tab image, a tab name text and an unread-count badge. The two inflate overloads share
 * one path that ends in bind. bind resolves the four children by id in order and only constructs
 * the holder when all four are present. Otherwise it throws naming the first missing id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.badge.ZMPrismNotifierBadgeImageView;
import us.zoom.prism.image.ZMPrismImageView;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class ZmItemViewTabInMoreTabsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * arrowIv and tabImg share a type, so their order in the constructor call decides which field
     * gets which view.
     */
    @NonNull
    public final ZMPrismImageView arrowIv;

    @NonNull
    public final ZMPrismImageView tabImg;

    @NonNull
    public final ZMPrismTextView tabNameTv;

    @NonNull
    public final ZMPrismNotifierBadgeImageView unreadCountIv;

    @NonNull
    public static ZmItemViewTabInMoreTabsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmItemViewTabInMoreTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The flag is applied by addView below rather than by inflate, so the root of this row
        // layout is what bind receives.
        View root = inflater.inflate(R.layout.zm_item_view_tab_in_more_tabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ZmItemViewTabInMoreTabsBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ZMPrismImageView arrowIv,
        @NonNull ZMPrismImageView tabImg,
        @NonNull ZMPrismTextView tabNameTv,
        @NonNull ZMPrismNotifierBadgeImageView unreadCountIv
    ) {
        this.rootView = rootView;
        this.arrowIv = arrowIv;
        this.tabImg = tabImg;
        this.tabNameTv = tabNameTv;
        this.unreadCountIv = unreadCountIv;
    }

    @NonNull
    public static ZmItemViewTabInMoreTabsBinding bind(@NonNull View rootView) {
        // Lookups run arrow, image, name, badge. With two missing views, only the earlier one in
        // this order is reported, because the chain stops at the first null.
        int id = R.id.arrow_iv;
        ZMPrismImageView arrowIv = (ZMPrismImageView) ViewBindings.findChildViewById(rootView, id);
        if (arrowIv != null) {
            id = R.id.tab_img;
            ZMPrismImageView tabImg = (ZMPrismImageView) ViewBindings.findChildViewById(rootView, id);
            if (tabImg != null) {
                id = R.id.tab_name_tv;
                ZMPrismTextView tabNameTv = (ZMPrismTextView) ViewBindings.findChildViewById(rootView, id);
                if (tabNameTv != null) {
                    id = R.id.unread_count_iv;
                    ZMPrismNotifierBadgeImageView unreadCountIv = (ZMPrismNotifierBadgeImageView) ViewBindings.findChildViewById(rootView, id);
                    if (unreadCountIv != null) {
                        // The root is cast to ConstraintLayout only here, after all children were
                        // found. A root of another type fails with ClassCastException rather than
                        // the missing-view message.
                        return new ZmItemViewTabInMoreTabsBinding((ConstraintLayout) rootView, arrowIv, tabImg, tabNameTv, unreadCountIv);
                    }
                }
            }
        }

        // id here is the last id assigned before the failed lookup, resolved to its resource name
        // for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
