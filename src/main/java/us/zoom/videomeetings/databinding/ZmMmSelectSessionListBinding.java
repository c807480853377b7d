/*
 * Holds typed references to the nine required child views of the zm_mm_select_session_list layout,
 * whose root must be a LinearLayout. Both inflate overloads end in bind, and a caller can also
 * pass an already inflated root straight to bind. bind resolves every child by ID beneath the root
 * and calls the private constructor only when all nine are present, so no caller gets a partly
 * filled instance. Otherwise bind throws a NullPointerException naming the first missing ID.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMSearchBar;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.chats.session.MMSelectSessionAndBuddyListView;
import us.zoom.zimmsg.chats.session.MMShareInputView;
import us.zoom.zimmsg.view.IMMMConnectAlertView;

public final class ZmMmSelectSessionListBinding implements ViewBinding {
  /**
   * The same LinearLayout that was handed to bind; getRoot returns it so the caller can attach or
   * show the whole layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnNewChat;

  @NonNull
  public final Button btnNewGroup;

  /**
   * chatsListView and listContainer are looked up independently, so bind only requires both to sit
   * somewhere under the root, not one inside the other.
   */
  @NonNull
  public final MMSelectSessionAndBuddyListView chatsListView;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final IMMMConnectAlertView panelConnectionAlert;

  @NonNull
  public final ZMSearchBar panelSearch;

  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  @NonNull
  public final MMShareInputView shareInputView;

  /**
   * Must be a ZMDynTextSizeTextView here; the list item binding reuses R.id.txtTitle with another
   * view class, and this is harmless because each bind searches only its own tree.
   */
  @NonNull
  public final ZMDynTextSizeTextView txtTitle;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ZmMmSelectSessionListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnNewChat, @NonNull Button btnNewGroup,
      @NonNull MMSelectSessionAndBuddyListView chatsListView,
      @NonNull FrameLayout listContainer,
      @NonNull IMMMConnectAlertView panelConnectionAlert, @NonNull ZMSearchBar panelSearch,
      @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
      @NonNull MMShareInputView shareInputView, @NonNull ZMDynTextSizeTextView txtTitle) {
    this.rootView = rootView;
    this.btnNewChat = btnNewChat;
    this.btnNewGroup = btnNewGroup;
    this.chatsListView = chatsListView;
    this.listContainer = listContainer;
    this.panelConnectionAlert = panelConnectionAlert;
    this.panelSearch = panelSearch;
    this.panelTitleBar = panelTitleBar;
    this.shareInputView = shareInputView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMmSelectSessionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMmSelectSessionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build layout params from the parent while
    // still returning the inflated root; with true it would return the parent, and bind would
    // search the wrong view.
    View root = inflater.inflate(R.layout.zm_mm_select_session_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmMmSelectSessionListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts binding.
    int id;
    // id always holds the ID last tried, so after a break it identifies the missing view; for
    // example, if btnNewChat and btnNewGroup are found but chatsListView is not, id equals
    // R.id.chatsListView when the block is left.
    missingId: {
      id = R.id.btnNewChat;
      ImageButton btnNewChat = ViewBindings.findChildViewById(rootView, id);
      if (btnNewChat == null) {
        break missingId;
      }

      id = R.id.btnNewGroup;
      Button btnNewGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnNewGroup == null) {
        break missingId;
      }

      id = R.id.chatsListView;
      MMSelectSessionAndBuddyListView chatsListView = ViewBindings.findChildViewById(rootView, id);
      if (chatsListView == null) {
        break missingId;
      }

      id = R.id.listContainer;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.panelConnectionAlert;
      IMMMConnectAlertView panelConnectionAlert = ViewBindings.findChildViewById(rootView, id);
      if (panelConnectionAlert == null) {
        break missingId;
      }

      id = R.id.panelSearch;
      ZMSearchBar panelSearch = ViewBindings.findChildViewById(rootView, id);
      if (panelSearch == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.shareInputView;
      MMShareInputView shareInputView = ViewBindings.findChildViewById(rootView, id);
      if (shareInputView == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new ZmMmSelectSessionListBinding((LinearLayout) rootView, btnNewChat, btnNewGroup,
          chatsListView, listContainer, panelConnectionAlert, panelSearch, panelTitleBar,
          shareInputView, txtTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // ends in id/chatsListView in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
