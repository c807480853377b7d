/*
 * Binds a layout with a LinearLayout root to two ZMFontPickerView children, one for each of the
 * ids fontPickerView and fontSizePickerView. The inflate overloads inflate the layout and defer to
 * bind. bind resolves both children and creates the instance through the private constructor, or
 * throws if either is missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;
import us.zoom.videomeetings.richtext.popup.ZMFontPickerView;

public final class ZmRichTextFontPickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ZMFontPickerView fontPickerView;

    @NonNull
    public final ZMFontPickerView fontSizePickerView;

    @NonNull
    public static ZmRichTextFontPickerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmRichTextFontPickerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // When attachToParent is true, the root is added to viewGroup by hand, so a null viewGroup
        // in that case makes addView throw.
        View root = layoutInflater.inflate(R.layout.zm_rich_text_font_picker, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmRichTextFontPickerBinding(@NonNull LinearLayout rootView, @NonNull ZMFontPickerView fontPickerView, @NonNull ZMFontPickerView fontSizePickerView) {
        this.rootView = rootView;
        this.fontPickerView = fontPickerView;
        this.fontSizePickerView = fontSizePickerView;
    }

    @NonNull
    public static ZmRichTextFontPickerBinding bind(@NonNull View view) {
        // fontPickerView is looked up first. If it is missing, fontSizePickerView is never
        // searched and the error names fontPickerView.
        int id = R.id.fontPickerView;
        ZMFontPickerView fontPickerView = (ZMFontPickerView) ViewBindings.findChildViewById(view, id);
        if (fontPickerView != null) {
            id = R.id.fontSizePickerView;
            ZMFontPickerView fontSizePickerView = (ZMFontPickerView) ViewBindings.findChildViewById(view, id);
            if (fontSizePickerView != null) {
                // Casting the given view to LinearLayout requires it to be this layout's root, as
                // returned by inflate.
                return new ZmRichTextFontPickerBinding((LinearLayout) view, fontPickerView, fontSizePickerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
