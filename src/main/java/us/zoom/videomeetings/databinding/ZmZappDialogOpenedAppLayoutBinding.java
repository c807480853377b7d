/*
 * Wraps the opened-app dialog layout, whose root is a CardView holding a single RecyclerView.
 * inflate reads the layout and hands the root to bind. bind finds the list and either builds the
 * binding or throws with the name of the missing id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmZappDialogOpenedAppLayoutBinding implements ViewBinding {
   @NonNull
   private final CardView rootView;
   @NonNull
   public final RecyclerView zappOpenedList;

   @NonNull
   public static ZmZappDialogOpenedAppLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ZmZappDialogOpenedAppLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is used only for layout parameters here. Adding to it happens in the next step,
      // and only when attachToParent is true; a null parent at that point throws
      // NullPointerException.
      View root = inflater.inflate(R.layout.zm_zapp_dialog_opened_app_layout, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public CardView getRoot() {
      return this.rootView;
   }

   private ZmZappDialogOpenedAppLayoutBinding(@NonNull CardView rootView, @NonNull RecyclerView zappOpenedList) {
      this.rootView = rootView;
      this.zappOpenedList = zappOpenedList;
   }

   @NonNull
   public static ZmZappDialogOpenedAppLayoutBinding bind(@NonNull View rootView) {
      int id = R.id.zapp_opened_list;
      RecyclerView zappOpenedList = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
      // A missing list stops construction, so zappOpenedList is never null on a returned binding.
      if (zappOpenedList == null) {
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      } else {
         // The cast assumes the layout root is a CardView; any other root type throws
         // ClassCastException.
         return new ZmZappDialogOpenedAppLayoutBinding((CardView)rootView, zappOpenedList);
      }
   }
}
