/*
 * Holds the single message TextView of a FrameLayout-rooted pop-up layout; inflate builds the tree
 * and bind checks that the text view exists before creating the holder.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmSipPopUpBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView tvMsg;

    @NonNull
    public static ZmSipPopUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * attachToParent true requires a non-null parent; the inflater is always told not to attach,
     * so it returns the inflated root for bind.
     */
    @NonNull
    public static ZmSipPopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_sip_pop_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private ZmSipPopUpBinding(@NonNull FrameLayout rootView, @NonNull TextView tvMsg) {
        this.rootView = rootView;
        this.tvMsg = tvMsg;
    }

    @NonNull
    public static ZmSipPopUpBinding bind(@NonNull View rootView) {
        int id = R.id.tvMsg;
        TextView tvMsg = (TextView)ViewBindings.findChildViewById(rootView, id);
        // With only one required child, bind uses a single if/else instead of a chain. A missing
        // R.id.tvMsg yields "Missing required view with ID: " followed by its package:type/entry
        // resource name.
        if (tvMsg == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            return new ZmSipPopUpBinding((FrameLayout)rootView, tvMsg);
        }
    }
}
