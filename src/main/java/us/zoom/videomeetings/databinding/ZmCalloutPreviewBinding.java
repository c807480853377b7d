/*
 * Binds a preview layout with a LinearLayout root to eleven typed child views, among them two
 * CheckedTextView toggles, an AvatarView, a preview video view and a lipsync avatar view. inflate
 * creates the tree and delegates to bind. bind resolves each child by ID in declaration order and
 * throws on the first one missing, and only then does the private constructor store the
 * references. Every public field is therefore non-null for any instance, and all of them point
 * into the one tree returned by getRoot.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.video.views.ZmPreviewLipsyncAvatarView;
import com.belrozo.videobox.video.views.ZmPreviewVideoView;
import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmCalloutPreviewBinding implements ViewBinding {
  /**
   * The cast in bind fixes this as LinearLayout; a layout with any other root type throws
   * ClassCastException once all lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView btnSmartAudio;

  @NonNull
  public final CheckedTextView btnSmartVideo;

  @NonNull
  public final ImageView btnVB;

  @NonNull
  public final LinearLayout containerVB;

  @NonNull
  public final LinearLayout defaultPreView;

  @NonNull
  public final AvatarView imgUserPic;

  @NonNull
  public final FrameLayout panelVideoContainer;

  /**
   * Required just like previewVideoView; bind throws if the layout lacks either one.
   */
  @NonNull
  public final ZmPreviewLipsyncAvatarView previewLipsyncAvatarView;

  @NonNull
  public final ZmPreviewVideoView previewVideoView;

  @NonNull
  public final ZMCommonTextView tipVB;

  @NonNull
  public final AppCompatTextView txtName;

  /**
   * Reached only from bind after all eleven lookups returned non-null views, so no argument checks
   * are needed here.
   */
  private ZmCalloutPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView btnSmartAudio, @NonNull CheckedTextView btnSmartVideo,
      @NonNull ImageView btnVB, @NonNull LinearLayout containerVB,
      @NonNull LinearLayout defaultPreView, @NonNull AvatarView imgUserPic,
      @NonNull FrameLayout panelVideoContainer,
      @NonNull ZmPreviewLipsyncAvatarView previewLipsyncAvatarView,
      @NonNull ZmPreviewVideoView previewVideoView, @NonNull ZMCommonTextView tipVB,
      @NonNull AppCompatTextView txtName) {
    this.rootView = rootView;
    this.btnSmartAudio = btnSmartAudio;
    this.btnSmartVideo = btnSmartVideo;
    this.btnVB = btnVB;
    this.containerVB = containerVB;
    this.defaultPreView = defaultPreView;
    this.imgUserPic = imgUserPic;
    this.panelVideoContainer = panelVideoContainer;
    this.previewLipsyncAvatarView = previewLipsyncAvatarView;
    this.previewVideoView = previewVideoView;
    this.tipVB = tipVB;
    this.txtName = txtName;
  }

  /**
   * Returns the same LinearLayout that bind received, which is the parent of all the fields above.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmCalloutPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmCalloutPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Because attach
    // is false, the call returns the layout's own root, which is what bind expects.
    View root = inflater.inflate(R.layout.zm_callout_preview, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmCalloutPreviewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; a break leaves the block with id set to the missing view's
    // ID.
    missingId: {
      // The order of checks decides the error message: if btnVB and tipVB are both missing, only
      // btnVB is named.
      id = R.id.btnSmartAudio;
      CheckedTextView btnSmartAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnSmartAudio == null) {
        break missingId;
      }

      id = R.id.btnSmartVideo;
      CheckedTextView btnSmartVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnSmartVideo == null) {
        break missingId;
      }

      id = R.id.btnVB;
      ImageView btnVB = ViewBindings.findChildViewById(rootView, id);
      if (btnVB == null) {
        break missingId;
      }

      id = R.id.containerVB;
      LinearLayout containerVB = ViewBindings.findChildViewById(rootView, id);
      if (containerVB == null) {
        break missingId;
      }

      id = R.id.defaultPreView;
      LinearLayout defaultPreView = ViewBindings.findChildViewById(rootView, id);
      if (defaultPreView == null) {
        break missingId;
      }

      id = R.id.imgUserPic;
      AvatarView imgUserPic = ViewBindings.findChildViewById(rootView, id);
      if (imgUserPic == null) {
        break missingId;
      }

      id = R.id.panelVideoContainer;
      FrameLayout panelVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelVideoContainer == null) {
        break missingId;
      }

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

      id = R.id.txtName;
      AppCompatTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new ZmCalloutPreviewBinding((LinearLayout) rootView, btnSmartAudio, btnSmartVideo,
          btnVB, containerVB, defaultPreView, imgUserPic, panelVideoContainer,
          previewLipsyncAvatarView, previewVideoView, tipVB, txtName);
    }
    // The numeric ID is turned into its resource name so the message is readable; an ID unknown to
    // these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
