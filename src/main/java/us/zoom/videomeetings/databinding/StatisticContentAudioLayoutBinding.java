/*
 * Holds typed references to the eight TextView children of the audio statistics layout, a send and
 * a receive value for each of four metrics, so callers can set text without repeated ID lookups.
 * Both inflate overloads end in bind, and bind also accepts a root that was inflated elsewhere.
 * bind either returns a binding whose every field is non-null or throws, naming the first view it
 * could not find. The root is cast to LinearLayout, so the layout's top element has to be one or a
 * ClassCastException follows.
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

public final class StatisticContentAudioLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView frequencyReceive;

    @NonNull
    public final TextView frequencySend;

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

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private StatisticContentAudioLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView frequencyReceive,
            @NonNull TextView frequencySend,
            @NonNull TextView jitterReceive,
            @NonNull TextView jitterSend,
            @NonNull TextView latencyReceive,
            @NonNull TextView latencySend,
            @NonNull TextView packetLossReceive,
            @NonNull TextView packetLossSend) {
        this.rootView = rootView;
        this.frequencyReceive = frequencyReceive;
        this.frequencySend = frequencySend;
        this.jitterReceive = jitterReceive;
        this.jitterSend = jitterSend;
        this.latencyReceive = latencyReceive;
        this.latencySend = latencySend;
        this.packetLossReceive = packetLossReceive;
        this.packetLossSend = packetLossSend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StatisticContentAudioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add getRoot to a hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatisticContentAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach, because with attachment it would return the parent
        // rather than the layout root, and bind needs the root. Attaching is done by hand
        // afterwards, and parent must then be non-null.
        View root = inflater.inflate(R.layout.statistic_content_audio_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatisticContentAudioLayoutBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names the missing view. If
        // jitter_send is absent, the first three lookups pass and the message names jitter_send.
        int id;
        // A failed lookup breaks out of this labelled block to the throw below. The block itself
        // can only end by returning.
        missingId: {
            id = R.id.frequency_receive;
            // Searches the views below rootView for this ID and yields null when none has it. A
            // view with this ID but another type fails the cast instead.
            TextView frequencyReceive = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (frequencyReceive == null) {
                break missingId;
            }

            id = R.id.frequency_send;
            TextView frequencySend = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (frequencySend == null) {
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

            return new StatisticContentAudioLayoutBinding((LinearLayout) rootView, frequencyReceive,
                    frequencySend, jitterReceive, jitterSend, latencyReceive, latencySend,
                    packetLossReceive, packetLossSend);
        }
        // Turns the numeric ID into its full package:type/name resource name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
