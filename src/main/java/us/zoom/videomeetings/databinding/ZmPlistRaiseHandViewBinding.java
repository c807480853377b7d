/*
 * Binds the zm_plist_raise_hand_view layout. Only two child lookups are needed, imgRaiseHand then
 * txtRaiseHand, because the root LinearLayout itself serves as viewRaiseHand. getRoot and
 * viewRaiseHand therefore return the same object, and changes made through one, such as
 * visibility, show through the other. A missing child stops bind with a NullPointerException
 * naming its ID.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmPlistRaiseHandViewBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   
   @NonNull
   public final AppCompatImageView imgRaiseHand;
   
   @NonNull
   public final LinearLayout viewRaiseHand;
   
   @NonNull
   public final ZMCommonTextView txtRaiseHand;
   
   @NonNull
   public static ZmPlistRaiseHandViewBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }
   
   @NonNull
   public static ZmPlistRaiseHandViewBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false keeps the inflated root as the returned view. Attaching happens afterwards,
      // and it needs a non-null parent when attachToParent is true.
      View root = inflater.inflate(R.layout.zm_plist_raise_hand_view, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }
   
   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }
   
   /**
    * The parameter order is image, text, then container. bind passes them in exactly that order,
    * with rootView in the last slot.
    */
   private ZmPlistRaiseHandViewBinding(@NonNull LinearLayout rootView,
       @NonNull AppCompatImageView imgRaiseHand, @NonNull ZMCommonTextView txtRaiseHand, 
       @NonNull LinearLayout viewRaiseHand) {
     this.rootView = rootView;
     this.imgRaiseHand = imgRaiseHand;
     this.viewRaiseHand = viewRaiseHand;
     this.txtRaiseHand = txtRaiseHand;
   }
   
   @NonNull
   public static ZmPlistRaiseHandViewBinding bind(@NonNull View rootView) {
     int id;
     // The root is passed in directly rather than looked up, because findChildViewById searches
     // only descendants of rootView. A failed lookup breaks here to the error code.
     missingId: {
       id = R.id.imgRaiseHand;
       AppCompatImageView imgRaiseHand = ViewBindings.findChildViewById(rootView, id);
       if (imgRaiseHand == null) {
           break missingId;
       }
       id = R.id.txtRaiseHand;
       ZMCommonTextView txtRaiseHand = ViewBindings.findChildViewById(rootView, id);
       if (txtRaiseHand == null) {
           break missingId;
       }
        // The root layout doubles as viewRaiseHand.
        return new ZmPlistRaiseHandViewBinding((LinearLayout) rootView, imgRaiseHand,
            txtRaiseHand, (LinearLayout) rootView);
     }
     // Turns the failing ID into its resource name; a missing txtRaiseHand gives a name ending in
     // ":id/txtRaiseHand".
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
