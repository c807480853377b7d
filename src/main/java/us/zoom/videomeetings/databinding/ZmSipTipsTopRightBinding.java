/*
 * Binds a FrameLayout layout with an OK button and a title text. It has the same shape as the
 * top-mid tip binding but uses a different layout resource. bind resolves both children under the
 * root in a fixed order and throws, naming the missing ID, if either is absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmSipTipsTopRightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final TextView tvTitle;

  private ZmSipTipsTopRightBinding(@NonNull FrameLayout rootView, @NonNull Button btnOK,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmSipTipsTopRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmSipTipsTopRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the layout params derived
    // from parent while letting the caller choose whether to attach. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.zm_sip_tips_top_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmSipTipsTopRightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ZmSipTipsTopRightBinding((FrameLayout) rootView, btnOK, tvTitle);
    }
    // Reached only through break missingId, so id is the last one assigned. getResourceName turns
    // it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
