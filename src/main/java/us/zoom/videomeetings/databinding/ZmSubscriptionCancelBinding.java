/*
 * Binds the views of the zm_subscription_cancel layout to typed fields, so callers can use them
 * without their own id lookups. Either inflate overload builds the view tree from that layout and
 * passes its root to bind. bind looks up twenty-seven child views by id in a fixed order and hands
 * them, with the root cast to ConstraintLayout, to the private constructor. If any lookup returns
 * null, bind throws instead of returning a partial binding, so every public field of a returned
 * instance is non-null. An instance holds only final view references and keeps no other state.
 */
package us.zoom.videomeetings.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Immutable holder: every reference is set once in the constructor and never reassigned, so one
 * instance stays tied to the single view tree it was bound from.
 */
public final class ZmSubscriptionCancelBinding implements ViewBinding {
    /**
     * The inflated layout's top view; bind casts the view it is given to ConstraintLayout to fill
     * this, so binding any other root type fails with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as a plain Button in this layout, unlike the setting-screen binding, where a field
     * of the same name is an ImageButton.
     */
    @NonNull
    public final Button btnBack;

    /**
     * Guideline is a ConstraintLayout positioning helper; it is still required by bind, so
     * removing it from the layout makes binding fail even though it draws nothing.
     */
    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    /**
     * A Button rather than a TextView, so click handling attaches here directly.
     */
    @NonNull
    public final Button txtBillingCancel;

    @NonNull
    public final TextView txtBillingDetail;

    @NonNull
    public final TextView txtMessage11;

    @NonNull
    public final TextView txtMessage12;

    @NonNull
    public final TextView txtMessage13;

    @NonNull
    public final TextView txtMessage21;

    @NonNull
    public final TextView txtMessage22;

    @NonNull
    public final TextView txtMessage23;

    @NonNull
    public final TextView txtMessage31;

    @NonNull
    public final TextView txtMessage32;

    /**
     * Despite the txtMessage prefix it shares with the TextView fields, this is an
     * AppCompatImageView, so it takes drawables, not text; the same holds for txtMessage42,
     * txtMessage43, txtMessage52 and txtMessage53.
     */
    @NonNull
    public final AppCompatImageView txtMessage33;

    @NonNull
    public final TextView txtMessage41;

    /**
     * Image view, like txtMessage33; the other member of its row, txtMessage41, is a TextView.
     */
    @NonNull
    public final AppCompatImageView txtMessage42;

    @NonNull
    public final AppCompatImageView txtMessage43;

    @NonNull
    public final TextView txtMessage51;

    @NonNull
    public final AppCompatImageView txtMessage52;

    @NonNull
    public final AppCompatImageView txtMessage53;

    @NonNull
    public final TextView txtMessage61;

    @NonNull
    public final TextView txtMessage62;

    @NonNull
    public final TextView txtMessage63;

    @NonNull
    public final TextView txtSubTitle;

    @NonNull
    public final TextView txtSubTitle2;

    /**
     * Typed as ZMDynTextSizeTextView, so bind's cast fails if the layout declares this id with a
     * plain TextView.
     */
    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    /**
     * Convenience form for a detached tree: there is no parent, so the root gets no parent-derived
     * layout params and nothing is attached.
     */
    @NonNull
    public static ZmSubscriptionCancelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Main factory: inflates the layout, optionally attaches it, then binds. The returned
     * binding's getRoot is always the inflated layout root, never the parent.
     */
    @NonNull
    @SuppressLint({"InflateParams"})
    public static ZmSubscriptionCancelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here even when attachToParent is true; with true,
        // LayoutInflater would return the parent instead of the new root, and bind would then
        // search the wrong view. The parent is still passed so the root gets layout params
        // generated by it.
        View root = layoutInflater.inflate(R.layout.zm_subscription_cancel, viewGroup, false);
        if (attachToParent) {
            // Precondition: when attachToParent is true, viewGroup must be non-null, or this call
            // throws a NullPointerException after inflation has already happened.
            viewGroup.addView(root);
        }
        // Any missing view surfaces here as the exception from bind, after the root may already
        // have been added to the parent.
        return bind(root);
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the concrete
     * layout type without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so bind is the only way to build an instance. Most parameters share a type (many
     * TextViews, several AppCompatImageViews), so a swapped argument in bind's call still compiles
     * but wires the wrong view to a field; keep the call's order matched to this list.
     */
    private ZmSubscriptionCancelBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack, @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull Button txtBillingCancel, @NonNull TextView txtBillingDetail, @NonNull TextView txtMessage11, @NonNull TextView txtMessage12, @NonNull TextView txtMessage13, @NonNull TextView txtMessage21, @NonNull TextView txtMessage22, @NonNull TextView txtMessage23, @NonNull TextView txtMessage31, @NonNull TextView txtMessage32, @NonNull AppCompatImageView txtMessage33, @NonNull TextView txtMessage41, @NonNull AppCompatImageView txtMessage42, @NonNull AppCompatImageView txtMessage43, @NonNull TextView txtMessage51, @NonNull AppCompatImageView txtMessage52, @NonNull AppCompatImageView txtMessage53, @NonNull TextView txtMessage61, @NonNull TextView txtMessage62, @NonNull TextView txtMessage63, @NonNull TextView txtSubTitle, @NonNull TextView txtSubTitle2, @NonNull ZMDynTextSizeTextView txtTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.panelTitleBar = panelTitleBar;
        this.txtBillingCancel = txtBillingCancel;
        this.txtBillingDetail = txtBillingDetail;
        this.txtMessage11 = txtMessage11;
        this.txtMessage12 = txtMessage12;
        this.txtMessage13 = txtMessage13;
        this.txtMessage21 = txtMessage21;
        this.txtMessage22 = txtMessage22;
        this.txtMessage23 = txtMessage23;
        this.txtMessage31 = txtMessage31;
        this.txtMessage32 = txtMessage32;
        this.txtMessage33 = txtMessage33;
        this.txtMessage41 = txtMessage41;
        this.txtMessage42 = txtMessage42;
        this.txtMessage43 = txtMessage43;
        this.txtMessage51 = txtMessage51;
        this.txtMessage52 = txtMessage52;
        this.txtMessage53 = txtMessage53;
        this.txtMessage61 = txtMessage61;
        this.txtMessage62 = txtMessage62;
        this.txtMessage63 = txtMessage63;
        this.txtSubTitle = txtSubTitle;
        this.txtSubTitle2 = txtSubTitle2;
        this.txtTitle = txtTitle;
    }

    /**
     * Each id is checked in turn, and the first null result ends the chain. Only when all
     * twenty-seven views are found is an instance returned; otherwise control falls through to the
     * throw after the nested blocks. Works on any view whose subtree holds these ids, not only on
     * trees made by inflate.
     */
    @NonNull
    public static ZmSubscriptionCancelBinding bind(@NonNull View view) {
        // id is overwritten before each lookup, so when a lookup fails it still holds the id that
        // failed. The throw at the end then reports that view. Example: btnBack and guideline1 are
        // found but guideline2 is not, so id stays R.id.guideline2 and the message names
        // guideline2.
        int id = R.id.btnBack;
        // A view found under this id but of another class makes the cast throw ClassCastException,
        // not the missing-view NullPointerException.
        Button btnBack = (Button) ViewBindings.findChildViewById(view, id);
        if (btnBack != null) {
            id = R.id.guideline1;
            Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(view, id);
            if (guideline1 != null) {
                id = R.id.guideline2;
                Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, id);
                if (guideline2 != null) {
                    id = R.id.panelTitleBar;
                    ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                    if (panelTitleBar != null) {
                        id = R.id.txtBillingCancel;
                        Button txtBillingCancel = (Button) ViewBindings.findChildViewById(view, id);
                        if (txtBillingCancel != null) {
                            id = R.id.txtBillingDetail;
                            TextView txtBillingDetail = (TextView) ViewBindings.findChildViewById(view, id);
                            if (txtBillingDetail != null) {
                                id = R.id.txtMessage11;
                                TextView txtMessage11 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (txtMessage11 != null) {
                                    id = R.id.txtMessage12;
                                    TextView txtMessage12 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (txtMessage12 != null) {
                                        id = R.id.txtMessage13;
                                        TextView txtMessage13 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (txtMessage13 != null) {
                                            id = R.id.txtMessage21;
                                            TextView txtMessage21 = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (txtMessage21 != null) {
                                                id = R.id.txtMessage22;
                                                TextView txtMessage22 = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (txtMessage22 != null) {
                                                    id = R.id.txtMessage23;
                                                    TextView txtMessage23 = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (txtMessage23 != null) {
                                                        id = R.id.txtMessage31;
                                                        TextView txtMessage31 = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (txtMessage31 != null) {
                                                            id = R.id.txtMessage32;
                                                            TextView txtMessage32 = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (txtMessage32 != null) {
                                                                id = R.id.txtMessage33;
                                                                // First image-typed lookup in the chain; a TextView
                                                                // left under this id in the layout would fail the
                                                                // cast here.
                                                                AppCompatImageView txtMessage33 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                                if (txtMessage33 != null) {
                                                                    id = R.id.txtMessage41;
                                                                    TextView txtMessage41 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (txtMessage41 != null) {
                                                                        id = R.id.txtMessage42;
                                                                        AppCompatImageView txtMessage42 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                                        if (txtMessage42 != null) {
                                                                            id = R.id.txtMessage43;
                                                                            AppCompatImageView txtMessage43 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                                            if (txtMessage43 != null) {
                                                                                id = R.id.txtMessage51;
                                                                                TextView txtMessage51 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (txtMessage51 != null) {
                                                                                    id = R.id.txtMessage52;
                                                                                    AppCompatImageView txtMessage52 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                                                    if (txtMessage52 != null) {
                                                                                        id = R.id.txtMessage53;
                                                                                        AppCompatImageView txtMessage53 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                                                        if (txtMessage53 != null) {
                                                                                            id = R.id.txtMessage61;
                                                                                            TextView txtMessage61 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (txtMessage61 != null) {
                                                                                                id = R.id.txtMessage62;
                                                                                                TextView txtMessage62 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (txtMessage62 != null) {
                                                                                                    id = R.id.txtMessage63;
                                                                                                    TextView txtMessage63 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (txtMessage63 != null) {
                                                                                                        id = R.id.txtSubTitle;
                                                                                                        TextView txtSubTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (txtSubTitle != null) {
                                                                                                            id = R.id.txtSubTitle2;
                                                                                                            TextView txtSubTitle2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                            if (txtSubTitle2 != null) {
                                                                                                                id = R.id.txtTitle;
                                                                                                                ZMDynTextSizeTextView txtTitle = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                if (txtTitle != null) {
                                                                                                                    // The view passed in is cast, not searched, so it
                                                                                                                    // must itself be the ConstraintLayout root rather
                                                                                                                    // than a parent that contains it.
                                                                                                                    return new ZmSubscriptionCancelBinding((ConstraintLayout) view, btnBack, guideline1, guideline2, panelTitleBar, txtBillingCancel, txtBillingDetail, txtMessage11, txtMessage12, txtMessage13, txtMessage21, txtMessage22, txtMessage23, txtMessage31, txtMessage32, txtMessage33, txtMessage41, txtMessage42, txtMessage43, txtMessage51, txtMessage52, txtMessage53, txtMessage61, txtMessage62, txtMessage63, txtSubTitle, txtSubTitle2, txtTitle);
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
        // Reached only when some lookup returned null. getResourceName turns the int id into its
        // package:type/entry form, so the message is readable; if the id had no resource entry,
        // this call would itself throw Resources.NotFoundException.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
