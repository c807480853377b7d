/*
 * Inflates or wraps the zm_cardview_lobby_start layout, whose root is a CardView, and holds
 * references to six of its child views. Both inflate overloads inflate the layout and pass the
 * root to bind. bind finds every child by id and throws if any one is missing, so every instance
 * has all six fields set.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMTextButton;
import us.zoom.videomeetings.R;

/**
 * Built only by bind through the private constructor; it holds nothing beyond the root and its six
 * children.
 */
public final class ZmCardviewLobbyStartBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProgressBar progressBarBroadcasting;

  @NonNull
  public final TextView tips;

  /**
   * This field is read from the id zm_btn_not_now, and zmBtnStart below likewise comes from
   * zm_btn_start; the other four ids match their field names.
   */
  @NonNull
  public final ZMTextButton zmBtnNotNow;

  @NonNull
  public final ZMTextButton zmBtnStart;

  @NonNull
  public final LinearLayout zmNotnowArea;

  @NonNull
  public final LinearLayout zmStartArea;

  private ZmCardviewLobbyStartBinding(@NonNull CardView rootView,
      @NonNull ProgressBar progressBarBroadcasting, @NonNull TextView tips,
      @NonNull ZMTextButton zmBtnNotNow, @NonNull ZMTextButton zmBtnStart,
      @NonNull LinearLayout zmNotnowArea, @NonNull LinearLayout zmStartArea) {
    this.rootView = rootView;
    this.progressBarBroadcasting = progressBarBroadcasting;
    this.tips = tips;
    this.zmBtnNotNow = zmBtnNotNow;
    this.zmBtnStart = zmBtnStart;
    this.zmNotnowArea = zmNotnowArea;
    this.zmStartArea = zmStartArea;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmCardviewLobbyStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The inflater is told not to attach, so
   * that bind receives the inflated CardView rather than the parent.
   */
  @NonNull
  public static ZmCardviewLobbyStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_cardview_lobby_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the six ids in field order and reports the first one that is absent; with both tips and
   * zmStartArea missing, only tips is named. The root must be a CardView for the final cast to
   * succeed.
   */
  @NonNull
  public static ZmCardviewLobbyStartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.progressBarBroadcasting;
      ProgressBar progressBarBroadcasting = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBroadcasting == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.zm_btn_not_now;
      ZMTextButton zmBtnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (zmBtnNotNow == null) {
        break missingId;
      }

      id = R.id.zm_btn_start;
      ZMTextButton zmBtnStart = ViewBindings.findChildViewById(rootView, id);
      if (zmBtnStart == null) {
        break missingId;
      }

      id = R.id.zmNotnowArea;
      LinearLayout zmNotnowArea = ViewBindings.findChildViewById(rootView, id);
      if (zmNotnowArea == null) {
        break missingId;
      }

      id = R.id.zmStartArea;
      LinearLayout zmStartArea = ViewBindings.findChildViewById(rootView, id);
      if (zmStartArea == null) {
        break missingId;
      }

      return new ZmCardviewLobbyStartBinding((CardView) rootView, progressBarBroadcasting, tips,
          zmBtnNotNow, zmBtnStart, zmNotnowArea, zmStartArea);
    }
    // Converts the id of the failed lookup into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
