/*
 * Gives typed access to the views of the zm_invite_room_system_view layout: a LinearLayout root
 * with a title bar, a close button, a spacer view and a TabHost with its tab strip and content
 * frame. Both inflate overloads build the tree and pass it to bind. bind finds six children by id,
 * mixing app ids with platform ids for the tab parts, and builds the binding or throws, naming the
 * missing view.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmInviteRoomSystemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  @NonNull
  public final FrameLayout tabcontent;

  /**
   * Found by android.R.id.tabhost; TabHost.setup looks up its tab strip and content frame by the
   * platform ids android.R.id.tabs and android.R.id.tabcontent, which is why those views use them
   * too.
   */
  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final View viewRight;

  @NonNull
  public static ZmInviteRoomSystemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmInviteRoomSystemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root that bind searches;
    // attaching happens after with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.zm_invite_room_system_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Private; only bind builds a binding, after all six views are found.
   */
  private ZmInviteRoomSystemViewBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull FrameLayout tabcontent,
      @NonNull TabHost tabhost, @NonNull TabWidget tabs, @NonNull View viewRight) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.panelTitleBar = panelTitleBar;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabs = tabs;
    this.viewRight = viewRight;
  }

  @NonNull
  public static ZmInviteRoomSystemViewBinding bind(@NonNull View rootView) {
    // After a break, id holds the id that was not found. For example, a layout without a tab strip
    // breaks at android.R.id.tabs, and viewRight is never searched.
    int id;
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      // These three ids come from the platform R class, not the app's, so they keep the names
      // TabHost expects.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabhost;
      TabHost tabhost = ViewBindings.findChildViewById(rootView, id);
      if (tabhost == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewRight;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new ZmInviteRoomSystemViewBinding((LinearLayout) rootView, btnClose, panelTitleBar,
          tabcontent, tabhost, tabs, viewRight);
    }
    // The failed id, app or platform, is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
