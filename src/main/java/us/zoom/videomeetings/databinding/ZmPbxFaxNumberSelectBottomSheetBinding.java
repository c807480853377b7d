/*
 * Binds the fax-number selection bottom sheet layout. inflate builds
 * R.layout.zm_pbx_fax_number_select_bottom_sheet and hands the root to bind. bind resolves
 * divider1, listView, tvClose and tvTitle by id and stores them, with the root cast to
 * ConstraintLayout, in final fields. Any missing view aborts binding with a NullPointerException
 * naming the first absent id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmPbxFaxNumberSelectBottomSheetBinding implements ViewBinding {
  /**
   * The private root, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and the other public views are final, set only by the constructor that bind calls
   * after every lookup succeeded.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final ZMRecyclerView listView;

  @NonNull
  public final ZMCommonTextView tvClose;

  @NonNull
  public final ZMCommonTextView tvTitle;

  /**
   * The parameters must stay in the order bind passes them, because the views are handed over
   * positionally.
   */
  private ZmPbxFaxNumberSelectBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider1, @NonNull ZMRecyclerView listView, @NonNull ZMCommonTextView tvClose,
      @NonNull ZMCommonTextView tvTitle) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.listView = listView;
    this.tvClose = tvClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmPbxFaxNumberSelectBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the sheet's root gets no parent-based layout parameters and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmPbxFaxNumberSelectBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching through the inflater would make
    // it return the parent, which bind cannot cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.zm_pbx_fax_number_select_bottom_sheet, parent, false);
    if (attachToParent) {
      // This path requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmPbxFaxNumberSelectBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked in sequence. For example, with divider1 present but listView and tvClose missing,
      // the error names listView.
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.listView;
      ZMRecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tvClose;
      ZMCommonTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ZMCommonTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ClassCastException comes from here if the given root is not a ConstraintLayout.
      return new ZmPbxFaxNumberSelectBottomSheetBinding((ConstraintLayout) rootView, divider1,
          listView, tvClose, tvTitle);
    }
    // id keeps the value from the failed lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
