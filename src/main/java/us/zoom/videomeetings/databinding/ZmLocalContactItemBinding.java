/*
 * Gives typed access to the zm_local_contact_item layout: a LinearLayout row with an AvatarView,
 * an invite Button, a txtAdded label and a ZMSimpleEmojiTextView for the screen name. inflate
 * creates the row and passes it to bind. bind checks the four children in declaration order and
 * constructs the binding only if all are found. The constructor is private, so bind is the only
 * way to obtain an instance.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.ZMSimpleEmojiTextView;

public final class ZmLocalContactItemBinding implements ViewBinding {
    @NonNull
    public final AvatarView avatarView;
    @NonNull
    public final Button btnInvite;
    /**
     * Kept private and returned by getRoot typed as LinearLayout, so callers get the row view
     * without a cast.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView txtAdded;
    @NonNull
    public final ZMSimpleEmojiTextView txtScreenName;

    @NonNull
    public static ZmLocalContactItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmLocalContactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is handed to the inflater only for layout params; attaching happens afterwards,
        // and only when attachToParent is true.
        View root = inflater.inflate(R.layout.zm_local_contact_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmLocalContactItemBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatarView, @NonNull Button btnInvite, @NonNull TextView txtAdded, @NonNull ZMSimpleEmojiTextView txtScreenName) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.btnInvite = btnInvite;
        this.txtAdded = txtAdded;
        this.txtScreenName = txtScreenName;
    }

    @NonNull
    public static ZmLocalContactItemBinding bind(@NonNull View rootView) {
        // Lookups run in the order avatarView, btnInvite, txtAdded, txtScreenName; id always holds
        // the one last tried, so a null result leaves the missing view's id for the exception
        // message.
        int id = R.id.avatarView;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(rootView, id);
        if (avatarView != null) {
            id = R.id.btnInvite;
            Button btnInvite = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnInvite != null) {
                id = R.id.txtAdded;
                TextView txtAdded = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (txtAdded != null) {
                    id = R.id.txtScreenName;
                    ZMSimpleEmojiTextView txtScreenName = (ZMSimpleEmojiTextView) ViewBindings.findChildViewById(rootView, id);
                    if (txtScreenName != null) {
                        // Only reached when every child exists; the root itself must be a
                        // LinearLayout for the cast.
                        return new ZmLocalContactItemBinding((LinearLayout) rootView, avatarView, btnInvite, txtAdded, txtScreenName);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
