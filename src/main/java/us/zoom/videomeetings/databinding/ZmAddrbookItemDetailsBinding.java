/*
 * Wraps the address-book item detail layout, whose root is a FrameLayout, in an object that holds
 * a typed reference to each of its forty-seven required child views. Callers get an instance from
 * one of the two inflate methods, which build the view tree from
 * R.layout.zm_addrbook_item_details, or from bind when they already hold the tree; both paths end
 * in bind. bind resolves every child by resource id in a fixed order. It either returns a fully
 * populated instance through the private constructor or throws on the first id it cannot find. All
 * fields are final, so the references stay fixed for the life of the object even if the views
 * themselves are later changed or detached.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.view.IMPresenceStateView;
import us.zoom.zmsg.view.ZMSimpleEmojiTextView;

public final class ZmAddrbookItemDetailsBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed through getRoot. bind casts it to FrameLayout only after
   * every child was found, so a root of another type passes all lookups and then fails with a
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button addContactBtn;

  @NonNull
  public final Button addToZoomContactBtn;

  @NonNull
  public final View addToZoomContactLineDivider;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final View bottomLineDivider;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final AppCompatImageView btnMeetingsAicPlus;

  @NonNull
  public final ImageButton btnMoreOpts;

  @NonNull
  public final NestedScrollView contentView;

  /**
   * Only the view is captured here. No adapter or layout manager is attached by this class, so the
   * caller must set both before any rows appear.
   */
  @NonNull
  public final RecyclerView detailRecyclerView;

  @NonNull
  public final IMPresenceStateView imgPresence;

  @NonNull
  public final LinearLayout layoutAddToZoomContact;

  @NonNull
  public final FrameLayout leftButton;

  @NonNull
  public final View lineDivider;

  @NonNull
  public final View midLineDivider;

  @NonNull
  public final LinearLayout panelJobTitle;

  @NonNull
  public final LinearLayout panelLocation;

  @NonNull
  public final LinearLayout panelManager;

  @NonNull
  public final LinearLayout panelPresence;

  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  @NonNull
  public final LinearLayout panelTitleRight;

  @NonNull
  public final LinearLayout panelUserInfo;

  @NonNull
  public final LinearLayout panelWorkLocation;

  @NonNull
  public final LinearLayout pannelCompany;

  @NonNull
  public final LinearLayout pannelDepartment;

  @NonNull
  public final LinearLayout pannelTimeZone;

  @NonNull
  public final TextView profileInformation;

  @NonNull
  public final LinearLayout profileVisibilityLinear;

  @NonNull
  public final TextView profileVisibilityStatus;

  @NonNull
  public final ImageView robotIcon;

  /**
   * A placeholder whose real content is inflated on demand. Once ViewStub.inflate runs, the stub
   * removes itself from the hierarchy, so this field then points at a view no longer on screen.
   * The inflated content must be taken from the return value of inflate.
   */
  @NonNull
  public final ViewStub tipsViewStub;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtCustomStatus;

  @NonNull
  public final TextView txtDepartment;

  @NonNull
  public final TextView txtExternalUser;

  @NonNull
  public final TextView txtJobTitle;

  @NonNull
  public final ZMTextView txtLocation;

  @NonNull
  public final TextView txtManager;

  @NonNull
  public final TextView txtPresence;

  @NonNull
  public final ZMSimpleEmojiTextView txtScreenName;

  @NonNull
  public final TextView txtScreenSubName;

  @NonNull
  public final TextView txtTimeZone;

  /**
   * Held as a LinearLayout container, not a TextView, so it offers no setText; its text is carried
   * by whatever views it contains.
   */
  @NonNull
  public final LinearLayout txtTitle;

  @NonNull
  public final TextView txtWorkLocation;

  /**
   * A second list, separate from detailRecyclerView. Like that one, it leaves this class with no
   * adapter and no layout manager.
   */
  @NonNull
  public final RecyclerView zmMmAddrBookDetailActionList;

  @NonNull
  public final ImageButton zmMmAddrBookDetailStarred;

  /**
   * Stores each argument unchanged and checks none of them for null. It relies on bind having
   * rejected every null lookup before calling it.
   */
  private ZmAddrbookItemDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull Button addContactBtn, @NonNull Button addToZoomContactBtn,
      @NonNull View addToZoomContactLineDivider, @NonNull AvatarView avatarView,
      @NonNull View bottomLineDivider, @NonNull ImageButton btnBack, @NonNull Button btnClose,
      @NonNull AppCompatImageView btnMeetingsAicPlus, @NonNull ImageButton btnMoreOpts,
      @NonNull NestedScrollView contentView, @NonNull RecyclerView detailRecyclerView,
      @NonNull IMPresenceStateView imgPresence, @NonNull LinearLayout layoutAddToZoomContact,
      @NonNull FrameLayout leftButton, @NonNull View lineDivider, @NonNull View midLineDivider,
      @NonNull LinearLayout panelJobTitle, @NonNull LinearLayout panelLocation,
      @NonNull LinearLayout panelManager, @NonNull LinearLayout panelPresence,
      @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull LinearLayout panelTitleRight,
      @NonNull LinearLayout panelUserInfo, @NonNull LinearLayout panelWorkLocation,
      @NonNull LinearLayout pannelCompany, @NonNull LinearLayout pannelDepartment,
      @NonNull LinearLayout pannelTimeZone, @NonNull TextView profileInformation,
      @NonNull LinearLayout profileVisibilityLinear, @NonNull TextView profileVisibilityStatus,
      @NonNull ImageView robotIcon, @NonNull ViewStub tipsViewStub, @NonNull TextView txtCompany,
      @NonNull TextView txtCustomStatus, @NonNull TextView txtDepartment,
      @NonNull TextView txtExternalUser, @NonNull TextView txtJobTitle,
      @NonNull ZMTextView txtLocation, @NonNull TextView txtManager, @NonNull TextView txtPresence,
      @NonNull ZMSimpleEmojiTextView txtScreenName, @NonNull TextView txtScreenSubName,
      @NonNull TextView txtTimeZone, @NonNull LinearLayout txtTitle,
      @NonNull TextView txtWorkLocation, @NonNull RecyclerView zmMmAddrBookDetailActionList,
      @NonNull ImageButton zmMmAddrBookDetailStarred) {
    this.rootView = rootView;
    this.addContactBtn = addContactBtn;
    this.addToZoomContactBtn = addToZoomContactBtn;
    this.addToZoomContactLineDivider = addToZoomContactLineDivider;
    this.avatarView = avatarView;
    this.bottomLineDivider = bottomLineDivider;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnMeetingsAicPlus = btnMeetingsAicPlus;
    this.btnMoreOpts = btnMoreOpts;
    this.contentView = contentView;
    this.detailRecyclerView = detailRecyclerView;
    this.imgPresence = imgPresence;
    this.layoutAddToZoomContact = layoutAddToZoomContact;
    this.leftButton = leftButton;
    this.lineDivider = lineDivider;
    this.midLineDivider = midLineDivider;
    this.panelJobTitle = panelJobTitle;
    this.panelLocation = panelLocation;
    this.panelManager = panelManager;
    this.panelPresence = panelPresence;
    this.panelTitleBar = panelTitleBar;
    this.panelTitleRight = panelTitleRight;
    this.panelUserInfo = panelUserInfo;
    this.panelWorkLocation = panelWorkLocation;
    this.pannelCompany = pannelCompany;
    this.pannelDepartment = pannelDepartment;
    this.pannelTimeZone = pannelTimeZone;
    this.profileInformation = profileInformation;
    this.profileVisibilityLinear = profileVisibilityLinear;
    this.profileVisibilityStatus = profileVisibilityStatus;
    this.robotIcon = robotIcon;
    this.tipsViewStub = tipsViewStub;
    this.txtCompany = txtCompany;
    this.txtCustomStatus = txtCustomStatus;
    this.txtDepartment = txtDepartment;
    this.txtExternalUser = txtExternalUser;
    this.txtJobTitle = txtJobTitle;
    this.txtLocation = txtLocation;
    this.txtManager = txtManager;
    this.txtPresence = txtPresence;
    this.txtScreenName = txtScreenName;
    this.txtScreenSubName = txtScreenSubName;
    this.txtTimeZone = txtTimeZone;
    this.txtTitle = txtTitle;
    this.txtWorkLocation = txtWorkLocation;
    this.zmMmAddrBookDetailActionList = zmMmAddrBookDetailActionList;
    this.zmMmAddrBookDetailStarred = zmMmAddrBookDetailStarred;
  }

  /**
   * Returns the same FrameLayout on every call; this is the view to place in the UI.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without parent-derived LayoutParams. Sizing attributes on
   * the root element therefore take effect only once the caller adds the view to a container.
   */
  @NonNull
  public static ZmAddrbookItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmAddrbookItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. The parent is used only
    // to build the root's LayoutParams, and attaching is done in one explicit addView step below.
    View root = inflater.inflate(R.layout.zm_addrbook_item_details, parent, false);
    // If attachToParent is true, parent must be non-null, or parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment. If a child is missing, the exception is thrown while the root
    // is already inside the parent.
    return bind(root);
  }

  /**
   * Never inflates anything itself, so the tree passed in must already contain every child listed
   * below. Lookups reach views at any depth below rootView, so a child can sit inside a nested
   * container such as the scroll view and still be found.
   */
  @NonNull
  public static ZmAddrbookItemDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is assigned just before each lookup, so after any break it names exactly the view that
    // was absent. Views already found in the block are dropped when control leaves it.
    missingId: {
      id = R.id.addContactBtn;
      // findChildViewById returns a generic view that is assigned without a check. A view of a
      // different class under this id therefore fails here with a ClassCastException rather than
      // the missing-view error.
      Button addContactBtn = ViewBindings.findChildViewById(rootView, id);
      if (addContactBtn == null) {
        break missingId;
      }

      id = R.id.addToZoomContactBtn;
      Button addToZoomContactBtn = ViewBindings.findChildViewById(rootView, id);
      if (addToZoomContactBtn == null) {
        break missingId;
      }

      // Resource ids mix underscore and camelCase names, while each field uses the camelCase form;
      // for example add_to_zoom_contact_line_divider becomes addToZoomContactLineDivider. Search
      // the layout by the R.id name, not the field name.
      id = R.id.add_to_zoom_contact_line_divider;
      View addToZoomContactLineDivider = ViewBindings.findChildViewById(rootView, id);
      if (addToZoomContactLineDivider == null) {
        break missingId;
      }

      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.bottom_line_divider;
      View bottomLineDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineDivider == null) {
        break missingId;
      }

      // Worked case: if the first five views exist but btnBack does not, id is left at
      // R.id.btnBack when the break runs. The error then names btnBack, and later ids are never
      // checked even if they are missing too.
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_meetings_aic_plus;
      AppCompatImageView btnMeetingsAicPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnMeetingsAicPlus == null) {
        break missingId;
      }

      id = R.id.btnMoreOpts;
      ImageButton btnMoreOpts = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreOpts == null) {
        break missingId;
      }

      // The scroll container is looked up like any other child. Its descendants are found by their
      // own lookups, not through this reference.
      id = R.id.contentView;
      NestedScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.detailRecyclerView;
      RecyclerView detailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (detailRecyclerView == null) {
        break missingId;
      }

      id = R.id.img_presence;
      IMPresenceStateView imgPresence = ViewBindings.findChildViewById(rootView, id);
      if (imgPresence == null) {
        break missingId;
      }

      id = R.id.layoutAddToZoomContact;
      LinearLayout layoutAddToZoomContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddToZoomContact == null) {
        break missingId;
      }

      id = R.id.leftButton;
      FrameLayout leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.line_divider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.mid_line_divider;
      View midLineDivider = ViewBindings.findChildViewById(rootView, id);
      if (midLineDivider == null) {
        break missingId;
      }

      id = R.id.panel_job_title;
      LinearLayout panelJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (panelJobTitle == null) {
        break missingId;
      }

      id = R.id.panel_location;
      LinearLayout panelLocation = ViewBindings.findChildViewById(rootView, id);
      if (panelLocation == null) {
        break missingId;
      }

      id = R.id.panel_manager;
      LinearLayout panelManager = ViewBindings.findChildViewById(rootView, id);
      if (panelManager == null) {
        break missingId;
      }

      id = R.id.panel_presence;
      LinearLayout panelPresence = ViewBindings.findChildViewById(rootView, id);
      if (panelPresence == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.panelTitleRight;
      LinearLayout panelTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleRight == null) {
        break missingId;
      }

      id = R.id.panelUserInfo;
      LinearLayout panelUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (panelUserInfo == null) {
        break missingId;
      }

      id = R.id.panel_work_location;
      LinearLayout panelWorkLocation = ViewBindings.findChildViewById(rootView, id);
      if (panelWorkLocation == null) {
        break missingId;
      }

      id = R.id.pannel_company;
      LinearLayout pannelCompany = ViewBindings.findChildViewById(rootView, id);
      if (pannelCompany == null) {
        break missingId;
      }

      id = R.id.pannel_department;
      LinearLayout pannelDepartment = ViewBindings.findChildViewById(rootView, id);
      if (pannelDepartment == null) {
        break missingId;
      }

      id = R.id.pannel_time_zone;
      LinearLayout pannelTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (pannelTimeZone == null) {
        break missingId;
      }

      id = R.id.profile_information;
      TextView profileInformation = ViewBindings.findChildViewById(rootView, id);
      if (profileInformation == null) {
        break missingId;
      }

      id = R.id.profile_visibility_linear;
      LinearLayout profileVisibilityLinear = ViewBindings.findChildViewById(rootView, id);
      if (profileVisibilityLinear == null) {
        break missingId;
      }

      id = R.id.profile_visibility_status;
      TextView profileVisibilityStatus = ViewBindings.findChildViewById(rootView, id);
      if (profileVisibilityStatus == null) {
        break missingId;
      }

      id = R.id.robotIcon;
      ImageView robotIcon = ViewBindings.findChildViewById(rootView, id);
      if (robotIcon == null) {
        break missingId;
      }

      // The lookup expects the ViewStub itself. bind must therefore run before the stub is
      // inflated, while it is still part of the tree.
      id = R.id.tipsViewStub;
      ViewStub tipsViewStub = ViewBindings.findChildViewById(rootView, id);
      if (tipsViewStub == null) {
        break missingId;
      }

      id = R.id.txt_company;
      TextView txtCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtCompany == null) {
        break missingId;
      }

      id = R.id.txtCustomStatus;
      TextView txtCustomStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomStatus == null) {
        break missingId;
      }

      id = R.id.txt_department;
      TextView txtDepartment = ViewBindings.findChildViewById(rootView, id);
      if (txtDepartment == null) {
        break missingId;
      }

      id = R.id.txtExternalUser;
      TextView txtExternalUser = ViewBindings.findChildViewById(rootView, id);
      if (txtExternalUser == null) {
        break missingId;
      }

      id = R.id.txt_job_title;
      TextView txtJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtJobTitle == null) {
        break missingId;
      }

      id = R.id.txt_location;
      ZMTextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txt_manager;
      TextView txtManager = ViewBindings.findChildViewById(rootView, id);
      if (txtManager == null) {
        break missingId;
      }

      id = R.id.txt_presence;
      TextView txtPresence = ViewBindings.findChildViewById(rootView, id);
      if (txtPresence == null) {
        break missingId;
      }

      id = R.id.txtScreenName;
      ZMSimpleEmojiTextView txtScreenName = ViewBindings.findChildViewById(rootView, id);
      if (txtScreenName == null) {
        break missingId;
      }

      id = R.id.txtScreenSubName;
      TextView txtScreenSubName = ViewBindings.findChildViewById(rootView, id);
      if (txtScreenSubName == null) {
        break missingId;
      }

      id = R.id.txt_time_zone;
      TextView txtTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeZone == null) {
        break missingId;
      }

      // Assigned to a LinearLayout local. A TextView or any other non-LinearLayout under
      // R.id.txtTitle throws a ClassCastException here.
      id = R.id.txtTitle;
      LinearLayout txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_work_location;
      TextView txtWorkLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtWorkLocation == null) {
        break missingId;
      }

      id = R.id.zm_mm_addr_book_detail_action_list;
      RecyclerView zmMmAddrBookDetailActionList = ViewBindings.findChildViewById(rootView, id);
      if (zmMmAddrBookDetailActionList == null) {
        break missingId;
      }

      // The last lookup. Control reaches the constructor call below only if this one also
      // succeeds.
      id = R.id.zm_mm_addr_book_detail_starred;
      ImageButton zmMmAddrBookDetailStarred = ViewBindings.findChildViewById(rootView, id);
      if (zmMmAddrBookDetailStarred == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matches the field
      // declarations. Several neighbours share a type, such as lineDivider and midLineDivider, so
      // reordering either list would swap views without any compile error.
      return new ZmAddrbookItemDetailsBinding((FrameLayout) rootView, addContactBtn,
          addToZoomContactBtn, addToZoomContactLineDivider, avatarView, bottomLineDivider, btnBack,
          btnClose, btnMeetingsAicPlus, btnMoreOpts, contentView, detailRecyclerView, imgPresence,
          layoutAddToZoomContact, leftButton, lineDivider, midLineDivider, panelJobTitle,
          panelLocation, panelManager, panelPresence, panelTitleBar, panelTitleRight, panelUserInfo,
          panelWorkLocation, pannelCompany, pannelDepartment, pannelTimeZone, profileInformation,
          profileVisibilityLinear, profileVisibilityStatus, robotIcon, tipsViewStub, txtCompany,
          txtCustomStatus, txtDepartment, txtExternalUser, txtJobTitle, txtLocation, txtManager,
          txtPresence, txtScreenName, txtScreenSubName, txtTimeZone, txtTitle, txtWorkLocation,
          zmMmAddrBookDetailActionList, zmMmAddrBookDetailStarred);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable. If the id does not resolve to a resource, this call throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the absent view as a NullPointerException that carries its resource name. No partial
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
