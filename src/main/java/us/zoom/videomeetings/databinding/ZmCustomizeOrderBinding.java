/*
 * Gives typed access to a layout made of a top bar, a more-options button, a divider view, a
 * RecyclerView and a description text. Either inflate method inflates the layout and hands the
 * root to bind, which checks the five children in a fixed order before constructing the binding.
 * If any child is absent, bind throws NullPointerException naming the first missing ID.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;

public final class ZmCustomizeOrderBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View divDescription;

    @NonNull
    public final ZMPrismButton moreOptionsBtn;

    @NonNull
    public final RecyclerView shortcutsRV;

    @NonNull
    public final ZMPrismDefaultTopBar topBar;

    @NonNull
    public final ZMTextView txtDescription;

    /**
     * Inflates without a parent, so the caller must attach getRoot() to a container itself.
     */
    @NonNull
    public static ZmCustomizeOrderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmCustomizeOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params; attachment happens in the branch below
        // when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.zm_customize_order, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Reached only from bind after every view has been found, so no field is ever null.
     */
    private ZmCustomizeOrderBinding(@NonNull LinearLayout rootView, @NonNull View divDescription,
                                    @NonNull ZMPrismButton moreOptionsBtn, @NonNull RecyclerView shortcutsRV,
                                    @NonNull ZMPrismDefaultTopBar topBar, @NonNull ZMTextView txtDescription) {
        this.rootView = rootView;
        this.divDescription = divDescription;
        this.moreOptionsBtn = moreOptionsBtn;
        this.shortcutsRV = shortcutsRV;
        this.topBar = topBar;
        this.txtDescription = txtDescription;
    }

    /**
     * rootView must be a LinearLayout, or the cast at construction throws ClassCastException.
     */
    @NonNull
    public static ZmCustomizeOrderBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID being looked up. If a lookup returns null, control leaves this
        // labeled block and the throw reports that ID. For example, a layout lacking topBar fails
        // with id equal to R.id.topBar even though the three earlier views were found.
        missingId:
        {
            id = R.id.divDescription;
            // Typed as plain View, so a child of any view type with this ID satisfies the check.
            View divDescription = ViewBindings.findChildViewById(rootView, id);
            if (divDescription != null) {
                id = R.id.moreOptionsBtn;
                ZMPrismButton moreOptionsBtn = ViewBindings.findChildViewById(rootView, id);
                if (moreOptionsBtn != null) {
                    id = R.id.shortcutsRV;
                    RecyclerView shortcutsRV = ViewBindings.findChildViewById(rootView, id);
                    if (shortcutsRV != null) {
                        id = R.id.topBar;
                        ZMPrismDefaultTopBar topBar = ViewBindings.findChildViewById(rootView, id);
                        if (topBar != null) {
                            id = R.id.txtDescription;
                            ZMTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
                            if (txtDescription != null) {
                                return new ZmCustomizeOrderBinding((LinearLayout) rootView, divDescription, moreOptionsBtn,
                                                                   shortcutsRV, topBar, txtDescription);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
