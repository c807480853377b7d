/*
 * Binds the toolbar layout's single Flow helper, found by ID, to a typed field. Inflation adds the
 * layout's views straight into a caller-supplied parent and binds that parent, so getRoot returns
 * the parent and not a view of the layout.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmPrismToolbarLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final Flow toolsFlow;

    private ZmPrismToolbarLayoutBinding(@NonNull View rootView, @NonNull Flow toolsFlow) {
        this.rootView = rootView;
        this.toolsFlow = toolsFlow;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ZmPrismToolbarLayoutBinding bind(@NonNull View rootView) {
        // With only one required view there is no labelled block; the null check throws right away
        // with that ID's resource name in the message.
        int id = R.id.toolsFlow;
        Flow toolsFlow = ViewBindings.findChildViewById(rootView, id);
        if (toolsFlow == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ZmPrismToolbarLayoutBinding(rootView, toolsFlow);
    }

    @NonNull
    public static ZmPrismToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                      @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The views are attached to parent here, so the bind call that follows can find toolsFlow
        // by searching parent.
        inflater.inflate(R.layout.zm_prism_toolbar_layout, parent);
        return bind(parent);
    }
}
