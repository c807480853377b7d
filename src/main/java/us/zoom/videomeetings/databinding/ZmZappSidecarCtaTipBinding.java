/*
 * Ties the zm_zapp_sidecar_cta_tip layout to a CardView root and two typed children. inflate
 * creates the root without attaching it, adds it to the parent only on request, then calls bind.
 * bind finds the LinearLayout first and the TextView second, and builds the instance only when
 * both exist.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmZappSidecarCtaTipBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;
    @NonNull
    public final LinearLayout llZmSidecarLatestCta;
    @NonNull
    public final TextView tvZmSidecarLatestCtaName;

    private ZmZappSidecarCtaTipBinding(@NonNull CardView rootView, @NonNull LinearLayout llZmSidecarLatestCta, @NonNull TextView tvZmSidecarLatestCtaName) {
        this.rootView = rootView;
        this.llZmSidecarLatestCta = llZmSidecarLatestCta;
        this.tvZmSidecarLatestCtaName = tvZmSidecarLatestCtaName;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmZappSidecarCtaTipBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the card is returned detached and its placement is left to the caller.
        return ZmZappSidecarCtaTipBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ZmZappSidecarCtaTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the card itself; parent still lets the inflater
        // build layout params for it.
        View root = inflater.inflate(R.layout.zm_zapp_sidecar_cta_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ZmZappSidecarCtaTipBinding.bind(root);
    }

    @NonNull
    public static ZmZappSidecarCtaTipBinding bind(@NonNull View rootView) {
        // Lookup order decides the error: if both children are absent, the message names
        // ll_zm_sidecar_latest_cta, because the search stops at the first miss.
        int id = R.id.ll_zm_sidecar_latest_cta;
        LinearLayout llZmSidecarLatestCta = ViewBindings.findChildViewById(rootView, id);
        if (llZmSidecarLatestCta != null) {
            id = R.id.tv_zm_sidecar_latest_cta_name;
            TextView tvZmSidecarLatestCtaName = ViewBindings.findChildViewById(rootView, id);
            if (tvZmSidecarLatestCtaName != null) {
                // The cast comes last, so a root that is not a CardView throws ClassCastException
                // only after both children are found.
                return new ZmZappSidecarCtaTipBinding((CardView)rootView, llZmSidecarLatestCta, tvZmSidecarLatestCtaName);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
