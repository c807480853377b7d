/*
 * Binds the refresh button, tip image and three error text views of a web error layout that is
 * inflated straight into a caller's container. inflate adds the layout's views to the given parent
 * and then binds that parent, so getRoot returns the caller's container rather than a new view.
 * bind looks up each child by ID in a fixed order and builds the binding only when all five are
 * present.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmUniteWebErrorViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button zmUniteBtnRefresh;

  @NonNull
  public final AppCompatImageView zmUniteIvTip;

  @NonNull
  public final TextView zmUniteTvErrorCode;

  @NonNull
  public final TextView zmUniteTvErrorInfo;

  @NonNull
  public final TextView zmUniteTvErrorTitle;

  private ZmUniteWebErrorViewBinding(@NonNull View rootView, @NonNull Button zmUniteBtnRefresh,
      @NonNull AppCompatImageView zmUniteIvTip, @NonNull TextView zmUniteTvErrorCode,
      @NonNull TextView zmUniteTvErrorInfo, @NonNull TextView zmUniteTvErrorTitle) {
    this.rootView = rootView;
    this.zmUniteBtnRefresh = zmUniteBtnRefresh;
    this.zmUniteIvTip = zmUniteIvTip;
    this.zmUniteTvErrorCode = zmUniteTvErrorCode;
    this.zmUniteTvErrorInfo = zmUniteTvErrorInfo;
    this.zmUniteTvErrorTitle = zmUniteTvErrorTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns whatever view bind received, which after inflate is the parent passed in rather than
    // a view this binding created.
    return rootView;
  }

  @NonNull
  public static ZmUniteWebErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A container is required because the layout's views are added to it, and without one there
    // would be nothing to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the lookups in bind
    // search parent's children.
    inflater.inflate(R.layout.zm_unite_web_error_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ZmUniteWebErrorViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id always holds the last ID tried, so after a break it names the view that was not found.
    missingId: {
      id = R.id.zm_unite_btn_refresh;
      Button zmUniteBtnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (zmUniteBtnRefresh == null) {
        break missingId;
      }

      id = R.id.zm_unite_iv_tip;
      AppCompatImageView zmUniteIvTip = ViewBindings.findChildViewById(rootView, id);
      if (zmUniteIvTip == null) {
        break missingId;
      }

      id = R.id.zm_unite_tv_error_code;
      TextView zmUniteTvErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (zmUniteTvErrorCode == null) {
        break missingId;
      }

      id = R.id.zm_unite_tv_error_info;
      TextView zmUniteTvErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (zmUniteTvErrorInfo == null) {
        break missingId;
      }

      id = R.id.zm_unite_tv_error_title;
      TextView zmUniteTvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (zmUniteTvErrorTitle == null) {
        break missingId;
      }

      return new ZmUniteWebErrorViewBinding(rootView, zmUniteBtnRefresh, zmUniteIvTip,
          zmUniteTvErrorCode, zmUniteTvErrorInfo, zmUniteTvErrorTitle);
    }
    // Turns the numeric ID into its resource name for the message, so a missing refresh button is
    // reported by the name of zm_unite_btn_refresh instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
