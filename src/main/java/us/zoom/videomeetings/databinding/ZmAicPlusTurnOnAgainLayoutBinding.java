/*
 * Wraps the inflated turn-on-again layout, whose root is a LinearLayout, and holds final
 * references to its three ZMCommonTextView children so callers avoid repeated lookups. Both
 * inflate overloads build the view tree and pass its root to bind. bind resolves every child first
 * and then either calls the private constructor or throws. As a result, fields are set only once,
 * from views bind has already found.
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

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmAicPlusTurnOnAgainLayoutBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot, whose LinearLayout return type narrows the View
     * that ViewBinding declares, so callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ZMCommonTextView aicTurnOnAgainDelWarnMsg;

    @NonNull
    public final ZMCommonTextView aicTurnOnAgainMessage;

    @NonNull
    public final ZMCommonTextView aicTurnOnAgainTitle;

    @NonNull
    public static ZmAicPlusTurnOnAgainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmAicPlusTurnOnAgainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach. Parent only lets it build matching layout params,
        // and the addView below needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.zm_aic_plus_turn_on_again_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a child is missing the root is already in the parent
        // when the exception is thrown.
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ZmAicPlusTurnOnAgainLayoutBinding(@NonNull LinearLayout rootView,
    @NonNull ZMCommonTextView aicTurnOnAgainDelWarnMsg, @NonNull ZMCommonTextView aicTurnOnAgainMessage,
    @NonNull ZMCommonTextView aicTurnOnAgainTitle) {
        this.rootView = rootView;
        this.aicTurnOnAgainDelWarnMsg = aicTurnOnAgainDelWarnMsg;
        this.aicTurnOnAgainMessage = aicTurnOnAgainMessage;
        this.aicTurnOnAgainTitle = aicTurnOnAgainTitle;
    }

    @NonNull
    public static ZmAicPlusTurnOnAgainLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            // id is set before each lookup so that on break it still names the view that came back
            // null. If only the title is absent, the first two lookups pass and the message names
            // aic_turn_on_again_title.
            id = R.id.aic_turn_on_again_del_warn_msg;
            ZMCommonTextView aicTurnOnAgainDelWarnMsg = ViewBindings.findChildViewById(rootView, id);
            if (aicTurnOnAgainDelWarnMsg == null) {
                break missingId;
            }

            id = R.id.aic_turn_on_again_message;
            ZMCommonTextView aicTurnOnAgainMessage = ViewBindings.findChildViewById(rootView, id);
            if (aicTurnOnAgainMessage == null) {
                break missingId;
            }

            id = R.id.aic_turn_on_again_title;
            ZMCommonTextView aicTurnOnAgainTitle = ViewBindings.findChildViewById(rootView, id);
            if (aicTurnOnAgainTitle == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout. Any other root type throws
            // ClassCastException here, but only after all three children were found.
            return new ZmAicPlusTurnOnAgainLayoutBinding((LinearLayout) rootView,
                    aicTurnOnAgainDelWarnMsg, aicTurnOnAgainMessage, aicTurnOnAgainTitle);
        }
        // Reached only through a break, so id always holds the id whose lookup failed.
        // getResourceName turns it into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
