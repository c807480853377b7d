/*
 * Binds a footer holding one button under a FrameLayout root. bind does a single lookup and
 * throws, naming footerButton, if that button is absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmRemoveUserFooterViewBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final Button footerButton;

  /**
   * Private; only bind creates instances, after the lookup has succeeded.
   */
  private ZmRemoveUserFooterViewBinding(FrameLayout rootView, Button footerButton) {
    this.rootView = rootView;
    this.footerButton = footerButton;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ZmRemoveUserFooterViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmRemoveUserFooterViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_remove_user_footer_view, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZmRemoveUserFooterViewBinding bind(View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // With only one lookup, footerButton is the only ID the error message can name.
    missingId: {
      id = R.id.footerButton;
      Button footerButton = ViewBindings.findChildViewById(rootView, id);
      if (footerButton == null) {
        break missingId;
      }

      // The cast runs after the lookup, so a root that is not a FrameLayout but holds the button
      // fails with ClassCastException.
      return new ZmRemoveUserFooterViewBinding((FrameLayout) rootView, footerButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
