/*
 * Wraps the reaction context menu dialog layout, whose root is a RelativeLayout, and exposes its
 * header, emoji panel, menu list, extra slot and cancel button as final fields. The inflate
 * methods load the layout and pass its root to bind, or bind can be called on a root built
 * elsewhere. bind runs seven child lookups in a fixed order and reuses the root itself as
 * dialogView. It builds the instance only after every lookup succeeds; otherwise it throws and
 * names the first absent child. The fields never change after construction.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.mm.ReactionEmojiContextMenuHeaderView;
import us.zoom.zmsg.view.mm.ReactionEmojiSampleView;

public final class ZmReactionContextMenuDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  /**
   * Same object as rootView, taken from the root rather than from a child lookup.
   */
  @NonNull
  public final RelativeLayout dialogView;

  @NonNull
  public final ConstraintLayout emojiPanelLayout;

  /**
   * Holds the stub as found at bind time. Once the stub is inflated, it replaces itself in the
   * hierarchy with its layout, so this reference then no longer points to a view in the tree.
   */
  @NonNull
  public final ViewStub emojiPanelViewStub;

  @NonNull
  public final FrameLayout extraInfoSlot;

  @NonNull
  public final ReactionEmojiContextMenuHeaderView headerView;

  @NonNull
  public final ZMRecyclerView menuList;

  @NonNull
  public final ReactionEmojiSampleView reactionEmojiSampleView;

  @NonNull
  public final LinearLayout reactionHeaderLayout;

  private ZmReactionContextMenuDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull RelativeLayout dialogView,
      @NonNull ConstraintLayout emojiPanelLayout, @NonNull ViewStub emojiPanelViewStub,
      @NonNull FrameLayout extraInfoSlot, @NonNull ReactionEmojiContextMenuHeaderView headerView,
      @NonNull ZMRecyclerView menuList, @NonNull ReactionEmojiSampleView reactionEmojiSampleView,
      @NonNull LinearLayout reactionHeaderLayout) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.dialogView = dialogView;
    this.emojiPanelLayout = emojiPanelLayout;
    this.emojiPanelViewStub = emojiPanelViewStub;
    this.extraInfoSlot = extraInfoSlot;
    this.headerView = headerView;
    this.menuList = menuList;
    this.reactionEmojiSampleView = reactionEmojiSampleView;
    this.reactionHeaderLayout = reactionHeaderLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmReactionContextMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmReactionContextMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root. The optional attach step
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.zm_reaction_context_menu_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmReactionContextMenuDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception can name a missing one.
    int id;
    missingId: {
      // The button is checked first. If it is absent, that is what gets reported, even when later
      // children are absent too.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The root cast sits after the button lookup, so a root that is not a RelativeLayout only
      // fails with ClassCastException once btnCancel has been found.
      RelativeLayout dialogView = (RelativeLayout) rootView;

      id = R.id.emoji_panel_layout;
      ConstraintLayout emojiPanelLayout = ViewBindings.findChildViewById(rootView, id);
      if (emojiPanelLayout == null) {
        break missingId;
      }

      id = R.id.emoji_panel_view_stub;
      // Finding the stub here needs it to be still uninflated when bind runs, which holds right
      // after inflate.
      ViewStub emojiPanelViewStub = ViewBindings.findChildViewById(rootView, id);
      if (emojiPanelViewStub == null) {
        break missingId;
      }

      id = R.id.extra_info_slot;
      FrameLayout extraInfoSlot = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoSlot == null) {
        break missingId;
      }

      id = R.id.header_view;
      ReactionEmojiContextMenuHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.menu_list;
      // The typed lookup casts on assignment, so a view with this id that is not a ZMRecyclerView
      // throws ClassCastException.
      ZMRecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.reaction_emoji_sample_view;
      ReactionEmojiSampleView reactionEmojiSampleView = ViewBindings.findChildViewById(rootView, id);
      if (reactionEmojiSampleView == null) {
        break missingId;
      }

      id = R.id.reaction_header_layout;
      LinearLayout reactionHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (reactionHeaderLayout == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as dialogView; both fields end up as
      // the same object.
      return new ZmReactionContextMenuDialogBinding((RelativeLayout) rootView, btnCancel, dialogView,
          emojiPanelLayout, emojiPanelViewStub, extraInfoSlot, headerView, menuList,
          reactionEmojiSampleView, reactionHeaderLayout);
    }
    // Only reached through a break, so id is the first lookup that returned null, for example
    // R.id.header_view when btnCancel through extra_info_slot were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
