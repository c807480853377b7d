/*
 * Gives typed access to the nine required children of the zm_join_room_dialog layout, whose root
 * is a ConstraintLayout. Both inflate overloads inflate the layout without attaching it and then
 * hand the root to bind. bind resolves every id in a fixed order and either returns a fully
 * populated instance or throws on the first absent view. Callers can also call bind directly on a
 * view inflated elsewhere, with the same checks.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

/**
 * Instances are immutable holders; getRoot returns the same ConstraintLayout that bind received.
 */
public final class ZmJoinRoomDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnJoinFromRoom;

  @NonNull
  public final Button btnJoinMeeting;

  @NonNull
  public final ZMCommonTextView lblHandingOff;

  @NonNull
  public final LinearLayout panelActions;

  @NonNull
  public final FrameLayout panelCenter;

  @NonNull
  public final LinearLayout panelProcess;

  @NonNull
  public final ProgressBar processBar;

  @NonNull
  public final ZMCommonTextView tvPairedRoom;

  private ZmJoinRoomDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnJoinFromRoom, @NonNull Button btnJoinMeeting,
      @NonNull ZMCommonTextView lblHandingOff, @NonNull LinearLayout panelActions,
      @NonNull FrameLayout panelCenter, @NonNull LinearLayout panelProcess,
      @NonNull ProgressBar processBar, @NonNull ZMCommonTextView tvPairedRoom) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnJoinFromRoom = btnJoinFromRoom;
    this.btnJoinMeeting = btnJoinMeeting;
    this.lblHandingOff = lblHandingOff;
    this.panelActions = panelActions;
    this.panelCenter = panelCenter;
    this.panelProcess = panelProcess;
    this.processBar = processBar;
    this.tvPairedRoom = tvPairedRoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmJoinRoomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the caller must add the returned root
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmJoinRoomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // which is what bind needs. The optional attach step follows, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.zm_join_room_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmJoinRoomDialogBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the last looked-up id as missing.
    int id;
    // Lookups run in field order from btnCancel to tvPairedRoom. If only panelProcess and
    // processBar were missing, id would hold R.id.panelProcess at the break, and only that name
    // would appear in the exception.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnJoinFromRoom;
      Button btnJoinFromRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinFromRoom == null) {
        break missingId;
      }

      id = R.id.btnJoinMeeting;
      Button btnJoinMeeting = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinMeeting == null) {
        break missingId;
      }

      id = R.id.lblHandingOff;
      ZMCommonTextView lblHandingOff = ViewBindings.findChildViewById(rootView, id);
      if (lblHandingOff == null) {
        break missingId;
      }

      id = R.id.panelActions;
      LinearLayout panelActions = ViewBindings.findChildViewById(rootView, id);
      if (panelActions == null) {
        break missingId;
      }

      id = R.id.panelCenter;
      FrameLayout panelCenter = ViewBindings.findChildViewById(rootView, id);
      if (panelCenter == null) {
        break missingId;
      }

      id = R.id.panelProcess;
      LinearLayout panelProcess = ViewBindings.findChildViewById(rootView, id);
      if (panelProcess == null) {
        break missingId;
      }

      id = R.id.processBar;
      ProgressBar processBar = ViewBindings.findChildViewById(rootView, id);
      if (processBar == null) {
        break missingId;
      }

      id = R.id.tvPairedRoom;
      ZMCommonTextView tvPairedRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvPairedRoom == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new ZmJoinRoomDialogBinding((ConstraintLayout) rootView, btnCancel, btnJoinFromRoom,
          btnJoinMeeting, lblHandingOff, panelActions, panelCenter, panelProcess, processBar,
          tvPairedRoom);
    }
    // getResourceName turns the numeric id into its package:id/entry name so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
