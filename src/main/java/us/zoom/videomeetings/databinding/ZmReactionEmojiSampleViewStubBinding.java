/*
 * Wraps a layout whose root view is itself a ReactionEmojiSampleView and exposes that same view as
 * stickerStub. The inflate methods load the layout and pass its root to bind, which needs no child
 * lookups. bind only checks for null and casts the root.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.mm.ReactionEmojiSampleView;

public final class ZmReactionEmojiSampleViewStubBinding implements ViewBinding {
  @NonNull
  private final ReactionEmojiSampleView rootView;

  /**
   * Same object as rootView; the layout has no child to look up, so the root fills this field too.
   */
  @NonNull
  public final ReactionEmojiSampleView stickerStub;

  private ZmReactionEmojiSampleViewStubBinding(@NonNull ReactionEmojiSampleView rootView,
      @NonNull ReactionEmojiSampleView stickerStub) {
    this.rootView = rootView;
    this.stickerStub = stickerStub;
  }

  @Override
  @NonNull
  public ReactionEmojiSampleView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmReactionEmojiSampleViewStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmReactionEmojiSampleViewStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind receives the layout root. A true attachToParent needs
    // a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.zm_reaction_emoji_sample_view_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmReactionEmojiSampleViewStubBinding bind(@NonNull View rootView) {
    // The only failure check here: with no children to look up, there is no resource id to name,
    // so the message names the parameter instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException here. On success, both fields receive this
    // one view.
    ReactionEmojiSampleView stickerStub = (ReactionEmojiSampleView) rootView;

    return new ZmReactionEmojiSampleViewStubBinding((ReactionEmojiSampleView) rootView, stickerStub
    );
  }
}
