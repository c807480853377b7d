/*
 * Holds direct references to the avatar, selection image and two text views of the
 * zm_select_participant_item layout, whose root is a LinearLayout. Both inflate overloads create
 * the view and pass it to bind, which looks up every child by ID once and fails fast if any is
 * absent, so callers can use the public fields without further lookups.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmSelectParticipantItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AvatarView avatarView;

  public final ImageView imgSelected;

  public final ZMCommonTextView txtRole;

  public final ZMCommonTextView txtScreenName;

  /**
   * Inflates with a null parent, so the layout root's XML layout parameters are not applied and
   * the view is left detached for the caller to attach.
   */
  public static ZmSelectParticipantItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmSelectParticipantItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach; when attachToParent is true the view is added
    // here instead, and a null parent then throws NullPointerException.
    View view = inflater.inflate(R.layout.zm_select_participant_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private ZmSelectParticipantItemBinding(LinearLayout rootView, AvatarView avatarView,
      ImageView imgSelected, ZMCommonTextView txtRole,
      ZMCommonTextView txtScreenName) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.imgSelected = imgSelected;
    this.txtRole = txtRole;
    this.txtScreenName = txtScreenName;
  }

  /**
   * rootView is cast to LinearLayout only after all four children are found, so any other root
   * type throws ClassCastException, but only if no child is missing.
   */
  public static ZmSelectParticipantItemBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.imgSelected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.txtRole;
      ZMCommonTextView txtRole = ViewBindings.findChildViewById(rootView, id);
      if (txtRole == null) {
        break missingId;
      }

      id = R.id.txtScreenName;
      ZMCommonTextView txtScreenName = ViewBindings.findChildViewById(rootView, id);
      if (txtScreenName == null) {
        break missingId;
      }

      return new ZmSelectParticipantItemBinding((LinearLayout) rootView, avatarView, imgSelected,
          txtRole, txtScreenName);
    }
    // Only a break reaches here, so id holds the ID that failed; for example, with txtRole absent,
    // id is R.id.txtRole, the message names it, and txtScreenName is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
