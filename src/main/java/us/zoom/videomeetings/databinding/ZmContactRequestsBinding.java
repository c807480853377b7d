/*
 * Holds typed references to the views of the zm_contact_requests layout: a root LinearLayout, a
 * no-items panel, a top bar and a contact-request list. Both inflate overloads inflate the layout
 * and hand the root to bind. bind looks up each child by ID and builds the instance through the
 * private constructor, so every public field is set once and is non-null. Callers may also call
 * bind directly on an already inflated view whose root is a LinearLayout.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.contacts.MMContactRequestRecyclerView;

public final class ZmContactRequestsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout panelNoItemMsg;

  @NonNull
  public final ZMPrismDefaultTopBar panelTitleBar;

  @NonNull
  public final MMContactRequestRecyclerView systemNotificationListView;

  @NonNull
  public static ZmContactRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmContactRequestsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attach false, so it only supplies layout parameters. Attaching is
    // done by the explicit addView below, which needs a non-null parent when attachToParent is
    // true.
    @NonNull View root = inflater.inflate(R.layout.zm_contact_requests, parent, false);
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

  private ZmContactRequestsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout panelNoItemMsg, @NonNull ZMPrismDefaultTopBar panelTitleBar,
      @NonNull MMContactRequestRecyclerView systemNotificationListView) {
    this.rootView = rootView;
    this.panelNoItemMsg = panelNoItemMsg;
    this.panelTitleBar = panelTitleBar;
    this.systemNotificationListView = systemNotificationListView;
  }

  @NonNull
  public static ZmContactRequestsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID tried last, so a break out of this block reports the first missing
    // view in lookup order. For example, if the top bar is absent, the message names panelTitleBar
    // even when the list is absent too.
    missingId: {
      id = R.id.panelNoItemMsg;
      LinearLayout panelNoItemMsg = ViewBindings.findChildViewById(rootView, id);
      if (panelNoItemMsg == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMPrismDefaultTopBar panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.systemNotificationListView;
      MMContactRequestRecyclerView systemNotificationListView = ViewBindings.findChildViewById(rootView, id);
      if (systemNotificationListView == null) {
        break missingId;
      }

      return new ZmContactRequestsBinding((LinearLayout) rootView, panelNoItemMsg, panelTitleBar,
          systemNotificationListView);
    }
    // getResourceName turns the id left by the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
