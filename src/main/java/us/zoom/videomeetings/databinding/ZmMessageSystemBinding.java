/*
 * Binds the system-message layout, whose root must be a LinearLayout holding a ViewStub with the
 * subMessage ID; inflate creates the root detached and attaches it only on request, then hands it
 * to bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmMessageSystemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewStub subMessage;

    private ZmMessageSystemBinding(
            @NonNull LinearLayout _rootView,
            @NonNull ViewStub _subMessage) {
        rootView = _rootView;
        subMessage = _subMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZmMessageSystemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout parameters from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmMessageSystemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout parameters without adding
        // the view; parent must be non-null when attachToParent is true, since addView is called
        // on it.
        View root = inflater.inflate(R.layout.zm_message_system, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmMessageSystemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.subMessage;
            ViewStub subMessage = ViewBindings.findChildViewById(rootView, id);
            if (subMessage == null) {
                break missingId;
            }

            // The cast requires the bound root to be a LinearLayout; otherwise it throws
            // ClassCastException.
            return new ZmMessageSystemBinding((LinearLayout) rootView, subMessage
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
