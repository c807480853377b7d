/*
 * Binds a tablet control layout whose root is a ConstraintLayout to typed references for its
 * buttons, Flow helper, image and text views. Callers either inflate the layout through one of the
 * two inflate methods or hand an already inflated root to bind. Both paths end in bind, which
 * looks up each child by id and fails with one exception if any is absent. The resulting object
 * holds only final references, fixed at bind time.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmConfControlViewCenterTabletBinding implements ViewBinding {
   /**
    * Private and exposed only through getRoot. It is the same object as constraintLayoutCenter.
    */
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final LinearLayout btnBOHelp;
   @NonNull
   public final LinearLayout btnBreakout;
   @NonNull
   public final LinearLayout btnKubi;
   @NonNull
   public final LinearLayout btnSwitchScence;
   @NonNull
   public final LinearLayout btnSwitchSignLanguage;
   /**
    * Flow is a ConstraintLayout helper that arranges referenced siblings. It is still a view in
    * the tree, so bind requires it like any other child.
    */
   @NonNull
   public final Flow centerControlPanel;
   /**
    * This field is not looked up by id: bind stores the root itself here, so this field and
    * getRoot return one object.
    */
   @NonNull
   public final ConstraintLayout constraintLayoutCenter;
   @NonNull
   public final ImageView imgKubi;
   @NonNull
   public final LinearLayout largeBtnSwitchCamera;
   @NonNull
   public final ZMCommonTextView switchToText;
   @NonNull
   public final AppCompatImageView switchWithInterpretationIcon;
   @NonNull
   public final ZMCommonTextView switchWithInterpretationText;
   @NonNull
   public final ZMCommonTextView txtKubiStatus;

   /**
    * Private, so instances come only from bind, which has already checked every argument. The
    * constructor only stores the references and validates nothing.
    */
   private ZmConfControlViewCenterTabletBinding(@NonNull ConstraintLayout rootView,
         @NonNull LinearLayout btnBOHelp,
         @NonNull LinearLayout btnBreakout,
         @NonNull LinearLayout btnKubi,
         @NonNull LinearLayout btnSwitchScence,
         @NonNull LinearLayout btnSwitchSignLanguage,
         @NonNull Flow centerControlPanel,
         @NonNull ConstraintLayout constraintLayoutCenter,
         @NonNull ImageView imgKubi,
         @NonNull LinearLayout largeBtnSwitchCamera,
         @NonNull ZMCommonTextView switchToText,
         @NonNull AppCompatImageView switchWithInterpretationIcon,
         @NonNull ZMCommonTextView switchWithInterpretationText,
         @NonNull ZMCommonTextView txtKubiStatus) {
      this.rootView = rootView;
      this.btnBOHelp = btnBOHelp;
      this.btnBreakout = btnBreakout;
      this.btnKubi = btnKubi;
      this.btnSwitchScence = btnSwitchScence;
      this.btnSwitchSignLanguage = btnSwitchSignLanguage;
      this.centerControlPanel = centerControlPanel;
      this.constraintLayoutCenter = constraintLayoutCenter;
      this.imgKubi = imgKubi;
      this.largeBtnSwitchCamera = largeBtnSwitchCamera;
      this.switchToText = switchToText;
      this.switchWithInterpretationIcon = switchWithInterpretationIcon;
      this.switchWithInterpretationText = switchWithInterpretationText;
      this.txtKubiStatus = txtKubiStatus;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ZmConfControlViewCenterTabletBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ZmConfControlViewCenterTabletBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates with attachToParent always false and adds the root afterwards. The parent still
      // supplies layout params during inflation, and bind always receives the layout's own root
      // rather than the parent. When attachToParent is true, parent must be non-null, or addView
      // throws NullPointerException.
      View root = inflater.inflate(R.layout.zm_conf_control_view_center_tablet, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ZmConfControlViewCenterTabletBinding bind(@NonNull View rootView) {
      // Looks up every required child; the first one missing is reported by its resource name.
      int id;
      // Each lookup assigns id before searching, so a break out of this labeled block leaves id
      // holding the one that failed. Lookups run in this order, and only the first missing view is
      // reported.
      missingId: {
         id = R.id.btnBOHelp;
         // findChildViewById searches the root's descendants and returns null when nothing
         // matches. The result type is inferred from the variable, so a view of another class
         // fails with ClassCastException rather than null.
         LinearLayout btnBOHelp = ViewBindings.findChildViewById(rootView, id);
         if (btnBOHelp == null) {
            break missingId;
         }

         id = R.id.btnBreakout;
         LinearLayout btnBreakout = ViewBindings.findChildViewById(rootView, id);
         if (btnBreakout == null) {
            break missingId;
         }

         id = R.id.btnKubi;
         LinearLayout btnKubi = ViewBindings.findChildViewById(rootView, id);
         if (btnKubi == null) {
            break missingId;
         }

         id = R.id.btnSwitchScence;
         LinearLayout btnSwitchScence = ViewBindings.findChildViewById(rootView, id);
         if (btnSwitchScence == null) {
            break missingId;
         }

         id = R.id.btnSwitchSignLanguage;
         LinearLayout btnSwitchSignLanguage = ViewBindings.findChildViewById(rootView, id);
         if (btnSwitchSignLanguage == null) {
            break missingId;
         }

         id = R.id.centerControlPanel;
         Flow centerControlPanel = ViewBindings.findChildViewById(rootView, id);
         if (centerControlPanel == null) {
            break missingId;
         }

         // The root is cast here rather than looked up. A root that is not a ConstraintLayout
         // throws ClassCastException at this point, after the six earlier lookups have passed.
         ConstraintLayout constraintLayoutCenter = (ConstraintLayout) rootView;

         id = R.id.imgKubi;
         ImageView imgKubi = ViewBindings.findChildViewById(rootView, id);
         if (imgKubi == null) {
            break missingId;
         }

         id = R.id.largeBtnSwitchCamera;
         LinearLayout largeBtnSwitchCamera = ViewBindings.findChildViewById(rootView, id);
         if (largeBtnSwitchCamera == null) {
            break missingId;
         }

         id = R.id.switchToText;
         ZMCommonTextView switchToText = ViewBindings.findChildViewById(rootView, id);
         if (switchToText == null) {
            break missingId;
         }

         id = R.id.switchWithInterpretationIcon;
         AppCompatImageView switchWithInterpretationIcon = ViewBindings.findChildViewById(rootView, id);
         if (switchWithInterpretationIcon == null) {
            break missingId;
         }

         id = R.id.switchWithInterpretationText;
         ZMCommonTextView switchWithInterpretationText = ViewBindings.findChildViewById(rootView, id);
         if (switchWithInterpretationText == null) {
            break missingId;
         }

         id = R.id.txtKubiStatus;
         ZMCommonTextView txtKubiStatus = ViewBindings.findChildViewById(rootView, id);
         if (txtKubiStatus == null) {
            break missingId;
         }

         // Reached only when all twelve lookups succeeded, so every argument meets the
         // constructor's non-null annotations.
         return new ZmConfControlViewCenterTabletBinding((ConstraintLayout) rootView, btnBOHelp,
             btnBreakout, btnKubi, btnSwitchScence, btnSwitchSignLanguage, centerControlPanel,
             constraintLayoutCenter, imgKubi, largeBtnSwitchCamera, switchToText,
             switchWithInterpretationIcon, switchWithInterpretationText, txtKubiStatus);
      }
      // Turns the failing id into its full resource name. A layout lacking btnBreakout gives a
      // message ending in id/btnBreakout, and the exception propagates out of bind or inflate.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
