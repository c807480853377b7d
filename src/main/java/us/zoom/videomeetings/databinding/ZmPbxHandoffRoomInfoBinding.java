/*
 * Binds the handoff room-info layout. inflate builds R.layout.zm_pbx_handoff_room_info and hands
 * the root to bind. bind resolves nine child views by id: two buttons, two labels, three panels, a
 * progress bar and the room-name text. It stores them with the root cast to ConstraintLayout. All
 * three panels are bound at once, and nothing here changes their visibility. A missing view stops
 * binding with a NullPointerException naming the first absent id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmPbxHandoffRoomInfoBinding implements ViewBinding {
  /**
   * The private root, exposed through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and the other public views are final and assigned once. bind guarantees each is
   * non-null before construction.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDetect;

  @NonNull
  public final TextView lblHandOffComplete;

  @NonNull
  public final TextView lblHandingOff;

  /**
   * The three panel fields are separate ConstraintLayout children found by id. None of them is the
   * root, although they share its type.
   */
  @NonNull
  public final ConstraintLayout panelHandOffCompleted;

  @NonNull
  public final ConstraintLayout panelHandingOff;

  @NonNull
  public final ConstraintLayout panelRoomInfo;

  /**
   * The field name processBar matches the id R.id.processBar that bind looks up.
   */
  @NonNull
  public final ProgressBar processBar;

  @NonNull
  public final TextView txtRoomName;

  /**
   * The nine views come positionally from bind, so reordering here without changing that call
   * would put views in the wrong fields.
   */
  private ZmPbxHandoffRoomInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnDetect, @NonNull TextView lblHandOffComplete,
      @NonNull TextView lblHandingOff, @NonNull ConstraintLayout panelHandOffCompleted,
      @NonNull ConstraintLayout panelHandingOff, @NonNull ConstraintLayout panelRoomInfo,
      @NonNull ProgressBar processBar, @NonNull TextView txtRoomName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDetect = btnDetect;
    this.lblHandOffComplete = lblHandOffComplete;
    this.lblHandingOff = lblHandingOff;
    this.panelHandOffCompleted = panelHandOffCompleted;
    this.panelHandingOff = panelHandingOff;
    this.panelRoomInfo = panelRoomInfo;
    this.processBar = processBar;
    this.txtRoomName = txtRoomName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmPbxHandoffRoomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmPbxHandoffRoomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, because attaching would make it return the parent rather
    // than this layout's root. The root is what bind must cast.
    View root = inflater.inflate(R.layout.zm_pbx_handoff_room_info, parent, false);
    if (attachToParent) {
      // This path dereferences parent, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    // The binding is created after any attach, so its views are already part of the parent when
    // returned.
    return bind(root);
  }

  @NonNull
  public static ZmPbxHandoffRoomInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run from btnCancel to txtRoomName. For example, if panelHandingOff and processBar
      // are both missing, the error names panelHandingOff.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDetect;
      Button btnDetect = ViewBindings.findChildViewById(rootView, id);
      if (btnDetect == null) {
        break missingId;
      }

      id = R.id.lblHandOffComplete;
      TextView lblHandOffComplete = ViewBindings.findChildViewById(rootView, id);
      if (lblHandOffComplete == null) {
        break missingId;
      }

      id = R.id.lblHandingOff;
      TextView lblHandingOff = ViewBindings.findChildViewById(rootView, id);
      if (lblHandingOff == null) {
        break missingId;
      }

      id = R.id.panelHandOffCompleted;
      ConstraintLayout panelHandOffCompleted = ViewBindings.findChildViewById(rootView, id);
      if (panelHandOffCompleted == null) {
        break missingId;
      }

      id = R.id.panelHandingOff;
      ConstraintLayout panelHandingOff = ViewBindings.findChildViewById(rootView, id);
      if (panelHandingOff == null) {
        break missingId;
      }

      id = R.id.panelRoomInfo;
      ConstraintLayout panelRoomInfo = ViewBindings.findChildViewById(rootView, id);
      if (panelRoomInfo == null) {
        break missingId;
      }

      id = R.id.processBar;
      ProgressBar processBar = ViewBindings.findChildViewById(rootView, id);
      if (processBar == null) {
        break missingId;
      }

      id = R.id.txtRoomName;
      TextView txtRoomName = ViewBindings.findChildViewById(rootView, id);
      if (txtRoomName == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ZmPbxHandoffRoomInfoBinding((ConstraintLayout) rootView, btnCancel, btnDetect,
          lblHandOffComplete, lblHandingOff, panelHandOffCompleted, panelHandingOff, panelRoomInfo,
          processBar, txtRoomName);
    }
    // id is left at the value of the lookup that failed, so this resolves the missing view's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and surfaces from both bind and inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
