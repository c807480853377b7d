/*
 * Gives typed, non-null handles to the child views of the zm_preview_video_tablet layout. Its
 * fields, their order and its lookup sequence match ZmPreviewVideoBinding one for one; only the
 * layout resource and the NestedScrollView root type differ. inflate builds the tree and hands the
 * root to bind. bind checks each required child in turn and throws at the first one missing, or
 * else passes them all to the private constructor. The resulting instance keeps final references
 * into that single tree, with the included name-tag layout wrapped in its own binding.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.video.views.ZmPreviewVideoView;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

/**
 * Implements ViewBinding, so callers can reach the root through getRoot without knowing its
 * concrete class. Each field is final and is set once, in the constructor.
 */
public final class ZmPreviewVideoTabletBinding implements ViewBinding {
    /**
     * Private and typed as NestedScrollView. bind casts its argument to this type, so the tablet
     * layout's root element must be a NestedScrollView or bind throws ClassCastException.
     */
    @NonNull
    private final NestedScrollView rootView;
    @NonNull
    public final Button btnJoinWithVideo;
    @NonNull
    public final Button btnJoinWithoutVideo;
    @NonNull
    public final ImageView btnLeave;
    @NonNull
    public final ImageView btnVB;
    @NonNull
    public final ZMCheckedTextView chkTurnOnVideoWithoutPreview;
    @NonNull
    public final LinearLayout containerVB;
    @NonNull
    public final ProgressBar downloadProgressBar;
    @NonNull
    public final LinearLayout hostSelectVBDownloadPanel;
    @NonNull
    public final ImageView imgDownloadStatus;
    @NonNull
    public final LinearLayout optionTurnOnVideoWithoutPreview;
    @NonNull
    public final LinearLayout panelBottom;
    @NonNull
    public final FrameLayout panelTopBar;
    @NonNull
    public final FrameLayout panelVideoContainer;
    /**
     * A nested binding for the included name-tag layout rather than a View, so that layout's
     * children are read through this object.
     */
    @NonNull
    public final ZmLayoutVideoUnitNameTagBinding panelWebinarNameTag;
    @NonNull
    public final ZmPreviewVideoView previewVideoView;
    @NonNull
    public final ZMCommonTextView tipVB;
    @NonNull
    public final ZMCommonTextView txtDownloadStatus;
    @NonNull
    public final ZMCommonTextView txtTitle;

    /**
     * Private, so the only way to build an instance is through bind, which checks that every view
     * exists first. The constructor itself does not check for null.
     */
    private ZmPreviewVideoTabletBinding(@NonNull NestedScrollView rootView,
            @NonNull Button btnJoinWithVideo, @NonNull Button btnJoinWithoutVideo,
            @NonNull ImageView btnLeave, @NonNull ImageView btnVB,
            @NonNull ZMCheckedTextView chkTurnOnVideoWithoutPreview,
            @NonNull LinearLayout containerVB, @NonNull ProgressBar downloadProgressBar,
            @NonNull LinearLayout hostSelectVBDownloadPanel,
            @NonNull ImageView imgDownloadStatus,
            @NonNull LinearLayout optionTurnOnVideoWithoutPreview,
            @NonNull LinearLayout panelBottom, @NonNull FrameLayout panelTopBar,
            @NonNull FrameLayout panelVideoContainer,
            @NonNull ZmLayoutVideoUnitNameTagBinding panelWebinarNameTag,
            @NonNull ZmPreviewVideoView previewVideoView, @NonNull ZMCommonTextView tipVB,
            @NonNull ZMCommonTextView txtDownloadStatus,
            @NonNull ZMCommonTextView txtTitle) {
        this.rootView = rootView;
        this.btnJoinWithVideo = btnJoinWithVideo;
        this.btnJoinWithoutVideo = btnJoinWithoutVideo;
        this.btnLeave = btnLeave;
        this.btnVB = btnVB;
        this.chkTurnOnVideoWithoutPreview = chkTurnOnVideoWithoutPreview;
        this.containerVB = containerVB;
        this.downloadProgressBar = downloadProgressBar;
        this.hostSelectVBDownloadPanel = hostSelectVBDownloadPanel;
        this.imgDownloadStatus = imgDownloadStatus;
        this.optionTurnOnVideoWithoutPreview = optionTurnOnVideoWithoutPreview;
        this.panelBottom = panelBottom;
        this.panelTopBar = panelTopBar;
        this.panelVideoContainer = panelVideoContainer;
        this.panelWebinarNameTag = panelWebinarNameTag;
        this.previewVideoView = previewVideoView;
        this.tipVB = tipVB;
        this.txtDownloadStatus = txtDownloadStatus;
        this.txtTitle = txtTitle;
    }

    /**
     * Returns the NestedScrollView that bind was given, the top of the inflated tablet tree.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent, so layout attributes on the root are not resolved against any
     * container. Use the three-argument form when those attributes matter.
     */
    @NonNull
    public static ZmPreviewVideoTabletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, since it receives addView directly.
     * The inflater still gets parent with attach false, so the root's layout params are generated
     * from it. The tree is then bound whether or not it was attached.
     */
    @NonNull
    public static ZmPreviewVideoTabletBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_preview_video_tablet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run in the same order as the fields, and only the first missing view is ever
     * named. For instance, if everything up to containerVB is present but downloadProgressBar is
     * absent, the block exits with id set to R.id.downloadProgressBar. None of the later ids are
     * checked.
     */
    @NonNull
    public static ZmPreviewVideoTabletBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that could not be found.
        int id;
        missingId: {
            id = R.id.btnJoinWithVideo;
            // findChildViewById looks beneath rootView and returns a generically typed result. A
            // view with this id but another class raises ClassCastException here rather than being
            // treated as missing.
            Button btnJoinWithVideo = ViewBindings.findChildViewById(rootView, id);
            if (btnJoinWithVideo == null) {
                break missingId;
            }

            id = R.id.btnJoinWithoutVideo;
            Button btnJoinWithoutVideo = ViewBindings.findChildViewById(rootView, id);
            if (btnJoinWithoutVideo == null) {
                break missingId;
            }

            id = R.id.btnLeave;
            ImageView btnLeave = ViewBindings.findChildViewById(rootView, id);
            if (btnLeave == null) {
                break missingId;
            }

            id = R.id.btnVB;
            ImageView btnVB = ViewBindings.findChildViewById(rootView, id);
            if (btnVB == null) {
                break missingId;
            }

            id = R.id.chkTurnOnVideoWithoutPreview;
            ZMCheckedTextView chkTurnOnVideoWithoutPreview = ViewBindings.findChildViewById(
                    rootView, id);
            if (chkTurnOnVideoWithoutPreview == null) {
                break missingId;
            }

            id = R.id.containerVB;
            LinearLayout containerVB = ViewBindings.findChildViewById(rootView, id);
            if (containerVB == null) {
                break missingId;
            }

            id = R.id.downloadProgressBar;
            ProgressBar downloadProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (downloadProgressBar == null) {
                break missingId;
            }

            id = R.id.hostSelectVBDownloadPanel;
            LinearLayout hostSelectVBDownloadPanel = ViewBindings.findChildViewById(rootView, id);
            if (hostSelectVBDownloadPanel == null) {
                break missingId;
            }

            id = R.id.imgDownloadStatus;
            ImageView imgDownloadStatus = ViewBindings.findChildViewById(rootView, id);
            if (imgDownloadStatus == null) {
                break missingId;
            }

            id = R.id.optionTurnOnVideoWithoutPreview;
            LinearLayout optionTurnOnVideoWithoutPreview = ViewBindings.findChildViewById(rootView, id);
            if (optionTurnOnVideoWithoutPreview == null) {
                break missingId;
            }

            id = R.id.panelBottom;
            LinearLayout panelBottom = ViewBindings.findChildViewById(rootView, id);
            if (panelBottom == null) {
                break missingId;
            }

            id = R.id.panelTopBar;
            FrameLayout panelTopBar = ViewBindings.findChildViewById(rootView, id);
            if (panelTopBar == null) {
                break missingId;
            }

            id = R.id.panelVideoContainer;
            FrameLayout panelVideoContainer = ViewBindings.findChildViewById(rootView, id);
            if (panelVideoContainer == null) {
                break missingId;
            }

            id = R.id.panelWebinarNameTag;
            // Kept as a plain View because it is passed on to the nested binding's bind, not
            // stored in a field.
            View panelWebinarNameTag = ViewBindings.findChildViewById(rootView, id);
            if (panelWebinarNameTag == null) {
                break missingId;
            }
            // The nested bind runs before previewVideoView and the later ids are looked up. Its
            // work is done even if one of those later lookups fails.
            ZmLayoutVideoUnitNameTagBinding binding_panelWebinarNameTag = ZmLayoutVideoUnitNameTagBinding.bind(panelWebinarNameTag);

            id = R.id.previewVideoView;
            ZmPreviewVideoView previewVideoView = ViewBindings.findChildViewById(rootView, id);
            if (previewVideoView == null) {
                break missingId;
            }

            id = R.id.tipVB;
            ZMCommonTextView tipVB = ViewBindings.findChildViewById(rootView, id);
            if (tipVB == null) {
                break missingId;
            }

            id = R.id.txtDownloadStatus;
            ZMCommonTextView txtDownloadStatus = ViewBindings.findChildViewById(rootView, id);
            if (txtDownloadStatus == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            ZMCommonTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded. The cast demands a NestedScrollView root,
            // and the arguments follow the constructor's parameter order.
            return new ZmPreviewVideoTabletBinding((NestedScrollView) rootView, btnJoinWithVideo,
                    btnJoinWithoutVideo, btnLeave, btnVB, chkTurnOnVideoWithoutPreview,
                    containerVB, downloadProgressBar, hostSelectVBDownloadPanel, imgDownloadStatus,
                    optionTurnOnVideoWithoutPreview, panelBottom, panelTopBar,
                    panelVideoContainer, binding_panelWebinarNameTag, previewVideoView, tipVB,
                    txtDownloadStatus, txtTitle);
        }
        // Reached only after a break. getResourceName converts the numeric id to its
        // package:type/entry name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException raised here reports the missing view by name at bind time, before
        // any code can read a field that is declared @NonNull.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
