/*
 * Binds the local contacts invite screen, exposing a LinearLayout root, the contacts list view,
 * back and clear-search buttons, the search field, the list container, several panels, two text
 * views and an included nested layout. Callers get it from either inflate overload, which inflates
 * the layout and passes the root to bind, or from bind on a root that already exists. bind looks
 * up all twelve children in order and wraps the included imgNoBuddy view in its own binding. It
 * throws on the first ID it cannot find.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.InviteLocalContactsListView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmInviteLocalContactsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InviteLocalContactsListView addrBookListView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnClearSearchView;

  @NonNull
  public final EditText edtSearch;

  /**
   * Holds the nested binding for the included layout rather than a View, so the views inside it
   * are reached through this field's own members.
   */
  @NonNull
  public final ZmImageNoBuddyBinding imgNoBuddy;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final LinearLayout panelNoItemMsg;

  @NonNull
  public final LinearLayout panelRight;

  @NonNull
  public final RelativeLayout panelSearchBar;

  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  @NonNull
  public final ZMCommonTextView txtNoContactsMessage;

  @NonNull
  public final ZMCommonTextView txtTitle;

  /**
   * Private; bind calls it only after every lookup has succeeded and the included layout has been
   * bound.
   */
  private ZmInviteLocalContactsListBinding(@NonNull LinearLayout rootView,
      @NonNull InviteLocalContactsListView addrBookListView, @NonNull Button btnBack,
      @NonNull Button btnClearSearchView, @NonNull EditText edtSearch,
      @NonNull ZmImageNoBuddyBinding imgNoBuddy, @NonNull FrameLayout listContainer,
      @NonNull LinearLayout panelNoItemMsg, @NonNull LinearLayout panelRight,
      @NonNull RelativeLayout panelSearchBar, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
      @NonNull ZMCommonTextView txtNoContactsMessage, @NonNull ZMCommonTextView txtTitle) {
    this.rootView = rootView;
    this.addrBookListView = addrBookListView;
    this.btnBack = btnBack;
    this.btnClearSearchView = btnClearSearchView;
    this.edtSearch = edtSearch;
    this.imgNoBuddy = imgNoBuddy;
    this.listContainer = listContainer;
    this.panelNoItemMsg = panelNoItemMsg;
    this.panelRight = panelRight;
    this.panelSearchBar = panelSearchBar;
    this.panelTitleBar = panelTitleBar;
    this.txtNoContactsMessage = txtNoContactsMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmInviteLocalContactsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmInviteLocalContactsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root itself, which bind needs;
    // with true it would return the parent instead.
    View root = inflater.inflate(R.layout.zm_invite_local_contacts_list, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmInviteLocalContactsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order and the first null skips the rest, so only one missing ID
      // is reported even when several are absent.
      id = R.id.addrBookListView;
      InviteLocalContactsListView addrBookListView = ViewBindings.findChildViewById(rootView, id);
      if (addrBookListView == null) {
        break missingId;
      }

      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClearSearchView;
      Button btnClearSearchView = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSearchView == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.imgNoBuddy;
      // Found as a plain View because it is the root of an included layout; only its presence is
      // checked here.
      View imgNoBuddy = ViewBindings.findChildViewById(rootView, id);
      if (imgNoBuddy == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates unchanged from here, before listContainer
      // and the later IDs are checked.
      ZmImageNoBuddyBinding binding_imgNoBuddy = ZmImageNoBuddyBinding.bind(imgNoBuddy);

      id = R.id.listContainer;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.panelNoItemMsg;
      LinearLayout panelNoItemMsg = ViewBindings.findChildViewById(rootView, id);
      if (panelNoItemMsg == null) {
        break missingId;
      }

      id = R.id.panelRight;
      LinearLayout panelRight = ViewBindings.findChildViewById(rootView, id);
      if (panelRight == null) {
        break missingId;
      }

      id = R.id.panelSearchBar;
      RelativeLayout panelSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (panelSearchBar == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.txtNoContactsMessage;
      ZMCommonTextView txtNoContactsMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtNoContactsMessage == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMCommonTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes after all the lookups, so a missing child is reported
      // before a wrong root type.
      return new ZmInviteLocalContactsListBinding((LinearLayout) rootView, addrBookListView,
          btnBack, btnClearSearchView, edtSearch, binding_imgNoBuddy, listContainer,
          panelNoItemMsg, panelRight, panelSearchBar, panelTitleBar, txtNoContactsMessage,
          txtTitle);
    }
    // Converts the last assigned ID into its resource name for the message; for example, an absent
    // search field gives a name ending in id/edtSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
