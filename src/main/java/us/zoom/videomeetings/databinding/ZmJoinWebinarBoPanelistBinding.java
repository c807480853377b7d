/*
 * Binds the zm_join_webinar_bo_panelist layout: a LinearLayout root with an image view, two text
 * views and two nested LinearLayouts. Either inflate overload inflates the layout without
 * attaching it and passes the root to bind. bind resolves the five child ids in order, then either
 * returns an instance with all fields set or throws naming the first missing id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

/**
 * getRoot returns the LinearLayout that bind received; zmBoRoomView is a separate child found by
 * id, not the root.
 */
public final class ZmJoinWebinarBoPanelistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imUserSelect;

  @NonNull
  public final LinearLayout panelistPanel;

  @NonNull
  public final ZMCommonTextView txBoName;

  @NonNull
  public final ZMCommonTextView txUserNum;

  @NonNull
  public final LinearLayout zmBoRoomView;

  private ZmJoinWebinarBoPanelistBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imUserSelect, @NonNull LinearLayout panelistPanel,
      @NonNull ZMCommonTextView txBoName, @NonNull ZMCommonTextView txUserNum,
      @NonNull LinearLayout zmBoRoomView) {
    this.rootView = rootView;
    this.imUserSelect = imUserSelect;
    this.panelistPanel = panelistPanel;
    this.txBoName = txBoName;
    this.txUserNum = txUserNum;
    this.zmBoRoomView = zmBoRoomView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmJoinWebinarBoPanelistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmJoinWebinarBoPanelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.zm_join_webinar_bo_panelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmJoinWebinarBoPanelistBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the last looked-up id as missing.
    int id;
    missingId: {
      // The checks run imUserSelect, panelistPanel, txBoName, txUserNum, zmBoRoomView. If txBoName
      // and zmBoRoomView were both absent, the break happens at txBoName and the message names
      // only it.
      id = R.id.imUserSelect;
      AppCompatImageView imUserSelect = ViewBindings.findChildViewById(rootView, id);
      if (imUserSelect == null) {
        break missingId;
      }

      id = R.id.panelistPanel;
      LinearLayout panelistPanel = ViewBindings.findChildViewById(rootView, id);
      if (panelistPanel == null) {
        break missingId;
      }

      id = R.id.txBoName;
      ZMCommonTextView txBoName = ViewBindings.findChildViewById(rootView, id);
      if (txBoName == null) {
        break missingId;
      }

      id = R.id.txUserNum;
      ZMCommonTextView txUserNum = ViewBindings.findChildViewById(rootView, id);
      if (txUserNum == null) {
        break missingId;
      }

      id = R.id.zmBoRoomView;
      LinearLayout zmBoRoomView = ViewBindings.findChildViewById(rootView, id);
      if (zmBoRoomView == null) {
        break missingId;
      }

      // The root is cast only here, after every child has been found, so a root that is not a
      // LinearLayout throws ClassCastException instead of the missing-view error.
      return new ZmJoinWebinarBoPanelistBinding((LinearLayout) rootView, imUserSelect, panelistPanel,
          txBoName, txUserNum, zmBoRoomView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
