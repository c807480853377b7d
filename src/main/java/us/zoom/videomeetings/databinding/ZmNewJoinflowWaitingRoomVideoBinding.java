/*
 * Binds the waiting-room video layout zm_new_joinflow_waiting_room_video to typed references for
 * its views: a LinearLayout root and twelve required children, among them the reload button, four
 * guidelines, the loading bar, the status and description texts and the ExoPlayer PlayerView.
 * Callers either use one of the two inflate overloads, which both end in bind, or call bind on a
 * view they already inflated. bind looks up every child in a fixed order and builds the object
 * only when all of them are present, so a returned binding never holds a null field. Otherwise
 * bind throws and names the first missing ID.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmNewJoinflowWaitingRoomVideoBinding implements ViewBinding {
    public final Button btnReloadVideo;
    public final Guideline guideline;
    public final Guideline guidelineBottom;
    public final Guideline guidelineCenter;
    public final Guideline guidelineLow;
    public final ImageView imgTitleIcon;
    public final ImageView layourDivider;
    public final ConstraintLayout panelDescriptionView;
    public final ProgressBar pbLoadingVidoe;
    /**
     * Kept private and reached only through getRoot, whose return type is narrowed from View to
     * LinearLayout so callers need no cast.
     */
    private final LinearLayout rootView;
    public final ZMCommonTextView tvVidoeStatus;
    public final ZMCommonTextView txtDescription;
    /**
     * Looked up under the layout ID video_view, which does not match the field name, so renaming
     * this field leaves the lookup unchanged.
     */
    public final PlayerView videoView;

    /**
     * Passes no parent and no attach, so the root gets no LayoutParams from a container and has no
     * parent until the caller adds it somewhere.
     */
    public static ZmNewJoinflowWaitingRoomVideoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when attachToParent is true, so the inflater still
     * uses viewGroup to build the root's LayoutParams while the explicit addView below does the
     * attaching; with attachToParent true, a null viewGroup makes that addView throw
     * NullPointerException.
     */
    public static ZmNewJoinflowWaitingRoomVideoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_new_joinflow_waiting_room_video, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Binding runs after any attach, so if a child is missing the exception is thrown although
        // the view has already been added to viewGroup.
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so every instance comes from bind, which has already checked each argument for
     * null.
     */
    private ZmNewJoinflowWaitingRoomVideoBinding(LinearLayout linearLayout, Button button, Guideline guideline, Guideline guideline2, Guideline guideline3, Guideline guideline4, ImageView imageView, ImageView imageView2, ConstraintLayout constraintLayout, ProgressBar progressBar, ZMCommonTextView zMCommonTextView, ZMCommonTextView zMCommonTextView2, PlayerView playerView) {
        this.rootView = linearLayout;
        this.btnReloadVideo = button;
        this.guideline = guideline;
        this.guidelineBottom = guideline2;
        this.guidelineCenter = guideline3;
        this.guidelineLow = guideline4;
        this.imgTitleIcon = imageView;
        this.layourDivider = imageView2;
        this.panelDescriptionView = constraintLayout;
        this.pbLoadingVidoe = progressBar;
        this.tvVidoeStatus = zMCommonTextView;
        this.txtDescription = zMCommonTextView2;
        this.videoView = playerView;
    }

    /**
     * Finds each required child by ID below view, in field order, with one nested null check per
     * view; id is reassigned before each lookup, so at the throw it holds the ID of the first
     * child not found and later children are never searched.
     */
    public static ZmNewJoinflowWaitingRoomVideoBinding bind(View view) {
        int id = R.id.btnReloadVideo;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
            if (guideline != null) {
                id = R.id.guidelineBottom;
                Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, id);
                if (guideline2 != null) {
                    id = R.id.guidelineCenter;
                    Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(view, id);
                    if (guideline3 != null) {
                        id = R.id.guidelineLow;
                        Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(view, id);
                        if (guideline4 != null) {
                            id = R.id.imgTitleIcon;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (imageView != null) {
                                id = R.id.layourDivider;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (imageView2 != null) {
                                    id = R.id.panelDescriptionView;
                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                    if (constraintLayout != null) {
                                        id = R.id.pbLoadingVidoe;
                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                        if (progressBar != null) {
                                            id = R.id.tvVidoeStatus;
                                            ZMCommonTextView zMCommonTextView = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                            if (zMCommonTextView != null) {
                                                id = R.id.txtDescription;
                                                ZMCommonTextView zMCommonTextView2 = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                if (zMCommonTextView2 != null) {
                                                    id = R.id.video_view;
                                                    PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(view, id);
                                                    if (playerView != null) {
                                                        // Reached only when all twelve lookups returned
                                                        // views; the cast assumes the layout's root is a
                                                        // LinearLayout, and any other root type raises
                                                        // ClassCastException here.
                                                        return new ZmNewJoinflowWaitingRoomVideoBinding((LinearLayout) view, button, guideline, guideline2, guideline3, guideline4, imageView, imageView2, constraintLayout, progressBar, zMCommonTextView, zMCommonTextView2, playerView);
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
        // Example: if btnReloadVideo and guideline are found but guidelineBottom is not, id is
        // R.id.guidelineBottom, and getResourceName appends a string of the form
        // package:id/guidelineBottom to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
