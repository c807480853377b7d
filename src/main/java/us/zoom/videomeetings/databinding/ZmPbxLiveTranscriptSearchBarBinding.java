/*
 * Binds a search bar layout whose root is a ConstraintLayout holding a ZMSearchBar, up and down
 * image views, a cancel button and a constraint Group. inflate builds the tree and hands it to
 * bind. bind resolves the five children in a fixed order and either constructs the binding or
 * throws an error naming the first missing ID. The binding only holds references; it sets no
 * listeners or state.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMSearchBar;

import us.zoom.videomeetings.R;

public final class ZmPbxLiveTranscriptSearchBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A constraint Group is a helper that applies visibility changes to the views it references. It
   * is looked up like any other child and must be present.
   */
  @NonNull
  public final Group gpRightBar;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final ZMSearchBar searchBar;

  @NonNull
  public final Button tvCancel;

  private ZmPbxLiveTranscriptSearchBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group gpRightBar, @NonNull ImageView ivDown, @NonNull ImageView ivUp,
      @NonNull ZMSearchBar searchBar, @NonNull Button tvCancel) {
    this.rootView = rootView;
    this.gpRightBar = gpRightBar;
    this.ivDown = ivDown;
    this.ivUp = ivUp;
    this.searchBar = searchBar;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmPbxLiveTranscriptSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmPbxLiveTranscriptSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root is returned; a true attachToParent then requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.zm_pbx_live_transcript_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmPbxLiveTranscriptSearchBarBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // IDs use snake case (gp_right_bar) while fields use camel case, and the error message
      // reports the snake case resource name.
      id = R.id.gp_right_bar;
      Group gpRightBar = ViewBindings.findChildViewById(rootView, id);
      if (gpRightBar == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_up;
      ImageView ivUp = ViewBindings.findChildViewById(rootView, id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.search_bar;
      // The declared ZMSearchBar type drives the generic lookup, so a different view class under
      // search_bar fails with ClassCastException.
      ZMSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      Button tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // This is reached only after all five lookups return non-null views. The root cast still
      // requires a ConstraintLayout.
      return new ZmPbxLiveTranscriptSearchBarBinding((ConstraintLayout) rootView, gpRightBar, ivDown,
          ivUp, searchBar, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
