/*
 * Wraps the layout_im_personal_note_view layout, whose LinearLayout root holds a "more" button and
 * an emoji-capable text view for the note. The inflate overloads create the view tree and hand its
 * root to bind, which finds both children by ID and throws if either is absent. Both public fields
 * are therefore set whenever a binding is returned.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.emoji.CommonEmojiTextView;

public final class LayoutImPersonalNoteViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageFilterButton btnMore;

  @NonNull
  public final CommonEmojiTextView tvPersonalNote;

  private LayoutImPersonalNoteViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageFilterButton btnMore, @NonNull CommonEmojiTextView tvPersonalNote) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.tvPersonalNote = tvPersonalNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImPersonalNoteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImPersonalNoteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_im_personal_note_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImPersonalNoteViewBinding bind(@NonNull View rootView) {
    int id;
    // btn_more is looked up before tv_personalNote, so if both are absent the exception names
    // btn_more.
    missingId: {
      id = R.id.btn_more;
      ImageFilterButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.tv_personalNote;
      CommonEmojiTextView tvPersonalNote = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalNote == null) {
        break missingId;
      }

      // The LinearLayout cast is the only type check on the root; a different root type throws
      // ClassCastException here.
      return new LayoutImPersonalNoteViewBinding((LinearLayout) rootView, btnMore, tvPersonalNote);
    }
    // The message carries the resource name of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
