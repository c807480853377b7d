/*
 * Wraps the zm_full_emoji_fragment layout, whose FrameLayout root holds one required emoji panel
 * view. inflate creates the tree and bind checks that the panel exists before building the holder.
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
import us.zoom.zmeetingmsg.emoji.ZmMeetTabletEmojiPanelView;

public final class ZmFullEmojiFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ZmMeetTabletEmojiPanelView emojiView;

  private ZmFullEmojiFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ZmMeetTabletEmojiPanelView emojiView) {
    this.rootView = rootView;
    this.emojiView = emojiView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmFullEmojiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root is not part of any hierarchy, and the
    // caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmFullEmojiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_full_emoji_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmFullEmojiFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emojiView;
      // The panel is the only required child; if it is absent, id still holds R.id.emojiView and
      // the exception names it.
      ZmMeetTabletEmojiPanelView emojiView = ViewBindings.findChildViewById(rootView, id);
      if (emojiView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. Any other root type fails here with
      // ClassCastException, not with the missing-view message.
      return new ZmFullEmojiFragmentBinding((FrameLayout) rootView, emojiView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
