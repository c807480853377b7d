/*
 * Inflates or binds a popup layout that has a single required child, a centered TextView. Both
 * inflate overloads go through bind, which returns a binding or throws when that child is missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class FooterInputHintSplashCommandPopupwindowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView centerText;

    @NonNull
    public static FooterInputHintSplashCommandPopupwindowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static FooterInputHintSplashCommandPopupwindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the LinearLayout root as the return value for bind.
        // attachToParent true adds it afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.footer_input_hint_splash_command_popupwindow, parent, false);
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

    private FooterInputHintSplashCommandPopupwindowBinding(@NonNull LinearLayout rootView, @NonNull TextView centerText) {
        this.rootView = rootView;
        this.centerText = centerText;
    }

    @NonNull
    public static FooterInputHintSplashCommandPopupwindowBinding bind(@NonNull View rootView) {
        // center_text is the only required child, so this one lookup decides whether a binding is
        // built at all.
        int id = R.id.center_text;
        TextView centerText = ViewBindings.findChildViewById(rootView, id);
        if (centerText != null) {
            return new FooterInputHintSplashCommandPopupwindowBinding((LinearLayout) rootView, centerText);
        }
        // Only reached when center_text was not found. id still holds its resource id, so the
        // message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
