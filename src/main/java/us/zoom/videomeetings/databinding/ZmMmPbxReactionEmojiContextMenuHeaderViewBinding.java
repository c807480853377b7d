/*
 * Binds the reaction emoji context menu header, a layout whose LinearLayout root also serves as
 * the messageView field. inflate builds the tree and calls bind, which only checks the root for
 * null and casts it. No child lookups take place.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

public final class ZmMmPbxReactionEmojiContextMenuHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout messageView;

  @NonNull
  public static ZmMmPbxReactionEmojiContextMenuHeaderViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMmPbxReactionEmojiContextMenuHeaderViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView step, so during inflation the parent only provides layout
    // parameters.
    View root = inflater.inflate(R.layout.zm_mm_pbx_reaction_emoji_context_menu_header_view, parent, false);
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

  private ZmMmPbxReactionEmojiContextMenuHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout messageView) {
    this.rootView = rootView;
    this.messageView = messageView;
  }

  @NonNull
  public static ZmMmPbxReactionEmojiContextMenuHeaderViewBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" instead of at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the message view.
    LinearLayout messageView = (LinearLayout) rootView;
    // Both constructor arguments are the same object, so getRoot and messageView return one view.
    // A root that is not a LinearLayout throws ClassCastException at the cast.
    return new ZmMmPbxReactionEmojiContextMenuHeaderViewBinding((LinearLayout) rootView,
        messageView);
  }
}
