/*
 * Wraps a layout whose root is a LinearLayout holding one ZMCommonTextView, and keeps that text
 * view in a final field. The inflate methods load the layout and pass its root to bind. bind looks
 * up the single child and throws with its resource name if it is not found.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmRealNameLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZMCommonTextView txtMsgContent;

  private ZmRealNameLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ZMCommonTextView txtMsgContent) {
    this.rootView = rootView;
    this.txtMsgContent = txtMsgContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmRealNameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmRealNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root that bind expects.
    // Attaching is done below and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.zm_real_name_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmRealNameLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception can name a missing one.
    int id;
    missingId: {
      // A view with this id of another class fails with ClassCastException on the assignment, not
      // with the missing-view error.
      id = R.id.txtMsgContent;
      ZMCommonTextView txtMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (txtMsgContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the child is found.
      return new ZmRealNameLayoutBinding((LinearLayout) rootView, txtMsgContent);
    }
    // Only reached when the lookup above returned null; id then names txtMsgContent in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
