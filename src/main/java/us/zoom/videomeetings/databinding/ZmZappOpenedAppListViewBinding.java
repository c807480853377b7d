/*
 * Binds the opened-app list sheet, whose ConstraintLayout root also serves as actionSheetContainer
 * and holds a ZMRecyclerView menu list and a title text. inflate reads the layout and hands its
 * root to bind. bind looks up the list, then the title, and throws with the name of the first
 * absent id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;

public final class ZmZappOpenedAppListViewBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final ConstraintLayout actionSheetContainer;
   @NonNull
   public final ZMRecyclerView menuList;
   @NonNull
   public final ZMTextView titleText;

   @NonNull
   public static ZmZappOpenedAppListViewBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ZmZappOpenedAppListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent only provides layout parameters at this point. When attachToParent is true the
      // view is added next, and a null parent then throws NullPointerException.
      View root = inflater.inflate(R.layout.zm_zapp_opened_app_list_view, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   private ZmZappOpenedAppListViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout actionSheetContainer, @NonNull ZMRecyclerView menuList, @NonNull ZMTextView titleText) {
      this.rootView = rootView;
      this.actionSheetContainer = actionSheetContainer;
      this.menuList = menuList;
      this.titleText = titleText;
   }

   @NonNull
   public static ZmZappOpenedAppListViewBinding bind(@NonNull View rootView) {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when both children exist. actionSheetContainer and getRoot return
      // the same object.
      ConstraintLayout actionSheetContainer = (ConstraintLayout)rootView;
      // id follows the current lookup. For example, if menuList is found but titleText is not, id
      // is R.id.titleText when the exception is built.
      int id = R.id.menuList;
      ZMRecyclerView menuList = (ZMRecyclerView)ViewBindings.findChildViewById(rootView, id);
      if (menuList != null) {
         id = R.id.titleText;
         ZMTextView titleText = (ZMTextView)ViewBindings.findChildViewById(rootView, id);
         if (titleText != null) {
            return new ZmZappOpenedAppListViewBinding((ConstraintLayout)rootView, actionSheetContainer, menuList, titleText);
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
