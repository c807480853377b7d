/*
 * Binds the zm_pair_zr_action_sheet layout: a ConstraintLayout root with a cancel Button, a
 * ZMRecyclerView menu and a title TextView. inflate loads the layout and calls bind. bind casts
 * the root once, resolves the three children in order, and returns a holder in which rootView and
 * actionSheetContainer reference the same view object.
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

public final class ZmPairZrActionSheetBinding implements ViewBinding {
   private final ConstraintLayout rootView;
   /**
    * Same object as rootView, so changes made through either field affect one view.
    */
   public final ConstraintLayout actionSheetContainer;
   public final Button btnCancel;
   public final ZMRecyclerView menuList;
   public final TextView pairTitle;

   public static ZmPairZrActionSheetBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ZmPairZrActionSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
      View root = inflater.inflate(R.layout.zm_pair_zr_action_sheet, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   private ZmPairZrActionSheetBinding(ConstraintLayout rootView,
      ConstraintLayout actionSheetContainer, Button btnCancel, ZMRecyclerView menuList,
      TextView pairTitle) {
      this.rootView = rootView;
      this.actionSheetContainer = actionSheetContainer;
      this.btnCancel = btnCancel;
      this.menuList = menuList;
      this.pairTitle = pairTitle;
   }

   public static ZmPairZrActionSheetBinding bind(View rootView) {
      // The root view itself is the action sheet container.
      ConstraintLayout actionSheetContainer = (ConstraintLayout) rootView;
      int id;
      // A null lookup breaks out with id naming that child. For example, when menu_list is absent,
      // btnCancel is found, pairTitle is skipped, and the error names menu_list.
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
            return new ZmPairZrActionSheetBinding((ConstraintLayout) rootView, actionSheetContainer, btnCancel, menuList, pairTitle);
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
