/*
 * Binds the zm_prism_top_bar_fake_search_bar_layout layout, whose root is a
 * ZMPrismConstraintLayout, to typed references for its prismText text view and its
 * prismTrailingIcon button. Both inflate methods lead into bind, which finds the two children by
 * ID in order, casts the root and hands all three to the private constructor. The fields are final
 * and set only there, so every binding that is returned holds both views.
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
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class ZmPrismTopBarFakeSearchBarLayoutBinding implements ViewBinding {
    @NonNull
    private final ZMPrismConstraintLayout rootView;

    @NonNull
    public final ZMPrismTextView prismText;

    @NonNull
    public final ZMPrismButton prismTrailingIcon;

    @NonNull
    public static ZmPrismTopBarFakeSearchBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A shortcut for inflating with no parent and no attach; the root is left detached with no
        // parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmPrismTopBarFakeSearchBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters to the inflated root, and attaching is always
        // off here so that bind receives the root and not the parent.
        View root = inflater.inflate(R.layout.zm_prism_top_bar_fake_search_bar_layout, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ZMPrismConstraintLayout getRoot() {
        return rootView;
    }

    private ZmPrismTopBarFakeSearchBarLayoutBinding(@NonNull ZMPrismConstraintLayout rootView,
                                                    @NonNull ZMPrismTextView prismText,
                                                    @NonNull ZMPrismButton prismTrailingIcon) {
        this.rootView = rootView;
        this.prismText = prismText;
        this.prismTrailingIcon = prismTrailingIcon;
    }

    @NonNull
    public static ZmPrismTopBarFakeSearchBarLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block and is reported by its ID below.
        int id;
        missingId: {
            // prismText is checked before prismTrailingIcon, so when both are absent the error
            // names prismText and the second lookup never runs.
            id = R.id.prismText;
            ZMPrismTextView prismText = ViewBindings.findChildViewById(rootView, id);
            if (prismText == null) {
                break missingId;
            }

            id = R.id.prismTrailingIcon;
            ZMPrismButton prismTrailingIcon = ViewBindings.findChildViewById(rootView, id);
            if (prismTrailingIcon == null) {
                break missingId;
            }

            // The root must be a ZMPrismConstraintLayout; any other root class makes this cast
            // throw ClassCastException.
            return new ZmPrismTopBarFakeSearchBarLayoutBinding((ZMPrismConstraintLayout) rootView,
                    prismText, prismTrailingIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
