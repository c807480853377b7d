/*
 * Binds the bottom sheet layout for switching calls: a ConstraintLayout root holding a title, a
 * divider, a list view and a close text view. inflate builds the layout, attaches it if asked, and
 * hands the root to bind. bind looks up the four children in order and returns a binding only when
 * all of them exist. The first missing child causes a NullPointerException naming its id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmPbxSwitchCallBottomSheetDialogBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   /**
    * Typed as a plain View because only its presence is checked and no cast is made.
    */
   @NonNull
   public final View divider2;
   @NonNull
   public final ListView listView;
   @NonNull
   public final ZMCommonTextView tvClose;
   @NonNull
   public final ZMCommonTextView tvTitle;

   private ZmPbxSwitchCallBottomSheetDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View divider2, @NonNull ListView listView, @NonNull ZMCommonTextView tvClose, @NonNull ZMCommonTextView tvTitle) {
      this.rootView = rootView;
      this.divider2 = divider2;
      this.listView = listView;
      this.tvClose = tvClose;
      this.tvTitle = tvTitle;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ZmPbxSwitchCallBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ZmPbxSwitchCallBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // When a parent is given, it only provides layout params here. Adding to it happens
      // afterwards, so the returned binding wraps the inflated root in both cases. Passing true
      // with a null parent fails at addView.
      View root = inflater.inflate(R.layout.zm_pbx_switch_call_bottom_sheet_dialog, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ZmPbxSwitchCallBottomSheetDialogBinding bind(@NonNull View rootView) {
      // Lookups run divider2, listView, tvClose, tvTitle. id is reassigned before each one, so on
      // failure it names the first view not found.
      int id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 != null) {
         id = R.id.listView;
         ListView listView = (ListView)ViewBindings.findChildViewById(rootView, id);
         if (listView != null) {
            id = R.id.tvClose;
            ZMCommonTextView tvClose = (ZMCommonTextView)ViewBindings.findChildViewById(rootView, id);
            if (tvClose != null) {
               id = R.id.tvTitle;
               ZMCommonTextView tvTitle = (ZMCommonTextView)ViewBindings.findChildViewById(rootView, id);
               if (tvTitle != null) {
                  return new ZmPbxSwitchCallBottomSheetDialogBinding((ConstraintLayout)rootView, divider2, listView, tvClose, tvTitle);
               }
            }
         }
      }

      // For example, if tvClose is missing, id still holds R.id.tvClose and the message ends with
      // that id's resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
