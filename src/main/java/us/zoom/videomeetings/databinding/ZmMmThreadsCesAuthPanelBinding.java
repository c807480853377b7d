/*
 * Binds the zm_mm_threads_ces_auth_panel layout, a LinearLayout root holding an authenticate
 * button, a divider image, an alert container and its text. inflate ends in bind, and bind looks
 * up the four children in order, throwing with the name of the first one missing. Unlike the title
 * bar bindings, the root has no public field of its own and is reachable only through getRoot().
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.videomeetings.R;

public final class ZmMmThreadsCesAuthPanelBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ZMPrismButton btnAuthenticate;

    @NonNull
    public final ImageView imgDivider;

    @NonNull
    public final LinearLayout linAlert;

    @NonNull
    public final TextView txtAlert;

    private ZmMmThreadsCesAuthPanelBinding(@NonNull LinearLayout rootView,
            @NonNull ZMPrismButton btnAuthenticate, @NonNull ImageView imgDivider, @NonNull LinearLayout linAlert,
            @NonNull TextView txtAlert) {
        this.rootView = rootView;
        this.btnAuthenticate = btnAuthenticate;
        this.imgDivider = imgDivider;
        this.linAlert = linAlert;
        this.txtAlert = txtAlert;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmMmThreadsCesAuthPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes produce no LayoutParams until
        // a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmMmThreadsCesAuthPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached so bind receives the layout's root and not the parent;
        // attachToParent true requires a non-null parent for the addView call.
        View root = inflater.inflate(R.layout.zm_mm_threads_ces_auth_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmMmThreadsCesAuthPanelBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its resource name.
        int id;
        missingId: {
            // The id is btn_authenticate while the field is btnAuthenticate, so a missing-view
            // error for it names btn_authenticate.
            id = R.id.btn_authenticate;
            ZMPrismButton btnAuthenticate = ViewBindings.findChildViewById(rootView, id);
            if (btnAuthenticate == null) {
                break missingId;
            }

            id = R.id.imgDivider;
            ImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
            if (imgDivider == null) {
                break missingId;
            }

            id = R.id.linAlert;
            LinearLayout linAlert = ViewBindings.findChildViewById(rootView, id);
            if (linAlert == null) {
                break missingId;
            }

            id = R.id.txtAlert;
            TextView txtAlert = ViewBindings.findChildViewById(rootView, id);
            if (txtAlert == null) {
                break missingId;
            }

            // Reached only when all four lookups found a view; the root is cast to LinearLayout
            // here, so any other root type throws ClassCastException.
            return new ZmMmThreadsCesAuthPanelBinding((LinearLayout) rootView, btnAuthenticate, imgDivider, linAlert,
                    txtAlert);
        }
        // id still holds the last id assigned before the break, which is the missing view's, and
        // is turned into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
