/*
 * Wraps the recent-sent-messages layout: a LinearLayout root holding an empty-state layout, the
 * sentMessagesRV RecyclerView and a SwipeRefreshLayout. inflate passes the new root to bind, which
 * resolves the three children in order and throws, naming the first one that is absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmFragmentRecentSentMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.empty_view_layout; the snake-case resource ids here map to camel-case fields.
   */
  @NonNull
  public final LinearLayout emptyViewLayout;

  @NonNull
  public final RecyclerView sentMessagesRV;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ZmFragmentRecentSentMessagesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyViewLayout, @NonNull RecyclerView sentMessagesRV,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyViewLayout = emptyViewLayout;
    this.sentMessagesRV = sentMessagesRV;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmFragmentRecentSentMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmFragmentRecentSentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so bind receives the layout root rather than the
    // parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.zm_fragment_recent_sent_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmFragmentRecentSentMessagesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the one that is missing.
    int id;
    missingId: {
      id = R.id.empty_view_layout;
      LinearLayout emptyViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewLayout == null) {
        break missingId;
      }

      id = R.id.sentMessagesRV;
      RecyclerView sentMessagesRV = ViewBindings.findChildViewById(rootView, id);
      if (sentMessagesRV == null) {
        break missingId;
      }

      // Checked last, so a layout missing both sentMessagesRV and swipe_refresh_layout reports
      // sentMessagesRV.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException, even
      // after all three lookups succeed.
      return new ZmFragmentRecentSentMessagesBinding((LinearLayout) rootView, emptyViewLayout,
          sentMessagesRV, swipeRefreshLayout);
    }
    // getResourceName gives the package:type/name form, so the message shows the full name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
