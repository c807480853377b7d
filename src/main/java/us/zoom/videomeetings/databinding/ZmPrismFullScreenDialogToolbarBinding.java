/*
 * Binds the full-screen dialog toolbar layout so callers reach its close button, confirm button
 * and title without doing their own view lookups. Both inflate overloads end in bind, which finds
 * each required child by ID. It then either returns a binding that holds all of them or throws,
 * naming the first child it could not find.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.layout.ZMPrismConstraintLayout;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class ZmPrismFullScreenDialogToolbarBinding implements ViewBinding {
  private final ZMPrismConstraintLayout rootView;

  public final ZMPrismButton btnClose;

  public final ZMPrismButton btnConfirm;

  public final ZMPrismTextView tvTitle;

  private ZmPrismFullScreenDialogToolbarBinding(ZMPrismConstraintLayout rootView,
      ZMPrismButton btnClose, ZMPrismButton btnConfirm,
      ZMPrismTextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  public ZMPrismConstraintLayout getRoot() {
    return rootView;
  }

  public static ZmPrismFullScreenDialogToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmPrismFullScreenDialogToolbarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the next step. So when attachToParent is true, the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.zm_prism_full_screen_dialog_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZmPrismFullScreenDialogToolbarBinding bind(View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the child that was not found.
    // If btnClose exists but btnConfirm does not, the message names btnConfirm's resource.
    missingId: {
      id = R.id.btnClose;
      ZMPrismButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      ZMPrismButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ZMPrismTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ZMPrismConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new ZmPrismFullScreenDialogToolbarBinding((ZMPrismConstraintLayout) rootView,
          btnClose, btnConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
