/*
 * Binds a layout whose LinearLayout root holds one required ImageView, stored as
 * zmBottomSheetTopImg. inflate expands the layout and bind checks for that single child before
 * wrapping the root and the image.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmBaseBottomSheetBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView zmBottomSheetTopImg;

    @NonNull
    public static ZmBaseBottomSheetBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmBaseBottomSheetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Layout params come from viewGroup, but the view is attached only if attachToParent is
        // true, which needs a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.zm_base_bottom_sheet, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmBaseBottomSheetBinding bind(@NonNull View view) {
        // With one required child, the exception can only name zm_bottom_sheet_top_img. The root
        // cast runs after that check and throws ClassCastException if the root is not a
        // LinearLayout.
        int id = R.id.zm_bottom_sheet_top_img;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            return new ZmBaseBottomSheetBinding((LinearLayout) view, imageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    private ZmBaseBottomSheetBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView) {
        this.rootView = linearLayout;
        this.zmBottomSheetTopImg = imageView;
    }
}
