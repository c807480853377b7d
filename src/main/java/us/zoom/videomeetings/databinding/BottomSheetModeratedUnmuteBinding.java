/*
 * Binds the moderated-unmute bottom sheet: an icon and a text under a ConstraintLayout root.
 * inflate loads R.layout.bottom_sheet_moderated_unmute and passes it to bind, which returns a
 * binding only when both children are present.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class BottomSheetModeratedUnmuteBinding implements ViewBinding {
   private final ConstraintLayout rootView;
   public final AppCompatImageView moderatedUnmuteIcon;
   public final TextView moderatedUnmuteText;

   /**
    * Inflates with no parent and no attachment.
    */
   public static BottomSheetModeratedUnmuteBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * Parent gives layout params only; the addView step runs when attachToParent is true and then
    * requires parent to be non-null.
    */
   public static BottomSheetModeratedUnmuteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.bottom_sheet_moderated_unmute, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   private BottomSheetModeratedUnmuteBinding(ConstraintLayout rootView, AppCompatImageView moderatedUnmuteIcon, TextView moderatedUnmuteText) {
      this.rootView = rootView;
      this.moderatedUnmuteIcon = moderatedUnmuteIcon;
      this.moderatedUnmuteText = moderatedUnmuteText;
   }

   /**
    * The icon is looked up before the text; if the icon is found but the text is not, id has
    * already moved to R.id.moderated_unmute_text and the exception names it.
    */
   public static BottomSheetModeratedUnmuteBinding bind(View rootView) {
      int id = R.id.moderated_unmute_icon;
      AppCompatImageView moderatedUnmuteIcon = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
      if (moderatedUnmuteIcon != null) {
         id = R.id.moderated_unmute_text;
         TextView moderatedUnmuteText = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (moderatedUnmuteText != null) {
            // The cast requires a ConstraintLayout root; both fields are non-null here.
            return new BottomSheetModeratedUnmuteBinding((ConstraintLayout)rootView, moderatedUnmuteIcon, moderatedUnmuteText);
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
