/*
 * Gives typed access to a LinearLayout-rooted header holding an AvatarView and a ZMCommonTextView.
 * inflate builds the tree and passes it to bind, which finds both children by id in order and
 * constructs the binding only when both exist, throwing with the first missing view's resource
 * name otherwise.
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

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmAvatarDialogHeaderBinding implements ViewBinding {

    @NonNull
    public final AvatarView avatarView;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ZMCommonTextView txtName;

    /**
     * Inflates with no parent, so root layout parameters are not resolved against a container.
     */
    @NonNull
    public static ZmAvatarDialogHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because addView is called on it directly
     * after inflation.
     */
    @NonNull
    public static ZmAvatarDialogHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.zm_avatar_dialog_header, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmAvatarDialogHeaderBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatarView, @NonNull ZMCommonTextView txtName) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.txtName = txtName;
    }

    @NonNull
    public static ZmAvatarDialogHeaderBinding bind(@NonNull View rootView) {
        // avatarView is searched first; if it is absent, txtName is never looked up and the
        // message names avatarView even when both are missing.
        int id = R.id.avatarView;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(rootView, id);
        if (avatarView != null) {
            id = R.id.txtName;
            ZMCommonTextView txtName = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtName != null) {
                // The root cast to LinearLayout happens only after both children are found, so a
                // wrong root type surfaces as ClassCastException rather than the missing-view
                // message.
                return new ZmAvatarDialogHeaderBinding((LinearLayout) rootView, avatarView, txtName);
            }
        }
        // id holds whichever lookup failed last, the first missing one in order.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
