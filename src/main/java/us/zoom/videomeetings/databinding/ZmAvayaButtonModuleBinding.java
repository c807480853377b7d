/*
 * Gives typed access to a panel whose root is a ZMPrismConstraintLayout holding a close button, a
 * layout, a recycler view and a title text. inflate builds the tree and passes it to bind, which
 * resolves the four children by id in a fixed order and constructs the binding only when all are
 * present. A failed lookup ends bind with an exception naming that view's resource.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.layout.ZMPrismConstraintLayout;
import us.zoom.prism.layout.ZMPrismLinearLayout;
import us.zoom.prism.recyclerview.ZMPrismRecyclerView;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class ZmAvayaButtonModuleBinding implements ViewBinding {

    /**
     * Public child fields are final and non-null, since bind throws instead of constructing with a
     * null child.
     */
    @NonNull
    public final ZMPrismButton btnClose;

    @NonNull
    public final ZMPrismLinearLayout layoutNoButton;

    @NonNull
    public final ZMPrismRecyclerView rvContent;

    /**
     * The view passed to bind, cast to ZMPrismConstraintLayout there; never looked up by id.
     */
    @NonNull
    private final ZMPrismConstraintLayout rootView;

    @NonNull
    public final ZMPrismTextView tvTitle;

    /**
     * Inflates with no parent, so root layout parameters are not resolved against a container.
     */
    @NonNull
    public static ZmAvayaButtonModuleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation never attaches; when attachToParent is true the parent must be non-null because
     * addView is called on it directly.
     */
    @NonNull
    public static ZmAvayaButtonModuleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.zm_avaya_button_module, viewGroup, false);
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

    private ZmAvayaButtonModuleBinding(@NonNull ZMPrismConstraintLayout rootView, @NonNull ZMPrismButton btnClose, @NonNull ZMPrismLinearLayout layoutNoButton, @NonNull ZMPrismRecyclerView rvContent, @NonNull ZMPrismTextView tvTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.layoutNoButton = layoutNoButton;
        this.rvContent = rvContent;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ZmAvayaButtonModuleBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so if for example rvContent is missing, the throw
        // names rvContent and tvTitle is never searched.
        int id = R.id.btnClose;
        ZMPrismButton btnClose = (ZMPrismButton) ViewBindings.findChildViewById(rootView, id);
        if (btnClose != null) {
            id = R.id.layoutNoButton;
            ZMPrismLinearLayout layoutNoButton = (ZMPrismLinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutNoButton != null) {
                id = R.id.rvContent;
                ZMPrismRecyclerView rvContent = (ZMPrismRecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (rvContent != null) {
                    id = R.id.tvTitle;
                    ZMPrismTextView tvTitle = (ZMPrismTextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvTitle != null) {
                        // The root cast happens after all four lookups, so a root of another type
                        // fails here with ClassCastException.
                        return new ZmAvayaButtonModuleBinding((ZMPrismConstraintLayout) rootView, btnClose, layoutNoButton, rvContent, tvTitle);
                    }
                }
            }
        }
        // Reached only on a null lookup; getResourceName converts the int id to its full resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
