/*
 * Gives typed access to a ZMPrismConstraintLayout root with a single text child, tvTitle. inflate
 * builds the tree and passes it to bind, which finds that one child by id and constructs the
 * binding, or throws naming the missing view.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.layout.ZMPrismConstraintLayout;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class ZmAvayaButtonModuleGroupItemBinding implements ViewBinding {

    @NonNull
    private final ZMPrismConstraintLayout rootView;

    @NonNull
    public final ZMPrismTextView tvTitle;

    /**
     * Inflates with no parent, so root layout parameters are not resolved against a container.
     */
    @NonNull
    public static ZmAvayaButtonModuleGroupItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since addView is called on it directly.
     */
    @NonNull
    public static ZmAvayaButtonModuleGroupItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.zm_avaya_button_module_group_item, viewGroup, false);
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

    private ZmAvayaButtonModuleGroupItemBinding(@NonNull ZMPrismConstraintLayout rootView, @NonNull ZMPrismTextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ZmAvayaButtonModuleGroupItemBinding bind(@NonNull View rootView) {
        // The same tvTitle id is looked up by two other bindings here; each search is limited to
        // the root passed in, so the rows and panels do not interfere.
        int id = R.id.tvTitle;
        ZMPrismTextView tvTitle = (ZMPrismTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvTitle != null) {
            // The root cast follows the lookup, so a wrong root type throws ClassCastException
            // rather than the missing-view exception.
            return new ZmAvayaButtonModuleGroupItemBinding((ZMPrismConstraintLayout) rootView, tvTitle);
        }
        // Reached only when tvTitle was not found among the root's descendants.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
