/*
 * Gives typed access to the views of the zm_chat_tip layout, whose root is a ScrollView. inflate
 * builds the view tree and hands it to bind, and bind can also wrap a tree inflated elsewhere.
 * bind looks up each required child by ID in a fixed order and throws on the first one that is
 * absent, so an instance exists only when every field is non-null.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmChatTipBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout linearLayout1;

  /**
   * Not looked up by ID: bind stores the root view itself here, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final ZMCommonTextView txtMessage;

  @NonNull
  public final ZMCommonTextView txtScreenName;

  private ZmChatTipBinding(@NonNull ScrollView rootView, @NonNull AvatarView avatarView,
      @NonNull LinearLayout content, @NonNull LinearLayout linearLayout1,
      @NonNull ScrollView scrollView1, @NonNull ZMCommonTextView txtMessage,
      @NonNull ZMCommonTextView txtScreenName) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.content = content;
    this.linearLayout1 = linearLayout1;
    this.scrollView1 = scrollView1;
    this.txtMessage = txtMessage;
    this.txtScreenName = txtScreenName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmChatTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmChatTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params. Attaching happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.zm_chat_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmChatTipBinding bind(@NonNull View rootView) {
    // Holds the ID last tried, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView.
      ScrollView scrollView1 = (ScrollView) rootView;

      id = R.id.txtMessage;
      ZMCommonTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtScreenName;
      ZMCommonTextView txtScreenName = ViewBindings.findChildViewById(rootView, id);
      if (txtScreenName == null) {
        break missingId;
      }

      return new ZmChatTipBinding((ScrollView) rootView, avatarView, content, linearLayout1,
          scrollView1, txtMessage, txtScreenName);
    }
    // Reached only by a break; getResourceName turns the ID into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
