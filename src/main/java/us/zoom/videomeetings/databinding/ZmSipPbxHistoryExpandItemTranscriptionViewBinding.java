/*
 * Turns the transcription-panel layout into an object holding its eight views as typed fields.
 * inflate builds the view tree, optionally adds it to a parent, and hands it to bind. bind looks
 * up each required child by id in a fixed chain and calls the private constructor only when all of
 * them are found. The first missing child stops the chain and throws a NullPointerException naming
 * that id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmSipPbxHistoryExpandItemTranscriptionViewBinding implements ViewBinding {
    /**
     * Root of the inflated layout and the value of getRoot; bind casts the view it is given to
     * LinearLayout, so a root of another type fails with ClassCastException instead of the
     * missing-view error.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RelativeLayout panelRecordingTranscript;
    @NonNull
    public final TextView panelRestrictIp;
    @NonNull
    public final RelativeLayout panelTranscriptLoading;
    @NonNull
    public final ProgressBar pbTranscriptLoadingProgress;
    @NonNull
    public final RecyclerView recordingTranscript;
    @NonNull
    public final TextView tvAsrEngine;
    @NonNull
    public final TextView tvTranscriptLoading;

    @NonNull
    public static ZmSipPbxHistoryExpandItemTranscriptionViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * The parent is passed to the inflater so the root gets layout params suited to it, but
     * attachToRoot stays false so the inflater returns the inflated root rather than the parent,
     * which bind needs.
     */
    @NonNull
    public static ZmSipPbxHistoryExpandItemTranscriptionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_sip_pbx_history_expand_item_transcription_view, parent, false);
        // Attaching requires a non-null parent; with attachToParent true and parent null, addView
        // is called on null.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so instances come only from bind after every lookup has returned a view. Arguments
     * are positional, and three share TextView and two share RelativeLayout, so a reordering here
     * or in the call inside bind still compiles but wires the wrong views.
     */
    private ZmSipPbxHistoryExpandItemTranscriptionViewBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout panelRecordingTranscript, @NonNull TextView panelRestrictIp, @NonNull RelativeLayout panelTranscriptLoading, @NonNull ProgressBar pbTranscriptLoadingProgress, @NonNull RecyclerView recordingTranscript, @NonNull TextView tvAsrEngine, @NonNull TextView tvTranscriptLoading) {
        this.rootView = rootView;
        this.panelRecordingTranscript = panelRecordingTranscript;
        this.panelRestrictIp = panelRestrictIp;
        this.panelTranscriptLoading = panelTranscriptLoading;
        this.pbTranscriptLoadingProgress = pbTranscriptLoadingProgress;
        this.recordingTranscript = recordingTranscript;
        this.tvAsrEngine = tvAsrEngine;
        this.tvTranscriptLoading = tvTranscriptLoading;
    }

    @NonNull
    public static ZmSipPbxHistoryExpandItemTranscriptionViewBinding bind(@NonNull View rootView) {
        String missingId;

        // id is set before each lookup and left alone after a success, so when the chain falls
        // through it holds the id that was not found.
        int id = R.id.panelRecordingTranscript;
        RelativeLayout panelRecordingTranscript = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
        if (panelRecordingTranscript != null) {
            id = R.id.panelRestrictIp;
            TextView panelRestrictIp = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (panelRestrictIp != null) {
                id = R.id.panelTranscriptLoading;
                RelativeLayout panelTranscriptLoading = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                if (panelTranscriptLoading != null) {
                    id = R.id.pbTranscriptLoadingProgress;
                    ProgressBar pbTranscriptLoadingProgress = (ProgressBar)ViewBindings.findChildViewById(rootView, id);
                    if (pbTranscriptLoadingProgress != null) {
                        id = R.id.recordingTranscript;
                        RecyclerView recordingTranscript = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
                        if (recordingTranscript != null) {
                            id = R.id.tvAsrEngine;
                            TextView tvAsrEngine = (TextView)ViewBindings.findChildViewById(rootView, id);
                            if (tvAsrEngine != null) {
                                id = R.id.tvTranscriptLoading;
                                TextView tvTranscriptLoading = (TextView)ViewBindings.findChildViewById(rootView, id);
                                if (tvTranscriptLoading != null) {
                                    return new ZmSipPbxHistoryExpandItemTranscriptionViewBinding((LinearLayout)rootView, panelRecordingTranscript, panelRestrictIp, panelTranscriptLoading, pbTranscriptLoadingProgress, recordingTranscript, tvAsrEngine, tvTranscriptLoading);
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, if tvAsrEngine is absent, id still equals R.id.tvAsrEngine here, and
        // getResourceName returns its package:type/entry name for the message.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
