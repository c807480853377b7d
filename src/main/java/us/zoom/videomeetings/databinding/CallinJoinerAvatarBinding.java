/*
 * Wraps a one-child layout: a RelativeLayout holding the joiner avatar view. inflate loads
 * R.layout.callin_joiner_avatar and bind either returns the binding or throws when the avatar is
 * absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;

public final class CallinJoinerAvatarBinding implements ViewBinding {
   private final RelativeLayout rootView;
   public final AvatarView imgJoinerAvatar;

   public static CallinJoinerAvatarBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * attachToParent only triggers the addView call; with a null parent that call throws.
    */
   public static CallinJoinerAvatarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.callin_joiner_avatar, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   public RelativeLayout getRoot() {
      return this.rootView;
   }

   private CallinJoinerAvatarBinding(RelativeLayout rootView, AvatarView imgJoinerAvatar) {
      this.rootView = rootView;
      this.imgJoinerAvatar = imgJoinerAvatar;
   }

   /**
    * With a single required view, bind uses a plain if/else instead of a fall-through chain; the
    * else branch always names imgJoinerAvatar.
    */
   public static CallinJoinerAvatarBinding bind(View rootView) {
      int id = R.id.imgJoinerAvatar;
      AvatarView imgJoinerAvatar = (AvatarView)ViewBindings.findChildViewById(rootView, id);
      if (imgJoinerAvatar != null) {
         // Requires the root to be a RelativeLayout.
         return new CallinJoinerAvatarBinding((RelativeLayout)rootView, imgJoinerAvatar);
      } else {
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
   }
}
