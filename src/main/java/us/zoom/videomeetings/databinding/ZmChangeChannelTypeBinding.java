/*
 * Holds typed references to the views of the zm_change_channel_type layout, so callers need not
 * look up IDs again. Both inflate overloads pass the new view tree to bind. bind searches for six
 * required child IDs and builds an instance only when it finds all of them. Otherwise it throws a
 * NullPointerException that names the first missing ID. The root must be a LinearLayout, because
 * bind casts it without a check, and getRoot returns that same object.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.videomeetings.R;

public final class ZmChangeChannelTypeBinding implements ViewBinding {
    /**
     * The view passed to bind. It is private and reached only through getRoot.
     */
    private final LinearLayout rootView;
    public final ImageView imgPrivateGroupType;
    public final ImageView imgPublicGroupType;
    public final LinearLayout panelPrivateGroup;
    public final LinearLayout panelPublicGroup;
    public final ZMPrismDefaultTopBar topBar;
    public final TextView txtUnreadHintDes;

    /**
     * After the root, the arguments come in the order bind looks the views up. The constructor is
     * private, so every instance comes from bind and every view field is non-null.
     */
    private ZmChangeChannelTypeBinding(LinearLayout linearLayout, ImageView imageView, ImageView imageView2, LinearLayout linearLayout2, LinearLayout linearLayout3, ZMPrismDefaultTopBar zMPrismDefaultTopBar, TextView textView) {
        this.rootView = linearLayout;
        this.imgPrivateGroupType = imageView;
        this.imgPublicGroupType = imageView2;
        this.panelPrivateGroup = linearLayout2;
        this.panelPublicGroup = linearLayout3;
        this.topBar = zMPrismDefaultTopBar;
        this.txtUnreadHintDes = textView;
    }

    /**
     * The lookups run in a fixed order and stop at the first miss. id is overwritten before each
     * search, so after a miss it still holds the ID that failed. For example, if both image views
     * exist but panelPrivateGroup does not, id equals R.id.panelPrivateGroup when control falls
     * through to the throw.
     */
    public static ZmChangeChannelTypeBinding bind(View view) {
        int id = R.id.imgPrivateGroupType;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.imgPublicGroupType;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView2 != null) {
                id = R.id.panelPrivateGroup;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (linearLayout != null) {
                    id = R.id.panelPublicGroup;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (linearLayout2 != null) {
                        id = R.id.topBar;
                        ZMPrismDefaultTopBar zMPrismDefaultTopBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(view, id);
                        if (zMPrismDefaultTopBar != null) {
                            id = R.id.txtUnreadHintDes;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView != null) {
                                return new ZmChangeChannelTypeBinding((LinearLayout) view, imageView, imageView2, linearLayout, linearLayout2, zMPrismDefaultTopBar, textView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric ID into its
        // package:type/entry name so the message is readable.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ZmChangeChannelTypeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmChangeChannelTypeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater gets false even when attaching is requested, so viewGroup only supplies
        // layout params here. The view is added below with addView, so a true flag needs a
        // non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.zm_change_channel_type, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
