/*
 * Gives typed access to the two buttons of the zm_pmc_bubble_not_in_chat_tab_view layout. The
 * inflate overloads differ only in whether a parent is used, and both end in bind, which requires
 * both buttons to be present under the root.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmPmcBubbleNotInChatTabViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnGoToChat;

  public final Button btnGot;

  public static ZmPmcBubbleNotInChatTabViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmPmcBubbleNotInChatTabViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps root as the layout's own top
    // view, so bind receives the LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.zm_pmc_bubble_not_in_chat_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZmPmcBubbleNotInChatTabViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnGoToChat;
      // findChildViewById searches only the descendants of rootView, so an ID carried by the root
      // itself would not be found.
      Button btnGoToChat = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToChat == null) {
        break missingId;
      }

      id = R.id.btnGot;
      Button btnGot = ViewBindings.findChildViewById(rootView, id);
      if (btnGot == null) {
        break missingId;
      }

      return new ZmPmcBubbleNotInChatTabViewBinding((LinearLayout) rootView, btnGoToChat, btnGot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ZmPmcBubbleNotInChatTabViewBinding(LinearLayout rootView, Button btnGoToChat,
      Button btnGot) {
    this.rootView = rootView;
    this.btnGoToChat = btnGoToChat;
    this.btnGot = btnGot;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
