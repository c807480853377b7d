/*
 * Binds the top bar layout. bind wraps the included title bar in its own nested binding, takes the
 * root ConstraintLayout as topbar, and finds the timer and countdown texts by ID; both inflate
 * methods build the tree and then call bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmConfControlViewTopbarBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding, not a view: bind finds the title bar's root by ID and hands it to
   * ZmConfTitleBarBinding.bind.
   */
  public final ZmConfTitleBarBinding titleBar;

  public final ConstraintLayout topbar;

  public final ZMCommonTextView txtCountdown;

  public final ZMCommonTextView txtTimer;

  private ZmConfControlViewTopbarBinding(ConstraintLayout rootView,
      ZmConfTitleBarBinding titleBar, ConstraintLayout topbar,
      ZMCommonTextView txtCountdown, ZMCommonTextView txtTimer) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.topbar = topbar;
    this.txtCountdown = txtCountdown;
    this.txtTimer = txtTimer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ZmConfControlViewTopbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmConfControlViewTopbarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root; attaching happens below
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.zm_conf_control_view_topbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZmConfControlViewTopbarBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.titleBar;
      // Fetched as a plain View because only its presence is checked here; its own children are
      // resolved by the nested bind.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      ZmConfTitleBarBinding binding_titleBar = ZmConfTitleBarBinding.bind(titleBar);

      // Same object as rootView; it is cast rather than searched for, because findChildViewById
      // looks only below the root.
      ConstraintLayout topbar = (ConstraintLayout) rootView;

      id = R.id.txtCountdown;
      ZMCommonTextView txtCountdown = ViewBindings.findChildViewById(rootView, id);
      if (txtCountdown == null) {
        break missingId;
      }

      id = R.id.txtTimer;
      ZMCommonTextView txtTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtTimer == null) {
        break missingId;
      }

      return new ZmConfControlViewTopbarBinding((ConstraintLayout) rootView, binding_titleBar,
          topbar, txtCountdown, txtTimer);
    }
    // Reached only after a break, with id still set to the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
