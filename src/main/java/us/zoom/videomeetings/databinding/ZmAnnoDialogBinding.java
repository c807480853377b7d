/*
 * Binds the zm_anno_dialog layout, a FrameLayout root, to its two ZMCommonTextView children, so
 * callers can reach the icon and the title without doing their own lookups. inflate creates the
 * tree, attaches it only when asked, and passes the root to bind, which resolves both IDs or
 * throws.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmAnnoDialogBinding implements ViewBinding {
  private final FrameLayout rootView;

  @NonNull
  public final ZMCommonTextView idWbDialogIcon;

  @NonNull
  public final ZMCommonTextView idWbDialogTitle;

  @NonNull
  public static ZmAnnoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmAnnoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent still shapes the root's LayoutParams but does not adopt
    // the view.
    View root = inflater.inflate(R.layout.zm_anno_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private ZmAnnoDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ZMCommonTextView idWbDialogIcon, @NonNull ZMCommonTextView idWbDialogTitle) {
    this.rootView = rootView;
    this.idWbDialogIcon = idWbDialogIcon;
    this.idWbDialogTitle = idWbDialogTitle;
  }

  @NonNull
  public static ZmAnnoDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The icon is looked up first, so if both views are missing the exception names
    // id_wb_dialog_icon.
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

      // The root is cast without a check. A layout whose root is not a FrameLayout throws
      // ClassCastException even when both children are found.
      return new ZmAnnoDialogBinding((FrameLayout) rootView, idWbDialogIcon, idWbDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
