/*
 * Inflates or binds a popup layout whose one required child is an ImageView stored as avatarView.
 * Both inflate overloads end in bind, which returns the binding or throws if the image view is
 * missing.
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

public final class FooterInputHintSplashCommandPopupwindowNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView avatarView;

    @NonNull
    public static FooterInputHintSplashCommandPopupwindowNewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static FooterInputHintSplashCommandPopupwindowNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the LinearLayout root, not the parent, reaches bind.
        // With attachToParent true the root is added here instead, which needs a non-null parent.
        View root = inflater.inflate(R.layout.footer_input_hint_splash_command_popupwindow_new, parent, false);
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

    private FooterInputHintSplashCommandPopupwindowNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarView) {
        this.rootView = rootView;
        this.avatarView = avatarView;
    }

    @NonNull
    public static FooterInputHintSplashCommandPopupwindowNewBinding bind(@NonNull View rootView) {
        // The id is avatarView, yet the view is typed as ImageView here. The cast in bind also
        // requires the root to be a LinearLayout.
        int id = R.id.avatarView;
        ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
        if (avatarView != null) {
            return new FooterInputHintSplashCommandPopupwindowNewBinding((LinearLayout) rootView, avatarView);
        }
        // A missing avatarView ends here, with its resource name in the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
