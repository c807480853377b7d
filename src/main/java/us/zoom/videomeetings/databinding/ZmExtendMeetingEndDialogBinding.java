/*
 * Binds the zm_extend_meeting_end_dialog layout: a ConstraintLayout root with the btnOk button,
 * panelActions LinearLayout, two ZMCommonTextView fields and a ZMDynTextSizeTextView. Either
 * inflate overload creates the tree and hands it to bind. bind looks up the five children in field
 * order and builds the holder only when all are present. Otherwise it throws a
 * NullPointerException naming the first one missing. IDs and field names differ in form, for
 * example description_1 maps to description1 and text_content2 to textContent2.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.videomeetings.R;

public final class ZmExtendMeetingEndDialogBinding implements ViewBinding {
  /**
   * getRoot returns this. bind casts its argument to ConstraintLayout, so the dialog layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ZMCommonTextView description1;

  @NonNull
  public final LinearLayout panelActions;

  @NonNull
  public final ZMCommonTextView textContent2;

  @NonNull
  public final ZMDynTextSizeTextView tvPairedRoom;

  /**
   * Private; only bind calls it, after confirming every view is non-null.
   */
  private ZmExtendMeetingEndDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOk, @NonNull ZMCommonTextView description1,
      @NonNull LinearLayout panelActions, @NonNull ZMCommonTextView textContent2,
      @NonNull ZMDynTextSizeTextView tvPairedRoom) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.description1 = description1;
    this.panelActions = panelActions;
    this.textContent2 = textContent2;
    this.tvPairedRoom = tvPairedRoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmExtendMeetingEndDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmExtendMeetingEndDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the add happens in the branch below. Passing
    // attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.zm_extend_meeting_end_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmExtendMeetingEndDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // The checks run btnOk, description_1, panelActions, text_content2, tvPairedRoom. With the
    // first two found and panelActions absent, id is R.id.panelActions when the break lands, and
    // later views are never searched.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.description_1;
      ZMCommonTextView description1 = ViewBindings.findChildViewById(rootView, id);
      if (description1 == null) {
        break missingId;
      }

      // panelActions is found as a descendant of the root and need not be a direct child.
      id = R.id.panelActions;
      LinearLayout panelActions = ViewBindings.findChildViewById(rootView, id);
      if (panelActions == null) {
        break missingId;
      }

      id = R.id.text_content2;
      ZMCommonTextView textContent2 = ViewBindings.findChildViewById(rootView, id);
      if (textContent2 == null) {
        break missingId;
      }

      id = R.id.tvPairedRoom;
      ZMDynTextSizeTextView tvPairedRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvPairedRoom == null) {
        break missingId;
      }

      // All five lookups succeeded, so the cast and construction are the last steps.
      return new ZmExtendMeetingEndDialogBinding((ConstraintLayout) rootView, btnOk, description1,
          panelActions, textContent2, tvPairedRoom);
    }
    // Only break paths reach here; id is resolved to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
