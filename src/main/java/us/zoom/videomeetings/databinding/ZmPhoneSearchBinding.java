/*
 * Gives typed access to the views of a phone search layout: a clear button, the search field, a
 * search icon, the search bar panel and a phone list. Both inflate overloads end in bind, which
 * looks up each child by id in a fixed order and builds the object only once all five are found;
 * otherwise it throws.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;
import us.zoom.zphone.zpbx.ui.ZoomSipPhoneListView;

public final class ZmPhoneSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClearSearchView;

  @NonNull
  public final EditText edtSearchReal;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final RelativeLayout panelSearchBarReal;

  @NonNull
  public final ZoomSipPhoneListView sipPhoneListView;

  /**
   * Private, so every instance comes from bind, which has already checked all five children for
   * null.
   */
  private ZmPhoneSearchBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnClearSearchView, @NonNull EditText edtSearchReal,
      @NonNull ImageView imgSearch, @NonNull RelativeLayout panelSearchBarReal,
      @NonNull ZoomSipPhoneListView sipPhoneListView) {
    this.rootView = rootView;
    this.btnClearSearchView = btnClearSearchView;
    this.edtSearchReal = edtSearchReal;
    this.imgSearch = imgSearch;
    this.panelSearchBarReal = panelSearchBarReal;
    this.sipPhoneListView = sipPhoneListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmPhoneSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmPhoneSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params without adding the
    // view yet; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.zm_phone_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmPhoneSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run in field order, so if both edtSearchReal and imgSearch are absent, the error
    // names edtSearchReal.
    missingId: {
      id = R.id.btnClearSearchView;
      Button btnClearSearchView = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSearchView == null) {
        break missingId;
      }

      id = R.id.edtSearchReal;
      EditText edtSearchReal = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchReal == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.panelSearchBarReal;
      RelativeLayout panelSearchBarReal = ViewBindings.findChildViewById(rootView, id);
      if (panelSearchBarReal == null) {
        break missingId;
      }

      id = R.id.sipPhoneListView;
      ZoomSipPhoneListView sipPhoneListView = ViewBindings.findChildViewById(rootView, id);
      if (sipPhoneListView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; another root type fails
      // here with ClassCastException.
      return new ZmPhoneSearchBinding((LinearLayout) rootView, btnClearSearchView, edtSearchReal,
          imgSearch, panelSearchBarReal, sipPhoneListView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
