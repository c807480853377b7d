/*
 * Binds the zm_mm_emoji_common_multi_task_panel_item layout, a FrameLayout root holding one
 * CommonEmojiTextView, to typed fields. Both inflate overloads end in bind, which looks up
 * emojiTextView, casts the root and throws a NullPointerException naming the id when that view is
 * absent.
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

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.emoji.CommonEmojiTextView;

public final class ZmMmEmojiCommonMultiTaskPanelItemBinding implements ViewBinding {
  @NonNull
  public final CommonEmojiTextView emojiTextView;

  @NonNull
  private final FrameLayout rootView;

  private ZmMmEmojiCommonMultiTaskPanelItemBinding(@NonNull FrameLayout rootView,
      @NonNull CommonEmojiTextView emojiTextView) {
    this.rootView = rootView;
    this.emojiTextView = emojiTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMmEmojiCommonMultiTaskPanelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMmEmojiCommonMultiTaskPanelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflated FrameLayout is what bind receives. The parent only
    // supplies layout params, and the next lines attach by hand, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.zm_mm_emoji_common_multi_task_panel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmMmEmojiCommonMultiTaskPanelItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.emojiTextView;
      CommonEmojiTextView emojiTextView = ViewBindings.findChildViewById(rootView, id);
      if (emojiTextView == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout's root is not a FrameLayout.
      return new ZmMmEmojiCommonMultiTaskPanelItemBinding((FrameLayout) rootView, emojiTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
