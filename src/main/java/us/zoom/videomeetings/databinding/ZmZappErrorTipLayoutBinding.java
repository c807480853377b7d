/*
 * Binds the error tip layout, which has a refresh button, a tip image and an error text under a
 * ConstraintLayout root. inflate reads the layout and delegates to bind. bind checks the three
 * views in order and either builds the binding or throws with the name of the first absent one.
 * The root doubles as zmZappErrorTips, so that field and getRoot refer to the same view.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmZappErrorTipLayoutBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final Button btnRefresh;
   @NonNull
   public final AppCompatImageView ivTip;
   @NonNull
   public final TextView tvErrorTip;
   @NonNull
   public final ConstraintLayout zmZappErrorTips;

   @NonNull
   public static ZmZappErrorTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ZmZappErrorTipLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot stays false so the parent only supplies layout parameters. The view is added
      // manually below, and that step throws if attachToParent is true while parent is null.
      View root = inflater.inflate(R.layout.zm_zapp_error_tip_layout, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   private ZmZappErrorTipLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRefresh, @NonNull AppCompatImageView ivTip, @NonNull TextView tvErrorTip, @NonNull ConstraintLayout zmZappErrorTips) {
      this.rootView = rootView;
      this.btnRefresh = btnRefresh;
      this.ivTip = ivTip;
      this.tvErrorTip = tvErrorTip;
      this.zmZappErrorTips = zmZappErrorTips;
   }

   @NonNull
   public static ZmZappErrorTipLayoutBinding bind(@NonNull View rootView) {
      // Each failed check falls through to the throw with id still set to the view just looked up.
      // For example, if btnRefresh is present and ivTip is missing, the message names ivTip and
      // tvErrorTip is never searched.
      int id = R.id.btnRefresh;
      Button btnRefresh = (Button)ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh != null) {
         id = R.id.ivTip;
         AppCompatImageView ivTip = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
         if (ivTip != null) {
            id = R.id.tvErrorTip;
            TextView tvErrorTip = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvErrorTip != null) {
               // This cast throws ClassCastException if the inflated root is not a
               // ConstraintLayout.
               ConstraintLayout zmZappErrorTips = (ConstraintLayout)rootView;
               return new ZmZappErrorTipLayoutBinding((ConstraintLayout)rootView, btnRefresh, ivTip, tvErrorTip, zmZappErrorTips);
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
