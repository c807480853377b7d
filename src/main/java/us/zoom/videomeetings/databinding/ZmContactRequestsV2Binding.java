/*
 * Binds the zm_contact_requests_v2 layout, exposing its LinearLayout root, an empty-state view and
 * the contact-request list. inflate builds the view tree and passes it to bind. bind resolves each
 * child by ID below the root and throws if any is absent, so a returned binding never holds null.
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

import us.zoom.videomeetings.R;
import us.zoom.zimmsg.contacts.MMContactRequestRecyclerView;
import us.zoom.zmsg.list.MMListEmptyView;

public final class ZmContactRequestsV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MMListEmptyView emptyView;

  @NonNull
  public final MMContactRequestRecyclerView systemNotificationListView;

  @NonNull
  public static ZmContactRequestsV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmContactRequestsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull View root = inflater.inflate(R.layout.zm_contact_requests_v2, parent, false);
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

  private ZmContactRequestsV2Binding(@NonNull LinearLayout rootView,
      @NonNull MMListEmptyView emptyView,
      @NonNull MMContactRequestRecyclerView systemNotificationListView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.systemNotificationListView = systemNotificationListView;
  }

  @NonNull
  public static ZmContactRequestsV2Binding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches the root's descendants, not the root itself. Lookups run
    // emptyView first and then the list, and the first null jumps past the return to the error
    // path.
    missingId: {
      id = R.id.emptyView;
      MMListEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.systemNotificationListView;
      MMContactRequestRecyclerView systemNotificationListView = ViewBindings.findChildViewById(rootView, id);
      if (systemNotificationListView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException after both children were found.
      return new ZmContactRequestsV2Binding((LinearLayout) rootView, emptyView,
          systemNotificationListView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
