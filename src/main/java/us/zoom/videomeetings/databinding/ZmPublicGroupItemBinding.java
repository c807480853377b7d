/*
 * Gives typed access to the views of the zm_public_group_item layout: an avatar image, an e2e
 * icon, a session title view and two text views. Both inflate overloads end in bind, which finds
 * each child by ID under the root and passes them to the private constructor, so an instance
 * exists only when all five were found. The fields are final and set once there.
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

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.ZmSessionBriefInfoTitleView;

public final class ZmPublicGroupItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView avatarView;
    public final ImageView e2eIcon;
    public final ZmSessionBriefInfoTitleView sessionListItemTitleView;
    public final TextView txtCreator;
    public final TextView txtJoined;

    /**
     * Inflates with no parent and no attachment, so the caller has to add getRoot() to a container
     * itself.
     */
    public static ZmPublicGroupItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmPublicGroupItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is told not to attach in every case; the parent only supplies layout
        // params, and addView does the attaching, so viewGroup must be non-null when
        // attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.zm_public_group_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmPublicGroupItemBinding(LinearLayout linearLayout, ImageView imageView, ImageView imageView2, ZmSessionBriefInfoTitleView zmSessionBriefInfoTitleView, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.avatarView = imageView;
        this.e2eIcon = imageView2;
        this.sessionListItemTitleView = zmSessionBriefInfoTitleView;
        this.txtCreator = textView;
        this.txtJoined = textView2;
    }

    /**
     * Lookups run in field order and stop at the first missing child; for example, if txtCreator
     * is absent, txtJoined is not searched and the exception names txtCreator.
     */
    public static ZmPublicGroupItemBinding bind(View view) {
        int i = R.id.avatarView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.e2eIcon;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = R.id.sessionListItemTitleView;
                ZmSessionBriefInfoTitleView zmSessionBriefInfoTitleView = (ZmSessionBriefInfoTitleView) ViewBindings.findChildViewById(view, i);
                if (zmSessionBriefInfoTitleView != null) {
                    i = R.id.txtCreator;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = R.id.txtJoined;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView2 != null) {
                            // The root is cast to LinearLayout, so a root of another type fails
                            // with ClassCastException rather than the missing-view error.
                            return new ZmPublicGroupItemBinding((LinearLayout) view, imageView, imageView2, zmSessionBriefInfoTitleView, textView, textView2);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; i still holds that lookup's ID, so the message
        // names the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
