/*
 * Binds the zm_plist_mutistream_user_item layout, a LinearLayout root with an avatar, a video
 * image and a screen-name text view. inflate loads it and hands the root to bind. bind searches
 * for avatarView, imgVideo and txtScreenName in that order and constructs the binding only when
 * all three are present. Otherwise it throws for the first ID it could not find.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmPlistMutistreamUserItemBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   
   @NonNull
   public final AvatarView avatarView;
   
   @NonNull
   public final ImageView imgVideo;
   
   @NonNull
   public final ZMCommonTextView txtScreenName;
   
   @NonNull
   public static ZmPlistMutistreamUserItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }
   
   @NonNull
   public static ZmPlistMutistreamUserItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating against parent without attaching keeps the returned view the layout's own root.
      // The optional addView then attaches it, and a null parent with attachToParent true throws
      // there.
      View root = inflater.inflate(R.layout.zm_plist_mutistream_user_item, parent, false);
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
   
    private ZmPlistMutistreamUserItemBinding(@NonNull LinearLayout rootView,
        @NonNull AvatarView avatarView, @NonNull ImageView imgVideo,
        @NonNull ZMCommonTextView txtScreenName) {
      this.rootView = rootView;
      this.avatarView = avatarView;
      this.imgVideo = imgVideo;
      this.txtScreenName = txtScreenName;
    }
   
   @NonNull
   public static ZmPlistMutistreamUserItemBinding bind(@NonNull View rootView) {
      int id;
      // Labeled block: any null lookup breaks out to the error code below, leaving id set to the
      // missing view's ID.
      missingId: {
        id = R.id.avatarView;
        AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
        if (avatarView == null) {
            break missingId;
        }
        id = R.id.imgVideo;
        ImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
        if (imgVideo == null) {
            break missingId;
        }
        id = R.id.txtScreenName;
        ZMCommonTextView txtScreenName = ViewBindings.findChildViewById(rootView, id);
        if (txtScreenName == null) {
            break missingId;
        }
        // Runs only once all three views are found. The cast fails with ClassCastException if the
        // layout's root is not a LinearLayout.
        return new ZmPlistMutistreamUserItemBinding((LinearLayout) rootView, avatarView, imgVideo,
            txtScreenName);
      }
      // The name comes from the resources of rootView, so a missing imgVideo yields a name ending
      // in ":id/imgVideo" in the exception text.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
