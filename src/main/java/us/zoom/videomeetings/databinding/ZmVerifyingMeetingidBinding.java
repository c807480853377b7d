/*
 * Wraps the connecting-panel layout in a holder with a LinearLayout root, a panel and a text view.
 * Both inflate overloads end in bind, which can also be called on a root inflated elsewhere. bind
 * finds each child in a fixed order and either builds the holder or throws, so every public field
 * is non-null once an instance exists.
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

public final class ZmVerifyingMeetingidBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout panelConnecting;

    @NonNull
    public final TextView txtConnecting;

    @NonNull
    public static ZmVerifyingMeetingidBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmVerifyingMeetingidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_verifying_meetingid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private ZmVerifyingMeetingidBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout panelConnecting, @NonNull TextView txtConnecting) {
        this.rootView = rootView;
        this.panelConnecting = panelConnecting;
        this.txtConnecting = txtConnecting;
    }

    @NonNull
    public static ZmVerifyingMeetingidBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the latest lookup, so a break out of this block leaves the
        // first missing child's id for the error message.
        missingId: {
            id = R.id.panelConnecting;
            LinearLayout panelConnecting = ViewBindings.findChildViewById(rootView, id);
            if (panelConnecting == null) {
                break missingId;
            }

            id = R.id.txtConnecting;
            TextView txtConnecting = ViewBindings.findChildViewById(rootView, id);
            if (txtConnecting == null) {
                break missingId;
            }

            return new ZmVerifyingMeetingidBinding((LinearLayout) rootView, panelConnecting,
                    txtConnecting);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
