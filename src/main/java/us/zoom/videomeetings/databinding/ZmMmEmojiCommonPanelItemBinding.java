/*
 * Binds the zm_mm_emoji_common_panel_item layout, a FrameLayout root holding one ViewStub, to
 * typed fields. Both inflate overloads end in bind, which finds the stub, casts the root and
 * throws a NullPointerException naming the id if the stub is absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmMmEmojiCommonPanelItemBinding implements ViewBinding {
  /**
   * This refers to the stub itself, not the view it inflates. Once ViewStub.inflate() replaces the
   * stub in the hierarchy, this field still points at the detached stub, and the inflated view is
   * reached through the value inflate() returns.
   */
  @NonNull
  public final ViewStub subEmojiTextView;

  @NonNull
  private final FrameLayout rootView;

  private ZmMmEmojiCommonPanelItemBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStub subEmojiTextView) {
    this.rootView = rootView;
    this.subEmojiTextView = subEmojiTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMmEmojiCommonPanelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMmEmojiCommonPanelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the FrameLayout itself. Attaching, done by hand just
    // below, needs a non-null parent.
    View root = inflater.inflate(R.layout.zm_mm_emoji_common_panel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmMmEmojiCommonPanelItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.subEmojiTextView;
      ViewStub subEmojiTextView = ViewBindings.findChildViewById(rootView, id);
      if (subEmojiTextView == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a FrameLayout.
      return new ZmMmEmojiCommonPanelItemBinding((FrameLayout) rootView, subEmojiTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
