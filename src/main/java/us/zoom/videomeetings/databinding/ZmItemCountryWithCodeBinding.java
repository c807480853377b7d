/*
 * Binds a RelativeLayout root and its two text views to final fields: inflate calls bind, and bind
 * calls the private constructor. bind needs both children present and otherwise throws a
 * NullPointerException naming the missing one.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmItemCountryWithCodeBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView txtCountryCode;

    @NonNull
    public final TextView txtLabel;

    @NonNull
    public static ZmItemCountryWithCodeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Equivalent to inflate with a null parent and attachToParent false.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmItemCountryWithCodeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Never attaches during inflation. Attaching happens below, only on request, and needs a
        // non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.zm_item_country_with_code, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    private ZmItemCountryWithCodeBinding(@NonNull RelativeLayout rootView, @NonNull TextView txtCountryCode, @NonNull TextView txtLabel) {
        this.rootView = rootView;
        this.txtCountryCode = txtCountryCode;
        this.txtLabel = txtLabel;
    }

    @NonNull
    public static ZmItemCountryWithCodeBinding bind(@NonNull View view) {
        // txtCountryCode is checked before txtLabel, so when both are absent the message names
        // txtCountryCode.
        int id = R.id.txtCountryCode;
        TextView txtCountryCode = (TextView) ViewBindings.findChildViewById(view, id);
        if (txtCountryCode != null) {
            id = R.id.txtLabel;
            TextView txtLabel = (TextView) ViewBindings.findChildViewById(view, id);
            if (txtLabel != null) {
                // The root must be a RelativeLayout for this cast to succeed.
                return new ZmItemCountryWithCodeBinding((RelativeLayout) view, txtCountryCode, txtLabel);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
