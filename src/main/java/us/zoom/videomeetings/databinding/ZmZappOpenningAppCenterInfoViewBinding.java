/*
 * Binds a square icon and a text view from a layout that is inflated straight into a parent given
 * by the caller. inflate attaches the children to that parent and then binds the parent itself,
 * which getRoot later returns. bind looks up the icon first, then the text, and throws with the
 * first missing id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMSquareImageView;
import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;

public final class ZmZappOpenningAppCenterInfoViewBinding implements ViewBinding {
   @NonNull
   private final View rootView;
   @NonNull
   public final ZMSquareImageView zmZappOpenningAppIcon;
   @NonNull
   public final ZMTextView zmZappOpenningAppText;

   private ZmZappOpenningAppCenterInfoViewBinding(@NonNull View rootView, @NonNull ZMSquareImageView zmZappOpenningAppIcon, @NonNull ZMTextView zmZappOpenningAppText) {
      this.rootView = rootView;
      this.zmZappOpenningAppIcon = zmZappOpenningAppIcon;
      this.zmZappOpenningAppText = zmZappOpenningAppText;
   }

   @NonNull
   public static ZmZappOpenningAppCenterInfoViewBinding bind(@NonNull View rootView) {
      // id advances with each lookup, so the exception names whichever view was not found first.
      // If the icon is missing, the text is never searched.
      int id = R.id.zm_zapp_openning_app_icon;
      ZMSquareImageView zmZappOpenningAppIcon = (ZMSquareImageView)ViewBindings.findChildViewById(rootView, id);
      if (zmZappOpenningAppIcon != null) {
         id = R.id.zm_zapp_openning_app_text;
         ZMTextView zmZappOpenningAppText = (ZMTextView)ViewBindings.findChildViewById(rootView, id);
         if (zmZappOpenningAppText != null) {
            // No cast is applied to rootView, so the root keeps whatever ViewGroup type the caller
            // supplied.
            return new ZmZappOpenningAppCenterInfoViewBinding(rootView, zmZappOpenningAppIcon, zmZappOpenningAppText);
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ZmZappOpenningAppCenterInfoViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
      // A null parent fails here with the message "parent" before any inflation work is done.
      if (parent == null) {
         throw new NullPointerException("parent");
      } else {
         // The children join parent directly. Because bind searches all of parent, existing views
         // sharing these ids can shadow the new ones.
         inflater.inflate(R.layout.zm_zapp_openning_app_center_info_view, parent);
         return bind(parent);
      }
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
