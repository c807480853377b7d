/*
 * Binds a popup layout's root LinearLayout and four descendants to final fields. inflate creates
 * the tree and calls bind. bind fetches the views in order and constructs the binding only when
 * every lookup succeeds. The root is also published as llContainer, and a missing descendant ends
 * in an exception naming its id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmMmAddToChannelPopupBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final ImageView ivAddToChannelTip;
   /**
    * Refers to the root view itself, the same object getRoot() returns, so bind never searches for
    * it.
    */
   @NonNull
   public final LinearLayout llContainer;
   @NonNull
   public final LinearLayout panelAddToChannel;
   @NonNull
   public final TextView tvAddToChannel;
   @NonNull
   public final TextView tvTitle;

   @NonNull
   public static ZmMmAddToChannelPopupBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ZmMmAddToChannelPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent, if given, only supplies layout parameters during inflation. Attaching happens
      // separately, and parent must be non-null when attachToParent is true.
      View root = inflater.inflate(R.layout.zm_mm_add_to_channel_popup, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ZmMmAddToChannelPopupBinding bind(@NonNull View rootView) {
      // id is reassigned before each search so the failure path reports the id that was missing.
      // Example: if panelAddToChannel is absent, id holds R.id.panelAddToChannel when control
      // leaves the nesting.
      int id = R.id.iv_add_to_channel_tip;
      ImageView ivAddToChannelTip = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (ivAddToChannelTip != null) {
         // The root layout doubles as the llContainer view.
         LinearLayout llContainer = (LinearLayout)rootView;
         // Casting the root to llContainer above did not touch id, so a failure from here on still
         // names a descendant, never the root.
         id = R.id.panelAddToChannel;
         LinearLayout panelAddToChannel = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
         if (panelAddToChannel != null) {
            id = R.id.tv_add_to_channel;
            TextView tvAddToChannel = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvAddToChannel != null) {
               id = R.id.tv_title;
               TextView tvTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
               if (tvTitle != null) {
                  // llContainer fills both the rootView and llContainer slots of the constructor.
                  return new ZmMmAddToChannelPopupBinding(llContainer, ivAddToChannelTip, llContainer, panelAddToChannel, tvAddToChannel, tvTitle);
               }
            }
         }
      }

      // Reached on the first null lookup. getResourceName gives the message the full name of that
      // id.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   private ZmMmAddToChannelPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAddToChannelTip, @NonNull LinearLayout llContainer, @NonNull LinearLayout panelAddToChannel, @NonNull TextView tvAddToChannel, @NonNull TextView tvTitle) {
      this.rootView = rootView;
      this.ivAddToChannelTip = ivAddToChannelTip;
      this.llContainer = llContainer;
      this.panelAddToChannel = panelAddToChannel;
      this.tvAddToChannel = tvAddToChannel;
      this.tvTitle = tvTitle;
   }
}
