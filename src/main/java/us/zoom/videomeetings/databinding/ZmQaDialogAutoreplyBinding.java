/*
 * Gives typed access to the views of the zm_qa_dialog_autoreply layout, whose root is a
 * LinearLayout rather than the RelativeLayout used by the other Q&A bindings. The inflate methods
 * inflate the layout and forward its root to bind. bind looks up ten child views by resource ID in
 * a fixed order and builds the binding only when all of them exist. Otherwise it throws
 * NullPointerException naming the first ID that was not found.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMEditText;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmQaDialogAutoreplyBinding implements ViewBinding {

   @NonNull
   public final ImageButton btnBack;

   @NonNull
   public final Button btnRight;

   @NonNull
   public final ZMCheckedTextView chkAutoReply;

   @NonNull
   public final LinearLayout optionAutoReply;

   @NonNull
   public final ZMIOSStyleTitlebarLayout panelTitleBar;

   @NonNull
   public final LinearLayout replyPanel;

   @NonNull
   public final ZMCommonTextView subTitleAutoReply;

   @NonNull
   public final ZMEditText txtAutoReply;

   @NonNull
   public final ZMCommonTextView txtTitle;

   @NonNull
   public final View viewRight;

   /**
    * Typed as LinearLayout to match the cast in bind. Passing bind a root of another class fails
    * with ClassCastException once every child view has been found.
    */
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public static ZmQaDialogAutoreplyBinding inflate(@NonNull LayoutInflater layoutInflater) {
      return inflate(layoutInflater, null, false);
   }

   /**
    * Precondition: viewGroup must not be null when attachToParent is true, because addView is then
    * called on it.
    */
   @NonNull
   public static ZmQaDialogAutoreplyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
      // attachToRoot is always false so that LayoutInflater returns the inflated layout root and
      // not viewGroup. Attachment, when asked for, is done afterwards with addView.
      View inflate = layoutInflater.inflate(R.layout.zm_qa_dialog_autoreply, viewGroup, false);
      if (attachToParent) {
         viewGroup.addView(inflate);
      }
      return bind(inflate);
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   private ZmQaDialogAutoreplyBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack, @NonNull Button btnRight, @NonNull ZMCheckedTextView chkAutoReply, @NonNull LinearLayout optionAutoReply, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull LinearLayout replyPanel, @NonNull ZMCommonTextView subTitleAutoReply, @NonNull ZMEditText txtAutoReply, @NonNull ZMCommonTextView txtTitle, @NonNull View viewRight) {
      this.rootView = rootView;
      this.btnBack = btnBack;
      this.btnRight = btnRight;
      this.chkAutoReply = chkAutoReply;
      this.optionAutoReply = optionAutoReply;
      this.panelTitleBar = panelTitleBar;
      this.replyPanel = replyPanel;
      this.subTitleAutoReply = subTitleAutoReply;
      this.txtAutoReply = txtAutoReply;
      this.txtTitle = txtTitle;
      this.viewRight = viewRight;
   }

   /**
    * Each lookup is nested inside the success of the previous one, so at most one missing view is
    * reported even if several are absent. The root cast happens only on the success path.
    */
   @NonNull
   public static ZmQaDialogAutoreplyBinding bind(@NonNull View view) {
      // id always holds the ID of the lookup in progress. If btnBack, btnRight and chkAutoReply
      // are found but optionAutoReply is not, id is R.id.optionAutoReply when the throw runs.
      int id = R.id.btnBack;
      // Each cast assumes that the view under the ID has the declared class. A mismatch throws
      // ClassCastException here, not the missing-view message.
      ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(view, id);
      if (btnBack != null) {
         id = R.id.btnRight;
         Button btnRight = (Button) ViewBindings.findChildViewById(view, id);
         if (btnRight != null) {
            id = R.id.chkAutoReply;
            ZMCheckedTextView chkAutoReply = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
            if (chkAutoReply != null) {
               id = R.id.optionAutoReply;
               LinearLayout optionAutoReply = (LinearLayout) ViewBindings.findChildViewById(view, id);
               if (optionAutoReply != null) {
                  id = R.id.panelTitleBar;
                  ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                  if (panelTitleBar != null) {
                     id = R.id.replyPanel;
                     LinearLayout replyPanel = (LinearLayout) ViewBindings.findChildViewById(view, id);
                     if (replyPanel != null) {
                        id = R.id.subTitleAutoReply;
                        ZMCommonTextView subTitleAutoReply = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                        if (subTitleAutoReply != null) {
                           id = R.id.txtAutoReply;
                           ZMEditText txtAutoReply = (ZMEditText) ViewBindings.findChildViewById(view, id);
                           if (txtAutoReply != null) {
                              id = R.id.txtTitle;
                              ZMCommonTextView txtTitle = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                              if (txtTitle != null) {
                                 id = R.id.viewRight;
                                 // Not cast, because the view is kept as a plain View and any
                                 // widget class under this ID is accepted.
                                 View viewRight = ViewBindings.findChildViewById(view, id);
                                 if (viewRight != null) {
                                    // The argument order must follow the constructor's parameters.
                                    // txtTitle and subTitleAutoReply share a type, as do
                                    // optionAutoReply and replyPanel, so a swap would compile
                                    // unnoticed.
                                    return new ZmQaDialogAutoreplyBinding((LinearLayout) view, btnBack, btnRight, chkAutoReply, optionAutoReply, panelTitleBar, replyPanel, subTitleAutoReply, txtAutoReply, txtTitle, viewRight);
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Reached when any of the ten lookups returns null. The message gives the resource name of
      // the ID stored in id.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }
}
