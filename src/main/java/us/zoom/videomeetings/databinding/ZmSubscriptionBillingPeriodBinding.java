/*
 * Binds the zm_subscription_billing_period layout: a ConstraintLayout root with panelTitleBar, a
 * back button, a title, a billing options label, and monthly and yearly text and image views.
 * inflate creates the tree, and bind resolves all eight children in a fixed order, building the
 * binding only when every one exists. Every field is then a direct reference, so callers read them
 * without repeated findViewById calls.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmSubscriptionBillingPeriodBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final ImageView imgMonthly;

    @NonNull
    public final ImageView imgYearly;

    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    @NonNull
    public final TextView txtBillingOptions;

    @NonNull
    public final TextView txtMonthly;

    /**
     * Typed as ZMDynTextSizeTextView, so the child with ID txtTitle must be that class or a
     * subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    @NonNull
    public final TextView txtYearly;

    @NonNull
    public static ZmSubscriptionBillingPeriodBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmSubscriptionBillingPeriodBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Because attachToRoot is false, the parent, when given, only supplies layout params, and
        // the call returns the ConstraintLayout root that bind casts. attachToParent true needs a
        // non-null viewGroup for the addView below.
        View inflate = layoutInflater.inflate(R.layout.zm_subscription_billing_period, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmSubscriptionBillingPeriodBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack, @NonNull ImageView imgMonthly, @NonNull ImageView imgYearly, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull TextView txtBillingOptions, @NonNull TextView txtMonthly, @NonNull ZMDynTextSizeTextView txtTitle, @NonNull TextView txtYearly) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.imgMonthly = imgMonthly;
        this.imgYearly = imgYearly;
        this.panelTitleBar = panelTitleBar;
        this.txtBillingOptions = txtBillingOptions;
        this.txtMonthly = txtMonthly;
        this.txtTitle = txtTitle;
        this.txtYearly = txtYearly;
    }

    @NonNull
    public static ZmSubscriptionBillingPeriodBinding bind(@NonNull View view) {
        // Lookups run btnBack, imgMonthly, imgYearly, panelTitleBar, txtBillingOptions,
        // txtMonthly, txtTitle, txtYearly. Each found view is cast to its field type at once, so a
        // child with the right ID but the wrong class throws ClassCastException before later IDs
        // are checked.
        int id = R.id.btnBack;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.imgMonthly;
            ImageView imgMonthly = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imgMonthly != null) {
                id = R.id.imgYearly;
                ImageView imgYearly = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imgYearly != null) {
                    id = R.id.panelTitleBar;
                    ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                    if (panelTitleBar != null) {
                        id = R.id.txtBillingOptions;
                        TextView txtBillingOptions = (TextView) ViewBindings.findChildViewById(view, id);
                        if (txtBillingOptions != null) {
                            id = R.id.txtMonthly;
                            TextView txtMonthly = (TextView) ViewBindings.findChildViewById(view, id);
                            if (txtMonthly != null) {
                                id = R.id.txtTitle;
                                ZMDynTextSizeTextView txtTitle = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, id);
                                if (txtTitle != null) {
                                    id = R.id.txtYearly;
                                    TextView txtYearly = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (txtYearly != null) {
                                        // The root is cast only here, after all eight children are
                                        // found, so a root that is not a ConstraintLayout is
                                        // reported only when no child is missing.
                                        return new ZmSubscriptionBillingPeriodBinding((ConstraintLayout) view, button, imgMonthly, imgYearly, panelTitleBar, txtBillingOptions, txtMonthly, txtTitle, txtYearly);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id keeps the last ID tried. For example, if the first five lookups succeed and
        // txtMonthly is absent, the message names R.id.txtMonthly's resource name, and txtTitle
        // and txtYearly are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
