/*
 * Binds the screen shown while a call is connecting, with typed fields for the avatar, the
 * end-call button, two panels and the calling message and screen name texts. inflate creates the
 * tree and passes it to bind, which looks up six children by id and passes them to the private
 * constructor. bind either returns a binding with all fields non-null or throws naming the first
 * missing id. The root must be a ConstraintLayout.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmConfStateCallConnectingBinding implements ViewBinding {

    @NonNull
    public final AvatarView avatarView;

    @NonNull
    public final Button btnEndCall;

    /**
     * This is the root view itself, not a child; it is the same object that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout confStateCallConnecting;

    @NonNull
    public final LinearLayout panelBottomBar;

    @NonNull
    public final LinearLayout panelTitleCenter;

    @NonNull
    public final ZMCommonTextView txtMsgCalling;

    @NonNull
    public final ZMCommonTextView txtScreenName;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static ZmConfStateCallConnectingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so only bind builds instances. bind passes the same ConstraintLayout for both the
     * root and confStateCallConnecting.
     */
    private ZmConfStateCallConnectingBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AvatarView avatarView, @NonNull Button button, @NonNull ConstraintLayout constraintLayout2, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull ZMCommonTextView zMCommonTextView, @NonNull ZMCommonTextView zMCommonTextView2) {
        this.rootView = constraintLayout;
        this.avatarView = avatarView;
        this.btnEndCall = button;
        this.confStateCallConnecting = constraintLayout2;
        this.panelBottomBar = linearLayout;
        this.panelTitleCenter = linearLayout2;
        this.txtMsgCalling = zMCommonTextView;
        this.txtScreenName = zMCommonTextView2;
    }

    /**
     * attachToRoot is always false so bind receives the inflated root; with z true the root is
     * added by addView, which requires a non-null viewGroup.
     */
    @NonNull
    public static ZmConfStateCallConnectingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(R.layout.zm_conf_state_call_connecting, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    /**
     * Looks up the children in field order; i holds the id just searched, so when a lookup returns
     * null the throw names it.
     */
    @NonNull
    public static ZmConfStateCallConnectingBinding bind(@NonNull View view) {
        int i = R.id.avatarView;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, i);
        if (avatarView != null) {
            i = R.id.btnEndCall;
            Button button = (Button) ViewBindings.findChildViewById(view, i);
            if (button != null) {
                // The root is cast here, after only two lookups, so a root that is not a
                // ConstraintLayout throws ClassCastException before panelBottomBar and the later
                // ids are checked.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                i = R.id.panelBottomBar;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (linearLayout != null) {
                    i = R.id.panelTitleCenter;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (linearLayout2 != null) {
                        i = R.id.txtMsgCalling;
                        ZMCommonTextView zMCommonTextView = (ZMCommonTextView) ViewBindings.findChildViewById(view, i);
                        if (zMCommonTextView != null) {
                            i = R.id.txtScreenName;
                            ZMCommonTextView zMCommonTextView2 = (ZMCommonTextView) ViewBindings.findChildViewById(view, i);
                            if (zMCommonTextView2 != null) {
                                // The root is passed twice, as the root view and as
                                // confStateCallConnecting.
                                return new ZmConfStateCallConnectingBinding(constraintLayout, avatarView, button, constraintLayout, linearLayout, linearLayout2, zMCommonTextView, zMCommonTextView2);
                            }
                        }
                    }
                }
            }
        }
        // Reached only at a null lookup; the message carries the resource name of id i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
