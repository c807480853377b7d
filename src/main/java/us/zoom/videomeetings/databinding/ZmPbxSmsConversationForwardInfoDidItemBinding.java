/*
 * Binds one direct-number row of the forward-info screen, a LinearLayout holding a single TextView
 * for the number. inflate creates the row and passes it to bind, which either returns the holder
 * or throws naming txtNumber.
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

public final class ZmPbxSmsConversationForwardInfoDidItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView txtNumber;

    @NonNull
    public static ZmPbxSmsConversationForwardInfoDidItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the row gets no layout params until it is added to a container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmPbxSmsConversationForwardInfoDidItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent, when given, shapes layout params only; the addView below is what attaches
        // it.
        View inflate = layoutInflater.inflate(R.layout.zm_pbx_sms_conversation_forward_info_did_item, viewGroup, false);
        if (attachToParent) {
            // Each call with attachToParent true adds a fresh row, so calling it several times on
            // one parent adds several rows.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmPbxSmsConversationForwardInfoDidItemBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.txtNumber = textView;
    }

    @NonNull
    public static ZmPbxSmsConversationForwardInfoDidItemBinding bind(@NonNull View view) {
        int id = R.id.txtNumber;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new ZmPbxSmsConversationForwardInfoDidItemBinding((LinearLayout) view, textView);
        }
        // Reached only when txtNumber is absent from the inflated row.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
