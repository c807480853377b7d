/*
 * Holds typed references to ten views inside the zm_fragment_starred_list_item layout, whose root
 * is a LinearLayout. Either inflate overload inflates the layout and passes the root to bind, and
 * bind can also take a root the caller already has. bind checks each required child in a fixed
 * order and, at the first one missing, throws with that id's resource name. When all are present
 * it builds the binding through the private constructor, whose final fields do not change
 * afterward.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;
import us.zoom.zimmsg.view.IMPresenceStateView;
import us.zoom.zmsg.view.ZmSessionBriefInfoTitleView;

/**
 * Constructed only inside bind, so a live instance always has all ten child references.
 */
public final class ZmFragmentStarredListItemBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgE2EFlag;

  @NonNull
  public final ImageView imgErrorMessage;

  @NonNull
  public final IMPresenceStateView presenceStateView;

  @NonNull
  public final ZmSessionBriefInfoTitleView sessionListItemTitleView;

  @NonNull
  public final TextView txtAt;

  @NonNull
  public final TextView txtNoteBubble;

  /**
   * Typed as plain View, so callers needing a specific subclass must cast it.
   */
  @NonNull
  public final View unreadBubble;

  @NonNull
  public final AvatarView zmStarredListItemAvatarView;

  @NonNull
  public final ImageView zmStarredListItemStarBtn;

  @NonNull
  public final LinearLayout zmStarredListItemSuggestedLinear;

  /**
   * Stores what it is given without validating; bind has already confirmed each reference is
   * non-null before calling.
   */
  private ZmFragmentStarredListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgE2EFlag, @NonNull ImageView imgErrorMessage,
      @NonNull IMPresenceStateView presenceStateView,
      @NonNull ZmSessionBriefInfoTitleView sessionListItemTitleView, @NonNull TextView txtAt,
      @NonNull TextView txtNoteBubble, @NonNull View unreadBubble,
      @NonNull AvatarView zmStarredListItemAvatarView, @NonNull ImageView zmStarredListItemStarBtn,
      @NonNull LinearLayout zmStarredListItemSuggestedLinear) {
    this.rootView = rootView;
    this.imgE2EFlag = imgE2EFlag;
    this.imgErrorMessage = imgErrorMessage;
    this.presenceStateView = presenceStateView;
    this.sessionListItemTitleView = sessionListItemTitleView;
    this.txtAt = txtAt;
    this.txtNoteBubble = txtNoteBubble;
    this.unreadBubble = unreadBubble;
    this.zmStarredListItemAvatarView = zmStarredListItemAvatarView;
    this.zmStarredListItemStarBtn = zmStarredListItemStarBtn;
    this.zmStarredListItemSuggestedLinear = zmStarredListItemSuggestedLinear;
  }

  /**
   * Returns the root as a LinearLayout, narrowing the View type that ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmFragmentStarredListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the root with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmFragmentStarredListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater produce layout params that fit it, while the false
    // argument keeps the root detached until the optional addView.
    View root = inflater.inflate(R.layout.zm_fragment_starred_list_item, parent, false);
    // If attachToParent is true, parent must not be null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmFragmentStarredListItemBinding bind(@NonNull View rootView) {
    // Set before every lookup, so at the break it still holds the id that was not found.
    int id;
    // Stops at the first absent child and skips the later lookups; with imgE2EFlag and txtAt both
    // missing, only imgE2EFlag would appear in the error.
    missingId: {
      id = R.id.imgE2EFlag;
      // Searches the views under rootView, not the root itself, and returns null when no view has
      // this id.
      ImageView imgE2EFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgE2EFlag == null) {
        break missingId;
      }

      id = R.id.imgErrorMessage;
      ImageView imgErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgErrorMessage == null) {
        break missingId;
      }

      id = R.id.presenceStateView;
      IMPresenceStateView presenceStateView = ViewBindings.findChildViewById(rootView, id);
      if (presenceStateView == null) {
        break missingId;
      }

      id = R.id.sessionListItemTitleView;
      ZmSessionBriefInfoTitleView sessionListItemTitleView = ViewBindings.findChildViewById(rootView, id);
      if (sessionListItemTitleView == null) {
        break missingId;
      }

      id = R.id.txtAt;
      TextView txtAt = ViewBindings.findChildViewById(rootView, id);
      if (txtAt == null) {
        break missingId;
      }

      id = R.id.txtNoteBubble;
      TextView txtNoteBubble = ViewBindings.findChildViewById(rootView, id);
      if (txtNoteBubble == null) {
        break missingId;
      }

      id = R.id.unreadBubble;
      View unreadBubble = ViewBindings.findChildViewById(rootView, id);
      if (unreadBubble == null) {
        break missingId;
      }

      id = R.id.zm_starred_list_item_avatarView;
      AvatarView zmStarredListItemAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (zmStarredListItemAvatarView == null) {
        break missingId;
      }

      id = R.id.zm_starred_list_item_star_btn;
      ImageView zmStarredListItemStarBtn = ViewBindings.findChildViewById(rootView, id);
      if (zmStarredListItemStarBtn == null) {
        break missingId;
      }

      id = R.id.zm_starred_list_item_suggested_linear;
      LinearLayout zmStarredListItemSuggestedLinear = ViewBindings.findChildViewById(rootView, id);
      if (zmStarredListItemSuggestedLinear == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; a root that is not a LinearLayout then throws
      // ClassCastException rather than the missing-view error.
      return new ZmFragmentStarredListItemBinding((LinearLayout) rootView, imgE2EFlag,
          imgErrorMessage, presenceStateView, sessionListItemTitleView, txtAt, txtNoteBubble,
          unreadBubble, zmStarredListItemAvatarView, zmStarredListItemStarBtn,
          zmStarredListItemSuggestedLinear);
    }
    // Maps the numeric id to its full name, package:id/entry, which the thrown message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
