/*
 * Gives typed access to eight views inside the zm_fragment_starred_contact layout, whose root is a
 * LinearLayout. The inflate overloads inflate the layout and then call bind; bind can also be used
 * on a root the caller inflated some other way. bind looks up each child by id in a fixed order
 * and either returns a fully populated binding or throws, naming the first id that was missing.
 * The fields are final and are set once by the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

/**
 * Reachable only through bind, so every instance carries non-null references for all eight
 * children.
 */
public final class ZmFragmentStarredContactBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final FrameLayout leftButton;

  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  @NonNull
  public final ZMDynTextSizeTextView txtTitle;

  @NonNull
  public final LinearLayout viewRight;

  @NonNull
  public final RecyclerView zmFragmentContentRv;

  @NonNull
  public final LinearLayout zmFragmentStarredContactEmptyView;

  /**
   * Copies the references into the final fields unchecked; bind has already ensured that each one
   * is non-null.
   */
  private ZmFragmentStarredContactBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull Button btnClose, @NonNull FrameLayout leftButton,
      @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull ZMDynTextSizeTextView txtTitle,
      @NonNull LinearLayout viewRight, @NonNull RecyclerView zmFragmentContentRv,
      @NonNull LinearLayout zmFragmentStarredContactEmptyView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.leftButton = leftButton;
    this.panelTitleBar = panelTitleBar;
    this.txtTitle = txtTitle;
    this.viewRight = viewRight;
    this.zmFragmentContentRv = zmFragmentContentRv;
    this.zmFragmentStarredContactEmptyView = zmFragmentStarredContactEmptyView;
  }

  /**
   * Overrides the View return type of ViewBinding with LinearLayout, so callers do not need to
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmFragmentStarredContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller decides later where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmFragmentStarredContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent given here only shapes the root's layout params; attaching, when it happens, is
    // done by the addView below.
    View root = inflater.inflate(R.layout.zm_fragment_starred_contact, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmFragmentStarredContactBinding bind(@NonNull View rootView) {
    // Remembers the id of the current lookup so the error raised after the block can name the view
    // that was missing.
    int id;
    // Each null result breaks out of this block immediately, so only the first missing id in this
    // order is reported: with btnClose and viewRight both absent, the message names btnClose.
    missingId: {
      id = R.id.btnBack;
      // The search covers the views beneath rootView and returns null when nothing there has this
      // id.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.leftButton;
      FrameLayout leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewRight;
      LinearLayout viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      id = R.id.zm_fragment_content_rv;
      RecyclerView zmFragmentContentRv = ViewBindings.findChildViewById(rootView, id);
      if (zmFragmentContentRv == null) {
        break missingId;
      }

      id = R.id.zm_fragment_starred_contact_emptyView;
      LinearLayout zmFragmentStarredContactEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (zmFragmentStarredContactEmptyView == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException at this point.
      return new ZmFragmentStarredContactBinding((LinearLayout) rootView, btnBack, btnClose,
          leftButton, panelTitleBar, txtTitle, viewRight, zmFragmentContentRv,
          zmFragmentStarredContactEmptyView);
    }
    // Turns the failing id into its resource name of the form package:id/entry for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
