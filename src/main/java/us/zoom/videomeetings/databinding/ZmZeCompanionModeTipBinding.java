/*
 * Binds the zm_ze_companion_mode_tip layout: a CardView root holding an AppCompatImageView icon
 * and a TextView message. inflate produces the card detached and optionally adds it to the parent
 * before calling bind. bind requires the icon first and the message second, then builds the
 * instance with the card as root.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmZeCompanionModeTipBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;
    @NonNull
    public final AppCompatImageView zmZeCompanionModeIcon;
    @NonNull
    public final TextView zmZeCompanionModeMessage;

    private ZmZeCompanionModeTipBinding(@NonNull CardView rootView, @NonNull AppCompatImageView zmZeCompanionModeIcon, @NonNull TextView zmZeCompanionModeMessage) {
        this.rootView = rootView;
        this.zmZeCompanionModeIcon = zmZeCompanionModeIcon;
        this.zmZeCompanionModeMessage = zmZeCompanionModeMessage;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmZeCompanionModeTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a card with no parent; the caller decides where it is placed.
        return ZmZeCompanionModeTipBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ZmZeCompanionModeTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the card and not parent, which bind needs as
        // its root. The optional addView then performs any attaching.
        View root = inflater.inflate(R.layout.zm_ze_companion_mode_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ZmZeCompanionModeTipBinding.bind(root);
    }

    @NonNull
    public static ZmZeCompanionModeTipBinding bind(@NonNull View rootView) {
        // The icon is checked before the message, so when both are missing the error names
        // zm_ze_companion_mode_icon.
        int id = R.id.zm_ze_companion_mode_icon;
        AppCompatImageView zmZeCompanionModeIcon = ViewBindings.findChildViewById(rootView, id);
        if (zmZeCompanionModeIcon != null) {
            id = R.id.zm_ze_companion_mode_message;
            TextView zmZeCompanionModeMessage = ViewBindings.findChildViewById(rootView, id);
            if (zmZeCompanionModeMessage != null) {
                // The cast to CardView is the last step; a root of another type throws
                // ClassCastException here.
                return new ZmZeCompanionModeTipBinding((CardView)rootView, zmZeCompanionModeIcon, zmZeCompanionModeMessage);
            }
        }
        // id holds whichever lookup failed, and getResourceName turns it into a readable
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
