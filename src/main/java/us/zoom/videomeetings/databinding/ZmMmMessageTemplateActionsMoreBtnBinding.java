/*
 * Binds the zm_mm_message_template_actions_more_btn layout, whose root is itself a TextView, so
 * bind does no child lookups. The root is exposed twice: through getRoot and through the
 * templateActionBtnMore field, which refer to the same object.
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

public final class ZmMmMessageTemplateActionsMoreBtnBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same instance as rootView; bind assigns both from the one root view.
   */
  @NonNull
  public final TextView templateActionBtnMore;

  private ZmMmMessageTemplateActionsMoreBtnBinding(@NonNull TextView rootView,
      @NonNull TextView templateActionBtnMore) {
    this.rootView = rootView;
    this.templateActionBtnMore = templateActionBtnMore;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMmMessageTemplateActionsMoreBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMmMessageTemplateActionsMoreBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_mm_message_template_actions_more_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmMmMessageTemplateActionsMoreBtnBinding bind(@NonNull View rootView) {
    // Fails fast on a null root, with the parameter name as the message, before the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView; no id is checked.
    TextView templateActionBtnMore = (TextView) rootView;

    return new ZmMmMessageTemplateActionsMoreBtnBinding((TextView) rootView, templateActionBtnMore);
  }
}
