/*
 * Gives typed access to the zm_meeting_emoji_message_tip layout: a LinearLayout root with two
 * images, an emoji text view and a message text view. The inflate overloads create the tree and
 * pass its root to bind. bind fetches the four children in a fixed order and builds the binding
 * only when all of them exist. Otherwise it throws a NullPointerException that names the first
 * absent id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.emoji.CommonEmojiTextView;

public final class ZmMeetingEmojiMessageTipBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imgCustomEmoji;

  public final ImageView imgIcon;

  public final CommonEmojiTextView txtEmoji;

  public final ZMCommonTextView txtMessage;

  private ZmMeetingEmojiMessageTipBinding(LinearLayout rootView, ImageView imgCustomEmoji,
      ImageView imgIcon, CommonEmojiTextView txtEmoji, ZMCommonTextView txtMessage) {
    this.rootView = rootView;
    this.imgCustomEmoji = imgCustomEmoji;
    this.imgIcon = imgIcon;
    this.txtEmoji = txtEmoji;
    this.txtMessage = txtMessage;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ZmMeetingEmojiMessageTipBinding inflate(LayoutInflater inflater) {
    // With no parent the root has no container layout params, so a caller adding it later must
    // supply them.
    return inflate(inflater, null, false);
  }

  public static ZmMeetingEmojiMessageTipBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Not attached here even when a parent is given. addView below does that step, so bind works
    // on the tip's root.
    View root = inflater.inflate(R.layout.zm_meeting_emoji_message_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZmMeetingEmojiMessageTipBinding bind(View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.imgCustomEmoji;
      ImageView imgCustomEmoji = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomEmoji == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.txtEmoji;
      // The id must resolve to a CommonEmojiTextView; the generic lookup casts on assignment, and
      // a view of another class here throws ClassCastException.
      CommonEmojiTextView txtEmoji = ViewBindings.findChildViewById(rootView, id);
      if (txtEmoji == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      ZMCommonTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // All four children were found. rootView must be a LinearLayout for this cast to succeed.
      return new ZmMeetingEmojiMessageTipBinding((LinearLayout) rootView, imgCustomEmoji, imgIcon,
          txtEmoji, txtMessage);
    }
    // id was set just before the lookup that failed, so the name here identifies that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
