/*
 * Binds a layout whose views are inflated straight into a parent supplied by the caller, so that
 * parent becomes the binding's root. inflate adds the layout's children to the parent and then
 * runs bind on the parent. bind looks up the aic, more and send image buttons and throws with the
 * name of the first one absent. There is no overload without a parent, because the children need a
 * container to land in.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMImageButton;
import us.zoom.videomeetings.R;

public final class ZmZappMultiOperationStyleMoreActionDarkViewBinding implements ViewBinding {
   @NonNull
   private final View rootView;
   @NonNull
   public final ZMImageButton zmZappAicButton;
   @NonNull
   public final ZMImageButton zmZappMoreButton;
   @NonNull
   public final ZMImageButton zmZappSendButton;

   private ZmZappMultiOperationStyleMoreActionDarkViewBinding(@NonNull View rootView, @NonNull ZMImageButton zmZappAicButton, @NonNull ZMImageButton zmZappMoreButton, @NonNull ZMImageButton zmZappSendButton) {
      this.rootView = rootView;
      this.zmZappAicButton = zmZappAicButton;
      this.zmZappMoreButton = zmZappMoreButton;
      this.zmZappSendButton = zmZappSendButton;
   }

   @NonNull
   public static ZmZappMultiOperationStyleMoreActionDarkViewBinding bind(@NonNull View rootView) {
      // Lookups run in the order aic, more, send. id tracks the current one, so the message names
      // the first missing button.
      int id = R.id.zm_zapp_aic_button;
      ZMImageButton zmZappAicButton = (ZMImageButton)ViewBindings.findChildViewById(rootView, id);
      if (zmZappAicButton != null) {
         id = R.id.zm_zapp_more_button;
         ZMImageButton zmZappMoreButton = (ZMImageButton)ViewBindings.findChildViewById(rootView, id);
         if (zmZappMoreButton != null) {
            id = R.id.zm_zapp_send_button;
            ZMImageButton zmZappSendButton = (ZMImageButton)ViewBindings.findChildViewById(rootView, id);
            if (zmZappSendButton != null) {
               // rootView is kept as the plain View passed in, with no cast, so any view type can
               // act as the root.
               return new ZmZappMultiOperationStyleMoreActionDarkViewBinding(rootView, zmZappAicButton, zmZappMoreButton, zmZappSendButton);
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ZmZappMultiOperationStyleMoreActionDarkViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
      // A null parent is rejected here explicitly, because the layout's children have nowhere else
      // to go.
      if (parent == null) {
         throw new NullPointerException("parent");
      } else {
         // This two-argument inflate attaches the children to parent. bind then searches all of
         // parent, so a view with the same id that is already inside it can be found before the
         // new one.
         inflater.inflate(R.layout.zm_zapp_multi_operation_style_more_action_dark_view, parent);
         return bind(parent);
      }
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
