/*
 * Binds an error-tip layout whose ConstraintLayout root contains a refresh Button, an
 * AppCompatImageView and a TextView. inflate creates the tree from the layout resource and hands
 * the root to bind. bind finds the three children by ID, stopping at the first missing one. The
 * root is exposed twice, through getRoot and through zmUniteErrorTipsCl.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmUniteErrorTipLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button zmUniteBtnRefresh;
    /**
     * This is the same object as rootView, since bind passes the root view for both.
     */
    @NonNull
    public final ConstraintLayout zmUniteErrorTipsCl;
    @NonNull
    public final AppCompatImageView zmUniteIvTip;
    @NonNull
    public final TextView zmUniteTvErrorTip;

    @NonNull
    public static ZmUniteErrorTipLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to viewGroup only when attachToParent is true. That
     * case needs a non-null viewGroup.
     */
    @NonNull
    public static ZmUniteErrorTipLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_unite_error_tip_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmUniteErrorTipLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button zmUniteBtnRefresh, @NonNull ConstraintLayout zmUniteErrorTipsCl, @NonNull AppCompatImageView zmUniteIvTip, @NonNull TextView zmUniteTvErrorTip) {
        this.rootView = rootView;
        this.zmUniteBtnRefresh = zmUniteBtnRefresh;
        this.zmUniteErrorTipsCl = zmUniteErrorTipsCl;
        this.zmUniteIvTip = zmUniteIvTip;
        this.zmUniteTvErrorTip = zmUniteTvErrorTip;
    }

    @NonNull
    public static ZmUniteErrorTipLayoutBinding bind(@NonNull View view) {
        // The refresh button is searched first. If it is missing, the exception names
        // zm_unite_btn_refresh and neither the root cast nor the later lookups run.
        int id = R.id.zm_unite_btn_refresh;
        Button zmUniteBtnRefresh = (Button) ViewBindings.findChildViewById(view, id);
        if (zmUniteBtnRefresh != null) {
            // The root is cast here, between the first and second lookups. A root that is not a
            // ConstraintLayout is therefore reported only after the refresh button has been found.
            ConstraintLayout zmUniteErrorTipsCl = (ConstraintLayout) view;
            id = R.id.zm_unite_iv_tip;
            AppCompatImageView zmUniteIvTip = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (zmUniteIvTip != null) {
                id = R.id.zm_unite_tv_error_tip;
                TextView zmUniteTvErrorTip = (TextView) ViewBindings.findChildViewById(view, id);
                if (zmUniteTvErrorTip != null) {
                    // The root appears twice in the arguments, filling both rootView and
                    // zmUniteErrorTipsCl.
                    return new ZmUniteErrorTipLayoutBinding(zmUniteErrorTipsCl, zmUniteBtnRefresh, zmUniteErrorTipsCl, zmUniteIvTip, zmUniteTvErrorTip);
                }
            }
        }
        // id holds the ID of the lookup that returned null, and getResourceName turns it into the
        // full resource name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
