/*
 * Inflates fragment_driver and binds thirteen required child views, plus the ConstraintLayout
 * root, into a holder with final fields. bind checks the views in the same order as the fields,
 * from btnCancelLeaveMeeting to txtVideoStatus, and builds the holder only after all thirteen are
 * found; the first absent one ends the lookups with a NullPointerException that names its ID. The
 * two inflate overloads differ only in the parent they pass, and both hand the inflated root to
 * bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMTextButton;
import us.zoom.uicommon.widget.view.ZMTipLayer;
import us.zoom.videomeetings.R;

public final class FragmentDriverBinding implements ViewBinding {
    public final Button btnCancelLeaveMeeting;
    public final Button btnLeave;
    public final ZMTextButton btnTabSpeaker;
    public final ImageView imgAudioSource;
    /**
     * Group is a ConstraintLayout helper that is itself a child view, so it is found and
     * null-checked by ID like the others and must exist in the layout.
     */
    public final Group leaveCancelGroup;
    public final LinearLayout llStatusContainer;
    /**
     * Typed as plain View, so bind accepts any view class under R.id.placehoder and never casts
     * it.
     */
    public final View placehoder;
    public final ZMTipLayer tipLayerForDriveMode;
    /**
     * A ConstraintLayout found below the root; it is a separate object from rootView even though
     * both have the same type.
     */
    public final ConstraintLayout topbar;
    public final TextView txtAudioStatus;
    public final TextView txtSpeakerMsg;
    public final ZMDynTextSizeTextView txtTitle;
    public final TextView txtVideoStatus;
    private final ConstraintLayout rootView;

    public static FragmentDriverBinding inflate(LayoutInflater inflater) {
        // A null parent with no attachment leaves the root detached and without parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    public static FragmentDriverBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is never requested from the inflater; addView below does it instead, so
        // attachToParent true needs a non-null parent or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_driver, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private FragmentDriverBinding(ConstraintLayout rootView, Button btnCancelLeaveMeeting, Button btnLeave, ZMTextButton btnTabSpeaker, ImageView imgAudioSource, Group leaveCancelGroup, LinearLayout llStatusContainer, View placehoder, ZMTipLayer tipLayerForDriveMode, ConstraintLayout topbar, TextView txtAudioStatus, TextView txtSpeakerMsg, ZMDynTextSizeTextView txtTitle, TextView txtVideoStatus) {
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

    public static FragmentDriverBinding bind(View rootView) {
        // id is reassigned before each lookup and left alone when a check fails, so it names the
        // failed one; with btnCancelLeaveMeeting and btnLeave present but btnTabSpeaker absent, id
        // is R.id.btnTabSpeaker and the remaining ten lookups never run.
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
                                // The only lookup here without a cast, matching the View-typed
                                // field, so only presence is checked.
                                View placehoder = ViewBindings.findChildViewById(rootView, id);
                                if (placehoder != null) {
                                    id = R.id.tipLayerForDriveMode;
                                    ZMTipLayer tipLayerForDriveMode = (ZMTipLayer) ViewBindings.findChildViewById(rootView, id);
                                    if (tipLayerForDriveMode != null) {
                                        id = R.id.topbar;
                                        // If a view with this ID exists but is not a
                                        // ConstraintLayout, the cast throws ClassCastException
                                        // rather than reaching the NullPointerException below; the
                                        // same holds for every cast lookup in bind.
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
                                                            // Only reached when all thirteen views were found;
                                                            // the root must itself be a ConstraintLayout or this
                                                            // cast throws ClassCastException.
                                                            return new FragmentDriverBinding((ConstraintLayout) rootView, btnCancelLeaveMeeting, btnLeave, btnTabSpeaker, imgAudioSource, leaveCancelGroup, llStatusContainer, placehoder, tipLayerForDriveMode, topbar, txtAudioStatus, txtSpeakerMsg, txtTitle, txtVideoStatus);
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
        // Each failed check falls straight through to here, and getResourceName expands the
        // retained id, so in the example above the message ends in id/btnTabSpeaker.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
