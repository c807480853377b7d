/*
 * Binds the zm_pair_zr_open_zapp_action_sheet layout, which has the same field set and lookup IDs
 * as the pair action sheet binding: a cancel Button, a ZMRecyclerView menu and a title TextView
 * under a ConstraintLayout root. inflate creates the tree and defers to bind, which checks the
 * three children in order and builds the holder. The root is exposed both through getRoot and as
 * actionSheetContainer.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.videomeetings.R;

public final class ZmPairZrOpenZappActionSheetBinding implements ViewBinding {
   private final ConstraintLayout rootView;
   /**
    * References the root view itself, not a separate child, so the root must be a
    * ConstraintLayout.
    */
   public final ConstraintLayout actionSheetContainer;
   public final Button btnCancel;
   public final ZMRecyclerView menuList;
   public final TextView pairTitle;

   public static ZmPairZrOpenZappActionSheetBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ZmPairZrOpenZappActionSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
      // Inflating against parent without attaching lets its layout params apply. The manual
      // addView follows only when attachToParent is true, and then parent must be non-null.
      View root = inflater.inflate(R.layout.zm_pair_zr_open_zapp_action_sheet, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   private ZmPairZrOpenZappActionSheetBinding(ConstraintLayout rootView,
      ConstraintLayout actionSheetContainer, Button btnCancel, ZMRecyclerView menuList,
      TextView pairTitle) {
      this.rootView = rootView;
      this.actionSheetContainer = actionSheetContainer;
      this.btnCancel = btnCancel;
      this.menuList = menuList;
      this.pairTitle = pairTitle;
   }

   public static ZmPairZrOpenZappActionSheetBinding bind(View rootView) {
      // The root view itself is the action sheet container.
      ConstraintLayout actionSheetContainer = (ConstraintLayout) rootView;
      int id;
      // Lookups go btnCancel, menu_list, pairTitle, and a null result breaks out with id left at
      // that child. For example, a missing pairTitle yields an error naming pairTitle after both
      // earlier lookups succeed.
      missingId: {
         id = R.id.btnCancel;
         Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
         if (btnCancel == null) {
            break missingId;
         }

         id = R.id.menu_list;
         ZMRecyclerView menuList = (ZMRecyclerView) ViewBindings.findChildViewById(rootView, id);
         if (menuList == null) {
            break missingId;
         }

         id = R.id.pairTitle;
         TextView pairTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (pairTitle != null) {
            return new ZmPairZrOpenZappActionSheetBinding((ConstraintLayout) rootView, actionSheetContainer, btnCancel,
                menuList, pairTitle);
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
