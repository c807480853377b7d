/*
 * Inflates the zm_polling_message_tip layout and binds its one child, txtMessage, next to the
 * LinearLayout root. inflate delegates to bind, which checks the child before it calls the private
 * constructor, so a holder always has a non-null txtMessage.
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

public final class ZmPollingMessageTipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ZMCommonTextView txtMessage;

    @NonNull
    public static ZmPollingMessageTipBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmPollingMessageTipBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so that the returned view is the layout root bind expects;
        // attaching is done with addView, which needs a non-null viewGroup when attachToParent is
        // true.
        View inflate = layoutInflater.inflate(R.layout.zm_polling_message_tip, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }

        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmPollingMessageTipBinding(@NonNull LinearLayout rootView, @NonNull ZMCommonTextView txtMessage) {
        this.rootView = rootView;
        this.txtMessage = txtMessage;
    }

    @NonNull
    public static ZmPollingMessageTipBinding bind(@NonNull View view) {
        // id is kept in a variable so the same value serves both the lookup and the error message.
        int id = R.id.txtMessage;

        ZMCommonTextView txtMessage = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);

        // With a single lookup there is no nesting: a missing txtMessage throws right away, naming
        // its id through getResourceName.
        if (txtMessage == null) {
            String illegalArgumentExceptionStr = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(illegalArgumentExceptionStr));
        }

        // The root is cast to LinearLayout, so a layout whose root has another type throws
        // ClassCastException here.
        return new ZmPollingMessageTipBinding((LinearLayout) view, txtMessage);
    }
}
