/*
 * Binds a layout with a ConstraintLayout title bar, close and settings ImageButtons, a
 * RecyclerView and a FragmentContainerView to typed fields. inflate creates the tree and passes it
 * to bind, which resolves six children by ID and throws naming the first missing one. The private
 * constructor stores them only after every lookup succeeds. The binding only holds the views;
 * setting an adapter on captionRecyclerView or placing a fragment in settingsFragmentContainer is
 * left to the caller.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmCaptionsDisplayFragmentBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast in bind; a different root type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnSettings;

  @NonNull
  public final RecyclerView captionRecyclerView;

  @NonNull
  public final FragmentContainerView settingsFragmentContainer;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final ZMCommonTextView txtTitle;

  /**
   * Only bind calls this, after all six lookups succeed, so every argument is non-null.
   */
  private ZmCaptionsDisplayFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnClose, @NonNull ImageButton btnSettings,
      @NonNull RecyclerView captionRecyclerView,
      @NonNull FragmentContainerView settingsFragmentContainer,
      @NonNull ConstraintLayout titleBar, @NonNull ZMCommonTextView txtTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSettings = btnSettings;
    this.captionRecyclerView = captionRecyclerView;
    this.settingsFragmentContainer = settingsFragmentContainer;
    this.titleBar = titleBar;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmCaptionsDisplayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmCaptionsDisplayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root even when parent is given, which
    // bind relies on.
    View root = inflater.inflate(R.layout.zm_captions_display_fragment, parent, false);
    // Attaching is done here instead, and requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmCaptionsDisplayFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id holds the current one. A layout missing both btnSettings
    // and titleBar therefore fails with btnSettings in the message.
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      ImageButton btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.captionRecyclerView;
      RecyclerView captionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (captionRecyclerView == null) {
        break missingId;
      }

      id = R.id.settingsFragmentContainer;
      FragmentContainerView settingsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsFragmentContainer == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMCommonTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ZmCaptionsDisplayFragmentBinding((LinearLayout) rootView, btnClose, btnSettings,
          captionRecyclerView, settingsFragmentContainer, titleBar, txtTitle);
    }
    // The ID is converted to its resource name for the message; an ID these resources do not know
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
