/*
 * Wraps the inflated reaction action sheet layout, whose root is a FrameLayout, and keeps its
 * required child views in final fields so callers need not look them up again. Callers either use
 * one of the two inflate methods, which load the layout and pass its root to bind, or call bind on
 * a root view they already hold. bind looks up each required child in a fixed order and builds an
 * instance only when every lookup succeeds. The first child not found stops the search with an
 * exception that names that child's resource.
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

import com.belrozo.videobox.confapp.meeting.reactionew.ZmMultitaskingEmojiReactionSendingPanel;
import com.belrozo.videobox.conference.ui.emojinew.ZmMeetingMultitaskEmojiPanelView;

import us.zoom.videomeetings.R;

public final class ZmReactionActionFragmentSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout actionSheetContainer;

  @NonNull
  public final ZmMeetingMultitaskEmojiPanelView emojiView;

  @NonNull
  public final FrameLayout emojiViewParent;

  @NonNull
  public final View menuList;

  @NonNull
  public final ZmMultitaskingEmojiReactionSendingPanel reactionEmojiSampleView;

  private ZmReactionActionFragmentSheetBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout actionSheetContainer, @NonNull ZmMeetingMultitaskEmojiPanelView emojiView,
      @NonNull FrameLayout emojiViewParent, @NonNull View menuList,
      @NonNull ZmMultitaskingEmojiReactionSendingPanel reactionEmojiSampleView) {
    this.rootView = rootView;
    this.actionSheetContainer = actionSheetContainer;
    this.emojiView = emojiView;
    this.emojiViewParent = emojiViewParent;
    this.menuList = menuList;
    this.reactionEmojiSampleView = reactionEmojiSampleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmReactionActionFragmentSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmReactionActionFragmentSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false here because inflating with true returns the parent instead of the
    // layout root. Attaching happens separately below, so bind always receives the root. A
    // non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.zm_reaction_action_fragment_sheet, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmReactionActionFragmentSheetBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException before any child is checked.
    FrameLayout actionSheetContainer = (FrameLayout) rootView;

    // id holds the view being looked up, so the exception can name a missing one.
    int id;
    missingId: {
      id = R.id.emojiView;
      // The generic lookup result is cast to the local's type on assignment. A child with this id
      // but of another view class therefore fails with ClassCastException, not with the
      // missing-view error.
      ZmMeetingMultitaskEmojiPanelView emojiView = ViewBindings.findChildViewById(rootView, id);
      if (emojiView == null) {
        break missingId;
      }

      id = R.id.emoji_view_parent;
      FrameLayout emojiViewParent = ViewBindings.findChildViewById(rootView, id);
      if (emojiViewParent == null) {
        break missingId;
      }

      id = R.id.menu_list;
      View menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.reaction_emoji_sample_view;
      ZmMultitaskingEmojiReactionSendingPanel reactionEmojiSampleView = ViewBindings.findChildViewById(rootView, id);
      if (reactionEmojiSampleView == null) {
        break missingId;
      }

      return new ZmReactionActionFragmentSheetBinding((FrameLayout) rootView, actionSheetContainer,
          emojiView, emojiViewParent, menuList, reactionEmojiSampleView);
    }
    // Reached only through a break, with id still holding the lookup that returned null. For
    // example, if emojiView and menu_list are both absent, only emojiView is named, because the
    // search stops at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
