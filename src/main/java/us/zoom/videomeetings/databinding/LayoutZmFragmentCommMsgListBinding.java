/*
 * Binds layout_zm_fragment_comm_msg_list, a ZmTrackRelativeLayout root holding a RecyclerView, a
 * SmartRefreshLayout and two ViewStubs. inflate feeds the new root to bind, which looks up all
 * four by ID and throws naming the first one that is absent. The stubs are returned as ViewStub
 * objects; nothing here inflates them, so their content appears only once the caller inflates
 * them.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import us.zoom.uicommon.widget.ZmTrackRelativeLayout;
import us.zoom.videomeetings.R;

public final class LayoutZmFragmentCommMsgListBinding implements ViewBinding {
  @NonNull
  private final ZmTrackRelativeLayout rootView;

  @NonNull
  public final RecyclerView cmlListView;

  @NonNull
  public final SmartRefreshLayout cmlRefreshLayout;

  /**
   * Once inflated, a ViewStub removes itself from the hierarchy and is replaced by its content, so
   * after that this field no longer refers to a view in the tree.
   */
  @NonNull
  public final ViewStub cmlVsEmpty;

  @NonNull
  public final ViewStub cmlVsHeader;

  private LayoutZmFragmentCommMsgListBinding(@NonNull ZmTrackRelativeLayout rootView,
      @NonNull RecyclerView cmlListView, @NonNull SmartRefreshLayout cmlRefreshLayout,
      @NonNull ViewStub cmlVsEmpty, @NonNull ViewStub cmlVsHeader) {
    this.rootView = rootView;
    this.cmlListView = cmlListView;
    this.cmlRefreshLayout = cmlRefreshLayout;
    this.cmlVsEmpty = cmlVsEmpty;
    this.cmlVsHeader = cmlVsHeader;
  }

  @Override
  @NonNull
  public ZmTrackRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZmFragmentCommMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZmFragmentCommMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached below only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_zm_fragment_comm_msg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZmFragmentCommMsgListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run list, refresh layout, empty stub, header stub; the first null breaks out with
    // its ID kept in id for the message.
    missingId: {
      id = R.id.cml_list_view;
      RecyclerView cmlListView = ViewBindings.findChildViewById(rootView, id);
      if (cmlListView == null) {
        break missingId;
      }

      id = R.id.cml_refresh_layout;
      SmartRefreshLayout cmlRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (cmlRefreshLayout == null) {
        break missingId;
      }

      id = R.id.cml_vs_empty;
      // A ViewStub is found by this search only while it is still in the tree, that is, before it
      // has been inflated.
      ViewStub cmlVsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (cmlVsEmpty == null) {
        break missingId;
      }

      id = R.id.cml_vs_header;
      ViewStub cmlVsHeader = ViewBindings.findChildViewById(rootView, id);
      if (cmlVsHeader == null) {
        break missingId;
      }

      // The root must be a ZmTrackRelativeLayout; another root type throws ClassCastException here
      // after all four children were found.
      return new LayoutZmFragmentCommMsgListBinding((ZmTrackRelativeLayout) rootView, cmlListView,
          cmlRefreshLayout, cmlVsEmpty, cmlVsHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
