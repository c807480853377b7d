/*
 * Binds the zm_mm_message_template_actions_single_btn layout, whose whole tree is one TextView
 * root. There are no child fields: bind only checks the root for null and casts it, and getRoot
 * returns that TextView.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

public final class ZmMmMessageTemplateActionsSingleBtnBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ZmMmMessageTemplateActionsSingleBtnBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMmMessageTemplateActionsSingleBtnBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMmMessageTemplateActionsSingleBtnBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the TextView itself rather than the parent;
    // attaching happens afterwards, and only when asked.
    View root = inflater.inflate(R.layout.zm_mm_message_template_actions_single_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmMmMessageTemplateActionsSingleBtnBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for any root that is not a TextView.
    return new ZmMmMessageTemplateActionsSingleBtnBinding((TextView) rootView);
  }
}
