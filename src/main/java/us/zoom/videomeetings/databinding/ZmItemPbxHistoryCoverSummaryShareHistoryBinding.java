/*
 * Binds a share-history entry layout: an avatar, an emoji-capable buddy name text, an email text
 * and a share-time text, all inside a ConstraintLayout root. bind looks up the four children by id
 * in a fixed order and throws a NullPointerException naming the first missing one. Both inflate
 * overloads create the view tree and route it through bind, so no binding exists with a missing
 * view. getRoot returns the ConstraintLayout itself.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.ZMSimpleEmojiTextView;

public final class ZmItemPbxHistoryCoverSummaryShareHistoryBinding implements ViewBinding {
  @NonNull
  public final AvatarView avatarView;
  
  @NonNull
  private final ConstraintLayout rootView;
  
  /**
   * Typed as ZMSimpleEmojiTextView rather than TextView, so bind casts the found view to that
   * class. A plain TextView at this id would throw ClassCastException.
   */
  @NonNull
  public final ZMSimpleEmojiTextView tvBuddyName;
  
  @NonNull
  public final TextView tvEmail;
  
  @NonNull
  public final TextView tvShareTime;
  
  /**
   * Private, so only bind, after checking all four views, can create an instance.
   */
  private ZmItemPbxHistoryCoverSummaryShareHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatarView, @NonNull ZMSimpleEmojiTextView tvBuddyName, @NonNull TextView tvEmail, @NonNull TextView tvShareTime) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.tvBuddyName = tvBuddyName;
    this.tvEmail = tvEmail;
    this.tvShareTime = tvShareTime;
  }
  
  @NonNull
  public static ZmItemPbxHistoryCoverSummaryShareHistoryBinding bind(@NonNull View view) {
    // Order is avatarView, tvBuddyName, tvEmail, tvShareTime. id is set before each lookup so a
    // failure can be traced.
    int id = R.id.avatarView;
    AvatarView avatarView = (AvatarView)ViewBindings.findChildViewById(view, id);
    if (avatarView != null) {
      id = R.id.tvBuddyName;
      ZMSimpleEmojiTextView buddyNameView = (ZMSimpleEmojiTextView)ViewBindings.findChildViewById(view, id);
      if (buddyNameView != null) {
        id = R.id.tvEmail;
        TextView emailView = (TextView)ViewBindings.findChildViewById(view, id);
        if (emailView != null) {
          id = R.id.tvShareTime;
          TextView shareTimeView = (TextView)ViewBindings.findChildViewById(view, id);
          // All four views are non-null at this point. The root is cast to ConstraintLayout, which
          // fails with ClassCastException for any other root type.
          if (shareTimeView != null)
            return new ZmItemPbxHistoryCoverSummaryShareHistoryBinding((ConstraintLayout)view, avatarView, buddyNameView, emailView, shareTimeView); 
        } 
      } 
    } 
    // For example, if avatarView and tvBuddyName are found but tvEmail is missing, id is
    // R.id.tvEmail and the message names it.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @NonNull
  public static ZmItemPbxHistoryCoverSummaryShareHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static ZmItemPbxHistoryCoverSummaryShareHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with the parent used only for layout parameters. Attaching happens below
    // when asked.
    View view = inflater.inflate(R.layout.zm_item_pbx_history_cover_summary_share_history, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
  
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }
}
