/*
 * Gives typed access to the views of the zm_qa_dialog_answer layout, which has seven child views
 * under a RelativeLayout root. The inflate methods inflate the layout and hand the root to bind.
 * bind finds each child by resource ID in a fixed order and builds the binding only when all of
 * them are present; otherwise it throws with the name of the first missing ID.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMTextButton;
import us.zoom.videomeetings.R;

/**
 * Each public field is non-null once an instance exists, because the private constructor is
 * reachable only through a fully successful bind.
 */
public final class ZmQaDialogAnswerBinding implements ViewBinding {

   @NonNull
   public final ZMTextButton btnSend;

   @NonNull
   public final CheckBox chkPrivately;

   @NonNull
   public final EditText edtContent;

   @NonNull
   public final ImageView imgClose;

   @NonNull
   public final LinearLayout optionPrivately;

   @NonNull
   public final ZMCommonTextView txtQuestion;

   @NonNull
   public final View viewDivider;

   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public static ZmQaDialogAnswerBinding inflate(@NonNull LayoutInflater layoutInflater) {
      return inflate(layoutInflater, null, false);
   }

   /**
    * Precondition: when attachToParent is true, viewGroup must not be null, since addView is
    * called on it.
    */
   @NonNull
   public static ZmQaDialogAnswerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
      // Inflates with attach set to false so that the layout root is returned, and not the parent,
      // and then attaches by hand if requested. viewGroup only supplies layout params here.
      View inflate = layoutInflater.inflate(R.layout.zm_qa_dialog_answer, viewGroup, false);
      if (attachToParent) {
         viewGroup.addView(inflate);
      }
      return bind(inflate);
   }

   @NonNull
   @Override
   public RelativeLayout getRoot() {
      return this.rootView;
   }

   private ZmQaDialogAnswerBinding(@NonNull RelativeLayout rootView, @NonNull ZMTextButton btnSend, @NonNull CheckBox chkPrivately, @NonNull EditText edtContent, @NonNull ImageView imgClose, @NonNull LinearLayout optionPrivately, @NonNull ZMCommonTextView txtQuestion, @NonNull View viewDivider) {
      this.rootView = rootView;
      this.btnSend = btnSend;
      this.chkPrivately = chkPrivately;
      this.edtContent = edtContent;
      this.imgClose = imgClose;
      this.optionPrivately = optionPrivately;
      this.txtQuestion = txtQuestion;
      this.viewDivider = viewDivider;
   }

   /**
    * Each lookup runs only when the previous one succeeded. The root is cast to RelativeLayout
    * last, so a root of another class raises ClassCastException instead of the missing-view error.
    */
   @NonNull
   public static ZmQaDialogAnswerBinding bind(@NonNull View view) {
      // id tracks the ID being looked up, so that the thrown message names the first view that was
      // not found. Example: if btnSend and chkPrivately exist but edtContent is absent, the
      // message names edtContent.
      int id = R.id.btnSend;
      ZMTextButton btnSend = (ZMTextButton) ViewBindings.findChildViewById(view, id);
      if (btnSend != null) {
         id = R.id.chkPrivately;
         CheckBox chkPrivately = (CheckBox) ViewBindings.findChildViewById(view, id);
         if (chkPrivately != null) {
            id = R.id.edtContent;
            EditText edtContent = (EditText) ViewBindings.findChildViewById(view, id);
            if (edtContent != null) {
               id = R.id.imgClose;
               ImageView imgClose = (ImageView) ViewBindings.findChildViewById(view, id);
               if (imgClose != null) {
                  id = R.id.optionPrivately;
                  LinearLayout optionPrivately = (LinearLayout) ViewBindings.findChildViewById(view, id);
                  if (optionPrivately != null) {
                     id = R.id.txtQuestion;
                     ZMCommonTextView txtQuestion = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                     if (txtQuestion != null) {
                        id = R.id.viewDivider;
                        // No cast here, because the divider is kept as a plain View and any widget
                        // class is accepted under this ID.
                        View viewDivider = ViewBindings.findChildViewById(view, id);
                        if (viewDivider != null) {
                           return new ZmQaDialogAnswerBinding((RelativeLayout) view, btnSend, chkPrivately, edtContent, imgClose, optionPrivately, txtQuestion, viewDivider);
                        }
                     }
                  }
               }
            }
         }
      }
      // Runs when any lookup returns null. The message reports the resource name of the ID held in
      // id at that moment.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }
}
