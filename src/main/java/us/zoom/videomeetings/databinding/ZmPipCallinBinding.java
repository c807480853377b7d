/*
 * Binds the zm_pip_callin layout to typed view references. inflate builds the view tree and hands
 * the root to bind. bind looks up the avatar, caller-name and calling-message children by id and
 * throws on the first one it cannot find. On success the final fields point at those views, and
 * getRoot returns the LinearLayout root.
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

public final class ZmPipCallinBinding implements ViewBinding {
    @NonNull
    public final AvatarView avatarView;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout pipPanel;
    @NonNull
    public final ZMCommonTextView txtPipCallerName;
    @NonNull
    public final ZMCommonTextView txtPipMsgCalling;

    @NonNull
    public static ZmPipCallinBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmPipCallinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater take layout params from parent
        // without attaching the view. Attaching happens below only on request, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.zm_pip_callin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmPipCallinBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatarView, @NonNull LinearLayout pipPanel, @NonNull ZMCommonTextView txtPipCallerName, @NonNull ZMCommonTextView txtPipMsgCalling) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.pipPanel = pipPanel;
        this.txtPipCallerName = txtPipCallerName;
        this.txtPipMsgCalling = txtPipMsgCalling;
    }

    @NonNull
    public static ZmPipCallinBinding bind(@NonNull View view) {
        String str;
        // id always holds the id of the lookup just made, so when a lookup returns null the
        // exception below names that view. Checks stop at the first miss, in the order avatar,
        // caller name, calling message.
        int id = R.id.avatarView;
        AvatarView avatar = ViewBindings.findChildViewById(view, id);
        if (avatar != null) {
            // The root is cast only after the avatar is found. A root that is not a LinearLayout
            // throws ClassCastException here rather than the missing-view error.
            LinearLayout linearLayout = (LinearLayout) view;
            id = R.id.txtPipCallerName;
            ZMCommonTextView callerName = ViewBindings.findChildViewById(view, id);
            if (callerName != null) {
                id = R.id.txtPipMsgCalling;
                ZMCommonTextView msgCalling = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                if (msgCalling != null) {
                    return new ZmPipCallinBinding((LinearLayout) view, avatar, linearLayout, callerName, msgCalling);
                }
            }
        }
        // Turns the numeric id into its full resource name, so a missing caller-name view gives a
        // message ending in id/txtPipCallerName.
        str = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
