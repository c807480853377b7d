/*
 * Binds the views of the zm_subscription_setting layout to typed fields, so code driving that
 * screen reaches buttons, images and text rows without its own id lookups. Either inflate overload
 * builds the tree and passes its root to bind. bind looks up thirty-five required child views one
 * after another and gives them, with the root cast to ConstraintLayout, to the private
 * constructor. Any missing id makes bind throw instead of returning a partial binding, so every
 * field of a returned instance is non-null. Instances keep only final view references and no other
 * state.
 */
package us.zoom.videomeetings.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

/**
 * Immutable once built: fields are assigned only in the private constructor, and one instance
 * stays tied to the tree it was bound from.
 */
public final class ZmSubscriptionSettingBinding implements ViewBinding {
    /**
     * Filled by casting the view given to bind, so that view must be a ConstraintLayout itself,
     * not a container holding one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * An ImageButton in this layout, while the cancel-screen binding's field of the same name is a
     * Button, so code shared between the two screens cannot treat both as the same type.
     */
    @NonNull
    public final ImageButton btnBack;

    /**
     * Plain Button, separate from btnBack and leftButton; each of the three is its own required
     * view.
     */
    @NonNull
    public final Button btnClose;

    /**
     * Layout-only helper that draws nothing, yet bind still requires it, so deleting it from the
     * layout breaks binding.
     */
    @NonNull
    public final Guideline guideline1;

    /**
     * The img fields are all AppCompatImageView and numbered two through ten; there is no img1
     * among them. img10 is declared and looked up before img2, following string order rather than
     * numeric order.
     */
    @NonNull
    public final AppCompatImageView img10;

    @NonNull
    public final AppCompatImageView img2;

    @NonNull
    public final AppCompatImageView img3;

    @NonNull
    public final AppCompatImageView img4;

    @NonNull
    public final AppCompatImageView img5;

    @NonNull
    public final AppCompatImageView img6;

    @NonNull
    public final AppCompatImageView img7;

    @NonNull
    public final AppCompatImageView img8;

    @NonNull
    public final AppCompatImageView img9;

    /**
     * Image view like the numbered img fields, but with its own id; it is looked up just after
     * img9.
     */
    @NonNull
    public final AppCompatImageView imgArrow;

    @NonNull
    public final AppCompatImageView imgLogo;

    /**
     * A FrameLayout, not a Button, despite its name; click listeners still attach to it as a View,
     * but Button-specific methods are not available.
     */
    @NonNull
    public final FrameLayout leftButton;

    /**
     * Custom title bar container; the cast in bind fails if the layout uses another class under
     * this id.
     */
    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    /**
     * Both billing actions here are Buttons, while the other txtBilling and txtPayment fields are
     * TextViews.
     */
    @NonNull
    public final Button txtBillingCancel;

    @NonNull
    public final TextView txtBillingPeriod;

    /**
     * Button like txtBillingCancel; both are required, so neither can be left out of the layout.
     */
    @NonNull
    public final Button txtBillingReactive;

    @NonNull
    public final TextView txtPaymentMethod;

    @NonNull
    public final TextView txtPaymentMethodTitle;

    @NonNull
    public final TextView txtPaymentPeriod;

    /**
     * txtPlanDetail1 to txtPlanDetail10 are ten TextViews; as with the img fields, the two-digit
     * one sorts and is checked right after txtPlanDetail1.
     */
    @NonNull
    public final TextView txtPlanDetail1;

    @NonNull
    public final TextView txtPlanDetail10;

    @NonNull
    public final TextView txtPlanDetail2;

    @NonNull
    public final TextView txtPlanDetail3;

    @NonNull
    public final TextView txtPlanDetail4;

    @NonNull
    public final TextView txtPlanDetail5;

    @NonNull
    public final TextView txtPlanDetail6;

    @NonNull
    public final TextView txtPlanDetail7;

    @NonNull
    public final TextView txtPlanDetail8;

    @NonNull
    public final TextView txtPlanDetail9;

    @NonNull
    public final TextView txtRenewal;

    @NonNull
    public final TextView txtSubscriptionName;

    /**
     * ZMDynTextSizeTextView rather than TextView, so the layout must declare this exact class, or
     * a subclass, for bind's cast to succeed.
     */
    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    /**
     * Detached form: no parent is given, so the root gets no parent-generated layout params and
     * stays unattached until the caller adds it.
     */
    @NonNull
    public static ZmSubscriptionSettingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates, optionally attaches, then binds; getRoot of the result is always the new layout
     * root, not viewGroup.
     */
    @NonNull
    @SuppressLint({"InflateParams"})
    public static ZmSubscriptionSettingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passes false for attachToRoot so LayoutInflater returns the inflated root itself; with
        // true it would return viewGroup, and bind would search from the parent. Supplying
        // viewGroup here still lets it produce layout params for the root.
        View root = layoutInflater.inflate(R.layout.zm_subscription_setting, viewGroup, false);
        if (attachToParent) {
            // Precondition: attachToParent true with a null viewGroup throws NullPointerException
            // at this call, after inflation has already run.
            viewGroup.addView(root);
        }
        // Binding happens after attaching, so if bind throws, the root may already be a child of
        // viewGroup.
        return bind(root);
    }

    /**
     * Narrowed return type from ViewBinding's View, so callers can use ConstraintLayout methods
     * directly.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view bind received, not a copy.
        return this.rootView;
    }

    /**
     * Private; bind is the only caller. Many parameters share a type (eleven AppCompatImageViews,
     * many TextViews, three Buttons), so swapping two arguments in bind's call compiles yet
     * mis-wires fields. Keep the positional order in step with this list.
     */
    private ZmSubscriptionSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnBack, @NonNull Button btnClose, @NonNull Guideline guideline1, @NonNull AppCompatImageView img10, @NonNull AppCompatImageView img2, @NonNull AppCompatImageView img3, @NonNull AppCompatImageView img4, @NonNull AppCompatImageView img5, @NonNull AppCompatImageView img6, @NonNull AppCompatImageView img7, @NonNull AppCompatImageView img8, @NonNull AppCompatImageView img9, @NonNull AppCompatImageView imgArrow, @NonNull AppCompatImageView imgLogo, @NonNull FrameLayout leftButton, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull Button txtBillingCancel, @NonNull TextView txtBillingPeriod, @NonNull Button txtBillingReactive, @NonNull TextView txtPaymentMethod, @NonNull TextView txtPaymentMethodTitle, @NonNull TextView txtPaymentPeriod, @NonNull TextView txtPlanDetail1, @NonNull TextView txtPlanDetail10, @NonNull TextView txtPlanDetail2, @NonNull TextView txtPlanDetail3, @NonNull TextView txtPlanDetail4, @NonNull TextView txtPlanDetail5, @NonNull TextView txtPlanDetail6, @NonNull TextView txtPlanDetail7, @NonNull TextView txtPlanDetail8, @NonNull TextView txtPlanDetail9, @NonNull TextView txtRenewal, @NonNull TextView txtSubscriptionName, @NonNull ZMDynTextSizeTextView txtTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnClose = btnClose;
        this.guideline1 = guideline1;
        this.img10 = img10;
        this.img2 = img2;
        this.img3 = img3;
        this.img4 = img4;
        this.img5 = img5;
        this.img6 = img6;
        this.img7 = img7;
        this.img8 = img8;
        this.img9 = img9;
        this.imgArrow = imgArrow;
        this.imgLogo = imgLogo;
        this.leftButton = leftButton;
        this.panelTitleBar = panelTitleBar;
        this.txtBillingCancel = txtBillingCancel;
        this.txtBillingPeriod = txtBillingPeriod;
        this.txtBillingReactive = txtBillingReactive;
        this.txtPaymentMethod = txtPaymentMethod;
        this.txtPaymentMethodTitle = txtPaymentMethodTitle;
        this.txtPaymentPeriod = txtPaymentPeriod;
        this.txtPlanDetail1 = txtPlanDetail1;
        this.txtPlanDetail10 = txtPlanDetail10;
        this.txtPlanDetail2 = txtPlanDetail2;
        this.txtPlanDetail3 = txtPlanDetail3;
        this.txtPlanDetail4 = txtPlanDetail4;
        this.txtPlanDetail5 = txtPlanDetail5;
        this.txtPlanDetail6 = txtPlanDetail6;
        this.txtPlanDetail7 = txtPlanDetail7;
        this.txtPlanDetail8 = txtPlanDetail8;
        this.txtPlanDetail9 = txtPlanDetail9;
        this.txtRenewal = txtRenewal;
        this.txtSubscriptionName = txtSubscriptionName;
        this.txtTitle = txtTitle;
    }

    /**
     * Chain of thirty-five lookups: each success leads to the next, and the first failure skips
     * every inner block and reaches the final throw. Only a complete set builds an instance. Any
     * view whose subtree contains these ids can be bound, not only one just made by inflate.
     */
    @NonNull
    public static ZmSubscriptionSettingBinding bind(@NonNull View view) {
        // id is reassigned before every lookup and left as is when one fails, so the throw can
        // name the view that failed. Example: if img4 is missing, the lookups for btnBack through
        // img3 succeed, id is R.id.img4, and the message names img4.
        int id = R.id.btnBack;
        // The casts make type mistakes surface differently from missing ones: an existing view of
        // another class under this id throws ClassCastException here, never the missing-view
        // exception.
        ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (btnBack != null) {
            id = R.id.btnClose;
            Button btnClose = (Button) ViewBindings.findChildViewById(view, id);
            if (btnClose != null) {
                id = R.id.guideline1;
                Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(view, id);
                if (guideline1 != null) {
                    // Order matters only for the error report. Because img10 is checked before
                    // img2, a layout missing both reports img10, and removing or reordering
                    // lookups changes which id gets named.
                    id = R.id.img10;
                    AppCompatImageView img10 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                    if (img10 != null) {
                        id = R.id.img2;
                        AppCompatImageView img2 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                        if (img2 != null) {
                            id = R.id.img3;
                            AppCompatImageView img3 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                            if (img3 != null) {
                                id = R.id.img4;
                                AppCompatImageView img4 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                if (img4 != null) {
                                    id = R.id.img5;
                                    AppCompatImageView img5 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                    if (img5 != null) {
                                        id = R.id.img6;
                                        AppCompatImageView img6 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                        if (img6 != null) {
                                            id = R.id.img7;
                                            AppCompatImageView img7 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                            if (img7 != null) {
                                                id = R.id.img8;
                                                AppCompatImageView img8 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                if (img8 != null) {
                                                    id = R.id.img9;
                                                    AppCompatImageView img9 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                    if (img9 != null) {
                                                        id = R.id.imgArrow;
                                                        AppCompatImageView imgArrow = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                        if (imgArrow != null) {
                                                            id = R.id.imgLogo;
                                                            AppCompatImageView imgLogo = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                            if (imgLogo != null) {
                                                                id = R.id.leftButton;
                                                                // Cast to FrameLayout; a layout that turns this id
                                                                // into a Button or ImageButton fails here even
                                                                // though the field name suggests a button.
                                                                FrameLayout leftButton = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                                if (leftButton != null) {
                                                                    id = R.id.panelTitleBar;
                                                                    ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                                                                    if (panelTitleBar != null) {
                                                                        id = R.id.txtBillingCancel;
                                                                        Button txtBillingCancel = (Button) ViewBindings.findChildViewById(view, id);
                                                                        if (txtBillingCancel != null) {
                                                                            id = R.id.txtBillingPeriod;
                                                                            TextView txtBillingPeriod = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (txtBillingPeriod != null) {
                                                                                id = R.id.txtBillingReactive;
                                                                                // Second Button among the billing views; a TextView
                                                                                // under this id would fail the cast.
                                                                                Button txtBillingReactive = (Button) ViewBindings.findChildViewById(view, id);
                                                                                if (txtBillingReactive != null) {
                                                                                    id = R.id.txtPaymentMethod;
                                                                                    TextView txtPaymentMethod = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (txtPaymentMethod != null) {
                                                                                        id = R.id.txtPaymentMethodTitle;
                                                                                        TextView txtPaymentMethodTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (txtPaymentMethodTitle != null) {
                                                                                            id = R.id.txtPaymentPeriod;
                                                                                            TextView txtPaymentPeriod = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (txtPaymentPeriod != null) {
                                                                                                id = R.id.txtPlanDetail1;
                                                                                                TextView txtPlanDetail1 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (txtPlanDetail1 != null) {
                                                                                                    id = R.id.txtPlanDetail10;
                                                                                                    // Checked right after txtPlanDetail1. Example: if
                                                                                                    // only txtPlanDetail10 and txtPlanDetail3 are
                                                                                                    // missing, id stops at R.id.txtPlanDetail10 and only
                                                                                                    // that name appears in the message; the later gap is
                                                                                                    // never reached.
                                                                                                    TextView txtPlanDetail10 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (txtPlanDetail10 != null) {
                                                                                                        id = R.id.txtPlanDetail2;
                                                                                                        TextView txtPlanDetail2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (txtPlanDetail2 != null) {
                                                                                                            id = R.id.txtPlanDetail3;
                                                                                                            TextView txtPlanDetail3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                            if (txtPlanDetail3 != null) {
                                                                                                                id = R.id.txtPlanDetail4;
                                                                                                                TextView txtPlanDetail4 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                if (txtPlanDetail4 != null) {
                                                                                                                    id = R.id.txtPlanDetail5;
                                                                                                                    TextView txtPlanDetail5 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (txtPlanDetail5 != null) {
                                                                                                                        id = R.id.txtPlanDetail6;
                                                                                                                        TextView txtPlanDetail6 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                        if (txtPlanDetail6 != null) {
                                                                                                                            id = R.id.txtPlanDetail7;
                                                                                                                            TextView txtPlanDetail7 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (txtPlanDetail7 != null) {
                                                                                                                                id = R.id.txtPlanDetail8;
                                                                                                                                TextView txtPlanDetail8 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                if (txtPlanDetail8 != null) {
                                                                                                                                    id = R.id.txtPlanDetail9;
                                                                                                                                    TextView txtPlanDetail9 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (txtPlanDetail9 != null) {
                                                                                                                                        id = R.id.txtRenewal;
                                                                                                                                        TextView txtRenewal = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (txtRenewal != null) {
                                                                                                                                            id = R.id.txtSubscriptionName;
                                                                                                                                            TextView txtSubscriptionName = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (txtSubscriptionName != null) {
                                                                                                                                                id = R.id.txtTitle;
                                                                                                                                                ZMDynTextSizeTextView txtTitle = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                if (txtTitle != null) {
                                                                                                                                                    // The view argument is cast, not looked up, so
                                                                                                                                                    // passing a parent of the layout root throws
                                                                                                                                                    // ClassCastException here even after every child
                                                                                                                                                    // lookup has succeeded.
                                                                                                                                                    return new ZmSubscriptionSettingBinding((ConstraintLayout) view, btnBack, btnClose, guideline1, img10, img2, img3, img4, img5, img6, img7, img8, img9, imgArrow, imgLogo, leftButton, panelTitleBar, txtBillingCancel, txtBillingPeriod, txtBillingReactive, txtPaymentMethod, txtPaymentMethodTitle, txtPaymentPeriod, txtPlanDetail1, txtPlanDetail10, txtPlanDetail2, txtPlanDetail3, txtPlanDetail4, txtPlanDetail5, txtPlanDetail6, txtPlanDetail7, txtPlanDetail8, txtPlanDetail9, txtRenewal, txtSubscriptionName, txtTitle);
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only on a null lookup. getResourceName turns the int id into its
        // package:type/entry name for the message; an id with no resource entry would make this
        // call throw Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
