/*
 * Binds the zm_paired_room_in_progress_dialog layout: a LinearLayout root holding two Buttons and
 * a ZMCommonTextView. inflate loads the layout and passes the root to bind. bind resolves the
 * three children by ID in order and returns a holder, or throws naming the first one not found.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmPairedRoomInProgressDialogBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final Button zmBtnCancel;
   public final Button zmBtnJoinInCompanion;
   public final ZMCommonTextView zmTvRoomName;

   public static ZmPairedRoomInProgressDialogBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ZmPairedRoomInProgressDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
      // attachToParent is handled by the explicit addView below, so the inflater never attaches
      // the view and it cannot be added twice.
      View root = inflater.inflate(R.layout.zm_paired_room_in_progress_dialog, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   private ZmPairedRoomInProgressDialogBinding(LinearLayout rootView, Button zmBtnCancel,
      Button zmBtnJoinInCompanion, ZMCommonTextView zmTvRoomName) {
      this.rootView = rootView;
      this.zmBtnCancel = zmBtnCancel;
      this.zmBtnJoinInCompanion = zmBtnJoinInCompanion;
      this.zmTvRoomName = zmTvRoomName;
   }

   public static ZmPairedRoomInProgressDialogBinding bind(View rootView) {
      int id;
      // id is reassigned before each lookup so that, after a break, it identifies the failing
      // child. For example, if zm_btn_join_in_companion is missing, zm_btn_cancel is found and
      // zm_tv_room_name is never searched.
      missingId: {
         id = R.id.zm_btn_cancel;
         Button zmBtnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
         if (zmBtnCancel == null) {
            break missingId;
         }

         id = R.id.zm_btn_join_in_companion;
         Button zmBtnJoinInCompanion = (Button) ViewBindings.findChildViewById(rootView, id);
         if (zmBtnJoinInCompanion == null) {
            break missingId;
         }

         id = R.id.zm_tv_room_name;
         ZMCommonTextView zmTvRoomName = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
         if (zmTvRoomName != null) {
            // The root must be a LinearLayout; any other type fails here with ClassCastException
            // after all lookups pass.
            return new ZmPairedRoomInProgressDialogBinding((LinearLayout) rootView, zmBtnCancel, zmBtnJoinInCompanion,
                zmTvRoomName);
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
