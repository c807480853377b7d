/*
 * Binds R.layout.zm_raisehand_tip to typed fields, with the LinearLayout root serving both as the
 * binding root and as its content field. The inflate overloads pass the root to bind. bind casts
 * the root, looks up the image and message views beneath it, and throws naming the first one
 * missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmRaisehandTipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final ImageView imgRaiseHand;
    @NonNull
    public final ZMCommonTextView txtMessage;

    /**
     * When called from bind, rootView and content receive the same LinearLayout, so both fields
     * point at one view.
     */
    private ZmRaisehandTipBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content, @NonNull ImageView imgRaiseHand, @NonNull ZMCommonTextView txtMessage) {
        this.rootView = rootView;
        this.content = content;
        this.imgRaiseHand = imgRaiseHand;
        this.txtMessage = txtMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmRaisehandTipBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ZmRaisehandTipBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attaching is left to the addView below, which needs a non-null viewGroup when
        // attachToParent is true.
        View root = layoutInflater.inflate(R.layout.zm_raisehand_tip, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmRaisehandTipBinding bind(@NonNull View rootView) {
        String missingId;
        // The root view doubles as the "content" view
        LinearLayout content = (LinearLayout) rootView;
        // content is not looked up, since findChildViewById searches only below the root; the cast
        // above throws ClassCastException before any lookup if the root is not a LinearLayout.
        int id = R.id.imgRaiseHand;
        ImageView imgRaiseHand = ViewBindings.findChildViewById(rootView, id);
        if (imgRaiseHand != null) {
            id = R.id.txtMessage;
            ZMCommonTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtMessage != null) {
                // getRoot and content therefore return the identical object, and a change made
                // through either shows in both.
                return new ZmRaisehandTipBinding(content, content, imgRaiseHand, txtMessage);
            }
        }
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
