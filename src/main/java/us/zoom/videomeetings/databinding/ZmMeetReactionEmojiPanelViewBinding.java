/*
 * Binds the reaction emoji panel layout: a LinearLayout root holding one required child panel
 * view. inflate inflates without attaching, optionally adds the root to parent, then calls bind.
 * bind looks up the child by id and either returns a binding that holds the root and the child, or
 * throws a NullPointerException naming the missing id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;
import us.zoom.zmeetingmsg.emoji.ZmMeetChatEmojiPanelView;

public final class ZmMeetReactionEmojiPanelViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZmMeetChatEmojiPanelView reactionEmojiPanelView;

  @NonNull
  public static ZmMeetReactionEmojiPanelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMeetReactionEmojiPanelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root even though attaching waits for the next
    // step. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.zm_meet_reaction_emoji_panel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ZmMeetReactionEmojiPanelViewBinding(@NonNull LinearLayout rootView,
      @NonNull ZmMeetChatEmojiPanelView reactionEmojiPanelView) {
    this.rootView = rootView;
    this.reactionEmojiPanelView = reactionEmojiPanelView;
  }

  @NonNull
  public static ZmMeetReactionEmojiPanelViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the only way to succeed. A failed lookup breaks out with id still
    // holding the id being searched, and the lines after the block turn that id into the error
    // message.
    missingId: {
      id = R.id.reaction_emoji_panel_view;
      ZmMeetChatEmojiPanelView reactionEmojiPanelView = ViewBindings.findChildViewById(rootView, id);
      if (reactionEmojiPanelView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException even though the child was found.
      return new ZmMeetReactionEmojiPanelViewBinding((LinearLayout) rootView,
          reactionEmojiPanelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
