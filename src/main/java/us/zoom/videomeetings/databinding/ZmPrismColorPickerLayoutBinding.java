/*
 * Binds a color picker layout whose root must be a ZMPrismLinearLayout to nine child views: a
 * gradient layout and gradient view, a color grid, a slider, a preview swatch, a hex display, a
 * title, and add and cancel buttons. inflate builds the layout detached, optionally adds it to a
 * parent, and then hands the new root to bind. bind finds each child by id in a fixed order and
 * stops at the first one that is missing. Only after every child is found does bind cast the root
 * and build the binding, so a failed lookup never produces a partly filled binding.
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
import us.zoom.prism.colorpicker.ZMPrismColorGradientView;
import us.zoom.prism.colorpicker.ZMPrismColorGridView;
import us.zoom.prism.colorpicker.ZmPrismColorSliderView;
import us.zoom.prism.layout.ZMPrismLinearLayout;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class ZmPrismColorPickerLayoutBinding implements ViewBinding {
    /**
     * Typed as the layout's root container class instead of plain View, so getRoot can return a
     * ZMPrismLinearLayout without the caller casting it.
     */
    @NonNull
    private final ZMPrismLinearLayout rootView;

    @NonNull
    public final ZMPrismLinearLayout zmPrismColorGradientLayout;

    @NonNull
    public final ZMPrismColorGradientView zmPrismColorGradientView;

    @NonNull
    public final ZMPrismColorGridView zmPrismColorGridView;

    @NonNull
    public final ZMPrismButton zmPrismColorPickerAddButton;

    @NonNull
    public final ZMPrismButton zmPrismColorPickerCancelButton;

    @NonNull
    public final ZMPrismTextView zmPrismColorPickerTitle;

    @NonNull
    public final View zmPrismColorPreviewSwatch;

    @NonNull
    public final ZmPrismColorSliderView zmPrismColorSliderView;

    @NonNull
    public final ZMPrismTextView zmPrismHexDisplay;

    private ZmPrismColorPickerLayoutBinding(@NonNull ZMPrismLinearLayout rootView,
            @NonNull ZMPrismLinearLayout zmPrismColorGradientLayout,
            @NonNull ZMPrismColorGradientView zmPrismColorGradientView,
            @NonNull ZMPrismColorGridView zmPrismColorGridView,
            @NonNull ZMPrismButton zmPrismColorPickerAddButton,
            @NonNull ZMPrismButton zmPrismColorPickerCancelButton,
            @NonNull ZMPrismTextView zmPrismColorPickerTitle,
            @NonNull View zmPrismColorPreviewSwatch,
            @NonNull ZmPrismColorSliderView zmPrismColorSliderView,
            @NonNull ZMPrismTextView zmPrismHexDisplay) {
        this.rootView = rootView;
        this.zmPrismColorGradientLayout = zmPrismColorGradientLayout;
        this.zmPrismColorGradientView = zmPrismColorGradientView;
        this.zmPrismColorGridView = zmPrismColorGridView;
        this.zmPrismColorPickerAddButton = zmPrismColorPickerAddButton;
        this.zmPrismColorPickerCancelButton = zmPrismColorPickerCancelButton;
        this.zmPrismColorPickerTitle = zmPrismColorPickerTitle;
        this.zmPrismColorPreviewSwatch = zmPrismColorPreviewSwatch;
        this.zmPrismColorSliderView = zmPrismColorSliderView;
        this.zmPrismHexDisplay = zmPrismHexDisplay;
    }

    @Override
    @NonNull
    public ZMPrismLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZmPrismColorPickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching. The root therefore gets no layout params from
        // a parent, and the caller must add it to a view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmPrismColorPickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params are generated for that parent
        // type. The false flag keeps the inflater from attaching the view itself, so attaching is
        // controlled by the flag below alone.
        View root = inflater.inflate(R.layout.zm_prism_color_picker_layout, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmPrismColorPickerLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // id always holds the id of the lookup in progress; the code after the block relies on
        // that value when a lookup fails and breaks out.
        missingId: {
            id = R.id.zm_prism_color_gradient_layout;
            ZMPrismLinearLayout zmPrismColorGradientLayout = ViewBindings.findChildViewById(rootView, id);
            if (zmPrismColorGradientLayout == null) {
                break missingId;
            }

            id = R.id.zm_prism_color_gradient_view;
            ZMPrismColorGradientView zmPrismColorGradientView = ViewBindings.findChildViewById(rootView, id);
            if (zmPrismColorGradientView == null) {
                break missingId;
            }

            id = R.id.zm_prism_color_grid_view;
            ZMPrismColorGridView zmPrismColorGridView = ViewBindings.findChildViewById(rootView, id);
            if (zmPrismColorGridView == null) {
                break missingId;
            }

            id = R.id.zm_prism_color_picker_add_button;
            ZMPrismButton zmPrismColorPickerAddButton = ViewBindings.findChildViewById(rootView, id);
            if (zmPrismColorPickerAddButton == null) {
                break missingId;
            }

            id = R.id.zm_prism_color_picker_cancel_button;
            ZMPrismButton zmPrismColorPickerCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (zmPrismColorPickerCancelButton == null) {
                break missingId;
            }

            id = R.id.zm_prism_color_picker_title;
            ZMPrismTextView zmPrismColorPickerTitle = ViewBindings.findChildViewById(rootView, id);
            if (zmPrismColorPickerTitle == null) {
                break missingId;
            }

            // The swatch is kept as a plain View, so any view class carrying this id satisfies the
            // lookup.
            id = R.id.zm_prism_color_preview_swatch;
            View zmPrismColorPreviewSwatch = ViewBindings.findChildViewById(rootView, id);
            if (zmPrismColorPreviewSwatch == null) {
                break missingId;
            }

            id = R.id.zm_prism_color_slider_view;
            ZmPrismColorSliderView zmPrismColorSliderView = ViewBindings.findChildViewById(rootView, id);
            if (zmPrismColorSliderView == null) {
                break missingId;
            }

            id = R.id.zm_prism_hex_display;
            ZMPrismTextView zmPrismHexDisplay = ViewBindings.findChildViewById(rootView, id);
            if (zmPrismHexDisplay == null) {
                break missingId;
            }

            // The cast comes last, after all nine lookups. A root of another type passes every
            // lookup and then fails here with a ClassCastException instead of the missing-view
            // error.
            return new ZmPrismColorPickerLayoutBinding((ZMPrismLinearLayout) rootView,
                    zmPrismColorGradientLayout, zmPrismColorGradientView, zmPrismColorGridView,
                    zmPrismColorPickerAddButton, zmPrismColorPickerCancelButton,
                    zmPrismColorPickerTitle, zmPrismColorPreviewSwatch, zmPrismColorSliderView,
                    zmPrismHexDisplay);
        }
        // If, say, the first six views are found but the preview swatch is not, id is
        // R.id.zm_prism_color_preview_swatch here, and its resource name is what the message
        // reports.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
