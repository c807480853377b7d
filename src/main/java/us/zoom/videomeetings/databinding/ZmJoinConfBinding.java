/*
 * Turns the zm_join_conf layout into a holder of typed view references. inflate builds the view
 * tree and hands its root to bind, which looks up six required descendants by id and passes them,
 * with the root cast to LinearLayout, to a private constructor. Lookups stop at the first one that
 * finds nothing, so a broken layout fails with a NullPointerException naming a single id, and no
 * holder is built.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belrozo.videobox.navigation.ZMTabLayout;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmJoinConfBinding implements ViewBinding {
  /**
   * Same instance that was passed to bind, and getRoot returns it unchanged, so the layout's top
   * element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton joinConfBtnBack;

  @NonNull
  public final ZMDynTextSizeTextView joinConfTitleView;

  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  @NonNull
  public final View viewRight;

  @NonNull
  public final ZMTabLayout zmJoinConfTablayout;

  @NonNull
  public final ViewPager2 zmJoinConfViewpager2;

  private ZmJoinConfBinding(@NonNull LinearLayout rootView, @NonNull ImageButton joinConfBtnBack,
      @NonNull ZMDynTextSizeTextView joinConfTitleView,
      @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull View viewRight,
      @NonNull ZMTabLayout zmJoinConfTablayout, @NonNull ViewPager2 zmJoinConfViewpager2) {
    this.rootView = rootView;
    this.joinConfBtnBack = joinConfBtnBack;
    this.joinConfTitleView = joinConfTitleView;
    this.panelTitleBar = panelTitleBar;
    this.viewRight = viewRight;
    this.zmJoinConfTablayout = zmJoinConfTablayout;
    this.zmJoinConfViewpager2 = zmJoinConfViewpager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmJoinConfBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater ignores the layout parameters declared on the root element, and
    // the caller must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmJoinConfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater uses parent only to build the root's layout
    // parameters; attaching happens below and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.zm_join_conf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmJoinConfBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.join_conf_btn_back;
      // findChildViewById searches the children of rootView and their descendants but never
      // rootView itself, and yields null when rootView is not a ViewGroup, which makes this first
      // check fail.
      ImageButton joinConfBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (joinConfBtnBack == null) {
        break missingId;
      }

      id = R.id.join_conf_title_view;
      ZMDynTextSizeTextView joinConfTitleView = ViewBindings.findChildViewById(rootView, id);
      if (joinConfTitleView == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.viewRight;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      id = R.id.zm_join_conf_tablayout;
      ZMTabLayout zmJoinConfTablayout = ViewBindings.findChildViewById(rootView, id);
      if (zmJoinConfTablayout == null) {
        break missingId;
      }

      id = R.id.zm_join_conf_viewpager2;
      ViewPager2 zmJoinConfViewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (zmJoinConfViewpager2 == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view error.
      return new ZmJoinConfBinding((LinearLayout) rootView, joinConfBtnBack, joinConfTitleView,
          panelTitleBar, viewRight, zmJoinConfTablayout, zmJoinConfViewpager2);
    }
    // Example: a layout lacking only the tab layout passes the first four lookups, breaks at the
    // fifth, and reports the resource name of zm_join_conf_tablayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
