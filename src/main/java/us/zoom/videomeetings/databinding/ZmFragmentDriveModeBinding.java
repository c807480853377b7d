/*
 * Binds the drive-mode fragment layout to typed, non-null fields, so callers reach its buttons,
 * status texts, tip layer and top bar without repeated id lookups. Either inflate overload builds
 * the view tree from R.layout.zm_fragment_drive_mode and passes it to bind. bind looks up the
 * thirteen child views in a fixed order and stops at the first missing one with a
 * NullPointerException. bind can also be called directly on a tree inflated elsewhere. A
 * successful bind yields one instance whose fields and getRoot all point into that same tree.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMTextButton;
import us.zoom.uicommon.widget.view.ZMTipLayer;
import us.zoom.videomeetings.R;

public final class ZmFragmentDriveModeBinding implements ViewBinding {
    @NonNull
    public final Button btnCancelLeaveMeeting;
    @NonNull
    public final Button btnLeave;
    @NonNull
    public final ZMTextButton btnTabSpeaker;
    @NonNull
    public final ImageView imgAudioSource;
    /**
     * A ConstraintLayout Group references other views by id, so changing its visibility changes
     * theirs; it is looked up and stored like any other child.
     */
    @NonNull
    public final Group leaveCancelGroup;
    @NonNull
    public final LinearLayout llStatusContainer;
    /**
     * Kept as a plain View: bind applies no cast to it, so any view type under this id is
     * accepted.
     */
    @NonNull
    public final View placehoder;
    @NonNull
    public final ZMTipLayer tipLayerForDriveMode;
    @NonNull
    public final ConstraintLayout topbar;
    @NonNull
    public final TextView txtAudioStatus;
    @NonNull
    public final TextView txtSpeakerMsg;
    @NonNull
    public final ZMDynTextSizeTextView txtTitle;
    @NonNull
    public final TextView txtVideoStatus;
    /**
     * Private and typed as ConstraintLayout because bind casts the passed root to that type;
     * callers get it only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Passes a null parent, so the inflated root gets no layout params from a parent and is
     * attached nowhere; the caller must add getRoot() to a container itself.
     */
    @NonNull
    public static ZmFragmentDriveModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, only supplies layout params during inflation; attaching is a
     * separate addView step controlled by attachToParent.
     */
    @NonNull
    public static ZmFragmentDriveModeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false because inflate would otherwise return the parent rather than
        // the layout's own root, and bind would then look up ids and cast the wrong view.
        View root = layoutInflater.inflate(R.layout.zm_fragment_drive_mode, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup whenever attachToParent is true, since addView is
            // called on it directly.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup nests inside the previous success, so a view is looked up only once every view
     * checked before it has been found; the constructor runs only when all thirteen exist.
     */
    @NonNull
    public static ZmFragmentDriveModeBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so when a check fails it still holds the id that
        // was missing. For example, if btnCancelLeaveMeeting is found but btnLeave is not, the
        // exception names btnLeave.
        int id = R.id.btnCancelLeaveMeeting;
        Button btnCancelLeaveMeeting = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnCancelLeaveMeeting != null) {
            id = R.id.btnLeave;
            Button btnLeave = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnLeave != null) {
                id = R.id.btnTabSpeaker;
                ZMTextButton btnTabSpeaker = (ZMTextButton) ViewBindings.findChildViewById(rootView, id);
                if (btnTabSpeaker != null) {
                    id = R.id.imgAudioSource;
                    ImageView imgAudioSource = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imgAudioSource != null) {
                        id = R.id.leaveCancelGroup;
                        Group leaveCancelGroup = (Group) ViewBindings.findChildViewById(rootView, id);
                        if (leaveCancelGroup != null) {
                            id = R.id.llStatusContainer;
                            LinearLayout llStatusContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (llStatusContainer != null) {
                                id = R.id.placehoder;
                                // No cast here, unlike the other lookups, which throw
                                // ClassCastException when a view with the right id has a different
                                // type.
                                View placehoder = ViewBindings.findChildViewById(rootView, id);
                                if (placehoder != null) {
                                    id = R.id.tipLayerForDriveMode;
                                    ZMTipLayer tipLayerForDriveMode = (ZMTipLayer) ViewBindings.findChildViewById(rootView, id);
                                    if (tipLayerForDriveMode != null) {
                                        id = R.id.topbar;
                                        ConstraintLayout topbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (topbar != null) {
                                            id = R.id.txtAudioStatus;
                                            TextView txtAudioStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (txtAudioStatus != null) {
                                                id = R.id.txtSpeakerMsg;
                                                TextView txtSpeakerMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (txtSpeakerMsg != null) {
                                                    id = R.id.txtTitle;
                                                    ZMDynTextSizeTextView txtTitle = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (txtTitle != null) {
                                                        id = R.id.txtVideoStatus;
                                                        TextView txtVideoStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (txtVideoStatus != null) {
                                                            // The root cast happens only after every child is
                                                            // found; a root that is not a ConstraintLayout then
                                                            // fails with ClassCastException instead of the
                                                            // missing-view error.
                                                            return new ZmFragmentDriveModeBinding((ConstraintLayout) rootView, btnCancelLeaveMeeting, btnLeave, btnTabSpeaker, imgAudioSource, leaveCancelGroup, llStatusContainer, placehoder, tipLayerForDriveMode, topbar, txtAudioStatus, txtSpeakerMsg, txtTitle, txtVideoStatus);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed check. getResourceName turns the numeric id into its
        // package:type/entry name so the message is readable.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Private, so instances come only from bind, which supplies every argument after its null
     * checks; the fields are assigned as given and never change.
     */
    private ZmFragmentDriveModeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancelLeaveMeeting, @NonNull Button btnLeave, @NonNull ZMTextButton btnTabSpeaker, @NonNull ImageView imgAudioSource, @NonNull Group leaveCancelGroup, @NonNull LinearLayout llStatusContainer, @NonNull View placehoder, @NonNull ZMTipLayer tipLayerForDriveMode, @NonNull ConstraintLayout topbar, @NonNull TextView txtAudioStatus, @NonNull TextView txtSpeakerMsg, @NonNull ZMDynTextSizeTextView txtTitle, @NonNull TextView txtVideoStatus) {
        this.rootView = rootView;
        this.btnCancelLeaveMeeting = btnCancelLeaveMeeting;
        this.btnLeave = btnLeave;
        this.btnTabSpeaker = btnTabSpeaker;
        this.imgAudioSource = imgAudioSource;
        this.leaveCancelGroup = leaveCancelGroup;
        this.llStatusContainer = llStatusContainer;
        this.placehoder = placehoder;
        this.tipLayerForDriveMode = tipLayerForDriveMode;
        this.topbar = topbar;
        this.txtAudioStatus = txtAudioStatus;
        this.txtSpeakerMsg = txtSpeakerMsg;
        this.txtTitle = txtTitle;
        this.txtVideoStatus = txtVideoStatus;
    }

    /**
     * Returns the same root that bind received, narrowed to ConstraintLayout, so callers can use
     * it as the fragment's content view without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
