/*
 * Binds a dialog layout made of a title, a message and three text views used as negative, neutral
 * and positive buttons, under a LinearLayout root. Inflation always routes through bind, which
 * checks the five children in the order negative, neutral, positive, msg, title and stops at the
 * first one absent. The resulting holder keeps the root and all five views as final fields.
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

public final class ZmVerticalActionDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnNegative;

    @NonNull
    public final TextView btnNeutral;

    @NonNull
    public final TextView btnPositive;

    @NonNull
    public final TextView msg;

    @NonNull
    public final TextView title;

    @NonNull
    public static ZmVerticalActionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmVerticalActionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets the inflater size the root for that container.
        // The explicit addView below does the attaching, so bind sees the same root in both cases.
        View root = inflater.inflate(R.layout.zm_vertical_action_dialog, parent, false);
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

    private ZmVerticalActionDialogBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnNegative, @NonNull TextView btnNeutral,
            @NonNull TextView btnPositive, @NonNull TextView msg, @NonNull TextView title) {
        this.rootView = rootView;
        this.btnNegative = btnNegative;
        this.btnNeutral = btnNeutral;
        this.btnPositive = btnPositive;
        this.msg = msg;
        this.title = title;
    }

    @NonNull
    public static ZmVerticalActionDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If, say, btnNeutral and title were both absent, the break after btnNeutral's lookup
            // leaves id set to R.id.btnNeutral, so only that one is reported.
            id = R.id.btnNegative;
            TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
            if (btnNegative == null) {
                break missingId;
            }

            id = R.id.btnNeutral;
            TextView btnNeutral = ViewBindings.findChildViewById(rootView, id);
            if (btnNeutral == null) {
                break missingId;
            }

            id = R.id.btnPositive;
            TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
            if (btnPositive == null) {
                break missingId;
            }

            id = R.id.msg;
            TextView msg = ViewBindings.findChildViewById(rootView, id);
            if (msg == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ZmVerticalActionDialogBinding((LinearLayout) rootView, btnNegative,
                    btnNeutral, btnPositive, msg, title);
        }
        // Reaching here means some lookup returned null. The exception is a NullPointerException
        // carrying the resource name rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
