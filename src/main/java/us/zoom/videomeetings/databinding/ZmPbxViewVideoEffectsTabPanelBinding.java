/*
 * Binds the video effects tab strip: a HorizontalScrollView root holding four text views for the
 * avatars, backgrounds, effects and filters tabs. It can be inflated on its own, and
 * ZmPbxVideoEffectContentViewBinding.bind also calls bind on its included tab container view. bind
 * resolves the four tabs in order and throws a NullPointerException naming the first missing one.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmPbxViewVideoEffectsTabPanelBinding implements ViewBinding {
   @NonNull
   private final HorizontalScrollView rootView;
   @NonNull
   public final TextView tabItemAvatars;
   @NonNull
   public final TextView tabItemBackgrounds;
   @NonNull
   public final TextView tabItemEffects;
   @NonNull
   public final TextView tabItemFilters;

   private ZmPbxViewVideoEffectsTabPanelBinding(@NonNull HorizontalScrollView rootView, @NonNull TextView tabItemAvatars, @NonNull TextView tabItemBackgrounds, @NonNull TextView tabItemEffects, @NonNull TextView tabItemFilters) {
      this.rootView = rootView;
      this.tabItemAvatars = tabItemAvatars;
      this.tabItemBackgrounds = tabItemBackgrounds;
      this.tabItemEffects = tabItemEffects;
      this.tabItemFilters = tabItemFilters;
   }

   @Override
   @NonNull
   public HorizontalScrollView getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ZmPbxViewVideoEffectsTabPanelBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ZmPbxViewVideoEffectsTabPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater gets false, so parent only supplies layout params. addView attaches the root
      // afterwards when asked and needs a non-null parent.
      View root = inflater.inflate(R.layout.zm_pbx_view_video_effects_tab_panel, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ZmPbxViewVideoEffectsTabPanelBinding bind(@NonNull View rootView) {
      // Lookups run avatars, backgrounds, effects, filters, and id tracks the current one. For
      // example, if tabItemEffects is missing, the first two lookups succeed and the error names
      // tabItemEffects.
      int id = R.id.tabItemAvatars;
      TextView tabItemAvatars = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tabItemAvatars != null) {
         id = R.id.tabItemBackgrounds;
         TextView tabItemBackgrounds = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (tabItemBackgrounds != null) {
            id = R.id.tabItemEffects;
            TextView tabItemEffects = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tabItemEffects != null) {
               id = R.id.tabItemFilters;
               TextView tabItemFilters = (TextView)ViewBindings.findChildViewById(rootView, id);
               if (tabItemFilters != null) {
                  return new ZmPbxViewVideoEffectsTabPanelBinding((HorizontalScrollView)rootView, tabItemAvatars, tabItemBackgrounds, tabItemEffects, tabItemFilters);
               }
            }
         }
      }

      // When this bind is called from the content view binding, the exception propagates out of
      // that bind unchanged.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
