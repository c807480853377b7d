/*
 * Binds the zm_new_preview_video_tablet layout, whose root is a NestedScrollView, to an object
 * that holds one final, non-null reference for each required child view, plus a nested binding for
 * the included name tag. The inflate overloads inflate the layout and pass its root to bind; bind
 * can also be called directly on a view already inflated elsewhere. bind resolves each child by id
 * in a fixed order and throws on the first missing one, so any returned instance has every field
 * set. The field names match ZmNewPreviewVideoBinding, but panelTopBar is typed FrameLayout here,
 * so code that reads it through this class sees a FrameLayout.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.video.views.ZmPreviewLipsyncAvatarView;
import com.belrozo.videobox.video.views.ZmPreviewVideoView;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

/**
 * Holds direct references to the tablet preview screen's views. The constructor is private, so
 * instances come only from bind or from the inflate overloads.
 */
public final class ZmNewPreviewVideoTabletBinding implements ViewBinding {
  /**
   * Holds the view that bind received, typed as NestedScrollView because bind casts it before
   * construction. getRoot exposes it for adding the screen to a parent or window.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnJoin;

  @NonNull
  public final ImageView btnLeave;

  @NonNull
  public final CheckedTextView btnNjfPreAudio;

  @NonNull
  public final CheckedTextView btnNjfPreVideo;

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
  public final ImageView imgUserPic;

  @NonNull
  public final LinearLayout optionTurnOnVideoWithoutPreview;

  /**
   * Typed FrameLayout in this layout, so callers must not treat it as a LinearLayout when working
   * through this class.
   */
  @NonNull
  public final FrameLayout panelTopBar;

  @NonNull
  public final FrameLayout panelVideoContainer;

  /**
   * Holds a binding object rather than a view. It is created from the view found under
   * R.id.panelWebinarNameTag, and its own fields give access to the views inside that included
   * layout.
   */
  @NonNull
  public final ZmLayoutVideoUnitNameTagBinding panelWebinarNameTag;

  @NonNull
  public final ZmPreviewLipsyncAvatarView previewLipsyncAvatarView;

  @NonNull
  public final ZmPreviewVideoView previewVideoView;

  @NonNull
  public final ZMCommonTextView tipVB;

  @NonNull
  public final ZMCommonTextView txtDownloadStatus;

  @NonNull
  public final ZMCommonTextView txtPreVideoDes;

  @NonNull
  public final ZMCommonTextView txtTitle;

  /**
   * Assigns fields only. bind has already checked every argument for null before calling this.
   */
  private ZmNewPreviewVideoTabletBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnJoin, @NonNull ImageView btnLeave, @NonNull CheckedTextView btnNjfPreAudio,
      @NonNull CheckedTextView btnNjfPreVideo, @NonNull ImageView btnVB,
      @NonNull ZMCheckedTextView chkTurnOnVideoWithoutPreview, @NonNull LinearLayout containerVB,
      @NonNull ProgressBar downloadProgressBar, @NonNull LinearLayout hostSelectVBDownloadPanel,
      @NonNull ImageView imgDownloadStatus, @NonNull ImageView imgUserPic,
      @NonNull LinearLayout optionTurnOnVideoWithoutPreview, @NonNull FrameLayout panelTopBar,
      @NonNull FrameLayout panelVideoContainer,
      @NonNull ZmLayoutVideoUnitNameTagBinding panelWebinarNameTag,
      @NonNull ZmPreviewLipsyncAvatarView previewLipsyncAvatarView,
      @NonNull ZmPreviewVideoView previewVideoView, @NonNull ZMCommonTextView tipVB,
      @NonNull ZMCommonTextView txtDownloadStatus, @NonNull ZMCommonTextView txtPreVideoDes,
      @NonNull ZMCommonTextView txtTitle) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.btnLeave = btnLeave;
    this.btnNjfPreAudio = btnNjfPreAudio;
    this.btnNjfPreVideo = btnNjfPreVideo;
    this.btnVB = btnVB;
    this.chkTurnOnVideoWithoutPreview = chkTurnOnVideoWithoutPreview;
    this.containerVB = containerVB;
    this.downloadProgressBar = downloadProgressBar;
    this.hostSelectVBDownloadPanel = hostSelectVBDownloadPanel;
    this.imgDownloadStatus = imgDownloadStatus;
    this.imgUserPic = imgUserPic;
    this.optionTurnOnVideoWithoutPreview = optionTurnOnVideoWithoutPreview;
    this.panelTopBar = panelTopBar;
    this.panelVideoContainer = panelVideoContainer;
    this.panelWebinarNameTag = panelWebinarNameTag;
    this.previewLipsyncAvatarView = previewLipsyncAvatarView;
    this.previewVideoView = previewVideoView;
    this.tipVB = tipVB;
    this.txtDownloadStatus = txtDownloadStatus;
    this.txtPreVideoDes = txtPreVideoDes;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root is inflated without layout parameters from a parent; whoever
   * adds it later must provide them.
   */
  @NonNull
  public static ZmNewPreviewVideoTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate is always called with attachToRoot false, so parent only supplies layout parameters.
   * Attaching is done with a separate addView, which keeps the layout root, not the parent, as the
   * view given to bind. attachToParent true with a null parent makes addView throw
   * NullPointerException.
   */
  @NonNull
  public static ZmNewPreviewVideoTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_new_preview_video_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the twenty-one required children below rootView in field order. It either returns a
   * binding with every reference filled or throws; there is no partial result.
   */
  @NonNull
  public static ZmNewPreviewVideoTabletBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw that follows it. Only the
    // return at the bottom leaves the block normally. Because checking stops at the first null, a
    // layout missing both containerVB and txtTitle reports only containerVB.
    missingId: {
      id = R.id.btnJoin;
      Button btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.btnLeave;
      ImageView btnLeave = ViewBindings.findChildViewById(rootView, id);
      if (btnLeave == null) {
        break missingId;
      }

      id = R.id.btnNjfPreAudio;
      CheckedTextView btnNjfPreAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnNjfPreAudio == null) {
        break missingId;
      }

      id = R.id.btnNjfPreVideo;
      CheckedTextView btnNjfPreVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnNjfPreVideo == null) {
        break missingId;
      }

      id = R.id.btnVB;
      ImageView btnVB = ViewBindings.findChildViewById(rootView, id);
      if (btnVB == null) {
        break missingId;
      }

      id = R.id.chkTurnOnVideoWithoutPreview;
      ZMCheckedTextView chkTurnOnVideoWithoutPreview = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.imgUserPic;
      ImageView imgUserPic = ViewBindings.findChildViewById(rootView, id);
      if (imgUserPic == null) {
        break missingId;
      }

      id = R.id.optionTurnOnVideoWithoutPreview;
      LinearLayout optionTurnOnVideoWithoutPreview = ViewBindings.findChildViewById(rootView, id);
      if (optionTurnOnVideoWithoutPreview == null) {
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

      // Looked up as a plain View, then wrapped by the name tag binding's own bind, which finds
      // the views inside the included layout.
      id = R.id.panelWebinarNameTag;
      View panelWebinarNameTag = ViewBindings.findChildViewById(rootView, id);
      if (panelWebinarNameTag == null) {
        break missingId;
      }
      ZmLayoutVideoUnitNameTagBinding binding_panelWebinarNameTag = ZmLayoutVideoUnitNameTagBinding.bind(panelWebinarNameTag);

      id = R.id.previewLipsyncAvatarView;
      ZmPreviewLipsyncAvatarView previewLipsyncAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (previewLipsyncAvatarView == null) {
        break missingId;
      }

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

      id = R.id.txtPreVideoDes;
      ZMCommonTextView txtPreVideoDes = ViewBindings.findChildViewById(rootView, id);
      if (txtPreVideoDes == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMCommonTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // This cast is reached only after all lookups pass. If rootView is not a NestedScrollView it
      // throws ClassCastException instead of the missing-view error.
      return new ZmNewPreviewVideoTabletBinding((NestedScrollView) rootView, btnJoin, btnLeave,
          btnNjfPreAudio, btnNjfPreVideo, btnVB, chkTurnOnVideoWithoutPreview, containerVB,
          downloadProgressBar, hostSelectVBDownloadPanel, imgDownloadStatus, imgUserPic,
          optionTurnOnVideoWithoutPreview, panelTopBar, panelVideoContainer,
          binding_panelWebinarNameTag, previewLipsyncAvatarView, previewVideoView, tipVB,
          txtDownloadStatus, txtPreVideoDes, txtTitle);
    }
    // Only a break reaches here, so id is the lookup that returned null. getResourceName converts
    // it to a package:id/name string for the message; for example, a missing panelTopBar yields a
    // name ending in id/panelTopBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
