/*
 * Binds a layout whose LinearLayout root contains two ZMColorPickerView palettes and a Button, and
 * gives typed access to each. inflate produces the tree and passes it to bind, which finds the
 * three children in turn and only then builds the instance through the private constructor.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;
import us.zoom.videomeetings.richtext.popup.ZMColorPickerView;

public final class ZmRichTextColorPickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ZMColorPickerView backgroundColorPalette;

    @NonNull
    public final Button clearBtn;

    @NonNull
    public final ZMColorPickerView textColorPalette;

    @NonNull
    public static ZmRichTextColorPickerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmRichTextColorPickerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // inflate is told not to attach, so it returns the layout root rather than the parent,
        // which is what bind expects. The parent, if any, only provides layout parameters.
        View root = layoutInflater.inflate(R.layout.zm_rich_text_color_picker, viewGroup, false);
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

    @NonNull
    public static ZmRichTextColorPickerBinding bind(@NonNull View view) {
        // Three lookups run in order: backgroundColorPalette, clearBtn, textColorPalette. Each one
        // reassigns id, so the failure path reports the view that was null.
        int id = R.id.backgroundColorPalette;
        ZMColorPickerView backgroundColorPalette = (ZMColorPickerView) ViewBindings.findChildViewById(view, id);
        if (backgroundColorPalette != null) {
            id = R.id.clearBtn;
            Button clearBtn = (Button) ViewBindings.findChildViewById(view, id);
            if (clearBtn != null) {
                id = R.id.textColorPalette;
                ZMColorPickerView textColorPalette = (ZMColorPickerView) ViewBindings.findChildViewById(view, id);
                if (textColorPalette != null) {
                    // Both palettes share the ZMColorPickerView type and are told apart only by
                    // their ids.
                    return new ZmRichTextColorPickerBinding((LinearLayout) view, backgroundColorPalette, clearBtn, textColorPalette);
                }
            }
        }
        // Throws NullPointerException instead of returning null, so callers never get a partly
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    private ZmRichTextColorPickerBinding(@NonNull LinearLayout rootView, @NonNull ZMColorPickerView backgroundColorPalette, @NonNull Button clearBtn, @NonNull ZMColorPickerView textColorPalette) {
        this.rootView = rootView;
        this.backgroundColorPalette = backgroundColorPalette;
        this.clearBtn = clearBtn;
        this.textColorPalette = textColorPalette;
    }
}
