/*
 * Gives typed access to the views of the zm_invite_phone_contacts layout: a LinearLayout root with
 * cancel and invite buttons, a title bar, a search panel with an EditText and a ZMSearchBar, and a
 * frame holding a QuickSearchListView. Both inflate overloads build the tree and pass it to bind.
 * bind checks that nine children are present in a fixed order and hands them to the private
 * constructor. Once built, a binding only keeps the view references.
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

import com.belrozo.videobox.view.ZMSearchBar;

import us.zoom.uicommon.widget.listview.QuickSearchListView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmInvitePhoneContactsBinding implements ViewBinding {
  /**
   * Root of the layout, set by the cast in bind and returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnInvite;

  @NonNull
  public final QuickSearchListView contactListView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ZMSearchBar invitePhoneContactSearchBar;

  @NonNull
  public final FrameLayout panelListViews;

  @NonNull
  public final RelativeLayout panelSearch;

  /**
   * The type comes from this layout; the same id, R.id.panelTitleBar, is bound as a RelativeLayout
   * in ZmInviteOnlyMessageBinding, so the id alone does not fix the type.
   */
  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  @NonNull
  public final ZMDynTextSizeTextView txtTitle;

  @NonNull
  public static ZmInvitePhoneContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmInvitePhoneContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root rather than parent; bind depends
    // on receiving that root. parent must be non-null when attachToParent is true, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.zm_invite_phone_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so bind is the only way to build a binding, and it does so only after all nine views
   * were found.
   */
  private ZmInvitePhoneContactsBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnInvite, @NonNull QuickSearchListView contactListView,
      @NonNull EditText edtSearch, @NonNull ZMSearchBar invitePhoneContactSearchBar,
      @NonNull FrameLayout panelListViews, @NonNull RelativeLayout panelSearch,
      @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull ZMDynTextSizeTextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnInvite = btnInvite;
    this.contactListView = contactListView;
    this.edtSearch = edtSearch;
    this.invitePhoneContactSearchBar = invitePhoneContactSearchBar;
    this.panelListViews = panelListViews;
    this.panelSearch = panelSearch;
    this.panelTitleBar = panelTitleBar;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ZmInvitePhoneContactsBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the failing id. For example,
    // if everything up to edtSearch is found but invite_phone_contact_search_bar is missing, id is
    // left as R.id.invite_phone_contact_search_bar and the panels and title are not searched.
    int id;
    // Each lookup only searches below rootView, so views with the same ids in other parts of the
    // window are not picked up.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnInvite;
      Button btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.contactListView;
      QuickSearchListView contactListView = ViewBindings.findChildViewById(rootView, id);
      if (contactListView == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.invite_phone_contact_search_bar;
      ZMSearchBar invitePhoneContactSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (invitePhoneContactSearchBar == null) {
        break missingId;
      }

      id = R.id.panelListViews;
      FrameLayout panelListViews = ViewBindings.findChildViewById(rootView, id);
      if (panelListViews == null) {
        break missingId;
      }

      id = R.id.panelSearch;
      RelativeLayout panelSearch = ViewBindings.findChildViewById(rootView, id);
      if (panelSearch == null) {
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

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ZmInvitePhoneContactsBinding((LinearLayout) rootView, btnCancel, btnInvite,
          contactListView, edtSearch, invitePhoneContactSearchBar, panelListViews, panelSearch,
          panelTitleBar, txtTitle);
    }
    // getResourceName turns the failed id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
