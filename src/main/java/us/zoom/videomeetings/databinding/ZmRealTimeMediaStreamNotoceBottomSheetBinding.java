/*
 * Binds the bottom sheet layout whose LinearLayout root holds two ZMCommonTextView children and a
 * ZMRecyclerView, exposing them as typed fields. inflate creates the view tree and hands its root
 * to bind. bind finds the three children by ID, in field order, before building the instance. The
 * first absent child throws a NullPointerException naming its ID, and no partial binding is
 * returned.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmRealTimeMediaStreamNotoceBottomSheetBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; every public field refers to a view found under this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZMCommonTextView btnTurnOffCN;

  @NonNull
  public final ZMRecyclerView recyclerViewRTMS;

  @NonNull
  public final ZMCommonTextView txtRTMSAppsDesc;

  private ZmRealTimeMediaStreamNotoceBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ZMCommonTextView btnTurnOffCN, @NonNull ZMRecyclerView recyclerViewRTMS,
      @NonNull ZMCommonTextView txtRTMSAppsDesc) {
    this.rootView = rootView;
    this.btnTurnOffCN = btnTurnOffCN;
    this.recyclerViewRTMS = recyclerViewRTMS;
    this.txtRTMSAppsDesc = txtRTMSAppsDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * For callers with no container: no parent supplies layout params, and nothing is attached.
   */
  @NonNull
  public static ZmRealTimeMediaStreamNotoceBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmRealTimeMediaStreamNotoceBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, so bind checks the right tree; parent,
    // when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.zm_real_time_media_stream_notoce_bottom_sheet, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmRealTimeMediaStreamNotoceBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.btnTurnOffCN;
      ZMCommonTextView btnTurnOffCN = ViewBindings.findChildViewById(rootView, id);
      if (btnTurnOffCN == null) {
        break missingId;
      }

      id = R.id.recyclerViewRTMS;
      ZMRecyclerView recyclerViewRTMS = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRTMS == null) {
        break missingId;
      }

      id = R.id.txtRTMSAppsDesc;
      ZMCommonTextView txtRTMSAppsDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtRTMSAppsDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even though all
      // three children were found.
      return new ZmRealTimeMediaStreamNotoceBottomSheetBinding((LinearLayout) rootView, btnTurnOffCN,
          recyclerViewRTMS, txtRTMSAppsDesc);
    }
    // id is whichever lookup failed. If btnTurnOffCN was found but recyclerViewRTMS was not, the
    // message names the recyclerViewRTMS ID and txtRTMSAppsDesc is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
