/*
 * Binds the zm_addrbook_list layout, keeping its FrameLayout root and 33 named descendants:
 * ZMSearchBar fields, list and recycler views, tab and panel containers, image buttons, text
 * views, an IMMMConnectAlertView and a ViewStub. The inflate overloads create the tree from that
 * layout and pass it to bind, and bind can also wrap a tree that was inflated elsewhere. bind
 * fetches each child by resource id in a fixed sequence. It stops at the first one missing and
 * throws with that id's name; otherwise it hands all 34 views to the private constructor. Every
 * field is final, so the references are fixed once bind returns.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.IMDirectoryRecyclerView;
import com.belrozo.videobox.view.ZMSearchBar;
import com.belrozo.videobox.view.mm.MMContactsAppsListView;
import com.belrozo.videobox.view.mm.MMContactsGroupListView;

import us.zoom.videomeetings.R;
import us.zoom.zimmsg.view.IMMMConnectAlertView;

public final class ZmAddrbookListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated view to FrameLayout to fill this field, so the
   * layout's root must be that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ViewStub replaces itself in the hierarchy when inflated, so after inflation this field still
   * points at the detached stub, not at the inflated content.
   */
  @NonNull
  public final ViewStub addContactViewStub;

  /**
   * Typed as MMContactsAppsListView, so the view under R.id.appsListView must be that class or a
   * subclass.
   */
  @NonNull
  public final MMContactsAppsListView appsListView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnInvite;

  /**
   * Resolved from R.id.btn_meetings_aic_plus, whose underscore form differs from this field's
   * name. Search for that id, not the field name, when changing the layout.
   */
  @NonNull
  public final AppCompatImageView btnMeetingsAicPlus;

  @NonNull
  public final IMDirectoryRecyclerView directoryRecyclerView;

  /**
   * edtAppSearch, edtGroupSearch, edtSearch and panelSearchBarReal all have type ZMSearchBar.
   * Which one is which rests only on the resource id each was looked up by.
   */
  @NonNull
  public final ZMSearchBar edtAppSearch;

  @NonNull
  public final ZMSearchBar edtGroupSearch;

  @NonNull
  public final ZMSearchBar edtSearch;

  @NonNull
  public final MMContactsGroupListView groupsListView;

  @NonNull
  public final RelativeLayout panelAppSearchBar;

  @NonNull
  public final FrameLayout panelApps;

  @NonNull
  public final LinearLayout panelAppsNoItemMsg;

  @NonNull
  public final IMMMConnectAlertView panelConnectionAlert;

  @NonNull
  public final FrameLayout panelContacts;

  @NonNull
  public final RelativeLayout panelGroupSearchBar;

  @NonNull
  public final FrameLayout panelGroups;

  @NonNull
  public final LinearLayout panelGroupsBtn;

  @NonNull
  public final LinearLayout panelGroupsNoItemMsg;

  @NonNull
  public final LinearLayout panelGroupsOperator;

  @NonNull
  public final LinearLayout panelJoinPublicGroup;

  @NonNull
  public final LinearLayout panelNewGroup;

  @NonNull
  public final LinearLayout panelNoItemMsg;

  @NonNull
  public final RelativeLayout panelSearchBar;

  @NonNull
  public final ZMSearchBar panelSearchBarReal;

  @NonNull
  public final RelativeLayout panelTabApps;

  @NonNull
  public final RelativeLayout panelTabContacts;

  @NonNull
  public final RelativeLayout panelTabGroups;

  @NonNull
  public final LinearLayout panelTitleBar;

  @NonNull
  public final TextView txtNoContactsMessage;

  @NonNull
  public final TextView txtTabBots;

  @NonNull
  public final TextView txtTabChannels;

  @NonNull
  public final TextView txtTabContacts;

  /**
   * Private and called only from bind, which has already found every argument non-null. The
   * constructor just stores them in field order.
   */
  private ZmAddrbookListBinding(@NonNull FrameLayout rootView, @NonNull ViewStub addContactViewStub,
      @NonNull MMContactsAppsListView appsListView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnInvite, @NonNull AppCompatImageView btnMeetingsAicPlus,
      @NonNull IMDirectoryRecyclerView directoryRecyclerView, @NonNull ZMSearchBar edtAppSearch,
      @NonNull ZMSearchBar edtGroupSearch, @NonNull ZMSearchBar edtSearch,
      @NonNull MMContactsGroupListView groupsListView, @NonNull RelativeLayout panelAppSearchBar,
      @NonNull FrameLayout panelApps, @NonNull LinearLayout panelAppsNoItemMsg,
      @NonNull IMMMConnectAlertView panelConnectionAlert, @NonNull FrameLayout panelContacts,
      @NonNull RelativeLayout panelGroupSearchBar, @NonNull FrameLayout panelGroups,
      @NonNull LinearLayout panelGroupsBtn, @NonNull LinearLayout panelGroupsNoItemMsg,
      @NonNull LinearLayout panelGroupsOperator, @NonNull LinearLayout panelJoinPublicGroup,
      @NonNull LinearLayout panelNewGroup, @NonNull LinearLayout panelNoItemMsg,
      @NonNull RelativeLayout panelSearchBar, @NonNull ZMSearchBar panelSearchBarReal,
      @NonNull RelativeLayout panelTabApps, @NonNull RelativeLayout panelTabContacts,
      @NonNull RelativeLayout panelTabGroups, @NonNull LinearLayout panelTitleBar,
      @NonNull TextView txtNoContactsMessage, @NonNull TextView txtTabBots,
      @NonNull TextView txtTabChannels, @NonNull TextView txtTabContacts) {
    this.rootView = rootView;
    this.addContactViewStub = addContactViewStub;
    this.appsListView = appsListView;
    this.btnBack = btnBack;
    this.btnInvite = btnInvite;
    this.btnMeetingsAicPlus = btnMeetingsAicPlus;
    this.directoryRecyclerView = directoryRecyclerView;
    this.edtAppSearch = edtAppSearch;
    this.edtGroupSearch = edtGroupSearch;
    this.edtSearch = edtSearch;
    this.groupsListView = groupsListView;
    this.panelAppSearchBar = panelAppSearchBar;
    this.panelApps = panelApps;
    this.panelAppsNoItemMsg = panelAppsNoItemMsg;
    this.panelConnectionAlert = panelConnectionAlert;
    this.panelContacts = panelContacts;
    this.panelGroupSearchBar = panelGroupSearchBar;
    this.panelGroups = panelGroups;
    this.panelGroupsBtn = panelGroupsBtn;
    this.panelGroupsNoItemMsg = panelGroupsNoItemMsg;
    this.panelGroupsOperator = panelGroupsOperator;
    this.panelJoinPublicGroup = panelJoinPublicGroup;
    this.panelNewGroup = panelNewGroup;
    this.panelNoItemMsg = panelNoItemMsg;
    this.panelSearchBar = panelSearchBar;
    this.panelSearchBarReal = panelSearchBarReal;
    this.panelTabApps = panelTabApps;
    this.panelTabContacts = panelTabContacts;
    this.panelTabGroups = panelTabGroups;
    this.panelTitleBar = panelTitleBar;
    this.txtNoContactsMessage = txtNoContactsMessage;
    this.txtTabBots = txtTabBots;
    this.txtTabChannels = txtTabChannels;
    this.txtTabContacts = txtTabContacts;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root that was given to bind, the same view the inflate overloads
    // created.
    return rootView;
  }

  @NonNull
  public static ZmAddrbookListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no layout params are generated for the root and it stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmAddrbookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only to produce matching layout params. Attaching is left to
    // addView, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.zm_addrbook_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmAddrbookListBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so when a lookup breaks out of the labelled block,
    // the code after it can name exactly that view.
    int id;
    missingId: {
      id = R.id.addContactViewStub;
      // If the stub was inflated before bind runs, it is no longer in the tree, so this first
      // lookup fails unless another view carries the same id.
      ViewStub addContactViewStub = ViewBindings.findChildViewById(rootView, id);
      if (addContactViewStub == null) {
        break missingId;
      }

      id = R.id.appsListView;
      // The generic lookup casts at the assignment, so a view of a different class under an id
      // throws ClassCastException here, not the missing-view exception.
      MMContactsAppsListView appsListView = ViewBindings.findChildViewById(rootView, id);
      if (appsListView == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnInvite;
      ImageButton btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.btn_meetings_aic_plus;
      AppCompatImageView btnMeetingsAicPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnMeetingsAicPlus == null) {
        break missingId;
      }

      id = R.id.directoryRecyclerView;
      IMDirectoryRecyclerView directoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (directoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.edtAppSearch;
      // Three search bars are fetched in a row. Because they share a type, swapping their ids in
      // the layout would still bind without error, but each field would point at the wrong bar.
      ZMSearchBar edtAppSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtAppSearch == null) {
        break missingId;
      }

      id = R.id.edtGroupSearch;
      ZMSearchBar edtGroupSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtGroupSearch == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      ZMSearchBar edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.groupsListView;
      MMContactsGroupListView groupsListView = ViewBindings.findChildViewById(rootView, id);
      if (groupsListView == null) {
        break missingId;
      }

      id = R.id.panelAppSearchBar;
      RelativeLayout panelAppSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (panelAppSearchBar == null) {
        break missingId;
      }

      id = R.id.panelApps;
      FrameLayout panelApps = ViewBindings.findChildViewById(rootView, id);
      if (panelApps == null) {
        break missingId;
      }

      id = R.id.panelAppsNoItemMsg;
      LinearLayout panelAppsNoItemMsg = ViewBindings.findChildViewById(rootView, id);
      if (panelAppsNoItemMsg == null) {
        break missingId;
      }

      id = R.id.panelConnectionAlert;
      IMMMConnectAlertView panelConnectionAlert = ViewBindings.findChildViewById(rootView, id);
      if (panelConnectionAlert == null) {
        break missingId;
      }

      id = R.id.panelContacts;
      // panelContacts shares the FrameLayout type with panelApps, panelGroups and the root; only
      // the id keeps them apart.
      FrameLayout panelContacts = ViewBindings.findChildViewById(rootView, id);
      if (panelContacts == null) {
        break missingId;
      }

      id = R.id.panelGroupSearchBar;
      RelativeLayout panelGroupSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (panelGroupSearchBar == null) {
        break missingId;
      }

      id = R.id.panelGroups;
      FrameLayout panelGroups = ViewBindings.findChildViewById(rootView, id);
      if (panelGroups == null) {
        break missingId;
      }

      id = R.id.panelGroupsBtn;
      LinearLayout panelGroupsBtn = ViewBindings.findChildViewById(rootView, id);
      if (panelGroupsBtn == null) {
        break missingId;
      }

      id = R.id.panelGroupsNoItemMsg;
      LinearLayout panelGroupsNoItemMsg = ViewBindings.findChildViewById(rootView, id);
      if (panelGroupsNoItemMsg == null) {
        break missingId;
      }

      id = R.id.panelGroupsOperator;
      // panelGroupsOperator, panelJoinPublicGroup and panelNewGroup are LinearLayouts like
      // panelGroupsBtn, so a type change in the layout for any of them shows up as a
      // ClassCastException at its own lookup.
      LinearLayout panelGroupsOperator = ViewBindings.findChildViewById(rootView, id);
      if (panelGroupsOperator == null) {
        break missingId;
      }

      id = R.id.panelJoinPublicGroup;
      LinearLayout panelJoinPublicGroup = ViewBindings.findChildViewById(rootView, id);
      if (panelJoinPublicGroup == null) {
        break missingId;
      }

      id = R.id.panelNewGroup;
      LinearLayout panelNewGroup = ViewBindings.findChildViewById(rootView, id);
      if (panelNewGroup == null) {
        break missingId;
      }

      id = R.id.panelNoItemMsg;
      LinearLayout panelNoItemMsg = ViewBindings.findChildViewById(rootView, id);
      if (panelNoItemMsg == null) {
        break missingId;
      }

      id = R.id.panelSearchBar;
      RelativeLayout panelSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (panelSearchBar == null) {
        break missingId;
      }

      id = R.id.panelSearchBarReal;
      // panelSearchBarReal is checked after panelSearchBar, so if both ids are absent the
      // exception reports panelSearchBar.
      ZMSearchBar panelSearchBarReal = ViewBindings.findChildViewById(rootView, id);
      if (panelSearchBarReal == null) {
        break missingId;
      }

      id = R.id.panelTabApps;
      // The three tab containers are RelativeLayouts checked in the order Apps, Contacts, Groups.
      // A missing panelTabApps hides whether the other two exist, since the search stops there.
      RelativeLayout panelTabApps = ViewBindings.findChildViewById(rootView, id);
      if (panelTabApps == null) {
        break missingId;
      }

      id = R.id.panelTabContacts;
      RelativeLayout panelTabContacts = ViewBindings.findChildViewById(rootView, id);
      if (panelTabContacts == null) {
        break missingId;
      }

      id = R.id.panelTabGroups;
      RelativeLayout panelTabGroups = ViewBindings.findChildViewById(rootView, id);
      if (panelTabGroups == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      LinearLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.txtNoContactsMessage;
      TextView txtNoContactsMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtNoContactsMessage == null) {
        break missingId;
      }

      id = R.id.txtTabBots;
      // txtTabBots, txtTabChannels and txtTabContacts are looked up over the whole tree, apart
      // from the panelTab containers checked earlier. Finding them does not show that they sit
      // inside those containers.
      TextView txtTabBots = ViewBindings.findChildViewById(rootView, id);
      if (txtTabBots == null) {
        break missingId;
      }

      id = R.id.txtTabChannels;
      TextView txtTabChannels = ViewBindings.findChildViewById(rootView, id);
      if (txtTabChannels == null) {
        break missingId;
      }

      id = R.id.txtTabContacts;
      // txtTabContacts is the last check; reaching the return below means all 33 children were
      // found.
      TextView txtTabContacts = ViewBindings.findChildViewById(rootView, id);
      if (txtTabContacts == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matches field order. Adding
      // a view means changing the field, the parameter, the assignment, a lookup here and this
      // call together.
      return new ZmAddrbookListBinding((FrameLayout) rootView, addContactViewStub, appsListView,
          btnBack, btnInvite, btnMeetingsAicPlus, directoryRecyclerView, edtAppSearch,
          edtGroupSearch, edtSearch, groupsListView, panelAppSearchBar, panelApps, panelAppsNoItemMsg,
          panelConnectionAlert, panelContacts, panelGroupSearchBar, panelGroups, panelGroupsBtn,
          panelGroupsNoItemMsg, panelGroupsOperator, panelJoinPublicGroup, panelNewGroup,
          panelNoItemMsg, panelSearchBar, panelSearchBarReal, panelTabApps, panelTabContacts,
          panelTabGroups, panelTitleBar, txtNoContactsMessage, txtTabBots, txtTabChannels,
          txtTabContacts);
    }
    // Reached only by a break. getResourceName expands the int id to a package:type/entry string
    // and throws Resources.NotFoundException if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here even though the cause is a view missing from the
    // layout, so a crash at this point leads back to the layout, not to a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
