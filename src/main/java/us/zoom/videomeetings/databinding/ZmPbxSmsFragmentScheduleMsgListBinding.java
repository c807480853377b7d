/*
 * Binds the zm_pbx_sms_fragment_schedule_msg_list layout, whose root is a ConstraintLayout, to
 * final fields for its child views, among them a RecyclerView, a SwipeRefreshLayout, a title bar
 * and a button. inflate builds the tree and passes its root to bind. bind finds each child by ID
 * in a fixed order and constructs the binding only when all eight are present. Otherwise it throws
 * a NullPointerException naming the first ID that was not found.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMButton;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

/**
 * A view binding class for the {@code zm_pbx_sms_fragment_schedule_msg_list.xml} layout resource file.
 */
public final class ZmPbxSmsFragmentScheduleMsgListBinding implements ViewBinding {
  /**
   * Returned by getRoot; because of the cast in bind, a root of any other class fails with a
   * ClassCastException.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * Each child field is final and non-null once constructed. A view whose class differs from the
   * declared type fails at the assignment in bind rather than yielding null.
   */
  @NonNull public final ImageButton btnBack;

  @NonNull public final LinearLayout contentLayout;

  @NonNull public final LinearLayout emptyLayout;

  @NonNull public final ZMIOSStyleTitlebarLayout panelTitleBar;

  @NonNull public final RecyclerView recyclerview;

  @NonNull public final ZMButton sortButton;

  @NonNull public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull public final ZMDynTextSizeTextView txtTitle;

  private ZmPbxSmsFragmentScheduleMsgListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout emptyLayout, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
      @NonNull RecyclerView recyclerview, @NonNull ZMButton sortButton,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ZMDynTextSizeTextView txtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.panelTitleBar = panelTitleBar;
    this.recyclerview = recyclerview;
    this.sortButton = sortButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmPbxSmsFragmentScheduleMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmPbxSmsFragmentScheduleMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout parameters suited to parent without
    // attaching it, so the returned view is the layout's own root, which bind expects.
    View root = inflater.inflate(R.layout.zm_pbx_sms_fragment_schedule_msg_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmPbxSmsFragmentScheduleMsgListBinding bind(@NonNull View rootView) {
    // Looks up every child view in turn; the first missing one is reported by its resource name.
    int id;
    // Order matters for error reporting: if btnBack is present and both content_layout and
    // empty_layout are missing, the first break happens at content_layout, so only that ID is
    // reported.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.sort_button;
      ZMButton sortButton = ViewBindings.findChildViewById(rootView, id);
      if (sortButton == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded.
      return new ZmPbxSmsFragmentScheduleMsgListBinding((ConstraintLayout) rootView, btnBack,
          contentLayout, emptyLayout, panelTitleBar, recyclerview, sortButton, swipeRefreshLayout,
          txtTitle);
    }
    // getResourceName gives the ID's full resource name, so the exception message points to the
    // missing entry by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
