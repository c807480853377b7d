/*
 * Wraps the zm_layout_anno_dialog layout, whose root is a FrameLayout rather than a LinearLayout,
 * holding two common text views. inflate builds the layout and passes the root to bind. bind finds
 * both text views and constructs the binding, or throws naming the first one it could not find.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmLayoutAnnoDialogBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ZMCommonTextView idWbDialogIcon;

  public final ZMCommonTextView idWbDialogTitle;

  public static ZmLayoutAnnoDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmLayoutAnnoDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so the returned view is the FrameLayout root itself. A non-null parent only
    // provides layout params until addView attaches it on request.
    View root = inflater.inflate(R.layout.zm_layout_anno_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The return type is narrowed to FrameLayout to match this layout's root, so callers can use
   * FrameLayout methods without casting.
   */
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  private ZmLayoutAnnoDialogBinding(FrameLayout rootView, ZMCommonTextView idWbDialogIcon,
      ZMCommonTextView idWbDialogTitle) {
    this.rootView = rootView;
    this.idWbDialogIcon = idWbDialogIcon;
    this.idWbDialogTitle = idWbDialogTitle;
  }

  public static ZmLayoutAnnoDialogBinding bind(View rootView) {
    // A missing required view leaves the block and reports the id it was looking for.
    int id;
    // id_wb_dialog_icon is checked before id_wb_dialog_title. If both are absent, only the icon id
    // is reported.
    missingId: {
      id = R.id.id_wb_dialog_icon;
      ZMCommonTextView idWbDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (idWbDialogIcon == null) {
        break missingId;
      }

      id = R.id.id_wb_dialog_title;
      ZMCommonTextView idWbDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (idWbDialogTitle == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ZmLayoutAnnoDialogBinding((FrameLayout) rootView, idWbDialogIcon, idWbDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
