/*
 * Wraps the zm_layout_video_emoji_reaction layout and holds typed references to its ten named
 * children, so callers reach them without repeated lookups. A caller gets an instance in one of
 * two ways: from inflate, which builds the layout from resources and hands the new root to bind,
 * or from bind called directly on a view tree that already exists. bind resolves every child
 * before it constructs anything, so an instance exists only when all ten are present; otherwise it
 * throws. The fields are final and set once in the private constructor, so each binding stays tied
 * to the one tree it was built from.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmLayoutVideoEmojiReactionBinding implements ViewBinding {
  @NonNull
  public final ImageView customEmoji;

  @NonNull
  public final LottieAnimationView emojiAnim;

  @NonNull
  public final ImageView emojiNormal;

  @NonNull
  public final ImageView emojiNvf;

  @NonNull
  public final ZMCommonTextView emojiNvfText;

  @NonNull
  public final ImageView emojiRaiseHand;

  @NonNull
  public final TextView emojiRaiseHandRank;

  @NonNull
  public final FrameLayout emojiTextContainer;

  @NonNull
  public final LinearLayout panelEmojiNvf;

  @NonNull
  public final LinearLayout panelEmojiRaiseHand;

  /**
   * Root of the bound tree, private and exposed only through getRoot. bind casts the passed view
   * to LinearLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  private ZmLayoutVideoEmojiReactionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView customEmoji,
      @NonNull LottieAnimationView emojiAnim,
      @NonNull ImageView emojiNormal,
      @NonNull ImageView emojiNvf,
      @NonNull ZMCommonTextView emojiNvfText,
      @NonNull ImageView emojiRaiseHand,
      @NonNull TextView emojiRaiseHandRank,
      @NonNull FrameLayout emojiTextContainer,
      @NonNull LinearLayout panelEmojiNvf,
      @NonNull LinearLayout panelEmojiRaiseHand) {
    this.rootView = rootView;
    this.customEmoji = customEmoji;
    this.emojiAnim = emojiAnim;
    this.emojiNormal = emojiNormal;
    this.emojiNvf = emojiNvf;
    this.emojiNvfText = emojiNvfText;
    this.emojiRaiseHand = emojiRaiseHand;
    this.emojiRaiseHandRank = emojiRaiseHandRank;
    this.emojiTextContainer = emojiTextContainer;
    this.panelEmojiNvf = panelEmojiNvf;
    this.panelEmojiRaiseHand = panelEmojiRaiseHand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ZmLayoutVideoEmojiReactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmLayoutVideoEmojiReactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below. The parent is still passed so the
    // inflater can build layout params for the root from it. If attachToParent is true, the parent
    // must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.zm_layout_video_emoji_reaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a layout that lacks a required child is still added to the
    // parent before the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ZmLayoutVideoEmojiReactionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // Labeled block: every failed lookup breaks out of it, skips the return and lands on the throw
    // below, with id still holding the id that was not found. findChildViewById searches only
    // beneath rootView, not rootView itself, and returns null when rootView is not a ViewGroup; in
    // that case the first lookup, custom_emoji, is the one reported.
    missingId: {
      id = R.id.custom_emoji;
      ImageView customEmoji = ViewBindings.findChildViewById(rootView, id);
      if (customEmoji == null) {
        break missingId;
      }

      id = R.id.emoji_anim;
      LottieAnimationView emojiAnim = ViewBindings.findChildViewById(rootView, id);
      if (emojiAnim == null) {
        break missingId;
      }

      id = R.id.emoji_normal;
      ImageView emojiNormal = ViewBindings.findChildViewById(rootView, id);
      if (emojiNormal == null) {
        break missingId;
      }

      id = R.id.emoji_nvf;
      ImageView emojiNvf = ViewBindings.findChildViewById(rootView, id);
      if (emojiNvf == null) {
        break missingId;
      }

      id = R.id.emoji_nvf_text;
      ZMCommonTextView emojiNvfText = ViewBindings.findChildViewById(rootView, id);
      if (emojiNvfText == null) {
        break missingId;
      }

      id = R.id.emoji_raise_hand;
      ImageView emojiRaiseHand = ViewBindings.findChildViewById(rootView, id);
      if (emojiRaiseHand == null) {
        break missingId;
      }

      id = R.id.emoji_raise_hand_rank;
      TextView emojiRaiseHandRank = ViewBindings.findChildViewById(rootView, id);
      if (emojiRaiseHandRank == null) {
        break missingId;
      }

      id = R.id.emoji_text_container;
      FrameLayout emojiTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (emojiTextContainer == null) {
        break missingId;
      }

      id = R.id.panel_emoji_nvf;
      LinearLayout panelEmojiNvf = ViewBindings.findChildViewById(rootView, id);
      if (panelEmojiNvf == null) {
        break missingId;
      }

      id = R.id.panel_emoji_raise_hand;
      LinearLayout panelEmojiRaiseHand = ViewBindings.findChildViewById(rootView, id);
      if (panelEmojiRaiseHand == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast assumes the layout's root is a
      // LinearLayout.
      return new ZmLayoutVideoEmojiReactionBinding((LinearLayout) rootView, customEmoji, emojiAnim,
          emojiNormal, emojiNvf, emojiNvfText, emojiRaiseHand, emojiRaiseHandRank,
          emojiTextContainer, panelEmojiNvf, panelEmojiRaiseHand);
    }
    // Example: if custom_emoji and emoji_anim exist but emoji_normal does not, the third check
    // breaks out with id equal to R.id.emoji_normal, and the message carries that id's full
    // resource name (package, type and entry). The exception type is NullPointerException even
    // though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
