/*
 * Binds an icon and a text for the app-opening info, using a layout inflated directly into the
 * caller's parent. inflate attaches the layout's children to that parent and then runs bind on it,
 * so the parent becomes the binding's root. bind looks up the square icon, then the text, and
 * throws with the name of the first absent id.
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

public final class ZmZappOpenningAppCenterInfoDarkViewBinding implements ViewBinding {
   @NonNull
   private final View rootView;
   @NonNull
   public final ZMSquareImageView zmZappOpenningAppIcon;
   @NonNull
   public final ZMTextView zmZappOpenningAppText;

   private ZmZappOpenningAppCenterInfoDarkViewBinding(@NonNull View rootView, @NonNull ZMSquareImageView zmZappOpenningAppIcon, @NonNull ZMTextView zmZappOpenningAppText) {
      this.rootView = rootView;
      this.zmZappOpenningAppIcon = zmZappOpenningAppIcon;
      this.zmZappOpenningAppText = zmZappOpenningAppText;
   }

   @NonNull
   public static ZmZappOpenningAppCenterInfoDarkViewBinding bind(@NonNull View rootView) {
      // After a failed check, id holds the lookup that failed. For example, a missing text view
      // leaves id at R.id.zm_zapp_openning_app_text, and the message names it.
      int id = R.id.zm_zapp_openning_app_icon;
      ZMSquareImageView zmZappOpenningAppIcon = (ZMSquareImageView)ViewBindings.findChildViewById(rootView, id);
      if (zmZappOpenningAppIcon != null) {
         id = R.id.zm_zapp_openning_app_text;
         ZMTextView zmZappOpenningAppText = (ZMTextView)ViewBindings.findChildViewById(rootView, id);
         if (zmZappOpenningAppText != null) {
            // The root is stored as the plain View received, with no cast, so any ViewGroup parent
            // is accepted.
            return new ZmZappOpenningAppCenterInfoDarkViewBinding(rootView, zmZappOpenningAppIcon, zmZappOpenningAppText);
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ZmZappOpenningAppCenterInfoDarkViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
      // A null parent is rejected up front, since the children must be attached to an existing
      // container.
      if (parent == null) {
         throw new NullPointerException("parent");
      } else {
         // Children are added to parent, and bind searches the whole parent, so an older view with
         // the same id there can be found first.
         inflater.inflate(R.layout.zm_zapp_openning_app_center_info_dark_view, parent);
         return bind(parent);
      }
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
