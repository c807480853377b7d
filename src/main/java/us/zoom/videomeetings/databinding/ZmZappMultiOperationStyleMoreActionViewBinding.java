/*
 * Binds a layout inflated directly into a parent given by the caller; the parent itself serves as
 * the root returned by getRoot. inflate attaches the layout's children to the parent and then
 * calls bind on it. bind fetches the aic, more and send image buttons, looking up the same three
 * ids as the dark variant's binding. Construction fails with a NullPointerException naming the
 * first id that could not be found.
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

public final class ZmZappMultiOperationStyleMoreActionViewBinding implements ViewBinding {
   @NonNull
   private final View rootView;
   @NonNull
   public final ZMImageButton zmZappAicButton;
   @NonNull
   public final ZMImageButton zmZappMoreButton;
   @NonNull
   public final ZMImageButton zmZappSendButton;

   private ZmZappMultiOperationStyleMoreActionViewBinding(@NonNull View rootView, @NonNull ZMImageButton zmZappAicButton, @NonNull ZMImageButton zmZappMoreButton, @NonNull ZMImageButton zmZappSendButton) {
      this.rootView = rootView;
      this.zmZappAicButton = zmZappAicButton;
      this.zmZappMoreButton = zmZappMoreButton;
      this.zmZappSendButton = zmZappSendButton;
   }

   @NonNull
   public static ZmZappMultiOperationStyleMoreActionViewBinding bind(@NonNull View rootView) {
      // id is reassigned before each search, so after a failed check it identifies the button that
      // was missing. For example, if the more button is missing, the send button is never looked
      // up.
      int id = R.id.zm_zapp_aic_button;
      ZMImageButton zmZappAicButton = (ZMImageButton)ViewBindings.findChildViewById(rootView, id);
      if (zmZappAicButton != null) {
         id = R.id.zm_zapp_more_button;
         ZMImageButton zmZappMoreButton = (ZMImageButton)ViewBindings.findChildViewById(rootView, id);
         if (zmZappMoreButton != null) {
            id = R.id.zm_zapp_send_button;
            ZMImageButton zmZappSendButton = (ZMImageButton)ViewBindings.findChildViewById(rootView, id);
            if (zmZappSendButton != null) {
               // The root stays an untyped View, with no cast, because the caller's parent can be
               // any ViewGroup.
               return new ZmZappMultiOperationStyleMoreActionViewBinding(rootView, zmZappAicButton, zmZappMoreButton, zmZappSendButton);
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ZmZappMultiOperationStyleMoreActionViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
      // This explicit check turns a null parent into an immediate NullPointerException labelled
      // "parent" instead of a failure inside inflation.
      if (parent == null) {
         throw new NullPointerException("parent");
      } else {
         // The children are attached to parent, and bind then searches the whole parent, so views
         // already there with matching ids may be returned.
         inflater.inflate(R.layout.zm_zapp_multi_operation_style_more_action_view, parent);
         return bind(parent);
      }
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
