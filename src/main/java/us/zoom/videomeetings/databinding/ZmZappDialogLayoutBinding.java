/*
 * Turns the dialog layout into one object whose fields hold its content panel, two text views and
 * two buttons. inflate reads the layout resource and passes the inflated root to bind. bind looks
 * up each child under that root and then calls the private constructor, so callers reach each view
 * without their own findViewById calls. bind throws when any required view is absent, so every
 * field is non-null on an instance that has been returned.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;

public final class ZmZappDialogLayoutBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final ConstraintLayout contentPanel;
   @NonNull
   public final ZMTextView firstLevelContentText;
   @NonNull
   public final Button negativeButton;
   @NonNull
   public final Button positiveButton;
   @NonNull
   public final ZMTextView secondLevelContentText;
   @NonNull
   public final ConstraintLayout zappDialogRoot;

   @NonNull
   public static ZmZappDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      // A null parent means the inflated root gets no layout parameters from a container. Callers
      // that need those should pass a parent to the three-argument form.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ZmZappDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToRoot false still lets the parent supply layout parameters. The view
      // is added by hand just below, so a true attachToParent with a null parent fails at addView
      // with a NullPointerException.
      View root = inflater.inflate(R.layout.zm_zapp_dialog_layout, parent, false);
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

   private ZmZappDialogLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentPanel, @NonNull ZMTextView firstLevelContentText, @NonNull Button negativeButton, @NonNull Button positiveButton, @NonNull ZMTextView secondLevelContentText, @NonNull ConstraintLayout zappDialogRoot) {
      this.rootView = rootView;
      this.contentPanel = contentPanel;
      this.firstLevelContentText = firstLevelContentText;
      this.negativeButton = negativeButton;
      this.positiveButton = positiveButton;
      this.secondLevelContentText = secondLevelContentText;
      this.zappDialogRoot = zappDialogRoot;
   }

   @NonNull
   public static ZmZappDialogLayoutBinding bind(@NonNull View rootView) {
      // id is overwritten before each lookup, so on failure it still holds the id of the first
      // missing view. For example, if negative_button is absent, positiveButton and
      // secondLevelContentText are never searched and the message names negative_button.
      int id = R.id.contentPanel;
      ConstraintLayout contentPanel = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
      if (contentPanel != null) {
         id = R.id.firstLevelContentText;
         ZMTextView firstLevelContentText = (ZMTextView)ViewBindings.findChildViewById(rootView, id);
         if (firstLevelContentText != null) {
            id = R.id.negative_button;
            Button negativeButton = (Button)ViewBindings.findChildViewById(rootView, id);
            if (negativeButton != null) {
               id = R.id.positiveButton;
               Button positiveButton = (Button)ViewBindings.findChildViewById(rootView, id);
               if (positiveButton != null) {
                  id = R.id.secondLevelContentText;
                  ZMTextView secondLevelContentText = (ZMTextView)ViewBindings.findChildViewById(rootView, id);
                  if (secondLevelContentText != null) {
                     // The root itself is exposed as zappDialogRoot, so that field and getRoot
                     // return the same object. A root that is not a ConstraintLayout throws
                     // ClassCastException here.
                     ConstraintLayout zappDialogRoot = (ConstraintLayout)rootView;
                     return new ZmZappDialogLayoutBinding((ConstraintLayout)rootView, contentPanel, firstLevelContentText, negativeButton, positiveButton, secondLevelContentText, zappDialogRoot);
                  }
               }
            }
         }
      }

      // getResourceName turns the numeric id into its package:type/name form for the error text.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
