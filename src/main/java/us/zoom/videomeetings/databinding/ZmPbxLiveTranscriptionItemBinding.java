/*
 * Binds one live-transcription list item whose ConstraintLayout root holds an avatar, a user name,
 * a time text, a message view and a constraint Group. bind looks the children up by ID. It also
 * exposes the root a second time as clLiveTranscriptionItem, so callers reach the same container
 * by that name or through getRoot. A missing child makes bind throw an error with its resource
 * name instead of returning a partial binding.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.RoundBackgroundTextView;

import us.zoom.videomeetings.R;

public final class ZmPbxLiveTranscriptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatar;

  /**
   * This is the same object as rootView. It is not looked up as a child, so it can never be the
   * missing view reported by bind.
   */
  @NonNull
  public final ConstraintLayout clLiveTranscriptionItem;

  @NonNull
  public final Group gpAvatarName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final RoundBackgroundTextView tvTranscriptionMsg;

  @NonNull
  public final TextView tvUserName;

  private ZmPbxLiveTranscriptionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatar, @NonNull ConstraintLayout clLiveTranscriptionItem,
      @NonNull Group gpAvatarName, @NonNull TextView tvTime,
      @NonNull RoundBackgroundTextView tvTranscriptionMsg, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.clLiveTranscriptionItem = clLiveTranscriptionItem;
    this.gpAvatarName = gpAvatarName;
    this.tvTime = tvTime;
    this.tvTranscriptionMsg = tvTranscriptionMsg;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmPbxLiveTranscriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmPbxLiveTranscriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root is returned; a true attachToParent requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.zm_pbx_live_transcription_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmPbxLiveTranscriptionItemBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // avatar is checked first. The root alias taken right after it needs no null check, because
      // its value is rootView itself.
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The root layout itself is the item container.
      ConstraintLayout clLiveTranscriptionItem = (ConstraintLayout) rootView;

      id = R.id.gp_avatar_name;
      Group gpAvatarName = ViewBindings.findChildViewById(rootView, id);
      if (gpAvatarName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_transcription_msg;
      // The declared RoundBackgroundTextView type means a view of an unrelated class under
      // tv_transcription_msg fails this assignment with ClassCastException.
      RoundBackgroundTextView tvTranscriptionMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTranscriptionMsg == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as clLiveTranscriptionItem. Both casts require
      // the layout root to be a ConstraintLayout.
      return new ZmPbxLiveTranscriptionItemBinding((ConstraintLayout) rootView, avatar,
          clLiveTranscriptionItem, gpAvatarName, tvTime, tvTranscriptionMsg, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
