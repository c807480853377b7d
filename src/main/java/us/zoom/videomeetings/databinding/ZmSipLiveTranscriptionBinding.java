/*
 * Binds the zm_sip_live_transcription layout, a ConstraintLayout holding a title bar with done and
 * language buttons, a loading image, a prompt panel, a search bar, the transcript list and text
 * views for the engine and resuming auto-scroll. Callers get an instance from either inflate
 * overload or by calling bind on an existing root. bind finds each required view by id among the
 * root's descendants in a fixed order and stops at the first one missing, throwing a
 * NullPointerException that names it. Once built, all fields are final and non-null.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.image.ZMPrismImageView;
import us.zoom.prism.layout.ZMPrismLinearLayout;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;
import us.zoom.zphone.zpbx.ui.livetranscript.PBXLiveTranscriptRecyclerView;
import us.zoom.zphone.zpbx.ui.livetranscript.PBXLiveTranscriptSearchBar;

/**
 * The private constructor means instances exist only after bind has found every required view.
 */
public final class ZmSipLiveTranscriptionBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root to ConstraintLayout, so the layout's top element
     * must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button btnDone;
    @NonNull
    public final Button btnLanguage;
    @NonNull
    public final ZMPrismImageView ivLoading;
    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    @NonNull
    public final ZMPrismLinearLayout promptPanel;
    /**
     * Declared with the custom PBXLiveTranscriptRecyclerView type, so the layout must use that
     * class for this id or bind fails on the cast.
     */
    @NonNull
    public final PBXLiveTranscriptRecyclerView rvTranscription;
    @NonNull
    public final PBXLiveTranscriptSearchBar searchBar;
    @NonNull
    public final TextView tvAsrEngine;
    @NonNull
    public final TextView tvResumeAutoScroll;
    @NonNull
    public final ZMDynTextSizeTextView tvTitle;
    @NonNull
    public final ZMPrismTextView tvTranscriptPrompt;

    /**
     * Assigns the views in parameter order with no checks, relying on bind to have rejected any
     * missing one.
     */
    private ZmSipLiveTranscriptionBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDone, @NonNull Button btnLanguage, @NonNull ZMPrismImageView ivLoading, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull ZMPrismLinearLayout promptPanel, @NonNull PBXLiveTranscriptRecyclerView rvTranscription, @NonNull PBXLiveTranscriptSearchBar searchBar, @NonNull TextView tvAsrEngine, @NonNull TextView tvResumeAutoScroll, @NonNull ZMDynTextSizeTextView tvTitle, @NonNull ZMPrismTextView tvTranscriptPrompt) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.btnLanguage = btnLanguage;
        this.ivLoading = ivLoading;
        this.panelTitleBar = panelTitleBar;
        this.promptPanel = promptPanel;
        this.rvTranscription = rvTranscription;
        this.searchBar = searchBar;
        this.tvAsrEngine = tvAsrEngine;
        this.tvResumeAutoScroll = tvResumeAutoScroll;
        this.tvTitle = tvTitle;
        this.tvTranscriptPrompt = tvTranscriptPrompt;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmSipLiveTranscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, since the root is added to it; parent is
     * otherwise only used by the inflater to build the root's layout parameters.
     */
    @NonNull
    public static ZmSipLiveTranscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_sip_live_transcription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up btnDone first and tvTranscriptPrompt last, so when several ids are absent the
     * exception names the earliest in this order. For example, if only searchBar is absent, the
     * first six lookups succeed, id holds R.id.searchBar at the break, and that name appears in
     * the message.
     */
    @NonNull
    public static ZmSipLiveTranscriptionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
        id = R.id.btnDone;
        Button btnDone = ViewBindings.findChildViewById(rootView, id);
        if (btnDone == null) {
            break missingId;
        }

        id = R.id.btnLanguage;
        Button btnLanguage = ViewBindings.findChildViewById(rootView, id);
        if (btnLanguage == null) {
            break missingId;
        }

        id = R.id.ivLoading;
        ZMPrismImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
        if (ivLoading == null) {
            break missingId;
        }

        id = R.id.panelTitleBar;
        ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
        if (panelTitleBar == null) {
            break missingId;
        }

        id = R.id.promptPanel;
        ZMPrismLinearLayout promptPanel = ViewBindings.findChildViewById(rootView, id);
        if (promptPanel == null) {
            break missingId;
        }

        id = R.id.rvTranscription;
        PBXLiveTranscriptRecyclerView rvTranscription = ViewBindings.findChildViewById(rootView, id);
        if (rvTranscription == null) {
            break missingId;
        }

        id = R.id.searchBar;
        PBXLiveTranscriptSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
        if (searchBar == null) {
            break missingId;
        }

        id = R.id.tvAsrEngine;
        TextView tvAsrEngine = ViewBindings.findChildViewById(rootView, id);
        if (tvAsrEngine == null) {
            break missingId;
        }

        id = R.id.tvResumeAutoScroll;
        TextView tvResumeAutoScroll = ViewBindings.findChildViewById(rootView, id);
        if (tvResumeAutoScroll == null) {
            break missingId;
        }

        id = R.id.tvTitle;
        ZMDynTextSizeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            break missingId;
        }

        id = R.id.tvTranscriptPrompt;
        ZMPrismTextView tvTranscriptPrompt = ViewBindings.findChildViewById(rootView, id);
        if (tvTranscriptPrompt == null) {
            break missingId;
        }

        // Reached only when every lookup returned non-null; the root is cast to ConstraintLayout
        // only here, after all children are found.
        return new ZmSipLiveTranscriptionBinding((ConstraintLayout)rootView, btnDone, btnLanguage, ivLoading, panelTitleBar, promptPanel, rvTranscription, searchBar, tvAsrEngine, tvResumeAutoScroll, tvTitle, tvTranscriptPrompt);
        }
        // Converts the id left by the failed lookup into its resource name for the exception
        // message; no instance is returned on this path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
