/*
 * Wraps the SMS warning banner layout, whose root is a ZMAlertView and which binds no child views,
 * so the binding holds only that root. inflate creates the layout and can add it to a parent, then
 * bind checks and casts the root.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.uicommon.widget.view.ZMAlertView;
import us.zoom.videomeetings.R;

public final class ZmPbxSmsWarningBannerBinding implements ViewBinding {
   @NonNull
   private final ZMAlertView rootView;

   private ZmPbxSmsWarningBannerBinding(@NonNull ZMAlertView rootView) {
      this.rootView = rootView;
   }

   @Override
   @NonNull
   public ZMAlertView getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ZmPbxSmsWarningBannerBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ZmPbxSmsWarningBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // With false, the inflater does not attach the root and uses parent only for layout params.
      // Passing attachToParent as true needs a non-null parent for addView.
      View root = inflater.inflate(R.layout.zm_pbx_sms_warning_banner, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ZmPbxSmsWarningBannerBinding bind(@NonNull View rootView) {
      // The null check is explicit here because there are no child lookups that would fail first.
      // A root that is not a ZMAlertView throws ClassCastException at the cast.
      if (rootView == null) {
         throw new NullPointerException("rootView");
      } else {
         return new ZmPbxSmsWarningBannerBinding((ZMAlertView)rootView);
      }
   }
}
