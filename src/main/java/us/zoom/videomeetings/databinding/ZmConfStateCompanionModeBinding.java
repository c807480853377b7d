/*
 * Binds the companion-mode layout, giving typed fields for its logo image, tag text and topic
 * text. inflate creates the tree and passes it to bind, which finds three children by id and hands
 * them to the private constructor along with the root. bind either returns a binding with all
 * fields non-null or throws at the first missing id. The root must be a RelativeLayout.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmConfStateCompanionModeBinding implements ViewBinding {

    @NonNull
    public final ShapeableImageView companionModeLogoImage;

    @NonNull
    public final ZMCommonTextView companionModeTag;

    @NonNull
    public final ZMCommonTextView companionModeTxtTopic;

    /**
     * This is the root view itself, the same object that getRoot returns.
     */
    @NonNull
    public final RelativeLayout dynamicTopic;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public static ZmConfStateCompanionModeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so bind is the only caller. bind passes the same RelativeLayout as both the root
     * and dynamicTopic.
     */
    private ZmConfStateCompanionModeBinding(@NonNull RelativeLayout relativeLayout, @NonNull ShapeableImageView shapeableImageView, @NonNull ZMCommonTextView zMCommonTextView, @NonNull ZMCommonTextView zMCommonTextView2, @NonNull RelativeLayout relativeLayout2) {
        this.rootView = relativeLayout;
        this.companionModeLogoImage = shapeableImageView;
        this.companionModeTag = zMCommonTextView;
        this.companionModeTxtTopic = zMCommonTextView2;
        this.dynamicTopic = relativeLayout2;
    }

    @NonNull
    public static ZmConfStateCompanionModeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(R.layout.zm_conf_state_companion_mode, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    /**
     * Looks up the three children in field order; i holds the id of the last lookup, so a missing
     * one is named in the exception.
     */
    @NonNull
    public static ZmConfStateCompanionModeBinding bind(@NonNull View view) {
        // The resource ids use underscore names, while the fields that receive them use camel
        // case.
        int i = R.id.companion_mode_logo_image;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, i);
        if (shapeableImageView != null) {
            i = R.id.companion_mode_tag;
            ZMCommonTextView zMCommonTextView = (ZMCommonTextView) ViewBindings.findChildViewById(view, i);
            if (zMCommonTextView != null) {
                i = R.id.companion_mode_txt_topic;
                ZMCommonTextView zMCommonTextView2 = (ZMCommonTextView) ViewBindings.findChildViewById(view, i);
                if (zMCommonTextView2 != null) {
                    // The root is cast only after all three children are found; a root of another
                    // class throws ClassCastException here.
                    RelativeLayout relativeLayout = (RelativeLayout) view;
                    return new ZmConfStateCompanionModeBinding(relativeLayout, shapeableImageView, zMCommonTextView, zMCommonTextView2, relativeLayout);
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the package:type/entry
        // name of id i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
