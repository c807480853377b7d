/*
 * Binds the remind-me action sheet under a ConstraintLayout root: a cancel button, a header text,
 * a RecyclerView for time choices and a divider view. inflate builds the view tree and bind finds
 * the four children in order. A missing ID throws an exception carrying that ID's resource name.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmRemindMeActionSheetBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button btnCancel;

  public final TextView remindMeHeader;

  public final RecyclerView remindMeTimeRecyclerview;

  /**
   * Typed only as View, so bind accepts a view of any class under this ID.
   */
  public final View upperRecyclerviewDivider;

  private ZmRemindMeActionSheetBinding(ConstraintLayout rootView, Button btnCancel,
      TextView remindMeHeader, RecyclerView remindMeTimeRecyclerview, View upperRecyclerviewDivider) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.remindMeHeader = remindMeHeader;
    this.remindMeTimeRecyclerview = remindMeTimeRecyclerview;
    this.upperRecyclerviewDivider = upperRecyclerviewDivider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ZmRemindMeActionSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmRemindMeActionSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root. With true, inflate would
    // return parent instead, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.zm_remind_me_action_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZmRemindMeActionSheetBinding bind(View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each lookup sets id first, so after a break it holds the failing ID. If btnCancel and the
    // header are found but the RecyclerView is not, the error names remind_me_time_recyclerview
    // and the divider is never looked up.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.remind_me_header;
      TextView remindMeHeader = ViewBindings.findChildViewById(rootView, id);
      if (remindMeHeader == null) {
        break missingId;
      }

      id = R.id.remind_me_time_recyclerview;
      RecyclerView remindMeTimeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (remindMeTimeRecyclerview == null) {
        break missingId;
      }

      id = R.id.upper_recyclerview_divider;
      View upperRecyclerviewDivider = ViewBindings.findChildViewById(rootView, id);
      if (upperRecyclerviewDivider == null) {
        break missingId;
      }

      // The root cast comes last; a root that is not a ConstraintLayout throws ClassCastException
      // here.
      return new ZmRemindMeActionSheetBinding((ConstraintLayout) rootView, btnCancel, remindMeHeader,
          remindMeTimeRecyclerview, upperRecyclerviewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
