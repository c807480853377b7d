/*
 * Binds the zm_pbx_callerid_top_slot_layout header to typed fields. Its ZMPrismConstraintLayout
 * root is also exposed as titleBar, and four children are required below it. inflate creates the
 * header and passes it to bind. bind looks up close, divider, subTitle and title in that order and
 * builds the binding only when all four exist; otherwise it throws naming the first one missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.layout.ZMPrismConstraintLayout;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class ZmPbxCalleridTopSlotLayoutBinding implements ViewBinding {
    private final ZMPrismConstraintLayout rootView;
    public final ZMPrismButton close;
    public final View divider;
    public final ZMPrismTextView subTitle;
    public final ZMPrismTextView title;
    public final ZMPrismConstraintLayout titleBar;

    public static ZmPbxCalleridTopSlotLayoutBinding inflate(LayoutInflater layoutInflater) {
        return ZmPbxCalleridTopSlotLayoutBinding.inflate(layoutInflater, null, false);
    }

    public static ZmPbxCalleridTopSlotLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the parent only provides layout params. Attaching happens
        // through addView when attachToParent is true, which needs a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.zm_pbx_callerid_top_slot_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return ZmPbxCalleridTopSlotLayoutBinding.bind(view);
    }

    @Override
    public ZMPrismConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmPbxCalleridTopSlotLayoutBinding(ZMPrismConstraintLayout rootView, ZMPrismButton close, View divider, ZMPrismTextView subTitle, ZMPrismTextView title, ZMPrismConstraintLayout titleBar) {
        this.rootView = rootView;
        this.close = close;
        this.divider = divider;
        this.subTitle = subTitle;
        this.title = title;
        this.titleBar = titleBar;
    }

    public static ZmPbxCalleridTopSlotLayoutBinding bind(View view) {
        // id is overwritten before each lookup, so it names whichever child failed. For example,
        // if close and divider are found but subTitle is not, the message names subTitle and title
        // is never searched.
        int id = R.id.close;
        ZMPrismButton closeButton = (ZMPrismButton) ViewBindings.findChildViewById(view, id);
        if (closeButton != null) {
            id = R.id.divider;
            // divider is kept as a plain View with no cast, so any view type carrying that ID
            // satisfies the lookup.
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider != null) {
                id = R.id.subTitle;
                ZMPrismTextView subTitle = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
                if (subTitle != null) {
                    id = R.id.title;
                    ZMPrismTextView title = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
                    if (title != null) {
                        // The root view doubles as titleBar.
                        ZMPrismConstraintLayout rootLayout = (ZMPrismConstraintLayout) view;
                        // Passing rootLayout twice makes getRoot() and titleBar the same object.
                        // No lookup is made for titleBar, and the root cast happens only after all
                        // four children are found.
                        return new ZmPbxCalleridTopSlotLayoutBinding(rootLayout, closeButton, divider, subTitle, title, rootLayout);
                    }
                }
            }
        }
        // This line is reached only through a null lookup; the resource name tells which required
        // child is absent.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
