/*
 * Wraps the version row of the about-settings layout. inflate loads the layout and hands its root
 * to bind, which looks up four required child views in a fixed order and stores them in final
 * public fields. A caller may also call bind directly on a view inflated elsewhere. Construction
 * fails with an exception naming the first child ID that is not found, so a half-filled binding is
 * never returned.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmOtherSettingAboutVersionBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final ImageView imgIndicatorNewVersion;
   public final ProgressBar progressBarCheckingUpdate;
   public final TextView txtVersion;
   public final TextView txtVersionName;

   public static ZmOtherSettingAboutVersionBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ZmOtherSettingAboutVersionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The parent is passed only so the inflater can build layout params for the root. Attaching
      // is done by the step below, so the view is added at most once. When attachToParent is true,
      // parent must be non-null or addView throws.
      View root = inflater.inflate(R.layout.zm_other_setting_about_version, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   private ZmOtherSettingAboutVersionBinding(LinearLayout rootView,
                                             ImageView imgIndicatorNewVersion,
                                             ProgressBar progressBarCheckingUpdate, TextView txtVersion,
                                             TextView txtVersionName) {
      this.rootView = rootView;
      this.imgIndicatorNewVersion = imgIndicatorNewVersion;
      this.progressBarCheckingUpdate = progressBarCheckingUpdate;
      this.txtVersion = txtVersion;
      this.txtVersionName = txtVersionName;
   }

   public static ZmOtherSettingAboutVersionBinding bind(View rootView) {
      int id;
      // Each failed lookup breaks out of this block with id still holding the ID just searched,
      // and later lookups are skipped. For example, if txtVersion is absent, the first two lookups
      // succeed and the message names txtVersion, while txtVersionName is never searched.
      missingId: {
         id = R.id.imgIndicatorNewVersion;
         ImageView imgIndicatorNewVersion = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (imgIndicatorNewVersion == null) {
            break missingId;
         }

         id = R.id.progressBarCheckingUpdate;
         ProgressBar progressBarCheckingUpdate = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
         if (progressBarCheckingUpdate == null) {
            break missingId;
         }

         id = R.id.txtVersion;
         TextView txtVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (txtVersion == null) {
            break missingId;
         }

         id = R.id.txtVersionName;
         TextView txtVersionName = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (txtVersionName != null) {
            return new ZmOtherSettingAboutVersionBinding((LinearLayout) rootView, imgIndicatorNewVersion, progressBarCheckingUpdate, txtVersion, txtVersionName);
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
