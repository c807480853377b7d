/*
 * Binds the ten TextView children of the statistics layout for another stream kind: send and
 * receive values for frame rate, jitter, latency, packet loss and resolution. The inflate
 * overloads produce the root view and pass it to bind. bind resolves each ID in a fixed order and
 * stops at the first one it cannot find. The result is either a binding with all ten fields set or
 * a NullPointerException naming the missing ID. The root must be a LinearLayout for the final cast
 * to succeed.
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

public final class StatisticContentAvsLayoutBinding implements ViewBinding {
    /**
     * Layout root as inflated. It is the object getRoot returns, and the ten fields below are
     * views found beneath it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView framePerSecondReceive;

    @NonNull
    public final TextView framePerSecondSend;

    @NonNull
    public final TextView jitterReceive;

    @NonNull
    public final TextView jitterSend;

    @NonNull
    public final TextView latencyReceive;

    @NonNull
    public final TextView latencySend;

    @NonNull
    public final TextView packetLossReceive;

    @NonNull
    public final TextView packetLossSend;

    @NonNull
    public final TextView resolutionReceive;

    @NonNull
    public final TextView resolutionSend;

    /**
     * Only bind calls this, and only after all ten lookups have succeeded, so no field is ever
     * left null.
     */
    private StatisticContentAvsLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView framePerSecondReceive,
            @NonNull TextView framePerSecondSend,
            @NonNull TextView jitterReceive,
            @NonNull TextView jitterSend,
            @NonNull TextView latencyReceive,
            @NonNull TextView latencySend,
            @NonNull TextView packetLossReceive,
            @NonNull TextView packetLossSend,
            @NonNull TextView resolutionReceive,
            @NonNull TextView resolutionSend) {
        this.rootView = rootView;
        this.framePerSecondReceive = framePerSecondReceive;
        this.framePerSecondSend = framePerSecondSend;
        this.jitterReceive = jitterReceive;
        this.jitterSend = jitterSend;
        this.latencyReceive = latencyReceive;
        this.latencySend = latencySend;
        this.packetLossReceive = packetLossReceive;
        this.packetLossSend = packetLossSend;
        this.resolutionReceive = resolutionReceive;
        this.resolutionSend = resolutionSend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StatisticContentAvsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating detached: no parent layout params are applied and the view is
        // not added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatisticContentAvsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while leaving attachment off lets the inflater use the parent's layout
        // params and still return the inflated root. Adding the root is then a separate step, used
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.statistic_content_avs_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatisticContentAvsLayoutBinding bind(@NonNull View rootView) {
        // Records which ID is being searched for. The code after the labelled block reads it to
        // report the view that stopped binding.
        int id;
        missingId: {
            id = R.id.frame_per_second_receive;
            // A null here means no view below the root carries this ID. The code then jumps
            // straight to the exception, and the later IDs are not looked up.
            TextView framePerSecondReceive = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (framePerSecondReceive == null) {
                break missingId;
            }

            id = R.id.frame_per_second_send;
            TextView framePerSecondSend = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (framePerSecondSend == null) {
                break missingId;
            }

            id = R.id.jitter_receive;
            TextView jitterReceive = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (jitterReceive == null) {
                break missingId;
            }

            id = R.id.jitter_send;
            TextView jitterSend = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (jitterSend == null) {
                break missingId;
            }

            id = R.id.latency_receive;
            TextView latencyReceive = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (latencyReceive == null) {
                break missingId;
            }

            id = R.id.latency_send;
            TextView latencySend = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (latencySend == null) {
                break missingId;
            }

            id = R.id.packet_loss_receive;
            TextView packetLossReceive = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (packetLossReceive == null) {
                break missingId;
            }

            id = R.id.packet_loss_send;
            TextView packetLossSend = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (packetLossSend == null) {
                break missingId;
            }

            // The resolution pair is checked last. A layout missing both the resolution and
            // frame-rate views is therefore reported only by its frame-rate ID, the first in
            // order.
            id = R.id.resolution_receive;
            TextView resolutionReceive = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (resolutionReceive == null) {
                break missingId;
            }

            id = R.id.resolution_send;
            TextView resolutionSend = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (resolutionSend == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned non-null. The root is cast here, after
            // the lookups, so a root of the wrong type fails with ClassCastException rather than
            // the missing-view message.
            return new StatisticContentAvsLayoutBinding((LinearLayout) rootView,
                    framePerSecondReceive, framePerSecondSend, jitterReceive, jitterSend,
                    latencyReceive, latencySend, packetLossReceive, packetLossSend,
                    resolutionReceive, resolutionSend);
        }
        // The message has the form "Missing required view with ID: " followed by the resource name
        // of the failed ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
