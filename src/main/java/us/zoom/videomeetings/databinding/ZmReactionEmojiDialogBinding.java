/*
 * Wraps the reaction emoji dialog layout, whose root is a LinearLayout, and keeps its scroll area,
 * message slot, emoji panel, view stub and sample view in final fields. The inflate methods load
 * the layout and pass its root to bind, or bind can be used on a root obtained elsewhere. bind
 * runs seven child lookups in a fixed order and also exposes the root itself as
 * floatingViewWrapper. The instance is built only when every lookup succeeds; the first absent
 * child ends bind with an exception naming its resource.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.mm.ReactionEmojiSampleView;

public final class ZmReactionEmojiDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View blank;

  /**
   * Typed as RelativeLayout for this layout; each binding's field types follow its own layout, not
   * other bindings that use the same id.
   */
  @NonNull
  public final RelativeLayout emojiPanelLayout;

  /**
   * The stub as found at bind time. Inflating it replaces it in the tree, after which this
   * reference is no longer part of the hierarchy.
   */
  @NonNull
  public final ViewStub emojiPanelViewStub;

  /**
   * Same object as rootView, filled by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout floatingViewWrapper;

  @NonNull
  public final FrameLayout messageView;

  @NonNull
  public final ReactionEmojiSampleView reactionEmojiSampleView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout scrollViewWrapper;

  private ZmReactionEmojiDialogBinding(@NonNull LinearLayout rootView, @NonNull View blank,
      @NonNull RelativeLayout emojiPanelLayout, @NonNull ViewStub emojiPanelViewStub,
      @NonNull LinearLayout floatingViewWrapper, @NonNull FrameLayout messageView,
      @NonNull ReactionEmojiSampleView reactionEmojiSampleView, @NonNull ScrollView scrollView,
      @NonNull LinearLayout scrollViewWrapper) {
    this.rootView = rootView;
    this.blank = blank;
    this.emojiPanelLayout = emojiPanelLayout;
    this.emojiPanelViewStub = emojiPanelViewStub;
    this.floatingViewWrapper = floatingViewWrapper;
    this.messageView = messageView;
    this.reactionEmojiSampleView = reactionEmojiSampleView;
    this.scrollView = scrollView;
    this.scrollViewWrapper = scrollViewWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmReactionEmojiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmReactionEmojiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and returning the parent, so bind gets the layout
    // root. The separate attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.zm_reaction_emoji_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmReactionEmojiDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception can name a missing one.
    int id;
    missingId: {
      // Order matters for error reporting: blank is checked first, so it is named whenever it is
      // absent, whatever else is absent too.
      id = R.id.blank;
      View blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.emoji_panel_layout;
      RelativeLayout emojiPanelLayout = ViewBindings.findChildViewById(rootView, id);
      if (emojiPanelLayout == null) {
        break missingId;
      }

      id = R.id.emoji_panel_view_stub;
      ViewStub emojiPanelViewStub = ViewBindings.findChildViewById(rootView, id);
      if (emojiPanelViewStub == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a LinearLayout fails with
      // ClassCastException only after blank, the panel layout and the stub are found.
      LinearLayout floatingViewWrapper = (LinearLayout) rootView;

      id = R.id.message_view;
      FrameLayout messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.reaction_emoji_sample_view;
      ReactionEmojiSampleView reactionEmojiSampleView = ViewBindings.findChildViewById(rootView, id);
      if (reactionEmojiSampleView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // The typed lookup casts on assignment, so a view with this id that is not a ScrollView
      // throws ClassCastException.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.scroll_view_wrapper;
      LinearLayout scrollViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewWrapper == null) {
        break missingId;
      }

      // rootView is passed again as floatingViewWrapper's source, so the root field and
      // floatingViewWrapper refer to the same view.
      return new ZmReactionEmojiDialogBinding((LinearLayout) rootView, blank, emojiPanelLayout,
          emojiPanelViewStub, floatingViewWrapper, messageView, reactionEmojiSampleView, scrollView,
          scrollViewWrapper);
    }
    // id is the first lookup that returned null, for example R.id.scroll_view when every earlier
    // child was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
