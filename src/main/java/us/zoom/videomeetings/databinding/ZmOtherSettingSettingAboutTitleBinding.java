/*
 * Binds a layout whose FrameLayout root has no referenced children, so the binding carries only
 * the root. inflate loads the layout and bind wraps it.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

public final class ZmOtherSettingSettingAboutTitleBinding implements ViewBinding {
   private final FrameLayout rootView;

   public static ZmOtherSettingSettingAboutTitleBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ZmOtherSettingSettingAboutTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
      View root = inflater.inflate(R.layout.zm_other_setting_setting_about_title, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @Override
   public FrameLayout getRoot() {
      return this.rootView;
   }

   private ZmOtherSettingSettingAboutTitleBinding(FrameLayout rootView) {
      this.rootView = rootView;
   }

   public static ZmOtherSettingSettingAboutTitleBinding bind(View rootView) {
      // A null root is rejected here, before any use. A non-null root that is not a FrameLayout
      // fails with ClassCastException at the cast below.
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }

      return new ZmOtherSettingSettingAboutTitleBinding((FrameLayout) rootView);
   }
}
