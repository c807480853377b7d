/*
 * Binds the zm_layout_video_unit_label layout, a LinearLayout whose ten named children are image
 * views, a Lottie animation, a panel and text views. It is used both on its own through inflate
 * and nested, since ZmLayoutVideoUnitBottomBinding.bind calls bind on the view found under
 * layoutLabel. bind checks the ten ids in a fixed order and builds the binding only if all of them
 * resolve; the first failure throws a NullPointerException naming that id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmLayoutVideoUnitLabelBinding implements ViewBinding {
  @NonNull
  public final LottieAnimationView animAudioConnectStatus;

  @NonNull
  public final ImageView imgAudio;

  @NonNull
  public final ImageView imgAudioConnectStatus;

  @NonNull
  public final ImageView imgNetwork;

  @NonNull
  public final ImageView imgPin;

  @NonNull
  public final ImageView imgSpotlight;

  @NonNull
  public final LinearLayout smartNameTagCountStatus;

  @NonNull
  public final ZMCommonTextView sntCountText;

  @NonNull
  public final ZMCommonTextView txtAudioConnectStatus;

  /**
   * The txtName id is also used in the name tag and RTMS layouts. Lookups search only beneath the
   * root passed to bind, so each binding gets the txtName inside its own layout.
   */
  @NonNull
  public final ZMCommonTextView txtName;

  @NonNull
  private final LinearLayout rootView;

  private ZmLayoutVideoUnitLabelBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animAudioConnectStatus, @NonNull ImageView imgAudio,
      @NonNull ImageView imgAudioConnectStatus, @NonNull ImageView imgNetwork,
      @NonNull ImageView imgPin, @NonNull ImageView imgSpotlight,
      @NonNull LinearLayout smartNameTagCountStatus, @NonNull ZMCommonTextView sntCountText,
      @NonNull ZMCommonTextView txtAudioConnectStatus, @NonNull ZMCommonTextView txtName) {
    this.rootView = rootView;
    this.animAudioConnectStatus = animAudioConnectStatus;
    this.imgAudio = imgAudio;
    this.imgAudioConnectStatus = imgAudioConnectStatus;
    this.imgNetwork = imgNetwork;
    this.imgPin = imgPin;
    this.imgSpotlight = imgSpotlight;
    this.smartNameTagCountStatus = smartNameTagCountStatus;
    this.sntCountText = sntCountText;
    this.txtAudioConnectStatus = txtAudioConnectStatus;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmLayoutVideoUnitLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmLayoutVideoUnitLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds to the parent by hand, so a true attachToParent
    // needs a non-null parent. When a parent is given, it only supplies layout params to the
    // inflater.
    View root = inflater.inflate(R.layout.zm_layout_video_unit_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmLayoutVideoUnitLabelBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // Break target for every failed lookup: control skips the return and reaches the throw with id
    // set to the last id tried. A rootView that is not a ViewGroup makes every lookup return null,
    // so animAudioConnectStatus would be the one reported.
    missingId: {
      id = R.id.animAudioConnectStatus;
      LottieAnimationView animAudioConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (animAudioConnectStatus == null) {
        break missingId;
      }

      id = R.id.imgAudio;
      ImageView imgAudio = ViewBindings.findChildViewById(rootView, id);
      if (imgAudio == null) {
        break missingId;
      }

      id = R.id.imgAudioConnectStatus;
      ImageView imgAudioConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgAudioConnectStatus == null) {
        break missingId;
      }

      id = R.id.imgNetwork;
      ImageView imgNetwork = ViewBindings.findChildViewById(rootView, id);
      if (imgNetwork == null) {
        break missingId;
      }

      id = R.id.imgPin;
      ImageView imgPin = ViewBindings.findChildViewById(rootView, id);
      if (imgPin == null) {
        break missingId;
      }

      id = R.id.imgSpotlight;
      ImageView imgSpotlight = ViewBindings.findChildViewById(rootView, id);
      if (imgSpotlight == null) {
        break missingId;
      }

      id = R.id.smartNameTagCountStatus;
      LinearLayout smartNameTagCountStatus = ViewBindings.findChildViewById(rootView, id);
      if (smartNameTagCountStatus == null) {
        break missingId;
      }

      // This id is in snake case and differs from the field name sntCountText, so search the
      // layout for snt_count_text, not for the field name.
      id = R.id.snt_count_text;
      ZMCommonTextView sntCountText = ViewBindings.findChildViewById(rootView, id);
      if (sntCountText == null) {
        break missingId;
      }

      id = R.id.txtAudioConnectStatus;
      ZMCommonTextView txtAudioConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtAudioConnectStatus == null) {
        break missingId;
      }

      id = R.id.txtName;
      ZMCommonTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // All ten references are non-null at this point; the cast requires the layout's root to be a
      // LinearLayout.
      return new ZmLayoutVideoUnitLabelBinding((LinearLayout) rootView, animAudioConnectStatus,
          imgAudio, imgAudioConnectStatus, imgNetwork, imgPin, imgSpotlight, smartNameTagCountStatus,
          sntCountText, txtAudioConnectStatus, txtName);
    }
    // Example: when only txtName is absent, the nine earlier checks pass and the message names the
    // txtName resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
