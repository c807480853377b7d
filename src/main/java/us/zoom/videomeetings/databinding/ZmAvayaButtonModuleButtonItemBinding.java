/*
 * Gives typed access to one row layout whose root is a ZMPrismConstraintLayout, with seven child
 * views of mixed types including a constraint Barrier and a divider typed only as View. inflate
 * builds the tree and passes it to bind, which resolves every child by id in a fixed order and
 * constructs the binding only when all are present. The first missing view ends bind with an
 * exception naming its resource.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.image.ZMPrismImageView;
import us.zoom.prism.layout.ZMPrismConstraintLayout;
import us.zoom.prism.prismswitch.ZMPrismSwitch;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class ZmAvayaButtonModuleButtonItemBinding implements ViewBinding {

    /**
     * A ConstraintLayout helper that draws nothing itself; it is still required, so a layout
     * without it fails bind.
     */
    @NonNull
    public final Barrier barrier;

    /**
     * Typed as plain View, so bind applies no cast and any view type carrying this id is accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ZMPrismSwitch itemSwitch;

    @NonNull
    public final ZMPrismImageView ivIcon;

    @NonNull
    public final ZMPrismImageView ivNext;

    /**
     * The view passed to bind; it is cast, never looked up, because findChildViewById does not
     * match the root itself.
     */
    @NonNull
    private final ZMPrismConstraintLayout rootView;

    @NonNull
    public final ZMPrismTextView tvState;

    @NonNull
    public final ZMPrismTextView tvTitle;

    /**
     * Inflates with no parent, leaving root layout parameters unresolved against a container.
     */
    @NonNull
    public static ZmAvayaButtonModuleButtonItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because addView is called on it directly
     * after inflation.
     */
    @NonNull
    public static ZmAvayaButtonModuleButtonItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.zm_avaya_button_module_button_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ZMPrismConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmAvayaButtonModuleButtonItemBinding(@NonNull ZMPrismConstraintLayout rootView, @NonNull Barrier barrier, @NonNull View divider, @NonNull ZMPrismSwitch itemSwitch, @NonNull ZMPrismImageView ivIcon, @NonNull ZMPrismImageView ivNext, @NonNull ZMPrismTextView tvState, @NonNull ZMPrismTextView tvTitle) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.divider = divider;
        this.itemSwitch = itemSwitch;
        this.ivIcon = ivIcon;
        this.ivNext = ivNext;
        this.tvState = tvState;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ZmAvayaButtonModuleButtonItemBinding bind(@NonNull View rootView) {
        // Lookups run in declaration order and stop at the first null; id is updated before each
        // one so the throw reports exactly that view, e.g. a missing itemSwitch means barrier and
        // divider were found and the four later views were not searched.
        int id = R.id.barrier;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
        if (barrier != null) {
            id = R.id.divider;
            // No cast here, matching the plain View field.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                id = R.id.itemSwitch;
                ZMPrismSwitch itemSwitch = (ZMPrismSwitch) ViewBindings.findChildViewById(rootView, id);
                if (itemSwitch != null) {
                    id = R.id.ivIcon;
                    ZMPrismImageView ivIcon = (ZMPrismImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivIcon != null) {
                        id = R.id.ivNext;
                        ZMPrismImageView ivNext = (ZMPrismImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivNext != null) {
                            id = R.id.tvState;
                            ZMPrismTextView tvState = (ZMPrismTextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvState != null) {
                                id = R.id.tvTitle;
                                ZMPrismTextView tvTitle = (ZMPrismTextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvTitle != null) {
                                    // All seven children found; only now is the root cast, so a
                                    // root of another type throws ClassCastException.
                                    return new ZmAvayaButtonModuleButtonItemBinding((ZMPrismConstraintLayout) rootView, barrier, divider, itemSwitch, ivIcon, ivNext, tvState, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id then holds that view's resource id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
