/*
 * Gives typed access to the emoji panel layout, whose root view is itself the panel. Both inflate
 * overloads inflate the layout and pass it to bind. bind casts the root once and stores it both as
 * the root field and as the public panel field, so getRoot and panelEmojiPanelView always return
 * the same object.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;
import us.zoom.zmeetingmsg.emoji.ZmMeetEmojiPanelView;

public final class ZmMeetEmojiPanelViewBinding implements ViewBinding {
  @NonNull
  private final ZmMeetEmojiPanelView rootView;

  @NonNull
  public final ZmMeetEmojiPanelView panelEmojiPanelView;

  @NonNull
  public static ZmMeetEmojiPanelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMeetEmojiPanelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from parent
    // without attaching. Attaching is left to the next line, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.zm_meet_emoji_panel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ZmMeetEmojiPanelView getRoot() {
    return rootView;
  }

  private ZmMeetEmojiPanelViewBinding(@NonNull ZmMeetEmojiPanelView rootView,
      @NonNull ZmMeetEmojiPanelView panelEmojiPanelView) {
    this.rootView = rootView;
    this.panelEmojiPanelView = panelEmojiPanelView;
  }

  @NonNull
  public static ZmMeetEmojiPanelViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here, before a binding exists.
    ZmMeetEmojiPanelView panelEmojiPanelView = (ZmMeetEmojiPanelView) rootView;

    return new ZmMeetEmojiPanelViewBinding((ZmMeetEmojiPanelView) rootView, panelEmojiPanelView);
  }
}
