/*
 * Holds typed references to a layout whose ConstraintLayout root contains an editable text area
 * and a text view. Both inflate overloads build the view tree and pass it to bind. Callers that
 * already have a tree call bind directly, and it throws on the first child ID it cannot find.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.ZMTextAreaEditText;

public final class ZmMmMessageTemplateTextViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZMTextAreaEditText editText;

  @NonNull
  public final ZMTextView textView;

  @NonNull
  public static ZmMmMessageTemplateTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMmMessageTemplateTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters. The
    // addView below does the attaching, which means a null parent with attachToParent true fails
    // there.
    View root = inflater.inflate(R.layout.zm_mm_message_template_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ZmMmMessageTemplateTextViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZMTextAreaEditText editText, @NonNull ZMTextView textView) {
    this.rootView = rootView;
    this.editText = editText;
    this.textView = textView;
  }

  @NonNull
  public static ZmMmMessageTemplateTextViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it still holds the ID that was not found.
    // For example, if the edit text is present but the text view is not, the message names the
    // text_view resource.
    missingId: {
      id = R.id.edit_text;
      ZMTextAreaEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.text_view;
      ZMTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ZmMmMessageTemplateTextViewBinding((ConstraintLayout) rootView, editText,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
