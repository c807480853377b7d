/*
 * Gives typed access to the views of the zm_qa_dialog_comment layout, which has five child views
 * under a RelativeLayout root. The inflate methods inflate the layout and hand the root to bind.
 * bind finds each child by resource ID in a fixed order and creates the binding only when all of
 * them are present; otherwise it throws with the first missing ID.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMTextButton;
import us.zoom.videomeetings.R;

public final class ZmQaDialogCommentBinding implements ViewBinding {

   @NonNull
   public final ZMTextButton btnSend;

   @NonNull
   public final EditText edtContent;

   @NonNull
   public final ImageView imgClose;

   @NonNull
   public final ZMCommonTextView txtQuestion;

   @NonNull
   public final View viewDivider;

   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public static ZmQaDialogCommentBinding inflate(@NonNull LayoutInflater layoutInflater) {
      return inflate(layoutInflater, null, false);
   }

   /**
    * viewGroup must be non-null when attachToParent is true, because addView is called on it.
    * Inflation always runs with attach false, so bind gets the layout root and not the parent.
    */
   @NonNull
   public static ZmQaDialogCommentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
      View inflate = layoutInflater.inflate(R.layout.zm_qa_dialog_comment, viewGroup, false);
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

   private ZmQaDialogCommentBinding(@NonNull RelativeLayout rootView, @NonNull ZMTextButton btnSend, @NonNull EditText edtContent, @NonNull ImageView imgClose, @NonNull ZMCommonTextView txtQuestion, @NonNull View viewDivider) {
      this.rootView = rootView;
      this.btnSend = btnSend;
      this.edtContent = edtContent;
      this.imgClose = imgClose;
      this.txtQuestion = txtQuestion;
      this.viewDivider = viewDivider;
   }

   /**
    * Stops at the first lookup that returns null and skips every later one. The root is cast to
    * RelativeLayout only when all five views were found.
    */
   @NonNull
   public static ZmQaDialogCommentBinding bind(@NonNull View view) {
      // id is updated before each lookup, so the thrown message names the view that failed.
      // Example: if btnSend and edtContent exist but imgClose does not, the message names
      // imgClose.
      int id = R.id.btnSend;
      ZMTextButton btnSend = (ZMTextButton) ViewBindings.findChildViewById(view, id);
      if (btnSend != null) {
         id = R.id.edtContent;
         EditText edtContent = (EditText) ViewBindings.findChildViewById(view, id);
         if (edtContent != null) {
            id = R.id.imgClose;
            ImageView imgClose = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imgClose != null) {
               id = R.id.txtQuestion;
               ZMCommonTextView txtQuestion = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
               if (txtQuestion != null) {
                  id = R.id.viewDivider;
                  // No cast is applied, because the divider is stored as a plain View and any
                  // widget class under this ID is accepted.
                  View viewDivider = ViewBindings.findChildViewById(view, id);
                  if (viewDivider != null) {
                     return new ZmQaDialogCommentBinding((RelativeLayout) view, btnSend, edtContent, imgClose, txtQuestion, viewDivider);
                  }
               }
            }
         }
      }
      // Any failed lookup leads here. getResourceName turns the int ID into the resource name
      // shown in the message.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }
}
