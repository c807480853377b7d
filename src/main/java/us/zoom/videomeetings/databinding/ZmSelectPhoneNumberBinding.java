/*
 * Binds the zm_select_phone_number layout: a cancel button, a title, a title bar, a list
 * container, a quick-search list of phone numbers and a right-side LinearLayout, all under a
 * LinearLayout root. inflate builds the view and always passes it through bind. bind checks the
 * six required children once and either returns a holder with final references or throws naming
 * the first missing one.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.listview.QuickSearchListView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmSelectPhoneNumberBinding implements ViewBinding {
  /**
   * Returned by getRoot; each public field is a view that was found beneath this root when bind
   * ran.
   */
  private final LinearLayout rootView;

  public final Button btnCancel;

  public final FrameLayout listContainer;

  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  public final QuickSearchListView phoneNumberListView;

  public final ZMDynTextSizeTextView txtTitle;

  public final LinearLayout viewRight;

  /**
   * Inflates detached with a null parent, so the root's XML layout parameters are not applied.
   */
  public static ZmSelectPhoneNumberBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmSelectPhoneNumberBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; addView does it only when attachToParent is true, which needs a
    // non-null parent or a NullPointerException follows.
    View view = inflater.inflate(R.layout.zm_select_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private ZmSelectPhoneNumberBinding(LinearLayout rootView, Button btnCancel,
      FrameLayout listContainer, ZMIOSStyleTitlebarLayout panelTitleBar,
      QuickSearchListView phoneNumberListView, ZMDynTextSizeTextView txtTitle,
      LinearLayout viewRight) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.listContainer = listContainer;
    this.panelTitleBar = panelTitleBar;
    this.phoneNumberListView = phoneNumberListView;
    this.txtTitle = txtTitle;
    this.viewRight = viewRight;
  }

  /**
   * The order of these lookups decides which ID is reported when more than one child is missing,
   * because the first failure ends the search.
   */
  public static ZmSelectPhoneNumberBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.listContainer;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.phoneNumberListView;
      QuickSearchListView phoneNumberListView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberListView == null) {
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

      // The cast to LinearLayout happens only after all six children are found, so a wrong root
      // type surfaces as ClassCastException only when no child is missing.
      return new ZmSelectPhoneNumberBinding((LinearLayout) rootView, btnCancel, listContainer,
          panelTitleBar, phoneNumberListView, txtTitle, viewRight);
    }
    // If phoneNumberListView is absent, id still holds R.id.phoneNumberListView when the break
    // lands here, so its resource name appears in the message and the later IDs are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
