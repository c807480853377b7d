/*
 * Binds the zm_mm_message_template_alert_view layout: a LinearLayout root with a close button, a
 * rounded-span text view and a type image. bind looks up close_button, text_view and
 * type_image_view in that order and throws naming the first one missing. The layout_2 field is the
 * root itself, so it and getRoot return the same LinearLayout.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.markdown.RoundedSpanBgTextView;

public final class ZmMmMessageTemplateAlertViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final RoundedSpanBgTextView textView;

  @NonNull
  public final ImageView typeImageView;

  private ZmMmMessageTemplateAlertViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeButton, @NonNull LinearLayout layout2,
      @NonNull RoundedSpanBgTextView textView, @NonNull ImageView typeImageView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.layout_2 = layout2;
    this.textView = textView;
    this.typeImageView = typeImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMmMessageTemplateAlertViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMmMessageTemplateAlertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_mm_message_template_alert_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmMmMessageTemplateAlertViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // layout2 is the root cast rather than a child lookup, so this step never breaks out, and id
      // stays R.id.close_button until the next assignment.
      LinearLayout layout2 = (LinearLayout) rootView;

      id = R.id.text_view;
      // The lookup's generic type makes this assignment cast to RoundedSpanBgTextView, so a plain
      // TextView with this id throws ClassCastException instead of the missing-view message.
      RoundedSpanBgTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.type_image_view;
      ImageView typeImageView = ViewBindings.findChildViewById(rootView, id);
      if (typeImageView == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as layout2.
      return new ZmMmMessageTemplateAlertViewBinding((LinearLayout) rootView, closeButton, layout2,
          textView, typeImageView);
    }
    // For example, a missing type_image_view produces a message ending in its entry name,
    // type_image_view, prefixed by its package and type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
