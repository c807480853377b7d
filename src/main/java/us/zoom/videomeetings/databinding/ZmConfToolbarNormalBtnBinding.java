/*
 * Binds the layout zm_conf_toolbar_normal_btn to typed references. inflate builds the tree and
 * passes it to bind. bind finds one ToolbarRecycleButton by ID and keeps the RelativeLayout root
 * twice, as getRoot() and as toolbarButtonParent. If the button is missing, binding fails with a
 * NullPointerException naming that ID.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.btrecycle.ToolbarRecycleButton;

import us.zoom.videomeetings.R;

public final class ZmConfToolbarNormalBtnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToolbarRecycleButton toolbarButton;

  /**
   * Not looked up by ID: bind sets it to the root view itself, so it and getRoot() always return
   * the same object.
   */
  @NonNull
  public final RelativeLayout toolbarButtonParent;

  private ZmConfToolbarNormalBtnBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarRecycleButton toolbarButton,
      @NonNull RelativeLayout toolbarButtonParent) {
    this.rootView = rootView;
    this.toolbarButton = toolbarButton;
    this.toolbarButtonParent = toolbarButtonParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmConfToolbarNormalBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmConfToolbarNormalBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other toolbar binding, attachToRoot is false so the inflated root, not the parent,
    // is what reaches bind; attaching, if requested, is done on the next lines.
    View root = inflater.inflate(R.layout.zm_conf_toolbar_normal_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmConfToolbarNormalBtnBinding bind(@NonNull View rootView) {

    int id;
    // Only one lookup can fail, so a break here always means the toolbarButton ID was not found
    // below the root.
    missingId: {
      id = R.id.toolbarButton;
      ToolbarRecycleButton toolbarButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarButton == null) {
        break missingId;
      }

      // Reuses the root as the parent reference, so bind requires the root to be a RelativeLayout;
      // any other type throws a ClassCastException here.
      RelativeLayout toolbarButtonParent = (RelativeLayout) rootView;

      return new ZmConfToolbarNormalBtnBinding((RelativeLayout) rootView, toolbarButton,
          toolbarButtonParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
