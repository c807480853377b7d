/*
 * Binds the zm_new_select_country_code layout, whose root is a LinearLayout, to an object that
 * holds its seven required child views. The inflate overloads inflate the layout and pass the root
 * to bind, and bind can also be called directly on an existing view. bind checks each child in a
 * fixed order and throws on the first missing one, so a returned instance has every field set.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

/**
 * Keeps typed references to the country code screen's views. The private constructor makes bind
 * and the inflate overloads the only ways to get an instance.
 */
public final class ZmNewSelectCountryCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ListView countryCodeListView;

  @NonNull
  public final LinearLayout edtSearchDummy;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  @NonNull
  public final ZMDynTextSizeTextView txtTitle;

  @NonNull
  public final LinearLayout viewRight;

  /**
   * Stores references only; bind has already confirmed that each one is non-null.
   */
  private ZmNewSelectCountryCodeBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull ListView countryCodeListView, @NonNull LinearLayout edtSearchDummy,
      @NonNull FrameLayout listContainer, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
      @NonNull ZMDynTextSizeTextView txtTitle, @NonNull LinearLayout viewRight) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.countryCodeListView = countryCodeListView;
    this.edtSearchDummy = edtSearchDummy;
    this.listContainer = listContainer;
    this.panelTitleBar = panelTitleBar;
    this.txtTitle = txtTitle;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root carries no parent-derived layout parameters until the
   * caller adds it somewhere with its own.
   */
  @NonNull
  public static ZmNewSelectCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate never attaches, so parent only shapes the root's layout parameters, and addView
   * attaches it afterwards so bind still receives the layout root. If attachToParent is true,
   * parent must not be null, or addView throws NullPointerException.
   */
  @NonNull
  public static ZmNewSelectCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_new_select_country_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmNewSelectCountryCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // A null lookup breaks to the throw below, and only the first missing view in this order is
    // reported. If both btnCancel and viewRight were absent, the message would name btnCancel.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.countryCodeListView;
      ListView countryCodeListView = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeListView == null) {
        break missingId;
      }

      id = R.id.edtSearchDummy;
      LinearLayout edtSearchDummy = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchDummy == null) {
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

      // Reached only when all seven lookups succeed. A root that is not a LinearLayout fails here
      // with ClassCastException.
      return new ZmNewSelectCountryCodeBinding((LinearLayout) rootView, btnCancel, countryCodeListView,
          edtSearchDummy, listContainer, panelTitleBar, txtTitle, viewRight);
    }
    // id still holds the lookup that failed. getResourceName makes it readable, so a missing
    // listContainer is reported with a name ending in id/listContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
