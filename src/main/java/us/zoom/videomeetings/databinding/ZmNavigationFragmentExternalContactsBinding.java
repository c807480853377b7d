/*
 * Inflates the zm_navigation_fragment_external_contacts layout and binds nine required views to
 * public final fields alongside the LinearLayout root. They are a cancel button, two ZMSearchBar
 * instances, a divider held as a plain View, the empty-state views, an
 * ExternalContactsRecyclerView and a search panel. bind is the only path from an inflated view to
 * a binding, and it throws for the first id it cannot find.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMSearchBar;

import us.zoom.videomeetings.R;
import us.zoom.zimmsg.contacts.external.ExternalContactsRecyclerView;
import us.zoom.zmsg.list.MMListEmptyView;

public final class ZmNavigationFragmentExternalContactsBinding implements ViewBinding {
  /**
   * Private root of the layout, returned by getRoot after bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ZMSearchBar edtSearch;

  @NonNull
  public final ZMSearchBar edtSearchDummy;

  /**
   * Typed as plain View, so any view class under edtSearchDummyDivider satisfies the lookup; no
   * cast to a narrower type is made.
   */
  @NonNull
  public final View edtSearchDummyDivider;

  @NonNull
  public final LinearLayout emptyLinear;

  @NonNull
  public final MMListEmptyView emptyView;

  @NonNull
  public final ExternalContactsRecyclerView externalContactsRecyclerView;

  @NonNull
  public final RelativeLayout panelSearchBar;

  @NonNull
  public final TextView txtEmptyView;

  /**
   * Private constructor; bind calls it only after all nine lookups have succeeded.
   */
  private ZmNavigationFragmentExternalContactsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull ZMSearchBar edtSearch,
      @NonNull ZMSearchBar edtSearchDummy, @NonNull View edtSearchDummyDivider,
      @NonNull LinearLayout emptyLinear, @NonNull MMListEmptyView emptyView,
      @NonNull ExternalContactsRecyclerView externalContactsRecyclerView,
      @NonNull RelativeLayout panelSearchBar, @NonNull TextView txtEmptyView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.edtSearch = edtSearch;
    this.edtSearchDummy = edtSearchDummy;
    this.edtSearchDummyDivider = edtSearchDummyDivider;
    this.emptyLinear = emptyLinear;
    this.emptyView = emptyView;
    this.externalContactsRecyclerView = externalContactsRecyclerView;
    this.panelSearchBar = panelSearchBar;
    this.txtEmptyView = txtEmptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmNavigationFragmentExternalContactsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmNavigationFragmentExternalContactsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the new root, not the parent, while the
    // parent still supplies layout params. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.zm_navigation_fragment_external_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmNavigationFragmentExternalContactsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Views are searched in the listed order, and the first null breaks out with id still set to
    // that view. If edtSearchDummy and txtEmptyView were both absent, the message would name only
    // edtSearchDummy.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      // The assignment casts the found view to ZMSearchBar, so a view of another class under this
      // id throws ClassCastException instead of breaking out.
      ZMSearchBar edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.edtSearchDummy;
      ZMSearchBar edtSearchDummy = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchDummy == null) {
        break missingId;
      }

      id = R.id.edtSearchDummyDivider;
      View edtSearchDummyDivider = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchDummyDivider == null) {
        break missingId;
      }

      id = R.id.emptyLinear;
      LinearLayout emptyLinear = ViewBindings.findChildViewById(rootView, id);
      if (emptyLinear == null) {
        break missingId;
      }

      id = R.id.emptyView;
      MMListEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.externalContactsRecyclerView;
      ExternalContactsRecyclerView externalContactsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (externalContactsRecyclerView == null) {
        break missingId;
      }

      id = R.id.panelSearchBar;
      RelativeLayout panelSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (panelSearchBar == null) {
        break missingId;
      }

      id = R.id.txtEmptyView;
      TextView txtEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyView == null) {
        break missingId;
      }

      return new ZmNavigationFragmentExternalContactsBinding((LinearLayout) rootView, btnCancel,
          edtSearch, edtSearchDummy, edtSearchDummyDivider, emptyLinear, emptyView,
          externalContactsRecyclerView, panelSearchBar, txtEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
