/*
 * Binds the zm_subgroup_more_list_item_view layout, a LinearLayout row with two avatar views and
 * the text views txtGroupName and unreadMsgCount. bind checks four children in order,
 * DMgroupAvatar, normalGroupAvatar, txtGroupName and unreadMsgCount, and builds the binding only
 * when all are present. The row root itself fills both rootView and subgroupItemView, so those two
 * fields always refer to the same object.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;

public final class ZmSubgroupMoreListItemViewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from the child with ID DMgroupAvatar; the constructor receives it under the parameter
     * name avatarView.
     */
    @NonNull
    public final AvatarView DMgroupAvatar;

    @NonNull
    public final AppCompatImageView normalGroupAvatar;

    @NonNull
    public final LinearLayout subgroupItemView;

    @NonNull
    public final TextView txtGroupName;

    @NonNull
    public final TextView unreadMsgCount;

    @NonNull
    public static ZmSubgroupMoreListItemViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmSubgroupMoreListItemViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets it provide the row's layout params while
        // the call still returns the row root itself. Callers that set attachToParent must also
        // pass a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.zm_subgroup_more_list_item_view, viewGroup, false);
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

    private ZmSubgroupMoreListItemViewBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatarView, @NonNull AppCompatImageView normalGroupAvatar, @NonNull LinearLayout subgroupItemView, @NonNull TextView txtGroupName, @NonNull TextView unreadMsgCount) {
        this.rootView = rootView;
        this.DMgroupAvatar = avatarView;
        this.normalGroupAvatar = normalGroupAvatar;
        this.subgroupItemView = subgroupItemView;
        this.txtGroupName = txtGroupName;
        this.unreadMsgCount = unreadMsgCount;
    }

    @NonNull
    public static ZmSubgroupMoreListItemViewBinding bind(@NonNull View view) {
        int id = R.id.DMgroupAvatar;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, id);
        if (avatarView != null) {
            id = R.id.normalGroupAvatar;
            AppCompatImageView normalGroupAvatar = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (normalGroupAvatar != null) {
                // The cast to LinearLayout runs only after both avatar lookups succeed. A root of
                // another type that lacks DMgroupAvatar therefore throws the missing-view
                // NullPointerException, while one that has both avatars throws ClassCastException
                // here.
                LinearLayout linearLayout = (LinearLayout) view;
                id = R.id.txtGroupName;
                TextView txtGroupName = (TextView) ViewBindings.findChildViewById(view, id);
                if (txtGroupName != null) {
                    id = R.id.unreadMsgCount;
                    TextView unreadMsgCount = (TextView) ViewBindings.findChildViewById(view, id);
                    if (unreadMsgCount != null) {
                        return new ZmSubgroupMoreListItemViewBinding(linearLayout, avatarView, normalGroupAvatar, linearLayout, txtGroupName, unreadMsgCount);
                    }
                }
            }
        }
        // Reached only through a failed lookup; id still holds the ID last tried, so the message
        // names the first missing child.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
