/*
 * Binds the zm_prism_time_picker_layout layout, whose root is a ZMPrismFrameLayout, to typed
 * references for its selected-item background view and its time container. Callers either inflate
 * the layout through one of the two inflate methods, which both end in bind, or pass an already
 * inflated root to bind directly. The private constructor sets the final fields once, so a binding
 * holds both views or is never created.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.baseview.ZMPrismView;
import us.zoom.prism.layout.ZMPrismFrameLayout;
import us.zoom.prism.layout.ZMPrismLinearLayout;
import us.zoom.videomeetings.R;

public final class ZmPrismTimePickerLayoutBinding implements ViewBinding {
    @NonNull
    private final ZMPrismFrameLayout rootView;

    @NonNull
    public final ZMPrismView selectedItemBg;

    @NonNull
    public final ZMPrismLinearLayout timeContainer;

    @NonNull
    public static ZmPrismTimePickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root gets no layout parameters from a
        // parent and the caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmPrismTimePickerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to supply layout parameters, with attaching always off here;
        // attaching happens below so that bind receives the inflated root and not the parent.
        View root = inflater.inflate(R.layout.zm_prism_time_picker_layout, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ZMPrismFrameLayout getRoot() {
        return rootView;
    }

    private ZmPrismTimePickerLayoutBinding(@NonNull ZMPrismFrameLayout rootView,
                                           @NonNull ZMPrismView selectedItemBg,
                                           @NonNull ZMPrismLinearLayout timeContainer) {
        this.rootView = rootView;
        this.selectedItemBg = selectedItemBg;
        this.timeContainer = timeContainer;
    }

    @NonNull
    public static ZmPrismTimePickerLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block and is reported by its ID below.
        int id;
        missingId: {
            id = R.id.selectedItemBg;
            ZMPrismView selectedItemBg = ViewBindings.findChildViewById(rootView, id);
            if (selectedItemBg == null) {
                break missingId;
            }

            id = R.id.timeContainer;
            ZMPrismLinearLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
            if (timeContainer == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ZMPrismFrameLayout; a root of any other
            // class raises ClassCastException.
            return new ZmPrismTimePickerLayoutBinding((ZMPrismFrameLayout) rootView, selectedItemBg,
                    timeContainer);
        }
        // id still holds the ID of the lookup that failed, for example R.id.timeContainer when
        // selectedItemBg was found but timeContainer was not, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
