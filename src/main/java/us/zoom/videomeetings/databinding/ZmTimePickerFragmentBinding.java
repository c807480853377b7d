/*
 * Wraps the R.layout.zm_time_picker_fragment tree: a LinearLayout root with eight required
 * descendants of several widget types, among them a RecyclerView, two LinearLayout panels and two
 * TextViews. inflate turns the resource into views and hands the root to bind, which also binds a
 * root inflated elsewhere. bind finds all eight by id before the private constructor runs, so
 * every public field of a returned instance is non-null. A layout lacking any of them yields a
 * NullPointerException naming the first missing id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

public final class ZmTimePickerFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZMPrismTextView btnConfirm;

  @NonNull
  public final ZMSettingsCategory customTime;

  @NonNull
  public final LinearLayout panelFromTime;

  @NonNull
  public final ZMPrismDefaultTopBar panelTitleBar;

  @NonNull
  public final LinearLayout panelToTime;

  @NonNull
  public final RecyclerView timeOptList;

  @NonNull
  public final TextView txtFromTime;

  @NonNull
  public final TextView txtToTime;

  /**
   * Private, so instances come only from bind, which passes views it has already checked.
   */
  private ZmTimePickerFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ZMPrismTextView btnConfirm, @NonNull ZMSettingsCategory customTime,
      @NonNull LinearLayout panelFromTime, @NonNull ZMPrismDefaultTopBar panelTitleBar,
      @NonNull LinearLayout panelToTime, @NonNull RecyclerView timeOptList,
      @NonNull TextView txtFromTime, @NonNull TextView txtToTime) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.customTime = customTime;
    this.panelFromTime = panelFromTime;
    this.panelTitleBar = panelTitleBar;
    this.panelToTime = panelToTime;
    this.timeOptList = timeOptList;
    this.txtFromTime = txtFromTime;
    this.txtToTime = txtToTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmTimePickerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmTimePickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but not attaching gives the root layout params from it; addView
    // attaches only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.zm_time_picker_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmTimePickerFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups follow field order and stop at the first miss; with both panelToTime and txtToTime
    // absent, the message names panelToTime's id, since txtToTime is never searched.
    missingId: {
      id = R.id.btnConfirm;
      ZMPrismTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.customTime;
      ZMSettingsCategory customTime = ViewBindings.findChildViewById(rootView, id);
      if (customTime == null) {
        break missingId;
      }

      id = R.id.panelFromTime;
      LinearLayout panelFromTime = ViewBindings.findChildViewById(rootView, id);
      if (panelFromTime == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMPrismDefaultTopBar panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.panelToTime;
      LinearLayout panelToTime = ViewBindings.findChildViewById(rootView, id);
      if (panelToTime == null) {
        break missingId;
      }

      id = R.id.timeOptList;
      RecyclerView timeOptList = ViewBindings.findChildViewById(rootView, id);
      if (timeOptList == null) {
        break missingId;
      }

      id = R.id.txtFromTime;
      TextView txtFromTime = ViewBindings.findChildViewById(rootView, id);
      if (txtFromTime == null) {
        break missingId;
      }

      id = R.id.txtToTime;
      TextView txtToTime = ViewBindings.findChildViewById(rootView, id);
      if (txtToTime == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root and throws ClassCastException for any other type.
      return new ZmTimePickerFragmentBinding((LinearLayout) rootView, btnConfirm, customTime,
          panelFromTime, panelTitleBar, panelToTime, timeOptList, txtFromTime, txtToTime);
    }
    // Only reachable through a break, so id is the id of the failed lookup; getResourceName
    // renders it as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
