/*
 * Binds the zm_security_settings_overview_sheet layout: a LinearLayout root with a top line view,
 * a ZMRecyclerView list, a title TextView and a done TextView. The inflate overloads create the
 * view tree and pass it to bind, which looks up all four children in a fixed order and calls the
 * private constructor only once all are found.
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

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.videomeetings.R;

public final class ZmSecuritySettingsOverviewSheetBinding implements ViewBinding {
    @NonNull
    public final View lineTop;
    @NonNull
    public final ZMRecyclerView ssoItemList;
    @NonNull
    public final TextView ssosTxtTitle;
    @NonNull
    public final TextView txtDone;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public static ZmSecuritySettingsOverviewSheetBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmSecuritySettingsOverviewSheetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Giving viewGroup to the inflater with attachToRoot false yields layout params matched to
        // that parent while leaving the view detached.
        View inflate = layoutInflater.inflate(R.layout.zm_security_settings_overview_sheet, viewGroup, false);
        if (attachToParent) {
            // A true attachToParent with a null viewGroup throws a NullPointerException here.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmSecuritySettingsOverviewSheetBinding(@NonNull LinearLayout rootView, @NonNull View lineTop, @NonNull ZMRecyclerView ssoItemList, @NonNull TextView ssosTxtTitle, @NonNull TextView txtDone) {
        this.rootView = rootView;
        this.lineTop = lineTop;
        this.ssoItemList = ssoItemList;
        this.ssosTxtTitle = ssosTxtTitle;
        this.txtDone = txtDone;
    }

    @NonNull
    public static ZmSecuritySettingsOverviewSheetBinding bind(@NonNull View view) {
        // The nested checks stop at the first missing child, and id names that child in the
        // exception; for example, if line_top, sso_item_list and ssosTxtTitle are found but
        // txtDone is not, the message names txtDone.
        int id = R.id.line_top;
        // lineTop is kept as a plain View, so no cast is applied and any view class with this id
        // is accepted.
        View lineTop = ViewBindings.findChildViewById(view, id);
        if (lineTop != null) {
            id = R.id.sso_item_list;
            ZMRecyclerView ssoItemList = (ZMRecyclerView) ViewBindings.findChildViewById(view, id);
            if (ssoItemList != null) {
                id = R.id.ssosTxtTitle;
                TextView ssosTxtTitle = (TextView) ViewBindings.findChildViewById(view, id);
                if (ssosTxtTitle != null) {
                    id = R.id.txtDone;
                    TextView txtDone = (TextView) ViewBindings.findChildViewById(view, id);
                    if (txtDone != null) {
                        return new ZmSecuritySettingsOverviewSheetBinding((LinearLayout) view, lineTop, ssoItemList, ssosTxtTitle, txtDone);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
