/*
 * Binds the zm_subgroup_remove_member_item layout, a LinearLayout row with an AvatarView and the
 * text views txtIsActive, txtRole and txtScreenName. bind looks those four children up in that
 * order. If all exist, it builds the binding with the row root serving as both rootView and
 * btnMemberItem.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;

public final class ZmSubgroupRemoveMemberItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AvatarView avatarView;

    /**
     * Not looked up by ID: it is the same LinearLayout object as the root, so a click listener set
     * here covers the whole row.
     */
    @NonNull
    public final LinearLayout btnMemberItem;

    @NonNull
    public final TextView txtIsActive;

    @NonNull
    public final TextView txtRole;

    @NonNull
    public final TextView txtScreenName;

    @NonNull
    public static ZmSubgroupRemoveMemberItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmSubgroupRemoveMemberItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater gets attachToRoot false so it returns the item root rather than viewGroup,
        // which keeps bind's cast valid. Attaching, when requested, happens on the next line and
        // needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.zm_subgroup_remove_member_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmSubgroupRemoveMemberItemBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatarView, @NonNull LinearLayout btnMemberItem, @NonNull TextView txtIsActive, @NonNull TextView txtRole, @NonNull TextView txtScreenName) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.btnMemberItem = btnMemberItem;
        this.txtIsActive = txtIsActive;
        this.txtRole = txtRole;
        this.txtScreenName = txtScreenName;
    }

    @NonNull
    public static ZmSubgroupRemoveMemberItemBinding bind(@NonNull View view) {
        int id = R.id.avatarView;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, id);
        if (avatarView != null) {
            // The cast runs after avatarView is found but before the text views are checked. A
            // non-LinearLayout root that has an avatarView fails here with ClassCastException
            // instead of naming a missing text view.
            LinearLayout linearLayout = (LinearLayout) view;
            id = R.id.txtIsActive;
            TextView txtIsActive = (TextView) ViewBindings.findChildViewById(view, id);
            if (txtIsActive != null) {
                id = R.id.txtRole;
                TextView txtRole = (TextView) ViewBindings.findChildViewById(view, id);
                if (txtRole != null) {
                    id = R.id.txtScreenName;
                    TextView txtScreenName = (TextView) ViewBindings.findChildViewById(view, id);
                    if (txtScreenName != null) {
                        return new ZmSubgroupRemoveMemberItemBinding(linearLayout, avatarView, linearLayout, txtIsActive, txtRole, txtScreenName);
                    }
                }
            }
        }
        // The message uses id as the last lookup left it. For example, with avatarView and
        // txtIsActive present but txtRole absent, it reports txtRole's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
