/*
 * Resolves the twelve named children of the zm_select_participants layout into final fields: the
 * title, buttons, search field and clear icon, list, list container, an empty-list tip and two
 * placeholder stubs. Callers then reach these views without repeated lookups. inflate creates the
 * view and always hands it to bind. bind checks every child in a fixed order and either returns
 * one holder rooted at a LinearLayout or throws on the first missing ID.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.listview.QuickSearchListView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmSelectParticipantsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same view that bind received,
   * cast to LinearLayout.
   */
  private final LinearLayout rootView;

  public final QuickSearchListView attendeesListView;

  public final ImageView btnClearSearchView;

  public final Button btnClose;

  public final Button btnTopRight;

  public final EditText edtSearch;

  /**
   * Holds the ViewStub itself, not what it inflates; once a stub is inflated it removes itself
   * from its parent, so this field then refers to a detached view.
   */
  public final ViewStub footerViewPlaceholder;

  public final ViewStub headerViewPlaceholder;

  public final FrameLayout listContainer;

  public final LinearLayout panelSearch;

  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  public final ZMCommonTextView tipNoParticipants;

  public final ZMDynTextSizeTextView txtTitle;

  /**
   * Shorthand for inflating with a null parent and no attachment; the caller must add the result
   * to a hierarchy.
   */
  public static ZmSelectParticipantsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmSelectParticipantsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attachment uses addView rather than the inflater, so the view joins the parent before bind
    // runs; passing true with a null parent throws NullPointerException.
    View view = inflater.inflate(R.layout.zm_select_participants, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private ZmSelectParticipantsBinding(LinearLayout rootView,
      QuickSearchListView attendeesListView, ImageView btnClearSearchView,
      Button btnClose, Button btnTopRight, EditText edtSearch,
      ViewStub footerViewPlaceholder, ViewStub headerViewPlaceholder,
      FrameLayout listContainer, LinearLayout panelSearch,
      ZMIOSStyleTitlebarLayout panelTitleBar, ZMCommonTextView tipNoParticipants,
      ZMDynTextSizeTextView txtTitle) {
    this.rootView = rootView;
    this.attendeesListView = attendeesListView;
    this.btnClearSearchView = btnClearSearchView;
    this.btnClose = btnClose;
    this.btnTopRight = btnTopRight;
    this.edtSearch = edtSearch;
    this.footerViewPlaceholder = footerViewPlaceholder;
    this.headerViewPlaceholder = headerViewPlaceholder;
    this.listContainer = listContainer;
    this.panelSearch = panelSearch;
    this.panelTitleBar = panelTitleBar;
    this.tipNoParticipants = tipNoParticipants;
    this.txtTitle = txtTitle;
  }

  /**
   * All twelve IDs are required, and none is optional, so a layout lacking any of them cannot be
   * bound. bind must also run before either ViewStub is inflated, because an inflated stub has
   * left the hierarchy and its lookup would no longer find a ViewStub.
   */
  public static ZmSelectParticipantsBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.attendeesListView;
      // Lookups run in this sequence, so when several views are missing only the first one in the
      // sequence is reported.
      QuickSearchListView attendeesListView = ViewBindings.findChildViewById(rootView, id);
      if (attendeesListView == null) {
        break missingId;
      }

      id = R.id.btnClearSearchView;
      ImageView btnClearSearchView = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSearchView == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnTopRight;
      Button btnTopRight = ViewBindings.findChildViewById(rootView, id);
      if (btnTopRight == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.footerViewPlaceholder;
      ViewStub footerViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (footerViewPlaceholder == null) {
        break missingId;
      }

      id = R.id.headerViewPlaceholder;
      ViewStub headerViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (headerViewPlaceholder == null) {
        break missingId;
      }

      id = R.id.listContainer;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.panelSearch;
      LinearLayout panelSearch = ViewBindings.findChildViewById(rootView, id);
      if (panelSearch == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.tipNoParticipants;
      ZMCommonTextView tipNoParticipants = ViewBindings.findChildViewById(rootView, id);
      if (tipNoParticipants == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // wrong root type could raise ClassCastException.
      return new ZmSelectParticipantsBinding((LinearLayout) rootView, attendeesListView,
          btnClearSearchView, btnClose, btnTopRight, edtSearch, footerViewPlaceholder,
          headerViewPlaceholder, listContainer, panelSearch, panelTitleBar, tipNoParticipants,
          txtTitle);
    }
    // Only a break reaches here, so id names the failed lookup; for example, if edtSearch is
    // absent the message names edtSearch and the seven IDs after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
